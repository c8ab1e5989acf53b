/*
 * Routes callbacks from network responses, activity results, pull-to-refresh and tab setup to one
 * of many screens or view models, held as an untyped target and picked by an integer kind. Each
 * callback casts the target to the type its kind implies, and the same number means different
 * targets in different callbacks: kind 2 is an attendance screen in onResponse but the pending
 * list in onRefresh. Most response kinds follow one path: on status 200, resolve a Download
 * folder, create it if missing, then pass the folder, the header list and the body stream to the
 * target's save method. The remaining response kinds post the response to LiveData, render a
 * company logo or a profile picture, or load a PDF view. onActivityResult and onConfigureTab do
 * not read kind at all.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import svg.SvgParseException;
import svg.SvgDocument;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.Attendance_TwoPendingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SessionViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.LoginViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents.PdfViewerActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver.CreditCard_PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingAllEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import app.attachment.AttachmentFragment;
import app.attachment.ReportFragment;
import app.documents.DocumentSignatureFragment;
import app.dispatch.TaskDispatcher;
import selectedValues.NetworkCallback;
import pdfview.GestureHandler;
import pdf.PdfLoadRequest;
import streams.StreamUtils;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;
import pdf.PermissionDialog;

import android.graphics.BitmapFactory;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ResponseDispatcher implements NetworkCallback, ActivityResultCallback, ItemBinder, SwipeRefreshLayout.OnRefreshListener {
  // Selects which screen's callback this instance serves.
  public final int kind;
  /**
   * The object every callback acts on. Each branch casts it to a concrete type, so a target whose
   * type does not match the kind fails with ClassCastException at the first cast, before anything
   * is saved.
   */
  public final Object target;

  /**
   * Nothing here checks that kind and target agree, so the caller must pair them for every
   * callback the instance will receive. For example, an instance built with kind 0 and an
   * ERSApprover_ApprovedFragmet suits onRefresh, but if it were given a stream response it would
   * cast that fragment to ReportFragment and throw.
   */
  public ResponseDispatcher(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  /**
   * Dispatch is by kind. Download branches act only when field `statusCode` equals 200 and otherwise return
   * without any feedback, except kind 9, which also handles 204.
   */
  @Override
  public final void onResponse(com.android.volley.toolbox.StreamResponse streamResponse) {
    // ioException is assigned only inside the catch blocks. A branch reaches the break that leads
    // to the final printStackTrace only after catching an exception, because every other path in
    // that branch returns first.
    IOException ioException;
    File file;
    // Kinds 0 to 3, 8, 9, 12 to 15, 18, 19 and default write into a Download folder. Kinds 4, 16
    // and 17 save an xlsx through save_Attachment, 5 renders a logo, 6 and 7 post to LiveData, 10
    // loads a PDF view and 11 sets a profile image.
    switch (this.kind) {
      case 0:
        int i = streamResponse.contentLength;
        InputStream inputStream = streamResponse.content;
        if (inputStream == null) {
          inputStream = null;
        }
        // This is a read-only view over field `headers`, not a copy, and it throws NullPointerException
        // if `headers` is null. It is built before the status check, so a null `headers` fails even on
        // responses that are not 200.
        List unmodifiableList = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          // On API 33 and above, the folder is the path of the first volume from
          // StorageManager.getStorageVolumes() with "/Download" appended. The service is looked up
          // through getActivity(), so the fragment must still be attached to an activity when the
          // response arrives.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((ReportFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            // Below API 33 the folder is the "Download" child of
            // Environment.getExternalStorageDirectory().
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          // The ternary is the same as exists() || mkdir(). mkdir creates only the last path
          // element, so if its parent is missing it returns false, and the branch returns without
          // saving and without any message.
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((ReportFragment) this.target).saveAttachment(file, unmodifiableList, inputStream);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 1:
        int i2 = streamResponse.contentLength;
        InputStream inputStream2 = streamResponse.content;
        if (inputStream2 == null) {
          inputStream2 = null;
        }
        List unmodifiableList2 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((AttachmentFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((AttachmentFragment) this.target)
                  .saveAttachment(file, unmodifiableList2, inputStream2);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 2:
        int i3 = streamResponse.contentLength;
        InputStream inputStream3 = streamResponse.content;
        if (inputStream3 == null) {
          inputStream3 = null;
        }
        List unmodifiableList3 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          ((AttendancePendingFragment) this.target).exportApprovalStatus = false;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((AttendancePendingFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((AttendancePendingFragment) this.target)
                  .saveAttachment(file, unmodifiableList3, inputStream3);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 3:
        int i4 = streamResponse.contentLength;
        InputStream inputStream4 = streamResponse.content;
        if (inputStream4 == null) {
          inputStream4 = null;
        }
        List unmodifiableList4 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          ((AttendanceFragment) this.target).exportPending = false;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((AttendanceFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((AttendanceFragment) this.target)
                  .saveAttachment(file, unmodifiableList4, inputStream4);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 4:
        InputStream inputStream5 = streamResponse.content;
        if (inputStream5 == null) {
          inputStream5 = null;
        }
        List unmodifiableList5 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          ((Attendance_TwoPendingEmployee) this.target).setFromExportExcelDashboard(false);
          Attendance_TwoPendingEmployee attendance_TwoPendingEmployee =
              (Attendance_TwoPendingEmployee) this.target;
          attendance_TwoPendingEmployee.save_Attachment(
              unmodifiableList5, inputStream5, streamResponse.contentLength, "temp_file.xlsx");
          return;
        }
        return;
      case 5:
        InputStream inputStream6 = streamResponse.content;
        if (inputStream6 == null) {
          inputStream6 = null;
        }
        // The value returned by getContent() is not kept. Only the content field read above feeds
        // the logo.
        streamResponse.getContent();
        if (streamResponse.statusCode == 200) {
          try {
            // Order matters here. The whole body is read into bytes and stored by saveCompanyLogo,
            // and only then is the file at getCurrentCompanyLogo_Path reopened and parsed as SVG.
            // The image shown is therefore whatever that path holds after the save.
            SlidingDrawer_New.saveCompanyLogo(
                (SlidingDrawer_New) this.target, StreamUtils.readBytes(inputStream6));
            SvgDocument svgDocument =
                SvgDocument.fromStream(
                    new FileInputStream(
                        ((SlidingDrawer_New) this.target)
                            .getCurrentCompanyLogo_Path()
                            .getPath()));
            // The parsed SVG is rendered to a Picture and wrapped in a PictureDrawable, which
            // becomes the avatarIcon image.
            PictureDrawable pictureDrawable = new PictureDrawable(svgDocument.renderToPicture());
            ((SlidingDrawer_New) this.target).avatarIcon.setImageDrawable(pictureDrawable);
            return;
          } catch (IOException e) {
            // Unlike the download branches, which print and swallow IOException, both I/O and SVG
            // parse failures are rethrown unchecked. They propagate out of onResponse to whoever
            // delivered the response.
            throw new RuntimeException(e);
          } catch (SvgParseException e2) {
            throw new RuntimeException(e2);
          }
        }
        return;
      case 6:
        ((MutableLiveData) ((SessionViewModel) this.target).liveDataO.getValue()).postValue(streamResponse);
        return;
      case 7:
        // A response whose `statusCode` is not 200 is dropped here, so observers of verifyResult receive
        // nothing for it.
        if (streamResponse.statusCode == 200) {
          ((MutableLiveData) ((LoginViewModel) this.target).verifyResult.getValue())
              .postValue(streamResponse);
          return;
        }
        return;
      case 8:
        int i5 = streamResponse.contentLength;
        InputStream inputStream7 = streamResponse.content;
        if (inputStream7 == null) {
          inputStream7 = null;
        }
        List unmodifiableList6 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The target is an activity, so getSystemService is called on it directly rather than
            // through getActivity(). Each API arm resolves and saves on its own instead of sharing
            // the file variable.
            File file2 = new File(((StorageVolume) ((StorageManager)
                ((DisciplinaryActivity) this.target).getSystemService("storage"))
                .getStorageVolumes().get(0)).getDirectory().getPath()
                + "/Download");
            // This branch has no catch, so kind 8 never reaches the final printStackTrace. A
            // folder that cannot be created ends the call silently.
            if (file2.exists() || file2.mkdir()) {
              ((DisciplinaryActivity) this.target).saveAttachment(file2, unmodifiableList6, inputStream7);
              return;
            }
            return;
          }
          File file3 = new File(Environment.getExternalStorageDirectory(), "Download");
          if (file3.exists() || file3.mkdir()) {
            ((DisciplinaryActivity) this.target).saveAttachment(file3, unmodifiableList6, inputStream7);
            return;
          }
          return;
        }
        return;
      case 9:
        int i6 = streamResponse.contentLength;
        InputStream inputStream8 = streamResponse.content;
        if (inputStream8 == null) {
          inputStream8 = null;
        }
        if (streamResponse.statusCode == 200) {
          // Here the list view is built only after the 200 check, so a 204 response never touches
          // field `headers`.
          List unmodifiableList7 = Collections.unmodifiableList(streamResponse.headers);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((DocumentSignatureFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((DocumentSignatureFragment) this.target)
                  .saveAttachment(
                      file, unmodifiableList7, inputStream8);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else if (streamResponse.statusCode == 204) {
          // The toast uses the fragment's activity as its context. It is the only message shown
          // for a non-200 status anywhere in onResponse.
          Toast.makeText(
                  ((DocumentSignatureFragment) this.target).getActivity(),
                  "File not available",
                  Toast.LENGTH_LONG)
              .show();
          return;
        } else {
          return;
        }
        break;
      case 10:
        InputStream inputStream9 = streamResponse.content;
        if (inputStream9 == null) {
          inputStream9 = null;
        }
        streamResponse.getContent();
        if (streamResponse.statusCode == 200) {
          // The body stream is handed to the PDF view without being read here. The view from the
          // activity's binding is wrapped with a DocumentSource over that stream in a
          // PdfLoadRequest.
          PDFView pDFView = (PDFView) ((PdfViewerActivity) this.target).getBinding().pdfView;
          PdfLoadRequest pdfLoadRequest =
              new PdfLoadRequest(
                  pDFView, new com.bumptech.glide.load.resource.bitmap.DocumentSource(inputStream9));
          // A fixed run of setup calls and field writes on the view follows, and all of them
          // happen before the load is posted.
          pDFView.s();
          PDFView.a(pDFView);
          PDFView.d(pDFView);
          PDFView.e(pDFView);
          PDFView.f(pDFView);
          PDFView.g(pDFView);
          PDFView.h(pDFView);
          PDFView.i(pDFView);
          GestureHandler gestureHandler = pDFView.s;
          // Double taps reach the gesture handler only because of two steps together: the enabled
          // flag is set, and the handler is registered as the detector's double-tap listener.
          gestureHandler.doubleTapEnabled = true;
          gestureHandler.gestureDetector.setOnDoubleTapListener(gestureHandler);
          PDFView.j(pDFView);
          // Pages are laid out for vertical swiping.
          pDFView.setSwipeVertical(true);
          pDFView.Q = false;
          PDFView.k(pDFView);
          pDFView.R = true;
          PDFView.b(pDFView);
          PDFView.c(pDFView);
          // The load request is posted to the view's message queue. It therefore runs on the UI
          // thread after the current work finishes, and after all the setup above.
          pDFView.post(new TaskDispatcher(9, pdfLoadRequest));
          return;
        }
        return;
      case 11:
        InputStream inputStream10 = streamResponse.content;
        if (inputStream10 == null) {
          inputStream10 = null;
        }
        streamResponse.getContent();
        if (streamResponse.statusCode == 200) {
          ((EmployeeProfileActivity) this.target)
              .profilepic_hide.setImageBitmap(BitmapFactory.decodeStream(inputStream10));
          return;
        }
        return;
      case 12:
        int i7 = streamResponse.contentLength;
        InputStream inputStream11 = streamResponse.content;
        if (inputStream11 == null) {
          inputStream11 = null;
        }
        List unmodifiableList8 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          InfoStoreGridItemDeclarationActivity infoStoreGridItemDeclarationActivity =
              (InfoStoreGridItemDeclarationActivity) this.target;
          // Kind 12 always uses the external storage Download folder and never checks the API
          // level, unlike the other folder-based kinds.
          File file4 =
              new File(Environment.getExternalStorageDirectory(), "Download");
          if (file4.exists()
              ? true
              : file4.mkdir()) {
            try {
              infoStoreGridItemDeclarationActivity.saveAttachment(
                  file4, unmodifiableList8, inputStream11);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 13:
        int i8 = streamResponse.contentLength;
        InputStream inputStream12 = streamResponse.content;
        if (inputStream12 == null) {
          inputStream12 = null;
        }
        List unmodifiableList9 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          // The target is cast once into a local and reused for the save. The folder logic matches
          // the other activity-based kinds.
          InsuranceActivity insuranceActivity = (InsuranceActivity) this.target;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((InsuranceActivity) this.target).getSystemService("storage"))
                    .getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              insuranceActivity.saveAttachment(file, unmodifiableList9, inputStream12);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 14:
        int i9 = streamResponse.contentLength;
        InputStream inputStream13 = streamResponse.content;
        if (inputStream13 == null) {
          inputStream13 = null;
        }
        List unmodifiableList10 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          Leave_V1RequestActivity leave_V1RequestActivity =
              (Leave_V1RequestActivity) this.target;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((Leave_V1RequestActivity) this.target).getSystemService("storage"))
                    .getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              leave_V1RequestActivity.saveAttachment(file, unmodifiableList10, inputStream13);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 15:
        int i10 = streamResponse.contentLength;
        InputStream inputStream14 = streamResponse.content;
        if (inputStream14 == null) {
          inputStream14 = null;
        }
        List unmodifiableList11 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((PostingLetterDownloadActivity)
                            this.target)
                        .getSystemService("storage"))
                    .getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          // There is no catch here, so kind 15 never reaches the final printStackTrace. If the
          // folder cannot be created the call ends silently.
          if (file.exists() || file.mkdir()) {
            ((PostingLetterDownloadActivity) this.target)
                .saveAttachment(file, unmodifiableList11, inputStream14);
            return;
          }
          return;
        }
        return;
      case 16:
        InputStream inputStream15 = streamResponse.content;
        if (inputStream15 == null) {
          inputStream15 = null;
        }
        List unmodifiableList12 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          ((CreditCard_PendingApprover) this.target).setFromExportExcelDashboard(false);
          CreditCard_PendingApprover creditCard_PendingApprover =
              (CreditCard_PendingApprover) this.target;
          creditCard_PendingApprover.save_Attachment(
              unmodifiableList12, inputStream15, streamResponse.contentLength, "temp_file.xlsx");
          return;
        }
        return;
      case 17:
        InputStream inputStream16 = streamResponse.content;
        if (inputStream16 == null) {
          inputStream16 = null;
        }
        List unmodifiableList13 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          ((CreditCard_PendingAllEmployee) this.target).setFromExportExcelDashboard(false);
          CreditCard_PendingAllEmployee creditCard_PendingAllEmployee =
              (CreditCard_PendingAllEmployee) this.target;
          creditCard_PendingAllEmployee.save_Attachment(
              unmodifiableList13, inputStream16, streamResponse.contentLength, "temp_file.xlsx");
          return;
        }
        return;
      case 18:
        int i11 = streamResponse.contentLength;
        InputStream inputStream17 = streamResponse.content;
        if (inputStream17 == null) {
          inputStream17 = null;
        }
        List unmodifiableList14 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          FormExitEntry formExitEntry = (FormExitEntry) this.target;
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((FormExitEntry) this.target).getSystemService("storage"))
                    .getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              // This target saves through saveDownloadedFile, not saveAttachment. The folder,
              // headers and stream it receives are the same as in the other kinds.
              formExitEntry.saveDownloadedFile(file, unmodifiableList14, inputStream17);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      case 19:
        int i12 = streamResponse.contentLength;
        InputStream inputStream18 = streamResponse.content;
        if (inputStream18 == null) {
          inputStream18 = null;
        }
        List unmodifiableList15 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((SeparationListFragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((SeparationListFragment) this.target)
                  .saveAttachment(file, unmodifiableList15, inputStream18);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
      // Any kind without its own case, for example 20 or -1, lands here and is treated as a
      // Form16Fragment. A mismatched target therefore fails at the cast only once the status is
      // 200.
      default:
        int i13 = streamResponse.contentLength;
        InputStream inputStream19 = streamResponse.content;
        if (inputStream19 == null) {
          inputStream19 = null;
        }
        List unmodifiableList16 = Collections.unmodifiableList(streamResponse.headers);
        if (streamResponse.statusCode == 200) {
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            file = new File(((StorageVolume) ((StorageManager)
                    ((Form16Fragment) this.target).getActivity()
                    .getSystemService("storage")).getStorageVolumes().get(0))
                    .getDirectory().getPath()
                + "/Download");
          } else {
            file = new File(Environment.getExternalStorageDirectory(), "Download");
          }
          if (file.exists()
              ? true
              : file.mkdir()) {
            try {
              ((Form16Fragment) this.target)
                  .saveMultipartResponse(file, unmodifiableList16, inputStream19);
              return;
            } catch (IOException e) {
              ioException = e;
            }
          } else {
            return;
          }
        } else {
          return;
        }
        break;
    }
    // Reached only after a save call has thrown IOException. The stack trace is printed and
    // nothing else happens: no retry, no message, and no flag is restored.
    ioException.printStackTrace();
  }

  /**
   * kind is not consulted, so this callback always treats the target as
   * ERSApprover_PendingDetailsActivity. The result is unboxed as a Boolean, so a null or
   * non-Boolean result throws before any branch runs.
   */
  @Override
  public final void onActivityResult(Object obj) {
    boolean booleanValue = ((Boolean) obj).booleanValue();
    Object obj2 = this.target;
    if (booleanValue) {
      ERSApprover_PendingDetailsActivity eRSApprover_PendingDetailsActivity =
          (ERSApprover_PendingDetailsActivity) obj2;
      // On true, the activity's fileName and base64Data fields are passed to save_Pdf_files. Both
      // fields must already be set when the result arrives.
      eRSApprover_PendingDetailsActivity.save_Pdf_files(eRSApprover_PendingDetailsActivity.fileName,
          eRSApprover_PendingDetailsActivity.base64Data);
    } else {
      // On false, a PermissionDialog is built with the activity and shown.
      new PermissionDialog((ERSApprover_PendingDetailsActivity) obj2).show();
    }
  }

  @Override
  public void onError(String str, String str2) {}

  /**
   * Java matches the exact labels before default, whatever order they are written in. So kind 0
   * reloads approved data, kind 2 reloads pending data, and any other value, for example 1,
   * reloads rejected data.
   */
  @Override
  public final void onRefresh() {
    switch (this.kind) {
      case 0:
        ((ERSApprover_ApprovedFragmet) this.target).loadApprovedData();
        break;
      default:
        ((ERSApprover_RejectedFragmet) this.target).loadRjeectedData();
        break;
      case 2:
        ((ERSApprover_PendingFragmet) this.target).loadPendingData();
        break;
    }
  }

  /**
   * kind is ignored here, so any instance whose target is an ApproverTabsFragment can configure
   * the tabs. The returned view replaces the tab's default content.
   */
  @Override
  public final void onConfigureTab(TabLayout.Tab tabItem, int i) {
    // The view for tab position i comes straight from the fragment's adapter, so i must be a
    // valid position in that adapter.
    ApproverTabsFragment approverTabsFragment = (ApproverTabsFragment) this.target;
    tabItem.setCustomView(approverTabsFragment.adapter.getTabView(i));
  }
}
