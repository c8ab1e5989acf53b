/*
 * Backs the claim dashboard's list: each row is a JsonWrapper item whose detail lines come from
 * rowFields and whose edit, delete and attachment controls follow flags in the row's JSON. The
 * same adapter handles attachments. It shows a source dialog, checks and requests permissions,
 * then starts the camera or a document picker. Picked files are recorded in files, and bitmaps can
 * be encoded to Base64. files and hasFile are shared by all rows and read again by getView, and
 * the session values loaded in the constructor feed submitTrfEntry. selectedSource and the
 * adapter-level view fields must be set before chooseImageSource and showSelectedFile use them.
 */
package app.trf.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.actions.ResponseListener;
import app.attachment.DialogActionListener;
import app.model6.UriRecord;
import app.network2.ApiClient;
import app.reimbursement.model.JsonWrapper;
import app.boxes.AppUtils;
import app.model6.ClaimDetailItem;
import common.AppConstants;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttachmentAdapter extends ArrayAdapter {
    /**
     * Static, so each call to the full constructor replaces it for every instance.
     */
    public static SharedPreferences prefs;
    /**
     * Picked attachments in pick order; only the first entry's code is ever shown as the file
     * name.
     */
    public ArrayList<UriRecord> files = new ArrayList<>();
    public int selectedIndex;
    /**
     * Adapter-wide rather than per row: once true, every row whose per-diem flag is "A" shows the
     * first picked file instead of its own server file name.
     */
    public boolean hasFile;
    /**
     * Size of the last encodeBitmap output in whole kilobytes, rounded down.
     */
    public long fileSizeKb;
    /**
     * showSelectedFile dereferences each of these view fields, so all must point at views before
     * it runs.
     */
    public LinearLayout pickerLayout;
    public LinearLayout fileLayout;
    public TextView statusText;
    public TextView fileNameText;
    public TextView selectText;
    public AppCompatImageView selectIcon;
    public AppCompatImageView removeIcon;
    public AppCompatImageView addIcon;

    public Context context;
    public int layoutResId;
    /**
     * Rows that drive getCount and getView; each element must be a JsonWrapper or getView throws
     * ClassCastException.
     */
    public ArrayList items;
    public ArrayList filePaths;
    /**
     * Compared with equals in chooseImageSource once permissions are granted, so it must be
     * non-null by then.
     */
    public String selectedSource;
    public String trfEntryId, empId, companyId, moduleId, sessionKey, claimType, userCode;
    /** The claim lines of the request, one per row; index is the row whose reply is awaited. */
    public ArrayList<ClaimDetailItem> pendingItems;
    public int index;
    public String travelType;
    /** Comma-separated "jsonKey|label" pairs, one detail row per pair. */
    public String rowFields;

    /**
     * Leaves context, items and rowFields null, so getCount and getView throw until those fields
     * are assigned.
     */
    public AttachmentAdapter(Context context, int resource, List list) {
        super(context, resource, list);
    }

    /**
     * The claim dashboard's adapter: its rows, the claim type and module title the forms receive,
     * the claim lines and the detail fields of each row; the session comes from "mypre".
     */
    public AttachmentAdapter(Context context, int resource, List items, List list, String claimType,
                             ArrayList<ClaimDetailItem> pendingItems, String moduleId, String rowFields) {
        // The base adapter receives list, but getCount and getView read items, so the row count
        // follows items even when the two lists differ.
        super(context, resource, list);
        this.context = context;
        this.layoutResId = resource;
        this.items = (ArrayList) items;
        this.claimType = claimType;
        this.pendingItems = pendingItems;
        this.moduleId = moduleId;
        this.rowFields = rowFields;
        // Session values are read once here; later changes to "mypre" are not seen by this
        // instance.
        prefs = AppUtils.getEncryptedPrefs(context, "mypre");
        this.empId = prefs.getString("employeeId", "");
        this.companyId = prefs.getString("companyId", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.userCode = prefs.getString("mobileUserId", "");
    }

    /**
     * A result of 0 means granted, and then it returns true. A missing permission is added to the
     * list, and the method returns whether a rationale should be shown, so false means missing
     * with no rationale.
     */
    public boolean checkOrAddPermission(ArrayList permissions, String permissionName) {
        Context context = this.context;
        if (ContextCompat.checkSelfPermission(context, permissionName) != 0) {
            permissions.add(permissionName);
            return ((Activity) context).shouldShowRequestPermissionRationale(permissionName);
        }
        return true;
    }

    /**
     * Switches the adapter-level attachment area from the picker to the picked-file view, with the
     * status and add icon visible and the remove icon hidden.
     */
    public void showSelectedFile() {
        LinearLayout linearLayout = this.pickerLayout;
        linearLayout.setVisibility(View.GONE);
        LinearLayout linearLayout2 = this.fileLayout;
        linearLayout2.setVisibility(View.VISIBLE);
        TextView textView = this.statusText;
        textView.setVisibility(View.VISIBLE);
        ArrayList arrayList = this.files;
        // With no files the previous file-name text stays as it was.
        if (arrayList.size() > 0) {
            this.fileNameText.setText(((UriRecord) arrayList.get(0)).code);
        }
        this.fileNameText.setVisibility(View.VISIBLE);
        this.selectText.setVisibility(View.GONE);
        this.selectIcon.setVisibility(View.VISIBLE);
        this.removeIcon.setVisibility(View.GONE);
        this.addIcon.setVisibility(View.VISIBLE);
    }

    /**
     * A second pick is appended, but the shown name stays the first file's code.
     */
    public void addFile(Uri uri, String path, String name, String type) {
        this.hasFile = true;
        this.files.add(new UriRecord(uri, path, name, type));
        showSelectedFile();
    }

    /**
     * Format matching is uneven. "jpeg" and "jpg" match in any case, but "png" only in lower case.
     * Any other format, including "PNG", compresses nothing and returns an empty string with
     * fileSizeKb 0.
     */
    public String encodeBitmap(Bitmap bitmap, String format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if(!format.equalsIgnoreCase("jpeg") && !format.equalsIgnoreCase("jpg")) {
            if(format.equals("png"))
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }
        else
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        // Integer division: 1500 bytes gives 1, and anything under 1024 bytes gives 0.
        this.fileSizeKb = b.length/1024;
        // Base64.DEFAULT wraps the output with line breaks.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /** The screen's own picker: the same source choice as a row's, answered by chooseImageSource. */
    public void showPickerDialog() {
        CharSequence[] options = {"Take Photo", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Add Attachment!");
        builder.setItems(options, new DialogActionListener(5, this, options));
        builder.show();
    }

    public void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE);
        String[] mimeTypes = new String[]{"image/jpeg",
                "image/jpg",
                "image/png",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/msword",
                "application/pdf",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"};
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        // Several files may be picked; the result returns to the activity's onActivityResult with
        // request code 1.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        ((Activity) this.context).startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }

    public void requestSourcePermissions(String source) {
        ArrayList arrayList = new ArrayList();
        ArrayList permissions = new ArrayList();
        // Taking a photo needs storage and camera, while the library and "SaveFile" need only
        // storage.
        if (source.equals("Take Photo")) {
            if (!checkOrAddPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                arrayList.add("Write External Storage");
            }
            if (!checkOrAddPermission(permissions, "android.permission.CAMERA")) {
                arrayList.add("Camera");
            }
        } else if (source.equals("Choose from Library") || source.equals("SaveFile")) {
            if (!checkOrAddPermission(permissions, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                arrayList.add("Write External Storage");
            }
        }
        // A request is made only when something is missing, with code 311 for both photo and
        // library; "SaveFile" never triggers a request.
        if (permissions.size() > 0) {
            if (source.equals("Take Photo")) {
                ((Activity) this.context).requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 311);
            } else if (source.equals("Choose from Library")) {
                ((Activity) this.context).requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 311);
            } else if (source.equals("SaveFile")) {

            }
        }
    }

    @Override
    public int getCount() {
        // Counts items rather than the list given to the base adapter.
        return this.items.size();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        ViewHolder viewHolder;
        Context context = this.context;
        // The holder lookups and the icon font load run only when a row is first inflated;
        // recycled rows reuse the tagged ViewHolder.
        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(this.layoutResId, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.editLabel = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.lblEdit);
            viewHolder.deleteLabel = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.lblDelete);
            viewHolder.attachmentLabel = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.lblAttachment);
            viewHolder.addButton = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.btnAdd);
            Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/fontawesome-webfont.ttf");
            viewHolder.editLabel.setTypeface(createFromAsset);
            viewHolder.deleteLabel.setTypeface(createFromAsset);
            viewHolder.attachmentLabel.setTypeface(createFromAsset);
            viewHolder.addButton.setTypeface(createFromAsset);
            viewHolder.dataLayout = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.layoutData);
            viewHolder.headLayout = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.layoutHead);
            viewHolder.addFileLayout = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.layoutAddFile);
            viewHolder.pickerLayout = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.layoutPicker);
            viewHolder.fileLayout = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.layoutFile);
            viewHolder.statusText = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.txtStatus);
            viewHolder.fileNameText = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.txtFileName);
            viewHolder.selectText = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.txtSelect);
            viewHolder.selectIcon = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.select);
            viewHolder.removeIcon = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.remove);
            viewHolder.addIcon = view.findViewById(ixvonor.allsec.com.AllsecSmartPayMobileApp.R.id.add);
            viewHolder.statusText.setTypeface(createFromAsset);
            viewHolder.selectText.setTypeface(createFromAsset);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The context must be this activity, whose inflater builds the detail rows. Any other
        // context throws ClassCastException.
        ERS_TRF_DashboardActivity ty = (ERS_TRF_DashboardActivity) context;
        // Comma-separated "jsonKey|label" pairs, one detail row per pair
        String[] split = rowFields.split(",");

        // A recycled row still holds the detail lines of its previous item, so they are cleared
        // before rebuilding.
        viewHolder.dataLayout.removeAllViews();

        viewHolder.headLayout.setOnClickListener(new AttachmentClickListener(this, viewHolder, 0));

        // For rowFields "amt|Amount,dt|Date", two detail lines are added, labelled "Amount" and
        // "Date", with values from the JSON keys amt and dt.
        for (int i = 0; i < split.length; ++i) {
            String[] layout = split[i].split("\\|");
            String str = "";
            // A pair without exactly one "|" adds no line.
            if (layout.length == 2) {
                String KEY = layout[0];
                String value = layout[1];
                try {
                    // A missing key throws JSONException, and the line is still added with an
                    // empty value.
                    str = ((JsonWrapper) this.items.get(position)).json.getString(KEY);
                    // The JSON literal null comes back from getString as the text "null" and is
                    // shown as blank.
                    if (str.equals("null")) {
                        str = "";
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                View inflate = ty.getLayoutInflater().inflate(R.layout.trf_entry_row_details, null);
                TextView lblProp = inflate.findViewById(R.id.lblProp);
                TextView lblDet = inflate.findViewById(R.id.lblDet);
                lblProp.setText(value);
                lblDet.setText(str);
                viewHolder.dataLayout.addView(inflate);
            }
        }

        JSONObject json = ((JsonWrapper) this.items.get(position)).json;
        // Hidden first, so if a flag key is missing below, both labels stay hidden.
        viewHolder.editLabel.setVisibility(View.GONE);
        viewHolder.deleteLabel.setVisibility(View.GONE);

// Any missing key aborts the whole block. The attachment area, add button and attachment label
// then keep whatever state the recycled view had.
try {
    String allowEditFlag = json.getString("alloW_EDIT").trim();
    String allowDeleteFlag = json.getString("alloW_DELETE").trim();
    String editPerDIumFlag = json.getString("ediT_PERDIUM").trim();
    String fileName = json.getString("vC_FILE_NAME1").trim();
    // The edit label follows the edit flag unless the edit flag is "null"
    allowEditFlag = allowEditFlag.equals("null") ? "" : allowEditFlag;
    if (allowDeleteFlag.equals("null")) {
        allowDeleteFlag = "";
    }
    if (editPerDIumFlag.equals("null")) {
        editPerDIumFlag = "";
    }
    if (fileName.equals("null")) {
        fileName = "";
    }

    // Flags are matched case-sensitively after trimming, so "y" counts as not allowed.
    if (allowEditFlag.equals("Y")) {
        viewHolder.editLabel.setVisibility(View.VISIBLE);
        viewHolder.attachmentLabel.setVisibility(View.VISIBLE);
    } else {
        viewHolder.editLabel.setVisibility(View.GONE);
        viewHolder.attachmentLabel.setVisibility(View.GONE);
    }
    if (allowDeleteFlag.equals("Y")) {
        viewHolder.deleteLabel.setVisibility(View.VISIBLE);
    } else {
        viewHolder.deleteLabel.setVisibility(View.GONE);
    }
    // Only the per-diem value "A" shows the add button and the file area.
    if (editPerDIumFlag.equals("A")) {
        viewHolder.addButton.setVisibility(View.VISIBLE);
        viewHolder.addFileLayout.setVisibility(View.VISIBLE);
        if (!this.hasFile) {
            // fileName is the server's stored attachment. When it is blank the picker shows;
            // otherwise its name shows with the remove icon.
            if (fileName.equals("")) {
                viewHolder.pickerLayout.setVisibility(View.VISIBLE);
                viewHolder.fileLayout.setVisibility(View.GONE);
            } else {
                viewHolder.pickerLayout.setVisibility(View.GONE);
                viewHolder.fileLayout.setVisibility(View.VISIBLE);
                viewHolder.fileNameText.setText(fileName);
                viewHolder.selectIcon.setVisibility(View.GONE);
                viewHolder.selectText.setVisibility(View.VISIBLE);
                viewHolder.removeIcon.setVisibility(View.VISIBLE);
                viewHolder.addIcon.setVisibility(View.GONE);
            }
        } else {
            // The selected-file state is applied to this row's ViewHolder views.
            viewHolder.pickerLayout.setVisibility(View.GONE);
            viewHolder.fileLayout.setVisibility(View.VISIBLE);
            viewHolder.statusText.setVisibility(View.VISIBLE);
            if (this.files.size() > 0) {
                viewHolder.fileNameText.setText(this.files.get(0).code);
            }
            viewHolder.fileNameText.setVisibility(View.VISIBLE);
            viewHolder.selectText.setVisibility(View.GONE);
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
            viewHolder.removeIcon.setVisibility(View.GONE);
            viewHolder.addIcon.setVisibility(View.VISIBLE);
        }
        // Each tappable view gets the row position and its own action code, so one listener type
        // serves all of them.
        viewHolder.selectText.setOnClickListener(new TrfRowClickListener(this, position, 1));
        viewHolder.selectIcon.setOnClickListener(new TrfRowClickListener(this, position, 2));
        viewHolder.removeIcon.setOnClickListener(new TrfRowClickListener(this, position, 3));
        // Code 1 for the add icon, versus code 0 on the head layout, tells AttachmentClickListener
        // which view fired.
        viewHolder.addIcon.setOnClickListener(new AttachmentClickListener(this, viewHolder, 1));
    } else {
        viewHolder.addButton.setVisibility(View.GONE);
        viewHolder.addFileLayout.setVisibility(View.GONE);
    }
} catch (JSONException  e) {
    e.printStackTrace();
}
        // These listeners sit outside the try, so they are attached even when the flags fail to
        // parse.
        viewHolder.editLabel.setOnClickListener(new TrfRowClickListener(this, position, 4));
        viewHolder.deleteLabel.setOnClickListener(new TrfRowClickListener(this, position, 5));
        viewHolder.attachmentLabel.setOnClickListener(new TrfRowClickListener(this, position, 6));
        viewHolder.statusText.setOnClickListener(new TrfRowClickListener(this, position, 7));
        viewHolder.addButton.setOnClickListener(new TrfRowClickListener(this, position, 0));

        return view;

    }
    /**
     * The permission check follows the tapped source, but the launch follows selectedSource. With
     * "Take Photo" tapped and "Choose from Library" selected, the document picker opens.
     */
    public void chooseImageSource(String source) {
        Context context = this.context;
        if (source.equals("Take Photo")) {
            // A photo needs both camera and storage. If either is missing, only the permission
            // request runs and nothing is launched.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0 || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                requestSourcePermissions(source);
            } else if (this.selectedSource.equals("Take Photo")) {
                // The camera result returns to the activity with request code 0.
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                ((Activity) this.context).startActivityForResult(intent, 0);
            } else if (this.selectedSource.equals("Choose from Library")) {
                openFilePicker();
            }
        } else if (source.equals("Choose from Library")) {
            // Any source other than the two handled here does nothing.
            if (ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                requestSourcePermissions(source);
            } else if (this.selectedSource.equals("Choose from Library")) {
                openFilePicker();
            }
        }
    }

    /**
     * Static, taking the adapter for its context and session values. The JSON is posted, and the
     * reply goes to ResponseListener type 2 together with the view v.
     */
    public static void submitTrfEntry(final AttachmentAdapter attachmentAdapter, String id, final View v) {
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        final Context context = attachmentAdapter.context;
        String status = context.getResources().getString(R.string.status);
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Module and claim type are fixed here rather than taken from the adapter's moduleId
            // and claimType fields.
            jsonObject.accumulate("moduleId", "19");
            jsonObject.accumulate("empId", attachmentAdapter.empId);
            jsonObject.accumulate("companyId", attachmentAdapter.companyId);
            jsonObject.accumulate("trfEntryId", id);
            jsonObject.accumulate("userCode", attachmentAdapter.userCode);
            jsonObject.accumulate("claimtype", "TRF");
            jsonObject.accumulate("SessionKey", attachmentAdapter.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(context);
        client.postPinChange(url, jsonObject, new ResponseListener(2,attachmentAdapter,v));
    }

    // Compares the leading hex bytes of a file with the signature expected for its extension
    public static boolean matchesMagicBytes(String hexSignature, String extension) {
        // The extension must be upper case with its leading dot, so ".pdf" or "PDF" returns false.
        if (!Arrays.asList(".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX", ".XLS", ".XLSX").contains(extension)) {
            return false;
        }
        boolean bValue;
        switch (extension) {
            case ".DOC":
            case ".XLS":
                // The signature is hyphen-separated hex pairs, so n bytes take 3n-1 characters: 23
                // characters is 8 bytes. A shorter hexSignature makes substring throw
                // StringIndexOutOfBoundsException.
                bValue = hexSignature.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1") ? true : false;
                return bValue;
            case ".GIF":
                bValue = hexSignature.substring(0, 17).equals("47-49-46-38-39-61") ? true : false;
                return bValue;
            case ".JPG":
            case ".JPEG":
                // "FF-D8" is the 5-character form of the two leading bytes, so only JPG and JPEG
                // files starting with these bytes match.
                bValue = hexSignature.substring(0, 5).equals("FF-D8") ? true : false;
                return bValue;
            case ".PDF":
                bValue = hexSignature.substring(0, 11).equals("25-50-44-46") ? true : false;
                return bValue;
            case ".PNG":
                bValue = hexSignature.substring(0, 17).equals("89-50-4E-47-0D-0A") ? true : false;
                return bValue;
            case ".DOCX":
            case ".XLSX":
                // DOCX and XLSX share this one 8-byte signature, so either extension accepts a
                // file of the other type.
                bValue = hexSignature.substring(0, 23).equals("50-4B-03-04-14-00-06-00") ? true : false;
                return bValue;
            default:
                return false;
        }
    }
}
