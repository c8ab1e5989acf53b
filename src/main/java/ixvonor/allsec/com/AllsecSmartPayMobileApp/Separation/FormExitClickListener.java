/*
 * Click handler for the exit form screen, with one action number per button chosen at
 * construction. Actions 0 and 1 both open the dashboard drawer that matches form.designVersion.
 * Action 2 shows or hides the header block, action 3 opens a disclaimer dialog built from
 * form.statusText, and any other value expands or collapses the children of headerContainer. Every
 * branch reads or changes public fields of the FormExitEntry passed in, so that activity must have
 * set up those views before a click arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.insurance.response.ButtonClickListener;

public final class FormExitClickListener implements View.OnClickListener {
    public final int action;
    public final FormExitEntry form;

    public FormExitClickListener(FormExitEntry activity, int action) {
        this.action = action;
        this.form = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Intent intent = null;
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer; any other
                // designVersion returns before startActivity, so the click does nothing.
                if (form.designVersion.equals("V1")) {
                    intent = new Intent(form.getApplicationContext(), SlidingDrawer_New_K.class);
                }
                else if(form.designVersion.equals("V")){
                    intent = new Intent(form.getApplicationContext(), SlidingDrawer.class);
                }
                else {
                    return;
                }
                form.startActivity(intent);
                // overridePendingTransition must come right after startActivity to take effect for
                // this launch.
                form.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                break;
            }
            case 1: {
                // Action 1 repeats action 0 exactly: the same version check, target activity and
                // animation.
                Intent intent =null;
                if (form.designVersion.equals("V1")) {
                    intent = new Intent(form.getApplicationContext(), SlidingDrawer_New_K.class);
                }
                else if(form.designVersion.equals("V")){
                    intent = new Intent(form.getApplicationContext(), SlidingDrawer.class);
                }
                else {
                    return;
                }
                form.startActivity(intent);
                form.overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
                break;
            }
            case 2: {
                // Toggles headerLayout. The arrow shows down while collapsed and up while
                // expanded.
                if (form.headerLayout.getVisibility() == View.VISIBLE) {
                    form.headerLayout.setVisibility(View.GONE);
                    form.infoIcon.setImageDrawable(ResourcesCompat.getDrawable(form.getResources(), R.drawable.ic_expand_more, null));
                } else {
                    form.headerLayout.setVisibility(View.VISIBLE);
                    form.infoIcon.setImageDrawable(ResourcesCompat.getDrawable(form.getResources(), R.drawable.baseline_keyboard_arrow_up_24, null));
                }
                break;
            }
            case 3: {
                SharedPreferences prefs = FormExitEntry.prefs;
                LayoutInflater inflater = (LayoutInflater) form.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The view is inflated with a null parent, so its root layout parameters are not
                // applied; setView below gives it the dialog as parent.
                final View customView = inflater.inflate(R.layout.layout_webview, null, false);
                customView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder alert = new AlertDialog.Builder(form);
                final TextView msg = (TextView) customView.findViewById(R.id.WebViewText);
                WebView objWebView = (WebView) customView.findViewById(R.id.WebView);
                // statusText (the notes) is shown twice: rendered in the WebView and as plain text in the
                // TextView. The base URL is null.
                objWebView.loadDataWithBaseURL(null, form.statusText, "text/html", "UTF-8", null);
                msg.setText(form.statusText);
                // Set a custom layout for the dialog title
                View titleView = inflater.inflate(R.layout.custom_title_dialog_layout, null);
                alert.setCustomTitle(titleView);
                // Set the custom title text and close icon
                ImageView titleClose = (ImageView) titleView.findViewById(R.id.title_close);
                TextView titleText = (TextView) titleView.findViewById(R.id.title_text);
                titleText.setText(R.string.app_disclaimer);
                alert.setCustomTitle(titleView);
                alert.setView(customView);
                // alert.show() creates the dialog, shows it and returns it, so d exists only from
                // this line on.
                AlertDialog d = alert.show();
                // The close icon's listener is attached after show because it needs d;
                // ButtonClickListener receives action 23, form and d.
                titleClose.setOnClickListener(new ButtonClickListener(23, form, d));
                break;
            }
            // Toggles the list in hintColor. If the header reads the "more" text, every child is
            // shown, the header switches to lbl_uhead and the arrow points up. Otherwise the list
            // collapses.
            default: {
                // The test compares against the localized string resource, so the label text
                // itself holds the toggle state; it must be set only through R.string.more and
                // R.string.lbl_uhead for the toggle to keep working.
                if (form.submitText.getText().toString().equals(form.getString(R.string.more))) {
                    for (int i = 0; i < form.headerContainer.getChildCount(); i++) {
                        form.headerContainer.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    form.submitText.setText(R.string.lbl_uhead);
                    form.submitText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.baseline_keyboard_arrow_up_24, 0);
                } else {
                    for (int i = 0; i < form.headerContainer.getChildCount(); i++) {
                        View v1 = form.headerContainer.getChildAt(i);
                        // Collapsed, only the first columnCount children stay visible. With 5
                        // children and columnCount 2, children 0–1 show and 2–4 hide.
                        if (i < form.columnCount) {
                            v1.setVisibility(View.VISIBLE);
                        } else {
                            v1.setVisibility(View.GONE);
                        }
                    }
                    // Setting R.string.more here sends the next click into the expand branch.
                    form.submitText.setText(R.string.more);
                    form.submitText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more, 0);
                }
                break;
            }
        }
    }
}
