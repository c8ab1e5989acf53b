/*
 * Binds the floating-button include that dashboard bindings pass in as fab_layout. bind looks up
 * fab and then search, casts the include's root to FrameLayout, and builds the binding. If either
 * button is missing, it throws a NullPointerException naming that ID.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the included floating buttons of a dashboard: new request (fab) and search.
 */
public final class DateRequestCallback {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FloatingActionButton search;

    public DateRequestCallback(@NonNull FrameLayout root, @NonNull FloatingActionButton fab,
            @NonNull FloatingActionButton search) {
        this.root = root;
        this.fab = fab;
        this.search = search;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static DateRequestCallback bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a break leaves it on the missing button.
        int id;
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewFinder.findChild(id, rootView);
            if (fab != null) {
                id = R.id.search;
                FloatingActionButton search = ViewFinder.findChild(id, rootView);
                if (search != null) {
                    // Reached only with both buttons found; the include's root must be a
                    // FrameLayout or the cast throws.
                    return new DateRequestCallback((FrameLayout) rootView, fab, search);
                }
            }
            // Taken when fab or search was not found. search is only looked up after fab is found.
            break missingId;
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
