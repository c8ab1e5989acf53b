/*
 * Wraps the inflated notification action layout and keeps its four views as fields, so callers
 * reach them without looking them up again. Callers get an instance from inflate, which inflates
 * the layout and then calls bind, or from bind on a view they already hold. bind looks up every
 * view and throws at the first one missing, so a binding it returns holds all four views.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.service.ViewFinder;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * The screen of a notification action (layout activity_notification_action): the toolbar, the
 * title, the server's reply and the OK button.
 */
public final class ActivityNotificationActionBinding {

    public final LinearLayout rootView;
    public final Toolbar toolbar2;
    public final TextView titleTv;
    public final TextView responseMsgTv;
    public final Button okbtn;

    public ActivityNotificationActionBinding(LinearLayout rootView, Toolbar toolbar2, TextView titleTv, TextView responseMsgTv,
            Button okbtn) {
        this.rootView = rootView;
        this.toolbar2 = toolbar2;
        this.titleTv = titleTv;
        this.responseMsgTv = responseMsgTv;
        this.okbtn = okbtn;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNotificationActionBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the attach branch of the other overload is never reached
        // and the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityNotificationActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so bind gets the layout's own root
        // rather than the parent that inflate returns when it attaches; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_notification_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view must be in the layout; the first missing one is named in the exception.
     */
    public static ActivityNotificationActionBinding bind(View root) {
        // The position of each ID fixes its index in views, and the constructor call below reads
        // those indexes back: views[1] is titleTv and is cast to TextView.
        int[] ids = {R.id.toolbar2, R.id.titleTv, R.id.responseMsgTv, R.id.okbtn};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityNotificationActionBinding((LinearLayout) root, (Toolbar) views[0], (TextView) views[1],
                (TextView) views[2], (Button) views[3]);
    }
}
