/*
 * Shows one claim's dashboard: two tabs, a list of claim lines backed by an AttachmentAdapter, an
 * attachment picker, an add-claim entry and a submit button. onCreate reads session values from
 * encrypted preferences and the claim identifiers from the launching intent, builds the adapter,
 * and only then calls fetchClaimDetails, whose reply goes to ERSDashboardResponseHandler along
 * with this activity. Files picked through the adapter's dialog come back in onActivityResult,
 * where each is checked for type, size, content signature and duplicate name before addFile
 * receives it as Base64. Permission answers either relaunch the picker or write the pending Base64
 * data to the Download folder through save_Pdf_files, and bindDetail renders one RequestDetails
 * entry as a label and value pair.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import streams.StreamUtils;
import app.network2.ApiClient;
import app.trf.attachment.AttachmentAdapter;
import app.trf.attachment.DismissClickListener;
import common.AppConstants;
import common.BaseActivity;
import app.model6.ClaimBatch;
import app.model6.ClaimDetailItem;
import app.model6.TextTriple;
import app.reimbursement.model.GroupedItems;
import app.model6.RequestDetails;
import pdf.PermissionDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * A single onClick switch serves the two tabs, the submit button and the add-claim row, because
 * onCreate registers this activity as the click listener for all four views.
 */
