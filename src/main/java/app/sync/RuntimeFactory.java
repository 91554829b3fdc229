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

/**
 * Builds an EventRuntime from nine providers. Every get call resolves each provider again and
 * makes a new runtime.
 */
public final class RuntimeFactory implements Factory<EventRuntime> {
  private final Provider<Context> contextProvider;

  private final Provider<Store> storeProvider;

  /**
   * Holds the EventStore despite its name; it fills the third constructor argument.
   */
  private final Provider<EventStore> clockProvider;

  private final Provider<Dispatcher> configProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<Syncer> clientProvider;

  private final Provider<Clock> wallClockProvider;

  private final Provider<Clock> monotonicClockProvider;

  private final Provider<Scheduler> schedulerProvider;

  public RuntimeFactory(
      Provider<Context> contextProvider, Provider<Store> storeProvider,
      Provider<EventStore> clockProvider, Provider<Dispatcher> configProvider,
      Provider<Executor> executorProvider, Provider<Syncer> clientProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider,
      Provider<Scheduler> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
    this.wallClockProvider = wallClockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventRuntime get() {
    // The order must match the EventRuntime constructor. The wall and monotonic clocks share the
    // Clock type, so swapping them still compiles but passes the wrong clock.
    return newInstance(contextProvider.get(), storeProvider.get(), clockProvider.get(), configProvider.get(), executorProvider.get(), clientProvider.get(), wallClockProvider.get(), monotonicClockProvider.get(), schedulerProvider.get());
  }

  public static RuntimeFactory create(
      Provider<Context> contextProvider, Provider<Store> storeProvider,
      Provider<EventStore> clockProvider, Provider<Dispatcher> configProvider,
      Provider<Executor> executorProvider, Provider<Syncer> clientProvider,
      Provider<Clock> wallClockProvider, Provider<Clock> monotonicClockProvider,
      Provider<Scheduler> schedulerProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new RuntimeFactory(contextProvider, storeProvider, clockProvider, configProvider, executorProvider, clientProvider, wallClockProvider, monotonicClockProvider, schedulerProvider);
  }

  public static EventRuntime newInstance(Context context, Store store, EventStore clock,
      Dispatcher config, Executor executor, Syncer client, Clock wallClock, Clock monotonicClock,
      Scheduler scheduler) {
    // Builds straight from ready values, bypassing the providers.
    return new EventRuntime(context, store, clock, config, executor, client, wallClock, monotonicClock, scheduler);
  }
}
