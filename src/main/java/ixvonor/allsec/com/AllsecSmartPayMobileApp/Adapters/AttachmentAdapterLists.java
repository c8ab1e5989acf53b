/*
 * Shows a list of attachment rows, each with a name and a size, and lets the user delete or
 * download each attachment through server calls. The session values sent in every request are read
 * from shared preferences once, when the adapter is built. A download first checks the
 * storage-write permission. If it is missing, the adapter asks for it and keeps the tapped id and
 * extension, and the host activity must pass the permission result to handleLeaveCamera to resume
 * the download. JPEG files are decoded into a bitmap and written again as JPEG, while PDF files
 * are written as raw bytes. Both go into one folder under external storage, and a dialog then
 * offers to open the saved file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import common.AppConstants;
import savedAttachmentList.AttachmentItem;
import app.core.common.lib.callback.DownloadResponseCallback;
import app.core.common.lib.callback.NetworkCallback;

import com.allsec.AlsSmartPay.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context must be an Activity, because the inflater lookup, the permission request and the
 * screen redirects all cast it to one.
 */
public class AttachmentAdapterLists extends ArrayAdapter<AttachmentItem> {
    /**
     * Indexed by the getView position. The click handlers read it again when the click happens,
     * not when the row is bound.
     */
    public AttachmentItem[] data = null;
    public int layoutResourceId;
    public Context context;
    /**
     * Static, so every instance shares it, and each constructor assigns it again.
     */
    public static SharedPreferences sharedPref;
    /**
     * The session values fall back to an empty string when a key is absent. editable must not be
     * null: "1" shows the delete icon and "0" hides it.
     */
    public String MobileUserName, Session_Key, CompanyId, EmployeeId, MobileUserId, editable;
    public SharedPreferences.Editor editor;
    /**
     * getView overwrites these on each bind, so they hold the values of the row bound most
     * recently, which need not be the row the user tapped.
     */
    public String filenem, filepath, fileid, nids, msg, extension;
    /**
     * Written by getView and by the download click handler, so its value depends on which of the
     * two ran last.
     */
    public String base;

    public ArrayList<String> listItem = new ArrayList<>();
    public FileOutputStream os;
    /**
     * The host activity must pass this same code through to handleLeaveCamera, or the result is
     * ignored.
     */
    public static int REQUEST_CODE_ASK_REIMB_ATTACHMENT_DOWNLOAD_MULTIPLE_PERMISSIONS = 606;
    /**
     * Id of the attachment whose download was tapped most recently. It is kept across the
     * permission request so that handleLeaveCamera can resume the download for the same file.
     */
    public String setected_file_id="";
    /**
     * Text after the last dot of the tapped file name, or empty when there is no dot. It is
     * compared without regard to case to choose between the JPEG path and the PDF path.
     */
    public String selected_temp_extension = "";


