// Stand-in for the Krate library (not served): a nullable preference read with a default.
package hu.autsoft.krate.default

import hu.autsoft.krate.Krate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T : Any> ReadWriteProperty<Krate, T?>.withDefault(default: T): ReadWriteProperty<Krate, T> {
    val inner = this
    return object : ReadWriteProperty<Krate, T> {
        override fun getValue(thisRef: Krate, property: KProperty<*>): T = inner.getValue(thisRef, property) ?: default
        override fun setValue(thisRef: Krate, property: KProperty<*>, value: T) = inner.setValue(thisRef, property, value)
    }
}
