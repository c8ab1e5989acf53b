/*
 * Turns one click into one of many actions across the app. The mode fixed at construction picks a
 * switch case, and that case casts target to the type it expects, so a mode paired with the wrong
 * target throws ClassCastException at click time. The cases cover several jobs: storage or media
 * permission checks before a download or request, navigation to a drawer, home or other screen
 * with a slide animation, closing chooser screens with a bare RESULT_OK, dismissing popups,
 * showing an HTML description dialog, and sizing a list popup to its widest row. Mode 13 does
 * nothing, and any mode without a case falls to the default, which treats target as the travel
 * DropDownChooserActivity.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Approval_Details_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Approvals_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceSearchFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SettingsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ForgotPasswordActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreAutoCompleteChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.Separation_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.SharedPopupHolder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Splashscreen;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxCompanyListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxSavedTaxDeclarations;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Tax_Declaration_DropDownChooser_Activity_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.DropDownChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.actions.ActionClickListener;
import app.trf.attachment.TypedListAdapter;
import app.disciplinary.DisciplinaryResponseHandler;
import app.insurance.response.ButtonClickListener;
import app.insurance.response.InsuranceResponseHandler;
import app.pwa.ui.PWAItemClickListener;
import reimbursement.ExpandableClaimAdapter;
import app.boxes.AppUtils;

import java.util.ArrayList;

/**
 * One class serves many screens. Each instance acts in a single mode, set by the constructor,
 * although mode is a public field and can be changed later.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Values 0 to 28 have their own cases, and every other value,
     * negatives included, goes to default.
     */
    public int mode;

    /**
     * Object whose type depends on mode. Mode 15 reads a static popup instead, and mode 13 never
     * reads target at all.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Mode 0: the report fragment sends its request only once the storage or media
                // permission is held.
                ReportFragment approverTabSelectedListener = (ReportFragment) this.target;
                // On Android 13 (TIRAMISU) and later, the check is for READ_MEDIA_IMAGES; below
                // that, it is for WRITE_EXTERNAL_STORAGE. A result of 0 is PERMISSION_GRANTED, so
                // a granted permission sends the request straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(approverTabSelectedListener.getActivity(), "android.permission.READ_MEDIA_IMAGES") == 0 : ContextCompat.checkSelfPermission(approverTabSelectedListener.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    SharedPreferences approverPrefs = ReportFragment.mypre8;
                    approverTabSelectedListener.sendRequest();
                    return;
                }
                // Reached only when the permission checked above is missing.
                SharedPreferences approverPrefs = ReportFragment.mypre8;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // On Android 13 and later, the fragment's own launcher asks for
                        // READ_MEDIA_IMAGES. What happens after the user answers is up to that
                        // launcher's callback, not this listener.
                        approverTabSelectedListener.requestPermissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                        return;
                    } else {
                        ActivityCompat.requestPermissions(approverTabSelectedListener.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 602);
                        return;
                    }
                }
                approverTabSelectedListener.getClass();
                // Below Android 13, only WRITE_EXTERNAL_STORAGE is checked. Its readable name is
                // recorded when shouldShowRequestPermissionRationale returns false.
                ArrayList deniedPermissionNames = new ArrayList();
                ArrayList missingPermissions = new ArrayList();
                if (ContextCompat.checkSelfPermission(approverTabSelectedListener.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    missingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (!approverTabSelectedListener.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        deniedPermissionNames.add("Write External Storage");
                    }
                }
                if (missingPermissions.size() > 0) {
                    // Asks through the fragment with request code 602, so the fragment's
                    // onRequestPermissionsResult receives that code. The array holds at most one
                    // permission here.
                    approverTabSelectedListener.requestPermissions((String[]) missingPermissions.toArray(new String[missingPermissions.size()]), 602);
                    return;
                }
                // Reached only if the second check finds the permission granted. The first check
                // found it missing a moment earlier, so in that case the click does nothing.
                return;
            case 1:
                // Mode 1 follows the same flow as mode 0 for AttachmentFragment. It calls
                // submitRequest when the permission is granted, and otherwise uses its
                // permissionLauncher or request code 602.
                AttachmentFragment editorActionListener = (AttachmentFragment) this.target;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(editorActionListener.getActivity(), "android.permission.READ_MEDIA_IMAGES") == 0 : ContextCompat.checkSelfPermission(editorActionListener.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    SharedPreferences editorPrefs = AttachmentFragment.prefs;
                    editorActionListener.submitRequest();
                    return;
                }
                SharedPreferences editorPrefs = AttachmentFragment.prefs;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        editorActionListener.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                        return;
                    } else {
                        ActivityCompat.requestPermissions(editorActionListener.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 602);
                        return;
                    }
                }
                editorActionListener.getClass();
                ArrayList editorDeniedPermissionNames = new ArrayList();
                ArrayList editorMissingPermissions = new ArrayList();
                // Same pre-Android 13 path as in mode 0: only WRITE_EXTERNAL_STORAGE is checked
                // and requested.
                if (ContextCompat.checkSelfPermission(editorActionListener.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    editorMissingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (!editorActionListener.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        editorDeniedPermissionNames.add("Write External Storage");
                    }
                }
                if (editorMissingPermissions.size() > 0) {
                    editorActionListener.requestPermissions((String[]) editorMissingPermissions.toArray(new String[editorMissingPermissions.size()]), 602);
                    return;
                }
                return;
            case 2:
                ((ExpandableClaimAdapter) this.target).loadInitialData();
                return;
            case 3:
                Approval_Details_Activity approval_Details_Activity = (Approval_Details_Activity) this.target;
                // Mode 3: opens the approvals list from the details screen. The details activity
                // is not finished, so it stays on the back stack beneath the new screen.
                approval_Details_Activity.startActivity(new Intent(approval_Details_Activity, (Class<?>) Approvals_Activity.class));
                return;
            case 4:
                Approvals_Activity approvals_Activity = (Approvals_Activity) this.target;
                approvals_Activity.startActivity(new Intent(approvals_Activity, (Class<?>) SlidingDrawer.class));
                // Mode 4: overridePendingTransition takes effect only when called right after
                // startActivity or finish, so it must stay after startActivity here.
                approvals_Activity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                return;
            case 5:
                AttendanceEmployeeCalendarDetails attendanceEmployeeCalendarDetails = (AttendanceEmployeeCalendarDetails) this.target;
                // Mode 5: appDesignVersion picks the flow. "V1" only finishes this screen, which
                // returns to whatever launched it. "V" opens SlidingDrawer with pageno 4 and then
                // finishes. Any other value ignores the click.
                if (attendanceEmployeeCalendarDetails.appDesignVersion.equals("V1")) {
                    attendanceEmployeeCalendarDetails.finish();
                    return;
                } else if (attendanceEmployeeCalendarDetails.appDesignVersion.equals("V")) {
                    // The intent is built from the application context, but it is started through
                    // the activity, so no new-task flag is needed.
                    Context applicationContext = attendanceEmployeeCalendarDetails.getApplicationContext();
                    Intent intent = new Intent(applicationContext, SlidingDrawer.class);
                    intent.putExtra("pageno", 4);
                    attendanceEmployeeCalendarDetails.startActivity(intent);
                    attendanceEmployeeCalendarDetails.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    attendanceEmployeeCalendarDetails.finish();
                    return;
                } else {
                    return;
                }
            case 6:
                AttendanceSearchFragment attendanceSearchFragment = (AttendanceSearchFragment) this.target;
                if (attendanceSearchFragment.appDesignVersion.equals("V1")) {
                    // Mode 6: getActivity() returns null once the fragment is detached, and the
                    // click is then ignored. The same guard is repeated in the "V" branch.
                    if (attendanceSearchFragment.getActivity() == null) {
                        return;
                    }
                    attendanceSearchFragment.getActivity().finish();
                    return;
                } else if (attendanceSearchFragment.appDesignVersion.equals("V")) {
                    if (attendanceSearchFragment.getActivity() == null) {
                        return;
                    }
                    FragmentActivity activity = attendanceSearchFragment.getActivity();
                    // Started from the fragment but built with the host activity. The activity is
                    // finished afterwards, so the drawer replaces it.
                    attendanceSearchFragment.startActivity(new Intent(activity, SlidingDrawer.class));
                    attendanceSearchFragment.getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    attendanceSearchFragment.getActivity().finish();
                    return;
                } else {
                    return;
                }
            case 7:
                ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) this.target;
                // Mode 7: without a connection, the user is sent to MainActivity whatever the
                // design version. Otherwise, V1 opens SlidingDrawer_New_K with pageno 15 and V
                // opens SlidingDrawer. An unknown version returns before the animation, and the
                // password screen itself is never finished here.
                if (!changePasswordActivity.connectionHelper.isConnected()) {
                    Intent intent = new Intent(changePasswordActivity, MainActivity.class);
                    changePasswordActivity.startActivity(intent);
                } else if (changePasswordActivity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(changePasswordActivity, SlidingDrawer_New_K.class);
                    intent.putExtra("pageno", 15);
                    changePasswordActivity.startActivity(intent);
                } else if (changePasswordActivity.appDesignVersion.equals("V")) {
                    Intent intent = new Intent(changePasswordActivity, SlidingDrawer.class);
                    changePasswordActivity.startActivity(intent);
                } else {
                    return;
                }
                changePasswordActivity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                return;
            case 8:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                // Mode 8: a "from" extra takes priority over the design version. Only the value
                // "PWA" finishes the screen; any other value ignores the click, even when a design
                // version is set. Without the extra, V1 opens SlidingDrawer_New_K with pageno 15
                // and V opens SlidingDrawer.
                if (settingsActivity.getIntent().getStringExtra("from") != null) {
                    String stringExtra = settingsActivity.getIntent().getStringExtra("from");
                    if (stringExtra == null || !stringExtra.equals("PWA")) {
                        return;
                    }
                    settingsActivity.finish();
                    return;
                } else if (settingsActivity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(settingsActivity, SlidingDrawer_New_K.class);
                    intent.putExtra("pageno", 15);
                    settingsActivity.startActivity(intent);
                    settingsActivity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    return;
                } else if (settingsActivity.appDesignVersion.equals("V")) {
                    settingsActivity.startActivity(new Intent(settingsActivity, SlidingDrawer.class));
                    settingsActivity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    return;
                } else {
                    return;
                }
            case 9:
                TabbedDashboardFragment tabbedDashboardFragment = (TabbedDashboardFragment) this.target;
                // Mode 9: opens the new help-desk query screen only while the fragment is
                // attached; a detached fragment ignores the click.
                if (tabbedDashboardFragment.getActivity() != null) {
                    FragmentActivity hostActivity = tabbedDashboardFragment.getActivity();
                    tabbedDashboardFragment.startActivity(new Intent(hostActivity, HelpDesk_NewQueryRaiseActivity.class));
                    tabbedDashboardFragment.getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    return;
                }
                return;
            case 10:
                ((PopupWindow) this.target).dismiss();
                return;
            case 11:
                // Mode 11: builds a description dialog from the DisciplinaryActivity's
                // selectedValue. The value is rendered as HTML in the web view and also set as
                // plain text on the TextView of the same layout.
                DisciplinaryResponseHandler disciplinaryResponseHandler = (DisciplinaryResponseHandler) this.target;
                DisciplinaryActivity disciplinaryActivity = disciplinaryResponseHandler.activity;
                SharedPreferences disciplinaryPrefs = DisciplinaryActivity.sharedPrefs;
                LayoutInflater layoutInflater = (LayoutInflater) disciplinaryActivity.getSystemService("layout_inflater");
                // Inflating with a null parent and attach set to false means the layout's root
                // parameters are not applied. The padding is then cleared by hand.
                View contentView = layoutInflater.inflate(R.layout.custompopup, (ViewGroup) null, false);
                contentView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(disciplinaryResponseHandler.activity);
                TextView textView = (TextView) contentView.findViewById(R.id.Descriptionproduct);
                ((WebView) contentView.findViewById(R.id.webview1)).loadDataWithBaseURL(null, disciplinaryResponseHandler.activity.selectedValue, "text/html", "UTF-8", null);
                textView.setText(disciplinaryResponseHandler.activity.selectedValue);
                View titleView = layoutInflater.inflate(R.layout.custom_title, (ViewGroup) null);
                builder.setCustomTitle(titleView);
                ImageView closeIcon = (ImageView) titleView.findViewById(R.id.closeicon);
                ((TextView) titleView.findViewById(R.id.title)).setText(R.string.description);
                builder.setCustomTitle(titleView);
                builder.setView(contentView);
                // show() both creates and displays the dialog. The shown dialog and the activity
                // are then handed to ActionClickListener mode 20, which the close icon triggers.
                AlertDialog dialog = builder.show();
                closeIcon.setOnClickListener(new ActionClickListener(20, disciplinaryActivity, dialog));
                return;
            case 12:
                Intent disciplinaryResult = new Intent();
                DisciplinaryDropDownDBChooserActivity disciplinaryDropDownDBChooserActivity = (DisciplinaryDropDownDBChooserActivity) this.target;
                // Mode 12: -1 is RESULT_OK. The result Intent carries no extras, so the caller
                // receives only the result code.
                disciplinaryDropDownDBChooserActivity.setResult(-1, disciplinaryResult);
                disciplinaryDropDownDBChooserActivity.finish();
                return;
            case 13:
                // Mode 13, used by the Context-only constructor: leaves the switch and does
                // nothing.
                break;
            case 14:
                ForgotPasswordActivity forgotPasswordActivity = (ForgotPasswordActivity) this.target;
                Intent loginIntent = new Intent(forgotPasswordActivity, MainActivity.class);
                // Mode 14: returns to MainActivity with the boolean extra forgotpassword set to
                // true. The forgot-password screen is not finished.
                loginIntent.putExtra("forgotpassword", true);
                forgotPasswordActivity.startActivity(loginIntent);
                forgotPasswordActivity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                return;
            case 15:
                // Mode 15: dismisses the static shared popup and ignores target.
                SharedPopupHolder.sharedPopup.dismiss();
                return;
            case 16:
                Intent autoCompleteResult = new Intent();
                InfoStoreAutoCompleteChooserActivity infoStoreAutoCompleteChooserActivity = (InfoStoreAutoCompleteChooserActivity) this.target;
                // Mode 16: closes the chooser with RESULT_OK and an empty result Intent, the same
                // as modes 12, 17, 19, 23, 27, 28 and default.
                infoStoreAutoCompleteChooserActivity.setResult(-1, autoCompleteResult);
                infoStoreAutoCompleteChooserActivity.finish();
                return;
            case 17:
                Intent infoStoreResult = new Intent();
                InfoStore_DropDownDBChooserActivity infoStore_DropDownDBChooserActivity = (InfoStore_DropDownDBChooserActivity) this.target;
                infoStore_DropDownDBChooserActivity.setResult(-1, infoStoreResult);
                infoStore_DropDownDBChooserActivity.finish();
                return;
            case 18:
                // Mode 18: the same dialog as mode 11, built from InsuranceActivity's htmlContent.
                // Its close icon uses ButtonClickListener mode 3 with the activity and the shown
                // dialog.
                InsuranceResponseHandler insuranceResponseHandler = (InsuranceResponseHandler) this.target;
                InsuranceActivity insuranceActivity = insuranceResponseHandler.activity;
                SharedPreferences insurancePrefs = InsuranceActivity.sharedPrefs;
                LayoutInflater insuranceInflater = (LayoutInflater) insuranceActivity.getSystemService("layout_inflater");
                View insuranceContentView = insuranceInflater.inflate(R.layout.custompopup, (ViewGroup) null, false);
                insuranceContentView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder insuranceBuilder = new AlertDialog.Builder(insuranceResponseHandler.activity);
                TextView insuranceTextView = (TextView) insuranceContentView.findViewById(R.id.Descriptionproduct);
                ((WebView) insuranceContentView.findViewById(R.id.webview1)).loadDataWithBaseURL(null, insuranceResponseHandler.activity.htmlContent, "text/html", "UTF-8", null);
                insuranceTextView.setText(insuranceResponseHandler.activity.htmlContent);
                View insuranceTitleView = insuranceInflater.inflate(R.layout.custom_title, (ViewGroup) null);
                insuranceBuilder.setCustomTitle(insuranceTitleView);
                ImageView insuranceCloseIcon = (ImageView) insuranceTitleView.findViewById(R.id.closeicon);
                ((TextView) insuranceTitleView.findViewById(R.id.title)).setText(R.string.description);
                insuranceBuilder.setCustomTitle(insuranceTitleView);
                insuranceBuilder.setView(insuranceContentView);
                AlertDialog insuranceDialog = insuranceBuilder.show();
                insuranceCloseIcon.setOnClickListener(new ButtonClickListener(3, insuranceActivity, insuranceDialog));
                return;
            case 19:
                Intent insuranceResult = new Intent();
                InsuranceDropDownDBChooserActivity insuranceDropDownDBChooserActivity = (InsuranceDropDownDBChooserActivity) this.target;
                insuranceDropDownDBChooserActivity.setResult(-1, insuranceResult);
                insuranceDropDownDBChooserActivity.finish();
                return;
            case 20:
                Language_Change_Activity language_Change_Activity = (Language_Change_Activity) this.target;
                // Mode 20: V1 opens SlidingDrawer_New_K. Every other value, unknown ones included,
                // opens SlidingDrawer. No pageno extra is sent, and the language screen is not
                // finished.
                if (language_Change_Activity.appDesignVersion.equals("V1")) {
                    language_Change_Activity.startActivity(new Intent(language_Change_Activity, SlidingDrawer_New_K.class));
                } else {
                    language_Change_Activity.startActivity(new Intent(language_Change_Activity, SlidingDrawer.class));
                }
                language_Change_Activity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                return;
            case 21:
                PWAActivity pWAActivity = (PWAActivity) this.target;
                SharedPreferences pwaPrefs = PWAActivity.prefs;
                pWAActivity.getClass();
                int popupWidth = 0;
                // Mode 21: a list popup of the PWA activity's pendingList, anchored to the clicked
                // view, aligned to its end edge and drawn on white, since colour -1 is 0xFFFFFFFF.
                // The content width set here is replaced by setWidth after the rows are measured.
                ListPopupWindow listPopupWindow = new ListPopupWindow(pWAActivity, null, 0, R.style.ListPopupStyle);
                listPopupWindow.setContentWidth(-1);
                listPopupWindow.setDropDownGravity(Gravity.END);
                listPopupWindow.setBackgroundDrawable(new ColorDrawable(-1));
                ArrayList pendingItems = pWAActivity.pendingList;
                TypedListAdapter typedListAdapter = new TypedListAdapter(R.layout.list_layout, 1, pWAActivity, pendingItems);
                listPopupWindow.setAnchorView(view);
                listPopupWindow.setAdapter(typedListAdapter);
                // The item listener receives the popup itself along with the activity.
                listPopupWindow.setOnItemClickListener(new PWAItemClickListener(0, pWAActivity, listPopupWindow));
                // A MeasureSpec of size 0 and mode 0 is UNSPECIFIED, so each row is measured at
                // its natural width, without a limit.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
                int count = typedListAdapter.getCount();
                View itemView = null;
                FrameLayout frameLayout = null;
                int lastViewType = 0;
                // Size the popup to its widest item, falling back to 70% of the screen width
                for (int position = 0; position < count; position++) {
                    // A convertView is reused only between rows of the same view type. When the
                    // type changes, it is dropped so that getView inflates a fresh row.
                    int itemViewType = typedListAdapter.getItemViewType(position);
                    if (itemViewType != lastViewType) {
                        lastViewType = itemViewType;
                        itemView = null;
                    }
                    // One FrameLayout is the parent for every getView call. It gives inflation
                    // layout parameters without attaching any row to it.
                    if (frameLayout == null) {
                        frameLayout = new FrameLayout(pWAActivity);
                    }
                    itemView = typedListAdapter.getView(position, itemView, frameLayout);
                    try {
                        // If measuring any row throws, the width becomes 70% of the screen; on a
                        // 1080-pixel-wide screen that is 0.7 × 1080 = 756. A later, wider row can
                        // still raise the width, and a later throw resets it to 70% again.
                        itemView.measure(widthMeasureSpec, heightMeasureSpec);
                        int measuredWidth = itemView.getMeasuredWidth();
                        if (measuredWidth > popupWidth) {
                            popupWidth = measuredWidth;
                        }
                    } catch (Exception e) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        pWAActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        popupWidth = (int) (displayMetrics.widthPixels * 0.7d);
                        e.printStackTrace();
                    }
                }
                // With an empty pendingList, no row is measured and the popup width stays 0.
                listPopupWindow.setWidth(popupWidth);
                listPopupWindow.show();
                return;
            case 22:
                ((ReimbursementFragment2) this.target).loadInitialData();
                return;
            case 23:
                Intent separationResult = new Intent();
                Separation_DropDownDBChooserActivity separation_DropDownDBChooserActivity = (Separation_DropDownDBChooserActivity) this.target;
                separation_DropDownDBChooserActivity.setResult(-1, separationResult);
                separation_DropDownDBChooserActivity.finish();
                return;
            case 24:
                Splashscreen splashscreen = (Splashscreen) this.target;
                // Mode 24: the editor is stored on the splash screen's field. The splash_visited
                // flag is set in the encrypted splash_pre preferences before the session is
                // cleared.
                splashscreen.prefsEditor = AppUtils.getEncryptedPrefs(splashscreen, "splash_pre").edit();
                splashscreen.prefsEditor.putBoolean("splash_visited", true);
                // apply() writes asynchronously, so clearSessionAndOpenMain() runs without waiting for the disk
                // write.
                splashscreen.prefsEditor.apply();
                splashscreen.clearSessionAndOpenMain();
                return;
            case 25:
                TaxFragment taxFragment = (TaxFragment) this.target;
                // Mode 25: the same permission flow as mode 0, ending in requestDownload when the
                // permission is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(taxFragment.getActivity(), "android.permission.READ_MEDIA_IMAGES") == 0 : ContextCompat.checkSelfPermission(taxFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    SharedPreferences taxPrefs = TaxFragment.sharedPreferences;
                    taxFragment.requestDownload();
                    return;
                }
                SharedPreferences taxPrefs = TaxFragment.sharedPreferences;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        taxFragment.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                        return;
                    } else {
                        // Request code 603 here, where modes 0 and 1 use 602.
                        ActivityCompat.requestPermissions(taxFragment.getActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 603);
                        return;
                    }
                }
                taxFragment.getClass();
                ArrayList taxDeniedPermissionNames = new ArrayList();
                ArrayList taxMissingPermissions = new ArrayList();
                if (ContextCompat.checkSelfPermission(taxFragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    taxMissingPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    if (!taxFragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        taxDeniedPermissionNames.add("Write External Storage");
                    }
                }
                if (taxMissingPermissions.size() > 0) {
                    // Asks through the fragment with code 603 for the single missing permission.
                    taxFragment.requestPermissions((String[]) taxMissingPermissions.toArray(new String[taxMissingPermissions.size()]), 603);
                    return;
                }
                return;
            case 26:
                TaxCompanyListFragment taxCompanyListFragment = (TaxCompanyListFragment) this.target;
                // Mode 26: opens the saved tax declarations only while the fragment is attached.
                if (taxCompanyListFragment.getActivity() != null) {
                    FragmentActivity hostActivity = taxCompanyListFragment.getActivity();
                    taxCompanyListFragment.startActivity(new Intent(hostActivity, TaxSavedTaxDeclarations.class));
                    taxCompanyListFragment.getActivity().overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
                    return;
                }
                return;
            case 27:
                Intent taxResult = new Intent();
                Tax_Declaration_DropDownChooser_Activity tax_Declaration_DropDownChooser_Activity = (Tax_Declaration_DropDownChooser_Activity) this.target;
                // Modes 27 and 28 close the two tax declaration choosers in the same way:
                // RESULT_OK with an empty Intent.
                tax_Declaration_DropDownChooser_Activity.setResult(-1, taxResult);
                tax_Declaration_DropDownChooser_Activity.finish();
                return;
            case 28:
                Intent taxNewResult = new Intent();
                Tax_Declaration_DropDownChooser_Activity_New tax_Declaration_DropDownChooser_Activity_New = (Tax_Declaration_DropDownChooser_Activity_New) this.target;
                tax_Declaration_DropDownChooser_Activity_New.setResult(-1, taxNewResult);
                tax_Declaration_DropDownChooser_Activity_New.finish();
                return;
            default:
                // Every mode not matched above lands here, including negatives and values past 28.
                // A target that is not a DropDownChooserActivity throws ClassCastException.
                Intent travelResult = new Intent();
                DropDownChooserActivity dropDownChooserActivity = (DropDownChooserActivity) this.target;
                dropDownChooserActivity.setResult(-1, travelResult);
                dropDownChooserActivity.finish();
                return;
        }
    }

    /**
     * Context-only constructor: it sets mode 13, which onClick ignores, so the listener does
     * nothing when clicked.
     */
    public MultiActionClickListener(Context context) {
        this(13, context);
    }

    /**
     * Nothing checks that target matches the type its mode expects. A mismatch shows up only on
     * click, as a ClassCastException in the matching case.
     */
    public MultiActionClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
