/*
 * Assembles the object graphs for the app's activities, services and fragments.
 * AppComponentBuilder creates the root AppComponentImpl from the StarryApplication. Small factory
 * classes each take one screen instance and return a subcomponent tied to that root and, for
 * fragment-level ones, to a parent subcomponent. The fragment subcomponents capture their instance
 * in provider fields while being constructed; at inject time they build presenters through chains
 * of private create methods that construct fresh router-settings, DHCP and device objects on each
 * call, while taking shared services from the root component's provider fields.
 * ScreentimeRuleSubcomponent builds an activity injector from a class-keyed map that joins the
 * root's activity and service factories with three fragment factories of its own.
 */
package app.di;

import app.factory2.DelegateAdapter;
import adapter.DeviceDelegateFactory;
import adapter.RuleDelegateFactory;
import analytics.AnalyticsProvider;
import appdi.ActivityInjector;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.DatabaseProviderFactory;
import app.di2.DefaultConfigFactory;
import appdi.DhcpReservationSubcomponent;
import appdi.ErrorActivitySubcomponent;
import app.di2.ListenerInjector;
import app.di2.NetworkInjector;
import app.di2.SystemServiceProvider;
import base.BaseActivityMembers;
import app.cloudapi.DiagnosticsApi;
import app.connect.IsTomahawkLocalUseCase;
import app.connect.RouterNetworkSourceRepository;
import app.connect.ThirdPartyRouterSource;
import connectivity.ConnectivityHelper;
import app.connectivity.NetworkSource;
import app.connectivity.UrlConfig;
import app.device.DeviceFlowProvider;
import app.device.DeviceListBuilder;
import app.device.DeviceOverviewUseCase;
import device.GetActiveRestrictionDeviceMacs;
import devicestats.DeviceStatsRepository;
import app.dialog.AppointmentDialogFragment;
import app.diff.AdapterCallback;
import app.diff.SortedListDiffCallback;
import executor.AppExecutor;
import http.HttpClient;
import injector.ActivityMembers;
import app.screens.HostMembers;
import intent.DhcpNavigator;
import intent.DhcpSettingsNavigator;
import app.intent.PortForwardingNavigator;
import intent.RuleNavigator;
import app.ui.mapper.DeviceOrbInfoMapper;
import app.ui.mapper.DeviceStatusMapper;
import navigation.DhcpNavigatorFactory;
import navigation.DhcpSettingsNavigatorFactory;
import navigation.PortForwardingNavigatorFactory;
import app.navigation.ScreentimeRulePresenterFactory;
import app.normalize.InputFormatter;
import app.presenter.DhcpAssignmentPresenter;
import presenter.DhcpSettingsPresenter;
import app.presenter.PlaceholderPresenter;
import presenter.PortForwardingPresenter;
import providers.ProviderMerger;
import router.DashConfigSource;
import router.RemoteSettingsRepository;
import tomahawk.router.RouterSettingsDiffer;
import tomahawk.router.RouterSettingsFlowProvider;
import router.RouterSettingsStore;
import router.RouterSettingsSyncer;
import tomahawk.router.SupportedUnitRouterSettingsLoader;
import tomahawk.router.UpdateRouterSettingsUseCase;
import tomahawk.router.UsersiteSyncController;
import screendi.AppointmentDialogSubcomponent;
import screendi.AppointmentListFragmentSubcomponent;
import screendi.BillingSummaryFragmentSubcomponent;
import screendi.DeviceScreenSubcomponent;
import screendi.DhcpSettingsFragmentSubcomponent;
import screendi.ErrorFragmentSubcomponent;
import screendi.HistoryFragmentSubcomponent;
import screendi.MessagingServiceSubcomponent;
import screendi.PageScreenSubcomponent;
import screendi.PortRuleFragmentSubcomponent;
import screendi.ScreentimeEditRuleFragmentSubcomponent;
import screendi.ScreentimeScreenSubcomponent;
import app.screens.AppointmentListFragment;
import app.screens.BillingSummaryFragment;
import screens.DeviceScreen;
import screens.DhcpSettingsFragment;
import screens.DhcpSettingsMembers;
import screens.ErrorFragment;
import screens.HistoryFragment;
import screens.MessagingService;
import screens.PageScreen;
import app.screens.PortRuleFragment;
import app.screens.ScreentimeEditRuleFragment;
import screens.ScreentimeMembers;
import screens.ScreentimeScreen;
import app.screens.ServerMembers;
import app.screens.TooltipMembers;
import app.api.service.ClientApi;
import app.api.service.DeviceApi;
import app.api.service.KeyValueApi;
import app.api.service.PowerApi;
import app.api.service.UserApi;
import storage.TimerStore;
import storage.UserDao;
import telvatix.TelvatixRemoteIsOnline;
import app.ui.di.ScreenController;
import app.ui.di.ToolbarHolder;
import app.ui.di.ValueHolder;
import usecase.AddPortForwardingRule;
import app.router.DeletePortForwardingRule;
import app.router.DeviceListProvider;
import app.router.DhcpAssignmentSyncer;
import app.router.DhcpConfigFlow;
import app.router.DhcpConfigUpdater;
import app.router.DhcpFreeAddressFinder;
import app.router.IpSettingsValidator;
import app.router.NextFreeIpResolver;
import app.router.PortForwardingUpdater;
import app.router.TomahawkRemoteSettingsFlowProvider;
import app.router.TomahawkSettingsSource;
import app.router.UsersiteDhcpSync;
import app.network.validation.DhcpReservationIpValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.NetmaskValidator;
import app.network.validation.PortForwardingValidator;
import app.network.validation.SubnetMatchValidator;
import view.DhcpAssignmentView;
import view.DhcpSettingsView;
import view.PortRuleView;

