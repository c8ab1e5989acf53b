/*
 * Fills a list with the attachments the user has picked. Each row shows the item's file name, an
 * icon chosen from its fileType, a remove button and a view button. getView reuses rows through a
 * ViewHolder kept in the row's tag. Remove asks for confirmation, then deletes the item from the
 * shared data list and redraws the list. View works out a MIME type from the item's content Uri
 * and starts an ACTION_VIEW intent on a background thread. The Context must be an Activity,
 * because rows are inflated with its layout inflater.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.ERS.Approver;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.allsec.AlsSmartPay.R;

import smartpay.app.core.shared.ers.model.AttachmentItem;


import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class ERS_Choosen_Attachment_Adaptor extends ArrayAdapter<AttachmentItem> {

    /**
     * This is the same list object passed to the ArrayAdapter superclass, so removing from it
     * changes what getItem and getCount return.
     */
    public ArrayList<AttachmentItem> data;

    public Context mContext;

    /**
     * mContext is cast to Activity in getView, so passing any other kind of Context fails on the
     * first row.
     */
    public ERS_Choosen_Attachment_Adaptor(ArrayList<AttachmentItem> data, Context mContext) {
        super(mContext,R.layout.ers_attachment_list_items,data);
        this.data = data;

        this.mContext = mContext;

    }

    /**
     * Holds a row's child views, looked up once when the row is inflated, so recycled rows need no
     * further findViewById calls.
     */
    public static class ViewHolder

    {
        public TextView pathText;

        public AppCompatImageView iconImage, cancelIcon,viewIcon;



    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final AttachmentItem attachmentItem = getItem(position);

        ViewHolder viewHolder;

        final View result;

        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // holder is stored as its tag.
        if (convertView == null)

        {

            viewHolder = new ViewHolder();

            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();

            convertView = inflater.inflate(R.layout.ers_attachment_list_items, parent, false);

            LinearLayout linearLayout = convertView.findViewById(R.id.layout_ll);

            viewHolder.pathText = (TextView) convertView.findViewById(R.id.textpath);

            viewHolder.iconImage = (AppCompatImageView) convertView.findViewById(R.id.icon_logo_);

            viewHolder.cancelIcon = (AppCompatImageView) convertView.findViewById(R.id.cancel_);

            viewHolder.viewIcon = (AppCompatImageView) convertView.findViewById(R.id.view_file);

            result = convertView;

            convertView.setTag(viewHolder);

        }
        else

        {

            viewHolder = (ViewHolder) convertView.getTag();

            result = convertView;

        }


        // This is set on every bind because a recycled row keeps whatever state its last item left
        // on it.
        viewHolder.viewIcon.setVisibility(View.VISIBLE);

        viewHolder.pathText.setText(attachmentItem.fileName);

        // The listener is replaced on every bind so that it captures this row's position rather
        // than the position of the item the row last showed.
        viewHolder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Remove ?");

                builder.setInverseBackgroundForced(true);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // This removes by the position captured at bind time. notifyDataSetChanged
                        // then rebinds every row, so the items that remain get listeners with
                        // their new positions.
                        data.remove(position);
                        notifyDataSetChanged();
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
                // Images are decoded from the Uri, re-encoded to base64 JPEG, then decoded again
                // for display. Any failure, such as a stream that will not open or a bitmap that
                // will not decode, is printed and leaves the icon unchanged.
                InputStream stream = mContext.getContentResolver().openInputStream(attachmentItem.fileUri);
                Bitmap img = BitmapFactory.decodeStream(stream);
                stream.close();
                String att_value = encodeImage(img);

                byte[] decodedString = Base64.decode(att_value, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                viewHolder.iconImage.setImageBitmap(decodedByte);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        else if(attachmentItem.fileType.equalsIgnoreCase("png")){

            // PNG files follow the same round trip, so the thumbnail is drawn from JPEG bytes and
            // loses any transparency.
            try
            {
                InputStream stream = mContext.getContentResolver().openInputStream(attachmentItem.fileUri);
                Bitmap img = BitmapFactory.decodeStream(stream);
                stream.close();
                String att_value = encodeImage(img);

                byte[] decodedString = Base64.decode(att_value, Base64.DEFAULT);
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
            // Unknown types clear the icon, so a recycled row does not keep the previous item's
            // picture.
            viewHolder.iconImage.setImageBitmap(null);
        }

        // The Uri is read from data when the button is clicked, using the position captured at
        // this bind.
        viewHolder.viewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDocument(data.get(position).fileUri);
            }
        });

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



        // Base64.DEFAULT wraps lines, which Base64.decode with DEFAULT accepts on the way back.
        String encImage = Base64.encodeToString(b, Base64.DEFAULT);


        return encImage;

    }

    /**
     * This runs the lookup and the launch on a new thread each time it is called. If no type can
     * be resolved, or no app handles the intent, nothing happens and the user sees nothing.
     */
    private void openDocument(final Uri uri){

        new Thread(new Runnable() {
            @Override
            public void run() {

                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri,
                // which it otherwise could not open.
                Intent target = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                ContentResolver cR = mContext.getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String type= mime.getExtensionFromMimeType(cR.getType(uri));
                if(type!= null)
                {
                    // Unrecognised extensions are opened as images.
                    String type1="image/*";

                    if(type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpg") ||type.equalsIgnoreCase("jpeg")){
                        type1 = "image/*";
                    }
                    else if(type.equalsIgnoreCase("pdf")){
                        type1 = "application/pdf";
                    }else if(type.equalsIgnoreCase("doc")){
                        type1 = "application/msword";
                    }else if(type.equalsIgnoreCase("docx")){
                        type1 = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                    }
                    else if(type.equalsIgnoreCase("xls")){
                        type1 = "application/vnd.ms-excel";
                    }
                    else if(type.equalsIgnoreCase("xlsx")){
                        type1 = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    }
                    target.setDataAndType( uri , type1) ;
                    // resolveActivity returns null when no installed app can handle the data and
                    // type. Checking first avoids the exception that startActivity would throw in
                    // that case.
                    if (target.resolveActivity(mContext.getPackageManager()) != null) {
                        mContext.startActivity(target);
                    }
                }
            }
        }).start();

    }

}
