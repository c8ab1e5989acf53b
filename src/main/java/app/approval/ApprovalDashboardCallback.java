/*
 * Acts as a one-argument Kotlin function for the dashboard approval screen, with its branch fixed
 * by the id given at construction. Id 0 reads a message from a response and either shows it in a
 * dialog or submits the pending request through the screen's view model. Id 1 receives a date
 * format string, stores it with a default, then builds and posts the dashboard-count request,
 * whose reply goes to a DashboardResponseHandler with id 2. Any other id copies the approved,
 * rejected and pending counts into the screen's tab counts and then calls loadAfterApiCall.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.ManualCorrection_DashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.activity.DialogClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lambda(1) records the arity; invoke(Object) is the entry point and unpacks the argument, while
 * the typed invoke holds the JSON branches.
 */
public final class ApprovalDashboardCallback extends Lambda implements Function1 {
    public final /* synthetic */ int classId;

    public final /* synthetic */ ManualCorrection_DashboardApproval screen;

    public /* synthetic */ ApprovalDashboardCallback(ManualCorrection_DashboardApproval manualCorrection_DashboardApproval, int classId) {
        super(1);
        this.classId = classId;
        this.screen = manualCorrection_DashboardApproval;
    }

    /**
     * Reached from invoke(Object) for id 0 and for ids other than 1; id 1 never comes here because
     * its argument is a String.
     */
    public final void invoke(JSONObject response) {
        int classId = this.classId;
        ManualCorrection_DashboardApproval manualCorrection_DashboardApproval = this.screen;
        switch (classId) {
            case 0:
                try {
                    JSONArray table = response.getJSONArray("Table");
                    // An empty Table changes nothing: no dialog is shown and nothing is submitted.
                    if (table.length() > 0) {
                        String message = table.getJSONObject(0).getString("Column1");
                        // An empty Column1 means there is nothing to report, so the request is
                        // submitted at once; any other text is shown instead, and its Ok button
                        // goes to a DialogClickDispatcher with id 1.
                        if (!Intrinsics.areEqual(message, "")) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(manualCorrection_DashboardApproval.requireContext());
                            // Not cancellable, so the user can leave the dialog only through its
                            // Ok button.
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setMessage(message);
                            alertDialogBuilder.setPositiveButton("Ok", new DialogClickDispatcher(1, manualCorrection_DashboardApproval));
                            alertDialogBuilder.create().show();
                        } else {
                            manualCorrection_DashboardApproval.getViewModel().submitRequest();
                        }
                    }
                    return;
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            default:
                try {
                    JSONObject dashboardCount = response.getJSONObject("ApproverDashBoardCount");
                    // With no Table, or an empty one, the tab counts keep their earlier values,
                    // but loadAfterApiCall still runs.
                    if (dashboardCount.has("Table")) {
                        JSONArray countTable = dashboardCount.getJSONArray("Table");
                        if (countTable.length() > 0) {
                            JSONObject counts = countTable.getJSONObject(0);
                            String approved = counts.getString("N_APPROVED");
                            String rejected = counts.getString("N_REJECTED");
                            String pending = counts.getString("N_PENDING");
                            // getString gives the text "null" for a JSON null, so each count falls
                            // back to "0"; for example, a null N_PENDING puts "0" in tab slot 2.
                            if (Intrinsics.areEqual(approved, "null")) {
                                approved = "0";
                            }
                            if (Intrinsics.areEqual(rejected, "null")) {
                                rejected = "0";
                            }
                            if (Intrinsics.areEqual(pending, "null")) {
                                pending = "0";
                            }
                            // tabcount must already hold at least three entries; set replaces
                            // indexes 0, 1 and 2 with approved, rejected and pending, and throws
                            // IndexOutOfBoundsException if the list is shorter.
                            ArrayList tabcount = manualCorrection_DashboardApproval.getTabcount();
                            tabcount.set(0, approved);
                            tabcount.set(1, rejected);
                            tabcount.set(2, pending);
                        }
                    }
                    manualCorrection_DashboardApproval.loadAfterApiCall();
                    return;
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1: {
                ManualCorrection_DashboardApproval manualCorrection_DashboardApproval = this.screen;
                // The argument is cast to String; any other type raises ClassCastException.
                manualCorrection_DashboardApproval.setDate_format(((String) obj).toString());
                if (Intrinsics.areEqual(manualCorrection_DashboardApproval.getDate_format(), "") || Intrinsics.areEqual(manualCorrection_DashboardApproval.getDate_format(), "null")) {
                    manualCorrection_DashboardApproval.setDate_format("dd/MM/yyyy");
                }
                // Locale.ROOT keeps the result independent of the device language; for example,
                // dd/MM/yyyy becomes DD/MM/YYYY.
                String upperCase = manualCorrection_DashboardApproval.getDate_format().toUpperCase(Locale.ROOT);
                manualCorrection_DashboardApproval.setDate_format_uppercase(upperCase);
                PendingRequestViewModel viewModel = manualCorrection_DashboardApproval.getViewModel();
                Context context = viewModel.context;
                String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.dashboardCountPath).toString();
                JSONObject emptyJsonFromResource = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.AttendanceApp, "getString(...)");
                try {
                    // accumulate turns an existing key into an array rather than replacing it, so
                    // the request body depends on the starting object not already holding these
                    // keys.
                    emptyJsonFromResource.accumulate("moduleId", "7");
                    emptyJsonFromResource.accumulate("submoduleId", "0");
                    emptyJsonFromResource.accumulate("employeeId", viewModel.employeeId);
                    emptyJsonFromResource.accumulate("companyId", viewModel.companyId);
                    emptyJsonFromResource.accumulate("SessionKey", viewModel.sessionKey);
                    emptyJsonFromResource.accumulate("Employee_Code", viewModel.employeeCode);
                    emptyJsonFromResource.accumulate("From_Date", viewModel.fromDate);
                    emptyJsonFromResource.accumulate("TO_DATE", viewModel.toDate);
                    emptyJsonFromResource.accumulate("status", viewModel.status);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Id 2 makes the handler post a successful reply's RequestDetails to the view
                // model's dashboardData.
                new ApiClient(context).postJson(url, emptyJsonFromResource, new DashboardResponseHandler(viewModel, context, 2));
                return unit;
            }
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
