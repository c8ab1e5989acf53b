/*
 * Lists saved attachments, one row per AttachmentItem, and downloads one attachment once the
 * storage permission result arrives. The constructor reads session values from the encrypted
 * preferences once. getView binds each item into a recycled row and wires its delete and preview
 * buttons to ItemClickListener. For request 606, onPermissionResult posts a download request built
 * from those session values plus the fileId and fileExtension fields, and hands the JSON reply to
 * AttachmentResponseHandler. openFile starts FileViewTask for a saved file on a new thread.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.DependentSelectionListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.google.android.material.datepicker.ScreenSteps;

import app.attachment.FileViewTask;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import savedAttachmentList.AttachmentItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttachmentAdapter
        extends ArrayAdapter<AttachmentItem> {

    /**
     * Static, so every adapter instance shares it, and each constructor call replaces it with a
     * fresh encrypted preferences handle.
     */
    public static SharedPreferences pref;

    public final Context context;
    public final int layoutResId;

    /**
     * Same array passed to the ArrayAdapter superclass. getView indexes it directly by position,
     * so it must hold an entry for every position the list asks for.
     */
    public AttachmentItem[] items = null;
    /**
     * Overwritten by every getView call, so after a layout pass it holds the name of the last row
     * bound, not of any particular selection.
     */
    public String fileName;
    /**
     * Compared against "1" and "0" in getView to decide whether the delete button shows.
     */
    public final String showDownload;

    public final DependentSelectionListener claimInfo;

    /**
     * fileId and fileExtension start empty and must be filled before onPermissionResult runs. With
     * an empty extension no download request is sent.
     */
    public String fileId = "";
    public String fileExtension = "";

    public String userName;
    /**
     * These session values are read once in the constructor, so later changes to the preferences
     * are not seen by this adapter.
     */
    public final String sessionKey;
    public final String companyId;
    public final String employeeId;
    public final String mobileUserId;
    public final String designVersion;

    /*
     * ================================================================
     * CONSTRUCTOR
     * ================================================================
     */

    public AttachmentAdapter(BaseActivity context, AttachmentItem[] objects,
            String showDownload, DependentSelectionListener claimInfo) {

        // The row layout is fixed; layoutResId below repeats it so getView inflates the same
        // layout.
        super(context, R.layout.row_dependent, objects);

        new ArrayList<>();

        layoutResId = R.layout.row_dependent;

        this.context = context;

        items = objects;

        this.showDownload = showDownload;

        this.claimInfo = claimInfo;

        // All values below come from the preferences file "mypre". A missing key yields "", or "V"
        // for the design version.
        pref = AppUtils.getEncryptedPrefs(context, "mypre");
        pref.edit();

        pref.getString(
                "mobileUserName", "");

        sessionKey = pref.getString(
                "sessionKey", "");

        companyId = pref.getString(
                "companyId", "");

        employeeId = pref.getString(
                "employeeId", "");

        mobileUserId = pref.getString(
                "mobileUserId", "");

        designVersion = pref.getString(
                "app_design_version", "V");
    }

    /*
     * ================================================================
     * OPEN FILE
     * ================================================================
     */

    public static void openFile(AttachmentAdapter adapter, File file) {
        // FileViewTask runs on a new thread, so the caller returns at once; mode 2 is passed
        // through unchanged.
        new Thread(
                new FileViewTask(2, adapter, file)).start();
    }

    /*
     * ================================================================
     * DOWNLOAD ATTACHMENT AFTER STORAGE PERMISSION
     * ================================================================
     */

    public void onPermissionResult(int requestCode, String permissions[],
            int[] grantResults) {

        // Results for any other request code are ignored.
        if (requestCode == 606) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> perms = new HashMap<>();

            // Seeded with 0, which equals PackageManager.PERMISSION_GRANTED. The check below
            // therefore passes unless the loop records a different result for this permission.
            perms.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);

            // the helper records each grant result and returns the next index
            String permission;
            for (int i = 0; i < permissions.length; i = ScreenSteps.recordPermissionResult(grantResults[i], perms, permission, i, 1)) {
                permission = permissions[i];
            }
            // A download request is posted only when the storage permission ends up granted;
            // otherwise a denial dialog is shown.
            if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {


                String rqstUrl, sessionKey, companyId, empId;
                JSONObject jObject;
                sessionKey = this.sessionKey;
                companyId = this.companyId;
                empId = employeeId;

                // jpg and jpeg, in any letter case, go to handler mode 0, which decodes an image.
                // pdf goes to mode 1, and any other extension sends nothing.
                if (fileExtension.equalsIgnoreCase("jpg")
                        || fileExtension.equalsIgnoreCase("jpeg")) {

                    fileId = this.fileId;
                    rqstUrl = AppConstants.baseUrl + AppConstants.downloadPath;
                    // Body keys are empId, companyId, fileId and SessionKey; on a fresh object,
                    // accumulate stores each value as a plain field. A JSONException is only
                    // printed, so the request is still sent with whatever fields were added.
                    jObject = new JSONObject();
                    try {
                        jObject.accumulate("empId", empId);
                        jObject.accumulate("companyId", companyId);
                        jObject.accumulate("fileId", fileId);
                        jObject.accumulate("SessionKey", sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // postDialogRequest delivers the reply to AttachmentResponseHandler, which
                    // writes the file under the Download folder.
                    new ApiClient(context).postDialogRequest(rqstUrl, jObject, new AttachmentResponseHandler(this, 0));
                } else if (fileExtension.equalsIgnoreCase("pdf")) {
                    fileId = this.fileId;
                    rqstUrl = AppConstants.baseUrl + AppConstants.downloadPath;
                    jObject = new JSONObject();
                    try {
                        jObject.accumulate("empId", empId);
                        jObject.accumulate("companyId", companyId);
                        jObject.accumulate("fileId", fileId);
                        jObject.accumulate("SessionKey", sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    new ApiClient(context).postDialogRequest(rqstUrl, jObject, new AttachmentResponseHandler(this, 1));
                }
            } else {

                // Cancelable dialog with a single OK button telling the user the permission was
                // refused.
                AlertDialog.Builder alertbox = new AlertDialog.Builder(
                        context);
                alertbox.setCancelable(true);
                alertbox.setTitle("Permission");
                alertbox.setMessage("permissions denied");
                alertbox.setInverseBackgroundForced(true);
                alertbox
                        .setPositiveButton(
                                "OK",
                                new DismissListener(0));

                alertbox.create().show();

            }
        }

    }

    /*
     * ================================================================
     * GET VIEW
     * ================================================================
     */

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {

        View view = convertView;

        AttachmentViewHolder holder;

        // A new row is inflated and its four child views are looked up once, then stored as the
        // tag. A recycled row reuses the tagged holder and skips findViewById.
        if (view == null) {
            LayoutInflater inflater =
                    ((Activity) context).getLayoutInflater();

            view =
                    inflater.inflate(
                            layoutResId,
                            parent,
                            false
                    );

            holder =
                    new AttachmentViewHolder();

            holder.nameView =
                    view.findViewById(
                            R.id.name
                    );

            holder.sizeView =
                    view.findViewById(
                            R.id.value
                    );

            holder.previewButton =
                    view.findViewById(
                            R.id.image
                    );

            holder.deleteButton =
                    view.findViewById(
                            R.id.del
                    );

            view.setTag(holder);

        } else {
            holder =
                    (AttachmentViewHolder)
                            view.getTag();
        }

        AttachmentItem item = items[position];

        fileName = item.fileName;

        String size = item.fileSize;

        // The unit is appended with no space, e.g. a size of "120" shows as "120(in KB)".
        size = size + "(in KB)";

        int pos =
                fileName.lastIndexOf('.');

        if (pos != -1) {
            String s =
                    fileName.substring(
                            0,
                            pos
                    );
        }

        if (pos != -1) {
            String t =
                    fileName.substring(
                            pos + 1
                    );
        }

        holder.nameView.setText(fileName);

        holder.sizeView.setText(size);

        // Any value other than "1" or "0" leaves the delete button's visibility as it was, which
        // on a recycled row is whatever the previous item set.
        if (showDownload.equals("1")) {
            holder.deleteButton.setVisibility(
                    View.VISIBLE
            );
        } else if (showDownload.equals("0")) {
            holder.deleteButton.setVisibility(
                    View.INVISIBLE
            );
        }

        // Listeners are replaced on every bind so a recycled row reports its current position, not
        // the one it was created for. Code 0 is used for delete and 1 for preview.
        holder.deleteButton.setOnClickListener(
                new ItemClickListener(this, position, 0));

        holder.previewButton.setOnClickListener(
                new ItemClickListener(this, position, 1));

        return view;
    }

}
