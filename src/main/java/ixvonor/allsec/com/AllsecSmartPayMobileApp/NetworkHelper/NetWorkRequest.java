/*
 * Sends the app's POST calls through Volley and routes each outcome to a caller callback. The
 * constructor snapshots identity, language, role and package data from preferences and
 * PackageManager. Most senders check connectivity, show a themed non-cancelable progress dialog,
 * stamp requestStartTime, build an RSA-encrypted token with buildEncryptedPayload and enqueue
 * through getRequestQueue, whose httpStack applies TrustKit pinning. Success listeners log a
 * Firebase "response" event with API path, elapsed milliseconds and moduleId before calling back.
 * Failures map to message/title pairs, and postJson and postJsonWithDialog also report HTTP error
 * bodies to the error-log endpoint. progressDialog, requestStartTime and mobileUserId are shared
 * fields, so overlapping calls on one instance overwrite each other's values.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ProgressBar;
import android.widget.Toast;


import app.boxes.NumericUtils;
import app.core.common.lib.ErrorDisplay;
import common.AppConstants;
import app.core.common.lib.network.ArrayErrorListener;
import app.core.common.lib.network.EncryptedArrayErrorListener;
import app.core.common.lib.network.EncryptedArrayRequest;
import app.core.common.lib.network.EncryptedJsonErrorListener;
import app.core.common.lib.network.EncryptedJsonRequest;
import app.core.common.lib.network.EncryptedObjectErrorListener;
import app.core.common.lib.network.EncryptedObjectRequest;
import app.core.common.lib.network.NetworkCallbackErrorListener;
import app.core.common.lib.network.NetworkJsonArrayRequest;
import app.core.common.lib.network.NetworkRetryPolicy;
import app.core.common.lib.network.SecurityAlertClickListener;
import app.core.common.lib.network.SignedJsonRequest;
import app.core.common.lib.network.UserCodeErrorListener;
import app.core.common.lib.network.UserCodeJsonRequest;
import app.core.common.lib.callback.DownloadResponseCallback;
import app.core.common.lib.callback.JsonArrayCallback;
import app.core.common.lib.callback.NetworkCallback;
import app.core.common.lib.callback.ResponseCallback;
import app.core.common.lib.callback.TextCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.allsec.AlsSmartPay.R;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.datatheorem.android.trustkit.TrustKit;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles HTTP POST requests.
 */

public class NetWorkRequest {



    /**
     * Used for dialogs, toasts, preferences, theme colors and the request queue; dialogs need a
     * window, so an Activity context is expected whenever a sender shows progress.
     */
    public Context context;
    /**
     * Snapshot from preferences at construction. It picks the RSA key in encryptRequest and fills
     * companyId in error-log entries, while buildEncryptedPayload rereads the stored value
     * instead.
     */
    public String companyId;
    /**
     * Sent as the User-Code header, as userCode in error logs and inside every token.
     * postJsonWithUserCode overwrites it, so its value sticks for all later calls on this
     * instance.
     */
    public String mobileUserId;
    public String language;
    public String role;
    public SharedPreferences preferences;
    /**
     * Shared by sendJsonRequestWithProgress, postJsonArray, postJsonWithUserCode and the
     * postEncrypted methods. Each of them replaces it, and success listeners dismiss whatever it
     * holds when the reply arrives, not necessarily the dialog their own call created.
     */
    public ProgressDialog progressDialog;
    /**
     * Text of the security alert, read from the failureAlert preference; it is empty when none is
     * stored.
     */
    public String failureAlertText;
    /**
     * Set just before a request is enqueued; success listeners subtract it from the current time
     * to get time_mills, e.g. sent at 10000 and answered at 10750 gives 750.
     */
    public long requestStartTime;
    /**
     * Each Volley error type maps to one of these messages and its matching title below. The pair
     * is passed to onError and, in postMultipartForm, the message is also shown through
     * ErrorDisplay.
     */
    public String networkErrorMessage = "Network error – please try again.";
    public String slowConnectionMessage =
            "Your data connection is too slow – please try again when you have a better network connection";
    /* Timeout Message */
    public String timeoutMessage = "Response timed out – please try again.";
        /* Authorization Failed */
    public String authFailedMessage = "Authorization failed – please try again.";
        /* Connection Failed */

    public String serverNotRespondingMessage = "Server not responding – please try again.";
        /* No data message */

    public String noDataMessage = "Data not received from server – please try again.";

