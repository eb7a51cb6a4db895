/*
 * Ad module named "ringtone", built from a listener and enable keys, with a private keywords set
 * exposed read-only.
 */
package com.evnelia

import com.github.lanvotor.module.AdEnableKeys
import com.github.lanvotor.module.AdModule

class RingtoneConfiguration(listener: AdModule.ModuleListener, enableKeys: AdEnableKeys) :
    AdModule("ringtone", listener, enableKeys) {

    private var keywords: HashSet<String>? = null

    fun getKeywords(): HashSet<String>? = keywords
}
