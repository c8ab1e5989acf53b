/*
 * Binds the include_fab_help layout, a FrameLayout root holding one FloatingActionButton under
 * R.id.fab. inflate inflates without attaching, adds the root to the parent when asked, then calls
 * bind, which either returns the binding or throws.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the included single floating button of a request form.
 */
public final class FabHelpBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FloatingActionButton fab;

    public FabHelpBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton fab) {
        this.root = root;
        this.fab = fab;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FabHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; the root is added below instead, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_fab_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FabHelpBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID last looked up, so the code after the block can name it in the message;
        // the only way to reach that code is the break.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewFinder.findChild(id, rootView);
            if (fab != null) {
                // The root is cast without a check, so a rootView that is not a FrameLayout throws
                // ClassCastException here.
                return new FabHelpBinding((FrameLayout) rootView, fab);
            }
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
