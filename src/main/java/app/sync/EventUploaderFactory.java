/*
 * Builds EventUploader objects from four providers. get pulls a value from each provider on every
 * call and passes them to newInstance, so each call can yield a new uploader. create wraps the
 * constructor. newInstance calls EventUploader's package-private constructor, giving code that has
 * the parts in hand a public way to build one.
 */
package app.sync;

import java.util.concurrent.Executor;

import persistence.EventStore;
import guard.Syncer;
import provider.Provider;
import di.Factory;

public final class EventUploaderFactory implements Factory<EventUploader> {
  private final Provider<Executor> executorProvider;

  private final Provider<EventStore> eventStoreProvider;

  private final Provider<Dispatcher> dispatcherProvider;

  private final Provider<Syncer> syncerProvider;

  public EventUploaderFactory(Provider<Executor> executorProvider,
      Provider<EventStore> eventStoreProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Syncer> syncerProvider) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.syncerProvider = syncerProvider;
  }

  @Override
  public EventUploader get() {
    // Arguments follow the constructor's order: executor, event store, dispatcher, syncer.
    return newInstance(executorProvider.get(), eventStoreProvider.get(), dispatcherProvider.get(), syncerProvider.get());
  }

  public static EventUploaderFactory create(Provider<Executor> executorProvider,
      Provider<EventStore> eventStoreProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Syncer> syncerProvider) {
    return new EventUploaderFactory(executorProvider, eventStoreProvider, dispatcherProvider, syncerProvider);
  }

  /**
   * Bypasses the providers. Callers supply the four parts directly.
   */
  public static EventUploader newInstance(Executor executor, EventStore eventStore,
      Dispatcher dispatcher, Syncer syncer) {
    return new EventUploader(executor, eventStore, dispatcher, syncer);
  }
}