import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.service.PushNotificationService;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.LauncherActivity;
import com.norrovex.quasar.ui.activity.MainActivity;
import com.norrovex.quasar.ui.activity.PairStationActivity;
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity;
import com.norrovex.quasar.ui.activity.RuleActivityMembers;
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.web.socket.SocketService;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

// Generated dependency-injection component: builders and injectors for activities, fragments
// and screens, and the object graphs they assemble.
public abstract class DaggerAppComponent {
  /**
   * Root builder: setApplication must store the application before build is called, because build
   * hands that field straight to the root component's constructor together with three module
   * objects it creates itself.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until setApplication runs; build reads it as-is, so a builder on which
     * setApplication was never called passes null into the checks and the constructor.
     */
    private StarryApplication application;

    @Override
    public AppComponentBuilder setApplication(StarryApplication application) {
      // The argument goes through qg.e_2.b, and whatever that returns is cast and stored;
      // returning this lets setApplication and build be chained on one builder.
      this.application = (StarryApplication) qg.e_2.b(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The stored application and its class are given to qg.e_2.a before anything is constructed,
      // so this call always runs ahead of the component constructor on the next line.
      qg.e_2.a(application, StarryApplication.class);
      // Each build call creates new SystemServiceProvider, CoroutineScopeModule and DaoProvider
      // module objects, so two root components built from the same builder never share module
      // instances.
      return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
    }
  }

  /**
   * Factory for the WiFiNetworksActivity subcomponent; it holds only the root component, so every
   * activity subcomponent it makes draws shared services from that same root.
   */
  private static final class WiFiActivitySubcomponentBuilder implements NetworkInjector.Builder {
    private final AppComponentImpl component;

    private WiFiActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public NetworkInjector create(WiFiNetworksActivity instance) {
      // The activity goes through qg.e_2.b before the subcomponent is made; each create call
      // returns a separate WiFiActivitySubcomponentImpl for the given activity.
      qg.e_2.b(instance);
      return new WiFiActivitySubcomponentImpl(component, instance);
    }
  }

  /**
   * Builds MessagingServiceSubcomponent instances for a MessagingService. It keeps both the root
   * component and a PairStationSubcomponent, and hands both to SecondarySubcomponent so the
   * service graph can reach bindings from either level.
   */
  private static final class ActivityInjectorBuilderImpl implements MessagingServiceSubcomponent.Factory {
    private final AppComponentImpl component;

    private final PairStationSubcomponent parent;

    private ActivityInjectorBuilderImpl(AppComponentImpl component,
        PairStationSubcomponent parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public MessagingServiceSubcomponent create(MessagingService instance) {
      qg.e_2.b(instance);
      // A new SecondarySubcomponent is built on each call, sharing only the root and parent passed
      // in when this factory was created.
      return new SecondarySubcomponent(component, parent, instance);
    }
  }

  /**
   * Factory behind ActivityInjector.Builder for BillingActivity; the subcomponents it creates also
   * serve as parents for FragmentSubcomponentBuilder.
   */
  private static final class BillingActivitySubcomponentBuilder implements ActivityInjector.Builder {
    private final AppComponentImpl component;

    private BillingActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ActivityInjector create(BillingActivity instance) {
      qg.e_2.b(instance);
      return new BillingActivitySubcomponentImpl(component, instance);
    }
  }

  /**
   * Creates the subcomponent for a BillingSummaryFragment, nesting it under the BillingActivity
   * subcomponent that made this factory, so the fragment graph can use that activity's bindings.
   */
  private static final class FragmentSubcomponentBuilder implements BillingSummaryFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final BillingActivitySubcomponentImpl activitySubcomponent;

    private FragmentSubcomponentBuilder(AppComponentImpl component,
        BillingActivitySubcomponentImpl activitySubcomponent) {
      this.component = component;
      this.activitySubcomponent = activitySubcomponent;
    }

    @Override
    public BillingSummaryFragmentSubcomponent create(BillingSummaryFragment instance) {
      qg.e_2.b(instance);
      return new FragmentSubcomponentImpl(component, activitySubcomponent, instance);
    }
  }

  /**
   * Builds HistoryFragment subcomponents under a MainActivitySubcomponentImpl; despite the field
   * name, module holds that activity subcomponent, not a module.
   */
  private static final class HistoryFragmentSubcomponentFactory implements HistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl module;

    private HistoryFragmentSubcomponentFactory(AppComponentImpl component,
        MainActivitySubcomponentImpl module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public HistoryFragmentSubcomponent create(HistoryFragment instance) {
      qg.e_2.b(instance);
      return new HistoryFragmentInjector(component, module, instance);
    }
  }

  /**
   * Despite its name, this factory serves AppointmentListFragment and returns a
   * ProfileFragmentInjector that sits under the given MainActivitySubcomponentImpl.
   */
  private static final class DeviceSubcomponentBuilder implements AppointmentListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    private DeviceSubcomponentBuilder(AppComponentImpl component,
        MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public AppointmentListFragmentSubcomponent create(AppointmentListFragment instance) {
      qg.e_2.b(instance);
      return new ProfileFragmentInjector(component, parent, instance);
    }
  }

  /**
   * Builds the subcomponent for an AppointmentDialogFragment under a ModuleImpl, which
   * ErrorActivitySubcomponentFactory below creates as the ErrorActivity subcomponent.
   */
  private static final class AppointmentDialogSubcomponentFactory implements AppointmentDialogSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ModuleImpl module;

