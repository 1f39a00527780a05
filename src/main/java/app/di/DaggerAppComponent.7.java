/*
 * Builds the Dagger object graph for the app: a builder makes the root component from the
 * application instance, per-screen factories turn an activity or fragment into its own
 * subcomponent, and each fragment subcomponent fills in its fragment's fields. Every fragment
 * subcomponent receives the root component and its parent activity subcomponent in its
 * constructor. Its constructor runs initialize() to set up memoized providers, and a later
 * inject() call does the member injection. Shared objects come from provider fields on the root
 * and activity components. Most helpers here are rebuilt with new on every call, so two consumers
 * of the same helper type usually hold separate instances. The view model and the fragment-as-view
 * providers are wrapped in DoubleCheck, so a fragment and its presenter share one view model per
 * subcomponent.
 */
package app.di;

import account.AccountRepository;
import account.RouterIdentity;
import adaptermodules.DashboardAdapter_Factory;
import adapters.DashboardAdapter;
import adapters.DeviceCardBinder_Factory;
import adapters.StatusCardBinder_Factory;
import analytics.EventTracker;
import billing.SubscriptionRepository;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.BillingActivity;
import common.DateFormatter;
import common.FeatureFlags;
import common.TimeProvider;
import config.PlanConfig;
import config.PromotionsConfig;
import config.RemoteConfig;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import devices.AccountFormDefaults;
import devices.DeviceDetailsLoader;
import devices.DeviceInfoCollector;
import app.dialog.AppointmentDialogFragment;
import factories.AdvancedSettingsViewModel_Factory;
import factories.CreateAccountViewModel_Factory;
import factories.DashboardStateHolder_Factory;
import factories.DashboardViewModel_Factory;
import factories.DeviceDetailsViewModel_Factory;
import factories.InternetSettingsViewModel_Factory;
import factories.NetworkStatusViewModel_Factory;
import factories.RouterInfoViewModel_Factory;
import features.FeatureAvailabilityChecker;
import features.FeatureConfigReader;
import features.FirmwareVersionChecker;
import app.normalize.InputFormatter;
import app.screens.AdvancedSettingsFragment;
import fragments.AdvancedSettingsFragment_MembersInjector;
import fragments.BaseFragment_MembersInjector;
import app.screens.BillingSummaryFragment;
import app.screens.CreateAccountFragment;
import fragments.CreateAccountFragment_MembersInjector;
import fragments.DashboardFragment;
import fragments.DashboardFragment_MembersInjector;
import fragments.DeviceDetailsFragment;
import fragments.DeviceDetailsFragment_MembersInjector;
import app.screens.DhcpManualInputFragment;
import app.screens.InternetSettingsFragment;
import fragments.InternetSettingsFragment_MembersInjector;
import fragments.NetworkStatusFragment;
import fragments.NetworkStatusFragment_MembersInjector;
import fragments.PageFragment;
import fragments.RouterInfoFragment;
import fragments.RouterInfoFragment_MembersInjector;
import fragments.SettingsFragment;
import interactors.AdvancedSettingsNavigator;
import interactors.DashboardNavigator;
import interactors.PlanDetailsNavigator;
import app.intent.SupportNavigator;
import listing.ItemComparator;
import listing.ItemsDisplay;
import mappers.DashboardItemMapper;
import mappers.OutageMapper;
import mappers.PlanMapper;
import modules.BillingActivitySubcomponent;
import modules.ClockFactory;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.DatabaseProviderFactory;
import app.di2.SystemServiceProvider;
import offers.OfferCache;
import presenters.AdvancedSettingsPresenter;
import app.presenter.CreateAccountPresenter;
import presenters.DashboardPresenter;
import presenters.DeviceDetailsPresenter;
import app.presenter.DnsSettingsPresenter;
import app.presenter.InternetSettingsPresenter;
import presenters.NetworkStatusPresenter;
import app.presenter.PppoeSettingsPresenter;
import app.presenter.WanSettingsPresenter;
import repositories.OutageRepository;
import repositories.RouterRepository;
import repositories.RouterStateRepository;
import repositories.UnitRepository;
import routersettings.LocalRouterSettingsSource;
import routersettings.RouterClientProvider;
import routersettings.RouterConnectionResolver;
import routersettings.RouterSettingsLoader;
import routersettings.RouterSettingsParser;
import routersettings.RouterSettingsRepository;
import routersettings.RouterSettingsWriter;
import routersettings.RouterStatusChecker;
import routersettings.RouterTokenProvider;
import serialization.JsonCodec;
import session.AccountStatus_Factory;
import subcomponents.AdvancedSettingsFragmentSubcomponent;
import subcomponents.AppointmentDialogFragmentSubcomponent;
import subcomponents.BillingSummaryFragmentSubcomponent;
import subcomponents.CreateAccountFragmentSubcomponent;
import subcomponents.DashboardFragmentSubcomponent;
import subcomponents.DeviceDetailsFragmentSubcomponent;
import subcomponents.DhcpManualInputFragmentSubcomponent;
import subcomponents.HomeDashboardFragmentSubcomponent;
import subcomponents.InternetSettingsFragmentSubcomponent;
import subcomponents.NetworkStatusFragmentSubcomponent;
import subcomponents.PageFragmentSubcomponent;
import subcomponents.RouterInfoFragmentSubcomponent;
import subcomponents.SettingsFragmentSubcomponent;
import subscriptions.SubscriptionCache;
import usecases.GetNetworkStatusUseCase;
import usecases.GetOffersUseCase;
import usecases.GetPlanUseCase;
import usecases.GetPromotionsUseCase;
import usecases.GetRouterStateUseCase;
import usecases.GetSubscriptionUseCase;
import usecases.GetUnitsUseCase;
import app.router.IpSettingsValidator;
import usecases.LoadAdvancedSettingsUseCase;
import usecases.LoadDashboardUseCase;
import usecases.LoadInternetSettingsUseCase;
import usecases.ObserveRouterStateUseCase;
import app.router.RouterSettingsUpdater;
import app.network.validation.CredentialsValidator;
import app.network.validation.DnsServersValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.NetmaskValidator;
import app.network.validation.StaticIpConfigValidator;
import views.AdvancedSettingsView;
import views.CreateAccountView;
import views.DeviceDetailsView;
import views.DnsSettingsView;
import views.InternetSettingsView;
import views.NetworkStatusView;
import views.PppoeSettingsView;
import views.WanSettingsView;

