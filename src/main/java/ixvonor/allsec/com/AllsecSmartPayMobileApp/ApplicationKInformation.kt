/*
 * Shows the app's version name, version code and current year on an info screen that has a toolbar
 * back button and a clickable license text. onCreate inflates the layout and resolves each
 * required child view in a fixed order. It packs those views into a ShapeAppearanceBuilder, then
 * reads its fields back and casts them to set up the toolbar and text views. Version details come
 * from PackageManager for this package. If that lookup fails, the stack trace is printed and the
 * version and year texts are left as the layout set them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.boxes.AppUtils
import binding.ShapeAppearanceBuilder
import com.google.android.material.appbar.AppBarLayout
import common.BaseActivity
import app.service.ViewFinder as ViewLookup
import java.util.Calendar

class ApplicationKInformation : BaseActivity() {


    /**
     * These four views are assigned in onCreate from the binding and stay null until it runs.
     */
    var versionNameView: TextView? = null
    var yearView: TextView? = null
    var licenseView: TextView? = null
    var versionCodeView: TextView? = null
    var toolbar: Toolbar? = null
    /**
     * The field names don't describe the views they hold. For example, topLeftCorner holds the
     * root layout, bottomRightCorner holds the year text and bottomLeftEdge holds the toolbar.
     */
    lateinit var binding: ShapeAppearanceBuilder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        // The layout is inflated without a parent, and setContentView attaches its root later.
        val view = layoutInflater.inflate(R.layout.activity_application_info_k, null, false)
        // Id of the view being looked up; reported when the layout lacks it
        var missingId = R.id.yearText
        // The run block returns null as soon as one lookup fails, and missingId then still holds
        // the id that was missing. For example, if homeIcon is absent, the block exits with
        // missingId equal to R.id.homeIcon, and that id's name goes into the exception.
        val inflated = run {
            val yearText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            // The root cast is unconditional. Because yearText is looked up first, a missing year
            // view is reported before a root that isn't a RelativeLayout would throw
            // ClassCastException.
            val root = view as RelativeLayout
            missingId = R.id.homeIcon
            val iconImage = ViewLookup.findChildViewById(missingId, view) as ImageView?
                ?: return@run null
            missingId = R.id.infoLogo
            val logoImage = ViewLookup.findChildViewById(missingId, view) as ImageView?
                ?: return@run null
            missingId = R.id.helpText
            val licenseText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            missingId = R.id.appBarLayout
            val appBar = ViewLookup.findChildViewById(missingId, view) as AppBarLayout?
                ?: return@run null
            missingId = R.id.toolbar
            val toolbarView = ViewLookup.findChildViewById(missingId, view) as Toolbar?
                ?: return@run null
            missingId = R.id.titleText
            val headerText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            missingId = R.id.infoVersionLabel
            val labelText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            missingId = R.id.versionNameText
            val versionNameText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            missingId = R.id.versionCodeText
            val versionCodeText = ViewLookup.findChildViewById(missingId, view) as TextView?
                ?: return@run null
            // Each field is filled from a non-null lookup of the matching type, so the casts later
            // in onCreate succeed.
            val result = ShapeAppearanceBuilder()
            result.topLeftCorner = root
            result.bottomRightCorner = yearText
            result.rootLayout = root
            result.iconImage = iconImage
            result.logoImage = logoImage
            result.bottomLeftCorner = licenseText
            result.appBarLayout = appBar
            result.bottomLeftEdge = toolbarView
            result.headerText = headerText
            result.labelText = labelText
            result.bottomRightCornerSize = versionNameText
            result.bottomLeftCornerSize = versionCodeText
            result
        }
        if (inflated == null) {
            // getResourceName turns the numeric id into its resource name for the exception
            // message.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = inflated
        // topLeftCorner holds the inflated root, so the whole layout becomes the content view.
        setContentView(binding.topLeftCorner as RelativeLayout)

        toolbar = binding.bottomLeftEdge as Toolbar
        toolbar!!.setTitleTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        toolbar!!.setNavigationIcon(R.drawable.zbackbutton)
        // The back button's listener receives this activity and 0; the license text's listener
        // receives 1 instead.
        toolbar!!.setNavigationOnClickListener(
            ApplicationKClickListener(
                this,
                0
            )
        )
        versionNameView = binding.bottomRightCornerSize as TextView
        yearView = binding.bottomRightCorner as TextView
        licenseView = binding.bottomLeftCorner as TextView
        versionCodeView = binding.bottomLeftCornerSize as TextView
        licenseView!!.setOnClickListener(ApplicationKClickListener(this, 1))
        try {
            // Flags 0 asks for the package's basic details only, which include the version fields
            // read below.
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            val versionCode = packageInfo.versionCode
            versionNameView!!.text = versionName
            // versionCode is an Int and is shown as its decimal string.
            versionCodeView!!.text = versionCode.toString()
            // The year string is used as the format pattern with no arguments. Since it holds only
            // digits, the text is the current year unchanged.
            yearView!!.text = String.format(
                Calendar.getInstance()[Calendar.YEAR].toString(),
                *arrayOfNulls(0)
            )

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

    }

}
