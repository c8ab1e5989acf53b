/*
 * Applies ConfirmationDashboard's parsed server replies to the screen, choosing the parser by
 * index. Index 0 fills the tab headers and titles, then loads the search dropdown and tabs. Index
 * 1 rebuilds the recommendation dropdown lists. Any other index shows or hides the search button.
 * JSONExceptions are rethrown unchecked, because the Kotlin Function1 signature declares no
 * checked exceptions.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import kotlin.jvm.internal.Intrinsics;
import app.employee.CodePair;
import app.leave.models.TabHeaderData;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.JsonFieldHelper;

public final class DashboardResponseHandler extends Lambda implements Function1 {

    public final int index;
    public final ConfirmationDashboard dashboard;

    public DashboardResponseHandler(ConfirmationDashboard dashboard, int index) {
        super(1);
        this.index = index;
        this.dashboard = dashboard;
    }

    @Override
    public final Object invoke(Object response) {
        invoke((JSONObject) response);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            switch (index) {
                case 0:
                    invoke0(response);
                    return;
                case 1:
                    invoke1(response);
                    return;
                default:
                    invoke2(response);
                    return;
            }
        } catch (JSONException e) {
            // Rethrows the same JSONException object, not a wrapper, so callers can still catch it
            // by its own type.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so a checked exception is thrown without being
        // declared. The RuntimeException return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }

    private void invoke0(JSONObject response) throws JSONException {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
            // Throws JSONException if DashBoardCount or its Table is missing, before any header is
            // added.
            JSONArray dashboardCountTable = requestDetails.getJSONObject("DashBoardCount").getJSONArray("Table");
            int count = dashboardCountTable.length();
            for (int i = 0; i < count; ++i) {
                JSONObject childObject = dashboardCountTable.getJSONObject(i);
                String title = childObject.getString("VC_DASHBOARD_CAPTION");
                String status = childObject.getString("C_STATUS");
                String buttonDetails = JsonFieldHelper.getTrimmedString(childObject, "VC_BUTTON_ICON", "CSS", "I_COUNT");
                // Headers are appended to the dashboard's existing list, one per row, in reply
                // order.
                dashboard.getTabHeaderDataArrayList().add(new TabHeaderData(title, status, buttonDetails));
            }
            JSONArray stageDetailsTable = requestDetails.getJSONObject("StageDetails").getJSONArray("Table");
            int count2 = stageDetailsTable.length();
            for (int i2 = 0; i2 < count2; ++i2) {
                JSONObject childObject2 = stageDetailsTable.getJSONObject(i2);
                String description = childObject2.getString("Description");
                // The Page value is discarded, but reading it still throws when a row lacks Page.
                childObject2.getString("Page");
                String action = childObject2.getString("Action");
                // A LOAD row sets the toolbar title and an EDIT row sets the edit title; if
                // several rows share an action, the last one wins.
                if (Intrinsics.areEqual(action, "LOAD")) {
                    dashboard.getToolbar_title().setText(description);
                }
                if (Intrinsics.areEqual(action, "EDIT")) {
                    Intrinsics.checkNotNull(description);
                    dashboard.setEditActivityTitle(description);
                }
            }
            // Runs only after both tables have been parsed, so the dropdown and tabs see the
            // filled header list and titles.
            dashboard.searchDropDown();
            dashboard.load_V1_tabs();
    }

    private void invoke1(JSONObject response) throws JSONException {
        // Both lists are cleared and seeded with a placeholder, so index 0 is "--" with an empty
        // CodePair and the text and value lists stay aligned by index. For example, a Table with
        // two rows gives both lists a size of 3.
        dashboard.getText_field_al().clear();
        dashboard.getValue_field_al().clear();
        dashboard.getText_field_al().add("--");
        dashboard.getValue_field_al().add(new CodePair("", ""));
        JSONObject requestDetails = response.getJSONObject("RequestDetails");
        Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");

        // Without a Table key the dropdown holds only the placeholder.
        if (requestDetails.has("Table")) {
            JSONArray table = requestDetails.getJSONArray("Table");
            int count = table.length();
            for (int i = 0; i < count; ++i) {
                JSONObject record = table.getJSONObject(i);
                String textField = record.getString("TEXTFIELD");
                String valueField = record.getString("VALUEFIELD");
                dashboard.getText_field_al().add(textField);
                CodePair codePair = new CodePair(textField, valueField);
                dashboard.getValue_field_al().add(codePair);
            }
        }
    }

    private void invoke2(JSONObject response) throws JSONException {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
            // No rows hides the search button and rows show it; without a Table key it stays as it is.
            if (requestDetails.has("Table")) {
                JSONArray rowsArray = requestDetails.getJSONArray("Table");
                Intrinsics.checkNotNullExpressionValue(rowsArray, "getJSONArray(...)");

                if (rowsArray.length() == 0) {
                    dashboard.getSearch().setVisibility(android.view.View.GONE);
                } else {
                    dashboard.getSearch().setVisibility(android.view.View.VISIBLE);
                }
            }
    }
}
