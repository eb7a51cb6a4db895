/*
 * Ties the ad module to the "fakecall" identifier, passing every listener, enable key and native
 * loader to AdModule unchanged, so the fake call screens load and show their ads through it.
 */
package com.calmezo

import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule
import com.github.lanvotor.module.AdModule.ModuleListener
import com.github.lanvotor.module.AdModule.NativeLoader
import com.github.lanvotor.module.AdModule.PopupListener
import com.github.lanvotor.module.NativeEnableKey

class FakeCallConfigure(
    listener: ModuleListener,
    enableKeys: AdEnableKeys,
    nativeLoader: NativeLoader,
    nativeEnableKey: NativeEnableKey,
    popupListener: PopupListener,
) : AdModule(
    "fakecall",
    listener,
    enableKeys,
    nativeLoader,
    nativeEnableKey,
    popupListener
)
