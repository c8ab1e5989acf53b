/*
 * Shows an employee's profile as read-only fields and lets the user replace or remove a profile
 * photo kept in app-private storage. onCreate reads session values from encrypted preferences,
 * copies them into a ModuleListViewModel, posts the profile request built by loadProfile and
 * observes the view model's menuProvider LiveData. The photo flow keeps the chosen action in
 * userChoosenTask and sends it to showCameraPreview, which either runs the action or asks for
 * permissions. Every permission callback calls showCameraPreview again, so the action is retried
 * once access is granted. Camera and picker images are saved as one PNG at
 * currentUser_Profile_Path and redrawn by setProfileImage.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleListViewModel
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver

import android.Manifest
import android.annotation.TargetApi
import android.app.ActivityOptions
import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText

import de.hdodenhof.circleimageview.CircleImageView

import app.actions.ResponseListener
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.ProfileBinding
import common.AppConstants
import common.BaseActivity
import pdf.PermissionDialog

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Almost all state is held in instance fields set up in onCreate. The one exception is the
 * preferences reference, which lives in the companion object.
 */
class ProfileKContactActivity : BaseActivity()  {

    /**
     * Inflated at the start of onCreate. As a lateinit, it throws
     * UninitializedPropertyAccessException if it is read before that.
     */
    lateinit var binding: ProfileBinding

    /**
     * Read from preferences. It is sent as userCode and also names the photo file, so each user id
     * has its own PNG.
     */
    var mobileUserId: String? = null
    /**
     * Built in onCreate and filled with the session values before loadProfile reads them back.
     */
    lateinit var viewModel: ModuleListViewModel


    /**
     * Session values from preferences. Each read uses "" as its default, so the !! in onCreate
     * does not throw when a key is absent.
     */
    var EmployeeId: String? = null
    var MobileUserName: String? = null
    var CompanyId: String? = null
    var Session_Key: String? = null

    /**
     * Every one of these fields is disabled in onCreate, so they only display data.
     */
    var editText_employeename: TextInputEditText? = null
    var editText_employeelocation: TextInputEditText? = null
    var editText_employeedesignation: TextInputEditText? = null
    var employee_code: TextInputEditText? = null
    var dob: TextInputEditText? = null
    var doj: TextInputEditText? = null
    var bloodgroup: TextInputEditText? = null
    var mobile: TextInputEditText? = null
    var emailid: TextInputEditText? = null
    var status: TextInputEditText? = null
    var pancard: TextInputEditText? = null
    var aadharcard: TextInputEditText? = null
    var aboutme: TextInputEditText? = null
    var camera_profile: TextView? = null

    var tool_lay: Toolbar? = null
    /**
     * Opened from the same preferences as sharedPref.
     */
    var editor: SharedPreferences.Editor? = null
    var app_design_version: String? = null
    var imgProfile: CircleImageView? = null

    /**
     * Request codes that onActivityResult uses to tell a picker result (1001) from a camera result
     * (1000).
     */
    private val REQUEST_CAMERA = 1000
    private val SELECT_FILE = 1001

