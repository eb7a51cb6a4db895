/*
 * Told when an ad load ends; the flag is true when the ad loaded.
 */
package com.github.lanvotor.callbacks

interface AdCallbacks {
    fun finished(ad: Boolean)
}
