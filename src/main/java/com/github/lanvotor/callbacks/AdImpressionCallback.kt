package com.github.lanvotor.callbacks

/**
 * Told of each paid impression: its time and its revenue.
 */
abstract class AdImpressionCallback {
    abstract fun onImpression(timestamp: Double, revenue: Double)
}
