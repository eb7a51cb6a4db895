package com.zalvitra

import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule

/**
 * The call-screen module's ads: banners and interstitials through the module listener, locked
 * themes unlocked through the popup listener.
 */
class ZalviTraConfig(
    listener: AdModule.ModuleListener?,
    enableKeys: AdEnableKeys?,
    popupListener: AdModule.PopupListener?
) : AdModule("color_call", listener, enableKeys, popupListener = popupListener)
