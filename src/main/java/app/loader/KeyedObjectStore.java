package app.loader;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import androidx.collection.IntSparseArray;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class KeyedObjectStore extends ViewModel {
    public static final ViewModelProvider.NewInstanceFactory FACTORY = new ViewModelProvider.NewInstanceFactory();
    public final IntSparseArray entries = new IntSparseArray();

    @Override
    public final void onCleared() {
        super.onCleared();
        IntSparseArray map = entries;
        // A remaining entry is handed over and clearing aborts
        if (map.size() > 0) {
            ExtendedHoursUtils.requireNull(map.valueAt(0));
            // throw null raises NullPointerException, so the clearing below runs only when size()
            // returned zero or less.
            throw null;
        }

        int n = map.size;
        Object[] values = map.values;

        for(int i = 0; i < n; ++i) {
            values[i] = null;
        }

        map.size = 0;
        map.garbage = false;
    }
}
