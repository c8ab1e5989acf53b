/*
 * Runs the previous-employment page of a multi-step form hosted inside Form_11_Activity: it fills
 * its fields from the host's employee data, lets the user edit PF, UAN, date and scheme values,
 * takes an optional single attachment, and on submit writes everything back into the host's
 * post_order JSON. The host owns the state this screen reads and changes, such as intrnlWrkr,
 * enbaleNomniee, newDesign_Flag, the date formats and temp_UpldfileName, and it performs the
 * actual save or upload. The attachment path runs selectImage, then showCameraPreview with its
 * permission checks, then a camera or document picker intent, and ends in onActivityResult, which
 * leaves the bytes in buff for saveData. onCreateView must run first, since it binds every
 * lateinit view and sets form_11parentActvity, which all handlers use.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import app.form11.model.EmployeePersonalData
import app.boxes.AppUtils
import pdf.PermissionDialog
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import streams.StreamUtils
import binding.Form11PrevEmpBinding
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import org.json.JSONObject

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
/**
 * Keeps state in fields between lifecycle calls: the picked bytes in buff, their display name and
 * the chosen source task. The permission and activity-result callbacks arrive well after the
 * clicks that start them, so this state has to outlive a single call.
 */
class Form_11_PrevEmpFragment : Fragment() {
    /**
     * Bound in onCreateView from the inflated layout; the view fields below are copies of its
     * children, so handlers can use short names.
     */
    lateinit var binding: Form11PrevEmpBinding
    lateinit var submitbtn: Button
    lateinit var prevbtn: Button
    lateinit var nextbtn: Button
    lateinit var epfNo_txt: TextInputEditText
    lateinit var uanNO_txt: TextInputEditText
    lateinit var doj_txt: TextInputEditText
    lateinit var doe_txt: TextInputEditText
    lateinit var schCrtifctNo_txt: TextInputEditText
    lateinit var pnsnpayNo_txt: TextInputEditText
    lateinit var ncp_txt: TextInputEditText
    lateinit var epsNo_txt: TextInputEditText
    lateinit var epf_switchbtn: Switch
    lateinit var eps_switchbtn: Switch
    lateinit var pfcont_switchbtn: Switch
    lateinit var rpfc_switchbtn: Switch
    lateinit var epfcont_switchbtn: Switch
    lateinit var bfrSep_switchbtn: Switch
    lateinit var epsAccNo_ll: LinearLayout
    lateinit var schCrtifctNo_ll: LinearLayout
    lateinit var cancel: ImageView
    lateinit var dwnld: TextView
    lateinit var textpath: TextView
    lateinit var linePathTextLl: LinearLayout
    lateinit var btnSelectPhoto: LinearLayout
    lateinit var passbkDwnld_ll: LinearLayout
    lateinit var upldfile_ll: LinearLayout
    lateinit var pfcont_ll: LinearLayout
    lateinit var rpfc_ll: LinearLayout
    lateinit var epfcont_ll: LinearLayout
    lateinit var bfresep_ll: LinearLayout

    /**
     * Replaced by the host's list in load_Data_autofill and read only there.
     */
    lateinit var employee_personalData: ArrayList<EmployeePersonalData>

    /**
     * Filled from the "mypre" preferences in onCreateView.
     */
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var app_design_version: String? = null
    var role: String? = null
    var COMPANYCODE: String? = null
    var employeeCode: String? = null

    var sharedPref: SharedPreferences? = null
    var profile_image: ImageView? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null

    /**
     * Resolved from the current theme in onCreateView.
     */
    var label_color: Int = 0
    var inside_text_color: Int = 0
    var hint_inside_text_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    var edittext_background_rectangle_theme = 0

    /**
     * Request code 0, used when cameraIntent gets the key "static"; onActivityResult matches the
     * thumbnail result against it.
     */
    private var REQUEST_CAMERA_STATIC: Int = 0
    /**
     * Display name of the chosen attachment. onActivityResult sets it, and saveData passes it to
     * the host's upload.
     */
    var concatfileextension:String = ""
    /**
     * Size limit in KB for document attachments. onActivityResult accepts a document when its byte
     * count divided by 1024, in integer division, is below this value. With 1, a 1023-byte file
     * gives 0 and passes, while a 1024-byte file gives 1 and is rejected.
     */
    var temp_file_length:Long = 1

    /**
     * Set from activity in onCreateView; every handler reaches the host's shared state and save
     * calls through it.
     */
    lateinit var form_11parentActvity:Form_11_Activity
    var editor: SharedPreferences.Editor? = null
    /**
     * Bytes of the current attachment, or null when none is held. saveData uploads it only while
     * linePathTextLl is also visible.
     */
    var buff: ByteArray? = null
    private val REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS_STATIC = 310
    /**
     * Code for the runtime permission request below API 33. onRequestPermissionsResult routes only
     * this code on to handleLeaveCamera.
     */
    private val REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS = 311
    /**
     * Used by cameraIntent for the key "dynamic".
     */
    private val REQUEST_CAMERA_DYNAMIC: Int = 10
    /**
     * Request code for the document picker started by galleryIntent; onActivityResult handles
     * results that carry it.
     */
    private val SELECT_FILE = 1

    /**
     * These are only defaults. onCreateView replaces both with the host's formats before it
     * attaches the date listeners, so the touch handlers parse with the same pattern that the date
     * callbacks format with.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"

    var formatId: String = "0"
    /**
     * Last choice from the source dialog, either "Take Photo" or "Choose from Library". It is kept
     * as a field so that permission callbacks, which arrive later, can resume the same flow
     * through showCameraPreview.
     */
    var userChoosenTask = ""
    var temp_extensions = ""
    var emp_details_max_count: Int = 3

    lateinit var content_ll:LinearLayout
    lateinit var exit_workflow_title_tv:TextView
    lateinit var message_tv: TextView
    lateinit var message_ll: LinearLayout
    lateinit var more_less_emp_tv: TextView
    lateinit var employee_details_ll: LinearLayout
    lateinit var exit_workflow_rl: RelativeLayout
    lateinit var chart_show_hide_iv: ImageView
    lateinit var ls: RecyclerView



    /**
     * Each navigation helper moves the NavController along one action id.
     * onInternationalWorkerToggled decides which of them prevbtn calls.
     */
    private fun onPfNavClicked(view: View) = NavHostFragment.findNavController(this).navigate(R.id.action_pf_details)
    private fun onNextNavClicked(view: View) = NavHostFragment.findNavController(this).navigate(R.id.action_next)
    private fun onPrevNavClicked(view: View) = NavHostFragment.findNavController(this).navigate(R.id.action_prev_employer)
    /**
     * Hands the passbook download over to the host.
     */
    private fun onDownloadPassbookClicked(view: View) = form_11parentActvity.dwnld_Passbook()
    /**
     * Removes the shown file name and hides its row. buff keeps its bytes, but saveData uploads
     * only while the row is visible, so after this the file is not sent.
     */
    private fun onClearFileClicked(view: View) {
        textpath.text = ""
        linePathTextLl.visibility = View.GONE
    }

