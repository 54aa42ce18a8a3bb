package com.teltavel.rsmc.library

/** A registry of the mod's own entries of one kind, under the "rsmc" namespace. */
abstract class Library<T>
