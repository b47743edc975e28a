/*
 * Builds the application's object graph once, in its constructor, by creating one provider per
 * dependency and exposing each as a public field. Each factory receives the providers it needs, so
 * the statements must run in dependency order. Most results are wrapped in DoubleCheck unless they
 * already are one. Settings and deferred work are needed before they can be built, so each starts
 * as an empty DelegateFactory placeholder that is handed to other factories and filled in later,
 * once.
 */
package app.wiring.graph;

import android.content.Context;

import app.wiring.filter.Filter;
import app.wiring.filter.FilterFactory;
import app.wiring.inject.DelegateFactory;
import app.wiring.inject.DoubleCheck;
import app.wiring.inject.Provider;
import app.wiring.logging.Logger;
import app.wiring.logging.LoggerFactory;
import app.wiring.logging.LoggerFactoryHolder;

import java.util.concurrent.Executor;

/**
 * Every field is assigned exactly once in the constructor, so the set of providers is fixed by the
 * time construction returns.
 */
public final class AppComponent {
    public final Provider<Context> contextProvider;
    public final Provider<Store> storeProvider;
    public final Provider<Config> configProvider;
    public final Provider<Cache> cacheProvider;
    public final Provider<Logger> loggerProvider;
    public final Provider<StateListener> listenerProvider;
    public final Provider<RequestService> requestProvider;
    public final Provider<String> nameProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<TaskQueue> queueProvider;
    public final Provider<DeferredWork> deferredProvider;
    public final Provider<TaskHandler> handlerProvider;
    public final Provider<Timer> timerProvider;
    public final Provider<Clock> clockProvider;
    public final Provider<Channel> channelProvider;
    public final Provider<PendingOperation> pendingProvider;
    public final Provider<RetryOperation> retryProvider;
    public final Provider<Fallback> fallbackProvider;
    public final Provider<Dispatcher> dispatchProvider;
    public final Provider<Coordinator> coordinatorProvider;
    public final Provider<Sink> sinkProvider;
    public final Provider<Executor> backgroundProvider;
    public final Provider<EventManager> eventProvider;
    public final Provider<Filter> filterProvider;
    public final Provider<BatchProcessor> batchProvider;
    public final Provider<StatusReporter> statusReporterProvider;
    public final Provider<Client> clientProvider;

