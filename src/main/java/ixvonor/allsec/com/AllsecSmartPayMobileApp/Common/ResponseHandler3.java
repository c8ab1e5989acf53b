/*
 * Turns the JSON reply of a server call into screen state, with the branch picked by a module code
 * fixed at construction. Module 0 fills a navigation drawer's expandable menu, secondary links and
 * search suggestions, then opens a dashboard page. Module 1 walks a three-level menu tree and
 * posts a task for each ESS record whose label matches the dashboard id. Module 2 turns a tab and
 * row configuration into a multi-step travel form with dropdown data, step circles and a pager,
 * and any other module removes one notification row. Every branch reads authenticationResponse
 * first and builds state only when responseCode is "200", writing results straight into public
 * fields of the target activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.NonSwipeableViewPager;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelPagerAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelViewActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.boxes.AppUtils;
import app.employee.SearchEntry;
import app.profile.model.MenuModel;
import app.profile.model.ProfileGroup;
import app.profile.model.ProfileRecord;
import common.BaseActivity;
import model.CategorySelection;
import model.ChoiceItem;
import model.FormField;
import model.Item;
import model.NamedList;
import model.TabConfig;
import app.menu.MenuGroup;
import savedAttachmentList.MenuEntry;
import savedAttachmentList.MenuItem2;
import selectedValues.ResponseListener2;
import app.attachment2.ExpandableMenuAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state beyond the three constructor values; all parsed data is written into the target
 * activity, and onError follows the same module routing as onResponse.
 */
public final class ResponseHandler3 implements ResponseListener2 {
    /**
     * 0 selects the drawer menu branch, 1 the menu container, 2 the travel form, and any other
     * value the notification list; the same value also picks the activity class that target is
     * cast to.
     */
    public final int module;
    /**
     * Held as the base type and cast at each use, so the caller must pass the activity class its
     * module expects or the first cast throws ClassCastException.
     */
    public final BaseActivity target;
    /**
     * Its meaning depends on module: in modules 0 and 1 a dashboard number mapped to a page name,
     * in module 2 the step index the pager opens on, and otherwise the list position of the
     * notification to remove.
     */
    public final int dashboardId;

