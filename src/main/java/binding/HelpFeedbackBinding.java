/*
 * Keeps references to the views of the help_feedback layout, created either by inflating the
 * layout or by binding a tree that already exists. bind walks a table of IDs in order and stops
 * with an exception at the first one that is absent. It then casts each found view to its field
 * type by position in that table.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The help and feedback screen (layout help_feedback): the toolbar with the profile icon, the
 * comment field, the Yes/No choice and the send button.
 */
public final class HelpFeedbackBinding {
    /**
     * Root of the layout. bind casts the view it is given to LinearLayout, so another root type
     * fails with ClassCastException.
     */
    public final LinearLayout root;
    public final Toolbar toolayId;
    public final ImageView profileId;
    public final TextInputEditText commentareaId;
    public final RadioGroup radioGrpId;
    public final RadioButton yesId;
    public final RadioButton noId;
    public final Button sendfeedbackId;

    public HelpFeedbackBinding(LinearLayout root, Toolbar toolayId, ImageView profileId,
            TextInputEditText commentareaId, RadioGroup radioGrpId, RadioButton yesId, RadioButton noId,
            Button sendfeedbackId) {
        this.root = root;
        this.toolayId = toolayId;
        this.profileId = profileId;
        this.commentareaId = commentareaId;
        this.radioGrpId = radioGrpId;
        this.yesId = yesId;
        this.noId = noId;
        this.sendfeedbackId = sendfeedbackId;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HelpFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelpFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root; the parent only
        // supplies layout parameters. When attachToParent is true the view is added on the next
        // lines, and the parent must then be non-null.
        View root = inflater.inflate(R.layout.help_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static HelpFeedbackBinding bind(View root) {
        // The position of each ID here must match the index used in the casts below. Inserting or
        // reordering an entry means shifting every later index, or a view gets cast to the wrong
        // type.
        int[] ids = {R.id.toolay_id, R.id.profile_id, R.id.commentarea_id, R.id.radio_grp_id, R.id.yes_id,
                R.id.no_id, R.id.sendfeedback_id};
        View[] views = new View[ids.length];
        // Each ID is checked before any cast, so a missing view is reported by its resource name
        // instead of surfacing later as a null field.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The casts are checked only at run time. A layout view whose type differs from its field
        // throws ClassCastException here, after all seven lookups have passed.
        return new HelpFeedbackBinding((LinearLayout) root, (Toolbar) views[0], (ImageView) views[1],
                (TextInputEditText) views[2], (RadioGroup) views[3], (RadioButton) views[4],
                (RadioButton) views[5], (Button) views[6]);
    }
}
