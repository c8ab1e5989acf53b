/*
 * Routes a click to one of seventeen handlers chosen by the kind fixed at construction; each
 * handler casts target to the adapter, activity or fragment it expects and uses position to read
 * one row of that object's data. Most handlers either start another screen with the row's values
 * in intent extras, or store the row on the host and then save or download a file once storage or
 * media permission is held, requesting it otherwise. Others show a sized drop-down popup, show a
 * list dialog, or move a step pager. The listener holds only three final fields, and any state a
 * click changes lives on the target or on the screen it starts. Whoever creates it must pair each
 * kind with the matching target type.
 */
package app.adapters2;

import model.FormRecord;
import app.model6.ClaimDetail;
import expense.ExpenseItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditSavedSubmit;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployeeEditSavedActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployee_Pending_Approved_Rejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadAcknowledgementSignatureActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlip_ViewFile_Fragmet;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PaySlipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDownloadFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelViewActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDeskAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDeskAppproverTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDesk_Approver_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Approver_PendingDetailsActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.google.android.material.datepicker.ScreenSteps;

import app.actions.ActionClickListener;
import app.attachment2.MultiRowAdapter;
import app.calendar.model.AttendanceItem;
import app.calendar.model.PairModel;
import app.employee.CodePair;
import app.model6.DetailPair;
import app.trf.attachment.CheckRowAdapter;
import app.trf.attachment.LabelListAdapter;
import form.FormAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Each instance is one click target: kind picks the branch in onClick, target is the object that
 * branch works on and position is the row index it reads; none of the three changes after
 * construction.
 */
