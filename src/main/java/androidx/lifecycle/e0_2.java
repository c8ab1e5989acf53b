package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/**
 * A ViewModelProvider.Factory whose creating methods go by short names: a with creation extras,
 * b without, c from a Kotlin class. ViewModelProvider calls create, which hands on to them.
 */
public interface e0_2 extends ViewModelProvider.Factory {
    ViewModel a(Class modelClass, CreationExtras extras);

    ViewModel b(Class modelClass);

    ViewModel c(KClass modelClass, CreationExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) b(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) a(modelClass, extras);
    }
}
