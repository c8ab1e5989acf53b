/*
 * Builds an ACTION_VIEW intent for a local file and starts whatever installed app can display it,
 * packaged as a Runnable so a caller can post it to run later. The mode chosen at construction
 * decides which activity type the stored BaseActivity is cast to. Every branch then runs the same
 * steps: wrap the file in a content URI, ask the ContentResolver for its MIME type, turn that type
 * back into an extension, and map the extension to the type handed to the viewer. When no
 * extension is found or no app accepts the intent, run returns without any message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import common.BaseActivity;

import java.io.File;

/**
 * Opens a file through the app's FileProvider with a viewer matching its type.
 */
public final class OpenFileRunnable implements Runnable {
    /**
     * Host screen; it must be the concrete activity type that the mode expects, otherwise the cast
     * in run throws ClassCastException.
     */
    public final BaseActivity activity;
    /**
     * File to show; FileProvider.getUriForFile throws IllegalArgumentException if it lies outside
     * the paths configured for the provider authority.
     */
    public final File file;
    /**
     * Selects the host type: 0 is ERSDynamicFormActivity, 1 is ERSEmployeeEditSavedActivity, 2 is
     * ERSEmployee_Pending_Approved_Rejected_DetailsActivity, and any other value is
     * ERS_TRF_DashboardActivity.
     */
    public final int mode;

