/*
 * Data holder for three optional author fields, all defaulting to null.
 */
package com.teltavel.rsmc.discord

data class Author(val name : String? = null, val url : String? = null, val icon_url : String? = null)
