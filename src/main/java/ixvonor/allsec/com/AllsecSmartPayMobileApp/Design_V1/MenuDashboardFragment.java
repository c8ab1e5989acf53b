/*
 * Builds a grid of tappable menu tiles from the MenuModel list passed in the fragment arguments,
 * and turns a tapped page name into a screen launch or a network request. onCreate reads the model
 * list and the page name to show. onCreateView then reads session values from encrypted
 * preferences and renders every group of the matching model as rows of three tiles. Each tile's
 * icon comes from applyIcon, and its click goes to a SettingValueClickListener holding the
 * fragment. The static navigate method reads employeeId, companyId and sessionKey from the
 * fragment instance, so it relies on onCreateView having run first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.attachment2.JsonResponseHandler;
import app.actions.ResponseListener;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.profile.model.MenuModel;
import app.profile.model.ProfileGroup;
import app.profile.model.ProfileRecord;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuDashboardFragment extends Fragment {

    public final ArrayList People = new ArrayList<>();

    public String pendingFlag = "N";
    /**
     * pageName picks which MenuModel is rendered. employeeId, sessionKey and companyId are filled
     * from preferences in onCreateView and later read by navigate to build request bodies.
     */
    public String pageName, employeeId, sessionKey, companyId;

    /**
     * Static, so one reference is shared by every instance; each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;
    public LinearLayout containerledadmin;
    /**
     * Holds the full list from the arguments. onCreateView walks all of it but renders only the
     * entries whose pageName matches.
     */
    public ArrayList<MenuModel> menuModels;

    public MenuDashboardFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both menuModels and pageName are set only when arguments exist, and onCreateView uses
        // both, so the fragment has to be created with an argument bundle.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // On API 33 and later the list is read through BackNavigationCompat.readMenuModels.
            // Older versions read the "menu_model_al" key directly.
            menuModels = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ?
                    BackNavigationCompat.readMenuModels(bundle) : // API 33+
                    bundle.getParcelableArrayList("menu_model_al");

            // If the key is missing, the default "pagename" is used. When no model carries that
            // page name, the loop in onCreateView adds no tiles.
            pageName = bundle.getString("pagename", "pagename");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup parent,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_setting_values, parent, false);
        // The "mypre" store supplies the session and user values read below. It is reopened every
        // time the view is created.
        preferences = AppUtils.getEncryptedPrefs(getActivity(),
                "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        // The stored locale is applied first so that Locale.getDefault reflects it. Arabic then
        // gets a right-to-left decor view, and every other language gets left-to-right.
        Language_Change_Activity.applyStoredLocale(getActivity());
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        String username = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        String positionTitle = preferences.getString("positionTitle", "");


        ThemeUtils.resolveColor(getActivity(), R.attr.casual_background_color);


        containerledadmin = view.findViewById(R.id.container_layout);
        // Every model is checked. Because a match clears the container first, only the last model
        // whose pageName matches stays visible when several match.
        for (int j = 0; j < menuModels.size(); j++) {
            MenuModel homeModel = menuModels.get(j);
            String homeModelPageName = homeModel.pageName;
            if (pageName.equals(homeModelPageName)) {
                String globalUser = preferences.getString("globalUser", "");
                String role = preferences.getString("role", "");

                ArrayList<ProfileGroup> profileGroups = homeModel.groups;
                // A global user with an empty role gets no groups. clear() empties the list held
                // by the model itself, so that entry of menuModels stays empty for as long as this
                // list object is kept.
                if (globalUser.equals("Y") && role.equals("")) {
                    profileGroups.clear();
                }
                // Drops tiles from any earlier match before this model's groups are added.
                containerledadmin.removeAllViews();
                for (int g = 0; g < profileGroups.size(); g++) {
                    // The group view is inflated with no parent and is attached to
                    // containerledadmin only after all of its rows are built.
                    View viewgroup = getLayoutInflater().inflate(R.layout.layout_setting_value_group, null);
                    TextView textView = viewgroup.findViewById(R.id.group_title);
                    ProfileGroup pGroup = profileGroups.get(g);
                    textView.setText(pGroup.title);
                    LinearLayout container = viewgroup.findViewById(R.id.grid_container);

                    ArrayList<ProfileRecord> profileRecords = pGroup.items;
                    // The row count is the ceiling of the record count divided by three. With 7
                    // records, 7 / 3 is 2 and the remainder adds one, giving 3 rows. With 6
                    // records it gives 2 rows. With 0 records there are no rows, so the group
                    // shows only its title.
                    int d = profileRecords.size();
                    int groupCount = d / 3;
                    if (!(profileRecords.size() % 3 == 0)) {
                        groupCount = groupCount + 1;
                    }
                    for (int e = 0; e < groupCount; e++) {
                        LinearLayout linearLayout = new LinearLayout(getContext());
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                        // Weight sum shared by the three cells of the row
                        linearLayout.setWeightSum(1f);

                        LinearLayout.LayoutParams el1 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                0.33f);

                        LinearLayout.LayoutParams el2 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                0.33f);

                        LinearLayout.LayoutParams el3 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                0.33f);

                        // comp is the list index of the first record in row e, so row 2 starts at
                        // index 6. It moves forward as each cell is filled.
                        int comp = e * 3;

                        // Dynamically add items to each row

                        LinearLayout linear1 = new LinearLayout(getContext());
                        LinearLayout linear2 = new LinearLayout(getContext());
                        LinearLayout linear3 = new LinearLayout(getContext());

                        //add first elemnent
                        el1.setMargins(10,5,10,0);
                        linear1.setLayoutParams(el1);
                        linear1.setOrientation(LinearLayout.HORIZONTAL);
                        linear1.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                        // This check is always true for a row below groupCount, because 3 × e
                        // stays under the record count. The first cell of every row is therefore
                        // always filled.
                        if (comp < profileRecords.size()) {

                            String key = profileRecords.get(comp).key;
                            String label = profileRecords.get(comp).label;
                            String value = profileRecords.get(comp).value;

                            View viewitem = getLayoutInflater().inflate(R.layout.layout_setting_list_record, null);
                            TextView textRecord = viewitem.findViewById(R.id.text_record);
                            AppCompatImageView imgIcon = viewitem.findViewById(R.id.img_icon);
                            CardView cardView = viewitem.findViewById(R.id.cardview);

                            // The record's value selects the icon and its key is shown as the tile
                            // text. The label is passed only to the click listener.
                            applyIcon(value, imgIcon);


                            textRecord.setText(key);
                            // The last argument is the tile's column within the row: 0, 1 or 2.
                            viewitem.setOnClickListener(new SettingValueClickListener(this, label, key, 0));
                            linear1.addView(viewitem);

                            // Moves comp forward so the next cell reads the next record.
                            comp = comp + 1;


                        }

                        linearLayout.addView(linear1);


                        //add second element
                        el2.setMargins(10,5,10,0);
                        linear2.setLayoutParams(el2);
                        linear2.setOrientation(LinearLayout.HORIZONTAL);
                        linear2.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                        // The second and third cells are filled only when records remain. With 7
                        // records, the last row has e = 2 and comp = 6. Cell one takes index 6,
                        // comp becomes 7, and cells two and three stay empty but are still added
                        // to the row.
                        if (comp < profileRecords.size()) {
                            String key2 = profileRecords.get(comp).key;
                            String label2 = profileRecords.get(comp).label;
                            String value2 = profileRecords.get(comp).value;
                            View viewitem2 = getLayoutInflater().inflate(R.layout.layout_setting_list_record, null);

                            TextView textRecord2 = viewitem2.findViewById(R.id.text_record);
                            AppCompatImageView imgIcon2 = viewitem2.findViewById(R.id.img_icon);
                            CardView cardView2 = viewitem2.findViewById(R.id.cardview);

                            applyIcon(value2, imgIcon2);
                            textRecord2.setText(key2);
                            viewitem2.setOnClickListener(new SettingValueClickListener(this, label2, key2, 1));
                            linear2.addView(viewitem2);

                            comp = comp + 1;


                        }
                        linearLayout.addView(linear2);

                        //add third element
                        el3.setMargins(10,5,10,0);
                        linear3.setLayoutParams(el3);
                        linear3.setOrientation(LinearLayout.HORIZONTAL);
                        linear3.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);

                        // comp is not advanced after the third cell, since the next row recomputes
                        // its start from e × 3.
                        if (comp < profileRecords.size()) {
                            String key3 = profileRecords.get(comp).key;
                            String label3 = profileRecords.get(comp).label;
                            String value3 = profileRecords.get(comp).value;
                            View viewitem3 = getLayoutInflater().inflate(R.layout.layout_setting_list_record, null);

                            TextView textRecord3 = viewitem3.findViewById(R.id.text_record);
                            AppCompatImageView imgIcon3 = viewitem3.findViewById(R.id.img_icon);

                            applyIcon(value3, imgIcon3);
                            textRecord3.setText(key3);
                            viewitem3.setOnClickListener(new SettingValueClickListener(this, label3, key3, 2));
                            linear3.addView(viewitem3);
                        }
                        linearLayout.addView(linear3);
                        container.addView(linearLayout);
                        // Dynamically create a View and set its parameters
                        View view2 = new View(getContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                3
                        );
                        layoutParams.setMargins(0, (int) 5, 0, (int) 5); // margins: left, top, right, bottom

                        view2.setLayoutParams(layoutParams);
                        view2.setBackgroundColor(ThemeUtils.resolveColor(getContext(), R.attr.back_space_color));

                        container.addView(view2);

                    }
                    // The group is attached only after all of its rows and dividers have been
                    // added to its grid_container.
                    containerledadmin.addView(viewgroup);

                }


            }

        }

        return view;
    }

    /**
     * Maps an icon code from a record's value to a drawable. Several codes share one drawable, and
     * any unlisted code falls through to icn_menu. The value must not be null, because a switch on
     * a null String throws NullPointerException.
     */
    public static void applyIcon(String value, AppCompatImageView imgIcon) {
        switch (value) {
            case "ICN_SEPARATION_L2":
                imgIcon.setImageResource(R.drawable.icn_seperation);
                break;
            case "ICN_DISCIPLINARY_L2":
                imgIcon.setImageResource(R.drawable.icn_disciplinary);
                break;
            case "ICN_INFOSTORE_L2":
                imgIcon.setImageResource(R.drawable.icn_infostore1);
                break;

            case "ICN_NPS_STATEMENT":
                imgIcon.setImageResource(R.drawable.icn_nps_statement);
                break;
            case "ICN_SUPERANNUATION_STATEMENT":
                imgIcon.setImageResource(R.drawable.icn_superannuation_statement);
                break;
            case "ICN_PAY_SALARY":
            case "ICN_COMPLAN":
                imgIcon.setImageResource(R.drawable.icn_pay_slip);
                break;
            case "ICN_PF_STATEMENT":
                imgIcon.setImageResource(R.drawable.icn_pf_statement);
                break;
            case "ICN_Planned_Overtime_And_Stretch_Request":
            case "ICN_EXTENDED_HOURS_REQUEST":
            case "ICN_EMPLOYEE_PLANNED_OT_APPROVAL":
            case "ICN_Planned_Overtime_Approval":
                imgIcon.setImageResource(R.drawable.icn_planned_ot_approval);
                break;
            case "ICN_NPS":
                imgIcon.setImageResource(R.drawable.icn_nps);
                break;
            case "ICN_ON_OFFICIAL_DUTY_APPROVAL":
            case "ICN_On_Official_Duty_Request":
            case "ICN_ON_OFFICIAL_DUTY_REQUEST":
                imgIcon.setImageResource(R.drawable.icn_on_official_duty_approval);
                break;
            case "ICN_ATT_RECTIFICATION":
            case "ICN_ATT_REC_APP_DB":
                imgIcon.setImageResource(R.drawable.icn_attendance_rectification);
                break;
            case "ICN_ATT_REC_EMP_DB":
            case "ICN_MANUAL_CORRECTION_APPROVAL":
                imgIcon.setImageResource(R.drawable.icn_manual_correction);
                break;
            case "ICN_MANUAL_CORRECTION_REQUEST":
            case "ICN_On_Official_Duty_Approval":
                imgIcon.setImageResource(R.drawable.icn_attendance_rectification1);
                break;
            case "ICN_VPF":
                imgIcon.setImageResource(R.drawable.icn_vpf);
                break;
            case "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL":
            case "ICN_Unplanned_Exception_Handling":
            case "ICN_PLANNED_OVERTIME_REQUEST_VPI":
            case "ICN_Overtime_Approval_Bill_NonBill":
                imgIcon.setImageResource(R.drawable.icn_overtween);
                break;
            case "ICN_OFFCYCLE_PAY_SLIP":
                imgIcon.setImageResource(R.drawable.icn_off_cycle_pay_slip);
                break;
            case "ICN_AMS_APPROVER_REQUEST":
            case "ICN_AMS_APPROVER_DASHBOARD":
                imgIcon.setImageResource(R.drawable.icn_leave_request);
                break;
            case "ICN_ATT_CAL":
                imgIcon.setImageResource(R.drawable.icn_attendance_calendar);
                break;
            case "ICN_TAX_COMPUTATION":
                imgIcon.setImageResource(R.drawable.icn_tax_computation);
                break;
            case "ICN_NIGHT_DIFFERENTIAL_REQUEST":
            case "ICN_NIGHT_DIFFERENTIAL_APPROVAL":
                imgIcon.setImageResource(R.drawable.icn_night_differential);
                break;
            case "ICN_AMS_HOLIDAY_LIST":
                imgIcon.setImageResource(R.drawable.icn_ams_holiday_list);
                break;

            case "INC_ESS_AIMS":
                imgIcon.setImageResource(R.drawable.inc_expenses);
                break;

            case "INC_LEGACY_REIMBURSEMENT_SLIP":

                imgIcon.setImageResource(R.drawable.inc_legacy_reimbursement_slp);
                break;

            case "ICN_LEGACY_TAXSLIP":

                imgIcon.setImageResource(R.drawable.inc_legacy_tax_slip);
                break;

            case "ICN_REIMBURSEMENT_SLIP":

                imgIcon.setImageResource(R.drawable.ic_reimbursement_slip);
                break;

            case "ICN_LEGACY_PAYSLIP":

                imgIcon.setImageResource(R.drawable.inc_legacy_pay_slip);
                break;

            case "INC_EMPLOYEE_ID":
                imgIcon.setImageResource(R.drawable.inc_employee_id);
                break;

            case "ICN_ABSCOND_WARNING_LETTER":
            case "ICN_ABSCOND_LETTER":
                imgIcon.setImageResource(R.drawable.icn_alet_letter);
                break;

            case "S_GEO_FENCING":
                imgIcon.setImageResource(R.drawable.icn_geofencing);
                break;

            case "ICN_DOCUMENT_MANAGEMENT":
                imgIcon.setImageResource(R.drawable.icn_document_management);
                break;

            case "ICN_FORM16":
                imgIcon.setImageResource(R.drawable.icn_form16);
                break;
            case "ICN_TAX_DECLARATION":
                imgIcon.setImageResource(R.drawable.icn_tax_declaration);
                break;

            case "ICN_PAY_SLIP":
                imgIcon.setImageResource(R.drawable.icn_payslip);
                break;

            case "ICN_REIMBURSEMENT_BOOKING":
                imgIcon.setImageResource(R.drawable.icn_reimbursement_booking);
                break;

            case "INC_INSURANCE":
                imgIcon.setImageResource(R.drawable.inc_insurance);
                break;
            case "INC_UTILITIES":
                imgIcon.setImageResource(R.drawable.inc_utilities_eb);
                break;

            case "ICN_../TAX/TAXVOUCHINGHOME.ASPX":
                imgIcon.setImageResource(R.drawable.ic_menu_tax_vouching);
                break;
            case "ICN_ATT_CLOCK_IN_OUT":
                imgIcon.setImageResource(R.drawable.inc_clock_in_out);
                break;

            case "ICN_AMS_EMPLOYEE_DASHBOARD":
                imgIcon.setImageResource(R.drawable.ic_ams_employee_dashboard);
                break;

            default:
                imgIcon.setImageResource(R.drawable.icn_menu);
        }

    }

    /**
     * Dispatches on pageName in a fixed order. Exact names such as Reimbursement_Booking and
     * S_GEO_FENCING are tested first. Next, any name containing "?" is split into a base page and
     * a query part. Last come a few more exact names, and everything else falls back to
     * Menu_Container_Activity. The description is forwarded, usually as "link_description", to
     * whatever screen or handler is used.
     */
    public static void navigate(
            MenuDashboardFragment menuDashboardFragment,
            String pageName,
            String descripction
    ) {
        if (pageName.equals("Reimbursement_Booking")) {
            String mBusy = menuDashboardFragment.getResources().getString(R.string.mbusy);
            // The request body uses the session fields that onCreateView set on the fragment. A
            // JSONException only prints a stack trace, and the request is still posted with
            // whatever keys were added before it.
            String url = AppConstants.baseUrl + AppConstants.reimbursementBookingPath;
            JSONObject params = new JSONObject();
            try {
                params.accumulate(
                        "moduleId",
                        "1"
                );
                params.accumulate("empId", menuDashboardFragment.employeeId);
                params.accumulate("companyId", menuDashboardFragment.companyId);
                params.accumulate("SessionKey", menuDashboardFragment.sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply goes to a JsonResponseHandler built from the fragment, the page name, the
            // description and the code 6.
            new ApiClient(menuDashboardFragment.getActivity())
                    .postJson(url,
                            params,
                            new JsonResponseHandler(
                                    menuDashboardFragment,
                                    pageName,
                                    descripction,
                                    6
                            )
                    );
        } else if (pageName.equals("S_GEO_FENCING")) {
            // This branch is skipped entirely while the fragment is not attached to an activity.
            if (menuDashboardFragment.getActivity() != null) {
                String mBusy = menuDashboardFragment.getResources().getString(R.string.mbusy);
                String url = AppConstants.baseUrl + AppConstants.geoFencingPath;
                JSONObject params = new JSONObject();
                try {
                    params.accumulate(
                            "moduleId",
                            "1"
                    );
                    params.accumulate("empId", menuDashboardFragment.employeeId);
                    params.accumulate("companyId", menuDashboardFragment.companyId);
                    // Unlike the reimbursement request, this body also carries module
                    // "ATTENDANCE".
                    params.accumulate("module", "ATTENDANCE");
                    params.accumulate("SessionKey", menuDashboardFragment.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply goes to a ResponseListener built from the code 22, the fragment and
                // the description.
                new ApiClient(menuDashboardFragment.getActivity())
                        .postJson(url,
                                params,
                                new ResponseListener(
                                        22,
                                        menuDashboardFragment,
                                        descripction));
            }
        } else if (pageName.equals("AttendanceCheckIn")) {
            if (menuDashboardFragment.getActivity() != null) {
                // Both check-in entries open the same screen. They differ only in the location
                // flag: "N" here and "Y" in the next branch.
                menuDashboardFragment.openAttendanceCheckIn(descripction,
                        "N");
            }
        } else if (pageName.equals("AttendanceCheckInWithLocation")) {
            if (menuDashboardFragment.getActivity() != null) {
                menuDashboardFragment.openAttendanceCheckIn(descripction,
                        "Y");
            }
        } else if (pageName.equals("ATTENDANCE_CLOCK_IN_OUT")) {
            if (menuDashboardFragment.getActivity() != null) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        AttendanceClockinOut.class);
                intent.putExtra("link_description", descripction);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            }
        } else if (pageName.equals("../Tax/TaxVouchingHome.aspx")) {
            // The whole page name, not a split part, is passed as "temp_value".
            Intent intent = new Intent(menuDashboardFragment.getActivity(),
                    EvsaVioSubmissionActivity.class);
            intent.putExtra("link_description", descripction);
            intent.putExtra("temp_value", pageName);
            menuDashboardFragment.startActivity(intent);
            menuDashboardFragment.requireActivity().overridePendingTransition(
                    R.anim.slide_in, R.anim.slide_out);
        } else if (pageName.equals("INEDGE_FORM11")) {
            Intent intent = new Intent(menuDashboardFragment.getActivity(),
                    Form_11_Activity.class);
            intent.putExtra("link_description", descripction);
            intent.putExtra("temp_value", pageName);
            menuDashboardFragment.startActivity(intent);
            menuDashboardFragment.requireActivity().overridePendingTransition(
                    R.anim.slide_in, R.anim.slide_out);
        } else if (pageName.contains("?")) {
            // The "?" is escaped because split takes a regex. "../Exit/FormExitDataEntry.aspx?x=1"
            // gives the base "../Exit/FormExitDataEntry.aspx" and parts[1] "x=1". Only parts[1] is
            // forwarded, so anything after a second "?" is dropped. The branches that read
            // parts[1] need text after the "?", because split drops trailing empty strings and
            // "X?" yields a single element.
            String[] parts = pageName.split("\\?");

            String basePage = parts[0];

            // Each known base page starts its own activity with the query part as "temp_value". A
            // base page that matches none of these branches does nothing.
            if (basePage.equals("../Exit/FormExitDataEntry.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        FormExitEntry.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("../Exit/FormExitDataDashboard.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        SeparationTabsDashboardActivity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("../Infostore/FormDataDashboard.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        InfoStoreTabsDashboardActivity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in,
                        R.anim.slide_out
                );
            } else if (basePage.equals("../Infostore/EmployeeProfile.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        InfostoreEmployeeActivity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("../FlexibleForm/FormDataEntry.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        InsuranceActivity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("../FlexibleForm/EmployeeLetter.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        PostingLetterDownloadActivity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("../FlexibleForm/FormDataDashboard.aspx")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        ConfirmationDashboard.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("DYNAMIC_WEBVIEW")) {
                Intent intent = new Intent(menuDashboardFragment.getActivity(),
                        Dynamic_Web_View_Activity.class);
                intent.putExtra("link_description", descripction);
                intent.putExtra("temp_value", parts[1]);
                menuDashboardFragment.startActivity(intent);
                menuDashboardFragment.getActivity().overridePendingTransition(
                        R.anim.slide_in, R.anim.slide_out);
            } else if (basePage.equals("DYNAMIC_FILE_DOWNLOAD")) {
                // The three Menu_Container_Activity branches for query names pass the full
                // pageName, including the query, under "pagename". They also pass the description
                // under "descripction" and set "frompage" to "ESS". These branches start the
                // activity from the host activity instead of the fragment.
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Menu_Container_Activity.class);
                    intent.putExtra("pagename", pageName);
                    intent.putExtra("descripction", descripction);
                    intent.putExtra("frompage", "ESS");
                    menuDashboardFragment.getActivity().startActivity(intent);
                    menuDashboardFragment.getActivity()
                            .overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            } else if (basePage.equals("DYNAMIC_FORM")) {
                if (menuDashboardFragment.getActivity() != null) {
                    // open dynamic form here
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Menu_Container_Activity.class);
                    intent.putExtra("pagename", pageName);
                    intent.putExtra("descripction", descripction);
                    intent.putExtra("frompage", "ESS");
                    menuDashboardFragment.getActivity().startActivity(intent);
                    menuDashboardFragment.getActivity().overridePendingTransition(
                            R.anim.slide_in, R.anim.slide_out);
                }
            } else if (basePage.equals("CommonDetails")) {
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Menu_Container_Activity.class);
                    intent.putExtra("pagename", pageName);
                    intent.putExtra("descripction", descripction);
                    intent.putExtra("frompage", "ESS");
                    menuDashboardFragment.getActivity().startActivity(intent);
                    menuDashboardFragment.getActivity().overridePendingTransition(
                            R.anim.slide_in, R.anim.slide_out);
                }
            }
        } else {
            // Reached only by names with no "?" that matched none of the earlier exact names.
            if (pageName.equals("AttendanceCorrectionV1")) {
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Attendance_V1FormActivity.class);
                    intent.putExtra("link_description", descripction);
                    menuDashboardFragment.startActivity(intent);
                    menuDashboardFragment.getActivity().overridePendingTransition(
                            R.anim.slide_in, R.anim.slide_out);
                }
            } else if (pageName.equals("AttendanceCorrectionV2")) {
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            AttendanceTwoFormActivity.class);
                    intent.putExtra("link_description", descripction);
                    menuDashboardFragment.startActivity(intent);
                    menuDashboardFragment.getActivity().overridePendingTransition(
                            R.anim.slide_in, R.anim.slide_out);
                }
            } else if (pageName.equals("AMSRequest")) {
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Leave_V1RequestActivity.class);
                    intent.putExtra("link_description", descripction);
                    menuDashboardFragment.startActivity(intent);
                    menuDashboardFragment.getActivity().overridePendingTransition(
                            R.anim.slide_in, R.anim.slide_out);
                }
            } else {
                // Any remaining page name goes to Menu_Container_Activity with the same three
                // extras as the dynamic branches above.
                if (menuDashboardFragment.getActivity() != null) {
                    Intent intent = new Intent(menuDashboardFragment.getActivity(),
                            Menu_Container_Activity.class);
                    intent.putExtra("pagename", pageName);
                    intent.putExtra("descripction", descripction);
                    intent.putExtra("frompage", "ESS");
                    menuDashboardFragment.getActivity().startActivity(intent);
                    menuDashboardFragment.getActivity()
                            .overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        }
    }

    /**
     * Starts AttendanceCheckin with the description and the "Y"/"N" location flag. It calls
     * getActivity without checking it, so the callers in navigate check that the fragment is
     * attached first.
     */
    public final void openAttendanceCheckIn(String descripction,
                                       String location) {
        Intent intent = new Intent(getActivity(), AttendanceCheckin.class);
        intent.putExtra("link_description", descripction);
        intent.putExtra("location", location);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

}
