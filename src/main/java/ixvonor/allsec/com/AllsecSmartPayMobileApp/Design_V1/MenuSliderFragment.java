/*
 * Builds one card of a home-screen carousel from a DashboardDetails passed in the fragment
 * arguments, and routes taps on the card's tiles to the matching screen. onCreate unpacks the
 * arguments. onCreateView then reads the session values from preferences, picks a header icon from
 * the title and lays the item's announcements out as rows of two tiles, giving each tile a
 * SettingClickListener that carries the page, link, title and side index. openLink is a static
 * router: it either launches a tab screen directly with a tab-index extra, or rewrites the link
 * and title and hands them to openPage. openPage handles server requests, attendance screens,
 * posting approvals and form links with a '?' parameter, and otherwise falls back to a generic
 * container activity; its request cases need the session fields that onCreateView fills.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import app.attachment2.JsonResponseHandler;
import common.AppConstants;
import app.actions.ResponseListener;
import app.model4.AnnouncementDetails;
import app.model4.DashboardDetails;
import app.network2.ApiClient;
import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuSliderFragment extends Fragment {

    /**
     * Item rendered by this fragment, unpacked from the 'slider_al' argument; onCreateView reads
     * its title, page and announcement list and assumes it is non-null.
     */
    public DashboardDetails sliderItem;

    public final ArrayList itemList = new ArrayList();

    /**
     * Menu entries from the 'slider_menu_model_al' argument; openLink passes them to
     * AppUtils.findValueByKey to look up display titles for the payslip and tax links.
     */
    public ArrayList menuModels;

    /**
     * Static, so it is shared by every instance of this fragment and replaced each time any
     * instance runs onCreateView.
     */
    public static SharedPreferences preferences;
    /**
     * Filled from preferences in onCreateView, with an empty string when a key is missing, and
     * sent in the request bodies that openPage builds.
     */
    public String sessionKey, employeeId, companyId;
    public String selectionFlag = "N";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional here, but onCreateView needs sliderItem, so the fragment must be
        // created with the 'slider_al' argument.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            sliderItem = bundle.getParcelable("slider_al");
            bundle.getInt("position");
            menuModels = bundle.getParcelableArrayList("slider_menu_model_al");
        }
    }

    /**
     * Runs after onCreate, so sliderItem is already unpacked; it also refreshes the static
     * preferences and the session fields that openPage later sends.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; its
        // layout params are replaced below.
        View rootView = inflater.inflate(R.layout.fragment_menu_slider, container, false);

        // Reloads the preferences named 'mypre' on every view creation; each getString call
        // defaults to an empty string, so missing keys never give null here.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();

        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        String designation = preferences.getString("positionTitle", "");

        // The card height is a fixed 500 raw pixels, since LayoutParams takes pixels, so its size
        // on screen changes with display density; width fills the parent and all margins are zero.
        int px = 500;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, px);
        int leftMargin = 0;
        int topMargin = 0;
        int rightMargin = 0;
        int bottomMargin = 0;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        rootView.setLayoutParams(layoutParams);

        TextView slider_name = (TextView) rootView.findViewById(R.id.titlemsg);
        // Title, page and announcement list come from the slider item; the title is also the
        // switch key below and must be non-null, because a switch on a null String throws.
        String title = sliderItem.n;

        AppCompatImageView menu_icon = (AppCompatImageView) rootView.findViewById(R.id.main_men);
        String page = sliderItem.p;
        LinearLayout list_container = (LinearLayout) rootView.findViewById(R.id.carousal_list_container);
        ArrayList<AnnouncementDetails> announcementsList = sliderItem.r;

        slider_name.setText(title);

        // The match on the title is exact and case-sensitive; any title other than Helpdesk or
        // Attendance keeps the leave icon.
        int menu_icon_placeholder = R.drawable.ic_slider_leave;
        switch (title) {
            case "Helpdesk":
                menu_icon_placeholder = R.drawable.ic_slider_helpdesk;
                break;
            case "Attendance":
                menu_icon_placeholder = R.drawable.ic_slider_attendance;
                break;
            case "Leave":
                menu_icon_placeholder = R.drawable.ic_slider_leave;
                break;
        }
        menu_icon.setBackgroundResource(menu_icon_placeholder);


        int total = announcementsList.size();
        // Dividing by 2f keeps the fraction so that rounding counts a trailing single tile as a
        // row: 5 announcements give 2.5, which rounds to 3 rows, and 4 give exactly 2.
        float half = total / 2f;

        // Two tiles per row, at least one row when there are announcements
        int roundOff = Math.round(half);
        // With no announcements total is 0, roundOff stays 0 and no rows are added, so the
        // container stays empty.
        if (roundOff == 0 && total > 0) roundOff = 1;

        for (int i = 0; i < roundOff; i++) {
            // Inflated with a null parent, so the XML layout_ attributes of the row's root are
            // ignored and addView gives it the container's default params.
            View row = getLayoutInflater().inflate(R.layout.row_menu_slider, null);

            // Row i shows announcement 2i on the left and 2i+1 on the right; with 5 items, row 2
            // gets a=4 and b=5, and b is out of range, so that row has only a left tile.
            int a = (i * 2);
            int b = (i * 2) + 1;

            TextView title_tv_r1 = (TextView) row.findViewById(R.id.title_txt_left_tileview);
            TextView subtitle_tv_r1 = (TextView) row.findViewById(R.id.subtitle_txt_left_tileview);
            LinearLayout card_l = (LinearLayout) row.findViewById(R.id.first_ll_in_carousal);
            LinearLayout card_r = (LinearLayout) row.findViewById(R.id.second_ll_in_carousal);
            LinearLayout overlay_l = (LinearLayout) row.findViewById(R.id.overlay_view);

            // The left index is always valid because the last counted row has a equal to total-1
            // for an odd count and total-2 for an even one.
            String title_r1 = announcementsList.get(a).m;
            String link_r1 = announcementsList.get(a).n;
            String subtitle_r1 = announcementsList.get(a).p;

            title_tv_r1.setText(title_r1);
            subtitle_tv_r1.setText(subtitle_r1);
            // Order matters: a non-empty subtitle shows the overlay, then an empty link hides it
            // again, so a tile without a link never shows it; with an empty subtitle and a link,
            // the overlay keeps its layout default. Both strings must be non-null because equals
            // is called on them.
            if (!subtitle_r1.equals("")) {
                overlay_l.setVisibility(View.VISIBLE);
            }
            if (link_r1.equals("")) {
                overlay_l.setVisibility(View.GONE);
            }

            // Side index 0 marks the left tile; the page comes from the slider item and is the
            // same for every tile on this card.
            card_l.setOnClickListener(new SettingClickListener(this, page, link_r1, title_r1, 0));

            // The right tile is filled and given a listener only when a second announcement
            // exists; otherwise it keeps what the row layout shows and stays inert.
            if (b < announcementsList.size()) {
                TextView title_tv_r2 = (TextView) row.findViewById(R.id.title_txt_right_tileview);
                TextView subtitle_tv_r2 = (TextView) row.findViewById(R.id.subtitle_txt_right_tileview);
                LinearLayout overlay_r2 = (LinearLayout) row.findViewById(R.id.overlay_view_right);

                String title_r2 = announcementsList.get(b).m;
                String link_r2 = announcementsList.get(b).n;
                String subtitle_r2 = announcementsList.get(b).p;

                title_tv_r2.setText(title_r2);
                subtitle_tv_r2.setText(subtitle_r2);
                if (!subtitle_r2.equals("")) {
                    overlay_r2.setVisibility(View.VISIBLE);
                }
                if (link_r2.equals("")) {
                    overlay_r2.setVisibility(View.GONE);
                }

                // Side index 1 marks the right tile; the overlay rules match the left tile's.
                card_r.setOnClickListener(new SettingClickListener(this, page, link_r2, title_r2, 1));
            }

            // Rows are appended in order, so the announcements read top to bottom, left then
            // right.
            list_container.addView(row);
        }

        return rootView;
    }


    /**
     * Starts AttendanceCheckin with the title as 'link_description' and a 'location' flag;
     * openPage passes 'N' for a plain check-in and 'Y' for a check-in with location. Callers check
     * getActivity() first, because the transition call needs an attached activity.
     */
    public final void openAttendanceCheckin(String title, String location) {
        Intent intent = new Intent(getActivity(), AttendanceCheckin.class);
        intent.putExtra("link_description", title);
        intent.putExtra("location", location);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    // Opens the screen of a tile directly, or resolves its page and title for openPage
    public static void openLink(MenuSliderFragment fragment, String link, String title_value) {
        // There are three outcomes: a listed screen link is started here and the method returns; a
        // listed page link is renamed, given a title and passed to openPage; in default, a
        // POSTING_APP_PENDING link gets a fixed title, a link containing '?' keeps the tile's
        // title, and any other unlisted link is dropped.
        switch (link) {
            // Renames the tile link to the page name that openPage matches, with a fixed title.
            case "ReimbursementDashboard":
                link = "Reimbursement_Booking";
                title_value = "Reimbursement Dashboard";
                break;
            case "Payslip":
                // Payslip and tax links take their title from the menu models by page key and fall
                // back to a fixed title when the lookup returns an empty string, so the title
                // passed on is never empty.
                link = "Pay_Slip";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Payslip";
                break;
            case "Pay_Slip_V1":
                link = "Pay_Slip_V1";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Payslip";
                break;
            case "Pay_Slip_V2":
                link = "Pay_Slip_V2";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Payslip";
                break;
            case "Pay_Slip_ViewFile":
                link = "Pay_Slip_ViewFile";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Payslip";
                break;
            case "TaxComputation":
                link = "Tax_Computation";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Tax Computation";
                break;
            case "Tax_Computation_V1":
                link = "Tax_Computation_V1";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Tax Computation";
                break;
            case "Tax_Computation_V1_Month":
                link = "Tax_Computation_V1_Month";
                title_value = AppUtils.findValueByKey(link, fragment.menuModels);
                if (title_value.equals("")) title_value = "Tax Computation";
                break;
            // Holiday and travel links match no named case in openPage and have no '?', so they
            // reach its generic branch, which opens Menu_Container_Activity with the link as
            // 'pagename'.
            case "Holiday_List":
                link = "Holiday_List";
                title_value = "Holiday List";
                break;
            case "TRFEmployeeDashboard":
                link = "Travel_Dashboard";
                title_value = "TRF Dashboard";
                break;
            case "TRFApproverDashboard":
                link = "Travel_Approver_Dashboard";
                title_value = "TRF Approval Dashboard";
                break;
            // Both open Menu_Container_Activity with pageno 9; MY_PENDING selects tab 1 and
            // MY_APP_OR_REJ selects tab 2 in the 'claim_selectedposition_employee' extra.
            case "ERSEMPLOYEEDASHBOARD_MY_PENDING":
            case "ERSEMPLOYEEDASHBOARD_MY_APP_OR_REJ":
                // Every direct-launch case below has this shape: do nothing if the fragment has no
                // activity, otherwise start the screen and apply the slide-in-right transition,
                // then return so that openPage is never reached.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 9);
                    int position_selector = (link.equals("ERSEMPLOYEEDASHBOARD_MY_PENDING")) ? 1 : 2;
                    intent.putExtra("claim_selectedposition_employee", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // pageno 10; the nested conditional maps APP_PENDING to tab 0, APP to 1 and REJ to 2.
            case "ERSAPPROVERDASHBOARD_APP_PENDING":
            case "ERSAPPROVERDASHBOARD_APP":
            case "ERSAPPROVERDASHBOARD_REJ":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 10);
                    int position_selector = (link.equals("ERSAPPROVERDASHBOARD_APP_PENDING")) ? 0
                            : (link.equals("ERSAPPROVERDASHBOARD_APP")) ? 1 : 2;
                    intent.putExtra("claim_selectedposition_approver", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // pageno 31; the tab numbers run opposite to the case order: Pending is 2,
            // ApprovedRejected is 1 and Pending_for_Submission falls through to 0.
            case "EPOT_Pending":
            case "EPOT_ApprovedRejected":
            case "EPOT_Pending_for_Submission":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 31);
                    int position_selector = (link.equals("EPOT_Pending")) ? 2
                            : (link.equals("EPOT_ApprovedRejected")) ? 1 : 0;
                    intent.putExtra("ot_pastdate_selected_position", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // pageno 32 with a fixed tab 0 in the approver extra.
            case "APPROVER_POT_Pending":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 32);
                    int position_selector = 0;
                    intent.putExtra("ot_pastdate_selected_position_approver", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Opens the leave request tabs with 'from' set to 'homepage'; Pending keeps the
            // default 0, Approved is 1 and Rejected is 2.
            case "My_LR_Pending":
            case "My_LR_Approved":
            case "My_LR_Rejected":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), EmployeeLeaveRequestTabsActivity.class);
                    int position_selector = 0;
                    if (link.equals("My_LR_Rejected")) position_selector = 2;
                    else if (link.equals("My_LR_Approved")) position_selector = 1;
                    intent.putExtra("selectedposition", position_selector);
                    intent.putExtra("from", "homepage");
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Cancellation tabs, with Pending at 0 and Approved at 1 in 'cancel_selectedposition'.
            case "My_LC_Pending":
            case "My_LC_Approved":
                if (fragment.getActivity() != null) {
                    Intent i_cancel = new Intent(fragment.getActivity(), EmployeeCancellationTabsActivity.class);
                    int position_selector = 0;
                    if (link.equals("My_LC_Pending")) position_selector = 0;
                    else if (link.equals("My_LC_Approved")) position_selector = 1;
                    i_cancel.putExtra("cancel_selectedposition", position_selector);//if pending =0, else =1 for approved
                    i_cancel.putExtra("from", "homepage");
                    fragment.startActivity(i_cancel);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Approver leave requests and approver cancellations each open their own activity at
            // tab 0, marked as coming from the homepage.
            case "Leave_Approver_LR_Pending":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Approver_LeaveRequestActivity.class);
                    intent.putExtra("selectedposition", 0);
                    intent.putExtra("from", "homepage");
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            case "Leave_Approver_LC_Pending":
                if (fragment.getActivity() != null) {
                    Intent i_cancel = new Intent(fragment.getActivity(), ApproverCancellationTabsActivity.class);
                    i_cancel.putExtra("cancel_selectedposition_approver", 0);
                    i_cancel.putExtra("from", "homepage");
                    fragment.startActivity(i_cancel);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Approver attendance requests open at tab 0 in 'selectedposition'.
            case "Approver_Attendance_Request_Pending":
                if (fragment.getActivity() != null) {
                    Intent i_cancel = new Intent(fragment.getActivity(), AttendanceApproverTabsActivity.class);
                    i_cancel.putExtra("selectedposition", 0);
                    i_cancel.putExtra("from", "homepage");
                    fragment.startActivity(i_cancel);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Pending_Approval selects tab 0 and Approved_Rejected selects tab 2; no link here
            // selects tab 1.
            case "My_Attendance_Pending_Approval":
            case "My_Attendance_Approved_Rejected":
                if (fragment.getActivity() != null) {
                    Intent i_cancel = new Intent(fragment.getActivity(), AttendanceCorrectionTabsActivity.class);
                    int position_selector = 0;
                    if (link.equals("My_Attendance_Pending_Approval"))
                        position_selector = 0;
                    else if (link.equals("My_Attendance_Approved_Rejected"))
                        position_selector = 2;
                    i_cancel.putExtra("selectedposition", position_selector);
                    i_cancel.putExtra("from", "homepage");
                    fragment.startActivity(i_cancel);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Opens SlidingDrawer_New_K with pageno 6 and a tab of 0 for Pending, 1 for Replied
            // and 2 for Closed.
            case "Helpdesk_Pending":
            case "Helpdesk_Replied":
            case "Helpdesk_Closed":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), SlidingDrawer_New_K.class);
                    int position_selector = 0;
                    if (link.equals("Helpdesk_Closed")) {
                        position_selector = 2;
                    } else if (link.equals("Helpdesk_Replied")) {
                        position_selector = 1;
                    } else {
                        position_selector = 0;
                    }
                    intent.putExtra("selectedposition", position_selector);
                    intent.putExtra("pageno", 6);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // Names without a suffix use pageno 20: Approved_Rejected 1, Pending_for_Approval 2,
            // Cancelled 3, LC Approved_Rejected 4, LC Pending_for_Approval 5;
            // Pending_for_Submission matches no inner case and keeps 0.
            case "My_LR_Pending_for_Approval":
            case "My_LR_Approved_Rejected":
            case "My_LR_Pending_for_Submission":
            case "My_LR_Cancelled":
            case "My_LC_Pending_for_Approval":
            case "My_LC_Approved_Rejected":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 20);
                    int position_selector = 0;
                    switch (link) {
                        case "My_LR_Approved_Rejected":
                            position_selector = 1;
                            break;
                        case "My_LR_Pending_for_Approval":
                            position_selector = 2;
                            break;
                        case "My_LR_Cancelled":
                            position_selector = 3;
                            break;
                        case "My_LC_Approved_Rejected":
                            position_selector = 4;
                            break;
                        case "My_LC_Pending_for_Approval":
                            position_selector = 5;
                            break;
                    }
                    intent.putExtra("leave_v1_selectedposition_employee", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // The _V1 names also use pageno 20 and the same extra key, but with other numbers:
            // Approved 1, Rejected 2, Pending_for_Approval 3, Cancelled 4, LC Approved 5, LC
            // Rejected 6, LC Pending_for_Approval 7, and Pending_for_Submission_V1 stays 0.
            case "My_LR_Pending_for_Approval_V1":
            case "My_LR_Approved_V1":
            case "My_LR_Rejected_V1":
            case "My_LR_Pending_for_Submission_V1":
            case "My_LR_Cancelled_V1":
            case "My_LC_Pending_for_Approval_V1":
            case "My_LC_Approved_V1":
            case "My_LC_Rejected_V1":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 20);
                    int position_selector = 0;
                    switch (link) {
                        case "My_LR_Approved_V1":
                            position_selector = 1;
                            break;
                        case "My_LR_Rejected_V1":
                            position_selector = 2;
                            break;
                        case "My_LC_Rejected_V1":
                            position_selector = 6;
                            break;
                        case "My_LR_Pending_for_Approval_V1":
                            position_selector = 3;
                            break;
                        case "My_LR_Cancelled_V1":
                            position_selector = 4;
                            break;
                        case "My_LC_Approved_V1":
                            position_selector = 5;
                            break;
                        case "My_LC_Pending_for_Approval_V1":
                            position_selector = 7;
                            break;
                    }
                    intent.putExtra("leave_v1_selectedposition_employee", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;


            // pageno 18: the EAC entries take 0 to 3 in case order, while the EACC pair is
            // swapped, with Approved_Rejected at 4 and Pending_for_Approval at 5.
            case "EAC_Pending_for_Submission":
            case "EAC_Pending_for_Approval":
            case "EAC_Approved_Rejected":
            case "EAC_Cancelled":
            case "EACC_Pending_for_Approval":
            case "EACC_Approved_Rejected":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 18);
                    int position_selector = 0;
                    switch (link) {
                        case "EAC_Pending_for_Submission":
                            position_selector = 0;
                            break;
                        case "EAC_Pending_for_Approval":
                            position_selector = 1;
                            break;
                        case "EAC_Approved_Rejected":
                            position_selector = 2;
                            break;
                        case "EAC_Cancelled":
                            position_selector = 3;
                            break;
                        case "EACC_Pending_for_Approval":
                            position_selector = 5;
                            break;
                        case "EACC_Approved_Rejected":
                            position_selector = 4;
                            break;

                    }
                    intent.putExtra("attendance_v1_selectedposition_employee", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            // The V2 names use pageno 26 with the same extra key as pageno 18:
            // Pending_for_SubmissionV2 keeps 0, the other EAC states take 1 to 4, and EACC
            // Approved is 5, Rejected 6 and Pending_for_Approval 7.
            case "EAC_Pending_for_SubmissionV2":
            case "EAC_Pending_for_ApprovalV2":
            case "EAC_ApprovedV2":
            case "EAC_RejectedV2":
            case "EAC_CancelledV2":
            case "EACC_Pending_for_ApprovalV2":
            case "EACC_ApprovedV2":
            case "EACC_RejectedV2":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 26);
                    int position_selector = 0;
                    switch (link) {
                        case "EAC_Pending_for_ApprovalV2":
                            position_selector = 1;
                            break;
                        case "EAC_ApprovedV2":
                            position_selector = 2;
                            break;
                        case "EAC_RejectedV2":
                            position_selector = 3;
                            break;
                        case "EAC_CancelledV2":
                            position_selector = 4;
                            break;
                        case "EACC_ApprovedV2":
                            position_selector = 5;
                            break;
                        case "EACC_RejectedV2":
                            position_selector = 6;
                            break;
                        case "EACC_Pending_for_ApprovalV2":
                            position_selector = 7;
                            break;

                    }
                    intent.putExtra("attendance_v1_selectedposition_employee", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;


            // Approver leave uses pageno 21: requests open at tab 0 and cancellations at tab 4.
            case "APPROVER_LR_Pending_for_Approval":
            case "APPROVER_LC_Pending_for_Approval":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 21);
                    int position_selector = 0;
                    if (link.equals("APPROVER_LC_Pending_for_Approval"))
                        position_selector = 4;
                    intent.putExtra("leave_v1_selectedposition_approver", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;

            // Approver attendance uses pageno 19: AC opens at tab 0 and ACC at tab 4.
            case "APPROVER_AC_Approval":
            case "APPROVER_ACC_Approval":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 19);
                    int position_selector = 0;
                    if (link.equals("APPROVER_ACC_Approval"))
                        position_selector = 4;
                    intent.putExtra("attendance_v1_selectedposition_approver", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;

            // The V2 approver attendance uses pageno 27 with the same extra key and the same split
            // between 0 and 4.
            case "APPROVER_AC_ApprovalV2":
            case "APPROVER_ACC_ApprovalV2":
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 27);
                    int position_selector = 0;
                    if (link.equals("APPROVER_ACC_ApprovalV2"))
                        position_selector = 4;
                    intent.putExtra("attendance_v1_selectedposition_approver", position_selector);
                    fragment.startActivity(intent);
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;

            default:
                // POSTING_APP_PENDING is matched as a prefix because the link carries a posting id
                // after a '|', which openPage splits off; the tile's title is replaced with a
                // fixed label.
                if (link.startsWith("POSTING_APP_PENDING")) {
                    title_value = "Approval Pending";
                } else if (!link.contains("?")) {
                    return;
                }
                break;
        }

        // An empty title stops the hand-off, so a '?' link whose tile title is empty does nothing.
        if (!title_value.equals("")) {
            fragment.openPage(link, title_value);
        }
    }

    /**
     * Dispatches on the resolved link: two names post a request built from the session fields,
     * three open attendance screens, and default covers posting approvals, '?' form links and a
     * generic container page.
     */
    public final void openPage(String link, String title_value) {
        switch (link) {
            case "Reimbursement_Booking":
                Resources res = getResources();
                String tableName = res.getString(R.string.empty_json);
                // The endpoint is the shared base URL plus the reimbursement path from
                // AppConstants.
                String reimbursement_search_url = AppConstants.baseUrl + AppConstants.reimbursementPath;
                JSONObject body_all = new JSONObject();
                try {
                    // On a fresh object with distinct keys, accumulate stores each value as put
                    // would; the session values come from onCreateView and are empty strings when
                    // preferences lacked them.
                    body_all.accumulate("moduleId", "1");
                    body_all.accumulate("empId", employeeId);
                    body_all.accumulate("companyId", companyId);
                    body_all.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient apiClientPostApprove = new ApiClient(getActivity());
                // The handler is built with this fragment, the link, the title and the number 8,
                // and the body is sent through postPinChange.
                JsonResponseHandler jsonResponseHandlerPostApprove = new JsonResponseHandler(this, link, title_value, 8);
                apiClientPostApprove.postPinChange(reimbursement_search_url, body_all, jsonResponseHandlerPostApprove);
                return;
            case "S_GEO_FENCING":
                // Returns early when detached, because the ApiClient below is built from the
                // activity.
                if (getActivity() == null)
                    return;
                Resources res_fencing = getResources();
                String tableName_fencing = res_fencing.getString(R.string.empty_json);
                String fencing_search_url = AppConstants.baseUrl + AppConstants.geoFencingPath;
                JSONObject body_all_fencing = new JSONObject();
                try {
                    // Same body as the reimbursement request plus module ATTENDANCE, sent to the
                    // geo-fencing path.
                    body_all_fencing.accumulate("moduleId", "1");
                    body_all_fencing.accumulate("empId", employeeId);
                    body_all_fencing.accumulate("companyId", companyId);
                    body_all_fencing.accumulate("module", "ATTENDANCE");
                    body_all_fencing.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient apiClientPostApprove_fencing = new ApiClient(getActivity());
                // This request gets a ResponseListener built with 25, this fragment and the title
                // instead of a JsonResponseHandler.
                ResponseListener jsonResponseHandlerPostApprove_fencing = new ResponseListener(25, this, title_value);
                apiClientPostApprove_fencing.postPinChange(fencing_search_url, body_all_fencing, jsonResponseHandlerPostApprove_fencing);
                return;
            case "ATTENDANCE_CLOCK_IN_OUT":
                if (getActivity() == null)
                    return;
                // Opens the clock-in/out screen directly with the title as 'link_description'; no
                // request is made.
                Intent i_clock = new Intent(getActivity(), AttendanceClockinOut.class);
                i_clock.putExtra("link_description", title_value);
                startActivity(i_clock);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case "AttendanceCheckIn":
                if (getActivity() == null)
                    return;
                openAttendanceCheckin(title_value, "N");
                return;
            case "AttendanceCheckInWithLocation":
                if (getActivity() == null)
                    return;
                openAttendanceCheckin(title_value, "Y");
                return;

            default:
                if (link.startsWith("POSTING_APP_PENDING")) {
                    // split takes a regex, so the '|' must be escaped; 'POSTING_APP_PENDING|42'
                    // gives the pieces 'POSTING_APP_PENDING' and '42', so the posting id is '42'.
                    String[] linkArray = link.split("\\|");
                    String mainPostingId = "0";
                    try {
                        // With no piece after a '|', index 1 throws, the exception is printed and
                        // the id stays '0'.
                        mainPostingId = linkArray[1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (getActivity() == null)
                        return;
                    Intent intent = new Intent(getActivity(), PostingActivity.class);
                    intent.putExtra("descripction", title_value);
                    intent.putExtra("posting_id", mainPostingId);
                    // Month and year are passed as '0' with code 'P'; this branch returns before
                    // the slide transition at the end, so the posting screen opens without it.
                    intent.putExtra("selected_month", "0");
                    intent.putExtra("selected_year", "0");
                    intent.putExtra("code", "P");
                    intent.putExtra("statusText", "Approval Pending");
                    startActivity(intent);
                    return;
                } else if (link.contains("?")) {
                    // The text before '?' names the form and the text after it becomes
                    // 'temp_value': '../Exit/FormExitDataEntry.aspx?7' opens FormExitEntry with
                    // temp_value '7'. Each case reads index 1, which exists only when text follows
                    // the '?', because split drops trailing empty strings; any further '?' pieces
                    // are ignored.
                    String[] linkArray = link.split("\\?");
                    String FormName = linkArray[0];
                    String DynamicFormID = "";
                    // The match on the form path is exact; an unknown path returns without opening
                    // anything or applying the transition.
                    switch (FormName) {
                        case "../Exit/FormExitDataEntry.aspx":
                            DynamicFormID = linkArray[1];
                            Intent exit_intent = new Intent(getActivity(), FormExitEntry.class);
                            exit_intent.putExtra("link_description", title_value);
                            exit_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(exit_intent);
                            break;
                        case "../Exit/FormExitDataDashboard.aspx":
                            DynamicFormID = linkArray[1];
                            Intent exit_dash_intent = new Intent(getActivity(), SeparationTabsDashboardActivity.class);
                            exit_dash_intent.putExtra("link_description", title_value);
                            exit_dash_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(exit_dash_intent);
                            break;
                        case "../Infostore/FormDataDashboard.aspx":
                            DynamicFormID = linkArray[1];
                            Intent intent = new Intent(getActivity(), InfoStoreTabsDashboardActivity.class);
                            intent.putExtra("link_description", title_value);
                            intent.putExtra("temp_value", DynamicFormID);
                            startActivity(intent);
                            break;
                        case "../Infostore/EmployeeProfile.aspx":
                            DynamicFormID = linkArray[1];
                            Intent infostore_intent = new Intent(getActivity(), InfostoreEmployeeActivity.class);
                            infostore_intent.putExtra("link_description", title_value);
                            infostore_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(infostore_intent);
                            break;
                        case "../FlexibleForm/FormDataEntry.aspx":
                            DynamicFormID = linkArray[1];
                            Intent insurance_intent = new Intent(getActivity(), InsuranceActivity.class);
                            insurance_intent.putExtra("link_description", title_value);
                            insurance_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(insurance_intent);
                            break;
                        case "../FlexibleForm/EmployeeLetter.aspx":
                            DynamicFormID = linkArray[1];
                            Intent posting_letter_intent = new Intent(getActivity(), PostingLetterDownloadActivity.class);
                            posting_letter_intent.putExtra("link_description", title_value);
                            posting_letter_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(posting_letter_intent);
                            break;
                        case "../FlexibleForm/FormDataDashboard.aspx":
                            DynamicFormID = linkArray[1];
                            Intent confirmation_intent = new Intent(getActivity(), ConfirmationDashboard.class);
                            confirmation_intent.putExtra("link_description", title_value);
                            confirmation_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(confirmation_intent);
                            break;
                        // DYNAMIC_WEBVIEW is matched the same way, as the text before the '?', and
                        // opens Dynamic_Web_View_Activity.
                        case "DYNAMIC_WEBVIEW":
                            DynamicFormID = linkArray[1];
                            Intent merit_pay_intent = new Intent(getActivity(), Dynamic_Web_View_Activity.class);
                            merit_pay_intent.putExtra("link_description", title_value);
                            merit_pay_intent.putExtra("temp_value", DynamicFormID);
                            startActivity(merit_pay_intent);
                            break;
                        default:
                            return;
                    }
                } else {
                    if (getActivity() == null)
                        return;
                    // Any other plain link opens Menu_Container_Activity with the link as
                    // 'pagename' and the title as 'descripction'.
                    Intent intent = new Intent(getActivity(), Menu_Container_Activity.class);
                    intent.putExtra("pagename", link);
                    intent.putExtra("descripction", title_value);
                    getActivity().startActivity(intent);
                }
                // Reached after a matched '?' form or the generic container launch; the posting
                // branch and the named cases return earlier.
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
        }
    }
}
