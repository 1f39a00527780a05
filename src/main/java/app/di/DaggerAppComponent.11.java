/*
 * Builds the application's object graph: a builder creates the root component from the application
 * instance, and per-screen builders and factories create subcomponents that inject one activity or
 * fragment. Each subcomponent keeps a reference to the root component and, for fragments, to a
 * parent subcomponent, then sets up a few providers in initialize. Where a screen has a view
 * model, view or list adapter, those are memoized with DoubleCheck, so the fragment and its
 * presenter receive the very same instances. Loaders, mappers, sources and presenters are built
 * fresh by private getters on every call, drawing shared dependencies from the root component's
 * provider fields and the parent's getters. Most fragment screens inject base fields, analytics
 * and database first, then view model, presenter and adapter.
 */
package app.di;

import access.AccessStateProviderFactory;
import access.DeviceAccessUseCase;

import accounts.ProfileEditor;
import accounts.ProfileReader;
import accounts.ProfileUpdater;
import accounts.ScheduleReader;

import adaptermodules.DeviceListAdapterModuleFactory;
import adaptermodules.DhcpReservationsAdapterModuleFactory;
import adaptermodules.ScreentimeNoRulesAdapterModuleFactory;
import adaptermodules.ScreentimeRulesAdapterModuleFactory;

import adapters.DhcpReservationsAdapterFactory;
import adapters.EmptyItemsAdapterFactory;
import adapters.ItemAdapter;
import adapters.ScreentimeNoRulesAdapterFactory;
import adapters.ScreentimeRulesAdapterFactory;

import analytics.AnalyticsDispatcher;

import base.ActivityMembersHelper;
import base.BaseFragmentMembers;

import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.ReferralActivityMembers;

import common.BaseActivityMembers;

import config.ConnectivityChecker;
import app.connectivity.UrlConfig;

import contracts.DeviceListView;
import contracts.DhcpReservationsView;
import contracts.ScreentimeRulesListView;

import controls.DeviceBlockingUseCase;
import controls.DevicePriorityUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import details.DeviceDetailsFormatter;

import devices.AccountDevicesLoader;
import devices.DeviceListLoader;
import devices.DeviceListUseCase;
import devices.DeviceRefreshUseCase;
import devices.DeviceReservationsLoader;
import devices.DeviceSortingUseCase;

import durations.DurationFormatter;

import flags.FeatureFlags;
import flags.SortPreferences;

import formatters.AddressFormatter;
import formatters.IpAddressFormatter;

import fragmentmodules.BillingFragmentSubcomponent;
import fragmentmodules.BillingSummarySubcomponent;
import fragmentmodules.DeviceDetailsSubcomponent;
import fragmentmodules.DeviceListSubcomponent;
import fragmentmodules.DhcpManualInputSubcomponent;
import fragmentmodules.DhcpReservationsSubcomponent;
import fragmentmodules.ErrorFragmentSubcomponent;
import fragmentmodules.ProfileServiceSubcomponent;
import fragmentmodules.PurchaseSubcomponent;
import fragmentmodules.ScreentimeNoRulesSubcomponent;
import fragmentmodules.ScreentimeRulesListSubcomponent;

import fragments.BillingFragment;
import app.screens.BillingSummaryFragment;
import app.screens.CardMembers;
import fragments.DeviceDetailsBaseMembers;
import fragments.DeviceDetailsFragment;
import fragments.DeviceDetailsFragmentMembers;
import fragments.DeviceListFragment;
import fragments.DeviceListFragmentMembers;
import app.screens.DhcpManualInputFragment;
import fragments.DhcpReservationsFragment;
import fragments.DhcpReservationsFragmentMembers;
import fragments.ErrorFragment;
import fragments.ProfileService;
import fragments.ProfileServiceMembers;
import fragments.PurchaseActivity;
import app.screens.ScreentimeNoRulesFragment;
import fragments.ScreentimeNoRulesFragmentMembers;
import app.screens.ScreentimeRulesListFragment;
import app.screens.ServerMembers;

import interactors.DeviceDetailsAnalytics;
import interactors.DeviceDetailsInteractor;

import javax.inject.Provider;

import listadapter.ItemComparator;
import listadapter.ItemUpdateListener;

import mappers.DeviceConnectionMapper;
import mappers.DeviceDetailsMapper;
import mappers.DeviceGroupMapper;
import mappers.DeviceSignalMapper;
import mappers.DeviceSortMapper;
import mappers.DeviceSpeedMapper;
import mappers.DeviceStatusMapper;
import mappers.DeviceUsageMapper;
import mappers.ReservationHeaderMapper;
import mappers.ReservationItemMapper;
import mappers.ReservationMapper;
import mappers.ScreentimeRuleMapper;
import mappers.ScreentimeScheduleMapper;

import modules.ActivityInjector;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.DatabaseProviderFactory;
import modules.DispatcherProviderFactory;
import app.di2.ProcessInjector;
import modules.ProviderInjector;
import app.di2.SystemServiceProvider;

import naming.DeviceNameFormatter;
import naming.DeviceNameResolver;

import network.ConnectivityMonitor;

import preferences.DeviceSettingsStore;
import preferences.UserSettings;

import presenters.DeviceDetailsPresenter;
import presenters.DeviceListPresenter;
import app.presenter.DhcpReservationsPresenter;
import presenters.ProfilePresenter;
import presenters.ScreentimeNoRulesPresenter;
import presenters.ScreentimeRulesListPresenter;

import profiledata.ProfileStore;

import profiles.ProfileDevicesLoader;
import profiles.ProfileListLoader;

import app.account2.AccountRepository;
import repositories.DeviceRepository;
import repositories.KeyValueRepository;
import repositories.NetworkRepository;
import repositories.RouterSettingsRepository;
import repositories.ScheduleRepository;

import routersettings.DashConfigSource;
import routersettings.RouterSettingsFallback;
import tomahawk.router.RouterSettingsFlowProvider;
import routersettings.RouterSettingsLoader;
import routersettings.RouterSettingsSource;
import tomahawk.router.SupportedUnitRouterSettingsLoader;

