/*
 * Turns a list of tax-proof JSON rows into RecyclerView cards, one card per JsonResponse. For each
 * row it decides which edit, upload and view icons show and whether the two shared floating
 * buttons appear. onBindViewHolder reads each row's pipe-separated COMPONETPROPER field by
 * position and copies several of its values into adapter fields, which the getters expose. It then
 * wires click listeners to the companion launch methods, which build Intents from the row's values
 * and the adapter's fields. Each bind overwrites those fields, so the getters report the most
 * recently bound row, and the view icon restores its own row's values before launching.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio

import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import app.util.ItemLayoutHolder

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_UploadFile_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The constructor parameters are copied into nullable fields by the init block at the end of the
 * class. The two FloatingActionButtons are held directly and are shown or hidden by every bind.
 */
class EvsaVio_Submission_ListAdapter(context: Context, resource: Int, al: ArrayList<JsonResponse>, tblDisplayOrderArrayList: ArrayList<LabelPair>, link_description: String, temp_value: String, pageFlag: String, grid_table_taxElement: ArrayList<String>,form12bbBtn:FloatingActionButton,submitBtn:FloatingActionButton) :
    RecyclerView.Adapter<ItemLayoutHolder>() {
    var layoutResourceId = 0
    private var context: Context? = null
    private var al: ArrayList<JsonResponse>? = null
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var temp_value: String? = null
    private var link_description: String? = null
    private var pageFlag: String? = null
    private var grid_table_taxElement: ArrayList<String>? = null // tblLineItem
    private val form12Btn=form12bbBtn
    private val submitBtn=submitBtn
    private var tab_selected_position: Int? = null
    private lateinit var TaxId: String
    private var phaseType: String? = null
    private var finYear: String? = null
    private lateinit var clearFlag: String
    /**
     * Holds the tax element ids of the rows whose checkbox is currently ticked. A row id is added
     * on check and one occurrence is removed on uncheck, so its order follows the order of
     * ticking.
     */
    var checked_trans = ArrayList<String>()
    private lateinit var empName: String
    private lateinit var Department: String
    private lateinit var fatherName: String
    private lateinit var Location: String
    private lateinit var panNo: String
    /**
     * Of these four string flags, fileCount and fileUpload are overwritten on every bind, with "0"
     * and "N" as fallbacks when the row's field is empty.
     */
    var form12BBIsVisible:String="false"
    var fileCount:String="0"
    var fileUpload:String="N"
    var submitBtnVisible:String ="false"
    /**
     * These latches start false and turn true once any bound row leaves the matching floating
     * button visible; they never reset while the adapter lives.
     */
    private var anyForm12Eligible = false
    private var anySubmitEligible = false

    /**
     * Filled once in init from the preferences and not changed afterwards.
     */
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var role: String? = null

    /**
     * Returns the checked_trans list object itself, so later ticks and unticks show through a
     * reference taken earlier.
     */
    val allTransData: ArrayList<String>
        get() = checked_trans

    /**
     * clearFlag and the other lateinit fields read by these getters are first set when a row binds
     * successfully. Reading them before that throws UninitializedPropertyAccessException.
     */
    fun getClearFlag(): String {
        return clearFlag
    }

    fun getDepartment(): String {
        return Department
    }

    fun getFatherName(): String {
        return fatherName
    }

    fun getFileCountFlag(): String {
        return fileCount
    }

    fun getFileUploadFlag(): String {
        return fileUpload
    }

    /**
     * Throws a NullPointerException until some bind has stored a financial year.
     */
    fun getFinYear(): String {
        return finYear!!
    }

    fun getLoc(): String {
        return Location
    }

    fun getPanNum(): String {
        return panNo
    }

    /**
     * phaseType stays null until a bound row has a phase flag of "Y", and this getter throws until
     * then.
     */
    fun getPhase(): String {
        return phaseType!!
    }

    fun getTaxId(): String {
        return TaxId
    }

    fun getempName(): String {
        return empName
    }

    /**
     * Uses the position as the item id, so ids follow positions rather than row content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so RecyclerView never hands a holder built for one
     * position to another. This is what lets onBindViewHolder fill a holder only once.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Throws if the constructor list was null.
     */
    override fun getItemCount(): Int {
        return al!!.size
    }

    /**
     * Inflates the outer card and keeps its dynamic_grid LinearLayout on the holder.
     * onBindViewHolder fills that layout with the row's detail view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemLayoutHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.dashboard_card_evsavio, parent, false)
        val holder = ItemLayoutHolder(v)
        holder.layout = v.findViewById<View>(R.id.dynamic_grid) as LinearLayout
        return holder
    }


    /**
     * Builds the row's detail view once per holder, reading the row's JSON by position. Any parse
     * or cast failure is caught and printed, which leaves that card empty. Successful binds also
     * write the row's identity values into shared adapter fields and may switch the shared
     * floating buttons on.
     */
    override fun onBindViewHolder(holder: ItemLayoutHolder, position: Int) {
        var tblLineItem = ""

        // Joins the tax element list with '|', so elements A, B and C give "A|B|C". An empty list
        // leaves the empty string.
        for (iterationn in grid_table_taxElement!!.indices) {

            if (iterationn == 0) {
                tblLineItem = grid_table_taxElement!!.get(iterationn)
            } else {
                tblLineItem = tblLineItem + '|' + grid_table_taxElement!!.get(iterationn)
            }
        }

        val row = holder.layout!!

        // A holder whose layout already has a child was filled earlier and is left as it is.
        // Because view types are unique per position, that child always belongs to this same
        // position.
        if (row.childCount == 0) {
            try {
                // With an empty display-order list the split of "" gives a one-element array
                // holding an empty string.
                var displayOrderFirst = if (tblDisplayOrderArrayList!!.size > 0) tblDisplayOrderArrayList!![0].displaySequence else ""
                val displayOrderSplitArr = displayOrderFirst.split("|").toTypedArray()
                val jobject = al!![position].json
                try {
                    // Needs the context to be an Activity. A ClassCastException here is caught by
                    // the inner handler and no view is added.
                    val inflater = (context as Activity).layoutInflater
                    val view = inflater.inflate(R.layout.dynamiclayout_tax_proof, null)

                    val check = view.findViewById<View>(R.id.check) as CheckBox
                    val txtTitle = view.findViewById<View>(R.id.txtTitle) as TextView
                    val txtTaxType = view.findViewById<View>(R.id.txtTaxType) as TextView
                    val t_itsection_textview = view.findViewById<View>(R.id.t_itsection_textview) as TextView
                    val t_itsection_value = view.findViewById<View>(R.id.t_itsection_value) as TextView
                    val t_declared_textview = view.findViewById<View>(R.id.t_declared_textview) as TextView
                    val t_owner_value = view.findViewById<View>(R.id.t_owner_value) as TextView
                    val t_proof_textview = view.findViewById<View>(R.id.t_proof_textview) as TextView
                    val t_location_value = view.findViewById<View>(R.id.t_location_value) as TextView
                    val operation_lin_layout = view.findViewById<View>(R.id.operation_lin_layout) as LinearLayout

                    val edit_icon = view.findViewById<View>(R.id.edit_icon) as AppCompatImageView
                    val upload_icon = view.findViewById<View>(R.id.upload_icon) as AppCompatImageView
                    val view_icon = view.findViewById<View>(R.id.view_icon) as AppCompatImageView

                    // getString on a missing key throws, and the inner catch then drops the whole
                    // row.
                    txtTaxType.text = jobject.getString("S_SUBCOMP_DESCRIPTION")
                    t_itsection_value.text = jobject.getString("IT_SECTION")
                    t_owner_value.text = jobject.getString("N_DECLARED").trim()
                    t_location_value.text = jobject.getString("N_PROOF").trim()

                    // pipe-separated properties of the tax component
                    val componetProper = jobject.getString("COMPONETPROPER")
                    // split keeps empty fields, so "a||b" yields "a", "" and "b". The reads below
                    // go up to index 31, so fewer than 32 fields throws and the row is skipped. An
                    // empty numeric field makes a later toInt throw the same way.
                    val splitArr = componetProper.split("|").toTypedArray()

                    // The local names below shadow the adapter fields of the same name, so the
                    // explicit this@ and this. prefixes are what write to the adapter.
                    val taxElementId=splitArr[0]
                    val compId=splitArr[1]
                    val subCompId=splitArr[2]
                    val phase1Flag=splitArr[3]
                    val phase2Flag=splitArr[4]
                    val phase3Flag=splitArr[5]
                    val cancelFlag=splitArr[6]
                    val finYear=splitArr[7]
                    val TaxId=splitArr[9]
                    val proofsCount=splitArr[11]
                    val policyLimit=splitArr[12]
                    val lineItemCount=splitArr[13]
                    val submitted=splitArr[14]
                    val fileCount=splitArr[15]
                    val submitCount=splitArr[16]
                    val employeeName=splitArr[17]
                    val fileUpload=splitArr[18]
                    val department=splitArr[19]
                    val panNo=splitArr[20]
                    val Location=splitArr[21]
                    val fatherName=splitArr[22]
                    val form12BB_taxElementwise=splitArr[23]
                    val form12BBIsUploaded=splitArr[24]
                    val form12_mandatory=splitArr[31]

                    var rentId = "0"
                    var allowEdit = "N"
                    var addPolicy = "FALSE"

                    // The phase1 check runs first so that a Y in phase2 or phase3 overrides it.
                    // Flags Y, Y, N give PHASE2. If no flag is Y, phaseType keeps whatever the
                    // previous bound row left.
                    if (phase1Flag == "Y") {
                        phaseType = "PHASE1"
                    }
                    if (phase2Flag == "Y" || phase3Flag == "Y") {
                        phaseType = "PHASE2"
                    }
                    // The shadowing local finYear is copied into the adapter field here, and again
                    // by the view icon click.
                    this@EvsaVio_Submission_ListAdapter.finYear = finYear


                    if (taxElementId.toInt() == 20) { // 20-rent
                        rentId = "20" // for rent = 20 ,other = 0,
                    }


                    // These assignments overwrite values set by any earlier bound row, so after a
                    // full scroll they describe the last row bound, not the first.
                    this.clearFlag = "N"
                    this.empName=employeeName
                    this.Department=department
                    this.fatherName=fatherName
                    this.Location=Location
                    this.panNo=panNo
                    this.TaxId=TaxId
                    // Stores the fallbacks "N" and "0" for empty fields. The local fileUpload and
                    // fileCount used in the checks below keep the raw values.
                    this.fileUpload=if(fileUpload!="") fileUpload else "N"
                    this.fileCount=if(fileCount!="") fileCount else "0"


                    // use for off visible disable
                    edit_icon.visibility = View.GONE
                    upload_icon.visibility = View.GONE
                    view_icon.visibility = View.GONE
                    operation_lin_layout.visibility=View.GONE


                    // A cancelled row changes clearFlag from "N" to "N,C". That value travels with
                    // the view icon's launch.
                    if (cancelFlag == "Y") {
                        clearFlag = "N,C"
                    }

                    // Unsubmitted rows always show the operations layout. Submitted rows show it
                    // only when the per-element flag, phase2 and the uploaded flag are all "Y";
                    // otherwise it stays hidden from the reset above.
                    if (submitted!="Y")
                    {
                        operation_lin_layout.visibility=View.VISIBLE
                    }
                    else {
                        if (form12BB_taxElementwise == "Y" && phase2Flag=="Y") {
                            if (form12BBIsUploaded=="Y") {
                                operation_lin_layout.visibility=View.VISIBLE
                            }
                            else {
                                operation_lin_layout.visibility=View.GONE
                            }
                        }


                    }


                    // Editing is allowed when any phase or cancel flag is "Y". On the next code
                    // line addPolicy becomes "TRUE" only under the policy limit and outside
                    // element 20: proofs 2, limit 5, element 12 gives "TRUE", while element 20 or
                    // proofs 5 gives "FALSE".
                    if ((phase1Flag == "Y" || phase2Flag == "Y" || phase3Flag == "Y" || cancelFlag == "Y")) {
                        allowEdit = "Y"
                    }

                    //Add policy Logic apply
                    addPolicy=if(proofsCount.toInt()<policyLimit.toInt() && taxElementId.toInt()!=20) "TRUE" else "FALSE"

                    //Cross Check TaxProofs Visible Button
                    if (proofsCount != "0") {
                        // This is a string comparison, so only the exact text "0" hides the upload
                        // icon.
                        upload_icon.visibility = View.VISIBLE
                    } else {
                        upload_icon.visibility = View.GONE
                    }

                    // The edit icon shows only while the proof count is below the policy limit.
                    // For example, 3 of 3 hides it.
                    if (proofsCount.toInt()<policyLimit.toInt()) {
                        edit_icon.visibility = View.VISIBLE
                    } else {
                        edit_icon.visibility = View.GONE
                    }

                    // The view icon uses the raw fileUpload field, so an empty field counts as not
                    // uploaded.
                    if (lineItemCount.toInt()!=0 && fileUpload=="Y") {
                        view_icon.visibility = View.VISIBLE
                    } else {
                        view_icon.visibility = View.GONE
                    }


                    // Element 15 rows keep their icons and checkbox only when the description
                    // mentions "Previous Employment". Otherwise all three icons and the checkbox
                    // are hidden, so no listeners are attached below.
                    if (taxElementId=="15")
                    {
                        val desc=jobject.getString("S_SUBCOMP_DESCRIPTION")
                        if (desc.contains("Previous Employment"))
                        {

                        } else
                        {
                            edit_icon.visibility = View.GONE
                            upload_icon.visibility = View.GONE
                            view_icon.visibility = View.GONE
                            check.visibility = View.GONE
                        }
                    }

                    // The two floating buttons are shared by every row. They stay hidden until a
                    // bound row qualifies, and stay shown once any bound row has qualified. The
                    // hide must stay ahead of the checks below.
                    if (!anyForm12Eligible) this.form12Btn!!.visibility=View.GONE
                    if (!anySubmitEligible) this.submitBtn!!.visibility=View.GONE


                    //Form12BB Button Visible
                    if (form12BB_taxElementwise == "Y") {
                        // With the per-element flag on, an unsubmitted row shows the Form12BB
                        // button, and a submitted row shows it only if its own form12BBIsUploaded
                        // is "Y".
                        if (submitted!="Y") {
                            if (isTaxElementwiseForm12BBUploaded()) {
                                this.form12Btn!!.visibility=View.VISIBLE
                            }
                        }
                        else{
                            if (form12BBIsUploaded == "Y"){
                                if (isTaxElementwiseForm12BBUploaded()) {
                                    this.form12Btn!!.visibility=View.VISIBLE
                                }
                            }

                        }
                    }
                        else if (form12_mandatory=="Y")
                    {
                            // When form12_mandatory is "Y", the row must be unsubmitted, have
                            // files uploaded, have a positive file count and have some phase open.
                            // fileCount "0" or an empty field fails here; an empty field throws,
                            // which skips the row.
                            if ((submitted!="Y") && fileUpload=="Y" && fileCount.toInt()>0 && (phase1Flag=="Y" || phase2Flag=="Y" || phase3Flag=="Y")){
                                if (isTaxElementwiseForm12BBUploaded()) {
                                    this.form12Btn.visibility=View.VISIBLE
                                }
                            }
                    }
                    else{
                        // With neither flag set, the same four conditions show the button without
                        // the upload check.
                        if ((submitted!="Y") && fileUpload=="Y" && fileCount.toInt()>0 && (phase1Flag=="Y" || phase2Flag=="Y" || phase3Flag=="Y")){
                            this.form12Btn.visibility=View.VISIBLE
                        }
                    }

                    // The submit button needs files uploaded, an unsubmitted row, a positive
                    // submit count and an open phase. A mandatory Form12BB row additionally needs
                    // the upload check to pass.
                    if (fileUpload == "Y" && submitted!="Y" && submitCount.toInt()>0 && (phase1Flag=="Y" || phase2Flag=="Y" || phase3Flag=="Y")) {

                        val statusFlag = (form12_mandatory=="Y" && isTaxElementwiseForm12BBUploaded()) || form12_mandatory!="Y"
                        if (statusFlag){
                            this.submitBtn.visibility=View.VISIBLE //submit case
                        }
                    }
                    // Reading back the button state latches eligibility, so a later row that fails
                    // these checks does not hide a button an earlier row showed.
                    if (this.form12Btn.visibility == View.VISIBLE) anyForm12Eligible = true
                    if (this.submitBtn.visibility == View.VISIBLE) anySubmitEligible = true

                    //handle click event
                    if (edit_icon.visibility == View.VISIBLE) {
                        // Listeners are attached only to visible icons. The lambdas capture this
                        // row's local values, so each click launches with its own row's ids and
                        // counts.
                        edit_icon.setOnClickListener { openEditOrViewScreen(this, taxElementId, compId, subCompId, rentId, allowEdit, addPolicy, policyLimit, proofsCount, it) }
                    }
                    if (upload_icon.visibility == View.VISIBLE) {
                        // The upload icon always opens the view/edit screen, whatever the element
                        // id.
                        upload_icon.setOnClickListener { openViewEditScreen(this, taxElementId, compId, subCompId, rentId, allowEdit, addPolicy, policyLimit, proofsCount, it) }
                    }
                    if (view_icon.visibility == View.VISIBLE) {
                        // clearFlag and phaseType are snapshotted now because later binds
                        // overwrite the adapter fields that openUploadFileScreen reads. The click
                        // puts this row's values back first, finYear included, before launching.
                        val rowClearFlag = clearFlag
                        val rowPhase = phaseType
                        view_icon.setOnClickListener {
                            this.clearFlag = rowClearFlag
                            this.phaseType = rowPhase
                            this@EvsaVio_Submission_ListAdapter.finYear = finYear
                            openUploadFileScreen(this, taxElementId, it)
                        }
                    }
                    if (check.visibility == View.VISIBLE) {
                        // Ticking adds this row's tax element id to checked_trans and unticking
                        // removes it. A hidden checkbox gets no listener.
                        check.setOnCheckedChangeListener { compoundButton, isChecked -> updateCheckedTrans(this, taxElementId, compoundButton, isChecked) }
                    }

                    // Adding the child is the last step, so a failure anywhere above leaves the
                    // layout empty. The check at the top will then try again on the next bind of
                    // this holder.
                    row.addView(view)

                } catch (t: Exception) {
                    // Failures while building the row are printed and swallowed, and the card
                    // stays blank.
                    t.printStackTrace()
                }
            } catch (exception: Exception) {
                // Catches failures before the inner block, such as a null display-order list.
                exception.printStackTrace()
            }

        }
    }

    // currently every tax element counts as having its Form12BB uploaded
    private fun isTaxElementwiseForm12BBUploaded():Boolean{
        return true
    }

    /**
     * The launchers take the adapter explicitly and read its private fields, which the companion
     * object can access.
     */
    companion object {

        /**
         * Opens the upload screen with fileType "E". clearFlag, phase and finYear come from the
         * adapter fields, which the view icon click sets for its own row just before calling this.
         */
        @JvmStatic fun openUploadFileScreen(adapter: EvsaVio_Submission_ListAdapter, tempRegId: String, view: View) {
            val intent = Intent(adapter.context, EvsaVio_UploadFile_Activity::class.java)
            intent.putExtra("link_description", adapter.link_description)
            intent.putExtra("temp_value", adapter.temp_value)
            intent.putExtra("pageFlag", adapter.pageFlag)
            intent.putExtra("taxElementId", "$tempRegId")
            intent.putExtra("finYear", adapter.finYear)
            intent.putExtra("phase", adapter.phaseType)
            intent.putExtra("fileType", "E")
            intent.putExtra("clearFlag",adapter.clearFlag)
            (adapter.context as Activity).startActivity(intent)
            (adapter.context as Activity).overridePendingTransition(R.anim.activity_openenter, R.anim.activity_openexit)
        }

        /**
         * Sends taxTranId "0" and all row values as string extras. The extras match the element-20
         * branch of openEditOrViewScreen.
         */
        @JvmStatic
        fun openViewEditScreen(adapter: EvsaVio_Submission_ListAdapter, tempRegId: String, compId:String, subCompId:String,rentId: String,allowEdit: String,addPolicy:String,policyLimit: String,proofsCount: String, view: View) {
            val intent = Intent(adapter.context, EvsaVio_ViewEdit_Activity::class.java)
            intent.putExtra("link_description", adapter.link_description)
            intent.putExtra("temp_value", adapter.temp_value)
            intent.putExtra("pageFlag", adapter.pageFlag)
            intent.putExtra("taxTranId", "0")
            intent.putExtra("taxElementId", "$tempRegId")
            intent.putExtra("compId", compId)
            intent.putExtra("subCompId",subCompId)
            intent.putExtra("rentId",rentId)
            intent.putExtra("allowEdit",allowEdit)
            intent.putExtra("addPolicy", addPolicy)
            intent.putExtra("policyLimit", policyLimit)
            intent.putExtra("proofCount", proofsCount)
            (adapter.context as Activity).startActivity(intent)
            (adapter.context as Activity).overridePendingTransition(R.anim.activity_openenter, R.anim.activity_openexit)
        }


        /**
         * Neither the CompoundButton nor the null case is used; only the id and the checked state
         * matter.
         */
        @JvmStatic fun updateCheckedTrans(adapter: EvsaVio_Submission_ListAdapter, s: String, compoundButton: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // add can store the same id twice if a check event repeats, and remove then drops
                // only one copy.
                adapter.checked_trans!!.add(s)
            } else {
                adapter.checked_trans!!.remove(s)
            }
        }

        /**
         * Element id 20 goes to the view/edit screen and every other id goes to the edit screen.
         * Both branches send the same extras. A non-numeric id makes toInt throw inside the click
         * handler, which is not caught.
         */
        @JvmStatic
        fun openEditOrViewScreen(adapter: EvsaVio_Submission_ListAdapter, tempRegId: String,compId:String, subCompId:String,rentId: String,allowEdit: String,addPolicy: String, policyLimit: String, proofsCount: String, view: View) {

            if (tempRegId.toInt()==20)
            {
                val intent = Intent(adapter.context, EvsaVio_ViewEdit_Activity::class.java)
                intent.putExtra("link_description", adapter.link_description)
                intent.putExtra("temp_value", adapter.temp_value)
                intent.putExtra("pageFlag", adapter.pageFlag)
                intent.putExtra("taxTranId", "0")
                intent.putExtra("taxElementId", "$tempRegId")
                intent.putExtra("compId", compId)
                intent.putExtra("subCompId",subCompId)
                intent.putExtra("rentId",rentId)
                intent.putExtra("allowEdit",allowEdit)
                intent.putExtra("addPolicy",addPolicy)
                intent.putExtra("policyLimit",policyLimit)
                intent.putExtra("proofCount",proofsCount)
                (adapter.context as Activity).startActivity(intent)
                (adapter.context as Activity).overridePendingTransition(R.anim.activity_openenter, R.anim.activity_openexit)
            }
            else{
                // Non-rent elements, for example id 12, land on the edit screen with the same
                // extras as the rent branch.
                val intent = Intent(adapter.context, EvsaVio_EditActivity::class.java)
                intent.putExtra("link_description", adapter.link_description)
                intent.putExtra("temp_value", adapter.temp_value)
                intent.putExtra("pageFlag", adapter.pageFlag)
                intent.putExtra("taxTranId", "0")
                intent.putExtra("taxElementId", "$tempRegId")
                intent.putExtra("compId", compId)
                intent.putExtra("subCompId",subCompId)
                intent.putExtra("rentId",rentId)
                intent.putExtra("allowEdit",allowEdit)
                intent.putExtra("addPolicy",addPolicy)
                intent.putExtra("policyLimit",policyLimit)
                intent.putExtra("proofCount",proofsCount)
                (adapter.context as Activity).startActivity(intent)
                (adapter.context as Activity).overridePendingTransition(R.anim.activity_openenter, R.anim.activity_openexit)
            }

        }
    }

    /**
     * Runs after the property initializers above, so the constructor values replace the null
     * defaults.
     */
    init {
        layoutResourceId = resource
        this.context = context
        this.al = al
        this.tblDisplayOrderArrayList = tblDisplayOrderArrayList
        this.temp_value = temp_value
        this.link_description = link_description
        this.pageFlag = pageFlag
        this.grid_table_taxElement = grid_table_taxElement

        // Reads the session values from the preferences returned by AppUtils.getEncryptedPrefs. A
        // missing key yields an empty string.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId =  sharedPref!!.getString("employeeId", "")
        role =  sharedPref!!.getString("role", "")
    }

}
