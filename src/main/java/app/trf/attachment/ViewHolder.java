package app.trf.attachment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The views of one attachment row: its edit, delete, attachment and add labels, its layouts, the
 * status, file name and select texts, and the select, remove and add icons.
 */
public final class ViewHolder {
    public TextView editLabel;
    public TextView deleteLabel;
    public TextView attachmentLabel;
    public TextView addButton;
    public LinearLayout dataLayout;
    public LinearLayout headLayout;
    public LinearLayout addFileLayout;
    public LinearLayout pickerLayout;
    public LinearLayout fileLayout;
    public TextView statusText;
    public TextView fileNameText;
    public TextView selectText;
    public AppCompatImageView selectIcon;
    public AppCompatImageView removeIcon;
    public AppCompatImageView addIcon;
}
