package com.teltavel.rsmc.skill.guide

/** A skill's guides by category. */
class SkillGuide {
    /**
     * Keeps categories in the order they were first added.
     */
    private val guides = LinkedHashMap<String, MutableList<Guide>>()

    val categories: List<String> get() = guides.keys.toList()

    /**
     * Gives a sorted copy; an unknown category gives an empty list.
     */
    fun getGuides(category: String): List<Guide> = guides[category]?.sorted() ?: emptyList()

    fun addGuide(guide: Guide, category: String) {
        guides.getOrPut(category, ::mutableListOf).add(guide)
    }

    fun removeGuide(guide: Guide, category: String) {
        val list = guides[category] ?: return
        list.remove(guide)
        // An emptied category is dropped, so it no longer appears in categories.
        if (list.isEmpty()) guides.remove(category)
    }

    /** The guides whose level lies above [from], up to [to]. */
    fun getUnlocked(from: Int, to: Int): List<Guide> = guides.values.flatten().filter { it.level in (from + 1)..to }
}
