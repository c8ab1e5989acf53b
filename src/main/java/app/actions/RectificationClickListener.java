/*
 * Click handler for a rectification row. Action 0 posts a request for this RectificationId, built
 * from the adapter's session fields, and hands the reply to ResponseListener along with the row
 * date. Any other action opens the attendance form with the id and date as extras. The adapter's
 * employeeId, companyId, role, requestType and sessionKey are read at click time, so they must be
 * filled before the user taps.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RectificationClickListener implements View.OnClickListener {

    public final int action;
    public final RequestAdapter presenter;
    public final String rectificationId;
    public final String date;


    public RectificationClickListener(RequestAdapter presenter, String rectificationId, String date, int action) {
        this.action = action;
        this.presenter = presenter;
        this.rectificationId = rectificationId;
        this.date = date;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Context context = this.presenter.context;
                RequestAdapter requestAdapter = this.presenter;
                requestAdapter.getClass();
                // The endpoint is the shared base URL joined with the rectification path, read
                // fresh on every click.
                String finalUrl = AppConstants.baseUrl + AppConstants.rectificationEndpoint;
                requestAdapter.context.getResources().getString(R.string.empty_json);
                JSONObject params = new JSONObject();
                try {
                    // On a fresh object accumulate acts like put, since each key is added once; a
                    // repeated key would turn its value into an array.
                    params.accumulate("moduleId", "10");
                    params.accumulate("employeeId", requestAdapter.employeeId);
                    params.accumulate("companyId", requestAdapter.companyId);
                    params.accumulate("role", requestAdapter.role);
                    params.accumulate("RectificationId", this.rectificationId);
                    params.accumulate("requestType", requestAdapter.requestType);
                    params.accumulate("SessionKey", requestAdapter.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The date is not sent to the server; it travels only with the listener that
                // handles the reply.
                new ApiClient(context).postPinChange(finalUrl, params, new ResponseListener(0, requestAdapter, this.date));
                break;
            default:
                // Only the id and date go to the form; no session fields are passed from this
                // listener.
                Intent intent2 = new Intent(this.presenter.context, Attendance_V1FormActivity.class);
                intent2.putExtra("RectificationId", this.rectificationId);
                intent2.putExtra("Date", this.date);
                this.presenter.context.startActivity(intent2);
                break;
        }
    }
}
