/*
 * Receives face-API HTTP replies and errors behind a progress dialog, dismissing the dialog first
 * in every path. onResponse casts the result to HttpResponse and passes it to handleResponse,
 * whose mode picks how the reply is read. Mode 0 reads a detection reply: a photo with no tags
 * shows a "no faces" dialog, otherwise its tag ids are joined with commas and passed to
 * saveFaceTag. Any other mode reads a recognition reply. It submits a punch of the activity's
 * punchType once a candidate's confidence beats the tag's threshold, or shows a dialog when there
 * are no candidates or none match.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import app.http.ApiResponseListener;
import app.http.ErrorListener;
import app.http.HttpResponse;
import app.transport.PermissionError;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProgressResponseHandler implements ApiResponseListener, ErrorListener {
	public final GeofensingActivity activity;
	public final ProgressDialog progressDialog;
public final int mode;
	
	
    public ProgressResponseHandler(GeofensingActivity activity,ProgressDialog progressDialog, int i) {
this.mode=i;
this.activity = activity;
this.progressDialog = progressDialog;
	}
	
	@Override
	public void onError(PermissionError error) {
		// Both modes dismiss the dialog and show the error text as a toast.
		switch(mode) {
		case 1:
			progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
			break;
			default:
				progressDialog.dismiss();
				Toast.makeText(activity.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
		}
		
	}
	public void handleResponse(HttpResponse httpResponse) {
		switch(mode) {
		case 0:
			progressDialog.dismiss();
			try {
				// The body bytes are decoded with the platform default charset, which is UTF-8 on
				// Android.
				JSONObject arrayObject = new JSONObject(new String(httpResponse.data));
				String status = arrayObject.getString("status");
				// Any other status leaves nothing on screen once the dialog is gone.
				if (status.equals("success")) {
                    JSONArray photos = arrayObject.getJSONArray("photos");
                    // Each photo is handled on its own, so a reply with several photos can open
                    // several dialogs or call saveFaceTag several times.
                    for (int k = 0; k < photos.length(); k++) {
                        JSONObject photoObject = photos.getJSONObject(k);
                        JSONArray tagsArray = photoObject.getJSONArray("tags");
                        if(tagsArray.length()==0){
                        	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                         	 builder.setCancelable(false);
                              builder.setMessage("No faces are founded to add");
                              builder.setInverseBackgroundForced(true);
                              builder.setPositiveButton("OK", new DialogClickHandler(15,this));
                              AlertDialog alert = builder.create();
                              alert.show();
                        }
                        else {
                            String tids ="";
                            for (int l = 0; l < tagsArray.length(); l++) {
                                JSONObject tagArrayObject = tagsArray.getJSONObject(l);
                                String tid = tagArrayObject.getString("tid");
                                // For tags "t1" and "t2" this builds "t1,t2".
                                if(tids.equals(""))tids=tid;else tids=tids+","+tid;
                            }
                            GeofensingActivity.saveFaceTag(activity, tids);
                        }
                    }
                }
			} catch (JSONException e) {
				// JSON errors are shown as a toast with the exception's message.
				e.printStackTrace();
				Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
		default:
			progressDialog.dismiss();
			try {
				JSONObject arrayObject = new JSONObject(new String(httpResponse.data));
				String status = arrayObject.getString("status");
				if (status.equals("success")) {
                    JSONArray photos = arrayObject.getJSONArray("photos");
                    for (int k = 0; k < photos.length(); k++) {
                        JSONObject photoObject = photos.getJSONObject(k);
                        JSONArray tagsArray = photoObject.getJSONArray("tags");
                        for (int l = 0; l < tagsArray.length(); l++) {
                            JSONObject tagArrayObject = tagsArray.getJSONObject(l);
                            // Threshold and confidence arrive as strings and are parsed as whole
                            // numbers.
                            int tagArrayThresh= Integer.parseInt(tagArrayObject.getString("threshold"));
                            JSONArray uids = tagArrayObject.getJSONArray("uids");
                            // An empty candidate list means no identity is registered for this
                            // tag.
                            if(uids.length()==0){
                            	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                             	 builder.setCancelable(false);
                                  builder.setMessage("No Face identity was registered");
                                  builder.setInverseBackgroundForced(true);
                                  builder.setPositiveButton("OK", new DialogDismissListener(0));
                                  AlertDialog alert = builder.create();
                                  alert.show();
                            }
                            else {
                                for (int m = 0; m < uids.length(); m++) {
                                    JSONObject uidObject = uids.getJSONObject(m);
                                    uidObject.getString("uid");
                                    int conf = Integer.parseInt(uidObject.getString("confidence"));
                                    // Strictly greater: with threshold 70, confidences 65 then 80
                                    // punch on the second, while 65 then 70 never pass, so the
                                    // last one shows "not matched".
                                    if(conf>tagArrayThresh){
                                    	GeofensingActivity.submitPunch(activity, activity.punchType);
                                    	// This break leaves only the candidate loop; remaining
                                    	// tags and photos are still checked.
                                    	break;
                                    }
                                    else if(m == uids.length() - 1){
                                    	
                                    	// Reached only on the last index, so the "not matched"
                                    	// dialog appears once, after every candidate has failed.
                                    	AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                     	 builder.setCancelable(false);
                                          builder.setMessage("Face identity not matched");
                                          builder.setInverseBackgroundForced(true);
                                          builder.setPositiveButton("OK", new DialogDismissListener(1));
                                          AlertDialog alert = builder.create();
                                          alert.show();
                                    }

                                }
                            }
                        }
                    }
                }
			} catch (JSONException e) {
				e.printStackTrace();
				Toast.makeText(activity.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	@Override
	public void onResponse(Object result) {
		// Both branches do the same; the result must be an HttpResponse or the cast throws
		// ClassCastException.
		switch(mode) {
		case 0:
		handleResponse((HttpResponse) result);
		break;
		default:
			handleResponse((HttpResponse) result);
		}
		
	}
}
