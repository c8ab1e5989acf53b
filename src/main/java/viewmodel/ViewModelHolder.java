package viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

/**
 * A view model whose reply LiveData is created on first use.
 */
public class ViewModelHolder extends ViewModel {
    public Lazy liveData;
}
