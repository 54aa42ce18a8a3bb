package com.teltavel.rsmc.droptable

/** What a drop roll is for. */
enum class DropSource {
    /**
     * A context may also have no source at all (null).
     */
    CASKET,
    COMBAT,
    PICKPOCKET,
    BLOCK,
}
