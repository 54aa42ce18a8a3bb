// Stand-in for Minecraft's CreativeModeTab: a creative inventory tab with an icon and the items registered in it.
// A tab overrides makeIcon under either name (m_6976_ or makeIcon); each delegates to the other.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class CreativeModeTab {
    public static final List<CreativeModeTab> TABS = new ArrayList<>();
    public static final CreativeModeTab f_40754_ = new Simple("search");
    public static final CreativeModeTab TAB_SEARCH = f_40754_;
    public static final CreativeModeTab f_40753_ = new Simple("misc");
    public static final CreativeModeTab TAB_MISC = f_40753_;

    private final int id;
    private final String langId;
    private final Component displayName;
    private ItemStack iconItemStack = ItemStack.EMPTY;

    public CreativeModeTab(String label) {
        synchronized (TABS) { this.id = TABS.size(); TABS.add(this); }
        this.langId = label;
        this.displayName = new TranslatableComponent("itemGroup." + label);
    }
    /**
     * Ignores index and appends; in Forge the tab is stored at that index, with -1 meaning append.
     */
    public CreativeModeTab(int index, String label) { this(label); }

    public String getRecipeFolderName() { return langId; }
    public ItemStack makeIcon() { return m_6976_(); }
    public ItemStack m_6976_() { return makeIcon(); }
    /** The icon, made once on first use. */
    public ItemStack getIconItem() { if (iconItemStack.isEmpty()) iconItemStack = m_6976_(); return iconItemStack; }
    /** Adds every registered item's stacks for this tab. */
    public void fillItemList(NonNullList<ItemStack> items) { for (Item item : ForgeRegistries.ITEMS) item.m_6787_(this, items); }
    public void m_6151_(NonNullList<ItemStack> items) { fillItemList(items); }
    @Override public String toString() { return "CreativeModeTab[" + langId + "]"; }

    private static final class Simple extends CreativeModeTab {
        Simple(String label) { super(label); }
        @Override public ItemStack makeIcon() { return ItemStack.EMPTY; }
    }
}
