/*
 * Holds typed references to the views of the change_password layout and binds them in a
 * table-driven way: bind walks a fixed array of IDs, looks each one up, and casts the results into
 * the constructor by index. Either inflate overload creates the tree and passes it to bind. A
 * missing view stops the walk with an exception, so a binding returned by bind holds no null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The change-password screen (layout change_password): the toolbar, the four fields with their
 * input layouts, the policy and error texts and the submit button.
 */
public final class ChangePasswordBinding {
    public final LinearLayout root;
    public final Toolbar toolbar2;
    public final TextView showmatches;
    public final TextView errorMsgPwd;
    public final TextInputLayout useridError;
    public final TextInputEditText editTextUserId;
    public final TextInputLayout oldPwdError;
    public final TextInputEditText editTextOldPwd;
    public final TextInputLayout newPwdError;
    public final TextInputEditText editTextNewPwd;
    public final TextInputLayout confirmPwdError;
    public final TextInputEditText editTextConfirmPwd;
    public final Button buttonsubmit;

    /**
     * Takes the views without checks and carries no null annotations; bind is what guarantees that
     * every view is present.
     */
    public ChangePasswordBinding(LinearLayout root, Toolbar toolbar2, TextView showmatches,
            TextView errorMsgPwd, TextInputLayout useridError, TextInputEditText editTextUserId,
            TextInputLayout oldPwdError, TextInputEditText editTextOldPwd, TextInputLayout newPwdError,
            TextInputEditText editTextNewPwd, TextInputLayout confirmPwdError,
            TextInputEditText editTextConfirmPwd, Button buttonsubmit) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.showmatches = showmatches;
        this.errorMsgPwd = errorMsgPwd;
        this.useridError = useridError;
        this.editTextUserId = editTextUserId;
        this.oldPwdError = oldPwdError;
        this.editTextOldPwd = editTextOldPwd;
        this.newPwdError = newPwdError;
        this.editTextNewPwd = editTextNewPwd;
        this.confirmPwdError = confirmPwdError;
        this.editTextConfirmPwd = editTextConfirmPwd;
        this.buttonsubmit = buttonsubmit;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching and attaches by hand below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ChangePasswordBinding bind(View root) {
        // The array order is the contract with the casts below: index 0 is toolbar2 and index 11
        // is buttonsubmit, so inserting or reordering an ID shifts every later cast and either
        // throws ClassCastException or binds the wrong view.
        int[] ids = {R.id.toolbar2, R.id.showmatches, R.id.error_msg_pwd, R.id.userid_error,
                R.id.et_cpuser_id, R.id.old_pwd_error, R.id.et_cpold_password, R.id.new_pwd_error,
                R.id.et_cpnew_password, R.id.confirm_pwd_error, R.id.et_confirm_password,
                R.id.buttonsubmit};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Uses ViewFinder.findChildViewById rather than the findChild that the other bindings
            // use.
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // Fails fast on the first null in array order; for example, with et_cpold_password
                // absent, indices 0 to 5 resolve and the message names et_cpold_password.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are unchecked at compile time, so a view of the wrong type in the layout
        // throws ClassCastException here, after every lookup has succeeded; the root must also be
        // a LinearLayout.
        return new ChangePasswordBinding((LinearLayout) root, (Toolbar) views[0], (TextView) views[1],
                (TextView) views[2], (TextInputLayout) views[3], (TextInputEditText) views[4],
                (TextInputLayout) views[5], (TextInputEditText) views[6], (TextInputLayout) views[7],
                (TextInputEditText) views[8], (TextInputLayout) views[9], (TextInputEditText) views[10],
                (Button) views[11]);
    }
}
