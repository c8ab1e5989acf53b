package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Binding of the compensation plan screen: the list the plan rows go into, the period and
 * last-update texts, the profile image, the submit button and the toolbar. The fragment looks the
 * views up itself and hands them in.
 */
public final class ComplanBinding {

    public final RelativeLayout root;
    public final LinearLayout complanComponentsLl;
    public final TextView lastUpdateTv;
    public final ImageView profileImage;
    public final Button submitComplanBtn;
    public final TextView timePeriodTv;
    public final Toolbar toolbarAttCorr;

    public ComplanBinding(RelativeLayout root, LinearLayout complanComponentsLl, TextView lastUpdateTv, ImageView profileImage, Button submitComplanBtn, TextView timePeriodTv, Toolbar toolbarAttCorr) {
        this.root = root;
        this.complanComponentsLl = complanComponentsLl;
        this.lastUpdateTv = lastUpdateTv;
        this.profileImage = profileImage;
        this.submitComplanBtn = submitComplanBtn;
        this.timePeriodTv = timePeriodTv;
        this.toolbarAttCorr = toolbarAttCorr;
    }
}
