/*
 * Registers the lunar spellbook and sixteen lunar spells with the built-in registries when setup
 * runs. setup first stores one SpellBook under the LUNAR key. It then opens the MagicSpells
 * builder and passes it to four private helpers, each of which appends its spells with add in a
 * fixed order. Every MagicSpell here names LUNAR as its book, so that shared string is what ties
 * the spells to the book. Each spell carries a requirement, a rune cost, optional projectile data,
 * sound data, a string literal, a resolved colour list and a list of objects from the scripts
 * package.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary.Rune
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.ChargeJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureMe
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CurePlant
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.EnergyTransfer
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.FertileSoil
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Geomancy
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Humidify
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.PlankMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SpinFlax
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.StringJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SuperglassMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.TanLeather
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills

import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import net.minecraft.sounds.SoundEvents

/**
 * The plugin keeps no instance state. Each call to setup builds new SpellBook and MagicSpell
 * objects from the literals below and hands them to the registries.
 */
class BuiltinLunarSpells : BuiltinPlugin {
    /**
     * The companion holds the one constant that the book and all sixteen spells depend on.
     */
    companion object {
        /**
         * LUNAR serves as the key passed to set, as the SpellBook's first argument and as the
         * fifth argument of every MagicSpell. Because it is a single constant, changing it moves
         * the book and all spells together. Hard-coding the value in any one call would split them
         * apart.
         */
        private const val LUNAR = "lunar"
    }

    /**
     * setup registers the book before any spell, then adds the spells group by group. The order in
     * which the helpers are called is the order in which spells reach add: three cure spells,
     * three farming spells, three healing spells, then seven misc spells.
     */
    override fun setup() {
        // The book's title is a TranslatableComponent built from the key "gui.spellbook" with
        // "Lunar" as its argument. The integer 65 happens to equal the lowest integer passed to
        // require among these spells (geomancy's). The final list is empty; the spells point at
        // the book through LUNAR rather than being listed inside it.
        SpellBooks.builtin {
            set(
                LUNAR,
                SpellBook(
                    LUNAR,
                    TranslatableComponent("gui.spellbook", "Lunar"),
                    65,
                    emptyList()
                )
            )
        }

        // Inside this block the receiver is a MagicSpells, which is why `this` can be passed
        // straight to each helper typed as MagicSpells. Reordering these four calls reorders the
        // add calls and nothing else shown here.
        MagicSpells.builtin {
            // This call adds cureOther, cureMe and cureGroup, in that order.
            curePoison(this)
            // This call adds geomancy, curePlant and fertileSoil.
            farming(this)
            // This call adds energyTransfer, healOther and healGroup.
            healing(this)
            // misc adds the remaining seven spells, so the total after this block is 3 + 3 + 3 + 7
            // = 16. No two spells in this file share an id.
            misc(this)
        }
    }

    /**
     * All three cure spells pass the same SpellSoundData and the same colour list, with weights 2,
     * 3 and 5 (total 10). Changing the look of one cure spell therefore means editing it in each
     * spell here. The three differ in rune costs, requirement values, their third numeric argument
     * and whether projectile data is given.
     */
    private fun curePoison(spells: MagicSpells) {
        // cureOther is the only cure spell that passes SpellProjectileData, matching its
        // description of acting on another player. That data (0.5, 10, 200, true) is identical to
        // the data given to energyTransfer and healOther. Its cost is 10 earth, 2 astral and 1 law
        // runes. The long string literal is one unbroken token passed as-is, as in every spell
        // here, so it must not be split or rewrapped. Its CureOther script takes no arguments.
        spells.add(
            MagicSpell(
                "cureOther",
                TextComponent("Cure Other"),
                TextComponent("Weakens venom and removes poison of sneaking player"),
                LUNAR,
                60,
                60,
                0.5,
                SkillRequirements().require(Skills.MAGIC, 68, 65.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 10),
                    stack(Rune.astral.rune, 2),
                    stack(Rune.law.rune, 1),
                ),
                SpellProjectileData(
                    0.5,
                    10,
                    200,
                    true,
                ),
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAQD/ZjPKABhoAzlrGO3s7FvWMv379gAAACpB1+wAAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACTSURBVDhP1ZBLDoAwCESxfOz9T+xAsWpj6kYXTmJgmJdYoPqgHwIUStM0uAWaA6XwhwBaB8RrjqCj9dd34DTOQqT4kBcTNGvftgOq2NFzM2yqIDLJogAQB2AGu94DEQegA+C/YG6xiLsRiEdK5GkyaQXyCS1mfqg9hY7O2/2S1+lJ81NDbwDMcyCUpunqbvQDoNYNnrwa/qaig7kAAAAASUVORK5CYII=",
                resolve(
                    listOf(
                        WeightedColorDef(2f, "#283905"),
                        WeightedColorDef(3f, "#588800"),
                        WeightedColorDef(5f, "#98D023"),
                    )
                ),
                listOf(
                    CureOther(),
                ),
            )
        )