import rules.PauseStore;
import rules.RuleStore;

import sources.ConnectionStateSource;
import sources.DeviceAssignmentStatusSource;
import sources.DeviceAssignmentsSource;
import sources.DeviceDetailsRepository;
import sources.DeviceDetailsSource;
import app.router.DhcpAssignmentsSource;
import sources.DhcpReservationsSource;
import sources.FeatureFlagSource;
import sources.ReservationsSource;

import time.TimeZoneProvider;

import validators.IpAddressValidator;
import app.network.validation.MacAddressValidator;

import viewmodelmodules.DetailsSourceFactory;
import viewmodelmodules.DeviceDetailsViewModelFactory;
import viewmodelmodules.DeviceListViewModelFactory;
import viewmodelmodules.DhcpReservationsViewModelFactory;
import viewmodelmodules.ProfileViewModelFactory;
import viewmodelmodules.ReferralNavigatorFactory;
import viewmodelmodules.ScreentimeNoRulesViewModelFactory;
import viewmodelmodules.ScreentimeRulesListViewModelFactory;

import viewmodels.DeviceDetailsViewModel;
import viewmodels.DeviceListViewModel;
import viewmodels.DhcpReservationsViewModel;
import viewmodels.ProfileViewModel;
import viewmodels.ReferralNavigator;
import viewmodels.ScreentimeNoRulesViewModel;
import viewmodels.ScreentimeRulesListViewModel;

// Generated dependency-injection component: builders and subcomponent implementations that wire
// activities, fragments and their dependencies together.
public abstract class DaggerAppComponent {

  /**
   * Collects the one required input, the application instance, and turns it into a root component
   * together with newly created module objects.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until setApplication runs; build refuses to continue while it is still null.
     */
    private StarryApplication application;

