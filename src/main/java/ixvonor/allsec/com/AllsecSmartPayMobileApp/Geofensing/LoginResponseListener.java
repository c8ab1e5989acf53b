/*
 * Handles two server JSON replies for the geofencing screen, chosen by mode. Mode 0 reads the list
 * of allowed locations. On responseCode "200" it rebuilds geofenceZones, shows the mismatch
 * message, stores any mock-location message and fetches attendance details, then places one map
 * marker per zone. Any other mode reads a request result and shows its message in a dialog whose
 * OK button gets the inner redirectScreen. In both modes a non-200 code shows a toast and logs the
 * user out when redirectScreen is "Login"; onError only shows a toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.widget.Toast;

import app.attachment.DialogActionListener;
import selectedValues.ResponseListener2;
import app.geo.GeoPoint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResponseListener implements ResponseListener2{
public final GeofensingActivity activity;
public final int mode;
public LoginResponseListener(GeofensingActivity activity,int mode) {
	this.mode=mode;
	this.activity=activity;
}

@Override
public void onError(String msg1, String type) {
	switch(mode) {
	case 0:
		Toast.makeText(activity.getApplicationContext(), msg1, Toast.LENGTH_LONG).show();
		break;
	default:
		Toast.makeText(activity.getApplicationContext(), msg1, Toast.LENGTH_LONG).show();
		
	}
	
}

@Override
public void onResponse(JSONObject object) throws JSONException {
	switch(mode) {
	case 0:
		// Missing keys make getJSONObject and getString throw JSONException out of onResponse.
		JSONObject authResponse = object.getJSONObject("authenticationResponse");
		String responseCode=authResponse.getString("responseCode");
		String responseMessage=authResponse.getString("responseMessage");
		String redirectScreen=authResponse.getString("redirectScreen");
		if(responseCode.equals("200")){
		// Cleared first so the new list replaces earlier zones rather than adding to them.
		activity.geofenceZones.clear();
		JSONArray c = object.getJSONArray("requestDetails");
		for (int i = 0; i < c.length(); i++) {
			JSONObject data = c.getJSONObject(i);
			
		
		String locationName=data.getString("location");
		// Coordinates arrive as strings and are trimmed before parsing, so " 12.97 " reads as
		// 12.97.
		double latitude=Double.parseDouble(data.getString("latitude").trim());
		double longitude=Double.parseDouble(data.getString("longitude").trim());
		float radius=Float.parseFloat(data.getString("radius"));
		GeoPoint zone = new GeoPoint();
		zone.name = locationName;
		zone.latitude = latitude;
		zone.longitude = longitude;
		// The radius is kept in the point's accuracy field.
		zone.accuracy = radius;
		activity.geofenceZones.add(zone);
		}
		// messageList is optional, but when present it must hold locationMismatchMessage.
		if(object.has("messageList"))
		{
		JSONObject messageList = object.getJSONObject("messageList");
		String locationMismatchMessage=messageList.getString("locationMismatchMessage");
		activity.outsideStatusView.setText(locationMismatchMessage);
		if(messageList.has("mockLocationMessage")){
			activity.mockLocationMessage=messageList.getString("mockLocationMessage");
		}
		}
		GeofensingActivity.fetchAttendanceDetails(activity,"");
		}
		else {
			Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
			if (redirectScreen.equals("Login")) {
				SlidingDrawer slidingDrawer = new SlidingDrawer();
				slidingDrawer.userLogout(activity);
				}
		}
		// Runs for both outcomes, drawing markers for whatever geofenceZones now holds.
		activity.circles.clear();
		for (int circlecount = 0; circlecount < activity.geofenceZones.size(); circlecount++) {
			LatLng pp1=new LatLng(activity.geofenceZones.get(circlecount).latitude, activity.geofenceZones.get(circlecount).longitude);
			 String pp3=activity.geofenceZones.get(circlecount).name;
			GoogleMap googleApi=activity.map;
			// With no map yet, no markers are added and circles stays empty.
			if (googleApi != null) {
				MarkerOptions circle = new MarkerOptions();
				circle.position(pp1);
				// Hue 30 gives an orange default marker.
				circle.icon(BitmapDescriptorFactory.defaultMarker(30.0F));
				circle.title(pp3);
				Marker mGoogleMapsCircle = googleApi.addMarker(circle);
				activity.circles.add(mGoogleMapsCircle);
			}
		}
	
	break;
	default:
		JSONObject authResponse1 = object.getJSONObject("authenticationResponse");
		String responseCode1=authResponse1.getString("responseCode");
		String responseMessage1=authResponse1.getString("responseMessage");
		String redirectScreen1=authResponse1.getString("redirectScreen");
		if(responseCode1.equals("200")){
			
            JSONObject requestDetails = object.getJSONObject("requestDetails");
            requestDetails.getString("responseCode");
            String detailMessage = requestDetails.getString("responseMessage");
            String detailRedirectScreen = requestDetails.getString("redirectScreen");
            
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so the dialog closes only through its OK button.
            builder.setCancelable(false);
            builder.setMessage(detailMessage);
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("OK", new DialogActionListener(19, this, detailRedirectScreen));
            AlertDialog alert = builder.create();
            alert.show();
        	}
		 else {
			Toast.makeText(activity, responseMessage1, Toast.LENGTH_LONG).show();
			if (redirectScreen1.equals("Login")) {
				SlidingDrawer slidingDrawer = new SlidingDrawer();
				slidingDrawer.userLogout(activity);
				}
		}
	break;
	
	}
}
}
