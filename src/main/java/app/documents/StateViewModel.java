/*
 * ViewModel whose constructor creates a MutableLiveData it never stores.
 */
package app.documents;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StateViewModel extends ViewModel {

    public StateViewModel() {
        new MutableLiveData();
    }

}