    private AppointmentDialogSubcomponentFactory(AppComponentImpl component, ModuleImpl module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public AppointmentDialogSubcomponent create(AppointmentDialogFragment instance) {
      qg.e_2.b(instance);
      return new BottomSheetInjectorImpl(component, module, instance);
    }
  }

  /**
   * Sits beside AppointmentDialogSubcomponentFactory under the same ModuleImpl parent, here
   * creating the graph for an ErrorFragment.
   */
  private static final class ErrorFragmentSubcomponentFactory implements ErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ModuleImpl module;

    private ErrorFragmentSubcomponentFactory(AppComponentImpl component, ModuleImpl module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public ErrorFragmentSubcomponent create(ErrorFragment instance) {
      qg.e_2.b(instance);
      return new ErrorFragmentSubcomponentImpl(component, module, instance);
    }
  }

  /**
   * Activity-level factory for ErrorActivity; the ModuleImpl it returns acts as that activity's
   * subcomponent and as parent for the two fragment factories above.
   */
  private static final class ErrorActivitySubcomponentFactory implements ErrorActivitySubcomponent.Factory {
    private final AppComponentImpl component;

    private ErrorActivitySubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public ErrorActivitySubcomponent create(ErrorActivity instance) {
      qg.e_2.b(instance);
      return new ModuleImpl(component, instance);
    }
  }

  /**
   * Activity-level factory for DhcpCreateReservationActivity, holding only the root component.
   */
  private static final class DhcpReservationSubcomponentFactory implements DhcpReservationSubcomponent.Factory {
    private final AppComponentImpl component;

    private DhcpReservationSubcomponentFactory(AppComponentImpl component) {
      this.component = component;
    }

    @Override
    public DhcpReservationSubcomponent create(DhcpCreateReservationActivity instance) {
      qg.e_2.b(instance);
      return new DhcpReservationSubcomponentImpl(component, instance);
    }
  }

  /**
   * Subcomponent that injects a PortRuleFragment under PortForwardingSubcomponentImpl. Its three
   * provider fields are set once in the constructor. The private create methods, whose names do
   * not match the types they return, build a fresh port-forwarding presenter each time the
   * fragment is injected.
   */
  private static final class LauncherSubcomponent implements PortRuleFragmentSubcomponent {
    private final AppComponentImpl component;

    private final PortForwardingSubcomponentImpl parent;

    private final LauncherSubcomponent self = this;

    /**
     * Wraps the fragment instance itself; both other provider fields derive from it, so it must be
     * assigned first.
     */
    private qg.f_2 inputProvider;

    /**
     * Provides the PortForwardingNavigator, built by PortForwardingNavigatorFactory from the
     * fragment and the parent's injectorProvider; the same field feeds both the fragment's
     * navigator and the presenter's.
     */
    private qg.f_2 stateProvider;

    /**
     * Supplies the PortRuleView for the presenter from the fragment instance, so the fragment acts
     * as its own view.
     */
    private qg.f_2 serviceProvider;

    /**
     * initialize runs inside the constructor, so all provider fields are set before inject can be
     * called on this object.
     */
    private LauncherSubcomponent(AppComponentImpl component,
        PortForwardingSubcomponentImpl parent, PortRuleFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);

    }

