/*
 * Holds the sixteen views of the recon approval list layout: its LinearLayout root plus fifteen
 * child views found by ID. No inflate is offered here; bind takes a root that is already inflated,
 * looks up the fifteen IDs in array order and throws at the first missing one. A binding it
 * returns therefore has every field set.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The recon approval list (layout fragment_mobile_recons): the approver info block with its
 * open/close icon, the list with its empty text and pull to refresh, the selection bar (count,
 * close) and the select-all row with multiple submit and cancel.
 */
public final class FragmentMobileReconsBinding {
    public final LinearLayout root;
    public final LinearLayout approverLayoutLl;
    public final RelativeLayout approverInfoRl;
    public final ImageView openCloseIcon;
    public final LinearLayout approverInfoLl;
    public final TextView approverInfoTv;
    public final TextView selectedcount;
    public final LinearLayout closecbll;
    public final ImageView closeiv;
    public final TextView noricordfound;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView pendingforapprovallv;
    public final LinearLayout selectAllLl;
    public final CheckBox checkall;
    public final TextView cancelTv;
    public final Button multipleSubmit;

    /**
     * Stores the views without checks; the parameter order matches the ids array in bind, shifted
     * by one because root comes first.
     */
    public FragmentMobileReconsBinding(LinearLayout root, LinearLayout approverLayoutLl,
            RelativeLayout approverInfoRl, ImageView openCloseIcon, LinearLayout approverInfoLl,
            TextView approverInfoTv, TextView selectedcount, LinearLayout closecbll,
            ImageView closeiv, TextView noricordfound, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView pendingforapprovallv, LinearLayout selectAllLl, CheckBox checkall,
            TextView cancelTv, Button multipleSubmit) {
        this.root = root;
        this.approverLayoutLl = approverLayoutLl;
        this.approverInfoRl = approverInfoRl;
        this.openCloseIcon = openCloseIcon;
        this.approverInfoLl = approverInfoLl;
        this.approverInfoTv = approverInfoTv;
        this.selectedcount = selectedcount;
        this.closecbll = closecbll;
        this.closeiv = closeiv;
        this.noricordfound = noricordfound;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.pendingforapprovallv = pendingforapprovallv;
        this.selectAllLl = selectAllLl;
        this.checkall = checkall;
        this.cancelTv = cancelTv;
        this.multipleSubmit = multipleSubmit;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static FragmentMobileReconsBinding bind(View root) {
        // Each ID's position here is the index its view gets in views, and the constructor call
        // below reads those indexes back, so moving or adding an ID means changing the casts to
        // match.
        int[] ids = {R.id.approver_layout_ll, R.id.approver_info_rl, R.id.open_close_icon,
                R.id.approver_info_ll, R.id.approver_info_tv, R.id.selectedcount, R.id.closecbll,
                R.id.closeiv, R.id.noricordfound, R.id.swipe_refresh_layout,
                R.id.pendingforapprovallv, R.id.select_all_ll, R.id.checkall, R.id.cancel_tv,
                R.id.multiple_submit};
        View[] views = new View[ids.length];
        // Stops at the first null, so a layout lacking both closeiv and checkall reports closeiv,
        // which comes earlier in ids.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                // The root's Resources turn ids[i] into a readable name, of the form
                // package:id/closeiv, for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast relies on the view at that index having that type: views[9], the
        // swipe_refresh_layout entry, must be a SwipeRefreshLayout, and root must be a
        // LinearLayout, or a ClassCastException is thrown.
        return new FragmentMobileReconsBinding((LinearLayout) root, (LinearLayout) views[0],
                (RelativeLayout) views[1], (ImageView) views[2], (LinearLayout) views[3],
                (TextView) views[4], (TextView) views[5], (LinearLayout) views[6],
                (ImageView) views[7], (TextView) views[8], (SwipeRefreshLayout) views[9],
                (RecyclerView) views[10], (LinearLayout) views[11], (CheckBox) views[12],
                (TextView) views[13], (Button) views[14]);
    }
}
