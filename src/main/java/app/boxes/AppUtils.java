package app.boxes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import core.app.shared.modules.attendance.model.DisplayOrderItem;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONObject;

import app.profile.model.MenuModel;
import streams.StreamUtils;

/**
 * Helpers shared by every screen: the encrypted preference stores, the saved colour theme,
 * unique download names, picked-file names, short messages and the small crypto the login and
 * settings screens use.
 */
public final class AppUtils {

    // One store per file name; building an encrypted store is slow, so each is built once.
    private static final Map<String, SharedPreferences> PREFS = new HashMap<>();

    // The application context, kept by the first store lookup for the helpers that take none.
    private static Context appContext;

    private AppUtils() {
    }

    /**
     * The preference file of this name, encrypted with the app's master key. Where the platform
     * has no Android key store (a host test run), the plain file of the same name is used.
     */
    public static synchronized SharedPreferences getEncryptedPrefs(Context context, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext) {
            // Another application object (each test run builds one) reads its own files.
            PREFS.clear();
        }
        appContext = app;
        SharedPreferences prefs = PREFS.get(name);
        if (prefs == null) {
            try {
                MasterKey masterKey = new MasterKey.Builder(appContext)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
                prefs = EncryptedSharedPreferences.create(appContext, name, masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (Exception e) {
                prefs = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            }
            PREFS.put(name, prefs);
        }
        return prefs;
    }

    public static SharedPreferences createEncryptedSharedPreferences(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences encryptedPrefs(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getEncryptShareprefs(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    public static SharedPreferences getSharedPrefs(Context context, String name) {
        return getEncryptedPrefs(context, name);
    }

    /**
     * Stores the theme in use ("THEME1" ... "THEME9", "DARKTHEME" or the server's name). The
     * login's own choice stays under "theme", so switching dark mode off can go back to it.
     */
    public static void saveTheme(Context context, String theme) {
        getEncryptedPrefs(context, "mypre").edit().putString("App_Theme", theme).apply();
    }

    /**
     * Sets the saved theme on the activity; it must run before the content view is set. A name
     * with no style of that name leaves the manifest theme.
     */
    public static void applyTheme(Activity activity) {
        String theme = getEncryptedPrefs(activity, "mypre").getString("App_Theme", "");
        int style = theme.isEmpty() ? 0
                : activity.getResources().getIdentifier(theme, "style", activity.getPackageName());
        if (style != 0) {
            activity.setTheme(style);
        }
    }

    /**
     * Saves the theme and sets it on the activity.
     */
    public static void applyTheme(Activity activity, String theme) {
        saveTheme(activity, theme);
        applyTheme(activity);
    }

    public static void getApp_Theme(Activity activity) {
        applyTheme(activity);
    }

    public static void setupActivity(Activity activity) {
        applyTheme(activity);
    }

    public static void prepareActivity(Activity activity) {
        applyTheme(activity);
    }

    public static void initActivity(Activity activity) {
        applyTheme(activity);
    }

    public static void accessAutoApplyDesign(Activity activity) {
        applyTheme(activity);
    }

    /**
     * The colour of the theme's colorPrimary attribute.
     */
    public static int getLeaveAllocatedColor(Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * The screen close-up transition used when returning to the home screen.
     */
    public static void slideup(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /** Removes what a failed save left behind and tells the user that the attachment was not saved. */
    public static void saveFailed(Context context, File file) {
        file.delete();
        Toast.makeText(context, "Attachment could not be saved", Toast.LENGTH_LONG).show();
    }

    /**
     * file itself when nothing stands at its path; else the first free "name(1).ext",
     * "name(2).ext" ... in dir.
     */
    public static File uniqueFile(File file, File dir, String name) {
        if (!file.exists()) {
            return file;
        }
        int dot = name.lastIndexOf('.');
        String base = dot > 0 ? name.substring(0, dot) : name;
        String ext = dot > 0 ? name.substring(dot) : "";
        File next = file;
        for (int i = 1; next.exists(); i++) {
            next = new File(dir, base + "(" + i + ")" + ext);
        }
        return next;
    }

    public static File getUniqueFile(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    public static File getUniqueFileIncrementing(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    public static File getAvailableFile(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    public static File getTargetFile(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    public static File resolveFile(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    public static File resolveTargetFile(File file, File dir, String name) {
        return uniqueFile(file, dir, name);
    }

    /**
     * The display name of a picked document, with its extension; a file uri gives its last
     * path segment.
     */
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int column = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (column >= 0) {
                        name = cursor.getString(column);
                    }
                }
            }
        }
        return name != null ? name : uri.getLastPathSegment();
    }

    /** The whole content behind a picked uri; the stream is closed after the read. */
    public static byte[] readUriBytes(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return StreamUtils.readBytes(in);
        }
    }

    /**
     * The file path behind a media uri, or the path of a file uri.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
            return null;
        }
        return uri.getPath();
    }

    /**
     * Adds the bitmap to the gallery and returns its uri, or null when the gallery refused it.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        return path != null ? Uri.parse(path) : null;
    }

    public static Uri getImageUri(Context context, Bitmap bitmap) {
        return saveBitmapToGallery(context, bitmap);
    }

    /**
     * The menuName of the first menu entry whose pageName is key; "" when none matches.
     */
    public static String findValueByKey(String key, List list) {
        if (list != null) {
            for (Object item : list) {
                MenuModel model = (MenuModel) item;
                if (key.equals(model.pageName)) {
                    return model.menuName;
                }
            }
        }
        return "";
    }

    /**
     * Each byte as two upper-case hex digits and a hyphen: 0x25 0x50 gives "25-50-".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            hex.append(String.format("%02X-", b));
        }
        return hex.toString();
    }

    public static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String padTwoDigits(int value) {
        return twoDigits(value);
    }

    public static String joinWithPipe(List<String> values) {
        return String.join("|", values);
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getUtcSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    /**
     * The display's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getRotationDegrees(Activity activity) {
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void showSnackBar(String message, View view) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showPopup(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void internalErrorMessage(Context context) {
        Toast.makeText(context, "Internal error – please try again.", Toast.LENGTH_LONG).show();
    }

    public static void connectionFailedMessage(Context context) {
        Toast.makeText(context, "Connection failed – please check your network and try again.", Toast.LENGTH_LONG).show();
    }

    public static void sessionExpired(Context context) {
        Toast.makeText(context, "Session Expired", Toast.LENGTH_LONG).show();
    }

    public static void undefinedErrorMessage(Context context) {
        Toast.makeText(context, "Something went wrong – please try again.", Toast.LENGTH_LONG).show();
    }

    /**
     * An empty request body; the string resource is only read, so a bad id throws.
     */
    public static JSONObject createRequestJson(Context context, int resId) {
        context.getResources().getString(resId);
        return new JSONObject();
    }

    public static JSONObject createRequestBody(Context context, int resId) {
        return createRequestJson(context, resId);
    }

    /**
     * Shows the server's message and tells whether its redirect screen is the given one.
     */
    public static boolean showMessageAndCheckRedirect(Context context, String message, int duration, String redirectScreen, String screen) {
        Toast.makeText(context, message, duration).show();
        return redirectScreen.equals(screen);
    }

    /**
     * Adds one display-order row and returns the next index (index + step).
     */
    public static int addDisplayOrderItem(String tableName, String displaySequence, ArrayList<DisplayOrderItem> list, int index, int step) {
        list.add(new DisplayOrderItem(tableName, displaySequence));
        return index + step;
    }

    public static String getEditTextValue(EditText editText) {
        return String.valueOf(editText.getText());
    }

    public static String getText(TextInputEditText editText) {
        return String.valueOf(editText.getText());
    }

    public static StringBuilder createStringBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String buildFileName(StringBuilder builder, String name, String extension) {
        builder.append(name);
        builder.append(extension);
        return builder.toString();
    }

    /**
     * An X.509 RSA public key from Base64, with or without the PEM armour lines; null when the
     * text is no such key.
     */
    public static PublicKey parsePublicKey(String key) {
        try {
            byte[] der = Base64.decode(stripPem(key), Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PublicKey getPublicKey(String pem) {
        return parsePublicKey(pem);
    }

    /**
     * A PKCS#8 RSA private key from PEM or bare Base64; null when the text is no such key.
     */
    public static PrivateKey getPrivateKey(String pem) {
        try {
            byte[] der = Base64.decode(stripPem(pem), Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String stripPem(String key) {
        return key.replaceAll("-----(BEGIN|END) [A-Z ]+-----", "").replaceAll("\\s", "");
    }

    /**
     * RSA (PKCS#1 v1.5) with the server key stored at login: the company's key once a company is
     * known, else the common one. Base64 without line breaks; null with no key or on failure.
     */
    public static String encryptRsa(String data) {
        if (appContext == null) {
            return null;
        }
        SharedPreferences prefs = getEncryptedPrefs(appContext, "mypre");
        String key = prefs.getString(prefs.getString("companyId", "").equals("")
                ? "common_rsa_public_key" : "client_specific_rsa_public_key", "");
        if (key.equals("")) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, parsePublicKey(key));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * AES-CBC with a key made from the SHA-256 of key; the random IV leads the Base64 result.
     */
    public static String encryptAes(String key, String data) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, aesKey(key), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    /**
     * Reverses encryptAes with the same key.
     */
    public static String decryptAes(String key, String data) throws Exception {
        byte[] in = Base64.decode(data, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, aesKey(key), new IvParameterSpec(in, 0, 16));
        return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
    }

    public static String encrypt(String key, String data) throws Exception {
        return encryptAes(key, data);
    }

    public static String decrypt(String key, String data) throws Exception {
        return decryptAes(key, data);
    }

    private static SecretKeySpec aesKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
