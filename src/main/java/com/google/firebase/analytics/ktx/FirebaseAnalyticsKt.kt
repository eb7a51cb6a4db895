/*
 * Lazily creates a single FirebaseAnalytics for the default Firebase app behind the
 * Firebase.analytics extension. A volatile field plus a lock makes concurrent first reads build
 * one instance, and setInstance can replace or clear it.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
  get() {
    if (instance == null) {
      synchronized(instanceLock) {
        // Re-checked inside the lock so a thread that waited here does not create a second
        // instance.
        if (instanceOrNull == null) {
          setInstance(FirebaseAnalytics.getInstance(Firebase.app.applicationContext))
        }
      }
    }
    return instance!!
  }

@Volatile
private var instance: FirebaseAnalytics? = null

val instanceOrNull: FirebaseAnalytics?
  get() = instance

private val instanceLock = Object()

fun setInstance(tracker: FirebaseAnalytics?) {
  instance = tracker
}
