/*
 * Shows a single-choice list of languages. It loads session values from encrypted preferences,
 * applies the stored locale and layout direction, then binds the list and posts a first request
 * with moduleId "1" to the shared API endpoint. The static applyStoredLocale is also used by other
 * screens, such as ProfilePhoto, to set the saved language before inflating their layouts. The
 * public fields are shared state: LanguageSelectListener reads the session fields for its request,
 * and LanguageChangeResponseListener writes selectedPosition, locale and the saved "locale"
 * preference.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters2.AttendanceListItemClickListener;
import api.ResponseHandler;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Language_Change_Activity extends BaseActivity {
    public ListView listView;
    public SharedPreferences.Editor prefsEditor;
    public ArrayAdapter adapter;
    public ArrayList languageCodes, languageNames;
    /**
     * Static and reassigned by each applyStoredLocale call and each onCreate, so all instances
     * share the last preferences object opened.
     */
    public static SharedPreferences prefs;
    public String sessionKey = "", companyId = "", employeeId = "";
    /**
     * -1 means no language has been chosen on this screen; a successful change sets it to the
     * tapped row.
     */
    public int selectedPosition = -1;
    public Locale locale;
    public TextView linkDescriptionView;
    public Toolbar toolbar;
    public String appDesignVersion = "";

    /**
     * Reads the "locale" preference, defaulting to "en", and makes it both the JVM default locale
     * and the locale of the given context's resources.
     */
    public static void applyStoredLocale(Context context) {
        prefs = AppUtils.getEncryptedPrefs(context, "mypre");
        String lang = prefs.getString("locale", "en");
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(config,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ✅ Apply theme
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_language_change_);

        // Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(20, this));

        // Link description TextView
        linkDescriptionView = findViewById(R.id.linkDescription);
        Intent intent = getIntent();
        String passedText = intent.getStringExtra("link_description");
        linkDescriptionView.setText(passedText);

        listView = findViewById(R.id.list_view);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        languageCodes = new ArrayList();

        languageNames = new ArrayList();


        // getting shared preference
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        appDesignVersion = prefs.getString("app_design_version", "");

        // Must run before the direction check, which reads the Locale.getDefault() value set here.
        applyStoredLocale(this);
        // Only Arabic ("ar") lays the window out right to left; every other language, the "en"
        // default included, is left to right.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        //edit option of prefs
        prefsEditor = prefs.edit();

        // The adapter is bound to languageNames while that list is still empty, so rows appear
        // only after it is filled and notifyDataSetChanged is called again.
        adapter = new ArrayAdapter(this, R.layout.list_cell, languageNames);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AttendanceListItemClickListener(16, this));

        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject jsonBody = new JSONObject();

        this.getResources().getString(R.string.web_service_url);
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("empId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(Language_Change_Activity.this);
        // The reply goes to ResponseHandler with id 18; this request carries no languageCode,
        // unlike the change request.
        apiClient.postPinChange(url, jsonBody, new ResponseHandler(18, this));
    }

    @Override
    public final void onConfigurationChanged(Configuration cfg) {
        super.onConfigurationChanged(cfg);
    }
}
