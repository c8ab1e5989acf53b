package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import androidx.navigation.fragment.ClearEntryStateInitializer
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass

/**
 * Pairs a [ViewModel] class with the initializer that creates it from [CreationExtras].
 */
class ViewModelInitializer(
    clazz: ClassReference
) {
    /**
     * The ClassReference is kept through its KClass view.
     */
    private val _clazz: KClass<*> = clazz

    /**
     * Class of the [ViewModel] that is being handled by [initializer].
     */
    val clazz: KClass<*>
        get() = _clazz

    /**
     * Every instance gets the same initializer function, whatever clazz is.
     */
    val initializer: (extras: CreationExtras) -> ViewModel = ClearEntryStateInitializer.initializer

}

/**
 * The view model of the first initializer for [modelClass]; throws when none is for it.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : ViewModel> ViewModelProviders.createViewModelFromInitializers(
    modelClass: KClass<VM>,
    extras: CreationExtras,
    vararg initializers: ViewModelInitializer
): VM {
    val viewModel = initializers.firstOrNull { it.clazz == modelClass }?.initializer?.invoke(extras) as VM?
    return requireNotNull(viewModel) { "No initializer set for given class ${modelClass.qualifiedName}" }
}
