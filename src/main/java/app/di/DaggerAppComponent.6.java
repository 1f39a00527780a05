/*
 * Wires the app's object graph: a builder takes the application instance and creates the root
 * component, and nested factories create a child injector for one activity or fragment instance,
 * handing it references to the parent injectors above it. A fragment injector binds its fragment
 * as an instance provider in initialize, wraps the presenter and similar providers so they return
 * one object for the life of that injector, and then sets the fragment's fields in injectMembers.
 * Use cases, mappers, validators and controllers are not cached: private helper methods build new
 * ones on every call and pull shared inputs from the root component's providers. In each fragment
 * injector the constructor stores the parent references before initialize runs, because initialize
 * reads the parent activity's provider.
 */
package app.di;

import actions.ApplySettingsAction;
import actions.LoadSettingsAction;
import actions.ResetSettingsAction;
import actions.SaveSettingsAction;
import analytics.AnalyticsTracker;
import caches.ClientIconCache;
import caches.ClientNameCache;
import clients.ClientListBuilder;
import clients.ClientLoader;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.BillingActivity;
import components.AppModule;
import components.BillingActivitySubcomponent;
import components.ClockFactory;
import components.DataModule;
import components.NetworkModule;
import components.SchedulerFactory;
import config.ConfigValues;
import config.FeatureFlags;
import controllers.ClientsController;
import controllers.LanController;
import controllers.ReservationController;
import controllers.RouterSettingsController;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dashboard.DashboardFragment;
import domain.ApplyRouterSettings;
import domain.ClientDetailsLoader;
import domain.LoadClients;
import domain.LoadLanSettings;
import domain.LoadReservations;
import domain.LoadRouterSettings;
import domain.ReservationSaver;
import domain.ReservationValidation;
import domain.RouterStateReader;
import domain.SaveReservation;
import domain.SaveRouterSettings;
import domain.SessionCache;
import domain.SessionReader;
import domain.SettingsValidation;
import events.AppEvents;
import formatting.RouterSettingsFormatter;
import injection.InjectingFragmentMembers;
import interactors.AccountInteractor;
import interactors.AuthInteractor;
import interactors.CredentialsInteractor;
import mappers.ClientIconMapper;
import mappers.ClientItemMapper;
import mappers.ClientLabelMapper;
import mappers.DhcpRangeMapper;
import mappers.LanSettingsMapper;
import mappers.LeaseTimeMapper;
import mappers.RouterSettingsMapper;
import mvi.StateContainer;
import mvi.StateLogger;
import navigation.ClientsNavigator;
import app.intent.LanNavigator;
import navigation.ReservationNavigator;
import network.IpAddressParser;
import network.LeaseTimeParser;
import presence.LastSeenCalculator;
import presentation.ClientsPresenterFactory;
import presentation.LanPresenterFactory;
import presentation.ReservationPresenterFactory;
import presentation.RouterSettingsPresenterFactory;
import presenters.ClientsPresenter;
import presenters.LanPresenter;
import presenters.ReservationPresenter;
import presenters.RouterSettingsPresenter;
import repositories.ClientNameRepository;
import repositories.ClientRepository;
import repositories.ConnectionRepository;
import repositories.SessionRepository;
import repositories.TokenRepository;
import resolution.ClientResolver;
import screens.BaseFragmentMembers;
import screens.BillingFragment;
import screens.ClientsFragment;
import screens.ClientsFragmentMembers;
import screens.DeviceFragment;
import screens.LanFragment;
import screens.LanFragmentMembers;
import screens.NetworkFragment;
import screens.NetworkListFragment;
import screens.OverviewFragment;
import screens.ReservationFragment;
import screens.ReservationFragmentMembers;
import screens.RouterSettingsFragment;
import screens.RouterSettingsFragmentMembers;
import screens.ScreenFragmentMembers;
import screens.SetupFragment;
import sources.RouterDataSource;
import store.ClientsEffectsFactory;
import store.ClientsReducerFactory;
import store.LanReducerFactory;
import store.ScreenStore;
import storemodule.ClientsStoreFactory;
import storemodule.LanStoreFactory;
import stores.ClientStore;
import subcomponents.BillingFragmentSubcomponent;
import subcomponents.ClientsFragmentSubcomponent;
import subcomponents.DashboardFragmentSubcomponent;
import subcomponents.DeviceFragmentSubcomponent;
import subcomponents.LanFragmentSubcomponent;
import subcomponents.NetworkFragmentSubcomponent;
import subcomponents.NetworkListFragmentSubcomponent;
import subcomponents.NetworkRouterSettingsFragmentSubcomponent;
import subcomponents.OverviewFragmentSubcomponent;
import subcomponents.ReservationFragmentSubcomponent;
import subcomponents.RouterSettingsFragmentSubcomponent;
import subcomponents.SetupFragmentSubcomponent;
import usecases.AccountInteractorPlaceholder;
import usecases.ConnectionUseCase;
import usecases.DeviceIdUseCase;
import usecases.EventUseCase;
import usecases.ObserveRouterUseCase;
import usecases.RefreshRouterUseCase;
import usecases.RouterStatusUseCase;
import usecases.SessionUseCase;
import usecases.SettingsSyncUseCase;
import usecases.TokenUseCase;
import utils.DateFormatter;
import utils.NetworkUtils;
import utils.TimeProvider;
import app.network.validation.IpAddressValidator;
import app.network.validation.MacAddressValidator;
import validation.NameValidator;
import validation.NumberValidator;
import validation.ReservationValidator;

