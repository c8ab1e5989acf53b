/*
 * Holds typed references to the views of the VPF screen layout, so callers need no view lookups of
 * their own. inflate builds the view tree from R.layout.vpf_layout and hands its root to bind.
 * bind looks up each required child by ID in a fixed order and passes them all, with the root, to
 * the constructor. Every field is final and set once, so a binding always matches the tree it was
 * built from. A layout lacking any required child yields no binding at all, because bind stops at
 * the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the VPF screen: the opt-in/opt-out and percentage/amount radio groups, the current
 * status, the percentage and amount fields, the employee details with their more/less toggle, the
 * history list with its header, the message row, the contribution total, the last activity date
 * and the submit button.
 */
public final class VpfLayoutBinding {
    /**
     * The layout's top-level view itself, not a child; bind supplies it by casting the view it was
     * given.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Looked up first in bind, so a layout lacking it reports this ID even when later views are
     * absent too.
     */
    @NonNull
    public final RadioGroup radiogroup;

    /**
     * Looked up second, and only once radiogroup has been found.
     */
    @NonNull
    public final RadioGroup radiogroup1;

    @NonNull
    public final RadioButton optionInButton;

    @NonNull
    public final RadioButton optionOutButton;

    @NonNull
    public final RadioButton vpfPercentButton;

    @NonNull
    public final RadioButton vpfInrButton;

    @NonNull
    public final TextView currentStatusVpfValue;

    /**
     * A Material TextInputEditText, so its text is read through getText() as an Editable, which
     * may be empty.
     */
    @NonNull
    public final TextInputEditText vpfPercentValue;

    /**
     * Same kind of field as vpfPercentValue, held separately under its own ID.
     */
    @NonNull
    public final TextInputEditText vpfInrValue;

    @NonNull
    public final LinearLayout employeeDetailsLl;

    @NonNull
    public final TextView moreLessEmpTv;

    @NonNull
    public final RelativeLayout exitWorkflowRl;

    @NonNull
    public final ImageView chartShowHideIv;

    @NonNull
    public final LinearLayout lastUpdateLl;

    /**
     * A RecyclerView shows no rows until a caller gives it a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView pendingList;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final LinearLayout messageLl;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout vpfPercentageLl;

    @NonNull
    public final TextView totalContributionValue;

    @NonNull
    public final TextView lastVpfactivityDateValue;

    /**
     * Last in bind's lookup order, so it is checked only after every other view has been found.
     */
    @NonNull
    public final Button submit;

    public VpfLayoutBinding(@NonNull LinearLayout root, @NonNull RadioGroup radiogroup, @NonNull RadioGroup radiogroup1, @NonNull RadioButton optionInButton, @NonNull RadioButton optionOutButton, @NonNull RadioButton vpfPercentButton, @NonNull RadioButton vpfInrButton, @NonNull TextView currentStatusVpfValue, @NonNull TextInputEditText vpfPercentValue, @NonNull TextInputEditText vpfInrValue, @NonNull LinearLayout employeeDetailsLl, @NonNull TextView moreLessEmpTv, @NonNull RelativeLayout exitWorkflowRl, @NonNull ImageView chartShowHideIv, @NonNull LinearLayout lastUpdateLl, @NonNull RecyclerView pendingList, @NonNull TextView titleTv, @NonNull TextView messageTv, @NonNull LinearLayout messageLl, @NonNull LinearLayout contentLl, @NonNull LinearLayout vpfPercentageLl, @NonNull TextView totalContributionValue, @NonNull TextView lastVpfactivityDateValue, @NonNull Button submit) {
        this.root = root;
        this.radiogroup = radiogroup;
        this.radiogroup1 = radiogroup1;
        this.optionInButton = optionInButton;
        this.optionOutButton = optionOutButton;
        this.vpfPercentButton = vpfPercentButton;
        this.vpfInrButton = vpfInrButton;
        this.currentStatusVpfValue = currentStatusVpfValue;
        this.vpfPercentValue = vpfPercentValue;
        this.vpfInrValue = vpfInrValue;
        this.employeeDetailsLl = employeeDetailsLl;
        this.moreLessEmpTv = moreLessEmpTv;
        this.exitWorkflowRl = exitWorkflowRl;
        this.chartShowHideIv = chartShowHideIv;
        this.lastUpdateLl = lastUpdateLl;
        this.pendingList = pendingList;
        this.titleTv = titleTv;
        this.messageTv = messageTv;
        this.messageLl = messageLl;
        this.contentLl = contentLl;
        this.vpfPercentageLl = vpfPercentageLl;
        this.totalContributionValue = totalContributionValue;
        this.lastVpfactivityDateValue = lastVpfactivityDateValue;
        this.submit = submit;
    }

