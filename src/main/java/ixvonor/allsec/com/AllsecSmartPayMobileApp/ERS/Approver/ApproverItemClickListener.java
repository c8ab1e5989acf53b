/*
 * Handles clicks on a pending-claim row on the approver screen, and the type given at construction
 * picks one of three actions. Type 0 lists the claim's attachments in a popup anchored to the
 * clicked view and sized to its widest row. Type 1 shows the claim's attributes in a dialog titled
 * with the claim's description. Any other type opens a container activity chosen by the activity's
 * design version. Types 0 and 1 read activity.headerList at the stored position, so that list must
 * still hold the claim when the click arrives; the listener keeps no state of its own beyond its
 * three final fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;

import app.actions.ActionClickListener;
import app.trf.attachment.LabelListAdapter;
import app.attachment2.MultiRowAdapter;
import com.google.android.material.datepicker.ScreenSteps;
import files.ClaimFile;
import app.model6.DetailPair;

import java.util.ArrayList;

public final class ApproverItemClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 for the attachment popup, 1 for the attribute dialog, and any
     * other value for navigation.
     */
    public final int type;
    public final ERSApprover_PendingDetailsActivity activity;
    /**
     * Index of the claim in activity.headerList for types 0 and 1; for other types it is passed on
     * as the "claim_selectedposition_approver" extra.
     */
    public final int position;

    public ApproverItemClickListener(ERSApprover_PendingDetailsActivity activity, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        AlertDialog.Builder builder_;
        View view12;
        LayoutInflater layoutInflater;
        int index1;
        switch (type) {
            case 0:
                // A new popup is built on every click, so nothing from an earlier popup carries
                // over.
                ListPopupWindow popupWindow = new ListPopupWindow(activity, null, 0, R.style.MyPopupsStyle);
                popupWindow.setContentWidth(ListPopupWindow.MATCH_PARENT);
                popupWindow.setDropDownGravity(8388613);
                popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                // Collects one DetailPair per attached file, in the order of the claim's files
                // list, for the adapter built below.
                ArrayList attachmentItems = new ArrayList();

                // Position must be a valid index into headerList, as set when the row was
                // built.
                ArrayList files = activity.headerList.get(position).files;
                // An empty files list leaves attachmentItems empty, and the popup then opens with
                // no rows.
                int index = 0;
                while(true) {
                    if(index >= files.size()) {
                        break;
                    }

                    String str = ((ClaimFile) files.get(index)).fileName;
                    String sFile = ((ClaimFile) files.get(index)).file;
                    DetailPair df = new DetailPair(str, sFile);
                    attachmentItems.add(df);
                    ++index;
                }

                int rowLayout = R.layout.row_claim_list;
                // The "approver" argument and row_claim_list layout are passed straight to
                // LabelListAdapter, which renders each DetailPair.
                LabelListAdapter listAdapter = new LabelListAdapter(rowLayout, 0, activity, "approver", attachmentItems);

                popupWindow.setAnchorView(view);
                popupWindow.setAdapter(listAdapter);
                // Measure every row so the popup is as wide as its widest item
                int mS = View.MeasureSpec.makeMeasureSpec(0, 0);
                int mS2 = View.MeasureSpec.makeMeasureSpec(0, 0);
                // The popup sets no width of its own from content, so the loop below inflates each
                // row off-screen and keeps the largest measured width; with no rows maxWidth stays
                // 0.
                int count = listAdapter.getCount();
                int maxWidth = 0;
                int itemIndex = 0;
                int lastViewType = 0;
                View itemView = null;
                FrameLayout measureParent = null;
                while(itemIndex < count) {
                    int viewType = listAdapter.getItemViewType(itemIndex);
                    // When the view type changes, the cached view is dropped so getView never gets
                    // a recycled view of a different type; rows of the same type reuse it as
                    // convertView.
                    if(viewType != lastViewType) {
                        lastViewType = viewType;
                        itemView = null;
                    }

                    // One FrameLayout is created lazily and shared as the parent for every
                    // measured row, giving getView a parent to inflate layout params against.
                    if (measureParent == null) {
                        measureParent = new FrameLayout(activity);
                    }

                    itemView = listAdapter.getView(itemIndex, itemView, measureParent);
                    try {
                        itemView.measure(mS, mS2);
                        int measuredWidth9 = itemView.getMeasuredWidth();
                        if (measuredWidth9 > maxWidth) {
                            maxWidth = measuredWidth9;
                        }
                    } catch (Exception e1) {
                        // If measuring a row throws, the width falls back to twice the display
                        // width, for example 1080 pixels giving 2160; later rows replace this only
                        // if they measure wider.
                        WindowManager winMan = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                        Display display = winMan.getDefaultDisplay();
                        int deviceWidth = display.getWidth();
                        display.getHeight();
                        e1.printStackTrace();
                        maxWidth = deviceWidth * 2;
                    }
                    ++itemIndex;
                }

                // The final width is the largest row width, or the fallback above, and is set
                // before show so the popup opens at that size.
                popupWindow.setWidth(maxWidth);
                popupWindow.show();
                break;
            case 1:
                // Builds a dialog whose body lists the claim's attributes and whose custom title
                // carries the claim's description and a close icon.
                index1 = position;
                builder_ = new AlertDialog.Builder(activity);
                ArrayList attributes = activity.headerList.get(index1).attributes;
                String description = activity.headerList.get(index1).description;
                layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                int viewLV = R.layout.approver_layout_alertbox;
                view12 = layoutInflater.inflate(viewLV, null, false);
                view12.setPadding(0, 0, 0, 0);
                ListView lView = (ListView) view12.findViewById(R.id.approver_ListView_TravelDeductions);
                int customROw = R.layout.approver_alertbox_picked_area;

                // MultiRowAdapter gets the claim's attribute list directly, so the dialog rows
                // follow that list's order.
                MultiRowAdapter actionPick = new MultiRowAdapter(customROw, 0, this.activity, attributes);
                lView.setAdapter(actionPick);
                View layToCustomizeCopy = layoutInflater.inflate(R.layout.terms_and_conditions_title_green, null);
                builder_.setCustomTitle(layToCustomizeCopy);
                layToCustomizeCopy.setPadding(0, 0, 0, 0);

                ImageView imgUpArrow = (ImageView) layToCustomizeCopy.findViewById(R.id.dialogClose);
                // showTitledDialog receives the title view, the description, the builder, the
                // title layout and the body view, and returns the dialog it shows.
                AlertDialog dialog = ScreenSteps.showTitledDialog((TextView) layToCustomizeCopy.findViewById(R.id.dialog_title),
                        description, builder_, layToCustomizeCopy, view12);
                // The close icon is handed to ActionClickListener type 21 together with the dialog
                // built just above, so it must be wired after showTitledDialog returns that dialog.
                imgUpArrow.setOnClickListener(new ActionClickListener(21, activity, dialog));
                break;
            default:
                // Only the exact values "V1" and "V" lead anywhere; any other design version ends
                // the click without starting an activity.
                if(activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                } else {
                    if(!activity.appDesignVersion.equals("V")) {
                        break;
                    }

                    intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                }

                // The container activity receives page number 10 and the claim position as extras,
                // then the screen change uses the fade-in and fade-out animations.
                intent.putExtra("pageno", 10);
                intent.putExtra("claim_selectedposition_approver", position);

                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in_layout, R.anim.fade_out_layout);
                break;
        }
    }
    }
