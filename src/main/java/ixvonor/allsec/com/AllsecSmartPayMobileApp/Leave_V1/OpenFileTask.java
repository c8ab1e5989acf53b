/*
 * Runs one of many small jobs chosen by an integer task code, casting the two Object fields to
 * whatever that code expects. Most codes hand a local file to an external viewer: the File becomes
 * a content URI through FileProvider, and the ContentResolver reports its MIME type, which is
 * turned into an extension and then into a viewer MIME type. That goes out in an ACTION_VIEW
 * intent only if some installed activity can handle it. The other codes post a scanned QR code to
 * the server, feed a PDF page cache, complete futures and task continuations, put a request on a
 * blocking queue, apply camera settings, finish binding an IPC connection or time out a pending
 * IPC request. The PDF and IPC paths lock the objects they change, and a code with no case, such
 * as 18 or 22, makes run() do nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.PWA.PWAActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.QRCodeScanning.QRCodeScanner;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Survey.SurveyActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import binder.RemoteServiceProxy;
import cache.PageCache;
import listeners.DialogClickListener;
import camera.CameraSession;
import camera.PreviewSize;
import common.AppConstants;
import errors.RenderRequest;
import ipc.IpcConnection;
import ipc.IpcException;
import ipc.IpcTask;
import ipc.PendingRequest;
import model.PageBitmap;
import app.network2.ApiClient;
import render.PdfHolder;
import com.android.volley.Request;
import requests.RequestQueue;
import com.google.zxing.Result;
import com.google.android.gms.tasks.Task;
import tasks.TaskContinuation;
import tasks.TaskFailure;
import tasks.TaskResult;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Holds a task code and two untyped operands, and run() decides from taskType how to read target
 * and payload. Nothing is checked at construction, so a wrong object type for a code shows up only
 * as a ClassCastException when the task runs. Because it is a plain Runnable, it can be handed to
 * any executor or handler, and the thread that runs it is the thread each branch works on.
 */
public final class OpenFileTask implements Runnable {
    /**
     * Selects the branch in run(). It is not final, so it can be reassigned after construction and
     * before run() is called.
     */
    public int taskType;
    /**
     * The object acted on. Depending on taskType this is an activity, fragment, PdfHolder,
     * IBinder, PendingRequest, ResolvableFuture, RequestQueue, CameraSession, TaskContinuation or
     * the CameraPermissionCallback used by code 8.
     */
    public final Object target;
    /**
     * The operand for the action. It is a File for most viewer codes and a Uri for code 12, and
     * for the other codes a zxing Result, Callable, Request, PreviewSize, PageBitmap,
     * IpcConnection or TaskResult.
     */
    public final Object payload;

