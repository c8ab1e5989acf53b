/*
 * Shows each pending credit card record as a row of label and value field views, with a row
 * checkbox, a select-all checkbox, a mapping picker, claim and remarks inputs, and file upload and
 * download links. onCreateViewHolder inflates an empty row shell. onBindViewHolder fills that
 * shell once, with one field view for each display entry the record's JSON holds. Later binds of
 * the same holder only refresh the checkbox states and the file name views. The checkbox state
 * lives in checked_arraylist and select_all_checked, and the companion handlers change it and
 * rebind every row. File names live in fileModel_al, which updateFileData and updateItemAtPosition
 * replace, and clicks are forwarded with the row position and transaction id to interface_app.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon

import app.models.CreditCardFileModel

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.content.DialogInterface
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import app.boxes.ObjectBox
import app.employee.CodePair
import app.employee.JsonResponse

import app.approvals.ui.AttachmentActions
import app.approvals.ui.CheckableRowHolder

import java.io.InputStream
import java.util.ArrayList

import kotlin.text.Regex

/**
 * al, fileModel_al and checked_arraylist are indexed by the same adapter position, so the last two
 * must be at least al.size long. text_al holds the picker labels and text_value_al holds the
 * matching codes in the same order. In display_list_al, each key is a row label and each value is
 * a JSON key.
 */
