/*
 * Lists an employee's tax documents by pay date and downloads the chosen one. onCreateView reads
 * the session values from the "mypre" preferences and posts a module 1 request to the tax
 * downloads address, and the reply fills lLayout through showEntries. requestDownload posts a
 * module 2 request with payDate, answered by PayslipResponseHandler kind 3, and save_Attachment
 * writes a returned base64 document to disk. A permission result with code 602 either starts
 * requestDownload or shows a PermissionDialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.ScreenSteps;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import common.AppConstants;
import app.insurance.response.DialogChoiceListener;
import app.adapters2.MultiActionClickListener;
import app.network2.ApiClient;
import pdf.PermissionDialog;

public class TaxDownloadFragment extends Fragment {
    /**
     * Static, so every instance shares it, and each onCreateView assigns it again.
     */
    public static SharedPreferences prefs;
    /**
     * Holds the pay dates in the same order as the rows in lLayout, so the index that a row's
     * listener gets is also that row's position here.
     */
    public ArrayList entries;
    public LinearLayout lLayout;
    /**
     * Sent as payDate by requestDownload; it stays "" until something assigns it.
     */
    public String payDate = "";
    /**
     * Kept as a field so that the finally block in save_Attachment can close whichever stream the
     * current call opened.
     */
    public FileOutputStream pdfOutput;
    public String s_companyId;
    public String s_empCode;
    public String s_empId;
    public String s_sessionKey;
    public TextView title;
    /**
     * Registered in a field initializer because androidx requires registerForActivityResult to be
     * called before the fragment is created; the result goes to CameraPermissionCallback kind 11.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new CameraPermissionCallback(11, this));

    /**
     * Decodes base64 content, Base64 flag 0 being DEFAULT, into a file name not yet taken in the
     * folder. Invalid base64 throws IllegalArgumentException before any file is opened. Write
     * failures are printed and toasted, and no dialog appears.
     */
    public static void save_Attachment(TaxDownloadFragment fragment, File file, String fileName, String content) {
        // Picks a file name in the folder that is not taken yet
        File file3 = app.boxes.AppUtils.uniqueFile(new File(file + "/" + fileName), file, fileName);
        byte[] decode = Base64.decode(content, 0);
        try {
            fragment.pdfOutput = new FileOutputStream(file3);
            fragment.pdfOutput.write(decode);
            fragment.pdfOutput.flush();
            fragment.pdfOutput.close();
            // If the fragment has been detached, the file stays written but no dialog or toast
            // appears.
            if (fragment.getActivity() == null) return;
            AlertDialog.Builder positiveButton = new AlertDialog.Builder(fragment.getActivity());
            AlertDialog.Builder cancelable = positiveButton.setCancelable(false);
            cancelable.setTitle(fragment.getActivity().getResources().getString(R.string.picalert));
            // The message names the folder and not file3, whose name can differ from fileName when
            // that name was taken; only the Open button gets file3 itself.
            cancelable.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
            cancelable.setInverseBackgroundForced(true);
            cancelable.setPositiveButton("Ok", new DialogClickHandler(26, fragment));
            cancelable.setNegativeButton("Open", new DialogChoiceListener(29, fragment, file3));
            cancelable.create().show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (fragment.getActivity() != null) Toast.makeText(fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
        } catch (IOException e2) {
            e2.printStackTrace();
            if (fragment.getActivity() != null) Toast.makeText(fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
        } finally {
            // Also runs after the close in the try; a second close of a FileOutputStream has no
            // effect, so this matters only when a write failed and left the stream open.
            if (fragment.pdfOutput != null) {
                try {
                    fragment.pdfOutput.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    public final void requestDownload() {
        // Needs onCreateView to have run first, because the employee and session fields are filled
        // only there.
        String str = AppConstants.baseUrl + AppConstants.taxDownloadsPath;
        ApiClient apiClient = new ApiClient(getActivity());
        JSONObject jSONObject = new JSONObject();
        try {
            // Module "2" together with payDate and employeeCode marks this as the download
            // request; the list request in onCreateView sends module "1" with neither of them.
            jSONObject.accumulate("moduleId", "2");
            jSONObject.accumulate("empId", this.s_empId);
            jSONObject.accumulate("companyId", this.s_companyId);
            jSONObject.accumulate("employeeCode", this.s_empCode);
            jSONObject.accumulate("payDate", this.payDate);
            jSONObject.accumulate("SessionKey", this.s_sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        apiClient.postDialogRequest(str, jSONObject, new PayslipResponseHandler(this, 3));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup viewGroup2 = (ViewGroup) layoutInflater.inflate(R.layout.activity_tax_downloads, (ViewGroup) null);
        this.title = (TextView) viewGroup2.findViewById(R.id.tax_download_title);
        this.lLayout = (LinearLayout) viewGroup2.findViewById(R.id.lLayout);
        prefs = app.boxes.AppUtils.getSharedPreferences(getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.s_sessionKey = prefs.getString("sessionKey", "");
        this.s_companyId = prefs.getString("companyId", "");
        this.s_empId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        this.s_empCode = prefs.getString("employeeCode", "");
        this.entries = new ArrayList();
        String str = AppConstants.baseUrl + AppConstants.taxDownloadsPath;
        getResources().getString(R.string.uid_err);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.accumulate("moduleId", "1");
            jSONObject.accumulate("empId", this.s_empId);
            jSONObject.accumulate("companyId", this.s_companyId);
            jSONObject.accumulate("SessionKey", this.s_sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes later through ApiResponseCallback kind 2, so the view is returned at
        // once with lLayout still empty.
        new ApiClient(getActivity()).postPinChange(str, jSONObject, new ApiResponseCallback(2, this));
        return viewGroup2;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        // Results for any other request code are only passed to the superclass.
        if (i == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (iArr.length == 0) {
                return;
            }
            HashMap hashMap = new HashMap();
            // 0 is PackageManager.PERMISSION_GRANTED, so if the results don't list this permission
            // the preset value stays and the download goes ahead.
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            String permission;
            // Records each granted result under its permission name
            for (int i2 = 0; i2 < strArr.length; i2 = ScreenSteps.recordPermissionResult(iArr[i2], hashMap, permission, i2, 1)) {
                permission = strArr[i2];
            }
            // Only a final value of 0 for write storage starts the download; any other value opens
            // the PermissionDialog instead.
            if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0) {
                requestDownload();
            } else {
                new PermissionDialog(getActivity()).show();
            }
        }
    }

    /**
     * Fills the list from the reply (ApiResponseCallback kind 2): a row per document, by its pay
     * date, which downloads it (MultiActionClickListener kind 12).
     */
    public final void showEntries(JSONObject response) throws JSONException {
        JSONArray rows = response.getJSONArray("requestDetails");
        // A reply without "requestDetails" throws before this point and leaves the old rows and
        // entries in place; a later row with no payDate stops the loop partway, and the rows
        // already added stay.
        this.lLayout.removeAllViews();
        this.entries.clear();
        for (int i = 0; i < rows.length(); i++) {
            this.entries.add(rows.getJSONObject(i).getString("payDate"));
            TextView row = new TextView(getActivity());
            row.setText(rows.getJSONObject(i).getString("payDate"));
            row.setPadding(30, 30, 30, 30);
            row.setOnClickListener(new MultiActionClickListener(i, 12, this));
            this.lLayout.addView(row);
        }
    }
}
