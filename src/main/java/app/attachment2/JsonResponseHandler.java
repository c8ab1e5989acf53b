/*
 * Parses a server JSON reply and applies it to one of twelve screens, chosen by the mode given to
 * the constructor. target holds the screen object, and extra1 and extra2 hold values from the
 * request whose type and meaning depend on the mode. Every branch first reads an authentication
 * block and treats only the response code "200" as success. On another code, most branches show
 * the message and log the user out when the redirect screen is "Login". On success, a branch
 * rebuilds the target's lists and views: file attachments, a detail popup, attendance calendars
 * with a legend, settings toggles, reimbursement eligibility, dropdown values for two form
 * screens, and travel cities with an employee group. onError maps modes to targets the same way
 * and shows the error text as a toast for most modes.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCalendarFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.CalendarGridAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.AnnouncementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuSliderFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.JsonFieldHelper;

import app.adapter.ResultAdapter;
import attendance.AttendanceRecord;
import app.calendar.model.LegendItem;
import app.model.EntryBundle;
import app.model.StringHolder;
import detail.DetailHeader;
import detail.DetailItem;
import app.model6.UriRecord;
import forms.FieldItem;
import forms.FormSection;
import app.directory.MessageHandler;
import app.directory.PopupHolder;
import app.cache.ReimbursementModel;
import selectedValues.ResponseListener2;
import travel.CityItem;
import model.EmployeeItem;
import app.boxes.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a mode and three untyped arguments. Each branch casts target, extra1 and extra2 to the
 * types it expects, so a handler built with the wrong types fails with ClassCastException when the
 * response arrives, not when it is constructed.
 */
public final class JsonResponseHandler implements ResponseListener2 {

    /**
     * Chooses the branch in both onResponse and onError. Values 0 through 10 each have their own
     * branch. Any other value falls through to the employee form branch, which also casts target
     * to EmployeeFormActivity in onError.
     */
    public final int mode;

    /**
     * The object the response is written into. Its required class depends on mode: for example
     * RemoveDialogListener for 0, ResultAdapter for 1, SettingsActivity for 4 and
     * InsuranceActivity for 10.
     */
    public final Object target;

    /**
     * First mode-specific value. In mode 1 it is a DetailHeader. In modes 2 and 3 it is a String
     * holding an integer, parsed with Integer.parseInt. Otherwise it is a String: a setting key in
     * mode 4, a page name in modes 5 to 8, a control field name in modes 9 and 10, and the
     * from-city name in the default branch.
     */
    public final Object extra1;

    /**
     * Second mode-specific value. In mode 1 it is the ImageView the popup is placed against. In
     * mode 4 it is an "A" or "I" flag, and in modes 9 and 10 it is the value matched against
     * VALUEFIELD. In the default branch it is the to-city name, and in modes 5 to 8 it is the
     * description extra.
     */
    public final Object extra2;

    /**
     * Stores the four arguments exactly as given, without checking them. All casts are deferred to
     * onResponse and onError, where mode decides which types are expected.
     */
    public JsonResponseHandler(Object target, Object extra1, Object extra2, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra1 = extra1;
        this.extra2 = extra2;
    }

    /**
     * Runs exactly one branch for mode. getString, getJSONObject and getJSONArray throw
     * JSONException when a key is missing, and that exception reaches the caller. A response
     * without a required key therefore stops its branch at that point, and any list already
     * cleared earlier in the branch stays empty.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {

        /* ===================================
           CASE 0 — FILE INFO
           =================================== */
        if (mode == 0) {

            // Modes 0, 2 to 8 and the default branch read lower camel-case keys
            // (authenticationResponse, responseCode). Modes 1, 9 and 10 read capitalized keys, so
            // the two reply formats cannot be swapped between modes.
            JSONObject auth = response.getJSONObject("authenticationResponse");

            String responseCodeValue = auth.getString("responseCode");
            String responseMessage = auth.getString("responseMessage");
            String redirectScreen = auth.getString("redirectScreen");

            // Reaches the list adapter through parent.adapter. Its items list, its context for
            // error handling and its notifyDataSetChanged are all used below.
            RemoveDialogListener enclosing = (RemoveDialogListener) target;

            // Only the exact text "200" counts as success. Any other code, including an empty
            // string, takes the error path.
            if (responseCodeValue.equals("200")) {

                // Clearing first makes each reply replace the list rather than add to it, so
                // repeating the request does not duplicate files.
                enclosing.parent.adapter.items.clear();

                JSONArray ar = response.getJSONArray("fileInfo");

                // An empty fileInfo array leaves the adapter empty, and it is still notified after
                // the loop, so the list shows as empty.
                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    // n_ID, ersFile and ersFileName must be present in every entry. A missing key
                    // throws, and the files after that entry are never added.
                    String nID = jo.getString("n_ID");

                    String ersFile = jo.getString("ersFile");
                    String ersFileName = jo.getString("ersFileName");

                    // The extension is the text after the last dot. "report.v2.pdf" splits into
                    // [report, v2, pdf] and gives "pdf", and a name without a dot gives the whole
                    // name. A name made only of dots splits into an empty array, so the index -1
                    // throws and the catch leaves ersExt empty.
                    String ersExt = "";
                    try {
                        String parts[] = ersFileName.split("\\.");
                        ersExt = parts[parts.length - 1];
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Every record from one reply carries the same extra1 and extra2 strings as
                    // its last two fields.
                    enclosing.parent.adapter.items.add(
                            new UriRecord(nID, ersFileName, ersExt,
                                    ersFile, (String) extra1, (String) extra2)
                    );
                }

                // The adapter is notified once after the whole list is rebuilt, not once per row.
                enclosing.parent.adapter.notifyDataSetChanged();

            } else {

                // The showErrorAndCheckRedirect result decides whether the user is logged out. "Login" is passed as
                // the redirect value to compare against.
                if (JsonFieldHelper.showErrorAndCheckRedirect(
                        enclosing.parent.adapter.context,
                        responseMessage,
                        1,
                        redirectScreen,
                        "Login")) {

                    // A new SlidingDrawer is created only to call userLogout with the adapter's
                    // context.
                    new SlidingDrawer()
                            .userLogout(enclosing.parent.adapter.context);
                }
            }

        }

