/*
 * Base for items animated with GeckoLib. On the client it registers render properties built from
 * the subclass's getKey. Each instance plays one looping "idle" animation through a single
 * controller, and its animation factory is created once and returned on every request. Its
 * equipment slot follows the preferred hand in the stack's weapon details.
 */
package com.teltavel.rsmc.item.animated

import com.teltavel.rsmc.skill.combat.getWeaponDetails

import java.util.function.Consumer

import net.minecraft.world.InteractionHand
import net.minecraft.world.entity.EquipmentSlot
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraftforge.client.IItemRenderProperties

import software.bernie.geckolib3.core.IAnimatable
import software.bernie.geckolib3.core.PlayState
import software.bernie.geckolib3.core.builder.AnimationBuilder
import software.bernie.geckolib3.core.controller.AnimationController
import software.bernie.geckolib3.core.manager.AnimationData
import software.bernie.geckolib3.core.manager.AnimationFactory

abstract class SimpleAnimatedItem(properties: Item.Properties) : Item(properties), IAnimatable {
    companion object {
        private const val CONTROLLER_NAME = "controller"
    }

    override fun initializeClient(consumer: Consumer<IItemRenderProperties>) {
        super.initializeClient(consumer)

        consumer.accept(AnimatedItemRenderProperties(getKey()))
    }

    abstract fun getKey(): String

    private val factory = AnimationFactory(this)

    override fun registerControllers(data: AnimationData) {
        // The controller blends over 20 ticks. Its callback sets the looping idle animation each
        // time it runs and always keeps playing.
        data.addAnimationController(
            AnimationController(this, CONTROLLER_NAME, 20f) { event ->
                event.controller.setAnimation(AnimationBuilder().addAnimation("idle", true))
                PlayState.CONTINUE
            }
        )
    }

    override fun getFactory(): AnimationFactory {
        return factory
    }

    override fun getEquipmentSlot(stack: ItemStack): EquipmentSlot? {
        // A stack with no weapon details or no preferred hand gets null. A main-hand preference
        // maps to MAINHAND, and any other hand maps to OFFHAND.
        return stack.getWeaponDetails()?.getPreferredHand()?.let {
            if (it == InteractionHand.MAIN_HAND) {
                EquipmentSlot.MAINHAND
            } else {
                EquipmentSlot.OFFHAND
            }
        }
    }
}
