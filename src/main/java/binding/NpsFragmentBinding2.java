/*
 * Finds the eight child views of the NPS form layout and holds them, together with the root, in
 * public final fields. A caller can call inflate, which creates the layout and hands the new root
 * to bind. A caller can also pass an already inflated root straight to bind. bind looks the
 * children up one after another and builds the object only when all are found; otherwise it
 * throws, so a binding returned by bind or inflate holds a non-null view in each field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the NPS form screen: the employee details with their more/less toggle, the form rows,
 * the message row with its icon and text, and the submit button.
 */
public final class NpsFragmentBinding2 {
    /**
     * The root is the bound view itself. bind casts it to LinearLayout, so the layout's top
     * element must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout employeeDetailsLl;

    @NonNull
    public final LinearLayout formDataLl;

    @NonNull
    public final TextView moreLessEmpTv;

    @NonNull
    public final LinearLayout contentLl;

    @NonNull
    public final LinearLayout messageLl;

    @NonNull
    public final ImageView includeIv;

    @NonNull
    public final TextView messageTv;

    @NonNull
    public final Button submit;

    /**
     * Stores the given views as they are, with no null checks of its own; bind is the path that
     * confirms each one was found.
     */
    public NpsFragmentBinding2(@NonNull LinearLayout root, @NonNull LinearLayout employeeDetailsLl, @NonNull LinearLayout formDataLl, @NonNull TextView moreLessEmpTv, @NonNull LinearLayout contentLl, @NonNull LinearLayout messageLl, @NonNull ImageView includeIv, @NonNull TextView messageTv, @NonNull Button submit) {
        this.root = root;
        this.employeeDetailsLl = employeeDetailsLl;
        this.formDataLl = formDataLl;
        this.moreLessEmpTv = moreLessEmpTv;
        this.contentLl = contentLl;
        this.messageLl = messageLl;
        this.includeIv = includeIv;
        this.messageTv = messageTv;
        this.submit = submit;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static NpsFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; passing
        // parent still lets it build layout params for the root from that parent. The addView
        // below does the attaching, so parent must not be null whenever attachToParent is true, or
        // that call fails.
        View root = inflater.inflate(R.layout.nps_fragment_v1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static NpsFragmentBinding2 bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id first, and success returns from deep inside the
        // nesting, so the break is reached only after a failed lookup, with id naming the view
        // that was not found. For example, if form_data_ll is absent, id still holds
        // R.id.form_data_ll and the message names that resource.
        missingId: {
            id = R.id.employee_details_ll;
            LinearLayout employeeDetailsLl = ViewFinder.findChild(id, rootView);
            if (employeeDetailsLl != null) {
                id = R.id.form_data_ll;
                LinearLayout formDataLl = ViewFinder.findChild(id, rootView);
                if (formDataLl != null) {
                    id = R.id.more_less_emp_tv;
                    TextView moreLessEmpTv = ViewFinder.findChild(id, rootView);
                    if (moreLessEmpTv != null) {
                        id = R.id.content_ll;
                        LinearLayout contentLl = ViewFinder.findChild(id, rootView);
                        if (contentLl != null) {
                            id = R.id.message_ll;
                            LinearLayout messageLl = ViewFinder.findChild(id, rootView);
                            if (messageLl != null) {
                                id = R.id.include_iv;
                                ImageView includeIv = ViewFinder.findChild(id, rootView);
                                if (includeIv != null) {
                                    id = R.id.message_tv;
                                    TextView messageTv = ViewFinder.findChild(id, rootView);
                                    if (messageTv != null) {
                                        id = R.id.submit;
                                        Button submit = ViewFinder.findChild(id, rootView);
                                        if (submit != null) {
                                            // Reached only when all eight lookups succeeded; the
                                            // cast throws ClassCastException if the root is not a
                                            // LinearLayout.
                                            return new NpsFragmentBinding2((LinearLayout) rootView, employeeDetailsLl, formDataLl, moreLessEmpTv, contentLl, messageLl, includeIv, messageTv, submit);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its full package:type/entry name, so the
        // message is readable.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
