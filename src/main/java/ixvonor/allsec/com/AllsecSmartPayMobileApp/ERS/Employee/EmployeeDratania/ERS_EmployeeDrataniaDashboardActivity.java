/*
 * Collects one or more journey rows, each with a from date and a to date, and passes the overall
 * range to ERS_EmployeeDrataniaDynamicDetailsActivity. onCreate wires the toolbar, info icon,
 * add-row and next buttons, then calls addRow once. addRow builds a row view and hands it to a
 * FileViewTask that runs half a second later. onClick either adds another row or checks every row
 * and starts the details screen with the first row's from date and the last row's to date.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.dratania.listeners.DrawableTouchListener;
import app.dratania.listeners.DrataniaDashboardClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.boxes.AppUtils;

import common.BaseActivity;

public class ERS_EmployeeDrataniaDashboardActivity extends BaseActivity implements View.OnClickListener {


    public Toolbar  toolbar;
    public TextView nextButton;


    public static SharedPreferences preferences;


    public LinearLayout rowContainer ;
    /**
     * Holds the "from" extra, or an empty string when the extra or the whole bundle is missing.
     */
    public String source = "";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_ers_employeeperdiem_new_dashboard);

         rowContainer = (LinearLayout)findViewById(R.id. rowContainer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.abc_md_titlecolor));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Same encrypted "mypre" file the other dashboard screens read, kept in a static field.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();

        String employeeName = preferences.getString("mobileUserName","");
        String sessionKey = preferences.getString("sessionKey","");
        String companyKeyId = preferences.getString("companyId","");
        String employeeId = preferences.getString("employeeId","");
        String mobileUserId = preferences.getString("mobileUserId","");

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            source = extras.getString("from","");


        }
        // Codes 0 and 1 tell the shared listener class which control was tapped; the remove button
        // in addRow uses code 2.
        toolbar.setNavigationOnClickListener(new DrataniaDashboardClickListener(this, 0));




        ImageView info = findViewById(R.id.info);
        info.setOnClickListener(new DrataniaDashboardClickListener(this, 1));


        findViewById(R.id.addRowButton).setOnClickListener(this);


        nextButton = (TextView)findViewById(R.id.nextButton);
        nextButton.setOnClickListener(this);

        // Starts the screen with one row, so the user never has to tap add before the first row
        // appears.
        addRow();

    }





    /**
     * Builds one journey row. Its number, date listeners and remove-button visibility are all set
     * before the view is passed to the delayed task, so the counts used here are taken when addRow
     * is called, not when the row appears.
     */
    public final void addRow() {



        View view =   getLayoutInflater().inflate(R.layout.dratania_journey_view,null);
        TextInputEditText toDateEditText = (TextInputEditText) view.findViewById(R.id.toDateEditText);
        TextInputEditText fromDateEditText = (TextInputEditText) view.findViewById(R.id.fromDateEditText);
        TextView no_textView = view.findViewById(R.id.no_textView);


        // Numbering follows the current child count: with two rows already present, the new row
        // shows 3.
        int id = rowContainer.getChildCount()+1;
        no_textView.setText(String.valueOf(id));


        // Each listener gets both date fields plus a code, 0 for the from field and 1 for the to
        // field, so one listener class serves both.
        fromDateEditText.setOnTouchListener(new DrawableTouchListener(this,fromDateEditText,toDateEditText,0));
        toDateEditText.setOnTouchListener(new DrawableTouchListener(this,fromDateEditText,toDateEditText,1));


        TextView removeButton = view.findViewById(R.id.removeButton);

        // The remove button's label is drawn with the icon font loaded from the app's assets.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/fontawesome-webfont.ttf");
        removeButton.setTypeface(font);

        removeButton.setOnClickListener(new DrataniaDashboardClickListener(this, 2));

        // Only a row added to an empty container hides its remove button, so a lone first row
        // cannot be removed.
        if(rowContainer.getChildCount()==0) {
            removeButton.setVisibility(View.GONE);
        }

        // The new row is handed to a delayed task on the main thread
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new FileViewTask(10, this, view), 500);


    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addRowButton:

                // Once a second row is added, every existing row, the first included, gets a
                // visible remove button.
                for (int i = 0; i < rowContainer.getChildCount(); i++) {
                    View   employee_layout = (View) rowContainer.getChildAt(i);
                    TextView removeButton = employee_layout.findViewById(R.id.removeButton);
                    removeButton.setVisibility(View.VISIBLE);
                }

                addRow();


                break;

            case R.id.nextButton:

                // No row yet (the first one is added half a second after the screen opens), or any
                // row with a blank from or to date, after trimming, stops here with a toast and
                // nothing is sent.
                if (rowContainer.getChildCount() == 0) {
                    Toast.makeText(this, "Please fill all data", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each row is checked in order, and the first one with a blank date ends the click
                // with a toast.
                for (int i = 0; i < rowContainer.getChildCount(); i++) {
                    View   employee_layout = (View) rowContainer.getChildAt(i);
                 TextInputLayout fromDateLayout = employee_layout.findViewById(R.id.fromTextInputLayout);
                    TextInputLayout toDateLayout = employee_layout.findViewById(R.id.toTextInputLayout);

                    String fromDate = fromDateLayout.getEditText().getText().toString().trim();
                    String toDate = toDateLayout.getEditText().getText().toString().trim();



                if(fromDate.equals("") || toDate.equals("")) {
                    Toast.makeText(this, "Please fill all data", Toast.LENGTH_SHORT).show();
                    return;
                }

                }


                // The range sent is the first row's from date and the last row's to date, read
                // without trimming; dates on any rows in between are checked above but not sent.
                // With three rows, row 1's from and row 3's to are passed.
                View  employee_layout = (View) rowContainer.getChildAt(0);
                TextInputLayout fromDateLayout = employee_layout.findViewById(R.id.fromTextInputLayout);
                String fromDate = fromDateLayout.getEditText().getText().toString();
                employee_layout = (View) rowContainer.getChildAt(rowContainer.getChildCount()-1);
                TextInputLayout toDateLayout = employee_layout.findViewById(R.id.toTextInputLayout);
                String toDate = toDateLayout.getEditText().getText().toString();

                // These extra keys must match the ones read in
                // ERS_EmployeeDrataniaDynamicDetailsActivity.
                Intent intent = new Intent(this, ERS_EmployeeDrataniaDynamicDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("from_date", fromDate);
                bundle.putString("to_date", toDate);

                intent.putExtras(bundle);
                startActivity(intent);
                // Applies the enter and exit animations to the switch into the details screen.
                overridePendingTransition(R.anim.enter, R.anim.exit);


                break;
        }
    }

}
