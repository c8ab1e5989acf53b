/*
 * Holds the views of the Form 11 header layout, which ActivityForm11Binding.bind hands to bind as
 * its included view. bind looks up nine views in a fixed order, each inside the check of the one
 * before, and returns a binding only when all nine are found. The header's root itself must be a
 * LinearLayout, or the final cast throws ClassCastException. The fields are final and set once by
 * the constructor, so a binding always refers to the views of the one layout it was bound from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the Form 11 header included in the activity: the toolbar with its menu and profile
 * icons, the workflow bar that shows and hides the employee details, the step chart and the
 * international-worker switch.
 */
public final class Form11AppBarBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Toolbar toolbar2;

    @NonNull
    public final ImageView menuImg;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final RelativeLayout exitWorkflow;

    @NonNull
    public final ImageView chartShowHide;

    @NonNull
    public final LinearLayout exitParentChart;

    @NonNull
    public final LinearLayout employeeDetails;

    @NonNull
    public final LinearLayout forminstepsChart;

    @NonNull
    public final Switch intnlwrkrBtn;

    public Form11AppBarBinding(@NonNull LinearLayout root, @NonNull Toolbar toolbar2, @NonNull ImageView menuImg, @NonNull ImageView profileImage, @NonNull RelativeLayout exitWorkflow, @NonNull ImageView chartShowHide, @NonNull LinearLayout exitParentChart, @NonNull LinearLayout employeeDetails, @NonNull LinearLayout forminstepsChart, @NonNull Switch intnlwrkrBtn) {
        this.root = root;
        this.toolbar2 = toolbar2;
        this.menuImg = menuImg;
        this.profileImage = profileImage;
        this.exitWorkflow = exitWorkflow;
        this.chartShowHide = chartShowHide;
        this.exitParentChart = exitParentChart;
        this.employeeDetails = employeeDetails;
        this.forminstepsChart = forminstepsChart;
        this.intnlwrkrBtn = intnlwrkrBtn;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static Form11AppBarBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup just attempted, so when a lookup returns null the
        // value left here is the one reported after the block.
        int id;
        // Each nested if runs the next lookup only when the previous view was found: if menu_img
        // and profile_image are both absent, the chain stops at menu_img, and that name goes into
        // the message.
        missingId: {
            id = R.id.toolbar2;
            Toolbar toolbar2 = ViewFinder.findChild(id, rootView);
            if (toolbar2 != null) {
                id = R.id.menu_img;
                ImageView menuImg = ViewFinder.findChild(id, rootView);
                if (menuImg != null) {
                    id = R.id.profile_image;
                    ImageView profileImage = ViewFinder.findChild(id, rootView);
                    if (profileImage != null) {
                        id = R.id.exit_workflow;
                        RelativeLayout exitWorkflow = ViewFinder.findChild(id, rootView);
                        if (exitWorkflow != null) {
                            id = R.id.chart_show_hide;
                            ImageView chartShowHide = ViewFinder.findChild(id, rootView);
                            if (chartShowHide != null) {
                                id = R.id.exit_parent_chart;
                                LinearLayout exitParentChart = ViewFinder.findChild(id, rootView);
                                if (exitParentChart != null) {
                                    id = R.id.employee_details;
                                    LinearLayout employeeDetails = ViewFinder.findChild(id, rootView);
                                    if (employeeDetails != null) {
                                        id = R.id.forminsteps_chart;
                                        LinearLayout forminstepsChart = ViewFinder.findChild(id, rootView);
                                        if (forminstepsChart != null) {
                                            id = R.id.intnlwrkr_btn;
                                            Switch intnlwrkrBtn = ViewFinder.findChild(id, rootView);
                                            if (intnlwrkrBtn != null) {
                                                // The cast assumes the header's root view is a
                                                // LinearLayout; every other argument comes straight
                                                // from the lookups.
                                                return new Form11AppBarBinding((LinearLayout) rootView, toolbar2, menuImg, profileImage, exitWorkflow, chartShowHide, exitParentChart, employeeDetails, forminstepsChart, intnlwrkrBtn);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, because the single success path returns
            // above.
            break missingId;
        }
        // Turns the numeric ID into its resource name, of the form package:id/intnlwrkr_btn, so
        // the exception names the view rather than a number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
