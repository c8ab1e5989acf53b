/*
 * The spinner is stopped before the reply is read, so it ends even when the reply is rejected or
 * fails to parse. Both modes share the screen's items list, adapter and empty view. Mode 0
 * rewrites items and then notifies the adapter; any other mode leaves the list alone and only
 * opens a dialog.
 */
package callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.approval.ui.DialogClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

/**
 * Replies for the notifications list. Mode 0 is the list itself: it refills the screen's items.
 * Mode 1 is a status change of one notification: its message is shown, and Ok reopens the list.
 * A code other than "200" shows the message and logs out when the server redirects to Login.
 */
public final class NotificationHolder implements ResponseListener2 {
    public final NotificationsListActivity activity;
    public final int mode;

    public NotificationHolder(NotificationsListActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        activity.refreshLayout.setRefreshing(false);
        JSONObject auth = response.getJSONObject("authenticationResponse");
        String responseCode = auth.getString("responseCode");
        String responseMessage = auth.getString("responseMessage");
        String redirectScreen = auth.getString("redirectScreen");
        if (!responseCode.equals("200")) {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                new SlidingDrawer().userLogout(activity);
            }
            return;
        }
        if (mode == 0) {
            // The list is cleared before the Table check, so a reply without "Table" empties the
            // list and shows the empty view.
            activity.items.clear();
            JSONObject details = response.getJSONObject("requestDetails");
            if (details.has("Table")) {
                JSONArray rows = details.getJSONArray("Table");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    // getString makes notificationId required and throws if it is absent, while
                    // title, description and content fall back to "" through optString.
                    activity.items.add(new model.DialogClickListener(row.getString("notificationId"),
                            row.optString("title"), row.optString("description"), row.optString("content")));
                }
            }
            // The adapter is notified once, after the full refill, and the empty view then follows
            // the final size.
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(activity.items.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so the Ok button, handled by DialogClickListener mode 10 with this
            // holder, is the only way to close it.
            builder.setCancelable(false);
            builder.setMessage(responseMessage);
            builder.setPositiveButton("Ok", new DialogClickListener(10, this));
            builder.create().show();
        }
    }

    @Override
    public void onError(String message, String title) {
        // Same spinner stop as onResponse. The message is shown with no logout check.
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
