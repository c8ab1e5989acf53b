/*
 * Exposes the views of the confirmation edit layout as single-letter fields. Inflation returns the
 * new root and hands it to bind, which fills b through l one at a time by ID through ViewFinder,
 * in the same order as the constructor's parameters. The root itself becomes a without any lookup.
 * A null lookup stops bind at that ID and turns into a NullPointerException carrying its resource
 * name. There is no getRoot here, so callers read the root from a.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the confirmation edit form, under the short field names its screen reads: a root,
 * b buttons, c disclaimer tick, d employee details, e final submit buttons, f form fields,
 * g multiple entries, h notes icon, i notes and disclaimer row, j profile image, k toolbar,
 * l toolbar title.
 */
public final class DatePickerTouchListener {
    /**
     * Filled with the view bind receives, cast to LinearLayout, not with a looked-up child.
     */
    @NonNull
    public final LinearLayout a;
    @NonNull
    public final LinearLayout b;
    @NonNull
    public final CheckBox c;
    @NonNull
    public final LinearLayout d;
    @NonNull
    public final LinearLayout e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final AppCompatImageView h;
    @NonNull
    public final LinearLayout i;
    @NonNull
    public final ImageView j;
    @NonNull
    public final Toolbar k;
    @NonNull
    public final TextView l;

    /**
     * The parameter order must match both the fields and the argument order in bind. Swapping two
     * views of the same type, such as d and e, would compile and bind the wrong view.
     */
    public DatePickerTouchListener(@NonNull LinearLayout a, @NonNull LinearLayout b, @NonNull CheckBox c,
            @NonNull LinearLayout d, @NonNull LinearLayout e, @NonNull LinearLayout f, @NonNull LinearLayout g,
            @NonNull AppCompatImageView h, @NonNull LinearLayout i, @NonNull ImageView j, @NonNull Toolbar k,
            @NonNull TextView l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @NonNull
    public static DatePickerTouchListener inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DatePickerTouchListener inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent. Attaching
        // happens in the next step, and only with a non-null parent.
        View root = inflater.inflate(R.layout.confirmation_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static DatePickerTouchListener bind(@NonNull View rootView) {
        // Each step sets id first and then looks up that view, so id names the failing view
        // whenever a break happens.
        int id;
        missingId: {
            // Lookups run in the order b to l, so when several views are missing only the first in
            // this order is reported.
            id = R.id.button_data_ll;
            LinearLayout b = ViewFinder.findChild(id, rootView);
            if (b == null) break missingId;
            id = R.id.desclaimer_chk;
            CheckBox c = ViewFinder.findChild(id, rootView);
            if (c == null) break missingId;
            id = R.id.employee_details_ll;
            LinearLayout d = ViewFinder.findChild(id, rootView);
            if (d == null) break missingId;
            id = R.id.final_submit_button_data_ll;
            LinearLayout e = ViewFinder.findChild(id, rootView);
            if (e == null) break missingId;
            id = R.id.form_data_ll;
            LinearLayout f = ViewFinder.findChild(id, rootView);
            if (f == null) break missingId;
            id = R.id.multiple_entry_data_ll;
            LinearLayout g = ViewFinder.findChild(id, rootView);
            if (g == null) break missingId;
            id = R.id.note;
            AppCompatImageView h = ViewFinder.findChild(id, rootView);
            if (h == null) break missingId;
            id = R.id.notes_desclaimer_ll;
            LinearLayout i = ViewFinder.findChild(id, rootView);
            if (i == null) break missingId;
            id = R.id.profile_image;
            ImageView j = ViewFinder.findChild(id, rootView);
            if (j == null) break missingId;
            id = R.id.toolbar2;
            Toolbar k = ViewFinder.findChild(id, rootView);
            if (k == null) break missingId;
            id = R.id.toolbar_title;
            TextView l = ViewFinder.findChild(id, rootView);
            if (l == null) break missingId;
            // Runs only after all eleven lookups succeed. The LinearLayout cast then fails with
            // ClassCastException if the root has another type.
            return new DatePickerTouchListener((LinearLayout) rootView, b, c, d, e, f, g, h, i, j, k, l);
        }
        // Maps the numeric ID to its resource name. If desclaimer_chk were absent, b would already
        // be found and the message would name desclaimer_chk.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