public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Branch selector from 0 to 16; values outside that range fall to the default branch, which
     * does nothing. The caller must pair each kind with the target type that branch casts to, or
     * onClick throws ClassCastException.
     */
    public final int kind;
    /**
     * Kept as Object because each branch needs a different adapter, activity or fragment; its real
     * type is only checked by the cast at click time.
     */
    public final Object target;
    /**
     * Zero-based row index into the list or array the chosen branch reads; it is not checked here,
     * so an index that outlives a shrinking data set throws on access.
     */
    public final int position;

    /**
     * Arguments come in the order position, kind, target, unlike the field order; swapping
     * position and kind still compiles but dispatches to the wrong branch.
     */
    public MultiActionClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Every case ends with return, so exactly one branch runs per click and no case falls
        // through into the next.
        switch (kind) {

            // Opens the calendar detail screen for the employee in the clicked group, passing the
            // pair's primary value as the id and its secondary value as the name.
            case 0:
            {
                ExpandableGroupAdapter t = (ExpandableGroupAdapter) target;
                int i = position;
                // groups must hold PairModel entries at this index; any other element type throws
                // ClassCastException here.
                String n_employeeid=   ((PairModel) t.groups.get(i)).primary;
                String s_employeename = (((PairModel) t.groups.get(i)).secondary);
                Intent intent = new Intent(t.context, AttendanceEmployeeCalendarDetails.class);
                intent.putExtra("selectedempid", n_employeeid);
                intent.putExtra("selectedempname", s_employeename);
                t.context.startActivity(intent);
                return;
            }

            // Opens the attendance edit screen for the clicked entry, copying its fields into a
            // Bundle under fixed keys.
            case 1:
            {
                EntryAdapter t = (EntryAdapter) target;
                int i = position;
                AttendanceItem e = t.entries[i];
                // Each assignment writes the entry value onto one of the adapter's text fields and
                // keeps it in a local, so after the click the adapter's fields hold this entry's
                // values.
                String rectType = (t.titleText = e.rectificationType);
                String inTime = (t.subtitleText = e.correctionInTime);
                String outTime = (t.detailText = e.correctionOutTime);
                String actualInTime = (t.codeText = e.actualInTime);
                String actualOutTime = (t.kindText = e.actualOutTime);
                String attendanceDate = (t.nameText = e.attendanceDate);
                // extraA, extraB and extraC are cleared on the adapter and the locals read back
                // null, so the extras "actual_intime", "actual_outtime" and "workedhours" are put
                // as null strings.
                String actualInTimeField = t.extraA = null;
                String actualOutTimeField = t.extraB = null;
                String inRemarks = t.extraC = null;
                String remarks = (t.valueText = e.remarks);
                // Local names are not the bundle keys: requestId travels as "request_id" through
                // workedHours and shiftName as "shiftchange" through shiftStatus, so match keys by
                // the putString calls below, not by the locals.
                String employeeremarks = (String) e.employeeRemarks;
                String workedHours = (String) e.requestId;
                String shiftStatus = (String) e.shiftName;
                String rectCode = (String) e.rectificationCode;
                String rectId = (String) e.rectificationId;
                String n_shiftid = (String) e.shiftId;

                // The Bundle is attached with putExtras, so the started screen reads each value by
                // its key from the intent extras.
                Intent intent = new Intent(t.context, AttendanceEditSavedSubmit.class);
                Bundle bundle = new Bundle();
                bundle.putString("rectification_type", rectType);
                bundle.putString("correction_intime", inTime);
                bundle.putString("correction_outtime", outTime);
                bundle.putString("actual_intime", actualInTimeField);
                bundle.putString("actual_outtime", actualOutTimeField);
                bundle.putString("remarks", remarks);
                bundle.putString("employeeremarks", employeeremarks);
                bundle.putString("workedhours", inRemarks);
                bundle.putString("attendance_date", attendanceDate);
                bundle.putString("intime_", actualInTime);
                bundle.putString("outtime_", actualOutTime);
                bundle.putString("request_id", workedHours);
                bundle.putString("rectification_code", rectCode);
                bundle.putString("shiftchange", shiftStatus);
                bundle.putString("shiftid", n_shiftid);
                bundle.putString("rectification_id", rectId);
                bundle.putString("n_ACTIVITY_ID", e.activityId);
                bundle.putString("s_ACTIVITY", e.activityName);
                intent.putExtras(bundle);
                // The cast of context to Activity that follows needs the adapter to have been
                // built with an Activity; any other context throws ClassCastException after the
                // new screen has already been started.
                t.context.startActivity(intent);
                ((Activity) t.context).overridePendingTransition(R.anim.from_right, R.anim.to_left);
                return;
            }

            // Opens the dynamic expense form in edit mode for the clicked expense, with form-level
            // values taken from the adapter.
            case 2:
            {
                SelectableArrayAdapter t = (SelectableArrayAdapter) target;
                int i = position;
                Intent intent = new Intent(t.context, ERS_TRF_Employee_Dynamic_Form_Activity.class);
                Bundle bundle = new Bundle();
                // Item ids come from the clicked ExpenseItem, while expenseMasterId and
                // s_EXPENSE_HEAD come from adapter-wide fields cast to String, so those two are
                // the same for every row.
                bundle.putString("expenseId", ((ExpenseItem) t.items.get(i)).expenseId);
                bundle.putString("trfEntryId", ((ExpenseItem) t.items.get(i)).trfEntryId);
                bundle.putString("trfClaimId", ((ExpenseItem) t.items.get(i)).claimId);
                bundle.putString("expenseMasterId", (String) t.dataArray);
                bundle.putString("s_EXPENSE_HEAD", (String) t.visibilityFlags);
                // The item's sectorId goes out under the key "n_TRFENTRY_ID", not under a sector
                // key.
                bundle.putString("n_TRFENTRY_ID", ((ExpenseItem) t.items.get(i)).sectorId);
                // This "edit" marker separates this launch from the one in kind 6, which sends
                // trfEntryId "0" and no edittype.
                bundle.putString("edittype", "edit");
                intent.putExtras(bundle);
                // As in kind 1, the context must be an Activity for the transition cast that
                // follows the start.
                t.context.startActivity(intent);
                ((Activity) t.context).overridePendingTransition(R.anim.from_right, R.anim.to_left);
                return;
            }

            // Shows a drop-down popup anchored to the clicked view, listing the filled label and
            // value pairs of the clicked claim row.
            case 3:
            {
                CheckRowAdapter t = (CheckRowAdapter) target;
                int i = position;
                // Width, gravity and a white background are set before content is attached; the
                // width set here is replaced by the measured one just before show.
                t.actionBar.setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                t.actionBar.setDropDownGravity(Gravity.END);
                t.actionBar.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                ArrayList<DetailPair> dataEmp = new ArrayList<>();
                // Only labels that are not empty are added, so a row with labels 1 and 3 filled
                // yields two pairs in that order; a null label throws NullPointerException instead
                // of being skipped.
                if (!((ClaimDetail) t.rows.get(i)).detailLabel1.equals("")) dataEmp.add(new DetailPair(((ClaimDetail) t.rows.get(i)).detailLabel1, ((ClaimDetail) t.rows.get(i)).detailValue1));
                if (!((ClaimDetail) t.rows.get(i)).detailLabel2.equals("")) dataEmp.add(new DetailPair(((ClaimDetail) t.rows.get(i)).detailLabel2, ((ClaimDetail) t.rows.get(i)).detailValue2));
                if (!((ClaimDetail) t.rows.get(i)).detailLabel3.equals("")) dataEmp.add(new DetailPair(((ClaimDetail) t.rows.get(i)).detailLabel3, ((ClaimDetail) t.rows.get(i)).detailValue3));
                if (!((ClaimDetail) t.rows.get(i)).detailLabel4.equals("")) dataEmp.add(new DetailPair(((ClaimDetail) t.rows.get(i)).detailLabel4, ((ClaimDetail) t.rows.get(i)).detailValue4));
                if (!((ClaimDetail) t.rows.get(i)).detailLabel5.equals("")) dataEmp.add(new DetailPair(((ClaimDetail) t.rows.get(i)).detailLabel5, ((ClaimDetail) t.rows.get(i)).detailValue5));

                // The string "empeditsaved" matches one of the prefix values that kind 4 branches
                // on when it handles a LabelListAdapter row.
                LabelListAdapter empDetailsAdapter = new LabelListAdapter(R.layout.row_label_icon, 0, t.context, "empeditsaved", dataEmp);
                // Anchor and adapter are set before measuring, and show comes only after setWidth,
                // so the popup opens at its final width.
                t.actionBar.setAnchorView(v);
                t.actionBar.setAdapter(empDetailsAdapter);

                // Measure every row to size the popup to its widest item
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                // itemView is passed back as the convert view while consecutive rows share a view
                // type, and reset to null when the type changes, so the adapter builds a fresh
                // view rather than rebinding one of another layout.
                View itemView = null;
                int itemType = 0;
                int itemWidth = 0;
                ViewGroup parent = null;
                // An empty pair list skips the loop and leaves itemWidth at 0, so the popup is
                // shown with zero width.
                int count = empDetailsAdapter.getCount();
                for (int pos = 0; pos < count; pos++) {
                    int currentItemType = empDetailsAdapter.getItemViewType(pos);
                    if (currentItemType != itemType) {
                        itemType = currentItemType;
                        itemView = null;
                    }
                    // One FrameLayout is created on the first row and reused as the parent for
                    // every getView call, so rows are inflated against a parent without being
                    // attached to the window.
                    if (parent == null) parent = new FrameLayout(t.context);
                    itemView = empDetailsAdapter.getView(pos, itemView, parent);
                    try {
                        // UNSPECIFIED lets each row report its natural width and the running
                        // maximum is kept; for example widths 180, 240 and 200 give 240.
                        itemView.measure(spec, spec);
                        int w = itemView.getMeasuredWidth();
                        if (w > itemWidth) itemWidth = w;
                    } catch (Exception e) {
                        // If measuring throws, the width falls back to twice the default display
                        // width; later rows only replace it if they measure wider still.
                        Display display = ((WindowManager) t.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                        itemWidth = display.getWidth() * 2;
                        display.getHeight();
                        e.printStackTrace();
                    }
                }
                t.actionBar.setWidth(itemWidth);
                t.actionBar.show();
                return;
            }

            case 4:
            {
                // Saves, or asks permission for, the clicked attachment; labelPrefix chooses which
                // host activity the context is cast to, and a value matching none of the four
                // prefixes does nothing, while a null one throws on equals.
                LabelListAdapter t = (LabelListAdapter) target;
                int i = position;
                // Each DetailPair carries the file name as its label and the Base64 file content
                // as its value.
                String fileName = ((DetailPair) t.items.get(i)).label;
                String base64Data = ((DetailPair) t.items.get(i)).value;
                if (t.labelPrefix.equals("empeditsaved")) {
                    ERSEmployeeEditSavedActivity activity = (ERSEmployeeEditSavedActivity) t.context;
                    // From API 33 the check is for READ_MEDIA_IMAGES and below it for
                    // WRITE_EXTERNAL_STORAGE; when granted, the file is saved at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        // Name and data are stored on the activity in both branches, so it holds
                        // the chosen attachment whether the save runs now or after the permission
                        // request.
                        activity.pdfFileName = fileName;
                        activity.pdfBase64 = base64Data;
                        activity.save_Pdf_files(fileName, base64Data);
                    } else {
                        activity.pdfFileName = fileName;
                        activity.pdfBase64 = base64Data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    // On API 33 and above the request goes through the activity's
                                    // own permission launcher.
                                    activity.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                                }
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                            }
                        } else {
                            // Below API 33 only WRITE_EXTERNAL_STORAGE is requested, through the
                            // framework requestPermissions with request code 602, and only if it
                            // is still not granted.
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    arrayList.add("Write External Storage");
                                }
                            }
                            if (arrayList2.size() > 0) {
                                activity.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                            }
                        }
                    }
                } else if (t.labelPrefix.equals("emp_trf_intermediate")) {
                    // Same flow as the "empeditsaved" branch for the TRF dashboard, which keeps
                    // the file in pendingFileName and pendingFileData.
                    ERS_TRF_DashboardActivity activity = (ERS_TRF_DashboardActivity) t.context;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        activity.pendingFileName = fileName;
                        activity.pendingFileData = base64Data;
                        activity.save_Pdf_files(fileName, base64Data);
                    } else {
                        activity.pendingFileName = fileName;
                        activity.pendingFileData = base64Data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                            }
                        } else {
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    arrayList.add("Write External Storage");
                                }
                            }
                            if (arrayList2.size() > 0) {
                                activity.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                            }
                        }
                    }
                } else if (t.labelPrefix.equals("approver")) {
                    // Same flow for the approver details screen, which keeps the file in fileName
                    // and base64Data.
                    ERSApprover_PendingDetailsActivity activity = (ERSApprover_PendingDetailsActivity) t.context;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        activity.fileName = fileName;
                        activity.base64Data = base64Data;
                        activity.save_Pdf_files(fileName, base64Data);
                    } else {
                        activity.fileName = fileName;
                        activity.base64Data = base64Data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                            }
                        } else {
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    arrayList.add("Write External Storage");
                                }
                            }
                            if (arrayList2.size() > 0) {
                                activity.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                            }
                        }
                    }
                } else if (t.labelPrefix.equals("emp_details_view")) {
                    // Same flow for the employee details screen, which keeps the file in
                    // attachmentName and attachmentData.
                    ERSEmployee_Pending_Approved_Rejected_DetailsActivity activity = (ERSEmployee_Pending_Approved_Rejected_DetailsActivity) t.context;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        activity.attachmentName = fileName;
                        activity.attachmentData = base64Data;
                        activity.save_Pdf_files(fileName, base64Data);
                    } else {
                        activity.attachmentName = fileName;
                        activity.attachmentData = base64Data;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                activity.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                            } else {
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                            }
                        } else {
                            ArrayList arrayList = new ArrayList();
                            ArrayList arrayList2 = new ArrayList();
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    arrayList.add("Write External Storage");
                                }
                            }
                            if (arrayList2.size() > 0) {
                                activity.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                            }
                        }
                    }
                }
                return;
            }

            case 5:
            {
                // Shows a dialog listing the items of the clicked form record under the record's
                // title.
                FormAdapter t = (FormAdapter) target;
                int i = position;
                // records is read through the class, so every FormAdapter shares it; position
                // indexes that shared list, not anything held by t.
                ArrayList items = ((FormRecord) FormAdapter.records.get(i)).items;
                String title = ((FormRecord) FormAdapter.records.get(i)).title;
                Context context = t.context;
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View customView = inflater.inflate(R.layout.dialog_allowance_list, null, false);
                customView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                ListView listView = (ListView) customView.findViewById(R.id.allowancelist);
                listView.setAdapter(new MultiRowAdapter(R.layout.allowance_popup, 1, context, items));
                View customTitle = inflater.inflate(R.layout.dialog_allowance_title, null);
                builder.setCustomTitle(customTitle);
                customTitle.setPadding(0, 0, 0, 0);
                ImageView exit = (ImageView) customTitle.findViewById(R.id.exit);
                TextView titleText = (TextView) customTitle.findViewById(R.id.allowancetitle);
                // The helper returns the dialog, and only then can the exit image get a listener
                // that holds it, so that wiring must follow this call.
                AlertDialog dialog = com.google.android.material.datepicker.ScreenSteps.showTitledDialog(titleText, title, builder, customTitle, customView);
                // The exit click is handled by another listener built with kind 11, the adapter
                // and this dialog.
                exit.setOnClickListener(new ActionClickListener(11, t, dialog));
                return;
            }

            case 6:
            {
                // Opens the dynamic expense form to add an expense under the clicked claim batch;
                // the header values come from fields already set on the dashboard.
                ERS_TRF_DashboardActivity t = (ERS_TRF_DashboardActivity) target;
                int i = position;
                // Only the batch's rowNo is read from the clicked row, and it travels as
                // "sectorId".
                String sectorCode = t.claimBatches.get(i).rowNo;
                Intent intent = new Intent(t.getApplicationContext(), ERS_TRF_Employee_Dynamic_Form_Activity.class);
                Bundle bundle = new Bundle();
                // The form loads the TRF's expenses by trfClaimId (the TRF id), as the edit path passes it.
                bundle.putString("trfClaimId", t.trfId);
                // A trfEntryId of "0" with no edittype is what separates this add launch from the
                // edit launch in kind 2.
                bundle.putString("trfEntryId", "0");
                bundle.putString("sectorId", sectorCode);
                bundle.putString("expenseMasterId", t.expenseMasterId);
                bundle.putString("claiM_HEADER", t.claimHeader);
                bundle.putString("claimId", t.claimId);
                bundle.putString("menutitle", t.menuTitle);
                intent.putExtras(bundle);
                t.startActivity(intent);
                t.overridePendingTransition(R.anim.from_right, R.anim.to_left);
                return;
            }

            case 7:
            {
                // Handles a click on a posting letter: records the row on the activity, then
                // downloads the letter, asks for storage permission, or opens the signature
                // screen.
                PostingLetterDownloadActivity t = (PostingLetterDownloadActivity) target;
                int i = position;
                String referenceId = t.itemsList.get(i).referenceId;
                // masterId, referenceId and templateDescription are stored on the activity before
                // any branch runs, so whichever step follows sees the clicked row.
                t.masterId = t.itemsList.get(i).masterId;
                t.referenceId = t.itemsList.get(i).referenceId;
                t.templateDescription = t.itemsList.get(i).templateDescription;
                // A fileName of "A", in any letter case, makes the download depend on whether this
                // letter's referenceId is already in selectedList; any other value goes straight
                // to the permission check.
                if (t.fileName.equalsIgnoreCase("A")) {
                    boolean found = false;
                    // The scan stops at the first match, so duplicates in selectedList change
                    // nothing, and an empty list always leads to the signature screen.
                    for (int j = 0; j < t.selectedList.size(); j++) {
                        if (t.selectedList.get(j).referenceId.equals(referenceId)) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        if (t.checkPermission()) {
                            t.downloadPdf();
                        } else {
                            PostingLetterDownloadActivity.requestStoragePermission(t);
                        }
                    } else {
                        // A letter not yet in selectedList opens the signature screen with the
                        // activity's requestCode, so its result returns through the activity's
                        // onActivityResult.
                        t.startActivityForResult(new Intent(t, PostingLetterDownloadAcknowledgementSignatureActivity.class), t.requestCode);
                    }
                } else {
                    if (t.checkPermission()) {
                        t.downloadPdf();
                    } else {
                        PostingLetterDownloadActivity.requestStoragePermission(t);
                    }
                }
                return;
            }

            case 8:
            {
                // Downloads the pay slip for the clicked period, asking for storage or media
                // permission first when it is missing.
                PaySlipFragment t = (PaySlipFragment) target;
                int i = position;
                // The period's value is stored on the fragment before the permission check, so it
                // is set in both outcomes.
                t.payDate = (((CodePair) t.items.get(i)).value);
                // Same permission rule as kind 4: READ_MEDIA_IMAGES from API 33,
                // WRITE_EXTERNAL_STORAGE below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(t.getActivity(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    t.fetchPaySlip();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        t.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    } else {
                        ActivityCompat.requestPermissions(t.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                    }
                } else {
                    // Below API 33 the request goes through the fragment's own requestPermissions
                    // with code 602, so the answer is delivered to the fragment rather than to its
                    // activity.
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    if (ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!t.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayList.add("Write External Storage");
                        }
                    }
                    if (arrayList2.size() > 0) {
                        t.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                    }
                }
                return;
            }

            case 9:
            {
                // Downloads the pay slip file for the clicked period, whose value holds a from
                // part and a to part separated by "|".
                PaySlip_ViewFile_Fragmet t = (PaySlip_ViewFile_Fragmet) target;
                int i = position;
                ArrayList<CodePair> payPeriodsAl = t.getPay_periods_al();
                CodePair payData = payPeriodsAl.get(i);
                String s_paydate = payData.value;
                // Kotlin split with limit 0 keeps every part: "A|B" gives ["A", "B"]; a value with
                // no "|" gives one part and get(1) then throws IndexOutOfBoundsException, and
                // parts after the second are ignored.
                List<String> monthYear = StringsKt.split(s_paydate, new String[]{"|"}, false, 0);
                t.setFromDate(monthYear.get(0));
                t.setToDate(monthYear.get(1));
                // When the fragment's own check fails, insertDummyContactWrapper runs instead of
                // the download; both dates are already set either way.
                if (!t.checkPermission()) {
                    t.insertDummyContactWrapper();
                } else {
                    t.Download_pdf_files();
                }
                return;
            }

            case 10:
            {
                // Opens a reimbursement claim screen for the clicked component; the trimmed
                // componentType picks the screen, and any type other than NON_LTA or LTA does
                // nothing.
                ReimbursementListFragment t = (ReimbursementListFragment) target;
                int i = position;
                // Trimming means " LTA " still matches; a null componentType throws
                // NullPointerException here.
                String componentType = t.reimbursementItems.get(i).componentType.trim();
                if (componentType.equals("NON_LTA")) {
                    // getActivity returns null once the fragment is detached, and the branch
                    // returns rather than build an intent without a context.
                    if (t.getActivity() == null) {
                        return;
                    }
                    String componentId = t.reimbursementItems.get(i).componentId;
                    String payElement = t.reimbursementItems.get(i).payElement;
                    String shortName = t.reimbursementItems.get(i).shortName;
                    // This re-reads componentType without the trim, so the extra carries the raw
                    // value, spaces included.
                    String ltaComponentType = t.reimbursementItems.get(i).componentType;
                    Intent intent = new Intent(t.getActivity(), ReimbursementAllowanceDynamicActivity.class);
                    // The helper is given the first two key and value pairs; the rest are added
                    // one by one.
                    Bundle bundle = ScreenSteps.bundleOfStrings("componentId", componentId, "payelement", payElement);
                    bundle.putString("shortname", shortName);
                    bundle.putString("component_type", ltaComponentType);
                    // claimId and n_id both go out as "0" and editable as "1"; the LTA branch
                    // below repeats the claimId, editable, icons_top, non_lta_back and
                    // saveaddbtnvisible values.
                    bundle.putString("claimId", "0");
                    bundle.putString("n_id", "0");
                    bundle.putString("icons_top", "1");
                    bundle.putString("editable", "1");
                    bundle.putInt("non_lta_back", 0);
                    bundle.putString("saveaddbtnvisible", "false");
                    intent.putExtras(bundle);
                    t.getActivity().startActivity(intent);
                    t.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
                } else if (componentType.equals("LTA")) {
                    if (t.getActivity() == null) {
                        return;
                    }
                    String componentId = t.reimbursementItems.get(i).componentId;
                    String payElement = t.reimbursementItems.get(i).payElement;
                    String shortName = t.reimbursementItems.get(i).shortName;
                    // The LTA path adds travel_id and journeyid as "0" and an empty
                    // yearofentitlement, and sends neither component_type nor n_id.
                    Intent intent = new Intent(t.getActivity(), ReimbursementIndividualActvity.class);
                    Bundle bundle = ScreenSteps.bundleOfStrings("componentId", componentId, "payelement", payElement);
                    bundle.putString("shortname", shortName);
                    bundle.putString("travel_id", "0");
                    bundle.putString("yearofentitlement", "");
                    bundle.putString("claimId", "0");
                    bundle.putString("editable", "1");
                    bundle.putString("icons_top", "1");
                    bundle.putString("journeyid", "0");
                    bundle.putInt("non_lta_back", 0);
                    bundle.putString("saveaddbtnvisible", "false");
                    intent.putExtras(bundle);
                    t.getActivity().startActivity(intent);
                    t.getActivity().overridePendingTransition(R.anim.from_right, R.anim.to_left);
                }
                return;
            }

            case 11:
            {
                // Handles a click on a tax year: stores it on the fragment, then downloads or
                // loads the declaration, or asks for permission first.
                Form16Fragment t = (Form16Fragment) target;
                int i = position;
                t.year = (((CodePair) t.periodItems.get(i)).value);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(t.getActivity(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // hasDownloadModule picks which of the two calls runs; neither runs until
                    // permission is held.
                    if (t.hasDownloadModule) {
                        t.downloadDeclaration();
                    } else {
                        t.loadDeclarationDetails();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        t.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    } else {
                        ActivityCompat.requestPermissions(t.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                    }
                } else {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    if (ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!t.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayList.add("Write External Storage");
                        }
                    }
                    if (arrayList2.size() > 0) {
                        t.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                    }
                }
                return;
            }

            case 12:
            {
                // Stores the clicked period and requests the tax download, asking for permission
                // first when it is missing.
                TaxDownloadFragment t = (TaxDownloadFragment) target;
                int i = position;
                // entries holds plain Strings here, unlike the CodePair lists of kinds 8 and 11;
                // the cast throws if another type is present.
                t.payDate = (String) t.entries.get(i);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? ContextCompat.checkSelfPermission(t.getActivity(), "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED : ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    t.requestDownload();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        t.permissionLauncher.launch("android.permission.READ_MEDIA_IMAGES");
                    } else {
                        ActivityCompat.requestPermissions(t.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 602);
                    }
                } else {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    if (ContextCompat.checkSelfPermission(t.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        arrayList2.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (!t.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            arrayList.add("Write External Storage");
                        }
                    }
                    if (arrayList2.size() > 0) {
                        t.requestPermissions((String[]) arrayList2.toArray(new String[arrayList2.size()]), 602);
                    }
                }
                return;
            }

            case 13:
            {
                // Moves the step pager toward the clicked step: backward through goPrevious,
                // forward by sending "nextbtn" to the current page.
                TravelViewActivity t = (TravelViewActivity) target;
                int i = position;
                int currentIndex = t.currentIndex;
                // Clicking the step already shown does nothing.
                if (currentIndex != i) {
                    if (i < currentIndex) {
                        // currentIndex is set one past the clicked step before goPrevious; for
                        // example, current 3 and a click on 1 set it to 2 before the call.
                        t.currentIndex = i + 1;
                        t.goPrevious();
                    } else {
                        if (i > currentIndex) {
                            // Forward moves go through the current page's own "nextbtn" handling,
                            // once per click whatever the distance; from step 1 a click on step 4
                            // sends a single "nextbtn" to page 1.
                            t.pagerAdapter.getItem(currentIndex).handleAction("nextbtn");
                        }
                    }
                }
                return;
            }

            case 14:
            {
                // Opens the hotel desk approver tabs for the clicked row, passing the index as the
                // int extra "selectedposition".
                HotelDesk_Approver_PendingDetailsActivity t = (HotelDesk_Approver_PendingDetailsActivity) target;
                int i = position;
                Intent intent = new Intent(t.getApplicationContext(), HotelDeskAppproverTabActivity.class);
                intent.putExtra("selectedposition", i);
                t.startActivity(intent);
                return;
            }

            case 15:
            {
                // Same as kind 14, opening the travel desk approver tabs.
                TravelDesk_Approver_PendingDetailsActivity t = (TravelDesk_Approver_PendingDetailsActivity) target;
                int i = position;
                Intent intent = new Intent(t.getApplicationContext(), TravelDeskAppproverTabActivity.class);
                intent.putExtra("selectedposition", i);
                t.startActivity(intent);
                return;
            }

            case 16:
            {
                // Same as kind 14, opening the travel approver tabs.
                Travel_Approver_PendingDetailsActivity t = (Travel_Approver_PendingDetailsActivity) target;
                int i = position;
                Intent intent = new Intent(t.getApplicationContext(), TravelAppproverTabActivity.class);
                intent.putExtra("selectedposition", i);
                t.startActivity(intent);
                return;
            }

            default:
                // Kinds above 16 belonged to the date picker's year grid, which the library
                // handles itself; the app hands out none of them.
                return;
        }
    }
}
