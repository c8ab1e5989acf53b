package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.h_2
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
    val initializer: (extras: CreationExtras) -> ViewModel = h_2.n

}
