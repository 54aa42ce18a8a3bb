package com.teltavel.rsmc.trading.exchange

import net.minecraft.client.gui.Font
import net.minecraft.client.gui.components.AbstractWidget
import net.minecraft.client.gui.components.Button
import net.minecraft.client.gui.components.EditBox
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.TextComponent
import net.minecraft.network.chat.TranslatableComponent
import kotlin.reflect.KMutableProperty0

/** A widget with its position inside the screen's background (placed by updatePos). */
typealias Placed<T> = Pair<T, Pair<Int, Int>>

/** A text field at (x, y) in the background; [listener] hears every change. */
fun Font.textField(x: Int, y: Int, width: Int, height: Int, text: String, listener: (String) -> Unit): Placed<EditBox> =
    EditBox(this, x, y, width, height, TextComponent(text)).also {
        // Set before the responder, so the starting text does not reach listener.
        it.value = text
        it.setResponder(listener)
    } to (x to y)

/** A text field for a number that writes each valid value into [setter]. */
fun Font.intTextField(x: Int, y: Int, width: Int, height: Int, text: String, setter: KMutableProperty0<Int>): Placed<EditBox> =
    textField(x, y, width, height, text) { value -> value.toIntOrNull()?.let { setter.set(it) } }.also {
        // An empty field is allowed but not written to setter, which keeps its last number. A lone
        // "-" is refused.
        it.first.setFilter { value -> value.isEmpty() || value.toIntOrNull() != null }
    }

/** A button at (x, y) in the background, labelled by the translation key [text]. */
fun button(x: Int, y: Int, width: Int, height: Int, text: String, onPress: (Button) -> Unit): Placed<Button> =
    Button(x, y, width, height, TranslatableComponent(text)) { onPress(it) } to (x to y)

/** Moves the widget to its place inside a background whose corner is at (xEdge, yEdge). */
fun <T : AbstractWidget> Placed<T>.updatePos(xEdge: Int, yEdge: Int) {
    // Corner plus offset: corner (100, 40) and offset (8, 24) give (108, 64).
    first.x = xEdge + second.first
    first.y = yEdge + second.second
}

/** The corner of a background of [xSize] by [ySize] centred on the screen. */
fun Screen.getEdges(xSize: Int, ySize: Int): Pair<Int, Int> = (f_96543_ - xSize) / 2 to (f_96544_ - ySize) / 2

/** Places the buttons inside the centred background and adds them to the screen with [add]. */
fun Screen.updateButtons(xSize: Int, ySize: Int, add: (Button) -> Any?, vararg buttons: Placed<Button>) {
    // Integer division rounds down: a width of 427 with xSize 176 puts the corner at 125.
    val (xEdge, yEdge) = getEdges(xSize, ySize)
    buttons.forEach {
        it.updatePos(xEdge, yEdge)
        add(it.first)
    }
}
