/*
 * Applies server responses to an AttendanceTwoPendingApprover, with the type fixed at construction
 * selecting what to read and what to update. Type 4 takes a downloaded stream and saves it as an
 * Excel attachment. Every other type parses a JSONObject and updates the approver's lists,
 * adapter, views or date format, or shows a result toast and reopens the menu screen. JSON
 * failures escape unchanged through rethrow, which lets the typed invoke throw checked exceptions
 * without declaring them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.data.CorrectionConfig;
import app.employee.CodePair;
import app.util.StringUtils;
import android.view.View;

/**
 * Implements Function1, so an instance can be handed to code that calls invoke with one argument.
 */
public final class AttendanceTwoPendingApproverResponseHandler extends Lambda implements Function1 {
    public final int type;
    public final AttendanceTwoPendingApprover approver;

    public AttendanceTwoPendingApproverResponseHandler(AttendanceTwoPendingApprover approver, int type) {
        super(1);
        this.type = type;
        this.approver = approver;
    }

    /**
     * Always returns Unit. Every type except 4 casts the argument to JSONObject, so a wrong
     * argument throws ClassCastException before any parsing.
     */
    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (type) {
            case 0: invoke((JSONObject) obj); return unit;
            case 1: invoke((JSONObject) obj); return unit;
            case 2: invoke((JSONObject) obj); return unit;
            case 3: invoke((JSONObject) obj); return unit;
            case 4: {
                // Type 4 expects the stream response of a download instead of JSON.
                com.android.volley.toolbox.StreamResponse networkResponse = (com.android.volley.toolbox.StreamResponse) obj;
                int contentLength = networkResponse.contentLength;

                InputStream data =
                        networkResponse.content;
                if (data == null) {
                    data = null;
                }

                // unmodifiableList throws NullPointerException if the response has no header list.
                List headers = Collections.unmodifiableList(networkResponse.headers);
                // Any status other than 200 returns Unit without touching the approver.
                if (networkResponse.statusCode == 200) {
                    AttendanceTwoPendingApprover approver = this.approver;

                    // Clears the export-from-dashboard flag before the file is saved.
                    approver.setFromExportExcelDashboard(
                            false
                    );

                    // checkNotNull throws NullPointerException on a missing stream, so a 200 with
                    // no body fails here instead of inside save_Attachment.
                    Intrinsics.checkNotNull(headers);
                    Intrinsics.checkNotNull(data);
                    approver.save_Attachment(headers, data, contentLength, "temp_file.xlsx");
                }
                return unit;
            }
            default: invoke((JSONObject) obj); return unit;
        }
    }

    /**
     * Missing keys raise JSONException, which the catch below passes on unchanged.
     */
    public final void invoke(JSONObject response) {
        String str;
        String status;
        try {
            switch (type) {
                case 0:
                    // Only the first row's DateFormat counts. A response with no Table, or an
                    // empty one, leaves the current format in place.
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        if (tableArray.length() > 0) {
                            JSONObject firstRow = tableArray.getJSONObject(0);
                            String dateFormat = firstRow.getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                            this.approver.setDate_format(dateFormat);
                            // An empty value, or the text "null", falls back to "dd/MM/yyyy"
                            // before the upper-case copy is made. For example, "" becomes
                            // "dd/MM/yyyy", and its upper-case form becomes "DD/MM/YYYY".
                            if (Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                                this.approver.setDate_format("dd/MM/yyyy");
                            }
                            String date_format = this.approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            String upperCase = date_format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            this.approver.setDate_format_uppercase(upperCase);
                            if (Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                                this.approver.setDate_format("dd/MM/yyyy");
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    // Only the first ActionStatus entry is read, and a missing array throws.
                    JSONArray actionStatusArray = response.getJSONArray("ActionStatus");
                    int actionCount = actionStatusArray.length();

                    if (actionCount > 0) {
                        JSONObject statusItem = actionStatusArray.getJSONObject(0);
                        Intrinsics.checkNotNullExpressionValue(statusItem, "getJSONObject(...)");
                        String resultMessage = statusItem.getString("ResultMessage");
                        Intrinsics.checkNotNullExpressionValue(resultMessage, "getString(...)");
                        // An empty ResultMessage means success. Any other text is shown as the
                        // failure message and leaves the screen open.
                        if (Intrinsics.areEqual(resultMessage, "")) {
                            Toast.makeText(this.approver.getActivity(), "Bulk action was Successful", Toast.LENGTH_LONG).show();
                            // After a success, Menu_Container_Activity opens with pageno 27.
                            Intent intent = new Intent(this.approver.getActivity(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 27);
                            this.approver.requireActivity().startActivity(intent);
                            return;
                        }
                        Toast.makeText(this.approver.getActivity(), resultMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                case 2:
                    // Appends one further page to the list without clearing it first.
                    JSONArray pageArray = response.getJSONObject("DashboardDetails").getJSONArray("Table");
                    int pageCount = pageArray.length();
                    // each step adds the row to the list and returns the next index
                    for (int index = 0; index < pageCount; index = StringUtils.addJsonAndAdvance(pageArray.getJSONObject(index), this.approver.getDashboard_list(), index, 1)) {
                    }
                    // An empty page is the only case here that sets reached_last_position.
                    if (pageArray.length() == 0) {
                        this.approver.reached_last_position = true;
                    }
                    // The adapter is refreshed, and add_Pagination_data runs even for an empty
                    // page.
                    this.approver.getAdapter().notifyDataSetChanged();
                    this.approver.getAdapter().add_Pagination_data();
                    return;
                case 3:
                    // Clearing first makes a reload replace the list. If a required key is missing
                    // below, the lists stay empty, because the exception comes after the clear.
                    this.approver.getDashboard_list().clear();
                    this.approver.getTblDisplayOrderArrayList().clear();
                    // DashboardDetails with Table and TBLDisplayOrder, and CorrectionConfig, are
                    // all required. CorrectionType is optional.
                    JSONObject dashboardDetails = response.getJSONObject("DashboardDetails");
                    JSONArray dashboardArray = dashboardDetails.getJSONArray("Table");
                    int dashboardCount = dashboardArray.length();
                    for (int index = 0; index < dashboardCount; index = StringUtils.addJsonAndAdvance(dashboardArray.getJSONObject(index), this.approver.getDashboard_list(), index, 1)) {
                    }
                    JSONArray displayOrderArray = dashboardDetails.getJSONArray("TBLDisplayOrder");
                    int displayOrderCount = displayOrderArray.length();
                    // The loop advances only through addDisplayOrder's return value, so it has to
                    // return more than index or the loop never ends.
                    for (int index = 0; index < displayOrderCount; index = JsonFieldHelper.addDisplayOrder(displayOrderArray.getJSONObject(index).getString("TableName"), displayOrderArray.getJSONObject(index).getString("DisplaySequence"), this.approver.getTblDisplayOrderArrayList(), index, 1)) {
                    }
                    JSONObject correctionConfig = response.getJSONObject("CorrectionConfig");
                    // The config list is cleared only when a Table arrives. Otherwise the old
                    // entries stay.
                    if (correctionConfig.has("Table")) {
                        this.approver.getCorrectionConfigArrayList().clear();
                        JSONArray correctionConfigArray = correctionConfig.getJSONArray("Table");
                        int configCount = correctionConfigArray.length();
                        for (int index = 0; index < configCount; index++) {
                            JSONObject correctionItem = correctionConfigArray.getJSONObject(index);
                            String attribute_name = correctionItem.getString("VC_ATTRIBUTE_NAME");
                            String i_mandatory = correctionItem.getString("I_MANDATORY");
                            String i_visible = correctionItem.getString("I_VISIBLE");
                            correctionItem.getString("VC_DESCRIPTION");
                            // The EXPORT_EXCEL_APPROVAL row decides the visibility of
                            // getTravel_inclide. "1" shows it, and any other value hides it. Every
                            // row must still carry all four keys, because getString throws on a
                            // missing one.
                            if (Intrinsics.areEqual(attribute_name, "EXPORT_EXCEL_APPROVAL")) {
                                if (Intrinsics.areEqual(i_visible, "1")) {
                                    this.approver.getTravel_inclide().setVisibility(View.VISIBLE);
                                } else {
                                    this.approver.getTravel_inclide().setVisibility(View.GONE);
                                }
                            }
                            // Each row is stored with only its attribute name and mandatory flag.
                            this.approver.getCorrectionConfigArrayList().add(new CorrectionConfig(attribute_name, i_mandatory));
                        }
                    }
                    // When CorrectionType is absent, the type lists keep their previous contents.
                    if (response.has("CorrectionType")) {
                        JSONObject correctionType = response.getJSONObject("CorrectionType");
                        if (correctionType.has("Table")) {
                            JSONArray correctionTypeArray = correctionType.getJSONArray("Table");
                            this.approver.getText_field_al().clear();
                            this.approver.getValue_field_al().clear();
                            // Index 0 of both lists is the "All" entry, whose value is "".
                            this.approver.getText_field_al().add("All");
                            this.approver.getValue_field_al().add(new CodePair("All", ""));
                            int typeCount = correctionTypeArray.length();
                            // The body adds S_TEXT to the text list, and the update step adds the
                            // S_TEXT and S_VALUE pair and advances. The two lists therefore stay
                            // aligned by index: text 1 matches pair 1.
                            for (int index = 0; index < typeCount; index = StringUtils.addPairAndAdvance(str, status, this.approver.getValue_field_al(), index, 1)) {
                                JSONObject typeItem = correctionTypeArray.getJSONObject(index);
                                str = typeItem.getString("S_TEXT");
                                status = typeItem.getString("S_VALUE");
                                this.approver.getText_field_al().add(str);
                            }
                        }
                    }
                    // A filled list shows the swipe layout and loads the adapter. An empty one
                    // shows the no-record view instead.
                    if (this.approver.getDashboard_list().size() > 0) {
                        this.approver.getNoricordfound().setVisibility(View.GONE);
                        this.approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        this.approver.getAdapter().notifyDataSetChanged();
                        this.approver.getAdapter().addAllData();
                    } else {
                        this.approver.getNoricordfound().setVisibility(View.VISIBLE);
                        this.approver.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // Runs in both cases, which ends the pull-to-refresh indicator.
                    this.approver.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                default:
                    // Handles a single approve or reject, whose reply nests ActionStatus inside
                    // RequestDetails.
                    String event_result = "";
                    JSONObject outerObject = response.getJSONObject("RequestDetails");
                    JSONArray actionStatus = outerObject.getJSONArray("ActionStatus");
                    if (actionStatus.length() > 0) {
                        JSONObject firstStatus = actionStatus.getJSONObject(0);

                        String message = firstStatus.getString("ResultMessage");
                        if (Intrinsics.areEqual(message, "")) {
                            // Status "A" gives "Approve" and "R" gives "Reject". Any other status
                            // leaves the word empty, so the toast reads " was Successful".
                            if (Intrinsics.areEqual(this.approver.getApproverstatus(), "A")) {
                                event_result = "Approve";
                            } else if (Intrinsics.areEqual(this.approver.getApproverstatus(), "R")) {
                                event_result = "Reject";
                            }
                            // This branch shows its toast on getContext and starts the menu screen
                            // from requireContext, where type 1 uses the activity.
                            Toast.makeText(this.approver.getContext(), event_result + " was Successful", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(this.approver.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 27);
                            this.approver.requireContext().startActivity(intent);
                            return;
                        }
                        Toast.makeText(this.approver.getContext(), message, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw never runs. It exists only so the compiler sees
            // the branch end.
            throw rethrow(th);
        }
    }

    /**
     * T is inferred as an unchecked type at the call, so the compiler accepts the cast. At run
     * time the original exception, checked or not, is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
