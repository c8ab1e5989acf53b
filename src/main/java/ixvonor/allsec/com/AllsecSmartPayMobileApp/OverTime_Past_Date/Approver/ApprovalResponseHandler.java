/*
 * Applies a JSON reply to the state and views of an OverTimePastDatePendingApprover, with one
 * instance per reply layout chosen by index. The Function1 entry point casts its argument to
 * JSONObject and calls the typed invoke. Index 0 sets the date and date-time formats, 2 appends a
 * further page of rows, and 3 rebuilds the list, display order and control config. Index 1 and the
 * default show the result of an approval and, on success, open Menu_Container_Activity. Any
 * exception is rethrown unchanged through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import helpers.ListHelpers;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import overtime.models.OverTimeControlConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

/**
 * super(1) gives the lambda the arity of one that Function1 expects; the index chooses which of
 * the five reply layouts invoke reads.
 */
public final class ApprovalResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int index;
   public final OverTimePastDatePendingApprover approver;

   public ApprovalResponseHandler(OverTimePastDatePendingApprover approver, int index) {
      super(1);
      this.index = index;
      this.approver = approver;
   }

   /**
    * Every branch behaves alike: an argument that is not a JSONObject makes the cast throw
    * ClassCastException, and Unit is returned as Kotlin's no-value result.
    */
   @Override
   public final Object invoke(Object response) {
      Unit unit = Unit.INSTANCE;
      switch (this.index) {
         case 0:
            invoke((JSONObject) response);
            return unit;
         case 1:
            invoke((JSONObject) response);
            return unit;
         case 2:
            invoke((JSONObject) response);
            return unit;
         case 3:
            invoke((JSONObject) response);
            return unit;
         default:
            invoke((JSONObject) response);
            return unit;
      }
   }

   public final void invoke(JSONObject response) {
      try {
         int index = this.index;
         String action = "";
         OverTimePastDatePendingApprover approver = this.approver;
         int i = 0;
         switch (index) {
            case 0:
               // A missing or empty Table leaves the formats as they were before this reply.
               if (response.has("Table")) {
                  JSONArray jsonArray = response.getJSONArray("Table");
                  if (jsonArray.length() > 0) {
                     String dateFormat = jsonArray.getJSONObject(0).getString("DateFormat");
                     approver.setDate_format(dateFormat);
                     // Both an empty DateFormat and the literal text "null" fall back to
                     // dd/MM/yyyy before any copy is derived from it. The upper-case date copy
                     // uses the default locale, while the date-time copy below uses Locale.US.
                     if ("".equals(approver.getDate_format()) || "null".equals(approver.getDate_format())) {
                        approver.setDate_format("dd/MM/yyyy");
                     }
                     String dateFormatUpper = approver.getDate_format().toUpperCase(Locale.getDefault());
                     approver.setDate_format_uppercase(dateFormatUpper);
                     if ("".equals(approver.getDate_format()) || "null".equals(approver.getDate_format())) {
                        approver.setDate_format("dd/MM/yyyy");
                     }
                     // The date format plus " HH:mm" gives, for example, "dd/MM/yyyy HH:mm". Its
                     // Locale.US uppercase copy is "DD/MM/YYYY HH:MM".
                     approver.setTime_format(approver.getDate_format() + " HH:mm");
                     String timeFormat = approver.getTime_format().toString();
                     String timeFormatUpper = timeFormat.toUpperCase(Locale.US);
                     approver.setTime_format_uppercase(timeFormatUpper);
                  }
               }
               return;
            case 1: {
               // getJSONArray throws when ValidationInfo is missing, and sneakyThrow passes that
               // on; an empty array shows nothing at all.
               JSONArray jsonArray = response.getJSONArray("ValidationInfo");
               if (jsonArray.length() > 0) {
                  JSONObject validation = jsonArray.getJSONObject(0);
                  if (validation.has("result")) {
                     // The result value is read and then dropped; only msg decides the outcome.
                     validation.getString("result");
                  }
                  String message;
                  if (validation.has("msg")) {
                     message = validation.getString("msg");
                  } else {
                     message = "";
                  }
                  // An absent or empty msg counts as success: the toast is shown and
                  // Menu_Container_Activity starts with pageno 32. Any other msg is shown as the
                  // error.
                  if ("".equals(message)) {
                     Toast.makeText(approver.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                     Context context = approver.getContext();
                     Intent intent = new Intent(context, Menu_Container_Activity.class);
                     intent.putExtra("pageno", 32);
                     approver.requireContext().startActivity(intent);
                  } else {
                     Toast.makeText(approver.getContext(), message, Toast.LENGTH_LONG).show();
                  }
               }
               return;
            }
            case 2: {
               JSONArray jsonArray = response.getJSONObject("DashboardDetails").getJSONArray("Table");
               // The page rows are appended after those already held, so earlier pages stay in the
               // list.
               int length = jsonArray.length();
               // adds each row to the dashboard list and advances the index
               for (; i < length; i = ListHelpers.addAndAdvance(jsonArray.getJSONObject(i), approver.getDashboard_list(), i, 1)) {
               }
               // Only a page with no rows marks the end; a short but non-empty page does not set
               // reached_last_position. The adapter is still refreshed and given pagination data
               // either way.
               if (jsonArray.length() == 0) {
                  approver.reached_last_position = true;
               }
               approver.getAdapter().notifyDataSetChanged();
               approver.getAdapter().add_Pagination_data();
               return;
            }
            case 3: {
               // All three collections are cleared first, so a reload replaces the earlier rows,
               // display order and control config instead of adding to them. Each stays empty when
               // the reply lacks its section.
               approver.getDashboard_list().clear();
               approver.getTblDisplayOrderArrayList().clear();
               ArrayList list = approver.control_config_data;
               list.clear();
               if (response.has("DashboardDetails")) {
                  JSONObject dashboardDetails = response.getJSONObject("DashboardDetails");
                  JSONArray jsonArray = dashboardDetails.getJSONArray("Table");
                  int length = jsonArray.length();
                  for (int row = 0; row < length; row = ListHelpers.addAndAdvance(jsonArray.getJSONObject(row),
                        approver.getDashboard_list(), row, 1)) {
                  }
                  if (dashboardDetails.has("TBLDisplayOrder")) {
                     JSONArray displayOrder = dashboardDetails.getJSONArray("TBLDisplayOrder");
                     int displayOrderLength = displayOrder.length();
                     JSONObject orderItem;
                     // The loop body loads orderItem before the update expression uses it, because
                     // the update runs after the body. JsonFieldHelper.addDisplayOrder receives
                     // the TableName and DisplaySequence pair with the list and row, and its
                     // return value becomes the next row.
                     for (int row = 0; row < displayOrderLength; row = JsonFieldHelper.addDisplayOrder(orderItem.getString("TableName"),
                           orderItem.getString("DisplaySequence"), approver.getTblDisplayOrderArrayList(), row, 1)) {
                        orderItem = displayOrder.getJSONObject(row);
                     }
                  }
               }
               if (response.has("ControlConfigAndProjectCode")) {
                  JSONObject controlConfig = response.getJSONObject("ControlConfigAndProjectCode");
                  if (controlConfig.has("Table")) {
                     JSONArray jsonArray = controlConfig.getJSONArray("Table");
                     int length = jsonArray.length();
                     for (int row = 0; row < length; row++) {
                        JSONObject item = jsonArray.getJSONObject(row);
                        String attributeName = item.getString("VC_ATTRIBUTE_NAME");
                        String mandatory = item.getString("I_MANDATORY");
                        String visible = item.getString("I_VISIBLE");
                        String description = item.getString("VC_DESCRIPTION");
                        ArrayList configList = approver.control_config_data;
                        configList.add(new OverTimeControlConfig(attributeName, mandatory, visible, description));
                     }
                  }
               }
               // The list size after loading chooses the view: rows show the swipe layout and fill
               // the adapter, while an empty list shows the no-record view instead.
               if (approver.getDashboard_list().size() > 0) {
                  approver.getNoricordfound().setVisibility(View.GONE);
                  approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                  approver.getAdapter().notifyDataSetChanged();
                  approver.getAdapter().addAllData();
               } else {
                  approver.getNoricordfound().setVisibility(View.VISIBLE);
                  approver.getSwipe_refresh_layout().setVisibility(View.GONE);
               }
               // The refresh indicator is stopped on both branches.
               approver.getSwipe_refresh_layout().setRefreshing(false);
               return;
            }
            default: {
               // Unlike index 1, this layout nests ValidationInfo under RequestDetails and uses
               // result, not msg, as the error text; an empty result means success.
               JSONArray jsonArray = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
               if (jsonArray.length() > 0) {
                  String result = jsonArray.getJSONObject(0).getString("result");
                  if ("".equals(result)) {
                     if ("A".equals(approver.getApproverstatus())) {
                        action = "Approve";
                     } else if ("R".equals(approver.getApproverstatus())) {
                        action = "Reject";
                     }
                     // For example, status "R" gives "Reject was Successful"; any status other
                     // than "A" or "R" gives " was Successful" with a leading space.
                     Toast.makeText(approver.getContext(), action.concat(" was Successful"), Toast.LENGTH_LONG).show();
                     Context context = approver.getContext();
                     Intent intent = new Intent(context, Menu_Container_Activity.class);
                     intent.putExtra("pageno", 32);
                     approver.requireContext().startActivity(intent);
                  } else {
                     Toast.makeText(approver.getContext(), result, Toast.LENGTH_LONG).show();
                  }
               }
               return;
            }
         }
      } catch (Throwable thrown) {
         // Throwable is caught so the JSONException thrown by the org.json getters can leave a
         // method that declares none. The throw keyword only satisfies the compiler, as
         // sneakyThrow never returns.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked JSON exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the cast does nothing at run time and the original throwable propagates
      // whatever its type. Callers infer T as RuntimeException, which lets the compiler accept the
      // call.
      throw (T) thrown;
   }
}
