/*
 * Handles the server reply to an attachment download on the reimbursement screen by writing the
 * base64 "file" payload into the Download folder of external storage and showing a dialog that can
 * open it. The mode fixed at construction chooses the path: mode 0 decodes the bytes as a bitmap
 * and re-encodes them as JPEG under exactly the given name, and any other mode writes the raw
 * decoded bytes to a file chosen by AppUtils.uniqueFile. Both paths need
 * authenticationResponse.responseCode to be "200". Otherwise they show the server message and,
 * when redirectScreen is "Login", open MainActivity. Each Open button gets the saved File, and
 * OpenAttachmentClickListener reaches the activity through this handler's activity field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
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

public final class AttachmentResponseHandler implements selectedValues.ApiCallback {
    public final ReimbursementIndividualActvity activity;
    /**
     * Target name inside the Download folder; in mode 0 a file of the same name is overwritten, in
     * other modes it is only the requested name handed to uniqueFile.
     */
    public final String fileName;
    /**
     * 0 selects the bitmap-to-JPEG path; every other value, for example 1, selects the raw-bytes
     * path.
     */
    public final int mode;

    public AttachmentResponseHandler(ReimbursementIndividualActvity reimbursementIndividualActvity, String str, int i) {
        this.mode = i;
        this.activity = reimbursementIndividualActvity;
        this.fileName = str;
    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, and the catch at the
     * end of each case passes that or any other throwable on unchanged.
     */
    @Override
    public void onResponse(JSONObject jSONObject) throws JSONException {
        int i = this.mode;
        String str = this.fileName;
        ReimbursementIndividualActvity reimbursementIndividualActvity = this.activity;
        switch (i) {
            case 0:
                try {
                    JSONObject jSONObject2 = jSONObject.getJSONObject("authenticationResponse");
                    String string = jSONObject2.getString("responseCode");
                    String string2 = jSONObject2.getString("responseMessage");
                    String string3 = jSONObject2.getString("redirectScreen");
                    // Only the exact string "200" counts as success; any other code, such as
                    // "401", goes to the toast branch.
                    if (string.equals("200")) {
                        // Flag 0 is Base64.DEFAULT, and trim drops surrounding whitespace before
                        // decoding.
                        byte[] decode = Base64.decode(jSONObject.getJSONObject("requestDetails").getString("file").trim(), 0);
                        // When the bytes are not a decodable image this is null, compress below
                        // then throws, and the catch only prints the trace, so no dialog appears.
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        SharedPreferences preferences = ReimbursementIndividualActvity.preferences;
                        reimbursementIndividualActvity.getClass();
                        new ContextWrapper(reimbursementIndividualActvity);
                        new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                        File file = new File(Environment.getExternalStorageDirectory(), "Download");
                        // An existing folder is written to directly; otherwise the folder is
                        // created, and if mkdirs returns false nothing is written and nothing is
                        // shown.
                        if (file.exists()) {
                            File file2 = new File(file + "/", str);
                            FileOutputStream fileOutputStream = null;
                            try {
                                fileOutputStream = new FileOutputStream(file2);
                                // Quality 100 re-encodes the image, so the saved file is JPEG data
                                // whatever format the server sent.
                                decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                                AlertDialog.Builder builder = new AlertDialog.Builder(reimbursementIndividualActvity);
                                // Not cancelable, so the user has to choose Ok or Open to leave
                                // the dialog.
                                builder.setCancelable(false);
                                builder.setTitle(reimbursementIndividualActvity.getResources().getString(R.string.Approve));
                                builder.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DismissDialogListener(1));
                                // Open is placed on the negative button and passes the file just
                                // written to ReimbursementFileClickListener.
                                builder.setNegativeButton("Open", new ReimbursementFileClickListener(reimbursementIndividualActvity, file2, 0));
                                builder.create().show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Runs on success and on failure, so the stream is closed even if
                                // compress or the dialog throws.
                                if (fileOutputStream != null) {
                                    try {
                                        fileOutputStream.close();
                                    } catch (IOException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                        } else if (file.mkdirs()) {
                            File file3 = new File(file + "/", str);
                            FileOutputStream fileOutputStream3 = null;
                            try {
                                fileOutputStream3 = new FileOutputStream(file3);
                                decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(reimbursementIndividualActvity);
                                builder2.setCancelable(false);
                                builder2.setTitle(reimbursementIndividualActvity.getResources().getString(R.string.Approve));
                                builder2.setMessage("Attachment is saved to " + file.getAbsolutePath() + "/");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new DismissDialogListener(2));
                                builder2.setNegativeButton("Open", new ReimbursementFileClickListener(reimbursementIndividualActvity, file3, 1));
                                builder2.create().show();
                            } catch (Exception e5) {
                                e5.printStackTrace();
                            } finally {
                                if (fileOutputStream3 != null) {
                                    try {
                                        fileOutputStream3.close();
                                    } catch (IOException e6) {
                                        e6.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(reimbursementIndividualActvity, string2, Toast.LENGTH_LONG).show();
                        // Besides the toast, the user is sent to MainActivity only when the server
                        // names the Login screen.
                        if (string3.equals("Login")) {
                            reimbursementIndividualActvity.startActivity(new Intent(reimbursementIndividualActvity, MainActivity.class));
                            reimbursementIndividualActvity.overridePendingTransition(R.anim.vertical_exit, R.anim.vertical_entry);
                        }
                    }
                    return;
                } catch (Throwable th3) {
                    // Rethrown unchecked, so JSONException and others reach the caller with their
                    // original type.
                    throw rethrow(th3);
                }
            default:
                try {
                    JSONObject jSONObject3 = jSONObject.getJSONObject("authenticationResponse");
                    String string4 = jSONObject3.getString("responseCode");
                    String string5 = jSONObject3.getString("responseMessage");
                    String string6 = jSONObject3.getString("redirectScreen");
                    if (string4.equals("200")) {
                        // The base64 text is kept undecoded until the target file is known.
                        String trim = jSONObject.getJSONObject("requestDetails").getString("file").trim();
                        new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.US).format(new Date());
                        File file4 = new File(Environment.getExternalStorageDirectory(), "Download");
                        if (file4.exists()) {
                            // Unlike mode 0, which always writes to folder/name, the target here
                            // comes from AppUtils.uniqueFile given the full path, the folder and
                            // the name.
                            File savedFile = AppUtils.uniqueFile(new File(file4 + "/" + str), file4, str);
                            byte[] decode2 = Base64.decode(trim, 0);
                            try {
                                // The decoded bytes are written unchanged, so the file keeps the
                                // server's format; try-with-resources closes the stream before the
                                // dialog is built.
                                try (FileOutputStream fileOutputStream5 = new FileOutputStream(savedFile)) {
                                    fileOutputStream5.write(decode2);
                                    fileOutputStream5.flush();
                                }
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(reimbursementIndividualActvity);
                                builder3.setCancelable(false);
                                builder3.setTitle(reimbursementIndividualActvity.getResources().getString(R.string.Approve));
                                builder3.setMessage("Attachment is saved to " + file4.getAbsolutePath() + "/");
                                builder3.setInverseBackgroundForced(true);
                                builder3.setPositiveButton("Ok", new DismissClickListener2(0));
                                // The handler itself is passed so the listener can read the
                                // activity from it when the button is clicked.
                                builder3.setNegativeButton("Open", new OpenAttachmentClickListener(this, savedFile, 0));
                                builder3.create().show();
                                // Returns only after the dialog is shown; an IO failure falls
                                // through to the return below with only a printed trace.
                                return;
                            } catch (FileNotFoundException e7) {
                                e7.printStackTrace();
                            } catch (IOException e8) {
                                e8.printStackTrace();
                            }
                        } else if (file4.mkdirs()) {
                            File savedFile2 = AppUtils.uniqueFile(new File(file4 + "/" + str), file4, str);
                            byte[] decode3 = Base64.decode(trim, 0);
                            try {
                                try (FileOutputStream fileOutputStream6 = new FileOutputStream(savedFile2)) {
                                    fileOutputStream6.write(decode3);
                                    fileOutputStream6.flush();
                                }
                                AlertDialog.Builder builder4 = new AlertDialog.Builder(reimbursementIndividualActvity);
                                builder4.setCancelable(false);
                                builder4.setTitle(reimbursementIndividualActvity.getResources().getString(R.string.Approve));
                                builder4.setMessage("Attachment is saved to " + file4.getAbsolutePath() + "/");
                                builder4.setInverseBackgroundForced(true);
                                builder4.setPositiveButton("Ok", new DismissClickListener2(1));
                                builder4.setNegativeButton("Open", new OpenAttachmentClickListener(this, savedFile2, 1));
                                builder4.create().show();
                                return;
                            } catch (FileNotFoundException e11) {
                                e11.printStackTrace();
                            } catch (IOException e12) {
                                e12.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(reimbursementIndividualActvity, string5, Toast.LENGTH_LONG).show();
                        if (string6.equals("Login")) {
                            reimbursementIndividualActvity.startActivity(new Intent(reimbursementIndividualActvity, MainActivity.class));
                            reimbursementIndividualActvity.overridePendingTransition(R.anim.vertical_exit, R.anim.vertical_entry);
                        }
                    }
                    return;
                } catch (Throwable th4) {
                    throw rethrow(th4);
                }
        }
    }

    /**
     * Error callbacks are ignored by this handler.
     */
    @Override
    public void onError(String str, String str2) {
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }
}
