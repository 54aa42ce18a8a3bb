/*
 * Turns a target's stored barrows progress into weighted drop entries whose weight and item count
 * grow with its potential. generateDrops reads the "barrows" map from script data, gets the
 * potential from getPotential, and passes it with each configured reward to getDynamicDrop. A
 * reward whose minimum rp is above the potential is left out. The potential cap and per-kill bonus
 * are read from shared properties when the script is built, defaulting to 1000 and 2. Provider
 * builds the script from definitions and drops any whose get returns null.
 */
package com.teltavel.rsmc.plugins.builtin.barrows

import com.teltavel.rsmc.capability.Capabilities
import com.teltavel.rsmc.droptable.Drop
import com.teltavel.rsmc.droptable.DropGeneratorScript
import com.teltavel.rsmc.droptable.DropTableContext
import com.teltavel.rsmc.plugins.RSMCPlugins
import com.teltavel.rsmc.plugins.api.script.BuiltinProvider
import com.teltavel.rsmc.util.WeightedObject
import kotlin.math.min

class BarrowsDynamicDrops(val rewards: List<DynamicBarrowsDrop>) : DropGeneratorScript {

    @Transient
    private val potentialCap: Int =
        (RSMCPlugins.sharedProperties["barrows.potentialCap"] as? Number)?.toInt() ?: 1000
    @Transient
    private val bonusPoints: Int =
        (RSMCPlugins.sharedProperties["barrows.bonusPoints"] as? Number)?.toInt() ?: 2

    override fun generateDrops(context: DropTableContext): List<WeightedObject<Drop>> {
        val barrows =
            Capabilities.scriptData.getFor(context.target)?.readOnly?.get("barrows")
                    // Missing script data, a missing "barrows" key or a value that is not a map
                    // all give no drops.
                    as? Map<String, Any?> ?: return listOf()
        val rp = getPotential(barrows)
        if (rp <= 0) {
            return listOf()
        }
        return rewards.mapNotNull { getDynamicDrop(rp, it) }
    }

    private fun getDynamicDrop(
        rp: Int,
        reward: DynamicBarrowsDrop
    ): WeightedObject<Drop>? {
        // unlock is how far the potential passes the reward's minimum rp.
        val unlock = rp - reward.min.rp
        if (unlock < 0) {
            return null
        }
        // The span counts both ends, so min 100 and max 199 give 100.
        val span = reward.max.rp - reward.min.rp + 1
        // At a potential equal to the minimum rp the entry is still returned, with weight 0.
        val weight = min(unlock, span)
        val minCount = reward.min.count
        val per = (reward.max.count - minCount).toDouble() / span
        // Example: min (100 rp, 1), max (199 rp, 11), rp 150 gives span 100, per 0.1, weight 50 and
        // counts 1 to 6. At rp 500 the weight caps at 100 and the counts are 1 to 11.
        val maxCount = (weight * per).toInt() + minCount
        return WeightedObject(
            reward.getDrop(minCount to maxCount),
            weight.toFloat()
        )
    }

    // Base potential is capped, then every kill adds bonus points on top.
    private fun getPotential(barrows: Map<String, Any?>): Int {
        // A missing or non-numeric basePotential or killCount throws. With the defaults, base 1500
        // and 6 kills give 1000 + 12 = 1012.
        val potentialBase =
            min((barrows["basePotential"] as Number).toInt(), potentialCap)
        return potentialBase + (barrows["killCount"] as Number).toInt() * bonusPoints
    }

    class Provider(val rewards: List<DynamicBarrowsDrop.Def>) :
        BuiltinProvider<BarrowsDynamicDrops> {
        override fun getScript(): BarrowsDynamicDrops {
            return BarrowsDynamicDrops(rewards.mapNotNull { it.get() })
        }
    }
}
