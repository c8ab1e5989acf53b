package app.dispatch;

import operators.FlowSubscription;
import operators.SafeObserver;

import observers.DisposableHolder;

import tasks.ErrorCallback;
import tasks.LockedHolder;
import tasks.PendingTask;

import drawer.DrawerState;
import drawer.DrawerLayoutParams;

import app.calendar.CalendarScrollListener;
import app.sheet.SheetSettler;
import app.dialog.FingerprintStatusUpdater;
import app.pager.support.DelayedLoader;

import pdf.PdfLoadRequest;
import pdf.PdfLoadTask;

import database.QueryBinder;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.preference.PreferenceGroupAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.k_2;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.K_2;
import com.google.android.gms.common.api.internal.L_2;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.e0_2;
import com.google.android.gms.common.api.internal.e_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.stats.WakeLock;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.IOException;

/**
 * Runnable that performs one of several deferred actions, selected by its type.
 */
public final class TaskDispatcher implements Runnable {
    public final Object mTarget;
    public final int mType;

    /**
     * The target must be of the class that the case for this type casts it to. A mismatch throws
     * ClassCastException when run() executes.
     */
    public TaskDispatcher(int type, Object target) {
        this.mType = type;
        this.mTarget = target;
    }

    @Override
    public final void run() {
        // Types 2, 3, 21 and anything above 24 have no case of their own, so they reach the
        // default and need a DisposableHolder target.
        switch (mType) {
            case 0:
                ((ActivityClickListener3) mTarget).setState(0);
                return;
            case 1: {
                DrawerState drawer = (DrawerState) mTarget;
                int peekDistance = drawer.dragHelper.edgeSize;
                int absGravity = drawer.gravity;
                int absGravity2 = 3;
                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT.
                boolean left= absGravity == 3;
                DrawerLayout drawerLayout = drawer.drawer;
                View oppositeDrawer;
                int offset;
                // The offset is the drawer's left edge once it peeks by edgeSize. With edgeSize 20
                // and a left drawer 300 wide, the offset is 20 - 300 = -280. With a right drawer
                // in a layout 1080 wide, it is 1080 - 20 = 1060.
                if (left) {
                    View leftDrawer = drawerLayout.f(3);
                    offset = peekDistance + (leftDrawer != null ? -leftDrawer.getWidth() : 0);
                    oppositeDrawer = leftDrawer;
                } else {
                    View rightDrawer = drawerLayout.f(5);
                    offset = drawerLayout.getWidth() - peekDistance;
                    oppositeDrawer = rightDrawer;
                }
                // The drawer slides only while it shows less than the peek amount and j() returns
                // 0. A drawer already at or past the peek position is left alone.
                if (oppositeDrawer != null && ((left && oppositeDrawer.getLeft() < offset) || (!left && oppositeDrawer.getLeft() > offset)) && drawerLayout.j(oppositeDrawer) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) oppositeDrawer.getLayoutParams();
                    drawer.dragHelper.slideTo(oppositeDrawer, offset, oppositeDrawer.getTop());
                    layoutParams.isPeeking = true;
                    drawerLayout.invalidate();
                    int oppositeGravity = drawer.gravity;
                    // This picks the gravity of the other side, right for a left drawer and left
                    // otherwise. It is checked again here because absGravity2 started as 3.
                    if (oppositeGravity == 3) {
                        absGravity2 = 5;
                    }
                    DrawerLayout drawerLayout2 = drawer.drawer;
                    View opposite = drawerLayout2.f(absGravity2);
                    if (opposite != null) {
                        drawerLayout2.d(opposite, true);
                    }
                    // Action 3 is MotionEvent.ACTION_CANCEL. The cancel goes to every child only
                    // while D is false. Setting D afterwards keeps later runs from sending it
                    // again until D is cleared elsewhere.
                    if (!drawerLayout.D) {
                        long time = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(time, time, 3, 0.0f, 0.0f, 0);
                        int n = drawerLayout.getChildCount();
                        for (int i = 0; i < n; i++) {
                            drawerLayout.getChildAt(i).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.D = true;
                    }
                }
                return;
            }
            case 4:
                ((PreferenceGroupAdapter) mTarget).syncMyPreferences();
                return;
            case 5: {
                QueryBinder binder = (QueryBinder) mTarget;
                if (binder instanceof RoomSQLiteQuery) {
                    ((RoomSQLiteQuery) binder).release();
                }
                return;
            }
            case 6: {
                ViewPager viewPager = (ViewPager) mTarget;
                // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE.
                viewPager.setScrollState(0);
                viewPager.q();
                return;
            }
            case 7: {
                DelayedLoader loader = (DelayedLoader) mTarget;
                // The flag is cleared before update(), so it already reads false while the update
                // runs.
                loader.pending = false;
                loader.update();
                return;
            }
            case 8: {
                k_2 manager = (k_2) mTarget;
                manager.c.i(manager);
                return;
            }
            case 9: {
                PdfLoadRequest request = (PdfLoadRequest) mTarget;
                PDFView pdfView = request.view;
                com.bumptech.glide.load.resource.bitmap.k_2 decodeFactory = request.pool;
                // F is cleared before the task is built. A second load with no recycle in between
                // fails here.
                if (!pdfView.F) {
                    throw new IllegalStateException("Don't call load on a PDF View without recycling it first.");
                }
                int[] pages = pdfView.t;
                int firstPageIdx = pages != null ? pages[0] : 0;
                pdfView.F = false;
                PdfLoadTask loadTask = new PdfLoadTask();
                loadTask.pool = decodeFactory;
                loadTask.startPage = firstPageIdx;
                loadTask.running = false;
                loadTask.view = pdfView;
                loadTask.password = null;
                loadTask.settings = pdfView.O;
                pdfView.getContext();
                pdfView.G = loadTask;
                // The task runs on the shared thread pool rather than AsyncTask's serial executor.
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            case 10:
                ((ErrorCallback) mTarget).onError(new IOException("TIMEOUT"));
                return;
            case 11: {
                w_2 callback = (w_2) mTarget;
                callback.d.cancelAvailabilityErrorNotifications(callback.c);
                return;
            }
            case 12:
                ((L_2) mTarget).f();
                return;
            case 13: {
                K_2 state = (K_2) mTarget;
                Api.Client client = state.a.n;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            case 14:
                ((NonGmsServiceBrokerClient) mTarget).zab();
                return;
            case 15:
                ((e0_2) mTarget).s.zae(new com.google.android.gms.common.ConnectionResult(4));
                return;
            case 16: {
                e_2 googleApiClient = (e_2) mTarget;
                // The lock is released whether q() returns or throws, and the throwable is
                // rethrown unchanged.
                googleApiClient.y.lock();
                try {
                    e_2.q((e_2) mTarget);
                    googleApiClient.y.unlock();
                    return;
                } catch (Throwable throwable) {
                    googleApiClient.y.unlock();
                    throw throwable;
                }
            }
            case 17:
                WakeLock.zza((WakeLock) mTarget);
                return;
            case 18: {
                LockedHolder holder = (LockedHolder) mTarget;
                synchronized (((LockedHolder) holder).lock) {
                    PendingTask pendingTask = ((LockedHolder) holder).pendingTask;
                    if (pendingTask != null) {
                        // The task executes while the lock is held. A null pendingTask means
                        // nothing is queued and nothing happens.
                        pendingTask.execute();
                        return;
                    }
                    return;
                }
            }
            case 19: {
                SheetSettler settler = (SheetSettler) mTarget;
                // Clearing this first lets postSettle() schedule the next pass.
                settler.scheduled = false;
                // If the drag helper is still settling, another pass is posted. Otherwise
                // pendingState is applied only when X is 2.
                if (((BottomSheetBehavior) settler.target).Y == null || !((BottomSheetBehavior) settler.target).Y.continueSettling()) {
                    if (((BottomSheetBehavior) settler.target).X == 2) {
                        ((BottomSheetBehavior) settler.target).D(settler.pendingState);
                        return;
                    }
                    return;
                }
                settler.postSettle(settler.pendingState);
                return;
            }
            case 20: {
                FingerprintStatusUpdater updater = (FingerprintStatusUpdater) mTarget;
                updater.holder.cancelSignal.stop();
                AlertDialog dialog = updater.holder.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 22: {
                CalendarScrollListener listener = (CalendarScrollListener) mTarget;
                int center = ((CalendarScrollListener) listener).calendar.calendarView.getPositionOfCenterItem();
                // On the first run, lastState is -1 and only the center position is passed to
                // select(). After that, the previous position is passed as well.
                if (listener.lastState == -1 || listener.lastState != center) {
                    listener.calendar.refreshSelectors(new int[0], center);
                    if (listener.lastState != -1) {
                        listener.calendar.refreshSelectors(new int[0], listener.lastState);
                    }
                    listener.lastState = center;
                }
                return;
            }
            case 23:
                // The disposable is disposed even if onComplete() throws.
                try {
                    ((SafeObserver) mTarget).observer.onComplete();
                    return;
                } finally {
                    ((SafeObserver) mTarget).disposable.dispose();
                }
            case 24:
                ((FlowSubscription) mTarget).subscription.cancel();
                return;
            default:
                ((DisposableHolder) mTarget).disposable.dispose();
                return;
        }
    }

}
