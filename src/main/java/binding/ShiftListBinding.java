/*
 * Holds the views of the employee_shift_list layout in final fields, so callers reach them without
 * searching again. inflate builds the layout and passes its root to bind. bind looks up each of
 * the five required children by ID in a fixed order and calls the constructor only when all are
 * found. getRoot returns the outer LinearLayout. Nothing changes after construction, since every
 * field is final.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the employee shift screen: the period field, the shift list in its refresh layout and
 * the no-records text.
 */
public final class ShiftListBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView ls;

    @NonNull
    public final TextView norecordsfound;

    @NonNull
    public final TextInputEditText selectyears;

    @NonNull
    public final LinearLayout shiftlistll;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stores the views as given and checks nothing. bind is the path that ensures each one was
     * actually found.
     */
    public ShiftListBinding(@NonNull LinearLayout root,
            @NonNull RecyclerView ls,
            @NonNull TextView norecordsfound,
            @NonNull TextInputEditText selectyears,
            @NonNull LinearLayout shiftlistll,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.ls = ls;
        this.norecordsfound = norecordsfound;
        this.selectyears = selectyears;
        this.shiftlistll = shiftlistll;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShiftListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root gets no layout params generated from a parent. The
        // root is also left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than the parent, which is the view bind needs. The parent only supplies layout
        // params. If attachToParent is true, parent must be non-null or the addView call below
        // fails.
        View root = inflater.inflate(R.layout.employee_shift_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ShiftListBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the block is left early it still holds the ID of
        // the view that was not there.
        int id;
        missingId: {
            id = R.id.ls;
            RecyclerView ls = ViewFinder.findChild(id, rootView);
            if (ls == null) {
                break missingId;
            }

            id = R.id.norecordsfound;
            TextView norecordsfound = ViewFinder.findChild(id, rootView);
            if (norecordsfound == null) {
                break missingId;
            }

            id = R.id.selectyears;
            TextInputEditText selectyears = ViewFinder.findChild(id, rootView);
            if (selectyears == null) {
                break missingId;
            }

            id = R.id.shiftlistll;
            LinearLayout shiftlistll = ViewFinder.findChild(id, rootView);
            if (shiftlistll == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // with ClassCastException instead of the missing-view error.
            return new ShiftListBinding((LinearLayout) rootView, ls, norecordsfound, selectyears,
                    shiftlistll, swipeRefreshLayout);
        }
        // This is reached only through a break. For example, if norecordsfound is absent, ls was
        // found first, id still holds R.id.norecordsfound, and the message ends with that view's
        // full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
