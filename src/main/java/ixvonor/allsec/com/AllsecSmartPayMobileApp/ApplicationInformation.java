/*
 * Shows the installed app's version name, version code and the current year. Toolbar back taps and
 * help-text taps go to ApplicationInformationClickListener with index 0 and 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import common.BaseActivity;

import java.util.Calendar;

public class ApplicationInformation extends BaseActivity {
    public TextView helpView;
    public Toolbar toolbar;
    public TextView versionCodeView;
    public TextView versionNameView;
    public TextView yearView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        this.setContentView(R.layout.activity_application_information);
        Toolbar bar = (Toolbar)this.findViewById(R.id.toolbar);
        this.toolbar = bar;
        bar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.toolbar.setNavigationOnClickListener(new ApplicationInformationClickListener(this, 0));
        this.versionNameView = (TextView)this.findViewById(R.id.versionNameText);
        this.yearView = (TextView)this.findViewById(R.id.yearText);
        this.helpView = (TextView)this.findViewById(R.id.helpText);
        this.versionCodeView = (TextView)this.findViewById(R.id.versionCodeText);
        this.helpView.setOnClickListener(new ApplicationInformationClickListener(this, 1));
        // If looking up this app's own package throws NameNotFoundException, the trace is printed
        // and the three text views keep their layout contents.
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            this.versionNameView.setText(versionName);
            this.versionCodeView.setText(Integer.toString(versionCode));
            // Field 1 is Calendar.YEAR, read from the device clock when the screen is created, so
            // a year change while the screen is open does not show.
            int year = Calendar.getInstance().get(1);
            TextView yearText = this.yearView;
            StringBuilder builder = new StringBuilder();
            builder.append("");
            builder.append(year);
            // The string built from "" and the year has no format specifiers, so String.format
            // returns it unchanged.
            yearText.setText(String.format(builder.toString()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

}
