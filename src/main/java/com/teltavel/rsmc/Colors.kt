/*
 * Holds fixed colour constants as singletons, grouped by theme into nested objects. Values are
 * plain Ints, Pairs, or instances of the two small holder classes Shade and FruitColors, and every
 * member is a val. Kotlin initializes Colors itself on first access and each nested object
 * separately on its own first access, so reading Colors.Gem.ruby does not build the Shades.
 * Several groups repeat the same value, yet each is its own constant and must be edited on its
 * own.
 */
package com.teltavel.rsmc

/**
 * Because Colors is an object there is one shared instance; its direct members (the Shades,
 * cookedFood and essencePortal) are created together when it first loads.
 */
object Colors {
    /**
     * Shade is a plain class, not a data class, so two Shades holding the same three Ints are not
     * equal under == and print without their values.
     */
    class Shade(val base: Int, val dark: Int, val light: Int)

    /**
     * A hex literal above Int.MAX_VALUE is a Long in Kotlin, so toInt() keeps its low 32 bits;
     * every literal here starting 0xFF becomes a negative Int, for example 0xFF000000 becomes
     * -16777216.
     */
    val red = Shade(0xFFCC2222.toInt(), 0xFF7A1010.toInt(), 0xFFFF6B6B.toInt())
    val green = Shade(0xFF33AA33.toInt(), 0xFF1B5E20.toInt(), 0xFF8BE28B.toInt())
    val blue = Shade(0xFF3355CC.toInt(), 0xFF1A2A66.toInt(), 0xFF7A9CFF.toInt())
    val yellow = Shade(0xFFE6C619.toInt(), 0xFF8A7410.toInt(), 0xFFFFF07A.toInt())
    val magenta = Shade(0xFFCC33CC.toInt(), 0xFF6E1A6E.toInt(), 0xFFF08CF0.toInt())
    val cyan = Shade(0xFF33CCCC.toInt(), 0xFF1A6E6E.toInt(), 0xFF8CF0F0.toInt())
    val orange = Shade(0xFFE67E19.toInt(), 0xFF8A4A10.toInt(), 0xFFFFB870.toInt())
    val gray = Shade(0xFF808080.toInt(), 0xFF404040.toInt(), 0xFFC0C0C0.toInt())

    val cookedFood = 0xFF8B5A2B.toInt()
    val essencePortal = 0xFFB0E0FF.toInt()

    /** Each wood's (log, leaves) colours. */
    object Wood {
        /**
         * Each wood is a Pair<Int, Int> built with the infix to, so it can be destructured, e.g.
         * val (log, leaves) = Colors.Wood.oak.
         */
        val common = 0xFF6B5132.toInt() to 0xFF4A8F2A.toInt()
        val oak = 0xFFA88754.toInt() to 0xFF59AE30.toInt()
        val willow = 0xFF6E6A3A.toInt() to 0xFF7FA83A.toInt()
        val maple = 0xFF8C5A2B.toInt() to 0xFFB5651D.toInt()
        val yew = 0xFF5B3A1E.toInt() to 0xFF2F5D2A.toInt()
        val magic = 0xFF4F6F8F.toInt() to 0xFF3FA7C8.toInt()
        val elder = 0xFF8A7A6A.toInt() to 0xFFC8A2C8.toInt()
        val shadowbark = 0xFF2A2630.toInt() to 0xFF3D2F4F.toInt()
    }

    /**
     * Metal and Ore keep separate constants: gold, mithril, adamant and rune hold the same value
     * in both, while iron and silver differ, so editing one object never changes the other.
     */
    object Metal {
        val bronze = 0xFFB06A2E.toInt()
        val barrows = 0xFF5A5F5A.toInt()
        val iron = 0xFF7A7A7A.toInt()
        val steel = 0xFFA7A9AC.toInt()
        val black = 0xFF2B2B2B.toInt()
        val white = 0xFFE8E8E8.toInt()
        val mithril = 0xFF4A4E8C.toInt()
        val adamant = 0xFF3E6B47.toInt()
        val rune = 0xFF4FA3B8.toInt()
        val dragon = 0xFFB22222.toInt()
        val gold = 0xFFE6C619.toInt()
        val silver = 0xFFC0C0C8.toInt()
    }

    object Ore {
        val ebony = 0xFF2B2B2B.toInt()
        val copper = 0xFFB87333.toInt()
        val tin = 0xFFBDBDBD.toInt()
        val iron = 0xFF8E5A44.toInt()
        val silver = 0xFFD8D8E0.toInt()
        val coal = 0xFF1E1E1E.toInt()
        val gold = 0xFFE6C619.toInt()
        val mithril = 0xFF4A4E8C.toInt()
        val adamant = 0xFF3E6B47.toInt()
        val rune = 0xFF4FA3B8.toInt()
    }

    object Rune {
        val uncharged = 0xFFA9A9A9.toInt()
        val air = 0xFFE8F4F8.toInt()
        val mind = 0xFFE07B39.toInt()
        val water = 0xFF3F76E4.toInt()
        val earth = 0xFF7A5230.toInt()
        val fire = 0xFFE03A1E.toInt()
        val body = 0xFF3A5FCD.toInt()
        val cosmic = 0xFFE6D85A.toInt()
        val chaos = 0xFFE0A030.toInt()
        val astral = 0xFFC8D8F0.toInt()
        val nature = 0xFF3CA03C.toInt()
        val law = 0xFF2A4BA8.toInt()
        val death = 0xFF2A2A2A.toInt()
        val blood = 0xFF8A0303.toInt()
        val soul = 0xFF8050A0.toInt()
        val infinity = 0xFF40E0D0.toInt()
    }

