/*
 * Applies a JSON payload to the pending-approver screen, with a fixed mode choosing the handling.
 * Mode 0 stores the date format, mode 1 and the default report the outcome of an approve or reject
 * and open the menu, mode 2 appends one more page of dashboard rows, and mode 3 rebuilds every
 * list from scratch and switches between the list and the empty view. Each branch reads and writes
 * state held by OBRequest_PendingApprover, such as its lists, its adapter and its date format.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.employee.CommonGridDispOrderModel;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

import requests.ControlConfig;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringUtils;

/**
 * Extends Kotlin's Lambda with arity 1 and implements Function1, so it can be passed wherever a
 * one-argument Kotlin function is expected.
 */
public final class ApproverResponseHandler extends Lambda implements Function1 {
    /**
     * 0 date format, 1 validation result, 2 next page, 3 full refresh, anything else
     * approve/reject result with status text.
     */
    public final int mode;
    public final OBRequest_PendingApprover approver;

    public ApproverResponseHandler(OBRequest_PendingApprover approver, int mode) {
        super(1);
        this.mode = mode;
        this.approver = approver;
    }

    /**
     * Checked exceptions, mostly JSONException from a missing key or wrong type, go through
     * rethrow unwrapped, so a malformed payload stops the branch part-way and keeps any list
     * changes already made.
     */
    public final void invoke(JSONObject jsonObj) {
        try {
            int mode = this.mode;
            String status = "";
            OBRequest_PendingApprover approver = this.approver;

            switch (mode) {
                case 0:
                    // Without a Table key, or with an empty Table, the stored date format is left
                    // untouched.
                    if (jsonObj.has("Table")) {
                        JSONArray tableArray = jsonObj.getJSONArray("Table");
                        if (tableArray.length() > 0) {
                            JSONObject dateObj = tableArray.getJSONObject(0);
                            // Only the first row is read; on Android a JSON null comes back from
                            // getString as the text "null", and that text is treated like an empty
                            // value below.
                            String dateFormat = dateObj.getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                            approver.setDate_format(dateFormat);

                            if (Intrinsics.areEqual(approver.getDate_format(), "") ||
                                    Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                            // The uppercase copy is made after the default is applied, so an empty
                            // value ends as "DD/MM/YYYY" and "dd-MMM-yyyy" as "DD-MMM-YYYY"; the
                            // device's default locale is used.
                            String format = approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            String upperFormat = format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperFormat, "toUpperCase(...)");

                            approver.setDate_format_uppercase(upperFormat);
                            if (Intrinsics.areEqual(approver.getDate_format(), "") ||
                                    Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                        }
                    }
                    break;

                case 1: {
                    // Here ValidationInfo sits at the top level, the shape of the RequestDetails
                    // object the request callback posts in its validation mode; a missing key
                    // throws, while an empty array does nothing.
                    JSONArray validationArray = jsonObj.getJSONArray("ValidationInfo");
                    if (validationArray.length() > 0) {
                        JSONObject obj = validationArray.getJSONObject(0);
                        Intrinsics.checkNotNullExpressionValue(obj, "getJSONObject(...)");

                        String result = "";
                        if (obj.has("result")) {
                            result = obj.getString("result");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        }

                        // When both keys exist errorMsg wins over result; an empty final value
                        // counts as success, including the case where neither key is present.
                        if (obj.has("errorMsg")) {
                            result = obj.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        }

                        if (Intrinsics.areEqual(result, "")) {
                            Toast.makeText(approver.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                            // On success Menu_Container_Activity is started with the extra
                            // "pageno" set to 37; nothing in this branch closes the current
                            // screen.
                            Intent intent = new Intent(approver.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 37);
                            approver.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(approver.getContext(), result, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }

                case 2: {
                    // The key is spelled ApproverDashBoardDeatils, as in mode 3; a payload without
                    // it, or without its Table, throws here.
                    JSONArray tableJson = jsonObj.getJSONObject("ApproverDashBoardDeatils").getJSONArray("Table");
                    int length = tableJson.length();
                    // The loop has no increment of its own: i advances only through the index
                    // StringUtils.addJsonRow returns, so that helper decides how far each row
                    // moves it.
                    for (int i = 0; i < length; ) {
                        JSONObject obj = tableJson.getJSONObject(i);
                        ArrayList arrayList = approver.getDashboard_list();
                        i = StringUtils.addJsonRow(obj, arrayList, i, 1);
                    }
                    // An empty page sets reached_last_position; a non-empty page leaves it as it
                    // was, so this branch never clears it.
                    if (tableJson.length() == 0) {
                        approver.reached_last_position = true;
                    }
                    // The adapter is notified even for an empty page, then add_Pagination_data is
                    // called on it.
                    approver.getAdapter().notifyDataSetChanged();
                    approver.getAdapter().add_Pagination_data();
                    break;
                }

                case 3: {
                    // A full refresh empties all four lists first, so rows from earlier pages
                    // never mix with the new payload; the two nullable lists throw here if either
                    // was never created.
                    approver.getDashboard_list().clear();
                    approver.getTblDisplayOrderArrayList().clear();
                    ArrayList arrayList2 = approver.control_config_data;
                    Intrinsics.checkNotNull(arrayList2);
                    arrayList2.clear();


                    ArrayList arrayList3 = approver.gridDisplay_order_data;
                    Intrinsics.checkNotNull(arrayList3);
                    arrayList3.clear();


                    // Each section is optional: a missing ApproverDashBoardDeatils,
                    // ControlConfigAndProjectCode or GridDisplyOrder key just leaves that list
                    // empty.
                    if (jsonObj.has("ApproverDashBoardDeatils")) {
                        JSONObject dashboard = jsonObj.getJSONObject("ApproverDashBoardDeatils");
                        JSONArray tableDisplayOrder = dashboard.getJSONArray("Table");
                        int length = tableDisplayOrder.length();
                        int i = 0;
                        while (i < length) {
                            JSONObject obj = tableDisplayOrder.getJSONObject(i);
                            // As in mode 2, the index advances only through addJsonRow's return
                            // value.
                            i= StringUtils.addJsonRow(obj, approver.getDashboard_list(), i, 1);
                        }

                        if (dashboard.has("TBLDisplayOrder")) {
                            JSONArray arrTblDisplay = dashboard.getJSONArray("TBLDisplayOrder");
                            String tableName;
                            int length2 = arrTblDisplay.length();
                            int i2 = 0;
                            while (i2 < length2) {
                                JSONObject obj2 = arrTblDisplay.getJSONObject(i2);
                                String str = obj2.getString("TableName");
                                // tableName holds the DisplaySequence here; the TableName itself
                                // is in str.
                                tableName = obj2.getString("DisplaySequence");
                                // Only a non-empty DisplaySequence gets "|Action" appended
                                // to it; an empty one is passed on as it is.
                                if (!Intrinsics.areEqual(tableName, "")) {
                                    tableName = tableName + "|Action";
                                }
                                // addDisplayOrder gets the table name, the sequence and the target
                                // list, and its return value is the next index, as with
                                // addJsonRow.
                                i2 = JsonFieldHelper.addDisplayOrder(str, tableName, approver.getTblDisplayOrderArrayList(), i2, 1);
                            }
                        }
                    }

                    if (jsonObj.has("ControlConfigAndProjectCode")) {
                        JSONObject controlObj = jsonObj.getJSONObject("ControlConfigAndProjectCode");
                        if (controlObj.has("Table")) {
                            JSONArray jsonArrayControlConfig = controlObj.getJSONArray("Table");
                            int length = jsonArrayControlConfig.length();
                            // Each row becomes a ControlConfig of attribute name, mandatory flag,
                            // visible flag and description in that order; all four keys must exist
                            // or getString throws.
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonAsso = jsonArrayControlConfig.getJSONObject(i);

                                String colname = jsonAsso.getString("VC_ATTRIBUTE_NAME");
                                String col2 = jsonAsso.getString("I_MANDATORY");
                                String col3 = jsonAsso.getString("I_VISIBLE");
                                String col4 = jsonAsso.getString("VC_DESCRIPTION");
                                ArrayList arrayList4 = approver.control_config_data;
                                Intrinsics.checkNotNull(arrayList4);
                                Intrinsics.checkNotNull(colname);
                                Intrinsics.checkNotNull(col2);
                                Intrinsics.checkNotNull(col3);
                                Intrinsics.checkNotNull(col4);

                                arrayList4.add(new ControlConfig(colname, col2, col3, col4));
                            }
                        }
                    }

                    if (jsonObj.has("GridDisplyOrder")) {
                        JSONObject gridObj = jsonObj.getJSONObject("GridDisplyOrder");
                        if (gridObj.has("Table")) {
                            JSONArray jsonArrayGridOrder = gridObj.getJSONArray("Table");
                            int length = jsonArrayGridOrder.length();
                            // Each row becomes a CommonGridDispOrderModel of ShortCode,
                            // Description and DisplayOrder, kept in payload order without sorting.
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject = jsonArrayGridOrder.getJSONObject(i);
                                String colname = jsonObject.getString("ShortCode");
                                String col2 = jsonObject.getString("Description");
                                String col3 = jsonObject.getString("DisplayOrder");
                                ArrayList arrayList4 = approver.gridDisplay_order_data;
                                Intrinsics.checkNotNull(arrayList4);
                                Intrinsics.checkNotNull(colname);
                                Intrinsics.checkNotNull(col2);
                                Intrinsics.checkNotNull(col3);

                                arrayList4.add(new CommonGridDispOrderModel(colname, col2, col3));
                            }
                        }
                    }
                    // Any dashboard row shows the swipe layout and fills the adapter via
                    // addAllData; zero rows hide it and show the no-record view instead.
                    if (approver.getDashboard_list().size() > 0) {
                        approver.getNoricordfound().setVisibility(View.GONE);
                        approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        approver.getAdapter().notifyDataSetChanged();
                        approver.getAdapter().addAllData();
                    } else {
                        approver.getNoricordfound().setVisibility(View.VISIBLE);
                        approver.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // The refresh indicator is stopped on both outcomes, but not when an exception
                    // leaves the branch early.
                    approver.getSwipe_refresh_layout().setRefreshing(false);
                    break;
                }

                default: {
                    // Here ValidationInfo is nested under RequestDetails, matching the whole reply
                    // that the request callback's mode 0 posts to authLiveData.
                    JSONArray validationInfoArray = jsonObj.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (validationInfoArray.length() > 0) {
                        JSONObject obj = validationInfoArray.getJSONObject(0);
                        String statusMessage = "";
                        if (obj.has("result")) {
                            statusMessage = obj.getString("result");
                            Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                        }


                        if (obj.has("errorMsg")) {
                            statusMessage = obj.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(statusMessage, "getString(...)");
                        }



                        // Success text comes from approverstatus: "A" gives "Approve was
                        // Successful", "R" gives "Reject was Successful", and any other value
                        // leaves status empty, giving " was Successful".
                        if (Intrinsics.areEqual(statusMessage, "")) {
                            if (Intrinsics.areEqual(approver.getApproverstatus(), "A")) {
                                status = "Approve";
                            } else if (Intrinsics.areEqual(approver.getApproverstatus(), "R")) {
                                status = "Reject";
                            }

                            Toast.makeText(approver.getContext(), status + " was Successful", Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(approver.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 37);
                            approver.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(approver.getContext(), statusMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
            }


        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Casts the argument to JSONObject, so any other type throws ClassCastException, runs the
     * typed invoke once whatever the mode, and returns Unit.
     */
    @Override
    public final Object invoke(Object p1) {
        JSONObject p12 = (JSONObject) p1;
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: invoke(p12); break;
            case 1: invoke(p12); break;
            case 2: invoke(p12); break;
            case 3: invoke(p12); break;
            default: invoke(p12); break;
        }

        return unit;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
