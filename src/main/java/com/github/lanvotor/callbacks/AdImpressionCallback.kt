package com.github.lanvotor.callbacks

/**
 * Told of each paid impression: its CPM and its revenue.
 */
abstract class AdImpressionCallback {
    abstract fun onImpression(cpm: Double, revenue: Double)
}
