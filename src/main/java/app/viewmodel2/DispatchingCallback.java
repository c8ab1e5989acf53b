package app.viewmodel2;

import tasks.OnCompleteListener;
import tasks.Task;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.SSO.ATSLActivity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.x_2;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.k_2;

import events.EventContext;
import events.EventRecord;

import guard.GuardedTask;

import metrics.MetricsBuilder;

import scheduling.EventScheduler;

import java.util.List;
import java.util.Map;

/** Callback shared by several callers; {@code kind} selects the event store query in {@link #apply}. */
public final class DispatchingCallback implements OnCompleteListener, CancellationSignal.OnCancelListener, GuardedTask, k_2 {
    /**
     * A single object serves four interfaces, and each method reads the fields differently. apply
     * expects a SQLiteEventStore in first, execute an EventScheduler, onCancel Runnables and
     * onComplete an ATSLActivity. An instance only works through the interface it was built for.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchingCallback(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        // Only 3, 4 and 5 are explicit, so every other kind uses l with a Map and a
        // MetricsBuilder. obj must be a SQLiteDatabase for 3 and 5 and a Cursor otherwise.
        switch (kind) {
            case 3:
                return SQLiteEventStore.g(eventStore, (String) second, (String) third, (SQLiteDatabase) obj);
            case 4:
                return SQLiteEventStore.u(eventStore, (List) second, (EventContext) third, (Cursor) obj);
            case 5:
                return SQLiteEventStore.o(eventStore, (EventRecord) second, (EventContext) third, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.l(eventStore, (Map) second, (MetricsBuilder) third, (Cursor) obj);
        }
    }

    @Override
    public final Object execute() {
        // Ignores kind. The event is persisted before work is scheduled, so the scheduled work
        // finds it already stored.
        EventScheduler scheduler = (EventScheduler) this.first;
        scheduler.eventStore.persist((EventContext) this.second, (EventRecord) this.third);
        scheduler.workScheduler.schedule((EventContext) this.second, 1);
        return null;
    }

    @Override
    public final void onCancel() {
        FragmentTransitionSupport.a((Runnable) this.first, (x_2) this.second, (Runnable) this.third);
    }

    @Override
    public final void onComplete(Task task) {
        ATSLActivity.onTaskComplete((ATSLActivity) this.first, (String) this.second, (String) this.third, task);
    }
}