    @Override
    public AppComponentBuilder setApplication(StarryApplication application) {
      // A null argument fails here with a NullPointerException, so a null never reaches build;
      // returning this allows the calls to be chained.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws an IllegalStateException naming StarryApplication if setApplication was never
      // called, before any module or component is created.
      Preconditions.checkBuilderRequirement(application, StarryApplication.class);
      // Every build call creates new module objects and a new component, so two calls produce two
      // independent graphs whose memoized providers are not shared.
      return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
    }
  }

  /**
   * Injects a ReferralActivity. It has no parent subcomponent: everything comes from the root
   * component, plus one navigator bound to the activity given at construction.
   */
  private static final class ReferralActivityInjector implements ProcessInjector {
    /**
     * Wraps the activity passed to the constructor so that factories can depend on it as a
     * provider.
     */
    private Provider activityProvider;
    /**
     * Memoized by DoubleCheck, so every get within this injector returns the same navigator
     * instance.
     */
    private Provider referralNavigatorProvider;
    private final ReferralActivityInjector self = this;
    private final AppComponentImpl component;

    /**
     * activityProvider is assigned inside the first argument, and Java evaluates arguments left to
     * right, so the third argument already reads the new provider; if the assignment were moved
     * after this call, the factory would receive null as its last argument.
     */
    private void initialize(ReferralActivity activity) {
      referralNavigatorProvider = DoubleCheck.provider(ReferralNavigatorFactory.create(
          activityProvider = InstanceFactory.create(activity), component.configProvider, activityProvider));
    }

    /**
     * Fills the activity's members from the root component and from this injector's memoized
     * navigator, then hands back the same activity object it was given.
     */
    private ReferralActivity injectReferralActivity(ReferralActivity activity) {
      ActivityMembersHelper.injectActivity(activity, component.createDispatchingInjector());
      // The provider fields are raw Provider types whose get returns Object, hence the cast; a
      // provider bound to the wrong type would fail here with a ClassCastException.
      BaseActivityMembers.injectAnalytics(activity, (AnalyticsDispatcher) component.analyticsProvider.get());
      // The database comes from a static factory method rather than a provider field, and it is
      // requested again on each injection.
      BaseActivityMembers.injectDatabase(activity, DatabaseProviderFactory.provideDatabase());
      // The navigator is requested last, after initialize has already created its memoized
      // provider in the constructor.
      ReferralActivityMembers.injectNavigator(activity, (ReferralNavigator) referralNavigatorProvider.get());
      return activity;
    }

    @Override
    public void inject(ReferralActivity activity) {
      // The returned activity is discarded; injection works entirely through side effects on the
      // passed object.
      injectReferralActivity(activity);
    }

    /**
     * component has to be set before initialize, because initialize reads
     * component.configProvider; swapping these two lines would throw a NullPointerException.
     */
    private ReferralActivityInjector(AppComponentImpl component, ReferralActivity activity) {
      this.component = component;
      initialize(activity);
    }
  }

  /**
   * Creates billing fragment subcomponents as children of one particular billing activity
   * subcomponent, passing both the root and that parent along.
   */
  private static final class BillingFragmentSubcomponentFactory implements BillingFragmentSubcomponent.Factory {
    private final AppComponentImpl component;
    private final BillingActivitySubcomponentImpl parent;

    @Override
    public BillingFragmentSubcomponent create(BillingFragment fragment) {
      // A null fragment is rejected with a NullPointerException before any subcomponent exists.
      Preconditions.checkNotNull(fragment);
      // Nothing is cached: every create returns a new subcomponent, so memoized objects live per
      // fragment injection and are not shared between fragments.
      return new BillingFragmentSubcomponentImpl(component, parent, fragment);
    }

    private BillingFragmentSubcomponentFactory(AppComponentImpl component, BillingActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  /**
   * Builds the billing activity subcomponent; it holds only the root component, because the
   * activity subcomponent is created directly from it.
   */
  private static final class BillingActivitySubcomponentBuilder implements ActivityInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public ActivityInjector create(BillingActivity activity) {
      Preconditions.checkNotNull(activity);
      // Each call yields a new activity subcomponent, which in turn supplies
      // BillingFragmentSubcomponentFactory instances with itself as parent.
      return new BillingActivitySubcomponentImpl(component, activity);
    }

    private BillingActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates error fragment subcomponents under a given ErrorSubcomponentImpl, following the same
   * null check and no-caching pattern as the billing factory.
   */
  private static final class ErrorFragmentSubcomponentFactory implements ErrorFragmentSubcomponent.Factory {
    private final AppComponentImpl component;
    private final ErrorSubcomponentImpl parent;

    @Override
    public ErrorFragmentSubcomponent create(ErrorFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ErrorFragmentSubcomponentImpl(component, parent, fragment);
    }

    private ErrorFragmentSubcomponentFactory(AppComponentImpl component, ErrorSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  /**
   * Produces the error activity subcomponent, returned through the ProviderInjector type.
   */
  private static final class ErrorActivitySubcomponentBuilder implements ProviderInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public ProviderInjector create(ErrorActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ErrorSubcomponentImpl(component, activity);
    }

    private ErrorActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Creates a FourthSubcomponent for a PurchaseActivity beneath a PairStationSubcomponent parent;
   * like the other factories, it holds no state beyond these two references.
   */
  private static final class ForSubcomponentBuilder7 implements PurchaseSubcomponent.Builder {
    private final AppComponentImpl component;
    private final PairStationSubcomponent parent;

    @Override
    public PurchaseSubcomponent create(PurchaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FourthSubcomponent(component, parent, instance);
    }

    private ForSubcomponentBuilder7(AppComponentImpl component, PairStationSubcomponent parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  /**
   * Creates a MainSubcomponentImpl for the manual DHCP input fragment beneath a
   * DhcpCreateReservationSubcomponent parent.
   */
  private static final class DhcpManualInputFragmentSubcomponentFactory implements DhcpManualInputSubcomponent.Factory {
    private final AppComponentImpl component;
    private final DhcpCreateReservationSubcomponent parent;

    @Override
    public DhcpManualInputSubcomponent create(DhcpManualInputFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MainSubcomponentImpl(component, parent, fragment);
    }

    private DhcpManualInputFragmentSubcomponentFactory(AppComponentImpl component, DhcpCreateReservationSubcomponent parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  /**
   * Creating the referral injector also runs its initialize, so its navigator provider is ready as
   * soon as create returns.
   */
  private static final class ReferralActivitySubcomponentBuilder implements ProcessInjector.Builder {
    private final AppComponentImpl component;

    @Override
    public ProcessInjector create(ReferralActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ReferralActivityInjector(component, activity);
    }

    private ReferralActivitySubcomponentBuilder(AppComponentImpl component) {
      this.component = component;
    }
  }

  /**
   * Billing summary fragment factory whose parent is a ServerSubcomponent, the same parent type
   * used by the fragment subcomponents that follow.
   */
  private static final class FragmentSubcomponentBuilder implements BillingSummarySubcomponent.Builder {
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    @Override
    public BillingSummarySubcomponent create(BillingSummaryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FragmentSubcomponentImpl(component, parent, fragment);
    }

    private FragmentSubcomponentBuilder(AppComponentImpl component, ServerSubcomponent parent) {
      this.component = component;
      this.parent = parent;
    }
  }

  /**
   * Injects the DHCP reservations screen. The fragment itself fills the roles of view, item
   * listener and adapter callback; the view model and item adapter are memoized, so fragment and
   * presenter share them, while the reservation and router settings chain is rebuilt for every
   * presenter.
   */
  private static final class DhcpReservationsFragmentSubcomponentImpl implements DhcpReservationsSubcomponent {
    /**
     * Wraps the fragment instance; viewProvider, itemListenerProvider and adapterCallbackProvider
     * are memoizing wrappers of it, so all of them return this one fragment.
     */
    private Provider fragmentProvider;
    private Provider viewModelProvider;
    private Provider viewProvider;
    private Provider itemListenerProvider;
    private Provider adapterCallbackProvider;
    /**
     * Not memoized itself, but it is only read through itemAdapterProvider, which is, so a single
     * adapter is created per subcomponent.
     */
    private Provider adapterProvider;
    private Provider itemAdapterProvider;
    private final DhcpReservationsFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    /**
     * Each call builds a new item mapper and a new header mapper, and each of those gets its own
     * IpAddressFormatter, so one ReservationMapper ends up holding two formatter instances.
     */
    private ReservationMapper getReservationMapper() {
      return new ReservationMapper(getReservationItemMapper(), getReservationHeaderMapper());
    }

    /**
     * The view model and item adapter here come from DoubleCheck providers, so they are the same
     * objects injectDhcpReservationsFragment gives the fragment; the adapter is passed in its
     * ItemUpdateListener role.
     */
    private DhcpReservationsPresenter getDhcpReservationsPresenter() {
      return new DhcpReservationsPresenter(DatabaseProviderFactory.provideDatabase(), (DhcpReservationsView) viewProvider.get(),
          (DhcpReservationsViewModel) viewModelProvider.get(), getReservationMapper(), getDhcpReservationsSource(),
          new ItemComparator(), (ItemUpdateListener) itemAdapterProvider.get());
    }

    private ReservationItemMapper getReservationItemMapper() {
      return new ReservationItemMapper(new AddressFormatter(), getIpAddressFormatter());
    }

    /**
     * Takes the account repository from the root provider and a dispatcher from a static factory
     * method, both obtained anew on each call.
     */
    private AccountDevicesLoader getAccountDevicesLoader() {
      return new AccountDevicesLoader((AccountRepository) component.accountRepositoryProvider.get(),
          DispatcherProviderFactory.provideDispatcher());
    }

    /**
     * Combines four root-level stores with a newly created TimeZoneProvider.
     */
    private ProfileDevicesLoader getProfileDevicesLoader() {
      return new ProfileDevicesLoader((ProfileStore) component.profileStoreProvider.get(),
          (RuleStore) component.ruleStoreProvider.get(), (PauseStore) component.pauseStoreProvider.get(),
          (UserSettings) component.userSettingsProvider.get(), getTimeZoneProvider());
    }

    /**
     * Each call creates new profile and account device loaders, which share only the root device
     * repository.
     */
    private DeviceReservationsLoader getDeviceReservationsLoader() {
      return new DeviceReservationsLoader(getProfileDevicesLoader(), getAccountDevicesLoader(),
          (DeviceRepository) component.deviceRepositoryProvider.get());
    }

    /**
     * The selected unit is read from the parent when the source is built, so a presenter is bound
     * to the unit that was current at injection time.
     */
    private ReservationsSource getReservationsSource() {
      return new ReservationsSource(parent.getSelectedUnit(), getDeviceReservationsLoader());
    }

    /**
     * Start of the presenter's data chain: reservations for the selected unit, DHCP assignments
     * derived from router settings, and the account region from the root component.
     */
    private DhcpReservationsSource getDhcpReservationsSource() {
      return new DhcpReservationsSource(getReservationsSource(), getDhcpAssignmentsSource(), component.getAccountRegionProvider());
    }

    /**
     * Built from the root key-value repository and config, the parent's router flow and a new
     * ConnectivityChecker.
     */
    private RouterSettingsLoader getRouterSettingsLoader() {
      return new RouterSettingsLoader((KeyValueRepository) component.keyValueRepositoryProvider.get(), parent.getRouterFlow(),
          (UrlConfig) component.configProvider.get(), new ConnectivityChecker());
    }

    /**
     * Calls getRouterSettingsFlowProvider, which builds its own RouterSettingsLoader, independent
     * of the one the fallback below builds.
     */
    private RouterSettingsSource getRouterSettingsSource() {
      return new RouterSettingsSource((RouterSettingsRepository) component.routerSettingsRepositoryProvider.get(),
          parent.getSelectedUnit(), getRouterSettingsFlowProvider(), getDashConfigSource(), component.getDeviceHelper());
    }

    /**
     * Also calls getRouterSettingsFlowProvider, so the source and the fallback each receive a
     * separate flow provider instance.
     */
    private RouterSettingsFallback getRouterSettingsFallback() {
      return new RouterSettingsFallback(parent.getSelectedUnit(), getRouterSettingsFlowProvider(), component.getDeviceHelper());
    }

    private DashConfigSource getDashConfigSource() {
      return new DashConfigSource(component.getDashConfigRepository());
    }

    private RouterSettingsFlowProvider getRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((RouterSettingsRepository) component.routerSettingsRepositoryProvider.get(),
          parent.getSettingsFlow(), getRouterSettingsLoader());
    }

    /**
     * Worked count: a single call builds one RouterSettingsSource and one RouterSettingsFallback,
     * each with its own RouterSettingsFlowProvider and RouterSettingsLoader, giving two of each
     * per loader.
     */
    private SupportedUnitRouterSettingsLoader getSupportedUnitRouterSettingsLoader() {
      return new SupportedUnitRouterSettingsLoader(component.getAccountRegionProvider(),
          (UserSettings) component.userSettingsProvider.get(), getRouterSettingsSource(), getRouterSettingsFallback());
    }

    /**
     * Wraps exactly one SupportedUnitRouterSettingsLoader, so each DHCP reservations source
     * carries two RouterSettingsLoader instances.
     */
    private DhcpAssignmentsSource getDhcpAssignmentsSource() {
      return new DhcpAssignmentsSource(getSupportedUnitRouterSettingsLoader());
    }

    /**
     * fragmentProvider is assigned inside the first call's arguments, and the following lines read
     * it, so this statement has to come first.
     */
    private void initialize(DhcpReservationsFragment fragment) {
      viewModelProvider = DoubleCheck.provider(DhcpReservationsViewModelFactory.create(
          fragmentProvider = InstanceFactory.create(fragment), parent.activityProvider));
      viewProvider = DoubleCheck.provider(fragmentProvider);
      itemListenerProvider = DoubleCheck.provider(fragmentProvider);
      adapterCallbackProvider = DoubleCheck.provider(fragmentProvider);
      // itemListenerProvider and adapterCallbackProvider are assigned above because their current
      // values are passed into the adapter factory here; if they were still null, the adapter
      // factory would receive null providers.
      itemAdapterProvider = DoubleCheck.provider(DhcpReservationsAdapterModuleFactory.create(
          adapterProvider = DhcpReservationsAdapterFactory.create(itemListenerProvider, DatabaseProviderFactory.create(),
              adapterCallbackProvider)));
    }

    private DhcpReservationsFragment injectDhcpReservationsFragment(DhcpReservationsFragment fragment) {
      // Base fragment fields are supplied by the parent's fragment injector, not by this
      // subcomponent.
      BaseFragmentMembers.injectFields(fragment, parent.getFragmentInjector());
      ServerMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      ServerMembers.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
      // The view model is injected before the presenter; both draw on the same memoized provider,
      // so both see one instance whatever the order.
      DhcpReservationsFragmentMembers.injectViewModel(fragment, (DhcpReservationsViewModel) viewModelProvider.get());
      // Every run creates a new presenter together with its full reservation and router settings
      // chain.
      DhcpReservationsFragmentMembers.injectPresenter(fragment, getDhcpReservationsPresenter());
      DhcpReservationsFragmentMembers.injectAdapter(fragment, (ItemAdapter) itemAdapterProvider.get());
      return fragment;
    }

    /**
     * Each call makes a new formatter wrapping a new IpAddressValidator; both reservation mappers
     * call this getter.
     */
    private IpAddressFormatter getIpAddressFormatter() {
      return new IpAddressFormatter(new IpAddressValidator());
    }

    /**
     * New per call, using the dispatcher from the static dispatcher factory.
     */
    private TimeZoneProvider getTimeZoneProvider() {
      return new TimeZoneProvider(DispatcherProviderFactory.provideDispatcher());
    }

    private ReservationHeaderMapper getReservationHeaderMapper() {
      return new ReservationHeaderMapper(getIpAddressFormatter());
    }

    @Override
    public void inject(DhcpReservationsFragment fragment) {
      injectDhcpReservationsFragment(fragment);
    }

    private DhcpReservationsFragmentSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent,
        DhcpReservationsFragment fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }

  /**
   * Injects the device details screen. Only the view model is memoized; the presenter, formatter,
   * mappers and router settings chains are rebuilt on each injection, and the selected device and
   * resources come from the parent.
   */
  private static final class DeviceDetailsFragmentSubcomponentImpl implements DeviceDetailsSubcomponent {
    private Provider fragmentProvider;
    /**
     * Not wrapped in DoubleCheck, so whether instances are reused across get calls depends on the
     * factory; it is consumed only by detailsSourceProvider.
     */
    private Provider accessStateProvider;
    /**
     * Likewise not memoized here; it is read only through the view model factory, whose result is
     * memoized.
     */
    private Provider detailsSourceProvider;
    private Provider viewModelProvider;
    private final DeviceDetailsFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    private void initialize(DeviceDetailsFragment fragment) {
      // Created first because viewModelProvider depends on it.
      fragmentProvider = InstanceFactory.create(fragment);
      accessStateProvider = AccessStateProviderFactory.create(component.connectivityMonitorProvider, component.userSettingsProvider);
      // Combines the parent's navigation arguments provider with the access state provider.
      detailsSourceProvider = DetailsSourceFactory.create(parent.argumentsProvider, accessStateProvider);
      viewModelProvider = DoubleCheck.provider(DeviceDetailsViewModelFactory.create(fragmentProvider, parent.activityProvider,
          detailsSourceProvider));
    }

    private DeviceDetailsFragment injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {
      // Uses DeviceDetailsBaseMembers instead of ServerMembers and injects no database; the
      // navigator from the root component is set last.
      DeviceDetailsBaseMembers.injectAndroidInjector(fragment, parent.getFragmentInjector());
      DeviceDetailsBaseMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      DeviceDetailsFragmentMembers.injectViewModel(fragment, (DeviceDetailsViewModel) viewModelProvider.get());
      DeviceDetailsFragmentMembers.injectPresenter(fragment, getDeviceDetailsPresenter());
      DeviceDetailsFragmentMembers.injectNavigator(fragment, component.getDetailsNavigator());
      return fragment;
    }

    /**
     * Connection state uses the root connectivity monitor together with account settings.
     */
    private ConnectionStateSource getConnectionStateSource() {
      return new ConnectionStateSource((ConnectivityMonitor) component.connectivityMonitorProvider.get(),
          component.getAccountSettings());
    }

    /**
     * Assembles assignments, assignment status, blocking, name resolution, settings and the
     * parent's selected device; getDeviceAssignmentsSource and getDeviceAssignmentStatusSource
     * each build their own SupportedUnitRouterSettingsLoader.
     */
    private DeviceDetailsSource getDeviceDetailsSource() {
      return new DeviceDetailsSource(getDeviceAssignmentsSource(), getDeviceAssignmentStatusSource(), getDeviceBlockingUseCase(),
          getDeviceNameResolver(), (UserSettings) component.userSettingsProvider.get(), component.getUserSettingsRepository(),
          parent.getSelectedDevice());
    }

    /**
     * Worked count for one repository: the access use case builds one status source, and the
     * details source builds a second status source and an assignments source, giving three
     * SupportedUnitRouterSettingsLoader chains with two RouterSettingsLoader each, six in total.
     */
    private DeviceDetailsRepository getDeviceDetailsRepository() {
      return new DeviceDetailsRepository(getDeviceAccessUseCase(), getDeviceDetailsSource(), getDevicePriorityUseCase(),
          parent.getSelectedDevice(), component.getAccountSettings());
    }

    /**
     * Built the same way as in the DHCP reservations subcomponent; each subcomponent carries its
     * own copy of this getter.
     */
    private RouterSettingsLoader getRouterSettingsLoader() {
      return new RouterSettingsLoader((KeyValueRepository) component.keyValueRepositoryProvider.get(), parent.getRouterFlow(),
          (UrlConfig) component.configProvider.get(), new ConnectivityChecker());
    }

    /**
     * Combines root feature flags with account settings; only the access use case reads it.
     */
    private FeatureFlagSource getFeatureFlagSource() {
      return new FeatureFlagSource((FeatureFlags) component.featureFlagsProvider.get(), component.getAccountSettings());
    }

    /**
     * Device names come from the parent; a new DeviceNameFormatter is created per resolver.
     */
    private DeviceNameResolver getDeviceNameResolver() {
      return new DeviceNameResolver(parent.getDeviceNames(), new DeviceNameFormatter());
    }

    private DeviceAssignmentsSource getDeviceAssignmentsSource() {
      return new DeviceAssignmentsSource(getSupportedUnitRouterSettingsLoader());
    }

    private RouterSettingsSource getRouterSettingsSource() {
      return new RouterSettingsSource((RouterSettingsRepository) component.routerSettingsRepositoryProvider.get(),
          parent.getSelectedUnit(), getRouterSettingsFlowProvider(), getDashConfigSource(), component.getDeviceHelper());
    }

    private RouterSettingsFallback getRouterSettingsFallback() {
      return new RouterSettingsFallback(parent.getSelectedUnit(), getRouterSettingsFlowProvider(), component.getDeviceHelper());
    }

    private DashConfigSource getDashConfigSource() {
      return new DashConfigSource(component.getDashConfigRepository());
    }

    private RouterSettingsFlowProvider getRouterSettingsFlowProvider() {
      return new RouterSettingsFlowProvider((RouterSettingsRepository) component.routerSettingsRepositoryProvider.get(),
          parent.getSettingsFlow(), getRouterSettingsLoader());
    }

    private SupportedUnitRouterSettingsLoader getSupportedUnitRouterSettingsLoader() {
      return new SupportedUnitRouterSettingsLoader(component.getAccountRegionProvider(),
          (UserSettings) component.userSettingsProvider.get(), getRouterSettingsSource(), getRouterSettingsFallback());
    }

    private DeviceAccessUseCase getDeviceAccessUseCase() {
      // The device settings store comes from a provider field on the parent rather than from a
      // getter, so its scope is decided by the parent.
      return new DeviceAccessUseCase((UserSettings) component.userSettingsProvider.get(), getDeviceAssignmentStatusSource(),
          (DeviceSettingsStore) parent.deviceSettingsStoreProvider.get(), getFeatureFlagSource());
    }

    private DeviceBlockingUseCase getDeviceBlockingUseCase() {
      return new DeviceBlockingUseCase(component.getSettingsRepository());
    }

    private DevicePriorityUseCase getDevicePriorityUseCase() {
      return new DevicePriorityUseCase((NetworkRepository) component.networkRepositoryProvider.get());
    }

    private DeviceAssignmentStatusSource getDeviceAssignmentStatusSource() {
      return new DeviceAssignmentStatusSource(getSupportedUnitRouterSettingsLoader(), parent.getAssignmentFlow(),
          (UserSettings) component.userSettingsProvider.get());
    }

    /**
     * Each of the four sub-mappers of DeviceDetailsMapper calls getDeviceUsageMapper, so one
     * details mapper holds four separate usage mappers.
     */
    private DeviceSpeedMapper getDeviceSpeedMapper() {
      return new DeviceSpeedMapper(parent.getResourceResolver(), getDeviceUsageMapper());
    }

    private DeviceUsageMapper getDeviceUsageMapper() {
      // Uses the parent's resource resolver plus the root time string formatter and account
      // settings.
      return new DeviceUsageMapper(parent.getResourceResolver(), component.getTimeStringFormatter(), component.getAccountSettings());
    }

    /**
     * Wraps the whole repository chain with user settings and a dispatcher; a new interactor is
     * built for each presenter.
     */
    private DeviceDetailsInteractor getDeviceDetailsInteractor() {
      return new DeviceDetailsInteractor(getDeviceDetailsRepository(), (UserSettings) component.userSettingsProvider.get(),
          DispatcherProviderFactory.provideDispatcher());
    }

    /**
     * The presenter assembles three independent subtrees: the formatter with its mappers, the
     * interactor with its repository chain, and analytics with connection state, all new per
     * injection.
     */
    private DeviceDetailsPresenter getDeviceDetailsPresenter() {
      return new DeviceDetailsPresenter(DatabaseProviderFactory.provideDatabase(), getDeviceDetailsFormatter(),
          getDeviceDetailsInteractor(), getDeviceDetailsAnalytics());
    }

    private DeviceDetailsFormatter getDeviceDetailsFormatter() {
      return new DeviceDetailsFormatter(component.getResourceProvider(), getDeviceDetailsMapper());
    }

    private DeviceDetailsAnalytics getDeviceDetailsAnalytics() {
      // Analytics receives a new ConnectionStateSource of its own, separate from any other in this
      // subcomponent.
      return new DeviceDetailsAnalytics(component.getResourceProvider(), getConnectionStateSource(), component.getAccountSettings());
    }

    private DeviceDetailsMapper getDeviceDetailsMapper() {
      return new DeviceDetailsMapper(getDeviceStatusMapper(), getDeviceConnectionMapper(), getDeviceSpeedMapper(),
          getDeviceSignalMapper());
    }

    private DeviceSignalMapper getDeviceSignalMapper() {
      return new DeviceSignalMapper(parent.getResourceResolver(), getDeviceUsageMapper());
    }

    private DeviceConnectionMapper getDeviceConnectionMapper() {
      return new DeviceConnectionMapper(parent.getResourceResolver(), getDeviceUsageMapper());
    }

    private DeviceStatusMapper getDeviceStatusMapper() {
      return new DeviceStatusMapper(parent.getResourceResolver(), getDeviceUsageMapper());
    }

    @Override
    public void inject(DeviceDetailsFragment fragment) {
      injectDeviceDetailsFragment(fragment);
    }

    private DeviceDetailsFragmentSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent,
        DeviceDetailsFragment fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }

  /**
   * Injects the screentime rules list screen. The fragment serves as view and item listener; the
   * view model and item adapter are memoized and shared with a presenter that receives eleven
   * dependencies.
   */
  private static final class ScreentimeRulesListFragmentSubcomponentImpl implements ScreentimeRulesListSubcomponent {
    private Provider fragmentProvider;
    private Provider viewModelProvider;
    private Provider viewProvider;
    private Provider itemListenerProvider;
    private Provider adapterProvider;
    private Provider itemAdapterProvider;
    private final ScreentimeRulesListFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    /**
     * Built the same way as in ProfileServiceSubcomponentImpl; every ProfileEditor gets a new
     * ProfileUpdater.
     */
    private ProfileUpdater getProfileUpdater() {
      return new ProfileUpdater((AccountRepository) component.accountRepositoryProvider.get(), component.getRestrictionRepository(),
          (DeviceRepository) component.deviceRepositoryProvider.get());
    }

    private ProfileEditor getProfileEditor() {
      return new ProfileEditor((AccountRepository) component.accountRepositoryProvider.get(), getProfileUpdater());
    }

    /**
     * itemListenerProvider is assigned in the innermost argument, so it exists before the adapter
     * factory receives it; the adapter itself is not memoized, but the module result wrapping it
     * is.
     */
    private void initialize(ScreentimeRulesListFragment fragment) {
      viewModelProvider = DoubleCheck.provider(ScreentimeRulesListViewModelFactory.create(
          fragmentProvider = InstanceFactory.create(fragment), parent.activityProvider));
      viewProvider = DoubleCheck.provider(fragmentProvider);
      itemAdapterProvider = DoubleCheck.provider(ScreentimeRulesAdapterModuleFactory.create(
          adapterProvider = ScreentimeRulesAdapterFactory.create(itemListenerProvider = DoubleCheck.provider(fragmentProvider))));
    }

    private ScreentimeRulesListFragment injectScreentimeRulesListFragment(ScreentimeRulesListFragment fragment) {
      BaseFragmentMembers.injectFields(fragment, parent.getFragmentInjector());
      ServerMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      ServerMembers.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
      // This screen uses CardMembers for its view model, presenter and adapter, rather than
      // screen-specific members helpers.
      CardMembers.injectViewModel(fragment, (ScreentimeRulesListViewModel) viewModelProvider.get());
      CardMembers.injectPresenter(fragment, getScreentimeRulesListPresenter());
      CardMembers.injectAdapter(fragment, (ItemAdapter) itemAdapterProvider.get());
      return fragment;
    }

    /**
     * The rule mapper combines a dispatcher, the root time string formatter and the parent's
     * resources.
     */
    private ScreentimeRuleMapper getScreentimeRuleMapper() {
      return new ScreentimeRuleMapper(DispatcherProviderFactory.provideDispatcher(), component.getTimeStringFormatter(),
          parent.getResourceResolver());
    }

    private ScreentimeScheduleMapper getScreentimeScheduleMapper() {
      return new ScreentimeScheduleMapper(component.getAccountSettings());
    }

    private DurationFormatter getDurationFormatter() {
      return new DurationFormatter(DispatcherProviderFactory.provideDispatcher(), parent.getResourceResolver());
    }

    /**
     * Of the eleven arguments, only the view, view model and item adapter are memoized instances
     * shared with the fragment; the readers, editor, mappers, comparator and formatter are newly
     * built.
     */
    private ScreentimeRulesListPresenter getScreentimeRulesListPresenter() {
      return new ScreentimeRulesListPresenter(DatabaseProviderFactory.provideDatabase(), getProfileReader(),
          (ScreentimeRulesListView) viewProvider.get(), (ScreentimeRulesListViewModel) viewModelProvider.get(),
          getProfileEditor(), getScreentimeRuleMapper(), getScreentimeScheduleMapper(), new ItemComparator(),
          (ItemUpdateListener) itemAdapterProvider.get(), getDurationFormatter(), component.getAccountSettings());
    }

    /**
     * Reads from the root account repository; a new reader is created per presenter.
     */
    private ProfileReader getProfileReader() {
      return new ProfileReader((AccountRepository) component.accountRepositoryProvider.get());
    }

    @Override
    public void inject(ScreentimeRulesListFragment fragment) {
      injectScreentimeRulesListFragment(fragment);
    }

    private ScreentimeRulesListFragmentSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent,
        ScreentimeRulesListFragment fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }

  /**
   * Injects the screen shown when there are no screentime rules. There is no view provider: the
   * fragment acts only as item listener, and the view model and combined item adapter are
   * memoized.
   */
  private static final class ScreentimeNoRulesFragmentSubcomponentImpl implements ScreentimeNoRulesSubcomponent {
    private Provider fragmentProvider;
    private Provider viewModelProvider;
    private Provider itemListenerProvider;
    private Provider adapterProvider;
    private Provider itemAdapterProvider;
    private final ScreentimeNoRulesFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    private ScheduleReader getScheduleReader() {
      // Reads from the root schedule repository provider.
      return new ScheduleReader((ScheduleRepository) component.scheduleRepositoryProvider.get());
    }

    private void initialize(ScreentimeNoRulesFragment fragment) {
      viewModelProvider = DoubleCheck.provider(ScreentimeNoRulesViewModelFactory.create(
          fragmentProvider = InstanceFactory.create(fragment), parent.activityProvider));
      // The item listener is memoized over the fragment; the adapter provider is not, and is only
      // read through the memoized module below.
      adapterProvider = ScreentimeNoRulesAdapterFactory.create(itemListenerProvider = DoubleCheck.provider(fragmentProvider));
      // The module receives the empty-items adapter provider first and the no-rules adapter
      // second; being wrapped in DoubleCheck, it creates one item adapter per subcomponent.
      itemAdapterProvider = DoubleCheck.provider(ScreentimeNoRulesAdapterModuleFactory.create(EmptyItemsAdapterFactory.create(),
          adapterProvider));
    }

    private ScreentimeNoRulesFragment injectScreentimeNoRulesFragment(ScreentimeNoRulesFragment fragment) {
      BaseFragmentMembers.injectFields(fragment, parent.getFragmentInjector());
      ServerMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      ServerMembers.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
      ScreentimeNoRulesFragmentMembers.injectViewModel(fragment, (ScreentimeNoRulesViewModel) viewModelProvider.get());
      ScreentimeNoRulesFragmentMembers.injectPresenter(fragment, getScreentimeNoRulesPresenter());
      ScreentimeNoRulesFragmentMembers.injectAdapter(fragment, (ItemAdapter) itemAdapterProvider.get());
      return fragment;
    }

    /**
     * The view model and item adapter passed here are the same instances the fragment receives;
     * the duration formatter and schedule reader are new.
     */
    private ScreentimeNoRulesPresenter getScreentimeNoRulesPresenter() {
      return new ScreentimeNoRulesPresenter(DatabaseProviderFactory.provideDatabase(), parent.getResourceResolver(),
          (ScreentimeNoRulesViewModel) viewModelProvider.get(), (ItemUpdateListener) itemAdapterProvider.get(),
          getDurationFormatter(), getScheduleReader());
    }

    private DurationFormatter getDurationFormatter() {
      return new DurationFormatter(DispatcherProviderFactory.provideDispatcher(), parent.getResourceResolver());
    }

    @Override
    public void inject(ScreentimeNoRulesFragment fragment) {
      injectScreentimeNoRulesFragment(fragment);
    }

    private ScreentimeNoRulesFragmentSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent,
        ScreentimeNoRulesFragment fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }

  /**
   * Injects the profile service fragment. Only the view model is memoized; each injection builds a
   * presenter with a new ProfileEditor and ProfileUpdater.
   */
  private static final class ProfileServiceSubcomponentImpl implements ProfileServiceSubcomponent {
    private Provider fragmentProvider;
    private Provider viewModelProvider;
    private final ProfileServiceSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    private ProfileUpdater getProfileUpdater() {
      return new ProfileUpdater((AccountRepository) component.accountRepositoryProvider.get(), component.getRestrictionRepository(),
          (DeviceRepository) component.deviceRepositoryProvider.get());
    }

    private ProfileEditor getProfileEditor() {
      return new ProfileEditor((AccountRepository) component.accountRepositoryProvider.get(), getProfileUpdater());
    }

    /**
     * fragmentProvider serves only as input to the view model factory, alongside the parent's
     * activity provider.
     */
    private void initialize(ProfileService fragment) {
      viewModelProvider = DoubleCheck.provider(ProfileViewModelFactory.create(
          fragmentProvider = InstanceFactory.create(fragment), parent.activityProvider));
    }

    private ProfileService injectProfileService(ProfileService fragment) {
      BaseFragmentMembers.injectFields(fragment, parent.getFragmentInjector());
      ServerMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      ServerMembers.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
      ProfileServiceMembers.injectViewModel(fragment, (ProfileViewModel) viewModelProvider.get());
      ProfileServiceMembers.injectPresenter(fragment, getProfilePresenter());
      return fragment;
    }

    private ProfilePresenter getProfilePresenter() {
      // Receives the memoized view model, so presenter and fragment share it.
      return new ProfilePresenter(DatabaseProviderFactory.provideDatabase(), (ProfileViewModel) viewModelProvider.get(),
          getProfileEditor(), component.getAccountSettings());
    }

    @Override
    public void inject(ProfileService fragment) {
      injectProfileService(fragment);
    }

    private ProfileServiceSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent, ProfileService fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }

  /**
   * Injects the device list screen. The fragment serves as view and item listener; the view model
   * and item adapter are memoized, while a presenter with ten dependencies and its loader chain is
   * built per injection.
   */
  private static final class DeviceListFragmentSubcomponentImpl implements DeviceListSubcomponent {
    private Provider fragmentProvider;
    private Provider viewModelProvider;
    private Provider viewProvider;
    private Provider itemListenerProvider;
    private Provider itemAdapterProvider;
    private final DeviceListFragmentSubcomponentImpl self = this;
    private final AppComponentImpl component;
    private final ServerSubcomponent parent;

    /**
     * Of the ten arguments, the view model, view and item adapter are shared with the fragment;
     * the mappers, validator, comparator and use cases are newly built.
     */
    private DeviceListPresenter getDeviceListPresenter() {
      return new DeviceListPresenter(DatabaseProviderFactory.provideDatabase(), parent.getResourceResolver(),
          (DeviceListViewModel) viewModelProvider.get(), (DeviceListView) viewProvider.get(), new DeviceGroupMapper(),
          getDeviceListUseCase(), new MacAddressValidator(), new ItemComparator(),
          (ItemUpdateListener) itemAdapterProvider.get(), getDeviceRefreshUseCase());
    }

    private AccountDevicesLoader getAccountDevicesLoader() {
      return new AccountDevicesLoader((AccountRepository) component.accountRepositoryProvider.get(),
          DispatcherProviderFactory.provideDispatcher());
    }

    private DeviceSortingUseCase getDeviceSortingUseCase() {
      // Combines root sort preferences with a new DeviceSortMapper.
      return new DeviceSortingUseCase((SortPreferences) component.sortPreferencesProvider.get(), new DeviceSortMapper());
    }

    /**
     * Combines profile loading, the root device repository and account device loading; each call
     * builds new loaders.
     */
    private DeviceListLoader getDeviceListLoader() {
      return new DeviceListLoader(getProfileListLoader(), (DeviceRepository) component.deviceRepositoryProvider.get(),
          getAccountDevicesLoader());
    }

    private ProfileListLoader getProfileListLoader() {
      return new ProfileListLoader((UserSettings) component.userSettingsProvider.get(),
          (ProfileStore) component.profileStoreProvider.get(), (RuleStore) component.ruleStoreProvider.get(),
          (PauseStore) component.pauseStoreProvider.get(), getTimeZoneProvider());
    }

    /**
     * Combines the root unit flow coordinator with the loader chain and sorting.
     */
    private DeviceListUseCase getDeviceListUseCase() {
      return new DeviceListUseCase(component.getUnitFlowCoordinator(), getDeviceListLoader(), getDeviceSortingUseCase());
    }

    private void initialize(DeviceListFragment fragment) {
      viewModelProvider = DoubleCheck.provider(DeviceListViewModelFactory.create(
          fragmentProvider = InstanceFactory.create(fragment), parent.activityProvider));
      viewProvider = DoubleCheck.provider(fragmentProvider);
      // No separate adapter provider here: the module factory takes the memoized item listener
      // directly, and its result is memoized as well.
      itemAdapterProvider = DoubleCheck.provider(DeviceListAdapterModuleFactory.create(
          itemListenerProvider = DoubleCheck.provider(fragmentProvider)));
    }

    private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
      BaseFragmentMembers.injectFields(fragment, parent.getFragmentInjector());
      ServerMembers.injectAnalytics(fragment, (AnalyticsDispatcher) component.analyticsProvider.get());
      ServerMembers.injectDatabase(fragment, DatabaseProviderFactory.provideDatabase());
      DeviceListFragmentMembers.injectViewModel(fragment, (DeviceListViewModel) viewModelProvider.get());
      DeviceListFragmentMembers.injectPresenter(fragment, getDeviceListPresenter());
      DeviceListFragmentMembers.injectAdapter(fragment, (ItemAdapter) itemAdapterProvider.get());
      return fragment;
    }

    private TimeZoneProvider getTimeZoneProvider() {
      return new TimeZoneProvider(DispatcherProviderFactory.provideDispatcher());
    }

    /**
     * Shares the root device repository provider with DeviceListLoader.
     */
    private DeviceRefreshUseCase getDeviceRefreshUseCase() {
      return new DeviceRefreshUseCase((DeviceRepository) component.deviceRepositoryProvider.get());
    }

    @Override
    public void inject(DeviceListFragment fragment) {
      injectDeviceListFragment(fragment);
    }

    private DeviceListFragmentSubcomponentImpl(AppComponentImpl component, ServerSubcomponent parent,
        DeviceListFragment fragment) {
      this.component = component;
      this.parent = parent;
      initialize(fragment);
    }
  }
}
