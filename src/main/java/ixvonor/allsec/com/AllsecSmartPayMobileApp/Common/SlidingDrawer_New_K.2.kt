package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import android.annotation.SuppressLint
import android.speech.SpeechRecognizer
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentManager
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursApproverClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import base.BaseActivity
import app.employee.RedirectionModel
import app.employee.SearchEntry
import app.profile.model.MenuModel
import app.profile.model.ProfileRecord
import java.util.Locale

/**
 * Drawer activity covering voice-command matching, the acknowledgement popup and the bottom
 * navigation tabs.
 */
class SlidingDrawer_New_K : BaseActivity() {


    /**
     * Text colour for every suggestion and message view added to the voice dialog.
     */
    private var inside_text_color: Int = 0
    /**
     * Chooses which bottom tab is activated after the tabs are built.
     */
    private var pageno: Int = 0
    var speech: SpeechRecognizer? = null
    /**
     * Kept across calls so displayAcknowledgementPopup builds the dialog once.
     */
    private var acknowledge_alertDialog: androidx.appcompat.app.o_2? = null
    private var menu_modelArrayList: ArrayList<MenuModel>? = null
    private var redirectionModelArrayList: ArrayList<RedirectionModel>? = null
    /**
     * Source for the exact, phrase and word tiers. When empty, matching goes straight to the menu
     * tiers.
     */
    private var voice_commands: ArrayList<SearchEntry> = ArrayList()
    private var horizondal_child_ll: LinearLayout? = null


    fun detect_Voice_Commands(
        compare_string_al: ArrayList<String>,
        alertDialog: androidx.appcompat.app.o_2,
        suggestions_ll: LinearLayout,
        voice_help_ll: LinearLayout,
        suggestions_inner_ll: LinearLayout
    ) {

        val thisAnim = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.top_to_bottom
        )
        suggestions_ll.animation = thisAnim
        var thisIsAGoodWord = false

        // A recognised phrase equal to a voice command opens its page directly
        for (thisString in compare_string_al) {
            // Exact tier: the outer loop runs over recognised phrases in their given order, so the
            // first phrase that equals a command (ignoring case) wins even if a later phrase also
            // matches. Both loops stop at that point.
            for (j in voice_commands.indices) {
                if (thisString.equals(voice_commands[j].voiceCommand, ignoreCase = true)) {
                    val pageName = voice_commands[j].pageName
                    val linkDesc = voice_commands[j].linkDesc
                    alertDialog.dismiss()
                    speech?.stopListening()
                    // pageName!! throws when the matched command has no page name.
                    displaySelectedPageFromName(pageName!!, linkDesc)

                    thisIsAGoodWord = true
                    break
                }
            }
            if (thisIsAGoodWord) {
                break
            }
        }

