/*
 * Shows an "Add Attachment!" chooser for one attachment row. On click it first copies the row's
 * views, size limit and allowed extensions into the activity, so the activity's later handling
 * works on the row that was tapped. It then builds the menu from the extension list and hands it
 * to DialogActionListener with code 23. Each tap overwrites those activity fields, so the activity
 * holds only the most recently tapped row.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.attachment.DialogActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AttachmentPickerClickListener implements View.OnClickListener {
    public final TextView nameView;
    public final TextView infoView;
    public final ImageView previewView;
    public final LinearLayout container;
    public final String recordId;
    public final String extensions;
    public final AppCompatImageView attachButton;
    public final TextView statusView;
    public final InfoStoreGridItemDeclarationActivity activity;

    /**
     * The constructor only stores its arguments and parses nothing, so a bad size string fails
     * when the row is clicked, not when the listener is built.
     */
    public AttachmentPickerClickListener(InfoStoreGridItemDeclarationActivity activity,
                                         TextView labelOne, TextView labelTwo,
                                         ImageView imagePreview, LinearLayout spareLayout,
                                         String maxFileSizeKb, String allowedExtensions,
                                         String picNameEncoded, AppCompatImageView attachmentPreview,
                                         TextView labelThree) {
        this.activity = activity;
        this.nameView = labelOne;
        this.infoView = labelTwo;
        this.previewView = imagePreview;
        this.container = spareLayout;
        this.recordId = maxFileSizeKb;
        this.extensions = allowedExtensions;
        this.attachButton = attachmentPreview;
        this.statusView  = labelThree;
    }

    @Override
    public void onClick(View rootView) {
        activity.labelOne = nameView;
        activity.labelTwo = infoView;
        activity.imagePreview = previewView;
        activity.spareLayout = container;
        // Long.parseLong throws NumberFormatException if the stored string is null, empty or not a
        // whole number, and the click then ends before any dialog appears.
        activity.allowedTdsApprovalDocSizeInKB = Long.parseLong(recordId);
        activity.allowedExtensions = extensions;
        activity.attachmentPreview = attachButton;
        activity.labelThree = statusView;

        // The list is fixed-size. set works, but adding or removing would throw. Entries are
        // trimmed below, so ".jpg, .png" yields ".PNG" as well as ".JPG".
        List<String> items = Arrays.asList(activity.allowedExtensions.split("\\,"));

        for(int i = 0; i < items.size(); ++i) {
            String fileName = items.get(i);
            String extensionUpper = fileName.trim().toUpperCase();
            items.set(i, extensionUpper);
        }

        final ArrayList<String> headerInfo = new ArrayList<>();
        // Any image extension gives "Take Photo" and "Choose from Library". With no image type,
        // "Choose from Library" appears only if a document type is allowed. Example: ".pdf,.docx"
        // gives Choose from Library and Cancel, ".jpg,.pdf" gives Take Photo, Choose from Library
        // and Cancel, and ".txt" gives only Cancel.
        if (!items.contains(".JPG") && !items.contains(".JPEG") && !items.contains(".GIF") && !items.contains(".PNG")) {
            if (items.contains(".PDF") || items.contains(".DOC") || items.contains(".DOCX") || items.contains(".XLS") || items.contains(".XLSX")) {
                if (!headerInfo.contains("Choose from Library")) {
                    headerInfo.add("Choose from Library");
                }
            }
        } else {
            headerInfo.add("Take Photo");
            headerInfo.add("Choose from Library");
            if (items.contains(".PDF") || items.contains(".DOC") || items.contains(".DOCX") || items.contains(".XLS") || items.contains(".XLSX")) {
                if (!headerInfo.contains("Choose from Library")) {
                    headerInfo.add("Choose from Library");
                }
            }
        }

        // "Cancel" is always added last, so the options array is never empty.
        headerInfo.add("Cancel");
        final String[] options = headerInfo.toArray(new String[headerInfo.size()]);
        final InfoStoreGridItemDeclarationActivity action = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Add Attachment!");
        // The listener receives the same array the dialog shows, in the same order.
        builder.setItems(options, new DialogActionListener(23, action, options));
        builder.show();
    }
}
