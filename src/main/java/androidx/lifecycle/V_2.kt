/*
 * Builds a SavedStateHandle from a restored Bundle when there is one. Otherwise it copies every
 * entry of the default Bundle into a new handle, or returns an empty handle when both bundles are
 * null.
 */
package androidx.lifecycle

import android.os.Bundle
import android.os.Parcelable

object V_2 {

    @JvmStatic
    fun a(
        restoredState: Bundle?,
        defaultState: Bundle?
    ): SavedStateHandle {
        if (restoredState == null) {
            return if (defaultState == null) {
                SavedStateHandle()
            } else {
                val state: MutableMap<String, Any?> = HashMap()
                for (key in defaultState.keySet()) {
                    state[key] = defaultState[key]
                }
                SavedStateHandle(state)
            }
        }
        val classLoader = SavedStateHandle::class.java.classLoader!!
        // The class loader must be set before the lists are read so their Parcelables can be
        // unmarshalled. The check throws IllegalStateException when either list is missing or
        // their sizes differ.
        restoredState.classLoader = classLoader
        val keys: ArrayList<*>? = restoredState.getParcelableArrayList<Parcelable>("keys")
        val values: ArrayList<Parcelable>? =
            restoredState.getParcelableArrayList("values")
        check(
            keys != null && values != null &&
                    keys.size == values.size
        )
        { "Invalid bundle passed as restored state" }
        // A LinkedHashMap keeps the entries in the order of the keys list, pairing index i of keys
        // with index i of values.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        for (i in keys!!.indices) {
            map[keys[i] as String] = values!![i]
        }


        return SavedStateHandle(map)

    }
}
