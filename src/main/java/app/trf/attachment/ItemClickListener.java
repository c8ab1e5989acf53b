/*
 * Routes a click to the work of one of many screens, using one listener class. Each instance
 * captures a target (an adapter, fragment or activity), a position, a data object and a caseId,
 * and onClick casts target and data to the types that caseId expects. Case 0 opens an expense
 * form, case 1 switches the document category, case 2 opens declarations for a block, and cases 3
 * to 14 store the clicked attachment on a leave-details activity and then act on it or ask for
 * storage or media permission. Any other caseId updates the featured-section indicators on the
 * dashboard and posts a featured-links request.
 */
package app.trf.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreDeclarations;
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
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

import model.Attachment;
import common.AppConstants;
import app.dashboard2.DashboardFragment;
import app.dashboard2.ResponseHandler;
import app.documents.DocumentSignatureFragment;
import infostore.InfoBlock;
import app.network2.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nothing is checked when an instance is built: a target or data of the wrong type for caseId only
 * fails on the first click, as a ClassCastException from the casts in onClick.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * Values 0 to 14 pick a matching case; every other value, negative ones included, falls to the
     * default branch, which treats target as a DashboardFragment.
     */
    public final int caseId;
    /**
     * Held as Object so that one listener class serves unrelated screens; each case reads fields
     * and calls methods on it after the cast, so it must stay the same object the row was built
     * for.
     */
    public final Object target;
    /**
     * Used only as a list index at click time, never at construction, so an index past the end of
     * the list throws IndexOutOfBoundsException when the user taps, not when the row is bound.
     */
    public final int position;
    /**
     * Its type depends on caseId: a CheckRowHolder in case 0, a String in case 1, an ArrayList of
     * InfoBlock in case 2, an ArrayList of Attachment in cases 3 to 14, and a View in the default
     * branch.
     */
    public final Object data;
    /**
     * Stores the four arguments unchanged; this overload takes position before data.
     */
    public ItemClickListener(Object target, int position, Object data, int caseId) {
        this.caseId = caseId;this.target = target;
        this.position = position;this.data = data;
    }
    /**
     * Same four fields as the constructor above with data and position in the other order; the
     * compiler picks between them by which argument is the int, and both leave the listener in the
     * same state.
     */
    public ItemClickListener(Object target, Object data, int position, int caseId) {
        this.caseId = caseId;this.target = target;
        this.data = data;this.position = position;
    }
    /**
     * Runs on the UI thread for each tap and reads every list at that moment, so if a list was
     * changed after the listener was made, the item now at position is the one used, not the one
     * shown when the row was bound.
     */
    @Override
    public final void onClick(View v) {
        // caseId selects which screen's click handling runs
        switch (caseId) {
            // Target is the CheckRowAdapter that owns the rows; data is the row's CheckRowHolder,
            // read only for its checkbox label.
            case 0: {
                CheckRowAdapter adapter=(CheckRowAdapter)target;
                // Both ids come from the row at this listener's position, read again for each
                // click rather than copied at construction.
                String entryid= adapter.rows.get(position).entryId;
                String expenseid= adapter.rows.get(position).expenseId;
                Intent i;
                // The match is exact and case-sensitive: only "ML" opens the ML form, and any
                // other type, "ml" included, opens the dynamic form; a null type throws
                // NullPointerException here.
                if (adapter.rows.get(position).type.equals("ML")){
                    i=new Intent(adapter.context, ERS_ML_FormActivity.class);
                }else {
                    i= new Intent(adapter.context, ERSDynamicFormActivity.class);
                }
                // The keys put below are added to the Bundle that bundleOfStrings returns, and the
                // whole Bundle is attached to the intent at once further down.
                Bundle b = ScreenSteps.bundleOfStrings(
                        "entryID", entryid,
                        "expenseId",expenseid);
                // Both editable flags go in as the strings "0" and "1", not as booleans or ints,
                // so a reader using getInt or getBoolean on these keys would get its default value
                // instead.
                b.putString("headereditable","0");
                b.putString("fieldseditable","1");
                // This is the adapter's own position field, not the row position held by this
                // listener; the two values can differ.
                b.putInt("selectedposition",adapter.position);
                b.putString("s_EXPENSE_HEADER", adapter.rows.get(position).name);b.putString("claiM_HEADER", adapter.rows.get(position).claimHeader);
                b.putString("claimId", adapter.rows.get(position).claimNo);
                b.putString("expenseMasterId", adapter.title);
                // The menu title is the label of the holder's checkbox with outer spaces removed,
                // so a label of "  Travel " is passed as "Travel".
                b.putString("menutitle", ((CheckRowHolder) data).checkBox.getText().toString().trim());
                b.putString("from","EditSaved");
                i.putExtras(b);
                // The activity must start before overridePendingTransition, since that call sets
                // the animation of the transition just begun; the cast to Activity throws
                // ClassCastException if the adapter holds a non-Activity context.
                adapter.context.startActivity(i);
                ((Activity)adapter.context).overridePendingTransition(R.anim.move_left_in_activity, R.anim.nothing);
                break;
            }
            // Target is the DocumentSignatureFragment; data is the category name passed to the
            // highlight call.
            case 1: {
                DocumentSignatureFragment fragment=(DocumentSignatureFragment)target;
                // The container is emptied before the clicked category's entries are drawn, so
                // entries from the category shown before do not stay on screen beside the new
                // ones.
                fragment.folderContainer.removeAllViews();
                // The title is read from the fragment's categories list at this position when the
                // tap happens.
                fragment.currentFolder = fragment.categories.get(position).title;
                fragment.renderEntries(fragment.categories.get(position));
                // Highlighting uses the string captured when the listener was made, not the title
                // just read from the list, so the two come from different sources.
                fragment.highlightCategory((String) data);
                break;
            }
            // Target is the InfoStoreActivity; position indexes the InfoBlock list held in data,
            // not a list on the activity.
            case 2: {
                InfoStoreActivity activity=(InfoStoreActivity)target;
                // Only the clicked block's blockId and the activity's moduleName are passed; the
                // declarations screen gets nothing else from this click.
                Intent intent=new Intent(activity, InfoStoreDeclarations.class);intent.putExtra("blockId",((ArrayList<InfoBlock>) data).get(position).blockId);intent.putExtra("moduleName",activity.moduleName);
                activity.startActivity(intent);
                break;
            }
            // Cases 3 to 8 all build their permission requests with code 702. Each of them first
            // stores the clicked Attachment on its activity; the helper calls below receive only
            // the activity, so that field is the one value from this click they can reach.
            case 3: {
                ApproverCancellationApprovedDetailsActivity activity=(ApproverCancellationApprovedDetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                // From API 33 (TIRAMISU) on, the granted test is READ_MEDIA_IMAGES; below it,
                // WRITE_EXTERNAL_STORAGE. The helper runs right away only when the test for the
                // device's level passes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ApproverCancellationApprovedDetailsActivity.downloadAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                    }
                } else {
                    // Below API 33 without the permission, WRITE_EXTERNAL_STORAGE is collected
                    // into a list and asked for with the platform requestPermissions, which hands
                    // the answer to the activity's onRequestPermissionsResult with request code
                    // 702.
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    // A request is sent only when at least one permission was collected above.
                    if (arrayPermission.size() > 0) {
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 702);
                    }
                }
                break;
            }
            // Same flow as case 3 for the approver pending-cancellation screen; a granted
            // permission leads to that activity's downloadAttachment.
            case 4: {
                ApproverCancellationPendingDetailsActivity activity=(ApproverCancellationPendingDetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                // Permission choice by API level works as in case 3: READ_MEDIA_IMAGES from API
                // 33, WRITE_EXTERNAL_STORAGE below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    ApproverCancellationPendingDetailsActivity.downloadAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 702 again, so this screen's permission result handler
                        // receives the same code as cases 3 to 8.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 702);
                    }
                }
                break;
            }
            // Same flow as case 3 for the approver rejected-cancellation screen, except that a
            // granted permission calls openAttachment instead of a download helper.
            case 5: {
                ApproverCancellationRejectedDetailsActivity activity=(ApproverCancellationRejectedDetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Called only when the test for the device's API level has passed; otherwise
                    // one of the two request paths below runs instead.
                    ApproverCancellationRejectedDetailsActivity.openAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 702, shared with cases 3 to 8.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 702);
                    }
                }
                break;
            }
            // Target is the approver pending leave-request screen; data is its attachment list.
            case 6: {
                ApproverPendingLeaveRequest_DetailsActivity activity=(ApproverPendingLeaveRequest_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                // Both the save and the denied path go through the activity's own helpers,
                // downloadAttachment and requestStoragePermission with "dynamic", as in case 12.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and up the check is READ_MEDIA_IMAGES; the grant and deny outcomes
                    // call the two helpers named in the comment above.
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED) {ApproverPendingLeaveRequest_DetailsActivity.downloadAttachment(activity);} else { ApproverPendingLeaveRequest_DetailsActivity.requestStoragePermission(activity,"dynamic");
                    }
                } else {
                    // Below API 33 the same two helpers are chosen by WRITE_EXTERNAL_STORAGE
                    // instead.
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) { ApproverPendingLeaveRequest_DetailsActivity.downloadAttachment(activity);
                    } else { ApproverPendingLeaveRequest_DetailsActivity.requestStoragePermission(activity,"dynamic"); }
                }
                break;
            }
            // Approver approved-details screen. It is the only case that saves the file itself in
            // this listener instead of calling an activity helper, and it asks through
            // requestPermissionLauncher, not permissionLauncher.
            case 7: {
                Approver_Approved_DetailsActvity activity=(Approver_Approved_DetailsActvity)target;
                // The list is used raw and its element cast to Attachment, so a list holding
                // another type fails here with ClassCastException.
                activity.attachment = (Attachment) ((ArrayList) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    String fileName = activity.attachment.fileName;
                    // The extension is the text after the last dot, so "report.final.PDF" gives
                    // index 12 and extension "PDF". A name without a dot, or ending in a dot,
                    // gives an empty extension, and then neither branch below saves anything.
                    int lastDotIndex = fileName.lastIndexOf('.');
                    String fileExtension = "";
                    if (lastDotIndex >= 0) {
                        fileExtension = fileName.substring(lastDotIndex + 1);
                    }
                    String base64Data = activity.attachment.attributeValue;
                    // The match ignores case, so "JPG" and "jpeg" both take the image path; png
                    // and any other extension are not saved.
                    if (fileExtension.equalsIgnoreCase("jpg") || fileExtension.equalsIgnoreCase("jpeg")) {
                        // Base64.decode throws IllegalArgumentException on bad input.
                        // BitmapFactory returns null for bytes it cannot decode, and that value is
                        // handed to saveBitmapAsJpeg as it is.
                        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        // The name carries a timestamp built with Locale.US, so the digits stay
                        // ASCII on any device locale: eight date digits, then hour, minute and
                        // second as two digits each, joined by underscores. Two saves in the same
                        // second get the same name.
                        activity.saveBitmapAsJpeg(bitmap, "Examplecorp_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".jpg");
                    } else if (fileExtension.equalsIgnoreCase("pdf")) {
                        // A PDF is handed over still Base64-encoded, named with the same timestamp
                        // pattern as the JPEG path.
                        activity.savePdfFromBase64(base64Data, "Examplecorp_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date()) + ".pdf");
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // This screen's launcher field is requestPermissionLauncher, so its result
                        // reaches that launcher's callback on the activity.
                        activity.requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Below API 33 the request code is 702, as in cases 3 to 6 and 8.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 702);
                    }
                }
                break;
            }
            // Same flow as case 3 for the approver rejected-details screen; a granted permission
            // calls saveAttachment. Like case 7 it casts the raw list element to Attachment.
            case 8: {
                Approver_RejectedDetailsActvity activity=(Approver_RejectedDetailsActvity)target;
                activity.attachment = (Attachment) ((ArrayList) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Runs right away only when the permission for the device's API level is
                    // already held.
                    Approver_RejectedDetailsActvity.saveAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 702);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 702, shared with cases 3 to 8.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 702);
                    }
                }
                break;
            }
            // Cases 9 to 14 are the employee-side screens and use request code 701 on the
            // pre-API-33 path instead of 702; case 9 calls handleStoragePermissionGranted when the
            // permission is already held.
            case 9: {
                EmployeeApproved_Cancellations_DetailsActivity activity=(EmployeeApproved_Cancellations_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // The name suggests a permission callback, but here it runs directly when the
                    // check has passed and no request was made.
                    EmployeeApproved_Cancellations_DetailsActivity.handleStoragePermissionGranted(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 701);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 701, the code used by the employee-side cases 9 to 14.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 701);
                    }
                }
                break;
            }
            // Same flow as case 9 for the employee approved-details screen; a granted permission
            // calls saveAttachment.
            case 10: {
                EmployeeApproved_DetailsActivity activity=(EmployeeApproved_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EmployeeApproved_DetailsActivity.saveAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 701);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 701, as for the other employee-side screens.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 701);
                    }
                }
                break;
            }
            // Same flow as case 9 for the employee pending-cancellation screen; a granted
            // permission calls saveAttachment.
            case 11: {
                EmployeePending_Cancellation_DetailsActivity activity=(EmployeePending_Cancellation_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EmployeePending_Cancellation_DetailsActivity.saveAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 701);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 701 on the pre-API-33 path.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 701);
                    }
                }
                break;
            }
            // Employee pending-details screen. Like case 6, it uses two plain if checks instead of
            // the ternary, and grant and deny both go through the activity's own static helpers.
            case 12: {
                EmployeePending_DetailsActivity activity=(EmployeePending_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                // Either API-level branch ends in one of two calls: saveAttachmentByType when
                // granted, or requestStoragePermission with "dynamic" when not.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.READ_MEDIA_IMAGES)
                            == PackageManager.PERMISSION_GRANTED) {
                        EmployeePending_DetailsActivity.saveAttachmentByType(activity);
                    } else { EmployeePending_DetailsActivity.requestStoragePermission(activity,"dynamic");
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED) { EmployeePending_DetailsActivity.saveAttachmentByType(activity);
                    } else { EmployeePending_DetailsActivity.requestStoragePermission(activity,"dynamic"); }
                }
                break;
            }
            // Same flow as case 9 for the employee rejected-cancellation screen; a granted
            // permission calls saveAttachment.
            case 13: {
                EmployeeREjected_Cancellations_DetailsActivity activity=(EmployeeREjected_Cancellations_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        EmployeeREjected_Cancellations_DetailsActivity.saveAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 701);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 701, matching the other employee-side cases.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 701);
                    }
                }
                break;
            }
            // Same flow as case 9 for the employee rejected-details screen; a granted permission
            // calls downloadAttachment.
            case 14: {
                EmployeeRejected_DetailsActivity activity=(EmployeeRejected_DetailsActivity)target;
                activity.attachment = ((ArrayList<Attachment>) data).get(position);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                        : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    EmployeeRejected_DetailsActivity.downloadAttachment(activity);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        activity.permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
                    } else {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 701);
                    }
                } else {
                    ArrayList<String> arrayPermissionRationale = new ArrayList();
                    ArrayList<String> arrayPermission = new ArrayList();

                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayPermissionRationale.add("Write External Storage");
                        }
                    }
                    if (arrayPermission.size() > 0) {
                        // Request code 701 on the pre-API-33 path.
                        activity.requestPermissions(arrayPermission.toArray(new String[arrayPermission.size()]), 701);
                    }
                }
                break;
            }
            // Any caseId outside 0 to 14 lands here; target must be a DashboardFragment and data
            // the indicator View of the clicked featured item.
            default: {
                DashboardFragment fragment=(DashboardFragment)target;
                // featuredContainer must have at least one child holding
                // R.id.ld_section_data_container, and that view must be a LinearLayout. Otherwise
                // this line throws.
                ViewGroup img=(LinearLayout) fragment.featuredContainer.getChildAt(0).findViewById(R.id.ld_section_data_container);
                // Every indicator is hidden first and the clicked one is shown after. In the
                // reverse order, the clicked indicator would be hidden again when it is one of
                // these children. Each child must contain R.id.iv_new_badge, or setVisibility
                // throws NullPointerException.
                for (int i=0;i<img.getChildCount();i++){
                    View im=img.getChildAt(i).findViewById(R.id.iv_new_badge);
                    im.setVisibility(View.GONE);
                }
                // The cast needs data to be a View; this indicator is made visible only after the
                // loop above has hidden all of the others.
                View ind= (View) data;
                ind.setVisibility(View.VISIBLE);
                // The category id is read from the fragment's featuredItems at this position when
                // the tap happens; it becomes the topicCategory of the request.
                String categoryId = fragment.featuredItems.get(position).categoryId;
                // The links area is shown and the footer hidden before any request is sent, so the
                // layout changes at once and does not wait for the response.
                fragment.linkContainer.setVisibility(View.VISIBLE);
                fragment.footerContainer.setVisibility(View.GONE);
                fragment.footerText.setVisibility(View.GONE);
                // The endpoint is the base URL joined to the API path.
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                String End = fragment.getResources().getString(R.string.api_FeaturedLinks);
                // On this new JSONObject with five different keys, accumulate acts like put; a
                // repeated key would instead turn that key's value into an array. moduleId is sent
                // as the string "2", not a number.
                JSONObject payload = new JSONObject();
                try {
                    payload.accumulate("moduleId",  "2");
                    payload.accumulate("employeeId", fragment.employeeId);
                    payload.accumulate("companyId", fragment.companyId);
                    payload.accumulate("SessionKey", fragment.sessionKey);
                    payload.accumulate("topicCategory", categoryId);
                } catch (JSONException e) { e.printStackTrace(); }
                // A new ApiClient is made for each tap, so two quick taps send two requests, each
                // with its own ResponseHandler for the same fragment.
                ApiClient api = new ApiClient(fragment.getActivity());
                // The built URL and payload go through postPinChange; the reply is passed to a
                // ResponseHandler made with the fragment and 0.
                api.postPinChange(url, payload, new ResponseHandler(fragment, 0));
            }
        }
    }

}
