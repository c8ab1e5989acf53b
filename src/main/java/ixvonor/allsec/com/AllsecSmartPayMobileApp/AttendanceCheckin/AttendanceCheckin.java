/*
 * Screen for marking attendance in or out, optionally tied to the device's location on a map.
 * onCreate reads the session and employee identifiers from encrypted preferences and posts a first
 * request with moduleId "1" through alertConfirm. Only when the intent's "location" extra is "Y"
 * does it show the map and build a GoogleApiClient, which onStart connects and onStop disconnects.
 * Once connected, the last known location and then a stream of updates move a single marker and
 * keep mLastLocation current. The in and out buttons set InOutMode to "1" or "0" through a confirm
 * dialog, and sendCheckInOut posts that mode, with coordinates from mLastLocation when location is
 * enabled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin;

import app.activity.ActivityFinishClickListener;
import app.activity.AttendanceResponseCallback;
import app.activity.DialogActionListener;

import app.network2.ApiClient;
import app.boxes.AppUtils;

import common.AppConstants;
import common.BaseActivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;
import com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendanceCheckin extends BaseActivity implements OnMapReadyCallback, View.OnClickListener, LocationListener, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, ConnectionCallbacks, OnConnectionFailedListener {
    /**
     * Static, so each onCreate replaces it and all instances share the same reference.
     */
    public static SharedPreferences preferences;
    public Button Btn_CheckIn;
    public Button Btn_CheckOut;
    public CheckBox ChkBox_Rect;
    /**
     * Set to "1" by InOutConfrm and "0" by InOutConfrm1 and read by sendCheckInOut; empty until a
     * confirm dialog has been shown.
     */
    public String InOutMode = "";
    public TextView Txt_Status;
    public TextView Txt_Time;
    public GoogleApiClient apiClient;
    public String companyId;
    /**
     * The one marker kept on the map; handleMapZoomingOnLoad removes it before adding the next, so
     * only one is shown.
     */
    public Marker currentMarker;
    public String employeeCode;
    public String employeeId;
    public String employeeName;
    public String extraLocation;
    /**
     * Latest fix, from getLastLocation or onLocationChanged; null until one arrives, which keeps
     * validateCheckInOut from opening a confirm dialog.
     */
    public Location mLastLocation;
    public MapFragment mapFragment;
    public String mobileUserName;
    public GoogleMap mymap;
    public Toolbar toolbar;
    public double mCurrentLatitude;
    public double mCurrentLongitude;
    public String userId;
    public String sessionKey;
    public String userName;
    public String role;
    public String shiftCode;
    /**
     * Copied from the "location" intent extra with "N" as default; only "Y" turns on the map, the
     * location client and the sending of coordinates.
     */
    public String locationSetting = "";
    /**
     * Shown as a long toast when a button is pressed while location is required but permission is
     * missing.
     */
    public String mockLocationMessage = "";
    /**
     * Sent as RectType only when the rectification checkbox is visible and checked; it is not
     * assigned in this class.
     */
    public String rectType;
    public LocationRequest m_locationRequest;
    public TextView Txt_LinkDescription;
    public TextView Txt_StatusValue;
    public TextView Txt_TimeValue;

    /**
     * Static and given the activity, so it can be called from outside the class; it sends the
     * InOutMode set by whichever confirm dialog ran last.
     */
    public static void sendCheckInOut(AttendanceCheckin attendanceCheckin) {
        attendanceCheckin.getResources().getString(R.string.empty_json);
        String str = AppConstants.baseUrl + AppConstants.attendanceEndpoint;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate("empId", attendanceCheckin.employeeId);
            jSONObject.accumulate("companyId", attendanceCheckin.companyId);
            jSONObject.accumulate("userCode", attendanceCheckin.userId);
            jSONObject.accumulate("role", attendanceCheckin.role);
            jSONObject.accumulate("InOutMode", attendanceCheckin.InOutMode);
            jSONObject.accumulate("SessionKey", attendanceCheckin.sessionKey);
            jSONObject.accumulate("employeeCode", attendanceCheckin.employeeCode);
            String str2 = "";
            // Example: with the checkbox hidden, RectType is "" even if it is checked.
            jSONObject.accumulate("RectType", (attendanceCheckin.ChkBox_Rect.getVisibility() == View.VISIBLE && attendanceCheckin.ChkBox_Rect.isChecked()) ? attendanceCheckin.rectType : "");
            String str3;
            // Coordinates are sent only when location is enabled and a fix exists; otherwise both
            // are empty strings. A fix at 12.97, 77.59 is sent as "12.97" and "77.59", formatted
            // by Double.toString.
            if (attendanceCheckin.locationSetting.equals("Y") && attendanceCheckin.mLastLocation != null) {
                Location location = attendanceCheckin.mLastLocation;
                attendanceCheckin.mCurrentLatitude = location.getLatitude();
                attendanceCheckin.mCurrentLongitude = attendanceCheckin.mLastLocation.getLongitude();
                str2 = Double.toString(attendanceCheckin.mCurrentLatitude);
                str3 = Double.toString(attendanceCheckin.mCurrentLongitude);
            } else {
                str3 = "";
            }
            jSONObject.accumulate("latitude", str2);
            jSONObject.accumulate("longitude", str3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to AttendanceResponseCallback tagged 1, distinct from the tag 0 used by
        // alertConfirm.
        new ApiClient(attendanceCheckin).postRequest(str, jSONObject, new AttendanceResponseCallback(attendanceCheckin, 1));
    }

    /**
     * Called from onConnected and after permission is granted; without permission it asks for it
     * instead of reading a location.
     */
    public final void getLocationWithPermission() {
        if (isPermissionGranted()) {
            // getLastLocation may return null when no fix is cached; the marker then waits for
            // onLocationChanged, while updates are still started.
            this.mLastLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
            Location location = this.mLastLocation;
            if (location != null) {
                handleMapZoomingOnLoad(location);
            }
            startLocationUpdates();
        } else {
            checkPermissions();
        }
    }

    @Override // OnMapReadyCallback
    public final void onMapReady(GoogleMap map) {
        this.mymap = map;
        map.setOnMyLocationButtonClickListener(this);
        this.mymap.setOnMyLocationClickListener(this);
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        this.mymap.setMyLocationEnabled(true);
    }

    /**
     * false keeps the map's own handling of the my-location button: the camera moves to the
     * device's position.
     */
    @Override // GoogleMap.OnMyLocationButtonClickListener
    public final boolean onMyLocationButtonClick() {
        return false;
    }

    @Override // GoogleMap.OnMyLocationClickListener
    public final void onMyLocationClick(Location location) {
    }

    public final boolean isPermissionGranted() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            return true;
        }
        return false;
    }

    @Override // GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }

    /**
     * Sets the mode before showing the dialog, so InOutMode is "1" even if the user cancels;
     * DialogActionListener gets 3 for OK and 4 for Cancel.
     */
    public final void InOutConfrm() {
        this.InOutMode = "1";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Do you want to do " + this.Btn_CheckIn.getText().toString());
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("OK", new DialogActionListener(this, 3));
        builder.setNegativeButton("Cancel", new DialogActionListener(this, 4));
        builder.create().show();
    }

    /**
     * Counterpart for check-out: mode "0", with listener tags 1 for OK and 2 for Cancel.
     */
    public final void InOutConfrm1() {
        this.InOutMode = "0";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Confirm");
        builder.setMessage("Do you want to do " + this.Btn_CheckOut.getText().toString());
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("OK", new DialogActionListener(this, 1));
        builder.setNegativeButton("Cancel", new DialogActionListener(this, 2));
        builder.create().show();
    }

    @Override // GoogleApiClient.ConnectionCallbacks
    public final void onConnectionSuspended(int i) {
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
    }

    /**
     * apiClient exists only when location is enabled, so with location off nothing connects and no
     * location callbacks arrive.
     */
    @Override // android.app.Activity
    public final void onStart() {
        super.onStart();
        GoogleApiClient client = this.apiClient;
        if (client != null) {
            client.connect();
        }
    }

    /**
     * Disconnecting stops the location flow while the screen is not visible; onStart reconnects
     * it.
     */
    @Override // android.app.Activity
    public final void onStop() {
        super.onStop();
        GoogleApiClient client = this.apiClient;
        if (client != null) {
            client.disconnect();
        }
    }

    @Override // android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Entry point of the location flow once the client connects.
     */
    @Override // GoogleApiClient.ConnectionCallbacks
    public final void onConnected(Bundle bundle) {
        getLocationWithPermission();
    }

    /**
     * Runs once from onCreate, before any location setup, posting the identifiers with moduleId
     * "1" and no mode or coordinates; the reply goes to AttendanceResponseCallback tagged 0.
     */
    public final void alertConfirm() {
        getResources().getString(R.string.empty_json);
        String str = AppConstants.baseUrl + AppConstants.attendanceEndpoint;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("empId", this.employeeId);
            jSONObject.accumulate("companyId", this.companyId);
            jSONObject.accumulate("userCode", this.userId);
            jSONObject.accumulate("role", this.role);
            jSONObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postRequest(str, jSONObject, new AttendanceResponseCallback(this, 0));
    }

    /**
     * Builds a request for updates about every 1000 ms and at most every 900 ms, then registers
     * this activity as the listener; a new LocationRequest is created on each call.
     */
    public final void startLocationUpdates() {
        this.m_locationRequest = LocationRequest.create();
        LocationRequest locationRequest = this.m_locationRequest;
        locationRequest.setPriority(100);
        locationRequest.setInterval(1000L);
        LocationRequest locationRequest2 = this.m_locationRequest;
        locationRequest2.setFastestInterval(900L);
        // Permission is checked again because requestLocationUpdates needs fine location granted
        // at the time of the call.
        if (isPermissionGranted()) {
            GoogleApiClient client = this.apiClient;
            LocationRequest request = this.m_locationRequest;
            LocationServices.FusedLocationApi.requestLocationUpdates(client, request, this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_attendance_checkin);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.checkinLayout);
        this.Btn_CheckIn = (Button) findViewById(R.id.checkInButton);
        this.Btn_CheckOut = (Button) findViewById(R.id.checkOutButton);
        this.ChkBox_Rect = (CheckBox) findViewById(R.id.rectificationCheckBox);
        this.Txt_Status = (TextView) findViewById(R.id.statusLabel);
        this.Txt_Time = (TextView) findViewById(R.id.timeLabel);
        this.Btn_CheckIn.setOnClickListener(this);
        this.Btn_CheckOut.setOnClickListener(this);
        // Identifiers come from the encrypted preference file "mypre", each defaulting to "" when
        // absent.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.companyId = preferences.getString("companyId", "");
        this.userId = preferences.getString("mobileUserId", "");
        this.employeeCode = preferences.getString("employeeCode", "");
        this.role = preferences.getString("role", "");
        ThemeUtils.applyColorAttribute(this, R.attr.headerColor);
        this.toolbar = (Toolbar) findViewById(R.id.checkinToolbar);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.toolbar.setNavigationOnClickListener(new ActivityFinishClickListener(this, 0));
        this.Txt_LinkDescription = (TextView) findViewById(R.id.titleText);
        TextView textView = (TextView) findViewById(R.id.helpIcon);
        TextView textView2 = (TextView) findViewById(R.id.linkText);
        String stringExtra = getIntent().getStringExtra("link_description");
        // The launching intent must carry extras, since getExtras() is dereferenced directly; a
        // missing "location" key falls back to "N".
        this.locationSetting = getIntent().getExtras().getString("location", "N");
        try {
            this.mockLocationMessage = getIntent().getExtras().getString("mockLocationMessage", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.Txt_LinkDescription.setText(stringExtra);
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new ActivityFinishClickListener(this, 1));
        this.Txt_StatusValue = (TextView) findViewById(R.id.statusValueText);
        this.Txt_TimeValue = (TextView) findViewById(R.id.timeValueText);
        this.mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        // The map starts hidden and is shown below only for location setting "Y".
        this.mapFragment.getView().setVisibility(View.GONE);
        // The first request is posted before the location client exists, so it never carries
        // coordinates.
        alertConfirm();
        if (this.locationSetting.equals("Y")) {
            this.mapFragment.getView().setVisibility(View.VISIBLE);
            this.mapFragment.getMapAsync(this);
            // The client is built only once; onStart, which runs after onCreate, connects it.
            if (this.apiClient == null) {
                this.apiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API).build();
            }
        } else {
            this.mapFragment.getView().setVisibility(View.GONE);
        }
    }

    /**
     * Each update replaces the stored fix and moves the marker, so a later check-in uses the
     * newest position.
     */
    @Override
    public final void onLocationChanged(Location location) {
        this.mLastLocation = location;
        handleMapZoomingOnLoad(location);
    }

    /**
     * Asks only when fine location is not yet granted, using request code 555, which
     * onRequestPermissionsResult matches.
     */
    public final void checkPermissions() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            arrayList2.add("android.permission.ACCESS_FINE_LOCATION");
            if (!shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                arrayList.add("Location");
            }
        }
        if (arrayList2.size() > 0) {
            requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 555);
        }
    }

    /**
     * Does nothing until onMapReady has stored the map, so early fixes do not place a marker,
     * although callers have already stored them in mLastLocation. The camera moves without
     * changing the zoom.
     */
    public final void handleMapZoomingOnLoad(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MarkerOptions markerSpec = new MarkerOptions();
        markerSpec.position(latLng);
        markerSpec.title("My Location");
        GoogleMap map = this.mymap;
        if (map != null) {
            Marker marker = this.currentMarker;
            if (marker != null) {
                marker.remove();
            }
            this.currentMarker = this.mymap.addMarker(markerSpec);
            this.mymap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        }
    }

    /**
     * Without a fix, no dialog opens: if permission is missing it is requested, and if it is
     * present the press has no effect until a location arrives.
     */
    public final void validateCheckInOut(String str) {
        Location location = this.mLastLocation;
        if (location != null) {
            this.mCurrentLatitude = location.getLatitude();
            this.mCurrentLongitude = this.mLastLocation.getLongitude();
            // Any argument other than "in" or "out" is ignored, although the coordinates are still
            // updated.
            if (str.equals("in")) {
                InOutConfrm();
            } else if (str.equals("out")) {
                InOutConfrm1();
            }
        } else if (!isPermissionGranted()) {
            checkPermissions();
        }
    }

    /**
     * Only request code 555 is handled; other codes go only to the superclass.
     */
    @Override // android.app.Activity
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        boolean z;
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 555) {
            HashMap hashMap = new HashMap();
            // Fine location starts marked denied, so a result array that omits it counts as a
            // denial.
            hashMap.put("android.permission.ACCESS_FINE_LOCATION", PackageManager.PERMISSION_DENIED);
            // Each returned result is recorded into the map through
            // ScreenSteps.recordPermissionResult, and the value it returns becomes the next loop
            // index.
            for (int i2 = 0; i2 < strArr.length; i2 = ScreenSteps.recordPermissionResult(iArr[i2], hashMap, strArr[i2], i2, 1)) {
            }
            boolean z2 = false;
            // If granted, location reading starts and, if permission still holds, the map's
            // location layer is enabled; otherwise the "permissions denied" dialog is shown.
            if (((Integer) hashMap.get("android.permission.ACCESS_FINE_LOCATION")).intValue() == 0) {
                getLocationWithPermission();
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    z = false;
                } else {
                    z = true;
                }
            } else {
                z = false;
                z2 = true;
            }
            if (z2) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission");
                builder.setMessage("permissions denied");
                builder.setInverseBackgroundForced(true);
                // The single OK button uses DialogActionListener tag 0.
                builder.setPositiveButton("OK", new DialogActionListener(this, 0));
                builder.create().show();
            } else if (z) {
                this.mymap.setMyLocationEnabled(true);
            }
        }
    }

    /**
     * With location off, the confirm dialog opens directly. With it on, missing permission shows
     * mockLocationMessage as a toast without requesting permission here, while granted permission
     * goes through validateCheckInOut.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkInButton:
                if (!this.locationSetting.equals("Y")) {
                    InOutConfrm();
                    return;
                } else if (!isPermissionGranted()) {
                    Toast.makeText(this, this.mockLocationMessage, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    validateCheckInOut("in");
                    return;
                }
            case R.id.checkOutButton:
                if (!this.locationSetting.equals("Y")) {
                    InOutConfrm1();
                    return;
                } else if (!isPermissionGranted()) {
                    Toast.makeText(this, this.mockLocationMessage, Toast.LENGTH_LONG).show();
                    return;
                } else {
                    validateCheckInOut("out");
                    return;
                }
            default:
                return;
        }
    }
}
