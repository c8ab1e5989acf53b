/*
 * Ties the employee_multi_search layout to its list, search box and toolbar. inflate attaches the
 * new root to parent only on request and passes it to bind. bind looks up the three children in a
 * fixed order and either builds the binding or throws naming the first that is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class SimpleListBinding {
    @NonNull
    public final LinearLayout row;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final Toolbar toolbar;

    public SimpleListBinding(@NonNull LinearLayout row, @NonNull ListView listView,
            @NonNull EditText editText, @NonNull Toolbar toolbar) {
        this.row = row;
        this.listView = listView;
        this.editText = editText;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return row;
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so placing the returned root is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies only the LayoutParams, since attachToRoot is false. Attachment
        // happens through addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.employee_multi_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static SimpleListBinding bind(@NonNull View rootView) {
        int id;
        // Every break leaves id at the lookup that just failed. For example, with employee_list
        // present but searchedittext absent, id is R.id.searchedittext when control reaches the
        // message.
        missingId: {
            id = R.id.employee_list;
            ListView listView = ViewFinder.findChild(id, rootView);
            if (listView == null) {
                break missingId;
            }

            id = R.id.searchedittext;
            EditText editText = ViewFinder.findChild(id, rootView);
            if (editText == null) {
                break missingId;
            }

            id = R.id.toolbar_att_dash_app;
            Toolbar toolbar = ViewFinder.findChild(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; it becomes both the row field and getRoot's result.
            return new SimpleListBinding((LinearLayout) rootView, listView, editText, toolbar);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
