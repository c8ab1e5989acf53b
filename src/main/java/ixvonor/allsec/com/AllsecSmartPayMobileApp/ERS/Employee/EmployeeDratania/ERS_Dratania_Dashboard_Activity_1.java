/*
 * Builds a list screen whose RecyclerView is bound to a fresh, empty list, and wires the back
 * arrow, info icon and add button to one listener class told apart by an integer code. The
 * adapter, both lists, the helper and the preferences sit in static fields, so other classes can
 * reach them without holding the activity, and each onCreate replaces them with new objects.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.dratania.listeners.DrataniaDashboardActionListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.MultiActionClickListener;

import app.boxes.AppUtils;

import java.util.ArrayList;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Employee.Dratania.CustomAdaptor;

import common.BaseActivity;

/**
 * Only sets up an empty list screen. The toolbar, info and add button actions go to
 * DrataniaDashboardActionListener with codes 0, 1 and 2.
 */
public class ERS_Dratania_Dashboard_Activity_1 extends BaseActivity {


    public Toolbar toolbar;
    /**
     * Built over items in onCreate, so rows appear only when items changes and the adapter is told
     * of it; being static, it always belongs to the most recently created screen.
     */
    public static CustomAdaptor adapter;
    /** The click listener every card of CustomAdaptor shares. */
    public static android.view.View.OnClickListener cardClickListener;
    public static MultiActionClickListener helper;

    public static RecyclerView recyclerView;
    public static ArrayList items;
    /**
     * Created empty alongside items but never handed to the adapter here.
     */
    public static ArrayList entries;

    public static SharedPreferences preferences;





    public Button addButton;
    public String from = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ers_employeeperdiem_dashboard);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.abc_md_titlecolor));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Opens the encrypted preferences file named "mypre", the same name the other dashboard
        // screens open, so all of them read the same stored session values.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();

        String employeeName = preferences.getString("mobileUserName","");
        String sessionKey = preferences.getString("sessionKey","");
        String companyKeyId = preferences.getString("companyId","");
        String employeeId = preferences.getString("employeeId","");
        String mobileUserId = preferences.getString("mobileUserId","");

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            // Falls back to an empty string when the extra is absent, and stays empty when no
            // extras bundle was sent at all.
            from = extras.getString("from","");


        }
        toolbar.setNavigationOnClickListener(new DrataniaDashboardActionListener(
                this, 0));
        ImageView info = findViewById(R.id.info);
        info.setOnClickListener(new DrataniaDashboardActionListener(
                this, 1));

        // Static and recreated in each onCreate with this activity, so it refers to the latest
        // screen.
        helper = new MultiActionClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.your_recycler_view);
        // Tells the RecyclerView that its size may change with its content.
        recyclerView.setHasFixedSize(false);

        addButton = findViewById(R.id.addButton);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(itemAnimator);

        // Replacing both static lists here drops entries left by an earlier instance; the adapter
        // below must be built after this so it wraps the new list.
        items = new ArrayList();
        entries = new ArrayList();


        adapter = new CustomAdaptor(items);
        recyclerView.setAdapter(adapter);


        addButton.setOnClickListener(new DrataniaDashboardActionListener(
                this, 2));


    }



}
