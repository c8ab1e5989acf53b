/*
 * Binds a list of UriRecord entries to attachment rows showing the record's code as a title, a
 * preview or file-type icon in iconFirst, and save and remove icons. getView inflates a row only
 * when no recycled view is offered, caching its widgets in an ItemIconHolder kept as the view tag,
 * then rebinds every widget on each call. The record's name is matched as a file extension: image
 * types are read from its uri through the ContentResolver, known document types get a fixed
 * drawable, and anything else clears the icon.
 */
package app.attachment2;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import app.model6.UriRecord;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttachmentAdapter extends ArrayAdapter
{
    /**
     * Same list object handed to the superclass; typed Object, so any use needs a cast back to a
     * list.
     */
    public final Object items;
    /**
     * Typed Object and cast at each use; getView casts it to Activity for the inflater, so the
     * adapter must be built with an Activity context or binding throws ClassCastException.
     */
    public final Object context;

    public AttachmentAdapter(final Context context, final ArrayList list) {
        super(context, R.layout.row_attachment, list);
        this.items = list;
        this.context = context;
    }

    /**
     * Compresses to JPEG at quality 100 and returns the bytes as Base64 text with flag 0, which is
     * Base64.DEFAULT and breaks the output into lines; decoding with DEFAULT accepts those breaks.
     * A null bitmap throws NullPointerException.
     */
    public static String toBase64(final Bitmap bitmap) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        final int length = byteArray.length;
        return Base64.encodeToString(byteArray, 0);
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup viewGroup) {
        final UriRecord uriRecord = (UriRecord) this.getItem(position);
        ItemIconHolder viewHolder;
        View view2;
        // A null view means there is no row to recycle, so a new one is inflated and its widgets
        // looked up once; a recycled row reuses the holder saved in its tag.
        if (view == null) {
            viewHolder = new ItemIconHolder();
            view2 = ((Activity) (Context) this.context).getLayoutInflater().inflate(R.layout.row_attachment, viewGroup, false);
            final LinearLayout layout = (LinearLayout) view2.findViewById(R.id.rel_save_pdf);//R.id.rel_save_pdf
            viewHolder.title = (TextView) view2.findViewById(R.id.fileNameText);
            viewHolder.iconFirst = (AppCompatImageView) view2.findViewById(R.id.imgFile);//R.id.imgFile
            viewHolder.iconSecond = (AppCompatImageView) view2.findViewById(R.id.iv_attachment_save);//R.id.iv_attachment_save
            viewHolder.iconThird = (AppCompatImageView) view2.findViewById(R.id.iv_attachment_remove);//R.id.iv_attachment_remove
            view2.setTag(viewHolder);
        }
        else {
            viewHolder = (ItemIconHolder) view.getTag();
            view2 = view;
        }
        // Reset on every bind because a recycled row still carries the previous record's state.
        viewHolder.iconThird.setVisibility(View.VISIBLE);
        viewHolder.title.setText(uriRecord.code);
        // A new listener per bind, so the click acts on this row's current position rather than
        // the position the view was first built for.
        viewHolder.iconSecond.setOnClickListener(new ItemClickListener(this, position, 0));
        final String name = uriRecord.name;
        final Uri uri = uriRecord.uri;
        // jpg and jpeg ignore case, while png is compared exactly, so "PNG" reaches the final
        // branch and gets no icon.
        if (!name.equalsIgnoreCase("jpg") && !name.equalsIgnoreCase("jpeg")) {
            if (name.equals("png")) {
                try {
                    final InputStream openInputStream = ((Context) this.context).getContentResolver().openInputStream(uri);
                    final Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                    openInputStream.close();

                    // the preview is re-encoded as JPEG before it is shown
                    toBase64(decodeStream);
                    final String stringEndcode = toBase64(decodeStream);

                    byte[] result = Base64.decode(stringEndcode, Base64.DEFAULT);

                    // The shown bitmap is decoded from the JPEG bytes, and JPEG has no alpha
                    // channel, so any transparency in the source is lost.
                    viewHolder.iconFirst.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.length));
                }
                catch (Exception e) {
                    // A missing file or an undecodable stream is only logged; the icon then keeps
                    // whatever the reused row showed before.
                    e.printStackTrace();
                }
            }
            else if (name.equalsIgnoreCase("pdf")) {
                viewHolder.iconFirst.setImageDrawable(ResourcesCompat.getDrawable(((Context) this.context).getResources(), R.drawable.ic_file_pdf, (Resources.Theme)null));
            }
            else if (name.equalsIgnoreCase("doc")) {
                viewHolder.iconFirst.setImageDrawable(ResourcesCompat.getDrawable(((Context) this.context).getResources(), R.drawable.ic_file_doc, (Resources.Theme)null));
            }
            else if (name.equalsIgnoreCase("docx")) {
                viewHolder.iconFirst.setImageDrawable(ResourcesCompat.getDrawable(((Context) this.context).getResources(), R.drawable.ic_file_docx, (Resources.Theme)null));
            }
            else if (name.equalsIgnoreCase("xls") || name.equalsIgnoreCase("xlsx")) {
                viewHolder.iconFirst.setImageDrawable(ResourcesCompat.getDrawable(((Context) this.context).getResources(), R.drawable.ic_file_xls, (Resources.Theme)null));
            }
            else {
                // Clearing the icon keeps a recycled row from showing the previous file's image.
                viewHolder.iconFirst.setImageBitmap((Bitmap)null);
            }
        }
        else {
            try {
                final InputStream openInputStream = ((Context)this.context).getContentResolver().openInputStream(uri);
                final Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream);
                openInputStream.close();

                // the preview is re-encoded as JPEG before it is shown
                toBase64(decodeStream);
                final String stringEndcode = toBase64(decodeStream);

                byte[] result = Base64.decode(stringEndcode, Base64.DEFAULT);

                viewHolder.iconFirst.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.length));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Action code 1 marks the remove icon, bound afresh on each call like the save icon.
        viewHolder.iconThird.setOnClickListener(new ItemClickListener(this, position, 1));
        return view2;
    }
}
