/*
 * Handles clicks on the claim detail and dynamic form screens, where the int type picks the action
 * and argument carries its input. Type 0 shows a drop-down of the claim's attached files, anchored
 * to the clicked view. Type 1 navigates away from the dynamic form. Every other type dismisses an
 * AlertDialog. Each branch casts activity and argument to its own classes, so a caller that pairs
 * a type with the wrong objects gets a ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;

import app.trf.attachment.LabelListAdapter;
import files.ClaimFile;
import common.BaseActivity;
import app.model6.DetailPair;

import java.util.ArrayList;

public final class DetailsActionListener implements View.OnClickListener {
    public final int type;
    public final BaseActivity activity;
    /**
     * Holds a list of ClaimFile for type 0, a String destination for type 1, and an AlertDialog
     * for every other type.
     */
    public final Object argument;

    public DetailsActionListener(BaseActivity activity, Object argument, int type) {
        this.type = type;
        this.activity = activity;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        Object obj = this.argument;
        switch (this.type) {
            case 0:
                ERSEmployee_Pending_Approved_Rejected_DetailsActivity detailsActivity = (ERSEmployee_Pending_Approved_Rejected_DetailsActivity) baseActivity;
                int i = 0;
                final ListPopupWindow popupWindow = new ListPopupWindow((Context) detailsActivity, (AttributeSet) null, 0, R.style.ListPopupStyle);
                popupWindow.setContentWidth(-1);
                popupWindow.setDropDownGravity(8388613);
                popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                ArrayList arrayList = new ArrayList();
                ArrayList files = (ArrayList) obj;
                // Each ClaimFile becomes a DetailPair of its fileName and file. An empty list
                // skips the measuring loop, leaves maxWidth at 0 and opens a popup with no rows.
                for (int i2 = 0; i2 < files.size(); i2++) {
                    arrayList.add(new DetailPair(((ClaimFile) files.get(i2)).fileName, ((ClaimFile) files.get(i2)).file));
                }
                LabelListAdapter labelListAdapter = new LabelListAdapter(R.layout.trf_more_custom_simple_dropdown_item_1line, 0, detailsActivity, "emp_details_view", arrayList);
                popupWindow.setAnchorView(view);
                popupWindow.setAdapter(labelListAdapter);
                int maxWidth = 0;
                int lastViewType = 0;
                View itemView = null;
                FrameLayout frameLayout = null;
                // Measure every row so the popup is as wide as its widest item
                for (int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0); i < labelListAdapter.getCount(); makeMeasureSpec = makeMeasureSpec) {
                    // A row view is passed back to getView for reuse only while the view type
                    // matches the previous row's. A type change resets it to null so the adapter
                    // inflates a fresh view.
                    int itemViewType = labelListAdapter.getItemViewType(i);
                    if (itemViewType != lastViewType) {
                        lastViewType = itemViewType;
                        itemView = null;
                    }
                    // One detached FrameLayout is the parent for every getView call, so the
                    // adapter can inflate rows with layout params without attaching them to the
                    // window.
                    if (frameLayout == null) {
                        frameLayout = new FrameLayout(detailsActivity);
                    }
                    itemView = labelListAdapter.getView(i, itemView, frameLayout);
                    try {
                        // Both measure specs are UNSPECIFIED with size 0, so each row reports its
                        // natural width. For example, rows of 180, 240 and 200 px leave maxWidth
                        // at 240.
                        itemView.measure(makeMeasureSpec, 0);
                        int measuredWidth = itemView.getMeasuredWidth();
                        if (measuredWidth > maxWidth) {
                            maxWidth = measuredWidth;
                        }
                    } catch (Exception e) {
                        // If measuring throws, maxWidth becomes twice the display width. A later
                        // row replaces it only if it measures wider than that.
                        Display defaultDisplay = ((WindowManager) detailsActivity.getSystemService("window")).getDefaultDisplay();
                        int width = defaultDisplay.getWidth();
                        defaultDisplay.getHeight();
                        e.printStackTrace();
                        maxWidth = width * 2;
                    }
                    i++;

                }
                popupWindow.setWidth(maxWidth);
                popupWindow.show();
                return;
            case 1:
                // "Dashboard" opens the new-claim dashboard with no extras or transition. A null
                // argument throws NullPointerException here.
                if (((String) obj).equals("Dashboard")) {
                    ERS_TRF_Employee_Dynamic_Form_Activity formActivity = (ERS_TRF_Employee_Dynamic_Form_Activity) baseActivity;
                    formActivity.startActivity(new Intent(formActivity.getApplicationContext(), ERSNewClaimDashboard.class));
                    return;
                }
                ERS_TRF_Employee_Dynamic_Form_Activity dynamicFormActivity = (ERS_TRF_Employee_Dynamic_Form_Activity) baseActivity;
                Intent intent = null;
                // Any other string picks the claims host by design version: "V1" opens
                // Menu_Container_Activity, "V" opens SlidingDrawer, and any other version returns
                // without navigating.
                if (dynamicFormActivity.designVersion.equals("V1")) {
                    intent = new Intent(dynamicFormActivity, Menu_Container_Activity.class);
                } else if (!dynamicFormActivity.designVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(dynamicFormActivity, SlidingDrawer.class);
                }
                // These are the same two extra keys DetailsNavigationListener sends on its claims
                // route, but here the position is always the String "0".
                intent.putExtra("pageno", 9);
                intent.putExtra("claim_selectedposition_employee", "0");
                dynamicFormActivity.startActivity(intent);
                dynamicFormActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            // Type 2 and the default branch behave the same way: both dismiss the dialog held in
            // argument.
            case 2:
                ((AlertDialog) obj).dismiss();
                return;
            default:
                ((AlertDialog) obj).dismiss();
                return;
        }
    }
}