class CreditCard_PendingForMapping_ListAdapter(
    var context: Context?,
    var al: ArrayList<JsonResponse>,
    val text_al: ArrayList<String>,
    val text_value_al: ArrayList<CodePair>,
    val display_list_al: ArrayList<CodePair>,
    val fileModel_al: ArrayList<CreditCardFileModel>,
    val checked_arraylist: ArrayList<Boolean>,
    var interface_app: AttachmentActions
) : RecyclerView.Adapter<CheckableRowHolder>() {

    /**
     * Shared by all rows and read on every bind to set each row's select-all box. onCheckedChanged
     * sets it, and onItemChecked clears it when a row is unchecked.
     */
    var select_all_checked = false

    override fun getItemCount(): Int {
        return al.size
    }

    /**
     * The id follows the position rather than the record, so it changes if al is reordered.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()

    }

    /**
     * Each position gets its own view type, so RecyclerView only recycles a holder for the same
     * position. That is why field views built on the first bind still match the record on later
     * binds.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }

    override fun onBindViewHolder(finalHolder: CheckableRowHolder, position: Int) {

        val container = finalHolder.rowLayout
        // Read before any view is added, so zero means this holder has not been filled yet.
        val count = container.childCount

        val temp = al[position]

        val VC_KEY = "FILE_NAME1"

        var file_name_exists = true

        if (fileModel_al[position].name == "") {
            file_name_exists = false
        }

        // select all: applies the state to every row
        val cc_change_lstn = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(this, buttonView, isChecked) }

        // single row check; unchecking a row clears select all
        val eh_chk = CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onItemChecked(this, position, buttonView, isChecked) }

        // The listener is detached before isChecked is set, so the programmatic change does not
        // call onItemChecked. That call would write the state back and trigger
        // notifyDataSetChanged again from inside the bind.
        val temp_chk_bool = checked_arraylist[position]

        if (temp_chk_bool) {
            finalHolder.primaryCheckBox.setOnCheckedChangeListener(null)
            finalHolder.primaryCheckBox.isChecked = true
            finalHolder.primaryCheckBox.setOnCheckedChangeListener(eh_chk)
        }
        else {
            finalHolder.primaryCheckBox.setOnCheckedChangeListener(null)
            finalHolder.primaryCheckBox.isChecked = false
            finalHolder.primaryCheckBox.setOnCheckedChangeListener(eh_chk)
        }

        if (fileModel_al[position].name != "") {

            val size = display_list_al.size
            for (i in 0 until size) {

                val key = display_list_al[i].value

                if (temp.json.has(key)) {

                    if (key == "FILE_NAME1") {
                        container.getChildAt(0)
                    }
                }
            }
        }

        // code for all item checked checkbox
        finalHolder.secondaryCheckBox.setOnCheckedChangeListener(cc_change_lstn)
        finalHolder.primaryCheckBox.setOnCheckedChangeListener(eh_chk)

        // Every row's select-all box mirrors the one shared flag, and the same detach pattern
        // keeps onCheckedChanged from firing during the bind.
        if (select_all_checked) {
            finalHolder.secondaryCheckBox.setOnCheckedChangeListener(null)
            finalHolder.secondaryCheckBox.isChecked = true
        }
        else {
            finalHolder.secondaryCheckBox.setOnCheckedChangeListener(null)
            finalHolder.secondaryCheckBox.isChecked = false
        }
        finalHolder.secondaryCheckBox.setOnCheckedChangeListener(cc_change_lstn)

        // Field views are added only on the first bind of a holder. Later binds refresh the
        // checkbox state above and the file name views, so nothing is added twice.
        if (count != 0) {
            // Only the file field view has ll_upload_file visible, so this loop touches just that
            // child, and only its file name and download link change.
            for (c in 0 until count) {
                val child = container.getChildAt(c)
                if (child.findViewById<LinearLayout>(R.id.ll_upload_file).visibility == View.VISIBLE) {
                    val tv_filename = child.findViewById<TextView>(R.id.tv_filename)
                    val ll_download_file = child.findViewById<LinearLayout>(R.id.ll_download_file)
                    if (fileModel_al[position].name != "") {
                        tv_filename.visibility = View.VISIBLE
                        tv_filename.text = fileModel_al[position].name
                        ll_download_file.visibility = View.VISIBLE
                        val transIdBox = ObjectBox()
                        // The transaction id is read only when N_REGREQ_ID is present; otherwise
                        // the download handler receives an empty string.
                        transIdBox.value = if (temp.json.has("N_REGREQ_ID")) temp.json.getString("N_TRANSID") else ""
                        child.findViewById<TextView>(R.id.tv_download_file).setOnClickListener { v -> onSecondaryClick(this, position, transIdBox, v) }
                    }
                    else {
                        tv_filename.visibility = View.GONE
                        ll_download_file.visibility = View.GONE
                    }
                }
            }
            // Returning here keeps the field views below from being added a second time to an
            // already filled row.
            return
        }

        // An exception while building is only printed, so the row keeps whatever field views were
        // added before the failure.
        try {

            var date = ""

            val tot_check = "Action|MNTHYEAR|CLAIMHEADER|DT_EXPDATE|VC_DESCRIPTION|N_AMOUNT|N_MAPPINGID|N_CLAIM|N_LODGELIG|N_LODGCLAIM|N_FOODELIG|N_FOODELIG|VC_REMARKS|N_APPROVEDAMT|SUBMITDATE|APPROVED_DATE|DT_UPLOADDATE|FILE_NAME1".split(Regex("\\|")).toTypedArray()
            var N_TRANSID = ""

            // N_TRANSID stays empty unless N_REGREQ_ID exists, and the upload, download and
            // dependent form calls then receive that empty id.
            if (temp.json.has("N_REGREQ_ID")) {
                val temp_string = temp.json.getString("N_REGREQ_ID")
                N_TRANSID = temp.json.getString("N_TRANSID")
                val temp_split = temp_string!!.split(Regex("|")).toTypedArray()

                try {
                    val header_type = temp_split[0]
                    val header = temp_split[1]
                    val sub_header = temp_split[2]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (temp.json.has("Date")) {
                date = temp.json.getString("Date")
            }
            if (temp.json.has("Date (s)")) {
                date = temp.json.getString("Date (s)")
            }

            // The record's mapping code, used below to preselect the matching picker label.
            var mappingid = ""
            if (temp.json.has("N_MAPPINGID")) {
                mappingid = temp.json.getString("N_MAPPINGID")
            }

            // code for single field data fetch
            val size = display_list_al.size
            // Builds one field view for each display entry. An entry whose JSON key is missing
            // from the record is inflated but never added, so rows can have different numbers of
            // children.
            for (i in 0 until size)
            {
                val key = display_list_al[i].key
                val value = display_list_al[i].value

                // Requires context to be an Activity; any other Context fails the cast and ends up
                // in the catch block.
                val view = (context as Activity).layoutInflater.inflate(R.layout.creditcard_pendingformapping_item, null)

                val tv0 = view.findViewById<TextView>(R.id.tv_key)
                val tv1 = view.findViewById<TextView>(R.id.tv_value)
                val tv_filename = view.findViewById<TextView>(R.id.tv_filename) // For File

                val json_key = value

                val ll_edittext = view.findViewById<LinearLayout>(R.id.ll_edittext)
                val tv_edittext = view.findViewById<TextInputEditText>(R.id.tv_edittext)
                val tv_edittext_other = view.findViewById<EditText>(R.id.tv_edittext_other)

                val et_decimal = view.findViewById<TextInputEditText>(R.id.et_decimal)
                val ll_upload_file = view.findViewById<LinearLayout>(R.id.ll_upload_file)
                val ll_download_file = view.findViewById<LinearLayout>(R.id.ll_download_file)
                val tv_download_file = view.findViewById<TextView>(R.id.tv_download_file)
                // The download link uses an icon font loaded from the app assets for each field
                // view.
                tv_download_file.typeface = Typeface.createFromAsset((context as Activity).assets, "fonts/fontawesome-webfont.ttf")

                tv0.text = key

                if (temp.json.has(json_key))
                {
                    tv0.text = key

                    // A literal "null" string from the JSON is shown as an empty value.
                    var temp_text = temp.json.getString(json_key)
                    if (temp_text == "null")
                    {
                        temp_text = ""
                    }

                    tv1.text = temp_text
                    tv1.visibility = View.VISIBLE

                    // The mapping field hides the plain value and shows a tappable edit text that
                    // opens the picker.
                    if (json_key == "N_MAPPINGID") {

                        tv1.visibility = View.GONE
                        et_decimal.visibility = View.GONE
                        tv_edittext_other.visibility = View.GONE
                        tv_edittext.visibility = View.VISIBLE
                        ll_edittext.visibility = View.VISIBLE
                        ll_upload_file.visibility = View.GONE

                        val wow_size = text_value_al.size
                        // Shows the label whose code equals the record's N_MAPPINGID. With codes
                        // ["1","7"] and mappingid "7", the second label is set. If several codes
                        // match, the last one wins, and if none match the field stays empty.
                        for (wow in 0 until wow_size)
                        {
                            if (text_value_al[wow].value == mappingid) {
                                tv_edittext.setText(text_value_al[wow].key)
                            }
                        }

                        // opens the mapping picker on touch
                        tv_edittext.setOnTouchListener { v, event ->
                            onInputFieldTouch(this, tv0, tv_edittext, position, N_TRANSID, v, event)
                        }
                    }

                    else if (json_key == "N_CLAIM") {

                        // The claim field shows only the decimal input.
                        tv1.visibility = View.GONE
                        et_decimal.visibility = View.VISIBLE
                        tv_edittext.visibility = View.GONE
                        tv_edittext_other.visibility = View.GONE
                        ll_edittext.visibility = View.VISIBLE
                        ll_upload_file.visibility = View.GONE
                    }

                    else if (json_key == "VC_REMARKS") {

                        // The remarks field shows only the free text input.
                        tv1.visibility = View.GONE
                        et_decimal.visibility = View.GONE
                        tv_edittext_other.visibility = View.VISIBLE
                        tv_edittext.visibility = View.GONE
                        ll_edittext.visibility = View.VISIBLE
                        ll_upload_file.visibility = View.GONE
                    }

                    else if (json_key == VC_KEY)
                    {
                        // Making ll_upload_file visible is what marks this child for the refresh
                        // loop on later binds.
                        ll_edittext.visibility = View.GONE
                        ll_upload_file.visibility = View.VISIBLE

                        // ObjectBox carries the transaction id into both click handlers, which
                        // cast it back to String.
                        val transIdBox = ObjectBox()
                        transIdBox.value = N_TRANSID
                        ll_upload_file.setOnClickListener { v -> onPrimaryClick(this, position, transIdBox, v) }

                        if (fileModel_al[position].name != "") {

                            tv_filename.visibility = View.VISIBLE
                            tv_filename.text = fileModel_al[position].name

                            ll_download_file.visibility = View.VISIBLE
                            tv_download_file.setOnClickListener { v -> onSecondaryClick(this, position, transIdBox, v) }
                        }
                        else {

                            // Only the name is hidden here; the download link keeps the visibility
                            // it has in the inflated layout.
                            tv_filename.visibility = View.GONE
                        }
                    }

                    else {

                        // Every other key is shown as read-only text.
                        tv1.visibility = View.VISIBLE
                        et_decimal.visibility = View.GONE
                        tv_edittext.visibility = View.GONE
                        tv_edittext_other.visibility = View.GONE
                        ll_edittext.visibility = View.VISIBLE
                        ll_upload_file.visibility = View.GONE
                    }

                    container.addView(view)

                }
            }
        }

        catch (e: Exception)
        {
            e.printStackTrace()
        }
    }

    /**
     * The row layout starts empty; onBindViewHolder fills it on the first bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckableRowHolder {

        val item_view = LayoutInflater.from(context).inflate(R.layout.creditcard_pendingformapping, parent, false)
        val finalHolder = CheckableRowHolder(item_view)

        finalHolder.rowLayout = item_view.findViewById(R.id.li)
        finalHolder.primaryCheckBox = item_view.findViewById(R.id.cben)
        finalHolder.secondaryCheckBox = item_view.findViewById(R.id.chk_stamp)

        return finalHolder
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * filename_al must not be null and must be no longer than fileModel_al. Entries are replaced
     * by index, and an empty name marks that entry as not selected: ["a.pdf", ""] gives one named,
     * selected model and one empty model. Each row's file views are then refreshed through the
     * refresh path in onBindViewHolder.
     */
    fun updateFileData(filename_al: ArrayList<String>?) {
        val size = filename_al!!.size
        for (i in 0 until size)
        {
            val is_selected = filename_al[i] != ""
            fileModel_al[i] = CreditCardFileModel(filename_al[i], "", false, is_selected)
        }
        notifyDataSetChanged()
    }

    /**
     * Stores newText as the file name and type, with the flags set to true and false. Rebinding
     * that one position makes its file field view show the new name.
     */
    fun updateItemAtPosition(position: Int, newText: String, type: String, selected: Boolean, saved: Boolean, inputStream: InputStream) {
        fileModel_al[position] = CreditCardFileModel(newText, type, true, false)
        notifyItemChanged(position)
    }

    companion object {
        /**
         * Called while a checkbox is changing. The full rebind lets every row's select-all box
         * pick up a cleared flag, not just this row's.
         */
        @JvmStatic
        fun onItemChecked(adapter: CreditCard_PendingForMapping_ListAdapter, position: Int, buttonView: CompoundButton?, isChecked: Boolean) {
            with(adapter) {
                checked_arraylist[position] = isChecked
                if (!isChecked) {
                    select_all_checked = false
                }
                notifyDataSetChanged()
            }
        }

        /**
         * Writes the same state to every row. With three rows and isChecked true,
         * checked_arraylist becomes [true, true, true], and the rebind checks every row box.
         */
        @JvmStatic
        fun onCheckedChanged(adapter: CreditCard_PendingForMapping_ListAdapter, buttonView: CompoundButton, isChecked: Boolean) = with(adapter) {
            select_all_checked = isChecked

            val size = checked_arraylist.size
            for (i in 0 until size) {
                checked_arraylist[i] = isChecked
            }
            notifyDataSetChanged()
        }

        /**
         * The id comes from the box set at bind time, and the upload itself is left to
         * interface_app.
         */
        @JvmStatic
        fun onPrimaryClick(adapter: CreditCard_PendingForMapping_ListAdapter, position: Int, N_TRANSID: ObjectBox, v: View) {
            adapter.interface_app.fileUpload(position, N_TRANSID.value as String)
        }

        /**
         * The file name is read from fileModel_al at click time, so a name replaced after the bind
         * is the one that gets downloaded.
         */
        @JvmStatic
        fun onSecondaryClick(adapter: CreditCard_PendingForMapping_ListAdapter, position: Int, N_TRANSID: ObjectBox, v: View) = with(adapter) {
            interface_app.downloadFile(position, N_TRANSID.value as String, fileModel_al[position].name)
        }

        /**
         * which indexes both text_al and text_value_al, so the two lists must stay in the same
         * order. The chosen label goes into the field, and among the codes handled here only "1"
         * triggers a further call.
         */
        @JvmStatic
        fun onInputDialogClick(tv_edittext: TextInputEditText, adapter: CreditCard_PendingForMapping_ListAdapter, position: Int, N_TRANSID: String, dialog: DialogInterface, which: Int): Unit = with(adapter) {
            tv_edittext.setText(text_al[which])
            val selected_value = text_value_al[which].value

            when (selected_value) {

                "1" -> interface_app.openDependentForm(position, N_TRANSID)
                "7" -> {
                }
                "11" -> {
                }
                "12" -> {
                }
                "13" -> {
                }
            }

            // The dialog is closed after every choice, including codes that do nothing else.
            dialog.dismiss()
        }

        /** The mapping picker of a row: code "1" opens the dependent form for the row. */
        @JvmStatic
        fun onInputFieldTouch(adapter: CreditCard_PendingForMapping_ListAdapter, tv0: TextView, tv_edittext: TextInputEditText, position: Int, N_TRANSID: String, v: View, event: MotionEvent): Boolean = with(adapter) {
            // The dialog opens only on ACTION_UP, so one tap opens one dialog. The -1 starts it
            // with no item preselected.
            if (event.action == MotionEvent.ACTION_UP) {
                val alertdialogbuilder = AlertDialog.Builder(context)

                ExtendedHoursUtils.setDialogTitle(tv0, alertdialogbuilder)

                alertdialogbuilder.setSingleChoiceItems(text_al.toTypedArray()
                        , -1
                ) { dialog, which -> onInputDialogClick(tv_edittext, adapter, position, N_TRANSID, dialog, which) }

                val dialog = alertdialogbuilder.create()
                dialog.show()
            }

            // Returning false leaves the touch unconsumed, so the edit text still handles it
            // normally.
            false
        }
    }
}
