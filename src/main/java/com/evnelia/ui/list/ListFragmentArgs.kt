/*
 * Rebuilds the list screen's two string arguments from a navigation Bundle, and fails when either
 * one is absent.
 */
package com.evnelia.ui.list

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required and non-null.
 */
data class ListFragmentArgs(
    val categoryName: String,
    val categoryKey: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListFragmentArgs {
            bundle.classLoader = ListFragmentArgs::class.java.classLoader
            // getString gives null both for a missing key and for a stored null, so either case
            // throws IllegalArgumentException before any object is built; a bundle from
            // HomeFragmentDirections carries both keys as non-null strings.
            val __categoryName = bundle.getString("categoryName")
                ?: throw IllegalArgumentException("Required argument \"categoryName\" is missing or null")
            val __categoryKey = bundle.getString("categoryKey")
                ?: throw IllegalArgumentException("Required argument \"categoryKey\" is missing or null")
            return ListFragmentArgs(__categoryName, __categoryKey)
        }
    }
}
