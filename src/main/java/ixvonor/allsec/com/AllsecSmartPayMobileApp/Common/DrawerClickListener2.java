/*
 * Click handler shared by many views of SlidingDrawer_New, with the action chosen by an integer
 * mode. Mode 0 builds a bottom dialog listing voice quick links, modes 1 and 2 open the
 * notification list, 4 opens the profile photo screen and 5 dismisses the drawer's dialog. Modes 6
 * and 7 open voice search, 8 fills the right menu panel with a three-column grid of menu items,
 * and mode 3 does nothing. Any other mode hides the left menu and updates the floating button.
 * Taps on items in the built views go to DrawerClickListener with their link, title and a mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import app.profile.model.MenuModel;
import app.profile.model.ProfileGroup;
import app.profile.model.ProfileRecord;
import app.model4.QuickLinkModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

import java.util.ArrayList;

public final class DrawerClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SlidingDrawer_New drawer;

    public DrawerClickListener2(SlidingDrawer_New drawer, int mode) {
        this.mode = mode;
        this.drawer = drawer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SlidingDrawer_New drawer = this.drawer;
        switch (mode) {
            case 0:
                SharedPreferences sharedPreferences = SlidingDrawer_New.preferences;
                // Inflated with a null parent, so the root's XML layout params are not applied;
                // the padding is zeroed so the list reaches the dialog edges.
                View dialogView = drawer.getLayoutInflater().inflate(R.layout.dialog_voice_quick_link, (ViewGroup) null, false);
                dialogView.setPadding(0, 0, 0, 0);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(drawer);
                Button button = (Button) dialogView.findViewById(R.id.mVoiceQuickLinkCancel);
                LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.mVoiceQuickLinkLL);
                // Cleared first so the list holds only the current voiceItems, one row each in
                // list order; an empty voiceItems gives a dialog with just the cancel button.
                linearLayout.removeAllViews();
                for (int i = 0; i < drawer.voiceItems.size(); i++) {
                    View itemView = drawer.getLayoutInflater().inflate(R.layout.dialog_voice_quick_link_item, (ViewGroup) null);
                    TextView textView = (TextView) itemView.findViewById(R.id.mVoiceQuickLinkItemTV);
                    String title = ((QuickLinkModel) drawer.voiceItems.get(i)).title;
                    String link = ((QuickLinkModel) drawer.voiceItems.get(i)).link;
                    String iconCode = ((QuickLinkModel) drawer.voiceItems.get(i)).iconCode;
                    int iconType;
                    // Maps the icon code to a small index, with -1 for any unknown code; a String
                    // switch throws NullPointerException when iconCode is null.
                    switch (iconCode) {
                        case "ICN_LEAVE_REQ_L3":
                            iconType = 0;
                            break;
                        case "ICN_TAX_DEC_L3":
                            iconType = 1;
                            break;
                        case "ICN_COMPLAN_L3":
                            iconType = 2;
                            break;
                        case "ICN_ATT_RECTIFICATION":
                            iconType = 3;
                            break;
                        default:
                            iconType = -1;
                            break;
                    }
                    Resources resources = drawer.getResources();
                    int iconRes;
                    // Only indexes 0 and 3 have their own drawables; 1, 2 and -1 all fall back to
                    // the arrow, so for example ICN_TAX_DEC_L3 maps to 1 and shows the arrow.
                    if (iconType == 0) {
                        iconRes = R.drawable.services_leave;
                    } else if (iconType == 3) {
                        iconRes = R.drawable.services_car_extranet;
                    } else {
                        iconRes = R.drawable.services_ESS_arrow;
                    }
                    // The drawable is loaded with no theme and drawn at its intrinsic size to the
                    // left of the title text.
                    Drawable icon = ResourcesCompat.getDrawable(resources, iconRes, null);
                    textView.setCompoundDrawablesWithIntrinsicBounds(icon, (Drawable) null, (Drawable) null, (Drawable) null);
                    textView.setText(title);
                    linearLayout.addView(itemView);
                    RelativeLayout relativeLayout = (RelativeLayout) itemView.findViewById(R.id.mVoiceQuickLinkItemRL);
                    // Tapping a row hands its link and title to DrawerClickListener in mode 2.
                    relativeLayout.setOnClickListener(new DrawerClickListener(drawer, link, title, 2));
                }
                builder.setView(dialogView);
                // show() returns the dialog instance that the cancel button's listener needs in
                // order to dismiss it.
                androidx.appcompat.app.AlertDialog dialog = builder.show();
                button.setOnClickListener(new DialogDismissClickListener(drawer, dialog, 0));
                if (dialog.getWindow() != null) {
                    // Copies the current window attributes, then sets width MATCH_PARENT (-1),
                    // height WRAP_CONTENT (-2) and gravity BOTTOM (80), making a full-width panel
                    // at the screen bottom; the transparent ColorDrawable lets the layout's own
                    // background show.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = -1;
                    layoutParams.height = -2;
                    layoutParams.gravity = 80;
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    return;
                }
                return;
            // Modes 1 and 2 do the same thing: open the notification list with a right-to-left
            // transition.
            case 1:
                drawer.startActivity(new Intent(drawer.getApplicationContext(), NotificationsListActivity.class));
                drawer.overridePendingTransition(R.anim.enter_rtl, R.anim.exit_rtl);
                return;
            case 2:
                drawer.startActivity(new Intent(drawer.getApplicationContext(), NotificationsListActivity.class));
                drawer.overridePendingTransition(R.anim.enter_rtl, R.anim.exit_rtl);
                return;
            // Mode 3 takes no action.
            case 3:
                break;
            case 4:
                Intent intent = new Intent(drawer, ProfileKPhoto.class);
                // The drawer's current selectedTab is sent in the "from" extra.
                intent.putExtra("from", drawer.selectedTab);
                drawer.startActivity(intent);
                drawer.overridePendingTransition(R.anim.enter_rtl, R.anim.exit_rtl);
                break;
            case 5:
                // drawer.dialog must already exist, or dismiss() throws NullPointerException.
                drawer.dialog.dismiss();
                return;
            case 6:
                SharedPreferences sharedPreferences2 = SlidingDrawer_New.preferences;
                // Modes 6 and 7 both open the voice search dialog.
                drawer.showVoiceSearchDialog();
                return;
            case 7:
                SharedPreferences sharedPreferences3 = SlidingDrawer_New.preferences;
                drawer.showVoiceSearchDialog();
                return;
            case 8:
                SharedPreferences sharedPreferences4 = SlidingDrawer_New.preferences;
                // role comes from the encrypted "mypre" preferences and is "" when the key is
                // absent.
                String role = AppUtils.getEncryptedPrefs(drawer, "mypre").getString("role", "");
                // With no menu groups nothing changes, not even the left panel's visibility or the
                // floating button.
                if (drawer.menuGroups.size() > 0) {
                    drawer.leftMenuLayout.setVisibility(View.VISIBLE);
                    drawer.floatingButton.hide();
                    // The right panel is emptied before rebuilding, so repeated clicks replace the
                    // grid instead of appending to it.
                    drawer.rightMenuLayout.removeAllViews();
                    int groupIndex = 0;
                    while (groupIndex < drawer.menuGroups.size()) {
                        MenuModel menuModel = (MenuModel) drawer.menuGroups.get(groupIndex);
                        ArrayList groups = menuModel.groups;
                        // For a global user (globalUser "Y") with an empty role, the ESS page's
                        // groups are cleared, so that page adds no headers. groups is the
                        // MenuModel's own list, so the entries stay gone for later rebuilds as
                        // well.
                        if (drawer.globalUser.equals("Y") && role.equals("") && menuModel.pageName.equals("ESS")) {
                            groups.clear();
                        }
                        int profileIndex = 0;
                        // Each ProfileGroup gets one header view, with its records laid out in
                        // rows beneath it.
                        while (profileIndex < groups.size()) {
                            View groupView = drawer.getLayoutInflater().inflate(R.layout.layout_details_group_name, (ViewGroup) null);
                            TextView headerView = (TextView) groupView.findViewById(R.id.mProfileDetailsGroupHeaderTV);
                            ProfileGroup profileGroup = (ProfileGroup) groups.get(profileIndex);
                            headerView.setText(profileGroup.title);
                            LinearLayout itemListLayout = (LinearLayout) groupView.findViewById(R.id.mProfileDetailsItemListLL);
                            ArrayList records = profileGroup.items;
                            // three items per row
                            int rowCount = records.size() / 3;
                            // Rounds up: 7 records give 7 / 3 = 2 plus 1 for the remainder, so 3
                            // rows, the last holding one item; 6 records give exactly 2 rows; 0
                            // records give no rows, leaving just the header.
                            if (records.size() % 3 != 0) {
                                rowCount++;
                            }
                            int row = 0;
                            while (row < rowCount) {
                                // Each row is a full-width horizontal layout with weightSum 1.0
                                // shared by three cells of weight 0.33; empty cells are still
                                // added, so a short last row keeps its items in their columns.
                                LinearLayout rowLayout = new LinearLayout(drawer);
                                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                                rowLayout.setOrientation(0);
                                rowLayout.setWeightSum(1.0f);
                                LinearLayout firstCell = new LinearLayout(drawer);
                                LinearLayout secondCell = new LinearLayout(drawer);
                                LinearLayout thirdCell = new LinearLayout(drawer);
                                // Cell indexes follow row * 3: row 2 holds records 6, 7 and 8.
                                int firstIndex = row * 3;
                                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2, 0.33f);
                                layoutParams2.setMargins(10, 5, 10, 0);
                                firstCell.setLayoutParams(layoutParams2);
                                firstCell.setOrientation(0);
                                // Horizontal gravity 1 is CENTER_HORIZONTAL, which centres the
                                // item within its cell.
                                firstCell.setHorizontalGravity(1);
                                if (firstIndex < records.size()) {
                                    // ProfileRecord fields are used crosswise: key gives the
                                    // displayed name, label the link and value the icon code.
                                    String name = ((ProfileRecord) records.get(firstIndex)).key;
                                    String link = ((ProfileRecord) records.get(firstIndex)).label;
                                    String iconCode = ((ProfileRecord) records.get(firstIndex)).value;
                                    View itemView = drawer.getLayoutInflater().inflate(R.layout.layout_menu_item, (ViewGroup) null);
                                    TextView nameView = (TextView) itemView.findViewById(R.id.mMenuItemNameTV);
                                    AppCompatImageView iconView = (AppCompatImageView) itemView.findViewById(R.id.mMenuItemIV);
                                    CardView cardView = (CardView) itemView.findViewById(R.id.mSepratorLine);
                                    SlidingDrawer_New.setMenuIcon(iconCode, iconView);
                                    nameView.setText(name);
                                    // The columns pass different modes to DrawerClickListener: 3
                                    // for the first cell, 0 for the second and 1 for the third.
                                    itemView.setOnClickListener(new DrawerClickListener(drawer, link, name, 3));
                                    firstCell.addView(itemView);
                                }
                                rowLayout.addView(firstCell);
                                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2, 0.33f);
                                layoutParams3.setMargins(10, 5, 10, 0);
                                secondCell.setLayoutParams(layoutParams3);
                                secondCell.setOrientation(0);
                                secondCell.setHorizontalGravity(1);
                                int secondIndex = firstIndex + 1;
                                if (secondIndex < records.size()) {
                                    String name = ((ProfileRecord) records.get(secondIndex)).key;
                                    String link = ((ProfileRecord) records.get(secondIndex)).label;
                                    String iconCode = ((ProfileRecord) records.get(secondIndex)).value;
                                    View itemView = drawer.getLayoutInflater().inflate(R.layout.layout_menu_item, (ViewGroup) null);
                                    TextView nameView = (TextView) itemView.findViewById(R.id.mMenuItemNameTV);
                                    AppCompatImageView iconView = (AppCompatImageView) itemView.findViewById(R.id.mMenuItemIV);
                                    CardView cardView2 = (CardView) itemView.findViewById(R.id.mSepratorLine);
                                    SlidingDrawer_New.setMenuIcon(iconCode, iconView);
                                    nameView.setText(name);
                                    // Second column, mode 0.
                                    itemView.setOnClickListener(new DrawerClickListener(drawer, link, name, 0));
                                    secondCell.addView(itemView);
                                }
                                rowLayout.addView(secondCell);
                                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(-1, -2, 0.33f);
                                layoutParams4.setMargins(10, 5, 10, 0);
                                thirdCell.setLayoutParams(layoutParams4);
                                thirdCell.setOrientation(0);
                                thirdCell.setHorizontalGravity(1);
                                int thirdIndex = firstIndex + 2;
                                if (thirdIndex < records.size()) {
                                    String name = ((ProfileRecord) records.get(thirdIndex)).key;
                                    String link = ((ProfileRecord) records.get(thirdIndex)).label;
                                    String iconCode = ((ProfileRecord) records.get(thirdIndex)).value;
                                    View itemView = drawer.getLayoutInflater().inflate(R.layout.layout_menu_item, (ViewGroup) null);
                                    TextView nameView = (TextView) itemView.findViewById(R.id.mMenuItemNameTV);
                                    AppCompatImageView iconView = (AppCompatImageView) itemView.findViewById(R.id.mMenuItemIV);
                                    CardView cardView3 = (CardView) itemView.findViewById(R.id.mSepratorLine);
                                    SlidingDrawer_New.setMenuIcon(iconCode, iconView);
                                    nameView.setText(name);
                                    // Third column, mode 1.
                                    itemView.setOnClickListener(new DrawerClickListener(drawer, link, name, 1));
                                    thirdCell.addView(itemView);
                                }
                                rowLayout.addView(thirdCell);
                                itemListLayout.addView(rowLayout);
                                // A 3-pixel line in the theme's border_box colour follows every
                                // row, including the last.
                                View separator = new View(drawer);
                                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, 3);
                                layoutParams5.setMargins(0, 5, 0, 5);
                                separator.setLayoutParams(layoutParams5);
                                separator.setBackgroundColor(ThemeUtils.getAttrColor(drawer, R.attr.border_box));
                                itemListLayout.addView(separator);
                                row++;
                            }
                            // The group view is added to the right panel only after all its rows
                            // are built.
                            drawer.rightMenuLayout.addView(groupView);
                            profileIndex++;
                        }
                        groupIndex++;
                    }
                    return;
                }
                return;
            default:
                // The default mode hides the left panel and changes the floating button only when
                // homeEntries is empty: shown if there are voice items, hidden otherwise; with
                // home entries present it is left as it was.
                drawer.leftMenuLayout.setVisibility(View.GONE);
                if (drawer.homeEntries.size() == 0) {
                    if (drawer.voiceItems.size() == 0) {
                        drawer.floatingButton.hide();
                        return;
                    } else {
                        drawer.floatingButton.show();
                        return;
                    }
                }
                return;
        }
    }
}