    var TAG: String = "permision"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)

        // The binding must exist before any of the view fields below are taken from it.
        binding = ProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay!!.setNavigationIcon(R.drawable.ic_arrow_back_y)

        // The preferences must be opened before the reads that follow. The reference is kept in
        // the companion and reassigned on every onCreate.
        sharedPref = AppUtils.getEncryptedPrefs(this,"mypre")
        editor = sharedPref!!.edit()

        forceRTLIfSupported()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        // When nothing is stored, "V" is used, which sends the back button to the older
        // SlidingDrawer in onDrawerButtonClick.
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        viewModel = ModuleListViewModel()
        // Inside apply, the left-hand names are the view model's own properties, and the
        // right-hand names are qualified to the activity. The view model must be filled before
        // loadProfile runs.
        viewModel.apply {
            EmployeeId=this@ProfileKContactActivity.EmployeeId!!
            CompanyId=this@ProfileKContactActivity.CompanyId!!
            description=mobileUserId!!
            Session_Key=this@ProfileKContactActivity.Session_Key!!
            context=this@ProfileKContactActivity
        }


        // The three click targets share ProfileContactClickListener, told apart by the indexes 0,
        // 1 and 2.
        tool_lay!!.setNavigationOnClickListener(ProfileContactClickListener(this, 0))

        employee_code=binding.employeeCode
        editText_employeename=binding.employeeName
        editText_employeelocation=binding.employeeLocation
        editText_employeedesignation=binding.employeeDesignation
        dob=binding.dob
        doj=binding.doj
        bloodgroup=binding.bloodGroup
        mobile=binding.mobile
        emailid=binding.emailId
        status=binding.status
        pancard=binding.panCard
        aadharcard=binding.aadharCard
        aboutme=binding.aboutMe
        imgProfile=binding.imgProfile
        camera_profile=binding.cameraProfile
        // The camera label renders its text with this icon font from the assets folder.
        val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
        camera_profile!!.typeface=font


        Language_Change_Activity.applyStoredLocale(this)

        employee_code!!.isEnabled=false
        editText_employeename!!.isEnabled=false
        editText_employeelocation!!.isEnabled=false
        editText_employeedesignation!!.isEnabled=false
        dob!!.isEnabled=false
        doj!!.isEnabled=false
        bloodgroup!!.isEnabled=false
        mobile!!.isEnabled=false
        emailid!!.isEnabled=false
        status!!.isEnabled=false
        pancard!!.isEnabled=false
        aadharcard!!.isEnabled=false
        aboutme!!.isEnabled=false


        // Must run after the view model is filled, because it builds the request from the view
        // model's copies.
        loadProfile()

        imgProfile!!.setOnClickListener(ProfileContactClickListener(this, 1))

        camera_profile!!.setOnClickListener(ProfileContactClickListener(this, 2))

        // Draws the saved photo if the file exists, and the logo otherwise.
        setProfileImage(currentUser_Profile_Path)

        (viewModel.menuProvider.value as LiveData<*>).observe(this, FunctionObserver(20, ResponseHandler( 19,  this)))
    }

    /**
     * Sets the layout direction to RTL when the default language is Arabic, otherwise LTR
     */
    @TargetApi(17)
    private fun forceRTLIfSupported() {
        if (Locale.getDefault().language == "ar") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Posts one JSON request to baseUrl + userDetailsPath. The body holds a fixed moduleId "1",
     * the employee and company ids, the user id as userCode, and the session key.
     */
    private fun loadProfile() {
        viewModel.apply {
            val context = this.context
            val url: String = AppConstants.baseUrl + AppConstants.userDetailsPath
            val profileLabel: String = context.getString(R.string.userdeatils_profile)
            val jsonObject = JSONObject()
            try {
                // Inside viewModel.apply these names resolve to the view model's properties, not
                // the activity's fields.
                jsonObject.run {
                    accumulate("moduleId", "1")
                    accumulate("empId", EmployeeId)
                    accumulate("companyId", CompanyId)
                    accumulate("userCode", description)
                    accumulate("SessionKey", Session_Key)
                }
            } catch (e: JSONException) {
                // The failure is only logged. The request below is still sent with whatever keys
                // were added before the exception.
                e.printStackTrace()
            }
            // The ApiClient call carries a ResponseListener built from the view model and this
            // context.
            ApiClient(context).postPinChange(url, jsonObject,ResponseListener(viewModel,context,26))
        }
    }

    /**
     * The item labels double as task keys. onOptionSelected, showCameraPreview, checkPermission
     * and the permission helpers all match these exact strings, so renaming one label breaks the
     * whole chain.
     */
    private fun selectImage() {
        val items =
            arrayOf<CharSequence>("Take Photo", "Choose from Library", "Remove photo", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Profile Photo")
        builder.setItems(
            items
        ) { dialog: DialogInterface, which: Int -> onOptionSelected(items, this, dialog, which) }
        builder.show()
    }

    /**
     * Holds the chosen action across the asynchronous permission round trip. The launcher
     * callbacks and handleLeaveCamera read it to retry that action.
     */
    var userChoosenTask: String = ""

    /**
     * Runtime permission requests for API 33 and above, one permission at a time. Each grant
     * returns through a launcher callback to showCameraPreview, which rechecks and calls back here
     * for whatever is still missing.
     */
    private fun requestPermission(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        when (userChoosenTask) {
            "Choose from Library" -> {
                val readMediaPermission = android.Manifest.permission.READ_MEDIA_IMAGES
                val writeMediaPermission = ContextCompat.checkSelfPermission(this, readMediaPermission)
                if (writeMediaPermission != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher.launch(readMediaPermission)
                }
            }
            "Take Photo" -> {
                // Take Photo asks for media access first and asks for the camera only once media
                // access is granted. For example, with neither granted, the storage launcher
                // fires, its grant re-enters showCameraPreview, and the next pass launches the
                // camera request.
                val readMediaPermission = android.Manifest.permission.READ_MEDIA_IMAGES
                val cameraPermission = android.Manifest.permission.CAMERA
                val readMedia = ContextCompat.checkSelfPermission(this, readMediaPermission)
                if (readMedia != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher.launch(readMediaPermission)
                } else {
                    val camera = ContextCompat.checkSelfPermission(this, cameraPermission)
                    if (camera != PackageManager.PERMISSION_GRANTED) {
                        cameraActivityResultLauncher.launch(cameraPermission)
                    }
                }
            }
            "Remove photo" -> {
                // Remove photo only needs READ_MEDIA_IMAGES on these API levels, which is the same
                // check checkPermission makes.
                val writeMediaPermission = android.Manifest.permission.READ_MEDIA_IMAGES
                val writeMedia = ContextCompat.checkSelfPermission(this, writeMediaPermission)
                if (writeMedia != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher.launch(writeMediaPermission)
                }
            }
        }
    }

    // Declare ActivityResultLauncher for storage permission
    private val storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission()) { isGranted ->
            onStoragePermissionResult(this, isGranted)
        }

    // Declare ActivityResultLauncher for camera permission
    private val cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(this, isGranted)
        }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to
     * permissionsList and returns shouldShowRequestPermissionRationale for it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                this@ProfileKContactActivity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Chooses the permission path by API level. Below 33, each known task asks for its legacy
     * permissions in one batch and returns. From 33 up, the if inside the branch is skipped and
     * control falls through to requestPermission. Unknown tasks return at the else branch.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissions: MutableList<String> = ArrayList()
        val permissionsNeeded: MutableList<String> = ArrayList()


        when (userChoosenTask) {
            "Remove photo" -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )

                // The batch goes out under code 4500, and its result arrives in
                // onRequestPermissionsResult, which passes it to handleLeaveCamera. An empty list
                // sends no request.
                if (permissions.size > 0) requestPermissions(
                    permissions.toTypedArray(),
                    PROFILE_PICTURE_MULTIPLE_PERMISSIONS
                )
                return
            }
            "Take Photo" -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )

                if (!addPermission(permissions, Manifest.permission.CAMERA)) permissionsNeeded.add(
                    "Camera"
                )

                if (permissions.size > 0) requestPermissions(
                    permissions.toTypedArray(),
                    PROFILE_PICTURE_MULTIPLE_PERMISSIONS
                )
                return
            }
            "Choose from Library" -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (!addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )

                if (permissions.size > 0) requestPermissions(
                    permissions.toTypedArray(),
                    PROFILE_PICTURE_MULTIPLE_PERMISSIONS
                )
                return
            }
            else -> return
        }
        // Reached only on API 33 and above, and only for the three known tasks.
        requestPermission(userChoosenTask)
    }

    /**
     * Reports whether every permission the task needs is granted. On API 33 and above it checks
     * READ_MEDIA_IMAGES, below that WRITE_EXTERNAL_STORAGE, and Take Photo also requires CAMERA.
     * Any other string returns false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {
        when (userChoosenTask) {
            "Remove photo" -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readMediaResult = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                readMediaResult == PackageManager.PERMISSION_GRANTED
            } else {
                val writeExternalStorageResult = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                writeExternalStorageResult == PackageManager.PERMISSION_GRANTED
            }
            "Take Photo" -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readMediaResult = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                val cameraResult = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                readMediaResult == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED
            } else {
                val writeExternalStorageResult = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val cameraResult = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                )
                writeExternalStorageResult == PackageManager.PERMISSION_GRANTED && cameraResult == PackageManager.PERMISSION_GRANTED
            }
            "Choose from Library" -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val readMediaResult = ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.READ_MEDIA_IMAGES
                )
                readMediaResult == PackageManager.PERMISSION_GRANTED
            } else {
                val writeExternalStorageResult = ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                writeExternalStorageResult == PackageManager.PERMISSION_GRANTED
            }
            else -> return false
        }
    }

    /**
     * The retry point for the photo flow. It runs the task when checkPermission passes and
     * otherwise starts a request. A string that matches no branch does nothing.
     */
    private fun showCameraPreview(userChoosenTask: String) {
        when (userChoosenTask) {
            "Remove photo" -> if (checkPermission(userChoosenTask)) {
                removePhoto()
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }

            "Take Photo" -> if (checkPermission(userChoosenTask)) {
                cameraIntent()
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }

            "Choose from Library" -> if (checkPermission(userChoosenTask)) {
                galleryIntent()
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        }
    }

    /**
     * Deletes the saved PNG and shows the logo instead. If the file is missing or the delete
     * fails, the current image is left as it is.
     */
    private fun removePhoto() {
        // Create a File object from the image path
        val path = Uri.fromFile(currentUser_Profile_Path).path
        // Uri.fromFile(...).path gives back the file's absolute path.
        if (path != null) {
            val file = File(path)

            // Check if the file exists
            if (file.exists() && file.delete()) {
                // The logo is only drawn after a successful delete.
                val bm = BitmapFactory.decodeResource(resources, R.drawable.logo)
                imgProfile!!.setImageBitmap(bm)
            }
        }
    }

    /**
     * No output URI is passed, so the camera app returns its result in the intent extras, which
     * onActivityResult reads.
     */
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /**
     * Opens the document picker restricted to JPEG and PNG. The picked content URI comes back to
     * onActivityResult under SELECT_FILE.
     */
    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    /**
     * Writes the bitmap as a PNG over the single profile file, then redraws the image from disk.
     */
    private fun writeImagefile(imageBitmap: Bitmap?) {
        val file = currentUser_Profile_Path
        try {
            // use closes the stream even when compress throws. PNG is lossless, so the quality
            // value of 100 has no effect.
            FileOutputStream(file).use { fo ->

                imageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fo)
            }
            setProfileImage(file)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to save photo", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Decodes the file when it exists and falls back to the logo drawable. The decoded result is
     * passed straight to imgProfile.
     */
    private fun setProfileImage(photoPath: File) {
        val bm: Bitmap?
        if (photoPath.exists()) {
            val options = BitmapFactory.Options()
            // ARGB_8888 uses 4 bytes per pixel, so a 96×96 thumbnail decodes to 36,864 bytes.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bm = BitmapFactory.decodeFile(photoPath.absolutePath, options)
        } else {
            bm = BitmapFactory.decodeResource(resources, R.drawable.logo)
        }
        imgProfile!!.setImageBitmap(bm)
    }

    /**
     * Computed on every access, with no caching. For example, with mobileUserId "u42" it yields
     * u42.png inside the app-private directory that getDir creates under the name app_profile.
     */
    val currentUser_Profile_Path: File
        get() {
            val contextWrapper = ContextWrapper(applicationContext)
            // getDir already creates the directory when it is absent, so the mkdir below only runs
            // if that creation did not happen.
            val directory = contextWrapper.getDir("profile", MODE_PRIVATE)
            if (!directory.exists()) {
                directory.mkdir()
            }
            return File(directory, "$mobileUserId.png")
        }


    /**
     * Handles only RESULT_OK for the two request codes. Both the picker and camera paths end in
     * writeImagefile, and any other result only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            // The picker is expected to return an intent on success. A null intent throws here.
            val selectedFileUri = data!!.data

            try {
                // Only IOException is caught around the decode, and it shows the "Unable to load
                // image" toast.
                val bitmap = MediaStore.Images.Media.getBitmap(
                    this.contentResolver, selectedFileUri
                )
                writeImagefile(bitmap)
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // This is the thumbnail bitmap from ACTION_IMAGE_CAPTURE, which can be null if the
            // camera app put nothing in "data" or returned no intent or extras.
            val imageBitmap = data?.extras?.get("data") as Bitmap?
            writeImagefile(imageBitmap)
        }
        // super runs after the local handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Receives results of the legacy batch requests made below API 33. The launcher-based requests
     * on API 33 and above do not come back here.
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only code 4500 is handled, and handleLeaveCamera checks the code again.
            PROFILE_PICTURE_MULTIPLE_PERMISSIONS ->handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * Static helpers that take the activity as a parameter. The dialog and launcher callbacks
     * route through them.
     */
    companion object {
        /**
         * One reference shared by all instances of the activity, reassigned by each onCreate.
         */
        private var sharedPref: SharedPreferences? = null
        /**
         * The request code for the legacy batch permission requests, matched in
         * onRequestPermissionsResult and handleLeaveCamera.
         */
        private const val PROFILE_PICTURE_MULTIPLE_PERMISSIONS = 4500

        /**
         * which is the clicked index into items. Indexes 0 to 2 record the task and run
         * showCameraPreview, while index 3 (Cancel) only dismisses the dialog. The remove branch
         * dismisses before starting its task.
         */
        @JvmStatic
        fun onOptionSelected(items: Array<CharSequence>, activity: ProfileKContactActivity, dialog: DialogInterface, which: Int) = with(activity) {
            if (items[which] == "Take Photo"){
                userChoosenTask = "Take Photo"
                showCameraPreview(userChoosenTask)
            } else  if (items[which] == "Choose from Library"){
                userChoosenTask = "Choose from Library"
                showCameraPreview(userChoosenTask)
            } else  if (items[which] == "Remove photo"){
                dialog.dismiss()
                userChoosenTask = "Remove photo"
                showCameraPreview(userChoosenTask)
            } else {
                dialog.dismiss()
            }
        }

        /**
         * The storage permission result: a grant goes on with the chosen photo action. On denial a
         * PermissionDialog is shown rather than the request being repeated.
         */
        @JvmStatic
        fun onStoragePermissionResult(activity: ProfileKContactActivity, isGranted: Boolean) {
            if (isGranted) {
                // showCameraPreview rechecks everything, so after a media grant for Take Photo the
                // next pass asks for the camera.
                activity.showCameraPreview(activity.userChoosenTask)
            } else {
                PermissionDialog(activity).showDialog()
            }
        }

        /**
         * The camera permission result, handled as the storage one.
         */
        @JvmStatic
        fun onPermissionResult(activity: ProfileKContactActivity, isGranted: Boolean) {
            if (isGranted) {
                // The same retry is used here, so after a camera grant the next check passes and
                // the camera opens.
                activity.showCameraPreview(activity.userChoosenTask)
            } else {
                PermissionDialog(activity).showDialog()
            }
        }

        /** OK on the "permissions denied" alert. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /** Back from the toolbar: to the drawer of the app's design. */
        @JvmStatic
        fun onDrawerButtonClick(activity: ProfileKContactActivity, view: View): Unit = with(activity) {
            val slidingdrawer: Intent
            // "V1" opens the newer drawer on page 15, and "V" opens the older one. Any other
            // stored value returns without navigating.
            if (app_design_version == "V1") {
                slidingdrawer = Intent(this, SlidingDrawer_New_K::class.java)
                slidingdrawer.putExtra("pageno", 15)
            } else if (app_design_version == "V") {
                slidingdrawer = Intent(this, SlidingDrawer::class.java)
            } else {
                return@with
            }
            startActivity(slidingdrawer, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out).toBundle())
        }

        /** The photo: opens it on its own screen. */
        @JvmStatic
        fun onProfilePhotoClick(activity: ProfileKContactActivity, view: View): Unit = with(activity) {
            // Opens ProfilePhoto with the same slide animation that the drawer navigation uses.
            val profile = Intent(applicationContext, ProfilePhoto::class.java)
            startActivity(profile, ActivityOptions.makeCustomAnimation(this, R.anim.slide_in, R.anim.slide_out).toBundle())
        }

        /** The camera icon: asks where the new photo comes from. */
        @JvmStatic
        fun onSelectPhotoClick(activity: ProfileKContactActivity, view: View): Unit = with(activity) {
            // Only shows the source dialog. The permission checks start when an item is picked.
            selectImage()
        }
    }

    // Handler for camera and storage permissions
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Handles the batch result from the legacy requests. It proceeds only when both storage
        // and camera end up granted, and otherwise shows a "permissions denied" alert.
        if (requestCode != PROFILE_PICTURE_MULTIPLE_PERMISSIONS) {
            return
        }
        // Handle camera and storage permissions
        val perms: MutableMap<String, Int?> = HashMap()
        // Both permissions default to granted, so a permission absent from the result does not
        // block the task. Remove photo asks only for storage, so the camera entry stays granted.
        perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
        perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

        // Handle permission responses
        for (i in permissions.indices) {
            // Each returned result overwrites its default. For example, Take Photo returning
            // [WRITE, CAMERA] with [GRANTED, DENIED] leaves cameraState DENIED, so the alert is
            // shown.
            perms[permissions[i]] = grantResults[i]
        }
        val storageState = perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]
        val cameraState = perms[Manifest.permission.CAMERA]

        // On success the stored task is retried through showCameraPreview, which rechecks with
        // checkPermission before acting.
        if (storageState == PackageManager.PERMISSION_GRANTED && cameraState == PackageManager.PERMISSION_GRANTED) {
            // Permissions granted, proceed with the chosen task
            showCameraPreview(userChoosenTask)
        } else {
            // Handle when permissions are denied
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(true)
            builder.setTitle("Permission")
            builder.setMessage("permissions denied")
            builder.setInverseBackgroundForced(true)
            // The OK button uses DialogActionListener with index 4.
            builder.setPositiveButton("OK", DialogActionListener(4))
            val alert = builder.create()
            alert.show()
        }
    }
}
