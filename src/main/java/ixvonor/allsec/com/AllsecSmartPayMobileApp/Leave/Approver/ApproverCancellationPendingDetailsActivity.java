/*
 * Shows one pending leave-cancellation request to an approver and lets them open and save its
 * attachment. When the dynamiC_VIEW extra is "Y" it hides the fixed details card and posts a
 * details request whose reply goes to LeaveActionResponseListener. Otherwise it fills the card
 * from intent extras. Toolbar close, attachment, approve and reject clicks all go to
 * ApproverActionClickListener, told apart by the indexes 0 to 3. Saving picks a path by the
 * attachment's extension: jpg/jpeg is decoded to a bitmap and written as JPEG by saveBitmap, pdf
 * is written as raw decoded bytes by saveBase64File, and any other type is not saved.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import model.Attachment;

import app.network.ResponseDispatcher;

import app.leave2.ApproverActionClickListener;
import app.leave2.DismissDialogListener3;
import app.leave2.FileDeleteDialogListener;
import app.leave2.LeaveActionResponseListener;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.attachment.FileViewTask;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import pdf.PermissionDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

public class ApproverCancellationPendingDetailsActivity extends BaseActivity {

	/**
	 * Static, so every instance shares it; each onCreate reassigns it to the encrypted "mypre"
	 * store.
	 */
	public static SharedPreferences preferences;
	/**
	 * The session values come from preferences and requestId from the intent extras, all during
	 * onCreate.
	 */
	public String sessionKey, companyId,employeeId,mobileUserId,requestId,designVersion,commentText;
	public Toolbar toolbar;
	public TextView employeeNameView, leaveTypeView, fromDateView, toDateView, requestDateView, reasonView,requestStatusView,pendingValue,toHalfDayView,incidentDateView;
	public TextInputEditText commentInput;
	public LinearLayout dynamicLayout, detailsLayout,contentLayout,incidentLayout;
	/**
	 * Raw list, created empty in onCreate.
	 */
	public ArrayList pendingItems;
	public CardView detailsCard;
	/**
	 * Read without a null check by downloadAttachment and the permission-result path, so it must
	 * be set before either runs.
	 */
	public Attachment attachment;

	/**
	 * Registered in a field initializer so registration happens during construction, before the
	 * activity is started, as the Activity Result API requires; results are handed to
	 * ResponseDispatcher with code 18.
	 */
	public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
			new ActivityResultContracts.RequestPermission(), new ResponseDispatcher(18, this));

	/**
	 * Static entry point that saves the activity's current attachment. The extension is the text
	 * after the last dot and is compared ignoring case, so "scan.PDF" takes the pdf branch. A name
	 * with no dot gives an empty extension and nothing is saved.
	 */
	public static void downloadAttachment(ApproverCancellationPendingDetailsActivity activity) {
		String fileType = "";
		int pos = activity.attachment.fileName.lastIndexOf('.');
		if (pos >= 0) {
			fileType = activity.attachment.fileName.substring(pos + 1);
		}
		String fileName1;
		if (!fileType.equalsIgnoreCase("jpg") && !fileType.equalsIgnoreCase("jpeg")) {
			if (fileType.equalsIgnoreCase("pdf")) {
				String dateFormat = "yyyyMMdd_HH_mm_ss";
				// Locale.US keeps the timestamp digits in ASCII whatever the device locale, so the
				// name is always "Acmepay_" plus the yyyyMMdd_HH_mm_ss pattern.
				SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
				fileName1 = "Acmepay_" + sdf.format(new Date()) + ".pdf";
				activity.saveBase64File(activity.attachment.attributeValue, fileName1);
			}
		} else {
			// If the decoded bytes are not an image, BitmapFactory returns null; the compress call
			// in saveBitmap then throws, which its catch turns into AppUtils.saveFailed.
			byte[] decodedString = Base64.decode(activity.attachment.attributeValue, Base64.DEFAULT);
			Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
			String dateFormat = "yyyyMMdd_HH_mm_ss";
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
			fileName1 = "Acmepay_" + sdf.format(new Date()) + ".jpg";
			activity.saveBitmap(decodedByte, fileName1);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so the inflated views pick it up.
		AppUtils.applyTheme(this);
		setContentView(R.layout.activity_approver_leave_cancellation_details);

		// All session fields below are read from this store and default to empty strings when a
		// key is absent.
		preferences = AppUtils.getEncryptedPrefs(ApproverCancellationPendingDetailsActivity.this, "mypre");
		SharedPreferences.Editor editor = preferences.edit();

		String mobileUserName = preferences.getString("mobileUserName", "");
		sessionKey = preferences.getString("sessionKey", "");
		companyId = preferences.getString("companyId", "");
		employeeId = preferences.getString("employeeId","");
		mobileUserId = preferences.getString("mobileUserId", "");
		designVersion = preferences.getString("app_design_version", "");

		toolbar = findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
		toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
		toolbar.setNavigationIcon(R.drawable.close_main_24dp);
		// Index 0 handles the close icon; the attachment icon, approve and reject buttons use 1, 2
		// and 3.
		toolbar.setNavigationOnClickListener(new ApproverActionClickListener(this,0));

		commentInput = findViewById(R.id.commentET);
		// The raw input type keeps the comment box typed as plain text, while the IME shows a Done
		// action instead of inserting new lines.
		commentInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		commentInput.setRawInputType(InputType.TYPE_CLASS_TEXT);

		ImageView attachmentView = findViewById(R.id.attachIV);
		attachmentView.setOnClickListener(new ApproverActionClickListener(this, 1));

		Button approveAction = findViewById(R.id.approveBT);
		approveAction.setOnClickListener(new ApproverActionClickListener(this, 2));

		Button rejectAction = findViewById(R.id.rejectBT);
		rejectAction.setOnClickListener(new ApproverActionClickListener(this, 3));

		employeeNameView = findViewById(R.id.employeeName);
		leaveTypeView = findViewById(R.id.leaveType);
		fromDateView = findViewById(R.id.fromDate);
		toDateView = findViewById(R.id.toDate);
		requestDateView = findViewById(R.id.requestDate);
		reasonView = findViewById(R.id.reason);
		pendingValue = findViewById(R.id.pendingValue);
		toHalfDayView = findViewById(R.id.tohalfday);
		incidentLayout = findViewById(R.id.incident_dateLL);
		incidentDateView = findViewById(R.id.incidentTV);

		detailsCard = findViewById(R.id.detailsLayout);
		detailsLayout = findViewById(R.id.detailsLayout1);
		dynamicLayout = findViewById(R.id.dynamicLayout);
		pendingItems = new ArrayList();
		requestStatusView = findViewById(R.id.requestStatus);

		// Extras are used without a null check, so the launching intent must supply them; a
		// missing dynamiC_VIEW value throws at the equals check below.
		Bundle extras = getIntent().getExtras();
		String fromDate = null, toDate = null, requestDate = null, reason = null;
		String employeeName = null;
		String fromHalfDay = null;
		String tohalfDay = null;
		String incidentDate = "";
		final String leaveType;
		final String requestStatus;
		final String dynamicScreen;

		employeeName = extras.getString("employeeName");
		fromDate = extras.getString("FromDate");
		toDate = extras.getString("Todate");
		reason = extras.getString("Reason");
		leaveType = extras.getString("Leavetype");
		requestId = extras.getString("requestId");
		requestStatus = extras.getString("requestStatus");
		requestDate = extras.getString("requestDate");
		fromHalfDay = extras.getString("fromhalfday");
		tohalfDay = extras.getString("tohalfday");
		incidentDate = extras.getString("incidentDate");
		dynamicScreen = extras.getString("dynamiC_VIEW");


		contentLayout = findViewById(R.id.content_layout);

		// The comparison is case-sensitive, so only an exact "Y" selects the dynamic layout.
		if(dynamicScreen.equals("Y")){
			// dynamic screen View

			detailsCard.setVisibility(View.GONE);
			detailsLayout.setVisibility(View.GONE);
			dynamicLayout.setVisibility(View.VISIBLE);
			// Only the left padding is set, to 20 pixels.
			contentLayout.setPadding(20,0,0,0);
			String pendingUrl = AppConstants.baseUrl + AppConstants.leaveDetailsPath;
			String progressMessage = getResources().getString(R.string.please_wait);

			// accumulate on a fresh object stores each key once, so it acts like put here;
			// moduleId is sent as the string "21".
			JSONObject details = new JSONObject();
			try {
				details.accumulate("moduleId","21");
				details.accumulate("empId",employeeId);
				details.accumulate("companyId",companyId);
				details.accumulate("role","approver");
				details.accumulate("leaveReqId",requestId);
				details.accumulate("SessionKey",sessionKey);
			} catch (JSONException e) {
				// A JSON failure is only logged, and the request is still posted with whatever
				// keys were added.
				e.printStackTrace();
			}

			ApiClient apiClient = new ApiClient(ApproverCancellationPendingDetailsActivity.this);
			// The reply is handled by LeaveActionResponseListener in mode 2, which is expected to
			// fill the dynamic layout.
			apiClient.postJson(pendingUrl, details, new LeaveActionResponseListener(this,2));

		}else{
			// default screen view
			detailsCard.setVisibility(View.VISIBLE);
			detailsLayout.setVisibility(View.VISIBLE);
			dynamicLayout.setVisibility(View.GONE);
			employeeNameView.setText(employeeName);
			leaveTypeView.setText(leaveType);
			fromDateView.setText(fromDate);
			toDateView.setText(toDate);
			requestDateView.setText(requestDate);
			reasonView.setText(reason);
			requestStatusView.setText(requestStatus);
			pendingValue.setText(fromHalfDay);
			toHalfDayView.setText(tohalfDay);
			incidentDateView.setText(incidentDate);

			// incidentDate must not be null here; an empty string hides the incident row.
			if(incidentDate.equals("")){
				incidentLayout.setVisibility(View.GONE);
			}else{
				incidentLayout.setVisibility(View.VISIBLE);
			}
		}

	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);


		// Only request code 702 is handled; every other code stops after the superclass call.
		if (requestCode == 702) {
			if (requestCode == 702) {
				// Empty results mean the request was interrupted; nothing is granted then.
				if (grantResults.length == 0) {
					return;
				}
				// The map is seeded with WRITE_EXTERNAL_STORAGE set to 0, the value of
				// PERMISSION_GRANTED. If that permission is absent from the results, it counts as
				// granted. For permissions [WRITE_EXTERNAL_STORAGE] with results [-1], the lookup
				// gives -1 and the PermissionDialog is shown.
				Map<String, Integer> perms = new HashMap<>();
				// Initialize the map with permissions
				perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);
				// Fill with actual results from user
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				if ((perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0)) {
					// Same extension rules and file naming as downloadAttachment, run once
					// permission is granted.
					String fileType = "";
					int pos = attachment.fileName.lastIndexOf('.');
					if (pos >= 0) {
						fileType = attachment.fileName.substring(pos + 1);
					}
					Bitmap decodedByte;
					String fileName1;
					if (!fileType.equalsIgnoreCase("jpg") && !fileType.equalsIgnoreCase("jpeg")) {
						if (fileType.equalsIgnoreCase("pdf")) {
							String dateFormat = "yyyyMMdd_HH_mm_ss";
							SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
							fileName1 = "Acmepay_" + sdf.format(new Date()) + ".pdf";
							saveBase64File(attachment.attributeValue, fileName1);
						}
					} else {
						byte[] decodedString = Base64.decode(attachment.attributeValue, Base64.DEFAULT);
						decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
						String dateFormat = "yyyyMMdd_HH_mm_ss";
						SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
						fileName1 = "Acmepay_" + sdf.format(new Date()) + ".jpg";
						saveBitmap(decodedByte, fileName1);
					}
				} else {
					new PermissionDialog(this).show();
				}
			}
		}
	}

	/**
	 * FileViewTask runs on a new background thread with code 18, keeping file work off the UI
	 * thread.
	 */
	public static void runAsync(ApproverCancellationPendingDetailsActivity view,File file) {
		FileViewTask viewTask = new FileViewTask(18, view, file);
		new Thread(viewTask).start();
	}


	/**
	 * Writes the Base64-decoded bytes into the Download folder under the external storage root. If
	 * the folder is missing and mkdirs fails, the method returns without writing or telling the
	 * user.
	 */
	public final void saveBase64File(String value, String fileName1) {
		File files = new File(Environment.getExternalStorageDirectory(), "Download");
		if (files.exists()) {
			File savedFile = new File(files + "/" + fileName1);
			// The path actually written is the one returned by AppUtils.uniqueFile, and that same
			// path is handed to the Open button.
			File savedFilefinal = AppUtils.uniqueFile(savedFile, files, fileName1);

			// Flag 0 equals Base64.DEFAULT, the same decoding the image path uses.
			byte[] decodedStringAttachment = Base64.decode(value,0);
			try {
				// An exception skips the dialog; the stream is closed either way, the file is
				// removed and the user is told.
				FileOutputStream fos = new FileOutputStream(savedFilefinal);
				try {
					fos.write(decodedStringAttachment);

					fos.flush();
				} finally {
					fos.close();
				}
				// The dialog is built only after the stream has closed without error, so its
				// message reports only a completed write.
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(getResources().getString(R.string.alert_header));
				alertDialogBuilder.setMessage("Attachment is saved to " + files.getAbsolutePath() + "/");
				alertDialogBuilder.setInverseBackgroundForced(true);
				// Both branches build the same dialog and differ only in the integer codes passed
				// to the two listeners.
				alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener3(0));
				alertDialogBuilder.setNegativeButton("Open", new FileDeleteDialogListener(this,savedFilefinal,1));
				alertDialogBuilder.create().show();
			} catch (IOException exception) {
				exception.printStackTrace();
				AppUtils.saveFailed(this, savedFilefinal);
			}
		} else if (!files.mkdirs()) {
		} else {
			File savedFile = new File(files + "/" + fileName1);
			File savedFilefinal = AppUtils.uniqueFile(savedFile, files, fileName1);

			byte[] decodedStringAttachment = Base64.decode(value,0);
			try {
				FileOutputStream fos = new FileOutputStream(savedFilefinal);
				try {
					fos.write(decodedStringAttachment);

					fos.flush();
				} finally {
					fos.close();
				}
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(getResources().getString(R.string.alert_header));
				alertDialogBuilder.setMessage("Attachment is saved to " + files.getAbsolutePath() + "/");
				alertDialogBuilder.setInverseBackgroundForced(true);
				alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener3(1));
				alertDialogBuilder.setNegativeButton("Open", new FileDeleteDialogListener(this,savedFilefinal,2));
				alertDialogBuilder.create().show();
			} catch (IOException exception) {
				exception.printStackTrace();
				AppUtils.saveFailed(this, savedFilefinal);
			}
		}
	}

	/**
	 * Writes the bitmap as a JPEG into a Download folder. From API 33 the folder sits under the
	 * directory of the first volume that StorageManager lists; below that it sits under the legacy
	 * external storage root. Unlike saveBase64File, the file name is opened directly, not passed
	 * through uniqueFile.
	 */
	public final void saveBitmap(Bitmap bitmap, String fileName1) {
		ContextWrapper cw = new ContextWrapper(getApplicationContext());
		File files =null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) // Api 33
		{
			StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
			File externalSdCardRoot = sm.getStorageVolumes().get(0).getDirectory();
			files = new File(
					externalSdCardRoot.getPath() + "/" + Environment.DIRECTORY_DOWNLOADS);
		}
		else {
			files = new File(Environment.getExternalStorageDirectory(), "Download");
		}

		if (files.exists()) {
			File savedFile = new File(files + "/", fileName1);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(savedFile);
				// Quality 100 re-encodes the image as JPEG even when the source was already a jpg.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(getResources().getString(R.string.alert_header));
				alertDialogBuilder.setMessage("Attachment is saved to " + files.getAbsolutePath() + "/");
				alertDialogBuilder.setInverseBackgroundForced(true);
				alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener3(2));
				alertDialogBuilder.setNegativeButton("Open", new FileDeleteDialogListener(this,savedFile,3));
				alertDialogBuilder.create().show();
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.saveFailed(this, savedFile);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} else if (!files.mkdirs()) {
		} else {
			File savedFile = new File(files + "/", fileName1);
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(savedFile);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
				alertDialogBuilder.setCancelable(false);
				alertDialogBuilder.setTitle(getResources().getString(R.string.alert_header));
				alertDialogBuilder.setMessage("Attachment is saved to " + files.getAbsolutePath() + "/");
				alertDialogBuilder.setInverseBackgroundForced(true);
				alertDialogBuilder.setPositiveButton("Ok", new DismissDialogListener3(3));
				// The listener codes differ from the branch above, so each dialog tells its
				// listeners which save path produced it.
				alertDialogBuilder.setNegativeButton("Open", new FileDeleteDialogListener(this,savedFile,0));
				alertDialogBuilder.create().show();
			} catch (Exception e) {
				e.printStackTrace();
				AppUtils.saveFailed(this, savedFile);
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
