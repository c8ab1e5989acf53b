/*
 * Shows a report screen, requests its data and saves attachment streams to disk. onCreateView
 * reads session values from stored preferences and builds a JSON request with moduleId 2 and
 * subModuleId 1. It posts that request through ApiClient with a ResponseDispatcher holding this
 * fragment. sendRequest posts a similar request with subModuleId 2, and it runs when the storage
 * permission result for request code 602 is 0. saveAttachment writes a stream to a file named from
 * the Content-Disposition header and then offers Ok or Open in a dialog.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import com.google.android.material.datepicker.ScreenSteps;

import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;

import http.HttpHeader;

import common.AppConstants;

import pdf.PermissionDialog;

import streams.StreamUtils;

import callbacks.PermissionResultCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportFragment extends Fragment {

    public Typeface iconFont;
    /**
     * Session values copied from preferences in onCreateView. sendRequest sends them too, so it
     * depends on onCreateView having run first.
     */
    public String employeeId, role, companyCode, sessionKey, companyId;
    /**
     * Held as a field, but opened and closed within each saveAttachment call.
     */
    public FileOutputStream fileOutputStream;
    public Button downloadBtn;
    public TextView statusTextView;
    /**
     * Static, so the fragment that most recently ran onCreateView sets it for every instance.
     */
    public static SharedPreferences mypre8;
    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment is created. The result goes to PermissionResultCallback with code 1.
     */
    public final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionResultCallback(1, this));
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater,
                             final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated with a null parent, so the container does not supply layout parameters to the
        // root view.
        final ViewGroup viewGroup2 = (ViewGroup)layoutInflater.inflate(R.layout.fregatml, (ViewGroup)null);
        this.iconFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        (this.downloadBtn = (Button)viewGroup2.findViewById(R.id.button6)).setTypeface(this.iconFont);
        final RelativeLayout c1filelayout = (RelativeLayout)viewGroup2.findViewById(R.id.dmy1);
        this.statusTextView = (TextView)viewGroup2.findViewById(R.id.txtDescription);

        // A missing key returns an empty string, so the request below is still built, just with
        // empty values.
        ReportFragment.mypre8 = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        ReportFragment.mypre8.edit();
        ReportFragment.mypre8.getString("mobileUserName", "");
        this.sessionKey = ReportFragment.mypre8.getString("sessionKey", "");
        this.companyId = ReportFragment.mypre8.getString("companyId", "");
        this.employeeId = ReportFragment.mypre8.getString("employeeId", "");
        ReportFragment.mypre8.getString("mobileUserId", "");
        this.role = ReportFragment.mypre8.getString("role", "");
        this.companyCode = ReportFragment.mypre8.getString("COMPANYCODE", "");
        // Clicks on the download button go to MultiActionClickListener with code 0 and this
        // fragment.
        this.downloadBtn.setOnClickListener((View.OnClickListener)new MultiActionClickListener(0, (Object)this));

        final String s7 = AppConstants.baseUrl + AppConstants.requestPath;
        this.getResources().getString(R.string.wsEmpSignIn);
        // accumulate acts like put here because each key is added once; a repeated key would turn
        // its value into a JSON array.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", (Object)"2");
            jsonObject.accumulate("subModuleId", (Object)"1");
            jsonObject.accumulate("employeeId", (Object)this.employeeId);
            jsonObject.accumulate("companyId", (Object)this.companyId);
            jsonObject.accumulate("SessionKey", (Object)this.sessionKey);
            jsonObject.accumulate("role", (Object)this.role);
            jsonObject.accumulate("companyCode", (Object)this.companyCode);
        }
        catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The reply is handled by ResponseDispatcher code 0, which receives this fragment as its
        // payload.
        new ApiClient(this.getActivity()).postPinChange(s7, jsonObject, new ResponseDispatcher(0, (Object)this));
        return (View)viewGroup2;
    }
    /**
     * The name stays Testfile.pdf unless a Content-Disposition header supplies a usable filename.
     */
    public final void saveAttachment(File fileOut, List<HttpHeader> httpHeaders, InputStream inputStream2) throws IOException {
        String nameAndExt = "Testfile.pdf";
        // The file name comes from the filename parameter of the Content-Disposition header
        for (int j = 0; j < httpHeaders.size(); j++) {
            httpHeaders.get(j).toString();
            String entryName = httpHeaders.get(j).name.trim();
            String entry = httpHeaders.get(j).value;
            if (entryName.equalsIgnoreCase("Content-Disposition")) {
                // Example: attachment; filename="r.pdf" splits into attachment and
                // filename="r.pdf". The second part gives key filename and, once the quotes are
                // stripped, r.pdf. A later filename entry replaces an earlier one.
                String[] array=entry.split("\\;");
                for (int k = 0; k < array.length; k++) {
                    String[] keyValue = array[k].split("\\=");
                    if (keyValue.length > 1) {
                        String key = keyValue[0].trim();
                        String value = keyValue[1].trim().replaceAll("\"", "");
                        if (key.equals("filename")) {
                            nameAndExt = lastNameSegment(value, nameAndExt);
                        }
                    }
                }
            } else if(entryName.equals("Content-Type")){
            }
        }
        // The candidate path joins fileOut and the name, and the file written is whichever one
        // AppUtils.uniqueFile returns.
        File fileUri = new File(fileOut + "/" + nameAndExt);
        fileUri = AppUtils.uniqueFile(fileUri, fileOut, nameAndExt);
        // The whole stream is read into memory first. A read failure throws out of this method
        // before the write starts and before any toast.
        byte[] bytes = StreamUtils.readBytes(inputStream2);
        try {
            fileOutputStream = new FileOutputStream(fileUri);
            // The finally block closes the stream even if write or flush fails, before the catch
            // blocks below run.
            try {
                fileOutputStream.write(bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }

            // If the fragment was detached while writing, the file stays saved but no dialog is
            // shown.
            if (getActivity() == null) return;
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setCancelable(false);

            alertDialog.setTitle(getActivity().getResources().getString(R.string.url_file));
            String alertString = "Attachment is saved to";
            alertDialog.setMessage(alertString + " " + fileOut.getAbsolutePath() + "/");
            alertDialog.setInverseBackgroundForced(true);
            // Ok uses DialogClickListener code 0, which only dismisses. Open hands the saved file
            // to DialogActionListener.
            alertDialog.setPositiveButton("Ok", new DialogClickListener(0, (Object) this));
            File finalFileUri = fileUri;
            alertDialog.setNegativeButton("Open", new DialogActionListener(0, (Object) this, (Object) finalFileUri));
            alertDialog.create().show();
        } catch (FileNotFoundException e20) {
            e20.printStackTrace();
        } catch (IOException e21) {
            e21.printStackTrace();
            fileUri.delete();
            Toast.makeText(getActivity(), "Unable to save the attachment", Toast.LENGTH_LONG).show();
            throw e21;
        }

    }
    /**
     * Keeps only the last path segment, so a/b/r.pdf becomes r.pdf. An empty result, . or ..
     * returns the fallback instead.
     */
    private static String lastNameSegment(String name, String fallback) {
        String base = new File(name).getName();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }
    /**
     * Same body as the first request except subModuleId 2. The reply goes to the ERS approver
     * ResponseDispatcher with code 0.
     */
    public final void sendRequest() {
        String wsUrl = AppConstants.baseUrl + AppConstants.requestPath;

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.accumulate("moduleId", "2");
            jsonParams.accumulate("subModuleId", "2");
            jsonParams.accumulate("employeeId", this.employeeId);
            jsonParams.accumulate("companyId", this.companyId);
            jsonParams.accumulate("SessionKey", this.sessionKey);
            jsonParams.accumulate("role", this.role);
            jsonParams.accumulate("companyCode", this.companyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.getString(R.string.wsEmpSignIn);
        new ApiClient(this.getActivity()).postUserPin(wsUrl, jsonParams, new ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher(0, (Object)this));
    }
    @Override
    public final void onRequestPermissionsResult(int n, String[] array, int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        // Only request code 602 is handled here.
        if (n != 602) {
            return;
        }
        if (n != 602) {
            return;
        }
        // Empty results mean the request was interrupted; nothing is granted then.
        if (array.length == 0 || array2.length == 0) {
            return;
        }
        // The storage key is seeded with 0 so it is present for the unboxing cast below. n2
        // advances to whatever index ScreenSteps.recordPermissionResult returns for each name and
        // grant result.
        final HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
        hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
        String s;
        for (int n2 = 0; n2 < array.length; n2 = ScreenSteps.recordPermissionResult(array2[n2], hashMap, s, n2, 1)) {
            s = array[n2];
        }
        final int intValue = (int)hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE");
        // 0 equals PackageManager.PERMISSION_GRANTED. On that value the request is sent; any other
        // value shows a PermissionDialog.
        if (intValue == 0) {
            sendRequest();
        }
        else {
            final PermissionDialog materialPermissions = new PermissionDialog(this.getActivity());
            materialPermissions.show();
        }
    }
}
