// Stand-in for Minecraft's ArmorItem: armour for one slot, made of a material; using it puts it on.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
    protected final EquipmentSlot slot;
    protected final ArmorMaterial material;
    /**
     * The defence and toughness are only stored here, while Minecraft's ArmorItem also turns them
     * into attribute modifiers for its slot.
     */
    private final int defense;
    private final float toughness;

    public ArmorItem(ArmorMaterial material, EquipmentSlot slot, Item.Properties properties) {
        super(properties.defaultDurability(material.m_7366_(slot)));
        this.material = material;
        this.slot = slot;
        this.defense = material.m_7365_(slot);
        this.toughness = material.m_6651_();
    }
    public EquipmentSlot getSlot() { return slot; }
    public EquipmentSlot m_40402_() { return getSlot(); }

    /** Puts the armour on when that slot is empty. */
    @Override public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        EquipmentSlot target = net.minecraft.world.entity.Mob.m_147233_(stack);
        if (player.m_6844_(target).isEmpty()) {
            player.m_8061_(target, stack.copy());
            stack.setCount(0);
            return InteractionResultHolder.sidedSuccess(stack, level.f_46443_);
        }
        return InteractionResultHolder.fail(stack);
    }
}
