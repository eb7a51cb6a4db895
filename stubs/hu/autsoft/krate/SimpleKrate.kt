// Stand-in for the Krate library (not served): SharedPreferences-backed property delegates.
package hu.autsoft.krate

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

interface Krate {
    val sharedPreferences: SharedPreferences
}

open class SimpleKrate(context: Context, name: String = context.packageName + "_krate") : Krate {
    override val sharedPreferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(name, Context.MODE_PRIVATE)
}

fun Krate.stringPref(key: String? = null): ReadWriteProperty<Krate, String?> = object : ReadWriteProperty<Krate, String?> {
    override fun getValue(thisRef: Krate, property: KProperty<*>): String? =
        thisRef.sharedPreferences.getString(key ?: property.name, null)

    override fun setValue(thisRef: Krate, property: KProperty<*>, value: String?) {
        thisRef.sharedPreferences.edit().putString(key ?: property.name, value).apply()
    }
}
