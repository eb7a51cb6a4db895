// Stand-in for Firebase's Kotlin entry point (not served here): the app it hands out is the one
// FirebaseInitProvider set up at start, as the real SDK does.
package com.google.firebase.ktx

import android.content.Context

object Firebase

class FirebaseApp internal constructor(val applicationContext: Context) {
    companion object {
        internal var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            FirebaseApp(context.applicationContext).also { instance = it }
    }
}

val Firebase.app: FirebaseApp
    get() = FirebaseApp.instance ?: error("FirebaseApp is not initialized")
