/*
 * Registers the cave spider as a monster with a task, then defines its variant and its drop
 * tables. The variant block passes the companion's BasicDrops to basicDrops, and the later drops
 * block fills in those same drop tables. The primary table borrows Spider's primary drops, while
 * the secondary table holds this mob's own weighted items.
 */
package com.teltavel.rsmc.plugins.builtin.mobs.overworld.hostile

import com.teltavel.rsmc.droptable.drops
import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.mobvariant.MobVariants
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.mobs.BasicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.addMonsterWithTask
import com.teltavel.rsmc.plugins.builtin.mobs.basicDrops
import com.teltavel.rsmc.plugins.builtin.mobs.summoningAndTalisman
import com.teltavel.rsmc.plugins.builtin.mobs.scripts.variant.Poisonous
import com.teltavel.rsmc.skill.Skills
import com.teltavel.rsmc.skill.combat.equipment.bonus.EquipmentStats
import net.minecraft.world.entity.EntityType
import net.minecraft.world.item.Items

class CaveSpider : BuiltinPlugin {
    override fun setup() {
        addMonsterWithTask("caveSpiders", "Cave Spiders", 1.0, 6, Items.SPIDER_EYE::stack, { EntityType.CAVE_SPIDER }, 7, emptyList())

        MobVariants.builtin {
            // The variant is named after the entity type's registry path
            EntityType.CAVE_SPIDER {
                with(Skills) {
                    level(CONSTITUTION, 5)
                    level(ATTACK, 6)
                    level(STRENGTH, 5)
                    level(DEFENCE, 6)
                }

                with(EquipmentStats) {
                    bonus(defenceMelee, 10)
                    bonus(defenceMagic, 5)
                    bonus(defenceRanged, 10)
                }
                basicDrops(drops)
                summoningAndTalisman()
                // The easy clue chance is 1/128, which is 0.0078125.
                drop("clue.easy", 1.0 / 128.0)
                "poisonous" += Poisonous(0.25, 10.0, 1.0, 200)
            }
        }

        drops {
            // This is the only primary entry, so its weight of 1 competes with nothing and
            // Spider's primary table decides the result.
            primary { weighted(Spider.drops.primary, 1f) }

            // The secondary weights sum to 52, so under proportional picking, grimy herbs get
            // 23/52 and the tinderbox gets 3/52.
            secondary {
                weighted(ItemLibrary.Rune.water.rune.drops(8), 5f)
                weighted(ItemLibrary.Rune.nature.rune.drops(1), 5f)
                weighted(ItemLibrary.Rune.earth.rune.drops(6), 2f)
                // This second nature rune entry, with 2 runes at weight 1, is separate from the
                // single-rune entry at weight 5.
                weighted(ItemLibrary.Rune.nature.rune.drops(2), 1f)
                weighted(ItemLibrary.Crop.limpwurt.harvest, 1f)
                weighted(ItemLibrary.Crop.snapegrass.harvest, 1f)
                weighted(ItemLibrary.coin.drops(3), 8f)
                weighted(ItemLibrary.coin.drops(8), 3f)
                weighted(ItemLibrary.tinderbox.get(), 3f)
                weighted("mob.grimyHerbs", 23f)
            }
        }
    }

    companion object {
        /**
         * Shared by the variant block and the drops block.
         */
        val drops = BasicDrops("cave_spider")
    }
}