    /**
     * Stores the operands exactly as given. The parameter order here is (taskType, target,
     * payload); the constructor at the end of the class takes (payload, target, taskType), so
     * callers must match whichever one they use.
     */
    public OpenFileTask(final int taskType, final Object target, final Object payload){
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Opens the File in payload in an external app for the Leave_V1PendingApprover in target,
     * using its hostActivity as the Context for both the URI and the launch. If the reported type
     * yields no extension, or no installed app resolves the intent, the method returns without
     * showing anything.
     */
    private void openFileInPendingApprover(){
        Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);

        Leave_V1PendingApprover leave_V1PendingApprover = (Leave_V1PendingApprover) target;
        Uri uri = FileProvider.getUriForFile(leave_V1PendingApprover.hostActivity, "com.allsec.AlsSmartPay.provider", (File)this.payload);

        ContentResolver cR = leave_V1PendingApprover.hostActivity.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The provider's MIME type is turned back into an extension, so the branches below follow
        // what the provider reports for the URI. A null type gives a null extension, and the whole
        // open is then skipped.
        String ext = mime.getExtensionFromMimeType(cR.getType(uri));
        if (ext != null) {
            String mimeType = "image/*";
            // The comparison ignores case, so PNG and png take the same branch. This list covers
            // png, jpg, jpeg, gif, pdf, doc, docx, xls, xlsx and zip.
            if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")) {
                mimeType = "image/*";
            } else if (ext.equalsIgnoreCase("pdf")) {
                mimeType = "application/pdf";
            } else if (ext.equalsIgnoreCase("doc")) {
                mimeType = "application/msword";
            } else if (ext.equalsIgnoreCase("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (ext.equalsIgnoreCase("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (ext.equalsIgnoreCase("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (ext.equalsIgnoreCase("zip")) {
                mimeType = "application/zip";
            }
            // The intent is built with the read-URI flag (addFlags(1)). Without read permission,
            // the receiving app can't open the content URI.
            intent.setDataAndType(uri, mimeType);
            // resolveActivity returns null when no installed app accepts this URI and type.
            // Checking first avoids the ActivityNotFoundException that startActivity would
            // otherwise throw.
            if (intent.resolveActivity(leave_V1PendingApprover.hostActivity.getApplicationContext().getPackageManager()) != null)
                leave_V1PendingApprover.hostActivity.startActivity(intent);
        }

    }

    /**
     * Same flow as the method above, but target is a LeaveListFragment whose activity field
     * supplies the Context. It recognises the same extensions, including gif and zip.
     */
    private void openFileInWorkflow(){
        Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);

        LeaveListFragment leaveListFragment = (LeaveListFragment)this.target;
        // The fragment's activity field must be non-null when this runs, because both the URI
        // lookup and the launch go through it.
        Uri uri = FileProvider.getUriForFile(leaveListFragment.activity, "com.allsec.AlsSmartPay.provider", (File)this.payload);

        ContentResolver cR = leaveListFragment.activity.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String ext = mime.getExtensionFromMimeType(cR.getType(uri));
        if (ext != null) {
            String mimeType = "image/*";
            if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("gif")) {
                mimeType = "image/*";
            } else if (ext.equalsIgnoreCase("pdf")) {
                mimeType = "application/pdf";
            } else if (ext.equalsIgnoreCase("doc")) {
                mimeType = "application/msword";
            } else if (ext.equalsIgnoreCase("docx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            } else if (ext.equalsIgnoreCase("xls")) {
                mimeType = "application/vnd.ms-excel";
            } else if (ext.equalsIgnoreCase("xlsx")) {
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            } else if (ext.equalsIgnoreCase("zip")) {
                mimeType = "application/zip";
            }
            // setDataAndType sets the URI and MIME type together. Calling setData and then setType
            // separately would not work, because each of those clears the value the other set.
            intent.setDataAndType(uri, mimeType);
            // When nothing resolves, the intent is dropped with no message to the user.
            if (intent.resolveActivity(leaveListFragment.activity.getApplicationContext().getPackageManager()) != null)
                leaveListFragment.activity.startActivity(intent);
        }

    }

    /**
     * Stores the PageBitmap in payload into the cache of the PDFView held by target, then asks the
     * view to redraw. Thumbnails go into a list capped at six entries, and full page parts go
     * through the cache's own cachePart.
     */
    private void cachePdfPage(){
        PDFView pdfView = ((PdfHolder)this.target).pdfView;
        PageBitmap pb = (PageBitmap)this.payload;
        // When V is 2 at the moment a bitmap arrives, it is moved to 3. Any other value is left as
        // it is, so later calls that find 3 skip this step.
        if (pdfView.V == 2)
            pdfView.V = 3;
        if (pb.thumbnail) {
            final PageCache cache = pdfView.q;
            final List pageBitmaps = (List)cache.thumbnails;
            // The list itself is the lock, so other code that synchronizes on cache.thumbnails
            // sees the check, evict and add as one step. Example: with six thumbnails stored, a
            // seventh removes index 0 (the oldest), recycles its bitmap to free its memory and
            // appends the new one, leaving six.
            synchronized (pageBitmaps) {
                // at most six thumbnails are kept; the oldest one is recycled
                if (((List) cache.thumbnails).size() >= 6) {
                    ((PageBitmap) ((List) cache.thumbnails).remove(0)).bitmap.recycle();
                }
                ((List) cache.thumbnails).add(pb);
            }
        } else {
            // Non-thumbnail parts are not counted against the six-thumbnail cap; cachePart decides
            // how they are stored.
            pdfView.q.cachePart(pb);
        }
        // invalidate only schedules a redraw and returns at once; the new bitmap appears on the
        // next draw pass.
        pdfView.invalidate();
    }

    /**
     * Finishes binding an IpcConnection (payload) once the service's IBinder (target) is
     * delivered. All work runs inside the connection's monitor, so state and transport change
     * together. A null binder, or a proxy constructor that throws, calls fail with code 0 and
     * leaves state unchanged. Success sets state to 2 and queues IpcTask(connection, 1) on the
     * client's executor.
     */
    private final void onServiceConnected() {
        IpcConnection ipcConnection = (IpcConnection)this.payload;
        IBinder iBinder = (IBinder)target;

        synchronized(ipcConnection){
            if(iBinder != null){
                try{
                    // If the RemoteServiceProxy constructor throws RemoteException, the assignment
                    // never happens, transport keeps its previous value, and fail receives the
                    // exception's message.
                    ipcConnection.transport = new RemoteServiceProxy(iBinder);
                }
                catch(RemoteException rmEx){
                    ipcConnection.fail(0, rmEx.getMessage());
                    return;
                }

                // state is set before the follow-up task is queued, and any lock that task takes
                // on this connection waits until this block exits. The return below keeps the
                // null-binder failure from running as well.
                ipcConnection.state = 2;
                ((ScheduledExecutorService) ipcConnection.client.executor).execute(new IpcTask(ipcConnection, 1));
                return;
            }
            // Reached only when the binder is null.
            ipcConnection.fail(0, "Null service connection");
        }
    }

    /**
     * Fails one pending IPC request whose response has not arrived in time. The id comes from
     * target, and the live entry is looked up again in pendingRequests under the connection lock.
     * If a response already removed it, the lookup is null and nothing happens. Otherwise the
     * entry is removed before it is failed, so later lookups by the same id find nothing.
     * unbindIfIdle then runs against the map without this entry.
     */
    private final void onRequestTimeout() {
        IpcConnection ipcConnection = (IpcConnection)this.payload;
        int requestId = ((PendingRequest)target).requestId;
        synchronized (ipcConnection) {
            PendingRequest pendingRequest = (PendingRequest) ipcConnection.pendingRequests.get(requestId);
            if (pendingRequest != null) {
                ipcConnection.pendingRequests.remove(requestId);
                pendingRequest.fail(new IpcException("Timed out waiting for response", null));
                ipcConnection.unbindIfIdle();
            }
        }
    }

    /**
     * Dispatches on taskType, with each case casting target and payload to its own expected types.
     * Codes 18 and 22, and any value outside 0 to 27, match no case and return without doing
     * anything.
     */
    @Override
    public final void run() {
        switch (taskType){
            case 0:
                openFileInPendingApprover();
                break;
            case 1:
                openFileInWorkflow();
                break;
            // Request screen: the Leave_V1RequestActivity in target is itself the Context. Its
            // list includes gif and zip.
            case 2:
                Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);
                Leave_V1RequestActivity leave_v1RequestActivity = (Leave_V1RequestActivity) target;
                Uri fileUri = FileProvider.getUriForFile(leave_v1RequestActivity, "com.allsec.AlsSmartPay.provider", (File) this.payload);
                ContentResolver cR = leave_v1RequestActivity.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                // Holds the extension derived from the provider's MIME type, for example pdf for
                // application/pdf, and the branches below compare against it.
                String type = mime.getExtensionFromMimeType(cR.getType(fileUri));
                if (type != null) {
                    String mimeType = "image/*";
                    if (type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    } else if (type.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    } else if (type.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    } else if (type.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (type.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    } else if (type.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    } else if (type.equalsIgnoreCase("zip")) {
                        mimeType = "application/zip";
                    }
                    intent.setDataAndType(fileUri, mimeType);
                    if (intent.resolveActivity(leave_v1RequestActivity.getApplicationContext().getPackageManager()) != null) {
                        leave_v1RequestActivity.startActivity(intent);
                    }
                }
                break;
            case 3:
                Intent intent2 = new Intent("android.intent.action.VIEW").addFlags(1);
                PostingLetterDownloadActivity postingLetterDownloadActivity = (PostingLetterDownloadActivity) target;
                Uri fileUri3 = FileProvider.getUriForFile(postingLetterDownloadActivity,"com.allsec.AlsSmartPay.provider",(File)this.payload);
                ContentResolver cR3 = postingLetterDownloadActivity.getContentResolver();
                MimeTypeMap mime3 = MimeTypeMap.getSingleton();
                String type3 = mime3.getExtensionFromMimeType(cR3.getType(fileUri3));
                if (type3 != null) {
                    String mimeType = "image/*";
                    if (type3.equalsIgnoreCase("png") || type3.equalsIgnoreCase("jpg") || type3.equalsIgnoreCase("jpeg")) {
                        mimeType = "image/*";
                    }
                    else if (type3.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type3.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type3.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type3.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type3.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent2.setDataAndType(fileUri3, mimeType);
                    if (intent2.resolveActivity(postingLetterDownloadActivity.getApplicationContext().getPackageManager()) != null) {
                        postingLetterDownloadActivity.startActivity(intent2);
                    }
                }
                break;
            // PWA activity: this list adds pps and ppt, csv and tif to the common set. It is the
            // only branch that tells the user, with a short toast, when no installed app can open
            // the file.
            case 4:
                Intent intent3 = new Intent("android.intent.action.VIEW").addFlags(1);
                PWAActivity pwaActivity = (PWAActivity) target;
                Uri fileUri4 = FileProvider.getUriForFile(pwaActivity,"com.allsec.AlsSmartPay.provider",(File)this.payload);
                ContentResolver cR4 = pwaActivity.getContentResolver();
                MimeTypeMap mime4 = MimeTypeMap.getSingleton();
                String type4 = mime4.getExtensionFromMimeType(cR4.getType(fileUri4));
                if (type4 != null) {
                    String mimeType = "image/*";
                    if (type4.equalsIgnoreCase("png") || type4.equalsIgnoreCase("jpg") || type4.equalsIgnoreCase("jpeg")) {
                        mimeType = "image/*";
                    }
                    else if (type4.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type4.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type4.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type4.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type4.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    else if (type4.equalsIgnoreCase("PPS") || type4.equalsIgnoreCase("PPT")) {
                        mimeType = "application/vnd.ms-powerpoint";
                    }
                    else if (type4.equalsIgnoreCase("CSV")) {
                        mimeType = "text/csv";
                    }
                    else if (type4.equalsIgnoreCase("TIF")) {
                        mimeType = "image/tiff";
                    }
                    intent3.setDataAndType(fileUri4, mimeType);
                    // Resolution here uses the activity's own package manager rather than the
                    // application context's.
                    if (intent3.resolveActivity(pwaActivity.getPackageManager()) != null) {
                        pwaActivity.startActivity(intent3);
                    } else {
                        Toast.makeText(pwaActivity,"Unable to open file", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // PayslipFragment: getActivity() is null while the fragment is not attached, and then
            // nothing is attempted. The launch goes through Fragment.startActivity, which forwards
            // to the hosting activity. There is no gif or zip entry.
            case 5:
                Intent intent5 = new Intent("android.intent.action.VIEW").addFlags(1);
                PayslipFragment payslipFragment = (PayslipFragment) this.target;
                if(payslipFragment.getActivity() != null){
                    Uri fileUri5 = FileProvider.getUriForFile(payslipFragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File) this.payload);
                    ContentResolver cR5 = payslipFragment.getActivity().getContentResolver();
                    MimeTypeMap mime5 = MimeTypeMap.getSingleton();
                    String type5 = mime5.getExtensionFromMimeType(cR5.getType(fileUri5));
                    if(type5 != null){
                        String mimeType = "image/*";
                        if(type5.equalsIgnoreCase("png") || type5.equalsIgnoreCase("jpg") || type5.equalsIgnoreCase("jpeg")){
                            mimeType = "image/*";
                        }
                        else if(type5.equalsIgnoreCase("pdf")){
                            mimeType = "application/pdf";
                        }
                        else if(type5.equalsIgnoreCase("doc")){
                            mimeType = "application/msword";
                        }
                        else if(type5.equalsIgnoreCase("docx")){
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        }
                        else if(type5.equalsIgnoreCase("xls")){
                            mimeType = "application/vnd.ms-excel";
                        }
                        else if(type5.equalsIgnoreCase("xlsx")){
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        }
                        intent5.setDataAndType(fileUri5, mimeType);
                        if(intent5.resolveActivity(payslipFragment.getActivity().getPackageManager() ) != null)
                            payslipFragment.startActivity(intent5);
                    }
                }
                break;
            // Same as code 5 but target must be a PaySlipFragment. A PayslipFragment passed with
            // code 6, or the reverse, fails the cast.
            case 6:
                Intent intent6 = new Intent("android.intent.action.VIEW").addFlags(1);
                PaySlipFragment paySlipFragment = (PaySlipFragment)this.target;
                if(paySlipFragment.getActivity() != null){
                    Uri fileUri6 = FileProvider.getUriForFile(paySlipFragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File) this.payload);
                    ContentResolver cr6 = paySlipFragment.getActivity().getContentResolver();
                    MimeTypeMap mime6 = MimeTypeMap.getSingleton();
                    String type6 = mime6.getExtensionFromMimeType(cr6.getType(fileUri6));
                    if(type6 != null){
                        String mimeType = "image/*";
                        if (type6.equalsIgnoreCase("png") || type6.equalsIgnoreCase("jpg") || type6.equalsIgnoreCase("jpeg")) {
                            mimeType = "image/*";
                        }
                        else if (type6.equalsIgnoreCase("pdf")) {
                            mimeType = "application/pdf";
                        }
                        else if (type6.equalsIgnoreCase("doc")) {
                            mimeType = "application/msword";
                        }
                        else if (type6.equalsIgnoreCase("docx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        }
                        else if (type6.equalsIgnoreCase("xls")) {
                            mimeType = "application/vnd.ms-excel";
                        }
                        else if (type6.equalsIgnoreCase("xlsx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        }
                        intent6.setDataAndType(fileUri6, mimeType);
                        if (intent6.resolveActivity(paySlipFragment.getActivity().getPackageManager()) != null) {
                            paySlipFragment.startActivity(intent6);
                        }
                    }
                }
                break;
            case 7:
                Intent intent7 = new Intent("android.intent.action.VIEW").addFlags(1);
                PostingActivity postingActivity = (PostingActivity)this.target;
                Uri fileUri7 = FileProvider.getUriForFile(postingActivity,"com.allsec.AlsSmartPay.provider",(File)this.payload);
                ContentResolver cR7 = postingActivity.getContentResolver();
                MimeTypeMap mime7 = MimeTypeMap.getSingleton();
                String type7 = mime7.getExtensionFromMimeType(cR7.getType(fileUri7));
                if (type7 != null) {
                    String mimeType = "image/*";
                    if (type7.equalsIgnoreCase("png") || type7.equalsIgnoreCase("jpg")
                            || type7.equalsIgnoreCase("jpeg") || type7.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    }
                    else if (type7.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type7.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type7.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type7.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type7.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent7.setDataAndType(fileUri7, mimeType);
                    if (intent7.resolveActivity(postingActivity.getApplicationContext().getPackageManager()) != null) {
                        postingActivity.startActivity(intent7);
                    }
                }
                break;
            // Sends the scanned QR text to the server instead of opening a file. target is a
            // CameraPermissionCallback whose own target field holds the QRCodeScanner, and payload
            // is the zxing Result whose getText is the decoded content.
            case 8:
                QRCodeScanner qrCodeScanner = (QRCodeScanner)((CameraPermissionCallback)target).target;
                String string = ((Result)this.payload).getText();
                SharedPreferences sharedPreferences = QRCodeScanner.preferences;
                qrCodeScanner.getResources().getString(R.string.empty_json);
                // The endpoint is a plain concatenation of the base URL and the scan path, so any
                // separator between them must already be in one of the two constants.
                String string3 = AppConstants.baseUrl + AppConstants.qrScanPath;
                JSONObject jsonObject = new JSONObject();
                try {
                    // accumulate on a fresh object acts like put here because no key repeats. A
                    // repeated key would turn that value into a JSON array. moduleId is sent as
                    // the string "1", not a number.
                    jsonObject.accumulate("moduleId", "1");
                    jsonObject.accumulate("employeeId", qrCodeScanner.employeeId);
                    jsonObject.accumulate("companyId", qrCodeScanner.companyId);
                    jsonObject.accumulate("SessionKey", qrCodeScanner.sessionKey);
                    jsonObject.accumulate("QRCode", string);
                    jsonObject.accumulate("userCode", qrCodeScanner.userId);
                } catch (JSONException jSONException) {
                    // On a JSONException the stack trace is printed and the request is still
                    // posted, carrying only the keys added before the failure.
                    jSONException.printStackTrace();
                }
                // The response goes to the DialogClickListener built for the scanner, so results
                // are handled there, not in this task.
                new ApiClient(qrCodeScanner).post(string3, jsonObject, new DialogClickListener(qrCodeScanner, 0));
                break;
            // Reimbursement allowance activity: common list with no gif or zip, and resolution
            // uses the activity's package manager.
            case 9:
                Intent intent9 = new Intent("android.intent.action.VIEW").addFlags(1);
                ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity = (ReimbursementAllowanceDynamicActivity)target;
                Uri fileUri9 = FileProvider.getUriForFile(reimbursementAllowanceDynamicActivity, "com.allsec.AlsSmartPay.provider", (File)this.payload);
                ContentResolver cR9 = reimbursementAllowanceDynamicActivity.getContentResolver();
                MimeTypeMap mime9 = MimeTypeMap.getSingleton();
                String type9 = mime9.getExtensionFromMimeType(cR9.getType(fileUri9));
                if (type9 != null) {

                    String mimeType = "image/*";
                    if (type9.equalsIgnoreCase("png") || type9.equalsIgnoreCase("jpg") || type9.equalsIgnoreCase("jpeg")) {
                        mimeType = "image/*";
                    }
                    else if (type9.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type9.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type9.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type9.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type9.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent9.setDataAndType(fileUri9, mimeType);
                    if (intent9.resolveActivity(reimbursementAllowanceDynamicActivity.getPackageManager()) != null) {
                        reimbursementAllowanceDynamicActivity.startActivity(intent9);
                    }
                }
                break;
            // Reimbursement individual activity: the same list and resolution as code 9, with a
            // different target class.
            case 10:
                Intent intent10 = new Intent("android.intent.action.VIEW").addFlags(1);
                ReimbursementIndividualActvity reimbursementIndividualActvity = (ReimbursementIndividualActvity)target;
                Uri fileUri10 = FileProvider.getUriForFile(reimbursementIndividualActvity, "com.allsec.AlsSmartPay.provider", (File)this.payload);
                ContentResolver cR10 = reimbursementIndividualActvity.getContentResolver();
                MimeTypeMap mime10 = MimeTypeMap.getSingleton();
                String type10 = mime10.getExtensionFromMimeType(cR10.getType(fileUri10));
                if (type10 != null) {

                    String mimeType = "image/*";
                    if (type10.equalsIgnoreCase("png") || type10.equalsIgnoreCase("jpg") || type10.equalsIgnoreCase("jpeg")) {
                        mimeType = "image/*";
                    }
                    else if (type10.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type10.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type10.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type10.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type10.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent10.setDataAndType(fileUri10, mimeType);
                    if (intent10.resolveActivity(reimbursementIndividualActvity.getPackageManager()) != null) {
                        reimbursementIndividualActvity.startActivity(intent10);
                    }
                }
                break;
            // FormExitEntry with a File payload: this list includes gif but not zip.
            case 11:
                Intent intent11 = new Intent("android.intent.action.VIEW").addFlags(1);
                FormExitEntry formExitEntry = (FormExitEntry)target;
                Uri fileUri11 = FileProvider.getUriForFile(formExitEntry, "com.allsec.AlsSmartPay.provider", (File)this.payload);
                ContentResolver cR11 = formExitEntry.getContentResolver();
                MimeTypeMap mime11 = MimeTypeMap.getSingleton();
                String type11 = mime11.getExtensionFromMimeType(cR11.getType(fileUri11));
                if (type11 != null) {

                    String mimeType = "image/*";
                    if (type11.equalsIgnoreCase("png") || type11.equalsIgnoreCase("jpg") || type11.equalsIgnoreCase("jpeg") || type11.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    }
                    else if (type11.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type11.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type11.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type11.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type11.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent11.setDataAndType(fileUri11, mimeType);
                    if (intent11.resolveActivity(formExitEntry.getApplicationContext().getPackageManager()) != null) {
                        formExitEntry.startActivity(intent11);
                    }
                }
                break;
            // FormExitEntry with a payload that is already a Uri, so there is no FileProvider step
            // and no IllegalArgumentException from it. This list adds zip and msg to the common
            // set, including gif.
            case 12:
                Intent intent12 = new Intent("android.intent.action.VIEW").addFlags(1);
                FormExitEntry formExitEntry1 = (FormExitEntry)target;
                ContentResolver cR12 = formExitEntry1.getContentResolver();
                MimeTypeMap mime12 = MimeTypeMap.getSingleton();
                // If whatever provider backs the Uri reports no type, the extension is null and
                // the file is not opened.
                String type12 = mime12.getExtensionFromMimeType(cR12.getType((Uri) this.payload ));
                if (type12 != null) {

                    String mimeType = "image/*";
                    if (type12.equalsIgnoreCase("png") || type12.equalsIgnoreCase("jpg") || type12.equalsIgnoreCase("jpeg") || type12.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    }
                    else if (type12.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type12.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type12.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type12.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type12.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    else if (type12.equalsIgnoreCase("zip")) {
                        mimeType = "application/zip";
                    }
                    else if (type12.equalsIgnoreCase("msg")) {
                        mimeType = "application/vnd.ms-outlook";
                    }
                    intent12.setDataAndType((Uri) this.payload, mimeType);
                    if (intent12.resolveActivity(formExitEntry1.getPackageManager()) != null) {
                        formExitEntry1.startActivity(intent12);
                    }
                }
                break;
            // SeparationListFragment: the hosting activity supplies the Context and the package
            // manager, while the launch goes through the fragment. This list includes gif but not
            // zip.
            case 13:
                Intent intent13 = new Intent("android.intent.action.VIEW").addFlags(1);
                SeparationListFragment exitDocumentFragment = (SeparationListFragment)target;
                Uri fileUri13 = FileProvider.getUriForFile(exitDocumentFragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File)this.payload);
                ContentResolver cR13 = exitDocumentFragment.getActivity().getContentResolver();
                MimeTypeMap mime13 = MimeTypeMap.getSingleton();
                String type13 = mime13.getExtensionFromMimeType(cR13.getType(fileUri13));
                if (type13 != null) {

                    String mimeType = "image/*";
                    if (type13.equalsIgnoreCase("png") || type13.equalsIgnoreCase("jpg") || type13.equalsIgnoreCase("jpeg") || type13.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    }
                    else if (type13.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type13.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type13.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type13.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type13.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent13.setDataAndType(fileUri13, mimeType);
                    if (intent13.resolveActivity(exitDocumentFragment.getActivity().getApplicationContext().getPackageManager()) != null) {
                        exitDocumentFragment.startActivity(intent13);
                    }
                }
                break;
            // SurveyActivity: this list includes gif but not zip.
            case 14:
                Intent intent14 = new Intent("android.intent.action.VIEW").addFlags(1);
                SurveyActivity surveyActivity = (SurveyActivity)target;
                Uri fileUri14 = FileProvider.getUriForFile(surveyActivity, "com.allsec.AlsSmartPay.provider", (File)this.payload);
                ContentResolver cR14 = surveyActivity.getContentResolver();
                MimeTypeMap mime14 = MimeTypeMap.getSingleton();
                String type14 = mime14.getExtensionFromMimeType(cR14.getType(fileUri14));
                if (type14 != null) {

                    String mimeType = "image/*";
                    if (type14.equalsIgnoreCase("png") || type14.equalsIgnoreCase("jpg") || type14.equalsIgnoreCase("jpeg") || type14.equalsIgnoreCase("gif")) {
                        mimeType = "image/*";
                    }
                    else if (type14.equalsIgnoreCase("pdf")) {
                        mimeType = "application/pdf";
                    }
                    else if (type14.equalsIgnoreCase("doc")) {
                        mimeType = "application/msword";
                    }
                    else if (type14.equalsIgnoreCase("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if (type14.equalsIgnoreCase("xls")) {
                        mimeType = "application/vnd.ms-excel";
                    }
                    else if (type14.equalsIgnoreCase("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    intent14.setDataAndType(fileUri14, mimeType);
                    if (intent14.resolveActivity(surveyActivity.getApplicationContext().getPackageManager()) != null) {
                        surveyActivity.startActivity(intent14);
                    }
                }
                break;
            // Form16Fragment: like code 5, including the skip while the fragment has no activity,
            // but this list also maps zip.
            case 15:
                Intent intent15 = new Intent("android.intent.action.VIEW").addFlags(1);
                Form16Fragment form16Fragment = (Form16Fragment)target;
                if(form16Fragment.getActivity() != null){
                    Uri fileUri15 = FileProvider.getUriForFile(form16Fragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File)this.payload);
                    ContentResolver cR15 = form16Fragment.getActivity().getContentResolver();
                    MimeTypeMap mime15 = MimeTypeMap.getSingleton();
                    String type15 = mime15.getExtensionFromMimeType(cR15.getType(fileUri15));
                    if (type15 != null) {
                        String mimeType = "image/*";
                        if (type15.equalsIgnoreCase("png") || type15.equalsIgnoreCase("jpg") || type15.equalsIgnoreCase("jpeg")) {
                            mimeType = "image/*";
                        }
                        else if (type15.equalsIgnoreCase("pdf")) {
                            mimeType = "application/pdf";
                        }
                        else if (type15.equalsIgnoreCase("doc")) {
                            mimeType = "application/msword";
                        }
                        else if (type15.equalsIgnoreCase("docx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        }
                        else if (type15.equalsIgnoreCase("xls")) {
                            mimeType = "application/vnd.ms-excel";
                        }
                        else if (type15.equalsIgnoreCase("xlsx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        }
                        else if (type15.equalsIgnoreCase("zip")) {
                            mimeType = "application/zip";
                        }
                        intent15.setDataAndType(fileUri15, mimeType);
                        if (intent15.resolveActivity(form16Fragment.getActivity().getPackageManager()) != null) {
                            form16Fragment.startActivity(intent15);
                        }
                    }
                }
                break;
            case 16:
                Intent intent16 = new Intent("android.intent.action.VIEW").addFlags(1);
                TaxFragment taxDocumentFragment = (TaxFragment)target;
                if(taxDocumentFragment.getActivity() != null){
                    Uri fileUri16 = FileProvider.getUriForFile(taxDocumentFragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File)this.payload);
                    ContentResolver cR16 = taxDocumentFragment.getActivity().getContentResolver();
                    MimeTypeMap mime16 = MimeTypeMap.getSingleton();
                    String type16 = mime16.getExtensionFromMimeType(cR16.getType(fileUri16));
                    if (type16 != null) {
                        String mimeType = "image/*";
                        if (type16.equalsIgnoreCase("png") || type16.equalsIgnoreCase("jpg") || type16.equalsIgnoreCase("jpeg")) {
                            mimeType = "image/*";
                        }
                        else if (type16.equalsIgnoreCase("pdf")) {
                            mimeType = "application/pdf";
                        }
                        else if (type16.equalsIgnoreCase("doc")) {
                            mimeType = "application/msword";
                        }
                        else if (type16.equalsIgnoreCase("docx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        }
                        else if (type16.equalsIgnoreCase("xls")) {
                            mimeType = "application/vnd.ms-excel";
                        }
                        else if (type16.equalsIgnoreCase("xlsx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        }
                        intent16.setDataAndType(fileUri16, mimeType);
                        if (intent16.resolveActivity(taxDocumentFragment.getActivity().getPackageManager()) != null) {
                            taxDocumentFragment.startActivity(intent16);
                        }
                    }
                }
                break;
            // TaxDownloadFragment: identical in flow and list to code 16, with a different target
            // class.
            case 17:
                Intent intent17 = new Intent("android.intent.action.VIEW").addFlags(1);
                TaxDownloadFragment taxDownloadFragment = (TaxDownloadFragment)target;
                if(taxDownloadFragment.getActivity() != null){
                    Uri fileUri17 = FileProvider.getUriForFile(taxDownloadFragment.getActivity(), "com.allsec.AlsSmartPay.provider", (File)this.payload);
                    ContentResolver cR17 = taxDownloadFragment.getActivity().getContentResolver();
                    MimeTypeMap mime17 = MimeTypeMap.getSingleton();
                    String type17 = mime17.getExtensionFromMimeType(cR17.getType(fileUri17));
                    if (type17 != null) {
                        String mimeType = "image/*";
                        if (type17.equalsIgnoreCase("png") || type17.equalsIgnoreCase("jpg") || type17.equalsIgnoreCase("jpeg")) {
                            mimeType = "image/*";
                        }
                        else if (type17.equalsIgnoreCase("pdf")) {
                            mimeType = "application/pdf";
                        }
                        else if (type17.equalsIgnoreCase("doc")) {
                            mimeType = "application/msword";
                        }
                        else if (type17.equalsIgnoreCase("docx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                        }
                        else if (type17.equalsIgnoreCase("xls")) {
                            mimeType = "application/vnd.ms-excel";
                        }
                        else if (type17.equalsIgnoreCase("xlsx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                        }
                        intent17.setDataAndType(fileUri17, mimeType);
                        if (intent17.resolveActivity(taxDownloadFragment.getActivity().getPackageManager()) != null) {
                            taxDownloadFragment.startActivity(intent17);
                        }
                    }
                }
                break;
            // Runs the Callable in payload on whatever thread runs this task and completes the
            // ResolvableFuture in target with its value, or with whatever it throws. Catching
            // Throwable means Errors also complete the future exceptionally instead of escaping
            // run().
            case 19:
                ResolvableFuture<Object> f = (ResolvableFuture) target;
                try {
                    Callable<Object> c = (Callable) payload;
                    final Object o = c.call();
                    // set returns false when the future was already completed or cancelled, and
                    // that result is ignored here.
                    f.set(o);
                }
                catch (Throwable th) {
                    f.setException(th);
                }
                break;
            // Puts the Request in payload into the queue field of the RequestQueue in target. put
            // can block this thread until the queue accepts the request.
            case 20:
                RequestQueue cache3 = (RequestQueue) target;
                try {
                    cache3.queue.put( (Request) payload);
                }catch (InterruptedException ex) {
                    // If interrupted, the request is not queued. The interrupt flag is set again
                    // so code further up this thread can still see it.
                    Thread.currentThread().interrupt();
                }
                break;
            // Applies the PreviewSize in payload to the session's camera, copies the session's
            // stored autofocus and flash flags onto it, then calls applySettings. When the session
            // is not initialized, the request is dropped, not deferred.
            case 21:
                if (((CameraSession) target).initialized) {
                    ((CameraSession) target).camera.setPreviewSize((PreviewSize) payload);
                    ((CameraSession) target).camera.setAutoFocusEnabled(((CameraSession) target).autoFocusEnabled);
                    ((CameraSession) target).camera.setFlashEnabled(((CameraSession) target).flashEnabled);
                    ((CameraSession) target).applySettings();
                    break;
                }
                break;
            // Stores a rendered page bitmap; see cachePdfPage.
            case 23:
                cachePdfPage();
                break;
            case 24:
                PDFView view = ((PdfHolder)this.target).pdfView;
                RenderRequest renderRequest = (RenderRequest)this.payload;
                view.getClass();
                int pageIndex = renderRequest.page;
                renderRequest.getCause();
                break;
            // target is the IBinder and payload is the IpcConnection, the reverse of code 26's
            // roles for payload and target types.
            case 25:
                onServiceConnected();
                break;
            // target is the PendingRequest, used only for its id, and payload is the IpcConnection
            // that owns the pending map.
            case 26:
                onRequestTimeout();
                break;
            // Completes a continuation. target holds the continuation and its result source, and
            // payload is the finished antecedent task, read as a TaskResult for its canceled flag
            // and passed on as a Task. A cancelled antecedent cancels the result without calling
            // the continuation.
            case 27:
                if (((TaskResult) payload).canceled)
                    ((TaskContinuation)target).result.cancel();
                else {
                    Object obj;
                    try {
                        // then runs on this thread, and its return value reaches setResult only
                        // when no exception is thrown.
                        obj = ((TaskContinuation) target).continuation.then((Task) payload);
                    }
                    catch (TaskFailure e) {
                        // A TaskFailure wraps the underlying error. When its cause is an
                        // Exception, that cause is unwrapped and reported, so TaskFailure(new
                        // IOException()) reports the IOException. When the cause is null or an
                        // Error, the TaskFailure itself is reported.
                        Throwable e0 = e.getCause();
                        if(e0 instanceof Exception) {
                            ((TaskContinuation) target).result.setException((Exception) e.getCause());
                        } else {
                            ((TaskContinuation) target).result.setException(e);
                        }
                        // break leaves the whole switch, so setResult below is skipped after any
                        // failure.
                        break;
                    } catch (Exception e) {
                        ((TaskContinuation) target).result.setException(e);
                        break;
                    }
                    ((TaskContinuation) target).result.setResult(obj);
                }
                break;
        }
    }

    /**
     * Shortcut for code 21: cameraSession becomes target and previewSize becomes payload.
     */
    public OpenFileTask(CameraSession cameraSession, PreviewSize previewSize) {
        this(21, cameraSession, previewSize);
    }

    /**
     * Same fields as the first constructor, but the parameters arrive as (payload, target,
     * taskType). A call that passes target first here swaps the two operands, and the casts in
     * run() then fail.
     */
    public OpenFileTask(final Object payload, final Object target, final int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.target = target;
    }
}
