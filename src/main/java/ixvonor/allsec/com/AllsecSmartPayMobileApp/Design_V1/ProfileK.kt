/*
 * Shows the signed-in employee's profile screen: attribute rows, a menu of secondary links, and a
 * profile photo that can be replaced or removed. onCreateView reads session values from the
 * preferences returned by AppUtils.getEncryptedPrefs, hands them to a LoginViewModel and asks it
 * for the profile. Observers set up in onViewCreated turn the profile data into rows and then
 * request the secondary links, whose handler builds the menu buttons. A menu click goes through
 * onSecondaryMenuClicked, which opens a screen chosen by the link code; the geofencing link
 * instead stores tempDescription and waits for verifyProvider before opening the agreement screen.
 * Photo actions record userChoosenTask, check permissions and request any that are missing, and
 * the result handlers resume from that field; a chosen image is saved as a PNG in a private
 * directory and shown.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Aggrement.Agrement_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ApplicationKInformation
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordKActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.Common
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsKActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpandFeedbackKActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKContactActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ProfileKPhoto
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RoundedImageView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity
import app.boxes.AppUtils
import app.profile.model.ProfileKModel
import app.profile.model.ProfileKSecondaryLinksModel
import binding.ProfileBinding2
import pdf.PermissionDialog
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Locale

/**
 * Most of its work needs an attached activity: onCreateView calls requireActivity and
 * requireContext, and many handlers check activity != null first. binding and viewModel are set in
 * onCreateView, so any method that reads them must run after it.
 */
class ProfileK : Fragment() {
    /**
     * Secondary links in the order they are added. call_Secondary_Links_Api empties it before each
     * request, the registerProvider observer refills it, and menu clicks look entries up again by
     * index.
     */
    var optionsmenual: ArrayList<ProfileKSecondaryLinksModel>? = null
    /**
     * Session values are copied from preferences in onCreateView. Nine of them go to the view
     * model through sethomevals, and mobileUserId also names the saved photo file.
     */
    var Session_Key: String? = null
    var MobileUserName: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var companyCode: String? = null
    var employeeCode: String? = null
    var primaryCompanyId: String? = null
    var primaryCompanyCode: String? = null
    var primaryEmployeeId: String? = null
    var notification_requestDetailsArrayList: ArrayList<Any>? = null
    /**
     * Rows parsed from the profile data in the order the response lists them;
     * create_Profile_Layout builds one view per entry.
     */
    var profile_modelArrayList: ArrayList<ProfileKModel>? = null
    var positionTitle: String? = null
    var fragment_home_layout: LinearLayout? = null
    var employee_code_ll: LinearLayout? = null
    var profile_items_ll: LinearLayout? = null
    var employee_code_tv: TextView? = null
    var profile_change_tv: TextView? = null
    var employeename_tv: TextView? = null
    var dynamiclayout: LinearLayout? = null
    var bottom_options_ll: LinearLayout? = null
    var mark_attendance_btn: Button? = null
    /**
     * A drawable resource id resolved from the theme attribute dasboard_border. It is the
     * background of every secondary link except S_LOGOUT, and inside_text_color is the matching
     * text color.
     */
    var dashboard_border: Int = 0
    var inside_text_color: Int = 0
    var editor: SharedPreferences.Editor? = null

    var imgProfile: RoundedImageView? = null
    /**
     * Created in onCreateView. onViewCreated reads its providers, so the fragment lifecycle order
     * (onCreateView before onViewCreated) keeps it initialized.
     */
    lateinit var viewModel: LoginViewModel

    /**
     * The last photo action picked in the dialog, holding one of the dialog's labels. Permission
     * results carry no task of their own, so the result handlers call showCameraPreview with this
     * value; it must be set before any permission request.
     */
    var userChoosenTask: String = ""
    /**
     * Holds the link description between a geofencing click and the verifyProvider update, which
     * passes it to the agreement screen as page_name.
     */
    var tempDescription: String = ""
    lateinit var binding: ProfileBinding2



