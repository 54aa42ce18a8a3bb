package com.teltavel.rsmc.magic.spellbook

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

/** Spell books by name, loaded under "spellBooks". */
object SpellBooks : StringValueDataManager<SpellBook>("spellBooks", SpellBook.Def::class)
