/*
 * Requires each implementer to provide a read-only name string.
 */
package com.teltavel.rsmc.util

interface NamedObject {
    val name: String
}
