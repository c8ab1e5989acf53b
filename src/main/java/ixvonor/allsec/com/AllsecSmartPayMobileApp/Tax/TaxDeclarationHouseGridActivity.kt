/*
 * Shows a tax declaration house-property grid and lets the user add, edit or delete its entries.
 * onCreate reads the declaration context from the intent extras and the session values from
 * encrypted preferences, then hands them to TaxDeclarationHouseGridActivityViewModel. Each model
 * posted to the view model's leave_CompOff_ReasonDetails is cached and rebuilt into card views by
 * create_Data. Edit and add both start TaxDeclarationHouseGridFormActivity with the same context
 * extras, delete goes through the view model, and the info icon opens a dialog built from
 * popuptext and popupheading.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.model2.HouseGridPropertyGridModel
import app.model2.HouseGridPropertyList
import binding.ActivityTaxDeclarationHouseGridBinding

class TaxDeclarationHouseGridActivity : AppCompatActivity()
{
    /**
     * Created in onCreate; every load and delete request in this screen goes through it.
     */
    private lateinit  var  viewModel:TaxDeclarationHouseGridActivityViewModel

    lateinit var binding: ActivityTaxDeclarationHouseGridBinding

    /**
     * Null until onModelLoaded first runs; create_Data dereferences it with !!, so it must only be
     * called after a model has arrived.
     */
    var housepropertygridmodel: HouseGridPropertyGridModel? =null
    lateinit var MobileUserName:String;
    lateinit  var Session_Key:String;
    lateinit  var CompanyId:String;
    lateinit  var EmployeeId:String;
    lateinit  var  mobileUserId:String;
    lateinit  var  role:String
    lateinit  var  companyCode:String
    lateinit  var  app_design_version: String
    /**
     * n_COMP_ID through taxType are copied from the intent extras in onCreate and forwarded
     * unchanged to the form activity by both openHouseGridItemForm and openNewFormEntry.
     */
    lateinit  var  n_COMP_ID: String
    lateinit  var  s_COMP_DESCRIPTION: String
    lateinit  var  s_ALLOW_LIMIT: String
    lateinit  var  n_LIMIT: String
    lateinit  var  s_CODE: String
    lateinit  var  s_DESCRIPTION: String
    lateinit  var  taxType: String
    /**
     * Text shown in the info dialog, both as HTML in the web view and as plain text; empty until
     * something assigns it.
     */
    var popuptext = ""

    /**
     * Both containers are cleared first, so a repeated load replaces the rows instead of appending
     * duplicates.
     */
    private fun create_Data()
    {
        binding.linearLayoutGrid.removeAllViews();
        val gridmodel   =   housepropertygridmodel!!

        var gridItems               =   gridmodel.list
        var N_TOTAL_SERIES_COUNT    =   gridItems.size

        // One card per series; an empty list makes the range 0..-1, so no cards are built.
        for (i in 0..N_TOTAL_SERIES_COUNT - 1)
        {
            val cardView = layoutInflater.inflate(R.layout.layout_tax_declaration_house_grid_item_card_view, null);
            var linearLayoutITEMS = cardView.findViewById<LinearLayout>(R.id.linearLayoutITEMS)

            var N_TOTAL_ITEMS_COUNT    =   gridItems[i].list.size

            // Each entry of the series becomes one title/value row inside that card.
            for (x in 0..N_TOTAL_ITEMS_COUNT - 1)
            {
                val dataLayout = layoutInflater.inflate(R.layout.listview_single_tax_decleration_house_grid, null);
                val txtDescription = dataLayout.findViewById<TextView>(R.id.lblTitle);
                val txtValue = dataLayout.findViewById<TextView>(R.id.lblValue);

                txtDescription.setText(gridItems[i].list[x].S_DESCRIPTION);
                txtValue.setText(gridItems[i].list[x].Value);
                linearLayoutITEMS.addView(dataLayout);
            }

            var view = cardView.findViewById<View>(R.id.view)

            // Because i never exceeds size - 1, the second test is always true and the divider
            // shows on every card except the first; with 3 series, card 0 hides it and cards 1 and
            // 2 show it.
            if(i != 0 && i != gridItems.size)
                view.visibility = View.VISIBLE
            else
                view.visibility = View.GONE
            var image_Edit = cardView.findViewById<AppCompatImageView>(R.id.image_Edit)
            var image_Delete = cardView.findViewById<AppCompatImageView>(R.id.image_Delete)

            // The lambdas capture this card's index i and the list, so each icon acts on the
            // series it was built for.
            image_Edit.setOnClickListener { openHouseGridItemForm(gridItems, i, it) }
            image_Delete.setOnClickListener { deleteHouseGridItem(gridItems, i, it) }

            binding.linearLayoutGrid.addView(cardView)
        }

        // The summary rows under the grid come from bottom_list and are rebuilt the same way.
        binding.linearLayoutBottomItems.removeAllViews();

        var bottomItems               =   gridmodel.bottom_list
        var N_TOTAL_ITEMS_COUNT_2    =   bottomItems.size
        for (i in 0..N_TOTAL_ITEMS_COUNT_2 - 1)
        {
            val dataLayout = layoutInflater.inflate(R.layout.layout_tax_declaration_section_grid_view, null);
            val txtDescription = dataLayout.findViewById<TextView>(R.id.lblTitle);
            val txtValue = dataLayout.findViewById<TextView>(R.id.lblValue);

            txtDescription.setText(bottomItems[i].Description);
            txtValue.setText(bottomItems[i].Value);
            binding.linearLayoutBottomItems.addView(dataLayout);
        }
    }

    //Opening the form for the selected grid item
    private fun openHouseGridItemForm(itemList: ArrayList<HouseGridPropertyList>, pos: Int, view: View) 
    {
        val intent = Intent(this@TaxDeclarationHouseGridActivity, TaxDeclarationHouseGridFormActivity::class.java)
        val b = Bundle()

        // Same extras as openNewFormEntry, except that N_ID carries the selected series' id
        // instead of "0".
        b.putString("N_COMP_ID", n_COMP_ID)
        b.putString("N_ID", itemList[pos].N_ID)
        b.putString("S_COMP_DESCRIPTION", s_COMP_DESCRIPTION)
        b.putString("S_ALLOW_LIMIT", s_ALLOW_LIMIT)
        b.putString("N_LIMIT", n_LIMIT)
        b.putString("s_CODE", s_CODE)
        b.putString("s_DESCRIPTION", s_DESCRIPTION)
        b.putString("taxType", taxType)
        intent.putExtras(b)
        startActivity(intent)
    }

    //Deleting the Item from the list
    private fun deleteHouseGridItem(itemList: ArrayList<HouseGridPropertyList>, pos: Int, view: View) {
        // The card is not removed here; the displayed grid changes only when onModelLoaded
        // receives a new model.
        viewModel.deleteDataToServer(itemList[pos].N_ID)
    }

    //Showing the loaded grid data
    fun onModelLoaded(model: HouseGridPropertyGridModel) {
        // The model is cached before rebuilding so that the !! in create_Data succeeds.
        housepropertygridmodel = model;
        create_Data();
    }

    /**
     * Title text placed in the custom dialog header by showpresentdialog.
     */
    var popupheading: String? = ""
    private fun showpresentdialog(){
        val inflater = this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.model_tax_declaration_help_text, null, false)
        view.setPadding(0, 0, 0, 0)
        val builder = AlertDialog.Builder(this)
        val data = view.findViewById<TextView>(R.id.contentText)
        val webview = view.findViewById<WebView>(R.id.contentWebView)
        // The same popuptext is loaded into the web view and set on the text view.
        webview.loadData(popuptext,"text/html; charset=utf-8","UTF-8")
        data.setText(popuptext)
        val dialogView = inflater.inflate(R.layout.dialog_custom_title_search, null)
        builder.setCustomTitle(dialogView)
        val textTitle = dialogView.findViewById<ImageView>(R.id.imageViewCj)
        val txt = dialogView.findViewById<TextView>(R.id.editText)
        txt.text = popupheading
        builder.setView(view)
        val dialog = builder.create()
        dialog.show()
        // The header image's listener is attached after show and dismisses the dialog through the
        // companion helper.
        textTitle.setOnClickListener { v -> onDialogButtonClick(dialog, v) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)

        // The binding must be inflated before any binding field is touched below.
        binding = ActivityTaxDeclarationHouseGridBinding.inflate(layoutInflater);
        setContentView(binding.root);

        //INITIALIZE VARIABLE
        val b = intent.extras
        // Missing keys fall back to empty strings; the description is trimmed before it is used as
        // the toolbar title.
        if (b != null) {
            n_COMP_ID = b.getString("N_COMP_ID", "")
            s_COMP_DESCRIPTION = b.getString("S_COMP_DESCRIPTION", "")
            s_ALLOW_LIMIT = b.getString("S_ALLOW_LIMIT", "")
            n_LIMIT = b.getString("N_LIMIT", "")
            s_CODE = b.getString("s_CODE", "")
            s_DESCRIPTION = b.getString("s_DESCRIPTION", "").trim()
            taxType = b.getString("taxType", "")
        }

        //Setting header
        binding.toolbarTitle.text = s_DESCRIPTION;

        var toolbar = binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.arrow_back);

        // Values are read from the encrypted "mypre" preferences, and a missing key becomes an
        // empty string.
        val shre                    =   AppUtils.getEncryptedPrefs(this,"mypre")!!

        MobileUserName              =       shre.getString("mobileUserName","")!!
        Session_Key                 =       shre.getString("sessionKey","")!!
        CompanyId                   =       shre.getString("companyId","")!!
        EmployeeId                  =       shre.getString("employeeId","")!!
        mobileUserId                =       shre.getString("mobileUserId","")!!
        role                        =       shre.getString("role","")!!
        companyCode                 =       shre.getString("COMPANYCODE","")!!
        app_design_version          =       shre.getString("app_design_version","")!!

        binding.toolbar.setNavigationOnClickListener {
            openDesignHome(it)
        }


        viewModel =  ViewModelProvider(this).get(TaxDeclarationHouseGridActivityViewModel::class.java)
        // The view model receives the session values, this activity and the raw extras bundle.
        viewModel.sharedPrefValues(MobileUserName,Session_Key,CompanyId,EmployeeId,mobileUserId,role,this,b)


        binding.buttonAddNew.setOnClickListener {
            openNewFormEntry(it)
        }

        binding.imageHome.setOnClickListener {
            openSlidingDrawerNew(it)
        }


        // Every model posted here rebuilds the whole grid through onModelLoaded.
        viewModel.leave_CompOff_ReasonDetails.observe(this) { onModelLoaded(it) }
        viewModel.loadPopUpData()
        // Observing after loadPopUpData still works, because LiveData delivers its latest value to
        // an observer that becomes active later; the popup data is routed to a ResponseHandler
        // bound to this activity.
        viewModel.popUpData.observe(this,ObserverAdapter(1,ResponseHandler(26,this@TaxDeclarationHouseGridActivity)))

        binding.imageInfo.setOnClickListener { onPresentDialogClick(it) }
    }

    //Navigating to the Menu
    fun openDesignHome(view: View)
    {
        // "V1" opens Menu_Container_Activity and "V" opens SlidingDrawer; for any other value,
        // including an empty one, the method returns without navigating.
        var intent = when (app_design_version) {
            "V1" -> Intent(applicationContext, Menu_Container_Activity::class.java)
            "V" -> Intent(applicationContext, SlidingDrawer::class.java)
            else -> return
        }
        // The same "pageno" extra is passed whichever menu screen was chosen.
        intent.putExtra("pageno", 8)
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)
    }


    //Opening the Grid Form
    fun openNewFormEntry(view: View) {
        val intent =     Intent(this, TaxDeclarationHouseGridFormActivity::class.java)

        val b = Bundle()
        b.putString("N_COMP_ID",n_COMP_ID);
        b.putString("S_COMP_DESCRIPTION",s_COMP_DESCRIPTION);
        b.putString("S_ALLOW_LIMIT",s_ALLOW_LIMIT);
        b.putString("N_LIMIT",n_LIMIT);
        b.putString("s_CODE",s_CODE);
        b.putString("s_DESCRIPTION",s_DESCRIPTION);
        b.putString("taxType",taxType);
        // A new entry is sent with N_ID "0", unlike the edit path, which passes the selected
        // series' id.
        b.putString("N_ID","0");


        intent.putExtras(b)
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)
    }

    //Opening the Sliding Drawer Page
    fun openSlidingDrawerNew(view: View) {
        // The drawer is opened without any extras.
        val intent =
            Intent(applicationContext, SlidingDrawer_New_K::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_left)
    }
    fun onPresentDialogClick(view: View){
        showpresentdialog()
    }

    /**
     * Static helpers that forward to the instance methods; the edit and delete helpers take the
     * activity explicitly because the companion has no instance of its own.
     */
    companion object {
        /** The close image of the information dialog closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        /**
         * It can call the private openHouseGridItemForm because a companion object may access its
         * class's private members.
         */
        @JvmStatic
        fun onEditItemClick(activity: TaxDeclarationHouseGridActivity, itemList: ArrayList<HouseGridPropertyList>, pos: Int, view: View) = activity.openHouseGridItemForm(itemList, pos, view)

        @JvmStatic
        fun onDeleteItemClick(activity: TaxDeclarationHouseGridActivity, itemList: ArrayList<HouseGridPropertyList>, pos: Int, view: View) = activity.deleteHouseGridItem(itemList, pos, view)
    }

}
