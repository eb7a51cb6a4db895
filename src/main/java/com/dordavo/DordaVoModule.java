/*
 * Registers an AdModule under the key "edge", passing the caller's listeners and enable keys
 * through, with null for the other two arguments.
 */
package com.dordavo;

import com.github.lanvotor.module.AdEnableKeys;
import com.github.lanvotor.module.AdModule;

public class DordaVoModule extends AdModule {

    public DordaVoModule(ModuleListener listener, AdEnableKeys enableKeys, PopupListener popupListener) {
        super("edge", listener, enableKeys, null, null, popupListener);
    }
}
