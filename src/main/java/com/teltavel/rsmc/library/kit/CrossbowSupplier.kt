/*
 * Builds a crossbow item that fires bolts on each call. It combines the shared ranged-weapon
 * properties and bar object from the register scope with the kit's maxUses and color.
 */
package com.teltavel.rsmc.library.kit

import com.teltavel.rsmc.item.ItemDecoratableProjectileLauncher
import com.teltavel.rsmc.item.ProjectileType
import com.teltavel.rsmc.item.setRequiredResources
import com.teltavel.rsmc.library.item.colors.CrossbowColor
import com.teltavel.rsmc.library.tint

internal class CrossbowSupplier(
    private val register: MetalItemKitRegisterScope,
    private val kit: MetalItemKit,
) :
    () -> ItemDecoratableProjectileLauncher {

    override fun invoke(): ItemDecoratableProjectileLauncher {
        // maxUses and setNoRepair are applied to the shared properties before the launcher is
        // built. register.bar.get() is read on every invoke, and setRequiredResources(3) runs on
        // the tinted item before it is returned.
        return ItemDecoratableProjectileLauncher(
            register.rangedWeaponProps.m_41503_(kit.maxUses).setNoRepair(),
            ProjectileType.BOLT,
            2.5f,
            72,
            register.bar.get(),
        ).tint(CrossbowColor(kit.color)).also { it.setRequiredResources(3) }
    }

}
