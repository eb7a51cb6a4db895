package com.quasavel.ui.quasavel.service

import android.annotation.TargetApi
import android.os.Build
import android.telecom.InCallService

/**
 * Used from Android M on, where CallReceiver ignores the phone state broadcast.
 */
@TargetApi(Build.VERSION_CODES.M)
class CallService : InCallService()
