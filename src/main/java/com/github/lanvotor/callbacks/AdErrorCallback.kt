/*
 * Receives the reason an ad failed to load, or "no ad" when no reason was given.
 */
package com.github.lanvotor.callbacks

interface AdErrorCallback {
    fun onError(message: String)
}
