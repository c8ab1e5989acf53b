/*
 * Runs the change-password screen. It reads the signed-in user's identifiers from encrypted
 * preferences, fills in the user id field, and wires touch, focus and text listeners onto the four
 * input fields. On submit, submitForm checks the fields in a fixed order, then requires new and
 * confirm to match after trimming and to pass isValidPassword before it hands user id, old and new
 * password to ChangePasswordViewModel.setData; otherwise it shows an alert. The view model gets
 * the company id and web flag in onCreate before any submit, and its attendanceData value is
 * observed there for the activity's lifetime. Companion functions hold the handlers for dialog
 * buttons, eye-icon touches and focus hints; each takes the activity as an argument, and flag,
 * flag1 and flag2 carry the mask state between touches.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.LiveDataObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import app.boxes.AppUtils
import binding.ChangePasswordBinding
import common.BaseActivity
import common.SessionManager

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Acts as the click listener for the submit button itself. The views and identifiers are lateinit
 * and bound in onCreate, so none of them may be read before it runs.
 */
class ChangePasswordKActivity : BaseActivity(), View.OnClickListener {
  lateinit var binding: ChangePasswordBinding
  lateinit var editText_user_id : TextInputEditText
  lateinit var editText_old_pwd : TextInputEditText
  lateinit var editText_new_pwd : TextInputEditText
  lateinit var editText_confirm_pwd : TextInputEditText
  lateinit var userid_error : TextInputLayout
  lateinit var old_pwd_error : TextInputLayout
  lateinit var new_pwd_error : TextInputLayout
  lateinit var confirm_pwd_error : TextInputLayout
  lateinit var submit : Button
  lateinit var tool_lay : Toolbar
  lateinit var showmatches : TextView
  lateinit var error_msg_pwd : TextView
  lateinit var viewModel: ChangePasswordViewModel
  /**
   * Captures this when the activity is constructed; onCreate casts it back to
   * ChangePasswordKActivity when it hands the activity to the view model.
   */
  var context: Context = this

  /**
   * Stays "no" when the launching intent carries no extras, and is passed on to the view model in
   * onCreate.
   */
  var changepassword_web:String = "no"

  /**
   * Filled from the encrypted preferences in onCreate; a missing key gives an empty string, except
   * app_design_version, which defaults to "V".
   */
  lateinit var MobileUserName: String
  lateinit var Session_Key: String
  lateinit var CompanyId: String
  lateinit var EmployeeId: String
  lateinit var mobileUserId: String
  lateinit var role: String
  lateinit var employeeCode: String
  lateinit var app_design_version: String
  lateinit var sharedPref: SharedPreferences
  lateinit var editor: SharedPreferences.Editor
  var session: SessionManager? = null
  @JvmField
  val persistint_login_key: String = "persistint_login_key"

  /**
   * Mask state of the old, new and confirm fields, in that order. True pairs with the
   * MaskingTransformation2(0) that each field starts with, and each tap on that field's end icon
   * flips it.
   */
  public  var flag = true
  public  var flag1 = true
  public  var flag2 = true


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ChangePasswordBinding.inflate(layoutInflater)

    setContentView(binding.getRoot())

    // Every identifier below comes from this store. Each getString call passes a non-null default,
    // so a missing key yields the default rather than null.
    sharedPref = AppUtils.createEncryptedSharedPreferences(this@ChangePasswordKActivity, "mypre")
    editor = sharedPref.edit()



    MobileUserName = sharedPref.getString("mobileUserName", "")!!
    Session_Key = sharedPref.getString("sessionKey", "")!!
    CompanyId = sharedPref.getString("companyId", "")!!
    EmployeeId = sharedPref.getString("employeeId", "")!!
    mobileUserId = sharedPref.getString("mobileUserId", "")!!
    role = sharedPref.getString("role", "")!!
    employeeCode = sharedPref.getString("employeeCode", "")!!
    app_design_version = sharedPref.getString("app_design_version", "V")!!

