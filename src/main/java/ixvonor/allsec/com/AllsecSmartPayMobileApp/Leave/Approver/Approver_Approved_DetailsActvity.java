/*
 * Shows one leave request to its approver and lets the approver save the request's attachment to a
 * Download folder. onCreate reads session values from encrypted preferences and the request fields
 * from the launching intent's extras. When the "dynamiC_VIEW" extra is "Y" it posts to the
 * leave-details endpoint and adds one name/value row per returned field; otherwise it fills fixed
 * text views straight from the extras. Tapping the download icon checks the storage-write
 * permission first, and downloadAttachment fetches the attachment when none is held, then saves it
 * as JPEG or PDF by the file name's extension. Each save shows a dialog whose Open button hands
 * the file to FileViewTask on a new thread.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import model.Attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ErrorMsgDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

import app.leave.callbacks.ResponseHandler;

public class Approver_Approved_DetailsActvity  extends BaseActivity {
    /**
     * Null until fetchAttachment's reply builds it; downloadAttachment treats null as "fetch
     * first". Once set it is kept, so later taps save again without another network call.
     */
    public Attachment attachment;
    /**
     * requestId is sent as leaveReqId in both server posts; attachmentFile is the file name from
     * the extras (default ""), and its extension alone decides how the content is saved.
     */
    public String requestId, attachmentFile;
    public Toolbar toolbar;
    public TextView employeeNameView,leaveTypeView,fromDateView,toDateView,requestDateView,reasonView,fromHalfDayView,toHalfDayView,incidentDateView;
    public LinearLayout incidentLayout;
    public LinearLayout detailsLayout,dynamicLayout;
    public CardView dynamicCard;
    /**
     * Static, so every instance shares one reference; each onCreate reassigns it before use.
     */
    public static SharedPreferences prefs;

    public String sessionKey, companyId, employeeId,appDesignVersion, companyCode;

    public ArrayList items;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.leave_approved_details);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Keys missing from the "mypre" store fall back to "", so requests then go out with empty
        // ids and session key; the design version falls back to "V".
        prefs= AppUtils.getEncryptedPrefs(this,"mypre");
        SharedPreferences.Editor editor=prefs.edit();
        String username= prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        String mobileUserId = prefs.getString("mobileUserId","");
        companyCode= prefs.getString("COMPANYCODE", "");
        appDesignVersion=prefs.getString("app_design_version", "V");

        ImageView imfCalnder = findViewById(R.id.homebck);
        imfCalnder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the launcher asks for it and its callback runs the
                // download on grant; with it the download starts at once.
                if (ContextCompat.checkSelfPermission(Approver_Approved_DetailsActvity.this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }else{
                    downloadAttachment();
                }
            }
        });

        employeeNameView=findViewById(R.id.emplnameapp);
        leaveTypeView=findViewById(R.id.textView19app);
        fromDateView=findViewById(R.id.textview21app);
        toDateView=findViewById(R.id.textview22app);
        requestDateView=findViewById(R.id.textview19);
        reasonView=findViewById(R.id.textView14app);
        fromHalfDayView=findViewById(R.id.textview15app);
        toHalfDayView=findViewById(R.id.textView40app);
        incidentLayout=findViewById(R.id.inclayout);
        incidentDateView=findViewById(R.id.textincdntapp);

        dynamicCard = findViewById(R.id.carview);
        detailsLayout = findViewById(R.id.approverlayout);
        dynamicLayout = findViewById(R.id.ReqlAymtLy4);

        items = new ArrayList();

        Intent in=getIntent();
        // The activity must be started with extras: getString results for "dynamiC_VIEW" and
        // "incidentDate" are used with equals directly, so a missing key fails there. Only
        // "attchmentfile" has a default ("").
        Bundle extras = in.getExtras();
        String empName= extras.getString("employeeName");
        String fromDate= extras.getString("FromDate");
        String todate= extras.getString("Todate");
        String reason= extras.getString("Reason");
        String leaveType= extras.getString("Leavetype");
        requestId = extras.getString("requestId");
        attachmentFile = extras.getString("attchmentfile", "");
        String requestDate= extras.getString("requestDate");
        String fromhalfday= extras.getString("fromhalfday");
        String tohalfday= extras.getString("tohalfday");
        String incidentDate =extras.getString("incidentDate");

        // Only the exact value "Y" selects the server-driven field list; any other value shows the
        // fixed layout from the extras.
        if (extras.getString("dynamiC_VIEW").equals("Y")){
            // The request details are loaded from the server as dynamic fields
            dynamicCard.setVisibility(View.GONE);
            detailsLayout.setVisibility(View.GONE);
            dynamicLayout.setVisibility(View.VISIBLE);

            String URL =  AppConstants.baseUrl  + AppConstants.leaveDetailsUrl;
            getResources().getString(R.string.Loading);
            JSONObject jsonObject = new JSONObject();

            try {
                // Each key is added once to a fresh object, so accumulate behaves like put. If a
                // put throws, the stack trace is printed and whatever was built is still sent.
                jsonObject.accumulate("moduleId", "21");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("role", "approver");
                jsonObject.accumulate("leaveReqId", requestId);
                jsonObject.accumulate("SessionKey", sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ApiClient webClient = new ApiClient(Approver_Approved_DetailsActvity.this);
            // postJson reports back through the handler: onResult receives the response body as a
            // string, onError a failure.
            webClient.postJson(URL, jsonObject, new ResponseHandler() {
                @Override
                public void onResult(String result) {
                    try {
                        JSONObject rootobj = new JSONObject(result);
                        String status = rootobj.getString("status");
                        String message = rootobj.getString("errorMsg");
                        // The status is compared as the string "true". errorMsg is read before the
                        // check, so it must be present even on success; a missing key throws
                        // JSONException and ends in the popup below.
                        if (status.equals("true")) {

                            JSONArray resultArray = rootobj.getJSONArray("empList");

                            items.clear();
                            // Rows are appended to dynamicLayout in empList order; for example an
                            // empList of three objects yields three rows, each showing fieldName
                            // beside fieldValue. A missing fieldName or fieldValue stops the loop,
                            // keeping the rows already added.
                            for(int j=0;j<resultArray.length();j++) {

                                JSONObject dynamicFieldObject = resultArray.getJSONObject(j);

                                String fieldName = dynamicFieldObject.getString("fieldName");
                                String fieldValue = dynamicFieldObject.getString("fieldValue");

                                // Inflated with no parent, so the row root's own layout attributes
                                // are not applied; addView then gives it the container's default
                                // layout parameters.
                                @SuppressLint("InflateParams")
                                LinearLayout layout =
                                        (LinearLayout) Approver_Approved_DetailsActvity.this
                                                .getLayoutInflater()
                                                .inflate(
                                                        R.layout.leaveappraver_item_list2,
                                                        null);

                                TextView fleldNameTv =
                                        (TextView) layout.findViewById(
                                                R.id.categoryName);

                                TextView fieldValueTv =
                                        (TextView) layout.findViewById(
                                                R.id.cancelReqCat);
                                fleldNameTv.setText(fieldName);
                                fieldValueTv.setText(fieldValue);

                                dynamicLayout.addView(layout);
                            }

                        }
                        else{

                            ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", message);

                        }
                    }
                    catch (JSONException e) {

                        // Malformed JSON or a missing key shows the exception text to the user.
                        ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", e.toString());

                    } catch (Exception e1) {

                        // Any other failure while building rows, such as a failed cast of the
                        // inflated root, is shown the same way.
                        ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", e1.toString());

                    }

                }

                @Override
                public void onError(String result) {

                    // The error body is ignored; the user always sees the same network message.
                    ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", "Something went wrong in network.Please check your network and try again");

                }
            });
        }
        else {
            // Simple Leave Request ------>

            dynamicCard.setVisibility(View.VISIBLE);
            // Fixed layout: every value comes from the intent extras, with no server call.
            detailsLayout.setVisibility(View.VISIBLE);
            dynamicLayout.setVisibility(View.GONE);

            employeeNameView.setText(empName);
            leaveTypeView.setText(leaveType);
            fromDateView.setText(fromDate);
            toDateView.setText(todate);
            requestDateView.setText(requestDate);
            reasonView.setText(reason);
            fromHalfDayView.setText(fromhalfday);
            toHalfDayView.setText(tohalfday);
            incidentDateView.setText(incidentDate);
            // An empty incident date hides the whole incident row; the text was already set above,
            // so the view keeps it while hidden.
            if(incidentDate.equals("")){
                incidentLayout.setVisibility(View.GONE);
            }
            else{
                incidentLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Runs FileViewTask for the saved file on a new thread, keeping that work off the UI thread;
     * each save dialog's Open button calls this.
     */
    public static void saveInBackground(Approver_Approved_DetailsActvity activity, File file)
    {
        new Thread(new FileViewTask(21, activity, file)).start();
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, before it starts, as registerForActivityResult requires. A grant runs the
     * download; a refusal shows PermissionDialog.
     */
    public final  ActivityResultLauncher<String>
            requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            downloadAttachment();
        } else {
            new PermissionDialog(this).show();
        }
    });

    public final void downloadAttachment() {
        // The request's attachment is fetched first, as the pending request's details fetch
        // theirs; the reply sets it and calls this again to save it.
        if (attachment == null) {
            fetchAttachment();
            return;
        }
        String filename =attachment.fileName;
        // The extension is whatever follows the last dot: "report.final.PDF" gives "PDF", which
        // matches "pdf" ignoring case. A name with no dot gives "", and so does the default empty
        // attachmentFile.
        int dotIndex = filename.lastIndexOf('.');
        String extension = null;
        if (dotIndex >= 0)
            extension = filename.substring(dotIndex+1);
        else
            extension="";

        // Only jpg, jpeg and pdf are saved; any other extension ends here with nothing written and
        // no message.
        String response =attachment.attributeValue;
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
            // BitmapFactory returns null when the bytes are not a decodable image;
            // saveBitmapAsJpeg then fails inside its try and reports the error.
            byte[] decodedString = Base64.decode(response, Base64.DEFAULT);
            Bitmap decodedHeadByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            // The name has one-second resolution and a US locale keeps its digits ASCII.
            // saveBitmapAsJpeg opens the name directly with FileOutputStream, which replaces a
            // file already at that path.
            String dates = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
            String fileName = "Allsec_"+dates+".jpg";
            saveBitmapAsJpeg(decodedHeadByte,fileName);
        }else if (extension.equalsIgnoreCase("pdf")) {
            String dates = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
            String fileName = "Allsec_"+dates+".pdf";
            // Unlike the JPEG path, the raw bytes are written unchanged, and the name passes
            // through AppUtils.uniqueFile first.
            savePdfFromBase64(response,fileName);
        }

    }

    /**
     * Asks the server for the request's attachment (its Base64 content). Its name, and with it
     * the type that downloadAttachment saves, is the one the approved list gave.
     */
    public final void fetchAttachment() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike the details request, this one carries companyCode and no moduleId or role.
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("leaveReqId", requestId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("companyCode", companyCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postJson(AppConstants.baseUrl + AppConstants.leaveAttachment, jsonObject, new ResponseHandler() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject rootobj = new JSONObject(result);
                    JSONObject authResponse = rootobj.getJSONObject("authenticationResponse");
                    // The response code is compared as the string "200", not as a number.
                    if (authResponse.getString("responseCode").equals("200")) {
                        String file = rootobj.getJSONObject("requestDetails").getString("file").trim();
                        // Setting the field before calling downloadAttachment again ends the
                        // cycle: the second call finds it non-null and saves instead of fetching.
                        attachment = new Attachment("", file, attachmentFile, "");
                        downloadAttachment();
                    } else {
                        // The server's message is shown first; "redirectScreen" must be present,
                        // otherwise the JSONException popup follows the toast.
                        Toast.makeText(Approver_Approved_DetailsActvity.this, authResponse.getString("responseMessage"), Toast.LENGTH_LONG).show();
                        if (authResponse.getString("redirectScreen").equals("Login")) {
                            // A "Login" redirect logs the user out through SlidingDrawer.
                            new SlidingDrawer().userLogout(Approver_Approved_DetailsActvity.this);
                        }
                    }
                } catch (JSONException e) {
                    // A missing authenticationResponse, requestDetails or file key lands here, and
                    // the attachment stays null, so the next tap fetches again.
                    ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", e.toString());
                }
            }

            @Override
            public void onError(String result) {
                ErrorMsgDialog.displayPopupWithMessage(Approver_Approved_DetailsActvity.this, "An Error Occurred!", "Something went wrong in network.Please check your network and try again");
            }
        });
    }

    public final void saveBitmapAsJpeg(Bitmap bitmap, String filename) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        FileOutputStream fOut = null;
        File directory=null;

        // On API 33 and above the folder is "Download" under the first volume StorageManager
        // lists; below that it is under Environment.getExternalStorageDirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager storageManager = (StorageManager) getSystemService(STORAGE_SERVICE);
            final StorageVolume storageVolume = storageManager.getStorageVolumes().get(0);
            directory = new File(storageVolume.getDirectory().getPath() + "/Download");
        }else{
            directory = new File(Environment.getExternalStorageDirectory(),"Download");
        }
        // An existing folder is written to directly; otherwise the else branch creates it first
        // and then runs the same write and dialog.
        if (directory.exists()) {
            File myPath = new File(directory+"/", filename);


            try {
                fOut = new FileOutputStream(myPath);
                // Quality 100 is the JPEG maximum. If decoding failed, the bitmap is null, and
                // this call throws inside the try, where the file is removed and the user is told.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                // The dialog cannot be dismissed by tapping outside, so the user must choose Ok,
                // which only closes it, or Open, which passes the written file to
                // saveInBackground.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);

                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialogBuilder.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInBackground(Approver_Approved_DetailsActvity.this,myPath);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                myPath.delete();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            }finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            // If the folder cannot be created the method returns with no file and no message to
            // the user.
            if (!directory.mkdirs()) {
                return;
            }
            File myPath = new File(directory+"/", filename);

            try {
                fOut = new FileOutputStream(myPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);

                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialogBuilder.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInBackground(Approver_Approved_DetailsActvity.this,myPath);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
                myPath.delete();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            }finally {
                if (fOut != null) {
                    try {
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void savePdfFromBase64(String base64, String pname)
    {
        String path =pname;

        // The PDF always goes under Environment.getExternalStorageDirectory, whatever the API
        // level, while the JPEG path switches to StorageManager on API 33 and above.
        File directory = new File(Environment.getExternalStorageDirectory(),"Download");

        if (directory.exists()) {
            File file = new File(directory+"/"+path);
            // The File returned by AppUtils.uniqueFile is the one written and later offered to
            // Open; the first argument is only the intended target.
            File files = AppUtils.uniqueFile(file,directory,path);

            // Convert base64 String to byte[]
            byte[] data = Base64.decode(base64, Base64.DEFAULT);

            // The inner finally closes the stream even when write or flush throws; that
            // IOException then reaches the outer catch, which deletes the partial file.
            try {
                FileOutputStream fos = new FileOutputStream(files);
                try {
                    fos.write(data);
                    fos.flush();
                } finally {
                    fos.close();
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);

                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialogBuilder.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInBackground(Approver_Approved_DetailsActvity.this,files);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            } catch (IOException e) {
                e.printStackTrace();
                files.delete();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            }
        }
        else {
            // Same creation rule as the JPEG path: if mkdirs fails, the method returns silently.
            if (!directory.mkdirs()) {
                return;
            }
            File file = new File(directory+"/"+path);
            // From here on the branch repeats the write, dialog and error handling above, but on
            // the folder just created.
            File files = AppUtils.uniqueFile(file,directory,path);

            // Convert base64 String to byte[]
            byte[] data = Base64.decode(base64, Base64.DEFAULT);

            try {
                FileOutputStream fos = new FileOutputStream(files);
                try {
                    fos.write(data);
                    fos.flush();
                } finally {
                    fos.close();
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setTitle(getResources().getString(R.string.app_name));
                alertDialogBuilder.setMessage("Attachment is saved to " + directory.getAbsolutePath() + "/");
                alertDialogBuilder.setInverseBackgroundForced(true);

                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                alertDialogBuilder.setNegativeButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInBackground(Approver_Approved_DetailsActvity.this,files);
                    }
                });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            } catch (IOException e) {
                e.printStackTrace();
                files.delete();
                ErrorMsgDialog.displayPopupWithMessage(this, "An Error Occurred!", "Attachment could not be saved.");
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 702 is handled; other codes pass through the switch after the call to
        // super.
        switch(requestCode){
            case 702:
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    // Returning here leaves the user with no download and no dialog.
                    return;
                }
                // Initialize a new HashMap of permission and its grant result
                HashMap<String, Integer> perms = new HashMap<String, Integer>();

                // The seed 0 equals PackageManager.PERMISSION_GRANTED. If the results omit this
                // permission, the download still runs.
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE,0);

                // Loop through permissions array
                for (int i = 0; i< permissions.length; i++){
                    // Get permission name
                    String permission = permissions[i];

                    // Get permission grant result ie. PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
                    int grantResult = grantResults[i];

                    // A reported result overwrites the seed; if a permission appears twice, the
                    // later entry wins.
                    perms.put(permission,grantResult);
                }

                // The Integer from the map is unboxed and compared with PERMISSION_GRANTED (0);
                // the seed guarantees the key exists, so unboxing never sees null.
                if(perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
                    // permission granted
                    downloadAttachment();
                }else {
                    // Permission is denied
                    new PermissionDialog(this).show();
                }
                break;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }


}
