/*
 * Holds typed references to the views of one Form 11 step, built from a layout the caller has
 * already inflated, since the class has no inflate method. bind walks a fixed list of thirty child
 * IDs, asking ViewFinder.findChild for each under the given root. Only when every lookup returns
 * non-null does it call the constructor, which stores each view in a final public field. If any
 * lookup returns null, that ID is turned into its resource name and thrown as a
 * NullPointerException, so bind never produces a binding with a missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 previous employment step: the PF and pension numbers and dates, the
 * scheme switches with their rows, the passbook download and upload rows and the navigation
 * buttons.
 */
public final class Form11PrevEmpBinding {
    /**
     * Root of the step's layout: the rootView that bind received, cast to LinearLayout. Every
     * other field is a view found under it.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Switch found under R.id.bfresep_btn. This is the first ID bind tries, so whenever it is
     * missing, its absence is the one reported, whatever else is also missing.
     */
    @NonNull
    public final Switch bfresepBtn;

    /**
     * LinearLayout under R.id.bfresep_ll, looked up second. Like every field here, it is required:
     * bind throws rather than leave it null.
     */
    @NonNull
    public final LinearLayout bfresepLl;

    /**
     * Typed as a LinearLayout, so only View and LinearLayout methods are available on it without a
     * further cast.
     */
    @NonNull
    public final LinearLayout btnSelectPhoto;

    /**
     * ImageView under R.id.cancel, the only ImageView among the fields.
     */
    @NonNull
    public final ImageView cancel;

    /**
     * TextInputEditText under R.id.doe_txtval. Its text comes back from getText as an Editable, so
     * it must be converted with toString before being compared as a String.
     */
    @NonNull
    public final TextInputEditText doeTxtval;

    /**
     * TextInputEditText under R.id.doj_txtval, checked right after doe_txtval in bind's order.
     */
    @NonNull
    public final TextInputEditText dojTxtval;

    /**
     * Held as a plain TextView found under R.id.downloadbtn, not as a Button.
     */
    @NonNull
    public final TextView downloadbtn;

    /**
     * Platform Switch. Its state is read with isChecked and observed with
     * setOnCheckedChangeListener, both inherited from CompoundButton; the same applies to the
     * other five Switch fields.
     */
    @NonNull
    public final Switch epfBtn;

    /**
     * TextInputEditText under R.id.epf_no_txtval; its text is read through getText as an Editable.
     */
    @NonNull
    public final TextInputEditText epfNoTxtval;

    /**
     * Switch under R.id.epfcont_btn. It has its own lookup separate from epf_btn, so each is
     * reported by its own name when missing.
     */
    @NonNull
    public final Switch epfcontBtn;

    @NonNull
    public final LinearLayout epfcontLl;

    /**
     * LinearLayout under R.id.eps_acc_no_ll, looked up just before the text field under
     * R.id.eps_acc_no_txtval.
     */
    @NonNull
    public final LinearLayout epsAccNoLl;

    @NonNull
    public final TextInputEditText epsAccNoTxtval;

    @NonNull
    public final Switch epsBtn;

    /**
     * LinearLayout under R.id.line_path_text_ll, one of ten LinearLayout fields besides root.
     */
    @NonNull
    public final LinearLayout linePathTextLl;

    @NonNull
    public final TextInputEditText ncpTxtval;

    /**
     * nextbtn, prevbtn and submit are found under R.id.nextbtn, R.id.prevbtn and R.id.submit.
     * These are the same ID names FormAccountBinding looks up for its own buttons.
     */
    @NonNull
    public final Button nextbtn;

    /**
     * LinearLayout under R.id.passbk_dwnld_ll, checked between nextbtn and pfcont_btn.
     */
    @NonNull
    public final LinearLayout passbkDwnldLl;

    @NonNull
    public final Switch pfcontBtn;

    @NonNull
    public final LinearLayout pfcontLl;

