/*
 * Holds the views of the fragment_pendingotapprover layout: the approval list, the select-all bar
 * with its count, close and multiple submit controls, the refresh layout, the no-record text and
 * an included export section. Both inflate overloads inflate the layout without attaching it,
 * attach it by hand when asked, and pass the result to bind. bind looks each child up by ID in a
 * fixed order and builds the binding only when all of them are found. Otherwise it throws with the
 * name of the first missing ID. The included export views get their own ExportExcelBinding, built
 * from the included view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;
import binding.ExportExcelBinding;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the planned overtime approval list: the list, the select-all bar with multiple submit, the selection count and the export include.
 */
public final class PlannedOvertimeApproverBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView pendingforapprovallv;

    @NonNull
    public final CheckBox checkall;

    @NonNull
    public final Button multipleSubmit;

    @NonNull
    public final LinearLayout closecbll;

    @NonNull
    public final TextView selectedcount;

    @NonNull
    public final ImageView closeiv;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final LinearLayout selectAllLl;

    /**
     * A nested binding for the included export views rather than a plain View.
     */
    @NonNull
    public final ExportExcelBinding travelInclide;

    @NonNull
    public final TextView noricordfound;

    @NonNull
    public final TextView cancelTv;

    /**
     * Only stores the views; all lookup and null checking happen in bind.
     */
    public PlannedOvertimeApproverBinding(@NonNull LinearLayout root, @NonNull RecyclerView pendingforapprovallv, @NonNull CheckBox checkall, @NonNull Button multipleSubmit, @NonNull LinearLayout closecbll, @NonNull TextView selectedcount, @NonNull ImageView closeiv, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout selectAllLl, @NonNull ExportExcelBinding travelInclide, @NonNull TextView noricordfound, @NonNull TextView cancelTv) {
        this.root = root;
        this.pendingforapprovallv = pendingforapprovallv;
        this.checkall = checkall;
        this.multipleSubmit = multipleSubmit;
        this.closecbll = closecbll;
        this.selectedcount = selectedcount;
        this.closeiv = closeiv;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.selectAllLl = selectAllLl;
        this.travelInclide = travelInclide;
        this.noricordfound = noricordfound;
        this.cancelTv = cancelTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's own layout_ attributes have no parent to resolve them against
     * when it is inflated.
     */
    @NonNull
    public static PlannedOvertimeApproverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or parent.addView throws.
     */
    @NonNull
    public static PlannedOvertimeApproverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater, and attaching is done separately below, so the
        // view handed to bind is the layout's own root in both cases.
        View root = inflater.inflate(R.layout.fragment_pendingotapprover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static PlannedOvertimeApproverBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up at each step, so when the chain stops it still names the
        // view that was not found.
        int id;
        // Each lookup runs only if the one before it found its view; any null drops out of the
        // nested ifs to the break below.
        missingId: {
            id = R.id.pendingforapprovallv;
            RecyclerView pendingforapprovallv = ViewFinder.findChild(id, rootView);
            if (pendingforapprovallv != null) {
                id = R.id.checkall;
                CheckBox checkall = ViewFinder.findChild(id, rootView);
                if (checkall != null) {
                    id = R.id.multiple_submit;
                    Button multipleSubmit = ViewFinder.findChild(id, rootView);
                    if (multipleSubmit != null) {
                        id = R.id.closecbll;
                        LinearLayout closecbll = ViewFinder.findChild(id, rootView);
                        if (closecbll != null) {
                            id = R.id.selectedcount;
                            TextView selectedcount = ViewFinder.findChild(id, rootView);
                            if (selectedcount != null) {
                                id = R.id.closeiv;
                                ImageView closeiv = ViewFinder.findChild(id, rootView);
                                if (closeiv != null) {
                                    id = R.id.swipe_refresh_layout;
                                    SwipeRefreshLayout swipeRefreshLayout = ViewFinder.findChild(id, rootView);
                                    if (swipeRefreshLayout != null) {
                                        id = R.id.select_all_ll;
                                        LinearLayout selectAllLl = ViewFinder.findChild(id, rootView);
                                        if (selectAllLl != null) {
                                            id = R.id.travel_inclide;
                                            // The include is fetched as a plain View and wrapped
                                            // by ExportExcelBinding.bind, which does its own
                                            // lookups inside it.
                                            View travelInclideView = ViewFinder.findChild(id, rootView);
                                            if (travelInclideView != null) {
                                                ExportExcelBinding travelInclide = ExportExcelBinding.bind(travelInclideView);
                                                id = R.id.noricordfound;
                                                TextView noricordfound = ViewFinder.findChild(id, rootView);
                                                if (noricordfound != null) {
                                                    id = R.id.cancel_tv;
                                                    TextView cancelTv = ViewFinder.findChild(id, rootView);
                                                    if (cancelTv != null) {
                                                        // The root view is cast to LinearLayout, so a layout
                                                        // with another root type fails here with a
                                                        // ClassCastException.
                                                        return new PlannedOvertimeApproverBinding((LinearLayout) rootView, pendingforapprovallv, checkall, multipleSubmit, closecbll, selectedcount, closeiv, swipeRefreshLayout, selectAllLl, travelInclide, noricordfound, cancelTv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup came back null; leaving the block moves on to build the
            // error message.
            break missingId;
        }
        // getResourceName returns the full package:type/name form of the ID; for example, a
        // missing checkall box is reported under its checkall name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
