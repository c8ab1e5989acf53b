/*
 * Shows the employee's position on a map against work-location zones from the server, and lets
 * them punch in or out and register a face photo. onCreate loads session values from shared
 * preferences, requests the work locations, asks for the map and builds the location client.
 * onStart connects that client; onConnected leads to fetchLastLocation and startLocationUpdates.
 * Each onLocationChanged then re-registers one geofence per zone, stores lastLocation, recomputes
 * the inside/outside views and moves the marker. geofenceZones, circles and circleWrappers are
 * read by the same zone index, and the static helpers take the activity as their first argument
 * and read its session fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.GeofensingServices.GeoFenseServiceExample;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;

import common.AppConstants;
import common.BaseActivity;
import response.ResponseHandler;
import callbacks.PermissionResultCallback;
import app.actions.ResponseListener;
import app.geo.GeoPoint;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the map callbacks and the location-client callbacks itself, so this one instance is
 * passed as listener to the GoogleApiClient, the fused location updates, the map and the buttons.
 */
public class GeofensingActivity extends BaseActivity implements LocationListener, com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener, OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleMap.OnMyLocationClickListener, View.OnClickListener {

    public ArrayList pendingList;
    public Toolbar toolbar;
    public GoogleApiClient apiClient;
    public TextView descriptionView,insideStatusView,outsideStatusView;
    public LinearLayout insideLayout;
    public Location lastLocation;
    public int backgroundResId,selectedPosition=-1,themeColor;
    /**
     * Marker for the latest fix; updateMapLocation removes the previous one before adding a new
     * one, so that method keeps a single such marker on the map.
     */
    public Marker myLocationCircle;
    public GoogleMap map;
    public ArrayList resultList;
    /**
     * Static, so the preferences handle set by the latest onCreate is shared by every instance of
     * this activity.
     */
    public static SharedPreferences preferences;
    /**
     * Request code for the camera intent; onActivityResult acts only on results that carry it.
     */
    public final int captureRequestCode=1000;
    public final String apiKey = "YOUR_API_KEY";
    public final String apiSecret = "YOUR_API_SECRET";
    /**
     * Chooses the onActivityResult branch: "saveface" looks up existing tags, any other value
     * sends the photo for recognition. The face button sets it back to "saveface" before opening
     * the camera.
     */
    public String mode="saveface";
    /**
     * Appended to mobileUserId to form the face-service user id in every face request built in
     * this class.
     */
    public final String uidSuffix = "@YOUR_NAMESPACE";
    public final HashMap valueMap = new HashMap<>();
    public ArrayList historyList;
    /**
     * Markers for the zones, cast to Marker and read by index in drawGeofenceCircles.
     */
    public ArrayList circles;
    /**
     * Drawn Circle per zone index; it only grows at its end, and its size tells
     * drawGeofenceCircles where drawing resumes.
     */
    public ArrayList circleWrappers;
    public Button faceButton,checkInButton,checkOutButton;
    public TextInputEditText inputField;
    public TextView labelView;
    public TextView valueView;
    public LocationRequest locationRequest;
    public String sessionKey;
    /**
     * Work-location zones: each GeoPoint's latitude and longitude give the centre, and accuracy
     * gives the radius in metres, used alike for the drawn circle, the registered geofence and the
     * inside test.
     */
    public ArrayList<GeoPoint> geofenceZones;
    public String employeeId,companyId,mobileUserId,employeeCode;
    /**
     * Rebuilt from geofenceZones on every non-mock location update and handed to
     * buildGeofencingRequest.
     */
    public ArrayList geofences;
    /**
     * Created once in onCreate, registered during location updates and unregistered in onDestroy.
     */
    public MyBroadcastReceiver geofenceReceiver;
    public GeofencingClient geofencingClient;
    /**
     * Set to "IN" or "OUT" by the check-in and check-out buttons before the confirm dialog opens.
     */
    public String punchType="";
    /**
     * Sent as attendanceDate by submitPunch; starts as an empty string.
     */
    public String attendanceDate="";
    /**
     * Non-null once the mock-location warning has been shown; showMockLocationWarning checks it so
     * the dialogs don't stack.
     */
    public androidx.appcompat.app.AlertDialog mockLocationDialog;
    /**
     * Text of the mock-location warning, taken from the launching intent's extras.
     */
    public String mockLocationMessage="";

