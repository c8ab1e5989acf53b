package app.documents;

import androidx.lifecycle.I_2;
import androidx.lifecycle.a0_2;

/**
 * Holds no state of its own.
 */
public final class StateViewModel extends a0_2 {

    public StateViewModel() {
        // The instance is not stored.
        new I_2();
    }

}
