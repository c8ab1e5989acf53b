/*
 * Shows attachments as list rows. Each row displays a UriRecord's code as the file name, a
 * thumbnail chosen by treating its name field as a file extension, and two click targets. The
 * constructor copies session values from encrypted preferences into final fields. getView inflates
 * docus_layout only when no recycled view is offered, caches the child views in an
 * AttachmentRowHolder stored as the view's tag, and then rebinds text, listeners and image for the
 * current position. Clicks go to AttachmentClickListener with this adapter, the row position and
 * an action code: 0 for the font icon, 1 for the delete image.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.boxes.AppUtils;
import app.model6.UriRecord;

import java.util.ArrayList;

public final class AttachmentAdapter2 extends ArrayAdapter {

    public final Context context;
    public final ArrayList items;
    public final String mobileUserName, sessionKey, companyId, employeeId, mobileUserId;



    public AttachmentAdapter2(ArrayList items, Context ctx, String mobile_user_name) {

        super(ctx, R.layout.docus_layout, items);
        this.context = ctx;
        this.items = items;
        // Session values come from the encrypted preferences file "mypre"; any missing key leaves
        // its field as an empty string.
        SharedPreferences securePrefs = AppUtils.getEncryptedPrefs(ctx, "mypre");
        SharedPreferences.Editor sEdit_emplog = securePrefs.edit();
        String mUserName = securePrefs.getString("mobileUserName", "");
        sessionKey = securePrefs.getString("sessionKey", "");
        companyId = securePrefs.getString("companyId", "");
        employeeId = securePrefs.getString("employeeId", "");
        mobileUserId = securePrefs.getString("mobileUserId", "");
        // The user name field is taken from the constructor argument, not from the preferences
        // read above.
        this.mobileUserName=mobile_user_name;

    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        AttachmentRowHolder holder = null;
        UriRecord rowItem = (UriRecord) getItem(position);
        final Context ctx = this.context;
        // A null convertView means there is no recycled row to reuse, so the layout is inflated
        // and the holder built once here; otherwise the holder is read back from the tag set
        // below.
        if (convertView == null) {
            // The context must be an Activity, because the inflater is taken from it; any other
            // Context fails this cast.
            LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
            convertView = inflater.inflate(R.layout.docus_layout, parent, false);
            holder = new AttachmentRowHolder();
            LinearLayout li_merit_cardview = (LinearLayout) convertView.findViewById(R.id.li_merit_cardview);
            holder.tv_file_name = (TextView) convertView.findViewById(R.id.tv_file_name);
            holder.image_view = (AppCompatImageView) convertView.findViewById(R.id.image_view);
            holder.iv_delete = (AppCompatImageView) convertView.findViewById(R.id.iv_deletepic);

            holder.fontIcon = (TextView) convertView.findViewById(R.id.fontIcon);
            // The font is loaded from assets only when a new row view is created; recycled rows
            // keep the typeface already set on their icon.
            Typeface font = Typeface.createFromAsset(ctx.getAssets(), "fonts/fontawesome-webfont.ttf");
            holder.fontIcon.setTypeface(font);
            convertView.setTag(holder);
        } else {
            holder = (AttachmentRowHolder) convertView.getTag();
        }

        // Listeners are rebuilt on every bind so that a recycled view reports the position it now
        // shows, not the one it was first created for.
        holder.fontIcon.setVisibility(View.VISIBLE);
        holder.fontIcon.setOnClickListener(new AttachmentClickListener(this, position, 0));
        holder.tv_file_name.setText(rowItem.code);
        holder.iv_delete.setOnClickListener(new AttachmentClickListener(this, position, 1));

        Resources res = ctx.getResources();
        // The record's name field acts as the extension that picks the thumbnail, and its type
        // field carries the image data.
        String type_lc = rowItem.name;
        if (type_lc.equalsIgnoreCase("jpg") || type_lc.equalsIgnoreCase("jpeg")) {
            try {
                // For image extensions, the type field is Base64-decoded to bytes and then to a
                // Bitmap. If decoding throws, the stack trace is printed and a recycled row keeps
                // whatever image it already had.
                byte[] decodedString = Base64.decode(rowItem.type, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.image_view.setImageBitmap(decodedByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type_lc.equals("png")) {
            try {
                byte[] decodedString = Base64.decode(rowItem.type, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                holder.image_view.setImageBitmap(decodedByte);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type_lc.equalsIgnoreCase("pdf")) {
            holder.image_view.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.pdf, null));
        } else if (type_lc.equalsIgnoreCase("doc")) {
            holder.image_view.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.doc, null));
        } else if (type_lc.equalsIgnoreCase("docx")) {
            holder.image_view.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.docx, null));
        } else if (type_lc.equalsIgnoreCase("xls") || type_lc.equalsIgnoreCase("xlsx")) {
            holder.image_view.setImageDrawable(ResourcesCompat.getDrawable(res, R.drawable.xls, null));
        } else {
            // Unrecognised extensions clear the image so a recycled row does not keep showing the
            // previous row's thumbnail.
            holder.image_view.setImageBitmap(null);
        }
        return convertView;
    }


}