/**
 * Dagger component wiring: builders, subcomponent factories and subcomponent implementations.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the one required input, the application instance, then creates the root component
     * together with new instances of the three modules it is built from.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Holds null until setApplication is called; build() checks this at run time because the
         * builder interface cannot force the call at compile time.
         */
        private StarryApplication application;

        @Override
        public AppComponentBuilder setApplication(StarryApplication application) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null
            // application fails at the setter and never reaches build().
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming StarryApplication when setApplication was never
            // called, because the field is still null at this point.
            Preconditions.checkBuilderRequirement(application, StarryApplication.class);
            // Each call creates a fresh root component with its own module objects, so calling
            // build() twice yields two independent graphs whose only shared object is the
            // application passed in.
            return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
        }
    }

    /**
     * Turns a billing summary fragment into its injector, nested under an existing billing
     * activity subcomponent so the fragment can draw on app-wide and activity-level bindings
     * alike.
     */
    private static final class BillingSummaryFragmentSubcomponentFactory implements BillingSummaryFragmentSubcomponent.Factory {
        /**
         * Root graph passed on to every subcomponent this factory creates; it is fixed when the
         * factory is constructed.
         */
        private final AppComponentImpl appComponent;
        /**
         * Parent activity graph; each fragment subcomponent built here is tied to this activity
         * subcomponent rather than to a new one.
         */
        private final BillingActivitySubcomponentImpl billingActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((BillingSummaryFragment) instance);
        }

        public BillingSummaryFragmentSubcomponent createSubcomponent(BillingSummaryFragment fragment) {
            // The null check makes a missing fragment fail here with NullPointerException instead
            // of somewhere inside the new subcomponent.
            Preconditions.checkNotNull(fragment);
            // Nothing is cached, so every call yields a separate subcomponent and therefore a
            // separate set of memoized providers for that fragment.
            return new BillingSummaryFragmentSubcomponentImpl(appComponent, billingActivitySubcomponent, fragment);
        }

        /**
         * Private, so only code inside DaggerAppComponent creates it, and the pair of parents it
         * receives stays the same for its whole life.
         */
        private BillingSummaryFragmentSubcomponentFactory(AppComponentImpl appComponent,
                BillingActivitySubcomponentImpl billingActivitySubcomponent) {
            this.appComponent = appComponent;
            this.billingActivitySubcomponent = billingActivitySubcomponent;
        }
    }

    /**
     * Builds the billing activity's injector; only the root component is needed because the
     * activity sits directly under it.
     */
    private static final class BillingActivitySubcomponentFactory implements BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Throws ClassCastException for any instance that is not a BillingActivity, which
            // keeps one factory bound to exactly one activity type.
            return createSubcomponent((BillingActivity) instance);
        }

        public BillingActivitySubcomponent createSubcomponent(BillingActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new activity subcomponent per call, so each activity instance gets its own
            // activity-scoped state, which its fragment factories then share.
            return new BillingActivitySubcomponentImpl(appComponent, activity);
        }

        private BillingActivitySubcomponentFactory(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builds the appointment dialog's injector under the main activity subcomponent, so the dialog
     * resolves activity bindings from that activity's graph.
     */
    private static final class AppointmentDialogFragmentSubcomponentFactory implements AppointmentDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts the incoming object; any other type throws ClassCastException before any
            // subcomponent is created.
            return createSubcomponent((AppointmentDialogFragment) instance);
        }

        public AppointmentDialogFragmentSubcomponent createSubcomponent(AppointmentDialogFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Passes both parents along unchanged, so the dialog's graph can read root and
            // main-activity bindings without building its own copies.
            return new AppointmentDialogFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }

        private AppointmentDialogFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivitySubcomponent) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }
    }

    /**
     * Builds the home dashboard injector for a DashboardFragment under the main activity, whereas
     * DashboardFragmentSubcomponentImpl below serves the same fragment class under the router
     * settings activity.
     */
    private static final class HomeDashboardFragmentSubcomponentFactory implements HomeDashboardFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final MainActivitySubcomponentImpl mainActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast target is DashboardFragment, not a separate home class, so the object
            // passed in must be that fragment type.
            return createSubcomponent((DashboardFragment) instance);
        }

        public HomeDashboardFragmentSubcomponent createSubcomponent(DashboardFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each call creates a new HomeDashboardFragmentSubcomponentImpl bound to this
            // factory's main activity subcomponent.
            return new HomeDashboardFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }

        private HomeDashboardFragmentSubcomponentFactory(AppComponentImpl appComponent,
                MainActivitySubcomponentImpl mainActivitySubcomponent) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }
    }

    /**
     * Builds the manual DHCP input fragment's injector beneath the network setup activity's graph.
     */
    private static final class DhcpManualInputFragmentSubcomponentFactory implements DhcpManualInputFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final NetworkSetupActivitySubcomponentImpl networkSetupActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Only a DhcpManualInputFragment passes this cast; anything else throws
            // ClassCastException.
            return createSubcomponent((DhcpManualInputFragment) instance);
        }

        public DhcpManualInputFragmentSubcomponent createSubcomponent(DhcpManualInputFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The fragment is checked for null first, then handed to a new subcomponent along with
            // both parents.
            return new DhcpManualInputFragmentSubcomponentImpl(appComponent, networkSetupActivitySubcomponent, fragment);
        }

        private DhcpManualInputFragmentSubcomponentFactory(AppComponentImpl appComponent,
                NetworkSetupActivitySubcomponentImpl networkSetupActivitySubcomponent) {
            this.appComponent = appComponent;
            this.networkSetupActivitySubcomponent = networkSetupActivitySubcomponent;
        }
    }

    /**
     * Builds the settings fragment's injector, also under the network setup activity, so it shares
     * that activity's bindings with the DHCP input fragment.
     */
    private static final class SettingsFragmentSubcomponentFactory implements SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final NetworkSetupActivitySubcomponentImpl networkSetupActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // A wrong instance type fails on this cast before the null check runs.
            return createSubcomponent((SettingsFragment) instance);
        }

        public SettingsFragmentSubcomponent createSubcomponent(SettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // A fresh subcomponent per fragment instance; no state carries over between settings
            // fragments.
            return new SettingsFragmentSubcomponentImpl(appComponent, networkSetupActivitySubcomponent, fragment);
        }

        private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponent,
                NetworkSetupActivitySubcomponentImpl networkSetupActivitySubcomponent) {
            this.appComponent = appComponent;
            this.networkSetupActivitySubcomponent = networkSetupActivitySubcomponent;
        }
    }

    /**
     * Builds the page fragment's injector under the pager activity's graph, so every page of one
     * pager activity draws on the same activity subcomponent.
     */
    private static final class PageFragmentSubcomponentFactory implements PageFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final PagerActivitySubcomponentImpl pagerActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast restricts this factory to PageFragment instances.
            return createSubcomponent((PageFragment) instance);
        }

        public PageFragmentSubcomponent createSubcomponent(PageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // Each page fragment gets its own subcomponent while sharing the single pager activity
            // subcomponent held in the field.
            return new PageFragmentSubcomponentImpl(appComponent, pagerActivitySubcomponent, fragment);
        }

        private PageFragmentSubcomponentFactory(AppComponentImpl appComponent,
                PagerActivitySubcomponentImpl pagerActivitySubcomponent) {
            this.appComponent = appComponent;
            this.pagerActivitySubcomponent = pagerActivitySubcomponent;
        }
    }

    /**
     * Builds the advanced settings fragment's injector under the router settings activity's graph.
     */
    private static final class AdvancedSettingsFragmentSubcomponentFactory implements AdvancedSettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl routerSettingsActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Any object other than an AdvancedSettingsFragment makes this cast throw
            // ClassCastException.
            return createSubcomponent((AdvancedSettingsFragment) instance);
        }

        public AdvancedSettingsFragmentSubcomponent createSubcomponent(AdvancedSettingsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // The new subcomponent runs its initialize() step in its constructor, so its providers
            // are ready before inject() is called.
            return new AdvancedSettingsFragmentSubcomponentImpl(appComponent, routerSettingsActivitySubcomponent, fragment);
        }

        private AdvancedSettingsFragmentSubcomponentFactory(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl routerSettingsActivitySubcomponent) {
            this.appComponent = appComponent;
            this.routerSettingsActivitySubcomponent = routerSettingsActivitySubcomponent;
        }
    }

    /**
     * Builds the create-account fragment's injector, again under the router settings activity.
     */
    private static final class CreateAccountFragmentSubcomponentFactory implements CreateAccountFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl routerSettingsActivitySubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast limits this factory to CreateAccountFragment instances.
            return createSubcomponent((CreateAccountFragment) instance);
        }

        public CreateAccountFragmentSubcomponent createSubcomponent(CreateAccountFragment fragment) {
            Preconditions.checkNotNull(fragment);
            // One new subcomponent per fragment; its view model provider is memoized only within
            // that subcomponent.
            return new CreateAccountFragmentSubcomponentImpl(appComponent, routerSettingsActivitySubcomponent, fragment);
        }

        private CreateAccountFragmentSubcomponentFactory(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl routerSettingsActivitySubcomponent) {
            this.appComponent = appComponent;
            this.routerSettingsActivitySubcomponent = routerSettingsActivitySubcomponent;
        }
    }

    /**
     * Injects the internet settings screen, whose presenter composes three sub-presenters (PPPoE,
     * DNS and WAN) plus a loader and an updater that talk to the router. The fragment itself
     * serves as all four view interfaces.
     */
    private static final class InternetSettingsFragmentSubcomponentImpl implements InternetSettingsFragmentSubcomponent {
        /**
         * Wraps the fragment passed to the constructor; it is the single source behind the view
         * model and all four view providers.
         */
        private Provider fragmentProvider;
        /**
         * Memoized with DoubleCheck, so the view model injected into the fragment and the one
         * given to the presenter are the same object for this subcomponent.
         */
        private Provider viewModelProvider;
        /**
         * Each view provider is a separate DoubleCheck over fragmentProvider, yet all four return
         * the same fragment object, cast to a different view interface at each use.
         */
        private Provider internetSettingsViewProvider;
        private Provider pppoeSettingsViewProvider;
        private Provider dnsSettingsViewProvider;
        private Provider wanSettingsViewProvider;
        private final InternetSettingsFragmentSubcomponentImpl self = this;
        /**
         * Root graph; its provider fields supply the shared repositories, codec and time source
         * that the helper methods below cast from raw Provider results.
         */
        private final AppComponentImpl appComponent;
        /**
         * Parent router settings activity graph, the source of the activity provider and the
         * dispatching injector used during injection.
         */
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        /**
         * Builds a new updater on every call, which includes its own RouterSettingsLoader chain
         * separate from the one inside loadInternetSettingsUseCase().
         */
        private RouterSettingsUpdater routerSettingsUpdater() {
            return new RouterSettingsUpdater(routerSettingsLoader(), routerSettingsWriter(),
                    (JsonCodec) appComponent.jsonCodecProvider.get());
        }

        /**
         * Combines two independently built validators; the IP address validator here is a
         * different instance from those in the static IP and DNS validators.
         */
        private IpSettingsValidator ipSettingsValidator() {
            return new IpSettingsValidator(ipAddressValidator(), netmaskValidator());
        }

        /**
         * The WAN view comes from the memoized fragment provider, so the cast succeeds only if the
         * fragment implements WanSettingsView.
         */
        private WanSettingsPresenter wanSettingsPresenter() {
            return new WanSettingsPresenter(DatabaseProviderFactory.provideDatabase(), appComponent.resourceProvider(),
                    (WanSettingsView) wanSettingsViewProvider.get(), staticIpConfigValidator(),
                    appComponent.sessionManager(), appComponent.appSettings());
        }

        /**
         * Gets its own InputFormatter plus new address and netmask validators, each of which
         * creates a further InputFormatter of its own.
         */
        private StaticIpConfigValidator staticIpConfigValidator() {
            return new StaticIpConfigValidator(new InputFormatter(), ipAddressValidator(), netmaskValidator());
        }

        /**
         * The DNS view is again the fragment, cast to DnsSettingsView through its own memoized
         * provider.
         */
        private DnsSettingsPresenter dnsSettingsPresenter() {
            return new DnsSettingsPresenter(DatabaseProviderFactory.provideDatabase(), appComponent.resourceProvider(),
                    (DnsSettingsView) dnsSettingsViewProvider.get(), dnsServersValidator());
        }

        private DnsServersValidator dnsServersValidator() {
            return new DnsServersValidator(new InputFormatter(), ipAddressValidator());
        }

        /**
         * Called from routerConnectionResolver(), so every resolver gets a fresh status checker
         * and a fresh router-state use case chain.
         */
        private RouterStatusChecker routerStatusChecker() {
            return new RouterStatusChecker((RouterRepository) appComponent.routerRepositoryProvider.get(),
                    observeRouterStateUseCase(), (TimeProvider) appComponent.timeProviderProvider.get(),
                    new DateFormatter());
        }

        /**
         * Needs firmwareVersionChecker() and featureConfigReader(), so each call also builds a new
         * ObserveRouterStateUseCase beneath it.
         */
        private FeatureAvailabilityChecker featureAvailabilityChecker() {
            return new FeatureAvailabilityChecker((AccountRepository) appComponent.accountRepositoryProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), firmwareVersionChecker(),
                    featureConfigReader());
        }

        /**
         * Called once per routerSettingsLoader(); each call builds its own client provider,
         * connection resolver and token provider.
         */
        private RouterSettingsRepository routerSettingsRepository() {
            return new RouterSettingsRepository(
                    (RouterStateRepository) appComponent.routerStateRepositoryProvider.get(), routerClientProvider(),
                    routerConnectionResolver(), routerTokenProvider(), appComponent.dispatcherProvider());
        }

        /**
         * Builds a second RouterClientProvider and RouterConnectionResolver, separate from the
         * ones inside routerSettingsRepository(), even when both sit under the same loader.
         */
        private LocalRouterSettingsSource localRouterSettingsSource() {
            return new LocalRouterSettingsSource(routerClientProvider(), routerConnectionResolver(),
                    appComponent.dispatcherProvider());
        }

        private RouterTokenProvider routerTokenProvider() {
            return new RouterTokenProvider(appComponent.credentialStore());
        }

        /**
         * The deepest shared subtree: for one internetSettingsPresenter() call this runs four
         * times, twice per loader, and there are two loaders (one in loadInternetSettingsUseCase,
         * one in routerSettingsUpdater).
         */
        private RouterConnectionResolver routerConnectionResolver() {
            return new RouterConnectionResolver(
                    (RouterStateRepository) appComponent.routerStateRepositoryProvider.get(),
                    featureAvailabilityChecker(), routerStatusChecker());
        }

        private RouterSettingsParser routerSettingsParser() {
            return new RouterSettingsParser((JsonCodec) appComponent.jsonCodecProvider.get());
        }

        /**
         * Each loader combines a remote repository and a local source, and each of those creates
         * its own connection resolver, which gives two resolvers per loader.
         */
        private RouterSettingsLoader routerSettingsLoader() {
            return new RouterSettingsLoader(appComponent.sessionManager(),
                    (AccountRepository) appComponent.accountRepositoryProvider.get(), routerSettingsRepository(),
                    localRouterSettingsSource());
        }

        private FeatureConfigReader featureConfigReader() {
            return new FeatureConfigReader(appComponent.featureConfigSource());
        }

        /**
         * Wraps a new GetRouterStateUseCase on each call; the RouterStateRepository beneath it
         * comes from the root provider, not from new.
         */
        private ObserveRouterStateUseCase observeRouterStateUseCase() {
            return new ObserveRouterStateUseCase(getRouterStateUseCase());
        }

        private GetRouterStateUseCase getRouterStateUseCase() {
            return new GetRouterStateUseCase((RouterStateRepository) appComponent.routerStateRepositoryProvider.get());
        }

        /**
         * Gathers five root-level dependencies; two are provider fields read with get() and cast,
         * the rest come from root accessor methods.
         */
        private RouterClientProvider routerClientProvider() {
            return new RouterClientProvider((UnitRepository) appComponent.unitRepositoryProvider.get(),
                    appComponent.networkMonitor(), appComponent.dispatcherProvider(),
                    (EventTracker) appComponent.eventTrackerProvider.get(), appComponent.routerApiConfig());
        }

        /**
         * Pulls in routerSettingsLoader() and ipSettingsValidator(), so loading and the updater
         * never share a loader instance.
         */
        private LoadInternetSettingsUseCase loadInternetSettingsUseCase() {
            return new LoadInternetSettingsUseCase(routerSettingsLoader(), appComponent.appSettings(),
                    ipSettingsValidator(), appComponent.sessionManager());
        }

        /**
         * Runs from the constructor; fragmentProvider is assigned inside the factory argument, so
         * it exists before the view model factory and the four view providers are built over it.
         */
        private void initialize(InternetSettingsFragment fragment) {
            // The view model factory receives the fragment and the parent activity provider, and
            // DoubleCheck makes the first get() the only construction.
            viewModelProvider = DoubleCheck.provider(InternetSettingsViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider));
            internetSettingsViewProvider = DoubleCheck.provider(fragmentProvider);
            pppoeSettingsViewProvider = DoubleCheck.provider(fragmentProvider);
            dnsSettingsViewProvider = DoubleCheck.provider(fragmentProvider);
            wanSettingsViewProvider = DoubleCheck.provider(fragmentProvider);
        }

        private InternetSettingsFragment injectInternetSettingsFragment(InternetSettingsFragment fragment) {
            // Receives the activity subcomponent's dispatching injector before the base-class
            // fields, matching the order used by every fragment subcomponent in this class.
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            // The database object goes to the fragment here, and a separate provideDatabase() call
            // supplies each presenter, so whether they are one object depends on that static
            // method.
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            // Casting the raw provider result is required because the Provider fields carry no
            // type argument.
            InternetSettingsFragment_MembersInjector.injectViewModel(fragment,
                    (InternetSettingsViewModel) viewModelProvider.get());
            // The presenter is built at this point and reads viewModelProvider again, receiving
            // the memoized view model already placed in the fragment.
            InternetSettingsFragment_MembersInjector.injectPresenter(fragment, internetSettingsPresenter());
            return fragment;
        }

        /**
         * Builds the whole screen graph in one call: the memoized view model and view, the load
         * use case, the updater, and the three sub-presenters, each constructed fresh.
         */
        private InternetSettingsPresenter internetSettingsPresenter() {
            return new InternetSettingsPresenter(DatabaseProviderFactory.provideDatabase(),
                    appComponent.resourceProvider(), (InternetSettingsViewModel) viewModelProvider.get(),
                    (InternetSettingsView) internetSettingsViewProvider.get(), loadInternetSettingsUseCase(),
                    routerSettingsUpdater(), new InputFormatter(), pppoeSettingsPresenter(), dnsSettingsPresenter(),
                    wanSettingsPresenter());
        }

        /**
         * Creates a new InputFormatter per validator; no formatter is shared across validators
         * here.
         */
        private IpAddressValidator ipAddressValidator() {
            return new IpAddressValidator(new InputFormatter());
        }

        /**
         * Each call builds a new ObserveRouterStateUseCase, so firmware checks and status checks
         * never share a use case instance.
         */
        private FirmwareVersionChecker firmwareVersionChecker() {
            return new FirmwareVersionChecker(observeRouterStateUseCase(),
                    (TimeProvider) appComponent.timeProviderProvider.get(), new DateFormatter(),
                    (RemoteConfig) appComponent.remoteConfigProvider.get());
        }

        private NetmaskValidator netmaskValidator() {
            return new NetmaskValidator(new InputFormatter());
        }

        /**
         * The PPPoE view is the fragment cast to PppoeSettingsView; credential checks use their
         * own validator and formatter.
         */
        private PppoeSettingsPresenter pppoeSettingsPresenter() {
            return new PppoeSettingsPresenter(DatabaseProviderFactory.provideDatabase(),
                    appComponent.resourceProvider(), (PppoeSettingsView) pppoeSettingsViewProvider.get(),
                    credentialsValidator(), appComponent.appSettings(), appComponent.sessionManager());
        }

        private CredentialsValidator credentialsValidator() {
            return new CredentialsValidator(new InputFormatter());
        }

        /**
         * Builds its own parser and router-state chain; together with the loader in
         * routerSettingsUpdater() it forms the write path for settings.
         */
        private RouterSettingsWriter routerSettingsWriter() {
            return new RouterSettingsWriter(routerSettingsParser(),
                    (UnitRepository) appComponent.unitRepositoryProvider.get(),
                    (RouterRepository) appComponent.routerRepositoryProvider.get(), appComponent.credentialStore(),
                    observeRouterStateUseCase(), (TimeProvider) appComponent.timeProviderProvider.get(),
                    new DateFormatter(), (AccountRepository) appComponent.accountRepositoryProvider.get());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for any object that is not an
            // InternetSettingsFragment.
            injectFragment((InternetSettingsFragment) instance);
        }

        public void injectFragment(InternetSettingsFragment fragment) {
            injectInternetSettingsFragment(fragment);
        }

        private InternetSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, InternetSettingsFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            // Providers are set up here, after both parent fields are assigned, because
            // initialize() reads activitySubcomponent.activityProvider.
            initialize(fragment);
        }
    }

    /**
     * Injects the advanced settings screen: a memoized view model, the fragment as its view, and a
     * presenter that loads settings and unit data through a router settings loader.
     */
    private static final class AdvancedSettingsFragmentSubcomponentImpl implements AdvancedSettingsFragmentSubcomponent {
        private Provider fragmentProvider;
        /**
         * DoubleCheck memoization makes the fragment and its presenter share one
         * AdvancedSettingsViewModel.
         */
        private Provider viewModelProvider;
        /**
         * Returns the fragment itself, which must implement AdvancedSettingsView for the cast in
         * advancedSettingsPresenter() to succeed.
         */
        private Provider advancedSettingsViewProvider;
        private final AdvancedSettingsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        private AdvancedSettingsNavigator advancedSettingsNavigator() {
            return new AdvancedSettingsNavigator(appComponent.resourceProvider());
        }

        /**
         * Reads both memoized providers and builds the navigator and both use cases fresh on each
         * call.
         */
        private AdvancedSettingsPresenter advancedSettingsPresenter() {
            return new AdvancedSettingsPresenter(DatabaseProviderFactory.provideDatabase(),
                    (AdvancedSettingsView) advancedSettingsViewProvider.get(),
                    (AdvancedSettingsViewModel) viewModelProvider.get(), advancedSettingsNavigator(),
                    loadAdvancedSettingsUseCase(), getUnitsUseCase());
        }

        /**
         * One call builds one RouterSettingsLoader, and with it two connection resolvers and two
         * client providers beneath it.
         */
        private LoadAdvancedSettingsUseCase loadAdvancedSettingsUseCase() {
            return new LoadAdvancedSettingsUseCase(appComponent.appSettings(), routerSettingsLoader(),
                    (AccountRepository) appComponent.accountRepositoryProvider.get());
        }

        private RouterStatusChecker routerStatusChecker() {
            return new RouterStatusChecker((RouterRepository) appComponent.routerRepositoryProvider.get(),
                    observeRouterStateUseCase(), (TimeProvider) appComponent.timeProviderProvider.get(),
                    new DateFormatter());
        }

        private FeatureAvailabilityChecker featureAvailabilityChecker() {
            return new FeatureAvailabilityChecker((AccountRepository) appComponent.accountRepositoryProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), firmwareVersionChecker(),
                    featureConfigReader());
        }

        private RouterSettingsRepository routerSettingsRepository() {
            return new RouterSettingsRepository(
                    (RouterStateRepository) appComponent.routerStateRepositoryProvider.get(), routerClientProvider(),
                    routerConnectionResolver(), routerTokenProvider(), appComponent.dispatcherProvider());
        }

        private LocalRouterSettingsSource localRouterSettingsSource() {
            return new LocalRouterSettingsSource(routerClientProvider(), routerConnectionResolver(),
                    appComponent.dispatcherProvider());
        }

        private RouterTokenProvider routerTokenProvider() {
            return new RouterTokenProvider(appComponent.credentialStore());
        }

        /**
         * Each call creates a feature availability checker and a status checker, and each of those
         * builds its own ObserveRouterStateUseCase.
         */
        private RouterConnectionResolver routerConnectionResolver() {
            return new RouterConnectionResolver(
                    (RouterStateRepository) appComponent.routerStateRepositoryProvider.get(),
                    featureAvailabilityChecker(), routerStatusChecker());
        }

        /**
         * The same loader graph as the internet settings screen, built separately per
         * subcomponent, so the two screens never share these helper instances.
         */
        private RouterSettingsLoader routerSettingsLoader() {
            return new RouterSettingsLoader(appComponent.sessionManager(),
                    (AccountRepository) appComponent.accountRepositoryProvider.get(), routerSettingsRepository(),
                    localRouterSettingsSource());
        }

        private FeatureConfigReader featureConfigReader() {
            return new FeatureConfigReader(appComponent.featureConfigSource());
        }

        private ObserveRouterStateUseCase observeRouterStateUseCase() {
            return new ObserveRouterStateUseCase(getRouterStateUseCase());
        }

        private GetRouterStateUseCase getRouterStateUseCase() {
            return new GetRouterStateUseCase((RouterStateRepository) appComponent.routerStateRepositoryProvider.get());
        }

        private RouterClientProvider routerClientProvider() {
            return new RouterClientProvider((UnitRepository) appComponent.unitRepositoryProvider.get(),
                    appComponent.networkMonitor(), appComponent.dispatcherProvider(),
                    (EventTracker) appComponent.eventTrackerProvider.get(), appComponent.routerApiConfig());
        }

        /**
         * Assigns fragmentProvider inline before the view model factory uses it, and then wraps it
         * again for the view.
         */
        private void initialize(AdvancedSettingsFragment fragment) {
            viewModelProvider = DoubleCheck.provider(AdvancedSettingsViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider));
            advancedSettingsViewProvider = DoubleCheck.provider(fragmentProvider);
        }

        private AdvancedSettingsFragment injectAdvancedSettingsFragment(AdvancedSettingsFragment fragment) {
            // Follows the same injection order as the other fragments: the dispatching injector
            // first, then the base-class fields, then this screen's fields.
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            AdvancedSettingsFragment_MembersInjector.injectViewModel(fragment,
                    (AdvancedSettingsViewModel) viewModelProvider.get());
            // The presenter's viewModelProvider.get() returns the instance injected just above,
            // because the provider is memoized.
            AdvancedSettingsFragment_MembersInjector.injectPresenter(fragment, advancedSettingsPresenter());
            return fragment;
        }

        private FirmwareVersionChecker firmwareVersionChecker() {
            return new FirmwareVersionChecker(observeRouterStateUseCase(),
                    (TimeProvider) appComponent.timeProviderProvider.get(), new DateFormatter(),
                    (RemoteConfig) appComponent.remoteConfigProvider.get());
        }

        /**
         * Uses only the root UnitRepository provider; a new use case is created per presenter.
         */
        private GetUnitsUseCase getUnitsUseCase() {
            return new GetUnitsUseCase((UnitRepository) appComponent.unitRepositoryProvider.get());
        }

        @Override
        public void inject(Object instance) {
            // Any type other than AdvancedSettingsFragment fails on this cast.
            injectFragment((AdvancedSettingsFragment) instance);
        }

        public void injectFragment(AdvancedSettingsFragment fragment) {
            injectAdvancedSettingsFragment(fragment);
        }

        private AdvancedSettingsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, AdvancedSettingsFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Injects the dashboard under the router settings activity. It memoizes the view model and the
     * adapter, and it passes the fragment straight to the presenter, which is why the fragment is
     * kept in a field.
     */
    private static final class DashboardFragmentSubcomponentImpl implements DashboardFragmentSubcomponent {
        private Provider fragmentProvider;
        /**
         * Not wrapped in DoubleCheck, so nothing here memoizes it; the state holder factory
         * receives this provider rather than a fixed value.
         */
        private Provider accountStatusProvider;
        /**
         * Also left unmemoized; it combines the activity's plan selection provider with the
         * account status provider.
         */
        private Provider dashboardStateHolderProvider;
        /**
         * Memoized, so the fragment field and the presenter both see the same DashboardViewModel.
         */
        private Provider dashboardViewModelProvider;
        /**
         * A DoubleCheck over the fragment provider, used as the host for the status card binder.
         */
        private Provider statusCardHostProvider;
        private Provider statusCardBinderProvider;
        /**
         * A second DoubleCheck over the same fragment, used as the device card binder's host.
         */
        private Provider deviceCardHostProvider;
        private Provider deviceCardBinderProvider;
        /**
         * Memoized, so the adapter injected into the fragment and the ItemsDisplay given to the
         * presenter are the same object, which must implement both types.
         */
        private Provider dashboardAdapterProvider;
        private final DashboardFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;
        /**
         * Kept because dashboardPresenter() passes the fragment directly rather than through a
         * provider.
         */
        private final DashboardFragment fragment;

        /**
         * Composes a new item mapper and a fresh plan details navigator on each call.
         */
        private DashboardNavigator dashboardNavigator() {
            return new DashboardNavigator(appComponent.resourceProvider(), new DashboardItemMapper(),
                    planDetailsNavigator());
        }

        private PlanDetailsNavigator planDetailsNavigator() {
            return new PlanDetailsNavigator(appComponent.resourceProvider(), appComponent.planFormatter(),
                    new PlanMapper());
        }

        private SupportNavigator supportNavigator() {
            return new SupportNavigator(appComponent.resourceProvider(), appComponent.appSettings());
        }

        /**
         * Builds the presenter from the memoized view model and adapter plus about a dozen fresh
         * or root-provided helpers; the adapter is cast to ItemsDisplay for the presenter.
         */
        private DashboardPresenter dashboardPresenter() {
            return new DashboardPresenter(DatabaseProviderFactory.provideDatabase(), appComponent.resourceProvider(),
                    fragment, (DashboardViewModel) dashboardViewModelProvider.get(), new ItemComparator(),
                    (ItemsDisplay) dashboardAdapterProvider.get(), appComponent.networkMonitor(), supportNavigator(),
                    dashboardNavigator(), loadDashboardUseCase(), outageMapper(),
                    (EventTracker) appComponent.eventTrackerProvider.get(), appComponent.dispatcherProvider());
        }

        private OutageMapper outageMapper() {
            return new OutageMapper((OutageRepository) appComponent.outageRepositoryProvider.get());
        }

        private FeatureAvailabilityChecker featureAvailabilityChecker() {
            return new FeatureAvailabilityChecker((AccountRepository) appComponent.accountRepositoryProvider.get(),
                    (FeatureFlags) appComponent.featureFlagsProvider.get(), firmwareVersionChecker(),
                    featureConfigReader());
        }

        /**
         * Each call creates a new repository with its own feature availability checker;
         * getSubscriptionUseCase() and getOffersUseCase() each call this, so one
         * loadDashboardUseCase() builds two repositories.
         */
        private SubscriptionRepository subscriptionRepository() {
            return new SubscriptionRepository((AccountRepository) appComponent.accountRepositoryProvider.get(),
                    (SubscriptionCache) appComponent.subscriptionCacheProvider.get(), featureAvailabilityChecker(),
                    (OfferCache) appComponent.offerCacheProvider.get(), ClockFactory.provideClock(),
                    (RemoteConfig) appComponent.remoteConfigProvider.get());
        }

        /**
         * Called from loadDashboardUseCase() and again from getPromotionsUseCase(), so one
         * dashboard load graph holds two GetPlanUseCase instances.
         */
        private GetPlanUseCase getPlanUseCase() {
            return new GetPlanUseCase((PlanConfig) appComponent.planConfigProvider.get(),
                    appComponent.networkMonitor());
        }

        private FeatureConfigReader featureConfigReader() {
            return new FeatureConfigReader(appComponent.featureConfigSource());
        }

        private GetSubscriptionUseCase getSubscriptionUseCase() {
            // The clock comes from the static ClockFactory.provideClock() on each call, as it does
            // in the repository and the offers use case.
            return new GetSubscriptionUseCase(subscriptionRepository(), ClockFactory.provideClock());
        }

        private ObserveRouterStateUseCase observeRouterStateUseCase() {
            return new ObserveRouterStateUseCase(getRouterStateUseCase());
        }

        private GetRouterStateUseCase getRouterStateUseCase() {
            return new GetRouterStateUseCase((RouterStateRepository) appComponent.routerStateRepositoryProvider.get());
        }

        /**
         * Builds a second subscription repository and a promotions use case, which in turn builds
         * another plan use case.
         */
        private GetOffersUseCase getOffersUseCase() {
            return new GetOffersUseCase(ClockFactory.provideClock(), appComponent.networkMonitor(),
                    subscriptionRepository(), getPromotionsUseCase());
        }

        private GetPromotionsUseCase getPromotionsUseCase() {
            return new GetPromotionsUseCase((PromotionsConfig) appComponent.promotionsConfigProvider.get(),
                    getPlanUseCase(), appComponent.networkMonitor());
        }

        /**
         * Builds providers in dependency order: the fragment, then account status and the state
         * holder, then the view model that needs them, then the card binders and the adapter that
         * consumes them.
         */
        private void initialize(DashboardFragment fragment) {
            fragmentProvider = InstanceFactory.create(fragment);
            // Hands the factory the root session and account repository providers themselves, so
            // values are read whenever the factory is asked, not now.
            accountStatusProvider = AccountStatus_Factory.create(appComponent.sessionProvider,
                    appComponent.accountRepositoryProvider);
            dashboardStateHolderProvider = DashboardStateHolder_Factory.create(
                    activitySubcomponent.planSelectionProvider, accountStatusProvider);
            // Six providers feed the view model, three from the root, two from the activity and
            // one being the fragment; DoubleCheck limits construction to the first get().
            dashboardViewModelProvider = DoubleCheck.provider(DashboardViewModel_Factory.create(
                    appComponent.contextProvider, fragmentProvider, activitySubcomponent.activityProvider,
                    dashboardStateHolderProvider, activitySubcomponent.navigationProvider,
                    appComponent.timeProviderProvider));
            // statusCardHostProvider is assigned inside the argument, so the host exists before
            // the status binder factory captures it.
            statusCardBinderProvider = StatusCardBinder_Factory.create(
                    statusCardHostProvider = DoubleCheck.provider(fragmentProvider));
            // The assignment stores the device binder factory in the raw field and also keeps a
            // typed local, which is then passed to the adapter factory.
            DeviceCardBinder_Factory deviceCardBinderFactory = (DeviceCardBinder_Factory) (deviceCardBinderProvider =
                    DeviceCardBinder_Factory.create(deviceCardHostProvider = DoubleCheck.provider(fragmentProvider)));
            // The adapter factory gets binder factories rather than binder instances, and the
            // adapter itself is memoized.
            dashboardAdapterProvider = DoubleCheck.provider(
                    DashboardAdapter_Factory.create(statusCardBinderProvider, deviceCardBinderFactory));
        }

        private DashboardFragment injectDashboardFragment(DashboardFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            DashboardFragment_MembersInjector.injectViewModel(fragment,
                    (DashboardViewModel) dashboardViewModelProvider.get());
            // The presenter is created after the view model is injected but before the adapter;
            // order does not matter here because both providers are memoized.
            DashboardFragment_MembersInjector.injectPresenter(fragment, dashboardPresenter());
            // Returns the memoized adapter already handed to the presenter as ItemsDisplay.
            DashboardFragment_MembersInjector.injectAdapter(fragment, (DashboardAdapter) dashboardAdapterProvider.get());
            return fragment;
        }

        private FirmwareVersionChecker firmwareVersionChecker() {
            return new FirmwareVersionChecker(observeRouterStateUseCase(),
                    (TimeProvider) appComponent.timeProviderProvider.get(), new DateFormatter(),
                    (RemoteConfig) appComponent.remoteConfigProvider.get());
        }

        /**
         * The root of the dashboard data graph; each call creates two plan use cases, two
         * subscription repositories and their feature checkers.
         */
        private LoadDashboardUseCase loadDashboardUseCase() {
            return new LoadDashboardUseCase(getPlanUseCase(), appComponent.networkMonitor(), getSubscriptionUseCase(),
                    getOffersUseCase(), appComponent.sessionManager());
        }

        @Override
        public void inject(Object instance) {
            // Only a DashboardFragment passes this cast.
            injectFragment((DashboardFragment) instance);
        }

        public void injectFragment(DashboardFragment fragment) {
            injectDashboardFragment(fragment);
        }

        private DashboardFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, DashboardFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            this.fragment = fragment;
            // Runs after the three fields are set, because initialize() reads both parent
            // components.
            initialize(fragment);
        }
    }

    /**
     * Injects the network status screen: a memoized view model, the fragment as its view, and a
     * presenter fed by a status use case over the root unit repository.
     */
    private static final class NetworkStatusFragmentSubcomponentImpl implements NetworkStatusFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider viewModelProvider;
        private Provider networkStatusViewProvider;
        private final NetworkStatusFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        /**
         * The view model factory gets the fragment and activity providers; fragmentProvider is
         * created inline first.
         */
        private void initialize(NetworkStatusFragment fragment) {
            viewModelProvider = DoubleCheck.provider(NetworkStatusViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider));
            networkStatusViewProvider = DoubleCheck.provider(fragmentProvider);
        }

        private NetworkStatusFragment injectNetworkStatusFragment(NetworkStatusFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            NetworkStatusFragment_MembersInjector.injectViewModel(fragment,
                    (NetworkStatusViewModel) viewModelProvider.get());
            // The presenter's view model lookup returns the object injected just above.
            NetworkStatusFragment_MembersInjector.injectPresenter(fragment, networkStatusPresenter());
            return fragment;
        }

        /**
         * A new use case per presenter, with its own DateFormatter and the root dispatcher
         * provider.
         */
        private GetNetworkStatusUseCase getNetworkStatusUseCase() {
            return new GetNetworkStatusUseCase(new DateFormatter(), appComponent.dispatcherProvider(),
                    (UnitRepository) appComponent.unitRepositoryProvider.get());
        }

        /**
         * Casts the fragment to NetworkStatusView, so the fragment must implement that interface.
         */
        private NetworkStatusPresenter networkStatusPresenter() {
            return new NetworkStatusPresenter(DatabaseProviderFactory.provideDatabase(),
                    appComponent.resourceProvider(), (NetworkStatusView) networkStatusViewProvider.get(),
                    (NetworkStatusViewModel) viewModelProvider.get(), getNetworkStatusUseCase());
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for non-NetworkStatusFragment instances.
            injectFragment((NetworkStatusFragment) instance);
        }

        public void injectFragment(NetworkStatusFragment fragment) {
            injectNetworkStatusFragment(fragment);
        }

        private NetworkStatusFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, NetworkStatusFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Injects the device details screen; its view model also receives the activity's router
     * identity provider, and its presenter loads data through a device details loader.
     */
    private static final class DeviceDetailsFragmentSubcomponentImpl implements DeviceDetailsFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider viewModelProvider;
        private Provider deviceDetailsViewProvider;
        private final DeviceDetailsFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        /**
         * Uses the memoized view and view model with a freshly built loader chain on each call.
         */
        private DeviceDetailsPresenter deviceDetailsPresenter() {
            return new DeviceDetailsPresenter(DatabaseProviderFactory.provideDatabase(),
                    appComponent.resourceProvider(), (DeviceDetailsView) deviceDetailsViewProvider.get(),
                    (DeviceDetailsViewModel) viewModelProvider.get(), deviceDetailsLoader());
        }

        /**
         * The router identity comes as the activity's provider, so the view model factory reads it
         * on demand rather than holding a value taken at setup.
         */
        private void initialize(DeviceDetailsFragment fragment) {
            viewModelProvider = DoubleCheck.provider(DeviceDetailsViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider,
                    activitySubcomponent.routerIdentityProvider));
            deviceDetailsViewProvider = DoubleCheck.provider(fragmentProvider);
        }

        private DeviceDetailsFragment injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            DeviceDetailsFragment_MembersInjector.injectViewModel(fragment,
                    (DeviceDetailsViewModel) viewModelProvider.get());
            // The presenter is built last, after the view model is injected, and reuses that same
            // memoized instance.
            DeviceDetailsFragment_MembersInjector.injectPresenter(fragment, deviceDetailsPresenter());
            return fragment;
        }

        /**
         * Ten inputs, almost all of them root-level resolvers and mappers; only a new collector is
         * made per call.
         */
        private DeviceInfoCollector deviceInfoCollector() {
            return new DeviceInfoCollector(appComponent.dispatcherProvider(), appComponent.networkMonitor(),
                    appComponent.appSettings(), appComponent.deviceNameResolver(), appComponent.deviceIconResolver(),
                    appComponent.deviceTypeResolver(), appComponent.signalStrengthMapper(),
                    appComponent.connectionTypeMapper(), (UnitRepository) appComponent.unitRepositoryProvider.get(),
                    (EventTracker) appComponent.eventTrackerProvider.get());
        }

        /**
         * Wraps a new DeviceInfoCollector with the root promotions config, dispatcher and device
         * actions.
         */
        private DeviceDetailsLoader deviceDetailsLoader() {
            return new DeviceDetailsLoader(new DateFormatter(),
                    (PromotionsConfig) appComponent.promotionsConfigProvider.get(), appComponent.dispatcherProvider(),
                    appComponent.deviceActionsProvider(), deviceInfoCollector());
        }

        @Override
        public void inject(Object instance) {
            // Only a DeviceDetailsFragment passes this cast.
            injectFragment((DeviceDetailsFragment) instance);
        }

        public void injectFragment(DeviceDetailsFragment fragment) {
            injectDeviceDetailsFragment(fragment);
        }

        private DeviceDetailsFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, DeviceDetailsFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Injects the router info screen, which has a view model and the activity's router identity
     * but no presenter.
     */
    private static final class RouterInfoFragmentSubcomponentImpl implements RouterInfoFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider viewModelProvider;
        private final RouterInfoFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        /**
         * The view model gets the root context provider besides the fragment and activity
         * providers.
         */
        private void initialize(RouterInfoFragment fragment) {
            viewModelProvider = DoubleCheck.provider(RouterInfoViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider,
                    appComponent.contextProvider));
        }

        private RouterInfoFragment injectRouterInfoFragment(RouterInfoFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            // This memoized view model is the only object the screen's own injector places besides
            // the router identity.
            RouterInfoFragment_MembersInjector.injectViewModel(fragment, (RouterInfoViewModel) viewModelProvider.get());
            // Reads the activity-level identity provider at injection time, so the fragment gets
            // whatever that provider returns then.
            RouterInfoFragment_MembersInjector.injectRouterIdentity(fragment,
                    (RouterIdentity) activitySubcomponent.routerIdentityProvider.get());
            return fragment;
        }

        @Override
        public void inject(Object instance) {
            // Throws ClassCastException for any instance that is not a RouterInfoFragment.
            injectFragment((RouterInfoFragment) instance);
        }

        public void injectFragment(RouterInfoFragment fragment) {
            injectRouterInfoFragment(fragment);
        }

        private RouterInfoFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, RouterInfoFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            initialize(fragment);
        }
    }

    /**
     * Injects the create-account screen: a memoized view model, the fragment as its
     * CreateAccountView, and a presenter with form defaults and the root form validator.
     */
    private static final class CreateAccountFragmentSubcomponentImpl implements CreateAccountFragmentSubcomponent {
        private Provider fragmentProvider;
        private Provider viewModelProvider;
        private Provider createAccountViewProvider;
        private final CreateAccountFragmentSubcomponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final RouterSettingsActivitySubcomponentImpl activitySubcomponent;

        /**
         * Reads both memoized providers, so the presenter and the fragment hold the same view
         * model.
         */
        private CreateAccountPresenter createAccountPresenter() {
            return new CreateAccountPresenter(DatabaseProviderFactory.provideDatabase(),
                    appComponent.resourceProvider(), (CreateAccountView) createAccountViewProvider.get(),
                    (CreateAccountViewModel) viewModelProvider.get(), accountFormDefaults(),
                    appComponent.accountFormValidator());
        }

        /**
         * fragmentProvider is created inline before the view model factory, then reused for the
         * view provider.
         */
        private void initialize(CreateAccountFragment fragment) {
            viewModelProvider = DoubleCheck.provider(CreateAccountViewModel_Factory.create(
                    fragmentProvider = InstanceFactory.create(fragment), activitySubcomponent.activityProvider));
            createAccountViewProvider = DoubleCheck.provider(fragmentProvider);
        }

        private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.dispatchingAndroidInjector());
            BaseFragment_MembersInjector.injectEventTracker(fragment,
                    (EventTracker) appComponent.eventTrackerProvider.get());
            BaseFragment_MembersInjector.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
            CreateAccountFragment_MembersInjector.injectViewModel(fragment,
                    (CreateAccountViewModel) viewModelProvider.get());
            // Built after the view model is injected; its lookup returns that same instance.
            CreateAccountFragment_MembersInjector.injectPresenter(fragment, createAccountPresenter());
            return fragment;
        }

        /**
         * A new defaults object per presenter, built from the root promotions config and app
         * settings.
         */
        private AccountFormDefaults accountFormDefaults() {
            return new AccountFormDefaults((PromotionsConfig) appComponent.promotionsConfigProvider.get(),
                    appComponent.appSettings());
        }

        @Override
        public void inject(Object instance) {
            // Any other fragment type fails this cast.
            injectFragment((CreateAccountFragment) instance);
        }

        public void injectFragment(CreateAccountFragment fragment) {
            injectCreateAccountFragment(fragment);
        }

        private CreateAccountFragmentSubcomponentImpl(AppComponentImpl appComponent,
                RouterSettingsActivitySubcomponentImpl activitySubcomponent, CreateAccountFragment fragment) {
            this.appComponent = appComponent;
            this.activitySubcomponent = activitySubcomponent;
            // Sets up the providers only after both parents are stored, since initialize() reads
            // the activity's provider.
            initialize(fragment);
        }
    }
}