        // Any result short of an exact match shows the suggestion panel in place of the voice
        // help. This includes the no-match message.
        if (!thisIsAGoodWord) {
            suggestions_ll.visibility = View.VISIBLE
            voice_help_ll.visibility = View.GONE
            val temp_ord_al = ArrayList<SearchEntry>()
            for (i_k in voice_commands.indices) {
                // Every entry must have a voiceCommand; !! throws otherwise.
                val voice_command = voice_commands[i_k].voiceCommand!!
                val voice_comm = voice_command.lowercase(Locale.getDefault())
                val link_desc = voice_commands[i_k].linkDesc
                val page_name = voice_commands[i_k].pageName

                for (p in compare_string_al.indices) {
                    val str = compare_string_al[p].lowercase(Locale.getDefault())
                    // Phrase tier: a command is suggested when its lowercased text contains the
                    // whole lowercased phrase. For example, "leave" matches "apply leave", but
                    // "show my leave" does not. Suggestions follow the order of voice_commands,
                    // not the order of the phrases.
                    if (voice_comm.contains(str)) {
                        // A command hit by several phrases is added once; it is skipped when
                        // check_For_Duplicate finds it already in the list.
                        if (!check_For_Duplicate(voice_command, temp_ord_al)) {
                            val se = SearchEntry(page_name, link_desc, voice_command)
                            temp_ord_al.add(se)
                        }

                    }
                }
            }

            if (temp_ord_al.isNotEmpty()) {
                // Clears suggestions left from a previous recognition before adding new ones.
                suggestions_inner_ll.removeAllViews()
                for (p in temp_ord_al.indices) {
                    val param3 = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    val prod = TextView(this)
                    prod.layoutParams = param3
                    prod.textSize = 15f
                    prod.setTextColor(inside_text_color)
                    prod.text = temp_ord_al[p].voiceCommand
                    prod.setPadding(5, 10, 5, 10)

                    // Each suggestion's listener holds the whole list and its own index. The last
                    // argument differs per tier: 0 for phrase, 1 for word, 2 for menu word.
                    prod.setOnClickListener(
                        MultiActionClickListener(
                            this@SlidingDrawer_New_K,
                            alertDialog,
                            temp_ord_al,
                            p,
                            0
                        )
                    )


                    suggestions_inner_ll.addView(prod)

                }
            } else {
                //Record match not found
                //Match found with single word
                val temp_ord_al_Two = ArrayList<SearchEntry>()
                for (str in compare_string_al.indices) {
                    val thisIndStr = ExtendedHoursUtils.splitRegex(
                        " ",
                        compare_string_al[str],
                        0
                    ).dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (ind_str in thisIndStr) {
                        val comp_str = ind_str.lowercase(Locale.getDefault())
                        for (verbal_cmd in voice_commands.indices) {
                            val voice_command = voice_commands[verbal_cmd].voiceCommand!!
                            val voice_comm =
                                voice_command.lowercase(
                                    Locale.getDefault()
                                )
                            val linkDesc = voice_commands[verbal_cmd].linkDesc
                            val pageName = voice_commands[verbal_cmd].pageName
                            // Word tier matches by substring, not whole word. The word "in" hits
                            // any command containing "in", such as "check in" or "login", so short
                            // words can list many suggestions.
                            if (voice_comm.contains(comp_str)) {
                                if (!check_For_Duplicate(voice_command, temp_ord_al_Two)) {
                                    val se = SearchEntry(pageName, linkDesc, voice_command)
                                    temp_ord_al_Two.add(se)
                                }

                            }
                        }
                    }
                }

                // Cleared before both the word tier and the menu tiers, so their views never mix
                // with earlier results.
                suggestions_inner_ll.removeAllViews()
                if (temp_ord_al_Two.size > 0) {
                    for (p in temp_ord_al_Two.indices) {
                        val param3 = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val prod = TextView(this)
                        prod.layoutParams = param3
                        prod.textSize = 15f
                        prod.setTextColor(inside_text_color)
                        prod.text = temp_ord_al_Two[p].voiceCommand
                        prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)

                        prod.setOnClickListener(
                            MultiActionClickListener(
                                this@SlidingDrawer_New_K,
                                alertDialog,
                                temp_ord_al_Two,
                                p,
                                1
                            )
                        )

                        suggestions_inner_ll.addView(prod)
                    }
                } else {
                    // Checking applications menu
                    var thisCmdMatchedInMnu = false
                    // Menu tiers run only when no voice command matched by phrase or by word.
                    // menu_modelArrayList must be loaded before this point.
                    for (i_m in menu_modelArrayList!!.indices) {
                        val tempMdl = menu_modelArrayList!![i_m]
                        val tempPM = tempMdl.groups
                        for (p in tempPM.indices) {
                            val recList = tempPM[p]

                            val tempPH = recList.title
                            for (l in compare_string_al.indices) {
                                val thisStr = compare_string_al[l]
                                // Every menu group whose title equals a phrase adds all of its
                                // items. No duplicate check is done here, so a title equal to two
                                // phrases lists its items twice.
                                if (tempPH.equals(thisStr, ignoreCase = true)) {
                                    val brr = recList.items
                                    for (prcnt in brr.indices) {
                                        val pr = brr[prcnt]
                                        val pr_str = pr.key
                                        val prod = TextView(this)
                                        val param3 = LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT
                                        )
                                        prod.layoutParams = param3
                                        prod.textSize = 15f
                                        prod.setTextColor(inside_text_color)
                                        prod.text = pr_str
                                        prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)
                                        prod.setOnClickListener(
                                            ExtendedHoursApproverClickListener(
                                                this@SlidingDrawer_New_K,
                                                alertDialog, pr, 9
                                            )
                                        )
                                        suggestions_inner_ll.addView(prod)
                                    }
                                    thisCmdMatchedInMnu = true
                                }
                            }
                        }
                    }

