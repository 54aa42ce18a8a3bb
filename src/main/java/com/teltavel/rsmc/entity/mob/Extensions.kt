/*
 * 90f gives about 1.5708f; getRad(x) is the same conversion called with an argument.
 */
package com.teltavel.rsmc.entity.mob

/** Degrees to radians. */
fun Float.getRad(): Float = this * (Math.PI.toFloat() / 180f)

@JvmName("getRadOf")
fun getRad(degrees: Float) = degrees.getRad()