    /**
     * Builds an UpdateRouterSettingsUseCase from a new RouterSettingsDiffer and
     * TomahawkRemoteSettingsFlowProvider plus shared root services; it is called once for each of
     * the three port-forwarding use cases, so each gets its own instance.
     */
    private UpdateRouterSettingsUseCase createLauncherBus() {
      return new UpdateRouterSettingsUseCase(createLauncherClient(), (KeyValueApi) component.dbProvider.get(), (DeviceApi) component.deviceRepoProvider.get(), component.dashConfigRepository(), createLauncherAuth(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper(), (ScreenController) component.preferencesProvider.get());
    }

    /**
     * New TomahawkSettingsSource over the root's PowerApi; it is the innermost link of the
     * TomahawkRemoteSettingsFlowProvider chain built by createLauncherAuth.
     */
    private TomahawkSettingsSource createLauncherCrypto() {
      return new TomahawkSettingsSource((PowerApi) component.powerApiProvider.get());
    }

    /**
     * RemoteSettingsRepository built with its own fresh TomahawkRemoteSettingsFlowProvider,
     * separate from any other created in the same graph.
     */
    private RemoteSettingsRepository createLauncherRepository() {
      return new RemoteSettingsRepository((DeviceApi) component.deviceRepoProvider.get(), createLauncherAuth(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper());
    }

    /**
     * UsersiteSyncController drawn entirely from root services; within one createLauncherSession
     * call it is built twice, once for the store and once for the syncer, so those two hold
     * different controllers.
     */
    private UsersiteSyncController createLauncherProfile() {
      return new UsersiteSyncController((KeyValueApi) component.dbProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.unitFlowCoordinator());
    }

    /**
     * Central loader for the port-forwarding use cases. One call builds a RouterSettingsStore and
     * a RouterSettingsSyncer, each with its own RouterSettingsFlowProvider, which in turn builds
     * RouterNetworkSourceRepository, IsTomahawkLocalUseCase and RemoteSettingsRepository; so each
     * call constructs two complete independent chains.
     */
    private SupportedUnitRouterSettingsLoader createLauncherSession() {
      return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createLauncherPresenter(), createLauncherStore());
    }

    /**
     * Each call wraps a newly built TomahawkSettingsSource, so the bus, repository and local-check
     * use cases each receive a distinct flow provider.
     */
    private TomahawkRemoteSettingsFlowProvider createLauncherAuth() {
      return new TomahawkRemoteSettingsFlowProvider(createLauncherCrypto());
    }

    /**
     * Delete use case: a fresh loader and update use case plus the shared HttpClient and the
     * root's accountRegionProvider() result.
     */
    private DeletePortForwardingRule createLauncherFetcher() {
      return new DeletePortForwardingRule(createLauncherSession(), createLauncherBus(), (HttpClient) component.httpClientProvider.get(), component.accountRegionProvider());
    }

    private DashConfigSource createLauncherCache() {
      return new DashConfigSource(component.dashConfigRepository());
    }

    private RouterSettingsStore createLauncherPresenter() {
      return new RouterSettingsStore((PowerApi) component.powerApiProvider.get(), createLauncherProfile(), createLauncherMapper(), createLauncherCache(), component.createRemoteSource());
    }

    private RouterSettingsDiffer createLauncherClient() {
      return new RouterSettingsDiffer((HttpClient) component.httpClientProvider.get());
    }

    private RouterSettingsSyncer createLauncherStore() {
      return new RouterSettingsSyncer(createLauncherProfile(), createLauncherMapper(), component.createRemoteSource());
    }

    /**
     * RouterSettingsFlowProvider combining the local-network source chain from
     * createLauncherUseCase with the remote repository; the store and the syncer call this
     * separately.
     */
    private RouterSettingsFlowProvider createLauncherMapper() {
      return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), createLauncherUseCase(), createLauncherRepository());
    }

    /**
     * ThirdPartyRouterSource over the root's createTunnelManager() result; it is built anew inside
     * each RouterNetworkSourceRepository.
     */
    private ThirdPartyRouterSource createLauncherConfig() {
      return new ThirdPartyRouterSource(component.createTunnelManager());
    }

    private IsTomahawkLocalUseCase createLauncherSettings() {
      return new IsTomahawkLocalUseCase(createLauncherAuth(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper(), (AppExecutor) component.appExecutorProvider.get());
    }

    /**
     * Update use case; like the add and delete ones it receives its own loader and update chain,
     * so the three share only root-level services.
     */
    private PortForwardingUpdater createLauncherHelper() {
      return new PortForwardingUpdater(createLauncherSession(), createLauncherBus(), component.accountRegionProvider(), (HttpClient) component.httpClientProvider.get());
    }

    private AddPortForwardingRule createLauncherPager() {
      return new AddPortForwardingRule(createLauncherSession(), createLauncherBus(), (HttpClient) component.httpClientProvider.get());
    }

    /**
     * Builds the PortForwardingPresenter. View, value holder and navigator come from providers
     * (fragment instance, parent, stateProvider); the delete, add and update use cases each come
     * from separate create calls, so one presenter holds three independent loader graphs. Also
     * receives a new PortForwardingValidator and the application from the root.
     */
    private PortForwardingPresenter createLauncherAdapter() {
      return new PortForwardingPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), component.application, (PortRuleView) serviceProvider.get(), (ValueHolder) parent.valueProvider.get(), (PortForwardingNavigator) stateProvider.get(), createLauncherFetcher(), createLauncherPager(), createLauncherHelper(), new PortForwardingValidator(), component.accountRegionProvider());
    }

    private RouterNetworkSourceRepository createLauncherUseCase() {
      return new RouterNetworkSourceRepository((ScreenController) component.preferencesProvider.get(), (NetworkSource) component.authProvider.get(), createLauncherSettings(), createLauncherConfig());
    }

    /**
     * Order matters: inputProvider must be assigned before the next two lines read it, otherwise
     * they would wrap a null field.
     */
    private void initialize(final PortRuleFragment instance) {
      this.inputProvider = qg.d_2.a(instance);
      this.stateProvider = qg.b_2.b(PortForwardingNavigatorFactory.create(inputProvider, parent.injectorProvider));
      this.serviceProvider = qg.b_2.b(inputProvider);
    }

    @Override
    public void inject(PortRuleFragment fragment) {
      injectLauncherMembers(fragment);
    }

    /**
     * Fills the fragment's fields through static member injectors: the dispatching injector from
     * the parent, analytics and database from root sources, then navigator, a newly built
     * presenter and the parent's toolbar holder.
     */
    private PortRuleFragment injectLauncherMembers(PortRuleFragment instance) {
      HostMembers.injectFragment(instance, parent.dispatchingInjector());
      ServerMembers.injectAnalytics(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      TooltipMembers.injectNavigator(instance, (PortForwardingNavigator) stateProvider.get());
      // The presenter is built here rather than in initialize, so each inject call creates a new
      // presenter together with its whole router-settings graph.
      TooltipMembers.injectPresenter(instance, createLauncherAdapter());
      TooltipMembers.injectToolbar(instance, (ToolbarHolder) parent.toolbarProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent that injects a DhcpSettingsFragment under PortForwardingSubcomponentImpl. It
   * mirrors LauncherSubcomponent's router-settings chain, but feeds the loader to a DhcpConfigFlow
   * paired with IP and netmask validation instead of port-forwarding use cases.
   */
  private static final class DhcpSettingsSubcomponent implements DhcpSettingsFragmentSubcomponent {
    private final AppComponentImpl component;

    private final PortForwardingSubcomponentImpl parent;

    private final DhcpSettingsSubcomponent self = this;

    /**
     * Holds the fragment; navigatorProvider and viewProvider are derived from it in initialize.
     */
    private qg.f_2 instanceProvider;

    private qg.f_2 navigatorProvider;

    private qg.f_2 viewProvider;

    private DhcpSettingsSubcomponent(AppComponentImpl component,
        PortForwardingSubcomponentImpl parent, DhcpSettingsFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);
    }

    private RemoteSettingsRepository createRemoteSettingsRepository() {
      return new RemoteSettingsRepository((DeviceApi) component.deviceRepoProvider.get(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper());
    }

    private RouterNetworkSourceRepository createRouterNetworkSourceRepository() {
      return new RouterNetworkSourceRepository((ScreenController) component.preferencesProvider.get(), (NetworkSource) component.authProvider.get(), createIsTomahawkLocalUseCase(), createThirdPartyRouterSource());
    }

    /**
     * Store half of the loader; it builds a UsersiteSyncController and RouterSettingsFlowProvider
     * distinct from the ones the syncer builds.
     */
    private RouterSettingsStore createRouterSettingsStore() {
      return new RouterSettingsStore((PowerApi) component.powerApiProvider.get(), createUsersiteSyncController(), createRouterSettingsFlowProvider(), createDashConfigSource(), component.createRemoteSource());
    }

    private RouterSettingsSyncer createRouterSettingsSyncer() {
      return new RouterSettingsSyncer(createUsersiteSyncController(), createRouterSettingsFlowProvider(), component.createRemoteSource());
    }

    private DashConfigSource createDashConfigSource() {
      return new DashConfigSource(component.dashConfigRepository());
    }

    private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), createRouterNetworkSourceRepository(), createRemoteSettingsRepository());
    }

    /**
     * One call assembles a store and a syncer, each with its own flow provider and sync
     * controller; createDhcpConfigFlow is its only caller here.
     */
    private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
      return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterSettingsStore(), createRouterSettingsSyncer());
    }

    /**
     * Pairs a fresh loader with IpSettingsValidator, so the flow can check address and netmask
     * input against loaded settings.
     */
    private DhcpConfigFlow createDhcpConfigFlow() {
      return new DhcpConfigFlow(createSupportedUnitRouterSettingsLoader(), createIpSettingsValidator());
    }

    private ThirdPartyRouterSource createThirdPartyRouterSource() {
      return new ThirdPartyRouterSource(component.createTunnelManager());
    }

    private TomahawkRemoteSettingsFlowProvider createTomahawkRemoteSettingsFlowProvider() {
      return new TomahawkRemoteSettingsFlowProvider(createTomahawkSettingsSource());
    }

    private TomahawkSettingsSource createTomahawkSettingsSource() {
      return new TomahawkSettingsSource((PowerApi) component.powerApiProvider.get());
    }

    private UsersiteSyncController createUsersiteSyncController() {
      return new UsersiteSyncController((KeyValueApi) component.dbProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.unitFlowCoordinator());
    }

    /**
     * Same ordering rule as in the port-rule subcomponent: the fragment provider is created before
     * the navigator factory and view provider that wrap it.
     */
    private void initialize(final DhcpSettingsFragment instance) {
      this.instanceProvider = qg.d_2.a(instance);
      this.navigatorProvider = qg.b_2.b(DhcpSettingsNavigatorFactory.create(instanceProvider, parent.injectorProvider));
      this.viewProvider = qg.b_2.b(instanceProvider);
    }

    @Override
    public void inject(DhcpSettingsFragment fragment) {
      injectDhcpSettingsMembers(fragment);
    }

    /**
     * Same injection order as the port-rule fragment; the presenter, and with it a new
     * DhcpConfigFlow, is built on each call.
     */
    private DhcpSettingsFragment injectDhcpSettingsMembers(DhcpSettingsFragment instance) {
      HostMembers.injectFragment(instance, parent.dispatchingInjector());
      ServerMembers.injectAnalytics(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      DhcpSettingsMembers.injectNavigator(instance, (DhcpSettingsNavigator) navigatorProvider.get());
      DhcpSettingsMembers.injectPresenter(instance, createDhcpSettingsPresenter());
      DhcpSettingsMembers.injectToolbar(instance, (ToolbarHolder) parent.toolbarProvider.get());
      return instance;
    }

    /**
     * Each validator gets its own new InputFormatter; createIpAddressValidator runs twice per
     * presenter, once for the flow's settings validator and once for the reservation validator.
     */
    private IpAddressValidator createIpAddressValidator() {
      return new IpAddressValidator(new InputFormatter());
    }

    private IsTomahawkLocalUseCase createIsTomahawkLocalUseCase() {
      return new IsTomahawkLocalUseCase(createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper(), (AppExecutor) component.appExecutorProvider.get());
    }

    private NetmaskValidator createNetmaskValidator() {
      return new NetmaskValidator(new InputFormatter());
    }

    /**
     * DhcpSettingsPresenter takes the fragment as its DhcpSettingsView, the navigator from
     * navigatorProvider, a new config flow and a reservation validator.
     */
    private DhcpSettingsPresenter createDhcpSettingsPresenter() {
      return new DhcpSettingsPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), (DhcpSettingsView) viewProvider.get(), (DhcpSettingsNavigator) navigatorProvider.get(), createDhcpConfigFlow(), createDhcpReservationIpValidator());
    }

    /**
     * Reservation check combines an IP address validator with a new SubnetMatchValidator.
     */
    private DhcpReservationIpValidator createDhcpReservationIpValidator() {
      return new DhcpReservationIpValidator(createIpAddressValidator(), new SubnetMatchValidator());
    }

    /**
     * Validator for the settings form combining address and netmask checks.
     */
    private IpSettingsValidator createIpSettingsValidator() {
      return new IpSettingsValidator(createIpAddressValidator(), createNetmaskValidator());
    }
  }

  /**
   * Subcomponent that injects a ScreentimeScreen under PortForwardingSubcomponentImpl, though the
   * presenter it builds is a DhcpAssignmentPresenter with a DHCP navigator. Besides the
   * router-settings loader chain it builds device overview and DHCP assignment objects, and merges
   * two delegate factories into the screen's adapter.
   */
  private static final class ScreentimeSubcomponent implements ScreentimeScreenSubcomponent {
    private final AppComponentImpl component;

    private final PortForwardingSubcomponentImpl parent;

    private final ScreentimeSubcomponent self = this;

    private qg.f_2 instanceProvider;

    private qg.f_2 navigatorProvider;

    private qg.f_2 viewProvider;

    /**
     * sourceProvider, repositoryProvider, contextProvider and viewProvider all wrap the same
     * screen instance and feed different consumers in initialize and the presenter.
     */
    private qg.f_2 sourceProvider;

    private qg.f_2 repositoryProvider;

    /**
     * Device delegate factory built from sourceProvider, a database provider and
     * repositoryProvider; merged into adapterProvider.
     */
    private qg.f_2 factoryProvider;

    private qg.f_2 contextProvider;

    /**
     * Rule delegate factory, cast back to RuleDelegateFactory when passed to ProviderMerger.merge.
     */
    private qg.f_2 ruleFactoryProvider;

    /**
     * Adapter provider from the merged factories; injected into the screen as a DelegateAdapter
     * and passed to the presenter as an AdapterCallback.
     */
    private qg.f_2 adapterProvider;

    private ScreentimeSubcomponent(AppComponentImpl component,
        PortForwardingSubcomponentImpl parent, ScreentimeScreen instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);

    }

    private IsTomahawkLocalUseCase createIsTomahawkLocalUseCase() {
      return new IsTomahawkLocalUseCase(createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper(), (AppExecutor) component.appExecutorProvider.get());
    }

    private DeviceOrbInfoMapper createDeviceOrbInfoMapper() {
      return new DeviceOrbInfoMapper(new DeviceStatusMapper());
    }

    private UsersiteSyncController createUsersiteSyncController() {
      return new UsersiteSyncController((KeyValueApi) component.dbProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.unitFlowCoordinator());
    }

    private TelvatixRemoteIsOnline createTelvatixRemoteIsOnline() {
      return new TelvatixRemoteIsOnline(DefaultConfigFactory.provideDefaultConfig());
    }

    private TomahawkRemoteSettingsFlowProvider createTomahawkRemoteSettingsFlowProvider() {
      return new TomahawkRemoteSettingsFlowProvider(createTomahawkSettingsSource());
    }

    /**
     * Updater combining a fresh loader, a fresh UpdateRouterSettingsUseCase and the root's
     * HttpClient; reached only through createUsersiteDhcpSync.
     */
    private DhcpConfigUpdater createDhcpConfigUpdater() {
      return new DhcpConfigUpdater(createSupportedUnitRouterSettingsLoader(), createUpdateRouterSettingsUseCase(), (HttpClient) component.httpClientProvider.get());
    }

    private UpdateRouterSettingsUseCase createUpdateRouterSettingsUseCase() {
      return new UpdateRouterSettingsUseCase(createRouterSettingsDiffer(), (KeyValueApi) component.dbProvider.get(), (DeviceApi) component.deviceRepoProvider.get(), component.dashConfigRepository(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper(), (ScreenController) component.preferencesProvider.get());
    }

    private UsersiteDhcpSync createUsersiteDhcpSync() {
      return new UsersiteDhcpSync(createUsersiteSyncController(), createDhcpConfigUpdater());
    }

    private RouterSettingsSyncer createRouterSettingsSyncer() {
      return new RouterSettingsSyncer(createUsersiteSyncController(), createRouterSettingsFlowProvider(), component.createRemoteSource());
    }

    /**
     * Builds the DhcpAssignmentPresenter: the screen as DhcpAssignmentView, DhcpNavigator, a new
     * assignment syncer and device list builder, a DeviceOrbInfoMapper, a new
     * SortedListDiffCallback and the adapter from adapterProvider. One call constructs several
     * separate loader chains through the syncer and the list builder.
     */
    private DhcpAssignmentPresenter createDhcpAssignmentPresenter() {
      return new DhcpAssignmentPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), (DhcpAssignmentView) viewProvider.get(), (DhcpNavigator) navigatorProvider.get(), createDhcpAssignmentSyncer(), createDeviceListBuilder(), createDeviceOrbInfoMapper(), new SortedListDiffCallback(), (AdapterCallback) adapterProvider.get());
    }

    private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), createRouterNetworkSourceRepository(), createRemoteSettingsRepository());
    }

    private RouterSettingsStore createRouterSettingsStore() {
      return new RouterSettingsStore((PowerApi) component.powerApiProvider.get(), createUsersiteSyncController(), createRouterSettingsFlowProvider(), createDashConfigSource(), component.createRemoteSource());
    }

    private DashConfigSource createDashConfigSource() {
      return new DashConfigSource(component.dashConfigRepository());
    }

    /**
     * Free-address finder and NextFreeIpResolver each call createSupportedUnitRouterSettingsLoader
     * on their own, so they never share a loader.
     */
    private DhcpFreeAddressFinder createDhcpFreeAddressFinder() {
      return new DhcpFreeAddressFinder(createSupportedUnitRouterSettingsLoader());
    }

    private GetActiveRestrictionDeviceMacs createActiveRestrictionDeviceMacs() {
      return new GetActiveRestrictionDeviceMacs((ClientApi) component.deviceHelperProvider.get(), DefaultConfigFactory.provideDefaultConfig());
    }

    /**
     * DeviceListBuilder gets a DeviceFlowProvider and a DeviceListProvider; both build their own
     * DeviceOverviewUseCase, so one list builder holds two overview use cases plus its own sync
     * controller.
     */
    private DeviceListBuilder createDeviceListBuilder() {
      return new DeviceListBuilder(createDeviceFlowProvider(), createUsersiteSyncController(), createDeviceListProvider());
    }

    private RouterSettingsDiffer createRouterSettingsDiffer() {
      return new RouterSettingsDiffer((HttpClient) component.httpClientProvider.get());
    }

    /**
     * Overview use case built from a new DeviceStatsRepository, a new restriction-MAC lookup and
     * the root's UserApi from stateProvider.
     */
    private DeviceOverviewUseCase createDeviceOverviewUseCase() {
      return new DeviceOverviewUseCase(createDeviceStatsRepository(), createActiveRestrictionDeviceMacs(), (UserApi) component.stateProvider.get());
    }

    private NextFreeIpResolver createNextFreeIpResolver() {
      return new NextFreeIpResolver(createSupportedUnitRouterSettingsLoader());
    }

    private DeviceListProvider createDeviceListProvider() {
      return new DeviceListProvider(createSupportedUnitRouterSettingsLoader(), createDeviceOverviewUseCase(), component.accountRegionProvider());
    }

    /**
     * Assignment syncer bringing together region data, free-address lookup, next-free-IP
     * resolution and UsersiteDhcpSync; each part builds its own router-settings loader.
     */
    private DhcpAssignmentSyncer createDhcpAssignmentSyncer() {
      return new DhcpAssignmentSyncer(component.accountRegionProvider(), createDhcpFreeAddressFinder(), createNextFreeIpResolver(), createUsersiteDhcpSync());
    }

    private RouterNetworkSourceRepository createRouterNetworkSourceRepository() {
      return new RouterNetworkSourceRepository((ScreenController) component.preferencesProvider.get(), (NetworkSource) component.authProvider.get(), createIsTomahawkLocalUseCase(), createThirdPartyRouterSource());
    }

    /**
     * Stats repository combining root DiagnosticsApi, UserDao, TimerStore and ScreenController
     * with a new TelvatixRemoteIsOnline built on the default config.
     */
    private DeviceStatsRepository createDeviceStatsRepository() {
      return new DeviceStatsRepository((DiagnosticsApi) component.remoteSourceProvider.get(), (UserDao) component.userDaoProvider.get(), (TimerStore) component.timerStoreProvider.get(), (ScreenController) component.preferencesProvider.get(), createTelvatixRemoteIsOnline());
    }

    private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader(
        ) {
      return new SupportedUnitRouterSettingsLoader(component.accountRegionProvider(), (ScreenController) component.preferencesProvider.get(), createRouterSettingsStore(), createRouterSettingsSyncer());
    }

    private TomahawkSettingsSource createTomahawkSettingsSource() {
      return new TomahawkSettingsSource((PowerApi) component.powerApiProvider.get());
    }

    private RemoteSettingsRepository createRemoteSettingsRepository() {
      return new RemoteSettingsRepository((DeviceApi) component.deviceRepoProvider.get(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.configProvider.get(), new ConnectivityHelper());
    }

    private ThirdPartyRouterSource createThirdPartyRouterSource() {
      return new ThirdPartyRouterSource(component.createTunnelManager());
    }

    private DeviceFlowProvider createDeviceFlowProvider() {
      return new DeviceFlowProvider(createDeviceOverviewUseCase());
    }

    /**
     * Order matters: instanceProvider first; sourceProvider and repositoryProvider before the
     * device factory; contextProvider before the rule factory; both factories before
     * adapterProvider, which reads them.
     */
    private void initialize(final ScreentimeScreen instance) {
      this.instanceProvider = qg.d_2.a(instance);
      this.navigatorProvider = qg.b_2.b(DhcpNavigatorFactory.create(instanceProvider, parent.injectorProvider));
      this.viewProvider = qg.b_2.b(instanceProvider);
      this.sourceProvider = qg.b_2.b(instanceProvider);
      this.repositoryProvider = qg.b_2.b(instanceProvider);
      // Each delegate factory gets its own DatabaseProviderFactory.create() result but shares
      // repositoryProvider with the other.
      this.factoryProvider = DeviceDelegateFactory.create(sourceProvider, DatabaseProviderFactory.create(), repositoryProvider);
      this.contextProvider = qg.b_2.b(instanceProvider);
      this.ruleFactoryProvider = RuleDelegateFactory.create(contextProvider, DatabaseProviderFactory.create(), repositoryProvider);
      this.adapterProvider = qg.b_2.b(ProviderMerger.merge(factoryProvider, (RuleDelegateFactory) ruleFactoryProvider));
    }

    @Override
    public void inject(ScreentimeScreen fragment) {
      injectScreentimeMembers(fragment);
    }

    /**
     * Same base injection as the other fragments, plus the adapter; the presenter built here
     * receives adapterProvider's result as its AdapterCallback.
     */
    private ScreentimeScreen injectScreentimeMembers(ScreentimeScreen instance) {
      HostMembers.injectFragment(instance, parent.dispatchingInjector());
      ServerMembers.injectAnalytics(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      ScreentimeMembers.injectNavigator(instance, (DhcpNavigator) navigatorProvider.get());
      ScreentimeMembers.injectPresenter(instance, createDhcpAssignmentPresenter());
      ScreentimeMembers.injectToolbar(instance, (ToolbarHolder) parent.toolbarProvider.get());
      ScreentimeMembers.injectAdapter(instance, (DelegateAdapter) adapterProvider.get());
      return instance;
    }
  }

  /**
   * Activity-level subcomponent for ScreentimeRuleActivity. It builds factory providers for three
   * child fragment subcomponents and a dispatching injector that joins those with the root's
   * activity and service factories, then injects the activity with a navigator and a
   * PlaceholderPresenter.
   */
  private static final class ScreentimeRuleSubcomponent implements ListenerInjector {
    private final AppComponentImpl component;

    /**
     * Unlike in the fragment subcomponents, self is used here: the anonymous providers in
     * initialize pass it so child factories are parented to this subcomponent.
     */
    private final ScreentimeRuleSubcomponent self = this;

    /**
     * Despite its name, supplies ScreentimeEditRuleFragmentSubcomponent factories; scanProvider
     * supplies DeviceScreen ones and ruleProvider supplies PageScreen ones.
     */
    private qg.f_2 billingProvider;

    private qg.f_2 scanProvider;

    private qg.f_2 ruleProvider;

    private qg.f_2 activityProvider;

    private qg.f_2 injectorProvider;

    private qg.f_2 viewModelProvider;

    private ScreentimeRuleSubcomponent(AppComponentImpl component,
        ScreentimeRuleActivity instance) {
      this.component = component;

      initialize(instance);
    }

    private void initialize(final ScreentimeRuleActivity instance) {
      // Each get call returns a new factory holding the root and this subcomponent; no factory
      // instance is kept between calls.
      this.billingProvider = new qg.f_2() {
        @Override
        public ScreentimeEditRuleFragmentSubcomponent.Factory get() {
          return new ScreentimeEditRuleFragmentSubcomponentFactory(component, self);
        }
      };

      this.scanProvider = new qg.f_2() {
        @Override
        public DeviceScreenSubcomponent.Factory get() {
          return new DeviceScreenSubcomponentFactory(component, self);
        }
      };

      this.ruleProvider = new qg.f_2() {
        @Override
        public PageScreenSubcomponent.Factory get() {
          return new PageScreenSubcomponentFactory(component, self);
        }
      };

      // The activity provider is set after the three factory providers; injectorProvider and
      // viewModelProvider wrap it, so it must come before them.
      this.activityProvider = qg.d_2.a(instance);
      this.injectorProvider = qg.b_2.b(ScreentimeRulePresenterFactory.create(activityProvider));
      this.viewModelProvider = qg.b_2.b(activityProvider);
    }

    /**
     * Rebuilds the class-keyed factory map on each call and hands it with c9.o_2.g() to
     * dagger.android.b_2.a to get the activity's DispatchingAndroidInjector.
     */
    private DispatchingAndroidInjector androidInjector() {
      return dagger.android.b_2.a(injectorMap(), c9.o_2.g());
    }

    @Override
    public void inject(ScreentimeRuleActivity activity) {
      injectScreentimeRule(activity);
    }

    /**
     * The dispatching injector goes in first, then root analytics and database, then the
     * RuleNavigator from injectorProvider and a new placeholder presenter.
     */
    private ScreentimeRuleActivity injectScreentimeRule(ScreentimeRuleActivity instance) {
      ActivityMembers.injectActivity(instance, androidInjector());
      BaseActivityMembers.injectAnalyticsProvider(instance, (AnalyticsProvider) component.analyticsProvider.get());
      BaseActivityMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      RuleActivityMembers.injectNavigator(instance, (RuleNavigator) injectorProvider.get());
      RuleActivityMembers.injectPresenter(instance, ruleDelegate());
      return instance;
    }

    /**
     * Nineteen class keys: sixteen activity and service entries backed by root provider fields,
     * then the three fragment classes mapped to this subcomponent's own factory providers, so
     * fragments hosted by this activity resolve against this subcomponent.
     */
    private Map injectorMap() {
      return c9.o_2.a(19).f(LauncherActivity.class, component.appProvider).f(DeepLinkForwardingActivity.class, component.rootProvider).f(MainActivity.class, component.mainProvider).f(WebViewActivity.class, component.webViewProvider).f(ReferralActivity.class, component.referralProvider).f(SignInActivity.class, component.signInProvider).f(ScreentimeRuleActivity.class, component.screentimeProvider).f(PortForwardingCreateItemActivity.class, component.portForwardProvider).f(DhcpCreateReservationActivity.class, component.dhcpProvider).f(PairStationActivity.class, component.pairProvider).f(ErrorActivity.class, component.errorActivityProvider).f(RescheduleAppointmentActivity.class, component.rescheduleProvider).f(BillingActivity.class, component.billingProvider).f(WiFiNetworksActivity.class, component.wifiActivityProvider).f(SocketService.class, component.socketServiceProvider).f(PushNotificationService.class, component.pushServiceProvider).f(ScreentimeEditRuleFragment.class, billingProvider).f(DeviceScreen.class, scanProvider).f(PageScreen.class, ruleProvider).a();
    }

    /**
     * The activity's presenter is a new PlaceholderPresenter holding only the database instance,
     * built on each injection.
     */
    private PlaceholderPresenter ruleDelegate() {
      return new PlaceholderPresenter(DatabaseProviderFactory.provideDatabase());
    }
  }
}
