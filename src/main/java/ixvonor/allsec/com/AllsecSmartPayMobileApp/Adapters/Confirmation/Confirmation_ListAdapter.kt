/*
 * A RecyclerView adapter that turns each JSON record in al into one card of label/value rows,
 * showing only the keys listed in the first display-order entry's '|'-separated sequence. A key
 * containing VC_REF becomes an "Action" row whose icons come from parsing vc_argument, and the
 * Status key becomes a tinted, clickable badge. Taps go through the companion functions, which
 * either call ConfirmationActionCallbacks or start Confirmation_Edit_Activity with the screen
 * context passed to the constructor. The fields level, vc_popupTitle1/2 and vc_argument_flag1/2
 * are shared by all rows: binding writes them, and click handlers read them later. The context
 * must be an Activity, because inflation, dialogs and navigation all cast it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.employee.LabelPair
import confirmation.ui.ConfirmationActionCallbacks
import confirmation.ui.ConfirmationViewHolder
import org.json.JSONException
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Holds the screen-wide arguments (stage, flow, module, form, tab and so on) only so they can be
 * forwarded to the edit screen or to the callbacks when a row is tapped.
 */
public class Confirmation_ListAdapter(
    context: Context,
    resource: Int,
    al: ArrayList<JsonResponse>,
    tblDisplayOrderArrayList: ArrayList<LabelPair>,
    stageID: String,
    flowType: String,
    status: String,
    moduleName: String,
    formType: String,
    editActivityTitle: String,
    vc_argument: String,
    tab_selected_position: Int,
    employeeCodes: String,
    finalRecommendTypeValue: String,
    interfacedata: ConfirmationActionCallbacks
) : RecyclerView.Adapter<ConfirmationViewHolder>() {
    /**
     * Kept and exposed through its accessors, while row inflation in onCreateViewHolder uses its
     * own fixed layout.
     */
    private var layoutResourceId: Int
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var stageID: String
    private var flowType: String? = null
    private var status: String? = null
    private var moduleName: String
    private var formType: String? = null
    private var vc_argument: String? = null
    private var editActivityTitle: String? = null
    private var finalRecommendTypeValue: String? = null
    private var employeeCodes: String? = null
    /**
     * Boxed Int, so putExtra in startEditActivity resolves to the Serializable overload.
     */
    private var tab_selected_position: Int? = null
    private var interfacedata: ConfirmationActionCallbacks? = null
    /**
     * These four fields hold the titles and flags of the last action entries parsed in
     * onBindViewHolder, and showNotes and showPopup read them when an icon is tapped.
     */
    private var vc_popupTitle1: String? = null
    private var vc_popupTitle2: String? = null
    private var vc_argument_flag1: String? = null
    private var vc_argument_flag2: String? = null
    /**
     * Adapter-wide edit level; each action click overwrites it with its own row's level just
     * before the edit screen reads it.
     */
    private var level: String? = null
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    init {
        layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.stageID = stageID
        this.flowType = flowType
        this.status = status
        this.moduleName = moduleName
        this.formType = formType
        this.vc_argument = vc_argument
        this.editActivityTitle = editActivityTitle
        this.finalRecommendTypeValue = finalRecommendTypeValue
        this.employeeCodes = employeeCodes
        this.tab_selected_position = tab_selected_position
        this.interfacedata = interfacedata
        // Session values are read once, from the encrypted preference file "mypre"; a missing key
        // yields an empty string.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
    }

    /**
     * Builds a detail dialog: for each display-order entry it adds a group holding one label/value
     * pair per listed key for every record, then a 5-pixel green divider after the group.
     */
    private fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {
        // Throws ClassCastException if the adapter was built with a non-Activity context.
        val activity = context as Activity
        val v =
            (context as Activity).getLayoutInflater().inflate(R.layout.detail_popup_dialogbox, null, false)
        v.setPadding(0, 0, 0, 0)
        val builder = AlertDialog.Builder(activity)
        val detail_container = v.findViewById<LinearLayout>(R.id.detail_container)
        detail_container.removeAllViews()
        for (i in displayOrderArrayList.indices) {
            val value = displayOrderArrayList[i].displaySequence
            // Trailing empty pieces are dropped, so "Name|Code|" gives the keys [Name, Code]
            // rather than three keys.
            val value_list = value!!.split("|").dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val detail_group_view =
                (context as Activity).getLayoutInflater().inflate(R.layout.history_group, null)
            val group_childspace = detail_group_view.findViewById<LinearLayout>(
                R.id.group_childspace
            )
            for (j in display_list_al.indices) {
                val a = display_list_al[j].json
                for (x in value_list.indices) {
                    val dt_child =
                        (context as Activity).getLayoutInflater().inflate(R.layout.popup_text_view, null)
                    val v_ = dt_child.findViewById<View>(R.id.strip_view)
                    val textValue = dt_child.findViewById<TextView>(R.id.text_1)
                    val childValue = dt_child.findViewById<TextView>(R.id.text_2)
                    textValue.text = value_list[x]
                    try {
                        // Values are rendered as HTML; if a record lacks the key, getString
                        // throws, and the pair keeps the label but no value.
                        childValue.text = Html.fromHtml(a.getString(value_list[x]))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The strip under a pair is shown only after the last key, so it separates one
                    // record's pairs from the next.
                    if (x == value_list.size - 1) v_.visibility = View.VISIBLE
                    group_childspace.addView(dt_child)
                }
            }
            detail_container.addView(detail_group_view)
            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 5
            )
            view.setBackgroundColor(Color.GREEN)
            detail_container.addView(view)
        }

        val li = (context as Activity).getLayoutInflater()
        val titleView = li.inflate(R.layout.top_title_header, null)
        val icon = titleView.findViewById<ImageView>(R.id.top_header_icon)
        val title = titleView.findViewById<TextView>(R.id.action_bar_title)
        title.text = ""
        builder.setCustomTitle(titleView)
        builder.setView(v)
        builder.setCustomTitle(titleView)
        val dialog = builder.create()
        // The header icon acts as the dialog's close button.
        icon.setOnClickListener { dismissAlert(dialog, it) }
        dialog.show()
    }

    /**
     * Fills a card only while its container is empty; because every position has its own view
     * type, a holder is only rebound to the same position, so this check stops the rows from being
     * added twice.
     */
    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        val u = holder.layout
        if (u.childCount == 0) {
            try {
                var value: String = ""
                if (tblDisplayOrderArrayList!!.size > 0) {
                    value = tblDisplayOrderArrayList!![0].displaySequence
                }
                // The first display-order entry lists the JSON keys to show, separated by '|'
                val value_list = value.split("|").toTypedArray()
                val a = al!![position].json
                var i = 0
                while (i < value_list.size) {
                    // Keys the record does not contain are skipped, so cards can have different
                    // row counts.
                    if (a.has(value_list[i])) {
                        val dt_child = (context as Activity).layoutInflater.inflate(
                            R.layout.history_popup_text_view,
                            null
                        )
                        val textValue = dt_child.findViewById<TextView>(R.id.text_1)
                        val childValue = dt_child.findViewById<TextView>(R.id.text_2)
                        val actionView = dt_child.findViewById<AppCompatImageView>(R.id.action_view)
                        val linear_1 = dt_child.findViewById<LinearLayout>(R.id.linear_1)
                        val linear_2 = dt_child.findViewById<LinearLayout>(R.id.linear_2)
                        val info_icon = dt_child.findViewById<TextView>(R.id.info_icon)
                        val money_icon = dt_child.findViewById<TextView>(R.id.money_icon)
                        // The icon font is loaded again for every displayed field; both icon
                        // TextViews render glyphs from it.
                        val typeface =
                            Typeface.createFromAsset(context!!.assets, "fonts/fontawesome-webfont.ttf")
                        info_icon.typeface = typeface
                        money_icon.typeface = typeface
                        textValue.text = value_list[i]
                        // The default is a plain label/value row; the VC_REF branch below switches
                        // it to the action layout.
                        linear_1.visibility = View.VISIBLE
                        actionView.visibility = View.GONE
                        money_icon.visibility = View.GONE
                        info_icon.visibility = View.GONE
                        linear_2.visibility = View.GONE
                        try {
                            var refNo: String? = ""
                            var rowLevel: String? = null
                            var childString = a.getString(value_list[i])
                            // org.json returns the text "null" for a JSON null, and that is shown
                            // as blank.
                            if (childString == "null") {
                                childString = ""
                            }
                            childValue.text = childString
                            if (value_list[i].contains("VC_REF")) {
                                textValue.text = "Action"
                                linear_1.visibility = View.GONE
                                linear_2.visibility = View.VISIBLE
                                actionView.visibility = View.VISIBLE
                                // Icons are set up only when a non-empty action argument was
                                // passed in; otherwise the action row shows only the edit icon.
                                if (!vc_argument.equals("")) {
                                    // Several actions are separated by '†'; each action is '|'-separated with its flag at index 3
                                    if (vc_argument!!.contains("†")) {
                                        val amp_list = vc_argument!!.split("†").toTypedArray()
                                        for (j in amp_list.indices) {
                                            // Pieces without a '|' are skipped, for example an
                                            // empty piece left after a trailing '†'.
                                            if (!amp_list[j].contains("|")) continue
                                            val pipe_list = amp_list[j].split("|").toTypedArray()
                                            // For the piece "A|Letter|B|CONFIRMATION_LETTER",
                                            // pipe_list[3] turns on the info icon, and "Letter"
                                            // becomes the notes title; a piece with fewer than
                                            // four fields throws, and the outer catch then stops
                                            // building this card.
                                            if (pipe_list[3] == "CONFIRMATION_LETTER") {
                                                info_icon.visibility = View.VISIBLE
                                                vc_popupTitle1 = pipe_list[1]
                                                vc_argument_flag1 = pipe_list[3]
                                            }
                                            if (pipe_list[3] == "CONFIRMATION_POPUP") {
                                                money_icon.visibility = View.VISIBLE
                                                vc_popupTitle2 = pipe_list[1]
                                                vc_argument_flag2 = pipe_list[3]
                                            }
                                        }
                                    } else {
                                        // A single action is parsed the same way: index 1 is the
                                        // title and index 3 is the flag.
                                        val amp_list = vc_argument!!.split("|").toTypedArray()
                                        if (amp_list[3] == "CONFIRMATION_LETTER") {
                                            info_icon.visibility = View.VISIBLE
                                            vc_popupTitle1 = amp_list[1]
                                            vc_argument_flag1 = amp_list[3]
                                        }
                                        if (amp_list[3] == "CONFIRMATION_POPUP") {
                                            money_icon.visibility = View.VISIBLE
                                            vc_popupTitle2 = amp_list[1]
                                            vc_argument_flag2 = amp_list[3]
                                        }
                                    }
                                }
                            }
                            // The badge's reference number is the first '|' field of the record's
                            // VC_REF value, for example "R42" from "R42|3".
                            if (value_list[i] == "Status") {
                                val ref_id = a.getString("VC_REF")
                                val ref = ref_id.split("|").toTypedArray()
                                refNo = ref[0]
                                childValue.background = ResourcesCompat.getDrawable(
                                    (context as Activity).getResources(), R.drawable.status_background, null
                                )
                                childValue.setBackgroundTintList(
                                    ColorStateList.valueOf(
                                        ThemeUtils.getColorFromAttr(
                                            context, R.attr.colorMainBar
                                        )
                                    )
                                )
                                childValue.setTextColor(Color.WHITE)
                                // refNo is read when the badge is tapped; each loop pass declares
                                // its own refNo, so the tap sends this record's reference.
                                childValue.setOnClickListener { view: View? -> fetchRefId(this, ObjectBox().also { box -> box.value = refNo }, view) }
                            }
                            // The VC_REF value carries the reference at index 0 and the level at
                            // index 1; "R42|3" gives refNo "R42" and level "3".
                            if (value_list[i].contains("VC_REF")) {
                                val amp_list =
                                    childString!!.split("|").toTypedArray()
                                refNo = amp_list[0]
                                level = amp_list[1]
                                rowLevel = amp_list[1]
                                if (amp_list.size >= 5) {
                                    val extraValue = amp_list[4]
                                }
                            }
                            if (actionView.visibility == View.VISIBLE) {
                                // rowLevel keeps this row's level; copying it into the shared
                                // level field at tap time stops a later-bound row's level from
                                // being sent to the edit screen.
                                actionView.setOnClickListener { view: View? -> level = rowLevel; startEditActivity(this, ObjectBox().also { box -> box.value = refNo }, view) }
                            }
                            // The notes and popup icons are wired only if parsing made them
                            // visible, which also means their title and flag fields have been set.
                            if (info_icon.visibility == View.VISIBLE) {
                                info_icon.setOnClickListener { view: View? -> showNotes(this, ObjectBox().also { box -> box.value = refNo }, view) }
                            }
                            if (money_icon.visibility == View.VISIBLE) {
                                money_icon.setOnClickListener { view: View? -> showPopup(this, ObjectBox().also { box -> box.value = refNo }, view) }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        u.addView(dt_child)
                    }
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each card is built from the fixed parent layout, and its group_childspace container is the
     * LinearLayout that onBindViewHolder fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationViewHolder {
        val row =
            LayoutInflater.from(context).inflate(R.layout.confirmation_listview_parent_item, parent, false)

        val holder = ConfirmationViewHolder(row)
        holder.layout = row.findViewById<View>(R.id.group_childspace) as LinearLayout
        return holder
    }

    override fun getItemCount(): Int {
        // One card per JSON record.
        return al!!.size
    }

    /**
     * The item id is simply the position, so ids change if the list is reordered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every item its own view type, which onBindViewHolder's
     * fill-once check depends on.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun getLayoutResourceId(): Int {
        return layoutResourceId
    }

    fun setLayoutResourceId(layoutResourceId: Int) {
        this.layoutResourceId = layoutResourceId
    }

    fun getTblDisplayOrderArrayList(): ArrayList<LabelPair>? {
        return tblDisplayOrderArrayList
    }

    /**
     * Only cards that have not yet been filled use a replaced display order.
     */
    fun setTblDisplayOrderArrayList(tblDisplayOrderArrayList: ArrayList<LabelPair>?) {
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Static entry points take the adapter explicitly and use with(adapter) to reach its private
     * fields; the View argument is accepted but not read.
     */
    companion object {
        /** Status badge: asks for this row's reference (refNo holds the String). */
        @JvmStatic
        fun fetchRefId(adapter: Confirmation_ListAdapter, refNo: ObjectBox, view: View?) = with(adapter) {
            // Passes the record's reference along with the adapter's stage and module to the host
            // callback.
            interfacedata!!.getRefID(refNo.value as String?, stageID, moduleName)
        }

        /** Action icon: opens the edit screen for this row. */
        @JvmStatic
        fun startEditActivity(adapter: Confirmation_ListAdapter, refNo: ObjectBox, view: View?) = with(adapter) {
            // The level extra reads the shared field that the action click listener has just set
            // for this row.
            val it = Intent(context, Confirmation_Edit_Activity::class.java)
            it.putExtra("refNo", refNo.value as String?)
            it.putExtra("level", level)
            it.putExtra("stageID", stageID)
            it.putExtra("flowType", flowType)
            it.putExtra("status", status)
            it.putExtra("moduleName", moduleName)
            it.putExtra("formType", formType)
            it.putExtra("editActivityTitle", editActivityTitle)
            it.putExtra("tab_selected_position", tab_selected_position)
            it.putExtra("employeeCodes", employeeCodes)
            // The final recommendation value is sent under the key "finalRecommendation", not
            // under its field name.
            it.putExtra("finalRecommendation", finalRecommendTypeValue)
            (context as Activity).startActivity(it)
            (context as Activity).overridePendingTransition(
                R.anim.scale_in_tiny,
                R.anim.scale_out_tiny
            )
        }

        /**
         * Notes use the title and flag from the last parsed CONFIRMATION_LETTER entry; the !!
         * casts throw if the reference number is null.
         */
        @JvmStatic
        fun showNotes(adapter: Confirmation_ListAdapter, refNo: ObjectBox, view: View?) = with(adapter) {
            interfacedata!!.show_notes(moduleName, (refNo.value as String?)!!, vc_argument_flag1!!, vc_popupTitle1!!)
        }

        /**
         * The popup uses the title from the last parsed CONFIRMATION_POPUP entry together with the
         * row's reference.
         */
        @JvmStatic
        fun showPopup(adapter: Confirmation_ListAdapter, refNo: ObjectBox, view: View?) = with(adapter) {
            interfacedata!!.popupDisplay(moduleName, (refNo.value as String?)!!, vc_popupTitle2!!)
        }

        @JvmStatic
        fun dismissAlert(dialog: AlertDialog, view: View?) {
            dialog.dismiss()
        }
    }
}
