/*
 * Wraps a ViewModelStore for a lifecycle owner and keeps its entries in a KeyedObjectStore view
 * model, so instances built on the same store see the same entries. dump writes a header and the
 * first key, and toString gives an identity tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loader

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils as ActivityHelper
import androidx.core.util.DebugUtils
import androidx.lifecycle.LifecycleOwner as A_2
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.ViewModelProviderImpl
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.PrintWriter

class LoaderManagerImpl(
    val owner : A_2,
    store: ViewModelStore
) : ViewModelProviders2() {

    /**
     * Fetched once at construction through KeyedObjectStore.FACTORY with empty creation extras.
     */
    val viewModel : KeyedObjectStore = ViewModelProviderImpl(
        store,
        KeyedObjectStore.FACTORY,
        CreationExtras.Empty
    ).getViewModel(KeyedObjectStore::class)

    fun dump(prefix : String, writer : PrintWriter){
        val loaders = viewModel.entries
        if (loaders.size() > 0) {
            writer.print(prefix)
            writer.println("Loaders:")
            if (loaders.size() > 0) {
                ActivityHelper.requireNull(loaders.valueAt(0))
                writer.print(prefix)
                writer.print("  #")
                writer.print(loaders.keyAt(0))
                writer.print(": ")
                // Dumping a loader entry is not supported.
                throw NullPointerException()
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(128)
        sb.append("LoaderManager{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append(" in ")
        DebugUtils.buildShortClassTag(owner, sb)
        // buildShortClassTag leaves its own brace open, so two closing braces end the text, e.g.
        // LoaderManager{1b2c3d in MainActivity{4e5f60}}.
        sb.append("}}")
        return sb.toString()
    }
}
