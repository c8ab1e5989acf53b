package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import base.BaseActivity
import callbacks.DialogClickListener
import app.employee.RedirectionModel
import app.model4.QuickLinkModel
import app.profile.model.MenuModel
import app.profile.model.ProfileGroup
import app.profile.model.ProfileRecord
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.text.Regex
import org.json.JSONArray
import org.json.JSONObject

/**
 * Activity that turns the bottom-navigation response into the drawer menu, quick links, the home
 * note and an optional redirection alert. Every field below is nullable and must be set up before
 * read_Bottom_Navigation_Response runs; a null one throws inside its try and ends the parse
 * quietly.
 */
class SlidingDrawer_New_K : BaseActivity() {
        private var menu_top_aiv: AppCompatImageView? = null
        private var menu_modelArrayList: ArrayList<MenuModel>? = null
        private var quickLinks_modelArrayList: ArrayList<QuickLinkModel>? = null
        private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
        private var sharedPref: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null
        private var common_note: TextView? = null
        private var quick_links: FloatingActionButton? = null
        private var survey_alert: AlertDialog? = null
        private var survey_note: TextView? = null
        /**
         * Filled outside this file. Only the value "447" is acted on, and only when the response
         * carries no redirection entries.
         */
        private var acknowledgement_responseCode: String? = null

