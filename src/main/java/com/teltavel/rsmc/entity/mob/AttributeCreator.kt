package com.teltavel.rsmc.entity.mob

import net.minecraft.world.entity.ai.attributes.AttributeSupplier

/** An entity class's companion that gives its attributes, for the attribute registration. */
interface AttributeCreator {
    /**
     * The registration builds the attributes from the builder returned here.
     */
    fun createAttributes(): AttributeSupplier.Builder
}
