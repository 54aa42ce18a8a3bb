/*
 * Holds a grid's width and height and their product.
 */
package com.teltavel.rsmc.container

data class Grid(val width: Int, val height: Int) {

    val size = width * height
}
