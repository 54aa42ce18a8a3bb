/*
 * Fires ammo from the shooter's equipment ammo slot. use passes the held stack and the player's
 * LookHeading to RangedWeaponHelper.useAttack. canUseWeapon and createProjectile both go through
 * getAmmo, so a launcher only accepts ammo whose ItemAmmo type equals its own type.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.data.getRsmc
import com.teltavel.rsmc.entity.aiming.LookHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A bow or crossbow: fires the ammo of its [type] from the user's ammo slot at [velocity], once per
 * [attackTime] ticks.
 */
open class ItemProjectileLauncher(
    properties: Properties,
    val type: ProjectileType,
    private val velocity: Float,
    private val attackTime: Long,
) : Item(properties), RangedWeapon {

    /**
     * Null when the ammo slot is empty, holds an item that is not ItemAmmo, or holds ammo of
     * another ProjectileType.
     */
    private fun getAmmo(entity: LivingEntity): ItemStack? =
        entity.getRsmc().equipment.inventory.ammo.takeIf { (it.item as? ItemAmmo)?.type == type && !it.isEmpty }

    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity) = getAmmo(entity) != null

    override fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile? {
        val ammo = getAmmo(entity) ?: return null
        // The projectile takes its color from the ammo item, not from the launcher.
        val projectile = RangedWeaponHelper.createProjectileEntity(type.entityType, world, entity, (ammo.item as ItemAmmo).color, true)
        // Only players go through onPlayerUse, and it receives a copy of the ammo stack, not the
        // slot's own stack.
        if (entity is Player) RangedWeaponHelper.onPlayerUse(this, ammo.copy(), entity, world)
        return projectile
    }

    override fun getVelocity() = velocity

    override fun getAttackTime(stack: ItemStack) = attackTime

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Success or fail follows the boolean returned by useAttack.
        return if (RangedWeaponHelper.useAttack(stack, player, world, LookHeading(player))) stack.success else stack.fail
    }
}
