/*
 * Shows a payslip screen. onCreateView inflates the layout, loads session values from encrypted
 * preferences into fields and posts a moduleId "1" request to the payslip endpoint, which
 * ResponseHandler variant 24 handles. fetchPaySlip sends the same keys plus payDate and
 * employeeCode through PayslipResponseHandler variant 1; it runs when a request code 602 result
 * grants WRITE_EXTERNAL_STORAGE. savePaySlip decodes a Base64 payload, writes it to a file in a
 * given directory and offers to open it. fetchPaySlip reads the fields that onCreateView fills, so
 * onCreateView has to run first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import callbacks.PermissionResultCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.boxes.AppUtils;
import app.insurance.response.DialogChoiceListener;
import app.network2.ApiClient;
import response.ResponseHandler;

import common.AppConstants;

import pdf.PermissionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PaySlipFragment extends Fragment  {

    /**
     * Raw list, replaced with an empty one each time onCreateView runs.
     */
    public ArrayList items;
    /**
     * Static, so every instance shares it. Each onCreateView reassigns it to the encrypted store
     * named "mypre".
     */
    public static SharedPreferences preferences;


    /**
     * Only payDate gets the initializer. It starts as "" while the other four stay null until
     * onCreateView reads them, so fetchPaySlip sends an empty payDate unless something sets it
     * first.
     */
    public String employeeId, companyId, sessionKey, employeeCode, payDate = "";
    /**
     * savePaySlip points this at its try-with-resources stream, which is closed when that block
     * ends.
     */
    public FileOutputStream outputStream;

public TextView titleView;
public LinearLayout container;

    /**
     * Writes the decoded payload lon to a path that AppUtils.uniqueFile chooses from directory
     * file and name lon1, then shows a dialog the user cannot cancel. The decode runs before the
     * try, so Base64's IllegalArgumentException for bad input reaches the caller rather than the
     * catch blocks.
     */
    public static void savePaySlip(PaySlipFragment fragment, File file, String lon1, String lon) {
        File file1 = new File(file.getPath() + "/" + lon1);
        File mpath = AppUtils.uniqueFile(file1,file,lon1);
        byte[] data = Base64.decode(lon, Base64.DEFAULT);
        try {
            // The stream is closed even if write or flush throws. The catch blocks below then
            // receive the IOException.
            try (FileOutputStream out = new FileOutputStream(mpath)) {
                fragment.outputStream = out;
                out.write(data);
                out.flush();
            }
            // A detached fragment keeps the written file but shows no dialog.
            if (fragment.getActivity() == null) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setCancelable(false);
            builder.setTitle(fragment.getActivity().getResources().getString(R.string.downloadedSuccesful));
            // The message names the directory, not the unique file held in mpath.
            builder.setMessage("Pay Slip is saved to " + file.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            builder.setPositiveButton("Ok", new DialogClickHandler(4, fragment));
            // Open hands mpath, the file actually written, to DialogChoiceListener; Ok passes only
            // the fragment.
            builder.setNegativeButton("Open", new DialogChoiceListener(12, fragment, mpath));
            AlertDialog alert1 = builder.create();
            alert1.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is created. PermissionResultCallback variant 4 receives the result.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(4,this)

    );

    /**
     * Builds the body with accumulate on a fresh object, so each key holds one value. A
     * JSONException is only printed, and the request is still posted with whatever keys were
     * added.
     */
    public final void fetchPaySlip() {
        String urlpayslip = AppConstants.baseUrl + AppConstants.payslipEndpoint;
        JSONObject jsonBodyPayslip = new JSONObject();
        try {
            jsonBodyPayslip.accumulate("moduleId", "1");
            jsonBodyPayslip.accumulate("empId", employeeId);
            jsonBodyPayslip.accumulate("companyId", companyId);
            jsonBodyPayslip.accumulate("payDate", payDate);
            jsonBodyPayslip.accumulate("employeeCode", employeeCode);
            jsonBodyPayslip.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postDialogRequest(urlpayslip, jsonBodyPayslip, new PayslipResponseHandler(this, 1));
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view;
        // Inflated with a null root, so the inflater does not apply the layout_* attributes on the
        // layout's root. The container parameter is not used.
        ViewGroup parent = (ViewGroup)inflater.inflate(R.layout.recycler_view_frag, null);
        view = parent;
        titleView =(TextView) view.findViewById(R.id.title_v1);
        this.container =(LinearLayout) view.findViewById(R.id.layoutContainer);

        // Each key defaults to "" when absent, so a missing session still yields requests with
        // empty strings rather than nulls.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        employeeCode = preferences.getString("employeeCode", "");



        items = new ArrayList();

        // Same URL as fetchPaySlip, but this body leaves out payDate and employeeCode.
        String employeeStatusurl = AppConstants.baseUrl + AppConstants.payslipEndpoint;
        String errorResponse = getResources().getString(R.string.errorResponse);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("empId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(getActivity()).postWithResponseHandler( employeeStatusurl, jsonBody, new ResponseHandler(24,this));

        return view;
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 602 is handled here; other codes only reach the superclass.
        if (requestCode == 602) {
            Map<String,Integer> perms = new HashMap<>();
            // Seeded with PERMISSION_DENIED. If the result arrays are empty or leave
            // out this permission, it counts as denied.
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,PackageManager.PERMISSION_DENIED);
            // A later entry for the same permission overwrites an earlier one.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i],grantResults[i]);
            }
            // 0 is PackageManager.PERMISSION_GRANTED. The seeded entry keeps get from returning
            // null, so this unboxing cannot throw. Example: permissions [WRITE_EXTERNAL_STORAGE]
            // with grantResults [-1] stores -1 and takes the dialog path.
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                // success
                fetchPaySlip();
            } else {
                // The dialog is shown with the activity, and no payslip request is posted.
                new PermissionDialog(getActivity()).show();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only delegates; a configuration change triggers no new request here.
        super.onConfigurationChanged(newConfig);
    }
}