    public OpenFileRunnable(BaseActivity activity, File file, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public final void run() {
        String str;
        // Every case runs identical steps and differs only in the cast, so a change to the type
        // mapping has to be made in all four blocks.
        switch (this.mode) {
            case 0: {
                ERSDynamicFormActivity formActivity = (ERSDynamicFormActivity) this.activity;
                File file = this.file;
                // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving
                // viewer read the content URI; without it the viewer could not open the file.
                Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);
                // The authority string must equal that of a FileProvider registered by the app, or
                // getUriForFile throws.
                Uri uriForFile = FileProvider.getUriForFile(formActivity, "com.allsec.AlsSmartPay.provider", file);
                ContentResolver contentResolver = formActivity.getContentResolver();
                // FileProvider reports a type derived from the file name's extension, so for
                // report.pdf the resolver returns application/pdf and this yields "pdf"; a type
                // MimeTypeMap does not know yields null.
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile));
                // A null extension ends run here, so the file is silently not opened.
                if (extensionFromMimeType != null) {
                    if (extensionFromMimeType.equalsIgnoreCase("png") || extensionFromMimeType.equalsIgnoreCase("jpg") || extensionFromMimeType.equalsIgnoreCase("jpeg")) {
                        str = "image/*";
                    } else if (extensionFromMimeType.equalsIgnoreCase("pdf")) {
                        str = "application/pdf";
                    } else if (extensionFromMimeType.equalsIgnoreCase("doc")) {
                        str = "application/msword";
                    } else if (extensionFromMimeType.equalsIgnoreCase("docx")) {
                        str = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (extensionFromMimeType.equalsIgnoreCase("xls")) {
                        str = "application/vnd.ms-excel";
                    } else {
                        str = extensionFromMimeType.equalsIgnoreCase("xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "image/*";
                    }
                    // URI and type are set together because calling setData alone clears the type
                    // and setType alone clears the data.
                    intent.setDataAndType(uriForFile, str);
                    // resolveActivity checks that some installed app accepts this URI and type
                    // before starting, since startActivity with no match throws
                    // ActivityNotFoundException.
                    if (intent.resolveActivity(formActivity.getApplicationContext().getPackageManager()) != null) {
                        formActivity.startActivity(intent);
                        return;
                    }
                    // No matching viewer was found: nothing is started and the user gets no
                    // feedback.
                    return;
                }
                return;
            }
            case 1: {
                // Same steps as mode 0, with ERSEmployeeEditSavedActivity as the context.
                ERSEmployeeEditSavedActivity formActivity = (ERSEmployeeEditSavedActivity) this.activity;
                File file = this.file;
                Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);
                Uri uriForFile = FileProvider.getUriForFile(formActivity, "com.allsec.AlsSmartPay.provider", file);
                ContentResolver contentResolver = formActivity.getContentResolver();
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile));
                if (extensionFromMimeType != null) {
                    if (extensionFromMimeType.equalsIgnoreCase("png") || extensionFromMimeType.equalsIgnoreCase("jpg") || extensionFromMimeType.equalsIgnoreCase("jpeg")) {
                        str = "image/*";
                    } else if (extensionFromMimeType.equalsIgnoreCase("pdf")) {
                        str = "application/pdf";
                    } else if (extensionFromMimeType.equalsIgnoreCase("doc")) {
                        str = "application/msword";
                    } else if (extensionFromMimeType.equalsIgnoreCase("docx")) {
                        str = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (extensionFromMimeType.equalsIgnoreCase("xls")) {
                        str = "application/vnd.ms-excel";
                    } else {
                        str = extensionFromMimeType.equalsIgnoreCase("xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "image/*";
                    }
                    intent.setDataAndType(uriForFile, str);
                    if (intent.resolveActivity(formActivity.getApplicationContext().getPackageManager()) != null) {
                        formActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                // Same steps, with ERSEmployee_Pending_Approved_Rejected_DetailsActivity as the
                // context.
                ERSEmployee_Pending_Approved_Rejected_DetailsActivity formActivity = (ERSEmployee_Pending_Approved_Rejected_DetailsActivity) this.activity;
                File file = this.file;
                Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);
                Uri uriForFile = FileProvider.getUriForFile(formActivity, "com.allsec.AlsSmartPay.provider", file);
                ContentResolver contentResolver = formActivity.getContentResolver();
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile));
                if (extensionFromMimeType != null) {
                    if (extensionFromMimeType.equalsIgnoreCase("png") || extensionFromMimeType.equalsIgnoreCase("jpg") || extensionFromMimeType.equalsIgnoreCase("jpeg")) {
                        str = "image/*";
                    } else if (extensionFromMimeType.equalsIgnoreCase("pdf")) {
                        str = "application/pdf";
                    } else if (extensionFromMimeType.equalsIgnoreCase("doc")) {
                        str = "application/msword";
                    } else if (extensionFromMimeType.equalsIgnoreCase("docx")) {
                        str = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (extensionFromMimeType.equalsIgnoreCase("xls")) {
                        str = "application/vnd.ms-excel";
                    } else {
                        str = extensionFromMimeType.equalsIgnoreCase("xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "image/*";
                    }
                    intent.setDataAndType(uriForFile, str);
                    if (intent.resolveActivity(formActivity.getApplicationContext().getPackageManager()) != null) {
                        formActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Every mode other than 0, 1 and 2, including negative values, lands here and
                // casts to ERS_TRF_DashboardActivity.
                ERS_TRF_DashboardActivity formActivity = (ERS_TRF_DashboardActivity) this.activity;
                File file = this.file;
                Intent intent = new Intent("android.intent.action.VIEW").addFlags(1);
                Uri uriForFile = FileProvider.getUriForFile(formActivity, "com.allsec.AlsSmartPay.provider", file);
                ContentResolver contentResolver = formActivity.getContentResolver();
                String extensionFromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile));
                if (extensionFromMimeType != null) {
                    if (extensionFromMimeType.equalsIgnoreCase("png") || extensionFromMimeType.equalsIgnoreCase("jpg") || extensionFromMimeType.equalsIgnoreCase("jpeg")) {
                        str = "image/*";
                    } else if (extensionFromMimeType.equalsIgnoreCase("pdf")) {
                        str = "application/pdf";
                    } else if (extensionFromMimeType.equalsIgnoreCase("doc")) {
                        str = "application/msword";
                    } else if (extensionFromMimeType.equalsIgnoreCase("docx")) {
                        str = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    } else if (extensionFromMimeType.equalsIgnoreCase("xls")) {
                        str = "application/vnd.ms-excel";
                    } else {
                        str = extensionFromMimeType.equalsIgnoreCase("xlsx") ? "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" : "image/*";
                    }
                    intent.setDataAndType(uriForFile, str);
                    if (intent.resolveActivity(formActivity.getApplicationContext().getPackageManager()) != null) {
                        formActivity.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
