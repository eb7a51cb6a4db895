package com.quasavel

import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule

/**
 * Registers under the fixed key "quasavel" with the given listener and keys.
 */
class QuasaVelModule(
    listener: AdModule.ModuleListener,
    enableKeys: AdEnableKeys
) : AdModule("quasavel", listener, enableKeys)