/**
 * Holds the nested builder, factories and injector classes; the outer class declares no fields or
 * methods of its own.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the one required input, the application, before the root component can be created;
     * build fails if application(...) was never called.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Stays null until application(...) is called; build checks it before creating anything.
         */
        private StarryApplication application;

        @Override
        public Builder application(StarryApplication application) {
            // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null
            // application is rejected here rather than at build time; returning this lets calls be
            // chained.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming StarryApplication when application(...) was
            // skipped, so no root component is created without its application.
            Preconditions.checkBuilderRequirement(application, StarryApplication.class);
            // Every call creates new AppModule, NetworkModule and DataModule objects and a new
            // root component, so calling build twice yields two independent graphs.
            return new AppComponentImpl(new AppModule(), new NetworkModule(), new DataModule(), application);
        }
    }

    /**
     * Creates a billing fragment injector for one fragment, passing along the root component and
     * the billing activity injector it was created under so the child can reach dependencies at
     * both levels.
     */
    private static final class BillingFragmentSubcomponentFactory implements BillingFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final BillingActivitySubcomponentImpl billingActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Untyped entry point from the AndroidInjector interface; the cast throws
            // ClassCastException if the object is not a BillingFragment.
            return createSubcomponent((BillingFragment) instance);
        }

        public BillingFragmentSubcomponent createSubcomponent(BillingFragment fragment) {
            // Rejects a null fragment with NullPointerException before any injector is built.
            Preconditions.checkNotNull(fragment);
            return new BillingFragmentSubcomponentImpl(appComponentImpl, billingActivitySubcomponentImpl, fragment);
        }

        /**
         * Private, so only code inside the outer class creates this factory, fixing it to one
         * billing activity injector.
         */
        private BillingFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                BillingActivitySubcomponentImpl billingActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.billingActivitySubcomponentImpl = billingActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for billing activity injectors; unlike the fragment factories it needs only the root
     * component, because the activity injector sits directly beneath it.
     */
    private static final class BillingActivitySubcomponentFactory implements BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException for anything that is not a BillingActivity.
            return createSubcomponent((BillingActivity) instance);
        }

        public BillingActivitySubcomponent createSubcomponent(BillingActivity activity) {
            // A null activity fails here with NullPointerException instead of later inside the
            // injector.
            Preconditions.checkNotNull(activity);
            return new BillingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private BillingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Same pattern as the billing fragment factory, but its dashboard fragment injectors hang
     * under the main activity injector.
     */
    private static final class DashboardFragmentSubcomponentFactory implements DashboardFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a DashboardFragment.
            return createSubcomponent((DashboardFragment) instance);
        }

        public DashboardFragmentSubcomponent createSubcomponent(DashboardFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DashboardFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        private DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Builds overview fragment injectors under the main activity injector, sharing that parent
     * with the dashboard fragments.
     */
    private static final class OverviewFragmentSubcomponentFactory implements OverviewFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is an OverviewFragment.
            return createSubcomponent((OverviewFragment) instance);
        }

        public OverviewFragmentSubcomponent createSubcomponent(OverviewFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new OverviewFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        private OverviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Builds setup fragment injectors, each tied to the setup activity injector this factory was
     * created with.
     */
    private static final class SetupFragmentSubcomponentFactory implements SetupFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SetupActivitySubcomponentImpl setupActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a SetupFragment.
            return createSubcomponent((SetupFragment) instance);
        }

        public SetupFragmentSubcomponent createSubcomponent(SetupFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new SetupFragmentSubcomponentImpl(appComponentImpl, setupActivitySubcomponentImpl, fragment);
        }

        private SetupFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SetupActivitySubcomponentImpl setupActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.setupActivitySubcomponentImpl = setupActivitySubcomponentImpl;
        }
    }

    /**
     * Builds device fragment injectors under the device activity injector passed at construction.
     */
    private static final class DeviceFragmentSubcomponentFactory implements DeviceFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a DeviceFragment.
            return createSubcomponent((DeviceFragment) instance);
        }

        public DeviceFragmentSubcomponent createSubcomponent(DeviceFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new DeviceFragmentSubcomponentImpl(appComponentImpl, deviceActivitySubcomponentImpl, fragment);
        }

        private DeviceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                DeviceActivitySubcomponentImpl deviceActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.deviceActivitySubcomponentImpl = deviceActivitySubcomponentImpl;
        }
    }

    /**
     * Builds network fragment injectors under the network activity injector.
     */
    private static final class NetworkFragmentSubcomponentFactory implements NetworkFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a NetworkFragment.
            return createSubcomponent((NetworkFragment) instance);
        }

        public NetworkFragmentSubcomponent createSubcomponent(NetworkFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NetworkFragmentSubcomponentImpl(appComponentImpl, networkActivitySubcomponentImpl, fragment);
        }

        private NetworkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.networkActivitySubcomponentImpl = networkActivitySubcomponentImpl;
        }
    }

    /**
     * Builds network list fragment injectors; it shares the network activity injector parent with
     * the network and router settings fragment factories.
     */
    private static final class NetworkListFragmentSubcomponentFactory
            implements NetworkListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a NetworkListFragment.
            return createSubcomponent((NetworkListFragment) instance);
        }

        public NetworkListFragmentSubcomponent createSubcomponent(NetworkListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NetworkListFragmentSubcomponentImpl(appComponentImpl, networkActivitySubcomponentImpl,
                    fragment);
        }

        private NetworkListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.networkActivitySubcomponentImpl = networkActivitySubcomponentImpl;
        }
    }

    /**
     * Injects RouterSettingsFragment under the network activity injector; the same fragment type
     * is also injected by RouterSettingsFragmentSubcomponentImpl under the router activity
     * injector, so the graph a fragment receives depends on which factory created its injector.
     */
    private static final class NetworkRouterSettingsFragmentSubcomponentFactory
            implements NetworkRouterSettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException unless the object is a RouterSettingsFragment,
            // even though the factory is named for the network screen.
            return createSubcomponent((RouterSettingsFragment) instance);
        }

        public NetworkRouterSettingsFragmentSubcomponent createSubcomponent(RouterSettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new NetworkRouterSettingsFragmentSubcomponentImpl(appComponentImpl,
                    networkActivitySubcomponentImpl, fragment);
        }

        private NetworkRouterSettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                NetworkActivitySubcomponentImpl networkActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.networkActivitySubcomponentImpl = networkActivitySubcomponentImpl;
        }
    }

    /**
     * Injector for one RouterSettingsFragment created under the router activity injector. Only the
     * fragment and presenter providers are kept as fields; every other object is rebuilt by the
     * helper methods below on each call.
     */
    private static final class RouterSettingsFragmentSubcomponentImpl implements RouterSettingsFragmentSubcomponent {
        /**
         * Set once in initialize to an InstanceFactory that returns the bound fragment; it is
         * passed to the presenter factory.
         */
        private Provider fragmentProvider;
        /**
         * Memoized by DoubleCheck, so the presenter set on the fragment and the one handed to the
         * controller are the same object.
         */
        private Provider presenterProvider;
        private final RouterSettingsFragmentSubcomponentImpl routerSettingsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RouterActivitySubcomponentImpl routerActivitySubcomponentImpl;

        /**
         * Called once per injection from injectMembers. Each of the load, save and apply actions
         * ends in its own routerStatusUseCase() call, so one controller holds three separate
         * RouterStatusUseCase objects; ResetSettingsAction takes no inputs and is created inline.
         */
        private RouterSettingsController routerSettingsController() {
            return new RouterSettingsController(appComponentImpl.resourceProvider(), routerSettingsFormatter(),
                    loadSettingsAction(), saveSettingsAction(), applySettingsAction(), new ResetSettingsAction(),
                    (RouterSettingsPresenter) presenterProvider.get());
        }

        /**
         * The formatter and its mapper each ask the root component for the resource provider
         * separately.
         */
        private RouterSettingsFormatter routerSettingsFormatter() {
            return new RouterSettingsFormatter(appComponentImpl.resourceProvider(), routerSettingsMapper());
        }

        /**
         * Each call constructs a new SessionReader and DateFormatter; only the token repository
         * and time provider come from the root component's providers.
         */
        private TokenUseCase tokenUseCase() {
            return new TokenUseCase((TokenRepository) appComponentImpl.tokenRepositoryProvider.get(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter());
        }

        /**
         * Combines the router data source and network utilities from the root component with a
         * fresh CredentialsInteractor and AccountInteractor.
         */
        private AuthInteractor authInteractor() {
            return new AuthInteractor((RouterDataSource) appComponentImpl.routerDataSourceProvider.get(),
                    (NetworkUtils) appComponentImpl.networkUtilsProvider.get(), credentialsInteractor(),
                    accountInteractor());
        }

        /**
         * Builds its own ConnectionUseCase and SessionUseCase rather than sharing those of
         * observeRouterUseCase, so state held inside those objects is separate between refresh and
         * observe.
         */
        private RefreshRouterUseCase refreshRouterUseCase() {
            return new RefreshRouterUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    connectionUseCase(), sessionUseCase(), deviceIdUseCase(), appComponentImpl.networkInfo());
        }

        private ObserveRouterUseCase observeRouterUseCase() {
            // Gets a second ConnectionUseCase and SessionUseCase, distinct from the ones inside
            // refreshRouterUseCase.
            return new ObserveRouterUseCase(connectionUseCase(), sessionUseCase(), appComponentImpl.networkInfo());
        }

        private DeviceIdUseCase deviceIdUseCase() {
            return new DeviceIdUseCase(appComponentImpl.deviceIdentity());
        }

        /**
         * Creates two SessionReader objects per call: one through authInteractor and
         * credentialsInteractor, and one through tokenUseCase.
         */
        private SessionUseCase sessionUseCase() {
            return new SessionUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    authInteractor(), tokenUseCase());
        }

        private EventUseCase eventUseCase() {
            return new EventUseCase((AppEvents) appComponentImpl.appEventsProvider.get());
        }

        private RouterStatusUseCase routerStatusUseCase() {
            // Worked count: one call builds refreshRouterUseCase and observeRouterUseCase, each
            // with one ConnectionUseCase and one SessionUseCase, giving two of each; with two
            // SessionReaders per SessionUseCase that makes four SessionReader and four
            // SessionCache objects per RouterStatusUseCase.
            return new RouterStatusUseCase(appComponentImpl.routerState(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), refreshRouterUseCase(),
                    observeRouterUseCase());
        }

        private AccountInteractor accountInteractor() {
            return new AccountInteractor(appComponentImpl.accountManager());
        }

        private SessionReader sessionReader() {
            // Each SessionReader wraps a new SessionCache, so whatever one SessionCache object
            // holds is not visible through another reader.
            return new SessionReader(sessionCache());
        }

        private SessionCache sessionCache() {
            // The SessionCache object is new per call; only the SessionRepository inside it comes
            // from the root component's provider.
            return new SessionCache((SessionRepository) appComponentImpl.sessionRepositoryProvider.get());
        }

        private ConnectionUseCase connectionUseCase() {
            // Takes all five of its inputs from the root component, so this helper creates no
            // other objects of its own.
            return new ConnectionUseCase((ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    appComponentImpl.networkMonitor(), appComponentImpl.networkInfo(),
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get(),
                    appComponentImpl.routerSession());
        }

        private LoadRouterSettings loadRouterSettings() {
            // Puts a full router status chain together with the root component's router state.
            return new LoadRouterSettings(routerStatusUseCase(), appComponentImpl.routerState());
        }

        // Binds the fragment instance and creates the providers scoped to this subcomponent.
        private void initialize(RouterSettingsFragment fragment) {
            // Must be assigned before the presenter provider below, which receives this provider
            // as an input.
            fragmentProvider = InstanceFactory.create(fragment);
            // Providers, not values, are passed, so the router service, activity and dispatchers
            // are resolved only when the presenter is first requested; DoubleCheck then caches
            // that presenter for this injector's lifetime.
            presenterProvider = DoubleCheck.provider(RouterSettingsPresenterFactory.create(
                    appComponentImpl.routerServiceProvider, fragmentProvider,
                    routerActivitySubcomponentImpl.activityProvider, appComponentImpl.dispatchersProvider));
        }

        private RouterSettingsFragment injectMembers(RouterSettingsFragment fragment) {
            // The fragment receives the router activity injector's dispatching injector, which it
            // can use to inject its own child fragments through that activity's factories.
            BaseFragmentMembers.injectAndroidInjector(fragment,
                    routerActivitySubcomponentImpl.dispatchingAndroidInjector());
            BaseFragmentMembers.injectAnalytics(fragment,
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            // Unlike the clients, LAN and reservation injectors in this class, base members come
            // from BaseFragmentMembers and no scheduler is set.
            RouterSettingsFragmentMembers.injectPresenter(fragment, (RouterSettingsPresenter) presenterProvider.get());
            // Building the controller calls presenterProvider.get() again; because that provider
            // is memoized, the controller gets the presenter injected on the line above.
            RouterSettingsFragmentMembers.injectController(fragment, routerSettingsController());
            return fragment;
        }

        private CredentialsInteractor credentialsInteractor() {
            // Gets its own SessionReader, separate from the one in the TokenUseCase built beside
            // it inside sessionUseCase().
            return new CredentialsInteractor(sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        private LoadSettingsAction loadSettingsAction() {
            // Wraps the load chain, which contributes one of the controller's three
            // RouterStatusUseCase objects.
            return new LoadSettingsAction(loadRouterSettings());
        }

        private SaveSettingsAction saveSettingsAction() {
            // Wraps the save chain, which adds validation to the sync and event steps.
            return new SaveSettingsAction(saveRouterSettings());
        }

        private ApplySettingsAction applySettingsAction() {
            // Wraps the apply chain, which has no SettingsValidation step.
            return new ApplySettingsAction(applyRouterSettings());
        }

        private ApplyRouterSettings applyRouterSettings() {
            // Same inputs as saveRouterSettings except SettingsValidation, so only the save path
            // validates settings.
            return new ApplyRouterSettings(routerStatusUseCase(), settingsSyncUseCase(),
                    (AppEvents) appComponentImpl.appEventsProvider.get());
        }

        private SettingsSyncUseCase settingsSyncUseCase() {
            // Takes eight inputs; the EventUseCase, SessionReader and DateFormatter are new per
            // call, while the rest come from the root component.
            return new SettingsSyncUseCase(eventUseCase(),
                    (ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    (TokenRepository) appComponentImpl.tokenRepositoryProvider.get(), appComponentImpl.deviceIdentity(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (RouterDataSource) appComponentImpl.routerDataSourceProvider.get());
        }

        private SettingsValidation settingsValidation() {
            // Checks are driven by the root component's ConfigValues together with network
            // information.
            return new SettingsValidation((ConfigValues) appComponentImpl.configValuesProvider.get(),
                    appComponentImpl.networkInfo());
        }

        private SaveRouterSettings saveRouterSettings() {
            return new SaveRouterSettings(routerStatusUseCase(), settingsSyncUseCase(),
                    (AppEvents) appComponentImpl.appEventsProvider.get(), settingsValidation());
        }

        private RouterSettingsMapper routerSettingsMapper() {
            // Also used by routerSettingsFormatter(), which is the only caller in this class.
            return new RouterSettingsMapper(appComponentImpl.resourceProvider());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException unless the object is a RouterSettingsFragment.
            injectFragment((RouterSettingsFragment) instance);
        }

        public void injectFragment(RouterSettingsFragment fragment) {
            // The fragment returned by injectMembers is dropped; injection works by setting fields
            // on the object that was passed in.
            injectMembers(fragment);
        }

        private RouterSettingsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                RouterActivitySubcomponentImpl routerActivitySubcomponentImpl, RouterSettingsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.routerActivitySubcomponentImpl = routerActivitySubcomponentImpl;
            // The parent references are stored first because initialize reads
            // routerActivitySubcomponentImpl.activityProvider; calling it earlier would read a
            // null field.
            initialize(fragment);
        }
    }

    /**
     * Injector for one ClientsFragment under the router activity injector. Besides the presenter
     * it keeps memoized navigator, state renderer, effect handler and store providers, plus an
     * unscoped reducer provider that feeds the store.
     */
    private static final class ClientsFragmentSubcomponentImpl implements ClientsFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        /**
         * Wraps fragmentProvider, so it yields the fragment itself; the cast in
         * clientsController() requires ClientsFragment to be a ClientsNavigator.
         */
        private Provider navigatorProvider;
        /**
         * Also yields the fragment itself, which the reducer uses as its state renderer.
         */
        private Provider stateRendererProvider;
        /**
         * Yields the fragment again, this time passed to the reducer as the effect handler.
         */
        private Provider effectHandlerProvider;
        /**
         * Not wrapped in DoubleCheck; in this class its only use is as an input to the memoized
         * store provider.
         */
        private Provider reducerProvider;
        /**
         * Memoized, so the controller's StateContainer and the fragment's ScreenStore are one
         * object, which has to implement both types.
         */
        private Provider storeProvider;
        private final ClientsFragmentSubcomponentImpl clientsFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RouterActivitySubcomponentImpl routerActivitySubcomponentImpl;

        private ClientLoader clientLoader() {
            // ClockFactory.provideClock() is called for this loader and again for
            // LastSeenCalculator, so one client list chain asks for two clocks.
            return new ClientLoader((ClientRepository) appComponentImpl.clientRepositoryProvider.get(),
                    ClockFactory.provideClock());
        }

        private ClientResolver clientResolver() {
            // Mixes four root-level dependencies with a new LastSeenCalculator.
            return new ClientResolver((ClientStore) appComponentImpl.clientStoreProvider.get(),
                    (ClientNameCache) appComponentImpl.clientNameCacheProvider.get(),
                    (ClientIconCache) appComponentImpl.clientIconCacheProvider.get(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), lastSeenCalculator());
        }

        private ClientListBuilder clientListBuilder() {
            // Brings together a fresh resolver and loader with the root component's name
            // repository.
            return new ClientListBuilder(clientResolver(), clientLoader(),
                    (ClientNameRepository) appComponentImpl.clientNameRepositoryProvider.get());
        }

        private TokenUseCase tokenUseCase() {
            return new TokenUseCase((TokenRepository) appComponentImpl.tokenRepositoryProvider.get(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter());
        }

        private AuthInteractor authInteractor() {
            return new AuthInteractor((RouterDataSource) appComponentImpl.routerDataSourceProvider.get(),
                    (NetworkUtils) appComponentImpl.networkUtilsProvider.get(), credentialsInteractor(),
                    accountInteractor());
        }

        private LoadClients loadClients() {
            // Pulls in one full router status chain plus the client list chain, both rebuilt per
            // call.
            return new LoadClients(routerStatusUseCase(), clientListBuilder(), appComponentImpl.routerState());
        }

        private RefreshRouterUseCase refreshRouterUseCase() {
            return new RefreshRouterUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    connectionUseCase(), sessionUseCase(), deviceIdUseCase(), appComponentImpl.networkInfo());
        }

        private ObserveRouterUseCase observeRouterUseCase() {
            return new ObserveRouterUseCase(connectionUseCase(), sessionUseCase(), appComponentImpl.networkInfo());
        }

        private DeviceIdUseCase deviceIdUseCase() {
            return new DeviceIdUseCase(appComponentImpl.deviceIdentity());
        }

        private SessionUseCase sessionUseCase() {
            return new SessionUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    authInteractor(), tokenUseCase());
        }

        private RouterStatusUseCase routerStatusUseCase() {
            return new RouterStatusUseCase(appComponentImpl.routerState(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), refreshRouterUseCase(),
                    observeRouterUseCase());
        }

        private AccountInteractor accountInteractor() {
            return new AccountInteractor(appComponentImpl.accountManager());
        }

        private SessionReader sessionReader() {
            return new SessionReader(sessionCache());
        }

        private SessionCache sessionCache() {
            return new SessionCache((SessionRepository) appComponentImpl.sessionRepositoryProvider.get());
        }

        private ConnectionUseCase connectionUseCase() {
            return new ConnectionUseCase((ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    appComponentImpl.networkMonitor(), appComponentImpl.networkInfo(),
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get(),
                    appComponentImpl.routerSession());
        }

        // Binds the fragment instance and creates the presenter, reducer and store providers.
        private void initialize(ClientsFragment fragment) {
            // The assignment inside the argument list sets fragmentProvider before
            // ClientsPresenterFactory.create receives it, so the field and the factory share one
            // provider.
            presenterProvider = DoubleCheck.provider(ClientsPresenterFactory.create(
                    fragmentProvider = InstanceFactory.create(fragment),
                    routerActivitySubcomponentImpl.activityProvider));
            // Navigator, state renderer and effect handler all resolve to the same bound fragment.
            navigatorProvider = DoubleCheck.provider(fragmentProvider);
            stateRendererProvider = DoubleCheck.provider(fragmentProvider);
            effectHandlerProvider = DoubleCheck.provider(fragmentProvider);
            // Built from providers, so the renderer and effect handler are fetched only when a
            // reducer is actually created.
            reducerProvider = ClientsReducerFactory.create(stateRendererProvider, SchedulerFactory.create(),
                    effectHandlerProvider);
            // ClientsStoreFactory receives the reducer provider; DoubleCheck then keeps the first
            // store created for the rest of this injector's life.
            storeProvider = DoubleCheck.provider(ClientsStoreFactory.create(ClientsEffectsFactory.create(),
                    reducerProvider));
        }

        private ClientsFragment injectMembers(ClientsFragment fragment) {
            // The fragment receives the router activity injector's dispatching injector first,
            // then analytics and the scheduler, before the clients-specific members.
            InjectingFragmentMembers.injectAndroidInjector(fragment,
                    routerActivitySubcomponentImpl.dispatchingAndroidInjector());
            ScreenFragmentMembers.injectAnalytics(fragment,
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            ScreenFragmentMembers.injectScheduler(fragment, SchedulerFactory.provideScheduler());
            // The presenter, controller and store are set in this order, but the presenter and
            // store providers are memoized, so the controller sees the same presenter and store
            // whatever the order.
            ClientsFragmentMembers.injectPresenter(fragment, (ClientsPresenter) presenterProvider.get());
            ClientsFragmentMembers.injectController(fragment, clientsController());
            ClientsFragmentMembers.injectStore(fragment, (ScreenStore) storeProvider.get());
            return fragment;
        }

        private CredentialsInteractor credentialsInteractor() {
            return new CredentialsInteractor(sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        private ClientItemMapper clientItemMapper() {
            // ClientIconMapper has no inputs and is created inline for each ClientItemMapper.
            return new ClientItemMapper(new ClientIconMapper());
        }

        private ClientsController clientsController() {
            // The scheduler comes from SchedulerFactory.provideScheduler() on each call, and a new
            // StateLogger is made per controller; the store is passed as a StateContainer.
            return new ClientsController(SchedulerFactory.provideScheduler(), (ClientsNavigator) navigatorProvider.get(),
                    (ClientsPresenter) presenterProvider.get(), appComponentImpl.routerState(), loadClients(),
                    clientLabelMapper(), clientItemMapper(), new StateLogger(), (StateContainer) storeProvider.get());
        }

        private ClientLabelMapper clientLabelMapper() {
            // Reads labels through the root component's resource provider.
            return new ClientLabelMapper(appComponentImpl.resourceProvider());
        }

        private LastSeenCalculator lastSeenCalculator() {
            // Asks ClockFactory for a clock on each call rather than sharing one with
            // ClientLoader.
            return new LastSeenCalculator(ClockFactory.provideClock());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException unless the object is a ClientsFragment.
            injectFragment((ClientsFragment) instance);
        }

        public void injectFragment(ClientsFragment fragment) {
            // The returned fragment is not used; injectMembers changes the passed object in place.
            injectMembers(fragment);
        }

        private ClientsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                RouterActivitySubcomponentImpl routerActivitySubcomponentImpl, ClientsFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.routerActivitySubcomponentImpl = routerActivitySubcomponentImpl;
            // Parent references must be in place before initialize reads the activity provider
            // from routerActivitySubcomponentImpl.
            initialize(fragment);
        }
    }

    /**
     * Injector for one LanFragment under the router activity injector, built the same way as the
     * clients injector: memoized presenter, navigator, renderer, effect handler and store, with an
     * unscoped reducer provider.
     */
    private static final class LanFragmentSubcomponentImpl implements LanFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        /**
         * Yields the fragment itself; lanController() casts it to LanNavigator.
         */
        private Provider navigatorProvider;
        private Provider stateRendererProvider;
        private Provider effectHandlerProvider;
        private Provider reducerProvider;
        /**
         * Memoized, so the StateContainer given to the controller and the ScreenStore set on the
         * fragment are one object.
         */
        private Provider storeProvider;
        private final LanFragmentSubcomponentImpl lanFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RouterActivitySubcomponentImpl routerActivitySubcomponentImpl;

        private LastSeenCalculator lastSeenCalculator() {
            // Asks ClockFactory for its own clock on each call.
            return new LastSeenCalculator(ClockFactory.provideClock());
        }

        private LeaseTimeMapper leaseTimeMapper() {
            // LeaseTimeMapper and DhcpRangeMapper each get their own LeaseTimeParser, so one
            // LanSettingsMapper holds two parsers.
            return new LeaseTimeMapper(leaseTimeParser());
        }

        private LanSettingsMapper lanSettingsMapper() {
            return new LanSettingsMapper(dhcpRangeMapper(), leaseTimeMapper());
        }

        private LanController lanController() {
            // Scheduler and StateLogger are obtained per call; the navigator, presenter and store
            // come from memoized providers.
            return new LanController(SchedulerFactory.provideScheduler(), (LanNavigator) navigatorProvider.get(),
                    (LanPresenter) presenterProvider.get(), lanSettingsMapper(), loadLanSettings(), new StateLogger(),
                    (StateContainer) storeProvider.get());
        }

        private DhcpRangeMapper dhcpRangeMapper() {
            // Takes a new IpAddressParser alongside a LeaseTimeParser separate from the one inside
            // LeaseTimeMapper.
            return new DhcpRangeMapper(new IpAddressParser(), leaseTimeParser());
        }

        private ClientLoader clientLoader() {
            // Requests a clock from ClockFactory separately from the one in lastSeenCalculator().
            return new ClientLoader((ClientRepository) appComponentImpl.clientRepositoryProvider.get(),
                    ClockFactory.provideClock());
        }

        private ClientResolver clientResolver() {
            // Combines the root component's client store, name and icon caches and data source
            // with a new LastSeenCalculator.
            return new ClientResolver((ClientStore) appComponentImpl.clientStoreProvider.get(),
                    (ClientNameCache) appComponentImpl.clientNameCacheProvider.get(),
                    (ClientIconCache) appComponentImpl.clientIconCacheProvider.get(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), lastSeenCalculator());
        }

        private ClientListBuilder clientListBuilder() {
            return new ClientListBuilder(clientResolver(), clientLoader(),
                    (ClientNameRepository) appComponentImpl.clientNameRepositoryProvider.get());
        }

        private ClientDetailsLoader clientDetailsLoader() {
            // Its ConnectionUseCase is distinct from the two built inside routerStatusUseCase().
            return new ClientDetailsLoader(connectionUseCase(), clientListBuilder());
        }

        private LoadLanSettings loadLanSettings() {
            // Worked count: one LoadLanSettings holds one RouterStatusUseCase through
            // routerStateReader and therefore three ConnectionUseCase objects, one from
            // clientDetailsLoader and two inside the status chain.
            return new LoadLanSettings(clientDetailsLoader(), routerStateReader(), appComponentImpl.routerState());
        }

        private TokenUseCase tokenUseCase() {
            return new TokenUseCase((TokenRepository) appComponentImpl.tokenRepositoryProvider.get(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter());
        }

        private AuthInteractor authInteractor() {
            return new AuthInteractor((RouterDataSource) appComponentImpl.routerDataSourceProvider.get(),
                    (NetworkUtils) appComponentImpl.networkUtilsProvider.get(), credentialsInteractor(),
                    accountInteractor());
        }

        private RefreshRouterUseCase refreshRouterUseCase() {
            return new RefreshRouterUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    connectionUseCase(), sessionUseCase(), deviceIdUseCase(), appComponentImpl.networkInfo());
        }

        private ObserveRouterUseCase observeRouterUseCase() {
            return new ObserveRouterUseCase(connectionUseCase(), sessionUseCase(), appComponentImpl.networkInfo());
        }

        private DeviceIdUseCase deviceIdUseCase() {
            return new DeviceIdUseCase(appComponentImpl.deviceIdentity());
        }

        private SessionUseCase sessionUseCase() {
            return new SessionUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    authInteractor(), tokenUseCase());
        }

        private RouterStatusUseCase routerStatusUseCase() {
            // Worked count as in the router settings injector: two ConnectionUseCase, two
            // SessionUseCase and four SessionReader objects per call.
            return new RouterStatusUseCase(appComponentImpl.routerState(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), refreshRouterUseCase(),
                    observeRouterUseCase());
        }

        private AccountInteractor accountInteractor() {
            return new AccountInteractor(appComponentImpl.accountManager());
        }

        private RouterStateReader routerStateReader() {
            // Wraps a complete new router status chain on every call.
            return new RouterStateReader(routerStatusUseCase());
        }

        private SessionReader sessionReader() {
            return new SessionReader(sessionCache());
        }

        private SessionCache sessionCache() {
            return new SessionCache((SessionRepository) appComponentImpl.sessionRepositoryProvider.get());
        }

        private ConnectionUseCase connectionUseCase() {
            return new ConnectionUseCase((ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    appComponentImpl.networkMonitor(), appComponentImpl.networkInfo(),
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get(),
                    appComponentImpl.routerSession());
        }

        // Binds the fragment instance and creates the presenter, reducer and store providers.
        private void initialize(LanFragment fragment) {
            // fragmentProvider is assigned inside the argument list, so the field holds the same
            // provider that LanPresenterFactory.create receives.
            presenterProvider = DoubleCheck.provider(LanPresenterFactory.create(
                    fragmentProvider = InstanceFactory.create(fragment),
                    routerActivitySubcomponentImpl.activityProvider));
            // All three wrappers return the bound fragment, which serves as navigator, state
            // renderer and effect handler.
            navigatorProvider = DoubleCheck.provider(fragmentProvider);
            stateRendererProvider = DoubleCheck.provider(fragmentProvider);
            effectHandlerProvider = DoubleCheck.provider(fragmentProvider);
            // reducerProvider is assigned inside the argument list, so the field refers to the
            // same reducer provider that LanStoreFactory receives; only the store is memoized.
            storeProvider = DoubleCheck.provider(LanStoreFactory.create(reducerProvider = LanReducerFactory.create(
                    stateRendererProvider, SchedulerFactory.create(), effectHandlerProvider)));
        }

        private LanFragment injectMembers(LanFragment fragment) {
            // Base members go in first: the router activity injector's dispatching injector, then
            // analytics and the scheduler.
            InjectingFragmentMembers.injectAndroidInjector(fragment,
                    routerActivitySubcomponentImpl.dispatchingAndroidInjector());
            ScreenFragmentMembers.injectAnalytics(fragment,
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            ScreenFragmentMembers.injectScheduler(fragment, SchedulerFactory.provideScheduler());
            LanFragmentMembers.injectPresenter(fragment, (LanPresenter) presenterProvider.get());
            // The controller is built from the same memoized presenter and store providers used on
            // the lines around it.
            LanFragmentMembers.injectController(fragment, lanController());
            LanFragmentMembers.injectStore(fragment, (ScreenStore) storeProvider.get());
            return fragment;
        }

        private CredentialsInteractor credentialsInteractor() {
            return new CredentialsInteractor(sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        private LeaseTimeParser leaseTimeParser() {
            // NumberValidator is created fresh for each parser.
            return new LeaseTimeParser(new NumberValidator());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException unless the object is a LanFragment.
            injectFragment((LanFragment) instance);
        }

        public void injectFragment(LanFragment fragment) {
            // Injection happens on the passed fragment; the returned reference is ignored.
            injectMembers(fragment);
        }

        private LanFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                RouterActivitySubcomponentImpl routerActivitySubcomponentImpl, LanFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.routerActivitySubcomponentImpl = routerActivitySubcomponentImpl;
            // Parent references are stored before initialize, which reads the router activity's
            // activity provider.
            initialize(fragment);
        }
    }

    /**
     * Injector for one ReservationFragment under the router activity injector; it keeps presenter
     * and navigator providers but, unlike the clients and LAN injectors, no store or reducer.
     */
    private static final class ReservationFragmentSubcomponentImpl implements ReservationFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider presenterProvider;
        /**
         * Wraps fragmentProvider, so reservationController() receives the fragment itself cast to
         * ReservationNavigator.
         */
        private Provider navigatorProvider;
        private final ReservationFragmentSubcomponentImpl reservationFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final RouterActivitySubcomponentImpl routerActivitySubcomponentImpl;

        private LoadReservations loadReservations() {
            // Loads through one router status chain and a ReservationValidation with its own IP
            // and MAC validators.
            return new LoadReservations(routerStatusUseCase(), reservationValidation());
        }

        private TokenUseCase tokenUseCase() {
            // Builds its own SessionReader; reservationSaver() uses this helper directly as well
            // as through sessionUseCase().
            return new TokenUseCase((TokenRepository) appComponentImpl.tokenRepositoryProvider.get(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter());
        }

        private AuthInteractor authInteractor() {
            return new AuthInteractor((RouterDataSource) appComponentImpl.routerDataSourceProvider.get(),
                    (NetworkUtils) appComponentImpl.networkUtilsProvider.get(), credentialsInteractor(),
                    accountInteractor());
        }

        private RefreshRouterUseCase refreshRouterUseCase() {
            return new RefreshRouterUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    connectionUseCase(), sessionUseCase(), deviceIdUseCase(), appComponentImpl.networkInfo());
        }

        private ObserveRouterUseCase observeRouterUseCase() {
            return new ObserveRouterUseCase(connectionUseCase(), sessionUseCase(), appComponentImpl.networkInfo());
        }

        private DeviceIdUseCase deviceIdUseCase() {
            return new DeviceIdUseCase(appComponentImpl.deviceIdentity());
        }

        private SessionUseCase sessionUseCase() {
            return new SessionUseCase((SessionRepository) appComponentImpl.sessionRepositoryProvider.get(),
                    authInteractor(), tokenUseCase());
        }

        private EventUseCase eventUseCase() {
            return new EventUseCase((AppEvents) appComponentImpl.appEventsProvider.get());
        }

        private RouterStatusUseCase routerStatusUseCase() {
            // Rebuilt per call; see reservationController() for how many of these one controller
            // ends up holding.
            return new RouterStatusUseCase(appComponentImpl.routerState(),
                    (RouterDataSource) appComponentImpl.routerDataSourceProvider.get(), refreshRouterUseCase(),
                    observeRouterUseCase());
        }

        private AccountInteractor accountInteractor() {
            return new AccountInteractor(appComponentImpl.accountManager());
        }

        private SessionReader sessionReader() {
            return new SessionReader(sessionCache());
        }

        private SessionCache sessionCache() {
            return new SessionCache((SessionRepository) appComponentImpl.sessionRepositoryProvider.get());
        }

        private ConnectionUseCase connectionUseCase() {
            return new ConnectionUseCase((ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    appComponentImpl.networkMonitor(), appComponentImpl.networkInfo(),
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get(),
                    appComponentImpl.routerSession());
        }

        // Binds the fragment instance and creates the presenter and navigator providers.
        private void initialize(ReservationFragment fragment) {
            // fragmentProvider is assigned inside the argument list, so the presenter factory and
            // the field share one provider.
            presenterProvider = DoubleCheck.provider(ReservationPresenterFactory.create(
                    fragmentProvider = InstanceFactory.create(fragment),
                    routerActivitySubcomponentImpl.activityProvider));
            // Memoized wrapper over the fragment; the first and every later get() return the bound
            // fragment.
            navigatorProvider = DoubleCheck.provider(fragmentProvider);
        }

        private ReservationFragment injectMembers(ReservationFragment fragment) {
            // The router activity's dispatching injector is set first, followed by analytics and
            // the scheduler.
            InjectingFragmentMembers.injectAndroidInjector(fragment,
                    routerActivitySubcomponentImpl.dispatchingAndroidInjector());
            ScreenFragmentMembers.injectAnalytics(fragment,
                    (AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            ScreenFragmentMembers.injectScheduler(fragment, SchedulerFactory.provideScheduler());
            // The presenter is set before the controller is built; both read the same memoized
            // provider, so they hold one presenter.
            ReservationFragmentMembers.injectPresenter(fragment, (ReservationPresenter) presenterProvider.get());
            ReservationFragmentMembers.injectController(fragment, reservationController());
            return fragment;
        }

        private IpAddressValidator ipAddressValidator() {
            // A new IpAddressParser is created for each validator.
            return new IpAddressValidator(new IpAddressParser());
        }

        private CredentialsInteractor credentialsInteractor() {
            return new CredentialsInteractor(sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (FeatureFlags) appComponentImpl.featureFlagsProvider.get());
        }

        private ReservationController reservationController() {
            // Worked count: loadReservations() and reservationSaver() together build three
            // RouterStatusUseCase objects, one for loading and two in the saver, one direct and
            // one inside saveReservation().
            return new ReservationController(SchedulerFactory.provideScheduler(), appComponentImpl.resourceProvider(),
                    (ReservationPresenter) presenterProvider.get(), (ReservationNavigator) navigatorProvider.get(),
                    reservationValidator(), loadReservations(), reservationSaver(), appComponentImpl.routerState());
        }

        private ReservationValidator reservationValidator() {
            // Used by the controller for IP, MAC and name checks, each backed by new instances.
            return new ReservationValidator(ipAddressValidator(), macAddressValidator(), new NameValidator());
        }

        private MacAddressValidator macAddressValidator() {
            // MacAddressValidator is given a new IpAddressParser, the same type the IP validator
            // receives.
            return new MacAddressValidator(new IpAddressParser());
        }

        private SaveReservation saveReservation() {
            // Combines a router status chain, a settings sync chain and the root component's
            // AppEvents.
            return new SaveReservation(routerStatusUseCase(), settingsSyncUseCase(),
                    (AppEvents) appComponentImpl.appEventsProvider.get());
        }

        private ReservationSaver reservationSaver() {
            // Holds its own TokenUseCase and RouterStatusUseCase in addition to those inside
            // saveReservation().
            return new ReservationSaver(tokenUseCase(), routerStatusUseCase(), saveReservation());
        }

        private SettingsSyncUseCase settingsSyncUseCase() {
            // Same eight inputs as in the router settings injector; the event use case, session
            // reader and date formatter are new per call.
            return new SettingsSyncUseCase(eventUseCase(),
                    (ConnectionRepository) appComponentImpl.connectionRepositoryProvider.get(),
                    (TokenRepository) appComponentImpl.tokenRepositoryProvider.get(), appComponentImpl.deviceIdentity(),
                    sessionReader(), (TimeProvider) appComponentImpl.timeProviderProvider.get(),
                    new DateFormatter(), (RouterDataSource) appComponentImpl.routerDataSourceProvider.get());
        }

        private ReservationValidation reservationValidation() {
            // Used on the load path; it has its own IP and MAC validators, separate from those in
            // reservationValidator(), and no name check.
            return new ReservationValidation(ipAddressValidator(), macAddressValidator());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException unless the object is a ReservationFragment.
            injectFragment((ReservationFragment) instance);
        }

        public void injectFragment(ReservationFragment fragment) {
            // Fields are set on the passed fragment; the return value of injectMembers is not
            // used.
            injectMembers(fragment);
        }

        private ReservationFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                RouterActivitySubcomponentImpl routerActivitySubcomponentImpl, ReservationFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.routerActivitySubcomponentImpl = routerActivitySubcomponentImpl;
            // Parent references come first because initialize reads
            // routerActivitySubcomponentImpl.activityProvider.
            initialize(fragment);
        }
    }
}
