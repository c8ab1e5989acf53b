/*
 * Touch handler used in two places, fixed by which constructor built it. On the new-claim
 * dashboard (action 0) it gives a claim type tile pressed feedback and, on release, may open the
 * Dratania dashboard and shows a popup list of that type's expense items, sized to its widest row.
 * On the exit form (action 1) a release opens a single-choice dialog of filtered labels for one
 * field. All fields are set once in the constructors, and ExpenseItemClickListener reads activity,
 * viewRows and index back from this listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import app.trf.attachment.TypedListAdapter;
import common.BaseActivity;
import app.insurance.response.DialogChoiceListener;
import app.reimbursement.model.ClaimTypeItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FormTouchListener implements View.OnTouchListener {
    // 0 = claim type row on the new-claim dashboard, 1 = choice field on the exit form
    public final int action;
    /**
     * On the dashboard this is a HashMap from employee type to the list of expense items; on the
     * exit form it is a String.
     */
    public final Serializable extra;
    public final String employeeType;
    public final BaseActivity activity;
    /**
     * On the dashboard this is the tile that was touched; on the exit form it is the first index
     * into filteredLabels.
     */
    public final int index;
    /**
     * On the dashboard this selects the claim type whose status gives the Dratania flag; on the
     * exit form it is the second index into filteredLabels.
     */
    public final int position;
    /**
     * Holds LinearLayout tiles on the dashboard and EditText fields on the exit form; action 0
     * casts it to LinearLayout[].
     */
    public final View[] row;
    /**
     * On the dashboard this is an ArrayList of ClaimTypeItem; on the exit form it is a String.
     */
    public final Serializable viewRows;

    /**
     * Builds the exit-form variant (action 1).
     */
    public FormTouchListener(FormExitEntry entry, int index, int position, EditText[] fields, String employeeType, String viewRows, String extra) {
        this.action = 1;
        this.activity = entry;
        this.index = index;
        this.position = position;
        this.row = fields;
        this.employeeType = employeeType;
        this.viewRows = viewRows;
        this.extra = extra;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0: {
                int i = this.index;
                LinearLayout[] linearLayoutArr = (LinearLayout[]) this.row;
                // Action 0 is ACTION_DOWN, 9 is ACTION_HOVER_ENTER and 1 is ACTION_UP; every
                // branch sets the same 75 px top and bottom padding so the tile keeps its height
                // as its background changes.
                if (motionEvent.getAction() == 0) {
                    int resolveAttr = ThemeUtils.resolveAttr((ERSNewClaimDashboard) baseActivity, R.attr.tile_pressed_background);
                    linearLayoutArr[i].setBackgroundResource(resolveAttr);
                    linearLayoutArr[i].setPadding(0, 75, 0, 75);
                } else if (motionEvent.getAction() == 9) {
                    int resolveAttr2 = ThemeUtils.resolveAttr((ERSNewClaimDashboard) baseActivity, R.attr.tile_pressed_background);
                    linearLayoutArr[i].setBackgroundResource(resolveAttr2);
                    linearLayoutArr[i].setPadding(0, 75, 0, 75);
                } else if (motionEvent.getAction() == 1) {
                    ERSNewClaimDashboard dashboard = (ERSNewClaimDashboard) baseActivity;
                    ThemeUtils.resolveAttr(dashboard, R.attr.tile_background);
                    int resolveAttr3 = ThemeUtils.resolveAttr(dashboard, R.attr.tile_background);
                    linearLayoutArr[i].setBackgroundResource(resolveAttr3);
                    linearLayoutArr[i].setPadding(0, 75, 0, 75);
                    ArrayList claimTypes = (ArrayList) this.viewRows;
                    // The Dratania flag is read from the claim type at position, while the TRF
                    // flag is read from the tile at index.
                    String drataniaFlag = ((ClaimTypeItem) claimTypes.get(this.position)).status;
                    String trfFlag = ((ClaimTypeItem) claimTypes.get(i)).category;
                    // When both flags are "Y" the Dratania dashboard starts, and execution then
                    // carries on to the popup code below as well.
                    if (drataniaFlag.equals("Y") && trfFlag.equals("Y")) {
                        Intent intent = new Intent(dashboard.getApplicationContext(), ERS_EmployeeDrataniaDashboardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "Dashboard");
                        intent.putExtras(bundle);
                        dashboard.startActivity(intent);
                        dashboard.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    ArrayList expenseItems = (ArrayList) ((HashMap) this.extra).get(this.employeeType);
                    ListPopupWindow popupWindow = new ListPopupWindow(dashboard, null, 0, R.style.ListPopupStyle);
                    // -1 is MATCH_PARENT, later replaced by setWidth; 8388613 is Gravity.END, and
                    // ColorDrawable(-1) is opaque white.
                    popupWindow.setContentWidth(-1);
                    popupWindow.setDropDownGravity(8388613);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                    // With no items, only TRF types show a toast; other types show nothing and no
                    // popup.
                    if (expenseItems.size() == 0) {
                        if (trfFlag.equals("Y")) {
                            Toast.makeText(dashboard, "There are no TR’s to raise claim", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        TypedListAdapter typedListAdapter = new TypedListAdapter(R.layout.row_typed_text, 0, dashboard, expenseItems);
                        popupWindow.setAnchorView(view);
                        popupWindow.setAdapter(typedListAdapter);
                        popupWindow.setOnItemClickListener(new ExpenseItemClickListener(this, expenseItems));
                        int defaultValue = ERSNewClaimDashboard.DEFAULT_VALUE;
                        // Popup width is the widest item; falls back to 70% of the screen if measuring fails
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                        int count = typedListAdapter.getCount();
                        int itemIndex = 0;
                        View itemView = null;
                        int maxWidth = 0;
                        int lastViewType = 0;
                        FrameLayout frameLayout = null;
                        while (itemIndex < count) {
                            int itemViewType = typedListAdapter.getItemViewType(itemIndex);
                            // A row view is reused only while the view type stays the same, as
                            // ListView recycling expects.
                            if (itemViewType != lastViewType) {
                                itemView = null;
                                lastViewType = itemViewType;
                            }
                            // One FrameLayout is made lazily and used as the parent for every row
                            // measured.
                            if (frameLayout == null) {
                                frameLayout = new FrameLayout(dashboard);
                            }
                            itemView = typedListAdapter.getView(itemIndex, itemView, frameLayout);
                            try {
                                // Both specs are UNSPECIFIED with size 0, so each row reports its
                                // natural width.
                                itemView.measure(widthSpec, heightSpec);
                                int measuredWidth = itemView.getMeasuredWidth();
                                if (measuredWidth > maxWidth) {
                                    maxWidth = measuredWidth;
                                }
                            } catch (Exception e) {
                                // A failed measure sets the width to 70% of the screen, 756 px on
                                // a 1080 px display, but later rows can still raise it if wider.
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                dashboard.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                maxWidth = (int) (displayMetrics.widthPixels * 0.7d);
                                e.printStackTrace();
                            }
                            itemIndex++;
                        }
                        // The popup is as wide as its widest row and anchored to the touched tile.
                        popupWindow.setWidth(maxWidth);
                        popupWindow.show();
                    }
                    // A release is consumed so the tile gets no further click handling.
                    return true;
                } else {
                    // Other events such as move or cancel restore the bg_claim_row drawable, not
                    // the themed tile_background used on release.
                    linearLayoutArr[i].setBackgroundResource(R.drawable.bg_claim_row);
                    linearLayoutArr[i].setPadding(0, 75, 0, 75);
                }
                return true;
            }
            default:
                // Only the release opens the dialog, with choices from
                // filteredLabels[index][position] and none preselected. Returning false lets the
                // field still handle the touch itself.
                if (motionEvent.getAction() == 1) {
                    FormExitEntry formExitEntry = (FormExitEntry) baseActivity;
                    int index = this.index;
                    int position = this.position;
                    AlertDialog.Builder builder = new AlertDialog.Builder(formExitEntry);
                    builder.setTitle("Pick Types");
                    // The choices are the list at filteredLabels[index][position], copied into an
                    // array of exactly its size; DialogChoiceListener with code 20 gets this
                    // listener and the touched view to handle the pick.
                    builder.setSingleChoiceItems((CharSequence[]) ((ArrayList) ((ArrayList) formExitEntry.filteredLabels.get(index)).get(position)).toArray(new String[((ArrayList) ((ArrayList) formExitEntry.filteredLabels.get(index)).get(position)).size()]), -1, new DialogChoiceListener(20, this, view));
                    builder.create().show();
                }
                return false;
        }
    }

    /**
     * Builds the dashboard variant (action 0).
     */
    public FormTouchListener(ERSNewClaimDashboard dashboard, LinearLayout[] row, int index, ArrayList viewRows, int position, HashMap extra, String employeeType) {
        this.action = 0;
        this.activity = dashboard;
        this.row = row;
        this.index = index;
        this.viewRows = viewRows;
        this.position = position;
        this.extra = extra;
        this.employeeType = employeeType;
    }
}
