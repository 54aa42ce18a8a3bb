package com.teltavel.rsmc

object Colors {
    class Shade(val base: Int, val dark: Int, val light: Int)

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
        val common = 0xFF6B5132.toInt() to 0xFF4A8F2A.toInt()
        val oak = 0xFFA88754.toInt() to 0xFF59AE30.toInt()
        val willow = 0xFF6E6A3A.toInt() to 0xFF7FA83A.toInt()
    }

    object Metal {
        val bronze = 0xFFB06A2E.toInt()
        val barrows = 0xFF5A5F5A.toInt()
    }

    object Ore {
        val ebony = 0xFF2B2B2B.toInt()
    }

    object Rune {
        val uncharged = 0xFFA9A9A9.toInt()
    }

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
        class FruitColors(val primary: Int, vararg val leaves: Int)
    }
}
