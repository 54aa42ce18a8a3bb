/*
 * A charm's script; the Charm constructor calls registerEvents so the script can add its handlers
 * with set.
 */
package com.teltavel.rsmc.magic.charm

import com.teltavel.rsmc.plugins.api.script.BaseScript

/** A charm's effect. */
interface CharmScript : BaseScript {
    fun registerEvents(charm: Charm)
}
