/*
 * Handles three kinds of click on ERS_TRF_Refund_Form_Activity, chosen by mode. Mode 0 opens the
 * drawer screen matching the activity's appDesignVersion, mode 1 closes the form, and any other
 * mode shows a note dialog built from the activity's blankText and noteLabel.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public final class RefundFormClickListener implements View.OnClickListener {
    public final ERS_TRF_Refund_Form_Activity activity;
    public final int mode;

    public RefundFormClickListener(ERS_TRF_Refund_Form_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i10 = this.mode;
        Intent intent = null;
        ERS_TRF_Refund_Form_Activity refundActivity = this.activity;
        switch (i10) {
            case 0:
                // Only "V1" and "V" are recognised, and the comparison is exact; any other value,
                // or a difference in case, returns without navigating.
                if (refundActivity.appDesignVersion.equals("V1")) {
                    intent = new Intent(refundActivity, SlidingDrawer_New_K.class);
                } else if (refundActivity.appDesignVersion.equals("V")) {
                    intent = new Intent(refundActivity, SlidingDrawer.class);
                } else {
                    return;
                }
                refundActivity.startActivity(intent);
                // The slide animation runs only after a successful startActivity, because the
                // unknown-version case has already returned.
                refundActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 1:
                refundActivity.finish();
                return;
            default:
                SharedPreferences sharedPreferences = ERS_TRF_Refund_Form_Activity.prefs;
                LayoutInflater layoutInflater = (LayoutInflater) refundActivity.getSystemService("layout_inflater");
                // The layout is inflated with a null parent, so its root layout params are not
                // applied; its padding is then cleared so the content fills the dialog.
                View contentView = layoutInflater.inflate(R.layout.dialog_note_content, null, false);
                contentView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(refundActivity);
                TextView textView = (TextView) contentView.findViewById(R.id.contentText);
                ((WebView) contentView.findViewById(R.id.webView)).loadDataWithBaseURL(null, refundActivity.blankText, "text/html", "UTF-8", (String) null);
                textView.setText(refundActivity.blankText);
                View titleView = layoutInflater.inflate(R.layout.dialog_title_close, null);
                builder.setCustomTitle(titleView);
                ImageView imageView = (ImageView) titleView.findViewById(R.id.dialogAddNewRowBtn);
                // The dialog returned here is the one the close icon's listener receives, so
                // DetailsActionListener with mode 3 acts on this exact dialog.
                AlertDialog create = com.google.android.material.datepicker.ScreenSteps.showTitledDialog((TextView) titleView.findViewById(R.id.dialogTitle), refundActivity.noteLabel, builder, titleView, contentView);
                imageView.setOnClickListener(new DetailsActionListener(refundActivity, create, 3));
                return;
        }
    }
}
