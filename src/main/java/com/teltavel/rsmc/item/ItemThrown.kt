/*
 * Throwing weapons that serve as their own ammo. use passes the held stack and the player's
 * LookHeading to RangedWeaponHelper.useAttack. The RangedWeapon hooks allow firing while the stack
 * is non-empty, build the entity from the entityType supplier in this item's color, and report a
 * fixed 1.5 velocity and the given attack time.
 */
package com.teltavel.rsmc.item

import com.teltavel.rsmc.entity.aiming.LookHeading
import com.teltavel.rsmc.entity.projectile.EntityProjectile
import net.minecraft.world.InteractionHand
import net.minecraft.world.InteractionResultHolder
import net.minecraft.world.entity.EntityType
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level

/**
 * A weapon that is its own ammo (dart, throwing knife, javelin): each throw spawns one
 * [entityType] in [color] and uses up one item.
 */
class ItemThrown(
    properties: Properties,
    val color: Int,
    private val attackTime: Long,
    private val entityType: () -> EntityType<EntityProjectile>,
) : Item(properties), RangedWeapon {

    override fun canUseWeapon(stack: ItemStack, world: Level, entity: LivingEntity) = !stack.isEmpty

    override fun createProjectile(world: Level, entity: LivingEntity): EntityProjectile? {
        // entityType is a function, called anew each time a projectile is created.
        val projectile = RangedWeaponHelper.createProjectileEntity(entityType(), world, entity, color, true)
        // The main-hand stack is used when it is this item; otherwise the off-hand stack is used.
        val held = entity.mainHandItem.takeIf { it.item == this } ?: entity.offhandItem
        // Only players trigger onPlayerUse, and it receives a copy of the held stack.
        if (entity is Player) RangedWeaponHelper.onPlayerUse(this, held.copy(), entity, world)
        return projectile
    }

    override fun getVelocity() = 1.5f

    override fun getAttackTime(stack: ItemStack) = attackTime

    override fun use(world: Level, player: Player, hand: InteractionHand): InteractionResultHolder<ItemStack> {
        val stack = player.getItemInHand(hand)
        // Success or fail follows the boolean returned by useAttack.
        return if (RangedWeaponHelper.useAttack(stack, player, world, LookHeading(player))) stack.success else stack.fail
    }
}
