/*
 * Hosts the web portal inside a WebView and bridges it to native features. onCreate reads stored
 * URLs, session values and an RSA public key from encrypted preferences. If no login URL is stored
 * it logs out; otherwise it configures the WebView, clears cache and cookies, loads the root URL
 * and posts a dashboard request. File saving runs through requestStoragePermission,
 * onRequestPermissionsResult and saveFileToDownloads, using the encoding, fileName and fileContent
 * fields, which must be filled first. Back presses lead to an exit dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA;

import webview.FileChooserChromeClient;

import app.insurance.response.DialogChoiceListener;

import app.attachment.MultiActionClickListener;

import response.ResponseHandler;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.BackPressedHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network2.ApiClient;

import app.pwa.ui.PWALogoutDialogListener;
import app.pwa.ui.HtmlOutputBridge;
import app.pwa.ui.PWAWebViewClient;

import app.boxes.AppUtils;

import common.AppConstants;
import common.BaseActivity;

import model.NotificationData;

import pdf.PermissionDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class PWAActivity extends BaseActivity {
    /**
     * Static, so all instances share whichever copy was opened last; onCreate reassigns this and
     * prefs every time.
     */
    public static SharedPreferences LoginPreferences;
    public WebView engine_wv;
    public String entityurl;
    public String logurl;
    public ProgressBar mProgress;
    public String rootUrl;
    public String sessionKey;
    /**
     * Pending file chooser answer; onActivityResult delivers request code 32 to it once and then
     * clears it.
     */
    public ValueCallback valueCallback;
    /**
     * Key text read from the PERSISTANT_LOGIN preferences; when it is empty, rsaEncrypt returns
     * null without encrypting.
     */
    public String PUBLIC_KEY;
    public String firebasetoken;
    public String empcode;
    public String employeeId;
    public String companyId;
    /**
     * The "Y" path of logout clears this same file by its literal name.
     */
    public final String loginPrefsName = "PERSISTANT_LOGIN";


    public AppCompatImageView csearch;

    public SwipeRefreshLayout refresh;


    public static SharedPreferences prefs;
    /**
     * encoding must be exactly "base64" for saveFileToDownloads to proceed, fileName names the
     * target inside Download, and fileContent holds the base64 payload.
     */
    public String encoding = "";
    public String fileContent = "";
    public String fileName = "";
    public final ArrayList pendingList = new ArrayList();

    /**
     * Becomes "Y" only when the launching intent's fromcurlscheme extra says so. logout then
     * clears everything and ends the task instead of relaunching MainActivity.
     */
    public String loggedOutFlag = "N";
    /**
     * Shared by requestNotificationPermission and the matching branch of
     * onRequestPermissionsResult.
     */
    public final int notificationRequestCode = 112;

    public final BackPressedHandler backCallback = new BackPressedHandler(2, this, true);
    /**
     * Registered during field initialization, before the activity starts, as the Activity Result
     * API requires. Used on API 33 and up; its result goes to ApiResponseCallback, not to
     * onRequestPermissionsResult.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ApiResponseCallback(3, this));


    public final void requestNotificationPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, so a request is made only while notifications
        // are not granted; the answer returns under code 112.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            ArrayList deniedNames = new ArrayList();
            ArrayList missingPermissions = new ArrayList();
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                missingPermissions.add("android.permission.POST_NOTIFICATIONS");
                if (!shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                    deniedNames.add("Record Audio");
                }
            }
            if (missingPermissions.size() > 0) {
                requestPermissions((String[]) missingPermissions.toArray(new String[missingPermissions.size()]), notificationRequestCode);
            }
        }
    }

    public final void requestStoragePermission() {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 33 and above, READ_MEDIA_IMAGES is requested through the launcher. Below 33,
        // WRITE_EXTERNAL_STORAGE is requested with code 4501, whose result can lead to
        // saveFileToDownloads.
        if (sdkInt >= 33) {
            if (sdkInt >= 33) {
                this.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                ActivityCompat.requestPermissions(this, perms, 4501);
            }
        } else {
            ArrayList deniedNames = new ArrayList();
            ArrayList missingPermissions = new ArrayList();
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    deniedNames.add("Write External Storage");
                }
            }
            // If the permission is already held, nothing is requested and no save is triggered
            // from here.
            if (missingPermissions.size() > 0) {
                requestPermissions((String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 4501);
            }
        }
    }

    public final void saveFileToDownloads() {
        // Only base64 payloads are handled; any other encoding throws NullPointerException before
        // any file is touched.
        if (!this.encoding.equals("base64")) {
            throw new NullPointerException();
        }
        File file = null;
        // From API 33 the target is Download under the directory of the first volume that
        // StorageManager lists; older versions use Download under the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageVolume preferredVolume = ((StorageManager) getSystemService("storage")).getStorageVolumes().get(0);
            File downloadsDir = new File(preferredVolume.getDirectory().getPath() + "/Download");
            file = downloadsDir;
        } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        // If the folder neither exists nor can be created, the method returns without saving or
        // telling the user.
        if (file.exists() || file.mkdirs()) {
            saveBase64File(file, this.fileName, this.fileContent);
        }
    }

    /**
     * Encrypts data with the stored public key using RSA with PKCS#1 v1.5 padding and returns
     * Base64 without line breaks (mode 1 is ENCRYPT_MODE, flag 2 is NO_WRAP). It returns null when
     * no key is stored or encryption fails. For example, a 2048-bit key gives 256-byte blocks, so
     * at most 245 bytes of UTF-8 input fit and the result is 344 Base64 characters. Longer input
     * raises IllegalBlockSizeException and yields null.
     */
    public static String rsaEncrypt(PWAActivity activity, String data) {
        String result = null;
        if (!activity.PUBLIC_KEY.equals("")) {
            // parsePublicKey runs outside the try, so anything it throws is not caught here.
            PublicKey publicKey2 = AppUtils.parsePublicKey(activity.PUBLIC_KEY);
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

                cipher.init(1, publicKey2);
                result = Base64.encodeToString(cipher.doFinal(data.getBytes()), 2);

            } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Starts the check-in screen with the link description and location as extras, using a slide
     * transition.
     */
    public static void openAttendanceCheckin(PWAActivity activity, String linkDescription, String location) {
        Intent intent = new Intent(activity, AttendanceCheckin.class);
        intent.putExtra("link_description", linkDescription);
        intent.putExtra("location", location);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }


    /**
     * Decodes base64 text into a file under uploadFolder and confirms with a dialog. The third
     * parameter carries the base64 content, not an extension; saveFileToDownloads passes
     * fileContent there.
     */
    public final void saveBase64File(File uploadFolder, String fileName2, String extension) {
        File requestedFile = new File(uploadFolder + "/" + fileName2);
        // Names that resolve outside the folder are refused. With folder
        // /storage/emulated/0/Download and fileName2 "../a.pdf", the canonical path
        // /storage/emulated/0/a.pdf fails the prefix check and nothing is written.
        if (!isInsideFolder(uploadFolder, requestedFile)) {
            return;
        }
        // The file returned by uniqueFile is checked again, so the real write target must also lie
        // inside the folder.
        File finalFile = AppUtils.uniqueFile(requestedFile, uploadFolder, fileName2);
        if (!isInsideFolder(uploadFolder, finalFile)) {
            return;
        }
        // Flag 0 is Base64.DEFAULT; malformed input throws IllegalArgumentException, which the
        // catches below do not handle.
        byte[] fileAsBytes = Base64.decode(extension, 0);
        try {
            FileOutputStream fileWriter = new FileOutputStream(finalFile);
            try {
                fileWriter.write(fileAsBytes);
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
            // Shown only after a successful write, and cannot be dismissed by tapping outside. The
            // message gives the folder path, while the Open button's listener receives the written
            // file.
            AlertDialog.Builder downloaded = new AlertDialog.Builder(this);
            downloaded.setCancelable(false);
            downloaded.setTitle(getResources().getString(R.string.app_name));
            downloaded.setMessage("File saved to " + uploadFolder.getAbsolutePath() + "/");
            downloaded.setInverseBackgroundForced(true);
            downloaded.setPositiveButton("Ok", new PWALogoutDialogListener(this, 1));
            downloaded.setNegativeButton("Open", new DialogChoiceListener(6, this, finalFile));
            downloaded.create().show();
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. The separator is
     * appended so a sibling folder does not match: /x/Download2/f does not start with
     * /x/Download/. The folder itself also fails, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Not cancelable, so the user must answer; Yes and No use the same listener class with modes 3
     * and 0.
     */
    public final void showExitDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Do you want to Exit ?");
        builder.setPositiveButton("Yes", new PWALogoutDialogListener(this, 3));
        builder.setNegativeButton("No", new PWALogoutDialogListener(this, 0));
        builder.create().show();
    }

    /**
     * Has two exits. With loggedOutFlag "Y", it wipes the session file mypre and the persistent
     * login file, then finishAffinity closes this activity and those below it in the task.
     * Otherwise it clears AndroidHivePref, trims mypre according to its checkingval entry and
     * restarts MainActivity.
     */
    public final void logout() {
        if (this.loggedOutFlag.equals("Y")) {
            Toast.makeText(this, "you are logged out", Toast.LENGTH_LONG).show();
            SharedPreferences cache_log = AppUtils.getEncryptedPrefs(getApplicationContext(), "mypre");
            SharedPreferences.Editor cachepref = cache_log.edit();
            cachepref.clear();
            cachepref.apply();
            cachepref.commit();
            SharedPreferences loginPrefs = AppUtils.getEncryptedPrefs(getApplicationContext(), "PERSISTANT_LOGIN");
            SharedPreferences.Editor loginEdit = loginPrefs.edit();
            loginEdit.clear();
            loginEdit.apply();
            loginEdit.commit();
            finishAffinity();
            return;
        }
        SlidingDrawer slidePanel = new SlidingDrawer();
        SharedPreferences sheetdata = AppUtils.getEncryptedPrefs(this, "AndroidHivePref");
        SharedPreferences.Editor editor = sheetdata.edit();
        editor.clear();
        editor.apply();
        editor.commit();
        Intent relaunch = new Intent(this, MainActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 268435456 is FLAG_ACTIVITY_NEW_TASK, so an
        // existing MainActivity is brought forward and the activities above it are removed.
        relaunch.addFlags(67108864);
        relaunch.addFlags(268435456);
        SharedPreferences logincheck = AppUtils.getEncryptedPrefs(this, "mypre");
        // A missing checkingval reads as "false", which clears all of mypre. "true" removes only
        // the listed keys and keeps the rest; any other value leaves mypre untouched.
        slidePanel.checkingValue = logincheck.getString("checkingval", "false");
        SharedPreferences.Editor myedit = logincheck.edit();
        if (slidePanel.checkingValue.equals("false")) {
            myedit.clear();
            myedit.apply();
            myedit.commit();
        } else if (slidePanel.checkingValue.equals("true")) {
            UiHelper.removeAllPreferences(myedit, "mobileUserName", "sessionKey", "mobileUserId", "COMPANYCODE");
            UiHelper.removeAllPreferences(myedit, "positionTitle", "department", "location", "isInternational");
            myedit.remove("alloW_NOTIFICATON");
            myedit.remove("neW_TOKEN");
            myedit.remove("sTheme");
            myedit.apply();
            myedit.commit();
        }
        startActivity(relaunch);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Finishing after startActivity removes this screen once MainActivity has been launched.
        finish();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.pwa_webview);

        // Both preference files are opened first, because every URL, session value and key below
        // comes from them; a missing entry reads as an empty string.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");


        LoginPreferences = AppUtils.getEncryptedPrefs(this, loginPrefsName);
        prefs.edit();


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults to "N" when the extra is absent; the value steers logout.
            this.loggedOutFlag = extras.getString("fromcurlscheme", "N");
        }


        mProgress = findViewById(R.id.loadingBar);
        engine_wv = findViewById(R.id.webview);

        csearch = findViewById(R.id.header_image);

        rootUrl = prefs.getString("rootURL", "");
        entityurl = prefs.getString("loginURL", "");
        logurl = prefs.getString("logoutURL", "");


        PUBLIC_KEY = LoginPreferences.getString("client_specific_rsa_public_key", "");


        firebasetoken = LoginPreferences.getString("firebasetoken", "");


        empcode = LoginPreferences.getString("employeeCode", "");
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        employeeId = prefs.getString("employeeId", "");
        companyId = prefs.getString("companyId", "");
        prefs.getString("mobileUserId", "");
        // Remote debugging of WebView content is enabled only for debuggable builds.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // Without a stored login URL the WebView is never configured: logout runs and onCreate
        // stops here.
        if (entityurl.equals("")) {
            logout();
            return;
        }

        WebSettings mainstngs_wv = this.engine_wv.getSettings();
        mainstngs_wv.setAllowFileAccess(false);
        mainstngs_wv.setJavaScriptEnabled(true);
        mainstngs_wv.setAllowContentAccess(true);
        mainstngs_wv.setAllowUniversalAccessFromFileURLs(false);
        mainstngs_wv.setJavaScriptCanOpenWindowsAutomatically(true);
        mainstngs_wv.setSupportMultipleWindows(true);
        mainstngs_wv.setDomStorageEnabled(true);
        mainstngs_wv.setPluginState(WebSettings.PluginState.ON);
        // Exposes HtmlOutputBridge to page scripts as window.HTMLOUT; only its methods annotated
        // with @JavascriptInterface can be called from JavaScript.
        this.engine_wv.addJavascriptInterface(new HtmlOutputBridge(this), "HTMLOUT");
        Bundle extrass = getIntent().getExtras();
        String startUrl = "";
        // Start URL precedence: the link of a notification_data extra, then a url extra, otherwise
        // an empty string. For example, when opened from a notification, startUrl is that link
        // even if a url extra is also present.
        if (extrass != null) {
            NotificationData content = (NotificationData) extrass.getSerializable("notification_data");
            if (content != null) {
                startUrl = content.link;
            } else if (getIntent().hasExtra("url")) {
                Bundle getRedirect = getIntent().getExtras();
                if (getRedirect != null) {
                    startUrl = getRedirect.getString("url", "");
                } else {
                    startUrl = "";
                }
            }
        }
        // startUrl is null only when a notification payload carries a null link; then the cache,
        // databases and cookies are kept and rootUrl is not loaded here. In every other case the
        // page starts from rootUrl, and startUrl goes to the web client below.
        if (startUrl != null) {
            this.engine_wv.clearCache(true);
            getApplicationContext().deleteDatabase("webview.db");
            getApplicationContext().deleteDatabase("webviewCache.db");
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            this.engine_wv.loadUrl(rootUrl);
        }
        this.refresh = findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh is handled by CameraPermissionCallback in mode 3.
        this.refresh.setOnRefreshListener(new CameraPermissionCallback(3, this));


        engine_wv.setWebChromeClient(new FileChooserChromeClient(this, 1));
        // Passed as a one-element array so the client can replace the start URL.
        String[] startUrlHolder = {startUrl};
        engine_wv.setWebViewClient(new PWAWebViewClient(this, startUrlHolder));


        this.engine_wv.clearCache(true);
        this.engine_wv.clearHistory();
        this.engine_wv.getSettings().setJavaScriptEnabled(true);
        this.engine_wv.setHorizontalScrollBarEnabled(false);

        this.getResources().getString(R.string.client_code);

        // Dashboard request built from the stored employee, company and session values;
        // ResponseHandler mode 23 receives the reply. A JSONException while building it is logged
        // and the partial object is still sent.
        String urls = AppConstants.baseUrl + AppConstants.dashboardPath;
        JSONObject job = new JSONObject();
        try {
            job.accumulate("moduleId", "17");
            job.accumulate("empId", this.employeeId);
            job.accumulate("companyId", this.companyId);
            job.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient mCClient = new ApiClient(this);
        mCClient.postPinChange(urls, job, new ResponseHandler(23, this));


        this.csearch.setOnClickListener(new MultiActionClickListener(21, this));
        // Called on every creation; it does nothing once notifications are granted.
        requestNotificationPermission();
        // Bound to this activity's lifecycle, so the callback is active only while the activity is
        // at least started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Integer readPermission2;
        if (requestCode == 4501) {
            if (requestCode == 4501) {
                // Each map is pre-seeded with its permission as granted (0), so a result that
                // omits it counts as granted. For example, a cancelled request with an empty array
                // still passes, and the live check below then decides.
                HashMap<String, Integer> perms = new HashMap<>();
                perms.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE").intValue() == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        readPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
                    } else {
                        readPermission2 = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    // The live check decides: if granted, the pending file is saved; otherwise the
                    // request is made again.
                    if (readPermission2.intValue() == 0) {
                        saveFileToDownloads();
                    } else {
                        requestStoragePermission();
                    }
                } else {
                    // An explicit denial shows PermissionDialog and leaves the file unsaved.
                    new PermissionDialog(this).show();
                }
            }
        } else if (requestCode == this.notificationRequestCode) {
            HashMap<String, Integer> perms2 = new HashMap<>();
            perms2.put("android.permission.POST_NOTIFICATIONS", 0);
            for (int i2 = 0; i2 < permissions.length; i2++) {
                perms2.put(permissions[i2], grantResults[i2]);
            }
            // On grant, requestNotificationPermission finds the permission held and returns; on
            // denial a cancelable notice appears.
            if (perms2.get("android.permission.POST_NOTIFICATIONS").intValue() == 0) {
                requestNotificationPermission();
            } else {
                androidx.appcompat.app.AlertDialog.Builder builder1 = new androidx.appcompat.app.AlertDialog.Builder(this);
                builder1.setCancelable(true);
                builder1.setTitle("Permission");
                builder1.setMessage("permissions denied");
                builder1.setPositiveButton("OK", new PWALogoutDialogListener(this, 2));
                builder1.create().show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 32 carries a file chooser result. parseResult turns the result code and intent into
        // URIs, or null when cancelled. The callback is then cleared so it is not answered twice.
        if (requestCode == 32) {
            if (this.valueCallback == null) {
                return;
            } else {
                this.valueCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                this.valueCallback = null;
            }
        }

    }


    @Override
    public final void onBackPressed() {
        // super is not called, so a back press reaching this method opens the exit dialog instead
        // of finishing the activity.
        showExitDialog();
    }

}
