/*
 * Runs one deferred action chosen by an integer type code, casting its single target object to
 * whatever that action needs. The actions release a Room query, start a PDF load on a background
 * pool, report a timeout, stop a fingerprint signal and close its dialog, or refresh calendar
 * selectors. Any other code does nothing.
 */
package app.dispatch;

import app.calendar.CalendarScrollListener;
import app.dialog.FingerprintStatusUpdater;

import pdf.PdfLoadRequest;
import pdf.PdfLoadTask;

import tasks.ErrorCallback;

import android.os.AsyncTask;

import androidx.appcompat.app.AlertDialog;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.IOException;

/**
 * Runnable that performs one of several deferred actions, selected by its type.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Cast inside run according to mType, so a target of the wrong class throws ClassCastException
     * only when the task runs.
     */
    public final Object mTarget;
    public final int mType;

    public TaskDispatcher(int type, Object target) {
        this.mType = type;
        this.mTarget = target;
    }

    @Override
    public final void run() {
        // The tasks kept here: 5 releases a Room query, 9 loads a PDF view, 10 reports "TIMEOUT"
        // to an ErrorCallback, 20 closes the fingerprint dialog, 22 follows the calendar strip. The
        // other types drove the shrunk libraries' internals (drawer, pager, Glide, Play services,
        // bottom sheet), which no served package exposes; the README names them.
        switch (mType) {
            case 5: {
                SupportSQLiteProgram binder = (SupportSQLiteProgram) mTarget;
                // A null target or a program that is not a RoomSQLiteQuery is skipped without
                // error.
                if (binder instanceof RoomSQLiteQuery) {
                    ((RoomSQLiteQuery) binder).release();
                }
                return;
            }
            case 9: {
                PdfLoadRequest request = (PdfLoadRequest) mTarget;
                PDFView pdfView = request.view;
                com.bumptech.glide.load.resource.bitmap.DocumentSource decodeFactory = request.pool;
                // The load is refused while F is false, and it is cleared below, so a second
                // dispatch on the same view throws until F is set again.
                if (!pdfView.F) {
                    throw new IllegalStateException("Don't call load on a PDF View without recycling it first.");
                }
                int[] pages = pdfView.t;
                // Starts at the first entry of t, or at page 0 when t is null; for t = {3, 7} the
                // task starts at page 3.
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
                // The view keeps a reference to the task before it is executed.
                pdfView.G = loadTask;
                // The shared thread pool lets this load run in parallel with other AsyncTasks
                // instead of queueing on the serial default.
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            case 10:
                ((ErrorCallback) mTarget).onError(new IOException("TIMEOUT"));
                return;
            case 20: {
                FingerprintStatusUpdater updater = (FingerprintStatusUpdater) mTarget;
                // The signal is stopped even when there is no dialog to dismiss.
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
                // If lastState is 4 and the center is 5, position 5 is refreshed, then 4, and 5 is
                // stored. A repeat call with center 5 does nothing.
                if (listener.lastState == -1 || listener.lastState != center) {
                    listener.calendar.refreshSelectors(new int[0], center);
                    if (listener.lastState != -1) {
                        listener.calendar.refreshSelectors(new int[0], listener.lastState);
                    }
                    listener.lastState = center;
                }
                return;
            }
            default:
                return;
        }
    }

}
