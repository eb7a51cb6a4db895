/*
 * Carries the two required navigation arguments, contact name and address, into the detail screen.
 * toBundle and toSavedStateHandle write them under the keys "contactName" and "address", and
 * fromBundle and fromSavedStateHandle read those same keys back, so the keys must match on both
 * sides. Reading throws IllegalArgumentException when a key is absent or maps to null, so every
 * DetailFragmentArgs holds two non-null strings.
 */
package com.zenrovel.ui.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DetailFragmentArgs(
    val contactName: String,
    val address: String,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Empty strings pass through unchanged; only null is rejected on reading.
        val result = Bundle()
        result.putString("contactName", this.contactName)
        result.putString("address", this.address)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("contactName", this.contactName)
        result.set("address", this.address)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DetailFragmentArgs::class.java.classLoader
            val __contactName : String?
            if (bundle.containsKey("contactName")) {
                __contactName = bundle.getString("contactName")
                if (__contactName == null) {
                    throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue")
            }
            val __address : String?
            if (bundle.containsKey("address")) {
                __address = bundle.getString("address")
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return DetailFragmentArgs(__contactName, __address)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailFragmentArgs {
            // Same checks as fromBundle but without a class loader step, reading values through
            // the handle's get operator.
            val __contactName : String?
            if (savedStateHandle.contains("contactName")) {
                __contactName = savedStateHandle["contactName"]
                if (__contactName == null) {
                    throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue")
            }
            val __address : String?
            if (savedStateHandle.contains("address")) {
                __address = savedStateHandle["address"]
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return DetailFragmentArgs(__contactName, __address)
        }
    }
}