    // Extras are optional; when there are none, changepassword_web keeps "no".
    val iin = intent
    val b = iin.getExtras();
    if (b != null) {
      changepassword_web = b.getString("changepassword_web")!!
    }

    // onNavigationClick reads this session to choose where the back arrow leads.
    session = SessionManager(getApplicationContext())

    tool_lay = binding.toolbar2
    tool_lay.setTitleTextColor(ContextCompat.getColor(this@ChangePasswordKActivity, R.color.white))
    tool_lay.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
    // The back arrow goes through onNavigationClick, which starts another screen instead of just
    // finishing this one.
    tool_lay.setNavigationOnClickListener { v -> onNavigationClick(this@ChangePasswordKActivity, v) }

    // ViewModelProvider(this) scopes the model to this activity, so it survives configuration
    // changes. setItems runs here, before any submit can reach setData.
    this.viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
    viewModel.setItems(CompanyId,changepassword_web,context as ChangePasswordKActivity)

    showmatches = binding.showmatches
    error_msg_pwd = binding.errorMsgPwd

    submit = binding.buttonsubmit
    submit.setOnClickListener(this)

    editText_user_id = binding.editTextUserId
    // The stored mobileUserId is prefilled, so valid_UserId fails only if the user clears the
    // field or the stored value was empty.
    editText_user_id.setText(mobileUserId)
    editText_old_pwd = binding.editTextOldPwd
    editText_new_pwd = binding.editTextNewPwd
    userid_error = binding.useridError
    editText_confirm_pwd = binding.editTextConfirmPwd

    old_pwd_error = binding.oldPwdError
    new_pwd_error = binding.newPwdError
    confirm_pwd_error = binding.confirmPwdError

