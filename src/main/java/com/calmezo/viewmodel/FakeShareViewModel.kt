package com.calmezo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carries the caller sheet's choice to the caller lists: a delay in seconds (-1 once a call
 * screen is left, which the lists ignore) and, for video, its length and whether a rewarded ad
 * comes first.
 */
class FakeShareViewModel : ViewModel() {
    private val voiceCallClicked = MutableLiveData<Int>()
    private val videoCallClicked = MutableLiveData<VideoCallEvent>()

    fun startVoiceCall(seconds: Int) {
        voiceCallClicked.value = seconds
    }

    fun getVoiceCallClicked(): LiveData<Int> = voiceCallClicked

    /**
     * isLongVideo: the long video was picked; needsRewardedAd: a rewarded ad comes first.
     */
    fun startVideoCall(seconds: Int, isLongVideo: Boolean, needsRewardedAd: Boolean) {
        videoCallClicked.value = VideoCallEvent(seconds, !isLongVideo, needsRewardedAd)
    }

    fun getVideoCallClicked(): LiveData<VideoCallEvent> = videoCallClicked

    data class VideoCallEvent(val seconds: Int, val isShortVideo: Boolean, val needsRewardedAd: Boolean)
}
