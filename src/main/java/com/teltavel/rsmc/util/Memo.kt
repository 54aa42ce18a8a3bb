package com.teltavel.rsmc.util

/**
 * A mutable box that event handlers share to change one value.
 */
class Memo<T>(var value: T)