    /**
     * TextInputEditText under R.id.pnsn_no_txtval; like the other seven text fields, it exposes
     * its content as an Editable.
     */
    @NonNull
    public final TextInputEditText pnsnNoTxtval;

    @NonNull
    public final Button prevbtn;

    @NonNull
    public final Switch rpfcBtn;

    @NonNull
    public final LinearLayout rpfcLl;

    /**
     * LinearLayout under R.id.scheme_certft_no_ll. The layout IDs keep this exact spelling, and
     * the lookup in bind must match it.
     */
    @NonNull
    public final LinearLayout schemeCertftNoLl;

    @NonNull
    public final TextInputEditText schemeCertftNoTxtval;

    @NonNull
    public final Button submit;

    /**
     * TextView under R.id.textpath, checked after submit and before uan_no_txtval.
     */
    @NonNull
    public final TextView textpath;

    @NonNull
    public final TextInputEditText uanNoTxtval;

    /**
     * LinearLayout under R.id.upldfile_ll. It is the last ID bind checks, and that lookup runs
     * only after all twenty-nine earlier lookups have succeeded.
     */
    @NonNull
    public final LinearLayout upldfileLl;

    /**
     * Stores the views as given, with no checks of its own; the non-null guarantee comes only from
     * bind. Arguments are positional, and many share a type (eight TextInputEditText, six Switch,
     * ten LinearLayout besides root), so two of them swapped in a call would still compile and
     * bind the wrong views.
     */
    public Form11PrevEmpBinding(@NonNull LinearLayout root, @NonNull Switch bfresepBtn, @NonNull LinearLayout bfresepLl, @NonNull LinearLayout btnSelectPhoto, @NonNull ImageView cancel, @NonNull TextInputEditText doeTxtval, @NonNull TextInputEditText dojTxtval, @NonNull TextView downloadbtn, @NonNull Switch epfBtn, @NonNull TextInputEditText epfNoTxtval, @NonNull Switch epfcontBtn, @NonNull LinearLayout epfcontLl, @NonNull LinearLayout epsAccNoLl, @NonNull TextInputEditText epsAccNoTxtval, @NonNull Switch epsBtn, @NonNull LinearLayout linePathTextLl, @NonNull TextInputEditText ncpTxtval, @NonNull Button nextbtn, @NonNull LinearLayout passbkDwnldLl, @NonNull Switch pfcontBtn, @NonNull LinearLayout pfcontLl, @NonNull TextInputEditText pnsnNoTxtval, @NonNull Button prevbtn, @NonNull Switch rpfcBtn, @NonNull LinearLayout rpfcLl, @NonNull LinearLayout schemeCertftNoLl, @NonNull TextInputEditText schemeCertftNoTxtval, @NonNull Button submit, @NonNull TextView textpath, @NonNull TextInputEditText uanNoTxtval, @NonNull LinearLayout upldfileLl) {
        this.root = root;
        this.bfresepBtn = bfresepBtn;
        this.bfresepLl = bfresepLl;
        this.btnSelectPhoto = btnSelectPhoto;
        this.cancel = cancel;
        this.doeTxtval = doeTxtval;
        this.dojTxtval = dojTxtval;
        this.downloadbtn = downloadbtn;
        this.epfBtn = epfBtn;
        this.epfNoTxtval = epfNoTxtval;
        this.epfcontBtn = epfcontBtn;
        this.epfcontLl = epfcontLl;
        this.epsAccNoLl = epsAccNoLl;
        this.epsAccNoTxtval = epsAccNoTxtval;
        this.epsBtn = epsBtn;
        this.linePathTextLl = linePathTextLl;
        this.ncpTxtval = ncpTxtval;
        this.nextbtn = nextbtn;
        this.passbkDwnldLl = passbkDwnldLl;
        this.pfcontBtn = pfcontBtn;
        this.pfcontLl = pfcontLl;
        this.pnsnNoTxtval = pnsnNoTxtval;
        this.prevbtn = prevbtn;
        this.rpfcBtn = rpfcBtn;
        this.rpfcLl = rpfcLl;
        this.schemeCertftNoLl = schemeCertftNoLl;
        this.schemeCertftNoTxtval = schemeCertftNoTxtval;
        this.submit = submit;
        this.textpath = textpath;
        this.uanNoTxtval = uanNoTxtval;
        this.upldfileLl = upldfileLl;
    }

