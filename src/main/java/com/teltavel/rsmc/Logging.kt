/*
 * Provides one log4j Logger named rsmc, created when this file's class first loads.
 */
package com.teltavel.rsmc

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOGGER: Logger = LogManager.getLogger("rsmc")
