/*
 * Shows a list of JSON records as cards, each card a vertical stack of label and value rows for a
 * fixed set of fields. onCreateViewHolder inflates the card and keeps its itemLayout container in
 * the holder. onBindViewHolder reads the JsonResponse at the position and adds one inflated
 * content_request row for each listed field that the JSON holds. Row clicks go through the
 * companion onItemClick to the AttendanceRequestCallback given to the constructor. Since the view
 * type equals the position, a holder is only reused for its own position, and its rows are built
 * once.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceRequestCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approvals.ui.LayoutHolder
import app.employee.CodePair
import app.employee.JsonResponse
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * context must be an Activity for binding to work, because rows are inflated through a cast to
 * Activity; al is read by position and its size is the item count.
 */
class CreditCard_AllListAdapter(
    var context: Context?,
    var al: ArrayList<JsonResponse>,
    var interface_app: AttendanceRequestCallback
) : RecyclerView.Adapter<LayoutHolder>() {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Only the empty card shell is made here; its rows are added later in onBindViewHolder, into
     * the itemLayout container stored on the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LayoutHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.request_cards_general, parent, false)
        val holder = LayoutHolder(v)
        holder.itemLayout = v.findViewById(R.id.itemLayout)
        return holder
    }

    override fun onBindViewHolder(holder: LayoutHolder, position: Int) {
        val itemLayout = holder.itemLayout
        // A holder whose container already has rows is left as it is, so binding it again never
        // adds the rows twice; this relies on getItemViewType keeping each holder tied to one
        // position.
        if (itemLayout.childCount == 0) {
            try {
                // Each pair is a label shown to the user and the JSON key it reads; rows appear in
                // this list order.
                val displayFields = ArrayList<CodePair>()
                displayFields.add(CodePair("Mapping Header", "Mapping_Header"))
                displayFields.add(CodePair("Month / Year", "Month_Year"))
                displayFields.add(CodePair("Expense Date", "Expense_Date"))
                displayFields.add(CodePair("Submit Date", "Submit_Date"))
                displayFields.add(CodePair("Approved Date", "Approved_Date"))
                displayFields.add(CodePair("Description", "S_Description"))
                displayFields.add(CodePair("Actual Amount", "Actual_Amount"))
                displayFields.add(CodePair("Cleared Amount", "Claim_Amount"))
                displayFields.add(CodePair("Approved Amount", "Approved_Amount"))
                displayFields.add(CodePair("Remarks", "Remarks"))
                displayFields.add(CodePair("Uploaded File", "FILE_NAME1"))

                val displayFields_values =
                    "Mapping_Header|Month_Year|Expense_Date|Submit_Date|Approved_Date|S_Description|Actual_Amount|Claim_Amount|Approved_Amount|Remarks|FILE_NAME1".split(
                        "\\|".toRegex()
                    ).toTypedArray()

                val jsonResponse = al[position]
                val `object` = jsonResponse.json

                var employeeName = ""
                var employeeCode = ""
                if (`object`.has("N_REGREQ_ID")) {
                    // The id is split on '|' into employee code and name, with trailing empty
                    // parts dropped; for example "E1|A" sets code "E1" and name "A", then the
                    // third index throws and the catch below logs it, keeping both values.
                    val N_REGREQ_ID = `object`.getString("N_REGREQ_ID").split("\\|".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                    try {
                        employeeCode = N_REGREQ_ID[0]
                        employeeName = N_REGREQ_ID[1]
                        // the id is expected to carry a third part
                        val thirdPart = N_REGREQ_ID[2]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                var requestedDate: String? = ""
                if (`object`.has("Date")) {
                    requestedDate = `object`.getString("Date")
                }

                var pendingdate_days: String? = ""
                if (`object`.has("Date (s)")) {
                    pendingdate_days = `object`.getString("Date (s)")
                }

                // A row is inflated for every field but attached only when the JSON holds its key,
                // so missing fields leave no gap.
                for (t in displayFields.indices) {
                    val displaySet = displayFields[t]
                    val key_name = displaySet.value
                    val layout2 = (context as Activity).layoutInflater.inflate(R.layout.content_request, null)
                    if (`object`.has(key_name)) {
                        val textItemName = layout2.findViewById<TextView>(R.id.textItemName)
                        val textDescription = layout2.findViewById<TextView>(R.id.textDescription)
                        val linear = layout2.findViewById<LinearLayout>(R.id.linear)
                        val linear_image = layout2.findViewById<LinearLayout>(R.id.linear_image)
                        val linear2 = layout2.findViewById<LinearLayout>(R.id.linear2)

                        linear2.visibility = View.VISIBLE

                        textItemName.text = displaySet.key
                        textDescription.visibility = View.VISIBLE
                        // Values are trimmed, and the literal text "null" is shown as blank, so a
                        // null JSON value displays empty instead of the word.
                        var Description = `object`.getString(key_name).trim()
                        if (Description == "null") Description = ""
                        textDescription.text = Description
                        // The download icon shows only for the uploaded file field with a
                        // non-blank name; it uses an icon font loaded from the app assets on each
                        // such bind.
                        if (key_name == "FILE_NAME1" && Description != "") {
                            linear_image.visibility = View.VISIBLE
                            val mIcon_download = layout2.findViewById<TextView>(R.id.mIcon_download)
                            val font = Typeface.createFromAsset((context as Activity).assets, "fonts/fontawesome-webfont.ttf")
                            mIcon_download.typeface = font
                        }

                        if (key_name == "Status") {
                            textDescription.background = ResourcesCompat.getDrawable((context as Activity).resources, R.drawable.rounded_corner, null)
                            @ColorInt var color: Int = ThemeUtils.getColorFromAttr(context, R.attr.colorPrimary)
                            if (employeeName == "A") color = Color.GREEN
                            else if (employeeName == "R") color = Color.RED
                            textDescription.backgroundTintList = ColorStateList.valueOf(color)
                            textDescription.setTextColor(Color.WHITE)

                            when (employeeName) {
                                "A", "R", "P", "S" -> {
                                    val finalEmployeeCode: String = employeeCode
                                    textDescription.setOnClickListener { v -> onItemClick(this, finalEmployeeCode, displaySet, v) }
                                }
                            }
                        }

                        // Rows are appended into the card's container in display-field order.
                        itemLayout.addView(layout2)
                    }
                }
            } catch (e: Exception) {
                // Any failure, such as a context that is not an Activity, is only logged; rows
                // added before it stay, and because the container is then non-empty, later binds
                // do not rebuild the card.
                e.printStackTrace()
            }
        }
    }

    /**
     * One card per JSON record in al.
     */
    override fun getItemCount(): Int {
        return al.size
    }

    /**
     * Ids are just positions, so they change if items move.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each item its own view type, which stops RecyclerView from
     * reusing a filled card for another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    companion object {
        /**
         * Forwards the employee code and the clicked field's JSON key to the callback's
         * load_Status_Data.
         */
        @JvmStatic
        fun onItemClick(adapter: CreditCard_AllListAdapter, finalEmployeeCode: String, displaySet: CodePair, v: View?) {
            adapter.interface_app.load_Status_Data(finalEmployeeCode, displaySet.value)
        }
    }
}
