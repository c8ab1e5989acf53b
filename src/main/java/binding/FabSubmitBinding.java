/*
 * Binds the include_fab_submit layout, a FrameLayout root with floating buttons under R.id.fab and
 * R.id.submit. The three-argument inflate inflates the root detached, adds it to parent if asked,
 * and calls bind; the one-argument form passes a null parent and false. bind looks up the two
 * buttons in order and returns only when both are found.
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
 * Binding of the included pair of floating buttons on the request lists: new request (fab) and multiple submit.
 */
public final class FabSubmitBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButton submit;

    public FabSubmitBinding(@NonNull FrameLayout root, @NonNull FloatingActionButton fab, @NonNull FloatingActionButton submit) {
        this.root = root;
        this.fab = fab;
        this.submit = submit;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FabSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FabSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView below. With attachToParent true, a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.include_fab_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FabSubmitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewFinder.findChild(id, rootView);
            if (fab != null) {
                // id is overwritten before the second lookup. The exception names R.id.submit when
                // only that button is missing and R.id.fab when the first one is missing. submit
                // is never searched if fab is absent.
                id = R.id.submit;
                FloatingActionButton submit = ViewFinder.findChild(id, rootView);
                if (submit != null) {
                    return new FabSubmitBinding((FrameLayout) rootView, fab, submit);
                }
            }
            // Any failed lookup falls through to this break, with id still set to the ID that
            // failed.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
