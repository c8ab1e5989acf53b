/*
 * Turns a JSON reply into screen actions for the employee's manual correction requests, with one
 * handler per variant. The fragment supplies the view model, the context and the display methods
 * that each handler uses. Case 0 shows the date format and then posts the request-list query,
 * whose reply reaches the view model's countState through EmployeeResponseListener variant 4. The
 * other cases show a result toast and return to the menu page, open the cancel popup, or build
 * rows and a display order for an alert. Any exception, including a checked JSONException, leaves
 * invoke unchanged through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.lifecycle.JsonFieldHelper;
import common.AppConstants;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * A Kotlin one-argument function object, so it can be passed wherever a Function1 of a JSONObject
 * is expected; each instance only ever runs the case of its own variant.
 */
public final class EmployeeRequestCallback extends Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which response handler below runs.
    public final int variant;
    /**
     * Handlers read the view model, context and display calls from it when they run, so its state
     * at that moment is what counts.
     */
    public final ManualCorrection_RequestEmployee fragment;

    public EmployeeRequestCallback(ManualCorrection_RequestEmployee fragment, int variant) {
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Function1 entry point: a non-JSONObject argument fails here with a
        // ClassCastException, and Unit is returned once the handler finishes.
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            // Cases 0, 2 and 3 read Table at the top level, which is the shape
            // EmployeeResponseListener variants 3, 4, 6 and 7 post. Cases 1, 4, 5 and the default
            // read RequestDetails first, which is the shape its variants 0, 1, 2 and 5 post.
            switch (this.variant) {
                case 0: {
                    JSONArray table = response.getJSONArray("Table");
                    // An empty Table skips the message, but the list request below is still sent.
                    if (table.length() > 0) {
                        this.fragment.setConformationMsg(table.getJSONObject(0).getString("DATE_FORMAT"));
                    }
                    EmployeeViewModel viewModel = this.fragment.viewModel;
                    Context context = viewModel.context;
                    // The URL comes from ExtendedHoursUtils rather than the view model's manual
                    // correction URL, and the request uses the view model's context, so that
                    // context must already be set.
                    String url = ExtendedHoursUtils.baseUrlBuilder(context)
                            .append(AppConstants.SERVICE_PATH).append(AppConstants.REQUEST_LIST_ENDPOINT).toString();
                    JSONObject request = ExtendedHoursUtils.requestBody(context, R.string.empty_json, "getString(...)");
                    try {
                        // accumulate adds to whatever requestBody returned, so a key already
                        // present would become an array holding both values. subModuleId is 0
                        // here, and status and both dates come from the view model's current
                        // fields.
                        request.accumulate("moduleId", "1");
                        request.accumulate("subModuleId", "0");
                        request.accumulate("employeeId", viewModel.employeeId);
                        request.accumulate("companyId", viewModel.companyId);
                        request.accumulate("status", viewModel.status);
                        request.accumulate("SessionKey", viewModel.sessionKey);
                        request.accumulate("From_Date", viewModel.fromDate);
                        request.accumulate("TO_DATE", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Variant 4 posts the reply's RequestDetails into countState, the same object
                    // getDashboardLiveData returns.
                    new ApiClient(context).postRequest(url, request, new EmployeeResponseListener(viewModel, context, 4));
                    return;
                }
                case 1: {
                    // Throws if RequestDetails is absent; a missing or empty ActionStatus returns
                    // without any toast.
                    JSONObject details = response.getJSONObject("RequestDetails");
                    if (details.has("ActionStatus")) {
                        JSONArray actionStatus = details.getJSONArray("ActionStatus");
                        if (actionStatus.length() > 0) {
                            String message = actionStatus.getJSONObject(0).getString("ResultMessage");
                            // An empty ResultMessage is the success case, and only then does the
                            // success toast show and the menu page open; otherwise the message
                            // itself becomes the toast.
                            if (!message.equals("")) {
                                Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(this.fragment.getContext(), "Delete was Successful", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(this.fragment.getContext(), Menu_Container_Activity.class);
                            // Cases 1, 4 and the default all open the menu with the same page
                            // number, 46.
                            intent.putExtra("pageno", 46);
                            this.fragment.startActivity(intent);
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 2:
                case 3:
                    // Cases 2 and 3 run the same code. Without Table nothing happens, but once
                    // Table is present TBLDisplayOrder must be present too, or getJSONArray
                    // throws.
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        ArrayList rows = new ArrayList();
                        int rowCount = table.length();
                        for (int index = 0; index < rowCount; index++) {
                            // Builds one JsonResponse per row in the server's row order; for
                            // example, three rows give a list of three.
                            rows.add(new JsonResponse(table.getJSONObject(index)));
                        }
                        ArrayList displayOrder = new ArrayList();
                        JSONArray orderArray = response.getJSONArray("TBLDisplayOrder");
                        int orderCount = orderArray.length();
                        // The loop has no increment of its own. The index returned by addDisplayOrder is
                        // the next position, so the loop ends only when that value reaches
                        // orderCount.
                        for (int index = 0; index < orderCount; ) {
                            JSONObject order = orderArray.getJSONObject(index);
                            index = JsonFieldHelper.addDisplayOrder(order.getString("TableName"), order.getString("DisplaySequence"),
                                    displayOrder, index, 1);
                        }
                        this.fragment.display_Alert(rows, displayOrder, this.fragment.getTemp_key());
                        return;
                    }
                    return;
                case 4: {
                    // Throws if RequestDetails or ValidationInfo is absent; an empty
                    // ValidationInfo does nothing.
                    JSONArray validationInfo = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (validationInfo.length() > 0) {
                        String result = validationInfo.getJSONObject(0).getString("result");
                        // Follows the same rule as case 1 but uses the result key: a non-empty
                        // value becomes the toast, and an empty one means cancelled and opens page
                        // 46.
                        if (!Intrinsics.areEqual(result, "")) {
                            Toast.makeText(this.fragment.getContext(), result, Toast.LENGTH_LONG).show();
                            return;
                        }
                        Toast.makeText(this.fragment.getContext(), "Cancelled Successfully", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(this.fragment.getContext(), Menu_Container_Activity.class);
                        intent.putExtra("pageno", 46);
                        this.fragment.startActivity(intent);
                        return;
                    }
                    return;
                }
                case 5: {
                    JSONObject details = response.getJSONObject("RequestDetails");
                    if (details.has("Table")) {
                        JSONArray table = details.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only the first row is used, and checkNotNull throws a
                            // NullPointerException if that row is null.
                            JSONObject row = table.getJSONObject(0);
                            Intrinsics.checkNotNull(row);
                            this.fragment.cancelpopupDisplay(row);
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    // Handles variant 6 and every higher value, with the same pattern as case 4
                    // but reading msg instead of result.
                    JSONArray validationInfo = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (validationInfo.length() > 0) {
                        JSONObject info = validationInfo.getJSONObject(0);
                        String message = info.getString("msg");
                        info.getString("affectedCount");
                        if (message.equals("")) {
                            Toast.makeText(this.fragment.getContext(), "Bulk submit Successfully", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(this.fragment.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 46);
                            this.fragment.startActivity(intent);
                            return;
                        }
                        Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword is there only for compile-time flow, because sneakyThrow itself
            // throws the original Throwable. Callers therefore get the unwrapped exception, such
            // as a JSONException from an absent key.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