    editText_old_pwd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    editText_new_pwd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD)
    editText_confirm_pwd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_VARIATION_PASSWORD)

    // All three fields start in the MaskingTransformation2(0) state, which matches flag, flag1 and
    // flag2 starting true.
    editText_old_pwd.setTransformationMethod(MaskingTransformation2(0))
    editText_new_pwd.setTransformationMethod(MaskingTransformation2(0))
    editText_confirm_pwd.setTransformationMethod(MaskingTransformation2(0))
    // Tapping the end drawable toggles between masked and visible password text
    editText_old_pwd.setOnTouchListener(ChangePasswordTouchListener(this, 0))
    editText_new_pwd.setOnTouchListener(ChangePasswordTouchListener(this, 1))
    editText_confirm_pwd.setOnTouchListener(ChangePasswordTouchListener(this, 2))

    editText_user_id.setOnFocusChangeListener(ChangePasswordFocusListener(this, 0))

    editText_old_pwd.setOnFocusChangeListener(ChangePasswordFocusListener(this, 1))

    editText_new_pwd.setOnFocusChangeListener(ChangePasswordFocusListener(this, 2))

    editText_confirm_pwd.setOnFocusChangeListener(ChangePasswordFocusListener(this, 3))

    // Errors stay hidden until a validator fails; each validator turns its own error off again
    // once the field is non-empty.
    userid_error.isErrorEnabled = false
    old_pwd_error.isErrorEnabled = false
    new_pwd_error.isErrorEnabled = false
    confirm_pwd_error.isErrorEnabled = false

    // Each field gets its own FieldWatcher bound to that field. The confirm field also gets
    // AttendanceTextWatcher(3, this), and both watchers are notified on every edit.
    editText_user_id.addTextChangedListener(FieldWatcher(this, editText_user_id))
    editText_old_pwd.addTextChangedListener(FieldWatcher(this, editText_old_pwd))
    editText_new_pwd.addTextChangedListener(FieldWatcher(this, editText_new_pwd))
    editText_confirm_pwd.addTextChangedListener(FieldWatcher(this, editText_confirm_pwd))
    editText_confirm_pwd.addTextChangedListener(AttendanceTextWatcher(3, this))


    (viewModel.attendanceData.value as LiveData<*>).observe(this, LiveDataObserver(6, ResponseHandler(11, this)))

  }

  /**
   * Checks only that the text is non-empty. The length is taken untrimmed, so "   " (three spaces)
   * passes here. On empty it enables the layout's error, sets the message and moves focus to the
   * field.
   */
  fun valid_Confirm_NewPassword(): Boolean {
    return if (editText_confirm_pwd.text.toString().length==0) {
      confirm_pwd_error.isErrorEnabled = true
      confirm_pwd_error.error = getString(R.string.invalid_confirm_pwd_msg)
      requestFocus(editText_confirm_pwd)
      false
    } else {
      confirm_pwd_error.isErrorEnabled = false
      true
    }
  }

  /**
   * Same empty check as valid_Confirm_NewPassword, applied to the new password field and its
   * layout.
   */
  fun valid_NewPassword(): Boolean {
    return if (editText_new_pwd.text.toString().length==0) {
      new_pwd_error.isErrorEnabled = true
      new_pwd_error.error = getString(R.string.invalid_new_pwd_msg)
      requestFocus(editText_new_pwd)
      false
    } else {
      new_pwd_error.isErrorEnabled = false
      true
    }
  }

  /**
   * Same empty check, applied to the old password field and its layout.
   */
  fun valid_OldPassword(): Boolean {
    return if (editText_old_pwd.text.toString().length==0) {
      old_pwd_error.isErrorEnabled = true
      old_pwd_error.error = getString(R.string.invalid_old_pwd_msg)
      requestFocus(editText_old_pwd)
      false
    } else {
      old_pwd_error.isErrorEnabled = false
      true
    }
  }

  /**
   * The lookaheads require at least one digit, one lowercase letter, one uppercase letter and one
   * of @#$%^&+=!*, and (?=\S+$) forbids whitespace anywhere; .{4,} sets a minimum of four
   * characters. For example, "Ab1@" matches, "ab1@" fails for lack of an uppercase letter, and
   * "Ab1@ x" fails on the space.
   */
  public fun isValidPassword(password: String?): Boolean {
    val pattern: Pattern
    val matcher: Matcher
    val PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=!*])(?=\\S+$).{4,}$"
    pattern = Pattern.compile(PASSWORD_PATTERN)
    matcher = pattern.matcher(password)
    return matcher.matches()
  }

  /**
   * Raises the keyboard only when the view actually took focus; the soft input mode then stays set
   * on the window.
   */
  private fun requestFocus(view: View) {
    if (view.requestFocus()) {
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }
  }

  /**
   * Only the submit button is given this listener in onCreate, so other ids fall through to the
   * empty branch.
   */
  override fun onClick(view: View) {
    when (view.id) {
      R.id.buttonsubmit -> submitForm()
      else -> {}
    }
  }

  /**
   * Stops at the first empty field, in the order user id, old, new, confirm, so only that one
   * field shows an error and takes focus.
   */
  private fun submitForm() {
    if (!valid_UserId()) {
      return
    }
    if(!valid_OldPassword()) {
      return
    }
    if(!valid_NewPassword()) {
      return
    }
    if(!valid_Confirm_NewPassword()) {
      return
    }
    val builder: android.app.AlertDialog.Builder
    // trim { it <= ' ' } strips leading and trailing spaces and control characters, so "Ab1@ " and
    // "Ab1@" compare equal. The trimmed text is also what gets validated and sent.
    if(editText_confirm_pwd.text.toString().trim { it <= ' ' }==editText_new_pwd.text.toString().trim { it <= ' ' })
    {
      // This local flag shadows the activity's mask-state flag and holds only the regex result.
      val flag: Boolean = isValidPassword(editText_confirm_pwd.text.toString().trim { it <= ' ' });
      if(!flag)
      {
        builder = android.app.AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setMessage(getString(R.string.invalid_password_msg))
        builder.setInverseBackgroundForced(true)
        // Invalid-password alert: it is cancelable, and its OK button goes through
        // DialogActionListener(1).
        builder.setPositiveButton("OK", DialogActionListener(1))
      }
      else
      {
        // The confirm text is sent as the new password; it equals the trimmed new text in this
        // branch. Returning here skips the dialog code below, which needs builder to have been
        // assigned.
        changePassword(editText_user_id.text.toString().trim { it <= ' ' },editText_old_pwd.text.toString().trim { it <= ' ' },editText_confirm_pwd.text.toString().trim { it <= ' ' })
        return
      }
    }
    else {
      builder = android.app.AlertDialog.Builder(this)
      builder.setCancelable(true)
      builder.setMessage(getString(R.string.pwd_mismatch_msg))
      builder.setInverseBackgroundForced(true)
      // Mismatch alert, shown whenever the trimmed new and confirm texts differ, whatever their
      // content.
      builder.setPositiveButton("OK", DialogActionListener(2))
    }
    // Reached only from the two alert branches, each of which assigns builder.
    val dialog: android.app.AlertDialog = builder.create()
    dialog.show()
  }

  fun valid_UserId(): Boolean {
    return if (editText_user_id.text.toString().length==0) {
      userid_error.isErrorEnabled = true
      userid_error.error = getString(R.string.invalid_userid_msg)
      requestFocus(editText_user_id)
      false
    } else {
      userid_error.isErrorEnabled = false
      true
    }
  }

  /**
   * When logged in with version "V1", opens SlidingDrawer_New_K with pageno 15; with "V", opens
   * SlidingDrawer; with any other version, returns without navigating. When not logged in, opens
   * MainActivity. This activity is not finished here, and the animation pair is applied right
   * after the start.
   */
  private fun onNavigationClick(activity:ChangePasswordKActivity,v: View) {
    val intent: Intent
    if (activity.session!!.isLoggedIn()) {
      if(activity.app_design_version== "V1") {
        intent = Intent(
          activity,
          SlidingDrawer_New_K::class.java
        )
        intent.putExtra("pageno",15)
      }
      else if(activity.app_design_version == "V")
      {
        intent = Intent(
          activity,
          SlidingDrawer::class.java
        )
      }
      else
      {
        return
      }
    } else {
      intent = Intent(
        activity,
        MainActivity::class.java
      )
    }
    activity.startActivity(intent)
    activity.overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft)
  }

  /**
   * Only hands the three strings to the view model; nothing is returned to the caller here.
   */
  private fun changePassword(mobileUserId: String, mobilePassword: String, mobNewPassword: String) {
    viewModel.setData(mobileUserId,mobilePassword,mobNewPassword)
  }

  companion object {
    /** OK on the invalid-password alert. */
    @JvmStatic
    fun handleAlertClick(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

    /** OK on the password-mismatch alert. */
    @JvmStatic
    fun handleDialogClick(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

    /** Touch on the old password: a tap on the end icon toggles masking; the touch is never consumed. */
    @JvmStatic
    fun onOldPasswordTouch(activity: ChangePasswordKActivity, v: View, event: MotionEvent): Boolean = with(activity) {
      // Only ACTION_UP is acted on, so one tap toggles once rather than on both down and up.
      if(event.action == MotionEvent.ACTION_UP) {
        // Index 2 of compoundDrawables is the right drawable, in the order left, top, right,
        // bottom; it is null when no icon is set.
        val drawableRight1: Int = 2
        if(editText_old_pwd.compoundDrawables[drawableRight1] != null) {
          // right - left is the view's width, and event.x is relative to the view. For example,
          // with a width of 600 and an icon 48 wide, a release at x of 552 or more toggles.
          if(editText_old_pwd.right - editText_old_pwd.left - editText_old_pwd.compoundDrawables[drawableRight1].bounds.width() <= event.x) {
            if (!flag) {
              editText_old_pwd.transformationMethod = MaskingTransformation2(0)
              editText_old_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_remove_red_eye_black_24dp,
                0
              )
              flag = true
            } else {
              flag = false
              editText_old_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hide_eye,
                0
              )
              editText_old_pwd.transformationMethod = MaskingTransformation2(1)
            }
          }
        }
      }
      // Returning false lets the EditText run its own handling of the same event, such as focus
      // and cursor placement.
      false
    }

    /** Touch on the new password: the same toggle, with its state in flag1. */
    @JvmStatic
    fun onNewPasswordTouch(activity: ChangePasswordKActivity, v: View, event: MotionEvent): Boolean = with(activity) {
      if(event.action == MotionEvent.ACTION_UP) {
        val drawableRight1: Int = 2
        if(editText_new_pwd.compoundDrawables[drawableRight1] != null) {
          if(editText_new_pwd.right - editText_new_pwd.left - editText_new_pwd.compoundDrawables[drawableRight1].bounds.width() <= event.x) {
            // flag1 belongs to this field alone, so toggling it leaves the old and confirm fields'
            // mask state unchanged.
            if (!flag1) {
              editText_new_pwd.transformationMethod = MaskingTransformation2(0)
              editText_new_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_remove_red_eye_black_24dp,
                0
              )
              flag1 = true
            } else {
              flag1 = false
              editText_new_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hide_eye,
                0
              )
              editText_new_pwd.transformationMethod = MaskingTransformation2(1)
            }
          }
        }
      }
      false
    }

    /** Touch on the confirm password: the same toggle, with its state in flag2. */
    @JvmStatic
    fun onConfirmPasswordTouch(activity: ChangePasswordKActivity, v: View, event: MotionEvent): Boolean = with(activity) {
      if(event.action == MotionEvent.ACTION_UP) {
        val drawableRight1: Int = 2
        if(editText_confirm_pwd.compoundDrawables[drawableRight1] != null) {
          if(editText_confirm_pwd.right - editText_confirm_pwd.left - editText_confirm_pwd.compoundDrawables[drawableRight1].bounds.width() <= event.x) {
            // flag2 belongs to the confirm field alone; its first tap takes the else branch,
            // because flag2 starts true.
            if (!flag2) {
              editText_confirm_pwd.transformationMethod = MaskingTransformation2(0)
              editText_confirm_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_remove_red_eye_black_24dp,
                0
              )
              flag2 = true
            } else {
              flag2 = false
              editText_confirm_pwd.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_hide_eye,
                0
              )
              editText_confirm_pwd.transformationMethod = MaskingTransformation2(1)
            }
          }
        }
      }
      false
    }

    /** Focus on the user id: its hint shows only while it has focus. */
    @JvmStatic
    fun onUserIdFocusChange(activity: ChangePasswordKActivity, v: View, hasFocus: Boolean): Unit = with(activity) {
      // The hint is set on the EditText, not on its TextInputLayout. The user id field shows the
      // same min_password_len_hint string as the old password field.
      val editor = v as EditText
      editor.hint = if (hasFocus) getString(R.string.min_password_len_hint) else ""
    }

    /** Focus on the old password: its hint shows only while it has focus. */
    @JvmStatic
    fun onOldPasswordFocusChange(activity: ChangePasswordKActivity, v: View, hasFocus: Boolean): Unit = with(activity) {
      val editor = v as EditText
      editor.hint = if (hasFocus) getString(R.string.min_password_len_hint) else ""
    }

    /** Focus on the new password: its hint shows only while it has focus. */
    @JvmStatic
    fun onNewPasswordFocusChange(activity: ChangePasswordKActivity, v: View, hasFocus: Boolean): Unit = with(activity) {
      val editor = v as EditText
      // The new password field uses its own hint string, min_new_password_len_hint, and clears it
      // when it loses focus.
      editor.hint = if (hasFocus) getString(R.string.min_new_password_len_hint) else ""
    }

    /** Focus on the confirm password: its hint shows only while it has focus. */
    @JvmStatic
    fun onConfirmPasswordFocusChange(activity: ChangePasswordKActivity, v: View, hasFocus: Boolean): Unit = with(activity) {
      val editor = v as EditText
      // The confirm field shows hint_confirmpwd only while it is focused, and an empty hint
      // otherwise.
      editor.hint = if (hasFocus) getString(R.string.hint_confirmpwd) else ""
    }
  }
}
