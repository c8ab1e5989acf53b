/*
 * Wraps the employee search layout in an object holding typed references to its root, toolbar,
 * search field, employee list and done text. The inflate overloads create the view tree and pass
 * it to bind, which can also wrap a tree inflated elsewhere. bind checks the four children in a
 * fixed order and throws on the first one that is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;


import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the employee search screen: toolbar, search field, employee list and the done button.
 */
public final class ActivityEmployeeSearchBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final ListView employeeList;

    @NonNull
    public final TextView doneTv;

    public ActivityEmployeeSearchBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar, @NonNull EditText searchEditText, @NonNull ListView employeeList, @NonNull TextView doneTv) {
        this.root = root;
        this.toolbar = toolbar;
        this.searchEditText = searchEditText;
        this.employeeList = employeeList;
        this.doneTv = doneTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmployeeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the tree itself; attaching is done by hand below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_employee_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static ActivityEmployeeSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is rewritten before each lookup, and any failed check falls out of the nested ifs to
        // the break, so id then names the view that was not found; with search_edit_text absent,
        // the message names search_edit_text.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar != null) {
                id = R.id.search_edit_text;
                EditText searchEditText = ViewFinder.findChild(id, rootView);
                if (searchEditText != null) {
                    id = R.id.employee_list;
                    ListView employeeList = ViewFinder.findChild(id, rootView);
                    if (employeeList != null) {
                        id = R.id.done_tv;
                        TextView doneTv = ViewFinder.findChild(id, rootView);
                        if (doneTv != null) {
                            // The root must itself be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new ActivityEmployeeSearchBinding((LinearLayout) rootView, toolbar, searchEditText, employeeList, doneTv);
                        }
                    }
                }
            }
            break missingId;
        }
        // Converts the failed ID to its package-qualified resource name for the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