        // cureMe passes null where cureOther passes projectile data, since its description targets
        // only the caster. It swaps cureOther's 10 earth runes for 2 cosmic runes. Its third
        // numeric argument is 2.0 against cureOther's 0.5, and it requires 71 with 69.0.
        spells.add(
            MagicSpell(
                "cureMe",
                TextComponent("Cure Me"),
                TextComponent("Weakens venom and removes poison"),
                LUNAR,
                60,
                60,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 71, 69.0),
                false,
                listOf(
                    stack(Rune.cosmic.rune, 2),
                    stack(Rune.astral.rune, 2),
                    stack(Rune.law.rune, 1),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAVUExURQAAAQD/ZjPKABhoAzlrGFvWMgAAABBmVqcAAAAHdFJOU////////wAaSwNGAAAACXBIWXMAAA7DAAAOwwHHb6hkAAAAbUlEQVQ4T9WQSw6AMAhE+4He/8gCM4lKGk00XfRtYDJvUVrGCxsKJWAAKVXjWWitrxfkm4D7vG8qDGw4/L4avSr2LFgXmGCcb00C6qnQHbQivicBSPQMbDBIqar/f3K5cN5HUrrcR+5pwgbCGAd6xRSgGu5n1wAAAABJRU5ErkJggg==",
                resolve(
                    listOf(
                        WeightedColorDef(2f, "#283905"),
                        WeightedColorDef(3f, "#588800"),
                        WeightedColorDef(5f, "#98D023"),
                    )
                ),
                listOf(
                    CureMe(),
                ),
            )
        )

