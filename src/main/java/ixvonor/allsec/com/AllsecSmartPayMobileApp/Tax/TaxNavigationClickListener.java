/*
 * Handles three kinds of clicks on the tax declaration screen, chosen by the int given at
 * construction. Codes 0 and 1 open a navigation screen whose class depends on appDesignVersion
 * being "V1" or "V", and any other version does nothing. Every other code shows a dialog whose
 * body renders pendingValueOne and whose title is pendingValueTwo.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import app.insurance.response.ButtonClickListener;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TaxNavigationClickListener
implements View.OnClickListener {
    public final TaxDeclarationFormActivity UserSettingsActivity;
    public final int ActivityHandler;

    @Override
    public final void onClick(View view) {
        switch (this.ActivityHandler) {
            case 0: {
                // Case 0 sends "V1" to Menu_Container_Activity and "V" to SlidingDrawer, both with
                // pageno 8 and a slide-in-from-right transition.
                if (this.UserSettingsActivity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(this.UserSettingsActivity.getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 8);
                    this.UserSettingsActivity.startActivity(intent);
                    this.UserSettingsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                }
                if (!this.UserSettingsActivity.appDesignVersion.equals("V")) break;
                Intent intent = new Intent(this.UserSettingsActivity.getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 8);
                this.UserSettingsActivity.startActivity(intent);
                this.UserSettingsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            case 1: {
                // Case 1 launches a drawer screen without a pageno extra: SlidingDrawer_New_K for
                // "V1", SlidingDrawer for "V".
                if (this.UserSettingsActivity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(this.UserSettingsActivity.getApplicationContext(), SlidingDrawer_New_K.class);
                    this.UserSettingsActivity.startActivity(intent);
                    this.UserSettingsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    break;
                }
                if (!this.UserSettingsActivity.appDesignVersion.equals("V")) break;
                Intent intent = new Intent(this.UserSettingsActivity.getApplicationContext(), SlidingDrawer.class);
                this.UserSettingsActivity.startActivity(intent);
                this.UserSettingsActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            }
            default: {
                // Reached by any code other than 0 and 1.
                SharedPreferences prefs = TaxDeclarationFormActivity.prefs;
                LayoutInflater nDialogInflater = (LayoutInflater)this.UserSettingsActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = nDialogInflater.inflate(R.layout.dialog_note_content, null, false);
                dialogView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder ngBuilder = new AlertDialog.Builder((Context)this.UserSettingsActivity);
                TextView textView = dialogView.findViewById(R.id.noteText);
                WebView webview = dialogView.findViewById(R.id.webView);
                // pendingValueOne is loaded as HTML into the WebView with no base URL and also set
                // as plain text on noteText, so both views carry the same string.
                webview.loadDataWithBaseURL(null, this.UserSettingsActivity.pendingValueOne, "text/html", "UTF-8", null);

                textView.setText((CharSequence)this.UserSettingsActivity.pendingValueOne);
                View dialog_title = nDialogInflater.inflate(R.layout.dialog_title_close, null);
                // The custom title layout replaces the default title; its close icon is wired only
                // after the dialog exists, because ButtonClickListener is given the dialog
                // instance.
                ngBuilder.setCustomTitle(dialog_title);

                ImageView dialogImage = dialog_title.findViewById(R.id.closeIcon);
                // showTitledDialog takes the title view, pendingValueTwo, the builder and both
                // inflated views, and returns the AlertDialog that the close icon is tied to.
                AlertDialog dialog = com.google.android.material.datepicker.ScreenSteps.showTitledDialog((TextView) dialog_title.findViewById(R.id.dialogTitle),
                        this.UserSettingsActivity.pendingValueTwo, ngBuilder, dialog_title, dialogView);
                dialogImage.setOnClickListener(new ButtonClickListener(24, this.UserSettingsActivity, dialog));
            }
        }
    }

    public TaxNavigationClickListener(TaxDeclarationFormActivity taxDeclarationFormActivity, int n) {
        this.ActivityHandler = n;
        this.UserSettingsActivity = taxDeclarationFormActivity;
    }
}