    /**
     * Same value as Rune.water, but a separate val; changing one does not update the other.
     */
    object Liquid {
        val water = 0xFF3F76E4.toInt()
    }

    object Plant {
        val dead = 0xFF6B4F2A.toInt()
        val diseased = 0xFF8A7F3A.toInt()
    }

    /** Each skill's (active, inactive) colours. */
    object Skill {
        val prayer = 0xFF7FD8F0 to 0xFF3A6470
    }

    object Fruit {
        /**
         * leaves is a vararg, so it is stored as an IntArray sized by however many Ints follow
         * primary; each fruit below passes exactly two, so leaves[0] and leaves[1] exist for all
         * of them, but nothing enforces that for a new entry.
         */
        class FruitColors(val primary: Int, vararg val leaves: Int)

        /**
         * Arguments are positional: the first is primary and the rest fill leaves in order, so for
         * apple, banana and orange leaves[1] equals primary.
         */
        val apple = FruitColors(0xFFC8202A.toInt(), 0xFF59AE30.toInt(), 0xFFC8202A.toInt())
        val banana = FruitColors(0xFFF0D040.toInt(), 0xFF4A8F2A.toInt(), 0xFFF0D040.toInt())
        val orange = FruitColors(0xFFF08C1E.toInt(), 0xFF3F7F2A.toInt(), 0xFFF08C1E.toInt())
        val cherry = FruitColors(0xFF9B1B30.toInt(), 0xFF4A8F2A.toInt(), 0xFFF4F4F4.toInt())
        val pineapple = FruitColors(0xFFE0C040.toInt(), 0xFF3A7F3A.toInt(), 0xFF7A5A2A.toInt())
    }

    /**
     * Like Plant, this group and the ones after it (Leather, Herb, Berry, Crop, Fish) give each
     * name one Int, with no dark or light variant as Shade has.
     */
    object Gem {
        val opal = 0xFFE0E8F0.toInt()
        val jade = 0xFF00A86B.toInt()
        val topaz = 0xFFE08A3C.toInt()
        val sapphire = 0xFF0F52BA.toInt()
        val emerald = 0xFF50C878.toInt()
        val ruby = 0xFFE0115F.toInt()
        val diamond = 0xFFB9F2FF.toInt()
        val dragonstone = 0xFFA050C8.toInt()
        val onyx = 0xFF353839.toInt()
    }

    object Leather {
        val common = 0xFFA0704A.toInt()
        val sand = 0xFFC2B280.toInt()
        val polar = 0xFFF0F0F0.toInt()
        val green = 0xFF3F8F3F.toInt()
        val blue = 0xFF3F5FBF.toInt()
        val red = 0xFFB02A2A.toInt()
        val black = 0xFF202020.toInt()
    }

    object Herb {
        val guam = 0xFF6E8B3D.toInt()
        val marrentill = 0xFF5F9F5F.toInt()
        val tarromin = 0xFF7F9F3F.toInt()
        val harralander = 0xFF8F8F3F.toInt()
        val ranarr = 0xFF3F7F5F.toInt()
        val toadflax = 0xFF9FAF3F.toInt()
        val irit = 0xFF5F8F2F.toInt()
        val avantoe = 0xFF3F8F7F.toInt()
        val kwuarm = 0xFF4F6F2F.toInt()
        val snapdragon = 0xFF2F7F3F.toInt()
        val cadantine = 0xFF6F5F2F.toInt()
        val lantadyme = 0xFF3F6F6F.toInt()
        val dwarfweed = 0xFF7F6F2F.toInt()
        val torstol = 0xFF4F4F2F.toInt()
    }

    object Berry {
        val redberry = 0xFFC8202A.toInt()
        val blueberry = 0xFF3F4FBF.toInt()
        val jangerberry = 0xFF6FAF3F.toInt()
        val whiteberry = 0xFFF0F0E8.toInt()
    }

    object Crop {
        val onion = 0xFFE8D8A8.toInt()
        val cabbage = 0xFF8FCF6F.toInt()
        val tomato = 0xFFE0401E.toInt()
        val flax = 0xFF9FB8E0.toInt()
        val limpwurt = 0xFFC8A050.toInt()
        val snapegrass = 0xFF9FD05F.toInt()
    }

    object Fish {
        val shrimp = 0xFFF0A090.toInt()
        val sardine = 0xFF9FAFBF.toInt()
        val herring = 0xFF8F9FAF.toInt()
        val anchovies = 0xFF6F7F8F.toInt()
        val trout = 0xFFBF9F8F.toInt()
        val pike = 0xFF7F8F5F.toInt()
        val salmon = 0xFFF08070.toInt()
        val tuna = 0xFF5F6F8F.toInt()
        val lobster = 0xFFC03020.toInt()
        val bass = 0xFF6F8F7F.toInt()
        val swordfish = 0xFF7F7FAF.toInt()
        val monkfish = 0xFF8F7F6F.toInt()
        val shark = 0xFF8F9FA7.toInt()
    }

    /** Each god's (main, trim) colours. */
    object God {
        /**
         * Pairs like Wood's; armadyl and saradomin share one trim value, and destructuring works
         * the same way, e.g. val (main, trim) = Colors.God.zamorak.
         */
        val armadyl = 0xFFE8E8E8.toInt() to 0xFFE0C040.toInt()
        val bandos = 0xFF6B5A3A.toInt() to 0xFF9F8F6F.toInt()
        val saradomin = 0xFF3050C8.toInt() to 0xFFE0C040.toInt()
        val zamorak = 0xFFB02020.toInt() to 0xFF202020.toInt()
        val zaros = 0xFF4B2A6B.toInt() to 0xFF9F9F9F.toInt()
        val guthix = 0xFF3F8F3F.toInt() to 0xFF9F7F4F.toInt()
    }
}