        /* ===================================
           CASE 1 — TABLE RESPONSE
           =================================== */
        else if (mode == 1) {

            // Builds a temporary detail popup next to an icon. pendingItems is cleared before the
            // response code is checked, so an error reply also leaves it empty.
            ResultAdapter enclosing = (ResultAdapter) target;

            enclosing.pendingItems.clear();

            // Capitalized keys here, unlike mode 0: AuthenticationResponse, ResponseCode,
            // ResponseMessage and RedirectScreen.
            JSONObject json = response.getJSONObject("AuthenticationResponse");

            String response_code_ts = json.getString("ResponseCode");
            String response_message_ts = json.getString("ResponseMessage");
            String redirect_screen_ts = json.getString("RedirectScreen");

            if (response_code_ts.equals("200")) {

                // Without a Table key, no detail rows are added and the popup shows only its
                // header.
                JSONObject resdetails = response.getJSONObject("RequestDetails");

                if (resdetails.has("Table")) {

                    JSONArray ar = resdetails.getJSONArray("Table");

                    for (int i = 0; i < ar.length(); i++) {

                        JSONObject j_o = ar.getJSONObject(i);

                        String attribute = j_o.getString("Attribute");

                        // A value whose text is "null" is shown as blank, so the popup never
                        // displays the word "null".
                        String attribute_value = j_o.getString("Attribute Value");
                        if (attribute_value.equals("null")) {
                            attribute_value = "";
                        }

                        // Display Order must be present in every row, because getString throws
                        // without it. Rows keep their array order.
                        String disp_ord = j_o.getString("Display Order");

                        // Each table row becomes one label/value pair, and each pair becomes one
                        // detail line in the popup below.
                        DetailItem item = new DetailItem();
                        item.label = attribute;
                        item.value = attribute_value;
                        enclosing.pendingItems.add(item);
                    }
                }

                /* ---------- HEADER INFLATION ---------- */

                View viewHeader = LayoutInflater
                        .from(enclosing.context)
                        .inflate(R.layout.row_ts_header, null);

                // The header row is inflated with no parent. It is filled here and then added to
                // layMain further down.
                TextView detHdr = viewHeader.findViewById(R.id.txtDet);
                TextView detHdrValue = viewHeader.findViewById(R.id.txtDetValue);
                TextView detHdr2nd = viewHeader.findViewById(R.id.txtDet2nd);
                TextView detHdr2ndValue = viewHeader.findViewById(R.id.txtDet2ndValue);

                AppCompatImageView ivEmp =
                        viewHeader.findViewById(R.id.ivHeaderImage);

                // The header texts come from extra1: title and subtitle go into the value views,
                // detail and extra go into the label views.
                DetailHeader header = (DetailHeader) extra1;

                detHdrValue.setText(header.title);
                detHdr2ndValue.setText(header.subtitle);
                detHdr.setText(header.detail);
                detHdr2nd.setText(header.extra);

                // Glide loads header.imageUrl into the header image in the background. The popup
                // may appear before the image arrives.
                RequestBuilder imageRequest = Glide.with(enclosing.context).asDrawable();
                imageRequest.load(header.imageUrl).into(ivEmp);

                /* ---------- POPUP CREATION ---------- */

                PopupHolder holder = new PopupHolder();
                // The MessageHandler is constructed with the holder itself. The delayed message
                // sent at the end of this branch goes to this handler.
                holder.handler = new MessageHandler(holder);
                holder.context = enclosing.context;
                // offset selects the placement case in the switch below. With 4 the popup is
                // centred horizontally on the anchor, with its top 10 px below the anchor's
                // vertical middle.
                holder.offset = 4;
                // The PopupWindow uses the adapter's context. Its content view is set only after
                // the header and rows are in place.
                holder.popup = new PopupWindow(holder.context);

                LayoutInflater inflaterTry = (LayoutInflater)
                        holder.context.getSystemService(
                                Context.LAYOUT_INFLATER_SERVICE);

                // The whole activity_ts_my_team layout becomes the popup content. scroll_vertical
                // receives the header, and container receives the detail rows.
                holder.anchorView =
                        inflaterTry.inflate(R.layout.activity_ts_my_team, null);

                LinearLayout layMain =
                        holder.anchorView.findViewById(R.id.scroll_vertical);

                holder.container =
                        holder.anchorView.findViewById(R.id.container);

                // The header and the detail rows go into two different views of the same inflated
                // layout: scroll_vertical and container.
                layMain.addView(viewHeader);

                // One row_ts_details view per parsed item, with label and value taken from the
                // matching DetailItem.
                for (int x = 0; x < enclosing.pendingItems.size(); x++) {

                    View viewDet = LayoutInflater
                            .from(holder.context)
                            .inflate(R.layout.row_ts_details, null);

                    TextView txtL = viewDet.findViewById(R.id.txtL);
                    TextView txtV = viewDet.findViewById(R.id.txtV);

                    txtL.setText(((DetailItem) enclosing.pendingItems.get(x)).label);
                    txtV.setText(((DetailItem) enclosing.pendingItems.get(x)).value);

                    holder.container.addView(viewDet);
                }

                /* ---------- POPUP POSITIONING ---------- */

                ImageView anchor = (ImageView) extra2;

                // Converts 25 dp to pixels for the current screen density. At a density of 2.0
                // this gives 50 px, and the cast truncates any fraction.
                int iconSize = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 25.0F,
                        holder.context.getResources().getDisplayMetrics());

                LinearLayout.LayoutParams iconParams =
                        new LinearLayout.LayoutParams(iconSize, iconSize);
                iconParams.gravity = Gravity.RIGHT;
                iconParams.setMargins(0, 0, 10, 0);

                PopupWindow popup = holder.popup;
                // WRAP_CONTENT for both height and width lets the popup size itself to its
                // content.
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                // Outside touches are allowed, but the popup is neither touchable nor focusable,
                // so taps on it pass to the window behind. An empty BitmapDrawable is set as the
                // background.
                popup.setOutsideTouchable(true);
                popup.setTouchable(false);
                popup.setFocusable(false);
                popup.setBackgroundDrawable(new BitmapDrawable());

                View popupContent = holder.anchorView;
                // The content must be set before it is measured and shown below.
                popup.setContentView(popupContent);

                int[] location = new int[2];
                // Reads the anchor's position in screen coordinates. The rectangle built from it
                // is the icon's on-screen bounds: location (100, 400) with a 40×40 icon gives
                // Rect(100, 400, 140, 440).
                anchor.getLocationOnScreen(location);

                Rect anchorRect = new Rect(
                        location[0],
                        location[1],
                        location[0] + anchor.getWidth(),
                        location[1] + anchor.getHeight());

                // The content has not been laid out yet, so it is measured here to get the width
                // used to centre the popup.
                popupContent.measure(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                popupContent.getMeasuredHeight();
                int contentWidth = popupContent.getMeasuredWidth();

                int posX;
                int posY;

                // Place the popup relative to the anchor according to the holder's mode
                switch (holder.offset) {
                    // Places the popup left of the anchor with a 30 px gap, top edges aligned.
                    case 1:
                        posX = anchorRect.left - contentWidth - 30;
                        posY = anchorRect.top;
                        break;
                    // Places the popup just right of the anchor, top edges aligned.
                    case 2:
                        posX = anchorRect.right;
                        posY = anchorRect.top;
                        break;
                    // Centres the popup horizontally, one anchor height above the anchor's top.
                    case 3:
                        posX = anchorRect.centerX() - (contentWidth - contentWidth / 2);
                        posY = anchorRect.top - anchorRect.height();
                        break;
                    case 4:
                        // contentWidth - contentWidth/2 rounds up for odd widths: with anchor
                        // centre 120 and width 201, posX = 120 - 101 = 19. Vertically, with top
                        // 400 and height 40, bottom 440 gives posY = 440 - 20 + 10 = 430.
                        posX = anchorRect.centerX() - (contentWidth - contentWidth / 2);
                        posY = anchorRect.bottom - anchorRect.height() / 2 + 10;
                        break;
                    // Any other offset places the popup at the top-left corner of the screen.
                    default:
                        posX = 0;
                        posY = 0;
                        break;
                }

                // With NO_GRAVITY, posX and posY are absolute screen coordinates, the same system
                // getLocationOnScreen returned for the anchor.
                popup.showAtLocation(anchor, Gravity.NO_GRAVITY, posX, posY);

                // Posts message 100 to the holder's handler after 4000 ms.
                holder.handler.sendEmptyMessageDelayed(100, 4000);

            } else {

                // Same logout check as mode 0, with the adapter's context and the capitalized keys
                // of this reply.
                if (JsonFieldHelper.showErrorAndCheckRedirect(
                        enclosing.context,
                        response_message_ts,
                        1,
                        redirect_screen_ts,
                        "Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing.context);
                }
            }

        }

        /* ===================================
           CASE 2 — ATTENDANCE RESPONSE
           =================================== */
        else if (mode == 2) {

            // Fills an activity's attendance calendar grid. The list, both text views and the
            // footer are reset before the response code is read, so an error reply leaves them
            // blank and the footer hidden.
            AttendanceEmployeeCalendarDetails enclosing =
                    (AttendanceEmployeeCalendarDetails) target;

            enclosing.arraylist.clear();
            enclosing.tv_presents.setText("");
            enclosing.tvSummary.setText("");
            enclosing.ll_foter.setVisibility(View.GONE);

            // Lower camel-case keys again, like mode 0.
            JSONObject json = response.getJSONObject("authenticationResponse");

            String responseCodeValue = json.getString("responseCode");
            String responseMessage = json.getString("responseMessage");
            String redirectScreen = json.getString("redirectScreen");

            if (responseCodeValue.equals("200")) {

                JSONArray ar = response.getJSONArray("requestDetails");

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    // Every one of these keys must be present in every row, because getString
                    // throws without it. Only attanceAction, leaveAction and rectificationStatus
                    // below are optional.
                    String d_DATE = jo.getString("d_DATE").trim();
                    String s_PRESENT = jo.getString("s_PRESENT").trim();
                    String s_PARTIAL_PRESENT = jo.getString("s_PARTIAL_PRESENT").trim();
                    String s_ABSENT = jo.getString("s_ABSENT").trim();
                    String s_LEAVE = jo.getString("s_LEAVE").trim();
                    String s_HOLIDAY = jo.getString("s_HOLIDAY").trim();
                    String holiDayDesc = jo.getString("holidaY_DESC").trim();
                    String leaveType = jo.getString("leavetype").trim();
                    String weekoff = jo.getString("weekoff").trim();
                    String corrmaster = jo.getString("correctionmaster").trim();
                    String shiftDesc = jo.getString("shifT_DESC").trim();
                    String inout = jo.getString("iN_OUT").trim();
                    String workedhrs = jo.getString("workedhrs").trim();
                    String attDetails = jo.getString("atT_DETAILS").trim();
                    String inTime = jo.getString("iN_TIME").trim();
                    String outTime = jo.getString("ouT_TIME").trim();
                    String presentAbsentStatus = jo.getString("p_OR_A_STATUS").trim();

                    // A missing optional key becomes an empty string, the same result as the
                    // "null" handling below.
                    String attAction = jo.has("attanceAction")
                            ? jo.getString("attanceAction").trim()
                            : "";

                    String leaveAction = jo.has("leaveAction")
                            ? jo.getString("leaveAction").trim()
                            : "";

                    String rectificationStatus = "";
                    if (jo.has("rectificationStatus")) {
                        rectificationStatus =
                                jo.getString("rectificationStatus").trim();
                    }

                    // After trimming, any field equal to "null" becomes empty, so AttendanceRecord
                    // never receives the text "null".
                    if (d_DATE.equals("null")) d_DATE = "";
                    if (s_PRESENT.equals("null")) s_PRESENT = "";
                    if (s_PARTIAL_PRESENT.equals("null"))
                        s_PARTIAL_PRESENT = "";
                    if (s_ABSENT.equals("null")) s_ABSENT = "";
                    if (s_LEAVE.equals("null")) s_LEAVE = "";
                    if (s_HOLIDAY.equals("null")) s_HOLIDAY = "";
                    if (holiDayDesc.equals("null")) holiDayDesc = "";
                    if (leaveType.equals("null")) leaveType = "";
                    if (weekoff.equals("null")) weekoff = "";
                    if (corrmaster.equals("null")) corrmaster = "";
                    if (shiftDesc.equals("null")) shiftDesc = "";
                    if (inout.equals("null")) inout = "";
                    if (workedhrs.equals("null")) workedhrs = "";
                    if (attDetails.equals("null")) attDetails = "";
                    if (inTime.equals("null")) inTime = "";
                    if (outTime.equals("null")) outTime = "";
                    if (presentAbsentStatus.equals("null")) presentAbsentStatus = "";
                    if (rectificationStatus.equals("null"))
                        rectificationStatus = "";
                    if (attAction.equals("null")) attAction = "";
                    if (leaveAction.equals("null")) leaveAction = "";

                    // The record takes eleven values in this order: date, the five
                    // present/partial/absent/leave/holiday values, weekoff, the present/absent
                    // status, then the attendance action, leave action and rectification status.
                    enclosing.arraylist.add(
                            new AttendanceRecord(
                                    d_DATE, s_PRESENT, s_PARTIAL_PRESENT,
                                    s_ABSENT, s_LEAVE, s_HOLIDAY,
                                    weekoff, presentAbsentStatus, attAction,
                                    leaveAction, rectificationStatus
                            )
                    );
                }

                // A new adapter is built on every successful reply, with extra1 and extra2 parsed
                // as integers. Non-numeric text throws NumberFormatException here, after arraylist
                // has already been filled.
                enclosing.adapter =
                        new CalendarGridAdapter(
                                enclosing,
                                enclosing,
                                Integer.parseInt((String) extra1),
                                Integer.parseInt((String) extra2),
                                enclosing.arraylist
                        );

                // The adapter is notified and then attached to the grid, which reads arraylist
                // when setAdapter is called.
                enclosing.adapter.notifyDataSetChanged();
                enclosing.gvCalendar.setAdapter(
                        enclosing.adapter);

            } else {

                // Unlike modes 0 and 1, this branch shows the toast and checks the redirect
                // itself. Only an exact "Login" logs the user out.
                Toast.makeText(enclosing.getApplicationContext(),
                        responseMessage, Toast.LENGTH_LONG).show();

                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(enclosing);
                }
            }

        }

        /* ===================================
           CASE 3 — FRAGMENT ATTENDANCE
           =================================== */
        else if (mode == 3) {

            // Fragment version of mode 2, which also builds a legend. Views and lists are cleared
            // only after a "200" code, so an error reply keeps the calendar already shown.
            AttendanceCalendarFragment enclosing =
                    (AttendanceCalendarFragment) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String responseCodeValue = json.getString("responseCode");
            String responseMessage = json.getString("responseMessage");
            String redirectScreen = json.getString("redirectScreen");

            if (responseCodeValue.equals("200")) {

                JSONArray dataArray =
                        response.getJSONArray("requestDetails");

                // events is emptied here and refilled from applicablechecking below. Its final
                // size decides whether the legend or the summary layout is shown.
                enclosing.dayitems.clear();
                enclosing.titleView.setText("");
                enclosing.detailtext.setText("");
                enclosing.events.clear();
                enclosing.firstButton.setVisibility(View.GONE);
                enclosing.secondButton.setVisibility(View.GONE);
                enclosing.layout.setVisibility(View.GONE);

                for (int i = 0; i < dataArray.length(); i++) {

                    JSONObject dataRow =
                            dataArray.getJSONObject(i);

                    // Required keys are the same as in mode 2. A missing key throws after dayitems
                    // and events were cleared above.
                    String d_DATE =
                            dataRow.getString("d_DATE").trim();
                    String s_PRESENT =
                            dataRow.getString("s_PRESENT").trim();
                    String s_PARTIAL_PRESENT =
                            dataRow.getString("s_PARTIAL_PRESENT").trim();
                    String s_ABSENT =
                            dataRow.getString("s_ABSENT").trim();
                    String s_LEAVE =
                            dataRow.getString("s_LEAVE").trim();
                    String s_HOLIDAY =
                            dataRow.getString("s_HOLIDAY").trim();
                    String holiDayDesc =
                            dataRow.getString("holidaY_DESC").trim();
                    String leaveType =
                            dataRow.getString("leavetype").trim();
                    String weekoff =
                            dataRow.getString("weekoff").trim();
                    String corrmaster =
                            dataRow.getString("correctionmaster").trim();
                    String shiftDesc =
                            dataRow.getString("shifT_DESC").trim();
                    String inout =
                            dataRow.getString("iN_OUT").trim();
                    String workedhrs =
                            dataRow.getString("workedhrs").trim();
                    String attDetails =
                            dataRow.getString("atT_DETAILS").trim();
                    String inTime =
                            dataRow.getString("iN_TIME").trim();
                    String outTime =
                            dataRow.getString("ouT_TIME").trim();
                    String presentAbsentStatus =
                            dataRow.getString("p_OR_A_STATUS").trim();

                    // attanceAction, leaveAction and rectificationStatus may be absent and default
                    // to empty.
                    String attAction = "";
                    if (dataRow.has("attanceAction")) {
                        attAction =
                                dataRow.getString("attanceAction").trim();
                    }

                    String leaveAction = "";
                    if (dataRow.has("leaveAction")) {
                        leaveAction =
                                dataRow.getString("leaveAction").trim();
                    }

                    String rectificationStatus = "";
                    if (dataRow.has("rectificationStatus")) {
                        rectificationStatus =
                                dataRow.getString("rectificationStatus").trim();
                    }

                    // Same rule as mode 2: a trimmed value of "null" becomes empty for each field.
                    if (d_DATE.equals("null")) {
                        d_DATE = "";
                    }

                    if (s_PRESENT.equals("null")) {
                        s_PRESENT = "";
                    }

                    if (s_PARTIAL_PRESENT.equals("null")) {
                        s_PARTIAL_PRESENT = "";
                    }

                    if (s_ABSENT.equals("null")) {
                        s_ABSENT = "";
                    }

                    if (s_LEAVE.equals("null")) {
                        s_LEAVE = "";
                    }

                    if (s_HOLIDAY.equals("null")) {
                        s_HOLIDAY = "";
                    }

                    if (holiDayDesc.equals("null")) {
                        holiDayDesc = "";
                    }

                    if (leaveType.equals("null")) {
                        leaveType = "";
                    }

                    if (weekoff.equals("null")) {
                        weekoff = "";
                    }

                    if (corrmaster.equals("null")) {
                        corrmaster = "";
                    }

                    if (shiftDesc.equals("null")) {
                        shiftDesc = "";
                    }

                    if (inout.equals("null")) {
                        inout = "";
                    }

                    if (workedhrs.equals("null")) {
                        workedhrs = "";
                    }

                    if (attDetails.equals("null")) {
                        attDetails = "";
                    }

                    if (inTime.equals("null")) {
                        inTime = "";
                    }

                    if (outTime.equals("null")) {
                        outTime = "";
                    }

                    if (presentAbsentStatus.equals("null")) {
                        presentAbsentStatus = "";
                    }

                    if (attAction.equals("null")) {
                        attAction = "";
                    }

                    if (leaveAction.equals("null")) {
                        leaveAction = "";
                    }

                    if (rectificationStatus.equals("null")) {
                        rectificationStatus = "";
                    }

                    // Same eleven-value constructor order as in mode 2.
                    AttendanceRecord dayRecord =
                            new AttendanceRecord(
                                    d_DATE,
                                    s_PRESENT,
                                    s_PARTIAL_PRESENT,
                                    s_ABSENT,
                                    s_LEAVE,
                                    s_HOLIDAY,
                                    weekoff,
                                    presentAbsentStatus,
                                    attAction,
                                    leaveAction,
                                    rectificationStatus
                            );

                    enclosing.dayitems.add(dayRecord);
                }

                // The adapter receives the fragment and its activity. requireActivity throws
                // IllegalStateException if the fragment is no longer attached when the reply
                // arrives.
                enclosing.calendarGridAdapter =
                        new CalendarGridAdapter(
                                enclosing,
                                enclosing.requireActivity(),
                                Integer.parseInt((String) extra1),
                                Integer.parseInt((String) extra2),
                                enclosing.dayitems
                        );

                // The adapter is notified before it is attached, matching the order in mode 2.
                enclosing.calendarGridAdapter.notifyDataSetChanged();
                enclosing.calendarGridView.setAdapter(
                        enclosing.calendarGridAdapter);

                // applicablechecking is optional. If it is missing or empty, events stays empty
                // and the summary layout is shown instead of the legend.
                if (response.has("applicablechecking")) {

                    JSONArray arr =
                            response.getJSONArray("applicablechecking");

                    if (arr.length() > 0) {

                        // Only the first object in the array is read, and each of its keys becomes
                        // one legend entry.
                        JSONObject testObj =
                                arr.getJSONObject(0);

                        Iterator<String> iterator =
                                testObj.keys();

                        JSONObject tempObj =
                                new JSONObject();

                        // Keys keep their original case in each LegendItem, so the type switches
                        // below match only lowercase names. tempObj stores upper-cased copies, and
                        // accumulate would turn two keys that differ only in case into an array
                        // under one key.
                        while (iterator.hasNext()) {

                            String key =
                                    iterator.next();

                            String value =
                                    testObj.getString(key);

                            // A value of "null" becomes empty. An empty value later splits to a
                            // single empty element, fails the "Y" test and is left out of the
                            // legend.
                            if (value.equals("null")) {
                                value = "";
                            }

                            tempObj.accumulate(
                                    key.toUpperCase(),
                                    value
                            );

                            enclosing.events.add(
                                    new LegendItem(key, value)
                            );
                        }
                    }
                }

                // The legend is shown whenever applicablechecking produced at least one key, even
                // if none is flagged "Y". In that case it ends up with no rows.
                if (enclosing.events.size() > 0) {

                    enclosing.legend.setVisibility(View.VISIBLE);
                    enclosing.summaryLayout.setVisibility(View.GONE);

                    /* ---------- FILTER ACTIVE VALUES ---------- */

                    List<LegendItem> eventValues =
                            new ArrayList<>();

                    for (int i = 0; i < enclosing.events.size(); i++) {

                        // Values are pipe-separated, with a flag first. "Y|x" gives flag Y and
                        // text "x". A "Y" entry must have text after the pipe, because array[1] is
                        // read: "Y" or "Y|" split to one element and throw
                        // ArrayIndexOutOfBoundsException.
                        String[] array =
                                ((LegendItem) enclosing.events
                                        .get(i)).value
                                        .split("\\|");

                        if (array[0].equals("Y")) {

                            eventValues.add(
                                    new LegendItem(
                                            ((LegendItem) enclosing.events.get(i)).key,
                                            array[1]
                                    )
                            );
                        }
                    }

                    /* ---------- PAIR BASED DISPLAY ---------- */

                    enclosing.legend.removeAllViews();

                    // Two legend entries per row, rounded up. Five entries give 5/2 = 2, plus 1
                    // for the odd remainder, so 3 rows, and the last row holds one entry.
                    int rowCount =
                            eventValues.size() / 2;

                    if (eventValues.size() % 2 != 0) {
                        rowCount++;
                    }

                    for (int i = 0; i < rowCount; i++) {

                        // Each row is a horizontal LinearLayout with weightSum 1, split into two
                        // halves of weight 0.5.
                        LinearLayout outerLayout =
                                new LinearLayout(
                                        enclosing.getContext());

                        LinearLayout.LayoutParams outerParams =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);

                        outerLayout.setLayoutParams(outerParams);
                        outerLayout.setOrientation(LinearLayout.HORIZONTAL);
                        outerLayout.setWeightSum(1);

                        LinearLayout innerLayout1 =
                                new LinearLayout(
                                        enclosing.getContext());

                        LinearLayout innerLayout2 =
                                new LinearLayout(
                                        enclosing.getContext());

                        /* ---------- FIRST ITEM ---------- */

                        int pos =
                                i * 2;

                        // Each half gets weight 0.5 and 10 px side margins. Both halves carry the
                        // same weight, so they share the row's width equally.
                        LinearLayout.LayoutParams innerLayout_Params =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        0.5f);

                        innerLayout_Params
                                .setMargins(10, 0, 10, 0);

                        innerLayout1
                                .setLayoutParams(innerLayout_Params);

                        innerLayout1
                                .setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                        innerLayout1
                                .setOrientation(LinearLayout.HORIZONTAL);

                        // pos = i*2 is the left entry. With 5 entries, row 1 shows indices 2 and
                        // 3. Since rowCount is rounded up, 2i is always below the size, so this
                        // test always passes.
                        if (pos < eventValues.size()) {

                            String text1 =
                                    eventValues.get(pos).key;

                            String text1_value =
                                    eventValues.get(pos).value;

                            View singleView =
                                    enclosing
                                            .getLayoutInflater()
                                            .inflate(
                                                    R.layout.row_attn_holidays,
                                                    null);

                            TextView typeText =
                                    singleView.findViewById(R.id.txtType);

                            TextView valueText =
                                    singleView.findViewById(R.id.txtValue);

                            valueText.setText(text1_value);

                            // Type names match case-sensitively. An unknown name leaves the type
                            // view with the background from its own layout.
                            switch (text1) {

                                case "absent":

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_absent,
                                                    null));
                                    break;

                                case "leave":

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_orange,
                                                    null));
                                    break;

                                case "weekoff":

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_selected,
                                                    null));
                                    break;

                                case "holiday":

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_have_holiday,
                                                    null));
                                    break;

                                case "attendance":

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_have_club,
                                                    null));
                                    break;
                            }

                            innerLayout1.addView(singleView);
                            // Moves pos to the right-hand entry of the same row.
                            pos++;
                        }

                        outerLayout.addView(innerLayout1);

                        /* ---------- SECOND ITEM ---------- */

                        innerLayout_Params =
                                new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        0.5f);

                        // A new LayoutParams object with the same weight and margins is created
                        // for the second half.
                        innerLayout_Params
                                .setMargins(10, 0, 10, 0);

                        innerLayout2
                                .setLayoutParams(innerLayout_Params);

                        innerLayout2
                                .setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

                        innerLayout2
                                .setOrientation(LinearLayout.HORIZONTAL);

                        // With an odd count, the last row's right slot fails this test.
                        // innerLayout2 is then added empty and still takes half the width.
                        if (pos < eventValues.size()) {

                            String text1 =
                                    eventValues.get(pos).key;

                            String text1_value =
                                    eventValues.get(pos).value;

                            View singleView =
                                    enclosing
                                            .getLayoutInflater()
                                            .inflate(
                                                    R.layout.row_attn_holidays,
                                                    null);

                            TextView typeText =
                                    singleView.findViewById(R.id.txtType);

                            TextView valueText =
                                    singleView.findViewById(R.id.txtValue);

                            valueText.setText(text1_value);

                            // Maps the name to a number first, then to the same drawables as the
                            // left entry's switch: absent 0, leave 1, holiday 2, weekoff 3,
                            // attendance 4. An unknown name stays -1 and sets no background.
                            int legendType = -1;

                            switch (text1) {
                                case "absent":
                                    legendType = 0;
                                    break;
                                case "leave":
                                    legendType = 1;
                                    break;
                                case "holiday":
                                    legendType = 2;
                                    break;
                                case "weekoff":
                                    legendType = 3;
                                    break;
                                case "attendance":
                                    legendType = 4;
                                    break;
                            }

                            switch (legendType) {

                                case 0:

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_absent,
                                                    null));
                                    break;

                                case 1:

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_orange,
                                                    null));
                                    break;

                                case 2:

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_have_holiday,
                                                    null));
                                    break;

                                case 3:

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_selected,
                                                    null));
                                    break;

                                case 4:

                                    typeText.setBackground(
                                            ResourcesCompat.getDrawable(
                                                    enclosing.getResources(),
                                                    R.drawable.bg_circle_date_have_club,
                                                    null));
                                    break;
                            }

                            innerLayout2.addView(singleView);
                        }

                        outerLayout.addView(innerLayout2);

                        // Rows are added in order, so entries read left to right, then top to
                        // bottom, in the order the keys were iterated.
                        enclosing.legend.addView(outerLayout);
                    }

                } else {

                    // No legend keys, so the legend is hidden and the summary layout is shown.
                    enclosing.legend.setVisibility(View.GONE);
                    enclosing.summaryLayout.setVisibility(View.VISIBLE);
                }

            } else {

                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the error reply arrives.
                Toast.makeText(enclosing.requireActivity(),
                        responseMessage, Toast.LENGTH_LONG).show();

                if (redirectScreen.equals("Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing.requireActivity());
                }
            }

        }

        /* ===================================
           CASE 4 — SETTINGS
           =================================== */
        else if (mode == 4) {

            // Confirms a settings change. extra1 names the setting (FINGER_PRINT, DARKTHEME or
            // SEC_PIN) and extra2 is "A" or "I". On success, any other extra1 does nothing.
            SettingsActivity enclosing =
                    (SettingsActivity) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String responseCodeValue =
                    json.getString("responseCode");
            String responseMessage =
                    json.getString("responseMessage");
            String redirectScreen =
                    json.getString("redirectScreen");

            if (responseCodeValue.equals("200")) {

                // extra1 must be a non-null String, because the cast and equals are applied to it
                // directly.
                if (((String) extra1).equals("FINGER_PRINT")) {

                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(enclosing);

                    // The dialog cannot be cancelled, so the OK button is the only way to close
                    // it.
                    builder.setCancelable(false);

                    // "A" shows the custom pop_up_41_content layout with no title, and "I" shows a
                    // fixed title and message. Any other value gives a dialog with only the OK
                    // button.
                    if (((String) extra2).equals("A")) {

                        LayoutInflater li =
                                enclosing.getLayoutInflater();

                        View v =
                                li.inflate(
                                        R.layout.pop_up_41_content,
                                        null);

                        builder.setView(v);
                    }

                    else if (((String) extra2).equals("I")) {

                        builder.setTitle("Fingerprint deactivate");
                        builder.setMessage("Fingerprint has been deactivated for this device.");
                    }

                    // The OK button's handler is given code 4 and this response handler.
                    builder.setPositiveButton(
                            "OK",
                            new DialogClickHandler(4, this));

                    Dialog dialog = builder.create();

                    // show can throw BadTokenException when the activity window is no longer
                    // valid. It is caught and only printed, so the method still returns normally.
                    try {
                        dialog.show();
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                    }

                } else if (((String) extra1)
                        .equals("DARKTHEME")) {

                    if (((String) extra2).equals("A")) {

                        // The theme is saved before the activity restarts, so the preference is
                        // written before the new SettingsActivity is created.
                        AppUtils.saveTheme(
                                enclosing, "DARKTHEME");

                        // A restart happens only for design versions "V1" and "V", and both paths
                        // run the same start, finish and transition steps. Any other version saves
                        // the theme without restarting.
                        if (enclosing.appDesignVersion.equals("V1")) {

                            Intent settingsActivity =
                                    new Intent(
                                            enclosing,
                                            SettingsActivity.class);

                            enclosing.startActivity(
                                    settingsActivity);
                            enclosing.finish();
                            // Called right after finish, so the slide animations apply to this
                            // switch of activities.
                            enclosing
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        } else if (enclosing
                                .appDesignVersion
                                .equals("V")) {

                            Intent settingsActivity =
                                    new Intent(
                                            enclosing,
                                            SettingsActivity.class);

                            enclosing.startActivity(
                                    settingsActivity);
                            enclosing.finish();
                            enclosing
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        }

                    } else if (((String) extra2).equals("I")) {

                        // Deactivation saves the value stored under "theme" in the static
                        // sharedPrefs, or "" when nothing is stored.
                        String theme =
                                SettingsActivity.sharedPrefs
                                        .getString("theme", "");

                        AppUtils.saveTheme(
                                enclosing, theme);

                        if (enclosing.appDesignVersion.equals("V1")) {

                            Intent settingsActivity =
                                    new Intent(
                                            enclosing,
                                            SettingsActivity.class);

                            enclosing.startActivity(
                                    settingsActivity);
                            enclosing.finish();
                            enclosing
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        } else if (enclosing
                                .appDesignVersion
                                .equals("V")) {

                            Intent settingsActivity =
                                    new Intent(
                                            enclosing,
                                            SettingsActivity.class);

                            enclosing.startActivity(
                                    settingsActivity);
                            enclosing.finish();
                            enclosing
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        }
                    }

                } else if (((String) extra1)
                        .equals("SEC_PIN")) {

                    // Any extra2 other than "A" stores "I".
                    if (((String) extra2).equals("A")) {
                        enclosing.editor
                                .putString(
                                        "pin_enabled",
                                        "A");
                    } else {
                        enclosing.editor
                                .putString(
                                        "pin_enabled",
                                        "I");
                    }

                    // apply writes to disk in the background, while the new value is visible in
                    // memory at once.
                    enclosing.editor.apply();
                }

            } else {

                Toast.makeText(enclosing,
                        responseMessage, Toast.LENGTH_LONG)
                        .show();

                if (redirectScreen.equals("Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing);
                }
            }

        }

        /* ===================================
           CASE 5 — REIMBURSEMENT DRAWER
           =================================== */
        else if (mode == 5) {

            // Checks reimbursement eligibility from the drawer activity. When eligible, it shows
            // the returned alert message if there is one, and otherwise opens
            // Menu_Container_Activity with extra1 as the page name and extra2 as the description.
            SlidingDrawer_New enclosing =
                    (SlidingDrawer_New) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String response_code =
                    json.getString("responseCode");
            String response_message =
                    json.getString("responseMessage");
            String redirect_screen =
                    json.getString("redirectScreen");

            if (response_code.equals("200")) {

                JSONArray ar =
                        response.getJSONArray("requestDetails");

                // drawerList is cleared only after a "200" code, so an error reply keeps the
                // previous list.
                enclosing.drawerList.clear();

                // Keeps the alert message from the last row that has the key. A later row without
                // the key keeps the earlier row's message.
                String s_REIMB_MESSAGE = "";

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    String s_APPLICABLE =
                            jo.getString("s_APPLICABLE").trim();

                    // An alert message of "null" counts as no message.
                    if (jo.has("s_REIMB_ALERT_MESSAGE")) {

                        s_REIMB_MESSAGE =
                                jo.getString(
                                        "s_REIMB_ALERT_MESSAGE")
                                        .trim();

                        if (s_REIMB_MESSAGE.equals("null")) {
                            s_REIMB_MESSAGE = "";
                        }
                    }

                    ReimbursementModel extras =
                            new ReimbursementModel();

                    extras.applicable = s_APPLICABLE;
                    enclosing.drawerList.add(extras);
                }

                // Each pass overwrites defaultFlag, so it ends as the last row's trimmed
                // s_APPLICABLE: rows "N", "Y" give "Y", and rows "Y", "N" give "N". With no rows,
                // defaultFlag keeps its previous value.
                for (int i = 0; i < enclosing.drawerList.size(); i++) {

                    enclosing.defaultFlag =
                            ((ReimbursementModel) enclosing.drawerList
                                    .get(i)).applicable.trim();
                }

                // Only an exact "Y" counts as applicable. Any other flag shows "Not Applicable".
                if (enclosing.defaultFlag.equals("Y")) {

                    if (!s_REIMB_MESSAGE.equals("")) {

                        /* ---------- ALERT DIALOG ---------- */

                        androidx.appcompat.app.AlertDialog.Builder builder =
                                new androidx.appcompat.app.AlertDialog.Builder(enclosing);

                        builder.setMessage(s_REIMB_MESSAGE);

                        builder.setInverseBackgroundForced(true);

                        builder.setCancelable(false);

                        // The OK button's handler is given code 7 and this response handler.
                        builder.setPositiveButton(
                                "OK",
                                new DialogClickHandler(7, this));

                        Dialog dialog = builder.create();
                        dialog.show();

                    } else {

                        Intent int_Reimbursement =
                                new Intent(
                                        enclosing,
                                        Menu_Container_Activity.class);

                        // Menu_Container_Activity receives the page name and description from the
                        // request, and frompage is always "ESS".
                        int_Reimbursement.putExtra("pagename", (String) extra1);
                        int_Reimbursement.putExtra("descripction", (String) extra2);
                        int_Reimbursement.putExtra("frompage", "ESS");

                        enclosing.startActivity(int_Reimbursement);
                        enclosing
                                .overridePendingTransition(
                                        R.anim.slide_in_right,
                                        R.anim.slide_out_right);
                    }

                } else {

                    // A non-"Y" flag only shows a toast, with no navigation.
                    Toast.makeText(enclosing, "Not Applicable",
                            Toast.LENGTH_LONG).show();
                }

            } else {

                Toast.makeText(enclosing, response_message,
                        Toast.LENGTH_LONG).show();

                if (redirect_screen.equals("Login")) {

                    // Logout goes through SlidingDrawer_New_K here and in modes 6 to 8. The other
                    // branches use SlidingDrawer.
                    new SlidingDrawer_New_K()
                            .userLogout(enclosing);
                }
            }

        }

        /* ===================================
           CASE 6 — REIMBURSEMENT CHECK
           =================================== */
        else if (mode == 6) {

            // Same eligibility flow as mode 5, for the dashboard fragment. Rows go into People and
            // the last row's flag into pendingFlag, and the dialog is the platform AlertDialog
            // built on requireContext.
            MenuDashboardFragment enclosing =
                    (MenuDashboardFragment) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String response_code =
                    json.getString("responseCode");
            String response_message =
                    json.getString("responseMessage");
            String redirect_screen =
                    json.getString("redirectScreen");

            if (response_code.equals("200")) {

                JSONArray ar =
                        response.getJSONArray("requestDetails");

                // People is cleared only on a "200" reply.
                enclosing.People.clear();

                String s_REIMB_MESSAGE = "";

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    String s_APPLICABLE =
                            jo.getString("s_APPLICABLE").trim();

                    if (jo.has("s_REIMB_ALERT_MESSAGE")) {

                        s_REIMB_MESSAGE =
                                jo.getString(
                                        "s_REIMB_ALERT_MESSAGE")
                                        .trim();

                        if (s_REIMB_MESSAGE.equals("null")) {
                            s_REIMB_MESSAGE = "";
                        }
                    }

                    ReimbursementModel extras =
                            new ReimbursementModel();

                    extras.applicable = s_APPLICABLE;
                    enclosing.People.add(extras);
                }

                // As in mode 5, pendingFlag ends as the last row's value, or keeps its previous
                // value when there are no rows.
                for (int i = 0; i < enclosing.People.size(); i++) {

                    enclosing.pendingFlag =
                            ((ReimbursementModel) enclosing.People
                                    .get(i)).applicable.trim();
                }

                if (enclosing.pendingFlag.equals("Y")) {

                    if (!s_REIMB_MESSAGE.equals("")) {

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(
                                        enclosing
                                                .requireContext());

                        // The later setCancelable(false) call is the one that takes effect, so the
                        // dialog cannot be cancelled.
                        builder.setCancelable(true);
                        builder.setMessage(s_REIMB_MESSAGE);
                        builder.setInverseBackgroundForced(true);
                        builder.setCancelable(false);

                        // The OK button's handler is given code 8 and this response handler.
                        builder.setPositiveButton(
                                "OK",
                                new DialogClickHandler(8, this));

                        AlertDialog alert11 =
                                builder.create();
                        alert11.show();

                    } else {

                        // getActivity returns null once the fragment is detached. In that case
                        // navigation is skipped without any message.
                        if (enclosing.getActivity() != null) {

                            Intent int_Reimbursement =
                                    new Intent(
                                            enclosing
                                                    .getActivity(),
                                            Menu_Container_Activity.class);

                            int_Reimbursement.putExtra("pagename", (String) extra1);
                            int_Reimbursement.putExtra("descripction", (String) extra2);
                            int_Reimbursement.putExtra("frompage", "ESS");

                            enclosing.getActivity()
                                    .startActivity(
                                            int_Reimbursement);
                            enclosing.getActivity()
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        }
                    }

                } else {

                    Toast.makeText(enclosing.getActivity(),
                            "Not Applicable",
                            Toast.LENGTH_LONG).show();
                }

            } else {

                // When the fragment is detached, the whole error path is skipped, logout included.
                if (enclosing.getActivity() != null) {

                    Toast.makeText(enclosing.getActivity(),
                            response_message,
                            Toast.LENGTH_LONG).show();

                    if (redirect_screen.equals("Login")) {

                        new SlidingDrawer_New_K()
                                .userLogout(enclosing.getActivity());
                    }
                }
            }

        }

        /* ===================================
           CASE 7 — REIMBURSEMENT CHECK
           =================================== */
        else if (mode == 7) {

            // Same eligibility flow as modes 5 and 6, for the announcement fragment. Rows go into
            // items and the last row's flag into designVersion.
            AnnouncementFragment enclosing =
                    (AnnouncementFragment) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String response_code =
                    json.getString("responseCode");
            String response_message =
                    json.getString("responseMessage");
            String redirect_screen =
                    json.getString("redirectScreen");

            if (response_code.equals("200")) {

                JSONArray ar =
                        response.getJSONArray("requestDetails");

                // items is cleared only on a "200" reply.
                enclosing.items.clear();

                String s_REIMB_MESSAGE = "";

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    String s_APPLICABLE =
                            jo.getString("s_APPLICABLE").trim();

                    if (jo.has("s_REIMB_ALERT_MESSAGE")) {

                        s_REIMB_MESSAGE =
                                jo.getString(
                                        "s_REIMB_ALERT_MESSAGE")
                                        .trim();

                        if (s_REIMB_MESSAGE.equals("null")) {
                            s_REIMB_MESSAGE = "";
                        }
                    }

                    ReimbursementModel extras =
                            new ReimbursementModel();

                    extras.applicable = s_APPLICABLE;
                    enclosing.items.add(extras);
                }

                for (int i = 0; i < enclosing.items.size(); i++) {

                    // Same last-row rule. With no rows, designVersion keeps its earlier value.
                    enclosing.designVersion =
                            ((ReimbursementModel) enclosing.items
                                    .get(i)).applicable.trim();
                }

                // Only an exact "Y" leads to the dialog or to navigation.
                if (enclosing.designVersion.equals("Y")) {

                    if (!s_REIMB_MESSAGE.equals("")) {

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(
                                        enclosing
                                                .requireContext());

                        builder.setMessage(s_REIMB_MESSAGE);
                        builder.setInverseBackgroundForced(true);
                        builder.setCancelable(false);

                        // The OK button's handler is given code 9 and this response handler.
                        builder.setPositiveButton(
                                "OK",
                                new DialogClickHandler(9, this));

                        AlertDialog alert11 =
                                builder.create();
                        alert11.show();

                    } else {

                        // Navigation is skipped when the fragment is no longer attached.
                        if (enclosing.getActivity() != null) {

                            Intent int_Reimbursement =
                                    new Intent(
                                            enclosing
                                                    .getActivity(),
                                            Menu_Container_Activity.class);

                            int_Reimbursement.putExtra("pagename", (String) extra1);
                            int_Reimbursement.putExtra("descripction", (String) extra2);
                            int_Reimbursement.putExtra("frompage", "ESS");

                            enclosing.getActivity()
                                    .startActivity(
                                            int_Reimbursement);
                            enclosing.getActivity()
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        }
                    }

                } else {

                    Toast.makeText(enclosing.getActivity(),
                            "Not Applicable",
                            Toast.LENGTH_LONG).show();
                }

            } else {

                if (enclosing.getActivity() != null) {

                    Toast.makeText(enclosing.getActivity(),
                            response_message,
                            Toast.LENGTH_LONG).show();

                    if (redirect_screen.equals("Login")) {

                        new SlidingDrawer_New_K()
                                .userLogout(enclosing.getActivity());
                    }
                }
            }

        }

        /* ===================================
           CASE 8 — REIMBURSEMENT CHECK
           =================================== */
        else if (mode == 8) {

            // Same eligibility flow again, for the slider fragment. Rows go into itemList and the
            // last row's flag into selectionFlag, and the dialog handler gets code 10.
            MenuSliderFragment enclosing =
                    (MenuSliderFragment) target;

            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String response_code =
                    json.getString("responseCode");
            String response_message =
                    json.getString("responseMessage");
            String redirect_screen =
                    json.getString("redirectScreen");

            if (response_code.equals("200")) {

                JSONArray ar =
                        response.getJSONArray("requestDetails");

                enclosing.itemList.clear();

                String s_REIMB_MESSAGE = "";

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo = ar.getJSONObject(i);

                    String s_APPLICABLE =
                            jo.getString("s_APPLICABLE").trim();

                    if (jo.has("s_REIMB_ALERT_MESSAGE")) {

                        s_REIMB_MESSAGE =
                                jo.getString(
                                        "s_REIMB_ALERT_MESSAGE")
                                        .trim();

                        if (s_REIMB_MESSAGE.equals("null")) {
                            s_REIMB_MESSAGE = "";
                        }
                    }

                    ReimbursementModel extras =
                            new ReimbursementModel();

                    extras.applicable = s_APPLICABLE;
                    enclosing.itemList.add(extras);
                }

                // selectionFlag ends as the last row's trimmed value, or keeps its previous value
                // when there are no rows.
                for (int i = 0; i < enclosing.itemList.size(); i++) {

                    enclosing.selectionFlag =
                            ((ReimbursementModel) enclosing.itemList
                                    .get(i)).applicable.trim();
                }

                if (enclosing.selectionFlag.equals("Y")) {

                    if (!s_REIMB_MESSAGE.equals("")) {

                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(
                                        enclosing
                                                .requireContext());

                        // The later setCancelable(false) is the one that takes effect.
                        builder.setCancelable(true);
                        builder.setMessage(s_REIMB_MESSAGE);
                        builder.setInverseBackgroundForced(true);
                        builder.setCancelable(false);

                        builder.setPositiveButton(
                                "OK",
                                new DialogClickHandler(10, this));

                        AlertDialog alert11 =
                                builder.create();
                        alert11.show();

                    } else {

                        // Navigation is skipped when the fragment is no longer attached.
                        if (enclosing.getActivity() != null) {

                            Intent int_Reimbursement =
                                    new Intent(
                                            enclosing
                                                    .getActivity(),
                                            Menu_Container_Activity.class);

                            int_Reimbursement.putExtra("pagename", (String) extra1);
                            int_Reimbursement.putExtra("descripction", (String) extra2);
                            int_Reimbursement.putExtra("frompage", "ESS");

                            enclosing.getActivity()
                                    .startActivity(
                                            int_Reimbursement);
                            enclosing.getActivity()
                                    .overridePendingTransition(
                                            R.anim.slide_in_right,
                                            R.anim.slide_out_right);
                        }
                    }

                } else {

                    Toast.makeText(enclosing.getActivity(),
                            "Not Applicable",
                            Toast.LENGTH_LONG).show();
                }

            } else {

                // When the fragment is detached, the error path is skipped.
                if (enclosing.getActivity() != null) {

                    Toast.makeText(enclosing.getActivity(),
                            response_message,
                            Toast.LENGTH_LONG).show();

                    if (redirect_screen.equals("Login")) {

                        new SlidingDrawer_New_K()
                                .userLogout(enclosing.getActivity());
                    }
                }
            }

        }

        /* ===================================
           CASE 9 — INFO STORE DROPDOWN VALUES
           =================================== */
        else if (mode == 9) {

            // Applies one dropdown lookup reply to the info-store form. It then increases
            // dropDownIndex and calls replace_DropDownValues_Formula while the index is still
            // below the number of formulas. Capitalized keys, as in mode 1.
            JSONObject json =
                    response.getJSONObject("AuthenticationResponse");

            String response_code =
                    json.getString("ResponseCode");
            String response_message =
                    json.getString("ResponseMessage");
            String redirect_screen =
                    json.getString("RedirectScreen");

            // The activity is cast after the authentication keys are read, so a reply without
            // those keys throws before the cast.
            InfoStoreGridItemDeclarationActivity
                    enclosing =
                    (InfoStoreGridItemDeclarationActivity) target;

            if (response_code.equals("200")) {

                // Both lists are emptied only on a "200" reply, before the values are bound.
                enclosing.valueList.clear();
                enclosing.pendingList.clear();

                JSONObject resdetails =
                        response.getJSONObject("RequestDetails");

                // Without a Table key no field changes, but dropDownIndex still advances below.
                if (resdetails.has("Table")) {

                    JSONArray ar =
                            resdetails.getJSONArray("Table");

                    for (int i = 0; i < ar.length(); i++) {

                        JSONObject j_o = ar.getJSONObject(i);

                        // Both key spellings are accepted. When a row has both, the upper-case
                        // VALUEFIELD and TEXTFIELD read afterwards win.
                        String s_VALUEFIELD = "";
                        if (j_o.has("ValueField")) {
                            s_VALUEFIELD = j_o.getString("ValueField").trim();
                        }

                        String s_TEXTFIELD = "";
                        if (j_o.has("TextField")) {
                            s_TEXTFIELD = j_o.getString("TextField").trim();
                        }

                        if (j_o.has("VALUEFIELD")) {
                            s_VALUEFIELD = j_o.getString("VALUEFIELD").trim();
                        }

                        if (j_o.has("TEXTFIELD")) {
                            s_TEXTFIELD = j_o.getString("TEXTFIELD").trim();
                        }

                        // For each row, every field of every section is scanned. sectionList,
                        // viewRows and cellValues share indices: entry m of section k corresponds
                        // to view m and stored value m of row k in the other two lists.
                        for (int k = 0; k < enclosing.sectionList.size(); k++) {

                            ArrayList<StringHolder> section_fields =
                                    ((EntryBundle) enclosing.sectionList
                                            .get(k)).entries;

                            for (int m = 0; m < section_fields.size(); m++) {

                                String section_field_value =
                                        section_fields.get(m).text;

                                // Each entry is split on the separator character with limit -1, so
                                // empty fields between separators are kept. Index 1 is compared
                                // with extra1. An entry with no separator has no index 1 and
                                // throws ArrayIndexOutOfBoundsException.
                                String[] split =
                                        section_field_value.split("\u00a5", -1);

                                String s_ControlFieldName = split[1];

                                if (s_ControlFieldName.equals((String) extra1)) {

                                    // Only EditText views are updated. When the field name equals
                                    // extra1 and the row's VALUEFIELD equals extra2, the view
                                    // shows TEXTFIELD and the stored cell value becomes
                                    // VALUEFIELD.
                                    if (((ArrayList) enclosing.viewRows
                                            .get(k))
                                            .get(m)
                                            instanceof EditText) {

                                        EditText viewDDLT =
                                                (EditText)
                                                        ((ArrayList) enclosing.viewRows
                                                                .get(k))
                                                                .get(m);

                                        if (((String) extra2)
                                                .equals(s_VALUEFIELD)) {

                                            viewDDLT.setText(s_TEXTFIELD);

                                            ((ArrayList) enclosing.cellValues
                                                    .get(k))
                                                    .set(m, s_VALUEFIELD);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // The index advances after every successful reply, whether or not a field matched,
                // so the next formula is still requested.
                enclosing.dropDownIndex++;

                if (enclosing.dropDownIndex <
                        enclosing.dropDownFormulas.size()) {

                    enclosing.replace_DropDownValues_Formula();
                }

            } else {

                Toast.makeText(enclosing, response_message,
                        Toast.LENGTH_LONG).show();

                if (redirect_screen.equals("Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing);
                }
            }

        }

        /* ===================================
           CASE 10 — FORM SERVERSIDE BIND
           =================================== */
        else if (mode == 10) {

            // Insurance-form version of mode 9. Rows come from
            // RequestDetails.ServersideValuesBind.Table, and formIndex is advanced through
            // applyNextFormula. Both ServersideValuesBind and RequestDetails must exist on
            // success.
            JSONObject json =
                    response.getJSONObject("AuthenticationResponse");

            String response_code =
                    json.getString("ResponseCode");
            String response_message =
                    json.getString("ResponseMessage");
            String redirect_screen =
                    json.getString("RedirectScreen");

            if (response_code.equals("200")) {

                JSONObject resdetails =
                        response.getJSONObject("RequestDetails");

                JSONObject resdetails_obj =
                        resdetails.getJSONObject(
                                "ServersideValuesBind");

                if (resdetails_obj.has("Table")) {

                    JSONArray ar =
                            resdetails_obj.getJSONArray("Table");

                    for (int i = 0; i < ar.length(); i++) {

                        JSONObject j_o =
                                ar.getJSONObject(i);

                        // Only the upper-case keys are read here. Each missing key defaults to
                        // empty, including N_EMPLOYEE_ID and RELATIONSHIP.
                        String s_VALUEFIELD = "";
                        if (j_o.has("VALUEFIELD")) {
                            s_VALUEFIELD =
                                    j_o.getString(
                                            "VALUEFIELD").trim();
                        }

                        String s_TEXTFIELD = "";
                        if (j_o.has("TEXTFIELD")) {
                            s_TEXTFIELD =
                                    j_o.getString(
                                            "TEXTFIELD").trim();
                        }

                        String s_EMP_ID = "";
                        if (j_o.has("N_EMPLOYEE_ID")) {
                            s_EMP_ID =
                                    j_o.getString(
                                            "N_EMPLOYEE_ID").trim();
                        }

                        String s_RELATIONSHIP = "";
                        if (j_o.has("RELATIONSHIP")) {
                            s_RELATIONSHIP =
                                    j_o.getString(
                                            "RELATIONSHIP").trim();
                        }

                        // target is cast once per row inside the loop. With an empty Table it is
                        // never cast here, but the cast after the loop still runs.
                        InsuranceActivity
                                enclosing =
                                (InsuranceActivity) target;

                        for (int k = 0; k < enclosing.sections
                                .size(); k++) {

                            ArrayList<FieldItem> section_fields =
                                    ((FormSection) enclosing.sections
                                            .get(k)).fields;

                            for (int m = 0; m < section_fields.size(); m++) {

                                String section_field_
                                        =
                                        section_fields
                                                .get(m).definition;

                                // The pattern escapes the separator, which still matches the same
                                // single character as mode 9's unescaped pattern. Index 3 holds
                                // the field type, so each entry needs at least four parts.
                                String[] split =
                                        section_field_.split("\\\u00a5", -1);

                                String s_ControlFieldName =
                                        split[1];

                                String s_FieldType =
                                        split[3];

                                if (s_ControlFieldName.equals((String) extra1)) {

                                    if (((ArrayList) enclosing.fieldViews
                                            .get(k))
                                            .get(m)
                                            instanceof EditText) {

                                        EditText viewDDLT =
                                                (EditText)
                                                        ((ArrayList) enclosing.fieldViews
                                                                .get(k))
                                                                .get(m);

                                        if (((String) extra2)
                                                .equals(s_VALUEFIELD)) {

                                            // For "DROPDOWNLIST:DB" and "BUTTON:DB" fields, both
                                            // the stored value and the visible text change. Any
                                            // other field type changes only the visible text.
                                            if (s_FieldType.equals("DROPDOWNLIST:DB")
                                                    || s_FieldType.equals("BUTTON:DB")) {

                                                ((ArrayList) enclosing.fieldValues
                                                        .get(k))
                                                        .set(m, s_VALUEFIELD);
                                            }

                                            viewDDLT.setText(s_TEXTFIELD);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                InsuranceActivity
                        enclosing =
                        (InsuranceActivity) target;

                // formIndex increases by one per successful reply. Starting at 0 with 3 formulas,
                // the first two replies call applyNextFormula and the third stops the sequence.
                enclosing.formIndex++;

                if (enclosing.formIndex <
                        enclosing.formulas.size()) {

                    InsuranceActivity
                            .applyNextFormula(
                                    enclosing);
                }

            } else {

                // The activity is cast separately in the error path, as the success-path variables
                // are out of scope here.
                InsuranceActivity
                        enclosing =
                        (InsuranceActivity) target;

                Toast.makeText(enclosing,
                        response_message,
                        Toast.LENGTH_LONG).show();

                if (redirect_screen.equals("Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing);
                }
            }

        }

        /* ===================================
           DEFAULT — EMPLOYEE FORM
           =================================== */
        else {

            // Used for any mode outside 0 to 10. Loads the travel form's city list, matches the
            // from and to city names in extra1 and extra2, and restores the selected employee
            // group.
            JSONObject json =
                    response.getJSONObject("authenticationResponse");

            String __responseCode =
                    json.getString("responseCode");
            String __responseMessage =
                    json.getString("responseMessage");
            String __redirectScreen =
                    json.getString("redirectScreen");

            EmployeeFormActivity enclosing =
                    (EmployeeFormActivity) target;

            if (__responseCode.equals("200")) {

                // Both lists are emptied only on a "200" reply, then refilled together.
                enclosing.expenseList.clear();
                enclosing.cityNames.clear();

                JSONObject jobj =
                        response.getJSONObject("requestDetails");

                // requestDetails must contain both cityList and group, because getJSONArray throws
                // when either is missing.
                JSONArray ar =
                        jobj.getJSONArray("cityList");

                for (int i = 0; i < ar.length(); i++) {

                    JSONObject jo =
                            ar.getJSONObject(i);

                    String text =
                            jo.getString("text").trim();

                    String value =
                            jo.getString("value").trim();

                    // expenseList and cityNames stay parallel: index i in each refers to the same
                    // city.
                    enclosing.expenseList
                            .add(new CityItem(text, value));

                    enclosing.cityNames.add(text);
                }

                boolean isFromSectorSelected = false;

                // The first exact, case-sensitive match of extra1 against a trimmed city name
                // wins. Its index and value become the from selection.
                for (int i = 0; i < enclosing.expenseList.size(); i++) {

                    if (((String) extra1).equals(
                            ((CityItem) enclosing.expenseList.get(i)).text)) {

                        enclosing.groupSelectionIndex = i;

                        enclosing.fromPlaceId =
                                ((CityItem) enclosing.expenseList
                                        .get(i)).value;

                        isFromSectorSelected = true;
                        break;
                    }
                }

                boolean isToSectorSelected = false;

                // Same search for extra2, setting sectorIndex and toPlaceId.
                for (int i = 0; i < enclosing.expenseList.size(); i++) {

                    if (((String) extra2).equals(
                            ((CityItem) enclosing.expenseList.get(i)).text)) {

                        enclosing.sectorIndex = i;

                        enclosing.toPlaceId =
                                ((CityItem) enclosing.expenseList
                                        .get(i)).value;

                        isToSectorSelected = true;
                        break;
                    }
                }

                // When the from city is not in the list, the form selects index 0 and shows
                // "Others" with id "11". The typed name goes into the visible other-city field.
                if (!isFromSectorSelected) {

                    enclosing.groupSelectionIndex = 0;

                    enclosing.fromPlaceInput
                            .setText("Others");

                    enclosing.fromPlaceId = "11";

                    enclosing.fromOtherCityLayout
                            .setVisibility(View.VISIBLE);

                    enclosing.fromCityInput.setText((String) extra1);

                } else {

                    enclosing.fromOtherCityLayout
                            .setVisibility(View.GONE);

                    // A matched city shows extra1 itself, which equals the list text.
                    enclosing.fromPlaceInput.setText((String) extra1);
                }

                // The to side follows the same "Others" rule, using sectorIndex, toPlaceId and the
                // to-city views.
                if (!isToSectorSelected) {

                    enclosing.sectorIndex = 0;

                    enclosing.toPlaceInput
                            .setText("Others");

                    enclosing.toPlaceId = "11";

                    enclosing.toOtherCityLayout
                            .setVisibility(View.VISIBLE);

                    enclosing.toCityInput.setText((String) extra2);

                } else {

                    enclosing.toOtherCityLayout
                            .setVisibility(View.GONE);

                    enclosing.toPlaceInput.setText((String) extra2);
                }

                JSONArray jobj_group =
                        jobj.getJSONArray("group");

                // selectedGroups is static, so clearing and refilling it is shared by every
                // EmployeeFormActivity instance.
                EmployeeFormActivity
                        .selectedGroups.clear();

                for (int i = 0; i < jobj_group.length(); i++) {

                    JSONObject jo =
                            jobj_group.getJSONObject(i);

                    // n_EMPLOYEE_ID, s_EMPLOYEE_CODE and s_FIRST_NAME must be present in each
                    // group row and are stored untrimmed.
                    String n_EMPLOYEE_ID =
                            jo.getString("n_EMPLOYEE_ID");

                    String s_EMPLOYEE_CODE =
                            jo.getString("s_EMPLOYEE_CODE");

                    String s_FIRST_NAME =
                            jo.getString("s_FIRST_NAME");

                    EmployeeFormActivity
                            .selectedGroups
                            .add(new EmployeeItem(
                                    n_EMPLOYEE_ID,
                                    s_EMPLOYEE_CODE,
                                    s_FIRST_NAME));
                }

                // A non-empty group checks the box, shows the container and hides the details
                // layout. titleView shows List.toString of the names, for example "[name1,
                // name2]".
                if (EmployeeFormActivity
                        .selectedGroups.size() > 0) {

                    enclosing.selectGroupCheckBox
                            .setChecked(true);

                    enclosing.containerLayout
                            .setVisibility(View.VISIBLE);

                    enclosing.detailsLayout
                            .setVisibility(View.GONE);

                    List<String> list_group =
                            new ArrayList<>();

                    for (int i = 0; i <
                            EmployeeFormActivity
                                    .selectedGroups.size(); i++) {

                        list_group.add(
                                ((EmployeeItem) EmployeeFormActivity
                                        .selectedGroups
                                        .get(i)).employeeName);
                    }

                    EmployeeFormActivity.titleView
                            .setText(
                                    list_group.toString());

                } else {

                    // An empty group unchecks the box and hides the container, and leaves the
                    // details layout's visibility unchanged.
                    enclosing.selectGroupCheckBox
                            .setChecked(false);

                    enclosing.containerLayout
                            .setVisibility(View.GONE);
                }

            } else {

                // The error path shows the message, and logs out only for an exact "Login"
                // redirect.
                Toast.makeText(enclosing,
                        __responseMessage,
                        Toast.LENGTH_LONG).show();

                if (__redirectScreen.equals("Login")) {

                    new SlidingDrawer()
                            .userLogout(enclosing);
                }
            }

        }
    }

    /**
     * Shows the first argument as a long toast on the target of the current mode, using the same
     * casts as onResponse. Only the first argument is displayed. Modes 4, 9 and 10 show nothing.
     */
    @Override
    public final void onError(String error, String string) {
        switch (mode) {

            // Uses the adapter's context reached through the dialog listener, as in the mode 0
            // success path.
            case 0:

                Toast.makeText(
                        ((RemoveDialogListener) target).parent.adapter.context,
                        error, Toast.LENGTH_LONG).show();

                break;

            case 1:

                Toast.makeText(
                        ((ResultAdapter) target).context,
                        error, Toast.LENGTH_LONG).show();

                break;

            case 2:

                // Uses the application context, as the response branch does.
                Toast.makeText(
                        ((AttendanceEmployeeCalendarDetails) target).getApplicationContext(),
                        error, Toast.LENGTH_LONG).show();

                break;

            case 3:

                // requireActivity throws if the fragment is no longer attached, whereas modes 6 to
                // 8 check getActivity first.
                Toast.makeText(
                        ((AttendanceCalendarFragment) target).requireActivity(),
                        error, Toast.LENGTH_LONG).show();

                break;

            // These modes show no message for a failed request.
            case 4:
            case 10:

                break;

            case 5:

                // The drawer activity is itself the Context for the toast.
                Toast.makeText(
                        (SlidingDrawer_New) target,
                        error, Toast.LENGTH_LONG).show();

                break;

            case 6:

                // The toast is skipped when the fragment is detached and getActivity returns null.
                if (((MenuDashboardFragment) target).getActivity() != null) {
                    Toast.makeText(
                            ((MenuDashboardFragment) target).getActivity(),
                            error, Toast.LENGTH_LONG).show();
                }

                break;

            case 7:

                // Same null check for the announcement fragment.
                if (((AnnouncementFragment) target).getActivity() != null) {
                    Toast.makeText(
                            ((AnnouncementFragment) target).getActivity(),
                            error, Toast.LENGTH_LONG).show();
                }

                break;

            case 8:

                // Same null check for the slider fragment.
                if (((MenuSliderFragment) target).getActivity() != null) {
                    Toast.makeText(
                            ((MenuSliderFragment) target).getActivity(),
                            error, Toast.LENGTH_LONG).show();
                }

                break;

            // Mode 9 shows no message for a failed request.
            case 9:

                break;

            // Any mode outside 0 to 10 treats target as the travel employee form activity.
            default:

                Toast.makeText(
                        (EmployeeFormActivity) target,
                        error, Toast.LENGTH_LONG).show();

                break;
        }
    }
}
