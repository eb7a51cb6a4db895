/*
 * Builds the navigation actions that lead from the fake main screen to the video-call and
 * voice-call screens. The companion's two factory functions wrap the caller model, plus a
 * shortVideo flag for video, in private NavDirections objects, and a NavController reads actionId
 * and arguments from them. The arguments bundle stores the model under the key "model", which is
 * the key VoiceCallScreenFragmentArgs reads back.
 */
package com.calmezo.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calmezo.R
import com.calmezo.model.FakeCallerModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only way to get these actions.
 */
class FakeMainFragmentDirections private constructor() {
  private data class ActionFakeMainFragmentToVideoCallScreenFragment(
    val model: FakeCallerModel,
    val shortVideo: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_fakeMainFragment_to_videoCallScreenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the model's class, not on the instance. Parcelable wins when
        // FakeCallerModel implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
          result.putParcelable("model", this.model as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FakeCallerModel::class.java)) {
          result.putSerializable("model", this.model as Serializable)
        } else {
          // This is thrown each time arguments is read, not when the action is built, so a model
          // with neither interface fails only when navigation happens.
          throw UnsupportedOperationException(FakeCallerModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag goes under its own key next to "model".
        result.putBoolean("shortVideo", this.shortVideo)
        return result
      }
  }

  private data class ActionFakeMainFragmentToVoiceCallScreenFragment(
    val model: FakeCallerModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_fakeMainFragment_to_voiceCallScreenFragment

    override val arguments: Bundle
      get() {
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
  }

  companion object {
    fun toVideoCallScreenFragment(model: FakeCallerModel, shortVideo: Boolean): NavDirections =
        ActionFakeMainFragmentToVideoCallScreenFragment(model, shortVideo)

    fun toVoiceCallScreenFragment(model: FakeCallerModel): NavDirections =
        ActionFakeMainFragmentToVoiceCallScreenFragment(model)
  }
}
