/*
 * Holds the caller model given to the voice-call screen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "model". The writers pick Parcelable or Serializable storage by
 * which interface FakeCallerModel implements, checking Parcelable first. The readers accept either
 * form and reject a missing key or a null value with IllegalArgumentException.
 */
package com.calmezo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.calmezo.model.FakeCallerModel
import java.io.Serializable

data class VoiceCallScreenFragmentArgs(
  val model: FakeCallerModel
) : NavArgs {
  /**
   * Produces the same "model" entry that FakeMainFragmentDirections puts in the voice-call
   * action's arguments.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
      result.putParcelable("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
      result.putSerializable("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(FakeCallerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Builds a fresh handle holding only the model, typed as Parcelable or Serializable.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
      result.set("model", this.model as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
      result.set("model", this.model as Serializable)
    } else {
      throw UnsupportedOperationException(FakeCallerModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoiceCallScreenFragmentArgs {
      // The bundle needs the app's class loader before unparceling, or FakeCallerModel may not be
      // found when it is read.
      bundle.setClassLoader(VoiceCallScreenFragmentArgs::class.java.classLoader)
      val __model : FakeCallerModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
          // The cast is to a nullable type so a stored null reaches the explicit check below. A
          // value of another type throws ClassCastException.
          __model = bundle.get("model") as FakeCallerModel?
        } else {
          throw UnsupportedOperationException(FakeCallerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but holds null, which the non-null model property cannot accept.
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a bundle without "model" can never build the arguments.
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return VoiceCallScreenFragmentArgs(__model)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VoiceCallScreenFragmentArgs {
      val __model : FakeCallerModel?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java) ||
            Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
          // The generic get is unchecked, so a wrong stored type surfaces only when the value is
          // used.
          __model = savedStateHandle.get<FakeCallerModel>("model")
        } else {
          throw UnsupportedOperationException(FakeCallerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return VoiceCallScreenFragmentArgs(__model)
    }
  }
}
