/*
 * Runs a code scanner over a camera preview and, at startup, posts the signed-in user's
 * identifiers to the QR code endpoint, whose reply goes to DialogClickListener. onCreate reads the
 * session values from encrypted preferences, wires the views and the scanner, installs the decode
 * callback and asks for camera access if it is missing. The preview then starts from one of two
 * places: onResume when the permission is already held, or onRequestPermissionsResult after a
 * grant. onPause releases the scanner every time, so onResume must start it again, and scanFlag
 * decides whether it does.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning;

import scanner.CheckChangeListener;
import scanner.EditorActionListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.budiyev.android.codescanner.CodeScannerView;

import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import listeners.ActionClickListener2;
import listeners.DialogClickListener;

import app.network2.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;

public class QRCodeScanner extends BaseActivity {

    public String appDesignVersion;
    public CodeScannerView scannerView;
    public TextView descriptionView, titleView, statusView;
    public Toolbar toolbar;
    /**
     * Scanner driven by this screen: startPreview and releaseResources follow the activity
     * lifecycle, and its decode callback is set in onCreate under its initializeLock.
     */
    public EditorActionListener codeScanner;
    /**
     * Starts as "N"; onResume restarts the preview only while it still equals "N".
     */
    public String scanFlag = "N";
    public FrameLayout frameLayout;
    public RelativeLayout relativeLayout;
    public String userId, companyId, employeeId, sessionKey;

    /**
     * Static, so every instance shares it, and each onCreate reassigns it.
     */
    public static SharedPreferences preferences;


    /**
     * Asks only for CAMERA, and only when it is not yet granted. Request code 100 must match the
     * check in onRequestPermissionsResult, which handles the reply.
     */
    public final void requestCameraPermission() {

        List<String> permissionAlertMessages = new ArrayList<>();
        List<String> permissionList = new ArrayList<>();



        if (ContextCompat.checkSelfPermission(QRCodeScanner.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
            if(!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA))
                permissionAlertMessages.add("Camera");
        }


        if (permissionList.size() > 0) {
            requestPermissions(permissionList.toArray(new String[permissionList.size()]), 100);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.qr_code_layout);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        toolbar.setNavigationIcon(R.drawable.toolbar_back);


        // Each value below defaults to an empty string when its key is absent, except
        // appDesignVersion, which falls back to "V".
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");


        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userId = preferences.getString("mobileUserId", "");
        preferences.getString("positionTitle", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        preferences.getString("client_specific_rsa_public_key", "");


        toolbar.setNavigationOnClickListener(new ActionClickListener2(this, 0));


        scannerView = findViewById(R.id.scanner_view);
        // Built before the callback block below and before onResume, which both use it.
        codeScanner = new EditorActionListener(this, scannerView);
        descriptionView = findViewById(R.id.description_view);
        frameLayout = findViewById(R.id.scanner_layout);
        relativeLayout = findViewById(R.id.attendance_status_layout);
        titleView = findViewById(R.id.title_view);
        statusView = findViewById(R.id.status_view);

        if (getIntent().hasExtra("link_description")) {
            String description = getIntent().getStringExtra("link_description");
            descriptionView.setText(description);
        }

        // With the permission already held, the preview starts in onResume; otherwise it starts
        // from onRequestPermissionsResult once the user grants it.
        if (ContextCompat.checkSelfPermission(QRCodeScanner.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        }


        // Set the decode callback, also on the decoder if the scanner is already initialized
        CameraPermissionCallback decodeCallback = new CameraPermissionCallback(6, this);
        // The field and the decoder's callback are both written while holding initializeLock, so
        // code holding that lock sees both writes together; a null decoderWrapper is skipped.
        synchronized (codeScanner.initializeLock) {
            codeScanner.decodeCallback = decodeCallback;
            if (codeScanner.initialized) {
                CheckChangeListener checkChangeListener = codeScanner.decoderWrapper;
                if (checkChangeListener != null) {
                    checkChangeListener.decoder.callback = decodeCallback;
                }
            }
        }
        scannerView.setOnClickListener(new ActionClickListener2(this, 1));


        getResources().getString(R.string.api_url);
        String url = AppConstants.BASE_URL + AppConstants.QR_CODE_URL;


        // The body carries fixed module identifiers plus the session values read above, any of
        // which may be empty. A JSONException is only printed, and the request still goes out with
        // the fields added before it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("subModuleId", "1");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("userCode", userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(this);
        apiClient.postRequest(url, jsonObject, new DialogClickListener(this, 1));


    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100) {
            if (requestCode == 100) {
                // Both entries start as granted and are then overwritten by the actual results, so
                // a permission absent from the arrays counts as granted. For example, [CAMERA]
                // with [PERMISSION_DENIED] stores -1 and shows the denial dialog; empty arrays
                // leave CAMERA granted, and the checkSelfPermission call below then decides.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }

                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // Rechecks the real state: if the camera is still not granted the request is
                    // made again, otherwise the preview starts.
                    if (ContextCompat.checkSelfPermission(QRCodeScanner.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestCameraPermission();
                    } else {

                        codeScanner.startPreview();
                    }
                } else {
                    // A denial shows a cancelable dialog whose OK button goes to
                    // DialogClickHandler mode 12.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new DialogClickHandler(12, this));
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    @Override
    public final void onPause() {
        // Releasing before super.onPause frees the scanner each time the screen leaves the
        // foreground.
        codeScanner.releaseResources();
        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();
        // The camera released in onPause opens again, unless a scan has already checked in and
        // the scanner is hidden.
        if (scanFlag.equals("N") && ContextCompat.checkSelfPermission(QRCodeScanner.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            codeScanner.startPreview();
        }
    }
}