public class ERS_TRF_DashboardActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static, so every instance shares one reference; each onCreate replaces it with the encrypted
     * store named "mypre" before reading any session value from it.
     */
    public static SharedPreferences prefs;
    /**
     * Tab headers and their content panes; onClick shows one pane and hides the other, so exactly
     * one pane is visible after any tab click.
     */
    public LinearLayout firstTab,secondTab,firstContent,secondContent,headerContainer;
    public TextView secondTabText,firstTabText,titleText,labelView;
    public View firstTabIndicator,secondTabIndicator;
    public LinearLayout formContainer;
    public LayoutInflater inflater;
    public ArrayList<View> listeners;
    public String menuTitle,claimHeader,employeeId,sessionKey;
    /**
     * Stays "0" unless the launching intent carries a "claimId" extra; submitting is refused while
     * it is "0", and the value is sent in the details request and handed on to the refund form.
     */
    public String claimId = "0";
    /**
     * Filled from the intent extra named "expenseId" (default "0" when extras exist), but stays
     * empty when the intent has no extras at all.
     */
    public String trfId = "";
    public ListView itemList;
    public AttachmentAdapter attachmentAdapter;
    public ArrayList<String> items;
    /**
     * Claim lines shown in the list; the submit check reads only the first entry's fileName and
     * expenseHeader.
     */
    public ArrayList<ClaimDetailItem> claimDetailItems;
    public Button submitButton;
    public RelativeLayout pickerContainer;
    public LinearLayout fileContainer, addClaimLayout;
    public ArrayList<RequestDetails> detailItems;
    public ImageView attachmentIcon;
    /** The expand/collapse icon of the header details, which DashboardActionListener action 0 switches. */
    public ImageView toggleIcon;
    /**
     * Raw lists; submitItems is handed to the adapter as both of its first two list arguments, so
     * both adapter views of the data point at the same object.
     */
    public ArrayList savedAttachmentList,submitItems;
    /**
     * Final, so each list object is created once with the activity and only its contents can
     * change afterwards.
     */
    public final ArrayList<ClaimBatch> claimBatches = new ArrayList<>();
    public final ArrayList<TextTriple> claimInfoList = new ArrayList<>();
    public final ArrayList<GroupedItems> approverGroups = new ArrayList<>();
    public final ArrayList<ArrayList<String>> approverNameLists = new ArrayList<>();
    public final ArrayList<Integer> selectedIndexes = new ArrayList<>();
    public LinearLayout approverContainer;
    public String travelType = "";
    /**
     * designVersion falls back to "V" when the preference is absent; companyId and userCode go
     * into the details request body.
     */
    public String companyId,expenseMasterId,designVersion,userCode;
    public String fromScreen = "";
    /**
     * Defaults used until something replaces them: showLocation and payableAmount are forwarded to
     * the refund form, and a non-empty confirmMessage replaces the default submit question.
     */
    public String showLocation = "N";
    public String payableFlag = "N";
    public String statusText = "";
    public String formulaItems = "";
    public String payableAmount = "0.00";
    public String confirmMessage = "";
    public Toolbar toolbar;
    public ArrayList pendingUploads;

    /**
     * File name and Base64 content that save_Pdf_files writes once the storage permission request
     * with code 602 is answered as granted; both must be set before that request is made.
     */
    public String pendingFileName;
    public String pendingFileData;

    /**
     * Registered as a field initializer so registration happens while the activity is being
     * constructed, which the activity result API requires before the activity starts; results go
     * to an ErsResponseHandler with mode 5.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new ErsResponseHandler(5,this));

    /**
     * Colours resolved from theme attributes in onCreate; the tab switch uses inactiveTabColor and
     * accentColor, and bindDetail paints values with textColor.
     */
    public int inactiveTabColor;
    public int accentColor;
    public int highlightColor;
    public int headerColor;
    public int textColor;
    public int borderColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the colour lookups and setContentView below, so both work against the theme
        // as it stands after this call.
        AppUtils.applyTheme(this);
        inactiveTabColor = ThemeUtils.getThemeColor(this, R.attr.textColorSecondary);
        accentColor      = ThemeUtils.getThemeColor(this, R.attr.colorAccent);
        highlightColor   = ThemeUtils.getThemeColor(this, R.attr.colorHighlight);

        setContentView(R.layout.tiarafart_empmenu);
        // Every session value below is read from this store; a missing key yields an empty string,
        // except the design version which defaults to "V".
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        prefs.edit();

        prefs.getString("mobileUserName","");
        // These become the SessionKey, companyId, empId/accessEmpId and userCode fields of the
        // request built in fetchClaimDetails, so they must be loaded before that call.
        sessionKey=prefs.getString("sessionKey","");
        companyId=prefs.getString("companyId","");
        employeeId=prefs.getString("employeeId","");
        userCode=prefs.getString("mobileUserId","");
        designVersion=prefs.getString("app_design_version","V");

        headerColor  = ThemeUtils.getThemeColor(this, R.attr.colorHeaderBackground);
        textColor    = ThemeUtils.getThemeColor(this, R.attr.colorBodyText);
        borderColor  = ThemeUtils.getThemeColor(this, R.attr.colorDivider);


        /* tabs*/
        firstTab = findViewById(R.id.firsttab);
        secondTab = findViewById(R.id.secondtab);
        secondTabText = findViewById(R.id.tabTwo);
        secondTabIndicator = findViewById(R.id.indicatorTwo);
        firstTabText = findViewById(R.id.tabOne);
        firstTabIndicator = findViewById(R.id.indicatorOne);
        secondContent = findViewById(R.id.secondcontent);
        firstContent = findViewById(R.id.firstcontet);
        headerContainer = findViewById(R.id.headerContainer);
        titleText = findViewById(R.id.titleText);
        itemList = (ListView) findViewById(R.id.itemList);
        items = new ArrayList<String>();

        claimDetailItems = new ArrayList<ClaimDetailItem>();

        submitButton = findViewById(R.id.submitButton);
        pickerContainer = findViewById(R.id.attachmentPicker);
        detailItems = new ArrayList<RequestDetails>();
        savedAttachmentList = new ArrayList<>();
        submitItems = new ArrayList<>();
        pendingUploads       = new ArrayList<>();

        fileContainer = findViewById(R.id.fileContainer);
        attachmentIcon = findViewById(R.id.attachmentIcon);
        labelView = findViewById(R.id.attachmentLabel);
        addClaimLayout= findViewById(R.id.addclaim);
        approverContainer = findViewById(R.id.approverContainer);

        // Without extras, claimId keeps "0", trfId keeps "", and expenseMasterId, menuTitle and
        // claimHeader stay null.
        Bundle args=getIntent().getExtras();
        if(args!=null) {

            trfId=args.getString("expenseId","0");
            expenseMasterId=args.getString("expenseMasterId","");
            menuTitle=args.getString("menutitle","");
            claimHeader=args.getString("claiM_HEADER","");
            claimId=args.getString("claimId","0");
            fromScreen=args.getString("from","");
        }

        // ---- BUILD NEW ADAPTER ---- (its rows are the claim lines that the dashboard reply fills)
        attachmentAdapter = new AttachmentAdapter(this,R.layout.file_vpi_adapterlayout, submitItems, submitItems,  expenseMasterId, claimDetailItems, menuTitle, formulaItems);

        /// bind new adapter
        itemList.setAdapter(attachmentAdapter);
        // Both backing lists are still empty at this point, so the list starts blank until the
        // details reply adds rows.
        attachmentAdapter.notifyDataSetChanged();

        titleText.setText(menuTitle);

        secondTab.setOnClickListener(this);
        firstTab.setOnClickListener(this);

        HorizontalScrollView hsv = findViewById(R.id.hsvTop);
        formContainer = findViewById(R.id.formContainer);
        inflater = LayoutInflater.from(this);
        listeners = new ArrayList<View>();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);

        // Picks made from this dialog come back through onActivityResult with codes 1 and 0. After
        // permission code 311, the picker is relaunched through chooseImageSource.
        pickerContainer.setOnClickListener(v -> attachmentAdapter.showPickerDialog());

        // The toolbar back arrow closes the activity without any confirmation.
        toolbar.setNavigationOnClickListener(v -> finish());

        ImageView submitBtn = findViewById(R.id.submitBtn);

        submitBtn.setOnClickListener(view -> {
        });

        submitButton.setOnClickListener(this);
        addClaimLayout.setOnClickListener(this);

        // Called last, after the session values, intent extras and adapter are in place, because
        // the request body is built from those fields and the reply handler receives this
        // activity.
        this.fetchClaimDetails();
    }



    @Override
    public final void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Every toast, dialog and content lookup in this method uses the adapter's context, not
        // this activity directly.
        Context context = attachmentAdapter.context;

        if(requestCode==1 && resultCode==RESULT_OK){
            ArrayList<String> filNames = new ArrayList<>();
            // Names already attached; each newly picked file's display name is compared against
            // this list to detect a duplicate.
            for (int i = 0; i < attachmentAdapter.files.size(); i++){
                filNames.add(((app.model6.UriRecord) attachmentAdapter.files.get(i)).code);
            }

            ArrayList<String> fileAlready = new ArrayList<>();
            boolean isAlready = false;
            Uri selectedImg = data.getData();
            if (data.getData() == null) {
                // The user has picked multiple files
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount(); // items going to import
                    for (int i = 0; i < count; i++) {
                        selectedImg  = data.getClipData().getItemAt(i).getUri();
                        String path=String.valueOf(selectedImg);
                        File file=new File(path);
                        String Fname=file.getName();
                        String Absolutpath=file.getAbsolutePath();
                        ContentResolver cR = context.getContentResolver();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The extension comes from the content's MIME type, not from the name; the
                        // display name from AppUtils.getFileName then replaces the name taken from
                        // the URI string.
                        String extension = mime.getExtensionFromMimeType(cR.getType(selectedImg));
                        Fname = AppUtils.getFileName(context, selectedImg);
                        // Only png, jpg, jpeg, pdf, doc, docx, xls and xlsx pass. In a
                        // multi-selection, any rejection here or in the size and signature checks
                        // returns from the whole method, so files after the rejected one are
                        // skipped, files before it stay attached, and the duplicate dialog is not
                        // shown.
                        if(extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                            if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                                try {
                                    byte[] imageBytes = AppUtils.readUriBytes(context, selectedImg);
                                    // Size in whole kilobytes by integer division: 1,048,575 bytes
                                    // gives 1023 and passes, while 1,048,576 bytes gives 1024 and
                                    // is refused.
                                    attachmentAdapter.fileSizeKb = imageBytes.length / 1024;
                                    if (attachmentAdapter.fileSizeKb >= 1024) {
                                        Toast.makeText(context, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // The whole file as hex is checked against the dotted
                                    // upper-case extension, so "pdf" is tested as ".PDF" and
                                    // "xlsx" as ".XLSX".
                                    String hexUpload = AppUtils.bytesToHex(imageBytes);
                                    String uploadExt = ".".concat(extension.toUpperCase());
                                    if (!AttachmentAdapter.matchesMagicBytes(hexUpload, uploadExt)) {
                                        Toast.makeText(context, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } catch (IOException e) {
                                    // A read failure is rethrown unchecked rather than shown as a
                                    // toast, so it leaves onActivityResult as an exception.
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            } else {
                                try {
                                    // For images the size limit is measured on the decoded bitmap
                                    // re-compressed at quality 100, not on the picked file's own
                                    // bytes, so a JPEG can measure larger than the file it came
                                    // from.
                                    Bitmap compressedAndDecodedBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg));
                                    attachmentAdapter.encodeBitmap(compressedAndDecodedBitmap, extension);
                                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                    if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                                        compressedAndDecodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                    } else if (extension.equalsIgnoreCase("png")) {
                                        compressedAndDecodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                    }

                                    byte[] bytes1 = baos.toByteArray();
                                    attachmentAdapter.fileSizeKb = bytes1.length / 1024;
                                    if (attachmentAdapter.fileSizeKb >= 1024) {
                                        Toast.makeText(context, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    // The original bytes are read again from a fresh stream, since
                                    // the signature check needs the file's own header rather than
                                    // the re-compressed output.
                                    InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                    byte[] imageBytes = new byte[8000];
                                    if (inputStream != null) {
                                        imageBytes = StreamUtils.readBytes(inputStream);
                                    }
                                    String hexUpload = AppUtils.bytesToHex(imageBytes);
                                    String uploadExt = ".".concat(extension.toUpperCase());
                                    if (!AttachmentAdapter.matchesMagicBytes(hexUpload, uploadExt)) {
                                        Toast.makeText(context, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                } catch (IOException e) {
                                    // Only an IOException is caught here; it is logged and the
                                    // loop still goes on to the duplicate check for this file.
                                    e.printStackTrace();
                                }
                            }
                        }else{
                            Toast.makeText(context,"Please Select Valid File",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A file whose display name is already attached is not added; its name is
                        // collected so one dialog can list every duplicate after the loop.
                        if (!filNames.contains(Fname)) {
                            // Images are stored as the string returned by encodeBitmap, while pdf,
                            // doc and xls files below are stored as their raw bytes in
                            // Base64.DEFAULT form, which wraps lines every 76 characters.
                            if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") ) {
                                try {
                                    Bitmap selectedImage = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg));
                                    String base64string = attachmentAdapter.encodeBitmap(selectedImage,extension);
                                    attachmentAdapter.addFile(selectedImg, Fname, extension, base64string);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }  else if (extension.equalsIgnoreCase("png")) {
                                try {
                                    Bitmap selectedImage = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg));
                                    String base64string = attachmentAdapter.encodeBitmap(selectedImage,extension);
                                    attachmentAdapter.addFile(selectedImg, Fname, extension, base64string);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (extension.equalsIgnoreCase("pdf")) {
                                try {
                                    InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                    try {
                                        // Read the entire InputStream to a byte array
                                        // Encode the byte array to a Base64 string
                                        byte[] imageBytes = StreamUtils.readBytes(inputStream);
                                        String base64string = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                        attachmentAdapter.addFile(selectedImg, Fname, extension, base64string);
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {
                                try {
                                    InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                    try {
                                        // Read the entire InputStream to a byte array
                                        // Encode the byte array to a Base64 string
                                        byte[] imageBytes = StreamUtils.readBytes(inputStream);
                                        String base64string = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                        attachmentAdapter.addFile(selectedImg, Fname, extension, base64string);
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                                try {
                                    InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                    try {
                                        // Read the entire InputStream to a byte array
                                        // Encode the byte array to a Base64 string
                                        byte[] imageBytes = StreamUtils.readBytes(inputStream);
                                        String base64string = Base64.encodeToString(imageBytes, Base64.DEFAULT);
                                        attachmentAdapter.addFile(selectedImg, Fname, extension, base64string);
                                    } finally {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                    throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                                }
                            }
                        } else {
                            isAlready = true;
                            fileAlready.add(Fname);
                        }
                    }
                    // The header is singular for one duplicate and plural otherwise; two
                    // duplicates a.pdf and b.jpg give the plural header followed by the lines "•
                    // a.pdf" and "• b.jpg".
                    if (isAlready) {
                        StringBuilder message;
                        if (fileAlready.size() == 1) {
                            message = new StringBuilder("You are already choosen the selected file\n\n ");
                        } else {
                            message = new StringBuilder("You are already choosen the selected files\n\n ");
                        }
                        for (int k = 0; k < fileAlready.size(); k++) {
                            message.append("• ").append(fileAlready.get(k)).append("\n");
                        }
                        AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);
                        alertDialog.setCancelable(true);
                        alertDialog.setMessage(message.toString());
                        alertDialog.setInverseBackgroundForced(true);
                        alertDialog.setPositiveButton("Ok", new DismissClickListener(3));
                        AlertDialog alert=alertDialog.create();
                        alert.show();
                    }
                }
                // The user has picked a single file
            } else {
                // Single selection follows the same order of checks as the loop above, but the
                // whole block sits inside a catch of Exception, so the unchecked rethrows here are
                // only logged instead of leaving the method.
                String path=String.valueOf(selectedImg);
                File file = new File(path);
                String Fname = file.getName();
                String absPath = file.getAbsolutePath();
                String imgString = "";
                ContentResolver cR = context.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String extension = mime.getExtensionFromMimeType(cR.getType(selectedImg));
                Fname = AppUtils.getFileName(context, selectedImg);
                try {
                    // An unlisted extension ends the method with a toast and the adapter stays
                    // unchanged.
                    if (extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                        if (extension.equalsIgnoreCase("pdf") || extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx") || extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {
                            try {
                                byte[] pdfBytes = AppUtils.readUriBytes(context, selectedImg);
                                attachmentAdapter.fileSizeKb = pdfBytes.length / 1024;
                                // Same whole-kilobyte limit as the multi-select path: 1023 KB
                                // passes, 1024 KB is refused.
                                if (attachmentAdapter.fileSizeKb >= 1024) {
                                    Toast.makeText(context, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                String pdfHex = AppUtils.bytesToHex(pdfBytes);
                                String pdfExt = ".".concat(extension.toUpperCase());
                                if (!AttachmentAdapter.matchesMagicBytes(pdfHex, pdfExt)) {
                                    Toast.makeText(context, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                            }
                        } else {
                            try {
                                // As in the loop, the limit for an image is measured on a
                                // quality-100 re-compression of the decoded bitmap.
                                Bitmap compressedAndDecodedBitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg));

                                attachmentAdapter.encodeBitmap(compressedAndDecodedBitmap,extension);

                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                                    compressedAndDecodedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                } else if (extension.equals("png")) {
                                    compressedAndDecodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                }
                                byte[] bytes = baos.toByteArray();
                                attachmentAdapter.fileSizeKb = bytes.length / 1024;
                                if (attachmentAdapter.fileSizeKb >= 1024) {
                                    Toast.makeText(context, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    return;
                                }
                                InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                byte[] imageBytes = new byte[8000];
                                // A null stream falls back to the preallocated buffer, so the
                                // signature check still receives a byte array.
                                String hexUpload = AppUtils.bytesToHex(inputStream != null ? StreamUtils.readBytes(inputStream) : imageBytes);
                                String uploadExt = ".".concat(extension.toUpperCase());
                                if (!AttachmentAdapter.matchesMagicBytes(hexUpload, uploadExt)) {
                                    Toast.makeText(context, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }else{
                        Toast.makeText(context,"Please Select Valid File",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Once the file passes the checks above and is not a duplicate, it is encoded
                    // by type and passed to addFile.
                    if (!filNames.contains(Fname)) {
                        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                            try {
                                imgString = attachmentAdapter.encodeBitmap(BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg)),extension);
                                attachmentAdapter.addFile(selectedImg, Fname, extension, imgString);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }

                        } else if (extension.equalsIgnoreCase("png")) {
                            try {
                                Bitmap selectedImage = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg));
                                imgString = attachmentAdapter.encodeBitmap(selectedImage,extension);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                if (extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("jpg")) {
                                    selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                } else if (extension.equals("png")) {
                                    selectedImage.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                }
                                // The png branch repeats the size measurement on a fresh decode
                                // and adds the file only when it is still under 1024 KB.
                                attachmentAdapter.fileSizeKb = baos.toByteArray().length / 1024;
                                if (attachmentAdapter.fileSizeKb < 1024) {
                                    attachmentAdapter.addFile(selectedImg, Fname, extension, imgString);
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else if (extension.equalsIgnoreCase("pdf")) {

                            try {
                                InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                try {
                                    byte[] imageBytes = StreamUtils.readBytes(inputStream);
                                    // The pdf branch repeats the size and signature checks on a
                                    // fresh read; having passed them above, the same bytes pass
                                    // again and the file is added.
                                    attachmentAdapter.fileSizeKb = imageBytes.length / 1024;
                                    if (attachmentAdapter.fileSizeKb < 1024) {
                                        String hexUpload = AppUtils.bytesToHex(imageBytes);
                                        String uploadExt = ".".concat(extension.toUpperCase());
                                        if (AttachmentAdapter.matchesMagicBytes(hexUpload, uploadExt)) {
                                            attachmentAdapter.addFile(selectedImg, Fname, extension, Base64.encodeToString(imageBytes, Base64.DEFAULT));
                                        } else {
                                            Toast.makeText(context, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(context, "Please choose attachment less than 1 MB", Toast.LENGTH_LONG).show();
                                    }

                                } finally {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                            }
                        } else if (extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("docx")) {

                            try {
                                InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                try {
                                    // doc, docx, xls and xlsx go straight to addFile here, relying
                                    // on the size and signature checks done above.
                                    attachmentAdapter.addFile(selectedImg, Fname, extension, Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT));
                                } finally {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                            }
                        } else if (extension.equalsIgnoreCase("xls") || extension.equalsIgnoreCase("xlsx")) {

                            try {
                                InputStream inputStream = context.getContentResolver().openInputStream(selectedImg);
                                try {
                                    attachmentAdapter.addFile(selectedImg, Fname, extension, Base64.encodeToString(StreamUtils.readBytes(inputStream), Base64.DEFAULT));
                                } finally {
                                    inputStream.close();
                                }
                            } catch (IOException e) {
                                throw new RuntimeException("Something went wrong : " + e.getMessage(), e);
                            }
                        }
                    } else {
                        // A single duplicate produces a dialog naming that one file, and nothing
                        // is added.
                        AlertDialog.Builder alertDialog=new AlertDialog.Builder(context);
                        alertDialog.setCancelable(true);
                        alertDialog.setMessage("You are already choosen the selected file\n\n • " + Fname);
                        alertDialog.setInverseBackgroundForced(true);
                        alertDialog.setPositiveButton("Ok", new DismissClickListener(2));
                        AlertDialog alert=alertDialog.create();
                        alert.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if (requestCode == 0 && resultCode == RESULT_OK && data != null && data.getExtras() != null){
            // Camera result. The thumbnail Bitmap in the "data" extra is first written to the
            // gallery, so it gets a content URI like a picked file. A result without extras adds
            // nothing.
            Uri selectedImg = AppUtils.saveBitmapToGallery(context,(Bitmap)data.getExtras().get("data"));
            File f = new File(String.valueOf(selectedImg));
            String name=f.getName();
            ContentResolver cR = context.getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String extension = mime.getExtensionFromMimeType(cR.getType(selectedImg));
            // The stored name is the URI's last segment plus the MIME-derived extension, so a
            // gallery URI ending in "1234" saved as image/jpeg becomes "1234.jpg".
            String Fname = name.concat(".").concat(extension);
            // Only jpg or jpeg captures are added; the size, signature and duplicate-name checks
            // of the picker path do not run for a camera capture.
            if(extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg")) {
                try {
                    attachmentAdapter.addFile(selectedImg, Fname, extension, attachmentAdapter.encodeBitmap(BitmapFactory.decodeStream(context.getContentResolver().openInputStream(selectedImg)),extension));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Tab clicks only change visibility and colours, submit validates then asks for
        // confirmation, and add-claim opens the refund form.
        switch (view.getId()){
            case R.id.secondtab:{
                // Indicators switch with INVISIBLE so they keep their space and the tab row does
                // not shift, while the content panes switch with GONE so the hidden pane takes no
                // space.
                firstTabIndicator.setVisibility(View.INVISIBLE);
                firstTabText.setTextColor(inactiveTabColor);

                secondTabIndicator.setVisibility(View.VISIBLE);
                secondTabText.setTextColor(accentColor);

                firstContent.setVisibility(View.GONE);
                secondContent.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.firsttab:{
                firstTabIndicator.setVisibility(View.VISIBLE);
                firstTabText.setTextColor(accentColor);

                secondTabIndicator.setVisibility(View.INVISIBLE);
                secondTabText.setTextColor(inactiveTabColor);

                firstContent.setVisibility(View.VISIBLE);
                secondContent.setVisibility(View.GONE);
                break;
            }

            case R.id.submitButton:{
                // With no claim lines at all, submit does nothing and shows no message.
                if(claimDetailItems.size()>0){
                    // Only the first claim line must have an attachment; when its fileName is
                    // empty, the toast names that line's expenseHeader.
                    if(!claimDetailItems.get(0).fileName.equals("")){

                        if(claimId.equals("0")){
                            Toast.makeText(this,"Please add Claims",Toast.LENGTH_SHORT).show();
                            return;
                        }else {

                            AlertDialog.Builder alertDialog=new AlertDialog.Builder(this);
                            alertDialog.setCancelable(true);
                            alertDialog.setTitle("Confirm");
                            // A non-empty confirmMessage replaces the default question; Yes and No
                            // go to SubmitClaimDialogListener with modes 2 and 3.
                            alertDialog.setMessage(confirmMessage.equals("")?"Are you sure want to Submit ?":confirmMessage);
                            alertDialog.setInverseBackgroundForced(true);
                            alertDialog.setPositiveButton("Yes", new SubmitClaimDialogListener(this, 2));
                            alertDialog.setNegativeButton("No", new SubmitClaimDialogListener(this, 3));
                            AlertDialog alert=alertDialog.create();
                            alert.show();
                        }
                    }else{
                        Toast.makeText(this,"Please upload attachment in "+ claimDetailItems.get(0).expenseHeader,Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case R.id.addclaim:{

                // The refund form gets five extras; payableAmount travels under the key
                // "payableToCompany".
                Intent i=new Intent(this,ERS_TRF_Refund_Form_Activity.class);
                i.putExtra("claimId",claimId);
                i.putExtra("trfId", trfId);
                i.putExtra("expenseMasterId", expenseMasterId);
                i.putExtra("payableToCompany", payableAmount);
                i.putExtra("showLocation", showLocation);
                startActivity(i);
                break;
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 602) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> perms = new HashMap<>();
            // Each required permission is seeded as 0, which equals PERMISSION_GRANTED, before the
            // real results overwrite it, so a permission left out of this request counts as
            // granted.
            perms.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            // Saves with the name and data stored in pendingFileName and pendingFileData; a denial
            // shows the shared PermissionDialog instead.
            if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                save_Pdf_files(pendingFileName, pendingFileData);
            } else {
                new PermissionDialog(this).showDialog();
            }
        } else if (requestCode == 311) {
            // Empty results mean the request was interrupted; nothing is granted then.
            if (grantResults.length == 0) {
                return;
            }
            HashMap<String, Integer> perms = new HashMap<>();
            // Both storage and camera must be granted; if only CAMERA was requested and denied,
            // CAMERA maps to -1 while the seeded storage entry stays 0, and the denial dialog is
            // shown.
            perms.put("android.permission.WRITE_EXTERNAL_STORAGE", 0);
            perms.put("android.permission.CAMERA", 0);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0
                    && perms.get("android.permission.CAMERA") == 0) {
                // Reopens whichever source the adapter recorded in selectedSource before it asked
                // for permission.
                attachmentAdapter.chooseImageSource(attachmentAdapter.selectedSource);
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(attachmentAdapter.context);
                alertDialog.setCancelable(true);
                alertDialog.setTitle("Permission");
                alertDialog.setMessage("permissions denied");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("OK", new DismissClickListener(1));
                alertDialog.create().show();
            }
        }
    }

    /**
     * Posts the claim lookup and leaves the reply to ERSDashboardResponseHandler with mode 1;
     * nothing in this method waits for the answer.
     */
    public final void fetchClaimDetails() {
        String url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.expclaimdetails);

        try {
            // On a fresh object accumulate behaves like put, because no key is repeated; moduleId
            // is sent as the string "18", and empId and accessEmpId both carry the signed-in
            // employee's id.
            jsonObject.accumulate("moduleId", "18");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("accessEmpId", employeeId);
            jsonObject.accumulate("claimId", claimId);
            jsonObject.accumulate("expenseMasterId", expenseMasterId);
            jsonObject.accumulate("trfId", trfId);
            jsonObject.accumulate("userCode", userCode);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request below is still sent with whatever
            // fields were added before it.
            e.printStackTrace();
        }

        // The endpoint is AppConstants.baseUrl followed by AppConstants.endpoint.
        new ApiClient(this).postPinChange(url, jsonObject,
                new ERSDashboardResponseHandler(this,1));
    }

    /**
     * Decodes pdfby64 with Base64 default flags and writes it as pdffile inside a Download folder,
     * then offers Ok or Open in a dialog that cannot be cancelled.
     */
    public final void save_Pdf_files(String pdffile, String pdfby64) {
        File directory1;
        // From Android 13 the folder sits under the directory of the first volume returned by
        // StorageManager; older releases use the external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StorageManager sm = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
            StorageVolume storageVolume = sm.getStorageVolumes().get(0);
            String primaryExternalStoragePath = storageVolume.getDirectory().getPath();
            directory1 = new File(primaryExternalStoragePath + "/Download");
        } else {
            directory1 = new File(Environment.getExternalStorageDirectory(), "Download");
        }
        // When the folder is missing it is created first, and a failed mkdirs returns without
        // writing or showing anything.
        if(!directory1.exists()){
            if (!directory1.mkdirs()) return;
            File file = new File(directory1 + "/" + pdffile);
            // The target name goes through AppUtils.uniqueFile before it is opened for writing.
            file = AppUtils.uniqueFile(file, directory1, pdffile);
            byte[] pdfAsBytes = Base64.decode(pdfby64, 0);
            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write(pdfAsBytes);
                os.flush();
                os.close();
                android.app.AlertDialog.Builder alertDialog=new android.app.AlertDialog.Builder(ERS_TRF_DashboardActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.success));
                alertDialog.setMessage("Attachment is saved to "+directory1.getAbsolutePath()+"/");
                alertDialog.setInverseBackgroundForced(true);
                // Mode 1 passed to both listeners here marks a save into a folder created during
                // this call; the branch below passes 0 when the folder already existed.
                alertDialog.setPositiveButton("Ok", new SubmitClaimDialogListener(this, 1));
                alertDialog.setNegativeButton("Open", new FileDialogListener(this, file, 1));
                android.app.AlertDialog alert=alertDialog.create();
                alert.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // Same write and dialog as above for a folder that already exists.
            File file = new File(directory1 + "/" + pdffile);
            file = AppUtils.uniqueFile(file, directory1, pdffile);
            byte[] pdfAsBytes = Base64.decode(pdfby64, 0);
            try (FileOutputStream os = new FileOutputStream(file)) {
                os.write(pdfAsBytes);
                os.flush();
                os.close();
                android.app.AlertDialog.Builder alertDialog=new android.app.AlertDialog.Builder(ERS_TRF_DashboardActivity.this);
                alertDialog.setCancelable(false);
                alertDialog.setTitle(getResources().getString(R.string.success));
                alertDialog.setMessage("Attachment is saved to "+directory1.getAbsolutePath()+"/");
                alertDialog.setInverseBackgroundForced(true);
                alertDialog.setPositiveButton("Ok", new SubmitClaimDialogListener(this, 0));
                alertDialog.setNegativeButton("Open", new FileDialogListener(this, file, 0));
                android.app.AlertDialog alert=alertDialog.create();
                alert.show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fills one label and value pair; the key always shows detail.label and the value is always
     * painted with textColor, whichever branch sets its text.
     */
    public final void bindDetail(RequestDetails detail, TextView key, TextView value) {

        /* ---------- KEY ---------- */
        key.setText(detail.label);

        /* ---------- VALUE ---------- */
        if (!detail.fieldType.equals("DDL")) {
            // Simple text field
            value.setText(detail.selectedValue);
        } else {
            final String dataType = detail.useOptionList;
            final String selected = detail.selectedValue;          // value we want to match

            // With useOptionList "Y" the code is looked up in optionList; if no entry's code
            // matches, the value view keeps whatever text it already had.
            if (dataType.equals("Y")) {
                // Option list: show the name whose code matches
                for (int i = 0; i < detail.optionList.size(); i++) {
                    if (selected.equals(detail.optionList.get(i).code)) {
                        value.setText(detail.optionList.get(i).label);
                        break;
                    }
                }
            } else {
                // Pipe-separated string of name|code pairs
                String[] codes = detail.options.split("\\|");
                // Integer division drops a trailing unpaired token: 5 tokens give 2 pairs and the
                // fifth token is never compared.
                int pairCount  = codes.length / 2;        // number of name/code pairs
                for (int i = 0; i < pairCount; i++) {
                    int fIdx = i * 2;                     // name position
                    int dIdx = fIdx + 1;                  // code position
                    // The first matching pair wins, so a code that appears twice shows the earlier
                    // name; with no match the value text stays unchanged.
                    if (selected.equals(codes[dIdx])) {
                        value.setText(codes[fIdx]);
                        break;
                    }
                }
            }
        }

        value.setTextColor(textColor);
    }

}
