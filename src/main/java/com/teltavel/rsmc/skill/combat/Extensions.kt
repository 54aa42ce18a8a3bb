/*
 * Looks up an item's or stack's EquipmentDetail and the weapon details, special attack and combat
 * type kept in it. Each step returns null when the piece is missing.
 */
package com.teltavel.rsmc.skill.combat

import com.teltavel.rsmc.item.plugin.stats.EquipmentDetails
import com.teltavel.rsmc.skill.combat.combattype.CombatType
import com.teltavel.rsmc.skill.combat.equipment.detail.EquipmentDetail
import com.teltavel.rsmc.skill.combat.equipment.special.SpecialAttack
import com.teltavel.rsmc.skill.combat.weapondetail.WeaponDetails
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack

/**
 * Stacks for which m_41619_ is true return null without a lookup.
 */
fun ItemStack.getEquipmentDetails(): EquipmentDetail? = if (m_41619_()) null else EquipmentDetails[this]

fun Item.getEquipmentDetails(): EquipmentDetail? = EquipmentDetails[this]

fun ItemStack.getWeaponDetails(): WeaponDetails? = getEquipmentDetails()?.weaponDetails

/**
 * Gives the plain function its own JVM name, since it and the ItemStack extension above would
 * otherwise compile to the same signature.
 */
@JvmName("getWeaponDetailsOf")
fun getWeaponDetails(stack: ItemStack) = stack.getWeaponDetails()

fun getSpecialAttack(stack: ItemStack): SpecialAttack? = stack.getWeaponDetails()?.specialAttack

fun Item.getCombatType(): CombatType? = getEquipmentDetails()?.combatType
