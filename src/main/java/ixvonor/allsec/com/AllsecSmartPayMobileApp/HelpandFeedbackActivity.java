/*
 * Builds the help and feedback screen: it applies the theme and stored locale, switches to
 * right-to-left layout for Arabic, loads session values from encrypted preferences, and wires the
 * toolbar, send icon, submit button and contact radio group to listener objects. Those listeners
 * read and write the public fields here, such as feedbackEditText, contactFurther and
 * appDesignVersion, when building the feedback request or choosing a drawer screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;

import app.boxes.AppUtils;
import common.BaseActivity;

public class HelpandFeedbackActivity extends BaseActivity {

    // ────────────────────────────────────────────────────────────────────────
    //  FIELDS
    // ────────────────────────────────────────────────────────────────────────

    public Toolbar    toolbar;
    public RadioGroup radioGroup;

    public TextInputEditText feedbackEditText;
    /**
     * Static, so it refers to the preferences opened by the most recent onCreate.
     */
    public static SharedPreferences preferences;
    public String pendingText;
    public String employeeId, companyId, sessionKey, feedbackText, mobileUserId;
    /**
     * Holds the label of the last checked radio button; null until one is checked.
     */
    public String radioSelection = null;
    /**
     * Set only when the checked button's label is exactly Yes or No; any other label leaves it
     * unchanged.
     */
    public String contactFurther;
    /**
     * Defaults to V when unset; FeedbackNavListener starts a drawer only for V1 or V.
     */
    public String appDesignVersion;

    // ────────────────────────────────────────────────────────────────────────
    //  ACTIVITY LIFECYCLE
    // ────────────────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // applyTheme runs before setContentView so that any theme it sets affects the inflated
        // views.
        super.onCreate(savedInstanceState);

        // 1) Apply theme.
        AppUtils.applyTheme(this);
        setContentView(R.layout.help_and_feedback);

        // 2) Initialise SharedPreferences.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");

        // 3) Apply stored locale.
        Language_Change_Activity.applyStoredLocale(this);

        // 4) RTL layout for Arabic locale.
        boolean isArabic = Locale.getDefault().getLanguage().equals("ar");
        // Example: a default locale language of ar gives RTL; any other, such as en, gives LTR.
        getWindow().getDecorView().setLayoutDirection(
                isArabic ? View.LAYOUT_DIRECTION_RTL
                        : View.LAYOUT_DIRECTION_LTR);

        // 5) Read saved session values.
        preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey     = preferences.getString("sessionKey", "");
        companyId      = preferences.getString("companyId", "");
        employeeId     = preferences.getString("employeeId", "");
        mobileUserId   = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        // 6) Toolbar and views.
        toolbar = (Toolbar) findViewById(R.id.toolbar_help);
        toolbar.setTitleTextColor(
                ContextCompat.getColor(this, R.color.colorpurewhite));
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(
                new FeedbackClickListener(this, 0));

        ImageView feedbackSubmitBtn = (ImageView) findViewById(R.id.send_feed_back);
        feedbackSubmitBtn.setOnClickListener(
                new FeedbackClickListener(this, 1));

        feedbackEditText = (TextInputEditText) findViewById(R.id.feedback_ed_txt);

        // Hide keyboard initially
        InputMethodManager imm = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(feedbackEditText.getWindowToken(), 0);

        // IME_ACTION_DONE shows a Done key, and setRawInputType changes the keyboard type without
        // resetting the view's other text settings.
        feedbackEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        feedbackEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);

        RadioButton radioNo  = (RadioButton) findViewById(R.id.radio_no);
        RadioButton radioYes = (RadioButton) findViewById(R.id.radio_yes);

        radioGroup = (RadioGroup) findViewById(R.id.radioGender);
        // RadioCheckedListener type 0 copies the checked label into radioSelection and, for Yes or
        // No, into contactFurther.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 0));

        Button submitButton = (Button) findViewById(R.id.feedback_submit);
        submitButton.setOnClickListener(
                new FeedbackClickListener(this, 2));
    }


}
