package com.teltavel.rsmc.skill.prayer.prayerbook

import com.teltavel.rsmc.plugins.api.data.StringValueDataManager

/** Prayer books by name, loaded under "prayerBooks". */
object PrayerBooks : StringValueDataManager<PrayerBook>("prayerBooks", PrayerBook.Def::class)
