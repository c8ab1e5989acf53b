package previews;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the file picked for an attachment field, whose Uri the preview icon carries as its tag,
 * in an app that can show it.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final View previewIcon;

    public PreviewClickListener(int kind, Activity activity, View previewIcon) {
        this.kind = kind;
        this.activity = activity;
        this.previewIcon = previewIcon;
    }

    @Override
    public final void onClick(View view) {
        Object tag = previewIcon.getTag();
        if (tag == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tag.toString()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(activity, "No application found to open this file", Toast.LENGTH_LONG).show();
        }
    }
}
