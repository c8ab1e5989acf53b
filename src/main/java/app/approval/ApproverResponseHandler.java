/*
 * Processes JSON replies for a ManualCorrection_PendingApprover as a Kotlin Function1, with a
 * variant fixed at construction that chooses how each reply is applied. Variant 0 refills a
 * dropdown list and then chains a second request, whose reply goes to ApproverResponseCallback
 * variant 1. Variant 1 rebuilds the dashboard, display-order and grid-order lists, then toggles
 * between the list view and the empty-state view. Variants 2 and 3 report the outcome of a single
 * or bulk action and reopen Menu_Container_Activity on success. Any other variant builds rows for
 * a dialog. Any exception, checked or not, is rethrown unchanged to the caller.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import common.AppConstants;
import app.employee.CommonGridDispOrderModel;
import app.employee.JsonResponse;
import kotlin.jvm.functions.Function1;
import app.network2.ApiClient;
import app.util.StringUtils;

import kotlin.Unit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public final class ApproverResponseHandler extends Lambda implements Function1 {
    public final int variant;
    public final ManualCorrection_PendingApprover approver;

    public ApproverResponseHandler(ManualCorrection_PendingApprover approver, int variant ) {
        // Arity 1 tells the Kotlin Lambda base that this is a one-argument function.
        super(1);
        this.variant = variant;
        this.approver = approver;
    }

    /**
     * Kotlin calls this untyped entry point; every branch casts the argument to JSONObject and
     * returns Unit, so a non-JSONObject argument throws ClassCastException whatever the variant.
     */
    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant){
            case 0:
                invoke((JSONObject) object);
                return unit;
            case 1:
                invoke((JSONObject) object);
                return unit;
            case 2:
                invoke((JSONObject) object);
                return unit;
            case 3:
                invoke((JSONObject) object);
                return unit;
            default:
                invoke((JSONObject) object);
                return unit;
        }

    }

    public final void invoke(JSONObject jSONObject) {
        int i ;
        try {
            switch (variant){
                case 0: {
                    // Variant 0: the list is cleared and refilled only when Table has rows, so an
                    // empty Table keeps the old entries. When it is refilled, index 0 holds "--",
                    // so a Table of three rows gives four entries.
                    JSONArray jSONArray = jSONObject.getJSONArray("Table");
                    if (jSONArray.length() > 0) {
                        approver.getText_field_al().clear();
                        approver.getText_field_al().add("--");
                        int length = jSONArray.length();
                        for (i = 0; i < length; i++) {
                            String string = jSONArray.getJSONObject(i).getString("VALUEFIELD");
                            approver.getText_field_al().add(string);
                        }
                    }
                    // The follow-up request is sent in every case, even when Table was empty.
                    PendingApprovalViewModel viewModel = approver.getViewModel();
                    Context ctx = viewModel.context;
                    StringBuilder sb = ExtendedHoursUtils.newStringBuilder(ctx);
                    sb.append(AppConstants.baseUrl);
                    String URL = sb.append(AppConstants.moduleRequestPath).toString();


                    // A JSONException from any accumulate is printed and swallowed, so the request
                    // below still goes out with the keys added before the failure.
                    JSONObject postData = ExtendedHoursUtils.emptyJsonFromResource(ctx, R.string.empty_json, "getString(...)");
                    try{
                        postData.accumulate("moduleId","7");
                        postData.accumulate("submoduleId","0");
                        postData.accumulate("employeeId",viewModel.employeeId);
                        postData.accumulate("companyId", viewModel.companyId);
                        postData.accumulate("SessionKey", viewModel.sessionKey);
                        postData.accumulate("Employee_Code", viewModel.rectificationId);
                        postData.accumulate("From_Date", viewModel.fromDate);
                        postData.accumulate("TO_DATE",viewModel.toDate);
                        postData.accumulate("status",viewModel.status);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient clientInstance = new ApiClient(ctx);

                    // Callback variant 1 posts a successful reply's RequestDetails to the view
                    // model's primaryLiveData.
                    clientInstance.postJson(URL, postData, new ApproverResponseCallback(viewModel,ctx,1));
                    return;
                }

                case 1: {
                    // Variant 1: all three lists are cleared before parsing, so the screen shows
                    // only this reply's rows; gridDisplay_order_data must already exist, since
                    // checkNotNull throws on null.
                    approver.getSwipe_refresh_layout().setRefreshing(false);
                    approver.getDashboard_list().clear();
                    approver.getTblDisplayOrderArrayList().clear();
                    ArrayList<CommonGridDispOrderModel> arrayList2 = approver.gridDisplay_order_data;
                    Intrinsics.checkNotNull(arrayList2);
                    arrayList2.clear();
                    // ApproverDashBoardDeatils and its Table and TBLDisplayOrder arrays are
                    // required, and a missing key throws JSONException; GridDisplyOrder and its
                    // Table are optional.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("ApproverDashBoardDeatils");
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("Table");
                    i = jSONArray3.length();

                    // the helper appends one row and returns the next index
                    for (int i4 = 0; i4 < i; i4 = StringUtils.addJsonItem(jSONArray3.getJSONObject(i4), approver.getDashboard_list(), i4, 1)) {
                    }
                    JSONArray jSONArray4 = jSONObject2.getJSONArray("TBLDisplayOrder");
                    i = jSONArray4.length();
                    int i5 = 0;
                    // i5 advances only by the value addDisplayOrder returns, and the loop keeps running
                    // while that value is below the array length.
                    while (i5 < i) {
                        JSONObject jSONObject9 = jSONArray4.getJSONObject(i5);
                        String string9 = jSONObject9.getString("TableName");
                        String string10 = jSONObject9.getString("DisplaySequence");
                        i5 = JsonFieldHelper.addDisplayOrder(string9, string10, approver.getTblDisplayOrderArrayList(), i5, 1);
                    }

                    // Each grid row becomes a CommonGridDispOrderModel of ShortCode, Description
                    // and DisplayOrder, appended in array order.
                    if (jSONObject.has("GridDisplyOrder")) {
                        JSONObject jSONObject3 = jSONObject.getJSONObject("GridDisplyOrder");
                        if (jSONObject3.has("Table")) {
                            JSONArray jSONArray5 = jSONObject3.getJSONArray("Table");
                            int length2 = jSONArray5.length();
                            for (int i6 = 0; i6 < length2; i6++) {
                                JSONObject jSONObject10 = jSONArray5.getJSONObject(i6);
                                String string11 = jSONObject10.getString("ShortCode");
                                String string12 = jSONObject10.getString("Description");
                                String string13 = jSONObject10.getString("DisplayOrder");
                                ArrayList<CommonGridDispOrderModel> arrayList3 = approver.gridDisplay_order_data;
                                Intrinsics.checkNotNull(arrayList3);
                                Intrinsics.checkNotNull(string11);
                                Intrinsics.checkNotNull(string12);
                                Intrinsics.checkNotNull(string13);
                                arrayList3.add(new CommonGridDispOrderModel(string11, string12, string13));
                            }
                        }
                    }
                    // When there are rows, the empty-state view is hidden and the adapter is
                    // refreshed; when there are none, only the empty-state view shows.
                    if (approver.getDashboard_list().size() > 0) {
                        approver.getNoricordfound().setVisibility(View.GONE);
                        approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        approver.getAdapter().notifyDataSetChanged();
                        approver.getAdapter().addAllData();
                    }else{
                        approver.getNoricordfound().setVisibility(View.VISIBLE);
                        approver.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // Turned off again after the views change, as at the start of this branch.
                    approver.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                }
                case 2: {
                    // Variant 2: only the first ValidationInfo entry is read, and an empty array
                    // does nothing. A result equal to the empty string takes the success path; any
                    // other result is shown as the toast text.
                    JSONArray jSONArray = jSONObject.getJSONArray("ValidationInfo");
                    if (jSONArray.length() > 0) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(0);
                        String string2 = jSONObject2.getString("result");
                        jSONObject2.getString("msg");
                        // The verb comes from the approver status: "A" gives "Approve was
                        // Successful", "R" gives "Reject was Successful", and any other status
                        // leaves the word blank, so the toast reads " was Successful".
                        if (Intrinsics.areEqual(string2, "")) {
                            String str = "";
                            if (Intrinsics.areEqual(approver.getApproverstatus(), "A")) {
                                str = "Approve";
                            }else if (Intrinsics.areEqual(approver.getApproverstatus(), "R")) {
                                str = "Reject";
                            }
                            Toast.makeText(approver.getContext(), str + " was Successful", Toast.LENGTH_LONG).show();
                            Context context = approver.getContext();
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno", 47);
                            approver.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(approver.getContext(), string2, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }
                case 3: {
                    // Variant 3 follows variant 2, but reads the first entry of a "result" array
                    // and shows a fixed bulk-action message on success.
                    JSONArray jSONArray2 = jSONObject.getJSONArray("result");
                    if (jSONArray2.length() > 0) {
                        String string6 = jSONArray2.getJSONObject(0).getString("result");
                        if (Intrinsics.areEqual(string6, "")) {
                            Toast.makeText(approver.getContext(), "Bulk action was Successful", Toast.LENGTH_LONG).show();
                            Context context2 = approver.getContext();
                            Intent intent2 = new Intent(context2, Menu_Container_Activity.class);
                            intent2.putExtra("pageno", 47);
                            approver.requireContext().startActivity(intent2);
                        } else {
                            Toast.makeText(approver.getContext(), string6, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                }
                default: {
                    // Default variant: nothing happens unless the reply has Table. When Table is
                    // present, TBLDisplayOrder is required too, and both lists go to display_Alert
                    // with the approver's temp key.
                    ArrayList<JsonResponse> rows = new ArrayList<>();
                    // Filled through addDisplayOrder, whose returned index drives the while loop
                    // below, as in variant 1.
                    ArrayList arrayList = new ArrayList<>();
                    if (jSONObject.has("Table")){
                        JSONArray jsonarray = jSONObject.getJSONArray("Table");
                        for(int i2 = 0;i2 < jsonarray.length();i2++){
                            JSONObject jSONObject1 = jsonarray.getJSONObject(i2);
                            rows.add(new JsonResponse(jSONObject1));
                        }
                        JSONArray jSONArray2 = jSONObject.getJSONArray("TBLDisplayOrder");
                        i = jSONArray2.length();
                        int i2 = 0;
                        while (i2 < i) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(i2);
                            String string = jSONObject2.getString("TableName");
                            String string2 = jSONObject2.getString("DisplaySequence");
                            i2 = JsonFieldHelper.addDisplayOrder(string, string2, arrayList, i2, 1);
                        }
                        approver.display_Alert(rows,arrayList,approver.getTemp_key());
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including JSONException, leaves unwrapped, so callers see the
            // original exception type even though invoke declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the given object as it is. The RuntimeException
        // return type never produces a value; it only lets callers write throw sneakyThrow(...) so
        // that the compiler sees the branch end.
        throw (T) thrown;
    }
}
