/*
 * Handles JSON replies for the manual-correction search screen, with one reply shape per kind
 * fixed at construction. Kinds 0 and 1 turn a Table array and its TBLDisplayOrder labels into
 * lists for the screen's detail alert. Kind 2 reports a cancellation, kind 3 opens the cancel
 * popup for the first request row, and kind 4 loads date formats into the screen and sets the date
 * field hints. Any other kind reports a delete. Each branch reads and writes the screen only
 * through its getters and setters, and any exception, JSONException included, leaves invoke
 * unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import app.employee.LabelPair;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ManualCorrectionResponseCallback extends Lambda implements Function1 {
    /**
     * Kinds 0 to 4 have their own branches; any other value takes the delete branch.
     */
    public final int kind;
    public final ManualCorrection_NewRequestSearch search;

    public ManualCorrectionResponseCallback(ManualCorrection_NewRequestSearch manualCorrection_NewRequestSearch, int i) {
        super(1);
        this.kind = i;
        this.search = manualCorrection_NewRequestSearch;
    }

    /**
     * Kotlin entry point. A non-JSONObject argument fails the cast with ClassCastException, and
     * Unit is returned because the Kotlin side expects a value.
     */
    @Override
    public final Object invoke(Object object) {
        invoke((JSONObject) object);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            switch (kind) {
                case 0:
                    // A reply without Table is ignored. Once Table exists, TBLDisplayOrder is
                    // required, and getJSONArray throws if it is missing.
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        // Builds one JsonResponse per row, in server order. An empty Table still
                        // opens the alert, with an empty list.
                        ArrayList<JsonResponse> tableList = new ArrayList<>();
                        for (int i = 0, n = tableArray.length(); i < n; i++) {
                            JSONObject item = tableArray.getJSONObject(i);
                            tableList.add(new JsonResponse(item));
                        }
                        ArrayList<LabelPair> pairList = new ArrayList<>();
                        JSONArray arr = response.getJSONArray("TBLDisplayOrder");
                        for (int i = 0, n = arr.length(); i < n; i++) {
                            JSONObject item = arr.getJSONObject(i);
                            String key = item.getString("TableName");
                            String val = item.getString("DisplaySequence");
                            pairList.add(new LabelPair(key, val));
                        }
                        // The temp key is read from the screen when the reply arrives, not when
                        // the request was sent.
                        search.display_Alert(tableList, pairList, search.getTemp_key());
                    }
                    break;
                // Same steps as kind 0: Table rows and TBLDisplayOrder labels are handed to
                // display_Alert.
                case 1:
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        ArrayList<JsonResponse> tableList = new ArrayList<>();
                        for (int i = 0, n = tableArray.length(); i < n; i++) {
                            JSONObject item = tableArray.getJSONObject(i);
                            tableList.add(new JsonResponse(item));
                        }
                        ArrayList<LabelPair> pairList = new ArrayList<>();
                        JSONArray arr = response.getJSONArray("TBLDisplayOrder");
                        for (int i = 0, n = arr.length(); i < n; i++) {
                            JSONObject item = arr.getJSONObject(i);
                            String key = item.getString("TableName");
                            String val = item.getString("DisplaySequence");
                            pairList.add(new LabelPair(key, val));
                        }
                        search.display_Alert(tableList, pairList, search.getTemp_key());
                    }
                    break;
                case 2: {
                    // RequestDetails and ValidationInfo are both required; without either,
                    // getJSONObject or getJSONArray throws and the error is rethrown below.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                    // An empty ValidationInfo array produces no toast and no navigation.
                    if (validationInfo.length() > 0) {
                        String result = validationInfo.getJSONObject(0).getString("result");
                        // An empty result means success and any other text is the message to show.
                        // For example, result "" shows "Cancelled Successfully" and opens
                        // Menu_Container_Activity with pageno 0x2e, while result "Already closed"
                        // only toasts that text.
                        if (result.equals("")) {
                            Toast.makeText(search.getContext(), "Cancelled Successfully", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(search.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 0x2e);
                            search.startActivity(intent);
                        } else {
                            Toast.makeText(search.getContext(), result, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
                case 3: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Only the first row is used. A missing Table or an empty array means no popup
                    // appears.
                    if (requestDetails.has("Table")) {
                        JSONArray tableArray = requestDetails.getJSONArray("Table");
                        if (tableArray.length() > 0) {
                            JSONObject item0 = tableArray.getJSONObject(0);
                            // The raw first-row object is handed to the popup unchanged.
                            search.cancelpopupDisplay(item0);
                        }
                    }
                    break;
                }
                case 4:
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        if (tableArray.length() > 0) {
                            JSONObject item0 = tableArray.getJSONObject(0);
                            // Empty or "null" text falls back to dd/MM/yyyy, so the upper-casing
                            // below has a pattern to work on.
                            String dateFormat = item0.getString("DateFormat");
                            search.setDate_format(dateFormat);
                            if ("".equals(search.getDate_format()) || "null".equals(search.getDate_format())) {
                                search.setDate_format("dd/MM/yyyy");
                            }
                            // Uses Locale.ROOT so the result does not depend on the device locale.
                            // For example, dd/MM/yyyy becomes DD/MM/YYYY, which this branch uses
                            // as hint text.
                            String upper = search.getDate_format().toUpperCase(Locale.ROOT);
                            search.setDate_format_upper_case(upper);
                        }
                    }
                    // Table1 is checked independently of Table. Its DATE_FORMAT sets a separate
                    // correction-date format, with fallback dd MMM yyyy.
                    if (response.has("Table1")) {
                        JSONArray tableArray = response.getJSONArray("Table1");
                        if (tableArray.length() > 0) {
                            JSONObject item0 = tableArray.getJSONObject(0);

                            String dateFormatCor = item0.getString("DATE_FORMAT");
                            search.setDate_format_cor(dateFormatCor);
                            if ("".equals(search.getDate_format_cor()) || "null".equals(search.getDate_format_cor())) {
                                search.setDate_format_cor("dd MMM yyyy");
                            }
                        }
                    }
                    // Runs outside the Table check, so the hints are set even when Table is
                    // absent, using whatever date format the screen already holds. That format
                    // must be non-null here, or toUpperCase throws NullPointerException.
                    String upper = search.getDate_format().toUpperCase(Locale.ROOT);
                    search.setDate_format_upper_case(upper);
                    // The from and to date fields get the same upper-case pattern as their hint.
                    TextView textView = search.getFrom_date_tie();
                    textView.setHint(search.getDate_format_upper_case());
                    TextView textView2 = search.getTo_date_tie();
                    textView2.setHint(search.getDate_format_upper_case());
                    break;
                // Reached by any kind outside 0 to 4. A missing or empty ActionStatus means no
                // toast and no navigation, and an empty ResultMessage counts as success.
                default: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ActionStatus")) {
                        JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                        if (actionStatus.length() > 0) {
                            String resultMessage = actionStatus.getJSONObject(0).getString("ResultMessage");
                            if (resultMessage.equals("")) {
                                Toast.makeText(search.getContext(), "Delete was Successful", Toast.LENGTH_LONG).show();
                                // On success, opens ManualCorrection_NewRequestSearch again with
                                // no extras, unlike the cancel branch, which opens the menu
                                // container with a pageno extra.
                                Intent intent = new Intent(search.getContext(), ManualCorrection_NewRequestSearch.class);
                                search.startActivity(intent);
                            } else {
                                Toast.makeText(search.getContext(), resultMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets checked JSONException leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
