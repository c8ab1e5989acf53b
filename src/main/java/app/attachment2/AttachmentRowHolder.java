package app.attachment2;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Row view holder for an attachment entry.
 */
public final class AttachmentRowHolder {
        /**
         * Fields stay null until the row's views are looked up and assigned.
         */
        public TextView tv_file_name;
        public TextView fontIcon;
        public AppCompatImageView image_view;
        public AppCompatImageView iv_delete;
}
