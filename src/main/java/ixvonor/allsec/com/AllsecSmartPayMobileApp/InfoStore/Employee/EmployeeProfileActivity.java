/*
 * Shows an employee's profile fields passed in through an intent bundle and lets the user replace
 * or remove the profile photo. onCreate fills the text fields from the "ProfileBundle" extra and
 * reads session values from encrypted preferences. When the bundle flags an existing image, it
 * posts those values to the profile-picture endpoint and loads the returned public URL into the
 * header image with Glide. Tapping the image or the edit icon opens a three-option dialog whose
 * option text ("Take Photo", "Choose from Library", "Remove photo") is the key every permission
 * and action method branches on, so text matching none of them does nothing. Camera and library
 * results go to a crop activity, and the cropped file is read into bytes and uploaded by
 * setDataToServer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee;

import crop.CropResult;
import crop.CropOptions;
import crop.CropGuidelines;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import app.network2.ApiClient;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import streams.StreamUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

public class EmployeeProfileActivity extends BaseActivity {
    public static final int SELECT_PICTURE = 0;
    /**
     * Read-only display fields; onCreate only fills them from the bundle and nothing here reads
     * them back or submits them.
     */
    public TextInputEditText nameTxtField, designationTxtField, mobileNumberTextField, emailTxtField, experienceTxtField, experienceTxtField2;
    public String employeName = "";
    public String designation = "";
    public String email = "";
    public String mobileNumber = "";
    public String experience = "";
    public String experience2 = "";
    /**
     * Set from the bundle's "ProfileImageExist"; only the exact value "Y" triggers the server
     * image lookup in onCreate.
     */
    public String imageExist = "";
    public String moduleName, flowType, formType, mappedStages;
    public ImageView profilepic_hide, editImg, photo_edit;
    public SharedPreferences pr;
    public Toolbar toolbar;
    public String employeeId;
    public String mobileUserId;
    public String companyCode;
    public String sessionKey;
    public String companyId;
    public String employeeCode;
    public String appDesign;
    public String prev_description = "";
    public TextView experience_lable;


    /**
     * Views and toolbar are bound first, then session values are read from preferences before the
     * bundle is processed, because the image request at the end of this method sends those session
     * values.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.fragment_profile);
        nameTxtField = findViewById(R.id.fp_Name_txt);
        designationTxtField = findViewById(R.id.fp_Designation_txt);
        mobileNumberTextField = findViewById(R.id.fp_Mobile_txt);
        emailTxtField = findViewById(R.id.fp_email_txt);
        experienceTxtField = findViewById(R.id.fp_excience_txt);
        experienceTxtField2 = findViewById(R.id.fp_excience_txt2);
        profilepic_hide = findViewById(R.id.showStore);
        editImg = findViewById(R.id.editText);
        photo_edit = findViewById(R.id.photo_edit);
        experience_lable = findViewById(R.id.experience_lable);
        toolbar = (Toolbar) findViewById(R.id.myToolBar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.arc_title_color));
        toolbar.setNavigationIcon(R.drawable.back_left);
        // Every key defaults to an empty string, so a missing preference is sent as an empty value
        // in the image request rather than failing.
        pr = AppUtils.getEncryptedPrefs(this, "mypre");
        pr.edit();
        String userName = pr.getString("mobileUserName", "");
        sessionKey = pr.getString("sessionKey", "");
        companyId = pr.getString("companyId", "");
        employeeId = pr.getString("employeeId", "");
        mobileUserId = pr.getString("mobileUserId", "");
        String role = pr.getString("role", "");
        companyCode = pr.getString("COMPANYCODE", "");
        appDesign = pr.getString("app_design_version", "V");
        employeeCode = pr.getString("employeeCode", "");


        Intent intent = getIntent();
        // All bundle keys default to "", so without the bundle the fields stay blank, imageExist
        // stays "" and no image request is made.
        Bundle b = intent.getBundleExtra("ProfileBundle");
        if (b != null) {
            String s_entity_code = b.getString("S_EMPLOYEE_CODE", "");
            employeName = b.getString("EMPLOYEE_NAME", "");
            String s_firstname = b.getString("S_FIRST_NAME", "");
            String s_image = b.getString("S_ACTIVE", "");
            designation = b.getString("DESIGNATION", "");
            email = b.getString("VC_EMAIL_ID", "");
            mobileNumber = b.getString("VC_PHONE_NO", "");
            experience = b.getString("VC_CURRENT_EXPERICENE", "");
            experience2 = b.getString("VC_CURRENT_EXPERICENE_TEXT", "");
            imageExist = b.getString("ProfileImageExist", "");

            // experience2 is used twice: as the hint of the experience label and as the text of
            // the second experience field.
            experience_lable.setHint(experience2);
            nameTxtField.setText(employeName);
            designationTxtField.setText(designation);
            emailTxtField.setText(email);
            experienceTxtField.setText(experience);
            experienceTxtField2.setText(experience2);
            nameTxtField.setText(employeName);
            mobileNumberTextField.setText(mobileNumber);
            moduleName = b.getString("moduleName", "");
            flowType = b.getString("flowType", "");
            formType = b.getString("formType", "");
            mappedStages = b.getString("mappedStages", "");
            prev_description = b.getString("prev_link_description", "");
            String edit = b.getString("employeeProfileEnable", "");
            // The edit icon is shown only for the exact value "1"; any other value, including a
            // missing key, hides it, but the profile image itself still opens the photo dialog.
            if (edit.equals("1")) {
                editImg.setVisibility(View.VISIBLE);
            } else {
                editImg.setVisibility(View.GONE);
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        profilepic_hide.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPasswordDialog();
            }
        });
        editImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPasswordDialog();
            }
        });

        // String comparison on the field, which is never null because it starts as "" and bundle
        // reads default to "".
        if (imageExist.equals("Y")) {
            String myDir = AppConstants.baseUrl + AppConstants.profilePicShow;
            String myDir1 = getResources().getString(R.string.app_name);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("employeeId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("companyCode", companyCode);
                jsonObject.accumulate("employeeCode", employeeCode);
                jsonObject.accumulate("SessionKey", sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The response is parsed as a JSON array of objects, each needing PublicUrl,
            // S_FILE_NAME and ErrorMsg; a missing key throws JSONException and stops processing of
            // the remaining entries.
            new ApiClient(EmployeeProfileActivity.this).postUserPin(myDir, jsonObject, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.e("my_p",response);
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String PublicUrl = jsonObject1.getString("PublicUrl");
                            String name = jsonObject1.getString("S_FILE_NAME");
                            String noImage = jsonObject1.getString("ErrorMsg");
                            // An entry whose ErrorMsg is "No Image" leaves the layout's default
                            // picture; every other entry loads into the same ImageView, so with
                            // several entries the last one processed is what shows.
                            if (noImage.equals("No Image")) {

                            } else {
                                Glide.with(EmployeeProfileActivity.this).load(PublicUrl).into(profilepic_hide);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; a grant reopens the photo dialog so the user picks the
     * action again, and a denial does nothing.
     */
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            openPasswordDialog();
                        }
                    });
    /**
     * Same as the storage launcher but for CAMERA; on grant the dialog reopens rather than
     * resuming the action directly.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        if (isGranted) {
                            openPasswordDialog();
                        }
                    });

    /**
     * Returns true when the permission is already held; otherwise adds it to the list to request
     * and returns shouldShowRequestPermissionRationale, which is false both on a first request and
     * after the user chose not to be asked again.
     */
    public final boolean checkAndCollectPermission(String permission, ArrayList<String> permissionsToRequest) {
        if (ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Stores the action text in pickedMime so onRequestPermissionsResult can resume the same
     * action after the system dialog. Below API 33 it requests the missing permissions with code
     * 4400; on 33 and above it hands off to requestMediaPermission. Example: "Take Photo" on API
     * 30 with CAMERA held but storage not gives a request for WRITE_EXTERNAL_STORAGE alone.
     */
    public final void PermissionRequest(String value) {
        final int PERMISSION_REQ_CODE = 4400;
        String PERMISSION_WRITE_EXTERNAL = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String PERMISSION_CAMERA = Manifest.permission.CAMERA;
        ArrayList<String> permissionNames = new ArrayList<>();
        ArrayList<String> permissionsToRequest = new ArrayList<>();
        pickedMime = value;

        if (value.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                boolean storage = checkAndCollectPermission(PERMISSION_WRITE_EXTERNAL, permissionsToRequest);
                if (!storage) {
                    permissionNames.add("Write External Storage");
                }
                boolean camera = checkAndCollectPermission(PERMISSION_CAMERA, permissionsToRequest);
                if (!camera) {
                    permissionNames.add("Camera");
                }
                // When nothing is missing no request is made and no callback follows, so the
                // action is not resumed from here.
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PERMISSION_REQ_CODE);
                }
            } else {
                requestMediaPermission(value);
            }
        } else if (value.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                boolean storage = checkAndCollectPermission(PERMISSION_WRITE_EXTERNAL, permissionsToRequest);
                if (!storage) {
                    permissionNames.add("Write External Storage");
                }
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PERMISSION_REQ_CODE);
                }
            } else {
                requestMediaPermission(value);
            }
        } else if (value.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                boolean storage = checkAndCollectPermission(PERMISSION_WRITE_EXTERNAL, permissionsToRequest);
                if (!storage) {
                    permissionNames.add("Write External Storage");
                }
                if (permissionsToRequest.size() > 0) {
                    requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), PERMISSION_REQ_CODE);
                }
            } else {
                requestMediaPermission(value);
            }
        }
    }

    /**
     * Asks for a single permission per call through the launchers. For "Take Photo" the media
     * permission is asked first and CAMERA only once media is held, so with neither granted it
     * takes two rounds: grant media, dialog reopens, choose Take Photo again, grant camera, dialog
     * reopens, and the third choice opens the camera.
     */
    public final void requestMediaPermission(String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (value.equals("Take Photo")) {
                int media = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                if (media == PackageManager.PERMISSION_GRANTED) {
                    int camera = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.CAMERA);
                    if (camera != PackageManager.PERMISSION_GRANTED) {
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                } else {
                    storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (value.equals("Choose from Library")) {
                int media = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                if (media != PackageManager.PERMISSION_GRANTED) {
                    storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (value.equals("Remove photo")) {
                int media = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                if (media != PackageManager.PERMISSION_GRANTED) {
                    storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }
    }

    /**
     * Request codes used by onActivityResult: 2000 for the camera, 2001 for the document picker
     * and 203 for the crop activity.
     */
    public final int REQUEST_IMAGE_CAPTURE = 2000;
    public String pickedPath = "";

    /**
     * Each action first checks the permissions checkPermission requires for it and falls back to
     * PermissionRequest when any is missing, which may later call back into this method.
     */
    public final void choosePhotoAction(String value) {
        if (value.equals("Take Photo")) {
            if (checkPermission(value)) {
                // Without an output URI the camera returns only a small thumbnail bitmap in the
                // "data" extra, which onActivityResult reads.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            } else {
                PermissionRequest(value);
            }
        } else if (value.equals("Choose from Library")) {
            if (checkPermission(value)) {
                String[] mimeTypes = {"image/jpeg", "image/png"};
                Intent fileIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                fileIntent.addCategory(Intent.CATEGORY_OPENABLE);
                fileIntent.setType("*/*");
                fileIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                Intent chooser = Intent.createChooser(fileIntent, "Select File");
                startActivityForResult(chooser, 2001);
            } else {
                PermissionRequest(value);
            }
        } else if (value.equals("Remove photo")) {
            if (checkPermission(value)) {
                // Removal works only on the local copy "<mobileUserId>.png" in the app-private
                // "myprofile" directory; no server call is made here.
                File storageDir = new ContextWrapper(getApplicationContext()).getDir("myprofile", Context.MODE_PRIVATE);
                if (!storageDir.exists()) {
                    storageDir.mkdir();
                }
                Uri mImageUri = Uri.fromFile(new File(storageDir, mobileUserId + ".png"));
                String path = mImageUri.getPath();
                if (path != null) {
                    File imageFile = new File(path);
                    // If the file is absent or cannot be deleted, nothing changes on screen; on
                    // success the placeholder is set on photo_edit, not on the header image.
                    if (imageFile.exists()) {
                        if (imageFile.delete()) {
                            Bitmap icon = BitmapFactory.decodeResource(EmployeeProfileActivity.this.getResources(), R.drawable.no_profile_image_male);
                            photo_edit.setImageBitmap(icon);
                        }
                    }
                }
            } else {
                PermissionRequest(value);
            }
        }
    }

    /**
     * Holds the last action text passed to PermissionRequest, such as "Take Photo", for resuming
     * after the permission result.
     */
    public String pickedMime = "";


    /**
     * Defines which permissions each action needs per API level: on 33 and above, Take Photo needs
     * READ_MEDIA_IMAGES and CAMERA and the other two actions need READ_MEDIA_IMAGES; below 33,
     * Take Photo needs CAMERA and WRITE_EXTERNAL_STORAGE and the other two need
     * WRITE_EXTERNAL_STORAGE. Any other text returns false.
     */
    public final boolean checkPermission(String value) {
        if (value.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int write = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                int camera = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.CAMERA);
                return write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
            } else {
                int write = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.CAMERA);
                int camera = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
            }
        } else if (value.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int read = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                return read == PackageManager.PERMISSION_GRANTED;
            } else {
                int storage = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return storage == PackageManager.PERMISSION_GRANTED;
            }
        } else if (value.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int media = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                return media == PackageManager.PERMISSION_GRANTED;
            } else {
                int storage = ContextCompat.checkSelfPermission(EmployeeProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return storage == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }


    /**
     * Uploads the cropped image as a FormRequest carrying the bytes, the file name and a body
     * built from an empty JSON object. The bitmap is passed in only so the header image is updated
     * after a non-null server response; an error response shows a toast and leaves the image
     * unchanged.
     */
    public final void setDataToServer(byte[] bytes, String filename, Bitmap myBitmap) {
        String myDir = AppConstants.baseUrl + AppConstants.uploadImgCnt;
        String myDir1 = getResources().getString(R.string.app_name);
        ApiClient localApiClient = new ApiClient(EmployeeProfileActivity.this);
        JSONObject jsonObject = new JSONObject();
        String jsonStr = localApiClient.buildRequestBody(jsonObject);
        final Response.Listener listener = response -> {
            if (response != null) {
                profilepic_hide.setImageBitmap(myBitmap);
                Toast.makeText(EmployeeProfileActivity.this, "Profile Image Set Successfully", Toast.LENGTH_SHORT).show();
            }
        };
        final Response.ErrorListener errorListener = error -> {
            Log.e("ERROR", "VOLLEY=" + error.toString());
            Toast.makeText(EmployeeProfileActivity.this, "Server Error, Please contact admin.", Toast.LENGTH_SHORT).show();

        };
        FormRequest imgRequest = new FormRequest(EmployeeProfileActivity.this, myDir, listener, errorListener, filename, bytes, jsonStr, 1);
        NumericUtils.newRequestQueue(EmployeeProfileActivity.this, null).add(imgRequest);
    }

    /**
     * Drives a chain of activities: a library pick (2001) or camera capture (2000) starts the crop
     * activity, and its result (203) is read and uploaded.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2001) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // Limits the crop to between 400 and 600 pixels per side and fixes it at a 1:1
                // square.
                CropOptions options = new CropOptions();
                options.guidelines = CropGuidelines.ON;
                options.minCropWidth = 400;
                options.minCropHeight = 400;
                options.maxCropWidth = 600;
                options.maxCropHeight = 600;
                options.aspectRatioX = 1;
                options.aspectRatioY = 1;
                options.fixAspectRatio = true;
                options.validate();
                options.validate();
                // Options and source travel inside a Bundle under "CROP_IMAGE_EXTRA_BUNDLE" using
                // the crop activity's extra keys, and its result returns with code 203.
                Intent intent = new Intent();
                intent.setClass(EmployeeProfileActivity.this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Requires both a data intent and extras before reading the thumbnail, so a cancelled
            // capture is ignored.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null) {
                Bundle extras = data.getExtras();
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                // The thumbnail is saved through AppUtils to obtain a URI, because the crop
                // activity takes a source URI rather than a bitmap.
                Uri tempUri = AppUtils.saveBitmapToGallery(EmployeeProfileActivity.this, imageBitmap);
                Uri newImg = tempUri;
                // Same size limits as the library branch but no aspect ratio settings, so a crop
                // from the camera is not forced to be square.
                CropOptions options = new CropOptions();
                options.guidelines = CropGuidelines.ON;
                options.minCropWidth = 400;
                options.minCropHeight = 400;
                options.maxCropWidth = 600;
                options.maxCropHeight = 600;
                options.validate();
                options.validate();

                Intent intent = new Intent();
                intent.setClass(EmployeeProfileActivity.this, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", newImg);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                startActivityForResult(intent, 203);
            }
        } else if (requestCode == 203) {
            CropResult result = null;
            if (data != null) {
                // The crop result is a parcel under "CROP_IMAGE_EXTRA_RESULT" and stays null when
                // no data intent came back.
                result = (CropResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }

            if (resultCode == RESULT_OK) {

                Uri resultUri = (Uri) result.uri;
                Bitmap bitmap = null;
                try {
                    // Decoded only for display; if decoding throws, the bitmap stays null but the
                    // upload below still runs.
                    bitmap = MediaStore.Images.Media.getBitmap(EmployeeProfileActivity.this.getContentResolver(), resultUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The display name of the cropped URI becomes the upload file name.
                pickedPath = AppUtils.getFileName(EmployeeProfileActivity.this, resultUri);

                // The whole cropped file is read into memory before upload, and try-with-resources
                // closes the stream on every path.
                try (InputStream iStream = EmployeeProfileActivity.this.getContentResolver().openInputStream(resultUri)) {
                    try {
                        byte[] inputData = StreamUtils.toByteArray(iStream);
                        setDataToServer(inputData, pickedPath, bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (resultCode == 204) {
                // Crop failed
                Exception error = result.getError();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Builds the photo options dialog from activity_dialog_custom; each option passes its own
     * displayed text to choosePhotoAction and then dismisses the dialog, and tapping outside
     * cancels it.
     */
    public void openPasswordDialog() {
        LayoutInflater inflater = LayoutInflater.from(EmployeeProfileActivity.this);
        View dialogSignedInReport = inflater.inflate(R.layout.activity_dialog_custom, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(EmployeeProfileActivity.this);
        dialogBuilder.setView(dialogSignedInReport);
        final android.app.AlertDialog b = dialogBuilder.create();
        b.setCancelable(true);
        TextView camera = (TextView) dialogSignedInReport.findViewById(R.id.camera);
        TextView media = (TextView) dialogSignedInReport.findViewById(R.id.library);
        TextView remove = (TextView) dialogSignedInReport.findViewById(R.id.remove);

        camera.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choosePhotoAction(camera.getText().toString());
                b.dismiss();
            }
        });
        remove.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choosePhotoAction(remove.getText().toString());
                b.dismiss();
            }
        });
        media.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                choosePhotoAction(media.getText().toString());
                b.dismiss();
            }
        });

        b.show();
    }


    /**
     * Handles only the code 4400 requests made by PermissionRequest below API 33; results of the
     * launchers are delivered to their own callbacks instead.
     */
    @Override
    public final void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(permsRequestCode, permissions, grantResults);
        final int PERMISSION_REQ_CODE = 4400;
        final String PERMISSION_WRITE_EXTERNAL = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
        if (permsRequestCode == PERMISSION_REQ_CODE) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            // Permissions that were not part of this request count as granted
            Map<String, Integer> perms = new HashMap<>();
            perms.put(PERMISSION_WRITE_EXTERNAL, 0);
            perms.put(PERMISSION_CAMERA, 0);
            // Each returned permission overwrites its preset 0 (PERMISSION_GRANTED). Example:
            // "Choose from Library" requests only storage, so a granted storage result plus the
            // preset camera value passes the check below and resumes that action.
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // Both keys are preset, so get never returns null and the unboxing is sound; any
            // denial shows a "permissions denied" alert and the action is not retried.
            if (perms.get(PERMISSION_WRITE_EXTERNAL) == PackageManager.PERMISSION_GRANTED
                    && perms.get(PERMISSION_CAMERA) == PackageManager.PERMISSION_GRANTED) {
                choosePhotoAction(pickedMime);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(EmployeeProfileActivity.this);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Permission");
                alertDialog.setMessage("permissions denied");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
                android.app.AlertDialog alert11 = alertDialog.create();
                alert11.show();
            }
        }
    }
}
