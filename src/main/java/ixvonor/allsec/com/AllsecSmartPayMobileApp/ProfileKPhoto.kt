/*
 * Lets the user view and change a profile photo kept as a PNG in the app's private "profile"
 * directory. The file name comes from the stored mobile user id. A three-choice dialog (take
 * photo, choose from library, remove) sets userChoosenTask, and showCameraPreview then checks the
 * permissions for that choice. If they are missing, it requests them and re-enters itself from
 * whichever result callback fires, reading the same userChoosenTask. Camera and picker results are
 * written over the profile file and redrawn in the image view. onCreate also sends a profile
 * request built from stored preferences through a ModuleDetailViewModel.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import android.content.DialogInterface
import android.view.View
import android.widget.Toast
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleDetailViewModel
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import app.actions.ResponseListener
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.ImageToolbarBinding
import common.AppConstants
import common.BaseActivity
import pdf.PermissionDialog

import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ContextWrapper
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

class ProfileKPhoto : BaseActivity() {


    var profile_image: AppCompatImageView? = null
    var edit_icon_imageview: AppCompatImageView? = null

    var EmployeeId: String? = null
    var CompanyId: String? = null
    var mobileUserId: String? = null
    var editor: SharedPreferences.Editor? = null
    var tool_lay: Toolbar? = null
    var MobileUserName: String? = null
    var Session_Key: String? = null
    /**
     * The choice the user picked in the photo dialog; every permission result path reads it to
     * resume the same action, so it must be set before any permission request starts.
     */
    var userChoosenTask: String = ""
    var app_design_version: String? = null
    var PrimaryEmployeeId: String? = null
    var PrimaryCompanyId: String? = null

    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell a camera
     * capture from a file pick.
     */
    private val REQUEST_CAMERA = 1000
    private val SELECT_FILE = 1001
     var TAG = "permision"
    lateinit var viewModel: ModuleDetailViewModel
    lateinit var binding: ImageToolbarBinding
    companion object{
        /**
         * Request code for the multi-permission request used below API 33; only this code is
         * handled in onRequestPermissionsResult.
         */
        private const val PROFILE_PICTURE_MULTIPLE_PERMISSIONS = 4500
         /**
          * Held in the companion, so it is shared by every instance and is null until onCreate has
          * run.
          */
         private var sharedPref: SharedPreferences? = null

        @JvmStatic
        fun onOptionSelected(items: Array<CharSequence>, activity: ProfileKPhoto, dialog: android.content.DialogInterface, item: Int) = with(activity) {
            if (items[item] == "Take Photo") {
                userChoosenTask = "Take Photo"
                showCameraPreview(userChoosenTask)
            } else if (items[item] == "Choose from Library") {
                userChoosenTask = "Choose from Library"
                showCameraPreview(userChoosenTask)
            } else if (items[item] == "Remove photo") {
                userChoosenTask = "Remove photo"
                showCameraPreview(userChoosenTask)
            } else {
                dialog.dismiss()
            }
        }

        /** OK on the "permissions denied" alert. */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /** The storage permission result: a grant goes on with the chosen photo action. */
        @JvmStatic
        fun onStoragePermissionResult(activity: ProfileKPhoto, it: Boolean): Unit = with(activity) {
            if (it) {
                showCameraPreview(userChoosenTask)
            } else {
                PermissionDialog(this).show()
            }
        }

        /** The camera permission result, handled as the storage one. */
        @JvmStatic
        fun onCameraPermissionResult(activity: ProfileKPhoto, it: Boolean): Unit = with(activity) {
            if (it) {
                showCameraPreview(userChoosenTask)
            } else {
                PermissionDialog(this).show()
            }
        }

        /** Back from the toolbar: to the screen this one was reached from. */
        @JvmStatic
        fun openProfileScreen(activity: ProfileKPhoto, view: View): Unit = with(activity) {
            // Design "V1" returns to the sliding drawer and passes "pageno" chosen from the "from"
            // extra; an unmatched or missing "from" sends no "pageno".
            if (app_design_version == "V1") {
                val from = intent.getStringExtra("from")
                val homeIntent = Intent(this, SlidingDrawer_New_K::class.java)
                // open the drawer on the page this screen was reached from
                when (from) {
                    "Help Desk" -> homeIntent.putExtra("pageno", 6)
                    "ESS" -> homeIntent.putExtra("pageno", 16)
                    "Profile" -> homeIntent.putExtra("pageno", 15)
                }
                startActivity(homeIntent)
            } else {
                // Any design value other than "V1" or "V" leaves without navigating and without
                // the slide transition below.
                if (app_design_version != "V") return@with
                startActivity(Intent(this, ProfileKContactActivity::class.java))
            }
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }

        /** The edit icon: asks where the new photo comes from. */
        @JvmStatic
        fun onEditIconClick(activity: ProfileKPhoto, view: View): Unit = with(activity) {
            selectImage()
        }
    }

    /**
     * Registered as property initializers so both launchers exist before the activity starts,
     * which registerForActivityResult requires. Their grants are delivered to the listener passed
     * here, not to onRequestPermissionsResult.
     */
    private val storage_cameraActivityResultLauncher  = registerForActivityResult(ActivityResultContracts.RequestPermission(), ProfileKPhotoResultListener(this, 0))
    private val cameraActivityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ProfileKPhotoResultListener(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = ImageToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        tool_lay!!.setNavigationIcon(R.drawable.ic_back_white)

        // The encrypted preferences must be loaded before the photo path is built, because
        // getCurrentUser_Profile_Path names the file from mobileUserId.
        sharedPref = AppUtils.getEncryptedPrefs(this,"mypre")
        Language_Change_Activity.applyStoredLocale(this);
        editor = sharedPref!!.edit()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        PrimaryCompanyId = sharedPref!!.getString("primarycompanyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        PrimaryEmployeeId = sharedPref!!.getString("primaryemployeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        viewModel = ModuleDetailViewModel()
        // The view model carries the session fields under its own names: description holds the
        // mobile user id, label the session key, code the primary company id, and name the primary
        // employee id. loadProfile reads them back under those names.
        viewModel.description    = mobileUserId!!
        viewModel.label    = Session_Key!!
        viewModel.code   = PrimaryCompanyId!!
        viewModel.name = PrimaryEmployeeId!!
        viewModel.context = this
        tool_lay!!.setNavigationOnClickListener(ProfileKPhotoClickListener(this, 0))
        profile_image = binding.rightIcon
        edit_icon_imageview = binding.leftIcon
        // Shows the stored photo at once, or the default drawable when no file exists yet for this
        // user.
        setProfileImage(getCurrentUser_Profile_Path())
        edit_icon_imageview!!.setOnClickListener(ProfileKPhotoClickListener(this, 1))

        loadProfile()

        (viewModel.detailProvider.value as LiveData<*>).observe(this, FunctionObserver(21, ResponseHandler(20, this)))



    }
    /**
     * Builds the request from the empty_json resource plus five fields taken from the view model,
     * then posts it to baseUrl plus servicePath. A JSONException while filling is only printed,
     * and the request is still sent.
     */
    private fun loadProfile(){
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.servicePath
        val json= JSONObject(context.resources.getString(R.string.empty_json))
        try {
            json.accumulate("moduleId","2")
            json.accumulate("empId",viewModel.name)
            json.accumulate("userCode",viewModel.description)
            json.accumulate("companyId",viewModel.code)
            json.accumulate("SessionKey",viewModel.label)
        }catch (e: JSONException){
            e.printStackTrace()
        }
        ApiClient(context).postPinChange(url,json, ResponseListener(viewModel, context, 27))
    }



    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT, null).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
        }
        val mimetypes = arrayOf("image/jpeg","image/png")
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }


    /**
     * Used only on API 33 and later, and requests one permission per launch. For a photo it asks
     * for READ_MEDIA_IMAGES first; after that grant, showCameraPreview runs again, finds CAMERA
     * missing and comes back here to launch the camera request. If both are already granted,
     * nothing is launched.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestPermission(userChoosenTask: String) {
        when(userChoosenTask) {
            "Take Photo" -> {

                if(Build.VERSION.SDK_INT>=33) {
                    val permissionStorage = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    if (permissionStorage == PackageManager.PERMISSION_GRANTED) {
                        val permissionCamera = ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        )
                        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
                            cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                        }
                    } else {
                        storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                }
            }
            "Choose from Library","Remove photo" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    val permissionStorage = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    if (permissionStorage != PackageManager.PERMISSION_GRANTED) {
                        storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                }
            }

        }
    }

    private fun selectImage() {
        val items = arrayOf<CharSequence>("Take Photo", "Choose from Library","Remove photo", "Cancel")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Profile Photo")
        // The dialog's row clicks go to the companion's onOptionSelected with this activity and
        // the row index.
        builder.setItems(items) { dialog, item -> onOptionSelected(items, this, dialog, item) }
        builder.show()
    }


    /**
     * Without an output URI, the capture app returns only a small bitmap in the "data" extra,
     * which onCaptureImageResult reads.
     */
    private fun cameraIntent() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    @androidx.annotation.RequiresApi(api = Build.VERSION_CODES.M)
    fun checkPermission(userChoosenTask: String): Boolean {
        var result = false
        when(userChoosenTask) {
            "Take Photo" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    val result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)
                    val result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    result = result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
                }else {
                    val result2 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val result1 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                    result = result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
                }
            }
            "Choose from Library", "Remove photo" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    result = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                }else{
                    result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
            }
        }
        return result
    }

    @TargetApi(23)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()

        when(userChoosenTask) {
            "Take Photo" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    requestPermission(userChoosenTask)
                }else{
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                        permissionsNeeded.add("Camera")
                    if (permissionsList.size > 0) {
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }
                }
            }
            "Choose from Library" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    requestPermission(userChoosenTask)
                }else{
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (permissionsList.size > 0) {
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }
                }
            }
            "Remove photo" -> {
                if(Build.VERSION.SDK_INT>=33) {
                    requestPermission(userChoosenTask)
                }else{
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (permissionsList.size > 0) {
                        requestPermissions(permissionsList.toTypedArray(), PROFILE_PICTURE_MULTIPLE_PERMISSIONS)
                        return
                    }
                }
            }
        }

    }


    @TargetApi(23)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission))
                return false
        }
        return true
    }


    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onActivityResult(requestCode: Int, resultCode: Int, imgRC: Intent?) {
        // A picked document is decoded through the content resolver and saved as the profile file.
        // A decode failure shows a toast and leaves the old photo in place.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK ) {
            val allfileUri = imgRC!!.data
            try {
                val filebitmap = MediaStore.Images.Media.getBitmap(contentResolver, allfileUri)
                writeImagefile(filebitmap)

            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(this, "Unable to load the selected image", Toast.LENGTH_SHORT).show()
            }


        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK ) onCaptureImageResult(imgRC)
        super.onActivityResult(requestCode, resultCode, imgRC)
    }


    private fun onCaptureImageResult(rc: Intent?) {
        // A missing extras bundle or "data" entry gives a null bitmap; writeImagefile then fails
        // inside its try and shows the save-failure toast.
        val bitmap = rc?.extras?.get("data") as Bitmap?
        writeImagefile(bitmap)
    }

    /**
     * Resets the view to the default drawable only if the file existed and was deleted. If no
     * photo was stored or the delete fails, the view stays as it was.
     */
    private fun removePhoto(){
        val path = Uri.fromFile(getCurrentUser_Profile_Path()).path
        if (path != null) {
            val file = File(path)
            if(file.exists()) {
                if (file.delete()){
                    val bm = BitmapFactory.decodeResource(this.resources,R.drawable.default_image);
                    profile_image!!.setImageBitmap(bm)
                }

            }
        }
    }

    /**
     * Writes the bitmap at full PNG quality over this user's profile file, then reloads the view
     * from that file. Any exception, including a null bitmap, ends in a toast instead of a crash.
     */
    private fun writeImagefile(bitmap: Bitmap?) {
        val file = getCurrentUser_Profile_Path()
        try {
            FileOutputStream(file).use { fos ->
                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, fos)
            }
            setProfileImage(file)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Unable to save the photo", Toast.LENGTH_SHORT).show()
        }
    }

    fun getCurrentUser_Profile_Path(): File {
        val contextWrapper = ContextWrapper(applicationContext)
        // getDir creates the "profile" directory in app-private storage if needed. The file name
        // is the mobile user id with ".png", so each user signed in on the device keeps a separate
        // photo.
        val directory = contextWrapper.getDir("profile", MODE_PRIVATE)
        if (!directory.exists()) directory.mkdir()
        return File(directory, "$mobileUserId.png")
    }


    /**
     * A file BitmapFactory cannot decode gives a null bitmap, which clears the image view; a
     * missing file shows the default drawable.
     */
    private fun setProfileImage(file: File) {
        var bitmap: Bitmap?
        if(file.exists()) {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.ARGB_8888
            bitmap = BitmapFactory.decodeFile(file.absolutePath, options)
        }else{
            bitmap = BitmapFactory.decodeResource(this.resources,R.drawable.default_image);
        }
        profile_image!!.setImageBitmap(bitmap)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Only the batched request made below API 33 arrives here; the launcher requests
            // deliver their results to their own callbacks.
            when (requestCode) {
                PROFILE_PICTURE_MULTIPLE_PERMISSIONS -> {
                    handleLeaveCamera(requestCode,permissions,grantResults)
                }
            }
    }

    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray){
        if (requestCode == PROFILE_PICTURE_MULTIPLE_PERMISSIONS) {
            // The map starts with both permissions granted, so a permission that was not part of
            // this request counts as granted. For "Choose from Library", only storage is asked, so
            // the camera entry stays granted and the grant alone is enough to go on.
            val perms: MutableMap<String, Int> = HashMap()

            // Initialize the map with both permissions

            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            perms[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED

            // Fill with actual results from user

            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

            // Check for both permissions

            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    && perms[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {
                // Re-enters showCameraPreview, which checks the permissions again before acting on
                // the remembered choice.
                showCameraPreview(userChoosenTask)
            } else {
                val builder = AlertDialog.Builder(this)
                with (builder ) {
                    setCancelable(true)
                    setTitle("Permission")
                    setMessage("""permissions denied""".trimMargin())
                    setInverseBackgroundForced(true)
                    // Listener index 5 handles the OK button; the companion's dismissDialog
                    // matches this alert.
                    setPositiveButton("OK", DialogActionListener(5))
                    create().show()
                }
            }

        }
    }

    /**
     * The single entry point for each dialog choice and for every permission grant. It runs the
     * action when checkPermission allows it, otherwise it starts a request whose result leads back
     * here.
     */
    private fun showCameraPreview(userChoosenTask: String) {
        when (userChoosenTask) {
            "Take Photo" -> {
                val isCameraPermission = checkPermission(userChoosenTask)
                if (isCameraPermission) cameraIntent()
                else insertDummyContactWrapper(userChoosenTask)
            }
            "Choose from Library" -> {
                val isCameraPermission = checkPermission(userChoosenTask)
                if (isCameraPermission) galleryIntent()
                else insertDummyContactWrapper(userChoosenTask)
            }
            "Remove photo" -> {
                val isCameraPermission = checkPermission(userChoosenTask)
                if (isCameraPermission) removePhoto()
                else insertDummyContactWrapper(userChoosenTask)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }
}