    public AppComponent(AppModule appModule) {
        // The context provider stays unwrapped because AppContextFactory and ClientFactory cast it
        // to ContextProvider to call getContext; wrapping it in DoubleCheck would make those casts
        // throw ClassCastException.
        Provider contextProvider = new ContextProvider(appModule);
        this.contextProvider = contextProvider;

        Provider store = new StoreFactory(contextProvider);
        // The instanceof test keeps an existing DoubleCheck from being wrapped a second time; the
        // same pattern repeats for each wrapped provider below.
        storeProvider = store instanceof DoubleCheck ? store : new DoubleCheck(store);

        Provider config = new ConfigFactory(contextProvider, storeProvider);
        configProvider = config instanceof DoubleCheck ? config : new DoubleCheck(config);

        // Shared static factory instances are reused rather than constructed; the cast to Object
        // lets instanceof compile even when the factory's static type could not be a DoubleCheck,
        // and the same holds at the other Holder lookups.
        CacheFactory cacheFactory = CacheFactoryHolder.INSTANCE;
        cacheProvider = (Object) cacheFactory instanceof DoubleCheck ? cacheFactory : new DoubleCheck(cacheFactory);

        LoggerFactory loggerFactory = LoggerFactoryHolder.INSTANCE;
        loggerProvider = (Object) loggerFactory instanceof DoubleCheck ? loggerFactory : new DoubleCheck(loggerFactory);

        Provider listener = new StateListenerFactory(configProvider, storeProvider, loggerProvider);
        listenerProvider = listener instanceof DoubleCheck ? listener : new DoubleCheck(listener);

        Provider request = new ServiceFactory(contextProvider, cacheProvider, listenerProvider);
        requestProvider = request instanceof DoubleCheck ? request : new DoubleCheck(request);

        Provider name = new AppContextFactory(contextProvider);
        nameProvider = name instanceof DoubleCheck ? name : new DoubleCheck(name);

        // Placeholder for settings, passed to the queue, handler, channel, pending, retry,
        // fallback and coordinator factories before SettingsFactory exists. SettingsFactory needs
        // this.eventProvider, which needs the deferred work built from those same factories.
        settingsProvider = new DelegateFactory();

        ExecutorFactory executorFactory = ExecutorFactoryHolder.INSTANCE;
        executorProvider = (Object) executorFactory instanceof DoubleCheck ? executorFactory : new DoubleCheck(executorFactory);

        Provider queue = new QueueFactory(configProvider, settingsProvider, cacheProvider, executorProvider);
        queueProvider = queue instanceof DoubleCheck ? queue : new DoubleCheck(queue);

        // Placeholder for deferred work, taken by TaskHandlerFactory here and later by
        // EventManagerFactory and BatchProcessorFactory; it can only be filled after
        // DeferredWorkFactory, which depends on the coordinator built from the handler.
        deferredProvider = new DelegateFactory();

        Provider handler = new TaskHandlerFactory(configProvider, settingsProvider, deferredProvider, cacheProvider, listenerProvider);
        handlerProvider = handler instanceof DoubleCheck ? handler : new DoubleCheck(handler);

        Provider timer = new TimerFactory(configProvider);
        timerProvider = timer instanceof DoubleCheck ? timer : new DoubleCheck(timer);

        Provider clock = new ClockFactory(configProvider);
        clockProvider = clock instanceof DoubleCheck ? clock : new DoubleCheck(clock);

        Provider channel = new ChannelFactory(configProvider, settingsProvider, queueProvider, executorProvider, cacheProvider, loggerProvider, listenerProvider);
        channelProvider = channel instanceof DoubleCheck ? channel : new DoubleCheck(channel);

        Provider pending = new PendingFactory(configProvider, settingsProvider);
        pendingProvider = pending instanceof DoubleCheck ? pending : new DoubleCheck(pending);

        Provider retry = new RetryOperationFactory(configProvider, settingsProvider, queueProvider, executorProvider, cacheProvider);
        retryProvider = retry instanceof DoubleCheck ? retry : new DoubleCheck(retry);

        Provider fallback = new FallbackFactory(settingsProvider);
        fallbackProvider = fallback instanceof DoubleCheck ? fallback : new DoubleCheck(fallback);

        Provider dispatch = new DispatcherFactory(queueProvider, configProvider, fallbackProvider, loggerProvider);
        dispatchProvider = dispatch instanceof DoubleCheck ? dispatch : new DoubleCheck(dispatch);

        Provider coordinator = new CoordinatorFactory(queueProvider, settingsProvider, handlerProvider, timerProvider, clockProvider, channelProvider, pendingProvider, retryProvider, dispatchProvider);
        coordinatorProvider = coordinator instanceof DoubleCheck ? coordinator : new DoubleCheck(coordinator);

        SinkFactory sinkFactory = SinkFactoryHolder.INSTANCE;
        sinkProvider = (Object) sinkFactory instanceof DoubleCheck ? sinkFactory : new DoubleCheck(sinkFactory);

        BackgroundExecutorFactory backgroundFactory = ExecutorsHolder.INSTANCE;
        backgroundProvider = (Object) backgroundFactory instanceof DoubleCheck ? backgroundFactory : new DoubleCheck(backgroundFactory);

        Provider deferredWork = new DeferredWorkFactory(contextProvider, queueProvider, coordinatorProvider, settingsProvider, cacheProvider, sinkProvider, executorProvider, backgroundProvider, listenerProvider);
        // This local eventProvider holds the wrapped DeferredWorkFactory and becomes the delegate
        // of deferredProvider; it is not the field this.eventProvider, which is set from
        // EventManagerFactory below.
        Provider eventProvider = deferredWork instanceof DoubleCheck ? deferredWork : new DoubleCheck(deferredWork);

        // A second assignment throws IllegalStateException here, so a placeholder can be filled
        // only once; the factories built earlier hold this same DelegateFactory object, now with
        // its delegate set.
        if (((DelegateFactory) deferredProvider).delegate != null) {
            throw new IllegalStateException();
        }

        ((DelegateFactory) deferredProvider).delegate = eventProvider;

        // this.eventProvider has to be assigned before SettingsFactory is created, because
        // SettingsFactory receives the field.
        Provider eventManager = new EventManagerFactory(nameProvider, deferredProvider, cacheProvider, contextProvider, storeProvider, executorProvider, listenerProvider);
        this.eventProvider = eventManager instanceof DoubleCheck ? eventManager : new DoubleCheck(eventManager);

        Provider settingsDelegate;
        Provider settings = new SettingsFactory(contextProvider, requestProvider, this.eventProvider);
        settingsDelegate = settings instanceof DoubleCheck ? settings : new DoubleCheck(settings);
        // Same single-assignment check for settings; after it both placeholders have delegates, so
        // every factory created after this point receives fully wired dependencies.
        if (((DelegateFactory) settingsProvider).delegate != null) {
            throw new IllegalStateException();
        }
        ((DelegateFactory) settingsProvider).delegate = settingsDelegate;

        Provider filter = new FilterFactory(contextProvider);
        filterProvider = filter instanceof DoubleCheck ? filter : new DoubleCheck(filter);

        // BatchProcessorFactory takes ten providers, including both filled placeholders, so it
        // must follow the creation of filterProvider and sinkProvider.
        Provider batch = new BatchProcessorFactory(configProvider, settingsProvider, deferredProvider, filterProvider, queueProvider, cacheProvider, sinkProvider, executorProvider, loggerProvider, listenerProvider);
        batchProvider = batch instanceof DoubleCheck ? batch : new DoubleCheck(batch);

        // Created but not kept
        Provider batchBinding = new BatchServiceFactory(batchProvider, contextProvider);
        if (batchBinding instanceof DoubleCheck) {
        }

        Provider statusReporter = new StatusReporterFactory(contextProvider);
        statusReporterProvider = statusReporter instanceof DoubleCheck ? statusReporter : new DoubleCheck(statusReporter);

        // Last, because Client needs batchProvider and statusReporterProvider.
        Provider client = new ClientFactory(contextProvider, configProvider, batchProvider, statusReporterProvider);
        clientProvider = client instanceof DoubleCheck ? client : new DoubleCheck(client);
    }
}
