/*
 * Handles taps on result rows, branching on the code fixed at construction. Code 0 looks up the
 * tapped textItems entry and requires the adapter's listener to be non-null. Any other code takes
 * the imageItems entry at the tapped position, builds a JSON body from the adapter's session
 * fields and that entry's subtitle, and posts it to the employee search address with a
 * JsonResponseHandler holding the adapter, entry and iconView.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import common.AppConstants;

import detail.DetailHeader;

import app.network2.ApiClient;

import app.attachment2.JsonResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RowClickListener implements View.OnClickListener {
   public final int actionType;
   public final ResultViewHolder holder;

   public RowClickListener(ResultViewHolder holder, int sourceSet) {
      this.actionType = sourceSet;
      this.holder = holder;
   }

   @Override
   public final void onClick(View view) {
      DetailHeader item;
      ResultAdapter outerInstance;
      ResultViewHolder holder;
      int action;
      action = this.actionType;
      holder = this.holder;
      switch (action) {
         case 0:
            outerInstance = this.holder.adapter;
            EmployeeSearchListener listener = outerInstance.selectedDropdown;
            // The holder must still be bound: getAdapterPosition returns -1 when it is not, and
            // get(-1) throws.
            item = outerInstance.textItems.get(holder.getAdapterPosition());
            // only requires the listener to be set
            listener.getClass();
            break;
         default:
            outerInstance = this.holder.adapter;
            item = outerInstance.imageItems.get(holder.getAdapterPosition());
            holder.getAdapterPosition();
            String userCode = outerInstance.userCode;
            String url = AppConstants.baseUrl + AppConstants.employeeSearchPath;
            JSONObject request = new JSONObject();
            Context context = outerInstance.context;
            context.getResources().getString(R.string.empty_json);
            // A JSONException is only printed; the request is still posted with whatever keys were
            // added before it.
            try {
               request.accumulate("moduleId", "2");
               request.accumulate("subModuleId", "1");
               request.accumulate("companyId", outerInstance.companyId);
               request.accumulate("employeeId", outerInstance.employeeId);
               request.accumulate("SessionKey", outerInstance.sessionKey);
               request.accumulate("userCode", userCode);
               // The one value read from the role preference goes under both keys.
               request.accumulate("role", userCode);
               request.accumulate("searchText", item.subtitle);
            } catch (JSONException e) {
               e.printStackTrace();
            }
            new ApiClient(context).postJson(url, request, new JsonResponseHandler(outerInstance, item, holder.iconView, 1));
            break;
      }

   }
}
