package com.teltavel.rsmc

import net.minecraft.world.item.Item
import kotlin.reflect.KProperty

/**
 * Backs an extension property on Item with a per-item map; unset items read null, and setting
 * null removes the entry.
 */
class ItemTargetMap<T : Any> {
    /**
     * One map per delegate instance, shared by every Item that reads the property through it. Keys
     * use Item's equals and hashCode.
     */
    private val values = HashMap<Item, T>()

    operator fun getValue(item: Item, property: KProperty<*>): T? = values[item]

    operator fun setValue(item: Item, property: KProperty<*>, value: T?) {
        if (value == null) values.remove(item) else values[item] = value
    }
}
