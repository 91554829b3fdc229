/*
 * Builds EventRuntime objects from nine providers. get pulls one value from each provider on every
 * call and passes them in a fixed order to newInstance, which calls the EventRuntime constructor.
 * create is a static wrapper over this class's constructor. Each provider is read only inside get,
 * so values come at build time rather than when the factory is made.
 */
package app.sync;

import android.content.Context;

import java.util.concurrent.Executor;

import backend.Store;
import di.Factory;
import persistence.EventStore;
import persistence.Scheduler;
import guard.Syncer;
import time.Clock;
import provider.Provider;

public final class RuntimeFactory implements Factory<EventRuntime> {
  private final Provider<Context> contextProvider;

  private final Provider<Store> storeProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Syncer> syncerProvider;

  /**
   * Wall-clock source. It is kept apart from the monotonic clock below even though both have the
   * same type.
   */
  private final Provider<Clock> wallClockProvider;

  /**
   * Monotonic clock source, passed right after the wall clock.
   */
  private final Provider<Clock> monotonicClockProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RuntimeFactory(
      Provider<Context> contextProvider, Provider<Store> storeProvider,
      Provider<EventStore> eventStoreProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Executor> executorProvider, Provider<Syncer> syncerProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider,
      Provider<Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.executorProvider = executorProvider;
    this.syncerProvider = syncerProvider;
    this.wallClockProvider = wallClockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventRuntime get() {
    // The order must match newInstance's parameters. The two Clock arguments share a type, so
    // swapping them would still compile but would feed each clock into the other's place.
    return newInstance(contextProvider.get(), storeProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), executorProvider.get(), syncerProvider.get(), wallClockProvider.get(), monotonicClockProvider.get(), schedulerProvider.get());
  }

  public static RuntimeFactory create(
      Provider<Context> contextProvider, Provider<Store> storeProvider,
      Provider<EventStore> eventStoreProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Executor> executorProvider, Provider<Syncer> syncerProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider,
      Provider<Scheduler> schedulerProvider) {
    // Same nine providers, in the constructor's order.
    return new RuntimeFactory(contextProvider, storeProvider, eventStoreProvider, dispatcherProvider, executorProvider, syncerProvider, wallClockProvider, monotonicClockProvider, schedulerProvider);
  }

  /**
   * Builds directly from ready-made parts. The wall clock precedes the monotonic clock.
   */
  public static EventRuntime newInstance(Context context, Store store, EventStore eventStore,
      Dispatcher dispatcher, Executor executor, Syncer syncer, Clock wallClock, Clock monotonicClock,
      Scheduler scheduler) {
    return new EventRuntime(context, store, eventStore, dispatcher, executor, syncer, wallClock, monotonicClock, scheduler);
  }
}
