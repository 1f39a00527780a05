/*
 * Builds the object graph for the application and hands a separate graph to each activity,
 * fragment and dialog that asks to be injected. The builder takes the application and creates the
 * root component; activity-level factories hold that root and create activity subcomponents, and
 * fragment-level factories hold both the root and their parent activity subcomponent. Each
 * subcomponent's constructor stores its parents and then runs initialize, which wraps the injected
 * object and its screen helpers in providers. A later inject call casts the object, writes its
 * fields through the MembersInjector helpers, and builds presenters and use cases afresh on each
 * call. Bindings shared between screens are read from the root component's providers and from the
 * main activity subcomponent's providers and methods.
 */
package app.di;

import androidx.recyclerview.widget.RecyclerView;
import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity;
import com.norrovex.quasar.ui.activity.MainActivity;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import fragments.ControlFragment;
import fragments.ControlFragment_MembersInjector;
import fragments.StatusFragment;
import fragments.StatusFragment_MembersInjector;

/**
 * Serves only as an outer scope for the private nested builder, factories and subcomponent
 * implementations; it holds no state of its own.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the one required input, the application instance, before the root component can be
     * built.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until application(...) is called; build() checks it before using it.
         */
        private StarryApplication application;

        @Override
        public AppComponentBuilder application(StarryApplication application) {
            // A null application is rejected here, at the point it is passed, instead of surfacing
            // later inside the graph.
            this.application = Preconditions.checkNotNull(application);
            // Returning the builder itself lets the setter be chained straight into build().
            return this;
        }

        @Override
        public AppComponent build() {
            // Fails if application(...) was never called, so the root component is never created
            // without its application.
            Preconditions.checkBuilderRequirement(application, StarryApplication.class);
            // Every build() call creates new module instances and a new AppComponentImpl, so two
            // builds give two separate root graphs, each with its own modules.
            return new AppComponentImpl(new component.ApplicationModule(), new component.NetworkModule(),
                    new component.StorageModule(), application);
        }
    }

    /**
     * Creates one fragment subcomponent per plans fragment, keeping references to both the root
     * graph and the billing activity graph so the child can reach bindings of either parent.
     */
    private static final class BillingPlansFragmentSubcomponentFactory
            implements subcomponent.BillingPlansFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final BillingActivitySubcomponentImpl billingActivitySubcomponentImpl;

        /**
         * Untyped entry point: the cast means an object of another type fails with
         * ClassCastException, while a null passes the cast and is rejected by the null check
         * below.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.BillingPlansFragment) instance);
        }

        public subcomponent.BillingPlansFragmentSubcomponent createSubcomponent(
                fragments.BillingPlansFragment billingPlansFragment) {
            Preconditions.checkNotNull(billingPlansFragment);
            // Nothing is cached here; each request yields a fresh subcomponent bound to the given
            // fragment.
            return new BillingPlansFragmentSubcomponentImpl(appComponentImpl, billingActivitySubcomponentImpl,
                    billingPlansFragment);
        }

        /**
         * Private, so only code inside this outer class, such as the billing activity
         * subcomponent, can create the factory and supply its parents.
         */
        private BillingPlansFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                BillingActivitySubcomponentImpl billingActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.billingActivitySubcomponentImpl = billingActivitySubcomponentImpl;
        }
    }

    /**
     * Activity-level factory: unlike the fragment factories it needs only the root graph, because
     * the activity subcomponent is the direct child of the root.
     */
    private static final class BillingActivitySubcomponentFactory
            implements component.BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // A null activity survives this cast and is stopped by the null check in
            // createSubcomponent.
            return createSubcomponent((BillingActivity) instance);
        }

        public component.BillingActivitySubcomponent createSubcomponent(BillingActivity activity) {
            Preconditions.checkNotNull(activity);
            // A new activity subcomponent is created on every call, so each activity instance gets
            // its own graph.
            return new BillingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private BillingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Fragment factory whose parent is the container activity subcomponent rather than the main
     * activity one, so the child sees that activity's bindings.
     */
    private static final class ContainerFragmentSubcomponentFactory
            implements subcomponent.ContainerFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ContainerActivitySubcomponentImpl containerActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.ContainerFragment) instance);
        }

        public subcomponent.ContainerFragmentSubcomponent createSubcomponent(
                fragments.ContainerFragment containerFragment) {
            Preconditions.checkNotNull(containerFragment);
            // The two parent references are handed on unchanged; the new child reads bindings from
            // both of them.
            return new ContainerFragmentSubcomponentImpl(appComponentImpl, containerActivitySubcomponentImpl,
                    containerFragment);
        }

        private ContainerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ContainerActivitySubcomponentImpl containerActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.containerActivitySubcomponentImpl = containerActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for the overview screen; it is parented on the main activity subcomponent, whose
     * router, nav controller and formatters the child reads.
     */
    private static final class OverviewFragmentSubcomponentFactory
            implements subcomponent.OverviewFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.OverviewFragment) instance);
        }

        public subcomponent.OverviewFragmentSubcomponent createSubcomponent(
                fragments.OverviewFragment overviewFragment) {
            Preconditions.checkNotNull(overviewFragment);
            // Each overview fragment instance gets its own subcomponent, and so its own cached
            // view, navigator and adapter.
            return new OverviewFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl,
                    overviewFragment);
        }

        private OverviewFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for the item list screen, parented on the main activity subcomponent like the other
     * main-screen fragments.
     */
    private static final class ItemListFragmentSubcomponentFactory
            implements subcomponent.ItemListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.ItemListFragment) instance);
        }

        public subcomponent.ItemListFragmentSubcomponent createSubcomponent(
                fragments.ItemListFragment itemListFragment) {
            Preconditions.checkNotNull(itemListFragment);
            return new ItemListFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl,
                    itemListFragment);
        }

        private ItemListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for the account screen; it follows the same cast, null-check and construct path as
     * its siblings.
     */
    private static final class AccountFragmentSubcomponentFactory
            implements subcomponent.AccountFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.AccountFragment) instance);
        }

        public subcomponent.AccountFragmentSubcomponent createSubcomponent(
                fragments.AccountFragment accountFragment) {
            Preconditions.checkNotNull(accountFragment);
            return new AccountFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl,
                    accountFragment);
        }

        private AccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for the about screen, again sharing the root and main activity graphs with its
     * subcomponent.
     */
    private static final class AboutFragmentSubcomponentFactory
            implements subcomponent.AboutFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.AboutFragment) instance);
        }

        public subcomponent.AboutFragmentSubcomponent createSubcomponent(fragments.AboutFragment aboutFragment) {
            Preconditions.checkNotNull(aboutFragment);
            return new AboutFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, aboutFragment);
        }

        private AboutFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Factory for the help screen; it builds a new help subcomponent per request from the same two
     * parent graphs.
     */
    private static final class HelpFragmentSubcomponentFactory
            implements subcomponent.HelpFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((fragments.HelpFragment) instance);
        }

        public subcomponent.HelpFragmentSubcomponent createSubcomponent(fragments.HelpFragment helpFragment) {
            Preconditions.checkNotNull(helpFragment);
            return new HelpFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, helpFragment);
        }

        private HelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Creates the main activity subcomponent, the parent that the overview, item list, account,
     * about and help factories above are given.
     */
    private static final class MainActivitySubcomponentFactory
            implements app.di.MainActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((MainActivity) instance);
        }

        public app.di.MainActivitySubcomponent createSubcomponent(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            // Only the root reference is passed; the new activity subcomponent becomes the parent
            // of later fragment subcomponents.
            return new MainActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Factory for the deep-link forwarding activity, needing only the root graph.
     */
    private static final class DeepLinkForwardingActivitySubcomponentFactory
            implements component.DeepLinkForwardingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return createSubcomponent((DeepLinkForwardingActivity) instance);
        }

        public component.DeepLinkForwardingActivitySubcomponent createSubcomponent(
                DeepLinkForwardingActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DeepLinkForwardingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private DeepLinkForwardingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Object graph for one status fragment: initialize fixes its cached providers at construction,
     * and each injection then builds a new presenter and use-case chain around them.
     */
    private static final class StatusFragmentSubcomponentImpl implements subcomponent.StatusFragmentSubcomponent {
        /**
         * Set in initialize to a provider that returns the status fragment itself; the view and
         * navigator providers are built on it.
         */
        private Provider statusFragmentProvider;
        /**
         * Cached provider that returns the same fragment, which then serves as the view handed to
         * the presenter.
         */
        private Provider statusViewProvider;
        /**
         * Cached once per subcomponent, so the navigator injected into the fragment and the one
         * given to its presenter are the same object.
         */
        private Provider statusNavigatorProvider;
        private final StatusFragmentSubcomponentImpl statusFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Each call builds a new use case and a new TimeFormatter; the repository and time source
         * come from root providers and the device filter from the activity graph.
         */
        private usecases.LoadDevicesUseCase loadDevicesUseCase() {
            return new usecases.LoadDevicesUseCase(
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter());
        }

        /**
         * Builds a nested chain: one call also creates a refresh use case, which creates its own
         * load use case, plus a config use case.
         */
        private usecases.UpdateSettingsUseCase updateSettingsUseCase() {
            return new usecases.UpdateSettingsUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.settingsMapper(), refreshDevicesUseCase(), getConfigUseCase(),
                    appComponentImpl.settingsChecker());
        }

        /**
         * Gets its own refresh use case rather than sharing the one made for the update use case.
         */
        private usecases.ResetSettingsUseCase resetSettingsUseCase() {
            return new usecases.ResetSettingsUseCase(mainActivitySubcomponentImpl.settingsMapper(),
                    refreshDevicesUseCase(), appComponentImpl.settingsChecker());
        }

        private usecases.GetConfigUseCase getConfigUseCase() {
            return new usecases.GetConfigUseCase(appComponentImpl.featureFlags());
        }

        /**
         * The settings repository is cast from the root provider's untyped result; the load use
         * case inside is always a new instance.
         */
        private usecases.RefreshDevicesUseCase refreshDevicesUseCase() {
            return new usecases.RefreshDevicesUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.refreshPolicy(), loadDevicesUseCase());
        }

        /**
         * Wraps the root event dispatcher; this subcomponent keeps no reference to it.
         */
        private usecases.PublishEventUseCase publishEventUseCase() {
            return new usecases.PublishEventUseCase(
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        /**
         * Worked count: one call constructs an update use case (with a refresh, a load and a
         * config use case) and a reset use case (with another refresh and load), so two refresh
         * and two load instances per save use case.
         */
        private usecases.SaveSettingsUseCase saveSettingsUseCase() {
            return new usecases.SaveSettingsUseCase(appComponentImpl.settingsStore(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get(),
                    updateSettingsUseCase(), resetSettingsUseCase());
        }

        /**
         * Run once from the constructor; afterwards every provider field is set and later inject
         * calls only read them.
         */
        private void initialize(StatusFragment statusFragment) {
            // The inner assignment stores the instance provider before it is wrapped, and
            // statusFragmentProvider must be set here because the navigator factory on the next
            // statement reads it; swapping the two would pass null.
            statusViewProvider = DoubleCheck.provider(
                    statusFragmentProvider = InstanceFactory.create(statusFragment));
            // The navigator gets the fragment and the activity router, and DoubleCheck makes it a
            // single instance for this subcomponent.
            statusNavigatorProvider = DoubleCheck.provider(routing.StatusNavigator_Factory.create(
                    statusFragmentProvider, mainActivitySubcomponentImpl.routerProvider));
        }

        /**
         * Sets the base-fragment fields first and then the status-specific ones, and returns the
         * same fragment it was given.
         */
        private StatusFragment injectStatusFragment(StatusFragment statusFragment) {
            // Receives the fragment together with the main activity's dispatching injector, before
            // any other field is written.
            pg.h_2.a(statusFragment, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            fragments.BaseFragment_MembersInjector.injectAnalyticsTracker(statusFragment,
                    (analytics.AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            // The dispatcher is obtained by calling the module method directly rather than through
            // a provider field.
            fragments.BaseFragment_MembersInjector.injectDispatcher(statusFragment,
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher());
            // A new presenter is built on every injection, while the navigator below is the cached
            // one.
            StatusFragment_MembersInjector.injectPresenter(statusFragment, statusPresenter());
            StatusFragment_MembersInjector.injectNavigator(statusFragment,
                    (navigation.StatusNavigator) statusNavigatorProvider.get());
            return statusFragment;
        }

        /**
         * The view and navigator are read from the cached providers, so the presenter talks to the
         * very fragment being injected; saveSettingsUseCase() runs here and again inside
         * settingsInteractor(), giving two separate save chains.
         */
        private app.presenter.StatusPresenter statusPresenter() {
            return new app.presenter.StatusPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(),
                    appComponentImpl.stringResources(), (views.StatusView) statusViewProvider.get(),
                    (navigation.StatusNavigator) statusNavigatorProvider.get(), saveSettingsUseCase(),
                    settingsInteractor(), appComponentImpl.localeProvider());
        }

        /**
         * Combines a fresh save use case, a fresh observe use case and the root event dispatcher;
         * nothing is shared with the presenter's own save use case.
         */
        private interactors.SettingsInteractor settingsInteractor() {
            return new interactors.SettingsInteractor(saveSettingsUseCase(), observeSettingsUseCase(),
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        /**
         * Pulls three repositories and services from root providers plus feature flags, and makes
         * a new publish use case and a new TimeFormatter on each call.
         */
        private usecases.ObserveSettingsUseCase observeSettingsUseCase() {
            return new usecases.ObserveSettingsUseCase(publishEventUseCase(),
                    (repositories.StatusRepository) appComponentImpl.statusRepositoryProvider.get(),
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    appComponentImpl.featureFlags(), mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get());
        }

        @Override
        public void inject(Object instance) {
            // Casting first means the wrong fragment type fails here before any field is touched.
            injectMembers((StatusFragment) instance);
        }

        public void injectMembers(StatusFragment statusFragment) {
            injectStatusFragment(statusFragment);
        }

        /**
         * The parent fields are assigned before initialize because initialize reads
         * mainActivitySubcomponentImpl.routerProvider; calling it earlier would dereference a null
         * parent.
         */
        private StatusFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, StatusFragment statusFragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(statusFragment);
        }
    }

    /**
     * Object graph for one overview fragment, adding a list adapter whose host is the fragment
     * itself.
     */
    private static final class OverviewFragmentSubcomponentImpl
            implements subcomponent.OverviewFragmentSubcomponent {
        private Provider overviewFragmentProvider;
        /**
         * Cached wrapper around the fragment provider, so the presenter's view is the injected
         * fragment.
         */
        private Provider overviewViewProvider;
        private Provider overviewNavigatorProvider;
        private Provider adapterHostProvider;
        /**
         * Not wrapped in DoubleCheck; only adapterProvider, which is built on it, is cached.
         */
        private Provider overviewAdapterProvider;
        /**
         * Cached adapter: the fragment receives it both as its adapter and as its click source.
         */
        private Provider adapterProvider;
        private final OverviewFragmentSubcomponentImpl overviewFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Combines the activity's unit formatter, the root locale provider and a new
         * DurationFormatter into a mapper made afresh per call.
         */
        private mappers.OverviewMapper overviewMapper() {
            return new mappers.OverviewMapper(mainActivitySubcomponentImpl.unitFormatter(),
                    appComponentImpl.localeProvider(), new formatting.DurationFormatter());
        }

        /**
         * Builds a new presenter whose state builder and both validators are also new on every
         * call; only the view comes from a cached provider.
         */
        private presenters.OverviewPresenter overviewPresenter() {
            return new presenters.OverviewPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(),
                    (views.OverviewView) overviewViewProvider.get(), overviewStateBuilder(),
                    new overview.OverviewValidator(), new validation.InputValidator());
        }

        /**
         * Order matters: the fragment provider must exist before the navigator and adapter chains
         * that read it, which the nested assignments guarantee.
         */
        private void initialize(fragments.OverviewFragment overviewFragment) {
            overviewViewProvider = DoubleCheck.provider(
                    overviewFragmentProvider = InstanceFactory.create(overviewFragment));
            // The navigator receives three activity providers (nav controller, router, browser
            // launcher) plus the fragment, and is cached per subcomponent.
            overviewNavigatorProvider = DoubleCheck.provider(routing.OverviewNavigator_Factory.create(
                    mainActivitySubcomponentImpl.navControllerProvider, overviewFragmentProvider,
                    mainActivitySubcomponentImpl.routerProvider, mainActivitySubcomponentImpl.browserLauncherProvider));
            // Evaluated innermost first: adapterHostProvider wraps the fragment, the adapter
            // factory uses it as host, and the module factory around it is cached in
            // adapterProvider.
            adapterProvider = DoubleCheck.provider(adaptermodules.OverviewAdapterModule_ProvideAdapterFactory.create(
                    overviewAdapterProvider = adapters.OverviewAdapter_Factory.create(
                            adapterHostProvider = DoubleCheck.provider(overviewFragmentProvider))));
        }

        /**
         * Base-fragment fields are written first, then presenter, navigator, adapter, a new click
         * throttle and click source.
         */
        private fragments.OverviewFragment injectOverviewFragment(fragments.OverviewFragment overviewFragment) {
            pg.h_2.a(overviewFragment, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            fragments.BaseFragment_MembersInjector.injectAnalyticsTracker(overviewFragment,
                    (analytics.AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            fragments.BaseFragment_MembersInjector.injectDispatcher(overviewFragment,
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher());
            fragments.OverviewFragment_MembersInjector.injectPresenter(overviewFragment, overviewPresenter());
            fragments.OverviewFragment_MembersInjector.injectNavigator(overviewFragment,
                    (navigation.OverviewNavigator) overviewNavigatorProvider.get());
            // The adapter is read from the cached provider, and the same object is read again
            // below as the click source.
            fragments.OverviewFragment_MembersInjector.injectAdapter(overviewFragment,
                    (adapters.BaseItemAdapter) adapterProvider.get());
            fragments.OverviewFragment_MembersInjector.injectClickThrottle(overviewFragment,
                    new clicks.ClickThrottle());
            // Casts the cached adapter to ItemClickSource, so the adapter object must implement
            // that type or injection fails here.
            fragments.OverviewFragment_MembersInjector.injectClickSource(overviewFragment,
                    (clicks.ItemClickSource) adapterProvider.get());
            return overviewFragment;
        }

        /**
         * Reads the overview config from the activity graph and pairs it with a new mapper each
         * time.
         */
        private overview.OverviewStateBuilder overviewStateBuilder() {
            return new overview.OverviewStateBuilder(mainActivitySubcomponentImpl.overviewConfig(), overviewMapper());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((fragments.OverviewFragment) instance);
        }

        public void injectMembers(fragments.OverviewFragment overviewFragment) {
            injectOverviewFragment(overviewFragment);
        }

        /**
         * Stores both parents before initialize, which reads three of the activity subcomponent's
         * providers.
         */
        private OverviewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                fragments.OverviewFragment overviewFragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(overviewFragment);
        }
    }

    /**
     * Object graph for one control fragment; it builds the same settings use-case chain as the
     * status screen but feeds it to a control presenter.
     */
    private static final class ControlFragmentSubcomponentImpl implements subcomponent.ControlFragmentSubcomponent {
        private Provider controlFragmentProvider;
        /**
         * Cached navigator shared by the fragment field and the presenter.
         */
        private Provider controlNavigatorProvider;
        /**
         * Cached view provider that yields the control fragment.
         */
        private Provider controlViewProvider;
        private final ControlFragmentSubcomponentImpl controlFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Same construction as the status screen's method; each subcomponent keeps its own copy
         * and nothing is shared between them.
         */
        private usecases.LoadDevicesUseCase loadDevicesUseCase() {
            return new usecases.LoadDevicesUseCase(
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter());
        }

        private usecases.UpdateSettingsUseCase updateSettingsUseCase() {
            return new usecases.UpdateSettingsUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.settingsMapper(), refreshDevicesUseCase(), getConfigUseCase(),
                    appComponentImpl.settingsChecker());
        }

        private usecases.ResetSettingsUseCase resetSettingsUseCase() {
            return new usecases.ResetSettingsUseCase(mainActivitySubcomponentImpl.settingsMapper(),
                    refreshDevicesUseCase(), appComponentImpl.settingsChecker());
        }

        private usecases.GetConfigUseCase getConfigUseCase() {
            return new usecases.GetConfigUseCase(appComponentImpl.featureFlags());
        }

        /**
         * The refresh use case ends the chain by creating a new load use case, so deeper calls
         * never reuse objects.
         */
        private usecases.RefreshDevicesUseCase refreshDevicesUseCase() {
            return new usecases.RefreshDevicesUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.refreshPolicy(), loadDevicesUseCase());
        }

        private usecases.PublishEventUseCase publishEventUseCase() {
            return new usecases.PublishEventUseCase(
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        /**
         * Each call rebuilds the whole update and reset chain; the presenter and the interactor
         * each end up with their own save use case.
         */
        private usecases.SaveSettingsUseCase saveSettingsUseCase() {
            return new usecases.SaveSettingsUseCase(appComponentImpl.settingsStore(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get(),
                    updateSettingsUseCase(), resetSettingsUseCase());
        }

        /**
         * The fragment provider is assigned inside the navigator factory call, so the view
         * provider on the next statement can wrap it; reversing the two statements would wrap
         * null.
         */
        private void initialize(ControlFragment controlFragment) {
            controlNavigatorProvider = DoubleCheck.provider(routing.ControlNavigator_Factory.create(
                    controlFragmentProvider = InstanceFactory.create(controlFragment),
                    mainActivitySubcomponentImpl.routerProvider));
            controlViewProvider = DoubleCheck.provider(controlFragmentProvider);
        }

        /**
         * Writes the base-fragment fields, then the presenter and the cached navigator, and
         * returns the fragment it was given.
         */
        private ControlFragment injectControlFragment(ControlFragment controlFragment) {
            pg.h_2.a(controlFragment, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            fragments.BaseFragment_MembersInjector.injectAnalyticsTracker(controlFragment,
                    (analytics.AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            fragments.BaseFragment_MembersInjector.injectDispatcher(controlFragment,
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher());
            ControlFragment_MembersInjector.injectPresenter(controlFragment, controlPresenter());
            ControlFragment_MembersInjector.injectNavigator(controlFragment,
                    (navigation.ControlNavigator) controlNavigatorProvider.get());
            return controlFragment;
        }

        /**
         * Navigator comes before view in this argument list, unlike the status presenter, so the
         * order here has to match the control presenter's constructor.
         */
        private presenters.ControlPresenter controlPresenter() {
            return new presenters.ControlPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(),
                    appComponentImpl.stringResources(), (navigation.ControlNavigator) controlNavigatorProvider.get(),
                    (views.ControlView) controlViewProvider.get(), saveSettingsUseCase(), settingsInteractor());
        }

        /**
         * Combines its own save and observe use cases with the root event dispatcher.
         */
        private interactors.SettingsInteractor settingsInteractor() {
            return new interactors.SettingsInteractor(saveSettingsUseCase(), observeSettingsUseCase(),
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        /**
         * Eight arguments, with the device filter from the activity graph and the rest from the
         * root or built new.
         */
        private usecases.ObserveSettingsUseCase observeSettingsUseCase() {
            return new usecases.ObserveSettingsUseCase(publishEventUseCase(),
                    (repositories.StatusRepository) appComponentImpl.statusRepositoryProvider.get(),
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    appComponentImpl.featureFlags(), mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((ControlFragment) instance);
        }

        public void injectMembers(ControlFragment controlFragment) {
            injectControlFragment(controlFragment);
        }

        /**
         * Parents are set first because initialize reads the activity router provider.
         */
        private ControlFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, ControlFragment controlFragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(controlFragment);
        }
    }

    /**
     * Object graph for one item list fragment; the fragment acts as view, adapter host and
     * view-holder host at once, and a layout is built from the activity context.
     */
    private static final class ItemListFragmentSubcomponentImpl
            implements subcomponent.ItemListFragmentSubcomponent {
        private Provider itemListFragmentProvider;
        private Provider itemListNavigatorProvider;
        /**
         * Cached wrapper returning the fragment as the list view.
         */
        private Provider itemListViewProvider;
        /**
         * A separate cached wrapper around the same fragment provider, used as the adapter host.
         */
        private Provider adapterHostProvider;
        /**
         * Another wrapper over the same fragment, used by the view-holder factory.
         */
        private Provider viewHolderHostProvider;
        /**
         * Not cached here; this provider is handed to the item binder factory.
         */
        private Provider viewHolderFactoryProvider;
        private Provider itemBinderProvider;
        private Provider itemListAdapterProvider;
        /**
         * Cached adapter, injected as the fragment's adapter and given to the presenter as its
         * click source.
         */
        private Provider adapterProvider;
        /**
         * Cached layout built from the activity context, injected into the fragment's list layout
         * field.
         */
        private Provider listLayoutProvider;
        private final ItemListFragmentSubcomponentImpl itemListFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Each call pairs the root string resources with a new ItemComparator.
         */
        private mappers.ItemMapper itemMapper() {
            return new mappers.ItemMapper(appComponentImpl.stringResources(), new interactors.ItemComparator());
        }

        /**
         * Takes nine arguments; the click source is the cached adapter, the same object set on the
         * fragment, so clicks from that adapter reach this presenter.
         */
        private presenters.ItemListPresenter itemListPresenter() {
            return new presenters.ItemListPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(),
                    appComponentImpl.stringResources(), (views.ItemListView) itemListViewProvider.get(),
                    (navigation.ItemListNavigator) itemListNavigatorProvider.get(), saveSettingsUseCase(),
                    itemSettingsInteractor(), new clicks.ClickThrottle(), itemMapper(),
                    (clicks.ItemClickSource) adapterProvider.get());
        }

        private usecases.LoadDevicesUseCase loadDevicesUseCase() {
            return new usecases.LoadDevicesUseCase(
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter());
        }

        private usecases.UpdateSettingsUseCase updateSettingsUseCase() {
            return new usecases.UpdateSettingsUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.settingsMapper(), refreshDevicesUseCase(), getConfigUseCase(),
                    appComponentImpl.settingsChecker());
        }

        private usecases.ResetSettingsUseCase resetSettingsUseCase() {
            return new usecases.ResetSettingsUseCase(mainActivitySubcomponentImpl.settingsMapper(),
                    refreshDevicesUseCase(), appComponentImpl.settingsChecker());
        }

        private usecases.GetConfigUseCase getConfigUseCase() {
            return new usecases.GetConfigUseCase(appComponentImpl.featureFlags());
        }

        private usecases.RefreshDevicesUseCase refreshDevicesUseCase() {
            return new usecases.RefreshDevicesUseCase(
                    (repositories.SettingsRepository) appComponentImpl.settingsRepositoryProvider.get(),
                    mainActivitySubcomponentImpl.refreshPolicy(), loadDevicesUseCase());
        }

        private usecases.PublishEventUseCase publishEventUseCase() {
            return new usecases.PublishEventUseCase(
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        private usecases.SaveSettingsUseCase saveSettingsUseCase() {
            return new usecases.SaveSettingsUseCase(appComponentImpl.settingsStore(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get(),
                    updateSettingsUseCase(), resetSettingsUseCase());
        }

        /**
         * Fragment provider first, then three cached wrappers over it, then the view-holder
         * factory, binder and adapter chain, and finally the layout; each step reads providers
         * assigned by earlier steps.
         */
        private void initialize(fragments.ItemListFragment itemListFragment) {
            itemListNavigatorProvider = DoubleCheck.provider(routing.ItemListNavigator_Factory.create(
                    itemListFragmentProvider = InstanceFactory.create(itemListFragment),
                    mainActivitySubcomponentImpl.routerProvider));
            itemListViewProvider = DoubleCheck.provider(itemListFragmentProvider);
            adapterHostProvider = DoubleCheck.provider(itemListFragmentProvider);
            // The inner assignment stores the view-holder host wrapper before the factory that
            // uses it is created.
            viewHolderFactoryProvider = adapters.ItemViewHolderFactory_Factory.create(
                    viewHolderHostProvider = DoubleCheck.provider(itemListFragmentProvider));
            // The binder gets the activity's context provider and the view-holder factory
            // provider, not the objects themselves.
            itemBinderProvider = binding.ItemBinder_Factory.create(mainActivitySubcomponentImpl.contextProvider,
                    viewHolderFactoryProvider);
            // The adapter factory receives two separate ClickThrottle providers plus the
            // dispatcher, host and binder providers; only the outer module provider is cached.
            adapterProvider = DoubleCheck.provider(adaptermodules.ItemListAdapterModule_ProvideAdapterFactory.create(
                    itemListAdapterProvider = adapters.ItemListAdapter_Factory.create(
                            component.DispatcherModule_ProvideDispatcherFactory.create(), adapterHostProvider,
                            clicks.ClickThrottle_Factory.create(), clicks.ClickThrottle_Factory.create(),
                            itemBinderProvider)));
            // Depends only on the activity context, so it can be built independently of the
            // adapter chain.
            listLayoutProvider = DoubleCheck.provider(
                    adaptermodules.ItemListAdapterModule_ProvideListLayoutFactory.create(
                            mainActivitySubcomponentImpl.contextProvider));
        }

        /**
         * Writes the navigator before the presenter; both read the same cached navigator, so this
         * order does not change which instance either one gets.
         */
        private fragments.ItemListFragment injectItemListFragment(fragments.ItemListFragment itemListFragment) {
            pg.h_2.a(itemListFragment, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            fragments.BaseFragment_MembersInjector.injectAnalyticsTracker(itemListFragment,
                    (analytics.AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            fragments.BaseFragment_MembersInjector.injectDispatcher(itemListFragment,
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher());
            fragments.ItemListFragment_MembersInjector.injectNavigator(itemListFragment,
                    (navigation.ItemListNavigator) itemListNavigatorProvider.get());
            fragments.ItemListFragment_MembersInjector.injectPresenter(itemListFragment, itemListPresenter());
            fragments.ItemListFragment_MembersInjector.injectAdapter(itemListFragment,
                    (adapters.BaseItemAdapter) adapterProvider.get());
            // The cached layout is cast to RecyclerView.o_2 before being set on the fragment.
            fragments.ItemListFragment_MembersInjector.injectListLayout(itemListFragment,
                    (RecyclerView.o_2) listLayoutProvider.get());
            return itemListFragment;
        }

        /**
         * Builds an item-specific interactor from its own save and observe use cases and the root
         * event dispatcher.
         */
        private interactors.ItemSettingsInteractor itemSettingsInteractor() {
            return new interactors.ItemSettingsInteractor(saveSettingsUseCase(), observeSettingsUseCase(),
                    (events.EventDispatcher) appComponentImpl.eventDispatcherProvider.get());
        }

        private usecases.ObserveSettingsUseCase observeSettingsUseCase() {
            return new usecases.ObserveSettingsUseCase(publishEventUseCase(),
                    (repositories.StatusRepository) appComponentImpl.statusRepositoryProvider.get(),
                    (repositories.DeviceRepository) appComponentImpl.deviceRepositoryProvider.get(),
                    appComponentImpl.featureFlags(), mainActivitySubcomponentImpl.deviceFilter(),
                    (clock.TimeSource) appComponentImpl.timeSourceProvider.get(), new app.time.TimeFormatter(),
                    (platform.ConnectionManager) appComponentImpl.connectionManagerProvider.get());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((fragments.ItemListFragment) instance);
        }

        public void injectMembers(fragments.ItemListFragment itemListFragment) {
            injectItemListFragment(itemListFragment);
        }

        /**
         * Parents are stored first because initialize reads the activity's router and context
         * providers.
         */
        private ItemListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                fragments.ItemListFragment itemListFragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(itemListFragment);
        }
    }

    /**
     * Object graph for one confirmation dialog; it needs no providers, only the dialog reference
     * and the two parents.
     */
    private static final class ConfirmationDialogSubcomponentImpl
            implements subcomponent.ConfirmationDialogSubcomponent {
        private final ConfirmationDialogSubcomponentImpl confirmationDialogSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;
        /**
         * Kept so that every presenter built here receives the same dialog it was created for.
         */
        private final dialogs.ConfirmationDialog confirmationDialog;

        /**
         * The dialog field itself is passed as the presenter's second argument, with a dispatcher
         * taken straight from the module method.
         */
        private presenters.ConfirmationPresenter confirmationPresenter() {
            return new presenters.ConfirmationPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(), confirmationDialog);
        }

        private dialogs.ConfirmationDialog injectConfirmationDialog(dialogs.ConfirmationDialog dialog) {
            // Uses pg.e_2.a, not the pg.h_2.a call used for fragments, with the activity's
            // dispatching injector.
            pg.e_2.a(dialog, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            // A new presenter is built on each injection.
            dialogs.ConfirmationDialog_MembersInjector.injectPresenter(dialog, confirmationPresenter());
            return dialog;
        }

        @Override
        public void inject(Object instance) {
            injectMembers((dialogs.ConfirmationDialog) instance);
        }

        public void injectMembers(dialogs.ConfirmationDialog dialog) {
            injectConfirmationDialog(dialog);
        }

        /**
         * No initialize step: the dialog is only stored, and all other values are built lazily
         * during injection.
         */
        private ConfirmationDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                dialogs.ConfirmationDialog confirmationDialog) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            this.confirmationDialog = confirmationDialog;
        }
    }

    /**
     * Object graph for one schedule fragment; it combines schedule use cases with a cached
     * navigator, view and adapter.
     */
    private static final class ScheduleFragmentSubcomponentImpl
            implements subcomponent.ScheduleFragmentSubcomponent {
        private Provider scheduleFragmentProvider;
        private Provider scheduleNavigatorProvider;
        private Provider scheduleViewProvider;
        private Provider adapterHostProvider;
        private Provider scheduleAdapterProvider;
        /**
         * Cached adapter, used both as the fragment's adapter and as the presenter's click source.
         */
        private Provider adapterProvider;
        private final ScheduleFragmentSubcomponentImpl scheduleFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * Builds two mappers, two use cases and a click throttle afresh on each call, and reads
         * the view, navigator and adapter from cached providers.
         */
        private presenters.SchedulePresenter schedulePresenter() {
            return new presenters.SchedulePresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(), getSchedulesUseCase(),
                    (views.ScheduleView) scheduleViewProvider.get(),
                    (navigation.ScheduleNavigator) scheduleNavigatorProvider.get(), toggleScheduleUseCase(),
                    scheduleMapper(), scheduleSummaryMapper(), new clicks.ClickThrottle(),
                    (clicks.ItemClickSource) adapterProvider.get());
        }

        /**
         * Thin wrapper whose only dependency is a new schedule updater.
         */
        private schedules.ToggleScheduleUseCase toggleScheduleUseCase() {
            return new schedules.ToggleScheduleUseCase(scheduleUpdater());
        }

        /**
         * Combines the schedule and profile repositories from root providers with the root
         * schedule formatter.
         */
        private schedules.ScheduleUpdater scheduleUpdater() {
            return new schedules.ScheduleUpdater(
                    (repositories.ScheduleRepository) appComponentImpl.scheduleRepositoryProvider.get(),
                    appComponentImpl.scheduleFormatter(),
                    (repositories.ProfileRepository) appComponentImpl.profileRepositoryProvider.get());
        }

        /**
         * The fragment provider is created inside the navigator factory call, then wrapped as the
         * view and as the adapter host; the later statements need that first assignment.
         */
        private void initialize(fragments.ScheduleFragment scheduleFragment) {
            scheduleNavigatorProvider = DoubleCheck.provider(routing.ScheduleNavigator_Factory.create(
                    scheduleFragmentProvider = InstanceFactory.create(scheduleFragment),
                    mainActivitySubcomponentImpl.routerProvider));
            scheduleViewProvider = DoubleCheck.provider(scheduleFragmentProvider);
            // Innermost first: host wrapper, then adapter factory, then the cached module provider
            // stored in adapterProvider.
            adapterProvider = DoubleCheck.provider(adaptermodules.ScheduleAdapterModule_ProvideAdapterFactory.create(
                    scheduleAdapterProvider = adapters.ScheduleAdapter_Factory.create(
                            adapterHostProvider = DoubleCheck.provider(scheduleFragmentProvider))));
        }

        /**
         * Navigator is set before the presenter and adapter; all three read cached providers, so
         * they receive consistent instances.
         */
        private fragments.ScheduleFragment injectScheduleFragment(fragments.ScheduleFragment scheduleFragment) {
            pg.h_2.a(scheduleFragment, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            fragments.BaseFragment_MembersInjector.injectAnalyticsTracker(scheduleFragment,
                    (analytics.AnalyticsTracker) appComponentImpl.analyticsTrackerProvider.get());
            fragments.BaseFragment_MembersInjector.injectDispatcher(scheduleFragment,
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher());
            fragments.ScheduleFragment_MembersInjector.injectNavigator(scheduleFragment,
                    (navigation.ScheduleNavigator) scheduleNavigatorProvider.get());
            fragments.ScheduleFragment_MembersInjector.injectPresenter(scheduleFragment, schedulePresenter());
            fragments.ScheduleFragment_MembersInjector.injectAdapter(scheduleFragment,
                    (adapters.BaseItemAdapter) adapterProvider.get());
            return scheduleFragment;
        }

        /**
         * The calendar comes from a static module call, so each mapper gets whatever that method
         * returns at the time.
         */
        private mappers.ScheduleMapper scheduleMapper() {
            return new mappers.ScheduleMapper(component.ClockModule_ProvideCalendarFactory.provideCalendar(),
                    appComponentImpl.localeProvider(), mainActivitySubcomponentImpl.unitFormatter());
        }

        /**
         * Needs only the root date formatter.
         */
        private mappers.ScheduleSummaryMapper scheduleSummaryMapper() {
            return new mappers.ScheduleSummaryMapper(appComponentImpl.dateFormatter());
        }

        /**
         * Reads the schedule repository from the same root provider that the updater uses.
         */
        private schedules.GetSchedulesUseCase getSchedulesUseCase() {
            return new schedules.GetSchedulesUseCase(
                    (repositories.ScheduleRepository) appComponentImpl.scheduleRepositoryProvider.get());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((fragments.ScheduleFragment) instance);
        }

        public void injectMembers(fragments.ScheduleFragment scheduleFragment) {
            injectScheduleFragment(scheduleFragment);
        }

        private ScheduleFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl,
                fragments.ScheduleFragment scheduleFragment) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(scheduleFragment);
        }
    }

    /**
     * Object graph for one selection dialog: a cached adapter hosted by the dialog, and a
     * presenter that listens to that adapter.
     */
    private static final class SelectionDialogSubcomponentImpl implements subcomponent.SelectionDialogSubcomponent {
        private Provider selectionDialogProvider;
        private Provider adapterHostProvider;
        private Provider selectionAdapterProvider;
        /**
         * Cached adapter: the dialog's adapter field and the presenter's click source are the same
         * object.
         */
        private Provider adapterProvider;
        private final SelectionDialogSubcomponentImpl selectionDialogSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        /**
         * The four nested assignments run from the inside out, storing the dialog provider, the
         * host wrapper, the adapter factory and finally the cached module provider.
         */
        private void initialize(dialogs.SelectionDialog selectionDialog) {
            adapterProvider = DoubleCheck.provider(adaptermodules.SelectionAdapterModule_ProvideAdapterFactory.create(
                    selectionAdapterProvider = adapters.SelectionAdapter_Factory.create(
                            adapterHostProvider = DoubleCheck.provider(
                                    selectionDialogProvider = InstanceFactory.create(selectionDialog)))));
        }

        /**
         * Sets the adapter before the presenter; since both read the cached provider, the
         * presenter listens to the very adapter the dialog shows.
         */
        private dialogs.SelectionDialog injectSelectionDialog(dialogs.SelectionDialog selectionDialog) {
            pg.e_2.a(selectionDialog, mainActivitySubcomponentImpl.dispatchingAndroidInjector());
            dialogs.SelectionDialog_MembersInjector.injectAdapter(selectionDialog,
                    (adapters.BaseItemAdapter) adapterProvider.get());
            dialogs.SelectionDialog_MembersInjector.injectPresenter(selectionDialog, selectionPresenter());
            return selectionDialog;
        }

        /**
         * A new presenter per call, sharing the cached adapter as its click source.
         */
        private presenters.SelectionPresenter selectionPresenter() {
            return new presenters.SelectionPresenter(
                    component.DispatcherModule_ProvideDispatcherFactory.provideDispatcher(),
                    (clicks.ItemClickSource) adapterProvider.get());
        }

        @Override
        public void inject(Object instance) {
            injectMembers((dialogs.SelectionDialog) instance);
        }

        public void injectMembers(dialogs.SelectionDialog selectionDialog) {
            injectSelectionDialog(selectionDialog);
        }

        /**
         * Parents are stored before initialize, although here initialize reads only the dialog.
         */
        private SelectionDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl, dialogs.SelectionDialog selectionDialog) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
            initialize(selectionDialog);
        }
    }
}
