/*
 * Runs one deferred action chosen by kind, casting target and argument to the types that kind
 * expects. Kind 0 opens an attachment uri in another app, with a MIME type picked from the uri's
 * file extension. Kinds 1 to 21 hand a file, string, uri or activity to a screen. Kind 23 passes a
 * Typeface to a callback, and kind 28 tells a Room invalidation tracker which tables changed.
 * Callers pick the kind and pass matching objects; a mismatch fails with ClassCastException inside
 * run.
 */
package app.threads;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement.CommonStatement_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RegistrationCodeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Month;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_RentReceipt_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.res.ApiResponseCallback2;
import androidx.room.ApiResponseCallback;
import androidx.room.MultiInstanceInvalidationClient;


import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;

import kotlin.text.StringChecks;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the branch in run and must agree with the runtime types of target and argument.
     */
    public final int kind;
    public final Object target;
    /**
     * Data for the action; its type depends on kind, for example Uri for 0 and 7 and String[] for
     * 28.
     */
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        // There is no default branch, so a kind with no case, such as 22 or 24 to 27, makes run do
        // nothing.
        switch (kind) {
            case 0:
                AttachmentAdapter adapter = (AttachmentAdapter) target;
                Uri uri = (Uri) argument;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(uri, "uri");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app
                // read the content uri.
                intent.setFlags(1);
                Context context = adapter.getContext();
                ContentResolver contentResolver = context.getContentResolver();
                // getExtensionFromMimeType returns null when the resolver reports no type or the
                // type is unknown, and then nothing is opened.
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
                if (extension != null) {
                    // Unknown extensions fall back to the image type
                    String mimeType = "image/*";
                    if (StringChecks.matches(extension, "png") || StringChecks.matches(extension, "jpg") || StringChecks.matches(extension, "jpeg")) {
                        mimeType = "image/*";
                    } else if (StringChecks.matches(extension, "pdf")) {
                        mimeType = "application/pdf";
                    } else if (StringChecks.matches(extension, "doc")) {
                        mimeType = "application/msword";
                    } else if (StringChecks.matches(extension, "docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (StringChecks.matches(extension, "xls")) {
                        mimeType = "application/vnd.ms-excel";
                    } else if (StringChecks.matches(extension, "xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent.setDataAndType(uri, mimeType);
                    // The intent is started only if some installed app can handle it; otherwise
                    // run returns without any message.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            // Kinds 1, 17 and 18 call an instance method on target, while the others pass target
            // as the first argument of a static helper.
            case 1:
                // Kinds 1 to 21 forward to static helpers on the screen passed as target; the
                // argument is a File except in 5 (String), 7 (Uri) and 15 (the activity).
                ((RegularizationPendingApprover) target).openDocument((File) argument);
                return;
            case 2:
                AttendanceTwoPendingApprover.launchDocumentViewer((AttendanceTwoPendingApprover) target, (File) argument);
                return;
            case 3:
                Attendance_TwoPendingEmployee.openFileIntent((Attendance_TwoPendingEmployee) target, (File) argument);
                return;
            case 4:
                COEDownloadActivity.runOpenDocument((COEDownloadActivity) target, (File) argument);
                return;
            case 5:
                SlidingDrawer_New_K.onDisplayPageClick((SlidingDrawer_New_K) target, (String) argument);
                return;
            case 6:
                Confirmation_Edit_Activity.openDocumentFile((Confirmation_Edit_Activity) target, (File) argument);
                return;
            // Same screen as kind 6, but it takes a Uri and goes through a separate helper.
            case 7:
                Confirmation_Edit_Activity.onOpenDocumentResult((Confirmation_Edit_Activity) target, (Uri) argument);
                return;
            case 8:
                Confirmation_Fragment.onOpenDocumentReady((Confirmation_Fragment) target, (File) argument);
                return;
            case 9:
                ERS_ML_FormActivity.openDownloadedFile((ERS_ML_FormActivity) target, (File) argument);
                return;
            case 10:
                Form_11_Activity.openDownloadedFile((Form_11_Activity) target, (File) argument);
                return;
            case 11:
                CreditCard_PendingApprover.launchDocumentViewer((CreditCard_PendingApprover) target, (File) argument);
                return;
            case 12:
                CreditCard_PendingAllEmployee.openDownloadedFile((CreditCard_PendingAllEmployee) target, (File) argument);
                return;
            case 13:
                CreditCard_PendingForMappingEmployee.openDownloadedFile((CreditCard_PendingForMappingEmployee) target, (File) argument);
                return;
            case 14:
                CommonStatement_Fragment.startOpenDocument((CommonStatement_Fragment) target, (File) argument);
                return;
            case 15:
                // Here argument is the activity; target is not used.
                RegistrationCodeActivity.requestFirebaseToken((RegistrationCodeActivity) argument);
                return;
            case 16:
                TaxComputationFragment_V1.openDocumentFile((TaxComputationFragment_V1) target, (File) argument);
                return;
            case 17:
                ((TaxComputationFragment_V1_Custamized) target).openDocument((File) argument);
                return;
            case 18:
                ((TaxComputationFragment_V1_Month) target).openDocument((File) argument);
                return;
            case 19:
                EvsaVioSubmissionActivity.openDownloadedDocument((EvsaVioSubmissionActivity) target, (File) argument);
                return;
            case 20:
                EvsaVio_RentReceipt_FormActivity.openDocumentFile((EvsaVio_RentReceipt_FormActivity) target, (File) argument);
                return;
            case 21:
                EvsaVio_ViewEdit_Activity.launchDocumentViewer((EvsaVio_ViewEdit_Activity) target, (File) argument);
                return;
            // The Typeface in argument is handed to the target callback without a null check here.
            case 23:
                ((ApiResponseCallback2) target).onTypefaceRetrieved((Typeface) argument);
                return;
            case 28:
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) target;
                String[] tables = (String[]) argument;
                int counter = ApiResponseCallback.counter;
                // Both checks throw before the tracker is reached, naming client or tables in the
                // exception.
                Intrinsics.checkNotNullParameter(multiInstanceInvalidationClient, "client");
                Intrinsics.checkNotNullParameter(tables, "tables");
                // Arrays.copyOf gives the varargs call its own array. For example, {"users",
                // "orders"} notifies the observers of those two tables.
                multiInstanceInvalidationClient.getInvalidationTracker().notifyObserversByTableNames(Arrays.copyOf(tables, tables.length));
        }
    }
}
