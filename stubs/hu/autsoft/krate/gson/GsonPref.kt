// Stand-in for the Krate library (not served): a preference stored as Gson JSON.
package hu.autsoft.krate.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import hu.autsoft.krate.Krate
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T : Any> Krate.gsonPref(key: String? = null): ReadWriteProperty<Krate, T?> =
    gsonPref(object : TypeToken<T>() {}.type, key)

fun <T : Any> gsonPref(type: Type, key: String?): ReadWriteProperty<Krate, T?> = object : ReadWriteProperty<Krate, T?> {
    override fun getValue(thisRef: Krate, property: KProperty<*>): T? =
        thisRef.sharedPreferences.getString(key ?: property.name, null)?.let { Gson().fromJson<T>(it, type) }

    override fun setValue(thisRef: Krate, property: KProperty<*>, value: T?) {
        thisRef.sharedPreferences.edit().putString(key ?: property.name, value?.let { Gson().toJson(it, type) }).apply()
    }
}
