package com.zenrovel.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

class HeadlessSmsSendService : Service() {
    /**
     * Binding always yields null, so no client can bind to this service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null // We don't need binding here
    }
}
