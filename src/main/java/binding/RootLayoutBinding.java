/*
 * Wraps the ConstraintLayout root of root_layout in a binding that has no child views; inflate
 * creates it and getRoot returns it.
 */
package binding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RootLayoutBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    public RootLayoutBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * The empty screen of layout root_layout.
     */
    @NonNull
    public static RootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, then casts the root. A layout whose root
        // is not a ConstraintLayout throws ClassCastException here.
        return new RootLayoutBinding((ConstraintLayout) inflater.inflate(R.layout.root_layout, null, false));
    }
}