    public AttachmentAdapterLists(Context context, int layoutResourceId,
                                  AttachmentItem[] data, String editable) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.editable = editable;
        // The values are read only here, so a session saved later is not seen until a new adapter
        // is built.
        sharedPref = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "");
        Session_Key = sharedPref.getString("sessionKey", "");
        CompanyId = sharedPref.getString("companyId", "");
        EmployeeId = sharedPref.getString("employeeId", "");
        MobileUserId = sharedPref.getString("mobileUserId", "");
    }

    /**
     * Uses the view-holder pattern: a new row is inflated only when there is no recycled view.
     * Each call then binds the texts and sets fresh click listeners that capture this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        AttachmentViewHolder holder = null;
        // A recycled row already carries its holder as a tag, so findViewById runs only once for
        // each inflated row.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new AttachmentViewHolder();
            holder.fileNameText = (TextView) row.findViewById(R.id.filename);
            holder.fileSizeText = (TextView) row.findViewById(R.id.filesize);
            holder.downloadButton = (ImageView) row.findViewById(R.id.download_iamge);
            holder.deleteButton = (ImageView) row.findViewById(R.id.delete);

            row.setTag(holder);
        } else {
            holder = (AttachmentViewHolder) row.getTag();
        }

        // Throws ArrayIndexOutOfBoundsException if position is outside data, so the array must
        // match the count the adapter reports.
        final AttachmentItem item = data[position];
        filenem= item.fileName;
        final String sizeText = item.fileSize;
        filepath = item.filePath;
        fileid = item.id;

        // Splits at the last dot. "scan.v2.pdf" gives index 7, base "scan.v2" and extension "pdf".
        // "README" gives -1, the whole name as base and an empty extension. "a." gives an empty
        // extension.
        int extPosition = filenem.lastIndexOf('.');
         base = (extPosition== -1) ? filenem : filenem.substring(0, extPosition);
        extension = (extPosition == -1) ? "" : filenem.substring(extPosition+1);

        holder.fileNameText.setText(filenem);
        holder.fileSizeText.setText(sizeText);

        // Only "1" and "0" change the visibility. Any other value leaves the icon as the recycled
        // row or the layout left it.
        if (editable.equals("1")){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        if (editable.equals("0")){
            holder.deleteButton.setVisibility(View.INVISIBLE);
        }
        // The listener is set again on each bind, so a recycled row acts on its current position
        // and not on the one it first showed.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up when the click happens. The delete request runs only after
                // the user confirms with Ok, and Cancel just closes the dialog.
                final AttachmentItem clicked = data[position];
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(true);
                alert.setMessage("Are you sure want to Delete ?");
                alert.setInverseBackgroundForced(true);

                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DeleteSingleclaim(clicked.id);
                    }
                });
                alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert11 = alert.create();
                alert11.show();

            }
        });

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored in a field so that a permission result arriving later can still
                // download this file.
                final AttachmentItem clicked = data[position];
                setected_file_id = clicked.id;

                // The extension is worked out again from the clicked item, because the extension
                // field may hold the value of another row bound after this one.
                int extPosition = clicked.fileName.lastIndexOf('.');
                base = (extPosition== -1) ? clicked.fileName : clicked.fileName.substring(0, extPosition);
                selected_temp_extension = (extPosition == -1) ? "" : clicked.fileName.substring(extPosition+1);

                // When the permission is missing, the download does not start here. It starts in
                // handleLeaveCamera once the permission is granted. Extensions other than jpg,
                // jpeg and pdf do nothing in either place.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    insertDummyContactWrapper();
                }else {
                    // Images are saved as bitmaps, PDFs are written as raw bytes
                    if (selected_temp_extension.equalsIgnoreCase("jpg") || selected_temp_extension.equalsIgnoreCase("jpeg")){
                        Download_files_image(clicked.id);
                    }else if (selected_temp_extension.equalsIgnoreCase("pdf")){
                        DownloadImage_file(clicked.id);
                    }
                }
            }
        });
        return row;
    }
    /**
     * Holds the four child views of one row so that recycled rows skip the view lookups.
     */
    public static class AttachmentViewHolder {
        public TextView fileNameText;
        public ImageView downloadButton ;
        public ImageView deleteButton ;
        public TextView fileSizeText;
    }


    /**
     * Posts the employee, company, file id and session key to the download endpoint. A successful
     * reply carries the file as Base64 text, which is decoded into a bitmap and passed to
     * saveToInternalStorage.
     */
    private void Download_files_image(String fileid) {
        String baseUrl = AppConstants.BASE_URL;
        String endurl = AppConstants.DOWNLOAD_ATTACHMENT_ENDPOINT;
        String posturl = baseUrl + endurl;

        // On a new JSONObject, accumulate stores a single value for each key. A JSONException is
        // only logged, and the request is still sent with whatever fields were added.
        JSONObject payLoad = new JSONObject();
        try {
            payLoad.accumulate("empId", EmployeeId);
            payLoad.accumulate("companyId", CompanyId);
            payLoad.accumulate("fileId", fileid);
            payLoad.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest request = new NetWorkRequest(context);
        request.postJsonWithDialog(posturl, payLoad, new DownloadResponseCallback() {

            // The error callback is empty, so a failed request shows the user nothing.
            @Override

            public void onError(String onPreExecute, String error) {}

            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                // Each getJSONObject and getString call throws JSONException when its key is
                // missing, and onSuccess passes that exception on to the caller.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                // The response code is compared as a string, so only the exact text "200" counts
                // as success.
                if (responseCode.equals("200")) {
                    JSONObject attachmentdetailsstuff = response.getJSONObject("requestDetails");
                    String image = attachmentdetailsstuff.getString("file").trim();

                    // Whitespace around the Base64 text was trimmed above. A malformed Base64
                    // string makes decode throw IllegalArgumentException.
                    byte[] encodeByte=Base64.decode(image, Base64.DEFAULT);
                    // decodeByteArray returns null when the bytes are not an image format it can
                    // read. That case shows a toast and saves nothing.
                    Bitmap bitmap=BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                    if (bitmap == null) {
                        Toast.makeText(context, "Unable to save the attachment", Toast.LENGTH_LONG).show();
                        return;
                    }
                    saveToInternalStorage(bitmap);
                } else {

                    // On any code other than 200, the server message is shown, and the app goes
                    // back to MainActivity only when redirectScreen is exactly "Login".
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        Intent switchActivityIntent = new Intent(context, MainActivity.class);
                        context.startActivity(switchActivityIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        });


    }




   /**
    * Sends the delete request through the encrypted post with a fixed module id plus the user,
    * company, file and session fields. It then shows the server message in a dialog that the user
    * cannot cancel by tapping outside it.
    */
   public void DeleteSingleclaim(String f_id) {
        String baseUrl = AppConstants.BASE_URL;


        String endurl = AppConstants.DELETE_ATTACHMENT_ENDPOINT;
        String posturl = baseUrl + endurl;
        String moduleid = "13";
        JSONObject payLoad = new JSONObject();

        try {
            payLoad.accumulate("moduleId", moduleid);
            payLoad.accumulate("empId", EmployeeId);
            payLoad.accumulate("companyId", CompanyId);
            payLoad.accumulate("fileId", f_id);

            payLoad.accumulate("userId", MobileUserId);
            payLoad.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest request = new NetWorkRequest(context);
        request.postEncryptedJson(posturl, payLoad, new NetworkCallback() {

            @Override

            public void onError(String onPreExecute, String error) {}

            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {

                    // Each pass overwrites msg, so only the message of the last array element is
                    // shown. With an empty array, msg keeps its earlier value, which is null
                    // before any delete has returned a message.
                    JSONArray attachmentdetailsstuff = response.getJSONArray("requestDetails");
                    for (int i = 0; i < attachmentdetailsstuff.length(); i++) {
                        JSONObject get_details = attachmentdetailsstuff.getJSONObject(i);

                        msg = get_details.getString("responseMessage").trim();
                    }

                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("Reimbursement Alert");
                    alert.setCancelable(false);
                    alert.setMessage(msg);
                    // Only the exact text "Delete was successful" adds the OK button that opens
                    // SlidingDrawer. Any other message is shown without a button.
                    if (msg.equals("Delete was successful")) {
                        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent switchActivityIntent = new Intent(context, SlidingDrawer.class);
                                switchActivityIntent.putExtra("pageno", 7);
                                context.startActivity(switchActivityIntent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        });
                    }
                    AlertDialog alert1 = alert.create();
                    alert1.show();

                } else {

                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        Intent switchActivityIntent = new Intent(context, MainActivity.class);
                        context.startActivity(switchActivityIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        });



    }



   /**
    * Adds the permission to the list when it is not granted. It returns false only when the
    * permission is missing and no rationale should be shown. For example, a permission that is not
    * granted and has no rationale returns false, while one that is granted returns true and adds
    * nothing.
    */
   @TargetApi(23)
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission))
                return false;
        }
        return true;
    }

    /**
     * Asks for the storage-write permission only when it is not yet granted. The answer comes
     * later through the activity's permission callback with the adapter's request code, not
     * through a return value here.
     */
    @TargetApi(23)
    private void insertDummyContactWrapper() {
        List<String> permissionsNeeded = new ArrayList<String>();
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write External Storage");

        // An empty list means the permission is already granted, so no request is made.
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions((Activity) context, permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_CODE_ASK_REIMB_ATTACHMENT_DOWNLOAD_MULTIPLE_PERMISSIONS);
            return;
        }
    }



    /**
     * The host activity's permission-result callback must call this. Results for any other request
     * code are ignored.
     */
    public void handleLeaveCamera(int requestCode, @NonNull String[] permissions,
                                  @NonNull int[] grantResults)
    {
        if (requestCode == REQUEST_CODE_ASK_REIMB_ATTACHMENT_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            Map<String, Integer> perms = new HashMap<String, Integer>();
            // Seeded with PERMISSION_DENIED. If the result arrays leave out
            // WRITE_EXTERNAL_STORAGE (for instance, both arrays are empty), the download does not
            // go ahead.
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);
            // permissions and grantResults are read by the same index, so they must be the same
            // length. A reported result replaces the DENIED value seeded above.
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            // The seed guarantees the key is present, so unboxing the Integer here cannot meet a
            // null.
            if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // Resumes the download with the id and extension stored at tap time, since the row
                // may no longer be on screen.
                if (selected_temp_extension.equalsIgnoreCase("jpg") || selected_temp_extension.equalsIgnoreCase("jpeg")){

                    Download_files_image(setected_file_id);
                }else if (selected_temp_extension.equalsIgnoreCase("pdf")){
                    DownloadImage_file(setected_file_id);
                }
            }
            else {
                // Any result other than granted shows this dialog and downloads nothing.
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(true);
                alert.setTitle("Permission");
                alert.setMessage("permissions denied");
                alert.setInverseBackgroundForced(true);

                alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alert11 = alert.create();
                alert11.show();
            }
        }
    }
    /**
     * Builds a view intent for the saved file on a separate thread and starts an activity only
     * when one can handle it. Nothing happens when context is null.
     */
    private void openDocument(final File file) {
        new Thread(new Runnable() {
            public void run () {
        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (context != null) {
            // The authority string must match a FileProvider declared in the manifest, and the
            // file must lie inside that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri uri1 = FileProvider.getUriForFile(context, "com.allsec.AlsSmartPay.provider",
                    file);
            ContentResolver cR = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The provider's MIME type is turned back into an extension. When there is no type or
            // no known extension, type is null and nothing is opened.
            String type = mime.getExtensionFromMimeType(cR.getType(uri1));
            if (type != null) {
                // Unrecognised types fall back to an image viewer
                String msword = "image/*";
                if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg")) {

                    msword = "image/*";
                } else if (type.equalsIgnoreCase("pdf")) {
                    msword = "application/pdf";
                } else if (type.equalsIgnoreCase("doc")) {

                    msword = "application/msword";
                } else if (type.equalsIgnoreCase("docx")) {
                    msword = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                } else if (type.equalsIgnoreCase("xls")) {
                    msword = "application/vnd.ms-excel";
                } else if (type.equalsIgnoreCase("xlsx")) {
                    msword = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                }
                target.setDataAndType(uri1,
                        msword);
                // When resolveActivity finds no app that handles the type, nothing happens and the
                // user is not told.
                if (target.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(target);
                }
            }



        }
            }
        }).start();

    }
    /**
     * Writes the bitmap as a JPEG file into a folder at the root of external storage, creating the
     * folder first if needed. It then shows a dialog with Ok and Open buttons.
     */
    private void saveToInternalStorage(Bitmap bitmapImage){
        ContextWrapper cw = new ContextWrapper(context);

        // The name stamps year, month and day, then hour, minute and second. Two saves in the same
        // second get the same name, and the second one overwrites the first file.
        String fileName = "Paydoc_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date())
                + ".jpg";
        File httpImageFile = new File(Environment.getExternalStorageDirectory(), "PaydocDownloads");
        // Both branches write the file and show the same dialog. The else branch first creates the
        // folder and only logs when mkdirs fails.
        if (httpImageFile.exists()) {
            File myImageFile = new File(httpImageFile + "/", fileName);
            FileOutputStream fos = null;
            try {

                fos = new FileOutputStream(myImageFile);

                // Use the compress method on the BitMap object to write image to the OutputStream
                bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setCancelable(false);
                alert.setTitle(context.getResources().getString(R.string.payslip_info));
                alert.setMessage("Attachment is saved to " + httpImageFile.getAbsolutePath() + "/");
                alert.setInverseBackgroundForced(true);

                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // The Open action is on the negative button. It builds the file from the same
                // folder and name that were just written.
                alert.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                            File file = new File(httpImageFile + "/",fileName);
                            openDocument(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                AlertDialog alert11 = alert.create();
                alert11.show();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The finally block closes the stream on both success and failure, and a failure
                // to close is only logged.
                if (fos != null) {
                    try{
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else {

            // Creates the folder and any missing parents. Only when that fails does the save stop
            // with a log line.
            if (httpImageFile.mkdirs()) {
                File myImageFile = new File(httpImageFile + "/", fileName);
                FileOutputStream fos = null;
                try {

                    fos = new FileOutputStream(myImageFile);

                    // Use the compress method on the BitMap object to write image to the OutputStream
                    bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setCancelable(false);
                    alert.setTitle(context.getResources().getString(R.string.payslip_info));
                    alert.setMessage("Attachment is saved to " + httpImageFile.getAbsolutePath() + "/");
                    alert.setInverseBackgroundForced(true);

                    alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                                File file = new File(httpImageFile + "/",fileName);
                                openDocument(file);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    AlertDialog alert11 = alert.create();
                    alert11.show();

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try{
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {

                // Nothing is saved and the user sees no message in this case.
                Log.d("folder", "failed to create directory");

            }

        }



    }
    /**
     * Posts the same request as Download_files_image, but writes the decoded bytes straight to a
     * .pdf file without any image decoding. It then shows the same save dialog.
     */
    public void DownloadImage_file(String fid){
        String baseUrl = AppConstants.BASE_URL;
        String endurl = AppConstants.DOWNLOAD_ATTACHMENT_ENDPOINT;
        String posturl = baseUrl + endurl;
        JSONObject payLoad = new JSONObject();
        try {
            payLoad.accumulate("empId", EmployeeId);
            payLoad.accumulate("companyId", CompanyId);
            payLoad.accumulate("fileId", fid);
            payLoad.accumulate("SessionKey", Session_Key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetWorkRequest request = new NetWorkRequest(context);
        request.postJsonWithDialog(posturl, payLoad, new DownloadResponseCallback() {

            @Override

            public void onError(String onPreExecute, String error) {}

            @Override
            public void onSuccess(JSONObject response) throws JSONException {

                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");

                if (responseCode.equals("200")) {
                    JSONObject attachmentdetailsstuff = response.getJSONObject("requestDetails");
                    String get_file = attachmentdetailsstuff.getString("file").trim();



                    // Same timestamp scheme as the JPEG save, so two downloads in the same second
                    // share a name and the later one overwrites the earlier.
                    String fileName = "Paydoc_"
                            + new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + ".pdf";
                    File httpImageFile = new File(Environment.getExternalStorageDirectory(), "PaydocDownloads");
                    if (httpImageFile.exists()) {
                        File file = new File(httpImageFile + "/" + fileName);

                        // Flag 0 is Base64.DEFAULT. Malformed text throws
                        // IllegalArgumentException, which the IOException handlers below do not
                        // catch.
                        byte[] decodedBytes = Base64.decode(get_file, 0);
                        try {
                            // This local stream hides the os field, so the field is never used for
                            // this write.
                            FileOutputStream os = new FileOutputStream(file);
                            try {
                                os.write(decodedBytes);
                                os.flush();
                            } finally {
                                // The stream is closed even when write throws. The IOException is
                                // then caught below, so no dialog is shown.
                                os.close();
                            }

                            // The dialog is reached only after the write and the close both
                            // succeed.
                            AlertDialog.Builder alert = new AlertDialog.Builder(context);
                            alert.setCancelable(false);
                            alert.setTitle(context.getResources().getString(R.string.payslip_info));
                            alert.setMessage("Attachment is saved to " + httpImageFile.getAbsolutePath() + "/");
                            alert.setInverseBackgroundForced(true);

                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alert.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.dismiss();
                                        File file = new File(httpImageFile + "/" + fileName);
                                        openDocument(file);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            AlertDialog alert11 = alert.create();
                            alert11.show();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {

                        // The same write and dialog as above, run after creating the missing
                        // folder.
                        if (httpImageFile.mkdirs()) {
                            File file = new File(httpImageFile + "/" + fileName);

                            byte[] decodedBytes = Base64.decode(get_file, 0);
                            try {
                                FileOutputStream os = new FileOutputStream(file);
                                try {
                                    os.write(decodedBytes);
                                    os.flush();
                                } finally {
                                    os.close();
                                }

                                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                                alert.setCancelable(false);
                                alert.setTitle(context.getResources().getString(R.string.payslip_info));
                                alert.setMessage("Attachment is saved to " + httpImageFile.getAbsolutePath() + "/");
                                alert.setInverseBackgroundForced(true);

                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                alert.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            dialog.dismiss();
                                            File file = new File(httpImageFile + "/" + fileName);
                                            openDocument(file);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                AlertDialog alert11 = alert.create();
                                alert11.show();

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // When the folder cannot be created, the decoded file is dropped and
                            // the only trace is this log line.
                            Log.d("folder", "failed to create directory");
                        }
                    }


                } else {

                    // Same failure handling as the image download: a toast, and a return to
                    // MainActivity only when redirectScreen is "Login".
                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectScreen.equals("Login")) {
                        Intent switchActivityIntent = new Intent(context, MainActivity.class);
                        context.startActivity(switchActivityIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        });


    }
}
