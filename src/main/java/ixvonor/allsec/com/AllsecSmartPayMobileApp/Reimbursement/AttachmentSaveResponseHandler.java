/*
 * Handles the server reply to an attachment download for the reimbursement screen. On a 200
 * response code it decodes the Base64 file from requestDetails, writes it into the Download folder
 * of external storage and shows a dialog naming that folder. On any other code it shows the server
 * message and can return to MainActivity. The mode chosen at construction decides how the bytes
 * reach disk: mode 0 decodes them into a Bitmap and re-encodes it as JPEG at quality 100 under the
 * given name, and any other mode writes the raw bytes to the file that AppUtils.uniqueFile
 * returns. Both modes share the same response checks and redirect handling.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;


import app.boxes.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ApiCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttachmentSaveResponseHandler implements ApiCallback {

    // Mode 0 stores the attachment as a JPEG image, other modes write the decoded bytes as they are
    public final int mode;

    /**
     * Serves as the context for the dialog, toast and navigation, and is passed to the Open
     * button's listener in mode 0.
     */
    public final ReimbursementAllowanceDynamicActivity activity;

    /**
     * Name of the file created inside the Download folder; in mode 0 an existing file of that name
     * is overwritten, in other modes the name is handed to AppUtils.uniqueFile together with the
     * folder.
     */
    public final String fileName;

    /**
     * Arguments come as activity, file name, mode; mode alone selects the branch taken in
     * onResponse.
     */
    public AttachmentSaveResponseHandler(ReimbursementAllowanceDynamicActivity reimbursementAllowanceDynamicActivity, String str, int i) {
        this.mode = i;
        this.activity = reimbursementAllowanceDynamicActivity;
        this.fileName = str;
    }

    /**
     * Errors from the API layer produce no message and no state change here.
     */
    @Override // selectedValues.ApiCallback
    public void onError(String issue, String responseCode) {
    }

    @Override // selectedValues.ApiCallback
    public void onResponse(JSONObject jSONObject) throws JSONException {
        // Shared holder for the exception caught in the default branch before its stack trace is
        // printed.
        IOException e;
        int i = this.mode;
        ReimbursementAllowanceDynamicActivity context = this.activity;
        String str2 = this.fileName;
        // Mode 0 takes the first branch; every other value, negatives included, falls to default.
        switch (i) {
            case 0:
                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception leaves onResponse, so all three fields must be present even though
                // each path uses only some of them.
                JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                String string = jSONObject2.getString("responseCode");
                String string2 = jSONObject2.getString("responseMessage");
                String string3 = jSONObject2.getString("redirectScreen");
                // Only the exact string "200" counts as success; any other code goes to the toast
                // branch.
                if (string.equals("200")) {
                    // The payload is trimmed before decoding; Base64.decode with flag 0 (DEFAULT)
                    // throws IllegalArgumentException on malformed input, and here that propagates
                    // out of onResponse.
                    String trim = jSONObject.getJSONObject("requestDetails").getString("file").trim();
                    byte[] decode = Base64.decode(trim, 0);
                    // decodeByteArray returns null when the bytes are not an image the platform
                    // can read; the later compress call then throws inside the try, so only a
                    // stack trace is printed and no dialog appears.
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    new ContextWrapper(context);
                    String format = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                    // The target folder is the public Download directory on external storage; it
                    // is created with mkdirs when absent, and if that fails neither branch runs
                    // and nothing is shown.
                    File file2 = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (file2.exists()) {
                        // Opening a FileOutputStream on this path truncates any existing file of
                        // the same name.
                        File file3 = new File(file2 + "/", str2);
                        FileOutputStream fileOutputStream = null;
                        try {
                            fileOutputStream = new FileOutputStream(file3);
                            // Quality 100 is the highest JPEG setting, but the file is still a
                            // re-encoded image rather than the bytes the server sent.
                            decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            // The dialog is built after compress returns and before the finally
                            // closes the stream; it cannot be cancelled with back, so the user
                            // must pick Ok or Open.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            builder.setTitle(context.getResources().getString(R.string.alert));
                            builder.setMessage("Attachment is saved to " + file2.getAbsolutePath() + "/");
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new DismissDialogOnClickListener(0));
                            // Open hands the written File to ActivityDeleteFileOnClickListener
                            // with the code for this folder case: 0 here, 1 when the folder was
                            // just created.
                            builder.setNegativeButton("Open", new ActivityDeleteFileOnClickListener(context, file3, 0));
                            builder.create().show();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        } finally {
                            // The stream stays null when the FileOutputStream constructor failed,
                            // hence the check before closing.
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e4) {
                                    e4.printStackTrace();
                                }
                            }
                        }
                    } else if (file2.mkdirs()) {
                        File file4 = new File(file2 + "/", str2);
                        FileOutputStream fileOutputStream3 = null;
                        try {
                            fileOutputStream3 = new FileOutputStream(file4);
                            decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                            builder2.setCancelable(false);
                            builder2.setTitle(context.getResources().getString(R.string.alert));
                            builder2.setMessage("Attachment is saved to " + file2.getAbsolutePath() + "/");
                            builder2.setInverseBackgroundForced(true);
                            builder2.setPositiveButton("Ok", new DismissDialogOnClickListener(1));
                            builder2.setNegativeButton("Open", new ActivityDeleteFileOnClickListener(context, file4, 1));
                            builder2.create().show();
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        } finally {
                            if (fileOutputStream3 != null) {
                                try {
                                    fileOutputStream3.close();
                                } catch (IOException e9) {
                                    e9.printStackTrace();
                                }
                            }
                        }
                    }
                    return;
                } else {
                    // Failure path shared by both modes: the server message is shown, and a
                    // redirectScreen of "Login" also starts MainActivity with the slide animation.
                    Toast.makeText(context, string2, Toast.LENGTH_LONG).show();
                    if (string3.equals("Login")) {
                        context.startActivity(new Intent(context, MainActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                }
            default:
                // Same response checks as mode 0.
                JSONObject jSONObject3 = jSONObject.getJSONObject("authenticationResponse");
                String string4 = jSONObject3.getString("responseCode");
                String string5 = jSONObject3.getString("responseMessage");
                String string6 = jSONObject3.getString("redirectScreen");
                if (string4.equals("200")) {
                    String trim2 = jSONObject.getJSONObject("requestDetails").getString("file").trim();
                    String format2 = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                    File file5 = new File(Environment.getExternalStorageDirectory(), "Download");
                    if (file5.exists()) {
                        // The decoded bytes are written without any image step, so any file type
                        // keeps its content; the target is whatever AppUtils.uniqueFile returns
                        // for the intended path, the folder and the name.
                        final File uniqueFile = AppUtils.uniqueFile(new File(file5 + "/" + str2), file5, str2);
                        byte[] decode2 = Base64.decode(trim2, 0);
                        // The inner finally closes the stream even when write or flush fails; the
                        // dialog is reached only after a successful close, and a
                        // FileNotFoundException or IOException returns with just a stack trace.
                        try {
                            FileOutputStream fileOutputStream5 = new FileOutputStream(uniqueFile);
                            try {
                                fileOutputStream5.write(decode2);
                                fileOutputStream5.flush();
                            } finally {
                                fileOutputStream5.close();
                            }
                            AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
                            builder3.setCancelable(false);
                            builder3.setTitle(context.getResources().getString(R.string.alert));
                            builder3.setMessage("Attachment is saved to " + file5.getAbsolutePath() + "/");
                            builder3.setInverseBackgroundForced(true);
                            builder3.setPositiveButton("Ok", new DismissClickListener(0));
                            // Open receives this handler and the File returned by uniqueFile, not
                            // one built from fileName.
                            builder3.setNegativeButton("Open", new DeleteFileOnClickListener(this, uniqueFile, 0));
                            builder3.create().show();
                            return;
                        } catch (FileNotFoundException e12) {
                            e = e12;
                            e.printStackTrace();
                            return;
                        } catch (IOException e13) {
                            e = e13;
                            e.printStackTrace();
                            return;
                        }
                    } else if (file5.mkdirs()) {
                        final File uniqueFile2 = AppUtils.uniqueFile(new File(file5 + "/" + str2), file5, str2);
                        byte[] decode3 = Base64.decode(trim2, 0);
                        try {
                            FileOutputStream fileOutputStream6 = new FileOutputStream(uniqueFile2);
                            try {
                                fileOutputStream6.write(decode3);
                                fileOutputStream6.flush();
                            } finally {
                                fileOutputStream6.close();
                            }
                            AlertDialog.Builder builder4 = new AlertDialog.Builder(context);
                            builder4.setCancelable(false);
                            builder4.setTitle(context.getResources().getString(R.string.alert));
                            builder4.setMessage("Attachment is saved to " + file5.getAbsolutePath() + "/");
                            builder4.setInverseBackgroundForced(true);
                            builder4.setPositiveButton("Ok", new DismissClickListener(1));
                            builder4.setNegativeButton("Open", new DeleteFileOnClickListener(this, uniqueFile2, 1));
                            builder4.create().show();
                            return;
                        } catch (FileNotFoundException e14) {
                            e = e14;
                            e.printStackTrace();
                            return;
                        } catch (IOException e15) {
                            e = e15;
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // mkdirs failed: returns without writing and without telling the user.
                        return;
                    }
                } else {
                    Toast.makeText(context, string5, Toast.LENGTH_LONG).show();
                    if (string6.equals("Login")) {
                        context.startActivity(new Intent(context, MainActivity.class));
                        context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                }
        }
    }
}