    /**
     * The picker gives a zero-based month, which is what Calendar.set expects, and the date is
     * written in date_format. For example, day 5 with month index 0 and "dd/MM/yyyy" puts 05/01
     * followed by the year into doj_txt.
     */
    private fun onDojDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        var sdf = SimpleDateFormat(date_format, Locale.US)
        val choosenDate = sdf.format(calendar.time)
        doj_txt.setText(choosenDate)
        sdf = SimpleDateFormat(date_format_cor, Locale.US)
    }
    /**
     * Works like onDojDateSet, but writes to doe_txt.
     */
    private fun onDoeDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)

        var sdf = SimpleDateFormat(date_format, Locale.US)
        val choosenDate = sdf.format(calendar.time)
        doe_txt.setText(choosenDate)
        sdf = SimpleDateFormat(date_format_cor, Locale.US)
    }
    /**
     * Opens on ACTION_UP so one tap shows one dialog. Returning false lets the field still get the
     * touch. An empty or unparsable field starts the picker on today.
     */
    private fun onDojTouched(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = calendar[Calendar.YEAR]
            var month = calendar[Calendar.MONTH]
            var day = calendar[Calendar.DAY_OF_MONTH]

            // The trimmed text is parsed with the same date_format that the date callback writes,
            // so a date set by the picker reopens the picker on that day.
            val initialDate = doj_txt.text.toString().trim()
            if (initialDate != "") {
                // An unparsable date leaves the picker on today
                try {
                    val dateFormat = SimpleDateFormat(date_format, Locale.US)
                    val date = dateFormat.parse(initialDate)!!
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // A new dialog is built on every ACTION_UP, and its choice goes to onDojDateSet.
            val datePickerDialog = DatePickerDialog(requireContext(), { picker, y, m, d -> onDojDateSet(picker, y, m, d) }, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()
        }
        return false
    }

    /**
     * Works as onDojTouched does, for doe_txt and onDoeDateSet. load_Data_autofill disables
     * doe_txt when a stored exit date exists, and a disabled view does not pass touches to its
     * touch listener, so the picker does not open in that case.
     */
    private fun onDoeTouched(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = calendar[Calendar.YEAR]
            var month = calendar[Calendar.MONTH]
            var day = calendar[Calendar.DAY_OF_MONTH]

            val initialDate = doe_txt.text.toString().trim()
            if (initialDate != "") {
                // An unparsable date leaves the picker on today
                try {
                    val dateFormat = SimpleDateFormat(date_format, Locale.US)
                    val date = dateFormat.parse(initialDate)!!
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datePickerDialog = DatePickerDialog(requireContext(), { picker, y, m, d -> onDoeDateSet(picker, y, m, d) }, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()
        }
        return false
    }

    /**
     * Registered in a property initializer because an ActivityResult launcher must be registered
     * before the fragment reaches STARTED. A grant goes back into showCameraPreview with the
     * stored userChoosenTask, which checks again and asks for the next missing permission. A
     * denial shows the PermissionDialog.
     */
    val storage_cameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        fun onActivityResult(isGranted: Boolean) {
            if (isGranted) {
                showCameraPreview(userChoosenTask)
            } else {
                val permissionDialog = PermissionDialog(requireContext())
                permissionDialog.showDialog()
            }
        }
        onActivityResult(granted)
    }

    /**
     * Handles the result the same way as the storage launcher. requestPermission launches this one
     * for CAMERA only after READ_MEDIA_IMAGES is already granted.
     */
    val cameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted: Boolean ->
        fun onActivityResult(isGranted: Boolean) {
            if (isGranted) {
                showCameraPreview(userChoosenTask)
            } else {
                val permissionDialog = PermissionDialog(requireContext())
                permissionDialog.showDialog()
            }
        }
        onActivityResult(granted)
    }

    /**
     * Acts only on API 33 and above, and asks for one permission per round. For "Take Photo" with
     * neither permission granted, the first round asks for READ_MEDIA_IMAGES. Its grant returns
     * through showCameraPreview, which finds CAMERA missing and comes back here to ask for CAMERA.
     * When everything is already granted, nothing is launched.
     */
    private fun requestPermission(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if ("Take Photo" == userChoosenTask) {
                val readgalleryPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)
                if (readgalleryPermission == PackageManager.PERMISSION_GRANTED) {
                    val readcameraPermission = ContextCompat.checkSelfPermission(requireContext(),  Manifest.permission.CAMERA)
                    if (readcameraPermission == PackageManager.PERMISSION_GRANTED) {

                    } else {
                        cameraActivityResultLauncher.launch(  Manifest.permission.CAMERA)
                    }
                } else {
                    storage_cameraActivityResultLauncher.launch(  Manifest.permission.READ_MEDIA_IMAGES)
                }
            } else if ("Choose from Library" == userChoosenTask) {
                val readgalleryPermission = ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.READ_MEDIA_IMAGES)
                if (readgalleryPermission == PackageManager.PERMISSION_GRANTED) {
                } else {
                    storage_cameraActivityResultLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        }
    }

    /**
     * The attachment-added icon is set as soon as the source dialog opens, before any file has
     * been chosen.
     */
    private fun onSelectImageClicked(view: View) {
         selectImage()
         cancel.setImageDrawable(resources.getDrawable(R.drawable.ic_attachment_added))
    }
    /**
     * Turning the switch off clears both fields as well as disabling them. saveData then writes an
     * empty PREVISOUS_PF_NO and UAN, and validation skips the UAN and PF-number rules.
     */
    private fun onEpfSwitchToggled(view: CompoundButton, b: Boolean) {
        if (b) {
            epfNo_txt.isEnabled = true
            uanNO_txt.isEnabled = true
        } else {
            epfNo_txt.isEnabled = false
            uanNO_txt.isEnabled = false
            epfNo_txt.setText("")
            uanNO_txt.setText("")
        }
    }

    /**
     * Old design only: onCreateView wires this to pfcont_switchbtn, so the switch shows or hides
     * the scheme certificate row.
     */
    private fun onSchemeCertificateToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) schCrtifctNo_ll.visibility = View.VISIBLE else schCrtifctNo_ll.visibility = View.GONE
    }

    /**
     * Old design only: wired to rpfc_switchbtn, so the switch shows or hides the EPS account row.
     */
    private fun onEpsAccountToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) epsAccNo_ll.visibility = View.VISIBLE else epsAccNo_ll.visibility = View.GONE
    }

    /**
     * The order matters here. saveData hands the values to the host before the NavController
     * rebuilds this destination and the host reloads. A fresh Form_11_Activity is then started
     * with the host's link_description and temp_value. When validation fails nothing else happens,
     * because validation already shows its own alert.
     */
    private fun onSubmitClicked(view: View) {
        if (validation()) {
            saveData()
            getReloadFragment()
            form_11parentActvity.get_LoadData(false)
            val intent = Intent(context, Form_11_Activity::class.java)
            intent.putExtra("link_description",form_11parentActvity.link_description)
            intent.putExtra("temp_value",form_11parentActvity.temp_value)
            (context as Activity).startActivity(intent)
            (context as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * These are the prevbtn handlers set by onCreateView. Unlike the handlers set when the switch
     * is toggled, they make intrnlWrkr clickable again before leaving, which undoes the lock
     * applied when this view was created.
     */
    private fun onInternationalWorkerNavClicked(view: View) {
        form_11parentActvity.intrnlWrkr.isClickable = true
        NavHostFragment.findNavController(this).navigate(R.id.action_pf_details)
    }
    private fun onSchemeNavClicked(view: View) {
        form_11parentActvity.intrnlWrkr.isClickable = true
        NavHostFragment.findNavController(this).navigate(R.id.action_next)
    }
    /**
     * Repeats the choice onCreateView made, whenever the host's intrnlWrkr switch changes. Checked
     * with enbaleNomniee gives create_Chart(5, 5) and sends prevbtn to action_pf_details. Checked
     * without it gives (4, 4) and the same action. Unchecked with it gives (4, 4) and action_next.
     * Unchecked without it gives (3, 3) and action_prev_employer.
     */
    private fun onInternationalWorkerToggled(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(5, 5)
                prevbtn.setOnClickListener { onPfNavClicked(it) }
            } else {
                form_11parentActvity.create_Chart(4,4)
                prevbtn.setOnClickListener { onPfNavClicked(it) }
            }
        } else {
            if (form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(4,4)
                prevbtn.setOnClickListener { onNextNavClicked(it) }
            } else {
                form_11parentActvity.create_Chart(3,3)
                prevbtn.setOnClickListener { onPrevNavClicked(it) }
            }
        }
    }
    private fun onRpfcNavClicked(view: View) {
        form_11parentActvity.intrnlWrkr.isClickable = true
        NavHostFragment.findNavController(this).navigate(R.id.action_prev_employer)
    }

    /**
     * Setup runs in this order: bind the views, read theme colors and preferences, take the host,
     * set up prevbtn and the chart, choose the design, attach listeners, then autofill. Autofill
     * runs last, so any switch changes it makes reach the listeners already attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppUtils.prepareActivity(requireActivity())
        val view = layoutInflater.inflate(R.layout.fragment_form11_prev_employment, container, false)

        binding = Form11PrevEmpBinding.bind(view)
        submitbtn = binding.submit
        prevbtn = binding.prevbtn
        nextbtn = binding.nextbtn
        epfNo_txt = binding.epfNoTxtval
        uanNO_txt = binding.uanNoTxtval
        doj_txt = binding.dojTxtval
        doe_txt = binding.doeTxtval
        schCrtifctNo_txt = binding.schemeCertftNoTxtval
        pnsnpayNo_txt = binding.pnsnNoTxtval
        ncp_txt = binding.ncpTxtval
        epsNo_txt = binding.epsAccNoTxtval
        epf_switchbtn = binding.epfBtn
        eps_switchbtn = binding.epsBtn
        pfcont_switchbtn = binding.pfcontBtn
        rpfc_switchbtn = binding.rpfcBtn
        epfcont_switchbtn = binding.epfcontBtn
        bfrSep_switchbtn = binding.bfresepBtn
        epsAccNo_ll = binding.epsAccNoLl
        schCrtifctNo_ll = binding.schemeCertftNoLl
        cancel = binding.cancel
        dwnld = binding.downloadbtn
        textpath = binding.textpath
        linePathTextLl = binding.linePathTextLl
        btnSelectPhoto = binding.btnSelectPhoto
        passbkDwnld_ll = binding.passbkDwnldLl
        upldfile_ll = binding.upldfileLl
        pfcont_ll = binding.pfcontLl
        rpfc_ll = binding.rpfcLl
        epfcont_ll = binding.epfcontLl
        bfresep_ll = binding.bfresepLl
        // Loaded from the app assets each time the view is created; createFromAsset throws when
        // the font file is missing.
        val font = Typeface.createFromAsset(requireContext().assets, "fonts/fontawesome-webfont.ttf")

        dwnld.setTypeface(font)
        label_color = ThemeUtils.getColorAttr(context, R.attr.labelColor)
        inside_text_color = ThemeUtils.getColorAttr(context, R.attr.primaryTextColor)
        hint_inside_text_color = ThemeUtils.getColorAttr(context, R.attr.hintInsideTextColor)
        edittext_line_tintcolor = ThemeUtils.getColorAttr(context, R.attr.editTextColor)
        edittext_background_rectangle_theme = ThemeUtils.getResourceAttr(context, R.attr.editTextBackground)
        // Every session value comes from the "mypre" file. Through the getString defaults, a
        // missing key becomes an empty string, or "V" for app_design_version.
        sharedPref = AppUtils.getPreferences(requireContext(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")

        // The cast throws ClassCastException when the fragment is hosted by any other activity.
        form_11parentActvity = activity as Form_11_Activity
        // intrnlWrkr belongs to the host. It stays unclickable while this screen is shown, and the
        // prevbtn handlers set below make it clickable again. Its visibility follows
        // c_Overseas_Option_Disable: "Y" shows it and any other value hides it.
        form_11parentActvity.intrnlWrkr.isClickable = false
        form_11parentActvity.intrnlWrkr.visibility = if(form_11parentActvity.c_Overseas_Option_Disable =="Y"){ View.VISIBLE }else{View.GONE}


        // The first prevbtn target and chart depend on the host's current switch and nominee
        // flags. onInternationalWorkerToggled uses the same table, but with different handlers.
        if (form_11parentActvity.intrnlWrkr.isChecked) {
            if (form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(5, 5)
                prevbtn.setOnClickListener { onInternationalWorkerNavClicked(it) }
            } else {
                form_11parentActvity.create_Chart(4,4)
                prevbtn.setOnClickListener { onInternationalWorkerNavClicked(it) }            }
        } else {
            if (form_11parentActvity.enbaleNomniee) {
                form_11parentActvity.create_Chart(4,4)
                prevbtn.setOnClickListener { onSchemeNavClicked(it) }
            } else {
                form_11parentActvity.create_Chart(3,3)
                prevbtn.setOnClickListener { onRpfcNavClicked(it) }
            }
        }
        // This replaces any listener an earlier screen put on the host's switch, because a
        // CompoundButton holds only one OnCheckedChangeListener.
        form_11parentActvity.intrnlWrkr.setOnCheckedChangeListener { buttonView, isChecked -> onInternationalWorkerToggled(buttonView, isChecked) }
        // Only the exact value "Y" selects the new-design layout; any other value shows the
        // old-design rows.
        if (form_11parentActvity.newDesign_Flag == "Y") {
            // New Design
            upldfile_ll.visibility = View.VISIBLE
            passbkDwnld_ll.visibility = View.VISIBLE
            pfcont_ll.visibility = View.GONE
            rpfc_ll.visibility = View.GONE
            epsAccNo_ll.visibility = View.GONE
            bfresep_ll.visibility = View.GONE
            schCrtifctNo_ll.visibility = View.GONE
            epfcont_ll.visibility = View.GONE
        } else {
            // Old Design
            upldfile_ll.visibility = View.GONE
            passbkDwnld_ll.visibility = View.GONE
            pfcont_ll.visibility = View.VISIBLE
            rpfc_ll.visibility = View.VISIBLE
            epsAccNo_ll.visibility = View.VISIBLE
            bfresep_ll.visibility = View.VISIBLE
            schCrtifctNo_ll.visibility = View.VISIBLE
            epfcont_ll.visibility = View.VISIBLE
        }

        submitbtn.setOnClickListener { onSubmitClicked(it) }

        // Copied before the touch listeners are attached, so the first tap already parses with the
        // host's pattern.
        date_format = form_11parentActvity.date_format
        date_format_cor = form_11parentActvity.date_format_cor

        // Touch, not click, opens the pickers; onDojTouched explains why the handler returns
        // false.
        doj_txt.setOnTouchListener { v, event -> onDojTouched(v, event) }
        doe_txt.setOnTouchListener { v, event -> onDoeTouched(v, event) }
        epf_switchbtn.setOnCheckedChangeListener { buttonView, isChecked -> onEpfSwitchToggled(buttonView, isChecked) }


        // This needs exactly "N", whereas the layout block above treats every value other than "Y"
        // as the old design.
        if (form_11parentActvity.newDesign_Flag == "N") {
            // Old Design Check Listerner
            pfcont_switchbtn.setOnCheckedChangeListener { buttonView, isChecked -> onSchemeCertificateToggled(buttonView, isChecked) }
            rpfc_switchbtn.setOnCheckedChangeListener { buttonView, isChecked -> onEpsAccountToggled(buttonView, isChecked) }
        }
        btnSelectPhoto.setOnClickListener { onSelectImageClicked(it) }
        passbkDwnld_ll.setOnClickListener { onDownloadPassbookClicked(it) }
        // The host keeps the last chosen file name across recreations of this view, and that name
        // is shown again here. buff is not restored along with it.
        if (form_11parentActvity.temp_UpldfileName != "") {
            linePathTextLl.visibility = View.VISIBLE
            textpath.text = form_11parentActvity.temp_UpldfileName
        }
        cancel.setOnClickListener { onClearFileClicked(it) }
        // Runs after every listener is attached, so loaded switch states trigger the same enable
        // and visibility rules as user taps.
        load_Data_autofill()

        return view
    }

    /**
     * Both permissions start as granted in the map, so a permission that was left out of the
     * request because it was already granted does not fail the check. For example, a request for
     * CAMERA alone passes once CAMERA is granted. permissions and grantResults must have the same
     * length, as the platform supplies them.
     */
    @RequiresApi(23)
    fun handleLeaveCamera(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS) {
            val perms: MutableMap<String, Int> = HashMap()
            // Initialize the map with both permissions
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            // Fill with actual results from user
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            // Check for both permissions
            if (
                (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                        && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED)
            ) {
                // Success goes back into showCameraPreview, which checks again and then launches
                // the camera or the picker.
                showCameraPreview(userChoosenTask)
            } else {
                // Any denial ends the flow with this dialog; the user has to pick a source again
                // to retry.
                val alertBuilder = AlertDialog.Builder(requireContext())
                alertBuilder.setCancelable(true)
                alertBuilder.setTitle("Permission")
                alertBuilder.setMessage("permissions denied")
                alertBuilder.setInverseBackgroundForced(true)
                alertBuilder.setPositiveButton(
                    "OK"
                ) { dialog, id -> onLeaveCameraDialogClicked(dialog, id) }
                val alert: AlertDialog = alertBuilder.create()
                alert.show()
            }
        }
    }


    /**
     * Below API 33, it collects every missing permission for the task into one requestPermissions
     * call with code 311, and the answer arrives in onRequestPermissionsResult. From API 33 it
     * hands off to requestPermission. Below API 33 with nothing missing, it returns without doing
     * anything; showCameraPreview only calls it after checkPermission has failed.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()
        if ("Take Photo" == userChoosenTask) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add("Write External Storage")
                if (!addPermission(permissionsList, Manifest.permission.CAMERA)) permissionsNeeded.add("Camera")

                if (permissionsList.size > 0) {
                    requestPermissions(
                        permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS
                    )
                    return
                }
            } else {
                requestPermission(userChoosenTask)
                return
            }
        } else if ("Choose from Library" == userChoosenTask) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add("Write External Storage")

                if (permissionsList.size > 0) {
                    requestPermissions(
                        permissionsList.toTypedArray(), REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS
                    )
                    return
                }
            } else {
                requestPermission(userChoosenTask)
                return
            }
        } else {
            return
        }
    }

    /**
     * Returns true when the permission is already granted. Otherwise it appends the permission to
     * permissionsList and returns whether the system would show a rationale, so a false result
     * does not mean the permission is granted.
     */
    @RequiresApi(23)
    private fun addPermission(
        permissionsList: ArrayList<String>,
        permission: String,
    ): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Shows a cancelable message whose single Ok button only dismisses the dialog through
     * onAlertDismissed.
     */
    private fun alert(msg: String){
        val adb = AlertDialog.Builder(requireContext())
        adb.setCancelable(true)
        adb.setMessage(msg)
        adb.setInverseBackgroundForced(true)
        adb.setPositiveButton("Ok") { dialog, which -> onAlertDismissed(dialog, which) }
        val ad = adb.create()
        ad.show()
    }


    /**
     * Checks rules in order and stops at the first failure, showing its message through alert.
     * With EPF on, the UAN needs at least 12 characters and the PF number 10 to 26; DOJ must be
     * non-empty either way. Example: EPF on, a 12-character UAN, DOJ set and a 9-character PF
     * number fails with the PF message. Only lengths are tested, not which characters are used.
     */
    private fun validation(): Boolean {
        val msg: String
        if (uanNO_txt.text.toString().length < 12 && epf_switchbtn.isChecked) {
            msg = "UAN number must be 12 digits "
        } else if (uanNO_txt.text.toString() == "" && epf_switchbtn.isChecked) {
            msg = "Please enter the UAN"
        } else if (doj_txt.text.toString() == "") {
            msg = "Invalid Date In Previous Employment DOJ"
        } else if ((epfNo_txt.text.toString().length >= 10 && epfNo_txt.text.toString().length <= 26) || !epf_switchbtn.isChecked) {
            return true
        } else {
            msg = "Previous Full PF number should be 10 to 26 alphanumeric digits"
        }
        alert(msg)
        return false
    }

    /**
     * Each choice goes to onImageSourceChosen together with the items array, whose string
     * comparisons match these labels exactly. Renaming a label here must also be done there and in
     * every userChoosenTask comparison.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Library", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose From Library")

        builder.setItems(
            items
        ) { dialog, which -> onImageSourceChosen(items, this, dialog, which) }

        builder.show()

    }

    /**
     * Stores the choice before starting, so later permission callbacks resume the same task.
     * Cancel only dismisses the dialog.
     */
    private fun onImageSourceChosen(
        items: Array<CharSequence>,
        fragmentInstance: Form_11_PrevEmpFragment,
        item: DialogInterface,
        which: Int,
    ) {
        if (items[which] == "Take Photo") {
            fragmentInstance.userChoosenTask = "Take Photo"
            fragmentInstance.showCameraPreview("Take Photo")
        } else if (items[which] == "Choose from Library") {
            fragmentInstance.userChoosenTask = "Choose from Library"
            fragmentInstance.showCameraPreview("Choose from Library")
        } else {
            item.dismiss()
        }
    }

    /**
     * The shared entry point: the click path and every permission callback come through here. When
     * checkPermission fails, it asks through insertDummyContactWrapper and returns, and the
     * callback for that request calls this method again. When the check passes, Take Photo starts
     * the camera with the key "static" and Choose from Library opens the picker. The library
     * branch also needs the userChoosenTask field itself to say "Choose from Library".
     */
    private fun showCameraPreview(userChoosenTask: String) {
        if ("Take Photo" == userChoosenTask) {
            val result: Boolean = checkPermission(userChoosenTask)
            if (!result) {
                insertDummyContactWrapper(
                    userChoosenTask
                )
            } else {
                if ("Take Photo" == userChoosenTask) cameraIntent(
                    "static"
                )
                else if ("Choose from Library" == this.userChoosenTask) galleryIntent()
            }
        } else if ("Choose from Library" == userChoosenTask) {
            val result: Boolean = checkPermission(userChoosenTask)
            if (!result) {
                insertDummyContactWrapper(
                    userChoosenTask
                )
            } else {
                if ("Choose from Library" == this.userChoosenTask) galleryIntent()
            }
        }
    }

    /**
     * Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small bitmap under the "data"
     * extra, which the REQUEST_CAMERA_STATIC branch of onActivityResult reads. Keys other than
     * "static" and "dynamic" start nothing.
     */
    private fun cameraIntent(key: String) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (key == "static") {
            startActivityForResult(intent, REQUEST_CAMERA_STATIC)
        } else if (key == "dynamic") {
            startActivityForResult(
                intent,
                REQUEST_CAMERA_DYNAMIC
            )
        }
    }

    /**
     * Take Photo needs CAMERA plus READ_MEDIA_IMAGES from API 33, or CAMERA plus
     * WRITE_EXTERNAL_STORAGE below it. Choose from Library needs only the media or storage
     * permission. Any other task returns false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {
        if ("Take Photo" == userChoosenTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readgalleryPermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                val readcameraPermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                return if (readgalleryPermissionCheck && readcameraPermissionCheck) {
                    true
                } else {
                    false
                }
            } else {
                val readPermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                val writePermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                return if (readPermissionCheck && writePermissionCheck) {
                    true
                } else {
                    false
                }
            }
        } else if ("Choose from Library" == userChoosenTask) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val writePermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED)
                return if (writePermissionCheck) {
                    true
                } else {
                    false
                }
            } else {
                val readPermissionCheck = (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                return if (readPermissionCheck) {
                    true
                } else {
                    false
                }
            }
        } else {
            return false
        }
    }

    private fun galleryIntent() {
        temp_extensions = ".JPG,.JPEG,.PNG,.PDF"
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        var extensionsArray =
            temp_extensions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        extensionsArray = extensionsArray.map { it.uppercase(Locale.getDefault()) }.toTypedArray()
        var mimetypes = ArrayList<String>()

        for (e in extensionsArray) {
            if (e == ".JPG") mimetypes.add("image/jpg")
            if (e == ".JPEG") mimetypes.add("image/jpeg")
            if (e == ".GIF") mimetypes.add("image/gif")
            if (e == ".PNG") mimetypes.add("image/png")
            if (e == ".PDF") mimetypes.add("application/pdf")
            if (e == ".DOC") mimetypes.add("application/msword")
            if (e == ".DOCX") mimetypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            if (e == ".XLS") mimetypes.add("application/vnd.ms-excel")
            if (e == ".XLSX") mimetypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            if (e == ".ZIP") mimetypes.add("application/zip")
            if (e == ".MSG") mimetypes.add("application/vnd.ms-outlook")
        }

        val mimeTypes: Array<String> = mimetypes.toTypedArray()
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            SELECT_FILE
        )
    }

    /**
     * fileExtn must be uppercase with a leading dot, as in ".PDF"; anything not in valid_ext,
     * including lowercase, returns false. Each case compares a prefix of data_as_hex with fixed
     * text made of two-digit hex pairs joined by dashes, so n bytes take 3n − 1 characters: 5 for
     * 2 bytes, 11 for 4, 17 for 6 and 23 for 8. A hex string shorter than the prefix makes
     * substring throw, and the caller treats that as a failed file.
     */
    private fun validate_file(data_as_hex: String, fileExtn: String): Boolean {
        val valid_ext: MutableList<String> = ArrayList()
        valid_ext.add(".PDF")
        valid_ext.add(".PNG")
        valid_ext.add(".JPG")
        valid_ext.add(".JPEG")
        valid_ext.add(".DOC")
        valid_ext.add(".DOCX")
        valid_ext.add(".XLS")
        valid_ext.add(".XLSX")
        valid_ext.add(".GIF")
        valid_ext.add(".ZIP")
        valid_ext.add(".MSG")

        if (!valid_ext.contains(fileExtn)) {
            return false
        }

        // Cases that do not return inside the when, such as .PDF, .XLS and .XLSX after a match,
        // fall through to the final return true.
        when (fileExtn) {
            ".PDF" -> {
                val pdf_Sign = data_as_hex.substring(0, 11)
                val pdf_regex = pdf_Sign == "25-50-44-46"
                if (!pdf_regex) {
                    return false
                }
            }
            ".GIF" -> {
                val png_Sign = data_as_hex.substring(0, 17)
                val png_rgx = png_Sign == "47-49-46-38-39-61"
                if (!png_rgx) {
                    return false
                }
                return true
            }
            ".PNG" -> {
                val png_Sign = data_as_hex.substring(0, 17)
                val png_rgx = png_Sign == "89-50-4E-47-0D-0A"
                if (!png_rgx) {
                    return false
                }
                return true
            }
            ".JPG" -> {
                val jpg_Sign = data_as_hex.substring(0, 5)
                val jpg_rgx = jpg_Sign == "FF-D8"
                if (!jpg_rgx) {
                    return false
                }
                return true
            }
            ".JPEG" -> {
                val jpg_Sign = data_as_hex.substring(0, 5)
                val jpg_rgx = jpg_Sign == "FF-D8"
                if (!jpg_rgx) {
                    return false
                }
                return true
            }
            ".DOC" -> {
                val doc_Sign = data_as_hex.substring(0, 23)
                val cfb_rgx = doc_Sign == "D0-CF-11-E0-A1-B1-1A-E1"
                if (!cfb_rgx) {
                    return false
                }
                return true
            }
            ".DOCX" -> {
                val docx_Sign = data_as_hex.substring(0, 23)
                // .DOCX accepts either of two 8-byte prefixes, while .XLSX, .ZIP and .MSG each
                // accept only one.
                val zip_rgx = docx_Sign == "50-4B-03-04-14-00-08-08" || docx_Sign == "50-4B-03-04-14-00-06-00"
                if (!zip_rgx) {
                    return false
                }
                return true
            }
            ".XLS" -> {
                val xls_Sign = data_as_hex.substring(0, 23)
                val cfb_rgx = xls_Sign == "D0-CF-11-E0-A1-B1-1A-E1"
                if (!cfb_rgx) {
                    return false
                }
            }
            ".XLSX" -> {
                val xlsx_Sign = data_as_hex.substring(0, 23)
                val zip_rgx = xlsx_Sign == "50-4B-03-04-14-00-06-00"
                if (!zip_rgx) {
                    return false
                }
            }
            ".ZIP" -> {
                val zip_Sign = data_as_hex.substring(0, 23)
                val zip_rgx = zip_Sign == "50-4B-03-04-14-00-06-00"
                if (!zip_rgx) {
                    return false
                }
                return true
            }
            ".MSG" -> {
                val msg_Sign = data_as_hex.substring(0, 23)
                val zip_rgx = msg_Sign == "50-4B-03-04-14-00-06-00"
                if (!zip_rgx) {
                    return false
                }
                return true
            }
        }
        return true
    }

    /**
     * Handles two results: a document picked under SELECT_FILE and a camera thumbnail under
     * REQUEST_CAMERA_STATIC. Both show the file name, store it in the host's temp_UpldfileName and
     * may fill buff, which saveData later uploads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The chosen name is shown and stored in the host before the type, size and signature
        // checks run. A document that fails the size or signature check, or whose check throws,
        // hides the row again and drops buff.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            val file_path = data!!.data
            if (file_path != null) {
                concatfileextension = AppUtils.getFileName(requireContext(), file_path)
                linePathTextLl.visibility = View.VISIBLE
                textpath.text = concatfileextension
                form_11parentActvity.temp_UpldfileName = concatfileextension
                val selectedFilePath = file_path.toString()
                val file_selected: File = File(selectedFilePath)
                val file_name = file_selected.name
                val file_path_data = file_selected.absolutePath
                val cr = requireContext().contentResolver
                val mime = MimeTypeMap.getSingleton()
                // The extension comes from the MIME type the ContentResolver reports, not from the
                // file name. It is null when the type is unknown, which matches none of the checks
                // below, so then only the name is shown.
                var fileExtn: String? = mime.getExtensionFromMimeType(cr.getType(file_path))
                concatfileextension = AppUtils.getFileName(requireContext(), file_path)
                linePathTextLl.visibility = View.VISIBLE
                textpath.text = concatfileextension
                form_11parentActvity.temp_UpldfileName = concatfileextension
                try {
                    // gif, png, jpg and jpeg form the image group, which is read whole into buff
                    // with no size or signature check. The other six extensions are documents and
                    // go through the size limit and validate_file.
                    if (fileExtn == "png" || fileExtn == "jpg" || fileExtn == "jpeg" || fileExtn == "gif" || fileExtn == "pdf" || fileExtn == "doc" || fileExtn == "docx" || fileExtn == "xls" || fileExtn == "xlsx" || fileExtn == "zip") {
                        try {
                            if (!(fileExtn == "pdf" || fileExtn == "doc" || fileExtn == "docx" || fileExtn == "xls" || fileExtn == "xlsx" || fileExtn == "zip")) {
                                if (fileExtn == "png" || fileExtn == "jpg" || fileExtn == "jpeg" || fileExtn == "gif") {
                                    val `is`: InputStream = requireContext().getContentResolver().openInputStream(file_path)!!
                                    val attachment: ByteArray = `is`.use { StreamUtils.readBytes(it) }
                                    buff = attachment
                                }


                            } else {
                                // The document is read once only to measure its size. When it
                                // passes the limit, it is opened and read a second time, and buff
                                // is replaced by that second read.
                                val `is`: InputStream = requireContext().getContentResolver().openInputStream(file_path)!!
                                val filebuff: ByteArray = `is`.use { StreamUtils.readBytes(it) }
                                // Integer division: a 1500-byte file gives 1, which is not below a
                                // limit of 1, so it is rejected.
                                if (filebuff.size / 1024 < temp_file_length) {
                                    val `is1`: InputStream? = requireContext().getContentResolver().openInputStream(file_path)
                                    buff = ByteArray(filebuff.size)
                                    if (`is1` != null) {
                                        buff = `is1`.use { StreamUtils.readBytes(it) }
                                    }
                                    // Turns buff into dash-separated hex text for validate_file.
                                    // fileExtn is uppercased and prefixed with a dot to match
                                    // valid_ext, so "pdf" becomes ".PDF".
                                    val data_as_hex: String = Leave_V1RequestActivity.ByteArrayToString(buff!!)
                                    fileExtn = fileExtn!!.uppercase(Locale.getDefault())
                                    val checkfileValid = validate_file(data_as_hex,".$fileExtn")
                                    // A failed signature check shows a toast, drops buff and
                                    // hides the file row.
                                    if (!checkfileValid) {
                                        buff = null
                                        linePathTextLl.visibility = View.GONE
                                        Toast.makeText(
                                            requireContext(), "Please Select Valid File",
                                            Toast.LENGTH_LONG
                                        ).show()
                                    }
                                } else {
                                    buff = null
                                    linePathTextLl.visibility = View.GONE
                                    Toast.makeText(
                                        requireContext(), "Please choose attachment less than " + temp_file_length + " KB",
                                        Toast.LENGTH_LONG
                                    ).show()

                                }


                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            buff = null
                            linePathTextLl.visibility = View.GONE
                        }

                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        } else if (requestCode == REQUEST_CAMERA_STATIC && resultCode == Activity.RESULT_OK && data?.extras != null) {
            val extras = data!!.extras
            // The thumbnail is turned into a content Uri by AppUtils.getImageUri and then read
            // back through the ContentResolver.
            val bitmap_static: Bitmap? = extras!!.get("data") as Bitmap?
            val imageUri_static: Uri = AppUtils.getImageUri(requireContext(), bitmap_static)
            val file = File(imageUri_static.toString())
            val name = file.name
            val cr = requireContext().contentResolver
            val mime = MimeTypeMap.getSingleton()
            val fileExtn: String? = mime.getExtensionFromMimeType(cr.getType(imageUri_static))
            // The name is the last path segment of the Uri text plus the MIME-derived extension.
            // For example, a Uri ending in /1234 with extension jpg is shown as "1234.jpg".
            var filename = name + '.' + fileExtn
            concatfileextension = filename
            linePathTextLl.visibility = View.VISIBLE
            textpath.text = concatfileextension
            form_11parentActvity.temp_UpldfileName = concatfileextension

            // Only jpg or jpeg results are read into buff, and no size or signature check applies
            // to the camera image.
            if (fileExtn == "jpg" || fileExtn == "jpeg") {
                try {
                    val `is`: InputStream = requireContext().getContentResolver().openInputStream(imageUri_static)!!
                    val attachment: ByteArray = `is`.use { StreamUtils.readBytes(it) }
                    buff = attachment
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }


            }
        }
    }

    /**
     * The check is on employee_personalAllow_al having entries, but the loop runs over
     * employee_personalData. Each entry overwrites the same fields, so with several entries the
     * last one wins; an empty list changes nothing.
     */
    private fun load_Data_autofill() {
        employee_personalData = form_11parentActvity.get_Employeepersonal_Data()
        if (form_11parentActvity.employee_personalAllow_al.size > 0) {
            val persnoalcount: Int = employee_personalData.size
            for (i in 0 until persnoalcount) {
                val personalData: EmployeePersonalData = employee_personalData[i]
                epfNo_txt.setText(personalData.prevPfNo)
                uanNO_txt.setText(personalData.uan)
                doj_txt.setText(personalData.prevEmploymentDoj)
                val doe = personalData.dateOfExit
                doe_txt.setText(doe)
                // A stored exit date locks doe_txt, and an empty one leaves it editable.
                if (doe != "") {
                    doe_txt.isEnabled = false
                } else {
                    doe_txt.isEnabled = true
                }
                val fpf = personalData.schemeCertificateNo
                schCrtifctNo_txt.setText(fpf)
                pnsnpayNo_txt.setText(personalData.pensionPayNo)
                ncp_txt.setText(personalData.ncpDays)
                epsNo_txt.setText(personalData.epsAccNo)
                var prevpf = personalData.prevPfStatus
                // Setting isChecked here fires the listeners attached in onCreateView, but only
                // when the value actually changes.
                epf_switchbtn.isChecked = prevpf == "Y"
                var prevpfsch = personalData.prevPfScheme
                eps_switchbtn.isChecked = prevpfsch == "Y"
                // The scheme-certificate switch has no stored flag of its own; it is on exactly
                // when a scheme certificate number is present.
                pfcont_switchbtn.isChecked = fpf != ""
                var prevpen = personalData.rpfcStatus
                rpfc_switchbtn.isChecked = prevpen == "Y"
                var epfcont = personalData.epfEarlierStatus
                epfcont_switchbtn.isChecked = epfcont == "Y"
                var bfrsep = personalData.beforeSep2014
                bfrSep_switchbtn.isChecked = bfrsep == "Y"
                // Applies the EPF toggle rule again so it holds even when the switch did not
                // change. A stored PF number or UAN is wiped when prevPfStatus is not "Y".
                if (epf_switchbtn.isChecked) {
                    epfNo_txt.isEnabled = true
                    uanNO_txt.isEnabled = true

                } else {
                    epfNo_txt.isEnabled = false
                    uanNO_txt.isEnabled = false
                    epfNo_txt.setText("")
                    uanNO_txt.setText("")
                }
                // Visibility is set directly because the switch listeners fire only on a change. A
                // switch that already held the loaded state would otherwise leave the rows as
                // onCreateView set them.
                if (form_11parentActvity.newDesign_Flag == "N") {
                    // Old Design
                    schCrtifctNo_ll.visibility =
                        if (pfcont_switchbtn.isChecked) View.VISIBLE else View.GONE
                    epsAccNo_ll.visibility =
                        if (rpfc_switchbtn.isChecked) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Writes only keys that already exist in post_order, so a key the host did not create is
     * skipped without notice, and names must match exactly, as with PREVISOUS_PF_NO. Text values
     * are stored as typed, and switches become "Y" or "N".
     */
    private fun saveData() {
        val al: JSONObject = form_11parentActvity.post_order

        if (al.has("PREVISOUS_PF_NO")) {
            al.put("PREVISOUS_PF_NO", epfNo_txt.text.toString())

        }
        if (al.has("UAN")) {
            al.put("UAN", uanNO_txt.text.toString())
        }
        if (al.has("PREVIOUS_EMPLOYMENT_DOJ")) {
            al.put("PREVIOUS_EMPLOYMENT_DOJ", doj_txt.text.toString())
        }
        if (al.has("DateOfExit")) {
            al.put("DateOfExit", doe_txt.text.toString())
        }

        if (al.has("EPSAccNo")) {
            al.put("EPSAccNo", epsNo_txt.text.toString())
        }
        if (al.has("NCP_DAYS")) {
            al.put("NCP_DAYS", ncp_txt.text.toString())
        }
        if (al.has("PENSION_PAY_NO")) {
            al.put("PENSION_PAY_NO", pnsnpayNo_txt.text.toString())
        }
        if (al.has("txtSchemeNo")) {
            al.put("txtSchemeNo", schCrtifctNo_txt.text.toString())
        }
        // TAB_CONTENT is always emptied when present.
        if (al.has("TAB_CONTENT")) al.put("TAB_CONTENT", "")



        // Takes its value from the host's switch, not from any control on this screen.
        if (al.has("InterNational_Worker")) {
            if (form_11parentActvity.intrnlWrkr.isChecked) al.put("InterNational_Worker", "Y") else al.put("InterNational_Worker", "N")
        }

        if (al.has("PREVIOUS_PF_STATUS")) {
            al.put("PREVIOUS_PF_STATUS",if (epf_switchbtn.isChecked) "Y" else "N")
        }

        if (al.has("PREV_PF_SCHEME")) {
            al.put("PREV_PF_SCHEME",if (eps_switchbtn.isChecked) "Y" else "N")
        }
        // hdnddlScheme carries the same value as PREV_PF_SCHEME; both come from eps_switchbtn.
        if (al.has("hdnddlScheme")) {
            al.put("hdnddlScheme",if (eps_switchbtn.isChecked) "Y" else "N")
        }
        if (al.has("RPFC_STATUS")) {
            al.put("RPFC_STATUS",if (rpfc_switchbtn.isChecked) "Y" else "N")
        }
        if (al.has("EPF_EARLIER_TOTAST")) {
            al.put("EPF_EARLIER_TOTAST",if (epfcont_switchbtn.isChecked) "Y" else "N")
        }

        if (al.has("BEFORE_SEP_2014")) {
            al.put("BEFORE_SEP_2014",if (bfrSep_switchbtn.isChecked) "Y" else "N")
        }
        // Uploads with the file only when bytes are held and the file row is still showing.
        // Clearing the row, or a failed check, therefore falls back to a plain save of al.
        if (buff != null  &&  linePathTextLl.visibility == View.VISIBLE) {
            form_11parentActvity.uploaf_File(textpath.text.toString(),buff!!, concatfileextension,al)
        } else {
            form_11parentActvity.saveData(al)
        }
    }

    /**
     * Receives the results of the requestPermissions call made by insertDummyContactWrapper. The
     * API 33 launchers report to their own callbacks instead.
     */
    @RequiresApi(23)
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS -> {
                handleLeaveCamera(requestCode,permissions,grantResults)
            }

        }
    }

    /**
     * Reads the same theme attribute that onCreateView already resolved.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edittext_background_rectangle_theme =
            ThemeUtils.getResourceAttr(context, R.attr.editTextBackground)
    }

    /**
     * Recreates this destination: it pops it with inclusive set to true, then navigates to the
     * same id, so the screen is rebuilt from the host's state. currentpos!! throws if the
     * controller has no current destination.
     */
    private fun getReloadFragment() {
        val currentDestination: NavDestination? = NavHostFragment.findNavController(this@Form_11_PrevEmpFragment).currentDestination
        val currentpos = currentDestination?.id
        val navController = NavHostFragment.findNavController(this@Form_11_PrevEmpFragment)
        navController.popBackStack(currentpos!!, true)
        NavHostFragment.findNavController(this@Form_11_PrevEmpFragment)
            .navigate(currentpos)
    }

    companion object {
        @JvmStatic
        fun onClearFileClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onClearFileClicked(view)

        @JvmStatic
        fun onDoeDateSet(fragment: Form_11_PrevEmpFragment, view: DatePicker?, year: Int, month: Int, day: Int) = fragment.onDoeDateSet(view, year, month, day)

        @JvmStatic
        fun onDoeTouched(fragment: Form_11_PrevEmpFragment, view: View, event: MotionEvent): Boolean = fragment.onDoeTouched(view, event)

        @JvmStatic
        fun onDojDateSet(fragment: Form_11_PrevEmpFragment, view: DatePicker, year: Int, month: Int, day: Int) = fragment.onDojDateSet(view, year, month, day)

        @JvmStatic
        fun onDojTouched(fragment: Form_11_PrevEmpFragment, view: View, event: MotionEvent): Boolean = fragment.onDojTouched(view, event)

        @JvmStatic
        fun onDownloadPassbookClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onDownloadPassbookClicked(view)

        @JvmStatic
        fun onEpfSwitchToggled(fragment: Form_11_PrevEmpFragment, view: CompoundButton, b: Boolean) = fragment.onEpfSwitchToggled(view, b)

        @JvmStatic
        fun onEpsAccountToggled(fragment: Form_11_PrevEmpFragment, buttonView: CompoundButton, isChecked: Boolean) = fragment.onEpsAccountToggled(buttonView, isChecked)

        @JvmStatic
        fun onInternationalWorkerNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onInternationalWorkerNavClicked(view)

        @JvmStatic
        fun onInternationalWorkerToggled(fragment: Form_11_PrevEmpFragment, view: CompoundButton, isChecked: Boolean) = fragment.onInternationalWorkerToggled(view, isChecked)

        @JvmStatic
        fun onNextNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onNextNavClicked(view)

        @JvmStatic
        fun onPfNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onPfNavClicked(view)

        @JvmStatic
        fun onPrevNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onPrevNavClicked(view)

        @JvmStatic
        fun onRpfcNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onRpfcNavClicked(view)

        @JvmStatic
        fun onSchemeCertificateToggled(fragment: Form_11_PrevEmpFragment, buttonView: CompoundButton, isChecked: Boolean) = fragment.onSchemeCertificateToggled(buttonView, isChecked)

        @JvmStatic
        fun onSchemeNavClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onSchemeNavClicked(view)

        @JvmStatic
        fun onSelectImageClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onSelectImageClicked(view)

        @JvmStatic
        fun onSubmitClicked(fragment: Form_11_PrevEmpFragment, view: View) = fragment.onSubmitClicked(view)

        /**
         * Named selectImage, but it forwards to onImageSourceChosen rather than to the dialog
         * builder, passing the fragment both as the receiver and as an argument.
         */
        @JvmStatic
        fun selectImage(items: Array<CharSequence>, fragment: Form_11_PrevEmpFragment, item: DialogInterface, which: Int) =
            fragment.onImageSourceChosen(items, fragment, item, which)

        /**
         * Both dialog callbacks only dismiss their dialog, so they need no fragment instance.
         */
        @JvmStatic
        fun onLeaveCameraDialogClicked(dialog: DialogInterface, id: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onAlertDismissed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }
}
