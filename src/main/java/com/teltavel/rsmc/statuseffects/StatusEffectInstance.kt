package com.teltavel.rsmc.statuseffects

import java.util.UUID

/** One application of the status effect [id] on an entity. */
class StatusEffectInstance(
    val id: String,
    var duration: Int,
    val source: UUID,
    var data: Map<String, Any?>,
)
