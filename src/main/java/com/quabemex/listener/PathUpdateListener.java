/*
 * Declares a single no-argument callback, onChanged, carrying no data.
 */
package com.quabemex.listener;

public interface PathUpdateListener {
    void onChanged();
}
