/*
 * Runs one deferred UI action per instance, chosen by an integer opcode fixed at construction
 * together with an untyped target and payload. run() switches on the opcode, and most branches
 * turn a File (through the app's FileProvider authority) or a ready content Uri into a
 * read-granted ACTION_VIEW intent. The MIME type for that intent is rebuilt from the extension the
 * ContentResolver reports, and the viewer is launched only when some installed app can handle it.
 * Opcode 7 swaps the drawer's dashboard fragment by page name, 10 appends and animates a row view,
 * and 25 scrolls a leave dashboard to one section. Each opcode fixes the concrete types that
 * target and payload must have, and the actions touch views and fragment transactions, which
 * Android requires on the main thread.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.HomeK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.MenuDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ProfileK;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.TabbedDashboardFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_Approved_DetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_Cancellation_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeREjected_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LayoutInflatingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapters.AttachmentAdapter;
import app.documents.DocumentSignatureFragment;
import app.leave.callbacks.DashboardFragment;
import app.survey.SurveyFormFragment;

import java.io.File;

/** A Runnable performing one of several deferred UI actions, chosen by opcode.
 * Most actions open an attached file in the viewer for its file type. */

public final class FileViewTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 6 and 8 call the private helpers, 7 swaps fragments, 9 to
     * 28 are handled inline, and every other value, negative ones included, falls to the default
     * branch, which expects an EmployeeRejected_DetailsActivity target and a File payload.
     */
    public final int opcode;
    /**
     * The object the action works on, cast in run() to whatever type its opcode expects: a
     * fragment, an activity, an adapter or a dashboard. A target of the wrong type is not caught
     * here; it throws ClassCastException only when run() reaches the cast.
     */
    public final Object target;
    /**
     * The action's input, also cast per opcode: a File for every branch that builds a FileProvider
     * Uri, an already-made Uri for opcodes 3, 4, 12, 14 and 16, a String page name for 7 or
     * section key for 25, and a View for 10.
     */
    public final Object payload;

    /**
     * Stores the three values without checking them, so a mismatched opcode, target and payload
     * only shows up as an exception when run() executes. The fields are final, so running the same
     * task again repeats exactly the same action.
     */
    public FileViewTask(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    /** Opens the attached file from a ReportFragment. **/

    private void openFileForEFragment() {
        // FLAG_GRANT_READ_URI_PERMISSION lets whichever app handles the intent read the attached
        // content Uri; without it another app cannot open a Uri served by this app's FileProvider.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Both locals start null, and they stay null when the fragment has no activity, which
        // later skips the launch entirely instead of failing.
        Uri uri = null;
        String fileExtension = null;
        // getActivity() returns null once the fragment is detached from its host, so the check
        // keeps the FileProvider and resolver calls from running without a Context.
        if(((ReportFragment) target).getActivity() != null) {
            uri = FileProvider.getUriForFile (((ReportFragment) target).getActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    (File) payload);
            ContentResolver cR = ((ReportFragment) target).getActivity().getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // The provider's reported type is turned back into an extension: a report.pdf file
            // gives "application/pdf" and then "pdf". When the MIME map has no extension for the
            // type, the result is null and no viewer is launched at all.
            fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        }
        String mimeType = "image/*";
        if(fileExtension != null) {
            // png, jpg and jpeg all get the wildcard image type so any image viewer can match,
            // while the later branches restore the exact PDF, Word and Excel types.
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            // Data and type are set in one call because setData alone clears a previously set type
            // and setType alone clears the data.
            intent.setDataAndType (uri, mimeType);
            // resolveActivity returns null when no installed app accepts this Uri and type;
            // starting the intent then would throw ActivityNotFoundException, so the launch is
            // skipped without any message to the user.
            if(intent.resolveActivity(((ReportFragment) target).getActivity().getPackageManager()) != null) {
                ((ReportFragment) target).startActivity(intent);
            }
        }
    }

    /** Opens the attached file from an AttachmentFragment. **/

    private void openFileForFFragment() {
        // Follows the same steps as the ReportFragment path, differing only in that the
        // AttachmentFragment supplies the activity and starts the viewer.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String fileExtension = null;
        // A detached fragment leaves fileExtension null, so the whole method becomes a no-op
        // rather than throwing on a null Context.
        if(((AttachmentFragment) target).getActivity() != null){
            uri = FileProvider.getUriForFile (((AttachmentFragment) target).getActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    (File) payload);
            ContentResolver cR = ((AttachmentFragment) target).getActivity().getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Example: an attachment the provider reports as "application/vnd.ms-excel" yields
            // "xls", which selects the Excel type below and reproduces the original type.
            fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        }
        String mimeType = "image/*";
        // Only a non-null extension leads to a launch; a type the MIME map cannot name leaves the
        // intent unused.
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            // The launch goes through the fragment's own startActivity, which needs the fragment
            // to be attached, as the activity check above already ensured.
            intent.setDataAndType (uri, mimeType);
            if(intent.resolveActivity(((AttachmentFragment) target).getActivity().getPackageManager()) != null) {
                ((AttachmentFragment) target).startActivity(intent);
            }
        }
    }

    /** Opens the attached file through an AttachmentAdapter's context. **/

    private void openFileForActivityField() {
        // Builds the viewer intent from an AttachmentAdapter, using the adapter's context field
        // both to create the Uri and to start the activity.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String fileExtension = null;
        // A null context leaves the Uri and extension unset, which skips the launch just as a
        // detached fragment does in the fragment paths.
        if(((AttachmentAdapter) target).context != null){
            uri = FileProvider.getUriForFile (((AttachmentAdapter) target).context,
                    "com.allsec.AlsSmartPay.provider",
                    (File) payload);
            ContentResolver cR = ((AttachmentAdapter) target).context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        }
        String mimeType = "image/*";
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            // The intent carries both the content Uri and the rebuilt type, so the chooser only
            // considers apps that declare this type.
            intent.setDataAndType (uri, mimeType);
            // The same resolveActivity guard applies here, with the package manager taken from the
            // adapter's context.
            if(intent.resolveActivity(((AttachmentAdapter) target).context.getPackageManager()) != null) {
                ((AttachmentAdapter) target).context.startActivity(intent);
            }
        }
    }

    /** Opens the attached content Uri through an upload adapter's context. **/

    private void openUriForIContext() {
        // Unlike the File paths, this one receives a Uri that already exists, so no FileProvider
        // conversion happens and no File is touched.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileExtension = null;
        Uri uri = (Uri) payload;
        // The context field of app.attachment2.AttachmentAdapter is cast to Context before use,
        // and there is no null guard, so it must be set before this opcode runs or the call throws
        // NullPointerException.
        ContentResolver cR = ((Context) ((app.attachment2.AttachmentAdapter) target).context).getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Whatever provider owns the payload Uri decides its type; a picked document reported as
        // "application/msword" maps to "doc" and back to the Word type.
        fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        String mimeType = "image/*";
        // When the owning provider returns no type, or one without a known extension, nothing is
        // launched.
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            // The Uri from the payload is passed through unchanged; only the type is rebuilt.
            intent.setDataAndType (uri, mimeType);
            if(intent.resolveActivity(((Context) ((app.attachment2.AttachmentAdapter) target).context).getPackageManager()) != null) {
                ((Context) ((app.attachment2.AttachmentAdapter) target).context).startActivity(intent);
            }
        }
    }

    /** Opens the attached content Uri through a TRF adapter's context. **/

    private void openUriForSContext() {
        // Same Uri flow as the previous method, but the target is
        // app.trf.attachment.AttachmentAdapter, whose context field is used directly as a Context
        // without a cast.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String fileExtension = null;
        Uri uri = (Uri) payload;
        // No null guard on the context here either, so the adapter must hold a live context when
        // this opcode runs.
        ContentResolver cR = (((app.trf.attachment.AttachmentAdapter) target).context).getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // Example: a payload reported as
        // "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" yields "xlsx", which
        // selects the xlsx branch below.
        fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        String mimeType = "image/*";
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            intent.setDataAndType (uri, mimeType);
            // Both the handler check and the launch use the adapter's context, so the viewer opens
            // from whatever Context the adapter was given.
            if(intent.resolveActivity(((app.trf.attachment.AttachmentAdapter) target).context.getPackageManager()) != null) {
                ((app.trf.attachment.AttachmentAdapter) target).context.startActivity(intent);
            }
        }
    }

    /** Opens the attached file from an AttendancePendingFragment. **/

    private void openFileForTFragment() {
        // Opens a File attached on the pending-attendance screen; this path recognises gif in
        // addition to the usual image extensions.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String fileExtension = null;
        // There is no attached-fragment check here: getActivity() must be non-null when this runs,
        // or the FileProvider call has no Context to work with.
        uri = FileProvider.getUriForFile (((AttendancePendingFragment) target).getActivity(),
                "com.allsec.AlsSmartPay.provider",
                (File) payload);
        ContentResolver cR = ((AttendancePendingFragment) target).getActivity().getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        String mimeType = "image/*";
        if(fileExtension != null) {
            // gif joins png, jpg and jpeg in the image group, so GIF attachments are offered to
            // image viewers.
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")||
                    fileExtension.equalsIgnoreCase ("gif")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            intent.setDataAndType (uri, mimeType);
            // The handler lookup goes through the application context's package manager, which
            // reports the same installed apps, while the launch itself comes from the fragment's
            // activity.
            if(intent.resolveActivity(((AttendancePendingFragment) target).getActivity().getApplicationContext().getPackageManager()) != null) {
                ((AttendancePendingFragment) target).getActivity().startActivity(intent);
            }
        }
    }

    /** Opens the attached file from an AttendanceFragment. **/

    private void openFileForXFragment() {
        // Opens a File attached on the main attendance screen, with the same gif-aware mapping as
        // the pending-attendance path.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String fileExtension = null;
        // Same precondition as the pending-attendance path: the AttendanceFragment must still be
        // attached when this opcode runs.
        uri = FileProvider.getUriForFile (((AttendanceFragment) target).getActivity(),
                "com.allsec.AlsSmartPay.provider",
                (File) payload);
        ContentResolver cR = ((AttendanceFragment) target).getActivity().getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // A null extension here skips the launch just as in the other paths.
        fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        String mimeType = "image/*";
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")||
                    fileExtension.equalsIgnoreCase ("gif")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }
            intent.setDataAndType (uri, mimeType);
            // Starting from the activity rather than the fragment means the viewer opens on top of
            // the activity that hosts the attendance fragment.
            if(intent.resolveActivity(((AttendanceFragment) target).getActivity().getApplicationContext().getPackageManager()) != null) {
                ((AttendanceFragment) target).getActivity().startActivity(intent);
            }
        }
    }

    /** Replaces the drawer's content with the fragment for the given page name. **/

    private void showFragmentByName() {
        Fragment fragment;
        // A String switch compares with equals, so names are case-sensitive ("home" falls to
        // default), and a null payload throws NullPointerException before any case is tried.
        switch(((String) payload)) {
            case "Home":
                // Home and ESS both receive the drawer's menuGroups list under the key
                // "menu_model_al" so they can build their menus from it; the other pages get no
                // arguments.
                fragment = new HomeK();
                Bundle args = new Bundle();
                args.putParcelableArrayList("menu_model_al", ((SlidingDrawer_New) target).menuGroups);
                fragment.setArguments(args);
                break;
            case "ESS":
                fragment = new MenuDashboardFragment();
                Bundle args1 = new Bundle();
                args1.putParcelableArrayList("menu_model_al", ((SlidingDrawer_New) target).menuGroups);
                // Since only the "ESS" case reaches this line, the page name passed along is
                // always "ESS".
                args1.putString("pagename",(String)payload);
                fragment.setArguments(args1);
                break;
            case "Helpdesk":
                // Helpdesk, Survey and Profile are created bare, without an arguments Bundle.
                fragment = new TabbedDashboardFragment();
                break;
            case "Survey":
                fragment = new SurveyFormFragment();
                break;
            case "Profile":
                fragment = new ProfileK();
                break;
            default:
                // Any unmatched name, for example "Payroll", gets a LayoutInflatingFragment, so
                // the container is always replaced by some fragment.
                fragment = new LayoutInflatingFragment();
        }
        // The transaction comes from the drawer activity's support FragmentManager, which holds
        // the dashboard container view.
        FragmentManager fm = ((SlidingDrawer_New) target).getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The new fragment fades in and the old one fades out; the zero pop animations only matter
        // for back-stack pops, and this transaction is never added to the back stack.
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, 0, 0);
        // replace removes whatever fragments are currently in the container before adding the new
        // one, and the null tag means the fragment cannot later be looked up by tag.
        transaction.replace(R.id.linear_dashboard_fragment_container2, fragment, null);
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once the
        // activity has saved its state, at the cost that this swap can be lost if the activity is
        // later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    /** Opens the attached file from a DocumentSignatureFragment. **/

    private void openFileForNFragment() {
        // Opens a File from the document-signature screen, the only fragment path that also
        // recognises zip.
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = null;
        String fileExtension = null;
        // A detached fragment again turns this method into a no-op, because fileExtension stays
        // null.
        if(((DocumentSignatureFragment) target).getActivity() != null){
            uri = FileProvider.getUriForFile (((DocumentSignatureFragment) target).getActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    (File) payload);
            ContentResolver cR = ((DocumentSignatureFragment) target).getActivity().getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            // Example: a .zip file shared through the provider reports "application/zip", which
            // yields "zip" for the branch below.
            fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
        }
        String mimeType = "image/*";
        if(fileExtension != null) {
            if (fileExtension.equalsIgnoreCase ("png") ||
                    fileExtension.equalsIgnoreCase ("jpg") ||
                    fileExtension.equalsIgnoreCase ("jpeg")) {
                mimeType = "image/*";
            } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                mimeType = "application/pdf";
            } else if (fileExtension.equalsIgnoreCase ("doc")) {
                mimeType = "application/msword";
            } else if (fileExtension.equalsIgnoreCase ("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (fileExtension.equalsIgnoreCase ("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            }else if (fileExtension.equalsIgnoreCase ("zip")) {
                mimeType = "application/zip";
            }
            intent.setDataAndType (uri, mimeType);
            // Launched through the fragment, matching the attached-activity check made above.
            if(intent.resolveActivity(((DocumentSignatureFragment) target).getActivity().getPackageManager()) != null) {
                ((DocumentSignatureFragment) target).startActivity(intent);
            }
        }
    }

    /**
     * Dispatches on opcode with no return value and no report of whether anything opened; each
     * case casts target and payload to the types that action needs.
     */
    @Override
    public final void run() {
        // Case order has no effect on the result: 8 is listed before 7, and every case ends in
        // break, so no branch falls through into the next.
        switch(opcode) {
            case 0:
                openFileForEFragment();
                break;
            case 1:
                openFileForFFragment();
                break;
            case 2:
                openFileForActivityField();
                break;
            case 3:
                openUriForIContext();
                break;
            case 4:
                openUriForSContext();
                break;
            case 5:
                openFileForTFragment();
                break;
            case 6:
                openFileForXFragment();
                break;
            case 8:
                openFileForNFragment();
                break;
            case 7:
                showFragmentByName();
                break;
            case 9:
                // Opcode 9 inlines the File-to-viewer flow for ERSApprover_PendingDetailsActivity;
                // an activity target is itself a Context, so no attachment check is needed.
                Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile ((ERSApprover_PendingDetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR = ((ERSApprover_PendingDetailsActivity) target).getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String fileExtension = mime.getExtensionFromMimeType (cR.getType (uri));
                String mimeType = "image/*";
                if(fileExtension != null) {
                    if (fileExtension.equalsIgnoreCase ("png") ||
                            fileExtension.equalsIgnoreCase ("jpg") ||
                            fileExtension.equalsIgnoreCase ("jpeg")) {
                        mimeType = "image/*";
                    } else if (fileExtension.equalsIgnoreCase ("pdf")) {
                        mimeType = "application/pdf";
                    } else if (fileExtension.equalsIgnoreCase ("doc")) {
                        mimeType = "application/msword";
                    } else if (fileExtension.equalsIgnoreCase ("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension.equalsIgnoreCase ("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    } else if (fileExtension.equalsIgnoreCase ("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent.setDataAndType(uri, mimeType);
                    // The guard uses the application context's package manager; the activity then
                    // starts the viewer.
                    if (intent.resolveActivity(((ERSApprover_PendingDetailsActivity) target).getApplicationContext()
                            .getPackageManager()) != null) {
                        ((ERSApprover_PendingDetailsActivity) target).startActivity(intent);
                    }
                }
                break;
            // Appends the payload View to the activity's rowContainer and only then starts the
            // cycle animation, so the animation runs on a view that is already in the layout. A
            // View that already has a parent makes addView throw IllegalStateException.
            case 10:
                ((ERS_EmployeeDrataniaDashboardActivity) target).rowContainer.addView((View) payload);
                ((View) payload).startAnimation(
                        AnimationUtils.loadAnimation(((ERS_EmployeeDrataniaDashboardActivity) target), R.anim.custom_cycle_interpolator_anim));
                break;
            case 11:
                // Opcode 11 opens a File from InfoStoreGridItemDeclarationActivity; gif is part of
                // the image group here.
                Intent viewIntent0 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri0 = FileProvider.getUriForFile ((InfoStoreGridItemDeclarationActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR0 = ((InfoStoreGridItemDeclarationActivity) target).getContentResolver();
                MimeTypeMap mime0 = MimeTypeMap.getSingleton();
                // As in the other File branches, an unmapped type leaves the extension null and
                // the screen unchanged.
                String fileExtension0 = mime0.getExtensionFromMimeType (cR0.getType (uri0));
                String mimeType0 = "image/*";
                if(fileExtension0 != null) {
                    if (fileExtension0.equalsIgnoreCase ("png") ||
                            fileExtension0.equalsIgnoreCase ("jpg") ||
                            fileExtension0.equalsIgnoreCase ("jpeg") ||
                            fileExtension0.equalsIgnoreCase ("gif")) {
                        mimeType0 = "image/*";
                    } else if (fileExtension0.equalsIgnoreCase ("pdf")) {
                        mimeType0 = "application/pdf";
                    } else if (fileExtension0.equalsIgnoreCase ("doc")) {
                        mimeType0 = "application/msword";
                    } else if (fileExtension0.equalsIgnoreCase ("docx")) {
                        mimeType0 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension0.equalsIgnoreCase ("xls")) {
                        mimeType0 = "application/vnd.ms-excel";
                    } else if (fileExtension0.equalsIgnoreCase ("xlsx")) {
                        mimeType0 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent0.setDataAndType (uri0, mimeType0);
                    if(viewIntent0.resolveActivity(((InfoStoreGridItemDeclarationActivity) target).getApplicationContext().getPackageManager()) != null) {
                        ((InfoStoreGridItemDeclarationActivity) target).startActivity(viewIntent0);
                    }
                }
                break;
            case 12:
                // Opcode 12 serves the same activity when the payload is already a Uri, so
                // FileProvider is skipped and the type comes straight from the Uri's owning
                // provider.
                Intent viewIntent1 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ContentResolver cR1 = ((InfoStoreGridItemDeclarationActivity) target).getContentResolver();
                MimeTypeMap mime1 = MimeTypeMap.getSingleton();
                // Example: a payload reported as "application/zip" yields "zip", which maps back
                // to "application/zip" below instead of the image fallback.
                String fileExtension1 = mime1.getExtensionFromMimeType (cR1.getType ((Uri) payload));
                String mimeType1 = "image/*";
                if(fileExtension1 != null) {
                    if (fileExtension1.equalsIgnoreCase ("png") ||
                            fileExtension1.equalsIgnoreCase ("jpg") ||
                            fileExtension1.equalsIgnoreCase ("jpeg") ||
                            fileExtension1.equalsIgnoreCase ("gif")) {
                        mimeType1 = "image/*";
                    } else if (fileExtension1.equalsIgnoreCase ("pdf")) {
                        mimeType1 = "application/pdf";
                    } else if (fileExtension1.equalsIgnoreCase ("doc")) {
                        mimeType1 = "application/msword";
                    } else if (fileExtension1.equalsIgnoreCase ("docx")) {
                        mimeType1 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension1.equalsIgnoreCase ("xls")) {
                        mimeType1 = "application/vnd.ms-excel";
                    } else if (fileExtension1.equalsIgnoreCase ("xlsx")) {
                        mimeType1 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }else if (fileExtension1.equalsIgnoreCase ("zip")) {
                        mimeType1 = "application/zip";
                    }else if (fileExtension1.equalsIgnoreCase ("msg")) {
                        mimeType1 = "application/vnd.ms-outlook";
                    }
                    viewIntent1.setDataAndType ((Uri) payload, mimeType1);
                    // This guard uses the activity's own package manager, which lists the same
                    // handlers as the application context's.
                    if(viewIntent1.resolveActivity(((InfoStoreGridItemDeclarationActivity) target).getPackageManager()) != null) {
                        ((InfoStoreGridItemDeclarationActivity) target).startActivity(viewIntent1);
                    }
                }
                break;
            case 13:
                // Opcode 13 opens a File from InfoStoreEditActivity with the same gif-aware image
                // group as opcode 11.
                Intent viewIntent2 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri2 = FileProvider.getUriForFile ((InfoStoreEditActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR2 = ((InfoStoreEditActivity) target).getContentResolver();
                MimeTypeMap mime2 = MimeTypeMap.getSingleton();
                // The round trip keeps known types intact: "application/pdf" becomes "pdf" and
                // then "application/pdf" again.
                String fileExtension2 = mime2.getExtensionFromMimeType (cR2.getType (uri2));
                String mimeType2 = "image/*";
                if(fileExtension2 != null) {
                    if (fileExtension2.equalsIgnoreCase ("png") ||
                            fileExtension2.equalsIgnoreCase ("jpg") ||
                            fileExtension2.equalsIgnoreCase ("jpeg")  ||
                            fileExtension2.equalsIgnoreCase ("gif")) {
                        mimeType2 = "image/*";
                    } else if (fileExtension2.equalsIgnoreCase ("pdf")) {
                        mimeType2 = "application/pdf";
                    } else if (fileExtension2.equalsIgnoreCase ("doc")) {
                        mimeType2 = "application/msword";
                    } else if (fileExtension2.equalsIgnoreCase ("docx")) {
                        mimeType2 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension2.equalsIgnoreCase ("xls")) {
                        mimeType2 = "application/vnd.ms-excel";
                    } else if (fileExtension2.equalsIgnoreCase ("xlsx")) {
                        mimeType2 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent2.setDataAndType (uri2, mimeType2);
                    if(viewIntent2.resolveActivity(((InfoStoreEditActivity) target).getApplicationContext().getPackageManager()) != null) {
                        ((InfoStoreEditActivity) target).startActivity(viewIntent2);
                    }
                }
                break;
            case 14:
                // Opcode 14 is the Uri counterpart of 13 for InfoStoreEditActivity, recognising
                // zip and msg as well.
                Intent viewIntent3 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ContentResolver cR3 = ((InfoStoreEditActivity) target).getContentResolver();
                MimeTypeMap mime3 = MimeTypeMap.getSingleton();
                String fileExtension3 = mime3.getExtensionFromMimeType (cR3.getType ((Uri) payload));
                String mimeType3 = "image/*";
                if(fileExtension3 != null) {
                    if (fileExtension3.equalsIgnoreCase ("png") ||
                            fileExtension3.equalsIgnoreCase ("jpg") ||
                            fileExtension3.equalsIgnoreCase ("jpeg") ||
                            fileExtension3.equalsIgnoreCase ("gif")) {
                        mimeType3 = "image/*";
                    } else if (fileExtension3.equalsIgnoreCase ("pdf")) {
                        mimeType3 = "application/pdf";
                    } else if (fileExtension3.equalsIgnoreCase ("doc")) {
                        mimeType3 = "application/msword";
                    } else if (fileExtension3.equalsIgnoreCase ("docx")) {
                        mimeType3 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension3.equalsIgnoreCase ("xls")) {
                        mimeType3 = "application/vnd.ms-excel";
                    } else if (fileExtension3.equalsIgnoreCase ("xlsx")) {
                        mimeType3 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }else if (fileExtension3.equalsIgnoreCase ("zip")) {
                        mimeType3 = "application/zip";
                    }else if (fileExtension3.equalsIgnoreCase ("msg")) {
                        mimeType3 = "application/vnd.ms-outlook";
                    }
                    // The payload Uri goes into the intent unchanged; only its type is rebuilt.
                    viewIntent3.setDataAndType ((Uri) payload, mimeType3);
                    if(viewIntent3.resolveActivity(((InfoStoreEditActivity) target).getPackageManager()) != null) {
                        ((InfoStoreEditActivity) target).startActivity(viewIntent3);
                    }
                }
                break;
            case 15:
                // Opcode 15 opens a File from InsuranceActivity, again with gif in the image
                // group.
                Intent viewIntent4 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri4 = FileProvider.getUriForFile ((InsuranceActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR4 = ((InsuranceActivity) target).getContentResolver();
                MimeTypeMap mime4 = MimeTypeMap.getSingleton();
                // A type the MIME map cannot name ends this branch without launching anything.
                String fileExtension4 = mime4.getExtensionFromMimeType (cR4.getType (uri4));
                String mimeType4 = "image/*";
                if(fileExtension4 != null) {
                    if (fileExtension4.equalsIgnoreCase ("png") ||
                            fileExtension4.equalsIgnoreCase ("jpg") ||
                            fileExtension4.equalsIgnoreCase ("jpeg")  ||
                            fileExtension4.equalsIgnoreCase ("gif")) {
                        mimeType4 = "image/*";
                    } else if (fileExtension4.equalsIgnoreCase ("pdf")) {
                        mimeType4 = "application/pdf";
                    } else if (fileExtension4.equalsIgnoreCase ("doc")) {
                        mimeType4 = "application/msword";
                    } else if (fileExtension4.equalsIgnoreCase ("docx")) {
                        mimeType4 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension4.equalsIgnoreCase ("xls")) {
                        mimeType4 = "application/vnd.ms-excel";
                    } else if (fileExtension4.equalsIgnoreCase ("xlsx")) {
                        mimeType4 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent4.setDataAndType (uri4, mimeType4);
                    if(viewIntent4.resolveActivity(((InsuranceActivity) target).getApplicationContext().getPackageManager()) != null) {
                        ((InsuranceActivity) target).startActivity(viewIntent4);
                    }
                }
                break;
            case 16:
                // Opcode 16 is the Uri counterpart of 15 for InsuranceActivity, with the same zip
                // and msg additions as 12 and 14.
                Intent viewIntent5 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                ContentResolver cR5 = ((InsuranceActivity) target).getContentResolver();
                MimeTypeMap mime5 = MimeTypeMap.getSingleton();
                String fileExtension5 = mime5.getExtensionFromMimeType (cR5.getType ((Uri) payload));
                String mimeType5 = "image/*";
                if(fileExtension5 != null) {
                    if (fileExtension5.equalsIgnoreCase ("png") ||
                            fileExtension5.equalsIgnoreCase ("jpg") ||
                            fileExtension5.equalsIgnoreCase ("jpeg")  ||
                            fileExtension5.equalsIgnoreCase ("gif")) {
                        mimeType5 = "image/*";
                    } else if (fileExtension5.equalsIgnoreCase ("pdf")) {
                        mimeType5 = "application/pdf";
                    } else if (fileExtension5.equalsIgnoreCase ("doc")) {
                        mimeType5 = "application/msword";
                    } else if (fileExtension5.equalsIgnoreCase ("docx")) {
                        mimeType5 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension5.equalsIgnoreCase ("xls")) {
                        mimeType5 = "application/vnd.ms-excel";
                    } else if (fileExtension5.equalsIgnoreCase ("xlsx")) {
                        mimeType5 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }else if (fileExtension5.equalsIgnoreCase ("zip")) {
                        mimeType5 = "application/zip";
                    }else if (fileExtension5.equalsIgnoreCase ("msg")) {
                        mimeType5 = "application/vnd.ms-outlook";
                    }
                    viewIntent5.setDataAndType ((Uri) payload, mimeType5);
                    // No viewer for the rebuilt type means the tap does nothing, since
                    // resolveActivity returns null.
                    if(viewIntent5.resolveActivity(((InsuranceActivity) target).getPackageManager()) != null) {
                        ((InsuranceActivity) target).startActivity(viewIntent5);
                    }
                }
                break;
            case 17:
                // Opcodes 17 to 24 and 26 to 28 repeat the File flow for leave detail activities,
                // each recognising only png, jpg, jpeg, pdf, doc, docx, xls and xlsx.
                Intent viewIntent6 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri6 = FileProvider.getUriForFile ((ApproverCancellationApprovedDetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR6 = ((ApproverCancellationApprovedDetailsActivity) target).getContentResolver();
                MimeTypeMap mime6 = MimeTypeMap.getSingleton();
                String fileExtension6 = mime6.getExtensionFromMimeType (cR6.getType (uri6));
                String mimeType6 = "image/*";
                if(fileExtension6 != null) {
                    if (fileExtension6.equalsIgnoreCase ("png") ||
                            fileExtension6.equalsIgnoreCase ("jpg") ||
                            fileExtension6.equalsIgnoreCase ("jpeg")) {
                        mimeType6 = "image/*";
                    } else if (fileExtension6.equalsIgnoreCase ("pdf")) {
                        mimeType6 = "application/pdf";
                    } else if (fileExtension6.equalsIgnoreCase ("doc")) {
                        mimeType6 = "application/msword";
                    } else if (fileExtension6.equalsIgnoreCase ("docx")) {
                        mimeType6 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension6.equalsIgnoreCase ("xls")) {
                        mimeType6 = "application/vnd.ms-excel";
                    } else if (fileExtension6.equalsIgnoreCase ("xlsx")) {
                        mimeType6 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent6.setDataAndType (uri6, mimeType6);
                    if(viewIntent6.resolveActivity(((ApproverCancellationApprovedDetailsActivity) target).getPackageManager()) != null) {
                        ((ApproverCancellationApprovedDetailsActivity) target).startActivity(viewIntent6);
                    }
                }
                break;
            case 18:
                // Opcode 18 opens the attachment of ApproverCancellationPendingDetailsActivity.
                Intent viewIntent7 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri7 = FileProvider.getUriForFile ((ApproverCancellationPendingDetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR7 = ((ApproverCancellationPendingDetailsActivity) target).getContentResolver();
                MimeTypeMap mime7 = MimeTypeMap.getSingleton();
                String fileExtension7 = mime7.getExtensionFromMimeType (cR7.getType (uri7));
                String mimeType7 = "image/*";
                if(fileExtension7 != null) {
                    if (fileExtension7.equalsIgnoreCase ("png") ||
                            fileExtension7.equalsIgnoreCase ("jpg") ||
                            fileExtension7.equalsIgnoreCase ("jpeg")) {
                        mimeType7 = "image/*";
                    } else if (fileExtension7.equalsIgnoreCase ("pdf")) {
                        mimeType7 = "application/pdf";
                    } else if (fileExtension7.equalsIgnoreCase ("doc")) {
                        mimeType7 = "application/msword";
                    } else if (fileExtension7.equalsIgnoreCase ("docx")) {
                        mimeType7 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension7.equalsIgnoreCase ("xls")) {
                        mimeType7 = "application/vnd.ms-excel";
                    } else if (fileExtension7.equalsIgnoreCase ("xlsx")) {
                        mimeType7 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent7.setDataAndType (uri7, mimeType7);
                    if(viewIntent7.resolveActivity(((ApproverCancellationPendingDetailsActivity) target).getPackageManager()) != null) {
                        ((ApproverCancellationPendingDetailsActivity) target).startActivity(viewIntent7);
                    }
                }
                break;
            case 19:
                // Opcode 19 opens the attachment of ApproverCancellationRejectedDetailsActivity.
                Intent viewIntent8 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri8 = FileProvider.getUriForFile ((ApproverCancellationRejectedDetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR8 = ((ApproverCancellationRejectedDetailsActivity) target).getContentResolver();
                MimeTypeMap mime8 = MimeTypeMap.getSingleton();
                String fileExtension8 = mime8.getExtensionFromMimeType (cR8.getType (uri8));
                String mimeType8 = "image/*";
                if(fileExtension8 != null) {
                    if (fileExtension8.equalsIgnoreCase ("png") ||
                            fileExtension8.equalsIgnoreCase ("jpg") ||
                            fileExtension8.equalsIgnoreCase ("jpeg")) {
                        mimeType8 = "image/*";
                    } else if (fileExtension8.equalsIgnoreCase ("pdf")) {
                        mimeType8 = "application/pdf";
                    } else if (fileExtension8.equalsIgnoreCase ("doc")) {
                        mimeType8 = "application/msword";
                    } else if (fileExtension8.equalsIgnoreCase ("docx")) {
                        mimeType8 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension8.equalsIgnoreCase ("xls")) {
                        mimeType8 = "application/vnd.ms-excel";
                    } else if (fileExtension8.equalsIgnoreCase ("xlsx")) {
                        mimeType8 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent8.setDataAndType (uri8, mimeType8);
                    if(viewIntent8.resolveActivity(((ApproverCancellationRejectedDetailsActivity) target).getPackageManager()) != null) {
                        ((ApproverCancellationRejectedDetailsActivity) target).startActivity(viewIntent8);
                    }
                }
                break;
            case 20:
                // Opcode 20 opens the attachment of ApproverPendingLeaveRequest_DetailsActivity.
                Intent viewIntent9 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri9 = FileProvider.getUriForFile ((ApproverPendingLeaveRequest_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR9 = ((ApproverPendingLeaveRequest_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime9 = MimeTypeMap.getSingleton();
                String fileExtension9 = mime9.getExtensionFromMimeType (cR9.getType (uri9));
                String mimeType9 = "image/*";
                if(fileExtension9 != null) {
                    if (fileExtension9.equalsIgnoreCase ("png") ||
                            fileExtension9.equalsIgnoreCase ("jpg") ||
                            fileExtension9.equalsIgnoreCase ("jpeg")) {
                        mimeType9 = "image/*";
                    } else if (fileExtension9.equalsIgnoreCase ("pdf")) {
                        mimeType9 = "application/pdf";
                    } else if (fileExtension9.equalsIgnoreCase ("doc")) {
                        mimeType9 = "application/msword";
                    } else if (fileExtension9.equalsIgnoreCase ("docx")) {
                        mimeType9 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension9.equalsIgnoreCase ("xls")) {
                        mimeType9 = "application/vnd.ms-excel";
                    } else if (fileExtension9.equalsIgnoreCase ("xlsx")) {
                        mimeType9 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent9.setDataAndType (uri9, mimeType9);
                    if(viewIntent9.resolveActivity(((ApproverPendingLeaveRequest_DetailsActivity) target).getPackageManager()) != null) {
                        ((ApproverPendingLeaveRequest_DetailsActivity) target).startActivity(viewIntent9);
                    }
                }
                break;
            case 21:
                // Opcode 21 opens the attachment of Approver_Approved_DetailsActvity.
                Intent viewIntent10 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri10 = FileProvider.getUriForFile ((Approver_Approved_DetailsActvity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR10 = ((Approver_Approved_DetailsActvity) target).getContentResolver();
                MimeTypeMap mime10 = MimeTypeMap.getSingleton();
                String fileExtension10 = mime10.getExtensionFromMimeType (cR10.getType (uri10));
                String mimeType10 = "image/*";
                if(fileExtension10 != null) {
                    if (fileExtension10.equalsIgnoreCase ("png") ||
                            fileExtension10.equalsIgnoreCase ("jpg") ||
                            fileExtension10.equalsIgnoreCase ("jpeg")) {
                        mimeType10 = "image/*";
                    } else if (fileExtension10.equalsIgnoreCase ("pdf")) {
                        mimeType10 = "application/pdf";
                    } else if (fileExtension10.equalsIgnoreCase ("doc")) {
                        mimeType10 = "application/msword";
                    } else if (fileExtension10.equalsIgnoreCase ("docx")) {
                        mimeType10 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension10.equalsIgnoreCase ("xls")) {
                        mimeType10 = "application/vnd.ms-excel";
                    } else if (fileExtension10.equalsIgnoreCase ("xlsx")) {
                        mimeType10 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent10.setDataAndType (uri10, mimeType10);
                    if(viewIntent10.resolveActivity(((Approver_Approved_DetailsActvity) target).getPackageManager()) != null) {
                        ((Approver_Approved_DetailsActvity) target).startActivity(viewIntent10);
                    }
                }
                break;
            case 22:
                // Opcode 22 opens the attachment of Approver_RejectedDetailsActvity.
                Intent viewIntent11 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri11 = FileProvider.getUriForFile ((Approver_RejectedDetailsActvity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR11 = ((Approver_RejectedDetailsActvity) target).getContentResolver();
                MimeTypeMap mime11= MimeTypeMap.getSingleton();
                String fileExtension11 = mime11.getExtensionFromMimeType (cR11.getType (uri11));
                String mimeType11 = "image/*";
                if(fileExtension11 != null) {
                    if (fileExtension11.equalsIgnoreCase ("png") ||
                            fileExtension11.equalsIgnoreCase ("jpg") ||
                            fileExtension11.equalsIgnoreCase ("jpeg")) {
                        mimeType11 = "image/*";
                    } else if (fileExtension11.equalsIgnoreCase ("pdf")) {
                        mimeType11 = "application/pdf";
                    } else if (fileExtension11.equalsIgnoreCase ("doc")) {
                        mimeType11 = "application/msword";
                    } else if (fileExtension11.equalsIgnoreCase ("docx")) {
                        mimeType11 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension11.equalsIgnoreCase ("xls")) {
                        mimeType11 = "application/vnd.ms-excel";
                    } else if (fileExtension11.equalsIgnoreCase ("xlsx")) {
                        mimeType11 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent11.setDataAndType (uri11, mimeType11);
                    if(viewIntent11.resolveActivity(((Approver_RejectedDetailsActvity) target).getPackageManager()) != null) {
                        ((Approver_RejectedDetailsActvity) target).startActivity(viewIntent11);
                    }
                }
                break;
            case 23:
                // Opcode 23 opens the attachment of
                // EmployeeApproved_Cancellations_DetailsActivity.
                Intent viewIntent12 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri12 = FileProvider.getUriForFile ((EmployeeApproved_Cancellations_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR12 = ((EmployeeApproved_Cancellations_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime12 = MimeTypeMap.getSingleton();
                String fileExtension12 = mime12.getExtensionFromMimeType (cR12.getType (uri12));
                String mimeType12 = "image/*";
                if(fileExtension12 != null) {
                    if (fileExtension12.equalsIgnoreCase ("png") ||
                            fileExtension12.equalsIgnoreCase ("jpg") ||
                            fileExtension12.equalsIgnoreCase ("jpeg")) {
                        mimeType12 = "image/*";
                    } else if (fileExtension12.equalsIgnoreCase ("pdf")) {
                        mimeType12 = "application/pdf";
                    } else if (fileExtension12.equalsIgnoreCase ("doc")) {
                        mimeType12 = "application/msword";
                    } else if (fileExtension12.equalsIgnoreCase ("docx")) {
                        mimeType12 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension12.equalsIgnoreCase ("xls")) {
                        mimeType12 = "application/vnd.ms-excel";
                    } else if (fileExtension12.equalsIgnoreCase ("xlsx")) {
                        mimeType12 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent12.setDataAndType (uri12, mimeType12);
                    if(viewIntent12.resolveActivity(((EmployeeApproved_Cancellations_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeeApproved_Cancellations_DetailsActivity) target).startActivity(viewIntent12);
                    }
                }
                break;
            case 24:
                // Opcode 24 opens the attachment of EmployeeApproved_DetailsActivity.
                Intent viewIntent13 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri13 = FileProvider.getUriForFile ((EmployeeApproved_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR13 = ((EmployeeApproved_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime13 = MimeTypeMap.getSingleton();
                String fileExtension13 = mime13.getExtensionFromMimeType (cR13.getType (uri13));
                String mimeType13 = "image/*";
                if(fileExtension13 != null) {
                    if (fileExtension13.equalsIgnoreCase ("png") ||
                            fileExtension13.equalsIgnoreCase ("jpg") ||
                            fileExtension13.equalsIgnoreCase ("jpeg")) {
                        mimeType13 = "image/*";
                    } else if (fileExtension13.equalsIgnoreCase ("pdf")) {
                        mimeType13 = "application/pdf";
                    } else if (fileExtension13.equalsIgnoreCase ("doc")) {
                        mimeType13 = "application/msword";
                    } else if (fileExtension13.equalsIgnoreCase ("docx")) {
                        mimeType13 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension13.equalsIgnoreCase ("xls")) {
                        mimeType13 = "application/vnd.ms-excel";
                    } else if (fileExtension13.equalsIgnoreCase ("xlsx")) {
                        mimeType13 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent13.setDataAndType (uri13, mimeType13);
                    if(viewIntent13.resolveActivity(((EmployeeApproved_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeeApproved_DetailsActivity) target).startActivity(viewIntent13);
                    }
                }
                break;
            // The checks are separate ifs rather than else-ifs, but none of the six suffixes ends
            // another, so at most one scroll happens; a payload matching none of them leaves the
            // scroll position unchanged.
            case 25:
                // Scrolls the leave dashboard to the section named by the payload's suffix.
                if(((String)payload).endsWith("employee_pending_cancel")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).pendingCancelLayout.getBottom() + 90);
                }
                // Example: if approvedCancelLayout's bottom is 640 px within its parent, the view
                // scrolls to 730; the 90 is a fixed pixel offset, not converted from dp.
                if(((String)payload).endsWith("employee_approved_cancel")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).approvedCancelLayout.getBottom() + 90);
                }
                if(((String)payload).endsWith("employee_rejected_cancel")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).rejectedCancelLayout.getBottom() + 90);
                }
                // Each suffix is matched character for character exactly as written here, so the
                // caller's key must end in the same text.
                if(((String)payload).endsWith("employee_leave_reuest_rejected")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).rejectedLeaveLayout.getBottom() + 90);
                }
                if(((String)payload).endsWith("employee_leave_reuest_approved")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).approvedLeaveLayout.getBottom() + 90);
                }
                // A layout that has not been laid out yet reports a bottom of 0, so the scroll
                // then lands at 90.
                if(((String)payload).endsWith("employee_leave_reuest_pending")) {
                    ((DashboardFragment) target).scrollView.scrollTo(0, ((DashboardFragment) target).pendingLeaveLayout.getBottom() + 90);
                }
                break;
            case 26:
                // Opcode 26 opens the attachment of EmployeePending_Cancellation_DetailsActivity.
                Intent viewIntent14 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri14 = FileProvider.getUriForFile ((EmployeePending_Cancellation_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR14 = ((EmployeePending_Cancellation_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime14 = MimeTypeMap.getSingleton();
                String fileExtension14 = mime14.getExtensionFromMimeType (cR14.getType (uri14));
                String mimeType14 = "image/*";
                if(fileExtension14 != null) {
                    if (fileExtension14.equalsIgnoreCase ("png") ||
                            fileExtension14.equalsIgnoreCase ("jpg") ||
                            fileExtension14.equalsIgnoreCase ("jpeg")) {
                        mimeType14 = "image/*";
                    } else if (fileExtension14.equalsIgnoreCase ("pdf")) {
                        mimeType14 = "application/pdf";
                    } else if (fileExtension14.equalsIgnoreCase ("doc")) {
                        mimeType14 = "application/msword";
                    } else if (fileExtension14.equalsIgnoreCase ("docx")) {
                        mimeType14 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension14.equalsIgnoreCase ("xls")) {
                        mimeType14 = "application/vnd.ms-excel";
                    } else if (fileExtension14.equalsIgnoreCase ("xlsx")) {
                        mimeType14 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent14.setDataAndType (uri14, mimeType14);

                    // Handler check and launch both go through the same activity that built the
                    // Uri.
                    if(viewIntent14.resolveActivity(((EmployeePending_Cancellation_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeePending_Cancellation_DetailsActivity) target).startActivity(viewIntent14);
                    }
                }
                break;
            case 27:
                // Opcode 27 opens the attachment of EmployeePending_DetailsActivity.
                Intent viewIntent15 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri15 = FileProvider.getUriForFile ((EmployeePending_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR15 = ((EmployeePending_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime15 = MimeTypeMap.getSingleton();
                String fileExtension15 = mime15.getExtensionFromMimeType (cR15.getType (uri15));
                String mimeType15 = "image/*";
                if(fileExtension15 != null) {
                    if (fileExtension15.equalsIgnoreCase ("png") ||
                            fileExtension15.equalsIgnoreCase ("jpg") ||
                            fileExtension15.equalsIgnoreCase ("jpeg")) {
                        mimeType15 = "image/*";
                    } else if (fileExtension15.equalsIgnoreCase ("pdf")) {
                        mimeType15 = "application/pdf";
                    } else if (fileExtension15.equalsIgnoreCase ("doc")) {
                        mimeType15 = "application/msword";
                    } else if (fileExtension15.equalsIgnoreCase ("docx")) {
                        mimeType15 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension15.equalsIgnoreCase ("xls")) {
                        mimeType15 = "application/vnd.ms-excel";
                    } else if (fileExtension15.equalsIgnoreCase ("xlsx")) {
                        mimeType15 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent15.setDataAndType (uri15, mimeType15);
                    if(viewIntent15.resolveActivity(((EmployeePending_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeePending_DetailsActivity) target).startActivity(viewIntent15);
                    }
                }
                break;
            case 28:
                // Opcode 28 opens the attachment of
                // EmployeeREjected_Cancellations_DetailsActivity.
                Intent viewIntent16 = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri16 = FileProvider.getUriForFile ((EmployeeREjected_Cancellations_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR16 = ((EmployeeREjected_Cancellations_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime16 = MimeTypeMap.getSingleton();
                String fileExtension16 = mime16.getExtensionFromMimeType (cR16.getType (uri16));
                String mimeType16 = "image/*";
                if(fileExtension16 != null) {
                    if (fileExtension16.equalsIgnoreCase ("png") ||
                            fileExtension16.equalsIgnoreCase ("jpg") ||
                            fileExtension16.equalsIgnoreCase ("jpeg")) {
                        mimeType16 = "image/*";
                    } else if (fileExtension16.equalsIgnoreCase ("pdf")) {
                        mimeType16 = "application/pdf";
                    } else if (fileExtension16.equalsIgnoreCase ("doc")) {
                        mimeType16 = "application/msword";
                    } else if (fileExtension16.equalsIgnoreCase ("docx")) {
                        mimeType16 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension16.equalsIgnoreCase ("xls")) {
                        mimeType16 = "application/vnd.ms-excel";
                    } else if (fileExtension16.equalsIgnoreCase ("xlsx")) {
                        mimeType16 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    viewIntent16.setDataAndType (uri16, mimeType16);
                    if(viewIntent16.resolveActivity(((EmployeeREjected_Cancellations_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeeREjected_Cancellations_DetailsActivity) target).startActivity(viewIntent16);
                    }
                }
                break;
            // Every opcode without its own case, such as 29 or -1, arrives here and is treated as
            // a File to open from EmployeeRejected_DetailsActivity; any other target type throws
            // ClassCastException at the first cast.
            default:
                Intent viewIntent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri17 = FileProvider.getUriForFile ((EmployeeRejected_DetailsActivity) target,
                        "com.allsec.AlsSmartPay.provider",
                        (File) payload);
                ContentResolver cR17 = ((EmployeeRejected_DetailsActivity) target).getContentResolver();
                MimeTypeMap mime17 = MimeTypeMap.getSingleton();
                // As in every File branch, an unmapped type gives a null extension and no launch.
                String fileExtension17 = mime17.getExtensionFromMimeType (cR17.getType (uri17));
                String mimeType17 = "image/*";
                if(fileExtension17 != null) {
                    if (fileExtension17.equalsIgnoreCase ("png") ||
                            fileExtension17.equalsIgnoreCase ("jpg") ||
                            fileExtension17.equalsIgnoreCase ("jpeg")) {
                        mimeType17 = "image/*";
                    } else if (fileExtension17.equalsIgnoreCase ("pdf")) {
                        mimeType17 = "application/pdf";
                    } else if (fileExtension17.equalsIgnoreCase ("doc")) {
                        mimeType17 = "application/msword";
                    } else if (fileExtension17.equalsIgnoreCase ("docx")) {
                        mimeType17 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (fileExtension17.equalsIgnoreCase ("xls")) {
                        mimeType17 = "application/vnd.ms-excel";
                    } else if (fileExtension17.equalsIgnoreCase ("xlsx")) {
                        mimeType17 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    // The rebuilt type and the FileProvider Uri are set together, so neither call
                    // clears the other.
                    viewIntent.setDataAndType (uri17, mimeType17);
                    if(viewIntent.resolveActivity(((EmployeeRejected_DetailsActivity) target).getPackageManager()) != null) {
                        ((EmployeeRejected_DetailsActivity) target).startActivity(viewIntent);
                    }
                }
                break;
        }
    }
}
