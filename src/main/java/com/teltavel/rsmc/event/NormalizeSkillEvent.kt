/*
 * Carries an entity, a skill and a Memo-wrapped integer amount, and is built on Forge's
 * LivingEvent instead of RSMCEntityEvent.
 */
package com.teltavel.rsmc.event

import com.teltavel.rsmc.skill.SkillBase
import com.teltavel.rsmc.util.Memo
import net.minecraft.world.entity.LivingEntity
import net.minecraftforge.event.entity.living.LivingEvent

class NormalizeSkillEvent(entity: LivingEntity, val skill: SkillBase, val amount: Memo<Int>) : LivingEvent(entity)
