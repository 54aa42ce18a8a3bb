package com.teltavel.rsmc.item.animated

import net.minecraftforge.client.IItemRenderProperties

/**
 * The render properties of an animated item, named by [key] (its model, texture and animation
 * files are `geo/<key>.geo.json`, `textures/item/<key>.png`, `animations/<key>.animation.json`).
 */
class AnimatedItemRenderProperties(val key: String) : IItemRenderProperties
