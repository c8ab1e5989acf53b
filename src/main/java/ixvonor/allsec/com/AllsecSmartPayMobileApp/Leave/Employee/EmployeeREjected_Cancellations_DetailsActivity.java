/*
 * Shows the details of a rejected leave cancellation and lets the user save its attachment to the
 * device's Download folder. onCreate reads session values from encrypted preferences and request
 * values from the launching intent. When the "dynamiC_VIEW" extra is "Y" it posts a JSON request
 * and leaves the response to ResponseHandler(3, this); otherwise it fills the static fields from
 * the extras. Saving works from the attachment field, which must be set before
 * onRequestPermissionsResult (request code 701) or saveAttachment runs. Each save decodes the
 * Base64 payload by file extension, writes a JPEG or PDF, and shows a dialog offering Ok or Open.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import model.Attachment;

import app.leave.callbacks.RejectedCancellationsNavListener;
import app.leave.callbacks.AttachmentDeleteListener;
import app.leave.callbacks.DialogDismissListener;

import response.ResponseHandler;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

import app.attachment.FileViewTask;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import pdf.PermissionDialog;

import common.AppConstants;
import common.BaseActivity;

public class EmployeeREjected_Cancellations_DetailsActivity extends BaseActivity {
    public String appDesignVersion;
    public ArrayList itemList;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * AndroidX requires of registerForActivityResult.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResponseHandler(25, this));
    /**
     * Static, so every instance of this activity shares the store last assigned in onCreate.
     */
    public static SharedPreferences preferences;
    public LinearLayout dynamicViewLayout, normalDetailsLayout;
    public String employeeId,sessionKey,companyId,requestId;
    public CardView detailsCard;
    public TextView leaveTypeView,leaveTypeTitle, fromDateView, toDateView, requestDateView, statusView, rejectionReasonView, fromHalfDayView, toHalfDayView, incidentDateView;
    public TextInputEditText reasonInput;
    public LinearLayout attachmentLayout;
    public Attachment attachment;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle bundle) {
	    super.onCreate(bundle);
	    AppUtils.applyTheme(this);
	    setContentView(R.layout.activity_rejected_cancellation_details);

	    SharedPreferences encryptedPrefs = AppUtils.getEncryptedPrefs(this, "mypre");
	    this.preferences = encryptedPrefs;
	    encryptedPrefs.edit();
	    this.preferences.getString("mobileUserName", "");
	    this.sessionKey = this.preferences.getString("sessionKey", "");
	    this.companyId = this.preferences.getString("companyId", "");
	    this.employeeId = this.preferences.getString("employeeId", "");
	    this.preferences.getString("mobileUserId", "");
	    // Falls back to "V" when no design version was stored.
	    this.appDesignVersion = this.preferences.getString("app_design_version", "V");
	    detailsCard=findViewById(R.id.ll_view);
	    normalDetailsLayout=findViewById(R.id.normal_details);
	    dynamicViewLayout=findViewById(R.id.dynamic_view);
	    leaveTypeView= findViewById(R.id.et_leave);
		leaveTypeTitle=findViewById(R.id.tlable_title);
	    fromDateView=findViewById(R.id.et_from);
	    toDateView=findViewById(R.id.et_to);
	    requestDateView=findViewById(R.id.et_request);
	    statusView=findViewById(R.id.et_status);
	    rejectionReasonView=findViewById(R.id.et_cancel_reason);
	    reasonInput=findViewById(R.id.et_reason);
	    reasonInput.setEnabled(false);
	    fromHalfDayView=findViewById(R.id.from_half);
	    toHalfDayView=findViewById(R.id.to_half);
	    incidentDateView=findViewById(R.id.et_attachment);
	    attachmentLayout=findViewById(R.id.ll_attachment);
	    toolbar = findViewById(R.id.toolbar);
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
		toolbar.setNavigationIcon(R.drawable.ic_back);
		toolbar.setNavigationOnClickListener(new RejectedCancellationsNavListener(this, 0));
		ImageView btnHome = findViewById(R.id.btn_homemine);
		btnHome.setOnClickListener(new RejectedCancellationsNavListener(this, 1));
	    // The launching intent must carry extras; without them getExtras returns null and the next
	    // line throws.
	    Bundle extras = getIntent().getExtras();
	    String employee_name = extras.getString("employeeName");
	    String leave_from = extras.getString("FromDate");
	    String leave_to = extras.getString("Todate");
	    String leave_reason = extras.getString("Reason");
	    String leave_type = extras.getString("Leavetype");
	    // The status view shows the "cancelStatus" extra (leave_status), not the "reuestStatus"
	    // one read here.
	    String canceled_status = extras.getString("reuestStatus");
	    String leave_status = extras.getString("cancelStatus");
		String requestDate=extras.getString("requestDate");
		String cancel_reject=extras.getString("cancellation_reject");
		 requestId=extras.getString("reqid");
		 String fromhalfdayEdy=extras.getString("fromhalfday");
		 String tohalfdayEdy=extras.getString("tohalfday");

		 String incidentDate=extras.getString("incidentDate");
		String dynamicView=extras.getString("dynamiC_VIEW");
	    itemList = new ArrayList();
		statusView.setText(leave_status);


		// The "dynamiC_VIEW" extra must be present, since equals is called on it; any value other
		// than "Y" selects the static layout.
		if(dynamicView.equals("Y")) {
			detailsCard.setVisibility(View.GONE);
			normalDetailsLayout.setVisibility(View.GONE);
			dynamicViewLayout.setVisibility(View.VISIBLE);
			String myUrl = AppConstants.baseUrl + AppConstants.endpoint;
			String message = getResources().getString(R.string.please_wait);


			//create a json object of our post data
			JSONObject postData = new JSONObject();
			// Each key is added once, so accumulate stores a plain value rather than building an
			// array.
			try {
				postData.accumulate("moduleId", "21");
				postData.accumulate("empId",employeeId);
				postData.accumulate("companyId", companyId);
				postData.accumulate("role", "employee");
				postData.accumulate("leaveReqId",requestId);
				postData.accumulate("SessionKey", sessionKey);

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// Launch APIClient with a single call
			new ApiClient(this).postWithHandler(myUrl, postData, new ResponseHandler(3, this));

		}else{
			detailsCard.setVisibility(View.VISIBLE);
			normalDetailsLayout.setVisibility(View.VISIBLE);
			dynamicViewLayout.setVisibility(View.GONE);
			leaveTypeView.setText(leave_type);
			leaveTypeTitle.setText(leave_type);
			fromDateView.setText(leave_from);
			toDateView.setText(leave_to);
			requestDateView.setText(requestDate);
			reasonInput.setText(leave_reason);
			rejectionReasonView.setText(cancel_reject);
			fromHalfDayView.setText(fromhalfdayEdy);
			toHalfDayView.setText(tohalfdayEdy);
			incidentDateView.setText(incidentDate);
			// The incident date is shown in the attachment row, which is hidden only for an empty
			// string; a missing extra (null) would throw here.
			if(incidentDate.equals("")){
				attachmentLayout.setVisibility(View.GONE);
			}
			else{
				attachmentLayout.setVisibility(View.VISIBLE);
			}




		}
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, @NonNull String[] strArr, @NonNull int[] iArr) {
		super.onRequestPermissionsResult(requestCode, strArr, iArr);
		// Only request code 701 leads to saving the attachment.
		if (requestCode == 701) {
			if (requestCode == 701) {
				// Empty results mean the request was interrupted; nothing is granted then.
				if (iArr.length == 0) {
					return;
				}
				// Seeding the write permission with 0 (PERMISSION_GRANTED) keeps the lookup below
				// non-null and counts it as granted unless the loop records another value.
				HashMap hashMap = new HashMap();
				hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
				// records each grant result in the map and returns the next index
				for (int i = 0; i < strArr.length; ) {
					String str = strArr[i];
					i = ScreenSteps.recordPermissionResult(iArr[i], hashMap, str, i, 1);
				}
				if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0) {
					String fileName = attachment.fileName;
					// 46 is the character '.', so the extension is the text after the last dot,
					// compared without regard to case: "scan.v2.PDF" gives "PDF", and a name with
					// no dot gives "", which saves nothing.
					int lastIndexOf = fileName.lastIndexOf(46);
					String substring = lastIndexOf >= 0 ? fileName.substring(lastIndexOf + 1) : "";
					String data = attachment.attributeValue;
					if (substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("jpeg")) {
						// Flag 0 is Base64.DEFAULT; the image is decoded to a Bitmap and then
						// re-encoded as JPEG by saveImageToDownloads.
						byte[] decode = Base64.decode(data, 0);
						// The name is built from year, month, day, hour, minute and second;
						// Locale.US keeps the digits ASCII whatever the device language.
						saveImageToDownloads(BitmapFactory.decodeByteArray(decode, 0, decode.length), "Corvena_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
					} else if (substring.equalsIgnoreCase("pdf")) {
						savePdfToDownloads(data, "Corvena_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
					}
				} else {
					// Shown when the write permission was not recorded as granted.
					new PermissionDialog(this).showDialog();
				}
			}
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration configuration) {
		super.onConfigurationChanged(configuration);
	}

	/**
	 * Calling getClass throws at once if activity is null; the FileViewTask then runs on a new
	 * thread, not the UI thread.
	 */
	public static void openFileInBackground(EmployeeREjected_Cancellations_DetailsActivity activity, File file) {
		activity.getClass();
		new Thread(new FileViewTask(28, activity, file)).start();
	}

	/**
	 * Does the same extension check and save as the permission path, with no permission check;
	 * activity.attachment must already be set.
	 */
	public static void saveAttachment(EmployeeREjected_Cancellations_DetailsActivity activity) {
		String fileName = activity.attachment.fileName;
		int lastIndexOf = fileName.lastIndexOf(46);
		String substring = lastIndexOf >= 0 ? fileName.substring(lastIndexOf + 1) : "";
		String data = activity.attachment.attributeValue;
		if (substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("jpeg")) {
			byte[] decode = Base64.decode(data, 0);
			activity.saveImageToDownloads(BitmapFactory.decodeByteArray(decode, 0, decode.length), "Corvena_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
		} else if (substring.equalsIgnoreCase("pdf")) {
			activity.savePdfToDownloads(data, "Corvena_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
		}
	}


	/**
	 * Writes the bitmap as a JPEG to a Download folder and confirms with a dialog. On API 33 and
	 * later the folder sits on the first storage volume, and below that on the external storage
	 * directory.
	 */
	public final void saveImageToDownloads(Bitmap bitmap, String str) {
		ContextWrapper contextWrapper = new ContextWrapper(getApplicationContext());
		File file;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			StorageVolume storageVolume = ((StorageManager) getSystemService("storage")).getStorageVolumes().get(0);
			file = new File(storageVolume.getDirectory().getPath() + "/Download");
		} else {
			file = new File(Environment.getExternalStorageDirectory(), "Download");
		}
		// When the folder is missing, mkdirs is tried below; if that also fails, the method
		// returns without writing or telling the user.
		if (file.exists()) {
			// The name is used as given, so an existing file of that name is replaced; names
			// differ only by the second, so two saves within one second share a name.
			File file2 = new File(file + "/", str);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(file2);
				// Quality 100 keeps the re-encoded JPEG at the highest compression quality.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
				final File finalFile = file2;
				final File finalFile1 = file;
				// The dialog is shown while the stream is still open; it is closed only after the
				// try block.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle(getResources().getString(R.string.downloaded));
				builder.setMessage("Attachment is saved to " + finalFile1.getAbsolutePath() + "/");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Ok", new DialogDismissListener(3));
				builder.setNegativeButton("Open", new AttachmentDeleteListener(this, finalFile, 0));
				builder.create().show();
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.saveFailed(this, file2);
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
				return;
			} catch (Throwable th) {
				if (fileOutputStream != null) {
					try {
						fileOutputStream.close();
					} catch (IOException e2) {
						e2.printStackTrace();
					}
				}
				throw th;
			}
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (file.mkdirs()) {
			File file3 = new File(file + "/", str);
			FileOutputStream fileOutputStream2 = null;
			try {
				fileOutputStream2 = new FileOutputStream(file3);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
				final File finalFile = file3;
				final File finalFile1 = file;
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle(getResources().getString(R.string.downloaded));
				builder.setMessage("Attachment is saved to " + finalFile1.getAbsolutePath() + "/");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Ok", new DialogDismissListener(0));
				builder.setNegativeButton("Open", new AttachmentDeleteListener(this, finalFile, 1));
				builder.create().show();
			} catch (Exception e3) {
				e3.printStackTrace();
				AppUtils.saveFailed(this, file3);
				if (fileOutputStream2 != null) {
					try {
						fileOutputStream2.close();
					} catch (IOException e4) {
						e4.printStackTrace();
					}
				}
				return;
			} catch (Throwable th2) {
				if (fileOutputStream2 != null) {
					try {
						fileOutputStream2.close();
					} catch (IOException e4) {
						e4.printStackTrace();
					}
				}
				throw th2;
			}
			try {
				fileOutputStream2.close();
			} catch (IOException e3) {
				e3.printStackTrace();
			}
		} else {
			return;
		}
	}

	/**
	 * str is the Base64 PDF payload and str2 the requested file name. The target comes from
	 * AppUtils.uniqueFile rather than the raw name.
	 */
	public final void savePdfToDownloads(String str, String str2) {
		File file;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			StorageVolume storageVolume = ((StorageManager) getSystemService("storage")).getStorageVolumes().get(0);
			file = new File(storageVolume.getDirectory().getPath() + "/Download");
		} else {
			file = new File(Environment.getExternalStorageDirectory(), "Download");
		}
		if (file.exists()) {
			File uniqueFile = AppUtils.uniqueFile(new File(file + "/" + str2), file, str2);
			// Decoding happens outside the try, so an IllegalArgumentException from malformed
			// Base64 is not caught here.
			byte[] decode = Base64.decode(str, 0);
			try {
				// try-with-resources closes the stream before the dialog code runs, even when
				// write or flush throws.
				try (FileOutputStream fileOutputStream = new FileOutputStream(uniqueFile)) {
					fileOutputStream.write(decode);
					fileOutputStream.flush();
				}
				final File finalFile = uniqueFile;
				final File finalFile1 = file;
				// The confirmation appears only after write, flush and close all succeed. On I/O
				// errors the file is removed and the user is told.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle(getResources().getString(R.string.downloaded));
				builder.setMessage("Attachment is saved to " + finalFile1.getAbsolutePath() + "/");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Ok", new DialogDismissListener(1));
				builder.setNegativeButton("Open", new AttachmentDeleteListener(this, finalFile, 2));
				builder.create().show();
			} catch (IOException e2) {
				e2.printStackTrace();
				AppUtils.saveFailed(this, uniqueFile);
			}
		} else if (file.mkdirs()) {
			File uniqueFile2 = AppUtils.uniqueFile(new File(file + "/" + str2), file, str2);
			byte[] decode2 = Base64.decode(str, 0);
			try {
				try (FileOutputStream fileOutputStream2 = new FileOutputStream(uniqueFile2)) {
					fileOutputStream2.write(decode2);
					fileOutputStream2.flush();
				}
				final File finalFile = uniqueFile2;
				final File finalFile1 = file;
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle(getResources().getString(R.string.downloaded));
				builder.setMessage("Attachment is saved to " + finalFile1.getAbsolutePath() + "/");
				builder.setInverseBackgroundForced(true);
				builder.setPositiveButton("Ok", new DialogDismissListener(2));
				builder.setNegativeButton("Open", new AttachmentDeleteListener(this, finalFile, 3));
				builder.create().show();
			} catch (IOException e4) {
				e4.printStackTrace();
				AppUtils.saveFailed(this, uniqueFile2);
			}
		}
	}
}
