/*
 * Lists a signed-document tree fetched from the document endpoint, lets the user pick folders and
 * files, and downloads, acknowledges or uploads documents for the signed-in employee. onCreateView
 * reads the session ids from shared preferences and finds the three row containers, so it must run
 * before any other method. onResume then calls loadFolders, whose reply goes to
 * DocumentResponseHandler; renderEntries, renderFiles and the two highlight methods rebuild and
 * recolor rows from RecordEntry lists. Selection state (currentPath, currentFolder, currentFile,
 * fileName) is shared with the requests: downloadFile and submitAcknowledgement send it as
 * FolderName and fileName. saveAttachment writes a streamed download to disk and reports it in a
 * dialog.
 */
package app.documents;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.network2.ApiClient;

import app.boxes.AppUtils;
import app.boxes.NumericUtils;

import app.attachment.DialogActionListener;

import app.leave.callbacks2.ActionClickListener2;

import app.ui3.ActionClickListener;

import pdf.PermissionDialog;

import callbacks.PermissionResultCallback;

import common.AppConstants;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import app.model5.RecordEntry;
import app.model5.EntryList;

import streams.StreamUtils;

import http.HttpHeader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignatureFragment extends Fragment {

    /**
     * Read from preferences in onCreateView and copied into the body of every request this
     * fragment posts; a missing key leaves "".
     */
    public String mobileUserId, companyId, sessionKey;
    public boolean refreshOnSave = false;
    /**
     * Set by renderEntries to "/title/folder" when it auto-selects a folder, and sent as
     * FolderName by downloadFile and submitAcknowledgement.
     */
    public String currentPath = "";
    public final String signatureFileName = "Document_signature.jpg";
    public ArrayList<EntryList> categories;
    public LinearLayout folderContainer, categoryContainer, fileContainer;
    /**
     * Static, so every instance shares one reference, reassigned each time a view is created.
     */
    public static SharedPreferences prefs;
    public String employeeId, fileName = "", companyCode, employeeCode;
    /**
     * Matched in onActivityResult; results with any other request code are ignored there.
     */
    public final int pickRequestCode = 44;
    /**
     * Kept as a field so the finally block in saveAttachment can close it after a failed write.
     */
    public FileOutputStream outputStream;
    public int defaultTextColor, selectedTextColor;
    /**
     * An empty currentFile means nothing is selected yet, which makes renderEntries select the
     * first entry itself.
     */
    public String currentFolder = "", currentFile = "", approvalFlag = "N";
    /**
     * Registered in a field initializer so registration happens while the fragment is being
     * created, before it is started, as the Activity Result API requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),new PermissionResultCallback(11,this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout attributes on the root of the layout are not applied.
        ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.activity_document_signature, null);
        // Every getString below defaults to "", so a fresh install sends empty ids rather than
        // failing here.
        prefs = AppUtils.getSharedPreferences(getActivity(), "mypre");
        SharedPreferences.Editor prefEditor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        companyCode = prefs.getString("COMPANYCODE", "");
        employeeCode = prefs.getString("employeeCode", "");
        categoryContainer = rootView.findViewById(R.id.categories_holder);
        fileContainer = rootView.findViewById(R.id.files_holder);
        folderContainer = rootView.findViewById(R.id.folders_holder);

        // Both colors are used only by highlightFolder and highlightCategory: one to reset every
        // row, one for the selected row.
        defaultTextColor = ThemeUtils.getThemeColor(getActivity(), R.attr.colorOnPrimaryFixed);
        selectedTextColor = ThemeUtils.getThemeColor(getActivity(), R.attr.colorPrimaryDefault);
        // Starts empty; highlightCategory matches its titles to category rows by position, so it
        // highlights nothing until the list is filled.
        categories = new ArrayList();

        return (View) rootView;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override    // Uploads the image bytes returned in the "buff" extra
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 44 is handled; a cancelled pick uploads
        // nothing.
        if (requestCode == pickRequestCode && resultCode == getActivity().RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                byte[] byteArray = bundle.getByteArray("buff");

                // The body is built by ApiClient from an empty JSON object, so only what ApiClient
                // adds is sent beside the image bytes.
                String strContent = new ApiClient(getActivity()).buildRequestBody(new JSONObject());
                String url = AppConstants.baseUrl + AppConstants.uploadPath;

                String message1 = this.getResources().getString(R.string.message1);
                // The upload carries the raw bytes plus the body string; success and error both go
                // to dispatchers created with code 10.
                UploadRequest stringRequest = new UploadRequest(this,
                        url, new app.network.ResponseDispatcher(10,this), new response.ResponseHandler(10,this), byteArray, strContent,0);

                // Each upload is added to a queue created by NumericUtils.newRequestQueue for this
                // call.
                NumericUtils.newRequestQueue(getActivity(), null).add(stringRequest);
            }
        }
    }

    public void downloadFile() {
        // moduleId "2" asks for the contents of the file named by fileName in folder currentPath;
        // the reply goes to the dispatcher created with code 9.
        String url = AppConstants.baseUrl + AppConstants.documentPath;
        JSONObject postparams = new JSONObject();
        try {
            postparams.accumulate("moduleId", "2");

            postparams.accumulate("employeeId", employeeId);
            postparams.accumulate("companyId", companyId);
            postparams.accumulate("SessionKey", sessionKey);
            postparams.accumulate("FolderName", currentPath);
            postparams.accumulate("fileName", fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String message1 = this.getResources().getString(R.string.message1);

        ApiClient npServiceClient = new ApiClient(getActivity());
        npServiceClient.postUserPin(
                url,
                postparams,
                new ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher(9, this));
    }

    public void submitAcknowledgement(final String acknowledgementFile) {
        // moduleId "3" records an acknowledgement; besides the folder and file it sends the
        // acknowledgement file and the company and employee codes, and the reply goes to
        // DocumentResponseHandler with code 0.
        String url = AppConstants.baseUrl + AppConstants.documentPath;
        String message1 = this.getResources().getString(R.string.message1);
        JSONObject postparams = new JSONObject();
        try {
            postparams.accumulate("moduleId", "3");

            postparams.accumulate("companyId", companyId);

            postparams.accumulate("employeeId", employeeId);
            postparams.accumulate("sessionKey", sessionKey);
            postparams.accumulate("FolderName", currentPath);
            postparams.accumulate("fileName", fileName);
            postparams.accumulate("acknowledgementFile", acknowledgementFile);
            postparams.accumulate("companyCode", companyCode);
            postparams.accumulate("employeeCode", employeeCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient npServiceClient = new ApiClient(getActivity());
        npServiceClient.postPinChange(url, postparams,
                new DocumentResponseHandler(this, 0));

    }

    public void saveAttachment(File file, List<HttpHeader> headers, InputStream in) throws IOException {
        byte[] content;
        // Used as the saved name when no Content-Disposition header carries a filename token.
        String filename = "Testfile.pdf";

        // Header names are compared ignoring case only for Content-Disposition; if several
        // filename tokens appear, the last one wins.
        for (int i = 0; i < headers.size(); i++) {
            String header = headers.get(i).toString();
            String headerName = headers.get(i).name.trim();
            String headerValue = headers.get(i).value;

            if (headerName.equalsIgnoreCase("Content-Disposition")) {
                // Example: the value attachment; filename="report.pdf" splits on ";" into two
                // parts; the second splits on "=" into " filename" and "\"report.pdf\"", and
                // trimming and removing quotes gives report.pdf.
                String[] parts = headerValue.split("\\;");
                for (int j = 0; j < parts.length; j++) {
                    String[] token = parts[j].split("\\=");

                    if (token.length > 1) {
                        String tokenName = token[0].trim();
                        String tokenVal = token[1].trim().replaceAll("\"", "");
                        // Only a token named exactly filename counts, so a token such as filename*
                        // is ignored.
                        if (tokenName.equals("filename")) {
                            filename = tokenVal;
                        }
                    }
                }
            } else if (headerName.equals("Content-Type")) {
            }

        }
        // Build the target file inside the given directory
        String filePath = file.toString();
        File savedFile = new File(filePath + "/" + filename);
        // The candidate path, the directory and the name are passed to AppUtils.resolveTargetFile,
        // and the file it returns is where the bytes are written and the file the Open button
        // receives.
        savedFile= AppUtils.resolveTargetFile(savedFile,file,  filename);

        // The whole stream is read into memory before the output file is opened, so a read failure
        // leaves no file behind.
        content = StreamUtils.readBytes(in);

        try {
            outputStream = new FileOutputStream(savedFile);
            outputStream.write(content);
            outputStream.flush();
            outputStream.close();
            // The dialog is built only after the write succeeds. An IOException is logged, the
            // partial file is removed, a toast tells the user, the exception is rethrown and no
            // dialog is shown.
            if (getActivity() == null) return;
            // Reached only while the fragment is still attached; a detached fragment keeps the
            // written file but shows no dialog and skips the reload.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setCancelable(false);
            String themed_string = getActivity().getResources().getString(R.string.thats_themed_string);
            alertDialog.setTitle(themed_string);
            // The message names the directory only, not the saved file name.
            alertDialog.setMessage("Attachment is saved to " + file.getAbsolutePath() +"/");
            alertDialog.setInverseBackgroundForced(true);
            alertDialog.setPositiveButton("Ok", new DialogClickHandler(13,this));
            // The Open button's listener is given the saved file, so it refers to the resolved
            // name rather than the header name.
            alertDialog.setNegativeButton("Open", new DialogActionListener(17,this,savedFile));
            AlertDialog alert11 = alertDialog.create();
            alert11.show();
            // When refreshOnSave is set, the folder tree is requested again once the dialog is on
            // screen.
            if (refreshOnSave){
                loadFolders();
            }

        } catch (IOException e) {
            e.printStackTrace();
            savedFile.delete();
            Toast.makeText(getActivity(), "Unable to save the attachment", Toast.LENGTH_SHORT).show();
            throw e;
        } finally {
            // After a successful write this closes the stream a second time, which
            // FileOutputStream treats as a no-op.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public void loadFolders() {
        // moduleId "1" with only the employee, company and session ids asks for the whole tree;
        // the reply goes to DocumentResponseHandler with code 1.
        String url = AppConstants.baseUrl + AppConstants.documentPath;

        String message1 = this.getResources().getString(R.string.message1);

        JSONObject postparams = new JSONObject();
        try {
            postparams.accumulate("moduleId", "1");
            postparams.accumulate("employeeId", employeeId);
            postparams.accumulate("companyId", companyId);
            postparams.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient npServiceClient = new ApiClient(getActivity());
        npServiceClient.postPinChange(url, postparams,
                new DocumentResponseHandler(this, 1));
    }

    /**
     * Assumes child c of folderContainer was built from the c-th "Folder" entry of entries. entries must hold at least
     * as many items as the container has children.
     */
    public void highlightFolder(String folder, ArrayList entries) {

        // Every folder row is reset first, so at most the matching rows end up highlighted.
        for (int x = 0; x < folderContainer.getChildCount(); x++) {
            View v = folderContainer.getChildAt(x);
            TextView name_f = v.findViewById(R.id.folder_name);
            name_f.setTextColor(defaultTextColor);
        }
        int c = 0;
        // Example: entries [File a, Folder x, Folder y] with folder "y": a is skipped, x moves c
        // to 1, and y matches at c = 1, so the second folder row is colored.
        for (int x = 0; x < entries.size() && c < folderContainer.getChildCount(); x++) {
            RecordEntry entry = (RecordEntry) entries.get(x);
            if (!entry.value.equals("Folder")) {
                continue;
            }
            if (entry.key.equals(folder)) {
                View v = folderContainer.getChildAt(c);
                TextView name_f = v.findViewById(R.id.folder_name);
                name_f.setTextColor(selectedTextColor);
            }
            c++;
        }
    }

    public void highlightCategory(String category) {

        // All category rows are reset to the plain icon and color before the match is applied.
        for (int i = 0; i < categoryContainer.getChildCount(); i++) {
            View v = categoryContainer.getChildAt(i);
            AppCompatImageView categoryIcon = v.findViewById(R.id.category_icon);
            TextView category_name = v.findViewById(R.id.folder_name);
            category_name.setTextColor(defaultTextColor);
            categoryIcon.setImageResource(R.drawable.icon_category);
            categoryIcon.setColorFilter(defaultTextColor);
        }
        // Row y is assumed to show categories[y]; every category whose title equals the argument
        // is highlighted.
        for (int y = 0; y < categories.size(); y++) {
            if (category.equals(((EntryList) categories.get(y)).title)) {

                View v = categoryContainer.getChildAt(y);
                AppCompatImageView categoryIcon = v.findViewById(R.id.category_icon);
                TextView category_name = v.findViewById(R.id.folder_name);
                category_name.setTextColor(selectedTextColor);
                categoryIcon.setImageResource(R.drawable.icon_category_selected);
                categoryIcon.setColorFilter(selectedTextColor);
            }
        }
    }

    public void renderEntries(EntryList item) {
        ArrayList entries = item.entries;
        String title = item.title;
        // File rows are cleared first, so a folder branch that selects nothing leaves the file
        // list empty.
        fileContainer.removeAllViews();

        // Any folder entry switches to the folder view; otherwise the files are listed directly
        for (int i = 0; i < entries.size(); i++) {
            // The first Folder entry found switches to folder mode: one row per Folder entry is
            // built, and the method returns without listing loose files.
            if (((RecordEntry) entries.get(i)).value.equals("Folder")) {
                folderContainer.removeAllViews();
                for (int x = 0; x < entries.size(); x++) {
                    String key = ((RecordEntry) entries.get(x)).key;
                    String value = ((RecordEntry) entries.get(x)).value;
                    if (value.equals("Folder")) {
                        View view = getActivity().getLayoutInflater().inflate(R.layout.list_folder, null);
                        TextView name_f = view.findViewById(R.id.folder_name);
                        name_f.setText(key);
                        // Each folder row's listener gets the category title, the folder name, the
                        // full entry list and that folder's items, with code 3.
                        name_f.setOnClickListener(new ActionClickListener(this,title,key,entries, ((RecordEntry) entries.get(x)).items,3));
                        folderContainer.addView(view);
                    }
                }
                if (entries.size() > 0) {
                    // With nothing selected, entries[0] is chosen even if it is not a folder; for
                    // title "HR" and key "Policies" this sets currentPath to "/HR/Policies".
                    if (currentFile.equals("")) {
                        //highlight first file
                        String file = ((RecordEntry) entries.get(0)).key;
                        ArrayList files = ((RecordEntry) entries.get(0)).items;
                        currentPath = "/" + title + "/" + file;
                        currentFolder = title;
                        currentFile = file;
                        highlightFolder(file, entries);
                        renderFiles(files);
                    } else {
                        // Otherwise the saved selection is restored only when this category is
                        // currentFolder; in any other category no file rows are shown.
                        for (int x = 0; x < entries.size(); x++) {
                            String file = ((RecordEntry) entries.get(x)).key;
                            if (title.equals(currentFolder)) {
                                ArrayList files = ((RecordEntry) entries.get(x)).items;
                                // The matching entry's files are rendered once per item it holds,
                                // each pass clearing and rebuilding the same rows; an entry with
                                // no items renders nothing.
                                for (int y = 0; y < files.size(); y++) {
                                    String key = ((RecordEntry) files.get(y)).key;
                                    if (file.equals(currentFile)) {
                                        highlightFolder(file, entries);
                                        renderFiles(files);
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
        // With no folders, only File entries become rows; entries with any other value are
        // skipped.
        for (int a = 0; a < entries.size(); a++) {
            String key = ((RecordEntry) entries.get(a)).key;
            String value = ((RecordEntry) entries.get(a)).value;
            String signatory = ((RecordEntry) entries.get(a)).label;
            String approve = ((RecordEntry) entries.get(a)).code;
            if (value.equals("File")) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.list_file, null);
                TextView name_f = view.findViewById(R.id.file_name);
                TextView downloadBtn = view.findViewById(R.id.downloadBtn);
                TextView signatoryTxt = view.findViewById(R.id.txt_signatory);
                // Label "C" shows the competent text; any other label shows the mandatory text.
                signatoryTxt.setText(signatory.equals("C") ? R.string.key_competent : R.string.key_mandatory);
                // Code "Y" shows the acknowledge icon, any other code the download icon.
                downloadBtn.setText(approve.equals("Y") ? R.string.key_acknowledge_icon : R.string.key_download_icon);
                // The icon font is loaded from assets for each row; both the button and the
                // signatory text use it.
                Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
                downloadBtn.setTypeface(face);
                signatoryTxt.setTypeface(face);
                name_f.setText(key);
                // Listener code 4 gets the category title as well as the file name, approval code
                // and label, unlike the rows built by renderFiles.
                downloadBtn.setOnClickListener(new ActionClickListener(this,title,key,approve,signatory,4));
                fileContainer.addView(view);

            }
        }
    }

    /**
     * Builds the same file rows as the no-folder branch of renderEntries, but clicks go to
     * ActionClickListener2 with code 3 and no category title.
     */
    public void renderFiles(ArrayList files) {
        fileContainer.removeAllViews();
        for (int a = 0; a < files.size(); a++) {
            String key = ((RecordEntry) files.get(a)).key;
            String value = ((RecordEntry) files.get(a)).value;
            String signatory = ((RecordEntry) files.get(a)).label;
            String approve = ((RecordEntry) files.get(a)).code;
            if (value.equals("File")) {
                View view = getActivity().getLayoutInflater().inflate(R.layout.list_file, null);
                TextView name_f = view.findViewById(R.id.file_name);
                TextView downloadBtn = view.findViewById(R.id.downloadBtn);
                TextView signatoryTxt = view.findViewById(R.id.txt_signatory);
                signatoryTxt.setText(signatory.equals("C") ? R.string.key_competent : R.string.key_mandatory);
                downloadBtn.setText(approve.equals("Y") ? R.string.key_acknowledge_icon : R.string.key_download_icon);
                Typeface face = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");
                downloadBtn.setTypeface(face);
                signatoryTxt.setTypeface(face);
                name_f.setText(key);
                downloadBtn.setOnClickListener(new ActionClickListener2(key, approve, signatory,3 , this));

                fileContainer.addView(view);

            }
        }
    }

    // Android 13+ asks for media images through the launcher; older versions ask for storage write access
    public static void requestStoragePermission(DocumentSignatureFragment fragment) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (sdkInt >= Build.VERSION_CODES.R) {
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    fragment.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else {
                ActivityCompat.requestPermissions(fragment.getActivity(),
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
            }
        } else {
            // Below Android 13 only WRITE_EXTERNAL_STORAGE is checked, and it is requested only
            // when not yet granted.
            ArrayList<String> deniedNames = new ArrayList<>();
            ArrayList<String> permissionsToRequest = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    deniedNames.add("Write External Storage");
                }
            }
            if (permissionsToRequest.size() > 0) {
                // Requesting through the fragment routes the answer to this fragment's
                // onRequestPermissionsResult with code 602.
                fragment.requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 602);
            }
        }
    }

    public boolean checkPermission() {
        // Uses the same Android 13 split as requestStoragePermission, so it checks the permission
        // that method asks for.
        int readWritePermissionResult = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                : ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If permissions are granted, return true
        return readWritePermissionResult == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 602) {
            if (requestCode == 602) {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // Initialize a hashMap of permission-result
                HashMap<String, Integer> permissionResultMap = new HashMap<>();
                // The map is seeded as granted, so a code-602 result without a
                // WRITE_EXTERNAL_STORAGE entry leads to a download.
                permissionResultMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                // permissions and grantResults are parallel arrays, so each result is stored under
                // the permission it answers.
                for (int index = 0; index < permissions.length; index++) {
                    permissionResultMap.put(permissions[index], grantResults[index]);
                }

                // Check all the required permissions' result
                if (permissionResultMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    downloadFile();
                } else {
                    new PermissionDialog(getActivity()).show();
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tree is requested on every resume, including the first display after onCreateView,
        // so returning from another screen refreshes it.
        loadFolders();
    }

}
