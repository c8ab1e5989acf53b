/*
 * Splash activity that first refuses to run on a device that looks rooted or instrumented. Only
 * when that check passes does it open the language database, wire a button and start
 * LanguageSyncTask with itself as listener. On every resume it gets an update manager from a
 * shared component, built on first use, asks for update info, and passes a successful result to
 * ResultCallbackHandler. onActivityResult sets updateRequested for request code 1, and the next
 * onPostResume uses that flag to start the sync task once more. fetchModuleData posts a module
 * data request, and clearSessionAndOpenMain resets stored user keys and restarts at MainActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.Preconditions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.boxes.NumericUtils;
import com.android.volley.RequestQueue;
import app.db.languages.LanguageDbHelper;
import app.network2.ApiCallback2;
import app.network2.ApiClient;
import app.network2.AppRequest;
import app.network2.SessionComponent;
import app.tasks.LanguageSyncTask;
import app.tasks.SyncTaskHelper;
import app.tasks.SyncTaskListener;
import calendar.CalendarSelector;
import common.AppConstants;
import common.BaseActivity;
import di.ComponentBuilder;
import modules.ContextModule;
import remote.ManagerProvider;
import remote.ServiceConnector;
import remote.ServiceRequest;
import app.request.Request;
import tasks.PendingTask;
import tasks.TaskCompletionSource;
import tasks.TaskExecutor;
import update.UpdateComponentHolder;
import update.UpdateManager;
import update.UpdateService;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Splashscreen extends BaseActivity implements SyncTaskListener {
    public UpdateManager appUpdateManager;
    public LanguageDbHelper appHelper;
    public SharedPreferences.Editor prefsEditor;
    public static final int defaultStatus = 0;
    /**
     * Set by onActivityResult for request code 1 and cleared in onPostResume after it has started
     * one extra sync.
     */
    public boolean updateRequested;


    /**
     * Posts a module data request to the server, adding the modified date when it is not empty.
     */
    public void fetchModuleData(String modifiedOnLanguage) {
        String TAG = this.getResources().getString(R.string.package_name);
        String url = AppConstants.baseUrl + AppConstants.moduleDataUrl;
        JSONObject params = new JSONObject();
        try {
            // On a new key accumulate stores the value like put. The argument must not be null,
            // because equals is called on it. An empty string sends only moduleId "1".
            params.accumulate("moduleId", "1");
            if (!modifiedOnLanguage.equals("")) params.accumulate("modifiedOn", modifiedOnLanguage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(Splashscreen.this);
        // The handler receives the same modified date plus the code 19.
        LeaveCompOffResponseHandler responseCallback = new LeaveCompOffResponseHandler(Splashscreen.this, modifiedOnLanguage, 19);
        apiClient.progressDialog = new ProgressDialog(Splashscreen.this, R.style.AppCompatAlertDialogStyle);
        apiClient.progressDialog.setCancelable(false);
        RequestQueue requestQueue = NumericUtils.getRequestQueue(Splashscreen.this, apiClient.requestQueue);
        // Without a network, no dialog appears and no request is queued, so no callback ever
        // reaches the handler.
        if (apiClient.isNetworkAvailable()) {
            apiClient.progressDialog.show();
            // The progress bar is looked up only after show(), because the dialog builds its views
            // then. It is then tinted with the theme's colorAccent.
            ProgressBar bar = apiClient.progressDialog.findViewById(android.R.id.progress);
            int primaryColor = ThemeUtils.resolveColor(Splashscreen.this, R.attr.colorAccent);
            bar.getIndeterminateDrawable().setColorFilter(primaryColor, android.graphics.PorterDuff.Mode.SRC_IN);
            apiClient.lastRequestTime = System.currentTimeMillis();
            // Both callbacks are ApiCallback2 built from the same client, params, url and handler,
            // told apart by the final argument 0 or 1.
            Request appRequest = new AppRequest(apiClient, url, params,
                    new ApiCallback2(apiClient, params, url, responseCallback, 0),
                    new ApiCallback2(apiClient, responseCallback, url, params, 1));
            // Volley's DefaultRetryPolicy takes timeout, retries and backoff: a 500000 ms timeout,
            // 3 retries and a multiplier of 0.
            appRequest.retryPolicy = new com.android.volley.DefaultRetryPolicy(500000, 3, 0);
            requestQueue.add(appRequest);
        }
    }

    /**
     * Removes the global user and country code from the encrypted "mypre" preferences. It then
     * opens MainActivity with CLEAR_TASK plus NEW_TASK, which removes the current task's
     * activities, this one included, and fades between the screens.
     */
    public void clearSessionAndOpenMain() {
        SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(Splashscreen.this, "mypre").edit();
        editor.remove("globalUser");
        editor.remove("globalCountryCode");
        editor.apply();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen);

        // Security check — prevent rooted devices from running the app
        com.scottyab.rootbeer.RootBeer detector = new com.scottyab.rootbeer.RootBeer(Splashscreen.this);
        // The file and service checks run only when detector.isRooted() returns false. Otherwise control
        // goes straight to the blocking dialog below.
        if (!detector.isRooted()) {
            // Paths are tested in order with File.exists. The first one found breaks the loop and
            // leads to the blocking dialog.
            String[] suspiciousPaths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su",
                    "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "./frida-server",
                    "/data/local/tmp/frida-server", "/system/app/Superuser/Superuser.apk", "/system/app/Superuser.apk",
                    "re.robv.android.xposed.installer-1.apk", "/data/app/eu.chainfire.supersu-1/base.apk"};
            int i = 0;
            // The loop ends in only two ways: a break that falls through to the dialog, or the
            // return below once every check has passed.
            while (true) {
                if (i >= suspiciousPaths.length) {
                    // No suspicious file found; also refuse to run while a Frida server is running
                    List<ActivityManager.RunningServiceInfo> runningServices = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningServices(300);
                    if (runningServices != null) {
                        boolean fridaFound = false;
                        for (int j = 0; j < runningServices.size(); j++) {
                            String process = runningServices.get(j).process;
                            // A process name containing "frida" flags detection. The scan still
                            // runs to the end, but one match is enough.
                            if (process.contains("fridaserver") || process.contains("frida-server")
                                    || process.contains("frida")) {
                                fridaFound = true;
                            }
                        }
                        if (fridaFound) {
                            break;
                        }
                    }
                    // Reached only when no path exists and no such process was found.
                    appHelper = new LanguageDbHelper(Splashscreen.this);

                    findViewById(R.id.btn_map).setOnClickListener(
                            new MultiActionClickListener(24, Splashscreen.this));

                    // Start the background task with this activity as its listener
                    GoogleApiAvailabilityLight availability = SyncTaskHelper.apiAvailability;
                    Preconditions.checkNotNull(this, "Context must not be null");
                    Preconditions.checkNotNull(this, "Listener must not be null");
                    // Passes here because onCreate runs on the main thread. Calling this off that
                    // thread would throw.
                    Preconditions.checkMainThread("Must be called on the UI thread");
                    new LanguageSyncTask(this, this).execute(new Void[0]);
                    // Returning here is the only way onCreate skips the blocking dialog.
                    return;
                }
                if (new File(suspiciousPaths[i]).exists()) {
                    break;
                }
                i++;
            }
        }
        // Reached after any detection hit, or when detector.isRooted() returns true.
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(
                Splashscreen.this);
        // The dialog can't be dismissed by back or an outside touch, so OK, handled by
        // FinishAffinityClickListener, is the only way out.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setMessage("Unable to run " + getString(R.string.app_name));
        dialogBuilder.setPositiveButton("OK",
                new FinishAffinityClickListener(Splashscreen.this));
        dialogBuilder.create().show();
    }


    @Override
    public void onPostResume() {
        super.onPostResume();
        // The sync restarts only after onActivityResult saw request code 1. The flag is cleared
        // either way, so each such result triggers at most one restart.
        if (updateRequested) {
            GoogleApiAvailabilityLight availability = SyncTaskHelper.apiAvailability;
            Preconditions.checkNotNull(this, "Context must not be null");
            Preconditions.checkNotNull(this, "Listener must not be null");
            Preconditions.checkMainThread("Must be called on the UI thread");
            new LanguageSyncTask(this, this).execute(new Void[0]);
        }
        updateRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        SessionComponent component;
        // The class lock means only one component is built even if two callers arrive together.
        // Later resumes reuse it.
        synchronized (UpdateComponentHolder.class) {
            if (UpdateComponentHolder.component == null) {
                ComponentBuilder builder = new ComponentBuilder(0);
                Context applicationContext = getApplicationContext();
                // Falls back to the activity itself if the application context is null.
                Context context = applicationContext == null ? this : applicationContext;
                ContextModule contextModule = new ContextModule();
                contextModule.context = context;
                builder.contextModule = contextModule;
                UpdateComponentHolder.component = builder.build();
            }
            component = UpdateComponentHolder.component;
        }
        // The component's dependencies must be a ManagerProvider whose get returns an
        // UpdateManager, or these casts throw ClassCastException.
        UpdateManager updateManager = (UpdateManager) ((ManagerProvider) component.dependencies).get();
        appUpdateManager = updateManager;
        String packageName = updateManager.context.getPackageName();
        CalendarSelector logger = UpdateService.logger;
        UpdateService updateService = updateManager.service;
        ServiceConnector connector = updateService.connector;
        PendingTask updateInfoTask;
        // Request update info; without a service connection the task fails with code -9
        if (connector == null) {
            Object[] args = {-9};
            // Level 6 is Android's ERROR log level, so the message is logged only when that level
            // is enabled for the tag.
            if (Log.isLoggable("PlayCore", 6)) {
                CalendarSelector.logError((String) logger.tag, "onError(%d)", args);
            }
            com.google.android.gms.common.api.ApiException error = new com.google.android.gms.common.api.ApiException(new com.google.android.gms.common.api.Status(-9));
            updateInfoTask = new PendingTask();
            updateInfoTask.setException(error);
        } else {
            logger.logInfo("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource completionSource = new TaskCompletionSource();
            // The inner request targets the update service with the package name. The outer one
            // wraps it for the connector and is posted to the connector's handler thread, and both
            // complete through the same completion source.
            ServiceRequest serviceRequest = new ServiceRequest(updateService, completionSource, packageName, completionSource);
            ServiceRequest connectorRequest = new ServiceRequest(connector, completionSource, completionSource, serviceRequest);
            connector.getHandler().post(connectorRequest);
            updateInfoTask = completionSource.task;
        }
        ResultCallbackHandler listener = new ResultCallbackHandler(this, 2);
        // Only a success listener is added, running on the main thread, so a failed task such as
        // the -9 case triggers nothing here.
        updateInfoTask.addOnSuccessListener(TaskExecutor.mainThread, listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 sets the flag whatever the result code is. Code 100 reacts only to
        // RESULT_CANCELED, and every other combination is silent.
        if (requestCode == 1) {
            updateRequested = true;
        }
        if (requestCode == 100) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(this, "App update cancelled", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
