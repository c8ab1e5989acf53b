/*
 * Holds the fifteen views of the Form 11 nominee step layout, whose root is a RelativeLayout.
 * inflate creates the layout, optionally adds it to a parent and hands it to bind. bind looks up
 * the views one by one, in the order of the constructor's parameters, and builds the binding only
 * when every lookup succeeds. Otherwise it throws with the resource name of the first absent ID.
 * The fields are final and filled once, so each binding stays tied to the single layout it was
 * made from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 nominee step: the PF and family nominee lists with their add links and
 * empty texts, the summary values and the navigation buttons.
 */
public final class FragmentForm11NomineeBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView addressValtv;

    @NonNull
    public final TextView dobValtv;

    @NonNull
    public final TextView fmNoricordfound;

    @NonNull
    public final RecyclerView fmPendingList;

    @NonNull
    public final TextView fmnomineeAddTv;

    @NonNull
    public final Switch frstEmpBtn;

    @NonNull
    public final LinearLayout frstEmpLl;

    @NonNull
    public final TextView nameValtv;

    @NonNull
    public final Button nextbtn;

    @NonNull
    public final TextView pfNoricordfound;

    @NonNull
    public final RecyclerView pfPendingList;

    @NonNull
    public final TextView pfnomineeAddTv;

    @NonNull
    public final Button prevbtn;

    @NonNull
    public final TextView relationshipValtv;

    @NonNull
    public final Button submit;

    public FragmentForm11NomineeBinding(@NonNull RelativeLayout root, @NonNull TextView addressValtv, @NonNull TextView dobValtv, @NonNull TextView fmNoricordfound, @NonNull RecyclerView fmPendingList, @NonNull TextView fmnomineeAddTv, @NonNull Switch frstEmpBtn, @NonNull LinearLayout frstEmpLl, @NonNull TextView nameValtv, @NonNull Button nextbtn, @NonNull TextView pfNoricordfound, @NonNull RecyclerView pfPendingList, @NonNull TextView pfnomineeAddTv, @NonNull Button prevbtn, @NonNull TextView relationshipValtv, @NonNull Button submit) {
        this.root = root;
        this.addressValtv = addressValtv;
        this.dobValtv = dobValtv;
        this.fmNoricordfound = fmNoricordfound;
        this.fmPendingList = fmPendingList;
        this.fmnomineeAddTv = fmnomineeAddTv;
        this.frstEmpBtn = frstEmpBtn;
        this.frstEmpLl = frstEmpLl;
        this.nameValtv = nameValtv;
        this.nextbtn = nextbtn;
        this.pfNoricordfound = pfNoricordfound;
        this.pfPendingList = pfPendingList;
        this.pfnomineeAddTv = pfnomineeAddTv;
        this.prevbtn = prevbtn;
        this.relationshipValtv = relationshipValtv;
        this.submit = submit;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with attach false even when attaching, so the parent can still supply the root's
     * layout params while the returned view is the layout's own RelativeLayout, not the parent;
     * the view is then added by hand. parent may be null only when attachToParent is false, since
     * addView is called on it otherwise.
     */
    @NonNull
    public static FragmentForm11NomineeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_form11_nominee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the exception comes only after the
        // layout has already been attached to the parent.
        return bind(root);
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static FragmentForm11NomineeBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched, so at the first failure it still
        // names the missing view when control leaves the block.
        int id;
        missingId: {
            id = R.id.address_valtv;
            // The lookups run in a fixed order and stop at the first null: if fm_pending_list and
            // submit are both absent, only fm_pending_list is reported.
            TextView addressValtv = ViewFinder.findChild(id, rootView);
            if (addressValtv != null) {
                id = R.id.dob_valtv;
                TextView dobValtv = ViewFinder.findChild(id, rootView);
                if (dobValtv != null) {
                    id = R.id.fm_noricordfound;
                    TextView fmNoricordfound = ViewFinder.findChild(id, rootView);
                    if (fmNoricordfound != null) {
                        id = R.id.fm_pending_list;
                        RecyclerView fmPendingList = ViewFinder.findChild(id, rootView);
                        if (fmPendingList != null) {
                            id = R.id.fmnominee_add_tv;
                            TextView fmnomineeAddTv = ViewFinder.findChild(id, rootView);
                            if (fmnomineeAddTv != null) {
                                id = R.id.frst_emp_btn;
                                Switch frstEmpBtn = ViewFinder.findChild(id, rootView);
                                if (frstEmpBtn != null) {
                                    id = R.id.frst_emp_ll;
                                    LinearLayout frstEmpLl = ViewFinder.findChild(id, rootView);
                                    if (frstEmpLl != null) {
                                        id = R.id.name_valtv;
                                        TextView nameValtv = ViewFinder.findChild(id, rootView);
                                        if (nameValtv != null) {
                                            id = R.id.nextbtn;
                                            Button nextbtn = ViewFinder.findChild(id, rootView);
                                            // nextbtn is found before any PF view; a layout
                                            // without it fails before pf_noricordfound,
                                            // pf_pending_list, pfnominee_add_tv, prevbtn,
                                            // relationship_valtv or submit is looked up.
                                            if (nextbtn != null) {
                                                id = R.id.pf_noricordfound;
                                                TextView pfNoricordfound = ViewFinder.findChild(id, rootView);
                                                if (pfNoricordfound != null) {
                                                    id = R.id.pf_pending_list;
                                                    RecyclerView pfPendingList = ViewFinder.findChild(id, rootView);
                                                    if (pfPendingList != null) {
                                                        id = R.id.pfnominee_add_tv;
                                                        TextView pfnomineeAddTv = ViewFinder.findChild(id, rootView);
                                                        if (pfnomineeAddTv != null) {
                                                            id = R.id.prevbtn;
                                                            Button prevbtn = ViewFinder.findChild(id, rootView);
                                                            if (prevbtn != null) {
                                                                id = R.id.relationship_valtv;
                                                                TextView relationshipValtv = ViewFinder.findChild(id, rootView);
                                                                if (relationshipValtv != null) {
                                                                    id = R.id.submit;
                                                                    Button submit = ViewFinder.findChild(id, rootView);
                                                                    if (submit != null) {
                                                                        // Only this line leaves the block with a binding,
                                                                        // and it runs only when all fifteen lookups returned
                                                                        // non-null; the root cast throws ClassCastException
                                                                        // if the layout's root is not a RelativeLayout.
                                                                        return new FragmentForm11NomineeBinding((RelativeLayout) rootView, addressValtv, dobValtv, fmNoricordfound, fmPendingList, fmnomineeAddTv, frstEmpBtn, frstEmpLl, nameValtv, nextbtn, pfNoricordfound, pfPendingList, pfnomineeAddTv, prevbtn, relationshipValtv, submit);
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
            // Every null lookup falls through the nested ifs to this break, with id left at the
            // failing view's ID.
            break missingId;
        }
        // getResourceName gives the full name, of the form package:id/submit, so the message shows
        // which view is missing rather than its number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