    public String networkErrorTitle = "Network error";
    public String poorNetworkTitle = "Poor Network Connection";
    public String timeoutTitle = "Network Error";
    public String authTitle = "Network Error";
    public String serverErrorTitle = "Server Error";
    public String dataErrorTitle = "Network Error";

    public String appVersion;
    public String buildNumber;
    public String appPackageName = "";
    /**
     * UTF-8 text of the last HTTP error body seen by postJson or postJsonWithDialog; the same text
     * becomes errMessage in the error-log entry.
     */
    public String errorResponse;
    /**
     * Created in the constructor; every success listener logs its "response" event through it.
     */
    public FirebaseAnalytics analytics;
    public String timestampPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    /**
     * Passed with 3 and 1.0f to every NetworkRetryPolicy built here, so one change alters the
     * policy of all senders at once; 500000 ms is 500 seconds.
     */
    public int retryTimeoutMs = 500000;
    // HTTPS STACK
    public HurlStack httpStack = new HurlStack() {
        @Override
        public HttpURLConnection createConnection(URL url) throws IOException {
            // The cast means only https URLs can go through this stack; for an http URL it throws
            // ClassCastException before the try below is entered.
            HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
            try {
                TrustKit instance = TrustKit.getInstance();

                if (instance == null) {
                    throw new IllegalStateException(
                            "TrustKit has not been initialized");
                }

                String hostname = url.getHost();
                SSLSocketFactory socketFactory = null;

                try {
                    SSLContext context = SSLContext.getInstance("TLS");
                    // TrustKit supplies a trust manager configured for this hostname, so
                    // certificate checks follow its pinning settings for that host.
                    TrustManager trustManager = instance.getTrustManager(hostname);

                    // Null key managers and a null random source make the provider fall back to
                    // its defaults for those two parts.
                    context.init(null, new TrustManager[]{trustManager}, null);

                    socketFactory = context.getSocketFactory();
                } catch (NoSuchAlgorithmException | KeyManagementException e) {
                    e.printStackTrace();

                    // This should *never* happen
                    throw new IllegalStateException("Should not happen");
                }

                // Installing the factory on this connection makes its TLS handshake use the pinned
                // trust manager instead of the platform default.
                connection.setSSLSocketFactory(socketFactory);
                // Delegates to the platform's default verifier, checking the session against the
                // host of the URL this connection was opened for.
                connection.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {

                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(
                                url.getHost(), session);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            return connection;
        }
    };

    /**
     * Posts params form-encoded, since Volley's StringRequest builds the body from getParams, and
     * delivers the reply text to a TextCallback. When offline, nothing is sent and the callback is
     * never called; isNetworkAvailable has already shown a toast. Unlike the other senders, it
     * uses a local dialog showing message, builds no token and passes null instead of httpStack to
     * NumericUtils.getRequestQueue.
     */
    public void postMultipartForm(final String url,
                                  final String message,
                                  final Map<String, String> params,
                                  final TextCallback listener
    ) {

        final ProgressDialog pDialog =  new ProgressDialog(context);
        pDialog.setMessage(message);
        // Non-cancelable, so the user cannot back out while waiting; only the response or error
        // listener closes it.
        pDialog.setCancelable(false);
        if (isNetworkAvailable()) {
            pDialog.show();
            // Looked up after show(), because a ProgressDialog creates its views when first shown;
            // before that, findViewById would return null.
            ProgressBar pb = pDialog.findViewById(android.R.id.progress);
            // use app theme color here
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            StringRequest request = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            // Form posts carry no moduleId, so this event always logs "0".
                            String moduleId = "0";

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);
                            try {
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Dismissed after the callback and outside its try, so the dialog
                            // closes even when onSuccess throws JSONException.
                            pDialog.dismiss();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pDialog.dismiss();
                    // The checks run in order and stop at the first match. NoConnectionError is a
                    // Volley NetworkError subclass, so it must stay above the NetworkError branch.
                    // Any other VolleyError type reaches no branch, and the callback is not
                    // called.
                    if (error instanceof TimeoutError) {
                        listener.onError(timeoutMessage, timeoutTitle);
                        ErrorDisplay.show(context, timeoutMessage);
                    } else if (error instanceof NoConnectionError) {
                        // No onError is sent here: a lost connection shows the security alert plus
                        // the slow-connection message instead.
                        showSecurityAlert(NetWorkRequest.this, context);
                        ErrorDisplay.show(context, slowConnectionMessage);
                    } else if (error instanceof AuthFailureError) {
                        listener.onError(authFailedMessage, authTitle);
                        ErrorDisplay.show(context, authFailedMessage);
                    } else if (error instanceof ServerError) {
                        listener.onError(serverNotRespondingMessage, serverErrorTitle);
                        ErrorDisplay.show(context, serverNotRespondingMessage);
                    } else if (error instanceof NetworkError) {
                        listener.onError(networkErrorMessage, networkErrorTitle);
                        ErrorDisplay.show(context, networkErrorMessage);
                    } else if (error instanceof ParseError) {
                        listener.onError(noDataMessage, dataErrorTitle);
                        ErrorDisplay.show(context, noDataMessage);
                    }
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    // Returns the caller's map as given, so its entries become the form fields
                    // when Volley builds the body.
                    return params;
                }
            };

            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            // Goes through NumericUtils directly, with null where getRequestQueue passes
            // httpStack.
            NumericUtils.getRequestQueue(context, null).add(request);
        }
    }

