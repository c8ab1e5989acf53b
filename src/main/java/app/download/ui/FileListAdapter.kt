/*
 * Binds a list of file attachments to list rows, showing each file name and giving each row two
 * tappable views. A new row is inflated once and its views are kept in a holder stored in the
 * row's tag, so a recycled row is rebound without looking its views up again. Taps go to a
 * FileActionListener built from this adapter, the row position and an action code.
 */
package app.download.ui

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.FormFileOperations
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import app.ers.model.ErsMlFileAttachmentModel
import java.util.ArrayList

/**
 * Every lateinit field must be assigned before the list first asks for a count or a view, or
 * Kotlin throws UninitializedPropertyAccessException.
 */
class FileListAdapter : BaseAdapter() {
  lateinit var inflater: LayoutInflater
  lateinit var context: Context
  lateinit var items: ArrayList<ErsMlFileAttachmentModel>
  lateinit var clickListener: FormFileOperations
  var layoutResId: Int = 0

  override fun getCount(): Int = items.size

  override fun getItem(position: Int): Any = items[position]

  /**
   * Every row reports id 0, so ids cannot tell rows apart.
   */
  override fun getItemId(position: Int): Long = 0

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view: View
    val holder: DownloadViewHolder

    if (convertView == null) {
      view = inflater.inflate(layoutResId, null)
      val backLayout = view.findViewById<LinearLayout>(R.id.downloadDelete)

      val deleteLayout = view.findViewById<LinearLayout>(R.id.download_L)

      holder = DownloadViewHolder().apply {
        nameText = view.findViewById(R.id.nameDownload)
        sizeText = view.findViewById(R.id.imgDownload)
        iconView = view.findViewById(R.id.fileImg)
        view.tag = this
      }
    } else {
      view = convertView
      holder = view.tag as DownloadViewHolder
    }

    val item = items[position]
    holder.nameText.text = item.filename

    // The font asset is loaded again on every bind and applied only to sizeText.
    val fontAwesome = Typeface.createFromAsset(context.assets, "fonts/fontawesome-webfont.ttf")
    holder.sizeText.apply {
      typeface = fontAwesome
    }

    // New listeners are made on each bind, so a recycled row reports its current position. The
    // icon sends action code 0 and sizeText sends 1.
    holder.iconView.setOnClickListener(FileActionListener(this, position, 0))
    holder.sizeText.setOnClickListener(FileActionListener(this, position, 1))

    return view
  }

}
