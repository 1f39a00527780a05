/*
 * Builds the dependency graph for the app's activities and fragments. AppComponentBuilder takes
 * the StarryApplication and creates the root AppComponentImpl, which activity subcomponents and
 * fragment injector factories then build on. Each factory's create(Object) casts its argument,
 * rejects null, and returns a subcomponent that holds the root component, its parent subcomponent
 * where it has one, and the injected instance. A subcomponent's constructor first runs
 * initialize(), which fills its Provider fields. inject() then sets the instance's fields,
 * building presenters and their dependency chains anew each time. Providers wrapped in DoubleCheck
 * give one shared object per subcomponent.
 */
package app.di;

import analytics.AnalyticsProvider;

import app.adapter.DefaultDelegateFactory;
import app.factory2.DelegateAdapter;
import app.adapter.DeviceDelegateFactory;
import app.adapter.module.DelegateAdapterFactory;

import app.api.service.ClientApi;
import app.api.service.DeviceApi;
import app.api.service.KeyValueApi;
import app.api.service.PowerApi;
import app.api.service.UserApi;

import app.base.BaseActivityMembers;

import app.cloudapi.DiagnosticsApi;

import app.connect.IsTomahawkLocalUseCase;
import app.connect.RouterNetworkSourceRepository;
import app.connect.ThirdPartyRouterSource;

import app.connectivity.ConnectivityHelper;
import app.connectivity.NetworkSource;
import app.connectivity.UrlConfig;

import app.device.DeviceOverviewUseCase;
import app.device.GetActiveRestrictionDeviceMacs;
import app.device.StaticLeaseDeviceUseCase;

import app.di.core.ActivityInjector;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.DatabaseProviderFactory;
import app.di2.DefaultConfigFactory;
import app.di.core.PortForwardingCreateItemActivitySubcomponent;
import app.di.core.ReceiverInjector;
import app.di2.SystemServiceProvider;

import app.di.screens.AppointmentDialogFragmentSubcomponent;
import app.di.screens.AppointmentListFragmentSubcomponent;
import app.di.screens.ArticleFragmentSubcomponent;
import app.di.screens.BillingSummaryFragmentSubcomponent;
import app.di.screens.CreateAccountFragmentSubcomponent;
import app.di.screens.DhcpManualInputFragmentSubcomponent;
import app.di.screens.DhcpReservationFragmentSubcomponent;
import app.di.screens.HistoryFragmentSubcomponent;
import app.di.screens.PortForwardingDeviceFragmentSubcomponent;
import app.di.screens.PortForwardingPortsFragmentSubcomponent;
import app.di.screens.PortRuleFragmentSubcomponent;
import app.di.screens.ProfileFragmentSubcomponent;

import app.dialog.AppointmentDialogFragment;

import app.diff.AdapterCallback;
import app.diff.SortedListDiffCallback;

import app.injection.BaseFragmentMembers;
import app.injection.DispatchingInjectionMembers;

import app.intent.DhcpManualInputNavigator;
import app.intent.DhcpReservationNavigator;
import app.intent.IntentRouter;
import app.intent.PortForwardingNavigator;

import app.json.JsonCodec;

import app.navigation.DhcpManualInputNavigatorFactory;
import app.navigation.DhcpReservationNavigatorFactory;
import app.navigation.IntentRouterFactory;
import app.navigation.PortForwardingNavigatorFactory;

import app.network.validation.DhcpReservationValidator;
import app.network.validation.HostnameListValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.IpAssignmentValidator;
import app.network.validation.IpInRangeValidator;
import app.network.validation.IpOutOfRangeValidator;
import app.network.validation.MacAddressValidator;
import app.network.validation.MacAssignmentValidator;
import app.network.validation.NetmaskValidator;

import app.normalize.InputFormatter;
import app.normalize.MacAddressFormatter;
import app.normalize.MacAddressStripper;

import app.presenter.DhcpDeviceListPresenter;
import app.presenter.DhcpReservationDetailsPresenter;
import app.presenter.DhcpReservationPresenter;

import app.router.DhcpAssignmentDeleter;
import app.router.DhcpAssignmentsSource;
import app.router.DhcpConfigFlowProvider;
import app.router.DhcpConfigUpdater;
import app.router.DhcpStaticAssignmentUpserter;
import app.router.IpSettingsValidator;
import app.router.NextFreeIpResolver;
import app.router.ReservationRemovalFactory;
import app.router.TomahawkRemoteSettingsFlowProvider;
import app.router.TomahawkSettingsSource;

import app.screens.AppointmentListFragment;
import app.screens.ArticleFragment;
import app.screens.ArticleFragmentMembers;
import app.screens.BannerMembers;
import app.screens.BillingSummaryFragment;
import app.screens.CreateAccountFragment;
import app.screens.DhcpManualInputFragment;
import app.screens.DhcpReservationFragment;
import app.screens.HistoryFragment;
import app.screens.ListMembers;
import app.screens.PortForwardingDeviceFragment;
import app.screens.PortForwardingPortsFragment;
import app.screens.PortRuleFragment;
import app.screens.ProfileFragment;
import app.screens.ServerMembers;

import app.stats.StatRepository;

import app.telvatix.TelvatixClientLastOnlineRepository;
import app.telvatix.TelvatixStatRepository;
import app.telvatix.remote.TelvatixRemoteIsOnline;

import app.ui.di.ScreenController;
import app.ui.di.ToolbarHolder;
import app.ui.di.ValueHolder;

import app.ui.mapper.DhcpEntryMapper;

import app.view.AccountView;
import app.view.PurchaseView;
import app.view.ToggleListener;

