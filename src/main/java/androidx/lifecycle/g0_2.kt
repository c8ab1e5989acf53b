/*
 * Wraps ViewModelProviderImpl so a ViewModel can be fetched by its Java class from a store, an
 * e0_2 factory and default creation extras. The owner constructor takes all three from a
 * ViewModelStoreOwner.
 */
package androidx.lifecycle

import androidx.lifecycle.viewmodel.ViewModelProviderImpl
import androidx.lifecycle.viewmodel.internal.ViewModelProviders

class g0_2 {
    @JvmField
    val a: ViewModelProviderImpl

    constructor(
        store: ViewModelStore,
        factory: e0_2,
        defaultCreationExtras: androidx.lifecycle.viewmodel.CreationExtras
    ) {
        a = ViewModelProviderImpl(store, factory, defaultCreationExtras)
    }

    fun <T : ViewModel> a(modelClass: Class<T>): T = a.getViewModel(modelClass.kotlin)

    constructor(owner: ViewModelStoreOwner) : this(
        owner.viewModelStore,
        ViewModelProviders.getDefaultFactory(owner),
        ViewModelProviders.getDefaultCreationExtras(owner)
    )
}
