package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

/**
 * A ViewModelProvider.Factory whose creating methods go by their own names: createViewModel with
 * creation extras, without, or from a Kotlin class. ViewModelProvider calls create, which hands on
 * to them.
 */
public interface e0_2 extends ViewModelProvider.Factory {
    ViewModel createViewModel(Class modelClass, CreationExtras extras);

    ViewModel createViewModel(Class modelClass);

    ViewModel createViewModel(KClass modelClass, CreationExtras extras);

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) createViewModel(modelClass);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        return (T) createViewModel(modelClass, extras);
    }
}