    /**
     * Returns the same root that bind received, for callers that need the top-level view itself,
     * such as an activity setting its content.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Builds a fresh view tree on each call, so two calls give two independent bindings over
     * different views.
     */
    @NonNull
    public static VpfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is asked for, so the returned View
        // is the layout's own root and not parent; a non-null parent still lets the root's layout
        // params be generated from it.
        View root = inflater.inflate(R.layout.vpf_layout, parent, false);
        // Attaching is done here by hand; with attachToParent true the caller must pass a non-null
        // parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached above.
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static VpfLayoutBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view currently being looked up, so when a lookup returns
        // null it already names that view for the code after the block.
        int id;
        // The labeled block gives every failed check a single exit: the path where all views are
        // found returns from inside, and any null result falls out of the nested ifs to the break
        // below.
        missingId: {
            id = R.id.radiogroup;
            // Assigned without a cast, so findChild's result type is taken from each local's
            // declared type.
            RadioGroup radiogroup = ViewFinder.findChild(id, rootView);
            if (radiogroup != null) {
                id = R.id.radiogroup1;
                RadioGroup radiogroup1 = ViewFinder.findChild(id, rootView);
                if (radiogroup1 != null) {
                    id = R.id.option_in_button;
                    RadioButton optionInButton = ViewFinder.findChild(id, rootView);
                    if (optionInButton != null) {
                        id = R.id.option_out_button;
                        RadioButton optionOutButton = ViewFinder.findChild(id, rootView);
                        if (optionOutButton != null) {
                            id = R.id.vpf_percent_button;
                            RadioButton vpfPercentButton = ViewFinder.findChild(id, rootView);
                            if (vpfPercentButton != null) {
                                id = R.id.vpf_inr_button;
                                RadioButton vpfInrButton = ViewFinder.findChild(id, rootView);
                                if (vpfInrButton != null) {
                                    id = R.id.current_status_vpf_value;
                                    TextView currentStatusVpfValue = ViewFinder.findChild(id, rootView);
                                    if (currentStatusVpfValue != null) {
                                        id = R.id.vpf_percent_value;
                                        TextInputEditText vpfPercentValue = ViewFinder.findChild(id, rootView);
                                        if (vpfPercentValue != null) {
                                            id = R.id.vpf_inr_value;
                                            TextInputEditText vpfInrValue = ViewFinder.findChild(id, rootView);
                                            if (vpfInrValue != null) {
                                                id = R.id.employee_details_ll;
                                                LinearLayout employeeDetailsLl = ViewFinder.findChild(id, rootView);
                                                if (employeeDetailsLl != null) {
                                                    id = R.id.more_less_emp_tv;
                                                    TextView moreLessEmpTv = ViewFinder.findChild(id, rootView);
                                                    if (moreLessEmpTv != null) {
                                                        id = R.id.exit_workflow_rl;
                                                        RelativeLayout exitWorkflowRl = ViewFinder.findChild(id, rootView);
                                                        if (exitWorkflowRl != null) {
                                                            id = R.id.chart_show_hide_iv;
                                                            ImageView chartShowHideIv = ViewFinder.findChild(id, rootView);
                                                            if (chartShowHideIv != null) {
                                                                id = R.id.last_update_ll;
                                                                LinearLayout lastUpdateLl = ViewFinder.findChild(id, rootView);
                                                                if (lastUpdateLl != null) {
                                                                    id = R.id.pending_list;
                                                                    RecyclerView pendingList = ViewFinder.findChild(id, rootView);
                                                                    if (pendingList != null) {
                                                                        id = R.id.title_tv;
                                                                        TextView titleTv = ViewFinder.findChild(id, rootView);
                                                                        if (titleTv != null) {
                                                                            id = R.id.message_tv;
                                                                            TextView messageTv = ViewFinder.findChild(id, rootView);
                                                                            if (messageTv != null) {
                                                                                id = R.id.message_ll;
                                                                                LinearLayout messageLl = ViewFinder.findChild(id, rootView);
                                                                                if (messageLl != null) {
                                                                                    id = R.id.content_ll;
                                                                                    LinearLayout contentLl = ViewFinder.findChild(id, rootView);
                                                                                    if (contentLl != null) {
                                                                                        id = R.id.vpf_percentage_ll;
                                                                                        LinearLayout vpfPercentageLl = ViewFinder.findChild(id, rootView);
                                                                                        if (vpfPercentageLl != null) {
                                                                                            id = R.id.total_contribution_value;
                                                                                            TextView totalContributionValue = ViewFinder.findChild(id, rootView);
                                                                                            if (totalContributionValue != null) {
                                                                                                id = R.id.last_vpfactivity_date_value;
                                                                                                TextView lastVpfactivityDateValue = ViewFinder.findChild(id, rootView);
                                                                                                if (lastVpfactivityDateValue != null) {
                                                                                                    id = R.id.submit;
                                                                                                    Button submit = ViewFinder.findChild(id, rootView);
                                                                                                    if (submit != null) {
                                                                                                        // Reached only when all 23 child lookups returned
                                                                                                        // non-null; the cast requires rootView to be a
                                                                                                        // LinearLayout, otherwise a ClassCastException is
                                                                                                        // thrown even though every child was found.
                                                                                                        return new VpfLayoutBinding((LinearLayout) rootView, radiogroup, radiogroup1, optionInButton, optionOutButton, vpfPercentButton, vpfInrButton, currentStatusVpfValue, vpfPercentValue, vpfInrValue, employeeDetailsLl, moreLessEmpTv, exitWorkflowRl, chartShowHideIv, lastUpdateLl, pendingList, titleTv, messageTv, messageLl, contentLl, vpfPercentageLl, totalContributionValue, lastVpfactivityDateValue, submit);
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
            }
            // Control gets here only after some lookup returned null, since the only other way out
            // of the block is the return above.
            break missingId;
        }
        // Turns the numeric ID into its full resource name through the root's Resources, in
        // package:type/entry form; for example, if only submit were absent, id would still hold
        // R.id.submit and the message would name that entry.
        String missingName = rootView.getResources().getResourceName(id);
        // The method never returns a partly built binding: it either returns one with every view
        // set or throws here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
