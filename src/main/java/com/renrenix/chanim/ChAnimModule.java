/*
 * An AdModule built under the name "chanim", passing the listener and enable key straight to its
 * superclass.
 */
package com.renrenix.chanim;

import com.github.lanvotor.module.AdEnableKeys;
import com.github.lanvotor.module.AdModule;

public class ChAnimModule extends AdModule {
    public ChAnimModule(ModuleListener listener, AdEnableKeys enableKey) {
        super("chanim", listener, enableKey);
    }
}
