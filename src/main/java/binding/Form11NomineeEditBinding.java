/*
 * Gives typed access to the thirteen views of the form11_nominee_edit layout and its LinearLayout
 * root. The single inflate overload inflates with no parent and passes the detached root to bind;
 * to place it in a container, callers add getRoot themselves. bind checks the thirteen IDs in a
 * fixed nested order, and only the innermost branch, reached when all were found, builds the
 * binding. A null at any level leaves the nested ifs for the shared break, and the last ID
 * assigned is reported.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the nominee edit screen: the toolbar, the nominee's name, relation, birth date,
 * address, share and guardian fields (the name, address, share and guardian are typed) and the save and cancel buttons.
 */
public final class Form11NomineeEditBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText addressTxtval;

    @NonNull
    public final Button cancel;

    @NonNull
    public final TextView dobTxtval;

    /**
     * guardianDtlsLl and shrpercntLl are the LinearLayouts under guardian_dtls_ll and
     * shrpercnt_ll. They are bound in addition to the text fields guardianDtlsTxtval and
     * shrpercntTxtval.
     */
    @NonNull
    public final LinearLayout guardianDtlsLl;

    @NonNull
    public final EditText guardianDtlsTxtval;

    @NonNull
    public final EditText nameTxtvalue;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final TextView relationTxtval;

    @NonNull
    public final Button savebtn;

    @NonNull
    public final LinearLayout shrpercntLl;

    @NonNull
    public final EditText shrpercntTxtval;

    /**
     * Typed as the androidx Toolbar, so the view under tool_lay must be that class or a subclass
     * of it.
     */
    @NonNull
    public final Toolbar toolLay;

    @NonNull
    public final TextView toolbarTitle;

    public Form11NomineeEditBinding(@NonNull LinearLayout root, @NonNull EditText addressTxtval, @NonNull Button cancel, @NonNull TextView dobTxtval, @NonNull LinearLayout guardianDtlsLl, @NonNull EditText guardianDtlsTxtval, @NonNull EditText nameTxtvalue, @NonNull ImageView profileImage, @NonNull TextView relationTxtval, @NonNull Button savebtn, @NonNull LinearLayout shrpercntLl, @NonNull EditText shrpercntTxtval, @NonNull Toolbar toolLay, @NonNull TextView toolbarTitle) {
        this.root = root;
        this.addressTxtval = addressTxtval;
        this.cancel = cancel;
        this.dobTxtval = dobTxtval;
        this.guardianDtlsLl = guardianDtlsLl;
        this.guardianDtlsTxtval = guardianDtlsTxtval;
        this.nameTxtvalue = nameTxtvalue;
        this.profileImage = profileImage;
        this.relationTxtval = relationTxtval;
        this.savebtn = savebtn;
        this.shrpercntLl = shrpercntLl;
        this.shrpercntTxtval = shrpercntTxtval;
        this.toolLay = toolLay;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static Form11NomineeEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root gets default layout params. Unlike the
        // other bindings here, this class has no overload that takes a parent.
        return bind(inflater.inflate(R.layout.form11_nominee_edit, null, false));
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static Form11NomineeEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // IDs are checked in the order of the nested ifs, which follows the constructor's
            // parameter order. When several views are missing, only the first in this order is
            // reported.
            id = R.id.address_txtval;
            EditText addressTxtval = ViewFinder.findChild(id, rootView);
            if (addressTxtval != null) {
                id = R.id.cancel;
                Button cancel = ViewFinder.findChild(id, rootView);
                if (cancel != null) {
                    // Example: with address_txtval and cancel present but dob_txtval missing, id
                    // is R.id.dob_txtval when this check fails. Every inner lookup is skipped, and
                    // the message names dob_txtval.
                    id = R.id.dob_txtval;
                    TextView dobTxtval = ViewFinder.findChild(id, rootView);
                    if (dobTxtval != null) {
                        id = R.id.guardian_dtls_ll;
                        LinearLayout guardianDtlsLl = ViewFinder.findChild(id, rootView);
                        if (guardianDtlsLl != null) {
                            id = R.id.guardian_dtls_txtval;
                            EditText guardianDtlsTxtval = ViewFinder.findChild(id, rootView);
                            if (guardianDtlsTxtval != null) {
                                id = R.id.name_txtvalue;
                                EditText nameTxtvalue = ViewFinder.findChild(id, rootView);
                                if (nameTxtvalue != null) {
                                    id = R.id.profile_image;
                                    ImageView profileImage = ViewFinder.findChild(id, rootView);
                                    if (profileImage != null) {
                                        id = R.id.relation_txtval;
                                        TextView relationTxtval = ViewFinder.findChild(id, rootView);
                                        if (relationTxtval != null) {
                                            id = R.id.savebtn;
                                            Button savebtn = ViewFinder.findChild(id, rootView);
                                            if (savebtn != null) {
                                                id = R.id.shrpercnt_ll;
                                                LinearLayout shrpercntLl = ViewFinder.findChild(id, rootView);
                                                if (shrpercntLl != null) {
                                                    id = R.id.shrpercnt_txtval;
                                                    EditText shrpercntTxtval = ViewFinder.findChild(id, rootView);
                                                    if (shrpercntTxtval != null) {
                                                        id = R.id.tool_lay;
                                                        Toolbar toolLay = ViewFinder.findChild(id, rootView);
                                                        if (toolLay != null) {
                                                            id = R.id.toolbar_title;
                                                            TextView toolbarTitle = ViewFinder.findChild(id, rootView);
                                                            if (toolbarTitle != null) {
                                                                // rootView is cast to LinearLayout only here, after
                                                                // all thirteen lookups. A root of another type
                                                                // throws ClassCastException rather than the
                                                                // missing-view exception.
                                                                return new Form11NomineeEditBinding((LinearLayout) rootView, addressTxtval, cancel, dobTxtval, guardianDtlsLl, guardianDtlsTxtval, nameTxtvalue, profileImage, relationTxtval, savebtn, shrpercntLl, shrpercntTxtval, toolLay, toolbarTitle);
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
            // Every failed null check falls out of its if to this break; the path where all views
            // are found returns before it.
            break missingId;
        }
        // id still holds the ID whose lookup returned null, because each assignment to id comes
        // before its lookup.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
