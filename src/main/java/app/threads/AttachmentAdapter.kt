/*
 * Shows a list of attachments, one row per model, each with a name label, a type icon, and edit
 * and delete icons. getView inflates a new row or reuses a recycled one through the RowViewHolder
 * stored in its tag, then binds it. Image types get a thumbnail read from the file's content URI
 * and passed through encodeBitmap. Other known suffixes get a fixed drawable. Both action icons
 * get an ActionClickListener carrying the row position.
 */
package app.threads

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.ers.model.ErsMlAttachmentByteArrayModel
import java.io.ByteArrayOutputStream

/**
 * The Context must be an Activity, because getView casts it to one to get its layout inflater; the
 * same list is passed to ArrayAdapter and also kept in items.
 */
class AttachmentAdapter constructor( mContext: Context,  items: ArrayList<ErsMlAttachmentByteArrayModel>) : ArrayAdapter<ErsMlAttachmentByteArrayModel>(mContext, R.layout.attachment_row_layout, items) { @JvmField val items: ArrayList<ErsMlAttachmentByteArrayModel>
    val mContext: Context

    init {
        this.items = items
        this.mContext = mContext
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // getItem reads from the list given to ArrayAdapter; a null item fails at the rowItem!!
        // dereference below.
        val rowItem: ErsMlAttachmentByteArrayModel? = getItem(position)
        val viewHolder: RowViewHolder
        val context: Context = mContext

        val view: View
        // A null convertView means no recycled row is available, so a fresh row is inflated and
        // its child views are cached in a holder set as its tag; a recycled row reuses that holder
        // and skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = RowViewHolder()

            val inflater: LayoutInflater = (context as Activity).getLayoutInflater()
            view = inflater.inflate(R.layout.attachment_row_layout, parent, false)
            val linearLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.row_layout)
            viewHolder.label = view.findViewById<TextView>(R.id.attachment_name)
            viewHolder.icon = view.findViewById<AppCompatImageView>(R.id.logo_icon)
            viewHolder.editIcon = view.findViewById<AppCompatImageView>(R.id.editIcon)
            viewHolder.deleteIcon = view.findViewById<AppCompatImageView>(R.id.deleteIcon)
            view.setTag(viewHolder)

        } else {
            viewHolder = convertView.getTag() as RowViewHolder
            view = convertView
        }

        // Visibility and both listeners are set on every bind, because a recycled row still
        // carries the state and position of the item it showed before.
        viewHolder.deleteIcon!!.visibility = View.VISIBLE
        viewHolder.label!!.setText(rowItem!!.name)
        // Action code 1 opens the attachment; the delete icon below uses 0, which asks to remove it.
        viewHolder.editIcon!!.setOnClickListener(ActionClickListener(this, position, 1))

        val fType: String = rowItem.type

        // Suffix checks are case-sensitive, so a type ending in "JPG" matches none of the branches
        // and leaves the icon empty.
        if (fType.endsWith("jpg") || fType.endsWith("jpeg") || fType.endsWith("png")) {
            // Image files are previewed by re-encoding the picture as JPEG and decoding it again
            try {
                var bitmap: Bitmap
                // Any failure while decoding or re-encoding clears the icon.
                bitmap = context.getContentResolver().openInputStream(rowItem.uri)!!.use { BitmapFactory.decodeStream(it) }
                encodeBitmap(bitmap)
                // Decoding uses flags 0, the same value as the Base64.DEFAULT used in
                // encodeBitmap, so the line breaks in the encoded text are accepted.
                var data: ByteArray=Base64.decode(encodeBitmap(bitmap), DEFAULT_OFFSET)
                viewHolder.icon!!.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.size))
            } catch (e: Exception) {
                e.printStackTrace()
                viewHolder.icon!!.setImageBitmap(null)
            }
        } else {
            if (fType.endsWith("pdf")) viewHolder.icon!!.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.pdf, null)) else {
                // A "docx" type does not end with "doc", so it fails this test and reaches the
                // docx branch next.
                if (fType.endsWith("doc")) viewHolder.icon!!.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.doc, null)) else {
                    if (fType.endsWith("docx")) viewHolder.icon!!.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            context.getResources(),
                            R.drawable.docx,
                            null
                        )
                    ) else {
                        // Any suffix not listed, such as "txt", clears the icon so that a recycled
                        // row does not keep the previous item's picture.
                        if (fType.endsWith("xls") || fType.endsWith("xlsx")) viewHolder.icon!!.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                context.getResources(),
                                R.drawable.xcel,
                                null
                            )
                        ) else viewHolder.icon!!.setImageBitmap(null)
                    }
                }
            }
        }

        viewHolder.deleteIcon!!.setOnClickListener(ActionClickListener(this, position, DEFAULT_OFFSET))
        return view
    }




    companion object {
        /**
         * This value serves two roles here: the delete action code and the Base64 flags used when
         * decoding.
         */
        const val DEFAULT_OFFSET: Int = 0


        /**
         * Compresses the bitmap to JPEG at quality 100 and returns the bytes as Base64 text, which
         * getView decodes back into a bitmap.
         */
        fun encodeBitmap(bitmap: Bitmap) :String {
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val b = baos.toByteArray()
            val encodedImage = Base64.encodeToString(b, Base64.DEFAULT)
            return encodedImage
        }

    }



}
