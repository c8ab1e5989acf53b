package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

/**
 * Looks view models up in [store], creating a missing one with [factory]; the work is done by
 * [ViewModelProvider].
 */
class ViewModelProviderImpl(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras
) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>): T =
        ViewModelProvider(store, factory, extras).get(modelClass.java)
}
