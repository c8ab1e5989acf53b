/*
 * Handles the JSON reply to an attachment download request and saves the returned file to the
 * Download folder of external storage. mode chooses the format: 0 decodes the Base64 payload to a
 * bitmap and re-encodes it as JPEG, while any other value writes the decoded bytes unchanged as a
 * PDF. After a save, a non-cancelable dialog offers Ok or Open; in the PDF path, Open goes through
 * OpenFileClickListener to AttachmentAdapter.openFile. A response code other than "200" is passed
 * to JsonFieldHelper.showErrorAndCheckRedirect, whose result decides whether MainActivity is
 * started.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import androidx.lifecycle.JsonFieldHelper;

import app.boxes.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttachmentResponseHandler
        implements selectedValues.ApiCallback {

    /**
     * 0 selects the image path; every other value takes the default PDF path.
     */
    public final int mode;
    /**
     * Supplies the Context for dialogs, resources and navigation, and is handed on to the
     * open-file listeners.
     */
    public final AttachmentAdapter adapter;

    public AttachmentResponseHandler(AttachmentAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {

        switch (mode) {

            case 0: {
                // Expected reply shape: authenticationResponse holds responseCode, responseMessage
                // and redirectScreen. On success, requestDetails.file holds the Base64 payload.
                JSONObject auth =
                        response.getJSONObject("authenticationResponse");

                String code =
                        auth.getString("responseCode");
                String message =
                        auth.getString("responseMessage");
                String redirect =
                        auth.getString("redirectScreen");

                if (code.equals("200")) {

                    JSONObject requestDetails =
                            response.getJSONObject("requestDetails");

                    // trim removes leading and trailing whitespace from the payload before
                    // decoding.
                    String fileData =
                            requestDetails.getString("file").trim();

                    byte[] decodedString =
                            Base64.decode(fileData, Base64.DEFAULT);

                    // BitmapFactory returns null when the bytes are not a supported image. The
                    // compress call below then throws inside the try, the exception is only
                    // printed, and the result is an empty file with no dialog.
                    Bitmap bitmap =
                            BitmapFactory.decodeByteArray(
                                    decodedString,
                                    0,
                                    decodedString.length
                            );

                    Context context = adapter.context;

                    ContextWrapper cw =
                            new ContextWrapper(context);

                    // The pattern gives year, month and day, then hour, minute and second joined
                    // by underscores. Locale.US keeps the digits ASCII whatever the device locale.
                    SimpleDateFormat mdformat =
                            new SimpleDateFormat(
                                    "yyyyMMdd_HH_mm_ss",
                                    Locale.US
                            );

                    String strDate =
                            mdformat.format(new Date());

                    // Names are precise only to the second and are not made unique. Two saves in
                    // the same second write to the same path, and the second overwrites the first.
                    String fileName =
                            "Acme_" + strDate + ".jpg";

                    // The Download directory under the root of shared external storage; this is
                    // the same path the dialog message reports.
                    File root =
                            Environment
                                    .getExternalStorageDirectory();

                    File folder =
                            new File(root, "Download");

                    FileOutputStream fos = null;

                    // Both branches write and report the same way. The only difference is that a
                    // missing folder is first created, and if mkdirs fails the method returns with
                    // nothing saved and no message.
                    if (folder.exists()) {

                        File file =
                                new File(
                                        folder + "/",
                                        fileName
                                );

                        try {

                            fos =
                                    new FileOutputStream(file);

                            // Quality 100 is the highest JPEG setting, but the bitmap is
                            // re-encoded, so the saved bytes differ from the downloaded ones.
                            bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    fos
                            );

                            AlertDialog.Builder alert =
                                    new AlertDialog.Builder(
                                            context
                                    );

                            // Not cancelable, so the dialog closes only through Ok or Open.
                            alert.setCancelable(false);
                            alert.setTitle(
                                    context.getResources()
                                            .getString(
                                                    R.string.alert_title)
                            );

                            alert.setMessage(
                                    "Attachment is saved to "
                                            + folder.getAbsolutePath()
                                            + "/"
                            );

                            alert.setInverseBackgroundForced(true);

                            alert.setPositiveButton(
                                    "Ok",
                                    new DismissListener(1)
                            );

                            // Open sits on the negative button, and its listener receives the
                            // adapter and the file just written.
                            alert.setNegativeButton(
                                    "Open",
                                    new FileConfirmListener(
                                            adapter,
                                            file,
                                            1
                                    )
                            );

                            alert.create().show();

                        } catch (Exception e) {

                            e.printStackTrace();

                        } finally {

                            // Closes the stream whether or not compress or the dialog threw; a
                            // close failure is only printed.
                            try {

                                if (fos != null)
                                    fos.close();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                        }

                    } else {

                        if (!folder.mkdirs()) {
                            return;
                        }

                        File file =
                                new File(
                                        folder + "/",
                                        fileName
                                );

                        try {

                            fos =
                                    new FileOutputStream(file);

                            bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    fos
                            );

                            AlertDialog.Builder alert =
                                    new AlertDialog.Builder(
                                            context
                                    );

                            alert.setCancelable(false);
                            alert.setTitle(
                                    context.getResources()
                                            .getString(
                                                    R.string.alert_title)
                            );

                            alert.setMessage(
                                    "Attachment is saved to "
                                            + folder.getAbsolutePath()
                                            + "/"
                            );

                            alert.setInverseBackgroundForced(true);

                            alert.setPositiveButton(
                                    "Ok",
                                    new DismissListener(2)
                            );

                            alert.setNegativeButton(
                                    "Open",
                                    new FileConfirmListener(
                                            adapter,
                                            file,
                                            0
                                    )
                            );

                            alert.create().show();

                        } catch (Exception e) {

                            e.printStackTrace();

                        } finally {

                            try {

                                if (fos != null)
                                    fos.close();

                            } catch (IOException e) {

                                e.printStackTrace();
                            }
                        }
                    }

                } else {

                    // On a non-200 code, the app moves to MainActivity only when showErrorAndCheckRedirect returns
                    // true.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(adapter.context, message,1, redirect, "Login")) {

                        Context context = adapter.context;

                        Intent intent =
                                new Intent(
                                        context,
                                        MainActivity.class
                                );

                        // The transition is applied right after starting the activity so it
                        // animates this navigation. The cast requires adapter.context to be an
                        // Activity.
                        context.startActivity(intent);

                        ((Activity) context)
                                .overridePendingTransition(
                                        R.anim.left_in,
                                        R.anim.right_out
                                );
                    }
                }

                break;
            }

            // Handles every mode other than 0; the reply layout and the non-200 handling match the
            // image path.
            default: {

                JSONObject auth =
                        response.getJSONObject("authenticationResponse");

                String code =
                        auth.getString("responseCode");
                String message =
                        auth.getString("responseMessage");
                String redirect =
                        auth.getString("redirectScreen");

                if (code.equals("200")) {

                    JSONObject requestDetails =
                            response.getJSONObject("requestDetails");

                    String fileData =
                            requestDetails.getString("file").trim();

                    SimpleDateFormat mdformat =
                            new SimpleDateFormat(
                                    "yyyyMMdd_HH_mm_ss",
                                    Locale.US
                            );

                    String strDate =
                            mdformat.format(new Date());

                    String fileName =
                            "Acme_" + strDate + ".pdf";

                    File root =
                            Environment
                                    .getExternalStorageDirectory();

                    File folder =
                            new File(root, "Download");

                    if (folder.exists()) {

                        // The file written is whatever AppUtils.uniqueFile returns for the
                        // timestamped name in this folder. The image path, by contrast, writes to
                        // that name directly.
                        File file =
                                AppUtils.uniqueFile(
                                        new File(
                                                folder + "/" + fileName
                                        ),
                                        folder,
                                        fileName
                                );

                        // Flag 0 is Base64.DEFAULT, the same decoding the image path uses, and the
                        // bytes are written exactly as decoded.
                        byte[] pdfAsBytes =
                                Base64.decode(fileData, 0);

                        try {

                            FileOutputStream os =
                                    new FileOutputStream(file);

                            // The inner finally closes the stream even when write or flush fails.
                            // That failure then reaches the outer catch, which prints it, and the
                            // dialog is skipped.
                            try {
                                os.write(pdfAsBytes);
                                os.flush();
                            } finally {
                                os.close();
                            }

                            AlertDialog.Builder alert =
                                    new AlertDialog.Builder(
                                            adapter.context
                                    );

                            alert.setCancelable(false);

                            alert.setTitle(
                                    adapter.context.getResources()
                                            .getString(
                                                    R.string.alert_title)
                            );

                            alert.setMessage(
                                    "Attachment is saved to "
                                            + folder.getAbsolutePath()
                                            + "/"
                            );

                            alert.setInverseBackgroundForced(true);

                            // DismissClickListener only dismisses the dialog; its mode argument
                            // does not change that.
                            alert.setPositiveButton(
                                    "Ok",
                                    new DismissClickListener(0)
                            );

                            // OpenFileClickListener dismisses the dialog and passes this handler's
                            // adapter and the saved file to AttachmentAdapter.openFile.
                            alert.setNegativeButton(
                                    "Open",
                                    new OpenFileClickListener(this, file, 0)
                            );

                            alert.create().show();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {

                        // As in the image path, a Download folder that cannot be created ends the
                        // method silently.
                        if (!folder.mkdirs()) {
                            return;
                        }

                        File file =
                                AppUtils.uniqueFile(
                                        new File(
                                                folder + "/" + fileName
                                        ),
                                        folder,
                                        fileName
                                );

                        byte[] pdfAsBytes =
                                Base64.decode(fileData, 0);

                        try {

                            FileOutputStream os =
                                    new FileOutputStream(file);

                            try {
                                os.write(pdfAsBytes);
                                os.flush();
                            } finally {
                                os.close();
                            }

                            AlertDialog.Builder alert =
                                    new AlertDialog.Builder(
                                            adapter.context
                                    );

                            alert.setCancelable(false);

                            alert.setTitle(
                                    adapter.context.getResources()
                                            .getString(
                                                    R.string.alert_title)
                            );

                            alert.setMessage(
                                    "Attachment is saved to "
                                            + folder.getAbsolutePath()
                                            + "/"
                            );

                            alert.setInverseBackgroundForced(true);

                            alert.setPositiveButton(
                                    "Ok",
                                    new DismissClickListener(1)
                            );

                            alert.setNegativeButton(
                                    "Open",
                                    new OpenFileClickListener(this, file, 1)
                            );

                            alert.create().show();

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    // Same rule as the image path: MainActivity opens only when the helper returns
                    // true.
                    if (JsonFieldHelper.showErrorAndCheckRedirect(adapter.context, message,1, redirect, "Login")) {

                        Context context = adapter.context;

                        Intent intent =
                                new Intent(
                                        context,
                                        MainActivity.class
                                );

                        context.startActivity(intent);

                        ((Activity) context)
                                .overridePendingTransition(
                                        R.anim.left_in,
                                        R.anim.right_out
                                );
                    }
                }

                break;
            }
        }
    }

    @Override
    public void onError(String code, String message) {
    }
}
