/*
 * Shows a read-only details screen: the remarks field is disabled, drawn in black and filled with
 * fixed text. The toolbar back tap goes to MultiActionClickListener with action 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.MultiActionClickListener;
import com.google.android.material.textfield.TextInputEditText;
import common.BaseActivity;

public class Approval_Details_Activity extends BaseActivity {
    public Toolbar toolbar;
    public TextInputEditText leaveDetailsText;

    /**
     * Only delegates to the superclass, so the activity handles no configuration change itself.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_approval_details);
        Toolbar bar = (Toolbar)this.findViewById(R.id.toolbar);
        this.toolbar = bar;
        bar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.toolbar.setNavigationOnClickListener(new MultiActionClickListener(3, this));
        TextInputEditText detailsText = (TextInputEditText)this.findViewById(R.id.remarksText);
        this.leaveDetailsText = detailsText;
        // Disabling the field blocks editing. The color -16777216 (opaque black, 0xFF000000) is
        // set afterwards and overrides the text color of the disabled field.
        detailsText.setEnabled(false);
        this.leaveDetailsText.setTextColor(-16777216);
        this.leaveDetailsText.setText("Sometimes I feel as though there are two me's, one coasting directly on top of the other: the superficial me");
    }

}
