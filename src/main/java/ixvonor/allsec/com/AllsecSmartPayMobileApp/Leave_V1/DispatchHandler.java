/*
 * Routes callbacks from tab layouts, permission requests, HTTP responses, task completions and
 * swipe refreshes to whichever screen object target holds, with the integer mode deciding which
 * screen type target is cast to. One instance can serve several interfaces, but each method
 * assumes a particular target type, so a mismatched mode and target fails with a
 * ClassCastException when the callback fires. onActivityResult and onRefresh do no work of their
 * own and delegate to onPermissionGranted and run, so those two methods hold the mode tables for
 * permissions and for reloads. onResponse and onComplete ignore mode and expect a posting-letter
 * screen and a comp-off refresh wrapper around the main activity respectively.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Profile_Contact_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelEmployeeDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.PendingApprovalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelPendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.res.ResourcesCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import app.leave.callbacks2.PendingApproverPagerAdapter;
import pdf.PermissionDialog;
import app.approval.ui.LeaveApprovalFragment;
import app.approval2.PendingLeaveFragment;
import app.leave.models.TabHeaderData;
import app.http.ApiResponseListener;
import app.http.HttpResponse;
import app.exit.PageAdapter;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;
import tasks.PendingTask;
import tasks.TaskCompleteListener;
import app.travel.approval.BookedWithActualFragment;
import app.boxes.AppUtils;


import org.json.JSONException;
import org.json.JSONObject;

// Shared callback object; mode selects which screen or helper it acts for.
public final class DispatchHandler implements ItemBinder, ActivityResultCallback, ApiResponseListener, TaskCompleteListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * Screen or helper the callbacks act on; each branch casts it directly to the type that mode
   * implies, so its runtime type must match the mode chosen at construction.
   */
  public final Object target;
  /**
   * Selects the branch: 0 versus anything else in onConfigureTab, 5 and 12 to 19 in run, and 1, 4
   * and 6 to 9 in onPermissionGranted; any unlisted value falls to that method's default branch.
   */
  public int mode;

  
  /**
   * Stores shift as mode and o as target with no validation, so a bad pairing only shows up when a
   * callback later casts target.
   */
  public DispatchHandler(int shift,Object o) {
    this.mode = shift;
    this.target = o;
  }
    @Override
    public void onConfigureTab(TabLayout.Tab item, int position) {
        // Mode 0 styles tabs from the leave approver dashboard's pager adapter; every other mode
        // styles the separation dashboard's tabs from its PageAdapter.
        switch (mode) {
            case 0: {
                PendingApproverPagerAdapter adapter = ((LeaveDashBoardApprover) target).pagerAdapter;
                adapter.getClass();
                // Tabs after the fourth use the smaller header layout: positions 0 to 3 get
                // appcompat_tab_header_text, and position 4 onward gets the small variant.
                int layout = position > 3 ? R.layout.appcompat_tab_header_text_small : R.layout.appcompat_tab_header_text;
                Context context = adapter.context;
                View tabView = LayoutInflater.from(context).inflate(layout, null);
                TextView tabTitle = tabView.findViewById(R.id.tab_txt_title);
                // Title and count come from two parallel lists in the adapter, both read at the
                // same tab position.
                tabTitle.setText((CharSequence) adapter.titles.get(position));
                TextView tabCount = tabView.findViewById(R.id.tab_txt_sub);
                tabCount.setText((CharSequence) adapter.counts.get(position));
                LinearLayout tabContainer = tabView.findViewById(R.id.tab_layout);
                float cornerRadius = context.getResources().getDimension(R.dimen.appcompat_tab_container_radius);
                // Only the selected tab gets the highlight background and colour; nothing is set
                // for other tabs, so they keep the layout's own styling.
                if (adapter.selectedPosition == position) {
                    tabContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), adapter.selectedBackgroundRes, null));
                    int selectedColor = adapter.selectedTextColor;
                    tabTitle.setTextColor(selectedColor);
                    tabCount.setTextColor(selectedColor);
                }
                // The inflated header replaces the tab's default content, so the tab shows only
                // this custom view.
                item.setCustomView(tabView);
                return;
            }
            default: {
                PageAdapter themeHelper = ((SeparationTabsDashboardActivity) target).themeHelper;
                Context context = themeHelper.context;
                View pageView = LayoutInflater.from(context).inflate(R.layout.appcompat_tab_header_text, null);
                TextView txtTitle = pageView.findViewById(R.id.tab_txt_title);
                // Title and subtitle both come from the same TabHeaderData entry at this position.
                txtTitle.setText(((TabHeaderData) themeHelper.pages.get(position)).title);
                TextView txtSub = pageView.findViewById(R.id.tab_txt_sub);
                txtSub.setText(((TabHeaderData) themeHelper.pages.get(position)).subtitle);
                LinearLayout layoutContainer = pageView.findViewById(R.id.tab_layout);
                float radius = context.getResources().getDimension(R.dimen.appcompat_tab_container_radius);
                if (themeHelper.selectedPage == position) {
                    // For the selected page the helper's mode field is used as the background
                    // drawable resource and pageIndex as the text colour, mirroring
                    // selectedBackgroundRes and selectedTextColor in the pager branch.
                    layoutContainer.setBackground(ResourcesCompat.getDrawable(context.getResources(), themeHelper.mode, null));
                    int titleColor = themeHelper.pageIndex;
                    txtTitle.setTextColor(titleColor);
                    txtSub.setTextColor(titleColor);
                }
                item.setCustomView(pageView);
                return;
            }
        }
    }

  
  @Override
  public void onActivityResult(Object res) {
    // Every mode, including 1, forwards the result cast to Boolean to onPermissionGranted, which
    // is where mode picks the screen.
    switch (mode) { default: { onPermissionGranted((Boolean) (res));break; }
       case 1: { onPermissionGranted((Boolean) (res));break; }
    }
  }
  
  @Override
  public void onResponse(Object response) {
    HttpResponse authResult = (HttpResponse) response;
    try {
        String data = new String(authResult.data);
        JSONObject json = new JSONObject(data);
        JSONObject authResponse = json.getJSONObject("AuthenticationResponse");
        String code = authResponse.getString("ResponseCode");
        // The values of ResponseMessage and RedirectScreen are not used, but getString throws
        // JSONException when a key is missing, so a response without them ends in the catch block
        // and its error toast.
        authResponse.getString("ResponseMessage");
        authResponse.getString("RedirectScreen");
        // Only the code "200", compared as a string, goes on; any other code returns with no toast
        // and no upload.
        if (code.equals("200")) {
                    JSONObject requestDetails = json.getJSONObject("RequestDetails");
                    String message = requestDetails.getString("Message");
                    String fileName = requestDetails.getString("FileName");
                // An empty Message means the named file is passed on for acknowledgement; any
                // non-empty Message is shown as a toast instead and nothing is uploaded.
                if (message.equals("")) {
                    PostingLetterDownloadActivity activity = (PostingLetterDownloadActivity) target;
                    PostingLetterDownloadActivity.uploadAcknowledgement(activity, fileName);
                } else {
                    Toast.makeText((PostingLetterDownloadActivity) target, message, Toast.LENGTH_SHORT).show();
                    }
            }
    } catch (JSONException authError) { authError.printStackTrace();
        // Reached on malformed JSON or on any missing key read above, including RequestDetails,
        // Message or FileName.
        Toast.makeText((PostingLetterDownloadActivity) target, "Unable to read the server response. Please try again.", Toast.LENGTH_SHORT).show();}
  }
    /**
     * Reload dispatcher: mode 5 resets the posting screen's loading flag to false and then reloads
     * postings; modes 12 to 16, 19 and the default each reload a list fragment; modes 17 and 18
     * resend an approval from a travel approver detail screen.
     */
    public void run() { switch (mode) { case 5: { PostingActivity activity = (PostingActivity) this.target;activity.loading = false;PostingActivity.loadPostings(activity);break; }
      case 15: { SharedPreferences sharedPreferences = PendingLeaveFragment.prefs;((PendingLeaveFragment)this.target).loadLeaves();break; }
      case 14: { SharedPreferences sharedPreferences = TravelEmployeeDashboardFragment.preferences;((TravelEmployeeDashboardFragment)this.target).fetchDashboard();break; }
      case 13: { SharedPreferences sharedPreferences = TravelApprovalFragment.preferences;((TravelApprovalFragment)this.target).GetApprovals();break; }
      case 12: { SharedPreferences sharedPreferences = LeaveApprovalFragment.preferences;((LeaveApprovalFragment)this.target).loadLeaveHistory();break; }
      case 16: { SharedPreferences sharedPreferences = BookedWithActualFragment.prefs;((BookedWithActualFragment)this.target).loadRecords();break; }
      case 17: { TravelDesk_Approver_PendingDetailsActivity.sendApproval((TravelDesk_Approver_PendingDetailsActivity)this.target);break; }
      case 18: { Travel_Approver_PendingDetailsActivity.sendApprovalRequest((Travel_Approver_PendingDetailsActivity)this.target);break; }
      case 19: { SharedPreferences sharedPreferences = PendingApprovalFragment.prefs;((PendingApprovalFragment)this.target).fetchApprovals();break; }
      default: { SharedPreferences sharedPreferences = TravelPendingFragment.prefs;((TravelPendingFragment)this.target).loadRequests();break; }
    }
  }

  
  @Override
  public void onRefresh() { run(); }
  @Override
  public void onComplete(PendingTask task) {
        // A failed task returns before any preferences are opened, so the previously stored token
        // is left unchanged.
        if (!task.isSuccessful()) {
            task.getException();
            return;
        }
        // The task result is taken as a String and written below under key firebasetoken into two
        // encrypted stores, mypre and PERSISTANT_LOGIN.
        String newToken = (String) task.getResult();
        // target must be the comp-off refresh wrapper, and its own target must be the
        // MainActivity; every cast below relies on both.
        LeaveCompOffRefreshRunnable runnableWrapper = (LeaveCompOffRefreshRunnable) target;
        MainActivity activity = (MainActivity) runnableWrapper.target;
        MainActivity context = (MainActivity) runnableWrapper.target;
        Context appContext = context.getApplicationContext();
        String prefsName = "mypre";
        // The store is opened and kept on the activity first, because the editor below is created
        // from activity.appPrefs.
        activity.appPrefs = AppUtils.getEncryptedPrefs(appContext, prefsName);
        MainActivity activity2 = (MainActivity) runnableWrapper.target;
        MainActivity context2 = (MainActivity) runnableWrapper.target;
        activity2.appPrefsEditor = context2.appPrefs.edit();
        ((MainActivity) runnableWrapper.target).appPrefsEditor.putString("firebasetoken", newToken);
        ((MainActivity) runnableWrapper.target).appPrefsEditor.apply();
        ((MainActivity) runnableWrapper.target).appPrefsEditor.commit();
        MainActivity context3 = (MainActivity) runnableWrapper.target;
        Context appContext2 = context3.getApplicationContext();
        String loginPrefs = "PERSISTANT_LOGIN";
        // The persistent-login store is also assigned to MainActivity's static field, so that
        // field refers to this newly opened store afterwards.
        SharedPreferences prefs = MainActivity.persistentLoginPrefs = AppUtils.getEncryptedPrefs(appContext2, loginPrefs);
        MainActivity activity4 = (MainActivity) runnableWrapper.target;
        activity4.persistentLoginEditor = prefs.edit();
        ((MainActivity) runnableWrapper.target).persistentLoginEditor.putString("firebasetoken", newToken);
        ((MainActivity) runnableWrapper.target).persistentLoginEditor.apply();
        ((MainActivity) runnableWrapper.target).persistentLoginEditor.commit();
    }

  

  /**
   * Mode picks the screen that asked for the permission: when granted, that screen's pending
   * action resumes; when denied, a PermissionDialog is shown on the screen's activity, with
   * fragments passing getActivity() and activities passing themselves.
   */
  public void onPermissionGranted(Boolean isGranted) {
        switch (mode) {
            case 1: {
                if (isGranted) {
                    Leave_V1PendingApprover fragment = (Leave_V1PendingApprover) target;
                    // A filtered pending-approver list reruns its search; otherwise the granted
                    // permission goes to downloading the attachment.
                    if (fragment.isFiltered) {
                        fragment.searchLeaves();
                    } else {
                        fragment.downloadAttachment();
                    }
                } else {
                    PermissionDialog dialog = new PermissionDialog(((Leave_V1PendingApprover) target).getActivity());
                    dialog.showDialog();
                }
                return;
            }
            case 4: {
                if (isGranted) {
                    PayslipFragment fragment = (PayslipFragment) target;
                    SharedPreferences preferences = PayslipFragment.preferences;
                    fragment.requestPayslipFile();
                } else {
                    PermissionDialog dialog;
                    dialog = new PermissionDialog(((PayslipFragment) target).getActivity());
                    dialog.showDialog();
                }
                return;
            }
            case 6: {
                if (isGranted) {
                    Profile_Contact_Activity activity = (Profile_Contact_Activity) target;
                    // The photo option chosen before the request is kept in pendingPhotoOption and
                    // replayed now that access is granted.
                    activity.handlePhotoOption(activity.pendingPhotoOption); }
                else {
                    PermissionDialog dialog = new PermissionDialog((Profile_Contact_Activity) target);
                    dialog.showDialog();
                }
                return;
            }
            case 7: {
                if (isGranted) {
                    ReimbursementAllowanceDynamicActivity activity = (ReimbursementAllowanceDynamicActivity) target;
                    // The action recorded before the request in pendingAction is resumed with the
                    // permission in hand.
                    activity.proceedWithPermission(activity.pendingAction);
                } else {
                    PermissionDialog dialog = new PermissionDialog((ReimbursementAllowanceDynamicActivity) target);
                    dialog.showDialog();
                }
                return;
            }
            case 8: {
                if (isGranted) {
                    ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) target;
                    String selection = activity.imageSourceValue;
                    // The image source picked earlier is read back from imageSourceValue and
                    // handled now.
                    activity.handlePhotoSource(selection);
                } else {
                    PermissionDialog dialog = new PermissionDialog((ReimbursementIndividualActvity) target);
                    dialog.showDialog();
                }
                return;
            }
            case 9: {
                if (isGranted) {
                    FormExitEntry entry = (FormExitEntry) target;
                    // The pick action saved before asking is carried out now.
                    entry.handlePickAction(entry.pendingAction);
                } else {
                    PermissionDialog dialog;
                    dialog = new PermissionDialog((FormExitEntry) target);
                    dialog.showDialog();
                }
                return;
            }
            // Any mode not listed above, such as 0, treats target as the Form 16 screen.
            default: {
                PermissionDialog dialog;
                if (isGranted) {
                    Form16Fragment fragment = (Form16Fragment) target;
                    // With the download module present the declaration is downloaded; otherwise
                    // its details are loaded instead.
                    if (fragment.hasDownloadModule) {
                        fragment.downloadDeclaration();
                    } else {
                        fragment.loadDeclarationDetails();
                    }
                } else {
                    dialog = new PermissionDialog(((Form16Fragment) target).getActivity());
                    dialog.showDialog();
                }
                return;
            }
        }
    }

  
}
