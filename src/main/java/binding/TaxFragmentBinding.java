/*
 * Holds the views of the tax_fragment layout in final fields: a name field, a month field, the
 * download control, note and status texts, and the container for computation rows. inflate creates
 * the layout and passes its root to bind. bind checks eight child IDs in nested order and
 * constructs the binding only when all are found. getRoot returns the outer LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the tax computation tab: employee name, month, download, currency note, status texts and the computation rows.
 */
public final class TaxFragmentBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView employeename;

    @NonNull
    public final TextInputEditText taxMonth;

    @NonNull
    public final TextView downloadbtn;

    @NonNull
    public final TextView currencynotes;

    @NonNull
    public final TextView updteundrPrcs;

    @NonNull
    public final TextView noricordfound;

    @NonNull
    public final ScrollView monthsSv;

    @NonNull
    public final LinearLayout taxDetailsLl;

    /**
     * Takes the views as given, with no checks of its own. Validation happens only in bind.
     */
    public TaxFragmentBinding(@NonNull LinearLayout root, @NonNull TextView employeename, @NonNull TextInputEditText taxMonth, @NonNull TextView downloadbtn, @NonNull TextView currencynotes, @NonNull TextView updteundrPrcs, @NonNull TextView noricordfound, @NonNull ScrollView monthsSv, @NonNull LinearLayout taxDetailsLl) {
        this.root = root;
        this.employeename = employeename;
        this.taxMonth = taxMonth;
        this.downloadbtn = downloadbtn;
        this.currencynotes = currencynotes;
        this.updteundrPrcs = updteundrPrcs;
        this.noricordfound = noricordfound;
        this.monthsSv = monthsSv;
        this.taxDetailsLl = taxDetailsLl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TaxFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and no attachment, so the result stands alone
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout's own root rather than the
        // parent. Attaching, if requested, follows separately and then needs a non-null parent.
        View root = inflater.inflate(R.layout.tax_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static TaxFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so leaving the block early keeps the ID of the
            // view that was not found.
            id = R.id.employeename;
            TextView employeename = ViewFinder.findChild(id, rootView);
            // The lookups nest in a fixed order. The first null skips the rest, and control drops
            // to the break after the chain.
            if (employeename != null) {
                id = R.id.tax_month;
                TextInputEditText taxMonth = ViewFinder.findChild(id, rootView);
                if (taxMonth != null) {
                    id = R.id.downloadbtn;
                    TextView downloadbtn = ViewFinder.findChild(id, rootView);
                    if (downloadbtn != null) {
                        id = R.id.currencynotes;
                        TextView currencynotes = ViewFinder.findChild(id, rootView);
                        if (currencynotes != null) {
                            id = R.id.updteundr_prcs;
                            TextView updteundrPrcs = ViewFinder.findChild(id, rootView);
                            if (updteundrPrcs != null) {
                                id = R.id.noricordfound;
                                TextView noricordfound = ViewFinder.findChild(id, rootView);
                                if (noricordfound != null) {
                                    id = R.id.months_sv;
                                    ScrollView monthsSv = ViewFinder.findChild(id, rootView);
                                    if (monthsSv != null) {
                                        id = R.id.tax_details_ll;
                                        LinearLayout taxDetailsLl = ViewFinder.findChild(id, rootView);
                                        if (taxDetailsLl != null) {
                                            // This runs only when all eight lookups return views.
                                            // The cast assumes a LinearLayout root and throws
                                            // ClassCastException otherwise.
                                            return new TaxFragmentBinding((LinearLayout) rootView, employeename, taxMonth, downloadbtn, currencynotes, updteundrPrcs, noricordfound, monthsSv, taxDetailsLl);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Every failed check ends up here. This is the only exit from the labelled block that
            // leads to the exception.
            break missingId;
        }
        // For example, if tax_details_ll is absent, the seven lookups before it succeed, id still
        // holds R.id.tax_details_ll, and the message ends with that view's full resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
