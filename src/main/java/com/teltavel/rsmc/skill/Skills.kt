/*
 * Registers every skill once, when the object initialises, in declaration order. byName is a
 * LinkedHashMap, so iteration, and with it the skills screen, follows that order. Each skill gets
 * the same translucent dark background and its own opaque border colour.
 */
package com.teltavel.rsmc.skill

/** Every skill, by name, in display order. */
object Skills : Iterable<SkillBase> {
    /**
     * Filled by skill() as each property below initialises. A repeated name would replace the
     * earlier entry for lookup and iteration, though both property values would remain.
     */
    private val byName = LinkedHashMap<String, SkillBase>()

    private fun skill(name: String, background: Int, border: Int) =
        SkillBase(name, background to border).also { byName[name] = it }

    /**
     * Colours are ARGB, with 0xF0 alpha on the background and 0xFF on the borders. toInt() keeps
     * the bit pattern, so these values are negative Ints.
     */
    val ATTACK = skill("attack", 0xF0100010.toInt(), 0xFF9B2D20.toInt())
    val STRENGTH = skill("strength", 0xF0100010.toInt(), 0xFF2E8B57.toInt())
    val DEFENCE = skill("defence", 0xF0100010.toInt(), 0xFF5B7FBF.toInt())
    val RANGED = skill("ranged", 0xF0100010.toInt(), 0xFF6B8E23.toInt())
    val PRAYER = skill("prayer", 0xF0100010.toInt(), 0xFFE0E0E0.toInt())
    val MAGIC = skill("magic", 0xF0100010.toInt(), 0xFF3F48CC.toInt())
    val CONSTITUTION = skill("constitution", 0xF0100010.toInt(), 0xFFCC2222.toInt())
    val RUNECRAFTING = skill("runecrafting", 0xF0100010.toInt(), 0xFFC8B273.toInt())
    val CONSTRUCTION = skill("construction", 0xF0100010.toInt(), 0xFFA0826D.toInt())
    val HERBLORE = skill("herblore", 0xF0100010.toInt(), 0xFF3CB043.toInt())
    val THIEVING = skill("thieving", 0xF0100010.toInt(), 0xFF7D3C98.toInt())
    val CRAFTING = skill("crafting", 0xF0100010.toInt(), 0xFFB5835A.toInt())
    val FLETCHING = skill("fletching", 0xF0100010.toInt(), 0xFF2F7F6F.toInt())
    val SLAYER = skill("slayer", 0xF0100010.toInt(), 0xFF4A4A4A.toInt())
    val HUNTER = skill("hunter", 0xF0100010.toInt(), 0xFF8B7D3A.toInt())
    val MINING = skill("mining", 0xF0100010.toInt(), 0xFF6E6E6E.toInt())
    val SMITHING = skill("smithing", 0xF0100010.toInt(), 0xFF8C8C7A.toInt())
    val FISHING = skill("fishing", 0xF0100010.toInt(), 0xFF5A8BC4.toInt())
    val COOKING = skill("cooking", 0xF0100010.toInt(), 0xFF8B3A62.toInt())
    val FIREMAKING = skill("firemaking", 0xF0100010.toInt(), 0xFFE67E19.toInt())
    val WOODCUTTING = skill("woodcutting", 0xF0100010.toInt(), 0xFF6B8E3A.toInt())
    val FARMING = skill("farming", 0xF0100010.toInt(), 0xFF3A7D2C.toInt())

    /**
     * Returns null for unknown names, which SkillData.Def turns into no requirement.
     */
    operator fun get(name: String): SkillBase? = byName[name]

    override fun iterator(): Iterator<SkillBase> = byName.values.iterator()
}
