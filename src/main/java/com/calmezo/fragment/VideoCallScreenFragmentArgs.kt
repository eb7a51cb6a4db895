/*
 * Holds the two navigation arguments of the video call screen, a FakeCallerModel and a shortVideo
 * flag, and converts them to and from a Bundle and a SavedStateHandle. The model is stored under
 * "model" as Parcelable if its class implements Parcelable, otherwise as Serializable. If it
 * implements neither, UnsupportedOperationException is thrown. The two factory methods require
 * both keys and a non-null model, throwing IllegalArgumentException otherwise, so toBundle
 * followed by fromBundle gives back equal data. The fragment obtains it through navArgs.
 */
package com.calmezo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.calmezo.model.FakeCallerModel
import java.io.Serializable

/**
 * As a data class, two instances are equal when both model and shortVideo are equal.
 */
data class VideoCallScreenFragmentArgs(
    val model: FakeCallerModel,
    val shortVideo: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a model class implementing both interfaces is always
        // written as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
            result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
            result.putSerializable("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(FakeCallerModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written unconditionally, since a primitive boolean cannot be null.
        result.putBoolean("shortVideo", this.shortVideo)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same Parcelable-then-Serializable order as toBundle, so both forms hold the
        // model the same way.
        if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
            result.set("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
            result.set("model", this.model as Serializable)
        } else {
            throw UnsupportedOperationException(FakeCallerModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("shortVideo", this.shortVideo)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoCallScreenFragmentArgs {
            // Setting the class loader lets the Bundle unparcel the app's FakeCallerModel class
            // when it reads "model".
            bundle.classLoader = VideoCallScreenFragmentArgs::class.java.classLoader
            val model: FakeCallerModel?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)
                ) {
                    // get returns whichever form toBundle stored, and the cast to FakeCallerModel
                    // works for either.
                    model = bundle.get("model") as FakeCallerModel?
                } else {
                    throw UnsupportedOperationException(FakeCallerModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            val shortVideo: Boolean
            if (bundle.containsKey("shortVideo")) {
                // Read only after containsKey, because getBoolean would silently return false for
                // a missing key.
                shortVideo = bundle.getBoolean("shortVideo")
            } else {
                throw IllegalArgumentException("Required argument \"shortVideo\" is missing and does not have an android:defaultValue")
            }
            return VideoCallScreenFragmentArgs(model, shortVideo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoCallScreenFragmentArgs {
            val model: FakeCallerModel?
            if (savedStateHandle.contains("model")) {
                if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)
                ) {
                    // The value type is inferred from the declared FakeCallerModel? variable.
                    model = savedStateHandle["model"]
                } else {
                    throw UnsupportedOperationException(FakeCallerModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            // Nullable because a SavedStateHandle can hold null, unlike the primitive read from a
            // Bundle, so null must be rejected explicitly.
            val shortVideo: Boolean?
            if (savedStateHandle.contains("shortVideo")) {
                shortVideo = savedStateHandle["shortVideo"]
                if (shortVideo == null) {
                    throw IllegalArgumentException("Argument \"shortVideo\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shortVideo\" is missing and does not have an android:defaultValue")
            }
            // Both values are smart-cast to non-null here, since every null or missing path above
            // throws.
            return VideoCallScreenFragmentArgs(model, shortVideo)
        }
    }
}