        /**
         * Parses one response and rebuilds all three lists from it. On responseCode "200" it fills
         * the menus, applies any redirection, then redraws the layout and voice-search options.
         * Any other code shows the server message as a toast. Any exception is only printed, so
         * the lists may be left cleared or half filled.
         */
        fun read_Bottom_Navigation_Response(response:JSONObject) {
                try {
                        // These four keys are required. getString throws JSONException when a key
                        // is absent, and the outer catch then skips the whole response.
                        val authenticationResponseObject = response.getJSONObject("authenticationResponse")
                        val navigationResponseCode = authenticationResponseObject.getString("responseCode")
                        val navigationResponseMessage = authenticationResponseObject.getString("responseMessage")
                        val navigationResponseRedirectionScreen = authenticationResponseObject.getString("redirectScreen")

                        // The code is compared as text, so a numeric 200 that arrives as "200"
                        // still matches.
                        if (navigationResponseCode == "200") {
                                // Cleared before refilling so a repeated response does not
                                // duplicate entries.
                                menu_modelArrayList!!.clear()
                                quickLinks_modelArrayList!!.clear()
                                redirectionModelArrayList!!.clear()

                                // "menu" and "quickLinks" are required, while "redirectionPage"
                                // and "homePageNote" are optional and checked with has().
                                val mainViewAllDetailsArray = response.getJSONArray("menu")
                                val quickLinksDetailsArray = response.getJSONArray("quickLinks")
                                
                                if (response.has("redirectionPage")) {
                                        val redirectionPageObject = response.getJSONObject("redirectionPage")
                                        if (redirectionPageObject.has("table")) {
                                                val redirectionPageTableArray = redirectionPageObject.getJSONArray("table")
                                                // Every entry is parsed, but only index 0 decides
                                                // the mandatory flag, the filtered menu and the
                                                // alert below.
                                                for (r in 0 until redirectionPageTableArray.length()) {
                                                        val redirectionPageTableObject = redirectionPageTableArray.getJSONObject(r)
                                                        val redirectionPage = redirectionPageTableObject.getString("redirectionPage")
                                                        val redirectionAlert = redirectionPageTableObject.getString("redirectionAlert")
                                                        val note = redirectionPageTableObject.getString("note")
                                                        val disciplinary_form = if (redirectionPageTableObject.has("disciplinaryForm")) redirectionPageTableObject.getString("disciplinaryForm") else ""
                                                        val header_name = if (redirectionPageTableObject.has("headerName")) redirectionPageTableObject.getString("headerName") else ""
                                                        val insurance_form = if (redirectionPageTableObject.has("insuranceForm")) redirectionPageTableObject.getString("insuranceForm") else ""
                                                        // A missing flag counts as mandatory. Optional text
                                                        // fields default to "".
                                                        val mandatory = if (redirectionPageTableObject.has("mandatory")) redirectionPageTableObject.getString("mandatory") else "Y"
                                                        
                                                        redirectionModelArrayList!!.add(RedirectionModel(redirectionPage, redirectionAlert, note, disciplinary_form, header_name, insurance_form, mandatory))
                                                }
                                        }
                                }
                                
                                // First process basic menu data
                                for (i in 0 until mainViewAllDetailsArray.length()) {
                                        val mainViewAllDetailsObject = mainViewAllDetailsArray.getJSONObject(i)
                                        // org.json's getString returns a JSON null as the text
                                        // "null", which is why that string is blanked below.
                                        var id = mainViewAllDetailsObject.getString("id")
                                        var description = mainViewAllDetailsObject.getString("description")
                                        var pagename = mainViewAllDetailsObject.getString("pagename")
                                        var icon = mainViewAllDetailsObject.getString("icon")

                                        // Dropping every char up to ' ' removes spaces and control
                                        // characters. For example, " Home\n" becomes "Home". This
                                        // is done before the "null" checks, so " null " is also
                                        // blanked.
                                        id = id.trim { it <= ' ' }
                                        description = description.trim { it <= ' ' }
                                        pagename = pagename.trim { it <= ' ' }
                                        icon = icon.trim { it <= ' ' }
                                        
                                        // Replace "null" string values with empty string
                                        if (id == "null") id = ""
                                        if (description == "null") description = ""
                                        if (pagename == "null") pagename = ""
                                        if (icon == "null") icon = ""
                                        
                                        // Create subMenu list
                                        val subMenuArrayList = ArrayList<ProfileGroup>()
                                        // Each top-level item must carry a "subMenu" array, even
                                        // an empty one. Otherwise the parse stops here.
                                        val subMenuArray = mainViewAllDetailsObject.getJSONArray("subMenu")
                                        
                                        for (j in 0 until subMenuArray.length()) {
                                                val subMenuObject = subMenuArray.getJSONObject(j)
                                                // Sub-menu and child values are not trimmed, so "
                                                // null" with spaces is kept as it is.
                                                var subId = subMenuObject.getString("id")
                                                var subDescription = subMenuObject.getString("description")
                                                var subPagename = subMenuObject.getString("pagename")
                                                var subIcon = subMenuObject.getString("icon")
                                                
                                                // Replace "null" with empty string
                                                if (subId == "null") subId = ""
                                                if (subDescription == "null") subDescription = ""
                                                if (subPagename == "null") subPagename = ""
                                                if (subIcon == "null") subIcon = ""

                                                
                                                // Create children list for deeper level
                                                val childrenArrayList = ArrayList<ProfileRecord>()
                                                // Each sub-menu entry must itself have a "subMenu"
                                                // array holding its children.
                                                val childrenArray = subMenuObject.getJSONArray("subMenu")
                                                
                                                for (k in 0 until childrenArray.length()) {
                                                        val childObject = childrenArray.getJSONObject(k)
                                                        var childId = childObject.getString("id")
                                                        var childDescription = childObject.getString("description")
                                                        var childPagename = childObject.getString("pagename")
                                                        var childIcon = childObject.getString("icon")

                                                        // Replace "null" with empty string
                                                        if (childId == "null") childId = ""
                                                        if (childDescription == "null") childDescription = ""
                                                        if (childPagename == "null") childPagename = ""
                                                        if (childIcon == "null") childIcon = ""

                        // Saves the description of a child whose page is "AMSRequest" under
                        // "leavepagename". If several children match, the last one wins. apply()
                        // writes in the background.
                        if(childPagename =="AMSRequest"){
                                editor = sharedPref!!.edit()
                                editor!!.putString("leavepagename", childDescription)
                                editor!!.apply()
                        }
                        
                        // Create ProfileRecord for children
                        val childRecord = ProfileRecord(childId, childDescription, childPagename, childIcon)
                        childrenArrayList.add(childRecord)
                                                }
                                            // In this pass, sub-menus with no children are left
                                            // out. The redirection pass below keeps them.
                                            if (childrenArrayList.size > 0)
                                        {
                                                // Create ProfileGroup for subMenu
                                                val subMenuGroup = ProfileGroup(subId, subDescription, subPagename, subIcon, childrenArrayList)
                                                subMenuArrayList.add(subMenuGroup)
                                        }
                                        }
                        
                        // Create MenuModel with subMenuArrayList
                        menu_modelArrayList!!.add(MenuModel(id, description, pagename, icon, subMenuArrayList))
                                }

                                for (i in 0 until quickLinksDetailsArray.length()) {
                                        val quickLinksDetailsObject = quickLinksDetailsArray.getJSONObject(i)
                                        var id = quickLinksDetailsObject.getString("id")
                                        var description = quickLinksDetailsObject.getString("description")
                                        var pagename = quickLinksDetailsObject.getString("pagename")
                                        var icon = quickLinksDetailsObject.getString("icon")
                                        
                                        // Trim surrounding whitespace and control characters
                                        id = id.trim { it <= ' ' }
                                        description = description.trim { it <= ' ' }
                                        pagename = pagename.trim { it <= ' ' }
                                        icon = icon.trim { it <= ' ' }
                                        
                                        // Replace "null" string values with empty string
                                        if (id == "null") id = ""
                                        if (description == "null") description = ""
                                        if (pagename == "null") pagename = ""
                                        if (icon == "null") icon = ""

                                        // The quick-link model takes only description, pagename
                                        // and icon.
                                        quickLinks_modelArrayList!!.add(QuickLinkModel(description, pagename, icon))
                                }

                                // Process homePageNote
                                if (response.has("homePageNote")) {
                                        val notesObject = response.getJSONObject("homePageNote")
                                        
                                        if (notesObject.has("table")) {
                                                val notes_table_array = notesObject.getJSONArray("table")
                                                // Each note overwrites the text, so the last entry
                                                // in the table is the one shown.
                                                for (i in 0 until notes_table_array.length()) {
                                                        val noteTableObject = notes_table_array.getJSONObject(i)
                                                        var noteText = noteTableObject.getString("note")
                                                        
                                                        if (noteText == "null") {
                                                                noteText = ""
                                                        }
                                                        
                                                        // An empty note clears the text but does not hide
                                                        // the view. Visibility is only ever set to VISIBLE
                                                        // here.
                                                        common_note!!.setText(noteText)
                                                        if (noteText != "") {
                                                                common_note!!.visibility = View.VISIBLE
                                                        }
                                                }
                                        }
                                }

                                // Only the first redirection entry's flag is used. With no entries
                                // it is "Y", which sends the flow to the else branch at the inner
                                // check below.
                                val mandatory = if (redirectionModelArrayList!!.size > 0) redirectionModelArrayList!!.get(0).mandatory else "Y"
                                if (mandatory == "Y") {
                                // A mandatory redirection replaces the full menu with a reduced
                                // one.
                                if (redirectionModelArrayList!!.size > 0) {
                                        survey_note!!.visibility = View.VISIBLE
                                        quick_links!!.c()
                                        //top border menu
                                        menu_modelArrayList!!.clear()
                                        menu_top_aiv!!.visibility = View.GONE

                                        val redirectionPage = redirectionModelArrayList!!.get(0).redirectionPage
                                        redirectionModelArrayList!!.get(0).redirectionAlert
                                        // Re-reads the raw JSON instead of the built list, so
                                        // sub-menus without children are included here.
                                        for (i in 0 until mainViewAllDetailsArray.length()) {
                                                val mainViewAllDetailsObject = mainViewAllDetailsArray.getJSONObject(i)
                                                var id = mainViewAllDetailsObject.getString("id")
                                                var description = mainViewAllDetailsObject.getString("description")
                                                var pagename = mainViewAllDetailsObject.getString("pagename")
                                                var icon = mainViewAllDetailsObject.getString("icon")
                                                
                                                // Trim surrounding whitespace and control characters
                                                id = id.trim { it <= ' ' }
                                                description = description.trim { it <= ' ' }
                                                pagename = pagename.trim { it <= ' ' }
                                                icon = icon.trim { it <= ' ' }
                                                
                                                // Replace "null" string values with empty string
                                                if (id == "null") id = ""
                                                if (description == "null") description = ""
                                                if (pagename == "null") pagename = ""
                                                if (icon == "null") icon = ""
                                                
                                                // Keeps only the redirection page and "Profile". For
                                                // example, with redirectionPage "Survey" the menu
                                                // holds just the "Survey" and "Profile" items.
                                                // Matching uses the trimmed pagename.
                                                if (pagename == redirectionPage || pagename == "Profile") {
                                                        // Create subMenu list
                                                        val subMenuArrayList = ArrayList<ProfileGroup>()
                                                        val subMenuArray = mainViewAllDetailsObject.getJSONArray("subMenu")
                                                        
                                                        for (j in 0 until subMenuArray.length()) {
                                                                val subMenuObject = subMenuArray.getJSONObject(j)
                                                                var subId = subMenuObject.getString("id")
                                                                var subDescription = subMenuObject.getString("description")
                                                                var subPagename = subMenuObject.getString("pagename")
                                                                var subIcon = subMenuObject.getString("icon")
                                                                
                                                                // Replace "null" with empty string
                                                                if (subId == "null") subId = ""
                                                                if (subDescription == "null") subDescription = ""
                                                                if (subPagename == "null") subPagename = ""
                                                                if (subIcon == "null") subIcon = ""
                                                                
                                                                // Create children list for deeper level
                                                                val childrenArrayList = ArrayList<ProfileRecord>()
                                                                val childrenArray = subMenuObject.getJSONArray("subMenu")
                                                                
                                                                for (k in 0 until childrenArray.length()) {
                                                                        val childObject = childrenArray.getJSONObject(k)
                                                                        var childId = childObject.getString("id")
                                                                        var childDescription = childObject.getString("description")
                                                                        var childPagename = childObject.getString("pagename")
                                                                        var childIcon = childObject.getString("icon")
                                                                        
                                                                        // Replace "null" with empty string
                                                                        if (childId == "null") childId = ""
                                                                        if (childDescription == "null") childDescription = ""
                                                                        if (childPagename == "null") childPagename = ""
                                                                        if (childIcon == "null") childIcon = ""
                                                                        
                                                                        // Create ProfileRecord for children
                                                                        val childRecord = ProfileRecord(childId, childDescription, childPagename, childIcon)
                                                                        childrenArrayList.add(childRecord)
                                                                }
                                                                
                                                                // Create ProfileGroup for subMenu
                                                                val subMenuGroup = ProfileGroup(subId, subDescription, subPagename, subIcon, childrenArrayList)
                                                                subMenuArrayList.add(subMenuGroup)
                                                        }
                                                        
                                                        // Create MenuModel with subMenuArrayList
                                                        menu_modelArrayList!!.add(MenuModel(id, description, pagename, icon, subMenuArrayList))
                                                }
                                        }

                                        
                                } else {
                                        // Reached when there are no redirection entries, since the
                                        // flag then defaults to "Y".
                                        menu_top_aiv!!.visibility = View.VISIBLE
                                        if (quickLinks_modelArrayList!!.size != 0) {
                                                quick_links!!.f()
                                        } else {
                                                quick_links!!.c()
                                        }
                                }
                                } else {
                                        // Non-mandatory flag: the full menu from the first pass
                                        // stays.
                                        if (quickLinks_modelArrayList!!.size != 0) {
                                                menu_top_aiv!!.visibility = View.VISIBLE
                                                quick_links!!.f()
                                        } else {
                                                menu_top_aiv!!.visibility = View.GONE
                                                quick_links!!.c()
                                        }
                                }
                                // Runs after the menu list is final, so the layout shows the
                                // filtered menu when one was applied.
                                display_Bottom_Navigation_Layout()
                                prepareVoiceSearch_Options_V1()

                                if (redirectionModelArrayList!!.size > 0) {
                                        val redirectionPage = redirectionModelArrayList!!.get(0).redirectionPage
                                        val redirectionAlert = redirectionModelArrayList!!.get(0).redirectionAlert
                                        val note = redirectionModelArrayList!!.get(0).note
                                        val disciplinaryForm = redirectionModelArrayList!!.get(0).disciplinaryForm
                                        val headerName = redirectionModelArrayList!!.get(0).headerName
                                        val insuranceForm = redirectionModelArrayList!!.get(0).insuranceForm

                                        // getString never yields null, so the model field is set
                                        // here.
                                        activate_Selected_Tab(redirectionPage!!)
                                        val dialogBuilder = AlertDialog.Builder(this)
                                        // The dialog cannot be dismissed by back or an outside
                                        // tap; Ok or Cancel must be chosen.
                                        dialogBuilder.setCancelable(false)
                                        dialogBuilder.setMessage(redirectionAlert)
                                        dialogBuilder.setInverseBackgroundForced(true)
                                        dialogBuilder.setPositiveButton("Ok", DialogClickListener(redirectionPage, this, headerName, insuranceForm, 2))
                                        dialogBuilder.setNegativeButton("Cancel", DialogActionListener(16, mandatory, this))
                                        // The disciplinary page opens straight away, before the
                                        // alert dialog is built and shown.
                                        if (redirectionPage== "Disciplinary") {
                                                val questionPatter = "\\?"
                                                // Split the form link into page and query, dropping trailing empty parts
                                                val formParts = Regex(questionPatter).split(disciplinaryForm!!, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                                                // Only this exact relative path opens
                                                // DisciplinaryActivity. The text after "?" is passed
                                                // on as temp_value.
                                                if (formParts[0]== "../FlexibleForm/FormDataEntry.aspx"){
                                                        val tempValue = formParts[1]
                                                        val intent = Intent(this, DisciplinaryActivity::class.java)
                                                        intent.putExtra("link_description", redirectionPage)
                                                        intent.putExtra("temp_value", tempValue)
                                                        startActivity(intent)
                                                        this.overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
                                                        }  
                                                }
                                                // With an empty alert text, no dialog is shown at
                                                // all.
                                                if (redirectionAlert != "") {
                                                        // Read as text with "true" as the default, so a
                                                        // non-mandatory alert shows until something stores
                                                        // another value.
                                                        val hasNonmandatoryalert = sharedPref!!.getString("hasnonmandatoryalert", "true")
                                                        if (mandatory == "Y") {
                                                                // The alert is created once per activity instance.
                                                                // Later responses keep the first one and do not show
                                                                // it again, because the field is never reset here.
                                                                if (survey_alert == null) {
                                                                        survey_alert = dialogBuilder.create()
                                                                        survey_alert!!.show()
                                                                        survey_note!!.text = note
                                                                        survey_note!!.visibility = View.VISIBLE
                                                                }
                                                        }else if (mandatory == "N" && hasNonmandatoryalert == "true") {
                                                                if (survey_alert == null) {
                                                                        survey_alert = dialogBuilder.create()
                                                                        survey_alert!!.show()
                                                                        survey_note!!.text = note
                                                                        survey_note!!.visibility = View.VISIBLE
                                                                }
                                                        }
                                                }
                                }else if (acknowledgement_responseCode == "447") {
                                        // Checked only when the response has no redirection
                                        // entries.
                                        checkAcknowledgementMessage()
                                }

                        }
                        else {
                                // Non-200 path: the menus are neither cleared nor rebuilt, so the
                                // previous ones stay on screen.
                                Toast.makeText(this, navigationResponseMessage, Toast.LENGTH_LONG).show()
                                if (navigationResponseRedirectionScreen == "Login") {
                                        // A logout happens only when the server names "Login" as
                                        // the next screen. Otherwise the user stays where they
                                        // are.
                                        SlidingDrawer().userLogout(this)
                                }
                        }
                } catch (e: Exception) {
                        // Swallows JSON and null errors alike, and any lists already cleared above
                        // stay empty.
                        e.printStackTrace()
                }
        }        

}
