/*
 * Carries the remote-config key names AdModule checks before loading each ad slot.
 */
package com.github.lanvotor.module

import java.io.Serializable

class AdEnableKeys(
    val intersEnableKey: String,
    val topEnableKey: String,
    val bottomEnableKey: String,
    val listEnableKey: String?
) : Serializable
