/*
 * Lets a ViewModelProvider build view models from a fixed list of ViewModelInitializers matched by
 * class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.ViewModelProviders

/**
 * [ViewModelProvider.Factory] that creates view models through the given
 * [ViewModelInitializer]s.
 */
class ViewModelFactory(
    vararg val initializers: ViewModelInitializer
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Uses the first initializer whose clazz equals modelClass.kotlin; with none,
        // requireNotNull throws an IllegalArgumentException naming the class.
        return ViewModelProviders.createViewModelFromInitializers(
            modelClass.kotlin, extras, *initializers
        ) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This overload has no extras, so it never reaches the initializers.
        return ViewModelProviders.unsupportedCreateViewModel()
    }
}
