package app.loader;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import androidx.collection.m_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

public final class KeyedObjectStore extends ViewModel {
    public static final ViewModelProvider.NewInstanceFactory FACTORY = new ViewModelProvider.NewInstanceFactory();
    public final m_2 entries = new m_2();

    @Override
    public final void onCleared() {
        super.onCleared();
        m_2 map = entries;
        // A remaining entry is handed over and clearing aborts
        if (map.h() > 0) {
            ExtendedHoursUtils.requireNull(map.i(0));
            // throw null raises NullPointerException, so the clearing below runs only when h()
            // returned zero or less.
            throw null;
        }

        int n = map.p;
        Object[] values = map.o;

        for(int i = 0; i < n; ++i) {
            values[i] = null;
        }

        map.p = 0;
        map.m = false;
    }
}
