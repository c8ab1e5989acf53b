/*
 * Receives downloaded files as raw streams for the form-edit screen and handles them in one of two
 * modes. In mode 0 each reply belongs to the attachment at store.attachmentIndex. A JPEG or PNG
 * body is decoded and shown in the matching upload field of the first section. attachmentIndex
 * then moves on and uploadAttachment fetches the next file, so attachments load strictly one at a
 * time. Other modes write the body into a Download folder through saveAttachment, and in both
 * modes only status 200 does any work.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.View;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.forms.FieldData;
import app.forms.FormSection;
import http.HttpHeader;
import streams.StreamUtils;
import app.network.ByteResponseListener;
import app.actions.ActionClickListener;

public final class DocumentUploadListener implements ByteResponseListener {

    public final int mode;
    public final InfoStoreEditActivity activity;

    /**
     * Mode 0 shows downloaded images in the form's file-upload fields;
     * any other mode saves the downloaded file into the Download folder.
     */
    static final int MODE_STAGE_ACTION = 0;

    public DocumentUploadListener(InfoStoreEditActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onError(String paramVolleyError, String str2) {
        // no-op
    }

    @Override
    public void onResponse(com.android.volley.toolbox.StreamResponse responseObj) {
        InfoStoreEditActivity store = activity;
        switch (mode) {
            case MODE_STAGE_ACTION: {
                InputStream apiResponse =
                        (responseObj.content != null) ? responseObj.content : null;
                List headers = Collections.unmodifiableList(responseObj.headers);
                // Any status but 200 skips both the image display and the request for the next
                // attachment, ending the chain.
                if (responseObj.statusCode == 200) {
                    // It starts empty, so a reply without a Content-Type header matches no image
                    // type and shows nothing.
                    String contentType = "";
                    for (int i = 0; i < headers.size(); i++) {
                        ((HttpHeader) headers.get(i)).toString();
                        String headerName = ((HttpHeader) headers.get(i)).name.trim();
                        String headerValue = ((HttpHeader) headers.get(i)).value;
                        // Header names are compared ignoring case after trimming; only the
                        // media type of Content-Type is kept, without parameters.
                        if (headerName.equalsIgnoreCase("Content-Disposition")) {
                            String[] parts = headerValue.split("\\;");
                            for (int j = 0; j < parts.length; j++) {
                                String[] pair = parts[j].split("\\=");
                                if (pair.length > 1) {
                                    String key = pair[0].trim();
                                    pair[1].trim().replaceAll("\"", "");
                                    key.equals("filename");
                                }
                            }
                        } else if (headerName.equalsIgnoreCase("Content-Type")) {
                            // For example, "image/png; charset=x" becomes "image/png". When
                            // several Content-Type headers arrive, the last one wins.
                            contentType = headerValue.split(";")[0].trim();
                        }
                    }
                    if (store.sections.size() > 0) {
                        ArrayList secFields = ((FormSection) store.sections.get(0)).fields;
                        // bytes is filled at most once per reply because the response stream can
                        // be read through only once. Every matching field then decodes its own
                        // Bitmap from the same array.
                        byte[] bytes = null;
                        for (int i = 0; i < secFields.size(); i++) {
                            // Descriptors are split on the yen sign and piece 3 is the field type.
                            // The -1 limit keeps trailing empty pieces, so piece 3 exists once
                            // there are three separators. Only the upload field whose attribute,
                            // piece 1, names this attachment gets its image.
                            String[] desc = ((FieldData) secFields.get(i)).property.split("\\\u00a5", -1);
                            // store.attachmentIndex must point inside store.attachments when this
                            // reply arrives, or get throws IndexOutOfBoundsException.
                            if (desc[3].equals("FILEUPLOAD")
                                    && desc[1].equals(store.attachments.get(store.attachmentIndex).columnName)) {
                                ImageView imageView = (ImageView) ((View) ((ArrayList) store.fieldViews.get(0))
                                        .get(i)).findViewById(R.id.file_image);
                                try {
                                    // Only the media type counts, ignoring case; parameters such
                                    // as a charset were dropped above.
                                    if (contentType.equalsIgnoreCase("image/jpeg") || contentType.equalsIgnoreCase("image/jpg")
                                            || contentType.equalsIgnoreCase("image/png")) {
                                        if (bytes == null) {
                                            bytes = StreamUtils.toByteArray(apiResponse);
                                        }
                                        // BitmapFactory.decodeStream returns null for bytes it
                                        // cannot decode, and that null is set on the view and
                                        // passed to the click listener as is.
                                        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
                                        imageView.setImageBitmap(bitmap);
                                        imageView.setOnClickListener(new ActionClickListener(28, this, bitmap));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // Fetch the next file, if any are left
                    if (++store.attachmentIndex < store.attachments.size()) {
                        // With 3 attachments, the reply for index 0 moves the index to 1 and
                        // requests the second file. The reply for index 2 moves it to 3, and the
                        // chain stops.
                        store.uploadAttachment();
                    }
                }
                return;
            }
            default: {
                int statusCode = responseObj.statusCode;
                InputStream apiResponse =
                        (responseObj.content != null) ? responseObj.content : null;
                List headers = Collections.unmodifiableList(responseObj.headers);
                if (statusCode == 200) {
                    String fileNameParsed = store.documentName;
                    // From API 33 (TIRAMISU) on, the folder goes under the directory of the first
                    // volume returned by getStorageVolumes; earlier versions use the external
                    // storage root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        StorageManager storageManager = (StorageManager) store.getSystemService(
                                Context.STORAGE_SERVICE);
                        List<StorageVolume> list = storageManager.getStorageVolumes();
                        StorageVolume storageVolume = list.get(0);
                        File dir = new File(storageVolume.getDirectory().getPath()
                                + "/Download");
                        if (!dir.exists()) {
                            if (!dir.mkdir()) {
                                // If the folder is missing and cannot be created, break leaves the
                                // switch and nothing is saved.
                                break;
                            }
                        }
                        try {
                            // saveAttachment gets the folder, the headers and the still-unread
                            // stream. An IOException is only printed, so a failed save gives the
                            // user no notice.
                            store.saveAttachment(dir, headers, apiResponse);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        File dir = new File(Environment.getExternalStorageDirectory(),
                                "Download");
                        if (dir.exists()) {
                            try {
                                store.saveAttachment(dir, headers, apiResponse);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else if (dir.mkdir()) {
                            try {
                                store.saveAttachment(dir, headers, apiResponse);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
