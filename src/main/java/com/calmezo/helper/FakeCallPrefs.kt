/*
 * Wraps a private SharedPreferences file that holds the fake-call popup flag and Gson-encoded
 * objects. loadPrefs or setPrefs must run before any getter or setter, because reading the
 * lateinit prefs earlier throws.
 */
package com.calmezo.helper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.GsonBuilder

object FakeCallPrefs{

    private lateinit var prefs: SharedPreferences

    fun getPrefs(): SharedPreferences {
        return prefs
    }

    fun getShowPopup(): Boolean {
        // Returns true when the flag has never been saved.
        return getPrefs().getBoolean("fake_call_show_popup",true)
    }

    fun <T>saveObject(value:T,key:String){
        val json = GsonBuilder().create().toJson(value)
        getPrefs().edit().putString(key,json).apply()
    }

    fun setShowPopup(showPopup: Boolean) {
        getPrefs().edit().putBoolean("fake_call_show_popup",showPopup).apply()
    }

    fun setPrefs(prefs: SharedPreferences) {
        this.prefs = prefs
    }

    fun loadPrefs(activity: Activity){
        val pref : SharedPreferences = activity.getSharedPreferences(
            "fake_call_shared_pref",
            Context.MODE_PRIVATE
        )

        this.setPrefs(pref)
    }

}
