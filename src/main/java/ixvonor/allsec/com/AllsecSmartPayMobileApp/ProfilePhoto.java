/*
 * Shows the signed-in user's profile picture and lets it be replaced from the camera or a document
 * picker, or removed. The picture is a PNG named after mobileUserId in an app-private directory;
 * loadProfileImage shows it or a default icon, and writeImagefile overwrites it and reloads the
 * view. handlePhotoAction takes one of three action strings, checks the permissions that action
 * needs on the running Android version, and either starts the capture or picker or asks for what
 * is missing. Below API 33 the request uses code 4500, and onRequestPermissionsResult replays
 * pendingAction once all are granted; from API 33 the two result launchers are used. onCreate also
 * posts a moduleId "2" request for profile data.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.PermissionCallback;
import callbacks.PermissionResultCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import response.ResponseHandler;

import common.AppConstants;
import common.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePhoto extends BaseActivity {
    public AppCompatImageView profileImageView, editImageView;
    public Toolbar toolbar;

    /**
     * Session values read from encrypted preferences in onCreate; mobileUserId also names the
     * photo file, so it must be loaded before getCurrentUser_Profile_Path is called.
     */
    public String sessionKey = "", companyId = "", employeeId = "", mobileUserId = "";
    /**
     * Static, so every instance shares the last preferences object opened by onCreate.
     */
    public static SharedPreferences prefs;
    public String appDesignVersion = "";
    /**
     * Action replayed after legacy permissions are granted; the empty default matches none of the
     * three actions, so replaying it does nothing.
     */
    public String pendingAction = "";
    /**
     * Request code for camera capture; library picks use 1001, and onActivityResult tells the two
     * results apart by these codes.
     */
    public final int cameraRequestCode = 1000;



    /**
     * Both launchers are created as field initializers because registerForActivityResult must be
     * called before the activity is started; each asks for one permission and passes the result to
     * its callback.
     */
    public final ActivityResultLauncher<String> galleryPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionResultCallback(5, this));

    /**
     * Launched only for CAMERA on API 33 and above, and only once READ_MEDIA_IMAGES is already
     * granted.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionCallback(5, this));



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ✅ Apply theme dynamically
        AppUtils.applyTheme(this);

        // Runs before setContentView, so the layout's text uses the stored language.
        Language_Change_Activity.applyStoredLocale(this);

        setContentView(R.layout.activity_profile_photo);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);

        // getting shared preference
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");




        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        appDesignVersion = prefs.getString("app_design_version", "V");




        toolbar.setNavigationOnClickListener(new ProfilePhotoClickListener(this,0));

        profileImageView = findViewById(R.id.pencil_icon);
        editImageView = findViewById(R.id.edit_image_);

        // mobileUserId is assigned above, so the path resolves for the current user, and the
        // picture is shown before the network request goes out.
        File currentUserProfilePath = getCurrentUser_Profile_Path();
        loadProfileImage(currentUserProfilePath);
        editImageView.setOnClickListener(new ProfilePhotoClickListener(this,1));

        // The body sends the mobile user id as userCode next to empId; the reply is handled by
        // ResponseHandler with id 25.
        String url = AppConstants.baseUrl + AppConstants.profileApiPath;
        this.getResources().getString(R.string.web_service_url);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(ProfilePhoto.this);
        apiClient.postPinChange(url, jsonObject, new ResponseHandler(25,this));
    }

    @Override
    public final void onConfigurationChanged(Configuration cfg) {
        super.onConfigurationChanged(cfg);
    }

    /**
     * Gives the PNG path for the current user, e.g. mobileUserId "E102" gives E102.png inside the
     * private directory getDir opens for "profile"; mkdir runs only when that directory is absent.
     */
    public final File getCurrentUser_Profile_Path() {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("profile", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdir();
        }
        return new File(directory, mobileUserId+".png");
    }

    /**
     * Shows the saved file when it exists and the bundled person icon otherwise; decodeFile
     * returns null for a file it cannot decode, which leaves the view with no image rather than
     * the icon.
     */
    public final void loadProfileImage(File imageFile) {
        Bitmap bitmap;
        if (imageFile.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888; // Ensure lossless image quality
            bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.person_icon);
        }
        profileImageView.setImageBitmap(bitmap);
    }

    /**
     * Acts only on the exact strings "Take Photo", "Choose from Library" and "Remove photo"; any
     * other string does nothing. Each branch calls checkPermission first and otherwise passes the
     * same action to requestPhotoPermissions.
     */
    public final void handlePhotoAction(String action) {
        if (action.equals("Take Photo")) {
            if (checkPermission(action)) {
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap in the
                // result extras, which onActivityResult reads under "data".
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, cameraRequestCode);
            } else {
                requestPhotoPermissions(action);
            }
        } else if (action.equals("Choose from Library")) {
            if (checkPermission(action)) {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns a content URI that can be
                // opened as a stream, as getBitmap needs.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimeTypes = {"image/jpeg", "image/png"};
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                startActivityForResult(Intent.createChooser(intent, "Select File"), 1001);
            } else {
                requestPhotoPermissions(action);
            }
        } else if (action.equals("Remove photo")) {
            if (checkPermission(action)) {
                // Delete image file
                File userProfilePath = getCurrentUser_Profile_Path();
                // Turning the File into a URI and back yields the same absolute path; the null
                // check guards the getPath result.
                String filePath = Uri.fromFile(userProfilePath).getPath();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        // The default icon is set only when a file existed and was deleted; when
                        // there is no file, nothing on screen changes.
                        if (file.delete()) {
                            // Set the default image
                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.person_icon);
                            profileImageView.setImageBitmap(bitmap);
                        }
                    }
                }
            } else {
                requestPhotoPermissions(action);
            }
        }
    }

    /**
     * Acts only on request code 4500, the code requestPhotoPermissions uses below API 33.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4500) {
            switch (requestCode) {
                case 4500: {
                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.length == 0) {
                        return;
                    }
                    HashMap<String, Object> permissionResults = new HashMap<>();
                    // Both entries start at 0, the value of PERMISSION_GRANTED, so a permission
                    // left out of the request counts as granted; e.g. a library pick asks only for
                    // WRITE_EXTERNAL_STORAGE, and granting it leaves both entries at 0 and replays
                    // the action.
                    permissionResults.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                    permissionResults.put(Manifest.permission.CAMERA, 0);
                    int i = 0;
                    // Results come in the same order as the permissions array, so index i pairs
                    // each name with its outcome; a denial stores -1, PERMISSION_DENIED.
                    while (i < permissions.length) {
                        String permission = permissions[i];
                        int grantResult = grantResults[i];
                        permissionResults.put(permission, grantResult);
                        i++;
                    }
                    if (((int) permissionResults.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) == 0 && ((int) permissionResults.get(Manifest.permission.CAMERA)) == 0) {
                        // The replay goes back through handlePhotoAction, so permissions are
                        // checked again before the camera, picker or delete runs.
                        handlePhotoAction(pendingAction);
                    } else {
                        // Any denial shows a cancelable notice whose OK button is handled by
                        // DialogClickHandler with id 9, and the action is not replayed.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setCancelable(true);
                        builder.setTitle("Permission");
                        builder.setMessage("permissions denied");
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("OK", new DialogClickHandler(9,this));
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        }
    }

    /**
     * Tells whether the action can proceed now: from API 33, taking a photo needs
     * READ_MEDIA_IMAGES and CAMERA and the other two actions need READ_MEDIA_IMAGES; below 33,
     * taking a photo needs CAMERA and WRITE_EXTERNAL_STORAGE and the others need
     * WRITE_EXTERNAL_STORAGE. Unknown actions return false.
     */
    public final boolean checkPermission(String action) {
        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            } else {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
        } else if (action.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
            } else {
                return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }


    /**
     * Below API 33 each branch collects the missing legacy permissions, asks for them in one
     * system request with code 4500 and returns; when nothing is missing it returns without
     * asking. From API 33 the three known actions fall through to requestMediaPermission, while an
     * unknown action returns at once.
     */
    public final void requestPhotoPermissions(String action) {
        ArrayList<String> permissionList = new ArrayList<>();
        ArrayList<String> permissionsNeeded = new ArrayList<>();


        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The boolean from checkAndCollectPermission only decides whether a readable label
                // goes into permissionList; the permission name itself has already been added to
                // permissionsNeeded.
                if (!checkAndCollectPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsNeeded)) {
                    permissionList.add("Write External Storage");
                }
                if (!checkAndCollectPermission(android.Manifest.permission.CAMERA, permissionsNeeded)) {
                    permissionList.add("Camera");
                }
                if (permissionsNeeded.size() > 0) {
                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 4500);
                }
                return;
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!checkAndCollectPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsNeeded)) {
                    permissionList.add("Write External Storage");
                }
                if (permissionsNeeded.size() > 0) {
                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 4500);
                }
                return;
            }
        } else if (action.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!checkAndCollectPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsNeeded)) {
                    permissionList.add("Write External Storage");
                }
                if (permissionsNeeded.size() > 0) {
                    requestPermissions(permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 4500);
                }
                return;
            }
        } else {
            return;
        }
        requestMediaPermission(action);
    }

    /**
     * Asks for at most one permission per call, since each launcher runs a single request; for
     * "Take Photo", READ_MEDIA_IMAGES comes first and CAMERA is asked only once that is granted,
     * so two rounds may be needed.
     */
    public final void requestMediaPermission(String action) {
        // Below API 33 the legacy path in requestPhotoPermissions applies instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;

        if (action.equals("Take Photo")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                galleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                galleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else if (action.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                galleryPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        }
    }



    /**
     * Adds the permission to permissionsNeeded when it is not granted and then returns
     * shouldShowRequestPermissionRationale, which is true after an earlier plain denial; a granted
     * permission returns true and is not added.
     */
    public final boolean checkAndCollectPermission(String permission, ArrayList<String> permissionsNeeded) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Handles the capture and pick results; a cancelled pick or capture has a result code other
     * than RESULT_OK and changes nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri _uri;
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            _uri = data.getData();
            try {
                // Loads the full picked image through the content resolver; an unreadable URI
                // raises IOException, which is shown as a toast and leaves the picture as it was.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), _uri);
                writeImagefile(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to load the selected image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            // The capture branch requires non-null data and extras because the camera app returns
            // the thumbnail bitmap there.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            writeImagefile(bitmap);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overwrites the user's file as PNG, where quality 100 has no effect because PNG is lossless.
     * Any failure skips the reload, so the view keeps its current image, and is shown as a toast.
     */
    public final void writeImagefile(Bitmap bitmap) {
        File userProfilePath = getCurrentUser_Profile_Path();

        try {
            // try-with-resources closes the stream before the reload, so the PNG is fully written
            // when loadProfileImage decodes it.
            try (FileOutputStream fileOutputStream = new FileOutputStream(userProfilePath)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            loadProfileImage(userProfilePath);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the photo", Toast.LENGTH_SHORT).show();
        }
    }

}