    /**
     * Wires views and click listeners, loads the session values and starts two asynchronous steps:
     * the map load and the work-locations request. The location client is only built here;
     * connecting waits for onStart.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.prepareActivity(this);

        setContentView(R.layout.activity_geofence);
        insideLayout =(LinearLayout)findViewById(R.id.insideLayout);
        checkInButton =(Button)findViewById(R.id.checkinButton);
        checkOutButton =(Button)findViewById(R.id.checkoutButton);
        checkInButton.setOnClickListener(this);
        checkOutButton.setOnClickListener(this);

        // Every session value below comes from the "mypre" preferences; a missing key yields an
        // empty string, so later requests send "" rather than null.
        preferences =AppUtils.getPreferences(this, "mypre");

        SharedPreferences.Editor editor = preferences.edit();
        preferences.getString("mobileUserName", "");
         sessionKey= preferences.getString("sessionKey", "");
        employeeId =preferences.getString("employeeId", "");
           companyId= preferences.getString("companyId", "");
             mobileUserId= preferences.getString("mobileUserId", "");
               employeeCode=preferences.getString("employeeCode", "");

        themeColor=ThemeUtils.resolveColor(this, R.attr.colorPrimary);
        backgroundResId = R.drawable.safe_browsing_shield_blue;
        toolbar= findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        toolbar.setNavigationIcon(R.drawable.ic_nav_arrow_back);
        // The toolbar's back arrow and the close button get separate CloseClickListener instances,
        // with index 0 and 1.
        toolbar.setNavigationOnClickListener(new CloseClickListener(this, 0));
        descriptionView=(TextView)findViewById(R.id.description);
        insideStatusView=(TextView)findViewById(R.id.insidestatus);
        outsideStatusView=(TextView)findViewById(R.id.outsidestatus);
        String description = getIntent().getStringExtra("link_description");
        try {
            // getExtras() returns null when the intent has no extras; the catch then leaves
            // mockLocationMessage empty, and the warning dialog shows no text.
            mockLocationMessage = getIntent().getExtras().getString("mockLocationMessage", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        descriptionView.setText(description);
        findViewById(R.id.close_safe_browsing_button).setOnClickListener(new CloseClickListener(this, 1));
        labelView = (TextView) findViewById(R.id.result_label);
        valueView = (TextView) findViewById(R.id.result_value);
        inputField = (TextInputEditText) findViewById(R.id.input_field);
        pendingList = new ArrayList<>();
        historyList=new ArrayList<>();
        resultList=new ArrayList<>();
        faceButton=(Button)findViewById(R.id.face_button);
        inputField = (TextInputEditText) findViewById(R.id.input_field);
        faceButton.setOnClickListener(this);
        // Touches on the input field go to AttendanceTouchListener with index 3.
        inputField.setOnTouchListener(new AttendanceTouchListener(3,this));
        circles = new ArrayList<>();
        circleWrappers = new ArrayList<>();
        geofences = new ArrayList<>();
        geofenceReceiver = new MyBroadcastReceiver();
        geofenceZones = new ArrayList<>();
        ((MapFragment) getFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // Built here but connected only in onStart, so location callbacks begin once the activity
        // is started.
        if (apiClient == null) {
            apiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        geofencingClient=LocationServices.getGeofencingClient(this);
        // Asks the server for the employee's work locations as soon as the screen is built, for
        // the ATTENDANCE module.
        checkWhereuWorking("ATTENDANCE");
    }
    /**
     * Posts module id, employee, company, module name and session key to the work-locations
     * endpoint, with the reply going to LoginResponseListener index 0. A JSONException while
     * filling params is printed and the request is still sent with the keys added so far.
     */
    private void checkWhereuWorking(String att){
        getResources().getString(R.string.url);
        String url = AppConstants.baseUrl + AppConstants.workLocationsUrl;
        JSONObject params = new JSONObject();
        try {
            params.accumulate("moduleId", "1");
            params.accumulate("empId",  employeeId);
            params.accumulate("companyId",  companyId);
            params.accumulate("module",  att);
            params.accumulate("SessionKey",  sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // postPinChange carries every JSON post in this class, whatever the endpoint.
        new ApiClient(this).postPinChange(url, params, new LoginResponseListener(this, 0));
    }

    /**
     * Posts the attendance-details query. An empty date leaves the attendanceDate key out, so the
     * request carries no date. The reply goes to ResponseListener with code 28 together with the
     * same date.
     */
    public static void fetchAttendanceDetails(GeofensingActivity activity, String date) {
        activity.getResources().getString(R.string.url);
        String url = AppConstants.baseUrl + AppConstants.attendanceDetailsUrl;
        JSONObject params = new JSONObject();
        try {
            params.accumulate("moduleId", "1");
            params.accumulate("empId",  activity.employeeId);
            params.accumulate("companyId",  activity.companyId);
            params.accumulate("userCode",  activity.employeeCode);
            params.accumulate("SessionKey",  activity.sessionKey);
            if (!date.equals("")) {
                params.accumulate("attendanceDate", date);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(url, params, new ResponseListener(28, activity, date));
    }

    // Adds a circle for every geofence zone whose marker has no circle yet, then refreshes the inside/outside state.
    public static void drawGeofenceCircles(GeofensingActivity activity) {
        // Walks the markers by index; geofenceZones needs at least as many entries, since index i
        // of both lists describes the same zone.
        for (int i = 0; i < activity.circles.size(); i++) {
            // True only for the first index without a drawn circle, so repeated calls draw only
            // newly added markers. Example: 3 markers and 1 circle; i=0 is skipped, i=1 and i=2
            // each match the growing size and get circles.
            if (activity.circleWrappers.size() == i) {
                final GoogleMap map = activity.map;
                // Unset options keep the defaults: stroke 10 px black, no fill, z-index 0, visible,
                // not clickable.
                final CircleOptions settings = new CircleOptions();
                final Marker marker = (Marker) activity.circles.get(i);
                final LatLng position = marker.getPosition();
                settings.center(position);
                // Radius in metres from the zone's accuracy, the same value checkInsideGeofence
                // compares distances against.
                settings.radius(((GeoPoint) activity.geofenceZones.get(i)).accuracy);
                settings.fillColor(1090453504);
                settings.strokeColor(0);
                settings.strokeWidth(2.0F);
                // A remote failure (RuntimeRemoteException) stops the whole pass. Circles already
                // appended stay in circleWrappers, so a later call resumes at the first missing index.
                final Circle circle = map.addCircle(settings);
                activity.circleWrappers.add(i, circle);
            }
        }
        // Re-evaluates the inside/outside views now that zones may have changed; with no fix yet
        // this changes nothing.
        activity.checkInsideGeofence();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }
    @Override
    public final void onStart() {
        super.onStart();
        // The client is connected only between onStart and onStop; each connect leads to
        // onConnected and restarts the location flow.
        apiClient.connect();
    }
    @Override
    public final void onStop() {
        super.onStop();
        apiClient.disconnect();
    }
    @Override
    public final void onPause() {
        super.onPause();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the geofence service started from onLocationChanged. unregisterReceiver throws
        // IllegalArgumentException when the receiver was never registered, for instance when no
        // non-mock update arrived, and the catch absorbs that.
        stopService(new Intent(this, GeoFenseServiceExample.class));
        try {
            unregisterReceiver(geofenceReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onConnected(Bundle bundle) {
        // Runs on every connect, that is after every onStart.
        fetchLastLocation();
    }
    @Override
    public final void onConnectionSuspended(int n) {
    }
    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
    }
    /**
     * With fine location granted, shows the cached fix if there is one and starts updates.
     * Otherwise asks for the permission with code 555; the 555 case in onRequestPermissionsResult
     * calls this method again after a grant.
     */
    public final void fetchLastLocation() {
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            // getLastLocation can return null right after start when no fix is cached; the marker
            // then waits for the first update.
            this.lastLocation = LocationServices.FusedLocationApi.getLastLocation(this.apiClient);
            if (this.lastLocation != null) {
                this.updateMapLocation(this.lastLocation);
            }
            this.startLocationUpdates();
            return;
        }
        ArrayList<String> arrayList = new ArrayList<String>();
        ArrayList<String> arrayList2 = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            arrayList2.add("android.permission.ACCESS_FINE_LOCATION");
            if (!this.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                arrayList.add("Location");
            }
        }
        if (arrayList2.size() > 0) {
            // 555 matches the location case in onRequestPermissionsResult.
            this.requestPermissions(arrayList2.<String>toArray(new String[arrayList2.size()]), 555);
        }
    }
    /**
     * Stores the map so updateMapLocation and the 555 permission branch can use it, and registers
     * this activity for my-location button and dot clicks.
     */
    @Override
    public final void onMapReady(final GoogleMap map) {
        this.map = map;
        this.map.setOnMyLocationButtonClickListener((GoogleMap.OnMyLocationButtonClickListener)this);
        this.map.setOnMyLocationClickListener((GoogleMap.OnMyLocationClickListener)this);
        // The my-location layer needs the permission at this moment; if it is granted later, the
        // 555 branch enables it.
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            this.map.setMyLocationEnabled(true);
        }
    }
    /**
     * The my-location button and dot are registered with the map in onMapReady. false keeps the
     * map's own handling: the camera moves to the device's position.
     */
    @Override
    public final boolean onMyLocationButtonClick() {
        return false;
    }
    @Override
    public final void onMyLocationClick(final Location location) {
    }
    /**
     * Handles the camera result: in saveface mode it looks up the user's existing face tags,
     * otherwise it sends the photo for recognition behind a non-cancellable progress dialog.
     */
    @Override
    public final void onActivityResult(final int n, final int n2, final Intent intent) {

        // Acts only on the camera request code with RESULT_OK (-1) and a result intent; anything
        // else just reaches the base class.
        if (n == captureRequestCode && n2 == -1 && intent != null) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                // The capture intent was started without an output uri, so the camera returns a
                // thumbnail Bitmap under the "data" extra.
                final Object value = extras.get("data");
                final Bitmap bitmap = (Bitmap)value;
                if (this.mode.equals("saveface")) {
                    final HashMap map = new HashMap();
                    map.put("api_key", this.apiKey);
                    map.put("api_secret", this.apiSecret);
                    // The face user id is mobileUserId plus uidSuffix; the bitmap is not posted
                    // here but handed to PhotoTagCallback index 0.
                    map.put("uids", this.mobileUserId + this.uidSuffix);
                    new ApiClient(this).postFormData("https://api.skybiometry.com/fc/tags/get", "Finding ", map, new PhotoTagCallback(this,bitmap,0));
                }
                else {
                    final ProgressDialog progressDialog = new ProgressDialog((Context)this);
                    progressDialog.setMessage((CharSequence)"Verifying");
                    progressDialog.setCancelable(false);
                    // When offline, isOnline shows a toast and the dialog is never shown, so
                    // nothing is sent and nothing needs dismissing.
                    if (this.isOnline()) {
                        progressDialog.show();
                        final String buildRequestBody = new ApiClient(this).buildRequestBody(new JSONObject());
                        // Recognition request of type 1; both ProgressResponseHandler instances,
                        // indexes 2 and 3, get the progress dialog.
                        NumericUtils.getQueue((Context)this, null).add(new FaceApiRequest(this, "https://api.skybiometry.com/fc/faces/recognize", new ProgressResponseHandler( this,progressDialog,2), new ProgressResponseHandler( this,progressDialog,3), bitmap, buildRequestBody, 1));
                    }
                }
            }
        }
        super.onActivityResult(n, n2, intent);
    }
    /**
     * Asks for high-accuracy fixes (priority 100) about every 1000 ms, accepting them as often as
     * every 900 ms. They are delivered to onLocationChanged on the calling thread's looper.
     */
    public final void startLocationUpdates() {

        final LocationRequest request = LocationRequest.create();
        request.setPriority(100);
        request.setInterval(1000L);
        request.setFastestInterval(900L);

        this.locationRequest = request;
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            final GoogleApiClient client = this.apiClient;
            final LocationRequest locationRequest = this.locationRequest;
            // Fails fast with a clear message when called off a looper thread, since the
            // listener's callbacks are posted to that looper.
            Preconditions.checkNotNull(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            LocationServices.FusedLocationApi.requestLocationUpdates(client, locationRequest, this);
        }
    }
    /**
     * Processes each fix: a mock fix only raises the warning, otherwise geofences are
     * re-registered, the fix is stored, the inside state is recomputed and the marker moves.
     */
    @Override
    public final void onLocationChanged(final Location location) {

        // For a mock fix, geofences, lastLocation and the marker all keep their previous state.
        if (location!=null && location.isFromMockProvider()) {
            showMockLocationWarning();
        }
        else {
            // Cleared first so the list holds exactly one geofence per current zone, with a
            // request id equal to the zone's index, e.g. "0" and "1" for two zones.
            this.geofences.clear();
            for (int n = 0; n < this.geofenceZones.size(); ++n) {
                final String requestId = Integer.toString(n);
                final GeoPoint zone = (GeoPoint) this.geofenceZones.get(n);
                // Entering and exiting (3) a circle of the zone's accuracy. Expires one hour after
                // now: 3,600,000 ms added to elapsed realtime.
                this.geofences.add(new Geofence.Builder().setRequestId(requestId).setTransitionTypes(3)
                        .setCircularRegion(zone.latitude, zone.longitude, zone.accuracy)
                        .setExpirationDuration(3600000L).build());
            }
            // Each update re-adds the geofences through the same PendingIntent. With no zones,
            // buildGeofencingRequest throws because the request is empty, and the catch then also
            // skips the service start and receiver registration.
            if (ContextCompat.checkSelfPermission((Context) this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                try {
                    final GeofencingClient client = this.geofencingClient;
                    final GeofencingRequest geofencingRequest = this.buildGeofencingRequest();
                    final Intent intent = new Intent(this, GeoFenseServiceExample.class);
                    // Only broadcasts with this action and the default category reach
                    // MyBroadcastReceiver.
                    final IntentFilter filter = new IntentFilter("com.allsec.AlsSmartPay.RESPONSE");
                    filter.addCategory("android.intent.category.DEFAULT");
                    startService(intent);
                    registerReceiver(geofenceReceiver, filter);
                    // Request code 0 with an equal intent resolves to the same PendingIntent on
                    // every update.
                    // Mutable (FLAG_MUTABLE) so location services can add the geofence event extras.
                    final PendingIntent pendingIntent = PendingIntent.getService((Context) this, 0, intent, 33554432);
                    final Task task = client.addGeofences(geofencingRequest, pendingIntent);
                    // Success and failure listeners run on the main thread and are dropped when the
                    // activity stops.
                    task.addOnSuccessListener(this, new PermissionResultCallback(12, this));
                    task.addOnFailureListener(this, new ResponseHandler(11, this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Stored before checkInsideGeofence, which reads lastLocation rather than taking the
            // location as an argument.
            lastLocation = location;
            checkInsideGeofence();

            updateMapLocation(location);
        }

    }
    public final GeofencingRequest buildGeofencingRequest() {
        // Every entry must come from Geofence.Builder, and the request triggers on entering (1)
        // when the device is already inside.
        return new GeofencingRequest.Builder().setInitialTrigger(1).addGeofences(this.geofences).build();
    }

    /**
     * Check-in and check-out first refuse a mock fix, then record the punch type and ask for
     * confirmation; the face button opens the camera in saveface mode.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId())
        {


            case R.id.checkinButton :

                // With no fix yet, lastLocation is null and the confirm dialog still opens.
                if (lastLocation!=null && lastLocation.isFromMockProvider()) {
                    showMockLocationWarning();
                }
                else {
                    // Recorded before the dialog opens, so it is already set whenever a dialog
                    // button listener runs.
                    punchType = "IN";
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(true);
                    alertDialog.setTitle("Confirm");
                    // The question reuses the button's current label, so relabelling the button
                    // changes the question too.
                    alertDialog.setMessage("Do you want to do " + checkInButton.getText().toString());
                    alertDialog.setInverseBackgroundForced(true);
                    // Check-in uses listener indexes 0 and 1; check-out uses 5 and 6.
                    alertDialog.setPositiveButton("OK", new AlertButtonListener(this, 0));
                    alertDialog.setNegativeButton("Cancel", new AlertButtonListener(this, 1));
                    alertDialog.create().show();
                }
                break;
            case R.id.face_button :
                 mode="saveface";
                openCamera();
                break;
            case R.id.checkoutButton:
                if (lastLocation!=null && lastLocation.isFromMockProvider()) {
                    showMockLocationWarning();
                }
       else {
               punchType = "OUT";
               AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
               alertDialog.setCancelable(true);
               alertDialog.setTitle("Confirm");
               alertDialog.setMessage("Do you want to do " + checkOutButton.getText().toString());
               alertDialog.setInverseBackgroundForced(true);
               alertDialog.setPositiveButton("OK", new AlertButtonListener(this, 5));
               alertDialog.setNegativeButton("Cancel", new AlertButtonListener(this, 6));
               alertDialog.create().show();
           }
                break;


        }


    }
    /**
     * Starts the image capture only when camera and storage write are both granted; otherwise
     * requests the missing ones under code 4500, whose handler calls this method again once both
     * are granted.
     */
    public final void openCamera() {

        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission((Context)this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            this.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), this.captureRequestCode);
            return;
        }
        final ArrayList<String> arrayList = new ArrayList<String>();
        final ArrayList<String> arrayList2 = new ArrayList<String>();
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            arrayList2.add("android.permission.WRITE_EXTERNAL_STORAGE");
            if (!this.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                arrayList.add("Write External Storage");
            }
        }
        if (ContextCompat.checkSelfPermission((Context)this, "android.permission.CAMERA") != 0) {
            arrayList2.add("android.permission.CAMERA");
            if (!this.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                arrayList.add("Camera");
            }
        }
        if (arrayList2.size() > 0) {
            this.requestPermissions(arrayList2.<String>toArray(new String[arrayList2.size()]), 4500);
        }
    }
    /**
     * Does nothing until the map is ready; callers have already stored the fix, so the next update
     * draws it.
     */
    public final void updateMapLocation(final Location location) {

        final LatLng circleOptions = new LatLng(location.getLatitude(), location.getLongitude());
        final MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(circleOptions);
        markerOptions.title("My Location");
        if (this.map != null) {
            if (this.myLocationCircle != null) {
                this.myLocationCircle.remove();
            }
           this.myLocationCircle = this.map.addMarker(markerOptions);
            // newLatLng pans to the fix without changing the zoom level.
            final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(circleOptions);
            this.map.moveCamera(cameraUpdate);
        }
    }

    /**
     * The first zone containing the fix stops the loop with the inside view shown; a zone that
     * doesn't contain it shows the outside view, which later zones can still override. Example:
     * two 100 m zones with the fix 150 m from the first and 60 m from the second end showing
     * inside. With no zones or no fix, the views stay as they are.
     */
    public final void checkInsideGeofence() {
        for (int i = 0; i < this.geofenceZones.size(); ++i) {

           if(lastLocation!=null) {
               final LatLng latLng = new LatLng(((GeoPoint) this.geofenceZones.get(i)).latitude, ((GeoPoint) this.geofenceZones.get(i)).longitude);
               final LatLng latLng2 = new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude());
               final float[] array = new float[1];
               // Writes the distance in metres into array[0], so the array needs at least one
               // slot.
               Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, array);
               // Strictly less than: a fix exactly on the radius counts as outside.
               if (array[0] < ((GeoPoint) this.geofenceZones.get(i)).accuracy) {
                   this.insideLayout.setVisibility(View.VISIBLE);
                   this.outsideStatusView.setVisibility(View.GONE);
                   return;
               } else {
                   this.insideLayout.setVisibility(View.GONE);
                   this.outsideStatusView.setVisibility(View.VISIBLE);
               }
           }
        }
    }
    /**
     * Handles the two request codes used here, 555 for location and 4500 for camera and storage;
     * other codes only reach the base class.
     */
    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array, final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        switch (n) {
            case 555: {
                // Starts with the permission marked granted (0) and lets the actual results
                // overwrite it. Example: a denial writes -1 and leads to the dialog with listener
                // index 2. With empty result arrays the default stays, and fetchLastLocation
                // re-checks the real state anyway.
                final HashMap hashMap = new HashMap();
                hashMap.put("android.permission.ACCESS_FINE_LOCATION", 0);
                for (int i = 0; i < array.length; ++i) {
                    hashMap.put(array[i], array2[i]);
                }
                if ((int) hashMap.get("android.permission.ACCESS_FINE_LOCATION") == 0) {
                    this.fetchLastLocation();
                    // fetchLastLocation asks again if the permission is still missing; only a real
                    // grant reaches the my-location layer.
                    if (ContextCompat.checkSelfPermission((Context) this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                        return;
                    }
                    this.map.setMyLocationEnabled(true);
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setCancelable(true);
                    alertDialog.setTitle("Permission");
                    alertDialog.setMessage("permissions denied");
                    alertDialog.setInverseBackgroundForced(true);
                    alertDialog.setPositiveButton("OK", new AlertButtonListener(this, 2));
                    alertDialog.create().show();
                    break;
                }
                break;
            }
            case 4500: {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (array2.length == 0) {
                    return;
                }
                final HashMap hashMap = new HashMap();
                // Both default to granted because openCamera requests only missing permissions, so
                // one absent from the results was already granted. Example: only CAMERA requested
                // and granted leaves both at 0, and openCamera runs again.
                hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
                hashMap.put("android.permission.CAMERA", 0);
                for (int i = 0; i < array.length; ++i) {
                    hashMap.put(array[i], array2[i]);
                }
                if ((int) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0 && (int) hashMap.get("android.permission.CAMERA") == 0) {
                    this.openCamera();
                    break;
                }
                // Any denial ends here with a dialog using listener index 3, and the camera stays
                // closed.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Permission");
                alertDialog.setMessage("permissions denied");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("OK", new AlertButtonListener(this, 3));
                alertDialog.create().show();
                break;
            }
        }
    }
    /**
     * Reports whether an active network is connected; every false result also shows a toast, so
     * callers need not show their own.
     */
    public final boolean isOnline() {
        final ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService("connectivity");
        final NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        Toast.makeText((Context) this, (CharSequence) "No internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Inner rather than static, so it updates the views of the activity that created it.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(final Context context, final Intent intent) {

            final String stringExtra = intent.getStringExtra("geofensestatus");
            // A broadcast without the extra changes nothing; "Entering" shows the inside view and
            // any other value the outside view.
            if (stringExtra != null) {
                if (stringExtra.equals("Entering")) {
                    GeofensingActivity.this.insideLayout.setVisibility(View.VISIBLE);
                    GeofensingActivity.this.outsideStatusView.setVisibility(View.GONE);
                } else {
                    GeofensingActivity.this.insideLayout.setVisibility(View.GONE);
                    GeofensingActivity.this.outsideStatusView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * Posts the punch with its type, the last fix's latitude and longitude as strings and
     * attendanceDate, with the reply going to LoginResponseListener index 1. It reads
     * lastLocation, so a fix must exist before it is called.
     */
    public static void submitPunch(GeofensingActivity activity, String type){

        activity.getResources().getString(R.string.url);
        String url = AppConstants.baseUrl + AppConstants.punchUrl;
        JSONObject params = new JSONObject();
        try {
            params.accumulate("moduleId", "1");
            params.accumulate("empId",  activity.employeeId);
            params.accumulate("companyId",  activity.companyId);
            params.accumulate("userCode",  activity.employeeCode);
            params.accumulate("PuchType",  type);
            params.accumulate("latitude",  Double.toString(activity.lastLocation.getLatitude()));
            params.accumulate("longitude", Double.toString(activity.lastLocation.getLongitude() ));
            params.accumulate("SessionKey",  activity.sessionKey);
            params.accumulate("attendanceDate", activity.attendanceDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(activity).postPinChange(url, params, new LoginResponseListener(activity, 1));
    }
    /**
     * Detection request of type 0 with handlers 0 and 1, matching the recognition branch of
     * onActivityResult, which uses type 1 and handlers 2 and 3. When offline, nothing is shown or
     * sent.
     */
    public static void detectFace(GeofensingActivity activity, Bitmap bitmap){

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Verifying");
        progressDialog.setCancelable(false);
        if (activity.isOnline()) {
            progressDialog.show();
            final String buildRequestBody = new ApiClient(activity).buildRequestBody(new JSONObject());
            NumericUtils.getQueue((Context)activity, null).add(new FaceApiRequest(activity, "https://api.skybiometry.com/fc/faces/detect", new ProgressResponseHandler( activity,progressDialog,0), new ProgressResponseHandler( activity,progressDialog,1), bitmap, buildRequestBody, 0));
        }


    }

    /**
     * Builds a builder on every call but shows a dialog only while mockLocationDialog is null;
     * after it is set, later calls show nothing until the field is cleared.
     */
    public final void showMockLocationWarning() {

        final androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder((Context)this);
        alertDialogBuilder.setCancelable(true);
        alertDialogBuilder.setMessage(mockLocationMessage);
        alertDialogBuilder.setInverseBackgroundForced(true);
        alertDialogBuilder.setPositiveButton("OK", new AlertButtonListener(this, 4));
        // The later setCancelable(false) overrides the earlier true, so the back button cannot
        // dismiss the warning.
        alertDialogBuilder.setCancelable(false);
        if (this.mockLocationDialog == null) {
            this.mockLocationDialog = alertDialogBuilder.show();
        }
    }
    /**
     * Saves the tag ids in result against this user's face id; the reply goes to FaceApiCallback
     * with index 0.
     */
    public static void saveFaceTag(GeofensingActivity activity, String result){
        final HashMap hashMap = new HashMap();
        hashMap.put("api_key", activity.apiKey);
        hashMap.put("api_secret", activity.apiSecret);
        hashMap.put("uid", activity.mobileUserId+activity.uidSuffix);
        hashMap.put("tids", result);
        new ApiClient(activity).postFormData("https://api.skybiometry.com/fc/tags/save", "Saving Face", hashMap, new FaceApiCallback(0, activity));

    }
    /**
     * Posts a training request for this user's face id; the bitmap is handed to PhotoTagCallback
     * index 2 rather than posted.
     */
    public static void trainFace(GeofensingActivity activity, Bitmap bitmap){
        final HashMap hashMap = new HashMap();
        hashMap.put("api_key", activity.apiKey);
        hashMap.put("api_secret", activity.apiSecret);
        hashMap.put("uids", activity.mobileUserId + activity.uidSuffix);
        new ApiClient(activity).postFormData("https://api.skybiometry.com/fc/faces/train", "synchronising face ids", hashMap, new PhotoTagCallback( activity,  bitmap,2));
    }

}
