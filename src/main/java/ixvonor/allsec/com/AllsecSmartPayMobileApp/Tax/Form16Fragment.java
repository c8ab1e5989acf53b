/*
 * Shows an employee's tax-form period entries and saves downloaded files for them. onCreateView
 * loads session values from encrypted preferences, parses the "values" argument, and posts the
 * first configuration request. TaxConfigResponseListener index 0 fills configItems and
 * configLabels, preselects the first entry and chains fetchPeriods, whose index 1 reply rebuilds
 * periodItems and may set downloadModuleId, downloadMethod and hasDownloadModule. After a
 * permission result for code 602, hasDownloadModule decides between downloadDeclaration and
 * loadDeclarationDetails, both of which send the year field as it stands at that moment. The two
 * save methods write bytes to a uniquely named file in the given directory and offer an Ok/Open
 * dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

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

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import http.HttpHeader;
import pdf.PermissionDialog;
import streams.StreamUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Form16Fragment extends Fragment {
    /**
     * Assigned inside saveBase64Attachment to the stream it writes through; try-with-resources
     * closes that stream before the method goes on, so afterwards the field refers to a closed
     * stream.
     */
    public FileOutputStream outputStream;

    /**
     * Static, so every instance shares it; each onCreateView reassigns it to the encrypted "mypre"
     * store before reading session values.
     */
    public static SharedPreferences preferences;

    /**
     * Copied from preferences in onCreateView, with "" for any missing key, and sent in the
     * request bodies built below.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String employeeCode;
    public String companyCode;
    public String role;

    public AlertDialog.Builder dialogBuilder;

    /**
     * Sent as "year" by loadDeclarationDetails and downloadDeclaration; this class never assigns
     * it, so those requests send "" unless another class sets the public field.
     */
    public String year = "";
    /**
     * Defaults to "3" and is replaced, along with downloadMethod and hasDownloadModule, only when
     * a period reply carries a DownloadModuleID row; downloadMethod is appended to the download
     * URL, so "" leaves the bare download path.
     */
    public String downloadModuleId = "3";
    public String downloadMethod = "";
    public boolean hasDownloadModule = false;
    /**
     * Both stay "" unless the "values" argument parses; every request includes them only when
     * pageName is non-empty.
     */
    public String pageName = "";
    public String moduleName = "";


    public LinearLayout itemsContainer;

    /**
     * Untyped lists: periodItems and configItems hold CodePair entries, and configLabels holds
     * each configuration DISPLAY_TEXT in the same order as configItems, so index 0 of both
     * describes the same entry.
     */
    public ArrayList periodItems;
    public ArrayList configItems;
    public ArrayList configLabels;
    /**
     * DISPLAY_VALUE of the first configuration entry once the index 0 reply arrives; fetchPeriods
     * sends it as "year".
     */
    public String selectedValue = "";
    public LinearLayout configSection;
    public TextInputEditText periodInput;
    public TextView titleText;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; the grant result goes to DispatchHandler with code 11.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new DispatchHandler(11,this));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.p5_four, null);
        titleText = (TextView) view.findViewById(R.id.id_no_items);
        itemsContainer = (LinearLayout) view.findViewById(R.id.idlist_forms);
        configSection = (LinearLayout) view.findViewById(R.id.id_config_section);
        periodInput = (TextInputEditText) view.findViewById(R.id.id_et_period);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        // Missing keys read as "", so without a stored session the requests below still go out,
        // carrying empty identifiers.
        String username = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String userId = preferences.getString("mobileUserId", "");
        employeeCode = preferences.getString("employeeCode", "");
        role = preferences.getString("role", "");
        companyCode = preferences.getString("COMPANYCODE", "");
        // Fresh lists for each view creation, made before the request whose reply fills them.
        periodItems = new ArrayList();
        configItems = new ArrayList();
        configLabels = new ArrayList();
        Bundle bundle = getArguments();
        // Expects "page?Module=name": for example "Form16?Module=Tax" gives pageName "Form16" and
        // moduleName "Tax". With no "?" or more than one, the split length is not 2 and both stay
        // ""; a key other than "Module" sets only pageName.
        if (bundle != null) {
            String value = bundle.getString("values", "");
            String[] split = value.split("\\?");
            if (split.length == 2) {
                pageName = split[0];
                String moduleResult2 = split[1];
                if (moduleResult2.contains("=")) {
                    String[] split2 = moduleResult2.split("\\=");
                    String moduleResult = split2[0];
                    String moduleResult1 = split2[1];
                    if (moduleResult.equals("Module")) {
                        moduleName = moduleResult1;
                    }
                }
            }
        }
        periodInput.setOnTouchListener(new AttendanceTouchListener(17,this));

        String apiUrl = AppConstants.baseUrl+AppConstants.taxFormPath;
        String message = getResources().getString(R.string.loading);
        // accumulate on a fresh key just stores the value. This first call sends moduleId "1" with
        // subModuleId "-1" and no year; fetchPeriods later repeats moduleId "1" with subModuleId
        // "0" and the chosen year. A JSONException is printed and the request is still posted with
        // the keys added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId","1");
            jsonObject.accumulate("empId",employeeId);
            jsonObject.accumulate("companyId",companyId);
            jsonObject.accumulate("SessionKey",sessionKey);
            jsonObject.accumulate("subModuleId","-1");
            if (!pageName.equals("")){
                jsonObject.accumulate("pageName",pageName);
                jsonObject.accumulate("moduleName",moduleName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient httpClient = new ApiClient(getActivity());
        // TaxConfigResponseListener index 0 handles the reply and, on ResponseCode "200", calls
        // fetchPeriods, so on success the periods load only after the configuration list is set.
        httpClient.postPinChange(apiUrl, jsonObject,new TaxConfigResponseListener(this,0));



        return view;
    }

    /**
     * Posts moduleId "2" with employeeCode and year to the same tax-form URL as the other
     * requests, and PayslipResponseHandler index 2 takes the reply. onRequestPermissionsResult
     * calls it when no download module was configured.
     */
    public final void loadDeclarationDetails() {
        String apiUrl = AppConstants.baseUrl+AppConstants.taxFormPath;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId","2");
            jsonObject.accumulate("empId",employeeId);
            jsonObject.accumulate("companyId",companyId);
            jsonObject.accumulate("employeeCode",employeeCode);
            jsonObject.accumulate("year",year);
            jsonObject.accumulate("SessionKey",sessionKey);
            if (!pageName.equals("")){
                jsonObject.accumulate("pageName",pageName);
                jsonObject.accumulate("moduleName",moduleName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient httpClient = new ApiClient(getActivity());
        httpClient.postDialogRequest(apiUrl,  jsonObject,new PayslipResponseHandler(this,2));

    }

    /**
     * Builds the URL as baseUrl + downloadPath + downloadMethod, so a downloadMethod of "Get"
     * targets downloadPath followed directly by "Get". Sends downloadModuleId (default "3") plus
     * companyCode and role; ResponseDispatcher with code 20 takes the reply.
     */
    public final void downloadDeclaration() {
        String apiUrl = AppConstants.baseUrl+AppConstants.downloadPath+this.downloadMethod;
        String message = getString(R.string.loading);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId",downloadModuleId);
            jsonObject.accumulate("empId",employeeId);
            jsonObject.accumulate("companyId",companyId);
            jsonObject.accumulate("companyCode",companyCode);
            jsonObject.accumulate("role",role);
            jsonObject.accumulate("year",year);
            jsonObject.accumulate("SessionKey",sessionKey);
            if (!pageName.equals("")){
                jsonObject.accumulate("pageName",pageName);
                jsonObject.accumulate("moduleName",moduleName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient httpClient = new ApiClient(getActivity());
        httpClient.postUserPin(apiUrl,  jsonObject,new ResponseDispatcher(20,this));

    }

    /**
     * Static and driven entirely by the fragment passed in. TaxConfigResponseListener index 0
     * calls it after setting selectedValue; it sends subModuleId "0" with selectedValue as "year",
     * and listener index 1 turns the reply into the period rows.
     */
    public static void fetchPeriods(Form16Fragment form16Fragment) {
        String apiUrl = AppConstants.baseUrl+AppConstants.taxFormPath;
        String message = form16Fragment.getResources().getString(R.string.loading);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId","1");
            jsonObject.accumulate("empId",form16Fragment.employeeId);
            jsonObject.accumulate("companyId",form16Fragment.companyId);
            jsonObject.accumulate("SessionKey",form16Fragment.sessionKey);
            jsonObject.accumulate("subModuleId","0");
            jsonObject.accumulate("year",form16Fragment.selectedValue);
            if (!form16Fragment.pageName.equals("")){
                jsonObject.accumulate("pageName",form16Fragment.pageName);
                jsonObject.accumulate("moduleName",form16Fragment.moduleName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient httpClient = new ApiClient(form16Fragment.getActivity());
        httpClient.postPinChange(apiUrl, jsonObject,new TaxConfigResponseListener(form16Fragment,1));
    }

    /**
     * Decodes content with Base64.DEFAULT and writes it under dir. baseName drops any directory
     * part, so "x/y/Form16.zip" is saved as Form16.zip in dir, and AppUtils.uniqueFile receives
     * the initial path, dir and name and returns the file actually written.
     */
    public static void saveBase64Attachment(Form16Fragment form16Fragment, File dir, String fileName, String content) {
        fileName = baseName(fileName);
        File file = new File(dir.getAbsolutePath() + "/" + fileName);

        file = AppUtils.uniqueFile(file, dir, fileName);

        byte[] bytes = Base64.decode(content, Base64.DEFAULT);

        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                form16Fragment.outputStream = out;
                out.write(bytes);
                out.flush();
            }
            // The dialog appears only after the write completes, and not once the fragment is
            // detached. On FileNotFoundException or IOException the error is printed and toasted.
            if (form16Fragment.getActivity() == null) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(form16Fragment.getActivity());
            builder.setCancelable(false);
            builder.setTitle(form16Fragment.getActivity().getResources().getString(R.string.app_name));
            builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/\nForm16 is in Zip file format. Download a Zip & Unzip app in your mobile to access this.");
            builder.setInverseBackgroundForced(true);
            // Ok only dismisses; Open dismisses and opens the saved file through
            // OpenFileDialogListener. This dialog adds the Zip note that the saveMultipartResponse
            // dialog leaves out.
            builder.setPositiveButton("Ok", new DismissDialogListener(1));
            builder.setNegativeButton("Open", new OpenFileDialogListener(form16Fragment, file, 1));
            builder.create().show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (form16Fragment.getActivity() != null) Toast.makeText(form16Fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            if (form16Fragment.getActivity() != null) Toast.makeText(form16Fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Saves a downloaded response. The name comes from the Content-Disposition filename parameter,
     * e.g. attachment; filename="Form16.zip" gives Form16.zip. Header names are compared
     * ignoring case after trimming.
     */
    public final void saveMultipartResponse(File dir, List<HttpHeader> headers, InputStream content) throws IOException {
        String fileName = "";
        String contentType = null;
        // A later matching header overrides an earlier one. Content-Disposition is split on ';'
        // and then '=', and only a parameter whose trimmed name is exactly "filename" is used,
        // with its quotes removed.
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).toString();
            String headerName = headers.get(i).name.trim();
            String headerValue = headers.get(i).value;
            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                for (String value : headerValue.split("\\;")) {
                    String[] split = value.split("\\=");
                    if (split.length > 1) {
                        String d = split[0].trim();
                        String e = split[1].trim().replaceAll("\"", "");
                        if (d.equals("filename")) {
                            fileName = e;
                        }
                    }
                }
            } else if (headerName.equalsIgnoreCase("Content-Type")) {
                contentType = headerValue;
            }
        }
        // With no filename, a JSON body is read and its RequestDetails shown as a long toast
        // unless empty; a missing RequestDetails raises JSONException, which is printed. Any other
        // content type, or none, returns without reading the stream or telling the user.
        if (fileName.equals("")) {
            if (contentType != null && contentType.contains("application/json")) {
                String msg = new String(StreamUtils.readBytes(content));
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String str = jsonObject.getString("RequestDetails");
                    if (!str.equals(""))
                        Toast.makeText(getActivity(), str, Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        } else {
            // Same save-and-dialog steps as saveBase64Attachment, except the bytes come straight
            // from the stream and the dialog omits the Zip note.
            fileName = baseName(fileName);
            File file = new File(dir.getAbsolutePath() + "/" + fileName);
            file = AppUtils.uniqueFile(file, dir, fileName);
            byte[] bytes = StreamUtils.readBytes(content);
            try {
                try (FileOutputStream fileStream = new FileOutputStream(file)) {
                    fileStream.write(bytes);
                    fileStream.flush();
                }
                if (getActivity() == null) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.app_name));
                builder.setMessage("Attachment is saved to " + dir.getAbsolutePath() + "/");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new DismissDialogListener(0));
                builder.setNegativeButton("Open", new OpenFileDialogListener(this, file, 0));
                builder.create().show();
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                if (getActivity() != null) Toast.makeText(getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
            } catch (IOException e3) {
                e3.printStackTrace();
                if (getActivity() != null) Toast.makeText(getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Acts only for request code 602. On a grant, hasDownloadModule picks downloadDeclaration,
     * otherwise loadDeclarationDetails.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 602 && i == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (iArr.length == 0) {
                return;
            }
            // Results pair strArr[k] with iArr[k]. WRITE_EXTERNAL_STORAGE is pre-seeded to 0, the
            // value of PERMISSION_GRANTED, so a request that does not include it counts as
            // granted; strArr [WRITE_EXTERNAL_STORAGE] with iArr [-1] overwrites it with -1 and
            // shows PermissionDialog.
            Map<String, Integer> perm = new HashMap<>();
            perm.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            for (int i2 = 0; i2 < strArr.length; i2++) {
                perm.put(strArr[i2], iArr[i2]);
            }
            if (perm.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                if (hasDownloadModule){
                    downloadDeclaration();
                } else {
                    loadDeclarationDetails();
                }
            } else {
                new PermissionDialog(getActivity()).show();
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * File.getName keeps only the last path segment: "a/b/c.zip" gives "c.zip", and a plain name
     * is returned unchanged.
     */
    private static String baseName(String name) {
        return new File(name).getName();
    }
}
