/*
 * Declares an empty internal singleton object with no members.
 */
package com.teltavel.rsmc.client

internal object TopLevel
