package com.teltavel.rsmc.event.combat

/** A fight's hit roll. */
class RollEvent(details: CombatEventDetails) : CombatEvent(details)
