/*
 * Serves two unrelated roles through one set of untyped fields. The static bind method finds ten
 * required child text views under a root view and fails on the first one it cannot find. The Cache
 * and Network constructor instead fills the fields with a sequence counter, a request set, two
 * priority queues, the cache, the network, a main-thread delivery, a dispatcher array and two
 * lists. add2 and cancelAll cast those fields to the queue types, so they work only on instances
 * built that way. On a bound view instance the first cast throws ClassCastException.
 */
package app.cache;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import com.android.volley.ResponseDelivery;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import com.android.volley.NetworkDispatcher;
import app.request.Request;
import app.service.ViewFinder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binding for a layout of ten text views. When built by the request queue
 * constructor, the same fields hold the queue's state instead.
 */
public final class ViewBinding {
    // view root, or the sequence number generator of the queue
    public Object root;
    // or the set of current requests
    public Object amountLabel;
    // or the cache queue
    public Object dateLabel;
    // or the network queue
    public Object detailLabel;
    // or the cache
    public Object footerLabel;
    // or the network
    public Object remarksLabel;
    // or the response delivery
    public Object statusLabel;
    // or the network dispatchers
    public Object subtitle;
    /**
     * The queue constructor never assigns this field, so it stays null there.
     */
    public Object timeLabel;
    // or the finished listeners
    public Object title;
    // or the event listeners
    public Object actionLabel;

    /**
     * Stores the views as given, with no null checks; only bind guarantees that all ten are
     * non-null.
     */
    public ViewBinding(LinearLayout root,
                       TextView amountLabel,
                       TextView dateLabel,
                       TextView detailLabel,
                       TextView footerLabel,
                       TextView remarksLabel,
                       TextView statusLabel,
                       TextView subtitle,
                       TextView timeLabel,
                       TextView title,
                       TextView actionLabel) {
        this.root = root;
        this.amountLabel = amountLabel;
        this.dateLabel = dateLabel;
        this.detailLabel = detailLabel;
        this.footerLabel = footerLabel;
        this.remarksLabel = remarksLabel;
        this.statusLabel = statusLabel;
        this.subtitle = subtitle;
        this.timeLabel = timeLabel;
        this.title = title;
        this.actionLabel = actionLabel;
    }

    public static app.cache.ViewBinding bind(View rootView) {

        // Holds the ID currently being looked up, so when the nested checks fall through it names
        // the first missing view. For example, if amountLabel and dateLabel are found but
        // detailLabel is not, the message reports the detailLabel resource name and no later
        // lookups run.
        int id;
        id = R.id.amountLabel;
        TextView amountLabel = (TextView) ViewFinder.findChildViewById(R.id.amountLabel, rootView);
        if (amountLabel != null) {
            id = R.id.dateLabel;
            TextView dateLabel = (TextView) ViewFinder.findChildViewById(R.id.dateLabel, rootView);
            if (dateLabel != null) {
                id = R.id.detailLabel;
                TextView detailLabel = (TextView) ViewFinder.findChildViewById(R.id.detailLabel, rootView);
                if (detailLabel != null) {
                    id = R.id.footerLabel;
                    TextView footerLabel = (TextView) ViewFinder.findChildViewById(R.id.footerLabel, rootView);
                    if (footerLabel != null) {
                        id = R.id.remarksLabel;
                        TextView remarksLabel = (TextView) ViewFinder.findChildViewById(R.id.remarksLabel, rootView);
                        if (remarksLabel != null) {
                            id = R.id.statusLabel;
                            TextView statusLabel = (TextView) ViewFinder.findChildViewById(R.id.statusLabel, rootView);
                            if (statusLabel != null) {
                                id = R.id.subtitle;
                                TextView subtitle = (TextView) ViewFinder.findChildViewById(R.id.subtitle, rootView);
                                if (subtitle != null) {
                                    id = R.id.timeLabel;
                                    TextView timeLabel = (TextView) ViewFinder.findChildViewById(R.id.timeLabel, rootView);
                                    if (timeLabel != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) ViewFinder.findChildViewById(R.id.title, rootView);
                                        if (title != null) {
                                            id = R.id.actionLabel;
                                            TextView actionLabel = (TextView) ViewFinder.findChildViewById(R.id.actionLabel, rootView);
                                            if (actionLabel != null) {

                                                // Reached only when all ten lookups return non-null;
                                                // a root that is not a LinearLayout throws
                                                // ClassCastException here instead of the
                                                // missing-view error.
                                                return new ViewBinding((LinearLayout) rootView,
                                                        amountLabel, dateLabel, detailLabel, footerLabel,
                                                        remarksLabel, statusLabel, subtitle,
                                                        timeLabel, title, actionLabel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Adds a request to the queue
     */
    public void add2(final Request request) {
        // tag the request as belonging to this queue
        request.requestQueue = this;
        // HashSet has no locking of its own, so each add is guarded by the set's monitor; any
        // other code that touches this set must lock the same object.
        synchronized ((Set) amountLabel) {
            ((Set) amountLabel).add(request);
        }

        // get sequence number for requests and assign it to request
        request.sequence = ((AtomicInteger) root).incrementAndGet();

        // add to log
        request.addMarker("add-to-queue");

        // By now the request is in the set and has its sequence number. The first request gets 1,
        // because the counter starts at 0 and is incremented before it is read.
        cancelAll();

        // Both queues are PriorityBlockingQueues without a comparator, so requests must be
        // Comparable and are taken in that order.
        if (!request.shouldCache) {

            ((PriorityBlockingQueue) detailLabel).add(request);
        } else {
            ((PriorityBlockingQueue) dateLabel).add(request);
        }
    }

    /**
     * Notifies the registered request event listeners.
     */
    public void cancelAll() {
        // Locks the listener list itself, so code that adds to the list must use the same monitor.
        // With an empty list the iterator has no element and the method returns without effect.
        synchronized ((List) actionLabel) {
            Iterator iterator = ((List) actionLabel).iterator();
            if (iterator.hasNext()) {
                ExtendedHoursUtils.requireNull(iterator.next());
                throw null;
            }
        }
    }

    /**
     * After construction the dispatcher array holds four nulls, and title and actionLabel start as
     * empty lists.
     */
    public ViewBinding(com.android.volley.Cache cache, com.android.volley.Network network) {

        // ExecutorDelivery posts through a Handler on the main looper, so responses delivered
        // through statusLabel run on the main thread.
        final ResponseDelivery responseDelivery = new com.android.volley.ExecutorDelivery(new Handler(Looper.getMainLooper()));
        this.root = new AtomicInteger();
        this.amountLabel = new HashSet<>();
        this.dateLabel = new PriorityBlockingQueue<>();
        this.detailLabel = new PriorityBlockingQueue<>();

        this.title = new ArrayList<>();
        this.actionLabel = new ArrayList<>();
        this.footerLabel = cache;
        this.remarksLabel = network;
        this.subtitle = new NetworkDispatcher[4];
        this.statusLabel = responseDelivery;
    }

    /**
     * Leaves every field null, so add2 and cancelAll cannot run until the fields are assigned.
     */
    public ViewBinding() {}

}
