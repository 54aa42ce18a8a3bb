package com.teltavel.rsmc.container.bank

/** Something that names itself by key. */
interface ObjectKey {
    /**
     * Defaults to the class's simple name, so renaming a class changes its key.
     */
    val key: String get() = javaClass.simpleName
}
