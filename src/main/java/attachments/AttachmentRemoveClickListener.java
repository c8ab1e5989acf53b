package attachments;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Removes the file picked for one attachment field: its name and stored name are cleared, so the
 * form sends no file, and the file's row and preview icon are hidden.
 */
public final class AttachmentRemoveClickListener implements View.OnClickListener {
    public final InfoStoreGridItemDeclarationActivity activity;
    public final TextView nameView;
    public final TextView pathView;
    public final LinearLayout fileLayout;
    public final AppCompatImageView previewIcon;
    public final int mode;

    public AttachmentRemoveClickListener(InfoStoreGridItemDeclarationActivity activity, TextView nameView,
            TextView pathView, LinearLayout fileLayout, AppCompatImageView previewIcon, int mode) {
        this.activity = activity;
        this.nameView = nameView;
        this.pathView = pathView;
        this.fileLayout = fileLayout;
        this.previewIcon = previewIcon;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        nameView.setText("");
        pathView.setText("");
        fileLayout.setVisibility(View.GONE);
        previewIcon.setVisibility(View.GONE);
    }
}
