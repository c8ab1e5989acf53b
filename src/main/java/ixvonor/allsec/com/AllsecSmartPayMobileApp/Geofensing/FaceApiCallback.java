/*
 * Handles replies from network requests, choosing its behaviour by the callback type fixed at
 * construction. Type 0 reads a saved-tags reply and, when tags were saved, posts a training
 * request to the SkyBiometry faces/train endpoint with a new type 1 callback, so the two types run
 * in that order. Type 1 turns the training reply into a confirmation dialog on the
 * GeofensingActivity. Any other type forwards the raw reply to an ApiRequestViewModel's LiveData,
 * and only that type reports errors, as a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.network2.ApiClient;
import app.viewmodel2.ApiRequestViewModel;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FaceApiCallback implements selectedValues.ResponseListener {
    /**
     * Selects the branch in onResponse and onError; 0 and 1 cast target to GeofensingActivity and
     * any other value to ApiRequestViewModel, so a mismatched target throws ClassCastException.
     */
    public final int callbackType;
    public final Object target;

    public FaceApiCallback(int callbackType, Object target) {
        this.callbackType = callbackType;
        this.target = target;
    }

    /**
     * Parses with org.json, so malformed text or a missing status key throws JSONException to the
     * caller instead of being handled here.
     */
    @Override
    public final void onResponse(String response) throws JSONException {
        int type = this.callbackType;
        Object owner = this.target;
        // 0: saved face tags, then trains them; 1: result of the training request
        switch (type) {
            case 1:
                AlertDialog.Builder builder;
                DialogInterface.OnClickListener onClickListener;
                JSONObject json = new JSONObject(response);
                // A status other than success ends quietly with no dialog.
                if (json.getString("status").equals("success")) {
                    // created is checked first: a reply like
                    // {"status":"success","created":[],"updated":[{}]} returns with no dialog,
                    // because the empty created array ends the method before updated is looked at.
                    if (json.has("created")) {
                        JSONArray created = json.getJSONArray("created");
                        if (created.length() > 0) {
                            builder = new AlertDialog.Builder((GeofensingActivity) owner);
                            builder.setCancelable(true);
                            builder.setMessage("Your face is added successfully for authentication");
                            builder.setInverseBackgroundForced(true);
                            onClickListener = new FaceDialogDismissListener(0);
                        } else {
                            return;
                        }
                    } else {
                        if (json.has("updated")) {
                            JSONArray updated = json.getJSONArray("updated");
                            if (updated.length() > 0) {
                                builder = new AlertDialog.Builder((GeofensingActivity) owner);
                                builder.setCancelable(true);
                                builder.setMessage("Your face is updated successfully for authentication");
                                builder.setInverseBackgroundForced(true);
                                onClickListener = new FaceDialogDismissListener(1);
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                    builder.setPositiveButton("Ok", onClickListener);
                    builder.create().show();
                    return;
                }
                return;
            case 0:
                JSONObject tagResult = new JSONObject(response);
                if (tagResult.getString("status").equals("success")) {
                    JSONArray savedTags = tagResult.getJSONArray("saved_tags");
                    // Each tag's tid and detected_tid are read but not kept; getString still
                    // throws JSONException if either key is missing.
                    for (int i = 0; i < savedTags.length(); i++) {
                        JSONObject tag = savedTags.getJSONObject(i);
                        tag.getString("tid");
                        tag.getString("detected_tid");
                    }
                    // Training is requested only when at least one tag was saved; an empty
                    // saved_tags array ends here.
                    if (savedTags.length() > 0) {
                        GeofensingActivity geofensingActivity = (GeofensingActivity) owner;
                        SharedPreferences sharedPreferences = GeofensingActivity.preferences;
                        geofensingActivity.getClass();
                        HashMap hashMap = new HashMap();
                        hashMap.put("api_key", geofensingActivity.apiKey);
                        hashMap.put("api_secret", geofensingActivity.apiSecret);
                        // uids joins mobileUserId and uidSuffix with no separator, e.g. user 1042
                        // with suffix X sends 1042X.
                        hashMap.put("uids", geofensingActivity.mobileUserId + geofensingActivity.uidSuffix);
                        // The type 1 callback routes the training reply back into the case 1
                        // branch above.
                        new ApiClient(geofensingActivity).postFormData("https://api.skybiometry.com/fc/faces/train", "synchronising face ids", hashMap, new FaceApiCallback(1, geofensingActivity));
                        return;
                    }
                    return;
                }
                return;
            default:
                // Throws for a null response before anything is posted to the LiveData.
                Intrinsics.checkNotNullParameter(response, "response");
                ((MutableLiveData) ((ApiRequestViewModel) owner).secondaryState.getValue()).postValue(response);
                return;
        }
    }

    /**
     * Types 0 and 1 drop errors silently, so a failed tag save or training request shows the user
     * nothing here; other types toast the message for a long duration and ignore details.
     */
    @Override
    public final void onError(String message, String details) {
        int type = this.callbackType;
        Object owner = this.target;
        switch (type) {
            case 0:
            case 1:
                return;
            default:
                Toast.makeText(((ApiRequestViewModel) owner).context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
