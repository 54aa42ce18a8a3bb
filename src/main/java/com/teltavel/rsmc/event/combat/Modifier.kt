package com.teltavel.rsmc.event.combat

/** A fractional change to a value (0.15 is +15%), named by its source ("gear", "prayer"). */
data class Modifier(val name: String, val value: Double)
