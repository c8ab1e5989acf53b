/*
 * Shows an employee's tax computation as an expandable list and lets the user download it as a
 * PDF. onCreateView reads the session values from encrypted preferences, binds the views and posts
 * a request with moduleId "2". TaxFragmentCallback with index 1 then fills items and childItems
 * and switches between the list, the empty view and the download button. A download posts moduleId
 * "4" through requestDownload; its reply, handled by TaxFragmentCallback index 0, picks a Download
 * folder and calls savePdf to write the decoded file and offer to open it. Both requests depend on
 * onCreateView having loaded companyId, employeeId and sessionKey first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.attachment.MultiActionClickListener;
import app.attachment2.ExpandableMenuAdapter;
import app.boxes.AppUtils;
import app.insurance.response.DialogChoiceListener;
import app.network2.ApiClient;
import common.AppConstants;
import pdf.PermissionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TaxFragment extends Fragment {
    /**
     * Static, so every instance shares it, and it is replaced each time onCreateView runs.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Maps each GroupDetail in items to its list of ChildEntry rows; TaxFragmentCallback refills
     * both collections.
     */
    public HashMap childItems;
    public String companyId;
    public String employeeId;
    public TextView emptyView;
    public TextView headingView;
    public TextView downloadView;
    public ArrayList items;
    public LinearLayout contentLayout;
    public String sessionKey;
    public ExpandableMenuAdapter adapter;
    public ExpandableListView listView;
    public String heading;
    /**
     * References the stream most recently opened by savePdf, which closes that stream before
     * returning.
     */
    public FileOutputStream outputStream;
    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as registerForActivityResult requires; ApiResponseCallback receives the result.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new ApiResponseCallback(11, this));

    /**
     * moduleId "4" sets this request apart from the list request in onCreateView, which uses "2";
     * TaxFragmentCallback index 0 handles the reply.
     */
    public final void requestDownload() {
        String url = AppConstants.baseUrl + AppConstants.taxComputationUrl;
        getResources().getString(R.string.errortryagain);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("empId", this.employeeId);
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            // If a field cannot be added, the exception is only printed and the request is still
            // sent with the fields added so far.
            e.printStackTrace();
        }
        new ApiClient(getActivity()).sendRequest(url, jsonObject, new TaxFragmentCallback(this, 0));
    }

    // Writes the Base64 PDF to a free file name in the given folder and offers to open it.
    public static void savePdf(TaxFragment fragment, File file, String fileName, String base64Data) {
        // Keeps only the last path element of fileName and appends ".pdf", so "docs/TaxSheet"
        // becomes "TaxSheet.pdf" and "TaxSheet.pdf" becomes "TaxSheet.pdf.pdf".
        String pdfName = new File(fileName).getName() + ".pdf";
        File uniqueFile = AppUtils.uniqueFile(new File(file + "/" + pdfName), file, pdfName);
        // Flag 0 is Base64.DEFAULT; the whole decoded file is held in memory before it is written.
        byte[] decoded = Base64.decode(base64Data, 0);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(uniqueFile);
            fragment.outputStream = fileOutputStream;
            try {
                fileOutputStream.write(decoded);
                // fileOutputStream and fragment.outputStream are the same object, so this flushes
                // the stream that the finally block then closes.
                fragment.outputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The file is already written at this point, so a detached fragment gets no dialog but
            // keeps the file on disk.
            if (fragment.getActivity() == null) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            builder.setCancelable(false);
            builder.setTitle(fragment.getActivity().getResources().getString(R.string.appNameSpl));
            builder.setMessage("Tax Computation is saved to " + file.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            // Open receives uniqueFile, the name actually written, which can differ from pdfName.
            builder.setPositiveButton("Ok", new DialogClickHandler(25, fragment));
            builder.setNegativeButton("Open", new DialogChoiceListener(28, fragment, uniqueFile));
            builder.create().show();
        } catch (FileNotFoundException e) {
            // Caught before IOException because it is a subclass of it. Here the file could not be
            // opened, so there is nothing to delete.
            e.printStackTrace();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // The write failed after the file was created, so the partial file is removed.
            uniqueFile.delete();
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), R.string.errortryagain, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without a parent, so the layout parameters of the root of tax_details are not
        // resolved against a container.
        View view = (ViewGroup) layoutInflater.inflate(R.layout.tax_details, null);
        sharedPreferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        sharedPreferences.edit();
        sharedPreferences.getString("mobileUserName", "");
        // Missing keys yield empty strings, which the requests below send unchanged.
        this.sessionKey = sharedPreferences.getString("sessionKey", "");
        this.companyId = sharedPreferences.getString("companyId", "");
        this.employeeId = sharedPreferences.getString("employeeId", "");
        this.listView = (ExpandableListView) view.findViewById(R.id.tax);
        this.headingView = (TextView) view.findViewById(R.id.heading);
        this.downloadView = (TextView) view.findViewById(R.id.downloadview);
        this.emptyView = (TextView) view.findViewById(R.id.emptyView);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.content_main);
        // New collections on each view creation; TaxFragmentCallback clears and refills them on
        // each list reply.
        this.items = new ArrayList();
        this.childItems = new HashMap();
        // The download view's text is drawn with a font loaded from the app's assets.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        this.downloadView.setTypeface(typeface);
        String url = AppConstants.baseUrl + AppConstants.taxComputationUrl;
        getResources().getString(R.string.errortryagain);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", this.employeeId);
            jsonObject.accumulate("companyId", this.companyId);
            jsonObject.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Index 1 makes TaxFragmentCallback treat the reply as list data rather than a download.
        new ApiClient(getActivity()).sendRequest(url, jsonObject, new TaxFragmentCallback(this, 1));
        this.downloadView.setOnClickListener(new MultiActionClickListener(25, this));
        return view;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 603 is handled; any other code ends after the superclass call.
        if (requestCode == 603 && requestCode == 603) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            // Prefilled with 0, the value of PackageManager.PERMISSION_GRANTED. If
            // WRITE_EXTERNAL_STORAGE is absent from permissions, the lookup still finds 0 and the
            // download proceeds.
            HashMap hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            // permissions and grantResults are parallel arrays, so index i pairs a name with its
            // result; a denied entry stores -1, PERMISSION_DENIED.
            for (int i = 0; i < permissions.length; i++) {
                hashMap.put(permissions[i], Integer.valueOf(grantResults[i]));
            }
            // A granted permission starts the download request; any other result shows
            // PermissionDialog instead.
            if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0) {
                requestDownload();
            } else {
                new PermissionDialog(getActivity()).show();
            }
        }
    }
}
