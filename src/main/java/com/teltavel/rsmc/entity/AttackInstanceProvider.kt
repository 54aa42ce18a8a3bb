/*
 * Exposes an AttackInstance for whatever type implements this.
 */
package com.teltavel.rsmc.entity

import com.teltavel.rsmc.skill.combat.AttackInstance

interface AttackInstanceProvider {
    val attackInstance: AttackInstance
}
