/*
 * Holds ItemVariant objects by name, filled by ItemVariant.Def.
 */
package com.teltavel.rsmc.item.plugin.variant

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

object ItemVariants : StringValueDataManager<ItemVariant>("itemVariants", ItemVariant.Def::class)
