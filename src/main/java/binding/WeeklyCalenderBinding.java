/*
 * Holds the views of the weekly_calender layout in final fields, including a nested binding for
 * the included date info layout. inflate creates the layout and passes its root to bind. bind
 * first resolves the include and binds it through DateInfoLayoutBinding.bind. It then checks
 * eleven more child IDs one by one and leaves the labelled block at the first one that is missing.
 * Only when all twelve are found is the binding built around the outer LinearLayout that getRoot
 * returns.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the weekly attendance calendar: the chosen day with its shift, presence and in and
 * out times, the forgot-to-swipe-out row, and the included day details.
 */
public final class WeeklyCalenderBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * This is a binding object for the included layout, not a view. The included views are reached
     * through it.
     */
    @NonNull
    public final DateInfoLayoutBinding dateInfoLayout;

    @NonNull
    public final LinearLayout forgotswipeoutll;

    @NonNull
    public final TextView forgottotimeout;

    @NonNull
    public final TextView present;

    @NonNull
    public final LinearLayout presentll;

    @NonNull
    public final LinearLayout selectedDateInfoLl;

    @NonNull
    public final TextView selectedday;

    @NonNull
    public final TextView shift;

    @NonNull
    public final TextView timein;

    @NonNull
    public final LinearLayout timeinll;

    @NonNull
    public final TextView timeout;

    @NonNull
    public final LinearLayout timeoutll;

    /**
     * Stores each argument unchecked. bind is the path that ensures every view, and the nested
     * binding, came from a successful lookup.
     */
    public WeeklyCalenderBinding(@NonNull LinearLayout root,
            @NonNull DateInfoLayoutBinding dateInfoLayout,
            @NonNull LinearLayout forgotswipeoutll,
            @NonNull TextView forgottotimeout,
            @NonNull TextView present,
            @NonNull LinearLayout presentll,
            @NonNull LinearLayout selectedDateInfoLl,
            @NonNull TextView selectedday,
            @NonNull TextView shift,
            @NonNull TextView timein,
            @NonNull LinearLayout timeinll,
            @NonNull TextView timeout,
            @NonNull LinearLayout timeoutll) {
        this.root = root;
        this.dateInfoLayout = dateInfoLayout;
        this.forgotswipeoutll = forgotswipeoutll;
        this.forgottotimeout = forgottotimeout;
        this.present = present;
        this.presentll = presentll;
        this.selectedDateInfoLl = selectedDateInfoLl;
        this.selectedday = selectedday;
        this.shift = shift;
        this.timein = timein;
        this.timeinll = timeinll;
        this.timeout = timeout;
        this.timeoutll = timeoutll;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static WeeklyCalenderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the inflated root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WeeklyCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return the layout's own root rather than the parent,
        // which bind needs to search and cast. Attaching by hand then requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.weekly_calender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static WeeklyCalenderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, including the include. A break therefore always leaves
        // the missing view's ID in it.
        missingId: {
            id = R.id.date_info_layout;
            // The include is fetched as a plain View through findChildViewById, which is all
            // DateInfoLayoutBinding.bind takes.
            View dateInfoLayoutView = ViewFinder.findChildViewById(id, rootView);
            if (dateInfoLayoutView == null) {
                break missingId;
            }
            // The nested binding is built before the remaining checks. It is created even when a
            // later view turns out to be missing and this call then throws.
            DateInfoLayoutBinding dateInfoLayout = DateInfoLayoutBinding.bind(dateInfoLayoutView);

            id = R.id.forgotswipeoutll;
            LinearLayout forgotswipeoutll = ViewFinder.findChild(id, rootView);
            // Each check leaves the block as soon as a view is absent. The order of these checks
            // decides which ID the exception reports.
            if (forgotswipeoutll == null) {
                break missingId;
            }

            id = R.id.forgottotimeout;
            TextView forgottotimeout = ViewFinder.findChild(id, rootView);
            if (forgottotimeout == null) {
                break missingId;
            }

            id = R.id.present;
            TextView present = ViewFinder.findChild(id, rootView);
            if (present == null) {
                break missingId;
            }

            id = R.id.presentll;
            LinearLayout presentll = ViewFinder.findChild(id, rootView);
            if (presentll == null) {
                break missingId;
            }

            id = R.id.selected_date_info_ll;
            LinearLayout selectedDateInfoLl = ViewFinder.findChild(id, rootView);
            if (selectedDateInfoLl == null) {
                break missingId;
            }

            id = R.id.selectedday;
            TextView selectedday = ViewFinder.findChild(id, rootView);
            if (selectedday == null) {
                break missingId;
            }

            id = R.id.shift;
            TextView shift = ViewFinder.findChild(id, rootView);
            if (shift == null) {
                break missingId;
            }

            id = R.id.timein;
            TextView timein = ViewFinder.findChild(id, rootView);
            if (timein == null) {
                break missingId;
            }

            id = R.id.timeinll;
            LinearLayout timeinll = ViewFinder.findChild(id, rootView);
            if (timeinll == null) {
                break missingId;
            }

            id = R.id.timeout;
            TextView timeout = ViewFinder.findChild(id, rootView);
            if (timeout == null) {
                break missingId;
            }

            id = R.id.timeoutll;
            LinearLayout timeoutll = ViewFinder.findChild(id, rootView);
            if (timeoutll == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups succeed. The cast requires the
            // layout's root to be a LinearLayout, or it throws ClassCastException.
            return new WeeklyCalenderBinding((LinearLayout) rootView, dateInfoLayout, forgotswipeoutll,
                    forgottotimeout, present, presentll, selectedDateInfoLl, selectedday, shift, timein,
                    timeinll, timeout, timeoutll);
        }
        // For example, if timein is absent, the eight views before it have been found, id holds
        // R.id.timein, and the message ends with its full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