import com.google.common.collect.ImmutableMap;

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
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivityMembers;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity;
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.web.socket.SocketService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import devicestats.DeviceStatsRepository;

import tomahawk.router.CpeConfigReader;
import tomahawk.router.RouterSettingsCoordinator;
import tomahawk.router.RouterSettingsDiffer;
import tomahawk.router.RouterSettingsFetcher;
import tomahawk.router.RouterSettingsFlowProvider;
import tomahawk.router.RouterSettingsMerger;
import tomahawk.router.SupportedUnitRouterSettingsLoader;
import tomahawk.router.UpdateRouterSettingsUseCase;
import tomahawk.router.UsersiteSyncController;

import java.util.Map;

// Dagger component implementation: the application builder, the subcomponent factories and the
// subcomponents that inject the app's activities, fragments and services.
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public abstract class DaggerAppComponent {
  // Root builder: the application must be set before build(), and each build() call yields a
  // separate AppComponentImpl with its own module instances.
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until setApplication runs; build() checks it rather than relying on a default.
     */
    private StarryApplication application;

    @Override
    public AppComponentBuilder setApplication(StarryApplication application) {
      // Rejects null at once with a NullPointerException, so a bad argument fails where it is
      // passed and not later inside build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when setApplication was never called, before any module
      // object is created.
      Preconditions.checkBuilderRequirement(application, StarryApplication.class);
      // The three modules are new on every call, so two builders or two build() calls share no
      // module state through this code.
      return new AppComponentImpl(
          new SystemServiceProvider(),
          new CoroutineScopeModule(),
          new DaoProvider(),
          application);
    }
  }

  // Makes BillingSummaryFragment injectors whose parent is the BillingActivity subcomponent that
  // created this factory.
  private static final class FragmentSubcomponentBuilder
      implements BillingSummaryFragmentSubcomponent.Factory {
    /**
     * Root component that each created fragment subcomponent reads from.
     */
    private final AppComponentImpl component;

    /**
     * Activity-level subcomponent handed to each fragment subcomponent as its parent.
     */
    private final BillingActivitySubcomponentImpl activitySubcomponent;

    @Override
    public AndroidInjector create(Object instance) {
      // Casts to BillingSummaryFragment, so any other type throws ClassCastException before the
      // null check runs.
      return createSubcomponent((BillingSummaryFragment) instance);
    }

    public BillingSummaryFragmentSubcomponent createSubcomponent(BillingSummaryFragment instance) {
      // Throws NullPointerException for null, so a subcomponent is never built without its target
      // fragment.
      Preconditions.checkNotNull(instance);
      return new FragmentSubcomponentImpl(component, activitySubcomponent, instance);
    }

    private FragmentSubcomponentBuilder(
        AppComponentImpl component,
        BillingActivitySubcomponentImpl activitySubcomponent) {
      this.component = component;
      this.activitySubcomponent = activitySubcomponent;
    }
  }

  // Makes one subcomponent per BillingActivity instance; it holds only the root component, because
  // activities have no parent subcomponent here.
  private static final class BillingActivitySubcomponentBuilder
      implements ActivityInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((BillingActivity) instance);
    }

    public ActivityInjector createSubcomponent(BillingActivity instance) {
      Preconditions.checkNotNull(instance);
      // A new subcomponent on each call, so two activities never share its per-instance providers.
      return new BillingActivitySubcomponentImpl(component, instance);
    }

    private BillingActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  // Makes AppointmentDialogFragment injectors under an ErrorSubcomponentImpl parent; the module
  // field is that parent subcomponent.
  private static final class AppointmentDialogSubcomponentFactory
      implements AppointmentDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ErrorSubcomponentImpl module;

    @Override
    public AndroidInjector create(Object instance) {
      // The cast fixes the accepted type; a fragment of another class fails here with
      // ClassCastException.
      return createBottomSheetInjector((AppointmentDialogFragment) instance);
    }

    public AppointmentDialogFragmentSubcomponent createBottomSheetInjector(
        AppointmentDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      // The parent is passed with the component so the new injector can read bindings from both
      // levels.
      return new BottomSheetInjectorImpl(component, module, instance);
    }

    private AppointmentDialogSubcomponentFactory(
        AppComponentImpl component,
        ErrorSubcomponentImpl module) {
      this.component = component;
      this.module = module;
    }
  }

  // Makes ProfileFragment injectors that also hang under an ErrorSubcomponentImpl parent.
  private static final class ProfileSubcomponentBuilder
      implements ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ErrorSubcomponentImpl module;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((ProfileFragment) instance);
    }

    public ProfileFragmentSubcomponent createSubcomponent(ProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      // Each call returns a fresh ProfileSubcomponentImpl, so state memoized in one is not shared
      // with the next fragment.
      return new ProfileSubcomponentImpl(component, module, instance);
    }

    private ProfileSubcomponentBuilder(
        AppComponentImpl component,
        ErrorSubcomponentImpl module) {
      this.component = component;
      this.module = module;
    }
  }

  // Makes subcomponents for DhcpCreateReservationActivity; the DHCP fragment subcomponents further
  // down use those as their parent.
  private static final class DhcpReservationSubcomponentBuilder
      implements ReceiverInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((DhcpCreateReservationActivity) instance);
    }

    public ReceiverInjector createSubcomponent(DhcpCreateReservationActivity instance) {
      Preconditions.checkNotNull(instance);
      // The returned DhcpCreateReservationSubcomponent supplies dependencyProvider,
      // valueHolderProvider and toolbarHolderProvider to the fragment subcomponents below.
      return new DhcpCreateReservationSubcomponent(component, instance);
    }

    private DhcpReservationSubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  // Made by PortForwardingSubcomponentImpl for each PortRuleFragment it hosts; parent is that
  // activity subcomponent.
  private static final class PortRuleFragmentSubcomponentFactory
      implements PortRuleFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final PortForwardingSubcomponentImpl parent;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((PortRuleFragment) instance);
    }

    public PortRuleFragmentSubcomponent createSubcomponent(PortRuleFragment instance) {
      Preconditions.checkNotNull(instance);
      // Passes the activity subcomponent so the fragment's injector can reach the activity's
      // bindings.
      return new LauncherSubcomponent(component, parent, instance);
    }

    private PortRuleFragmentSubcomponentFactory(
        AppComponentImpl component,
        PortForwardingSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  // Makes CreateAccountFragment injectors whose parent is the SignInSubcomponentImpl that created
  // the factory.
  private static final class DialogFragmentSubcomponentBuilder
      implements CreateAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((CreateAccountFragment) instance);
    }

    public CreateAccountFragmentSubcomponent createSubcomponent(CreateAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PlayerActivitySubcomponent(component, parent, instance);
    }

    private DialogFragmentSubcomponentBuilder(
        AppComponentImpl component,
        SignInSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  // Makes AppointmentListFragment injectors under the MainActivitySubcomponentImpl parent held in
  // parent.
  private static final class DeviceSubcomponentBuilder
      implements AppointmentListFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((AppointmentListFragment) instance);
    }

    public AppointmentListFragmentSubcomponent createSubcomponent(AppointmentListFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ProfileFragmentInjector(component, parent, instance);
    }

    private DeviceSubcomponentBuilder(
        AppComponentImpl component,
        MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  // Makes HistoryFragment injectors; module here is the MainActivitySubcomponentImpl parent, not a
  // Dagger module.
  private static final class HistoryFragmentSubcomponentBuilder
      implements HistoryFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl module;

    @Override
    public AndroidInjector create(Object instance) {
      return createSubcomponent((HistoryFragment) instance);
    }

    public HistoryFragmentSubcomponent createSubcomponent(HistoryFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new injector per fragment instance, built from the same component and parent every time.
      return new HistoryFragmentInjector(component, module, instance);
    }

    private HistoryFragmentSubcomponentBuilder(AppComponentImpl component,
        MainActivitySubcomponentImpl module) {
      this.component = component;
      this.module = module;
    }
  }

  // Injects DhcpManualInputFragment under a DhcpCreateReservationSubcomponent parent. Only
  // navigator and view are memoized; the presenter and every router-settings object below are
  // built new on each inject.
  private static final class MainSubcomponentImpl implements DhcpManualInputFragmentSubcomponent {
    /**
     * Wraps the fragment itself; set inside initialize() and then reused by viewProvider.
     */
    private Provider instanceProvider;

    /**
     * DoubleCheck-wrapped, so the navigator given to the fragment and the one given to the
     * presenter are the same object.
     */
    private Provider navigatorProvider;

    /**
     * Returns the fragment itself, cast later to AccountView for the presenter.
     */
    private Provider viewProvider;

    private final MainSubcomponentImpl self = this;

    private final AppComponentImpl component;

    /**
     * Parent activity subcomponent; source of value holder, toolbar holder, dependency provider
     * and the fragment's AndroidInjector.
     */
    private final DhcpCreateReservationSubcomponent parent;

    private IsTomahawkLocalUseCase createIsTomahawkLocalUseCase() {
      // Builds its own TomahawkRemoteSettingsFlowProvider and ConnectivityHelper, so each caller
      // gets a separate use case.
      return new IsTomahawkLocalUseCase(createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(), new ConnectivityHelper(), (DiagnosticsApi) component.diagnosticsApiProvider.get());
    }

    private MacAddressFormatter createMacAddressFormatter() {
      return new MacAddressFormatter(new MacAddressValidator());
    }

    private MacAddressStripper createMacAddressStripper() {
      return new MacAddressStripper(new MacAddressValidator());
    }

    private NetmaskValidator createNetmaskValidator() {
      return new NetmaskValidator(new InputFormatter());
    }

    private DhcpConfigUpdater createDhcpConfigUpdater() {
      // Each updater builds its own loader and update use case rather than sharing the caller's.
      return new DhcpConfigUpdater(createSupportedUnitRouterSettingsLoader(), createUpdateRouterSettingsUseCase(), (JsonCodec) component.jsonCodecProvider.get());
    }

    private UpdateRouterSettingsUseCase createUpdateRouterSettingsUseCase() {
      // Pulls APIs, URL config and screen controller from the root component but builds its differ
      // and remote-settings provider anew.
      return new UpdateRouterSettingsUseCase(createRouterSettingsDiffer(), (UserApi) component.userApiProvider.get(), (KeyValueApi) component.keyValueApiProvider.get(), component.createDashConfigRepository(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(),
          new ConnectivityHelper(), (ScreenController) component.screenControllerProvider.get());
    }

    private IpSettingsValidator createIpSettingsValidator() {
      return new IpSettingsValidator(createIpAddressValidator(), createNetmaskValidator());
    }

    private DhcpStaticAssignmentUpserter createDhcpStaticAssignmentUpserter() {
      // Builds two loaders: one directly and one inside its DhcpConfigUpdater.
      return new DhcpStaticAssignmentUpserter(createSupportedUnitRouterSettingsLoader(), createDhcpConfigUpdater(), createMacAddressStripper(), createMacAddressFormatter(), component.createAccountRegionProvider());
    }

    private DhcpAssignmentDeleter createDhcpAssignmentDeleter() {
      // Like the upserter, holds two loaders (its own plus the updater's) and a new
      // MacAddressStripper.
      return new DhcpAssignmentDeleter(createSupportedUnitRouterSettingsLoader(), createDhcpConfigUpdater(), createMacAddressStripper());
    }

    private IpAssignmentValidator createIpAssignmentValidator() {
      return new IpAssignmentValidator(createIpAddressValidator(), createDhcpReservationValidator());
    }

    private MacAssignmentValidator createMacAssignmentValidator() {
      return new MacAssignmentValidator(new MacAddressValidator());
    }

    private DhcpReservationPresenter createDhcpReservationPresenter() {
      // Built at injection time. It builds six SupportedUnitRouterSettingsLoader objects: one each
      // through the config flow provider and the removal factory, two in the upserter and two in
      // the deleter. viewProvider must be set first, so initialize() has to run before this.
      return new DhcpReservationPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), (AccountView) viewProvider.get(), (ValueHolder) parent.valueHolderProvider.get(), (DhcpManualInputNavigator) navigatorProvider.get(), createDhcpConfigFlowProvider(), createReservationRemovalFactory(),
          createDhcpStaticAssignmentUpserter(), createDhcpAssignmentDeleter(), component.createAccountRegionProvider(), createIpAssignmentValidator(), createMacAssignmentValidator(), new HostnameListValidator());
    }

    private DhcpReservationValidator createDhcpReservationValidator() {
      // Each call makes a new IpAddressValidator, so this validator and the IP settings validator
      // use different instances.
      return new DhcpReservationValidator(createIpAddressValidator(), new IpInRangeValidator(), new IpOutOfRangeValidator());
    }

    private DhcpConfigFlowProvider createDhcpConfigFlowProvider() {
      return new DhcpConfigFlowProvider(createSupportedUnitRouterSettingsLoader(), createIpSettingsValidator());
    }

    private RouterSettingsFetcher createRouterSettingsFetcher() {
      return new RouterSettingsFetcher((KeyValueApi) component.keyValueApiProvider.get(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(), new ConnectivityHelper());
    }

    private RouterNetworkSourceRepository createRouterNetworkSourceRepository() {
      return new RouterNetworkSourceRepository((ScreenController) component.screenControllerProvider.get(), (NetworkSource) component.networkSourceProvider.get(), createIsTomahawkLocalUseCase(), createThirdPartyRouterSource());
    }

    private ReservationRemovalFactory createReservationRemovalFactory() {
      return new ReservationRemovalFactory(createDhcpAssignmentsSource());
    }

    private RouterSettingsCoordinator createRouterSettingsCoordinator() {
      // Gets its own UsersiteSyncController and RouterSettingsFlowProvider; the merger below
      // builds a second pair, so one loader holds two of each.
      return new RouterSettingsCoordinator((PowerApi) component.powerApiProvider.get(), createUsersiteSyncController(), createRouterSettingsFlowProvider(), createCpeConfigReader(), component.createRemoteSource());
    }

    private RouterSettingsMerger createRouterSettingsMerger() {
      return new RouterSettingsMerger(createUsersiteSyncController(), createRouterSettingsFlowProvider(), component.createRemoteSource());
    }

    private CpeConfigReader createCpeConfigReader() {
      return new CpeConfigReader(component.createDashConfigRepository());
    }

    private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), createRouterNetworkSourceRepository(), createRouterSettingsFetcher());
    }

    private RouterSettingsDiffer createRouterSettingsDiffer() {
      return new RouterSettingsDiffer((JsonCodec) component.jsonCodecProvider.get());
    }

    private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
      // Every call builds a coordinator and a merger, so the presenter's six loaders make twelve
      // UsersiteSyncController objects and twelve RouterSettingsFlowProvider objects in all.
      return new SupportedUnitRouterSettingsLoader(component.createAccountRegionProvider(), (ScreenController) component.screenControllerProvider.get(), createRouterSettingsCoordinator(), createRouterSettingsMerger());
    }

    private ThirdPartyRouterSource createThirdPartyRouterSource() {
      return new ThirdPartyRouterSource(component.createHttpConnectionChecker());
    }

    private DhcpAssignmentsSource createDhcpAssignmentsSource() {
      return new DhcpAssignmentsSource(createSupportedUnitRouterSettingsLoader());
    }

    private TomahawkRemoteSettingsFlowProvider createTomahawkRemoteSettingsFlowProvider() {
      return new TomahawkRemoteSettingsFlowProvider(createTomahawkSettingsSource());
    }

    private TomahawkSettingsSource createTomahawkSettingsSource() {
      return new TomahawkSettingsSource((PowerApi) component.powerApiProvider.get());
    }

    private UsersiteSyncController createUsersiteSyncController() {
      return new UsersiteSyncController((UserApi) component.userApiProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.createUnitFlowCoordinator());
    }

    private void initialize(DhcpManualInputFragment fragment) {
      // The assignment inside the argument sets instanceProvider before the navigator factory
      // receives it, so the next line can reuse the same wrapper.
      this.navigatorProvider = DoubleCheck.provider(DhcpManualInputNavigatorFactory.create(this.instanceProvider = InstanceFactory.create(fragment), parent.dependencyProvider));
      // DoubleCheck over an instance provider only caches the fragment; the view and the injected
      // fragment are one object.
      this.viewProvider = DoubleCheck.provider(instanceProvider);
    }

    private DhcpManualInputFragment injectFields(DhcpManualInputFragment instance) {
      // Set first, so the fragment can inject its own children; the injector comes from the parent
      // activity subcomponent.
      BaseFragmentMembers.injectAndroidInjector(instance, parent.dispatchingAndroidInjector());
      ServerMembers.injectAnalyticsProvider(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      ListMembers.injectNavigator(instance, (DhcpManualInputNavigator) navigatorProvider.get());
      // Creating the presenter casts the fragment to AccountView, so a fragment that does not
      // implement it throws ClassCastException here.
      ListMembers.injectPresenter(instance, createDhcpReservationPresenter());
      // The toolbar holder is read from the parent, so every fragment under that activity gets the
      // parent's instance.
      ListMembers.injectToolbarHolder(instance, (ToolbarHolder) parent.toolbarHolderProvider.get());
      return instance;
    }

    private IpAddressValidator createIpAddressValidator() {
      return new IpAddressValidator(new InputFormatter());
    }

    @Override
    public void inject(Object instance) {
      // Casts before injecting; a wrong instance type throws ClassCastException and leaves no
      // field set.
      injectMembers((DhcpManualInputFragment) instance);
    }

    public void injectMembers(DhcpManualInputFragment instance) {
      injectFields(instance);
    }

    private MainSubcomponentImpl(
        AppComponentImpl component,
        DhcpCreateReservationSubcomponent parent,
        DhcpManualInputFragment fragment) {
      this.component = component;
      this.parent = parent;
      // Must run before any inject call, because the Provider fields stay null until initialize()
      // sets them.
      initialize(fragment);
    }
  }

  // Injects DhcpReservationFragment under a DhcpCreateReservationSubcomponent parent; it is built
  // like the manual-input subcomponent but yields a details presenter.
  private static final class ReferralSubcomponentImpl implements DhcpReservationFragmentSubcomponent {
    private Provider instanceProvider;

    /**
     * Memoized, so BannerMembers and the presenter both receive the same DhcpReservationNavigator.
     */
    private Provider navigatorProvider;

    /**
     * Gives the fragment itself, later cast to PurchaseView for the presenter.
     */
    private Provider viewProvider;

    private final ReferralSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private final DhcpCreateReservationSubcomponent parent;

    private NetmaskValidator createNetmaskValidator() {
      return new NetmaskValidator(new InputFormatter());
    }

    private DhcpConfigUpdater createDhcpConfigUpdater() {
      return new DhcpConfigUpdater(createSupportedUnitRouterSettingsLoader(), createUpdateRouterSettingsUseCase(), (JsonCodec) component.jsonCodecProvider.get());
    }

    private UpdateRouterSettingsUseCase createUpdateRouterSettingsUseCase() {
      return new UpdateRouterSettingsUseCase(createRouterSettingsDiffer(), (UserApi) component.userApiProvider.get(), (KeyValueApi) component.keyValueApiProvider.get(), component.createDashConfigRepository(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(),
          new ConnectivityHelper(), (ScreenController) component.screenControllerProvider.get());
    }

    private IpSettingsValidator createIpSettingsValidator() {
      return new IpSettingsValidator(createIpAddressValidator(), createNetmaskValidator());
    }

    private DhcpStaticAssignmentUpserter createDhcpStaticAssignmentUpserter() {
      return new DhcpStaticAssignmentUpserter(createSupportedUnitRouterSettingsLoader(), createDhcpConfigUpdater(), createMacAddressStripper(), createMacAddressFormatter(), component.createAccountRegionProvider());
    }

    private DhcpAssignmentDeleter createDhcpAssignmentDeleter() {
      return new DhcpAssignmentDeleter(createSupportedUnitRouterSettingsLoader(), createDhcpConfigUpdater(), createMacAddressStripper());
    }

    private DhcpReservationDetailsPresenter createDhcpReservationDetailsPresenter() {
      // Builds six loaders as well: config flow provider 1, next-free-IP resolver 1, upserter 2,
      // deleter 2. The view cast needs the fragment to implement PurchaseView.
      return new DhcpReservationDetailsPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), (PurchaseView) viewProvider.get(), (DhcpReservationNavigator) navigatorProvider.get(), (ValueHolder) parent.valueHolderProvider.get(), createDhcpConfigFlowProvider(), createNextFreeIpResolver(),
          createDhcpStaticAssignmentUpserter(), createDhcpAssignmentDeleter(), createDhcpReservationValidator(), component.createAccountRegionProvider());
    }

    private DhcpReservationValidator createDhcpReservationValidator() {
      return new DhcpReservationValidator(createIpAddressValidator(), new IpInRangeValidator(), new IpOutOfRangeValidator());
    }

    private DhcpConfigFlowProvider createDhcpConfigFlowProvider() {
      return new DhcpConfigFlowProvider(createSupportedUnitRouterSettingsLoader(), createIpSettingsValidator());
    }

    private RouterSettingsFetcher createRouterSettingsFetcher() {
      return new RouterSettingsFetcher((KeyValueApi) component.keyValueApiProvider.get(), createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(), new ConnectivityHelper());
    }

    private RouterNetworkSourceRepository createRouterNetworkSourceRepository() {
      return new RouterNetworkSourceRepository((ScreenController) component.screenControllerProvider.get(), (NetworkSource) component.networkSourceProvider.get(), createIsTomahawkLocalUseCase(), createThirdPartyRouterSource());
    }

    private NextFreeIpResolver createNextFreeIpResolver() {
      // Gets its own loader, separate from the ones inside the presenter's other dependencies.
      return new NextFreeIpResolver(createSupportedUnitRouterSettingsLoader());
    }

    private RouterSettingsCoordinator createRouterSettingsCoordinator() {
      return new RouterSettingsCoordinator((PowerApi) component.powerApiProvider.get(), createUsersiteSyncController(), createRouterSettingsFlowProvider(), createCpeConfigReader(), component.createRemoteSource());
    }

    private RouterSettingsMerger createRouterSettingsMerger() {
      return new RouterSettingsMerger(createUsersiteSyncController(), createRouterSettingsFlowProvider(), component.createRemoteSource());
    }

    private CpeConfigReader createCpeConfigReader() {
      return new CpeConfigReader(component.createDashConfigRepository());
    }

    private RouterSettingsFlowProvider createRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((PowerApi) component.powerApiProvider.get(), createRouterNetworkSourceRepository(), createRouterSettingsFetcher());
    }

    private RouterSettingsDiffer createRouterSettingsDiffer() {
      return new RouterSettingsDiffer((JsonCodec) component.jsonCodecProvider.get());
    }

    private SupportedUnitRouterSettingsLoader createSupportedUnitRouterSettingsLoader() {
      return new SupportedUnitRouterSettingsLoader(component.createAccountRegionProvider(), (ScreenController) component.screenControllerProvider.get(), createRouterSettingsCoordinator(), createRouterSettingsMerger());
    }

    private ThirdPartyRouterSource createThirdPartyRouterSource() {
      return new ThirdPartyRouterSource(component.createHttpConnectionChecker());
    }

    private TomahawkRemoteSettingsFlowProvider createTomahawkRemoteSettingsFlowProvider() {
      return new TomahawkRemoteSettingsFlowProvider(createTomahawkSettingsSource());
    }

    private TomahawkSettingsSource createTomahawkSettingsSource() {
      return new TomahawkSettingsSource((PowerApi) component.powerApiProvider.get());
    }

    private UsersiteSyncController createUsersiteSyncController() {
      return new UsersiteSyncController((UserApi) component.userApiProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.createUnitFlowCoordinator());
    }

    private void initialize(DhcpReservationFragment fragment) {
      // The fragment and the parent's dependency provider feed the navigator factory; the wrapper
      // is stored in instanceProvider for reuse.
      this.navigatorProvider = DoubleCheck.provider(DhcpReservationNavigatorFactory.create(this.instanceProvider = InstanceFactory.create(fragment), parent.dependencyProvider));
      this.viewProvider = DoubleCheck.provider(instanceProvider);
    }

    private DhcpReservationFragment injectFields(DhcpReservationFragment instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, parent.dispatchingAndroidInjector());
      ServerMembers.injectAnalyticsProvider(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      BannerMembers.injectNavigator(instance, (DhcpReservationNavigator) navigatorProvider.get());
      // The presenter is made fresh here, so a second inject on the same subcomponent gives the
      // fragment a new presenter but the same navigator.
      BannerMembers.injectPresenter(instance, createDhcpReservationDetailsPresenter());
      BannerMembers.injectToolbarHolder(instance, (ToolbarHolder) parent.toolbarHolderProvider.get());
      return instance;
    }

    private IpAddressValidator createIpAddressValidator() {
      return new IpAddressValidator(new InputFormatter());
    }

    private IsTomahawkLocalUseCase createIsTomahawkLocalUseCase() {
      return new IsTomahawkLocalUseCase(createTomahawkRemoteSettingsFlowProvider(), (UrlConfig) component.urlConfigProvider.get(), new ConnectivityHelper(), (DiagnosticsApi) component.diagnosticsApiProvider.get());
    }

    private MacAddressFormatter createMacAddressFormatter() {
      return new MacAddressFormatter(new MacAddressValidator());
    }

    private MacAddressStripper createMacAddressStripper() {
      return new MacAddressStripper(new MacAddressValidator());
    }

    @Override
    public void inject(Object instance) {
      injectMembers((DhcpReservationFragment) instance);
    }

    public void injectMembers(DhcpReservationFragment instance) {
      injectFields(instance);
    }

    private ReferralSubcomponentImpl(
        AppComponentImpl component,
        DhcpCreateReservationSubcomponent parent,
        DhcpReservationFragment fragment) {
      this.component = component;
      this.parent = parent;
      // Sets the providers before returning, so inject() is usable as soon as the factory hands
      // this object back.
      initialize(fragment);
    }
  }

  // Injects ArticleFragment under a DhcpCreateReservationSubcomponent parent, and wires a delegate
  // adapter and a device-list presenter around the fragment.
  private static final class SettingsSubcomponentImpl implements ArticleFragmentSubcomponent {
    private Provider instanceProvider;

    /**
     * Memoized IntentRouter, shared by the fragment field and the presenter.
     */
    private Provider routerProvider;

    /**
     * Yields the fragment itself, cast to ToggleListener for the presenter.
     */
    private Provider toggleProvider;

    /**
     * Another cached view of the fragment, fed to DeviceDelegateFactory as its first argument.
     */
    private Provider firstDependencyProvider;

    private Provider secondDependencyProvider;

    /**
     * Not wrapped in DoubleCheck; caching happens one level up, in delegateProvider.
     */
    private Provider deviceDelegateProvider;

    /**
     * Memoized, so the presenter's AdapterCallback and the fragment's DelegateAdapter are one
     * object.
     */
    private Provider delegateProvider;

    private final SettingsSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private final DhcpCreateReservationSubcomponent parent;

    private DhcpDeviceListPresenter createDhcpDeviceListPresenter() {
      // The fragment must implement ToggleListener and the adapter must implement AdapterCallback,
      // or these casts throw ClassCastException.
      return new DhcpDeviceListPresenter(DatabaseProviderFactory.provideDatabase(), component.createPreferences(), (ToggleListener) toggleProvider.get(), (IntentRouter) routerProvider.get(), createDhcpEntryMapper(), createGetActiveRestrictionDeviceMacs(), new SortedListDiffCallback(),
          (AdapterCallback) delegateProvider.get(), (ValueHolder) parent.valueHolderProvider.get());
    }

    private DhcpEntryMapper createDhcpEntryMapper() {
      return new DhcpEntryMapper(new InputFormatter(), createMacAddressFormatter());
    }

    private StaticLeaseDeviceUseCase createStaticLeaseDeviceUseCase() {
      // Pairs the root component's ClientApi with the config from DefaultConfigFactory.
      return new StaticLeaseDeviceUseCase((ClientApi) component.clientApiProvider.get(), DefaultConfigFactory.provideDefaultConfig());
    }

    private DeviceStatsRepository createDeviceStatsRepository() {
      // Combines three stat repositories from the root component with a new online-status check
      // built here.
      return new DeviceStatsRepository((StatRepository) component.statRepositoryProvider.get(), (TelvatixStatRepository) component.telvatixStatRepositoryProvider.get(), (TelvatixClientLastOnlineRepository) component.telvatixClientLastOnlineRepositoryProvider.get(), (ScreenController) component.screenControllerProvider.get(), createTelvatixRemoteIsOnline());
    }

    private DeviceOverviewUseCase createDeviceOverviewUseCase() {
      return new DeviceOverviewUseCase(createDeviceStatsRepository(), createStaticLeaseDeviceUseCase(), (DeviceApi) component.deviceApiProvider.get());
    }

    private GetActiveRestrictionDeviceMacs createGetActiveRestrictionDeviceMacs() {
      // Builds its own sync controller and device overview, separate from any other
      // subcomponent's.
      return new GetActiveRestrictionDeviceMacs(createUsersiteSyncController(), createDeviceOverviewUseCase());
    }

    private UsersiteSyncController createUsersiteSyncController() {
      return new UsersiteSyncController((UserApi) component.userApiProvider.get(), component.createStationRepository(), component.createRemoteSource(), (AnalyticsProvider) component.analyticsProvider.get(), component.createUnitFlowCoordinator());
    }

    private void initialize(ArticleFragment fragment) {
      // The fragment wrapper is created here and reused by the next three providers, which all
      // give back the same fragment.
      this.routerProvider = DoubleCheck.provider(IntentRouterFactory.create(this.instanceProvider = InstanceFactory.create(fragment), parent.dependencyProvider));
      this.toggleProvider = DoubleCheck.provider(instanceProvider);
      this.firstDependencyProvider = DoubleCheck.provider(instanceProvider);
      this.secondDependencyProvider = DoubleCheck.provider(instanceProvider);
      // Mixes fragment providers with a database provider from DatabaseProviderFactory.create().
      this.deviceDelegateProvider = DeviceDelegateFactory.create(firstDependencyProvider, DatabaseProviderFactory.create(), secondDependencyProvider);
      // Caching the adapter here means later get() calls return the first adapter built.
      this.delegateProvider = DoubleCheck.provider(DelegateAdapterFactory.create(DefaultDelegateFactory.create(), deviceDelegateProvider));
    }

    private ArticleFragment injectFields(ArticleFragment instance) {
      BaseFragmentMembers.injectAndroidInjector(instance, parent.dispatchingAndroidInjector());
      ServerMembers.injectAnalyticsProvider(instance, (AnalyticsProvider) component.analyticsProvider.get());
      ServerMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      // Same router object the presenter gets, through the memoized routerProvider.
      ArticleFragmentMembers.injectIntentRouter(instance, (IntentRouter) routerProvider.get());
      // Presenter built before the adapter is injected, but both read delegateProvider, so they
      // share the adapter whatever the order.
      ArticleFragmentMembers.injectPresenter(instance, createDhcpDeviceListPresenter());
      ArticleFragmentMembers.injectToolbarHolder(instance, (ToolbarHolder) parent.toolbarHolderProvider.get());
      ArticleFragmentMembers.injectDelegateAdapter(instance, (DelegateAdapter) delegateProvider.get());
      return instance;
    }

    private MacAddressFormatter createMacAddressFormatter() {
      return new MacAddressFormatter(new MacAddressValidator());
    }

    private TelvatixRemoteIsOnline createTelvatixRemoteIsOnline() {
      return new TelvatixRemoteIsOnline(DefaultConfigFactory.provideDefaultConfig());
    }

    @Override
    public void inject(Object instance) {
      injectMembers((ArticleFragment) instance);
    }

    public void injectMembers(ArticleFragment instance) {
      injectFields(instance);
    }

    private SettingsSubcomponentImpl(
        AppComponentImpl component,
        DhcpCreateReservationSubcomponent parent,
        ArticleFragment fragment) {
      this.component = component;
      this.parent = parent;
      // initialize() must finish before inject(), since every Provider field starts out null.
      initialize(fragment);
    }
  }

  // Injects PortForwardingCreateItemActivity and owns the factories for its three fragment types.
  // Those factories get this subcomponent as their parent.
  private static final class PortForwardingSubcomponentImpl
      implements PortForwardingCreateItemActivitySubcomponent {
    /**
     * Each get() returns a new factory; nothing caches it.
     */
    private Provider portForwardingDeviceFragmentSubcomponentFactoryProvider;

    private Provider portForwardingPortsFragmentSubcomponentFactoryProvider;

    private Provider portRuleFragmentSubcomponentFactoryProvider;

    /**
     * Holds the activity; the value holder and toolbar holder below unwrap to this same activity.
     */
    private Provider instanceProvider;

    private Provider navigatorProvider;

    /**
     * Read by child fragment subcomponents as their value holder; it gives the activity itself.
     */
    private Provider valueHolderProvider;

    private Provider toolbarHolderProvider;

    /**
     * Lets the anonymous providers pass this subcomponent as the parent of the fragment factories
     * they create.
     */
    private final PortForwardingSubcomponentImpl self = this;

    private final AppComponentImpl component;

    private DispatchingAndroidInjector dispatchingAndroidInjector() {
      // Builds a new map and a new injector on each call; the empty second map means no
      // string-keyed factories.
      return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactoryProviders(), ImmutableMap.of());
    }

    private void initialize(PortForwardingCreateItemActivity activity) {
      // Anonymous providers delay building each fragment factory until the injector looks up that
      // fragment class.
      this.portForwardingDeviceFragmentSubcomponentFactoryProvider = new Provider() {
        @Override
        public PortForwardingDeviceFragmentSubcomponent.Factory get() {
          return new PortForwardingDeviceFragmentSubcomponentFactory(PortForwardingSubcomponentImpl.this.component, PortForwardingSubcomponentImpl.this.self);
        }
      };
      this.portForwardingPortsFragmentSubcomponentFactoryProvider = new Provider() {
        @Override
        public PortForwardingPortsFragmentSubcomponent.Factory get() {
          return new PortForwardingPortsFragmentSubcomponentFactory(PortForwardingSubcomponentImpl.this.component, PortForwardingSubcomponentImpl.this.self);
        }
      };
      this.portRuleFragmentSubcomponentFactoryProvider = new Provider() {
        @Override
        public PortRuleFragmentSubcomponent.Factory get() {
          return new PortRuleFragmentSubcomponentFactory(PortForwardingSubcomponentImpl.this.component, PortForwardingSubcomponentImpl.this.self);
        }
      };
      // The activity and the root component's navigator dependency make one memoized navigator for
      // this activity.
      this.navigatorProvider = DoubleCheck.provider(PortForwardingNavigatorFactory.create(this.instanceProvider = InstanceFactory.create(activity), component.portForwardingNavigatorDependencyProvider));
      // Both holders resolve to the activity itself, so it must implement ValueHolder and
      // ToolbarHolder for child casts to succeed.
      this.valueHolderProvider = DoubleCheck.provider(instanceProvider);
      this.toolbarHolderProvider = DoubleCheck.provider(instanceProvider);
    }

    private PortForwardingCreateItemActivity injectFields(PortForwardingCreateItemActivity instance) {
      // Set first, so fragments hosted by the activity can find their factories through this
      // injector.
      DispatchingInjectionMembers.injectAndroidInjector(instance, dispatchingAndroidInjector());
      BaseActivityMembers.injectAnalyticsProvider(instance, (AnalyticsProvider) component.analyticsProvider.get());
      BaseActivityMembers.injectDatabase(instance, DatabaseProviderFactory.provideDatabase());
      PortForwardingCreateItemActivityMembers.injectNavigator(instance, (PortForwardingNavigator) navigatorProvider.get());
      return instance;
    }

    // Injector factories for every activity and service plus the fragments hosted by this activity.
    private Map androidInjectorFactoryProviders() {
      // 19 entries: 16 activity and service factories from the root component and 3 fragment
      // factories from this subcomponent, matching the expected size. A duplicate key would make
      // build() throw IllegalArgumentException, and a class left out has no factory to look up.
      return ImmutableMap.builderWithExpectedSize(19).put(LauncherActivity.class, component.launcherActivitySubcomponentFactoryProvider).put(DeepLinkForwardingActivity.class, component.deepLinkForwardingActivitySubcomponentFactoryProvider)
          .put(MainActivity.class, component.mainActivitySubcomponentFactoryProvider).put(WebViewActivity.class, component.webViewActivitySubcomponentFactoryProvider).put(ReferralActivity.class, component.referralActivitySubcomponentFactoryProvider)
          .put(SignInActivity.class, component.signInActivitySubcomponentFactoryProvider).put(ScreentimeRuleActivity.class, component.screentimeRuleActivitySubcomponentFactoryProvider)
          .put(PortForwardingCreateItemActivity.class, component.portForwardingCreateItemActivitySubcomponentFactoryProvider).put(DhcpCreateReservationActivity.class, component.dhcpCreateReservationActivitySubcomponentFactoryProvider)
          .put(PairStationActivity.class, component.pairStationActivitySubcomponentFactoryProvider).put(ErrorActivity.class, component.errorActivitySubcomponentFactoryProvider)
          .put(RescheduleAppointmentActivity.class, component.rescheduleAppointmentActivitySubcomponentFactoryProvider).put(BillingActivity.class, component.billingActivitySubcomponentFactoryProvider)
          .put(WiFiNetworksActivity.class, component.wiFiNetworksActivitySubcomponentFactoryProvider).put(SocketService.class, component.socketServiceSubcomponentFactoryProvider)
          .put(PushNotificationService.class, component.pushNotificationServiceSubcomponentFactoryProvider).put(PortForwardingDeviceFragment.class, portForwardingDeviceFragmentSubcomponentFactoryProvider)
          .put(PortForwardingPortsFragment.class, portForwardingPortsFragmentSubcomponentFactoryProvider).put(PortRuleFragment.class, portRuleFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(Object instance) {
      // Only PortForwardingCreateItemActivity is accepted; anything else throws
      // ClassCastException.
      injectMembers((PortForwardingCreateItemActivity) instance);
    }

    public void injectMembers(PortForwardingCreateItemActivity instance) {
      injectFields(instance);
    }

    private PortForwardingSubcomponentImpl(AppComponentImpl component,
        PortForwardingCreateItemActivity activity) {
      this.component = component;
      // This subcomponent has no parent, so only the root component is stored before the providers
      // are initialized.
      initialize(activity);
    }
  }
}
