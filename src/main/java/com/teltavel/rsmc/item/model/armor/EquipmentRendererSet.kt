package com.teltavel.rsmc.item.model.armor

import com.teltavel.rsmc.item.equipment.EquipmentRenderer

/**
 * The renderers for each piece of a standard armour set.
 */
interface EquipmentRendererSet {
    /**
     * Pieces pair up per body part (head and full_helm, body and chestplate, legs and platelegs);
     * every set supplies all eight.
     */
    val head: EquipmentRenderer
    val full_helm: EquipmentRenderer
    val body: EquipmentRenderer
    val chestplate: EquipmentRenderer
    val legs: EquipmentRenderer
    val platelegs: EquipmentRenderer
    val boots: EquipmentRenderer
    val gloves: EquipmentRenderer
}
