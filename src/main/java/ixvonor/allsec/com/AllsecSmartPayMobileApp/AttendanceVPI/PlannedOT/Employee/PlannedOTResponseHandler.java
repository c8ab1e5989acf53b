/*
 * Turns a successful planned overtime reply into what the fragment shows, with the kind choosing
 * how the RequestDetails object is read: 0 reads a delete result, 1 a cancel count, 2 a table with
 * its display order, and any other kind a submit message. Kinds 0, 1 and the last show a
 * non-cancelable alert whose Ok button gets either a PlannedOtDialogDispatcher or a
 * PlannedOtNavigateClickListener bound to the fragment. Kind 2 passes the parsed rows to
 * display_Alert instead. A JSONException from any read is rethrown unchecked, so a malformed reply
 * ends the call with no dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import android.app.AlertDialog;

import androidx.lifecycle.JsonFieldHelper;

import app.employee.JsonResponse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlannedOTResponseHandler extends Lambda implements Function1 {
   public final int kind;
   public final PlannedOT_Fragment fragment;

   public PlannedOTResponseHandler(PlannedOT_Fragment fragment, int kind) {
      // 1 is the arity passed to Lambda, matching Function1.
      super(1);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final java.lang.Object invoke(java.lang.Object argument) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         this.invoke((JSONObject)argument);
         break;
      case 1:
         this.invoke((JSONObject)argument);
         break;
      case 2:
         this.invoke((JSONObject)argument);
         break;
      default:
         this.invoke((JSONObject)argument);
      }

      return unit;
   }

   public final void invoke(JSONObject response) {
      try {
         int kind = this.kind;
         PlannedOT_Fragment fragment = this.fragment;
         JSONObject requestDetails;
         JSONArray rows;
         switch(kind) {
         case 0:
            requestDetails = response.getJSONObject("RequestDetails");
            // A missing or empty Delete array returns without any dialog.
            if (requestDetails.has("Delete")) {
               rows = requestDetails.getJSONArray("Delete");
               if (rows.length() > 0) {
                  String result = rows.getJSONObject(0).getString("result");
                  AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                  builder.setCancelable(false);
                  // An empty result or "1" counts as deleted; any other value, such as "0", shows
                  // the failure message. For example, result "1" shows "Deleted successfully" with
                  // a navigate listener of kind 0.
                  if (!Intrinsics.areEqual(result, "") && !Intrinsics.areEqual(result, "1")) {
                     builder.setMessage("Unable to delete");
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new PlannedOtDialogDispatcher(1));
                  } else {
                     builder.setMessage("Deleted successfully");
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new PlannedOtNavigateClickListener(fragment, 0));
                  }

                  builder.create().show();
                  return;
               }
            }

            return;
         case 1:
            requestDetails = response.getJSONObject("RequestDetails");
            if (requestDetails.has("ValidationInfo")) {
               rows = requestDetails.getJSONArray("ValidationInfo");
               if (rows.length() > 0) {
                  String affectedCount = rows.getJSONObject(0).getString("affectedCount");
                  AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                  builder.setCancelable(false);
                  // A count above zero, such as "1", means the record was cancelled; "0" or a
                  // negative count shows the failure dialog, and a non-numeric string makes
                  // parseInt throw NumberFormatException.
                  Intrinsics.checkNotNull(affectedCount);
                  if (Integer.parseInt(affectedCount) > 0) {
                     builder.setMessage("Cancelled successfully");
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new PlannedOtNavigateClickListener(fragment, 1));
                  } else {
                     builder.setMessage("Cannot able to cancel the record");
                     builder.setInverseBackgroundForced(true);
                     builder.setPositiveButton("Ok", new PlannedOtDialogDispatcher(2));
                  }

                  builder.create().show();
                  return;
               }
            }

            return;
         case 2:
            requestDetails = response.getJSONObject("RequestDetails");
            rows = requestDetails.getJSONArray("Table");
            // Each Table row is wrapped in a JsonResponse, in array order.
            ArrayList tableRows = new ArrayList();
            int rowCount = rows.length();

            for(int index = 0; index < rowCount; ++index) {
               tableRows.add(new JsonResponse(rows.getJSONObject(index)));
            }

            ArrayList displayOrder = new ArrayList();
            JSONArray displayOrderRows = requestDetails.getJSONArray("TBLDisplayOrder");
            int displayOrderCount = displayOrderRows.length();

            // the helper returns the next position to read
            for(int position = 0; position < displayOrderCount; ) {
               JSONObject displayOrderRow = displayOrderRows.getJSONObject(position);
               // The loop never increments position itself, so it moves forward only by the value
               // the helper returns.
               position = JsonFieldHelper.addDisplayOrder(displayOrderRow.getString("TableName"), displayOrderRow.getString("DisplaySequence"), displayOrder, position, 1);
            }

            // Unlike the other kinds, Table and TBLDisplayOrder are required here: a missing key
            // throws rather than returning quietly, while empty arrays still reach display_Alert
            // as empty lists.
            fragment.display_Alert(tableRows, displayOrder);
            return;
         default:
            requestDetails = response.getJSONObject("RequestDetails");
            if (!requestDetails.has("ValidationInfo")) {
               return;
            }

            rows = requestDetails.getJSONArray("ValidationInfo");
            if (rows.length() <= 0) {
               return;
            }

            JSONObject validation = rows.getJSONObject(0);
            // value unused; getString still throws when the key is missing
            validation.getString("affectedCount");
            String message = validation.getString("msg");
            AlertDialog.Builder dialogBuilder;
            // An empty msg means the submit went through and uses navigate kind 2; any other msg
            // is shown as it is, with navigate kind 3.
            if (Intrinsics.areEqual(message, "")) {
               dialogBuilder = new AlertDialog.Builder(fragment.getContext());
               dialogBuilder.setCancelable(false);
               dialogBuilder.setMessage("Submit successfully");
               dialogBuilder.setInverseBackgroundForced(true);
               dialogBuilder.setPositiveButton("Ok", new PlannedOtNavigateClickListener(fragment, 2));
            } else {
               dialogBuilder = new AlertDialog.Builder(fragment.getContext());
               dialogBuilder.setCancelable(false);
               dialogBuilder.setMessage(message);
               dialogBuilder.setInverseBackgroundForced(true);
               dialogBuilder.setPositiveButton("Ok", new PlannedOtNavigateClickListener(fragment, 3));
            }

            dialogBuilder.create().show();
            return;
         }
      } catch (JSONException exception) {
         // rethrow lets the checked JSONException leave invoke, which declares no throws, without
         // being wrapped.
         throw rethrow(exception);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
