/*
 * Sends the app's authenticated requests through a Volley queue and builds the RSA-encrypted
 * credential body that most of them carry. The constructor reads identity, locale and role from
 * preferences once, and the package name and version from the package manager; request classes
 * such as SessionRequest read these fields back when they set headers. Most post methods follow
 * one order: create a progress dialog, build the encrypted body with buildRequestBody, get the
 * queue, stop unless isNetworkAvailable passes, show and tint the dialog, stamp lastRequestTime,
 * then queue a request with a retry policy. The short aliases near the end route to postPinChange,
 * and download routes to postUserPin.
 */
package app.network2;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import com.android.volley.RequestQueue;
import dashboard.AlertOkListener;
import response.ResponseHandler;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ConfigResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ImageLoadNotifier;
import volley.BaseRequest;
import volley.DebugLog;

import com.google.android.material.internal.RetryPolicy;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class ApiClient {
    /**
     * Each method that shows a dialog through this field replaces it with a new one, including the
     * static startRequest. postDialogRequest and postFormData keep their dialog local instead, so
     * this field never points at theirs.
     */
    public ProgressDialog progressDialog;
    public final FirebaseAnalytics analytics;
    public final String locale;
    /**
     * On every request, this and the context are handed to NumericUtils.getRequestQueue to obtain
     * the RequestQueue the request goes into.
     */
    public final PinnedHurlStack requestQueue = new PinnedHurlStack();
    /**
     * Read once at construction. encryptRsa picks its public key by whether this is empty, while
     * buildRequestBody reads companyId from preferences again on every call.
     */
    public final String companyId;
    public final SharedPreferences prefs;
    public final String failureAlert;
    /**
     * Starts from preferences, but postDeviceInfo overwrites it before building its body, so every
     * later buildRequestBody on this instance sends the new value.
     */
    public String mobileUserId;
    public final String role;
    /**
     * Stays empty if the package lookup in the constructor fails; SessionRequest sends it as the
     * packageName header.
     */
    public String packageName = "";
    public final Context context;
    /**
     * SessionComponent.onError writes the UTF-8 text of a failed response here and then sends it
     * as errMessage in its log request.
     */
    public String responseBody;
    /**
     * versionName and versionCode stay null if the package lookup fails; SessionRequest sends them
     * as the Version and BuildNo headers.
     */
    public String versionName;
    public String versionCode;
    /**
     * Set to System.currentTimeMillis() just before a request is queued. A request refused because
     * there is no network leaves it unchanged.
     */
    public long lastRequestTime;

    /**
     * Preferences are read only here, so a value saved later, such as a new role or locale,
     * reaches requests only through a new ApiClient. SessionComponent.onError builds a fresh one
     * from the same context for this reason.
     */
    public ApiClient(final Context context) {
        this.context = context;
        this.prefs = AppUtils.getEncryptedPrefs(context, "mypre");
        this.companyId = this.prefs.getString("companyId", "");
        this.mobileUserId = this.prefs.getString("mobileUserId", "");
        this.prefs.getString("sslKey", "");
        this.failureAlert = this.prefs.getString("failureAlert", "");
        this.prefs.getString("ssl_confg", "");
        this.locale = this.prefs.getString("locale", "en");
        this.role = this.prefs.getString("role", "");
        this.analytics = FirebaseAnalytics.getInstance(context);
        try {
            // On NameNotFoundException, packageName keeps its empty default and construction goes
            // on.
            this.packageName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            // DebugLog.enabled is static, so each construction switches logging off for every user
            // of DebugLog, not just this instance.
            DebugLog.enabled = false;
            final PackageInfo packageInfo = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;
            // The version code is kept as text, so 42 becomes "42", ready to be set as a header
            // value.
            this.versionCode = Integer.toString(packageInfo.versionCode);
            Calendar.getInstance().get(1);
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Static helper that does nothing for a null dialog or one already hidden. It prints and
     * swallows any exception thrown by dismiss, so callbacks can call it without their own guard.
     */
    public static void dismissDialog(final ApiClient apiClient, final ProgressDialog progressDialog) {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts s with RSA/ECB/PKCS1Padding and returns Base64 text, or null when no key is stored
     * or encryption throws. With companyId empty the key comes from preference
     * common_rsa_public_key, otherwise from client_specific_rsa_public_key. PKCS#1 v1.5 padding
     * limits the input to the key length in bytes minus 11, so with a 2048-bit key a payload over
     * 245 bytes fails in doFinal and yields null.
     */
    public final String encryptRsa(final String s) {
        final boolean equals = this.companyId.equals("");
        String s2 = "common_rsa_public_key";
        if (!equals) {
            s2 = "client_specific_rsa_public_key";
        }
        final String string = this.prefs.getString(s2, "");
        if (!string.equals("")) {
            PublicKey key;
            try {
                // Stripping the PEM BEGIN and END markers leaves only the Base64 body. That body
                // decodes to the X.509 SubjectPublicKeyInfo bytes that X509EncodedKeySpec expects.
                final byte[] keyBytes = Base64.decode(string.replace("-----BEGIN PUBLIC KEY-----", "")
                        .replace("-----END PUBLIC KEY-----", "").getBytes(), 0);
                key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            } catch (Exception ex) {
                ex.printStackTrace();
                key = null;
            }
            try {
                final Cipher instance = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                // Mode 1 is Cipher.ENCRYPT_MODE.
                instance.init(1, key);
                // Flag 2 is Base64.NO_WRAP, so the ciphertext comes back as one line with no
                // trailing newline, ready to be sent as a single value.
                return Base64.encodeToString(instance.doFinal(s.getBytes()), 2);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException ex2) {
                ex2.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Builds the JSON identity payload and returns it encrypted by encryptRsa, or null on a JSON
     * error or a failed encryption. userPassword and userPin are copied from the caller's
     * mobilePassword and userPin entries; the other fields come from preferences and this
     * instance. Each call stamps a fresh timeStamp, so a body should be built per request rather
     * than reused.
     */
    public final String buildRequestBody(final JSONObject jsonObject) {
        final JSONObject payload = new JSONObject();
        final SharedPreferences prefs = this.prefs;
        final String companyId = prefs.getString("companyId", "");
        final String employeeId = prefs.getString("employeeId", "");
        String sessionKey = prefs.getString("sessionKey", "");
        prefs.getString("firebasetoken", "");
        // Falls back to temp_sessionKey when no sessionKey is saved; if both are empty, the
        // payload carries "".
        if (sessionKey.equals("")) {
            sessionKey = prefs.getString("temp_sessionKey", "");
        }
        final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.format(new Date());
        // Seconds since the epoch in UTC, as text: a clock reading of 1234567890 ms gives
        // "1234567", because integer division drops the milliseconds.
        final String timeStamp = Long.toString(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() / 1000L);
        final String mobileUserId = this.mobileUserId;
        try {
            payload.accumulate("companyId", companyId);
            payload.accumulate("employeeId", employeeId);
            payload.accumulate("sessionKey", sessionKey);
            payload.accumulate("timeStamp", timeStamp);
            payload.accumulate("mobileUserId", mobileUserId);
            // Checking has() first keeps getString from throwing on a missing key, so a request
            // without credentials still gets both fields, set to "".
            final String password = jsonObject.has("mobilePassword") ? jsonObject.getString("mobilePassword") : "";
            final String pin = jsonObject.has("userPin") ? jsonObject.getString("userPin") : "";
            payload.accumulate("userPassword", password);
            payload.accumulate("userPin", pin);
            return this.encryptRsa(payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true only when an active network exists and reports itself connected; otherwise it
     * shows a long toast and returns false. The calling post method then quits without queuing,
     * leaving its new dialog unshown and lastRequestTime unchanged.
     */
    public final boolean isNetworkAvailable() {
        final Context context = this.context;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            activeNetworkInfo = null;
        }
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        Toast.makeText(context, (CharSequence) "No internet connection!", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Shows a dialog that can't be cancelled, with the stored failureAlert text followed by an
     * error-code line. The only way out is the OK button, whose click goes to AlertOkListener.
     */
    public static void showSecurityAlert(final ApiClient apiClient, final Context context) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("Security Alert !!!");

        alertDialog.setCancelable(false);
        alertDialog.setMessage(apiClient.failureAlert + "\nERR_CODE: 001");
        alertDialog.setPositiveButton("OK", new AlertOkListener(28,apiClient));
        alertDialog.create().show();
    }

    /**
     * Static form of the common post sequence, used by SessionComponent.onError. It stores its new
     * dialog in apiClient.progressDialog and sends the encrypted body through an
     * AuthorizedRequest. The body is built before the connectivity check, so preferences are read
     * even when nothing is sent.
     */
    public static void startRequest(final ApiClient apiClient, final String s, final JSONObject jsonObject, final ResponseHandler responseHandler) {
        final Context context = apiClient.context;
        apiClient.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        apiClient.progressDialog.setCancelable(false);
        final String body = apiClient.buildRequestBody(jsonObject);
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, apiClient.requestQueue);
        if (apiClient.isNetworkAvailable()) {
            apiClient.progressDialog.show();
            // The dialog must be shown before this lookup, because a ProgressDialog creates its
            // progress view only when it is first shown; looking it up earlier would return null
            // and the tint call would throw.
            final ProgressBar progressBar = (ProgressBar) apiClient.progressDialog.findViewById(android.R.id.progress);
            // colorPrimaryDark is resolved from this context's theme at call time, so the spinner
            // follows the theme of the screen that made the request.
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            apiClient.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new AuthorizedRequest(apiClient, s, jsonObject, new ApiCallback2(apiClient, s, jsonObject,responseHandler), new ErrorResponseHandler(apiClient, responseHandler,0), body,1);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Sets mobileUserId first so the encrypted body carries it, then builds a pipe-separated
     * description of the device and sends both through a SessionRequest. There, mobileUserId
     * becomes the User-Code header, the encrypted body the AccessToken header and the description
     * the deviceInformation header.
     */
    public void postDeviceInfo(final String s, final JSONObject jsonObject, final String mobileUserId, final selectedValues.ResponseListener2 responseListener2) {
        final Context context = this.context;
        this.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        this.progressDialog.setCancelable(false);
        this.mobileUserId = mobileUserId;
        final String body = this.buildRequestBody(jsonObject);
        final String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        final StringBuilder sb = new StringBuilder();
        sb.append("android : ");
        sb.append(Build.VERSION.RELEASE);
        // Walks every public field of Build.VERSION_CODES and appends the name of each one whose
        // value equals SDK_INT, giving text shaped like "android : <release> : <NAME> :
        // sdk=<level>". If several names share that value, each is appended in turn.
        final Field[] fields = Build.VERSION_CODES.class.getFields();
        for (int length = fields.length, i = 0; i < length; ++i) {
            final Field field = fields[i];
            final String name = field.getName();
            int int1;
            try {
                // These fields are static, so getInt ignores the object it is given. A field that
                // can't be read as an int becomes -1, which can't equal the positive SDK_INT.
                int1 = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException ex) {
                ((Exception) ex).printStackTrace();
                int1 = -1;
            }
            if (int1 == Build.VERSION.SDK_INT) {
                sb.append(" : ");
                sb.append(name);
                sb.append(" : sdk=");
                sb.append(int1);
            }
        }
        // Joins labelled values with "|". The "OS" label has no colon and sb begins with "android
        // : ", so that part reads "OSandroid : ...".
        final StringBuilder sb2 = new StringBuilder();
        sb2.append("Brand:");
        final String brand = Build.BRAND;
        sb2.append(brand);
        sb2.append("|");
        sb2.append("DeviceID:");
        sb2.append(string);
        sb2.append("|");
        sb2.append("Model:");
        sb2.append(Build.MODEL);
        sb2.append("|");
        sb2.append("OS");
        sb2.append(sb.toString());
        sb2.append("|");
        sb2.append("ID:");
        sb2.append(Build.ID);
        sb2.append("|");
        sb2.append("SDK:");
        sb2.append(Build.VERSION.SDK_INT);
        sb2.append("|");
        sb2.append("Manufacture:");
        sb2.append(Build.MANUFACTURER);
        sb2.append("|");
        sb2.append("Brand:");
        sb2.append(brand);
        sb2.append("|");
        sb2.append("User:");
        sb2.append(Build.USER);
        sb2.append("|");
        sb2.append("Type:");
        sb2.append(Build.TYPE);
        sb2.append("|");
        sb2.append("Base:");
        sb2.append(1);
        sb2.append("|");
        sb2.append("Incremental: ");
        sb2.append(Build.VERSION.INCREMENTAL);
        sb2.append("|");
        sb2.append("Board:");
        sb2.append(Build.BOARD);
        sb2.append("|");
        sb2.append("Host:");
        sb2.append(Build.HOST);
        sb2.append("|");
        sb2.append("FingerPrint:");
        sb2.append(Build.FINGERPRINT);
        sb2.append("|");
        sb2.append("Version Code:");
        sb2.append(Build.VERSION.RELEASE);
        final String string2 = sb2.toString();
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new SessionRequest(this, s, jsonObject, new ApiCallback2(this, jsonObject, s, responseListener2, 7), new ApiCallback2(this, responseListener2, s, jsonObject, 8), mobileUserId, body, string2);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Sends the caller's JSON through a LegacyRequest answered by ApiCallback. buildRequestBody is
     * not called here, so no encrypted credentials are attached by this method.
     */
    public void postEncrypted(final String s, final JSONObject jsonObject, final ConfigResponseListener configResponseListener) {
        final Context context = this.context;
        this.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        this.progressDialog.setCancelable(false);
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new LegacyRequest(this, s, jsonObject, new ApiCallback(this, jsonObject, s,configResponseListener,2), new ApiCallback(this, configResponseListener, s, jsonObject,3));
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Builds the encrypted body while the caller's JSON still holds userPin, then removes userPin
     * from that same object. The pin therefore goes only inside the encrypted body, the JSON
     * handed to AuthorizedRequest lacks it, and the caller's object stays changed after the call.
     */
    public void postPinChange(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        final Context context = this.context;
        this.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        this.progressDialog.setCancelable(false);
        final String body = this.buildRequestBody(jsonObject);
        if (jsonObject.has("userPin")) {
            jsonObject.remove("userPin");
        }
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new AuthorizedRequest(this, s, jsonObject, new ApiCallback2(this, jsonObject, s, responseListener2,2), new ApiCallback2(this, responseListener2, s, jsonObject,4), body, 2);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Handles the pin the same way as postPinChange, but sends a HeaderRequest answered through
     * LoggingResponseHandler, whose NetworkCallback receives the reply as a StreamResponse.
     */
    public void postUserPin(final String s, final JSONObject jsonObject, final selectedValues.NetworkCallback networkCallback) {
        final Context context = this.context;
        this.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        this.progressDialog.setCancelable(false);
        final String body = this.buildRequestBody(jsonObject);
        if (jsonObject.has("userPin")) {
            jsonObject.remove("userPin");
        }
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new HeaderRequest(this, s, jsonObject, new LoggingResponseHandler(this, s, jsonObject,networkCallback,0), new LoggingResponseHandler(this, networkCallback, s, jsonObject,1), body,0);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /** postUserPin with the reply handed over as text (UTF-8); a failure reaches no one. */
    public void postUserPin(final String s, final JSONObject jsonObject, final com.android.volley.Response.Listener<String> listener) {
        this.postUserPin(s, jsonObject, new selectedValues.NetworkCallback() {
            @Override
            public void onResponse(com.android.volley.toolbox.StreamResponse response) throws Exception {
                // Reads the whole stream into memory before decoding. An exception from reading or
                // from the listener leaves onResponse, which declares throws Exception.
                listener.onResponse(new String(streams.StreamUtils.readStream(response.content), java.nio.charset.StandardCharsets.UTF_8));
            }

            @Override
            public void onError(String message, String title) {
            }
        });
    }

    /**
     * Fetches with no JSON, no encrypted body and no dialog. Both handler slots get a
     * ByteResponseHandler built on the same ImageLoadNotifier.
     */
    public void postWithCallback(final String s, final ImageLoadNotifier imageLoadNotifier) {
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(this.context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            final BaseRequest request = new ByteArrayRequest(this, s, new ByteResponseHandler(this, imageLoadNotifier), new ByteResponseHandler(this, imageLoadNotifier));
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Like postPinChange, but leaves userPin in the caller's JSON and sends an
     * AuthenticatedRequest. Its handlers reach a JsonResponseCallback, which ApiResponseCallback
     * below adapts for callers.
     */
    public void postWithVerifier(final String s, final JSONObject jsonObject, final selectedValues.JsonResponseCallback jsonResponseCallback) {
        final Context context = this.context;
        this.progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        this.progressDialog.setCancelable(false);
        final String body = this.buildRequestBody(jsonObject);
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) this.progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new AuthenticatedRequest(this, s, jsonObject, new ApiCallback(this, jsonObject, s,jsonResponseCallback,0), new ApiCallback(this, jsonResponseCallback, s, jsonObject,1), body);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * The dialog stays local and is handed to both ProgressResponseHandlers instead of the
     * progressDialog field, so a request started meanwhile can't replace the dialog these handlers
     * hold. Unlike the other methods, the queue is fetched only after the network check.
     */
    public void postDialogRequest(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 resultCallback) {
        final Context context = this.context;
        final ProgressDialog progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        final String body = this.buildRequestBody(jsonObject);
        if (this.isNetworkAvailable()) {
            progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new AuthorizedRequest(this, s, jsonObject, new ProgressResponseHandler(this, jsonObject, s,progressDialog,resultCallback), new ProgressResponseHandler(this, progressDialog, resultCallback, s, jsonObject), body,0);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            NumericUtils.getRequestQueue(context, this.requestQueue).add(request);
        }
    }

    /**
     * Sends a MultipartRequest built from method and headers, without an encrypted body. The
     * dialog uses the default theme, shows message, and is passed to both handlers.
     */
    public void postFormData(final String method, final String message, final HashMap headers, final selectedValues.ResponseListener responseListener) {
        final Context context = this.context;
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage((CharSequence) message);
        progressDialog.setCancelable(false);
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            progressDialog.show();
            final ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(android.R.id.progress);
            final int attr = ThemeUtils.resolveAttr(context, R.attr.colorPrimaryDark);
            progressBar.getIndeterminateDrawable().setColorFilter(attr, PorterDuff.Mode.SRC_IN);
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new MultipartRequest(method, new app.insurance.response.ResponseHandler(this, method, responseListener, progressDialog),new ProgressResponseHandler2(this, progressDialog, responseListener), headers);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * Sends the same encrypted body and AuthorizedRequest as postPinChange, but shows no dialog
     * and leaves userPin in the caller's JSON.
     */
    public void postPlain(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        final String body = this.buildRequestBody(jsonObject);
        final RequestQueue requestQueue = NumericUtils.getRequestQueue(this.context, this.requestQueue);
        if (this.isNetworkAvailable()) {
            this.lastRequestTime = System.currentTimeMillis();
            final BaseRequest request = new AuthorizedRequest(this, s, jsonObject, new ApiCallback2(this, jsonObject, s, responseListener2,5), new ApiCallback2(this, responseListener2, s, jsonObject,6), body,3);
            request.retryPolicy = new RetryPolicy(500000, 3, 0);
            requestQueue.add(request);
        }
    }

    /**
     * A listener for the JSON reply of postPinChange that takes the failure message alone; it
     * hands the ResponseListener2 calls on to onSuccess and onError.
     */
    public interface ResponseListener extends selectedValues.ResponseListener2 {

        /**
         * Receives the same object that the default onResponse was given.
         */
        void onSuccess(JSONObject response) throws JSONException;

        /**
         * Receives only the message; the default two-argument onError drops the title.
         */
        void onError(String message);

        @Override
        default void onResponse(final JSONObject response) throws JSONException {
            onSuccess(response);
        }

        @Override
        default void onError(final String message, final String title) {
            onError(message);
        }
    }

    /**
     * A listener for the JSON array reply of postWithVerifier, handed over as its text, that takes
     * the failure message alone.
     */
    public interface ApiResponseCallback extends selectedValues.JsonResponseCallback {

        /**
         * Receives the array's compact JSON text, so an array holding 1 and 2 arrives as "[1,2]".
         */
        void onSuccess(String response) throws JSONException;

        void onError(String message);

        @Override
        default void onResponse(final JSONArray response) throws JSONException {
            onSuccess(response.toString());
        }

        @Override
        default void onError(final String message, final String title) {
            onError(message);
        }
    }

    // The names the screens give postPinChange: a JSON POST with the progress dialog.

    public void postRequest(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        // Like every alias in this group, this removes userPin from the caller's jsonObject, since
        // postPinChange does.
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postJson(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void sendRequest(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void post(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postWithHandler(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postWithResponseHandler(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postWithAuthListener(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postWithChangeListener(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    public void postApiCallback(final String s, final JSONObject jsonObject, final selectedValues.ResponseListener2 responseListener2) {
        this.postPinChange(s, jsonObject, responseListener2);
    }

    /** The name the screens give postUserPin: a POST whose reply is handed over as a stream. */
    public void download(final String s, final JSONObject jsonObject, final selectedValues.NetworkCallback networkCallback) {
        this.postUserPin(s, jsonObject, networkCallback);
    }
}
