/*
 * Builds a new Gson JsonObject, runs the block with it as receiver, and returns it.
 */
package com.teltavel.rsmc

import com.google.gson.JsonObject

fun jsonObject(block: JsonObject.() -> Unit): JsonObject = JsonObject().apply(block)
