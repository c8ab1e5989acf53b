/*
 * Each of the nine final fields is assigned once in the constructor and never reassigned, so
 * readers access them directly without getters. Every field is typed Object, so code reading a
 * value must cast it to the type it expects. The constructor does no checks, so null arguments are
 * stored as null.
 */
package app.model;

/**
 * Nine values kept together; the info store's response handler keeps one per authorized employee.
 */
public final class SchedulerFactory {
  /**
   * Untyped; callers cast on read, and a wrong cast fails only at that read.
   */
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
   * Stores the values as given.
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
}
