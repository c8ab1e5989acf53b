/*
 * Shows the signed-in employee's contact profile in read-only fields and lets the user set,
 * replace or remove a profile photo, kept as a PNG in app-private storage. onCreate reads session
 * values from encrypted preferences, posts them to the profile contact service and shows the saved
 * photo or a default logo. A photo option goes through handlePhotoOption, which acts when
 * checkPermission passes and otherwise asks through requestPhotoPermissions. From API 33 the two
 * launchers resume pendingPhotoOption on a grant; below it, onRequestPermissionsResult does.
 * Camera and picker results return in onActivityResult and are written by saveProfileImage.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHandler;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class Profile_Contact_Activity extends BaseActivity {
    /**
     * Static, so each onCreate replaces the one instance that all instances of this class share.
     */
    public static SharedPreferences preferences;

    /**
     * Copied from preferences in onCreate. A missing key becomes an empty string, and
     * appDesignVersion defaults to "V". mobileUserId also names the photo file.
     */
    public String sessionKey, companyId, employeeId, mobileUserId, appDesignVersion;
    public Toolbar toolbar;
    /**
     * The option that the permission callbacks pass back to handlePhotoOption. While it is empty
     * it matches none of the three options, so a resumed call does nothing.
     */
    public String pendingPhotoOption = "";
    /**
     * Result of the READ_MEDIA_IMAGES request. A grant resumes the pending option. A denial tells
     * the user that the permission was denied.
     */
    public final ActivityResultLauncher<String> storagePermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    handlePhotoOption(pendingPhotoOption);
                } else {
                    Toast.makeText(this, "permissions denied", Toast.LENGTH_SHORT).show();
                }
            });

    /**
     * Runs handlePhotoOption only on a grant, because that method checks the permissions
     * again and falls back to requesting them when they are still missing.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    handlePhotoOption(pendingPhotoOption);
                }
            });
    /**
     * Lets onActivityResult tell a camera result from a picker result. Permission requests made
     * through requestPermissions use the separate code 4500.
     */
    public final int CAPTURE_REQUEST_CODE = 1000;
    final int GALLERY = 1001;
    public CircleImageView profileImage;
    public TextView editPhotoIcon;
    /**
     * All of these are bound in onCreate and disabled there, so the screen only displays the
     * values.
     */
    public TextInputEditText txt_first_name, txt_last_name, txt_Name, txt_whatsapp_no, txt_email, txt_phone_no,
            txt_Address, txt_City, txt_state, txt_Zip, txt_Country, txt_join_date, txt_Job_role;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_contact);

        toolbar = findViewById(R.id.title_passbook);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_aro);
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        // When the device language is Arabic the whole window switches to right-to-left. Every
        // other language keeps left-to-right.
        String languageToLoad = Locale.getDefault().getLanguage();
        if (languageToLoad.equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        toolbar.setNavigationOnClickListener(new ProfileContactClickListener2(this, 0));
        txt_first_name = findViewById(R.id.txt_first_name);
        txt_last_name = findViewById(R.id.txt_last_name);
        txt_whatsapp_no = findViewById(R.id.txt_whatsapp_no);
        txt_Name = findViewById(R.id.txt_Name);
        txt_email = findViewById(R.id.txt_email);
        txt_phone_no = findViewById(R.id.txt_phone_no);
        txt_Address = findViewById(R.id.txt_Address);
        txt_City = findViewById(R.id.txt_City);
        txt_state = findViewById(R.id.txt_State);
        txt_Zip = findViewById(R.id.txt_Zip);
        txt_Country = findViewById(R.id.txt_Country);
        txt_join_date = findViewById(R.id.txt_join_date);
        txt_Job_role = findViewById(R.id.txt_Job_role);

        profileImage = findViewById(R.id.profile_image);
        editPhotoIcon = findViewById(R.id.edit_photo_icon);
        // The edit icon is a TextView, and its text is drawn with the icon font loaded from the
        // assets folder.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        editPhotoIcon.setTypeface(font);
        Language_Change_Activity.applyStoredLocale(this);

        txt_first_name.setEnabled(false);
        txt_last_name.setEnabled(false);
        txt_whatsapp_no.setEnabled(false);
        txt_Name.setEnabled(false);
        txt_email.setEnabled(false);
        txt_phone_no.setEnabled(false);
        txt_Address.setEnabled(false);
        txt_City.setEnabled(false);
        txt_state.setEnabled(false);
        txt_Zip.setEnabled(false);
        txt_Country.setEnabled(false);
        txt_join_date.setEnabled(false);
        txt_Job_role.setEnabled(false);

        String wsMethod = AppConstants.profileContactPath;
        String url = AppConstants.baseUrl + wsMethod;
        // Request body for the profile contact call. The object is new and no key repeats, so each
        // accumulate stores its key just as put would.
        JSONObject jsonbody = new JSONObject();

        getResources().getString(R.string.ip_url);
        // A JSONException is only printed. The request below is still sent with whatever keys were
        // added before it.
        try {
            jsonbody.accumulate("moduleId", "1");
            jsonbody.accumulate("empId", employeeId);
            jsonbody.accumulate("companyId", companyId);
            jsonbody.accumulate("userCode", mobileUserId);
            jsonbody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to baseUrl plus profileContactPath. The reply goes to a ResponseHandler created
        // with code 26 and this activity.
        new ApiClient(this)
                .postPinChange(url, jsonbody,
                        new ResponseHandler(26, this));
        // Ids 1 and 2 are for the photo and its edit icon. Id 0 is on the toolbar navigation icon.
        profileImage.setOnClickListener(new ProfileContactClickListener2(this, 1));
        editPhotoIcon.setOnClickListener(new ProfileContactClickListener2(this, 2));
        // Shows this user's saved photo if the file exists, and otherwise the default logo.
        File image = getCurrentUser_Profile_Path();

        this.showProfileImage(image);
    }

    /**
     * Returns true when the permission is already granted. When it is missing, the method adds it
     * to permissionsList and returns shouldShowRequestPermissionRationale, which is false on a
     * first request or after the user chose not to be asked again.
     */
    public final boolean addPermissionIfMissing(String permission, ArrayList<String> permissionsList) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Builds the path of this user's photo inside the private "profile" directory from getDir. For
     * mobileUserId "E42" the file is E42.png. The image file itself is not created here.
     */
    public final File getCurrentUser_Profile_Path() {
        ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
        File directory = contextWrapper.getDir("profile", Context.MODE_PRIVATE);
        if (!directory.exists()) {
            directory.mkdir();
        }
        File image = new File(directory, mobileUserId + ".png");
        return image;
    }

    /**
     * Below API 33 the method collects the missing legacy permissions and requests them together
     * under code 4500. Take Photo needs WRITE_EXTERNAL_STORAGE and CAMERA; the other two options
     * need only WRITE_EXTERNAL_STORAGE. From API 33 each option goes to requestMediaPermissions
     * instead. If nothing is missing, or the option is unknown, no request is made.
     */
    public final void requestPhotoPermissions(String option) {
        ArrayList<String> permissionsList = new ArrayList<>();
        ArrayList<String> permissionsStr = new ArrayList<>();
        if (option.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(option);
                return;
            }

            if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                permissionsStr.add("Write External Storage");
            }

            if (!addPermissionIfMissing(Manifest.permission.CAMERA, permissionsList)) {
                permissionsStr.add("Camera");
            }
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 4500);
            }
        } else if (option.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(option);
                return;
            }

            if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                permissionsStr.add("Write External Storage");
            }
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 4500);
            }
        } else if (option.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(option);
                return;
            }
            if (!addPermissionIfMissing(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList)) {
                permissionsStr.add("Write External Storage");
            }
            if (permissionsList.size() > 0) {
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 4500);
            }
        }
    }

    /**
     * Asks for one permission at a time, because each launcher holds a single permission. For Take
     * Photo without READ_MEDIA_IMAGES, the storage request comes first. Its grant calls
     * handlePhotoOption, which finds CAMERA missing and comes back here to launch the camera
     * request. That grant calls handlePhotoOption again, and the camera opens.
     */
    public final void requestMediaPermissions(String option) {
        // READ_MEDIA_IMAGES exists only from API 33, so older versions return without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }

        if (option.equals("Take Photo")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                }
                return;
            }
            storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
        } else if (option.equals("Choose from Library")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else if (option.equals("Remove photo")) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        }
    }

    /**
     * Decodes the saved file as 32-bit ARGB when it exists. Otherwise it shows the bundled
     * default_logo drawable.
     */
    public final void showProfileImage(File image) {
        Bitmap bitmap;
        if (image.exists()) {
            BitmapFactory.Options bitmap_options = new BitmapFactory.Options();
            bitmap_options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), bitmap_options);
        } else {
            Resources res = this.getResources();
            bitmap = BitmapFactory.decodeResource(res, R.drawable.default_logo);
        }
        profileImage.setImageBitmap(bitmap);
    }

    /**
     * Acts on one of three exact option strings, and any other string does nothing. Each option
     * runs only when checkPermission passes. Otherwise it asks for permissions, and the answer
     * comes back through the launchers or through onRequestPermissionsResult.
     */
    public final void handlePhotoOption(String option) {
        if (option.equals("Take Photo")) {
            if (checkPermission(option)) {
                // No EXTRA_OUTPUT is given, so the camera app returns a small bitmap in the "data"
                // extra, which onActivityResult reads.
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAPTURE_REQUEST_CODE);
            } else {
                requestPhotoPermissions(option);
            }
        } else if (option.equals("Choose from Library")) {
            if (checkPermission(option)) {
                Intent chooseFile;
                Intent intent;
                // The type is set to any file, but EXTRA_MIME_TYPES narrows the system document
                // picker to JPEG and PNG.
                chooseFile = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
                String[] mimetypes = {"image/jpeg", "image/png"};
                chooseFile.setType("*/*");
                chooseFile.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                intent = Intent.createChooser(chooseFile, "Select File");
                startActivityForResult(intent, GALLERY);
            } else {
                requestPhotoPermissions(option);
            }
        } else if (option.equals("Remove photo")) {
            if (checkPermission(option)) {
                File profileImagePath = getCurrentUser_Profile_Path();
                String path = Uri.fromFile(profileImagePath).getPath();
                if (path != null) {
                    File image = new File(path);
                    if (image.exists()) {
                        boolean deleted = image.delete();
                        // Only a successful delete swaps in the default logo. A missing file or a
                        // failed delete leaves the shown photo unchanged.
                        if (deleted) {
                            Resources res = this.getResources();
                            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.default_logo);
                            profileImage.setImageBitmap(bitmap);
                        }
                    }
                }
            } else {
                requestPhotoPermissions(option);
            }
        }
    }

    /**
     * Handles only code 4500, which requestPhotoPermissions uses below API 33.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4500: {
                // Empty results mean the request was interrupted; nothing is granted then.
                if (grantResults.length == 0) {
                    return;
                }
                // Both keys start at 0, which equals PERMISSION_GRANTED, so a permission left out
                // of this request counts as granted. For example, Choose from Library asks only
                // for WRITE_EXTERNAL_STORAGE; once that is granted, CAMERA stays 0 and the check
                // passes.
                Map<String, Integer> perms = new HashMap<>();
                // Initial
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
                perms.put(Manifest.permission.CAMERA, 0);
                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                // When both permissions are granted, the pending option resumes. Any denial shows
                // a dialog that can only be dismissed, and nothing is retried.
                if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // All Permissions Granted
                    handlePhotoOption(pendingPhotoOption);
                } else {
                    // Permission Denied
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", (dialog, which) -> {
                        dialog.dismiss();
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
            break;
        }
    }

    /**
     * Reports whether the option's permissions are granted. From API 33 it checks
     * READ_MEDIA_IMAGES and below that WRITE_EXTERNAL_STORAGE, and Take Photo also needs CAMERA.
     * Any other string returns false.
     */
    public final boolean checkPermission(String option) {
        if (option.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES);
                int CAMERA = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA);
                return READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                        && CAMERA == PackageManager.PERMISSION_GRANTED;
            }

            int CAMERA = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED
                    && CAMERA == PackageManager.PERMISSION_GRANTED;
        } else if (option.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES);
                return READ_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
            }

            int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
        } else if (option.equals("Remove photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.READ_MEDIA_IMAGES);
                return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
            }

            int WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return WRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED;
        }
        return false;
    }

    /**
     * Both successful results end in saveProfileImage. Cancelled results and other request codes
     * only reach the super call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GALLERY && resultCode == Activity.RESULT_OK) {
            Uri contentURI = data.getData();
            try {
                // If the picked image cannot be read, the photo stays unchanged and a toast is
                // shown.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), contentURI);
                saveProfileImage(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            // The camera thumbnail stored under the "data" extra, present because no output file
            // was requested.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            saveProfileImage(bitmap);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Overwrites this user's PNG file, then reloads it from disk so the view shows what was saved.
     * Any exception leaves the displayed image unchanged and is shown as a toast. PNG is lossless,
     * so the quality value has no effect.
     */
    public final void saveProfileImage(Bitmap bitmap) {
        File path = getCurrentUser_Profile_Path();
        try {
            // try-with-resources closes the stream before the reload, so showProfileImage reads
            // the finished file.
            try (FileOutputStream fos = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            showProfileImage(path);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to save the photo", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only passes the change on to BaseActivity.
     */
    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
