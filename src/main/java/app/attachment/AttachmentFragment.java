/*
 * Shows a screen that, when its view is created, loads session values from encrypted preferences
 * and posts a first request; it can also post a second request and save a returned attachment to
 * disk. onCreateView fills the session fields that submitRequest later reads, so submitRequest
 * relies on the view having been created first. onRequestPermissionsResult is the path to
 * submitRequest: under request code 602 it posts only when write storage access counts as granted,
 * and otherwise it shows PermissionDialog. saveAttachment stands apart: it names the file from the
 * response headers, writes the bytes, then shows a dialog with Ok and Open buttons.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.network2.ApiRequest;

import app.boxes.AppUtils;

import http.HttpHeader;

import app.network.ResponseDispatcher;

import common.AppConstants;

import pdf.PermissionDialog;

import streams.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AttachmentFragment extends Fragment {
    /**
     * Static, so every instance of this fragment shares one preferences object, and each
     * onCreateView reassigns it.
     */
    public static SharedPreferences prefs;
    /**
     * These session fields are filled in onCreateView, and each becomes an empty string when its
     * key is absent; submitRequest sends whatever they hold at call time.
     */
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String role;
    public String companyCode;
    /**
     * Kept in a field so that the finally block in saveAttachment can reach the stream opened
     * inside the try.
     */
    public FileOutputStream outputStream;
    public Typeface typeface;
    public TextView statusText;
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is started, as AndroidX requires.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResponseDispatcher(1, this));
    public Button payButton;

    /**
     * Builds the same body as onCreateView except subModuleId is "2", and sends it through
     * postUserPin with a dispatcher from another package. onRequestPermissionsResult calls it only
     * after write access counts as granted.
     */
    public final void submitRequest() {
        String url = AppConstants.baseUrl + AppConstants.attachmentPath;
        JSONObject data = new JSONObject();
        try {
            data.accumulate("moduleId", "1");
            data.accumulate("subModuleId", "2");
            data.accumulate("employeeId", employeeId);
            data.accumulate("companyId", companyId);
            data.accumulate("SessionKey", sessionKey);
            data.accumulate("role", role);
            data.accumulate("companyCode", companyCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String string = getString(R.string.please_wait);
        ApiRequest request=new ApiRequest(getActivity());
        request.postUserPin(url, data, new ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher(1, this));

    }

    /**
     * The name starts as Testfile.pdf and is replaced only by a usable filename parameter. Bytes
     * are read from content before the file is opened, so an IOException while reading propagates
     * to the caller, while write failures are caught below.
     */
    public final void saveAttachment(@NonNull File fileDir, @NonNull List<HttpHeader> headers, @NonNull InputStream content) throws IOException {
        String fileName = "Testfile.pdf";
        // Take the file name from the Content-Disposition header, if present
        for (int i = 0; i < headers.size(); i++) {
            headers.get(i).toString();
            String name = headers.get(i).name.trim();
            String value = headers.get(i).value;
            switch (name) {
                case "Content-Disposition":
                    // For example, the value attachment; filename="a.pdf" splits into "attachment"
                    // and " filename=\"a.pdf\"". The second part splits on "=" into a key that
                    // trims to filename and a value that loses its quotes to become a.pdf. A value
                    // containing "=" keeps only the text before its first "=", and a key such as
                    // filename* never matches.
                    String[] splitValues = value.split("\\;");
                    for (int j = 0; j < splitValues.length; j++) {
                        String[] split = splitValues[j].split("\\=");
                        if (split.length > 1) {
                            String key = split[0].trim();
                            String parsedValue = split[1].trim().replaceAll("\"", "");
                            if (key.equals("filename")) {
                                // getName keeps only the last path segment, so a value like
                                // dir/x.pdf becomes x.pdf. Empty, "." and ".." are rejected and
                                // keep the earlier name; when several filename parameters appear,
                                // the last usable one wins.
                                String baseName = new File(parsedValue).getName();
                                if (!baseName.isEmpty() && !baseName.equals(".") && !baseName.equals(".."))
                                    fileName = baseName;
                            }
                        }
                    }
                    break;
                case "Content-Type":
                    break;
            }
        }
        // Both the candidate path and the bare name go to AppUtils.uniqueFile, and the file it
        // returns is the one written.
        File destFile = new File(fileDir.getAbsolutePath() + "/" + fileName);
        destFile = AppUtils.uniqueFile(destFile, fileDir, fileName);
        byte[] result = StreamUtils.toByteArray(content);
        try {
            outputStream = new FileOutputStream(destFile);
            outputStream.write(result);
            outputStream.flush();
            outputStream.close();

            // If the fragment is detached after the write, the file stays on disk but no dialog is
            // shown.
            if (getActivity() == null) return;
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
            dialog.setCancelable(false);
            dialog.setTitle(getActivity().getResources().getString(R.string.app_name));
            // The message names only the directory, because the final file name may differ from
            // the header's.
            dialog.setMessage("Attachment is saved to " + fileDir.getAbsolutePath() + "/");
            dialog.setInverseBackgroundForced(true);
            dialog.setPositiveButton("Ok", new DialogButtonListener(1, this));

            // The Open button's listener is given destFile, the path that was actually written,
            // not the name taken from the header.
            dialog.setNegativeButton("Open", new DialogActionListener(1, this, destFile));
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // On success this closes the stream a second time, after the close inside the try.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the returned view is what the fragment manager attaches.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.attachment_layout, null);
        // getActivity() is dereferenced here without a check, so this needs the fragment to be
        // attached; the font is loaded from assets each time the view is created.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
        payButton = (Button) rootView.findViewById(R.id.pay_button);
        payButton.setTypeface(typeface);
        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.mainScreenLayout);
        statusText = rootView.findViewById(R.id.statusText);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        // This key is upper case, unlike the other session keys read above.
        companyCode = prefs.getString("COMPANYCODE", "");
        payButton.setOnClickListener(new MultiActionClickListener(1, this));

        // Runs on every view creation, so re-creating the view posts this subModuleId "1" request
        // again; the answer goes to ResponseDispatcher(1, this).
        String url = AppConstants.baseUrl + AppConstants.attachmentPath;
        String s = getResources().getString(R.string.please_wait);
        JSONObject data = new JSONObject();
        try {
            data.accumulate("moduleId", "1");
            data.accumulate("subModuleId", "1");
            data.accumulate("employeeId", employeeId);
            data.accumulate("companyId", companyId);
            data.accumulate("SessionKey", sessionKey);
            data.accumulate("role", role);
            data.accumulate("companyCode", companyCode);
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequest request=new ApiRequest(getActivity());
        request.postPinChange(url, data, new ResponseDispatcher(1, this));
        return rootView;
    }

    @Override
    public final void onRequestPermissionsResult(int code, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        // Only request code 602 is handled here; results for any other code pass only to super.
        if (code == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            // The map is seeded with write access marked as granted, so a result that does not
            // mention it still counts as granted. For example, permissions [READ_EXTERNAL_STORAGE]
            // with a denied result leaves WRITE at GRANTED, and submitRequest runs.
            Map<String, Integer> perms = new HashMap<>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            // Indexes both arrays with one counter, so it expects one result for each permission.
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);

            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                submitRequest();
            else
                new PermissionDialog(getActivity()).show();
        }
    }}
