// Stand-in for Minecraft's Minecraft: the client. It holds the local player and client level (set by whoever
// joins the world), the open screen, window, options, font, textures, colours, models and renderers.
// Building it (or reload) does the resource load: colour handlers, layer definitions and entity renderers,
// posting Forge's client events on the mod bus when a mod is loading. tick() runs a client tick
// (hotbar keys select their slot).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Minecraft {
    private static Minecraft instance;

    /** player, level, screen */
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public Screen f_91080_;
    /** gameMode: present while a player is in a level */
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    /** cameraEntity: the player when unset */
    public Entity f_91075_;
    /** font, options, textureManager, keyboardHandler, mouseHandler, gui, gameRenderer */
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final TextureManager f_90987_;
    public final KeyboardHandler f_91068_ = new KeyboardHandler(this);
    public final MouseHandler f_91067_ = new MouseHandler(this);
    public final ForgeIngameGui f_91065_ = new ForgeIngameGui(this);
    public final GameRenderer f_91063_ = new GameRenderer(this);
    private final Window window = new Window();
    private final ResourceManager resourceManager;
    private final ModelManager modelManager = new ModelManager();
    private BlockColors blockColors;
    private ItemColors itemColors;
    private ItemRenderer itemRenderer;
    private ItemInHandRenderer itemInHandRenderer;
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher;

    /**
     * Built on first getInstance, unlike Minecraft, whose single instance is created at game
     * start.
     */
    private Minecraft() {
        instance = this;
        // No resource packs: every load reads this empty manager.
        resourceManager = ResourceManager.Empty.INSTANCE;
        f_90987_ = new TextureManager(resourceManager);
        entityRenderDispatcher = new EntityRenderDispatcher(this, f_90987_, f_91062_, f_91066_, entityModels);
        m_91391_();
    }

    /** getInstance */
    public static Minecraft m_91087_() { return instance != null ? instance : new Minecraft(); }
    public static Minecraft getInstance() { return m_91087_(); }

    /** reloadResourcePacks: rebuilds colours, models and renderers, posting the mod-bus events for them. */
    public void m_91391_() {
        // Runs at once on the calling thread; Minecraft's reload is asynchronous.
        blockColors = BlockColors.m_92574_();
        postModBus(new ColorHandlerEvent.Block(blockColors));
        itemColors = ItemColors.m_92683_(blockColors);
        postModBus(new ColorHandlerEvent.Item(itemColors, blockColors));
        modelManager.m_6213_(resourceManager);
        itemRenderer = new ItemRenderer(f_90987_, modelManager, itemColors);
        itemInHandRenderer = new ItemInHandRenderer(this);
        entityModels.m_6213_(resourceManager);
        entityRenderDispatcher.m_6213_(resourceManager, itemRenderer);
    }
    /** Posts an event on the mod bus of the mod being loaded, if any. */
    public static void postModBus(Event event) {
        FMLJavaModLoadingContext context = FMLJavaModLoadingContext.get();
        if (context != null) context.getModEventBus().post(event);
    }

    /** tick: one client tick, with Forge's ClientTickEvent before and after */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91080_ == null && f_91074_ != null) m_91277_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
    /** handleKeybinds: the hotbar keys pressed since the last tick select their slot */
    private void m_91277_() {
        // Sets the slot directly; spectators and saved hotbars are not handled, unlike Minecraft.
        for (int i = 0; i < 9; i++) while (f_91066_.f_92056_[i].m_90859_()) f_91074_.m_150109_().f_35977_ = i;
    }

    /** setScreen: the old screen is removed, the new one set up for the window */
    public void m_91152_(Screen screen) {
        if (f_91080_ != null) f_91080_.m_7861_();
        // A null screen stays null, unlike Minecraft, which shows the title or death screen.
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public LocalPlayer getPlayer() { return f_91074_; }
    public ClientLevel getLevel() { return f_91073_; }
    public Font getFont() { return f_91062_; }
    public Options getOptions() { return f_91066_; }
    public Window getWindow() { return window; }
    public ResourceManager m_91098_() { return resourceManager; }
    public BlockColors getBlockColors() { return blockColors; }
    public ItemColors getItemColors() { return itemColors; }
    /** getCameraEntity */
    public Entity m_91288_() { return f_91075_ != null ? f_91075_ : f_91074_; }
    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }
    /** getItemRenderer */
    public ItemRenderer m_91291_() { return itemRenderer; }
    /** getItemInHandRenderer */
    public ItemInHandRenderer m_91292_() { return itemInHandRenderer; }
    /** getEntityModels */
    public EntityModelSet m_167973_() { return entityModels; }
}
