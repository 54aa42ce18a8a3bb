/*
 * Bundles four reflected Method handles so they can be passed around as one value.
 */
package com.teltavel.rsmc.client

import java.lang.reflect.Method

internal data class Methods(
    val getRsmc: Method,
    val getVariant: Method,
    val getTexture: Method,
    val getEntityTexture: Method,
)
