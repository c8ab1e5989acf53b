/*
 * Shows one dependent of a reimbursement claim (name, age and relation) for viewing or, when the
 * launching Intent allows it, for editing, together with an attachment picker and preview.
 * onCreate reads session values from encrypted preferences and the claim context from Intent
 * extras, then fills the form. It wires every button to DependentActionClickListener by action
 * code and sends two requests whose replies go to ReimbursementResponseListener3. saveDependent
 * posts the form as a one-entry relation list along with the claim context, and its reply goes to
 * LeaveCompOffResponseHandler. onActivityResult takes a returned image or picked file and previews
 * it in attachImage.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.adapters.AttachmentAdapter;
import savedAttachmentList.AttachmentItem;
import app.boxes.AppUtils;
import app.cache.JourneyItem;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import streams.StreamUtils;
import reimbursement.ClaimArrayAdapter;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReimbursementDependentActvity extends BaseActivity implements DependentSelectionListener {
    public Toolbar toolbar;

    /**
     * Session values read in onCreate from the "mypre" encrypted preferences. Each falls back to
     * an empty string when missing.
     */
    public String sessionKey, mobileUserId, empId, companyId, COMPANYCODE;
    public String claimId = "";
    public String componentId = "", shortname = "";
    public String relationid, fromdate, todate, realtiontext, Name, age, relation;
    /**
     * saveDependent sends periodDescription and payDate, but nothing in this class assigns them.
     * Android's JSONObject.put removes a key whose value is null, so both are left out of the
     * request unless these public fields are set from outside.
     */
    public String appDesignVersion, periodDescription, payDate;
    /** The dates of the last pay period of the module 2 reply. */
    public String fromDate, toDate;
    public String attachFileName, attachFileId;

    public TextView titleTxt;
    /**
     * Static, so it holds the preferences of whichever instance ran onCreate last.
     */
    public static SharedPreferences sharedPreferences;
    public SharedPreferences.Editor prefsEditor;

    public Button t_cancel, t_save, t_clearAll;
    public TextInputEditText member_name, member_age, member_relation;
    public ListView listView;
    public int non_lta_back;

    public ImageView photoIcon;

    public String fileName = "", fileExtension = "";
    public TextView fileName2;
    public ImageView uploadFiles;

    public ImageView attachImage;
    public AlertDialog.Builder dialogBuilder;
    public String travelId, realtionship;
    public final ArrayList relationships = new ArrayList<>();
    /**
     * onCreate fills this with ten empty strings at indices 0 to 9; the relations reply replaces
     * them with its Tokens, one per entry of relationships.
     */
    public final ArrayList dependentTokens = UiHelper.createArrayList();
    public final ArrayList resultData1 = new ArrayList<>();
    /**
     * "1" makes the form editable and shows the save, cancel and clear buttons. "0" locks the form
     * and hides those buttons. Any other value leaves the layout's defaults.
     */
    public String editable;
    public ListView dependent_listView;
    // The family and attachment pop-up lists with their empty-list text, and the tab reopened on return.
    public ListView familyListView, attachmentListView;
    public TextView noDataTextView;
    public int cancelSelectedPositionApprover;

    public AttachmentItem[] attachmentItems;
    public final ArrayList rowItems = new ArrayList<>();
    public final ArrayList fileCaptured = new ArrayList<>();
    public JourneyItem[] journeyItems;
    public final ArrayList journeyRowItems = new ArrayList<>();


    public String YearofEntitlement;


    public ClaimArrayAdapter claimAdapter;

    public AttachmentAdapter attachmentAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_reimbursement_dependent_actvity);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_ios_back);

        // The design version falls back to "V" when missing, and every other key falls back to "".
        sharedPreferences = AppUtils.getEncryptedPrefs(this, "mypre");
        prefsEditor = sharedPreferences.edit();
        sharedPreferences.getString("mobileUserName", "");
        sessionKey = sharedPreferences.getString("sessionKey", "");
        companyId = sharedPreferences.getString("companyId", "");
        empId = sharedPreferences.getString("employeeId", "");
        COMPANYCODE = sharedPreferences.getString("COMPANYCODE", "");
        mobileUserId = sharedPreferences.getString("mobileUserId", "");
        appDesignVersion = sharedPreferences.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new DependentActionClickListener(this,0));

        // The launching Intent must carry extras, because getExtras returns null otherwise and the
        // reads below would throw. Bundle.getString with a default also returns that default for a
        // key mapped to null, so these strings are never null.
        Bundle bundle = getIntent().getExtras();


        componentId = bundle.getString("componentId", "");
        bundle.getString("payelement", "");
        shortname = bundle.getString("shortname", "");

        relationid = bundle.getString("realtion_id", "");
        realtiontext = bundle.getString("realtion_text", "");
        fromdate = bundle.getString("fromdate_depen", "");
        todate = bundle.getString("todate_depen", "");

        claimId = bundle.getString("claimId", "");
        travelId = bundle.getString("travel_id", "");
        Name = bundle.getString("name", "");
        age = bundle.getString("age", "");
        realtionship = bundle.getString("realtionship", "");
        // A caller that omits editable gets the read-only form, because it defaults to "0".
        editable = bundle.getString("editable", "0");
        YearofEntitlement = bundle.getString("YearofEntitlement", "0");
        non_lta_back = bundle.getInt("non_lta_back");


        // saveDependent sends this value as N_RELATION. It is not the realtion_text shown in
        // member_relation, so editing that field does not change what is saved.
        relation = realtionship;


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_ios_back);
        toolbar.setNavigationOnClickListener(new DependentActionClickListener(this,1));


        for (int i = 0; i < 10; i++) {

            dependentTokens.add(i, "");
        }

        fileName2 = (TextView) findViewById(R.id.fileName);
        attachImage = (ImageView) findViewById(R.id.profileimageImageView);
        uploadFiles = (ImageView) findViewById(R.id.uploadfiles);
        photoIcon = (ImageView) findViewById(R.id.photo);


        // Every click target shares DependentActionClickListener and is told apart only by the
        // action code passed with this activity.
        uploadFiles.setOnClickListener(new DependentActionClickListener(this,2));


        member_name = (TextInputEditText) findViewById(R.id.name);
        member_age = (TextInputEditText) findViewById(R.id.age);

        String result = getResources().getString(R.string.app_language);

        String url = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject details = new JSONObject();

        try {

            // The first request carries the module id, employee, company and session key. On a
            // fresh object, accumulate behaves like put.
            details.accumulate("moduleId", "18");
            details.accumulate("empId", empId);
            details.accumulate("companyId", companyId);
            details.accumulate("SessionKey", sessionKey);


        } catch (JSONException je) {
            // A JSON error is only printed, and the request is still sent with whatever keys were
            // added before it.
            je.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(ReimbursementDependentActvity.this);
        // The reply goes to ReimbursementResponseListener3 with tag 2.
        apiClient.postPinChange(url, details, new ReimbursementResponseListener3(this, 2));

        member_relation = (TextInputEditText) findViewById(R.id.relation);
        t_cancel = (Button) findViewById(R.id.t_cancel);
        t_cancel.setOnClickListener(new DependentActionClickListener(this,3));


        member_name.setText(Name);
        member_age.setText(age);
        member_relation.setText(realtiontext);


        t_clearAll = (Button) findViewById(R.id.t_clearall);


        t_clearAll.setOnClickListener(new DependentActionClickListener(this,4));

        // Touches on the relation field go to AttendanceTouchListener with code 13. A read-only
        // form removes this listener again below.
        member_relation.setOnTouchListener(new AttendanceTouchListener(13,this));


        // Only an exact "1" or "0" changes focusability. With "0" the fields show the Intent
        // values but cannot be typed in.
        if (editable.equals("1")) {
            member_name.setFocusable(true);
        } else if (editable.equals("0")) {
            member_name.setFocusable(false);
        }
        if (editable.equals("1")) {
            member_age.setFocusable(true);
        } else if (editable.equals("0")) {
            member_age.setFocusable(false);
        }

        if (editable.equals("1")) {
            member_relation.setFocusable(true);
        } else if (editable.equals("0")) {
            member_relation.setFocusable(false);
            member_relation.setOnTouchListener(null);
        }


        String menuDetailsResult = getResources().getString(R.string.app_language);

        String url2 = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject details2 = new JSONObject();

        try {

            // The payload is the same as the first request except for module id 2. Its reply goes
            // to the same listener class with tag 1 instead of 2.
            details2.accumulate("moduleId", "2");
            details2.accumulate("empId", empId);
            details2.accumulate("companyId", companyId);
            details2.accumulate("SessionKey", sessionKey);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        ApiClient apiClient2 = new ApiClient(ReimbursementDependentActvity.this);
        apiClient2.postPinChange(url2, details2, new ReimbursementResponseListener3(this, 1));


        t_save = (Button) findViewById(R.id.t_save);

        t_save.setOnClickListener(new DependentActionClickListener(this,5));


        // The buttons follow the same "1" or "0" rule as the fields.
        if (editable.equals("1")) {
            t_save.setVisibility(View.VISIBLE);
            t_cancel.setVisibility(View.VISIBLE);
            t_clearAll.setVisibility(View.VISIBLE);
        } else if (editable.equals("0")) {
            t_save.setVisibility(View.GONE);
            t_cancel.setVisibility(View.GONE);
            t_clearAll.setVisibility(View.GONE);
        }


        photoIcon.setOnClickListener(new DependentActionClickListener(this,6));

        ImageView downloadFiles = (ImageView) findViewById(R.id.download);
        downloadFiles.setOnClickListener(new DependentActionClickListener(this,7));


    }


    /**
     * Posts the form as module 14. The typed name and age and the relation from the Intent go into
     * a one-element Relation array with C_CHECKED fixed at "Y", next to the employee, company,
     * claim, period and entitlement values held in fields. Action is not read here; it is passed
     * to LeaveCompOffResponseHandler with tag 16 for handling the reply.
     */
    public final void saveDependent(String Action) {

        String status = "Y";
        // Name and age are taken as typed with no check, so an empty field is sent as an empty
        // string.
        String name = member_name.getText().toString();
        String age = member_age.getText().toString();


        JSONArray jArray = new JSONArray();
        JSONObject details = new JSONObject();
        try {
            details.put("N_RELATION_ID", relationid);
            details.put("VC_NAME", name);
            details.put("N_AGE", age);
            details.put("N_RELATION", relation);
            details.put("C_CHECKED", status);

            jArray.put(details);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject details2 = new JSONObject();

        try {

            details2.put("moduleId", "14");
            details2.put("empId", empId);
            details2.put("companyId", companyId);
            details2.put("companyCode", COMPANYCODE);
            details2.put("periodDescription", periodDescription);
            details2.put("componentId", componentId);
            details2.put("shortCode", shortname);
            details2.put("userId", mobileUserId);
            details2.put("SessionKey", sessionKey);
            if (claimId.equals(null)) {
                details2.put("claimId", 0);
            } else {
                details2.put("claimId", claimId);
            }
            if (travelId.equals(null)) {
                details2.put("travelId", 0);
            } else {
                details2.put("travelId", travelId);
            }

            details2.put("payDate", payDate);
            // These are the dependent's dates from the Intent extras, not the fromDate and toDate
            // fields.
            details2.put("fromDate", fromdate);
            details2.put("toDate", todate);
            details2.put("YearofEntitlement", YearofEntitlement);
            details2.put("Relation", jArray);


        } catch (JSONException je) {
            je.printStackTrace();
        }
        ApiClient apiClient1 = new ApiClient(ReimbursementDependentActvity.this);
        apiClient1.postPinChange(url, details2, new LeaveCompOffResponseHandler(this, Action, 16));
    }


    @Override
    public final void onDependentSelected(String relationid, String realtion, String realtiontext) {
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imageBitmap = (Bitmap) extras.get("data");
            attachImage.setImageBitmap(imageBitmap);

        } else if (requestCode == 1 && resultCode == RESULT_OK) {

            Uri uri = data.getData();

            String path = String.valueOf(uri);

            final File myFile = new File(path);

            fileName = myFile.getName();

            final String absolutePath = new File(path).getAbsolutePath();

            ContentResolver contentResolver = getContentResolver();

            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();

            String mineType = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(uri));

            fileExtension = mineType;
            String displayName = fileName.concat(".").concat(fileExtension);

            fileName2.setText(displayName);

            // Only jpg or jpeg get an image preview, and pdf gets a placeholder. Any other
            // extension sets the label but leaves the preview unchanged.
            if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {

                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    Bitmap bm = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();

                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 is the highest JPEG setting, and the preview is decoded from
                    // these re-encoded bytes.
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                    byte[] b = baos.toByteArray();
                    int length = b.length;

                    String base64_Str1 = Base64.encodeToString(b, Base64.DEFAULT);

                    byte[] decodedBytes = Base64.decode(base64_Str1, Base64.DEFAULT);
                    attachImage.setImageBitmap(BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length));
                } catch (IOException e) {
                    // If reading fails, the label already shows the new name while the preview
                    // keeps the previous image.
                    e.printStackTrace();
                    return;
                }
            } else if (fileExtension.equalsIgnoreCase("pdf")) {

                // The placeholder is set before the file is read, so it stays even if the read
                // fails.
                Drawable pdfImagePrev = ResourcesCompat.getDrawable(getResources(), R.drawable.pdfdefault, null);
                attachImage.setImageDrawable(pdfImagePrev);


                try {
                    InputStream inputStream = getContentResolver().openInputStream(uri);
                    byte[] bytes = StreamUtils.readBytes(inputStream);
                    inputStream.close();
                    String base64_Str1 = Base64.encodeToString(bytes, Base64.DEFAULT);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permission, grantResult);
        // Only request code 606 is passed on to the attachment adapter.
        if (requestCode == 606) {
            attachmentAdapter.onPermissionResult(requestCode, permission, grantResult);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