        // cureGroup costs the same as cureMe except for 2 law runes instead of 1. It passes 3.0 to
        // CureGroup; that same value goes to CurePlant, FertileSoil and as the first argument of
        // HealGroup. Its description speaks of several nearby players, yet like cureMe it has no
        // projectile data.
        spells.add(
            MagicSpell(
                "cureGroup",
                TextComponent("Cure Group"),
                TextComponent("Weakens venom and removes poison of nearby sneaking players"),
                LUNAR,
                60,
                60,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 74, 74.0),
                false,
                listOf(
                    stack(Rune.cosmic.rune, 2),
                    stack(Rune.astral.rune, 2),
                    stack(Rune.law.rune, 2),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAe3s7AD/ZjPKABhoAzlrGFvWMgAAAOtGCrkAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJhJREFUOE/VkksSwzAIQ6kd7PvfuIBEM6V0vI42Qugl43xkH/QkQBqxob1MsmWYzJDQ0LCRMefl3gE+JZDZJxryB8jFDcAdUI4FoN1AbSDr51IGNjR/vhH9WpgrYF3IAFOe9QdA3QKXC62qzwWANHoGNt821qqX0uB+FAL1DsdXff5YsUmAMRqabWwVT9v/MI3YwP7rAcDebyfjFXBI8IPSAAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(2f, "#283905"),
                        WeightedColorDef(3f, "#588800"),
                        WeightedColorDef(5f, "#98D023"),
                    )
                ),
                listOf(
                    CureGroup(
                        3.0,
                    ),
                ),
            )
        )
    }

    /**
     * The farming spells each pass a colour list with one WeightedColorDef of weight 1 and
     * "#00FF00". Each resolved list therefore has a single entry rather than the three-colour mix
     * of the cure spells.
     */
    private fun farming(spells: MagicSpells) {
        // geomancy's require call uses 65, the lowest integer among all sixteen spells. Its third
        // numeric argument, 10.0, is the highest value passed in that position in this file.
        // Geomancy is given 5.0, the same number PlankMake receives.
        spells.add(
            MagicSpell(
                "geomancy",
                TextComponent("Geomancy"),
                TextComponent("Harvests nearby plants"),
                LUNAR,
                60,
                60,
                10.0,
                SkillRequirements().require(Skills.MAGIC, 65, 60.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 8),
                    stack(Rune.astral.rune, 3),
                    stack(Rune.nature.rune, 3),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAABRUExURQAAAZydnX9/f+3s7P3799XS0bu5t6ysrVyAmECIloi9yUNmeAoOCoutsDgzN3Zzb2VVQIRuTi4eDi1ldJKSkUA9PzuCFz9nF0g9FUI7IwAAAPqouGMAAAAbdFJOU///////////////////////////////////ACc0CzUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAADJSURBVDhP1dHbDoIwDAbgujItTAQ5w/s/qF3ZCV3UW/6bZf2/NEsG24+cEYDEXSTHC1wkKUkBKMQCUevrNY5Tq7AoBGitwjyhytYO3IKI0vYFEpWlBUEcAVFVVWSMBXc33w+3gKqaQwIee3UA3Ddt29TG5AAiMngCdH+AfsgA0JpMPXbdmAcwAWhj7CO5H9QHmKeJibHpGTSu9wBmjpDe1kPjFxyARP479gEsrufIIt87AOu6LtFYInNOBG/GCwcykcKDLzkB2LYXD4NRfbEZcAUAAAAASUVORK5CYII=",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#00FF00"),
                    )
                ),
                listOf(
                    Geomancy(
                        5.0,
                    ),
                ),
            )
        )

        // curePlant is one of only two spells with a two-stack rune cost (8 earth, 1 astral);
        // chargeJewelry is the other. Its script argument 3.0 matches fertileSoil's.
        spells.add(
            MagicSpell(
                "curePlant",
                TextComponent("Cure Plant"),
                TextComponent("Cures nearby sick plants"),
                LUNAR,
                60,
                60,
                6.0,
                SkillRequirements().require(Skills.MAGIC, 66, 60.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 8),
                    stack(Rune.astral.rune, 1),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAV6bQSdNAEGKBFKlAHR1cDdvAAAAAOj3ZJgAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwgAADsIBFShKgAAAAJBJREFUOE/tkUsSgzAMQ42cz/1vXDlxgsFl2nWnWmAhvYmZIP2D/sDUHZAU+HTJgXviczr20Cux3wQi7EsxIixaTqColf0gcC5yIxWqGD0J+gQcDHUBZvfRPkI/iEdAmwHtGWgObCIB9vgGSCvUCQPiAQuYRIF9A7TlixoEwF8BWL3jE+D9B3lGBftevwD0/gIZDhfEa46ZJgAAAABJRU5ErkJggg==",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#00FF00"),
                    )
                ),
                listOf(
                    CurePlant(
                        3.0,
                    ),
                ),
            )
        )

        // fertileSoil has the highest requirement of the farming group, 83 with 87.0. It also has
        // the highest earth rune count in the file, 15, which it shares with plankMake. Its other
        // values, including the 6.0 numeric argument and the single green colour, match curePlant.
        spells.add(
            MagicSpell(
                "fertileSoil",
                TextComponent("Fertile Soil"),
                TextComponent("Upgrades dirt and compost for nearby plants"),
                LUNAR,
                60,
                60,
                6.0,
                SkillRequirements().require(Skills.MAGIC, 83, 87.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 15),
                    stack(Rune.astral.rune, 3),
                    stack(Rune.nature.rune, 3),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAhUExURQAAAS8fFUM5JWBNN1NJMUo8FINrQ5p3REGKBDlrGAAAAIOesg0AAAALdFJOU/////////////8ASk8B8gAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJ1JREFUOE/VkFEShCAMQ7MIQrn/gW1LARerfpvB6ZA8AiPqiz4JXA4sBn7PJxBsP20fAIb/B2DjrazTRRcAkb/kA9g5E4YvGr4LREiPmTZZmjdGH9N0BvIzMPIdMroWoEE3QIGTTwBEZCUuIDll4l+sPVMLwC0CeA0pJWFYmQo/x/wOIMTIiDLSQ2WctBFYykiq6okNR5a0ca8PALUe5BwhvV//rBQAAAAASUVORK5CYII=",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#00FF00"),
                    )
                ),
                listOf(
                    FertileSoil(
                        3.0,
                    ),
                ),
            )
        )
    }

    /**
     * The healing spells each pass two WeightedColorDef entries with equal weight 1, so each
     * colour holds half of the total weight of 2.
     */
    private fun healing(spells: MagicSpells) {
        // energyTransfer is one of three spells with SpellProjectileData, all using identical
        // values. Its requirement is 91 with 100.0, and it costs 3 astral, 1 nature and 2 law
        // runes. Its third numeric argument, 0.25, is the lowest in the file and is shared only
        // with healOther. EnergyTransfer takes no arguments.
        spells.add(
            MagicSpell(
                "energyTransfer",
                TextComponent("Energy Transfer"),
                TextComponent("Transfer run energy to the target player"),
                LUNAR,
                60,
                60,
                0.25,
                SkillRequirements().require(Skills.MAGIC, 91, 100.0),
                false,
                listOf(
                    stack(Rune.astral.rune, 3),
                    stack(Rune.nature.rune, 1),
                    stack(Rune.law.rune, 2),
                ),
                SpellProjectileData(
                    0.5,
                    10,
                    200,
                    true,
                ),
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAJ6SURBVFhH7ZbPbtQwEMbHyWYLiBsgnoFDe6BFUFRVaCWkVn0OzjwLR16AM5dqK1VawaoCCt0K6KEneAHgCKibP8afPc46juO0Z/YnzXqSbPKNZ8ZOaMmS/x7BY4ud7QdUVhUNhyt8Js7+5L3cG23Wz6uqXI9FUVGaJHQw/aSPfRIeWwh1BTfGgKg1KTN9PFwxAUNYlhfaTweZHkN0ZmBv9Jg9Q1mYGR1MT6R2FBD1ESJX926K+dyIA2Rxf/KOj5pcKgDMjF0lus6e5SuPCxDEzvZG/WxkoCuAeI4VEK/+PCdYWxys8WgoPuaUHy8yFUs/6A3ARf7dYs9nTQvDLG4QMaIBoO5Pt+6L5MYLPuMFcTpfWAAE4ZYvRO8yBKaJTCmAOJ/o0acozthrkj3ErwxqdWYAy3AwMJfdjgby3og99b/1s9ogFDJ3f/CJZgBBYD0Ds5mc1FkAbiYQANh9siGSpN14V14F6F5ptElwJrC0Gv3gZELOVrWN3/Q3nktnAABBoP6ZmhF8GNLpBhHCblqXIRpACDSjlC+175cAhiz1rX2X3gDQgHZGMXFkBnYVcRANwL7RAMS/fX5N37/cpeL4LRX5aj3rUJcjaARfcRN30bkK8C6wy+/w6FSW+W+qZs/0cfbolR6xSWHECnFnDnHsIfZtKiil8fSD9n16S+CKQxgGYZgWZhG38ex3hG1cSkq+0qYzADzQF7d1xgbVEFDYEWXDNZAMRaOMITpLoC7JXz9/0K3bd/SRW2fUNeG9AUDk2vWb2p9fmKZFQLk6n+qzpPaH8BdRNAD8WuFskO7mRTm2qXZrDDF8CUHcB8FhNz08mvGZJUuWuBD9A0L8RwMBxfbFAAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#660000"),
                        WeightedColorDef(1f, "#CC0000"),
                    )
                ),
                listOf(
                    EnergyTransfer(),
                ),
            )
        )

        // HealOther receives 0.75, the same fraction the description states as 75%. If one of them
        // changes, the other should be updated to match, because nothing links the text to the
        // number. It costs one blood rune and otherwise mirrors energyTransfer's setup, including
        // the projectile data and the 0.25 argument.
        spells.add(
            MagicSpell(
                "healOther",
                TextComponent("Heal Other"),
                TextComponent("Transfer up to 75% of your health to the target player"),
                LUNAR,
                60,
                60,
                0.25,
                SkillRequirements().require(Skills.MAGIC, 92, 101.0),
                false,
                listOf(
                    stack(Rune.astral.rune, 3),
                    stack(Rune.law.rune, 3),
                    stack(Rune.blood.rune, 1),
                ),
                SpellProjectileData(
                    0.5,
                    10,
                    200,
                    true,
                ),
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAf5cMP0yAH8hAHsoGO3s7P379v97TQAAAFe6ck8AAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACaSURBVDhP1ZHhCsMwCIQ1xiXv/8Q7zS1tQ2kHYz96UPS8D5JY6Td6ICApmqHFKXQNlGJ/BNAGUKNyBG1t3H4CuzGLiONDXrSiec3XTsAdb4xctTVxEExYHADiBLAKB8GEhUDGCfgCxBFmI6413ArkJWvmNExGgWIiTTUW9UmhrYtW2tjkcbrTj/8C+gIwuwZSNENHd6IHAL2/AbI4GofuPC8bAAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#660000"),
                        WeightedColorDef(1f, "#CC0000"),
                    )
                ),
                listOf(
                    HealOther(
                        0.75,
                    ),
                ),
            )
        )

        // healGroup carries the highest requirement in the file, 95 with 124.0, and costs 4
        // astral, 6 law and 3 blood runes. HealGroup receives two values. The first, 3.0, matches
        // CureGroup's single argument. The second, 0.75, matches HealOther's argument and the 75%
        // in the description. Like cureGroup, it passes null for projectile data.
        spells.add(
            MagicSpell(
                "healGroup",
                TextComponent("Heal Group"),
                TextComponent("Distribute up to 75% of your health to nearby players"),
                LUNAR,
                60,
                60,
                6.0,
                SkillRequirements().require(Skills.MAGIC, 95, 124.0),
                false,
                listOf(
                    stack(Rune.astral.rune, 4),
                    stack(Rune.law.rune, 6),
                    stack(Rune.blood.rune, 3),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAe3s7P5cMP0yAH8hAHsoGP97TQAAAI6397kAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJpJREFUOE/VkkEWhDAIQxkq9v43HiCpPhnmdW02AX7Uosrc6E0BaURC+7hkirrc0IHQMBEd4wjvAlGtwOqjoqG/AmtwB+ARMJYlQLsDlUDOhxobElrsp8lVT1dsC0ILllpJnPUnANwGjhCoWdQlAFlyNiRP88PVS2lwOa+H1ztsX/X+Y+VkBdgmofnER7lt/8M0IoH91wsCc34Ba3gVEHUkFuMAAAAASUVORK5CYII=",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#660000"),
                        WeightedColorDef(1f, "#CC0000"),
                    )
                ),
                listOf(
                    HealGroup(
                        3.0,
                        0.75,
                    ),
                ),
            )
        )
    }

    /**
     * misc adds seven utility spells. Four of them (humidify, tanLeather, stringJewelry and
     * plankMake) pass 36 and 36 where every other spell in the file passes 60 and 60. All seven
     * use 2.0 as their third numeric argument.
     */
    private fun misc(spells: MagicSpells) {
        // humidify is the only spell whose SpellSoundData uses a different SoundEvents field; all
        // fifteen others share one field. The remaining three sound values (1f, 0.75f, 1.25f) are
        // the same across the whole file. Its single colour weight yields a one-entry resolved
        // list.
        spells.add(
            MagicSpell(
                "humidify",
                TextComponent("Humidify"),
                TextComponent("Fills empty liquid vessels with water"),
                LUNAR,
                36,
                36,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 68, 65.0),
                false,
                listOf(
                    stack(Rune.water.rune, 3),
                    stack(Rune.fire.rune, 1),
                    stack(Rune.astral.rune, 1),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_12541_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAVt6lkJjdzhNWSkpKikCJlnE2gAAAHS0hpUAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAK1JREFUOE/NkdsOwyAMQ7lk4///eLZLShYmTTxtlmhJfUiMWsYX/RtQpFm4Ql2qlIhVltqkRNwV/U4lwovLNzMRIUoA4COCiBAlAsYUIBTGCX/hCt0YogGLUeaz4pTas03voN+AhxKyPUIC4IQM8GzDFHawRiwBhv4MSAKPfcS8ImdoZ9NfITk/yP0JXD8SX+/lvgNUwSlfSwfAZ/8AkPfc/ANAO19Bqdz1e2CMF9lWFXSsFwFxAAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#0077FF"),
                    )
                ),
                listOf(
                    Humidify(),
                ),
            )
        )

        // SpinFlax receives 8.0, the same count its description gives as 8 flax, so the two must
        // be kept in step by hand. The colour weights 5, 3 and 2 total 10; this pattern repeats
        // for every misc spell that has three colours.
        spells.add(
            MagicSpell(
                "spinFlax",
                TextComponent("Spin Flax"),
                TextComponent("Converts 8 flax into bowstring"),
                LUNAR,
                60,
                60,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 76, 75.0),
                false,
                listOf(
                    stack(Rune.air.rune, 5),
                    stack(Rune.astral.rune, 1),
                    stack(Rune.nature.rune, 2),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAVUExURQAAAf+KDv/LM7qehpl/ZXVlUQAAAJpI9dAAAAAHdFJOU////////wAaSwNGAAAACXBIWXMAAA7DAAAOwwHHb6hkAAAAr0lEQVQ4T9WRQRKFIAxDCwL3P7IJLaV8Yf7SMQuF5FFslfZHHwNEtrCbknJeaNsEIA0A4QXpbnopJT0mhfFlJeyJFMq4RaSUgnS9wgCIcfEU2gAxHsD8BuTqDPm2A5XnzTD9ABUdoE6A5hJ27Qo9QrEgjyqGPs1bAJUiXuMJQGC8RgTg24rjfgKsPJgjMJjTFZ3gsPi/zNSXSTvg//KJrwAEhhM/AxQhW+6BqPeB1m5scRPIpBjyyQAAAABJRU5ErkJggg==",
                resolve(
                    listOf(
                        WeightedColorDef(5f, "#00AA00"),
                        WeightedColorDef(3f, "#0000AA"),
                        WeightedColorDef(2f, "#969696"),
                    )
                ),
                listOf(
                    SpinFlax(
                        8.0,
                    ),
                ),
            )
        )

        // superglassMake passes 16.0 to SuperglassMake, the largest script argument in the file.
        // It costs 10 air, 6 fire and 2 astral runes. Its requirement of 77 with 78.0 sits between
        // spinFlax and tanLeather.
        spells.add(
            MagicSpell(
                "superglassMake",
                TextComponent("Superglass Make"),
                TextComponent("Converts sand and seaweed or soda ash into molten glass"),
                LUNAR,
                60,
                60,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 77, 78.0),
                false,
                listOf(
                    stack(Rune.air.rune, 10),
                    stack(Rune.fire.rune, 6),
                    stack(Rune.astral.rune, 2),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAYDD7+3s7GgFB9AMLuGtneNBboJVSwAAAP8LsM4AAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACASURBVDhP1ZLZDoAgDAQ55Pj/L7bFhuwSwESfmBegnWyq4OoLhwmOsCIJHpgLofNViPFqpLQVct4LeStEaUt/IThfyiNAHwSJKGpwAArNGANIEGP4jQIddI4A96DwSTLCWLHV+CnoO9AZaArayxe0y1wIvU8GbgErCZg25QCh1hvwOhroBnyugAAAAABJRU5ErkJggg==",
                resolve(
                    listOf(
                        WeightedColorDef(5f, "#B22222"),
                        WeightedColorDef(3f, "#FFBB00"),
                        WeightedColorDef(2f, "#E8FFFF"),
                    )
                ),
                listOf(
                    SuperglassMake(
                        16.0,
                    ),
                ),
            )
        )

        // TanLeather gets 8.0, the same value SpinFlax gets. tanLeather, stringJewelry and
        // plankMake pass identical brown colour lists with weights 5, 3 and 2, so restyling one of
        // them means editing each copy.
        spells.add(
            MagicSpell(
                "tanLeather",
                TextComponent("Tan Leather"),
                TextComponent("Converts held hides into leather"),
                LUNAR,
                36,
                36,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 78, 81.0),
                false,
                listOf(
                    stack(Rune.fire.rune, 5),
                    stack(Rune.astral.rune, 2),
                    stack(Rune.nature.rune, 1),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAA8UExURQAAAYJXRYZWLZpzSAoOCptoNRgPCK+QasKkhp6BY4RrRtK/pWZVQF1JN0U5JWNDJzs2OUMrIFNJMQAAAN5Mw68AAAAUdFJOU/////////////////////////8AT0/nEQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAONJREFUOE/VUdluwzAMk6x0jlQ73pb//9dSPhYHqLHnEtBhkaGchM5/8IECwtFjQj/VKRGHFmPitWXBdOMQHvIIANEXc6daliASgsQYEegAuQnAOPZ9R0AC6CzARq10FSCp3e8AkOksuOa9olNXwOc587MgGdY4ZLyB4+bgLJLqwiGzigouyHnhoCrCbrBwSCxiSdVs4RBhYNlwl3cOlDObKB9JoSrXvNctlcJ49PsHFsblGESvlEvx3/RLdCQsuhStEFea3dl3MYexZQgkkqMeHH9fs2UftmaAtsG0ssYHCM7zBXpxO1Hlsy33AAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(5f, "#6E4821"),
                        WeightedColorDef(3f, "#8E6841"),
                        WeightedColorDef(2f, "#AE8861"),
                    )
                ),
                listOf(
                    TanLeather(
                        8.0,
                    ),
                ),
            )
        )

        // StringJewelry is built with no arguments, unlike the other crafting scripts in misc.
        // Apart from its rune mix (10 earth, 5 water, 2 astral) and requirement (80 with 83.0),
        // its setup matches tanLeather.
        spells.add(
            MagicSpell(
                "stringJewelry",
                TextComponent("String Jewelry"),
                TextComponent("String held amulets without wool"),
                LUNAR,
                36,
                36,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 80, 83.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 10),
                    stack(Rune.water.rune, 5),
                    stack(Rune.astral.rune, 2),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAhUExURWBNN62UaYNrQ1NJMf72cPvJAd3Qse3s7P379v+MDAAAAKQtoGEAAAALdFJOU/////////////8ASk8B8gAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJpJREFUOE/l0FsWwyAIBFAQbav7X3BhIERy0tMFZD6ica7mQetPnggoErfIdkPEDSkkp1qz7ycyE8sJyNqY26NaFjEwJoJg4RAJ7Cq99zEGhO+oQPsXM7u4Aj3R+rcGIp6ZAL9A+48LOd/4GFXIYKsDxPIJVCSYsi3HqMkT2sR3eApw0eYPAMFc+wJMTM3eV7D96kwFN3kEWOsLizwimiAaig8AAAAASUVORK5CYII=",
                resolve(
                    listOf(
                        WeightedColorDef(5f, "#6E4821"),
                        WeightedColorDef(3f, "#8E6841"),
                        WeightedColorDef(2f, "#AE8861"),
                    )
                ),
                listOf(
                    StringJewelry(),
                ),
            )
        )

        // plankMake passes 5.0 to PlankMake, the same value Geomancy gets. Its cost of 15 earth, 2
        // astral and 1 nature reuses fertileSoil's earth count.
        spells.add(
            MagicSpell(
                "plankMake",
                TextComponent("Plank Make"),
                TextComponent("Convert logs into more planks"),
                LUNAR,
                36,
                36,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 86, 90.0),
                false,
                listOf(
                    stack(Rune.earth.rune, 15),
                    stack(Rune.astral.rune, 2),
                    stack(Rune.nature.rune, 1),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAbB7QraITsedZ5p3RGBNN4NrQ+GtnQAAAE3NyjsAAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACzSURBVDhP3ZDJDoQwDEOzUfr/XzxOlzQtSHOescSB+NkJUP2i/wW22RMg4jw8ASJhUVrjAyARFWVZJRuAuMIHwTKNBMCGCQ878AxnAcQe7iaW2NWtaJrbOyNl+APAp7XtqMcKMDMfwO0pmOoSvsKfQAHRbvAjEQ8/AYwjGEvivK4BmFc031K9KwC7/TP2elcCPL7Xu8Z7J8561wJK0bPeNSdkZvq0F4Cf+RKHXodZPwDU+gFtuRrRudlRsQAAAABJRU5ErkJggg==",
                resolve(
                    listOf(
                        WeightedColorDef(5f, "#6E4821"),
                        WeightedColorDef(3f, "#8E6841"),
                        WeightedColorDef(2f, "#AE8861"),
                    )
                ),
                listOf(
                    PlankMake(
                        5.0,
                    ),
                ),
            )
        )

        // chargeJewelry costs only astral and cosmic runes, with no elemental rune, and is added
        // last. It uses a single purple colour entry, so its resolved list has one element. Its 89
        // with 97.5 requirement is the only fractional double passed to require in this file.
        spells.add(
            MagicSpell(
                "chargeJewelry",
                TextComponent("Charge Jewelry"),
                TextComponent("Recharges jewelry"),
                LUNAR,
                60,
                60,
                2.0,
                SkillRequirements().require(Skills.MAGIC, 89, 97.5),
                false,
                listOf(
                    stack(Rune.astral.rune, 5),
                    stack(Rune.cosmic.rune, 3),
                ),
                null,
                null,
                true,
                SpellSoundData(
                    SoundEvents.f_11756_,
                    1f,
                    0.75f,
                    1.25f,
                ),
                "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAzUExURRgPCP/9B8qkCIxyBbOPAf379i4eDT5NHEUMY24B4E4GkYw1/2QGl2ZQAPvJAs2m/wAAAF4uL9wAAAARdFJOU/////////////////////8AJa2ZYgAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAKRJREFUOE/lkdEShCAIRclKuair//+1kTGrzeTuB3ReEO55YJDqH94okGFtY2xoWZxz6+ZuQ6sK7d5Yx6nVlgcGRDiMxvdFzgdEJElJjdznVit9PMdSALDwRAAKBDGyTISUEjSPIn57FOTKfwjCZ14EE0G3O3Nm9v1W/bHqGS5ieBIqZTV0z/MM+zC2qqhhDPkoqJGz/pabfZY2hrWNW/PEK4RaD4lCOA3OrvEIAAAAAElFTkSuQmCC",
                resolve(
                    listOf(
                        WeightedColorDef(1f, "#990099"),
                    )
                ),
                listOf(
                    ChargeJewelry(),
                ),
            )
        )
    }

    /**
     * The override only forwards the map to the BuiltinPlugin default. This class reads no shared
     * properties, so everything it registers comes from the literals in setup.
     */
    override fun bindSharedProperties(properties: Map<String, Any>) {
        super.bindSharedProperties(properties)
    }
}
