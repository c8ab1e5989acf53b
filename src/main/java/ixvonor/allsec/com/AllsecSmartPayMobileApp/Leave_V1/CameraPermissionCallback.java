/*
 * Routes permission results, refresh gestures and QR decodes back to the screen that asked for
 * them, with one instance per pair of kind and screen. Each method switches on kind and casts
 * target to that screen's type, so the two must match, and kind numbers are read separately by
 * each method. Permission grants resume an action the screen stored before asking. Decodes are
 * handed to the UI thread before anything touches the scanner's screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.approval.ui.PendingListFragment;
import app.approval2.BookedLeaveFragment;
import app.travel.approval.CabBookingFragment;
import app.travel.approval.SelfRecordsFragment;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning.QRCodeScanner;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelApprovedRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelStatusRequestsFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.notification.NotificationsListActivity;

import pdf.PermissionDialog;

/**
 * Shared callback object; kind selects the screen it acts for. As a permission result (kinds 0, 1,
 * 4, 7 to 11) a grant goes on with the step that asked for it and a refusal shows
 * PermissionDialog; as a pull-to-refresh listener (kinds 3, 12 to 20) it loads the screen's list
 * again; kind 6 receives each code the QR scanner decodes.
 */
public final class CameraPermissionCallback implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener, DecodeCallback {
    /**
     * Kinds 7 and 8 act for the same reimbursement screens as ApiResponseCallback's permission
     * kind 7 and its default.
     */
    public final int kind;
    /**
     * Cast per kind; its type must match the kind's branch in the method being called.
     */
    public final Object target;

    public CameraPermissionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result is unboxed from a Boolean, so a null or non-Boolean result throws before any
        // branch runs.
        boolean granted = (Boolean) result;
        switch (this.kind) {
            case 0: {
                Leave_V1RequestActivity activity = (Leave_V1RequestActivity) this.target;
                // The activity saved pendingPermissionAction before asking, so a grant resumes
                // that attachment action.
                if (granted) activity.handleAttachmentSource(activity.pendingPermissionAction); else new PermissionDialog(activity).show();
                return;
            }
            case 1: {
                PostingLetterDownloadActivity activity = (PostingLetterDownloadActivity) this.target;
                if (granted) activity.downloadPdf(); else new PermissionDialog(activity).show();
                return;
            }
            case 4: {
                PostingActivity activity = (PostingActivity) this.target;
                // A refusal for kind 4 uses showPermissionDenied rather than show, unlike every
                // other kind here.
                if (granted) activity.saveAttachment(); else new PermissionDialog(activity).showPermissionDenied();
                return;
            }
            case 7: {
                ReimbursementAllowanceDynamicActivity activity = (ReimbursementAllowanceDynamicActivity) this.target;
                if (granted) activity.proceedWithPermission(activity.pendingAction); else new PermissionDialog(activity).show();
                return;
            }
            case 8: {
                ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) this.target;
                if (granted) activity.handlePhotoSource(activity.imageSourceValue); else new PermissionDialog(activity).show();
                return;
            }
            case 9: {
                FormExitEntry entry = (FormExitEntry) this.target;
                // A grant resumes the pick action the form stored in pendingAction.
                if (granted) entry.handlePickAction(entry.pendingAction); else new PermissionDialog(entry).show();
                return;
            }
            case 10: {
                SeparationListFragment fragment = (SeparationListFragment) this.target;
                if (granted) fragment.requestAttachmentFile(); else new PermissionDialog(fragment.getActivity()).show();
                return;
            }
            // Default covers kind 11 and any other kind, so the target must be a
            // TaxDownloadFragment.
            default: {
                TaxDownloadFragment fragment = (TaxDownloadFragment) this.target;
                if (granted) fragment.requestDownload(); else new PermissionDialog(fragment.getActivity()).show();
            }
        }
    }

    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 3: {
                PWAActivity activity = (PWAActivity) this.target;
                // The web view reloads and the spinner is stopped at once, so the spinner does not
                // wait for the page to finish loading.
                activity.engine_wv.reload();
                activity.refresh.setRefreshing(false);
                return;
            }
            case 12:
                ((PendingListFragment) this.target).loadPendingList();
                return;
            case 13:
                ((TravelListFragment) this.target).fetchSubmittedTravels();
                return;
            case 14:
                ((BookedLeaveFragment) this.target).loadLeaves();
                return;
            case 15:
                ((SelfRecordsFragment) this.target).loadRecords();
                return;
            case 16:
                ((CabBookingFragment) this.target).loadRecords();
                return;
            case 17:
                ((TravelApprovedRequestsFragment) this.target).loadRequests();
                return;
            case 18:
                ((TravelStatusRequestsFragment) this.target).loadRequests();
                return;
            case 19:
                ((Travel_Employee_Pending_Details_Activity) this.target).loadPendingDetails();
                return;
            // Any kind not listed above, such as 20, lands here and needs a
            // NotificationsListActivity target.
            default:
                ((NotificationsListActivity) this.target).loadNotifications();
        }
    }

    /** Kind 6: the scanned text is posted from the UI thread, by OpenFileTask kind 8. */
    @Override
    public void onDecoded(Result result) {
        // Only kind 6 is meant to receive decodes; any other target fails this cast.
        QRCodeScanner scanner = (QRCodeScanner) this.target;
        // runOnUiThread runs the task at once when already on the main thread and otherwise queues
        // it there; the task receives this callback and the decode result.
        scanner.runOnUiThread(new OpenFileTask(8, this, result));
    }
}