    /**
     * Shows a blocking alert whose only way out is OK, handled by SecurityAlertClickListener with
     * the same NetWorkRequest. It is static, so anonymous listeners pass the outer instance in.
     * Example: with an empty failureAlert preference, the message is just a new line followed by
     * "ERR_CODE: 001".
     */
    public static void showSecurityAlert(NetWorkRequest secApp, Context context) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setTitle("Security Alert !!!");
        alert.setCancelable(false);
        alert.setMessage(secApp.failureAlertText + "\nERR_CODE: 001");
        alert.setPositiveButton("OK", new SecurityAlertClickListener(secApp));
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * This method is one of the class constructors which is used to access
     * android resource.
     *
     * @param context : Get reference of android current instance.
     */

    public NetWorkRequest(Context context) {
        // Reads the "mypre" preferences once. companyId, mobileUserId, failureAlertText, language
        // (default "en") and role are snapshots, so values saved later reach only new instances,
        // except where buildEncryptedPayload and encryptRequest read preferences again.
        this.context = context;
        preferences = context.getSharedPreferences("mypre", Context.MODE_PRIVATE);
        this.companyId = preferences.getString("companyId", "");
        this.mobileUserId = preferences.getString("mobileUserId", "");
        preferences.getString("sslKey", "");
        this.failureAlertText = preferences.getString("failureAlert", "");
        preferences.getString("ssl_confg", "");
        this.language = preferences.getString("locale", "en");
        this.role = preferences.getString("role", "");
        analytics = FirebaseAnalytics.getInstance(context);

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Sent as the packageName header; it stays "" if the package lookup fails.
            appPackageName = packageInfo.packageName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // VolleyLog.DEBUG is static, so this silences Volley's debug logging for the whole
            // process, not only for this instance.
            VolleyLog.DEBUG = false;
            PackageManager pkgMan = context.getPackageManager();
            PackageInfo pkgInfo = pkgMan.getPackageInfo(context.getPackageName(), 0);
            appVersion = pkgInfo.versionName;
            // versionCode as text for the BuildNo header, e.g. 42 becomes "42"; versionName goes
            // into the Version header.
            buildNumber = Integer.toString(pkgInfo.versionCode);
            Calendar now = Calendar.getInstance();
            now.get(Calendar.YEAR);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is one of internal class methods which is used to check internet
     * connection.
     *
     * @return : return object of BOOLEAN.
     */

    public final boolean isNetworkAvailable() {
        // Returns true only when there is an active network that reports itself connected; a
        // missing ConnectivityManager or active network counts as offline. The offline toast is
        // shown here, so callers simply skip sending and never invoke their callbacks.
        boolean isConnected = false;
        ConnectivityManager connManager = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;

        if (connManager != null) {
            networkInfo = connManager.getActiveNetworkInfo();
        }

        if (networkInfo != null && networkInfo.isConnected()) {
            isConnected = true;
        } else {
            Toast.makeText(this.context, "No internet connection!", Toast.LENGTH_LONG).show();
        }

        return isConnected;
    }

    /**
     * This method is one of internal class methods which is used to create the request
     * queue with the HTTPS stack for secure connection.
     *
     * @param context : Get reference of android current instance.
     * @return : return android request queue object.
     */

    public final RequestQueue getRequestQueue(Context context) {

        RequestQueue queue;
        // Supplies httpStack, whose createConnection installs the TrustKit socket factory.
        // Each queue carries one request and stops once it has finished (NumericUtils).
        queue = NumericUtils.getRequestQueue(context, this.httpStack);

        return queue;
    }

    /** The request for the error log: a copy without the password and PIN. */
    public static String requestForLog(JSONObject json) throws JSONException {
        // Copied by serializing and reparsing, so removing keys leaves the caller's object, which
        // is still the request body, unchanged. For example, {"moduleId":"5","userPin":"1234"} is
        // logged as {"moduleId":"5"}.
        JSONObject copy = new JSONObject(json.toString());
        copy.remove("mobilePassword");
        copy.remove("userPin");
        return copy.toString();
    }

    // ENCRYPTED PAYLOAD METHODS


    public final String encryptRequest(String strToEncrypt) {
        // RSA-encrypts a string with the stored public key and returns it Base64-encoded on one
        // line. It returns null when no key is stored or when one of the caught exceptions occurs.
        PublicKey publicKey = null;
        String encryptionKey;

        // With no company yet, the shared key is used; once companyId is set, the client-specific
        // key. The choice uses the field from construction, not a fresh preference read.
        if (companyId.equals("")) {
            encryptionKey = preferences.getString("common_rsa_public_key", "");
        } else {
            encryptionKey = preferences.getString("client_specific_rsa_public_key", "");
        }

        if (!encryptionKey.equals("")) {
            try {
                // The PEM header and footer lines are stripped so only the Base64 body of the key
                // remains for decoding.
                encryptionKey = encryptionKey.replace("-----BEGIN PUBLIC KEY-----", "");
                encryptionKey = encryptionKey.replace("-----END PUBLIC KEY-----", "");
                // The decoded bytes are parsed by KeyFactory as an X.509 SubjectPublicKeyInfo
                // holding an RSA key.
                byte[] keyBytes = android.util.Base64.decode(encryptionKey.getBytes(), android.util.Base64.DEFAULT);
                X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
                KeyFactory kf = KeyFactory.getInstance("RSA");
                publicKey = kf.generatePublic(spec);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String encryptedStr = null;
            Cipher cipher = null;
            try {
                // PKCS#1 v1.5 padding limits one block to the key size in bytes minus 11. With a
                // 2048-bit key that is 256 − 11 = 245 bytes; a longer payload raises
                // IllegalBlockSizeException, and the method returns null.
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                byte[] result = cipher.doFinal(strToEncrypt.getBytes());
                // NO_WRAP keeps the Base64 on one line, since line breaks cannot appear inside an
                // HTTP header value.
                encryptedStr = Base64.encodeToString(result, Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            }

            return encryptedStr;
        } else {
            return null;
        }
    }

    /**
     * Builds the AccessToken: a JSON object of companyId, employeeId, sessionKey, timeStamp and
     * mobileUserId, plus userPassword and userPin taken from the request parameters, encrypted by
     * encryptRequest. Identity values are reread from preferences on each call, except
     * mobileUserId, which comes from the field. Returns null if no key is stored, encryption fails
     * or a JSON step throws.
     */
    public final String buildEncryptedPayload(JSONObject parameters) {


        String companyId = preferences.getString("companyId", "");
        String employeeId = preferences.getString("employeeId", "");
        String sessionKey = preferences.getString("sessionKey", "");
        String firebasetoken  = preferences.getString("firebasetoken", "");
        if (sessionKey.equals(""))
            sessionKey = preferences.getString("temp_sessionKey", "");
        SimpleDateFormat sdf = new SimpleDateFormat(this.timestampPattern, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String tttt = sdf.format(new Date());

        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));


        // Whole seconds since the epoch, truncated, e.g. 1234567 ms gives "1234". The UTC calendar
        // does not change the value, because epoch milliseconds carry no time zone.
        String timeStamp = Long.toString((cal.getTimeInMillis()) /1000);
        String mobileUserId = this.mobileUserId;

        // A fresh object, so accumulate here behaves like put: each key is added exactly once.
        JSONObject payload = new JSONObject();

        try {
            payload.accumulate("companyId", companyId );
            payload.accumulate("employeeId", employeeId);
            payload.accumulate("sessionKey", sessionKey);
            payload.accumulate("timeStamp", timeStamp);
            payload.accumulate("mobileUserId", mobileUserId);

            // Password and PIN come from the parameters, with mobilePassword becoming
            // userPassword, and default to "" when absent, so the token always has both keys.
            // Callers may strip them from the body afterward, as postEncryptedJson does with
            // userPin.
            String password = "";
            if (parameters.has("mobilePassword")) {
                password = parameters.getString("mobilePassword");
            }
            String pin = "";
            if (parameters.has("userPin")) {
                pin = parameters.getString("userPin");
            }
            payload.accumulate("userPassword", password);
            payload.accumulate("userPin", pin);
            return encryptRequest(payload.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static sender used both by callers and by the error-log path. It stores its dialog in the
     * request's shared progressDialog, builds a token from json and sends a SignedJsonRequest,
     * with errors handled by NetworkCallbackErrorListener.
     */
    public static void sendJsonRequestWithProgress(final NetWorkRequest request , final String url, final JSONObject json, String message, final NetworkCallback listener) {
        // Replaces the shared field; the success listener below reads that field when the reply
        // arrives, so it dismisses whichever dialog the field holds at that moment.
        request.progressDialog =  new ProgressDialog(request.context, R.style.ProgressDialogTheme);
        request.progressDialog.setCancelable(false);
        final String tokenId =  request.buildEncryptedPayload(json);
        // When offline, the dialog stays unshown, nothing is queued and the callback is never
        // called; the user sees only isNetworkAvailable's toast.
        if (request.isNetworkAvailable()) {
            request.progressDialog.show();
            ProgressBar pb = (ProgressBar)request.progressDialog.findViewById(android.R.id.progress);
            // use app theme color here
            int color = ThemeUtils.resolveColor(request.context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            request.requestStartTime = System.currentTimeMillis();

            Request<JSONObject> request1 = new SignedJsonRequest(request, Request.Method.POST, url, json,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            long finalTime = System.currentTimeMillis() - request.requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            // The module id is read from the request body; without it, the event
                            // logs "0".
                            if (json.has("moduleId")) {
                                try {
                                    moduleId = json.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            request.analytics.logEvent("response", bundle);

                            try {
                                // The callback runs after the dismissal; a JSONException it throws
                                // is only printed, and no onError follows.
                                request.progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new NetworkCallbackErrorListener(request, listener), tokenId);

            request1.setRetryPolicy(new NetworkRetryPolicy(
                    request.retryTimeoutMs,
                    3,
                    1.0f));
            // Queued through this instance's getRequestQueue, so the TrustKit-pinned httpStack
            // applies.
            request.getRequestQueue(request.context).add(request1);
        }
    }
    /**
     * Posts json with the common header set and AccessToken, showing a local dialog that only this
     * call dismisses, and reports to a DownloadResponseCallback. Errors that carry an HTTP
     * response are first sent to the error-log endpoint and then mapped for the callback; errors
     * without one are mapped at once.
     */
    public void postJsonWithDialog(
            final String url,
            final JSONObject json,
            final DownloadResponseCallback listener
    ) {
        // A local dialog rather than the shared field, so the error-log request launched below,
        // which replaces progressDialog, cannot dismiss this one.
        final ProgressDialog pDialog =  new ProgressDialog(context, R.style.ProgressDialogTheme);
        pDialog.setCancelable(false);
        final String tokenId =  buildEncryptedPayload(json);
        if (isNetworkAvailable()) {
            pDialog.show();
            ProgressBar pb = pDialog.findViewById(android.R.id.progress);
            // use app theme color here
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<JSONObject> request = new JsonObjectRequest(
                    Request.Method.POST, url, json,
                    new Response.Listener<JSONObject>() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onResponse(JSONObject response) {
                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String moduleId = "0";
                            if (json.has("moduleId")) {
                                try {
                                    moduleId = json.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);
                            try {
                                pDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Dismissed before any branch, so every error path closes it, including error
                    // types that no branch handles.
                    pDialog.dismiss();


                    if (error != null && error.networkResponse != null) {
                        // Reported after the error log request below.
                    } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        if (error instanceof TimeoutError) {
                            listener.onError(timeoutMessage,timeoutTitle);
                        } else if (error instanceof NoConnectionError) {
                            showSecurityAlert(NetWorkRequest.this, context);
                        }
                    } else if (error instanceof AuthFailureError) {
                        listener.onError(authFailedMessage, authTitle);
                    } else if (error instanceof ServerError) {
                        listener.onError(serverNotRespondingMessage, serverErrorTitle);
                    } else if (error instanceof NetworkError) {
                        listener.onError(networkErrorMessage, networkErrorTitle);
                    } else if (error instanceof ParseError) {
                        listener.onError(noDataMessage, dataErrorTitle);
                    }

                    // Second stage: only errors that carry an HTTP response have work here, and
                    // for those onError is called once below, after the log request is queued.
                    if (error != null) {

                        NetworkResponse networkResponse = error.networkResponse;

                        if (networkResponse != null) {

                            String errorCode = String.valueOf(networkResponse.statusCode);
                            // The raw error body, decoded as UTF-8 and kept in errorResponse,
                            // becomes the errMessage of the log entry.
                            errorResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                            String API = AppConstants.baseUrl + AppConstants.errorLogPath;


                            JSONObject logJson = new JSONObject();

                            try {
                                // companyId and userCode come from this instance's fields, not
                                // from fresh preference reads.
                                logJson.accumulate("companyId", companyId);
                                logJson.accumulate("userCode", mobileUserId);
                                logJson.accumulate("errMessage", errorResponse);
                                logJson.accumulate("apiURL", url);
                                // The request JSON goes into the log entry without any
                                // mobilePassword or userPin it contains.
                                logJson.accumulate("jsonRequest", requestForLog(json));
                                logJson.accumulate("OS", "Android");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String m = "Error Message...";
                            // The log request's callback only shows a toast: the server's
                            // responseMessage on success, or the given message on failure. A reply
                            // missing responseCode, responseMessage or redirectScreen makes
                            // getString throw; sendJsonRequestWithProgress's listener catches that
                            // JSONException, so no toast appears.
                            NetworkCallback nl = new NetworkCallback() {
                                @Override
                                public void onSuccess(JSONObject response) throws JSONException {
                                    JSONObject jLogObject = new JSONObject(response.toString());
                                    String responseCode = jLogObject.getString("responseCode");
                                    String responseMessage = jLogObject.getString("responseMessage");
                                    String redirectScreen = jLogObject.getString("redirectScreen");

                                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onError(String message, String type) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            };
                            // The log goes through sendJsonRequestWithProgress, which builds its
                            // own token from logJson. As logJson has no mobilePassword or userPin,
                            // that token carries empty ones, and its dialog replaces the shared
                            // progressDialog.
                            sendJsonRequestWithProgress(NetWorkRequest.this, API, logJson, m, nl );

                            // Volley delivers HTTP failures as typed errors. For example, a 500
                            // reply arrives as ServerError and gives serverNotRespondingMessage,
                            // and a 401 or 403 arrives as AuthFailureError.
                            if (error instanceof TimeoutError) {
                                listener.onError(timeoutMessage, timeoutTitle);
                            } else if (error instanceof NoConnectionError) {
                                listener.onError(slowConnectionMessage, poorNetworkTitle);
                                showSecurityAlert(NetWorkRequest.this, context);

                            } else if (error instanceof AuthFailureError) {
                                listener.onError(authFailedMessage, authTitle);
                            } else if (error instanceof ServerError) {
                                listener.onError(serverNotRespondingMessage, serverErrorTitle);
                            } else if (error instanceof NetworkError) {
                                listener.onError(networkErrorMessage, networkErrorTitle);
                            } else if (error instanceof ParseError) {
                                listener.onError(noDataMessage, dataErrorTitle);
                            }
                        }
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Client-Application", "");
                    headers.put("Client-User", "Mobile");
                    headers.put("Operating-System", "Android");
                    headers.put("User-Code", mobileUserId);
                    headers.put("BuildNo", buildNumber);
                    headers.put("Version", appVersion);
                    headers.put("packageName", appPackageName);
                    if (tokenId != null)
                        headers.put("AccessToken", tokenId);
                    headers.put("Language", language);
                    headers.put("role", role);
                    return headers;
                }
            };

            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);

        }
    }
    /**
     * Posts parameters expecting a JSON array reply, through a NetworkJsonArrayRequest built with
     * this instance. No token is built here, and errors go to ArrayErrorListener along with the
     * URL and parameters. It shows and dismisses the shared progressDialog.
     */
    public void postJsonArray(
            final String url,
            final JSONObject parameters,
            final JsonArrayCallback listener
    ) {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);


        if (isNetworkAvailable()) {
            progressDialog.show();
            ProgressBar pb = (ProgressBar)progressDialog.findViewById(android.R.id.progress);
            // use app theme color here
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<JSONArray> request = new NetworkJsonArrayRequest(this, Request.Method.POST, url, parameters,

                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {

                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            if (parameters.has("moduleId")) {
                                try {
                                    moduleId = parameters.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);

                            try {
                                progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new ArrayErrorListener(this, listener, url, parameters));
            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }
    // POST METHOD

    public void postJson(
            final String url,
            final JSONObject json,
            final NetworkCallback listener
    ) {
        // Same request, headers and two-stage error handling as postJsonWithDialog, but with no
        // progress dialog shown or dismissed, and a NetworkCallback as the callback.
        final String tokenId =  buildEncryptedPayload(json);

        if (isNetworkAvailable()) {
            requestStartTime = System.currentTimeMillis();
            Request<JSONObject> request = new JsonObjectRequest(
                    Request.Method.POST, url, json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long finalTime = System.currentTimeMillis() - requestStartTime;


                            String moduleId = "0";
                            if (json.has("moduleId")) {
                                try {
                                    moduleId = json.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);
                            try {
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    if (error != null && error.networkResponse != null) {
                        // Reported after the error log request below.
                    } else if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                        if (error instanceof TimeoutError) {
                            listener.onError(timeoutMessage,timeoutTitle);
                        } else if (error instanceof NoConnectionError) {
                            showSecurityAlert(NetWorkRequest.this, context);
                        }
                    } else if (error instanceof AuthFailureError) {
                        listener.onError(authFailedMessage, authTitle);
                    } else if (error instanceof ServerError) {
                        listener.onError(serverNotRespondingMessage, serverErrorTitle);
                    } else if (error instanceof NetworkError) {
                        listener.onError(networkErrorMessage, networkErrorTitle);
                    } else if (error instanceof ParseError) {
                        listener.onError(noDataMessage, dataErrorTitle);
                    }

                    if (error != null) {

                        NetworkResponse networkResponse = error.networkResponse;

                        if (networkResponse != null) {

                            String errorCode = String.valueOf(networkResponse.statusCode);
                            errorResponse = new String(error.networkResponse.data, StandardCharsets.UTF_8);

                            String API = AppConstants.baseUrl + AppConstants.errorLogPath;


                            JSONObject logJson = new JSONObject();

                            try {
                                logJson.accumulate("companyId", companyId);
                                logJson.accumulate("userCode", mobileUserId);
                                logJson.accumulate("errMessage", errorResponse);
                                logJson.accumulate("apiURL", url);
                                logJson.accumulate("jsonRequest", requestForLog(json));
                                logJson.accumulate("OS", "Android");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String m = "Error Message...";
                            NetworkCallback nl = new NetworkCallback() {
                                @Override
                                public void onSuccess(JSONObject response) throws JSONException {
                                    JSONObject jLogObject = new JSONObject(response.toString());
                                    String responseCode = jLogObject.getString("responseCode");
                                    String responseMessage = jLogObject.getString("responseMessage");
                                    String redirectScreen = jLogObject.getString("redirectScreen");

                                    Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show();

                                }

                                @Override
                                public void onError(String message, String type) {
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                                }
                            };
                            // As in postJsonWithDialog, the log request shows a dialog through the
                            // shared progressDialog, even though postJson itself shows none.
                            sendJsonRequestWithProgress(NetWorkRequest.this, API, logJson, m, nl );

                            if (error instanceof TimeoutError) {
                                listener.onError(timeoutMessage, timeoutTitle);
                            } else if (error instanceof NoConnectionError) {
                                listener.onError(slowConnectionMessage, poorNetworkTitle);
                                showSecurityAlert(NetWorkRequest.this, context);

                            } else if (error instanceof AuthFailureError) {
                                listener.onError(authFailedMessage, authTitle);
                            } else if (error instanceof ServerError) {
                                listener.onError(serverNotRespondingMessage, serverErrorTitle);
                            } else if (error instanceof NetworkError) {
                                listener.onError(networkErrorMessage, networkErrorTitle);
                            } else if (error instanceof ParseError) {
                                listener.onError(noDataMessage, dataErrorTitle);
                            }
                        }
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Client-Application", "");
                    headers.put("Client-User", "Mobile");
                    headers.put("Operating-System", "Android");
                    headers.put("User-Code", mobileUserId);
                    headers.put("BuildNo", buildNumber);
                    headers.put("Version", appVersion);
                    headers.put("packageName", appPackageName);
                    if (tokenId != null)
                        headers.put("AccessToken", tokenId);
                    headers.put("Language", language);
                    headers.put("role", role);
                    return headers;
                }
            };

            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }

    /**
     * Sends with an explicit user code. It overwrites the mobileUserId field before building the
     * token, so the token and every later call on this instance carry userCode.
     * UserCodeJsonRequest receives both userCode and the token, and errors go to
     * UserCodeErrorListener.
     */
    public void postJsonWithUserCode(
            final String url,
            final JSONObject parameters,
            final String userCode,
            final NetworkCallback listener
    )
    {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        // Must come before buildEncryptedPayload, which reads this field for the token's
        // mobileUserId.
        this.mobileUserId = userCode;

        String tokenId =  buildEncryptedPayload(parameters);
        if (isNetworkAvailable()) {

            progressDialog.show();
            ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<JSONObject> request = new UserCodeJsonRequest(this, Request.Method.POST, url, parameters,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            if (parameters.has("moduleId")) {
                                try {
                                    moduleId = parameters.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);

                            try {
                                progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new UserCodeErrorListener(this, listener, url, parameters),
                    userCode, tokenId);
            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }

    /**
     * Array-reply sender: it builds a token from parameters, sends an EncryptedArrayRequest,
     * routes errors to EncryptedArrayErrorListener and uses the shared progressDialog. Unlike
     * postEncryptedJson and postEncryptedObject, it leaves userPin in the body.
     */
    public void postEncryptedArray(
            final String url,
            final JSONObject parameters,
            final JsonArrayCallback listener
    )
    {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        String tokenId =  buildEncryptedPayload(parameters);
        if (isNetworkAvailable()) {

            progressDialog.show();
            ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<JSONArray> request = new EncryptedArrayRequest(this, Request.Method.POST, url, parameters,

                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {

                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            if (parameters.has("moduleId")) {
                                try {
                                    moduleId = parameters.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);

                            try {
                                progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new EncryptedArrayErrorListener(this, listener, url, parameters),
                    tokenId);
            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }

    /**
     * Sends parameters through EncryptedJsonRequest with a token and reports to a NetworkCallback,
     * with errors routed to EncryptedJsonErrorListener.
     */
    public void postEncryptedJson(
            final String url,
            final JSONObject parameters,
            final NetworkCallback listener
    )
    {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        String tokenId =  buildEncryptedPayload(parameters);
        // Runs after the token is built, so the PIN travels only inside the encrypted token;
        // removing it first would put an empty userPin there. This also changes the caller's
        // JSONObject.
        if(parameters.has("userPin")) {
            parameters.remove("userPin");
        }

        if (isNetworkAvailable()) {

            progressDialog.show();
            ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<JSONObject> request = new EncryptedJsonRequest(this, Request.Method.POST, url, parameters,

                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            if (parameters.has("moduleId")) {
                                try {
                                    moduleId = parameters.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);

                            try {
                                progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new EncryptedJsonErrorListener(this, listener, url, parameters),
                    tokenId);
            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }

    /**
     * Same flow as postEncryptedJson, but for replies of any type through EncryptedObjectRequest
     * and a ResponseCallback. The PIN is again removed from the body only after the token has
     * captured it.
     */
    public void postEncryptedObject(
            final String url,
            final JSONObject parameters,
            final ResponseCallback listener
    )
    {
        progressDialog = new ProgressDialog(context, R.style.ProgressDialogTheme);
        progressDialog.setCancelable(false);
        String tokenId =  buildEncryptedPayload(parameters);
        if(parameters.has("userPin")) {
            parameters.remove("userPin");
        }


        if (isNetworkAvailable()) {

            progressDialog.show();
            ProgressBar pb = progressDialog.findViewById(android.R.id.progress);
            int color = ThemeUtils.resolveColor(context, R.attr.colorPrimaryDark);
            pb.getIndeterminateDrawable().setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);

            requestStartTime = System.currentTimeMillis();

            Request<Object> request = new EncryptedObjectRequest(this, Request.Method.POST, url, parameters,

                    new Response.Listener<Object>() {
                        @Override
                        public void onResponse(Object response) {

                            long finalTime = System.currentTimeMillis() - requestStartTime;

                            String api_name = url.replace(AppConstants.baseUrl,
                                    "");
                            String moduleId = "0";
                            if (parameters.has("moduleId")) {
                                try {
                                    moduleId = parameters.getString("moduleId");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            Bundle bundle = new Bundle();
                            bundle.putString("api_url", api_name);
                            bundle.putLong("time_mills", finalTime);
                            bundle.putString("moduleId", moduleId);

                            analytics.logEvent("response", bundle);

                            try {
                                progressDialog.dismiss();
                                listener.onSuccess(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new EncryptedObjectErrorListener(this, listener, url, parameters),
                    tokenId);
            request.setRetryPolicy(new NetworkRetryPolicy(
                    retryTimeoutMs,
                    3,
                    1.0f));
            getRequestQueue(this.context).add(request);
        }
    }
}