                    if (!thisCmdMatchedInMnu) {
                        suggestions_inner_ll.removeAllViews()

                        val tempPMAl = ArrayList<SearchEntry>()
                        for (thi in compare_string_al.indices) {
                            val IndtempStr = ExtendedHoursUtils.splitRegex(
                                " ",
                                compare_string_al[thi], 0
                            ).dropLastWhile { it.isEmpty() }.toTypedArray()
                            for (bbb in IndtempStr) {
                                val rTemp = bbb.lowercase(Locale.getDefault())
                                for (i_m in menu_modelArrayList!!.indices) {
                                    val tempMdl = menu_modelArrayList!![i_m]
                                    val tempPM = tempMdl.groups
                                    for (p in tempPM.indices) {
                                        val recList = tempPM[p]

                                        // title!! here throws on a group with no title, while the
                                        // exact title check above accepts a null title.
                                        val tempPH = recList.title!!.lowercase(Locale.getDefault())
                                        if (tempPH.contains(rTemp)) {
                                            val pr = recList.items
                                            for (pr_ in pr.indices) {
                                                val pr_str = pr[pr_].key!!
                                                if (!check_For_Duplicate(pr_str, tempPMAl)) {
                                                    // Label becomes pageName, and key serves as both
                                                    // linkDesc and the displayed text.
                                                    // detectVoiceCommandsLambda38 reads a ProfileRecord
                                                    // the same way, label as page name and key as
                                                    // linkDesc.
                                                    tempPMAl.add(
                                                        SearchEntry(
                                                            pr[pr_].label,
                                                            pr_str, pr_str
                                                        )
                                                    )
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (tempPMAl.size > 0) {
                            for (p in tempPMAl.indices) {
                                val param3 = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                val prod = TextView(this)
                                prod.layoutParams = param3
                                prod.textSize = 15f
                                prod.setTextColor(inside_text_color)
                                prod.text = tempPMAl[p].voiceCommand
                                prod.setPadding(5, 10, 5, 10)//(int left, int top, int right, int bottom)
                                prod.setOnClickListener(
                                    MultiActionClickListener(
                                        this@SlidingDrawer_New_K, alertDialog,
                                        tempPMAl, p, 2
                                    )
                                )
                                suggestions_inner_ll.addView(prod)
                            }
                        } else {
                            val prod = TextView(this)
                            val param3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            prod.layoutParams = param3
                            prod.textSize = 20f
                            // Reached only when all five tiers find nothing.
                            prod.text = "Not able to find search matches please try again"
                            prod.setTextColor(inside_text_color)
                            prod.setPadding(5, 10, 5, 10)
                            suggestions_inner_ll.addView(prod)
                        }
                    }

                }
            }
        }
    }

    private fun detectVoiceCommandsLambda35(
        activity: SlidingDrawer_New_K,
        alertDialog: androidx.appcompat.app.o_2,
        tempMatchesAl: ArrayList<SearchEntry>,
        i: Int,
        view: View
    ) {
        // This path checks for null before touching speech. The other handlers below assume speech
        // is set.
        if (activity.speech != null) {
            activity.speech!!.cancel()
            activity.speech!!.stopListening()
        }
        alertDialog.dismiss()
        val pageName = tempMatchesAl[i].pageName
        val linkDesc = tempMatchesAl[i].linkDesc

        activity.displaySelectedPageFromName(pageName!!, linkDesc)
    }

    private fun detectVoiceCommandsLambda37(
        activity: SlidingDrawer_New_K,
        alertDialog: androidx.appcompat.app.o_2,
        revTempMatchesAl: ArrayList<SearchEntry>,
        i: Int,
        view: View
    ) {
        // !! throws if speech is null when the suggestion is tapped. Recognition is cancelled
        // before the dialog closes and the page opens.
        activity.speech!!.cancel()
        activity.speech!!.stopListening()
        alertDialog.dismiss()
        val pageName = revTempMatchesAl[i].pageName
        val linkDesc = revTempMatchesAl[i].linkDesc
        activity.displaySelectedPageFromName(pageName!!, linkDesc)
    }

    private fun detectVoiceCommandsLambda38(
        activity: SlidingDrawer_New_K,
        alertDialog: androidx.appcompat.app.o_2,
        record: ProfileRecord,
        view: View
    ) {
        // Requires speech to be non-null. The record's label is the page name and its key is the
        // link description.
        activity.speech!!.cancel()
        activity.speech!!.stopListening()
        alertDialog.dismiss()
        val linkDesc = record.key
        val pageName = record.label
        activity.displaySelectedPageFromName(pageName!!, linkDesc)
    }

    private fun detectVoiceCommandsLambda40(
        activity: SlidingDrawer_New_K,
        alertDialog: androidx.appcompat.app.o_2,
        menuTempMatchesAl: ArrayList<SearchEntry>,
        i: Int,
        view: View
    ) {
        activity.speech!!.cancel()
        activity.speech!!.stopListening()
        alertDialog.dismiss()

        val pageName = menuTempMatchesAl[i].pageName
        val linkDesc = menuTempMatchesAl[i].linkDesc

        activity.displaySelectedPageFromName(pageName!!, linkDesc)
    }

    /**
     * Builds the popup view on every call, with the checkbox from popup_layout hidden and the OK
     * button relabelled.
     */
    fun displayAcknowledgementPopup(displayMessage: String, from_scrn: String?) {
        val view = layoutInflater.inflate(R.layout.popup_layout, null)
        view.setPadding(0, 0, 0, 0)
        val rr = view.findViewById<TextView>(R.id.user_name)
        val popup_ok_bt = view.findViewById<Button>(R.id.data_saved_btn)
        val cb = view.findViewById<CheckBox>(R.id.remember_me_cb)
        cb.visibility = View.GONE

        popup_ok_bt.text = "OK"
        val cancel = view.findViewById<Button>(R.id.pass_change_later_bt)
        rr.text = displayMessage
        val builder = androidx.appcompat.app.n_2(this)

        // Dialog content view, cancelable
        val params: androidx.appcompat.app.k_2 = builder.a
        params.r = view
        params.k = true
        // The dialog is created only on the first call; later calls keep the stored instance.
        if (acknowledge_alertDialog == null) {
            acknowledge_alertDialog = builder.f()
        }
        popup_ok_bt.setOnClickListener(DrawerKActionClickListener(this, from_scrn))
        cancel.setOnClickListener(DrawerKItemClickListener(this, 0))
    }

    /**
     * When no fragment matches the name, nothing is replaced and the current content stays.
     */
    private fun displaySelectedPageFromNameLambda30(activity: SlidingDrawer_New_K, fragment: String?) {
        val frfrmnt_Design_V1 = activity.getSelectedFragment_Design_V1(fragment)
        if (frfrmnt_Design_V1 != null) {
            val fm: FragmentManager = activity.supportFragmentManager
            val ft_new = androidx.lifecycle.d0_2.j(fm, fm)
            ft_new.e(
                android.R.anim.fade_in,
                android.R.anim.fade_out, 0, 0
            )
            ft_new.d(
                R.id.flContent,
                frfrmnt_Design_V1,
                null
            )
            ft_new.g(true)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun display_Bottom_Navigation_Layout() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val tab_width = displayMetrics.widthPixels
        // Screen width is split evenly across top-level menus. For example, 1080 px with 5 menus
        // gives each tab a minimum width of 216 px. An empty list gives the 200 fallback, but the
        // loop below then adds no tabs.
        val menu_size_width =
            if (menu_modelArrayList!!.size > 0) tab_width / menu_modelArrayList!!.size else 200
        // Removes tabs from any earlier call so repeated calls do not duplicate them.
        horizondal_child_ll!!.removeAllViews()
        for (j_ in menu_modelArrayList!!.indices) {
            val menuModel = menu_modelArrayList!![j_]
            val indFlView = layoutInflater.inflate(R.layout.bt_navigation_ind_item, null)
            val ivl = indFlView.findViewById<AppCompatImageView>(R.id.acivcode)
            var imgId: Int
            imgId = R.drawable.image_not_found
            val logo = menuModel.iconCode
            if (logo != null) {
                // Null or unlisted icon codes keep image_not_found. ICN_HELP_DESK_L1 also keeps
                // it, since its branch sets nothing.
                when (logo) {
                    "ICN_HOME_L1" -> imgId = R.drawable.home_s
                    "ICN_PROFILE_L1" -> imgId = R.drawable.proflie_s
                    "ICN_HELP_DESK_L1" -> {}

                    "ICN_ESS_L1" -> imgId = R.drawable.ess_s
                    "ICN_SURVEY_L1" -> imgId = R.drawable.survey_s
                }
            }

            ivl.setImageResource(imgId)

            val multi_lang = indFlView.findViewById<TextView>(R.id.acivdesc)
            multi_lang.text = menu_modelArrayList!![j_].title

            indFlView.minimumWidth = menu_size_width
            horizondal_child_ll!!.addView(indFlView)
            indFlView.setOnClickListener(
                DrawerKActionClickListener(
                    menuModel.title, this
                )
            )
        }
        var tabV: String
        // pageno values 6, 15, 16 and 22 select fixed tab names. 0 and every other value use the
        // first redirection entry's pageName, or "Home" when the list is empty. pageName!! throws
        // if that entry has none.
        if (pageno == 0) {
            if (redirectionModelArrayList!!.size == 0) {
                tabV = "Home"
                activate_Selected_Tab(tabV)
                return
            }
            val redirectionModel = redirectionModelArrayList!![0]
            tabV = redirectionModel.pageName!!
        } else if (pageno == 6) {
            tabV = "Help Desk"
        } else if (pageno == 15) {
            tabV = "Profile"
        } else if (pageno == 16) {
            tabV = "ESS"
        } else if (pageno == 22) {
            tabV = "Survey"
        } else {
            if (redirectionModelArrayList!!.size == 0) {
                tabV = "Home"
                activate_Selected_Tab(tabV)
                return
            }
            val redirectionModel = redirectionModelArrayList!![0]
            tabV = redirectionModel.pageName!!
        }

        activate_Selected_Tab(tabV)
    }
}
