package app.model;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Builds a new Uploader on every get() from the stored providers.
 */
public final class SchedulerFactory implements t3.b_2 {
  public final Object contextProvider;
  public final Object clockProvider;
  public final Object eventStoreProvider;
  public final Object schedulerProvider;
  public final Object executorProvider;
  public final Object guardProvider;
  public final Object wallClock;
  public final Object monotonicClock;
  public final Object schedulerConfig;

  /**
   * Stores the providers without checks; a null or mistyped one fails only when get() runs.
   */
  public SchedulerFactory(
      Object contextProvider,
      Object clockProvider,
      Object eventStoreProvider,
      Object schedulerProvider,
      Object executorProvider,
      Object guardProvider,
      Object wallClock,
      Object monotonicClock,
      Object schedulerConfig)
  {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.guardProvider = guardProvider;
    this.wallClock = wallClock;
    this.monotonicClock = monotonicClock;
    this.schedulerConfig = schedulerConfig;
  }

  @Override
  public Uploader get() {
    // Casts follow the Uploader constructor's parameter order; schedulerConfig supplies the
    // ClientHealthMetricsStore. wallClock and monotonicClock share a type, so swapping them raises
    // no cast error.
    return new Uploader((Context) ((e6.a_2) contextProvider).get(), (s3.f_2) ((e6.a_2) clockProvider).get(), (EventStore) ((e6.a_2) eventStoreProvider).get(), (WorkScheduler) ((e6.a_2) schedulerProvider).get(), (Executor) ((e6.a_2) executorProvider).get(), (SynchronizationGuard) ((e6.a_2) guardProvider).get(), (x3.a_2) ((e6.a_2) wallClock).get(), (x3.a_2) ((e6.a_2) monotonicClock).get(), (ClientHealthMetricsStore) ((e6.a_2) schedulerConfig).get());
  }
}