    /**
     * The argument order (target, dashboardId, module) differs from the field order; neither int
     * is checked, so a wrong pairing only shows up when a branch casts or indexes with it.
     */
    public ResponseHandler3(BaseActivity target, int dashboardId, int module) {
        this.module = module;
        this.target=target;
        this.dashboardId = dashboardId;
    }
    /**
     * Runs only for module 0. It fills the SlidingDrawer in a fixed order: groups and children,
     * the list adapter, secondary links, the opening dashboard page, then search suggestions,
     * which read the group map built first. Fields are replaced as parsing goes, so a
     * JSONException from a required key leaves the drawer partly updated.
     */
    private void parseAuthResponse(JSONObject payload) throws JSONException {
        // getJSONObject and getString throw JSONException when a key is absent; outside the
        // subMenus try below, that exception leaves this method and onResponse.
        JSONObject authRequest = payload.getJSONObject("authenticationResponse");

        String responseCode = authRequest.getString("responseCode");
        String responseMessage = authRequest.getString("responseMessage");

        // All three values are read before the code is checked, so a reply lacking any of them
        // throws even when it reports success.
        String redirectScreen = authRequest.getString("redirectScreen");

        if (responseCode.equals("200")) {
            JSONArray jsonArray = payload.getJSONArray("requestDetails");
            // The target must be a SlidingDrawer. menuItems and groupMap get new collections, so
            // nothing from an earlier response survives in them.
            SlidingDrawer slidingDrawer=(SlidingDrawer) target;
            slidingDrawer.menuItems = new ArrayList<MenuGroup>();

            slidingDrawer.groupMap = new HashMap<String, List<MenuItem2>>();
            slidingDrawer.groupMap.clear();

            // One empty list per group is reserved first so that data.set(i, ...) below always has
            // a slot to replace; each slot ends up holding that group's children.
            ArrayList<List<MenuItem2>> data = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++){
                List<MenuItem2> list = new ArrayList<>();
                data.add(i,list );
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // mainMenu and mainMenuIcon are required on every group and are read outside the
                // try, so a group without them ends the whole method with a JSONException.
                String mainMenu = jsonObject.getString("mainMenu").trim();
               String  mainMenuIcon = jsonObject.getString("mainMenuIcon").trim();
                MenuGroup groupItem = new MenuGroup();
                groupItem.title = mainMenu;
                groupItem.iconKey = mainMenuIcon;
                slidingDrawer.menuItems.add(groupItem);
                List<MenuItem2> childList = new ArrayList<>();

                // Only the children are guarded: a missing subMenus, or a child without linkDesc,
                // id or pageName, is printed and the group keeps the children parsed before the
                // failure, possibly none.
                try {
                    JSONArray jsonArray1 = jsonObject.getJSONArray("subMenus");
                    for (int j = 0; j < jsonArray1.length(); j++) {
                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                        // selectedTag is overwritten by every child, so after both loops it holds
                        // the linkDesc of the last child parsed across all groups, and the
                        // dashboard switch below passes that value on. If no child parses, it
                        // keeps whatever it held before this response.
                        slidingDrawer.selectedTag = jsonObject1.getString("linkDesc");
                        String id = jsonObject1.getString("id");
                        // The child's pageName becomes the entry's link target and linkDesc its
                        // label; these two fields are what the suggestion list reads later.
                        final String linkId = jsonObject1.getString("pageName");

                        String linkDesc = slidingDrawer.selectedTag;

                        MenuItem2 ch=new MenuItem2();
                        ch.label=linkDesc;
                        ch.pageName=linkId;
                        childList.add( ch);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Replaces the placeholder reserved for this group, keeping data index i aligned
                // with menuItems index i.
                data.set(i,childList);
            }

            // menuItems and data were filled in step from the same array, so index i pairs each
            // group's title with its children. Titles are the keys, so two groups with the same
            // title share one entry: the later group's children replace the earlier's, and every
            // lookup by title below sees that later list.
            for (int i = 0; i < data.size(); i++) {
                slidingDrawer.groupMap.put(slidingDrawer.menuItems.get(i).title, data.get(i));
            }

            // The adapter is given the freshly built menuItems and groupMap, so it has to be
            // created after both are complete; it is then set on drawerList2 and told to redraw.
            slidingDrawer.fragmentHolder = new ExpandableMenuAdapter(slidingDrawer, slidingDrawer.menuItems, slidingDrawer.groupMap, 1);
            slidingDrawer.drawerList2.setAdapter(slidingDrawer.fragmentHolder);
            slidingDrawer.fragmentHolder.notifyDataSetChanged();

            // Get secondaryLinks from the response
            JSONArray secondaryLinksArray = payload.getJSONArray("secondaryLinks");
            // secondaryLinks is required. Each entry needs vC_LINK_CODE and vC_LINK_DESCRIPTION.
            // menuEntries is appended to and not cleared here, so each successful response adds
            // its links after any already present.
            for (int i = 0; i < secondaryLinksArray.length(); i++) {
                JSONObject jsonObject = secondaryLinksArray.getJSONObject(i);
                String vC_LINK_CODE = jsonObject.getString("vC_LINK_CODE");
                String vC_LINK_DESCRIPTION = jsonObject.getString("vC_LINK_DESCRIPTION");
                slidingDrawer.menuEntries.add(new MenuEntry(vC_LINK_CODE, vC_LINK_DESCRIPTION));
            }

            // Dashboard ids 1 to 14 open the page of that name, passing the selectedTag left by
            // the child loop; any other id opens no page from here.
            switch (dashboardId){
                case 1:
                    slidingDrawer.displaySelectedPageFromName("LMS Employee Dashboard", slidingDrawer.selectedTag);
                    break;
                case 2:
                    slidingDrawer.displaySelectedPageFromName("LMS Approver Dashboard", slidingDrawer.selectedTag);
                    break;
                case 3:
                    slidingDrawer.displaySelectedPageFromName("Attendance Employee Dashboard", slidingDrawer.selectedTag);
                    break;
                case 4:
                    slidingDrawer.displaySelectedPageFromName("Attendance Search", slidingDrawer.selectedTag);
                    break;
                case 5:
                    slidingDrawer.displaySelectedPageFromName("Attendance Approver Dashboard", slidingDrawer.selectedTag);
                    break;
                case 6:
                    slidingDrawer.displaySelectedPageFromName("Helpdesk", slidingDrawer.selectedTag);
                    break;
                case 7:
                    slidingDrawer.displaySelectedPageFromName("Reimbursement_Booking", slidingDrawer.selectedTag);
                    break;
                case 8:
                    slidingDrawer.displaySelectedPageFromName("Tax_Declaration", slidingDrawer.selectedTag);
                    break;
                case 9:
                    slidingDrawer.displaySelectedPageFromName("ERS_Dashboard", slidingDrawer.selectedTag);
                    break;
                case 10:
                    slidingDrawer.displaySelectedPageFromName("ERS_Approve", slidingDrawer.selectedTag);
                    break;
                case 11:
                    slidingDrawer.displaySelectedPageFromName("Travel_Dashboard", slidingDrawer.selectedTag);
                    break;
                case 12:
                    slidingDrawer.displaySelectedPageFromName("Travel_Approver_Dashboard", slidingDrawer.selectedTag);
                    break;
                case 13:
                    slidingDrawer.displaySelectedPageFromName("TravelDesk_Dashboard", slidingDrawer.selectedTag);
                    break;
                case 14:
                    slidingDrawer.displaySelectedPageFromName("HotelDesk_Dashboard", slidingDrawer.selectedTag);
            }
            // invalidateOptionsMenu makes Android build the options menu again from the activity's
            // current state.
            slidingDrawer.invalidateOptionsMenu();

            // Collect child labels that appear under more than one group
            List<String> duplicates = new ArrayList<>();
            // A label counts as a duplicate when a group with a different title also has a child
            // with that label. Example: groups Leave [Apply, History] and Attendance [History,
            // Regularize] give duplicates [History]; Apply and Regularize stay unique.
            for (int i = 0; i < slidingDrawer.menuItems.size(); i++) {
                List<MenuItem2> children = slidingDrawer.groupMap.get(slidingDrawer.menuItems.get(i).title);
                String groupName = slidingDrawer.menuItems.get(i).title;
                for (int j = 0; j < children.size(); j++) {
                    String child = children.get(j).label;
                    if (!duplicates.contains(child)) {
                        // The label lets the first match in any other group end the whole search
                        // for this label, and the contains check above keeps a label from being
                        // added twice.
                        search:
                        for (int k = 0; k < slidingDrawer.menuItems.size(); k++) {
                            if (!groupName.equals(slidingDrawer.menuItems.get(k).title)) {
                                List<MenuItem2> otherChildren = slidingDrawer.groupMap.get(slidingDrawer.menuItems.get(k).title);
                                for (int l = 0; l < otherChildren.size(); l++) {
                                    if (child.equals(otherChildren.get(l).label)) {
                                        duplicates.add(child);
                                        break search;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // suggestionList is cleared before refilling, so it holds this response's entries
            // alone; it is filled after the duplicate scan because that scan decides each entry's
            // search text.
            slidingDrawer.suggestionList .clear();
            for(int i=0;i<slidingDrawer.menuItems.size();i++){
                List<MenuItem2> menuItems1=slidingDrawer.groupMap.get(slidingDrawer.menuItems.get(i).title);
                String  groupname=slidingDrawer.menuItems.get(i).title;
                for(int j=0;j< menuItems1.size();j++) {
                    String  child=menuItems1.get(j).label;
                    // For a duplicated label the search text becomes UiHelper.concatThree of the
                    // group name, a space and the label; unique labels are used as they are.
                    if(duplicates.contains(child)){
                        child=ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper.concatThree(groupname, " ", child);
                    }
                    // The first two arguments take the raw pageName and label from the group map,
                    // the same list as menuItems1, and only the third carries the possibly changed
                    // text.
                    slidingDrawer.suggestionList.add(new SearchEntry(slidingDrawer.groupMap.get(groupname).get(j).pageName,slidingDrawer.groupMap.get(groupname).get(j).label,child));

                }

            }
            for (int i=0;i<slidingDrawer.suggestionList.size();i++){
            }
        } else {
            // On a non-200 code the server's message is shown on the drawer and nothing built by
            // earlier responses is touched.
            Toast.makeText((SlidingDrawer) target, responseMessage, Toast.LENGTH_LONG).show();

            // Only the exact redirectScreen value "Login" logs the user out; any other value
            // leaves just the toast.
            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingDrawer=((SlidingDrawer) target);
                slidingDrawer.userLogout(((SlidingDrawer) target));
            }
        }
    }

    /**
     * Called instead of onResponse when a request fails. Only detail is displayed: modules 0 and 1
     * toast it through the application context, module 2 on the travel activity itself, and the
     * notification screen shows no message but turns off its refresh indicator.
     */
    @Override
    public void onError(String detail, String message) {
        switch (module) {
            case 0:
                Toast.makeText(((SlidingDrawer) target).getApplicationContext(), detail, Toast.LENGTH_LONG).show();
            break;
            case 1:
                Toast.makeText(((Menu_Container_Activity) target).getApplicationContext(), detail, Toast.LENGTH_LONG).show();
            break;
            case 2:
                Toast.makeText((TravelViewActivity) target,detail,Toast.LENGTH_LONG).show();
    break;
            default:
                ((NotificationsListActivity) target).refreshLayout.setRefreshing(false);
                }
    }

    /**
     * Routes a reply by module. JSONException from a required key propagates to the caller except
     * where a branch catches locally (the drawer's subMenus loop, the travel form's date, time and
     * refer-field steps). The work updates views and adapters, which Android allows only on the
     * main thread.
     */
    @Override
    public void onResponse(JSONObject payload) throws JSONException {
        switch (module) {
            case 0:
                parseAuthResponse(payload);
                break;
            // Module 1 builds a MenuModel tree of ProfileGroups and ProfileRecords from the menu
            // array, then searches it for the record to open.
            case 1: {
                JSONObject authRequest = payload.getJSONObject("authenticationResponse");

                String responseCode = authRequest.getString("responseCode");
                String responseMessage = authRequest.getString("responseMessage");

                String redirectScreen = authRequest.getString("redirectScreen");

                // A code other than "200" ends this branch without a toast or logout.
                if (responseCode.equals("200")) {
                    List<MenuModel> menuModels = new ArrayList<>();

                    // Both menu and quickLinks must be present; either one missing throws
                    // JSONException out of onResponse.
                    JSONArray jsonArray = payload.getJSONArray("menu");
                    JSONArray quickArray = payload.getJSONArray("quickLinks");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String id = jsonObject.getString("id").trim();
                        String description = jsonObject.getString("description").trim();
                        String pageName = jsonObject.getString("pagename").trim();
                        String icon = jsonObject.getString("icon").trim();

                        // Android's getString turns a JSON null into the text "null", and a
                        // literal "null" string reads the same; both become empty strings.
                        // Top-level values are trimmed first, so " null " is blanked as well.
                        id = id.equals("null") ? "" : id;
                        description = description.equals("null") ? "" : description;
                        pageName = pageName.equals("null") ? "" : pageName;
                        icon = icon.equals("null") ? "" : icon;

                        ArrayList<ProfileGroup> profileGroups = new ArrayList<>();

                        // Every top-level entry needs a subMenu array, and so does every
                        // second-level entry; the third level is read without one.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("subMenu");
                        for (int i2 = 0; i2 < jsonArray1.length(); i2++) {
                            JSONObject jsonObject2 = jsonArray1.getJSONObject(i2);
                            String id2 = jsonObject2.getString("id");
                            String description2 = jsonObject2.getString("description");
                            String pageName2 = jsonObject2.getString("pagename");
                            String icon2 = jsonObject2.getString("icon");

                            // Second- and third-level values are not trimmed, so only an exact
                            // "null" is blanked and surrounding spaces in other values are kept.
                            id2 = id2.equals("null") ? "" : id2;
                            description2 = description2.equals("null") ? "" : description2;
                            pageName2 = pageName2.equals("null") ? "" : pageName2;
                            icon2 = icon2.equals("null") ? "" : icon2;

                            JSONArray jsonArray2 = jsonObject2.getJSONArray("subMenu");

                            ArrayList<ProfileRecord> records = new ArrayList<>();

                            for (int i3 = 0; i3 < jsonArray2.length(); i3++) {
                                JSONObject jsonObject3 = jsonArray2.getJSONObject(i3);
                                String id3 = jsonObject3.getString("id");
                                String description3 = jsonObject3.getString("description");
                                String pageName3 = jsonObject3.getString("pagename");
                                String icon3 = jsonObject3.getString("icon");

                                id3 = id3.equals("null") ? "" : id3;
                                description3 = description3.equals("null") ? "" : description3;
                                pageName3 = pageName3.equals("null") ? "" : pageName3;
                                icon3 = icon3.equals("null") ? "" : icon3;

                                // Records, groups and models are added in source order, which is
                                // the order the search below visits them.
                                records.add(new ProfileRecord(id3, description3, pageName3, icon3));
                            }

                            profileGroups.add(new ProfileGroup(id2, description2, pageName2, icon2, records));
                        }

                        menuModels.add(new MenuModel(id, description, pageName, icon, profileGroups));
                    }

                    // Maps the dashboard id to the label a menu record must carry. Ids 1 to 14, 17
                    // to 21 and 23 to 56 have names, and for 1 to 14 they equal the drawer
                    // branch's page names; 15, 16, 22 and any other id give an empty string, which
                    // matches only a record whose label is itself empty.
                    String dashboardName = (dashboardId == 1) ? "LMS Employee Dashboard" :
                            (dashboardId == 2) ? "LMS Approver Dashboard" :
                                    (dashboardId == 3) ? "Attendance Employee Dashboard" :
                                            (dashboardId == 4) ? "Attendance Search" :
                                                    (dashboardId == 5) ? "Attendance Approver Dashboard" :
                                                            (dashboardId == 6) ? "Helpdesk" :
                                                                    (dashboardId == 7) ? "Reimbursement_Booking" :
                                                                            (dashboardId == 8) ? "Tax_Declaration" :
                                                                                    (dashboardId == 9) ? "ERS_Dashboard" :
                                                                                            (dashboardId == 10) ? "ERS_Approve" :
                                                                                                    (dashboardId == 11) ? "Travel_Dashboard" :
                                                                                                            (dashboardId == 12) ? "Travel_Approver_Dashboard" :
                                                                                                                    (dashboardId == 13) ? "TravelDesk_Dashboard" :
                                                                                                                            (dashboardId == 14) ? "HotelDesk_Dashboard" :
                                                                                                                                    (dashboardId == 17) ? "AttendanceCorrectionV1" :
                                                                                                                                            (dashboardId == 18) ? "AttendanceEmployeeDashboardV1" :
                                                                                                                                                    (dashboardId == 19) ? "AttendanceApproverDashboardV1" :
                                                                                                                                                                    (dashboardId == 20) ? "AMSEmployeeDashboard" :
                                                                                                                                                                            (dashboardId == 21) ? "AMSApproverDashboard" :
                                                                                                                                                                                    (dashboardId == 23) ? "PostingApproval" :
                                                                                                                                                                                            (dashboardId == 24) ? "CompOffRequest" :
                                                                                                                                                                                                    (dashboardId == 25) ? "CompOffApproval" :
                                                                                                                                                                                                            (dashboardId == 26) ? "AttendanceEmployeeDashboardV2" :
                                                                                                                                                                                                                    (dashboardId == 27) ? "AttendanceApproverDashboardV2" :
                                                                                                                                                                                                                            (dashboardId == 28) ? "AttendanceCorrectionV2" :
                                                                                                                                                                                                                                    (dashboardId == 29) ? "VPF"
                                                                                                                                                                                                                                            : (dashboardId == 30) ? "NPS"
                                                                                                                                                                                                                                            : (dashboardId == 31) ? "OT_REQUEST_PAST_DATE"
                                                                                                                                                                                                                                            : (dashboardId == 32) ? "OT_APPROVAL_PAST_DATE"

                                                                                                                                                                                                                                            : (dashboardId == 33) ? "OT_REQUEST_FUTURE_DATE"
                                                                                                                                                                                                                                            : (dashboardId == 34) ? "OT_APPROVAL_FUTURE_DATE"
                                                                                                                                                                                                                                            : (dashboardId == 35) ? "NPS_V1"
                                                                                                                                                                                                                                            : (dashboardId == 36) ? "On_Official_Duty_Request"
                                                                                                                                                                                                                                            : (dashboardId == 37) ? "On_Official_Duty_Approval"
                                                                                                                                                                                                                                            : (dashboardId == 38) ? "AssociateAvailabilityCapture"
                                                                                                                                                                                                                                            : (dashboardId == 39) ? "FlexiShiftBooking"
                                                                                                                                                                                                                                            : (dashboardId == 40) ? "ExceptionHandlingRequest"
                                                                                                                                                                                                                                            : (dashboardId == 41) ? "Unplanned_Exception_Handling"
                                                                                                                                                                                                                                            : (dashboardId == 42) ? "Overtime_Approval_Bill_NonBill"
                                                                                                                                                                                                                                            :(dashboardId == 43)? "ExceptionHandlingApproval"
                                                                                                                                                                                                                                            :(dashboardId == 44)?"Planned_Overtime_And_Stretch_Request"
                                                                                                                                                                                                                                            :(dashboardId == 45)?"Planned_Overtime_Approval"
                                                                                                                                                                                                                                            :(dashboardId == 46)?"Manual_Correction_Request"
                                                                                                                                                                                                                                            :(dashboardId == 47)?"Manual_Correction_Approval"
                                                                                                                                                                                                                                            :(dashboardId == 48)?"Planned_Overtime_Request_VPI"
                                                                                                                                                                                                                                            :(dashboardId == 49)?"Employee_Planned_OT_Approval"
                                                                                                                                                                                                                                            :(dashboardId == 50)?"Extended_Hours_Request"
                                                                                                                                                                                                                                            :(dashboardId == 51)?"Exception_Handling_Approval_BillandNonBill"
                                                                                                                                                                                                                                            :(dashboardId == 52)?"Night_Differential_Request"
                                                                                                                                                                                                                                            :(dashboardId == 53)?"Night_Differential_Approval"
                                                                                                                                                                                                                                            :(dashboardId == 54)?"Mobile_Recon_Dashboard"
                                                                                                                                                                                                                                            :(dashboardId == 55)?"Mobile_Bulk_Approval": (dashboardId==56)?"Credit_Card_Dashboard":"";

                    // Only top-level entries whose id is exactly "ESS" are searched, through both
                    // levels below them. Every record whose label equals the mapped name is acted
                    // on, so two matching records post two tasks, and no match means nothing
                    // happens.
                    for (int i = 0; i < menuModels.size(); i++) {
                        MenuModel menuModel = menuModels.get(i);
                        if ("ESS".equals(menuModel.id)) {
                            for (int j = 0; j < menuModel.groups.size(); j++) {
                                ProfileGroup group = menuModel.groups.get(j);
                                for (int k = 0; k < group.items.size(); k++) {
                                    ProfileRecord record = group.items.get(k);
                                    String label = record.label;
                                    if (dashboardName.equals(label)) {
                                        Menu_Container_Activity activity = (Menu_Container_Activity) target;
                                        String key = record.key;
                                        // new Handler() binds to the calling thread's Looper and
                                        // post queues the task behind the current message, so
                                        // AmountTextWatcher2 runs after onResponse has returned
                                        // rather than inside it; it receives the record's key and
                                        // label.
                                        new Handler().post(new AmountTextWatcher2(activity, key, label, 1));
                                    }
                                }
                            }
                        }
                    }
                }

                break;
            }
            // Module 2 works in passes: build a TabConfig per tab with its rows of FormFields,
            // derive dropdown lists for each section, build the step list (blocks) from tabList
            // and apply each field's refer mode, and only then create step views, fragments and
            // the pager, opening on the page given by dashboardId.
            case 2: {
                JSONObject authRequest1 = payload.getJSONObject("authenticationResponse");

                // Unlike the other branches, the code, message and redirect values are trimmed, so
                // "200 " still counts as success.
                String responseCode1 = authRequest1.getString("responseCode").trim();

                String responseMessage1 = authRequest1.getString("responseMessage").trim();

                String redirectScreen1 = authRequest1.getString("redirectScreen").trim();


                if (responseCode1.equals("200")) {

                    // Here requestDetails is an object holding tabList and controlConfig, whereas
                    // the drawer branch reads the same key as an array.
                    JSONObject jsonObj = payload.getJSONObject("requestDetails");

                    JSONArray tabListArray = jsonObj.getJSONArray("tabList");

                    ((TravelViewActivity)target).formSections.clear();
                    // formSections was cleared just before, so each response replaces the sections
                    // rather than adding to them; sectionTitles, sectionIds and blocks are cleared
                    // the same way further down. Each controlConfig entry becomes one TabConfig.
                    JSONArray jsonArray = jsonObj.getJSONArray("controlConfig");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String tabName = jsonObject.getString("tabName").trim();
                        String noOfColumns = jsonObject.getString("noOfColumns").trim();
                        JSONArray configjsonArray = jsonObject.getJSONArray("config");

                        ArrayList<NamedList> sectionsPerTab = new ArrayList<>();
                        // Counts active fields over every row of the tab, not rows. A tab whose
                        // count stays 0 keeps its TabConfig but gets no step when blocks are
                        // built.
                        int activeRowCount = 0;

                        for (int j = 0; j < configjsonArray.length(); j++) {

                            JSONObject objOfConfig = configjsonArray.getJSONObject(j);
                            String rowNo = objOfConfig.getString("rowNo").trim();
                            JSONArray rowConfigJsonArray = objOfConfig.getJSONArray("rowConfiguration");

                            ArrayList<FormField> rowListItem = new ArrayList<>();

                            for (int k = 0; k < rowConfigJsonArray.length(); k++) {
                                JSONObject rowConfigObj = rowConfigJsonArray.getJSONObject(k);

                                // Every one of these keys must exist on each field; a missing one
                                // makes getString throw out of onResponse, leaving formSections
                                // partly filled.
                                String n_BLOCK_ID = rowConfigObj.getString("n_BLOCK_ID").trim();
                                String vC_DISPLAY_NAME = rowConfigObj.getString("vC_DISPLAY_NAME").trim();
                                String vC_DESCRIPTION = rowConfigObj.getString("vC_DESCRIPTION").trim();
                                String vC_REFERENCE = rowConfigObj.getString("vC_REFERENCE").trim();
                                String vC_DATA_TYPE = rowConfigObj.getString("vC_DATA_TYPE").trim();
                                String n_DECIMAL = rowConfigObj.getString("n_DECIMAL").trim();
                                String i_LENGTH = rowConfigObj.getString("i_LENGTH").trim();
                                String vC_LIST_VALUE = rowConfigObj.getString("vC_LIST_VALUE").trim();
                                String c_MANDATORY = rowConfigObj.getString("c_MANDATORY").trim();
                                String vC_CTRL_TYPE = rowConfigObj.getString("vC_CTRL_TYPE").trim();
                                String c_LIST_TABLE_STATUS = rowConfigObj.getString("c_LIST_TABLE_STATUS").trim();
                                String n_CONTROL_ID = rowConfigObj.getString("n_CONTROL_ID").trim();
                                String vC_FORMULA = rowConfigObj.getString("vC_FORMULA").trim();
                                String c_FORMULA_FIXED = rowConfigObj.getString("c_FORMULA_FIXED").trim();
                                String i_LINK = rowConfigObj.getString("i_LINK").trim();
                                String n_LINK_REFEER = rowConfigObj.getString("n_LINK_REFEER").trim();
                                String c_REFFER_FIELD = rowConfigObj.getString("c_REFFER_FIELD").trim();
                                String c_PRIMARY_KEY = rowConfigObj.getString("c_PRIMARY_KEY").trim();
                                String c_READONLY = rowConfigObj.getString("c_READONLY").trim();
                                String c_PROCEED_NEXT = rowConfigObj.getString("c_PROCEED_NEXT").trim();
                                String vC_RELATION = rowConfigObj.getString("vC_RELATION").trim();
                                String vC_TableCell_Css = rowConfigObj.getString("vC_TableCell_Css").trim();
                                String vC_TableCell_Ctrl_Css = rowConfigObj.getString("vC_TableCell_Ctrl_Css").trim();
                                String c_ControlLabel_Bold = rowConfigObj.getString("c_ControlLabel_Bold").trim();
                                String c_Control_Bold = rowConfigObj.getString("c_Control_Bold").trim();
                                String n_LINK_REFEER_EREL = rowConfigObj.getString("n_LINK_REFEER_EREL").trim();
                                String i_Entity_LINK = rowConfigObj.getString("i_Entity_LINK").trim();
                                String i_Colspan = rowConfigObj.getString("i_Colspan").trim();
                                String i_AUTOPOSTBACK = rowConfigObj.getString("i_AUTOPOSTBACK").trim();
                                String replaceContent = rowConfigObj.getString("replaceContent").trim();
                                String vC_PROC_LIST_VALUE = rowConfigObj.getString("vC_PROC_LIST_VALUE").trim();
                                String s_TAB_MODE_IMPACT = rowConfigObj.getString("s_TAB_MODE_IMPACT").trim();
                                String c_ACTIVE = rowConfigObj.getString("c_ACTIVE").trim();
                                String userInput = rowConfigObj.getString("s_USER_INPUT_VALUE").trim();
                                String dispayInputText = rowConfigObj.getString("s_USER_INPUT_DISPAY_TEXT").trim();
                                String s_AUTOFILL_VALUE = rowConfigObj.getString("s_AUTOFILL_VALUE").trim();
                                String s_AUTOFILL_DISPAY_VALUE = rowConfigObj.getString("s_AUTOFILL_DISPAY_VALUE").trim();

                                String s_DB_VALUE = rowConfigObj.getString("s_DB_VALUE").trim();
                                String s_DERIVED_DROPDOWN = rowConfigObj.getString("s_DERIVED_DROPDOWN").trim();
                                String vC_SEARCHABLE_COMBO = rowConfigObj.getString("vC_SEARCHABLE_COMBO").trim();
                                String vC_SEARCHABLE_COMBO_TEXT = rowConfigObj.getString("vC_SEARCHABLE_COMBO_TEXT").trim();


                                // Only the exact trimmed value "A" counts as active.
                                if (c_ACTIVE.equals("A")) {

                                    activeRowCount++;
                                }

                                // Only TXT controls with a non-empty stored value are reformatted;
                                // every other field keeps s_DB_VALUE as received.
                                if (vC_CTRL_TYPE.equals("TXT")) {
                                    if (!s_DB_VALUE.equals("")) {
                                        if (vC_DATA_TYPE.equals("DateTime")) {
                                            // Example: "05 Mar 2024" parses to day 5 and
                                            // Calendar.MONTH 2, which becomes "5/3/2024" with no
                                            // zero padding. Locale.US keeps the month
                                            // abbreviations English whatever the device language.
                                            DateFormat inputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                            int month = 0, year = 0, day = 0;
                                            try {
                                                Date inputDate = inputFormat.parse(s_DB_VALUE);
                                                Calendar c = Calendar.getInstance();
                                                c.setTime(inputDate);
                                                year = c.get(Calendar.YEAR);
                                                month = c.get(Calendar.MONTH);
                                                day = c.get(Calendar.DATE);

                                                // Calendar.MONTH counts January as 0, hence the
                                                // increment.
                                                month++;
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Runs whether or not parsing worked: if parse threw,
                                            // day, month and year are still 0 and the value
                                            // becomes "0/0/0".
                                            s_DB_VALUE = day + "/" + month + "/" + year;
                                        } else if (vC_DATA_TYPE.equals("Time")) {
                                            // Example: "09:30" gives hour 9 and minute 30. The
                                            // catch takes any exception, which leaves both at 0.
                                            DateFormat inputFormat = new SimpleDateFormat("HH:mm", Locale.US);
                                            int hrs = 0, min = 0;
                                            try {
                                                Date inputDate = inputFormat.parse(s_DB_VALUE);
                                                Calendar c = Calendar.getInstance();
                                                c.setTime(inputDate);
                                                hrs = c.get(Calendar.HOUR_OF_DAY);
                                                min = c.get(Calendar.MINUTE);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Hours and minutes each go through the target's
                                            // checkDigit before being joined with a colon.
                                            s_DB_VALUE = ((TravelViewActivity)target).checkDigit(hrs) + ":" + ((TravelViewActivity)target).checkDigit(min);
                                        }
                                    }
                                }

                                // Every constructor argument is a String, so the order here must
                                // follow FormField's parameters exactly; a swapped pair would
                                // still compile.
                                FormField itemObject = new FormField(n_BLOCK_ID, vC_DISPLAY_NAME, vC_DESCRIPTION, vC_REFERENCE, vC_DATA_TYPE, n_DECIMAL, i_LENGTH, vC_LIST_VALUE, c_MANDATORY, vC_CTRL_TYPE, c_LIST_TABLE_STATUS, n_CONTROL_ID, vC_FORMULA, c_FORMULA_FIXED, i_LINK, n_LINK_REFEER, c_REFFER_FIELD, c_PRIMARY_KEY, c_READONLY, c_PROCEED_NEXT, vC_RELATION, vC_TableCell_Css, vC_TableCell_Ctrl_Css, c_ControlLabel_Bold, c_Control_Bold, n_LINK_REFEER_EREL, i_Entity_LINK, i_Colspan, i_AUTOPOSTBACK, replaceContent, vC_PROC_LIST_VALUE, s_TAB_MODE_IMPACT, c_ACTIVE, userInput, dispayInputText, s_AUTOFILL_VALUE, s_AUTOFILL_DISPAY_VALUE,s_DB_VALUE,s_DERIVED_DROPDOWN,vC_SEARCHABLE_COMBO,vC_SEARCHABLE_COMBO_TEXT);

                                rowListItem.add(itemObject);
                            }

                            // rowNo is kept as trimmed text; rows stay in the order received, not
                            // sorted by that number.
                            NamedList namedList = new NamedList(rowNo, rowListItem);

                            sectionsPerTab.add(namedList);
                        }

                        ((TravelViewActivity)target).formSections.add(new TabConfig(tabName, noOfColumns, sectionsPerTab, activeRowCount));
                    }
                    ((TravelViewActivity)target).sectionTitles.clear();
                    ((TravelViewActivity)target).sectionIds.clear();

                    // Second pass: each section gets one list per row, and inside it one list per
                    // field, so sectionTitles[tab][row][field] holds that field's choices and
                    // sectionIds the matching texts.
                    for (int m = 0; m < ((TravelViewActivity)target).formSections.size(); m++) {
                        List<NamedList> rowList = ((TravelViewActivity)target).formSections.get(m).rows;

                        ArrayList<ArrayList> dropListDisplayContainer = new ArrayList<>();
                        ArrayList<ArrayList> dropListIdContainer = new ArrayList<>();
                        ArrayList<ArrayList> dropListSelectedPosition = new ArrayList<>();
                        ArrayList<ArrayList> controlViewClasses = new ArrayList<>();

                        for (int i = 0; i < rowList.size(); i++) {
                            List<FormField> rowItemList = rowList.get(i).items;

                            ArrayList<ArrayList> columnDislayListContainer = new ArrayList<>();
                            ArrayList<ArrayList> columnValueListContainer = new ArrayList<>();
                            ArrayList<Item> items = new ArrayList<>();
                            ArrayList<ArrayList> placeHolderArray = new ArrayList<>();

                            for (int r = 0; r < rowItemList.size(); r++) {
                                FormField itemObject = rowItemList.get(r);
                                ArrayList<ChoiceItem> dropdownDisplayList = new ArrayList<>();
                                ArrayList<String> dropdownIDList = new ArrayList<>();

                                // Only DDL, CHK and REE controls whose readOnly is not "Y" get
                                // choices; every other field keeps two empty lists.
                                if (itemObject.ctrlType.equals("DDL") || itemObject.ctrlType.equals("CHK") || itemObject.ctrlType.equals("REE")) {
                                    if (!itemObject.readOnly.equals("Y")) {
                                        if (!itemObject.userInputValue.equals("")) {
                                            // With a saved input only the saved choices are kept,
                                            // in input order, and procListValue is read whatever
                                            // listTableStatus says. Example: userInputValue "2|5"
                                            // with procListValue "Delhi|2¥Pune|5¥Goa|7" gives
                                            // Delhi(2) and Pune(5) and leaves Goa out. An id
                                            // matching several pairs adds each of them.
                                            final String userInputValueArray[] = itemObject.userInputValue.split("\\|");
                                            // Pairs are separated by the yen sign U+00A5, and each
                                            // pair is "text|id".
                                            String procListPairs[] = itemObject.procListValue.split("\u00A5");
                                            for (int s = 0; s < userInputValueArray.length; s++) {
                                                for (int t = 0; t < procListPairs.length; t++) {
                                                    String pairArray[] = procListPairs[t].split("\\|");
                                                    // split drops trailing empty strings, so a pair like
                                                    // "Delhi|" has one element and one with extra bars
                                                    // has more than two; both fail this check and are
                                                    // skipped.
                                                    if (pairArray.length == 2) {
                                                        String id = pairArray[1];
                                                        String value = pairArray[0];
                                                        // Html.fromHtml decodes markup and entities in the
                                                        // display text, so "A &amp; B" becomes "A & B"; the
                                                        // id is compared as received.
                                                        value = Html.fromHtml(value).toString();

                                                        String userSelVal = userInputValueArray[s];

                                                        if (id.equals(userSelVal)) {
                                                            dropdownDisplayList.add(new ChoiceItem(value, id));
                                                            // dropdownIDList gets the decoded display text, the
                                                            // same string as the ChoiceItem's value, not the id.
                                                            dropdownIDList.add(value);

                                                        }
                                                    }
                                                }
                                            }

                                        } else {

                                            // listTableStatus picks the source. "Y" reads every
                                            // pair from procListValue, and "N" reads listValue.
                                            // Any other value leaves both lists empty.
                                            if (itemObject.listTableStatus.equals("Y")) {

                                                // Reads the same yen-separated "text|id" pairs as
                                                // the saved-input path but keeps every well-formed
                                                // pair, in source order.
                                                String procListItem = itemObject.procListValue;

                                                String procListPairs[] = procListItem.split("\u00A5");

                                                for (int p = 0; p < procListPairs.length; p++) {
                                                    ChoiceItem displayItem = null;
                                                    String pairArray[] = procListPairs[p].split("\\|");
                                                    if (pairArray.length == 2) {
                                                        String value = pairArray[0];
                                                        value = Html.fromHtml(value).toString();
                                                        String id = pairArray[1];
                                                        displayItem = new ChoiceItem(value, id);
                                                        dropdownDisplayList.add(displayItem);
                                                        String dropdownId = Html.fromHtml(pairArray[0]).toString();
                                                        dropdownIDList.add(dropdownId);
                                                    }
                                                }
                                            }

                                            else if (itemObject.listTableStatus.equals("N")) {

                                                // listValue is one flat bar-separated list
                                                // alternating text and id. Example: "Yes|Y|No|N"
                                                // gives 4 / 2 = 2 choices, Yes(Y) and No(N). An odd
                                                // count loses its last element to the integer
                                                // division, and "Yes|Y|No|" splits to three
                                                // elements, giving only Yes(Y).
                                                String dropListItem = itemObject.listValue;
                                                String displayTextArray[] = dropListItem.split("\\|");
                                                String valueArray[] = new String[displayTextArray.length / 2];
                                                ChoiceItem displayItem[] = new ChoiceItem[displayTextArray.length / 2];

                                                // p counts pairs while m1 steps by two to each
                                                // pair's text, with its id at m1 + 1.
                                                for (int p = 0, m1 = 0; p < (displayTextArray.length / 2); p++, m1 = m1 + 2) {
                                                    String value = displayTextArray[m1];
                                                    value = Html.fromHtml(value).toString();
                                                    String id = displayTextArray[1 + m1];
                                                    ChoiceItem dispItem = new ChoiceItem(value, id);
                                                    dropdownDisplayList.add(dispItem);
                                                    String dropdownId = Html.fromHtml(displayTextArray[m1]).toString();
                                                    dropdownIDList.add(dropdownId);
                                                }
                                            }
                                        }


                                    }

                                }

                                // Added for every field, including those without choices, so
                                // position r in each per-row list always lines up with field r in
                                // the row.
                                columnDislayListContainer.add(dropdownDisplayList);
                                columnValueListContainer.add(dropdownIDList);
                                items.add(new Item("-1", ""));
                            }

                            // Per-row lists go in row order, keeping the same alignment one level
                            // up. The finished containers are stored under the section's tab name,
                            // so two sections with the same name leave only the later one's lists.
                            dropListDisplayContainer.add(columnDislayListContainer);
                            dropListIdContainer.add(columnValueListContainer);
                            dropListSelectedPosition.add(items);
                            controlViewClasses.add(placeHolderArray);
                        }
                        ((TravelViewActivity)target).sectionTitles.put(((TravelViewActivity)target).formSections.get(m).tabName, (ArrayList) dropListDisplayContainer);
                        ((TravelViewActivity)target).sectionIds.put(((TravelViewActivity)target).formSections.get(m).tabName, (ArrayList) dropListIdContainer);

                    }

                    // Get Blocks
                    ((TravelViewActivity)target).blocks.clear();

                    // Steps follow tabList order, not controlConfig order. A tab gets a step only
                    // when a section of the same name has an active field; a name absent from
                    // controlConfig gets none, and a name matching two active sections gets two.
                    for (int i = 0; i < tabListArray.length(); i++) {
                        JSONObject jsonObject = tabListArray.getJSONObject(i);
                        // Trimmed so it compares equal to the trimmed tabName of the sections.
                        String stepName = jsonObject.getString("taB_NAME").trim();
                        String stepType = androidx.lifecycle.JsonFieldHelper.getTrimmedString(jsonObject,"taB_SEQUENCE", "nO_OF_COLUMN", "griD_OR_PLAIN");
                        String stepLabel = jsonObject.getString("taB_DISPLAY_NAME").trim();

                        for (int t = 0; t < ((TravelViewActivity)target).formSections.size(); t++) {
                            TabConfig config = ((TravelViewActivity)target).formSections.get(t);
                            if (stepName.equals(config.tabName)) {
                                if (config.activeRowCount > 0) {
                                    ((TravelViewActivity)target).blocks.add(new CategorySelection(stepName, stepType, stepLabel));
                                }
                            }
                        }
                    }

                    // Apply the mode named in each field's refer value ("tab|mode") to the matching block
                    for (int m = 0; m < ((TravelViewActivity)target).formSections.size(); m++) {
                        // k is the row's index inside its own section, and for mode "P" that same
                        // index picks the entry cleared in the referenced tab's sectionViews list.
                        List<NamedList> rows = ((TravelViewActivity)target).formSections.get(m).rows;
                        for (int k = 0; k < rows.size(); k++) {
                            List<FormField> row = rows.get(k).items;
                            for (int l = 0; l < row.size(); l++) {
                                FormField field = row.get(l);
                                String refferField = field.refferField;
                                if (!refferField.equals("")) {
                                    // A value without a bar leaves one element, so reading the
                                    // mode throws; the broad catch prints it and moves on to the
                                    // next field. The same catch covers a null rowCounts or
                                    // sectionViews entry for the referenced tab.
                                    String refferFieldArray[] = refferField.split("\\|");
                                    try {
                                        String refferTab = refferFieldArray[0];
                                        String refferMode = refferFieldArray[1];

                                        for (int h = 0; h < ((TravelViewActivity)target).blocks.size(); h++) {

                                            // Only the first step whose key equals the referenced
                                            // tab is changed. A mode other than G or P still ends
                                            // the search, with nothing changed, and a tab with no
                                            // step is left alone.
                                            if (refferTab.equals(((TravelViewActivity)target).blocks.get(h).key)) {
                                                if (refferMode.equals("G")) {
                                                    ((TravelViewActivity)target).blocks.get(h).gridOrPlain = refferMode;

                                                } else if (refferMode.equals("P")) {
                                                    ((TravelViewActivity)target).blocks.get(h).gridOrPlain = refferMode;

                                                    ((ArrayList)((TravelViewActivity)target).rowCounts.get(refferTab)).clear();
                                                    ((ArrayList) ((ArrayList) ((TravelViewActivity)target).sectionViews.get(refferTab)).get(k)).clear();
                                                }
                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                        }
                    }

                    // Everything after this depends on blocks being final: lastPageIndex comes
                    // from its size, then step views and fragments are built on the target, the
                    // pager gets its adapter and keeps three pages alive on each side of the
                    // current one, and dashboardId becomes the page it opens on.
                    AppUtils[] boxes = new AppUtils[tabListArray.length()];
                    ((TravelViewActivity)target).lastPageIndex = ((TravelViewActivity)target).blocks.size() - 1;
                    // lastPageIndex, set just above, is -1 when no tab has an active field.
                    TravelViewActivity.buildStepViews((TravelViewActivity)target);

                    ((TravelViewActivity)target).fragments = TravelViewActivity.createFragments((TravelViewActivity)target);

                    // setup adapter and viewpager

                    ((TravelViewActivity)target).pagerAdapter = new TravelPagerAdapter(((TravelViewActivity)target).getSupportFragmentManager(), ((TravelViewActivity)target).fragments);
                    ((TravelViewActivity)target).viewPager = (NonSwipeableViewPager) ((TravelViewActivity)target).findViewById(R.id.pager);
                    ((TravelViewActivity)target).viewPager.setAdapter(((TravelViewActivity)target).pagerAdapter);
                    ((TravelViewActivity)target).viewPager.setOffscreenPageLimit(3);

                    ((TravelViewActivity)target).currentIndex = dashboardId;
                    ((TravelViewActivity)target).viewPager.setCurrentItem(((TravelViewActivity)target).currentIndex);

                    // Colours the circles from the first step up to the current one: earlier steps
                    // get circle_done and lose their number, and the current step gets
                    // circle_yellow and shows its 1-based number. Circles after the current step
                    // are not touched here.
                    for (int i = 0; i <= ((TravelViewActivity)target).currentIndex; i++) {
                        View stepInRound = ((TravelViewActivity)target).stepContainer.getChildAt(i);
                        TextView numText = (TextView) stepInRound.findViewById(R.id.step_no_text);
                        // Example with four steps (lastPageIndex 3): id 2 marks steps one and two
                        // done and shows "3", then prevButton and nextButton are shown; id 0 shows
                        // only nextButton; id 3 shows prevButton, submitButton and saveButton and
                        // hides nextButton.
                        if (i < ((TravelViewActivity)target).currentIndex) {
                            numText.setBackground(ResourcesCompat.getDrawable(((TravelViewActivity)target).getResources(), R.drawable.circle_done, null));
                            numText.setText("");
                        } else {
                            numText.setBackground(ResourcesCompat.getDrawable(((TravelViewActivity)target).getResources(), R.drawable.circle_yellow, null));
                            numText.setText(Integer.toString(i + 1));
                        }

                    }
                    // This is checked before the zero case, so a single-step form (lastPageIndex 0)
                    // shows the final-step buttons. An index past the end is clamped here, after
                    // the pager and the step circles have already used the unclamped value.
                    if (((TravelViewActivity)target).currentIndex >= ((TravelViewActivity)target).lastPageIndex) {
                        ((TravelViewActivity)target).prevButton.setVisibility(View.VISIBLE);
                        ((TravelViewActivity)target).submitButton.setVisibility(View.VISIBLE);
                        ((TravelViewActivity)target).nextButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).saveButton.setVisibility(View.VISIBLE);
                        ((TravelViewActivity)target).currentIndex = ((TravelViewActivity)target).lastPageIndex;
                    } else if (((TravelViewActivity)target).currentIndex == 0) {
                        ((TravelViewActivity)target).prevButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).saveButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).submitButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).nextButton.setVisibility(View.VISIBLE);
                    } else {
                        ((TravelViewActivity)target).prevButton.setVisibility(View.VISIBLE);
                        ((TravelViewActivity)target).saveButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).submitButton.setVisibility(View.GONE);
                        ((TravelViewActivity)target).nextButton.setVisibility(View.VISIBLE);
                    }
                } else {

                    // On failure the message is toasted on the travel activity. With redirect
                    // "Login" the logout runs through a newly constructed SlidingDrawer, with the
                    // travel activity passed as the argument.
                    Toast.makeText((TravelViewActivity)target, responseMessage1, Toast.LENGTH_LONG).show();
                    if (redirectScreen1.equals("Login"))
                        new SlidingDrawer().userLogout((TravelViewActivity)target);
                }
                break;
            }
            default: {
                // Notification removal response
                JSONObject jb = payload.getJSONObject("authenticationResponse");
                // Any module other than 0, 1 and 2 lands here, and dashboardId is the list
                // position of the notification this reply is about.
                String responseCode_ = jb.getString("responseCode");
                String responseMessage = jb.getString("responseMessage");
                String redirectScreen = jb.getString("redirectScreen");

                // On success that row leaves adapter.items and the adapter is notified. Example:
                // five items and position 2 leave four items, then notifyItemRemoved(2) and
                // notifyItemRangeChanged(2, 4) make rows from position 2 on rebind. On other codes
                // nothing is shown; only a "Login" redirect logs out.
                if (responseCode_.equals("200")) {
                    ((NotificationsListActivity) target).adapter.items.remove(dashboardId);
                    ((NotificationsListActivity) target).adapter.notifyItemRemoved(dashboardId);
                    ((NotificationsListActivity) target).adapter.notifyItemRangeChanged(dashboardId, ((NotificationsListActivity) target).adapter.items.size());
                } else if (redirectScreen.equals("Login")) {
                    // As in the travel branch, logout goes through a fresh SlidingDrawer instance,
                    // given the notification activity as the argument.
                    new SlidingDrawer().userLogout((NotificationsListActivity) target);
                }
            }
            }


    }
}