    /**
     * Requests a single permission, READ_MEDIA_IMAGES, on Android 13 and later. It is registered
     * as a field initializer because the Activity Result API needs registration during
     * construction, before the fragment is created.
     */
    private val storage_cameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), ProfileToggleCallback(this, 0)
    )


    /**
     * Used only for CAMERA, and only after READ_MEDIA_IMAGES is already granted.
     */
    private val cameraActivityResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(), ProfileToggleCallback(this, 1)
        )


    /**
     * The order matters here. Preferences load first because every session field comes from them.
     * The view model gets those values before loadProfile asks it for the profile. View references
     * come from the binding before anything writes to them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding=ProfileBinding2.inflate(layoutInflater)
        val view: View = binding.root

        // sharedPref lives in the companion object, so every instance shares it and each
        // onCreateView replaces it; editor is taken from it here.
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()

        // apply locale
        Language_Change_Activity.applyStoredLocale(activity)

        // Uses the activity window, which exists because onCreateView only runs while the fragment
        // is attached.
        forceRTLIfSupported()
        // A missing key reads as an empty string, not null, because of the default argument.
        MobileUserName = sharedPref!!.getString("mobileUserName", "")



        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        primaryCompanyId = sharedPref!!.getString("primarycompanyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        primaryEmployeeId = sharedPref!!.getString("primaryemployeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        positionTitle = sharedPref!!.getString("positionTitle", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        companyCode = sharedPref!!.getString("COMPANYCODE", "")
        primaryCompanyCode = sharedPref!!.getString("PRIMARYCOMPANYCODE", "")

        // A new view model for each view; its providers are observed in onViewCreated.
        viewModel = LoginViewModel()

        // The view model gets the session values here. loadProfile and the other view-model
        // requests come after this call.
        viewModel.sethomevals(
            EmployeeId,
            CompanyId,
            mobileUserId,
            Session_Key,
            companyCode,
            employeeCode,
            primaryCompanyId,
            primaryCompanyCode,
            primaryEmployeeId,
            requireContext()
        )

        // Theme attributes are resolved once here and reused for every menu button built later.
        dashboard_border = ThemeUtils.getAttrResource(activity, R.attr.dasboard_border)
        inside_text_color = ThemeUtils.getAttrColor(activity, R.attr.button_inside_color)

        employee_code_ll = binding.employeeCodeLl
        employeename_tv = binding.employeenameTv
        employee_code_tv = binding.employeeCodeTv
        profile_change_tv = binding.profileChangeTv
        imgProfile = binding.imgMenu

        employeename_tv!!.setText(MobileUserName)
        // An empty employeeCode hides the whole code row; the code text is set either way.
        if (employeeCode == "") {
            employee_code_ll!!.setVisibility(View.GONE)
        }
        employee_code_tv!!.setText(employeeCode)
        profile_items_ll = binding.profileItemsLl
        bottom_options_ll = binding.bottomOptionsLl

        notification_requestDetailsArrayList = ArrayList()
        profile_modelArrayList = ArrayList()
        optionsmenual = ArrayList()

        binding.logoutIv.setOnClickListener(ProfileClickListener(this, 0))
        imgProfile!!.setOnClickListener(ProfileClickListener(this, 1))



        // Only starts the request; nothing here waits for a result. Rows appear when the
        // sessionProvider observer receives data that holds requestDetails.
        loadProfile()
        profile_change_tv!!.setOnClickListener(ProfileClickListener(this, 2))

        // Shows the saved photo if a file exists for mobileUserId, otherwise the default images.
        // This runs before any photo download is requested.
        setProfileImage(getCurrentUser_Profile_Path())

        return view
    }

    /**
     * Skipped when the fragment is detached, so a late call does nothing.
     */
    private fun loadProfile() {
        if (activity != null) {
            viewModel.LoadProfile()
        }
    }
    /**
     * Each observer is registered with viewLifecycleOwner. A recreated view registers a fresh set
     * against the new viewModel that onCreateView built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val liveData = viewModel.sessionProvider.value
        liveData.observe(viewLifecycleOwner) {
            val requestDetails = it.getJSONArray("requestDetails")

            for (i in 0 until requestDetails.length()) {

                val requestDetails = requestDetails.getJSONObject(i)

                // Trimming with it <= ' ' strips spaces and control characters from both ends; for
                // example, "  Manager\n" becomes "Manager".
                val attributeDescription = requestDetails.getString("attributeDescription").trim { it <= ' ' }
                var attributeValue = requestDetails.getString("attributeValue").trim { it <= ' ' }
                // Stored in displayOrder but not used for sorting here; rows keep the order of the
                // response.
                val dispayOrder = requestDetails.getString("dispayOrder").trim { it <= ' ' }

                // org.json's getString returns a JSON null as the text "null". It is stored as
                // empty, so create_Profile_Layout shows "-" for it.
                if (attributeValue == "null")
                    attributeValue = ""

                val profile_model = ProfileKModel()
                profile_model.attributeDescription = attributeDescription
                profile_model.attributeValue = attributeValue
                profile_model.displayOrder = dispayOrder
                profile_modelArrayList!!.add(profile_model)

            }

            // Only the exact value "Y" starts the download and hides the change-photo text. A
            // missing key or any other value leaves both as they are.
            if (it.has("profileImageStatus")){
                if(it.getString("profileImageStatus") == "Y" as String){
                    download_profilePhoto()
                    profile_change_tv!!.visibility = View.GONE
                }
            }
            // Rebuilding the rows also starts the secondary-links request, so the menu is
            // requested only after profile data arrives.
            create_Profile_Layout()
        }

        //Secondary links
        val livedata_nothing13 = viewModel.registerProvider.value
        livedata_nothing13.observe(viewLifecycleOwner) {
            // ProfileResponseHandler adds the links of "secondaryLinks" to optionsmenual and then
            // rebuilds the menu from it.
            ProfileResponseHandler(this, 1).invoke(it)
        }

        //Get Geofencing Details
        val livedata_nothinggeofencingdetails13 = viewModel.loginProvider.value
        livedata_nothinggeofencingdetails13.observe(viewLifecycleOwner) {
            // Data without riskAssessmentIndex shows nothing. "PI" picks the main_path_pending
            // text; any other value, including an empty one, picks sub_path_pending.
            if (it.has("riskAssessmentIndex")) {
                val risk_Assessment_Status = it.getString("riskAssessmentIndex")

                if(risk_Assessment_Status == "PI")
                    Common.show_Commong_Popup("Information: Info", resources.getString(R.string.main_path_pending), requireActivity())
                else
                    Common.show_Commong_Popup("Information: Info", resources.getString(R.string.sub_path_pending), requireActivity())
            }
        }

        //Answer for Agreement
        val livedata_nothing12 = viewModel.verifyProvider.value
        livedata_nothing12.observe(viewLifecycleOwner) {
            // Uses the tempDescription stored by the last geofencing click; page_from names the
            // profile screen as the caller.
            val intent: Intent? = Intent(activity, Agrement_Activity::class.java)
            intent!!.putExtra("page_name", tempDescription)
            intent.putExtra("page_from", "profile")
            val options = ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left)
            startActivity(intent, options.toBundle())
        }


    }
    /**
     * Removes old rows first so that a rebuild does not stack views. If the fragment detaches
     * midway, the remaining rows are skipped, but call_Secondary_Links_Api still runs; it then
     * only clears the list and sends no request.
     */
    private fun create_Profile_Layout() {
        profile_items_ll!!.removeAllViews()
        for (i in profile_modelArrayList!!.indices) {

            if (activity != null) {

                val inflater = requireActivity().layoutInflater
                // Inflated with a null parent, so the item root's layout parameters are not
                // resolved against profile_items_ll.
                val workspaceItemView: View = inflater.inflate(R.layout.k_profile_attribute_item, null)

                val attributeDescription = workspaceItemView.findViewById<TextView>(R.id.attributeDescription_tv)
                val attributeValue = workspaceItemView.findViewById<TextView>(R.id.attributeValue_tv)

                attributeDescription.text = profile_modelArrayList!![i].attributeDescription

                var temp_attributevalue = profile_modelArrayList!![i].attributeValue
                // Empty values show as "-", for example an attribute that arrived as JSON null.
                if (temp_attributevalue == "")
                    temp_attributevalue = "-"

                attributeValue.text = temp_attributevalue

                profile_items_ll!!.addView(workspaceItemView)
            }

        }

        call_Secondary_Links_Api()

    }

    private fun call_Secondary_Links_Api() {
        // Cleared before the request so the response handler starts from an empty list. It is
        // cleared even when detached, which leaves the menu data empty.
        optionsmenual!!.clear()
        if (activity != null) {
            viewModel.loadSecondaryProfileLinks()
        }
    }

    /**
     * Public, and rebuilt after optionsmenual is filled. It drops the existing buttons and
     * inflates one button per entry.
     */
    fun create_Secondary_Menu_Layout() {
        bottom_options_ll!!.removeAllViews()
        for (i in optionsmenual!!.indices) {

            if (activity != null) {

                val inflater = requireActivity().layoutInflater
                val workspaceItemView: View = inflater.inflate(R.layout.k_item_secondary_options_menu, null)

                val options_menu_btn = workspaceItemView.findViewById<Button>(R.id.options_menu_btn)
                options_menu_btn.text = optionsmenual!![i].linkDescription

                // S_LOGOUT gets a centered label, no compound drawables and the logout background.
                // Every other link uses the themed border and text color, aligned to the start and
                // centered vertically.
                if (optionsmenual!![i].linkCode == "S_LOGOUT") {
                    options_menu_btn.gravity = Gravity.CENTER
                    options_menu_btn.setCompoundDrawables(null, null, null, null)
                    options_menu_btn.background = ResourcesCompat.getDrawable(requireActivity().resources, R.drawable.logout_btn, null)
                    options_menu_btn.setTextColor(resources.getColor(R.color.dashboard_text_color, null))
                } else {
                    options_menu_btn.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    options_menu_btn.background = ResourcesCompat.getDrawable(requireActivity().resources, dashboard_border, null)
                    options_menu_btn.setTextColor(inside_text_color)
                }

                // View.setPadding takes pixels, so this padding does not scale with screen
                // density.
                options_menu_btn.setPadding(20, 20, 20, 20)

                // The lambda captures the index, not the entry. The click reads optionsmenual[i]
                // when it happens, so it acts on whatever the list holds at that position then.
                options_menu_btn.setOnClickListener { v -> onSecondaryMenuClicked(this, i, v) }

                bottom_options_ll!!.addView(workspaceItemView)
            }

        }
    }

    /**
     * Starts the geofencing step. The description is stored first because the verifyProvider
     * observer reads it later to open the agreement screen.
     */
    private fun getfenceingIntent(descripction: String) {
        tempDescription = descripction
        viewModel.getfenceingIntent()
    }
    private fun attendanceClockINCLockOut(descripction: String) {
        val intent = Intent(activity, AttendanceClockinOut::class.java)
        intent.putExtra("link_description", descripction)
        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
    }
    /**
     * location is "Y" for AttendanceCheckInWithLocation and "N" for plain AttendanceCheckIn.
     */
    private fun attendanceCheckIN(descripction: String, location: String) {
        val intent = Intent(activity, AttendanceCheckin::class.java)
        intent.putExtra("link_description", descripction)
        intent.putExtra("location", location)
        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
    }

    /**
     * Request codes for startActivityForResult; onActivityResult tells the two results apart by
     * them. Both differ from the permission code 4500.
     */
    private val REQUEST_CAMERA = 1000
    private val SELECT_FILE = 1001


    /**
     * The labels double as task keys. selectImage(items, ...) and the permission methods compare
     * against these exact strings, so renaming one here breaks those matches.
     */
    private fun selectImage() {

        val items: Array<CharSequence> = arrayOf("Take Photo", "Choose from Library", "Remove photo", "Cancel")

        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Profile Photo")
        builder.setItems(items
        ) { dialog, item -> selectImage(items, this, dialog, item) }
        builder.show()
    }

    @TargetApi(17)
    private fun forceRTLIfSupported() {
        val currentLocale = Locale.getDefault()
        // Only Arabic switches to right-to-left. Any other language sets left-to-right explicitly,
        // which undoes an earlier RTL setting on the same window.
        if (currentLocale.language == "ar") {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Before Android 13 it collects the permissions the task still lacks and asks for them in one
     * platform request with code PROFILE_PICTURE_MULTIPLE_PERMISSIONS, answered in
     * onRequestPermissionsResult. On 13 and later it hands over to requestPermission.
     */
    @TargetApi(23)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded: MutableList<String> = ArrayList()

        val permissionsList: MutableList<String> = ArrayList()
        when (userChoosenTask) {
            "Take Photo" -> {
                // The early return skips the WRITE_EXTERNAL_STORAGE path, which checkPermission
                // does not use on Android 13 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                    return
                }
                // addPermission returns true when the permission is held, so a name lands in
                // permissionsNeeded only when it is missing and no rationale is due. For example,
                // a missing camera permission with rationale due goes into permissionsList but
                // adds nothing to permissionsNeeded.
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    permissionsNeeded.add("Write External Storage")
                if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                    permissionsNeeded.add("Camera")
                // Either branch sends the same request with every missing permission;
                // permissionsNeeded only decides which return is taken.
                if (permissionsList.size > 0) {
                    if (permissionsNeeded.size > 0) {
                        // Need Rationale
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }
                    requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                    return
                }

            }
            "Choose from Library" -> {
                // Library and remove need only storage access: WRITE_EXTERNAL_STORAGE before
                // Android 13, and READ_MEDIA_IMAGES through requestPermission from 13 on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (permissionsList.size > 0) {
                        if (permissionsNeeded.size > 0) {
                            // Need Rationale
                            requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                            return
                        }
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }

                }
            }
            "Remove photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (permissionsList.size > 0) {
                        if (permissionsNeeded.size > 0) {
                            // Need Rationale
                            requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                            return
                        }
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }

                }
            }
        }

    }

    // Android 13+: request media and camera permissions through the result launchers
    private fun requestPermission(userChoosenTask: String) {
        // Each launch asks for one permission. For Take Photo, media images is asked first and
        // camera only once media images is granted, so two missing permissions take two separate
        // prompts.
        when (userChoosenTask) {
            "Take Photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val hasReadImages = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    if (hasReadImages != PackageManager.PERMISSION_GRANTED) {
                        storage_cameraActivityResultLauncher
                            .launch(Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        // Reached only when READ_MEDIA_IMAGES is granted; if camera is granted
                        // too, nothing is launched.
                        val hasCamera = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                        if (hasCamera != PackageManager.PERMISSION_GRANTED) {
                            cameraActivityResultLauncher
                                .launch(Manifest.permission.CAMERA)
                        }
                    }
                }
            }

            "Choose from Library" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val hasReadImages = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                if (hasReadImages != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher
                        .launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }

            "Remove photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val hasReadImages = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                if (hasReadImages != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher
                        .launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        }

    }

    /**
     * Returns true when the permission is held. Otherwise it appends the permission to
     * permissionsList and returns shouldShowRequestPermissionRationale, which is false before the
     * first request and after the user chose not to be asked again.
     */
    @TargetApi(23)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        return if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            shouldShowRequestPermissionRationale(permission)
        } else {
            true
        }
    }


    /**
     * The one entry for all three photo actions. It runs the action when checkPermission passes
     * and asks for permissions otherwise. The result handlers call it again with userChoosenTask,
     * so after a grant the action runs on this second pass.
     */
    private fun showCameraPreview(userChoosenTask: String) {

        when (userChoosenTask) {
            "Take Photo" -> {
                if (checkPermission(userChoosenTask)) {
                    cameraIntent()
                } else {
                    insertDummyContactWrapper(userChoosenTask)
                }
            }
            "Choose from Library" -> if (checkPermission(userChoosenTask)) {
                galleryIntent()
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
            "Remove photo" -> if (checkPermission(userChoosenTask)) {
                removePhoto()
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        }

    }

    /**
     * Deletes the current user's saved photo. If the file is missing or the delete fails, the
     * images stay as they are; only a successful delete switches to the defaults.
     */
    private fun removePhoto() {

        val userPlanetImageFile = Uri.fromFile(getCurrentUser_Profile_Path())
        val path = userPlanetImageFile.path

        if (path != null) {
            val file = File(path)

            if (file.exists()) {
                val deleted = file.delete()
                if (deleted) {
                    /* Set default image */
                    val bmp = BitmapFactory.decodeResource(resources, R.drawable.profile)

                    imgProfile!!.setImageBitmap(bmp)

                    if (activity != null) {
                        // Finds the image with id img_menu anywhere in the activity's view tree
                        // and shows the logo there, while imgProfile gets the profile placeholder.
                        val imageView = requireActivity().findViewById<RoundedImageView>(R.id.img_menu)
                        val bmp2 = BitmapFactory.decodeResource(resources, R.drawable.logo)
                        imageView.setImageBitmap(bmp2)
                    }

                }
            }
        }

    }

    /**
     * Saves the bitmap as the user's photo file, replacing any earlier one, and then shows it. Any
     * exception, including a null bitmap reaching the !!, is caught and ignored, and
     * setProfileImage is then not called.
     */
    fun writeImagefile(imageBitmap: Bitmap?) {
        val file = getCurrentUser_Profile_Path()
        try {
            // PNG is lossless, so the quality value 100 has no effect. use closes the stream even
            // when compress throws.
            FileOutputStream(file).use { fos ->
                imageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            setProfileImage(file)
        } catch (e: Exception) {

        }

    }

    /**
     * Used at startup and after saving. It shows the decoded file in imgProfile and in the
     * activity's img_menu view; without a file, both get their default drawables (profile and
     * logo).
     */
    private fun setProfileImage(path: File) {

        val file = path

        if (file.exists()) {
            val bmOptions = BitmapFactory.Options()
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            // ARGB_8888 keeps full color and alpha at 4 bytes per pixel; for example, a 200 by 200
            // photo takes 160,000 bytes in memory.
            val bitmap = BitmapFactory.decodeFile(file.absolutePath, bmOptions)
            imgProfile!!.setImageBitmap(bitmap)

            if (activity != null) {
                val imageView = requireActivity().findViewById<RoundedImageView>(R.id.img_menu)
                imageView.setImageBitmap(bitmap)
            }
        } else {
            val bmp = BitmapFactory.decodeResource(resources, R.drawable.profile)
            imgProfile!!.setImageBitmap(bmp)

            if (activity != null) {
                val imageView = requireActivity().findViewById<RoundedImageView>(R.id.img_menu)
                val bmp2 = BitmapFactory.decodeResource(resources, R.drawable.logo)
                imageView.setImageBitmap(bmp2)
            }
        }

    }

    /**
     * No output Uri is passed, so the camera app returns its result in the intent, which
     * onActivityResult handles under REQUEST_CAMERA.
     */
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        // The broad type lets EXTRA_MIME_TYPES take effect, narrowing the picker to JPEG and PNG
        // files.
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    var TAG: String = "permision"
    /**
     * Reports whether the task may run now. Take Photo needs camera plus storage access
     * (READ_MEDIA_IMAGES from Android 13, WRITE_EXTERNAL_STORAGE before); library and remove need
     * only the storage one. Any other task, such as the initial empty userChoosenTask, returns
     * false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {
        when (userChoosenTask) {
            "Take Photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    val cameraResult = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)

                    return result == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED
                } else {
                    val cameraResult = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                    val result1 = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

                    return result1 == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED
                }
            }
            "Choose from Library" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    return result == PackageManager.PERMISSION_GRANTED
                } else {
                    val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return result == PackageManager.PERMISSION_GRANTED
                }
            }
            "Remove photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
                    return result == PackageManager.PERMISSION_GRANTED
                } else {
                    val result = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    return result == PackageManager.PERMISSION_GRANTED
                }
            }
            else -> return false
        }

    }

    /**
     * Handles only successful results for the two codes; cancellations and other codes go straight
     * to super. Both handled paths end in writeImagefile, which saves and shows the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            var bm: Bitmap? = null
            // A successful gallery result must carry an intent, since the !! throws on null. Only
            // IOException from reading the image is caught.
            val selectedImageUri = data!!.data
            try {
                bm = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)
                writeImagefile(bm)
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            var bm: Bitmap? = null

            val extras = data?.extras
            // The camera result holds only the thumbnail bitmap from the "data" extra. A result
            // without it gives null, which writeImagefile does not save.
            bm = extras?.get("data") as Bitmap?

            writeImagefile(bm)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Only the legacy request code reaches handleLeaveCamera. Results from the Android 13
     * launchers arrive through their own callbacks, not here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PROFILE_PICTURE_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * Merges the answers into a map. It resumes the chosen action when both storage and camera
     * count as granted; otherwise it shows a simple denied dialog.
     */
    fun handleLeaveCamera(requestCode : Int, permissions : Array<String>, grantResults : IntArray ){
        if (requestCode == PROFILE_PICTURE_MULTIPLE_PERMISSIONS) {

            // Fill with results
            val results = java.util.HashMap<String, Int>()

            // Both keys start at 0, the value of PackageManager.PERMISSION_GRANTED, so a
            // permission left out of the request counts as granted. Choose from Library asks only
            // for storage, so a storage grant also passes the camera check and showCameraPreview
            // runs galleryIntent.
            results[Manifest.permission.WRITE_EXTERNAL_STORAGE] = 0
            results[Manifest.permission.CAMERA] = 0

            // Fill with actual results from user
            var index = 0
            // permissions and grantResults are parallel arrays, so the shared index pairs each
            // name with its result.
            for (permission in permissions) {
                results[permission] = grantResults[index]
                index++
            }

            // Check for permissions
            if (results[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && results[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                if (results[Manifest.permission.CAMERA] != null && results[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {

                    // Both permissions are granted.
                    showCameraPreview(userChoosenTask)

                } else {
                    // Storage is granted but camera is denied. The dialog only informs, and OK
                    // just dismisses it.
                    val builder = AlertDialog.Builder(activity)
                    builder.setCancelable(true)
                    builder.setTitle("Permission")
                    builder.setMessage("permissions denied")
                    builder.setPositiveButton("OK") { dialog, w -> dismissDialog(dialog, w) }
                    val alert = builder.create()
                    alert.show()
                }
            } else {

                // Not all permissions are given
                val builder = AlertDialog.Builder(activity)
                builder.setCancelable(true)
                builder.setTitle("Permission")
                builder.setMessage("permissions denied")
                builder.setPositiveButton("OK") { dialog, w -> dismissDialog(dialog, w) }
                val alert = builder.create()
                alert.show()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }


    /**
     * Each handler takes the fragment as an argument and runs its body inside with(fragment), so
     * it reaches the fragment's private members as code inside the class would.
     */
    companion object {
        /**
         * Request code for the legacy multi-permission request; both onRequestPermissionsResult
         * and handleLeaveCamera test for it.
         */
        private const val PROFILE_PICTURE_MULTIPLE_PERMISSIONS = 4500
        /**
         * Held statically, so it outlives any single fragment instance; onCreateView assigns it
         * before reading from it.
         */
        private var sharedPref: SharedPreferences? = null

        /** The storage permission result: a grant goes on with the chosen photo action. */
        @JvmStatic
        fun onStoragePermissionResult(fragment: ProfileK, isGranted: Boolean): Unit = with(fragment) {
            // A grant does not run the action directly. showCameraPreview checks again, so for
            // Take Photo a second missing permission leads to another request.
            if (isGranted) {
                showCameraPreview(userChoosenTask)
            } else {
                // Permission denied
                val customDialog = PermissionDialog(activity)
                customDialog.showDialog()
            }
        }

        /** The camera permission result, handled as the storage one. */
        @JvmStatic
        fun onCameraPermissionResult(fragment: ProfileK, isGranted: Boolean): Unit = with(fragment) {
            if (isGranted) {
                showCameraPreview(userChoosenTask)
            } else {
                // Permission denied
                val customDialog = PermissionDialog(activity)
                customDialog.showDialog()
            }
        }

        /** Logout: only while the fragment is attached, because logout needs the activity. */
        @JvmStatic
        fun onLogoutClicked(fragment: ProfileK, v: View): Unit = with(fragment) {
            // A detached fragment ignores the tap.
            if (activity != null) {
                val logoutClass = SlidingDrawer_New_K()
                logoutClass.logout(requireActivity())
            }
        }

        /** A secondary menu link: opens what the link at index i names. */
        @JvmStatic
        fun onSecondaryMenuClicked(fragment: ProfileK, i: Int, v: View?): Unit = with(fragment) {

            // Dispatches on the link code, and every branch acts only while attached. A code not
            // listed here falls through to the agreement screen, with the code as its page.
            when (optionsmenual!![i].linkCode as String) {
                "S_LOGOUT" -> {
                    if (activity != null) {
                        val logoutClass = SlidingDrawer_New_K()
                        logoutClass.logout(requireActivity())
                    }
                }
                "ML_LANGUAGE" -> {
                    if (activity != null) {
                        // The link's own label is passed on as link_description.
                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        val intent = Intent(activity, Language_Change_Activity::class.java)
                        intent.putExtra("link_description", temp_linkDescription)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_PRF" -> {
                    if (activity != null) {

                        val intent = Intent(activity, ProfileKContactActivity::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_APP_INFO" -> {
                    if (activity != null) {

                        val intent = Intent(activity, ApplicationKInformation::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_FEED_BACK" -> {
                    if (activity != null) {

                        val intent = Intent(activity, HelpandFeedbackKActivity::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_NOTIFICATION" -> {
                    if (activity != null) {

                        val intent = Intent(activity, NotificationsListActivity::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_SETTINGS" -> {
                    if (activity != null) {

                        val intent = Intent(activity, SettingsKActivity::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_CHNG_PWD" -> {
                    if (activity != null) {

                        val intent = Intent(activity, ChangePasswordKActivity::class.java)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "AttendanceCheckIn" -> {
                    if (activity != null) {

                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        attendanceCheckIN(temp_linkDescription, "N")
                    }
                }
                "AttendanceCheckInWithLocation" -> {
                    if (activity != null) {

                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        attendanceCheckIN(temp_linkDescription, "Y")

                    }
                }
                "ATTENDANCE_CLOCK_IN_OUT" -> {
                    if (activity != null) {

                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        attendanceClockINCLockOut(temp_linkDescription)

                    }
                }
                "EXIT_FORM" -> {
                    if (activity != null) {

                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        val intent = Intent(activity, FormExitEntry::class.java)
                        intent.putExtra("link_description", temp_linkDescription)
                        startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                    }
                }
                "S_GEO_FENCING" -> {
                    if (activity != null) {

                        val temp_linkDescription = optionsmenual!![i].linkDescription
                        // Opens no screen yet. It stores the label and starts the view-model step,
                        // and the verifyProvider observer opens the agreement screen afterwards.
                        getfenceingIntent(temp_linkDescription)
                    }
                }
                else -> if (activity != null) {
                    // Fallback for any other code: from is "Home", page is the link code and
                    // page_name is its label.
                    val intent = Intent(activity, Agrement_Activity::class.java)
                    val extras = Bundle()
                    extras.putString("from", "Home")
                    extras.putString("page", optionsmenual!![i].linkCode)
                    extras.putString("page_name", optionsmenual!![i].linkDescription)
                    intent.putExtras(extras)
                    startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
                }
            }
        }

        /** The photo: opens it on its own screen. */
        @JvmStatic
        fun openPhotoScreenClicked(fragment: ProfileK, v: View): Unit = with(fragment) {
            if (activity != null) {

                val intent = Intent(activity, ProfileKPhoto::class.java)
                intent.putExtra("from", "Profile")
                startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.slide_in_right, R.anim.slide_out_left).toBundle())
            }
        }

        /** Change photo: asks where the new photo comes from. */
        @JvmStatic
        fun selectImageClicked(fragment: ProfileK, v: View): Unit = with(fragment) {
            selectImage()
        }

        /** A choice in the photo-source dialog; items are its labels. */
        @JvmStatic
        fun selectImage(items: Array<CharSequence>, fragment: ProfileK, dialog: DialogInterface, item: Int): Unit = with(fragment) {
            // Matches on label text, so these strings must equal the items built in selectImage().
            // Cancel matches none of them and only dismisses.
            if (items[item] == "Take Photo") {
                userChoosenTask = "Take Photo"
                showCameraPreview(userChoosenTask)
            } else if (items[item] == "Choose from Library") {
                userChoosenTask = "Choose from Library"
                showCameraPreview(userChoosenTask)
            } else {
                // Only Remove photo and Cancel dismiss explicitly here; both photo-source choices
                // go straight to the permission check.
                dialog.dismiss()
                if (items[item] == "Remove photo") {
                    userChoosenTask = "Remove photo"
                    showCameraPreview(userChoosenTask)
                }
            }
        }

        /** OK on the permissions-denied dialog. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Called when the profile data has profileImageStatus "Y"; it only forwards to the view model.
     */
    private fun download_profilePhoto() {
        viewModel.download_profilePhoto()
    }

    /**
     * Needs an attached activity for the ContextWrapper. The file name is the user id plus ".png";
     * for example, mobileUserId "1024" gives 1024.png, so saving and removing touch only the
     * current user's file.
     */
    fun getCurrentUser_Profile_Path() : File {
        // private app directory "app_profile"
        val directory = ContextWrapper(activity).getDir("profile", Context.MODE_PRIVATE)
        // getDir already creates the directory when needed, so mkdir normally has nothing to do
        // here.
        if (!directory.exists())
            directory.mkdir()

        val temp = StringBuilder()
        temp.append(mobileUserId).append(".png")

        return File(directory, temp.toString())

    }

}
