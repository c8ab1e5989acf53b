/*
 * Changes a user's password: onCreate reads the company id, user id and design version from
 * encrypted preferences and wires the four input fields, and onClick validates them and posts the
 * change request. Validation runs field by field, then checks that the confirm and new passwords
 * agree, then checks strength. Only when every check passes is a JSON body built and sent through
 * ApiClient, whose reply goes to a ResponseHandler holding this activity. Problems surface either
 * as TextInputLayout errors with focus moved to the field, or as an alert with only an OK button.
 * Back navigation picks the next screen from connectivity and the stored design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters2.ResponseHandler;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network2.ApiClient;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import common.AppConstants;
import common.BaseActivity;
import common.SessionManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Static, so every instance shares it; onCreate reassigns it each time the activity is
	 * created.
	 */
	public static SharedPreferences prefs;
	public SessionManager connectionHelper;
	public String companyId, mobileUserId;
	public String appDesignVersion;

	public Toolbar toolbar;
	public TextView headerText;

	public TextInputEditText userIdInput, oldPasswordInput, newPasswordInput, confirmPasswordInput;
	public TextInputLayout userIdLayout, oldPasswordLayout, newPasswordLayout, confirmPasswordLayout;

	public Boolean showOldPassword = true, showNewPassword = true, showConfirmPassword  = true;

	/**
	 * Stays "no" unless the launching intent carries extras; then it takes the changepassword_web
	 * extra, which is null when that key is absent.
	 */
	public String changePasswordFlag = "no";
	public final String loginKeyName = "persistint_login_key";

	@Override public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppUtils.applyTheme(this);
		setContentView(R.layout.activity_change_password);

		prefs = AppUtils.getEncryptedPrefs(ChangePasswordActivity.this,"mypre");
		SharedPreferences.Editor editor = prefs.edit();

		prefs.getString("mobileUserName", "");
		prefs.getString("sessionKey", "");
		companyId = prefs.getString("companyId", "");
		prefs.getString("employeeId", "");
		mobileUserId = prefs.getString("mobileUserId", "");

		// Falls back to "V" when unset, which onBackPressed treats as the SlidingDrawer design.
		appDesignVersion = prefs.getString("app_design_version", "V");

		Bundle bundle = getIntent().getExtras();
		if(bundle != null)
		{
			changePasswordFlag = bundle.getString("changepassword_web");
		}

		connectionHelper = new SessionManager(getApplicationContext());

		toolbar = findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(ContextCompat.getColor(ChangePasswordActivity.this, R.color.base_white));
		toolbar.setNavigationIcon(R.drawable.arrow_prev);
		toolbar.setNavigationOnClickListener(new MultiActionClickListener(7, ChangePasswordActivity.this));

		headerText = findViewById(R.id.toolbar_title);

		TextView textView_ForgetPassword = findViewById(R.id.forget_password);

		Button changePasswordButton = findViewById(R.id.change_password_button);
		changePasswordButton.setOnClickListener(this);

		userIdInput = findViewById(R.id.user_id_input);
		// Pre-fills the user id from preferences; an empty stored value leaves the field empty, so
		// validUserId then blocks submission until the user types one.
		userIdInput.setText(mobileUserId);

		oldPasswordInput = findViewById(R.id.old_password_input);
		oldPasswordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		newPasswordInput = findViewById(R.id.new_password_input);
		newPasswordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		confirmPasswordInput = findViewById(R.id.confirm_password_input);
		confirmPasswordInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		oldPasswordInput.setTransformationMethod(new ModeTransformation(0));
		newPasswordInput.setTransformationMethod(new ModeTransformation(0));
		confirmPasswordInput.setTransformationMethod(new ModeTransformation(0));

		oldPasswordInput.setOnTouchListener(new PasswordVisibilityTouchListener(ChangePasswordActivity.this, 0));
		newPasswordInput.setOnTouchListener(new PasswordVisibilityTouchListener(ChangePasswordActivity.this, 1));
		confirmPasswordInput.setOnTouchListener(new PasswordVisibilityTouchListener(ChangePasswordActivity.this, 2));

		userIdInput.setOnFocusChangeListener(new HintFocusListener2(0, ChangePasswordActivity.this));
		oldPasswordInput.setOnFocusChangeListener(new HintFocusListener2(1, ChangePasswordActivity.this));
		newPasswordInput.setOnFocusChangeListener(new HintFocusListener2(2, ChangePasswordActivity.this));
		confirmPasswordInput.setOnFocusChangeListener(new HintFocusListener2(3, ChangePasswordActivity.this));

		userIdLayout = findViewById(R.id.user_id_layout);
		// Errors start hidden; each valid method turns its field's error on only when the field is
		// empty, and off again otherwise.
		userIdLayout.setErrorEnabled(false);

		oldPasswordLayout = findViewById(R.id.old_password_layout);
		oldPasswordLayout.setErrorEnabled(false);

		newPasswordLayout = findViewById(R.id.new_password_layout);
		newPasswordLayout.setErrorEnabled(false);

		confirmPasswordLayout = findViewById(R.id.confirm_password_layout);
		confirmPasswordLayout.setErrorEnabled(false);

		userIdInput.addTextChangedListener(new FieldWatcher(ChangePasswordActivity.this, userIdInput));
		oldPasswordInput.addTextChangedListener(new FieldWatcher(ChangePasswordActivity.this, oldPasswordInput));
		newPasswordInput.addTextChangedListener(new FieldWatcher(ChangePasswordActivity.this, newPasswordInput));
		confirmPasswordInput.addTextChangedListener(new FieldWatcher(ChangePasswordActivity.this, confirmPasswordInput));

		// The confirm field gets this second watcher besides its FieldWatcher, and both run on
		// each edit.
		confirmPasswordInput.addTextChangedListener(new AttendanceTextWatcher(2, ChangePasswordActivity.this));
	}

	// Shows the soft keyboard once the field has taken focus
	public final void requestFocusWithKeyboard(TextInputEditText text)
	{
		// requestFocus returns false when the view cannot take focus, and then the soft input mode
		// is left unchanged.
		if (text.requestFocus())
		{
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Only length is tested, so whitespace-only text counts as filled and passes.
	 */
	public final boolean validUserId()
	{
		if (userIdInput.getText().toString().length() == 0)
		{
			userIdLayout.setErrorEnabled(true);
			userIdLayout.setError(getString(R.string.required_field_user_id));

			requestFocusWithKeyboard(userIdInput);
			return false;
		}
		else
		{
			userIdLayout.setErrorEnabled(false);
			return true;
		}
	}

	/**
	 * Uses the same empty check on the confirm field; whether it matches the new password and is
	 * strong enough is checked later, in onClick.
	 */
	public final boolean valid_Confirm_NewPassword()
	{
		if (confirmPasswordInput.getText().toString().length() == 0)
		{
			confirmPasswordLayout.setErrorEnabled(true);
			confirmPasswordLayout.setError(getString(R.string.required_field_password));

			requestFocusWithKeyboard(confirmPasswordInput);

			return false;
		}
		else
		{
			confirmPasswordLayout.setErrorEnabled(false);
			return true;
		}
	}

	public final boolean valid_NewPassword()
	{
		if (newPasswordInput.getText().toString().length() == 0)
		{
			newPasswordLayout.setErrorEnabled(true);
			newPasswordLayout.setError(getString(R.string.required_field_new_password));

			requestFocusWithKeyboard(newPasswordInput);

			return false;
		}
		else{
			newPasswordLayout.setErrorEnabled(false);
			return true;
		}
	}

	public final boolean valid_OldPassword()
	{
		if (oldPasswordInput.getText().toString().length() == 0)
		{
			oldPasswordLayout.setErrorEnabled(true);
			oldPasswordLayout.setError(getString(R.string.required_field_old_password));

			requestFocusWithKeyboard(oldPasswordInput);

			return false;
		}
		else{
			oldPasswordLayout.setErrorEnabled(false);
			return true;
		}
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.change_password_button:
			{
				// The && chain short-circuits, so only the first empty field in the order user id,
				// old, new, confirm gets its error and the focus. Later fields keep their previous
				// error state until the next click.
				if (validUserId() && valid_OldPassword() && valid_NewPassword() && valid_Confirm_NewPassword())
				{
					AlertDialog.Builder alertDialog;
					Pattern pattern;
					Matcher matcher;

					// The raw confirm text is compared with the trimmed new text: new "Ab1@x "
					// with confirm "Ab1@x" counts as a match, while new "Ab1@x" with confirm
					// "Ab1@x " does not.
					if (confirmPasswordInput.getText().toString().equals(newPasswordInput.getText().toString().trim()))
					{
						// Needs a digit, a lower and an upper case letter, a special character and no whitespace
						String password2 = confirmPasswordInput.getText().toString(),
								PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!*])(?=\\S+$).{4,}$";

						// matches() needs the whole text to fit: "Ab1@" passes at four characters,
						// "ab1@" fails for want of an upper case letter, and "Ab1@ x" fails on the
						// space.
						pattern = Pattern.compile(PASSWORD_PATTERN);
						matcher = pattern.matcher(password2);
						if (matcher.matches()) {

							// This local shadows the field and is read from the input, so an
							// edited user id is sent rather than the stored one. The confirm text
							// is what goes out as the new password.
							String mobileUserId = userIdInput.getText().toString();;
							String mobileOldPassword = oldPasswordInput.getText().toString();
							String mobileNewPassword = confirmPasswordInput.getText().toString();

							String fullUrl = AppConstants.baseUrl + AppConstants.changePasswordUrl;
							JSONObject jsonobj = new JSONObject();

							String platformName = getString(R.string.platform_name);

							try
							{
								String moduleId = "1";
								// A null flag leaves moduleId at "1", since "yes".equals(null) is
								// false.
								if ("yes".equals(changePasswordFlag))
								{
									moduleId = "13";
								}

								// On a fresh JSONObject, accumulate stores each key as a single
								// value, as put would.
								jsonobj.accumulate("moduleId", moduleId);
								jsonobj.accumulate("companyId", companyId);
								jsonobj.accumulate("mobileUserId", mobileUserId);
								jsonobj.accumulate("mobilePassword", mobileOldPassword);
								jsonobj.accumulate("mobNewPassword", mobileNewPassword);

							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}

							// Sent even when building the body threw, carrying only the keys added
							// before the exception.
							new ApiClient(ChangePasswordActivity.this).postWithVerifier(fullUrl, jsonobj, new ResponseHandler(1, ChangePasswordActivity.this));
						}
						else
						{
							// Each alert's OK button gets its own DismissDialogClickListener
							// index: 0 here for a weak password, 1 below for a mismatch.
							alertDialog = new AlertDialog.Builder(ChangePasswordActivity.this);
							alertDialog.setCancelable(true);
							alertDialog.setMessage(getString(R.string.error_message_password_weakness));
							alertDialog.setInverseBackgroundForced(true);
							alertDialog.setPositiveButton("OK", new DismissDialogClickListener(0));

							final AlertDialog alertDialog1 = alertDialog.create();

							alertDialog1.show();
						}
					}
					else
					{
						alertDialog = new AlertDialog.Builder(ChangePasswordActivity.this);
						alertDialog.setCancelable(true);
						alertDialog.setMessage(getString(R.string.password_mismatch));
						alertDialog.setInverseBackgroundForced(true);
						alertDialog.setPositiveButton("OK", new DismissDialogClickListener(1));

						final AlertDialog alertDialog1 = alertDialog.create();

						alertDialog1.show();
					}
				}

				break;
			}
		}
	}

	@Override public final void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override public final void onBackPressed()
	{
		// The superclass back handling runs first, and only then is the chosen screen started,
		// with a slide animation.
		super.onBackPressed();
		Intent slide;

		// When connected, V1 opens SlidingDrawer_New_K with pageno 15, V opens SlidingDrawer, and
		// any other version returns after the default back handling alone. When offline,
		// MainActivity opens whatever the version.
		if (connectionHelper.isConnected())
		{
			if (appDesignVersion.equals("V1"))
			{
				slide = new Intent(this, SlidingDrawer_New_K.class);
				slide.putExtra("pageno", 15);
			}
			else if (appDesignVersion.equals("V"))
			{
				slide = new Intent(this, SlidingDrawer.class);
			}
			else
			{
				return;
			}
		}
		else
		{
			slide = new Intent(this, MainActivity.class);
		}

		startActivity(slide);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
	}
}
