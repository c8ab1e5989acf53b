package androidx.lifecycle.viewmodel.internal

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.e0_2
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * The owner's default factory and creation extras for a view model provider.
 */
object ViewModelProviders {
    /** The owner's own default factory when it has one, else one that calls the no-argument constructor. */
    @JvmStatic
    fun getDefaultFactory(owner: ViewModelStoreOwner): e0_2 {
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            ViewModelProvider.NewInstanceFactory()
        }
        return object : e0_2 {
            @Suppress("UNCHECKED_CAST")
            override fun createViewModel(modelClass: Class<*>, extras: CreationExtras): ViewModel =
                factory.create(modelClass as Class<ViewModel>, extras)

            @Suppress("UNCHECKED_CAST")
            override fun createViewModel(modelClass: Class<*>): ViewModel = factory.create(modelClass as Class<ViewModel>)

            override fun createViewModel(modelClass: KClass<*>, extras: CreationExtras): ViewModel = createViewModel(modelClass.java, extras)
        }
    }

    @JvmStatic
    fun getDefaultCreationExtras(owner: ViewModelStoreOwner): CreationExtras =
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }

    /** Creating a view model without creation extras is not supported: it throws. */
    @JvmName("unsupportedCreateViewModel\$lifecycle_viewmodel_release")
    fun <VM : ViewModel> unsupportedCreateViewModel(): VM =
        throw UnsupportedOperationException(
            "`Factory.create(String, CreationExtras)` is not implemented. Note that using " +
                "`Factory.create(String)` is not supported and considered an error."
        )
}
