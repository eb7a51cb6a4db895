package com.calmezo.helper

/**
 * Holds a value that can be taken only once; later calls return null.
 */
class OneShot<T>(private val value: T) {
    private var taken = false

    /**
     * Only the first call returns the value; every later call returns null.
     */
    fun take(): T? = if (taken) null else {
        taken = true
        value
    }
}
