/*
 * Wraps the single remote-config key AdModule checks before loading native ads.
 */
package com.github.lanvotor.module

import java.io.Serializable

class NativeEnableKey(
    val nativeEnableKey: String
) : Serializable
