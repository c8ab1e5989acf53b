/*
 * Lists the attachments already stored with a claim. Each row shows a thumbnail decoded from the
 * item's base64 fileData, a type icon, a download button and a remove button. Download passes the
 * file name and data to the host ERSDynamicFormActivity, which either saves the file right away or
 * first asks for storage permission. Remove posts a delete request built from the item's ids and
 * the session values read from SharedPreferences in the constructor. When the server answers
 * "200", the whole list is rebuilt from the server's fileInfo array. The Context must be an
 * ERSDynamicFormActivity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.NetworkHelper.NetWorkRequest;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import smartpay.app.core.shared.ers.model.AttachmentItem;

import com.allsec.AlsSmartPay.R;

import common.AppConstants;
import app.core.common.lib.callback.NetworkCallback;

import app.boxes.AppUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ERS_Saved_Attachment_Adaptor extends ArrayAdapter<AttachmentItem> {

    public ArrayList<AttachmentItem> data;

    public Context mContext;

    /**
     * These preferences are read only in the constructor, so later changes to the stored session
     * are not seen by an adapter that already exists.
     */
    public SharedPreferences sharedPref;
    public SharedPreferences.Editor editor;

    /**
     * Each value defaults to an empty string when its key is absent. They are sent as-is in the
     * delete request.
     */
    public String MobileUserName,Session_Key,CompanyId,EmployeeId,mobileUserId,claim_type;

    public ERS_Saved_Attachment_Adaptor(ArrayList<AttachmentItem> data, Context mContext, String claim_type) {
        super(mContext,R.layout.ers_attachment_list_items,data);
        this.data = data;

        this.mContext = mContext;

        // Mode 0 is Context.MODE_PRIVATE.
        sharedPref = mContext.getSharedPreferences("mypre", 0);
        editor = sharedPref.edit();

        MobileUserName = sharedPref.getString("mobileUserName","");
        Session_Key = sharedPref.getString("sessionKey","");
        CompanyId = sharedPref.getString("companyId","");
        EmployeeId = sharedPref.getString("employeeId","");
        mobileUserId = sharedPref.getString("mobileUserId","");

        this.claim_type = claim_type;


    }

    /**
     * Caches a row's views once per inflation. Rows in this adapter use downloadView instead of a
     * view icon.
     */
    public static class ViewHolder

    {
        public TextView pathText;

        public AppCompatImageView iconImage, cancelIcon;

        public TextView downloadView;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final AttachmentItem attachmentItem = getItem(position);

        ViewHolder viewHolder;

        final View result;

        if (convertView == null)

        {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

            convertView = inflater.inflate(R.layout.ers_attachment_list_items, parent, false);

            LinearLayout linearLayout = convertView.findViewById(R.id.layout_ll);

            viewHolder.pathText = (TextView) convertView.findViewById(R.id.textpath);

            viewHolder.iconImage = (AppCompatImageView) convertView.findViewById(R.id.icon_logo_);

            viewHolder.cancelIcon = (AppCompatImageView) convertView.findViewById(R.id.cancel_);

            viewHolder.downloadView = (TextView) convertView.findViewById(R.id.download_view);

            // The font is loaded from assets each time a new row is inflated, and recycled rows
            // keep theirs. The download TextView's text renders in this icon font.
            Typeface font = Typeface.createFromAsset( mContext.getAssets(), "fonts/fontawesome-webfont.ttf" );

            viewHolder.downloadView.setTypeface(font);

            result = convertView;

            convertView.setTag(viewHolder);

        }
        else

        {

            viewHolder = (ViewHolder) convertView.getTag();

            result = convertView;

        }

        // Visibility is reset on every bind because rows are recycled.
        viewHolder.downloadView.setVisibility(View.VISIBLE);

        viewHolder.downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String fileName = data.get(position).fileName;
                String attachemtFile = data.get(position).fileData;

                // The cast throws ClassCastException if the adapter is hosted by any other
                // activity.
                ERSDynamicFormActivity ersDynamicFormActivity = (ERSDynamicFormActivity)mContext;

                int storage_permission = ContextCompat.checkSelfPermission(ersDynamicFormActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // The pending name and data are stored before the permission check. This puts them
                // in place whether the file is saved now or after the permission request tagged
                // "SaveFile".
                ersDynamicFormActivity.pendingFileName = fileName;
                ersDynamicFormActivity.pendingFileData = attachemtFile;

                if (storage_permission != PackageManager.PERMISSION_GRANTED) {

                    ersDynamicFormActivity.requestAttachmentPermission("SaveFile");

                }
                else
                {
                    ersDynamicFormActivity.save_Pdf_files(fileName,attachemtFile);
                }

            }
        });



        viewHolder.pathText.setText(attachmentItem.fileName);

        viewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Remove ?");

                builder.setInverseBackgroundForced(true);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {

                        dialog.dismiss();

                        // The claim and entry ids are captured here because the callback uses them
                        // again to tag every rebuilt item.
                        final String claimId = data.get(position).claimId;
                        final String entryId = data.get(position).entryId;

                        String path = AppConstants.BASE_URL + AppConstants.ERS_DELETE_ATTACHMENT;

                        JSONObject object = AppUtils.createRequestJson(mContext, R.string.loading);

                        try {
                            // On a new key, accumulate behaves like put. The entry id is sent
                            // under both ersEntryId and trfEntryId. A JSONException is only
                            // printed, and the request is still sent.
                            object.accumulate("moduleId", "16");
                            object.accumulate("empId", EmployeeId);
                            object.accumulate("companyId", CompanyId);
                            object.accumulate("ersEntryId",entryId);
                            object.accumulate("trfEntryId", entryId);
                            object.accumulate("claimId", claimId);
                            object.accumulate("claimType", claim_type);
                            object.accumulate("fileId", data.get(position).fileId);
                            object.accumulate("userCode", mobileUserId);
                            object.accumulate("SessionKey", Session_Key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }



                        NetWorkRequest networkRequest = new NetWorkRequest(mContext);

                        // The request runs asynchronously, and the list changes only inside
                        // onSuccess, not when the dialog closes.
                        networkRequest.postEncryptedJson(path, object, new NetworkCallback() {

                            @Override
                            public void onError(String result, String headerResponse) {
                                Toast.makeText(mContext, result, Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onSuccess(JSONObject response) throws JSONException {

                                JSONObject authenticationResponse = response.getJSONObject("authenticationResponse");

                                String responseCode = authenticationResponse.getString("responseCode");
                                String responseMessage = authenticationResponse.getString("responseMessage");
                                String redirectScreen = authenticationResponse.getString("redirectScreen");

                                // The code is compared as an exact string, so "200" must match
                                // exactly.
                                if (responseCode.equals("200")) {

                                    // The list is cleared and refilled from fileInfo rather than
                                    // having one item removed. This makes the list match the
                                    // server's remaining attachments.
                                    data.clear();

                                    JSONArray fileInfo = response.getJSONArray("fileInfo");

                                    for (int i = 0; i < fileInfo.length(); i++) {
                                        JSONObject jsonObject = fileInfo.getJSONObject(i);

                                        String id = jsonObject.getString("n_ID");
                                        String ersFile = jsonObject.getString("ersFile");
                                        String ersFileName = jsonObject.getString("ersFileName");

                                        String extension = "";

                                        try{

                                            // The extension is the text after the last dot. For
                                            // example, "bill.scan.PDF" gives "PDF" and a name with
                                            // no dot gives the whole name. A name made only of
                                            // dots splits into an empty array, so indexing throws,
                                            // the error is caught, and the extension stays "".
                                            String array[] = ersFileName.split("\\.");

                                            extension = array[array.length - 1];

                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // Each rebuilt item is given the claimId and entryId of
                                        // the item that was deleted.
                                        data.add(new AttachmentItem(id,ersFileName,extension,ersFile,claimId,entryId));
                                    }

                                    // This rebinds every row, so the click listeners pick up the
                                    // new positions.
                                    notifyDataSetChanged();

                                } else {

                                    // For any other code the server's message is shown. When the
                                    // helper returns true, the user is logged out.
                                    boolean tokenResult = AppUtils.showMessageAndCheckRedirect(mContext, responseMessage, 1, redirectScreen, "Login");

                                    if (tokenResult) {
                                        SlidingDrawer sm = new SlidingDrawer();
                                        sm.userLogout(mContext);
                                    }

                                }

                            }

                        });

                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });



                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        if(attachmentItem.fileType.equalsIgnoreCase("jpg") || attachmentItem.fileType.equalsIgnoreCase("jpeg")){

            try
            {
                // fileData already holds base64 bytes, so the thumbnail is decoded directly. If
                // decoding fails, the icon keeps its previous image.
                byte[] decodedString = Base64.decode(attachmentItem.fileData, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                viewHolder.iconImage.setImageBitmap(decodedByte);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        else if(attachmentItem.fileType.equalsIgnoreCase("png")){

            try
            {

                byte[] decodedString = Base64.decode(attachmentItem.fileData, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                viewHolder.iconImage.setImageBitmap(decodedByte);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(attachmentItem.fileType.equalsIgnoreCase("pdf")){
            viewHolder.iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.pdf_icon));
        }
        else if(attachmentItem.fileType.equalsIgnoreCase("doc")){
            viewHolder.iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.doc_icon));
        }
        else if(attachmentItem.fileType.equalsIgnoreCase("docx")){
            viewHolder.iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.docx_icon));
        }
        else if(attachmentItem.fileType.equalsIgnoreCase("xls") || attachmentItem.fileType.equalsIgnoreCase("xlsx")){
            viewHolder.iconImage.setImageDrawable(mContext.getResources().getDrawable(R.drawable.xls_xlsx_icon));
        }
        else{
            // Unknown types clear the icon so a recycled row does not show the previous item's
            // picture.
            viewHolder.iconImage.setImageBitmap(null);
        }

        return result;

    }



    // Re-encodes the bitmap as a base64 JPEG string.
    private String encodeImage(Bitmap bm)
    {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG,100,baos);
        byte[] b = baos.toByteArray();
        int length = b.length;
        length=length/1024;



        String encImage = Base64.encodeToString(b, Base64.DEFAULT);


        return encImage;

    }

}