    /**
     * Returns the stored root unchanged, the same object that every field was looked up under.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static Form11PrevEmpBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup. When control leaves the labelled block, it therefore
        // still holds the ID of the view that came back null.
        int id;
        // The labelled block gives a failed lookup a single exit. The success path returns from
        // inside it, so reaching its end means some check failed.
        missingId: {
            // Lookups run in this fixed order and stop at the first null. When several views are
            // missing, only the earliest in this order is reported, and reordering the checks
            // changes which ID appears in the message.
            id = R.id.bfresep_btn;
            // A null result from ViewFinder.findChild is the only thing bind treats as missing;
            // nothing else about the view is examined.
            Switch bfresepBtn = ViewFinder.findChild(id, rootView);
            if (bfresepBtn != null) {
                id = R.id.bfresep_ll;
                LinearLayout bfresepLl = ViewFinder.findChild(id, rootView);
                if (bfresepLl != null) {
                    // Example: if bfresep_btn and bfresep_ll are found but this lookup returns
                    // null, id still holds R.id.btn_select_photo when the block is left, and the
                    // exception names btn_select_photo.
                    id = R.id.btn_select_photo;
                    LinearLayout btnSelectPhoto = ViewFinder.findChild(id, rootView);
                    if (btnSelectPhoto != null) {
                        id = R.id.cancel;
                        ImageView cancel = ViewFinder.findChild(id, rootView);
                        if (cancel != null) {
                            id = R.id.doe_txtval;
                            TextInputEditText doeTxtval = ViewFinder.findChild(id, rootView);
                            if (doeTxtval != null) {
                                id = R.id.doj_txtval;
                                TextInputEditText dojTxtval = ViewFinder.findChild(id, rootView);
                                if (dojTxtval != null) {
                                    id = R.id.downloadbtn;
                                    TextView downloadbtn = ViewFinder.findChild(id, rootView);
                                    if (downloadbtn != null) {
                                        id = R.id.epf_btn;
                                        Switch epfBtn = ViewFinder.findChild(id, rootView);
                                        if (epfBtn != null) {
                                            id = R.id.epf_no_txtval;
                                            TextInputEditText epfNoTxtval = ViewFinder.findChild(id, rootView);
                                            if (epfNoTxtval != null) {
                                                id = R.id.epfcont_btn;
                                                Switch epfcontBtn = ViewFinder.findChild(id, rootView);
                                                if (epfcontBtn != null) {
                                                    id = R.id.epfcont_ll;
                                                    LinearLayout epfcontLl = ViewFinder.findChild(id, rootView);
                                                    if (epfcontLl != null) {
                                                        id = R.id.eps_acc_no_ll;
                                                        LinearLayout epsAccNoLl = ViewFinder.findChild(id, rootView);
                                                        if (epsAccNoLl != null) {
                                                            id = R.id.eps_acc_no_txtval;
                                                            TextInputEditText epsAccNoTxtval = ViewFinder.findChild(id, rootView);
                                                            if (epsAccNoTxtval != null) {
                                                                id = R.id.eps_btn;
                                                                Switch epsBtn = ViewFinder.findChild(id, rootView);
                                                                if (epsBtn != null) {
                                                                    id = R.id.line_path_text_ll;
                                                                    // Each nested if is entered only when its lookup
                                                                    // succeeded. A null anywhere skips every later
                                                                    // lookup and falls through to the break.
                                                                    LinearLayout linePathTextLl = ViewFinder.findChild(id, rootView);
                                                                    if (linePathTextLl != null) {
                                                                        id = R.id.ncp_txtval;
                                                                        TextInputEditText ncpTxtval = ViewFinder.findChild(id, rootView);
                                                                        if (ncpTxtval != null) {
                                                                            id = R.id.nextbtn;
                                                                            Button nextbtn = ViewFinder.findChild(id, rootView);
                                                                            if (nextbtn != null) {
                                                                                id = R.id.passbk_dwnld_ll;
                                                                                LinearLayout passbkDwnldLl = ViewFinder.findChild(id, rootView);
                                                                                if (passbkDwnldLl != null) {
                                                                                    id = R.id.pfcont_btn;
                                                                                    Switch pfcontBtn = ViewFinder.findChild(id, rootView);
                                                                                    if (pfcontBtn != null) {
                                                                                        id = R.id.pfcont_ll;
                                                                                        LinearLayout pfcontLl = ViewFinder.findChild(id, rootView);
                                                                                        if (pfcontLl != null) {
                                                                                            id = R.id.pnsn_no_txtval;
                                                                                            TextInputEditText pnsnNoTxtval = ViewFinder.findChild(id, rootView);
                                                                                            if (pnsnNoTxtval != null) {
                                                                                                id = R.id.prevbtn;
                                                                                                Button prevbtn = ViewFinder.findChild(id, rootView);
                                                                                                if (prevbtn != null) {
                                                                                                    id = R.id.rpfc_btn;
                                                                                                    Switch rpfcBtn = ViewFinder.findChild(id, rootView);
                                                                                                    if (rpfcBtn != null) {
                                                                                                        id = R.id.rpfc_ll;
                                                                                                        LinearLayout rpfcLl = ViewFinder.findChild(id, rootView);
                                                                                                        if (rpfcLl != null) {
                                                                                                            id = R.id.scheme_certft_no_ll;
                                                                                                            LinearLayout schemeCertftNoLl = ViewFinder.findChild(id, rootView);
                                                                                                            if (schemeCertftNoLl != null) {
                                                                                                                id = R.id.scheme_certft_no_txtval;
                                                                                                                TextInputEditText schemeCertftNoTxtval = ViewFinder.findChild(id, rootView);
                                                                                                                if (schemeCertftNoTxtval != null) {
                                                                                                                    id = R.id.submit;
                                                                                                                    Button submit = ViewFinder.findChild(id, rootView);
                                                                                                                    if (submit != null) {
                                                                                                                        id = R.id.textpath;
                                                                                                                        TextView textpath = ViewFinder.findChild(id, rootView);
                                                                                                                        if (textpath != null) {
                                                                                                                            id = R.id.uan_no_txtval;
                                                                                                                            TextInputEditText uanNoTxtval = ViewFinder.findChild(id, rootView);
                                                                                                                            if (uanNoTxtval != null) {
                                                                                                                                id = R.id.upldfile_ll;
                                                                                                                                LinearLayout upldfileLl = ViewFinder.findChild(id, rootView);
                                                                                                                                if (upldfileLl != null) {
                                                                                                                                    // Reached only when all thirty lookups returned
                                                                                                                                    // non-null. The cast assumes the layout's root is a
                                                                                                                                    // LinearLayout; any other root type throws
                                                                                                                                    // ClassCastException here, after every child has
                                                                                                                                    // been found.
                                                                                                                                    return new Form11PrevEmpBinding((LinearLayout) rootView, bfresepBtn, bfresepLl, btnSelectPhoto, cancel, doeTxtval, dojTxtval, downloadbtn, epfBtn, epfNoTxtval, epfcontBtn, epfcontLl, epsAccNoLl, epsAccNoTxtval, epsBtn, linePathTextLl, ncpTxtval, nextbtn, passbkDwnldLl, pfcontBtn, pfcontLl, pnsnNoTxtval, prevbtn, rpfcBtn, rpfcLl, schemeCertftNoLl, schemeCertftNoTxtval, submit, textpath, uanNoTxtval, upldfileLl);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup, because success returns above. This break is the
            // block's only other way out.
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry form, which can be
        // matched against the layout, unlike the raw number.
        String missingName = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned. The message is the fixed prefix joined to the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
