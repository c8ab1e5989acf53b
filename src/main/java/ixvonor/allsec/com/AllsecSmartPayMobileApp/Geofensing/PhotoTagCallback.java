/*
 * Handles the steps of refreshing the stored face tags for one photo, chosen by mode. Mode 0 reads
 * a tag lookup. With no photos it calls detectFace; otherwise it joins every tag id and posts them
 * to the SkyBiometry tag-remove endpoint, with a mode 1 callback for the same photo. Mode 1 calls
 * trainFace after a successful removal unless removed_tags is present and empty, and other modes
 * call detectFace on success. A non-success status, and onError, end the chain with no further
 * call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import selectedValues.ResponseListener;
import app.network2.ApiClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoTagCallback implements ResponseListener {
	public final GeofensingActivity activity;
	public final Bitmap photo;
public final int mode;
	public PhotoTagCallback(GeofensingActivity activity, Bitmap photo,int mode) {
		this.mode=mode;
			this.activity = activity;
	this.photo=photo;
	}

	@Override
	public void onError(String msg, String type) {
		
	}

	@Override
	public void onResponse(String result) throws JSONException {
		switch(mode) {
		case 0:
			JSONObject object = new JSONObject(result);
			String status = object.getString("status");
			if (status.equals("success")) {
				JSONArray photos = object.getJSONArray("photos");
				if(photos.length()==0){
					GeofensingActivity.detectFace(activity, photo);
				}
				else{
					String tids ="";
				for (int k = 0; k < photos.length(); k++) {
				JSONObject photoObject = photos.getJSONObject(k);
				JSONArray tagsArray = photoObject.getJSONArray("tags");

				for (int l = 0; l < tagsArray.length(); l++) {
					JSONObject tagArrayObject = tagsArray.getJSONObject(l);
					String tid = tagArrayObject.getString("tid");
					// Ids are joined across all photos, so tags "a" and "b" give "a,b".
					if(tids.equals(""))tids=tid;else tids=UiHelper.concatThree(tids, ",", tid);
				}
			}
				// When photos exist but carry no tags, nothing is sent and the chain stops here.
				if(!tids.equals("") ){
					SharedPreferences preferences = GeofensingActivity.preferences;
					 HashMap<String, String> params = new HashMap<String, String>();
                     params.put("api_key", (activity.apiKey));
                     params.put("api_secret", (activity.apiSecret));
                     params.put("tids", tids);
                     ApiClient apiClient=new ApiClient(activity);
                     apiClient.postFormData("https://api.skybiometry.com/fc/tags/remove",
                    		 "Removing Old identifiers ", params, new PhotoTagCallback( activity, photo,1));
				}
			}
			}
				break;
		case 1:
			JSONObject removedObj = new JSONObject(result);
			String rstatus = removedObj.getString("status");
			if (rstatus.equals("success")) {
				if (removedObj.has("removed_tags")) {
					JSONArray remtags = removedObj.getJSONArray("removed_tags");
						
							// Each entry must carry removed_tid and tid, or getString throws
							// JSONException.
							if(remtags.length()>0){
								for(int m=0;m<remtags.length();m++)
								{
									JSONObject ob1= remtags.getJSONObject(m);
									ob1.getString("removed_tid");
									ob1.getString("tid");
								}
							}
							
							else return;
						}
				// Reached when removed_tags is absent or has entries.
				GeofensingActivity.trainFace(activity, photo);
		}
				break;
		default:
			JSONObject arrayObject = new JSONObject(result);
			String postdata = arrayObject.getString("status");
			if (postdata.equals("success")) {
				GeofensingActivity.detectFace(activity, photo);	
		}
			break;
			
		}
		
	}
}
