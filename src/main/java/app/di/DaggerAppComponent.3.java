/*
 * Wires the application's object graph with Dagger Android. A builder turns the application into
 * the root component, factories turn a seed activity, service or fragment into a subcomponent, and
 * each subcomponent fills that object's members when inject is called. Activity subcomponents
 * build a DispatchingAndroidInjector from a class-to-factory map that joins the root component's
 * providers with factories for their own fragments. Fragment subcomponents keep their parent and
 * read its providers and injector. Where a subcomponent has an initialize step, its constructor
 * stores its collaborators first, and inject reads the providers that initialize created.
 */
package app.di;

import app.navigation.ContextServiceFactory;
import app.screens.PresenterMembers;
import app.screens.ScheduleAppointmentFragment;
import app.screens.UnitDisplaySettingsFragment;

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
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.web.socket.SocketService;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

/**
 * Groups the builder, the factories and the subcomponent implementations as private nested
 * classes, each exposed only through the interface it implements.
 */
public abstract class DaggerAppComponent {

    /**
     * Collects the application, the one outside value the root component needs, before build
     * creates that component.
     */
    private static final class Builder implements AppComponent.Builder {
      /**
       * Stays null until setApplication runs.
       */
      private StarryApplication application;

      @Override
      public Builder setApplication(StarryApplication application) {
        // The argument goes through qg.e_2.b and the result is cast back before being stored;
        // returning this lets the caller chain build.
        this.application = (StarryApplication) qg.e_2.b(application);
        return this;
      }

      @Override
      public AppComponent build() {
        // The stored application, still null if setApplication was skipped, is passed with its
        // expected class to qg.e_2.a before any module object is made.
        qg.e_2.a(application, StarryApplication.class);
        // Each build makes fresh SystemServiceProvider, CoroutineScopeModule and DaoProvider
        // objects, so two builds get separate module instances.
        return new AppComponentImpl(new app.di2.SystemServiceProvider(), new app.di2.CoroutineScopeModule(),
            new app.di2.DaoProvider(), application);
      }
    }

    /**
     * Creates billing-summary fragment subcomponents whose parent is the billing activity
     * subcomponent that made this factory.
     */
    private static final class FragmentSubcomponentBuilder
        implements app.di3.BillingSummaryFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      /**
       * Parent whose navigator provider and dispatching injector the created fragment subcomponent
       * reads.
       */
      private final BillingActivitySubcomponentImpl activitySubcomponent;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        // The cast throws ClassCastException if the seed is not a BillingSummaryFragment, so this
        // factory must only receive that type.
        return createSubcomponent((app.screens.BillingSummaryFragment) seedInstance);
      }

      public app.di3.BillingSummaryFragmentSubcomponent createSubcomponent(app.screens.BillingSummaryFragment status) {
        // The fragment goes through qg.e_2.b, but the call's result is ignored and the original
        // reference is passed on.
        qg.e_2.b(status);
        // A new subcomponent per call, so each fragment instance gets its own set of providers.
        return new FragmentSubcomponentImpl(component, activitySubcomponent, status);
      }

      private FragmentSubcomponentBuilder(AppComponentImpl component,
          BillingActivitySubcomponentImpl activitySubcomponent) {
        this.component = component;
        this.activitySubcomponent = activitySubcomponent;
      }
    }

    /**
     * Creates one BillingActivitySubcomponentImpl per activity instance, with the root component
     * as its only parent.
     */
    private static final class BillingActivitySubcomponentBuilder
        implements app.di2.ActivityInjector.Factory {
      private final AppComponentImpl component;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((BillingActivity) seedInstance);
      }

      public app.di2.ActivityInjector createSubcomponent(BillingActivity instance) {
        qg.e_2.b(instance);
        return new BillingActivitySubcomponentImpl(component, instance);
      }

      private BillingActivitySubcomponentBuilder(AppComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Creates schedule-appointment fragment subcomponents under a reschedule activity
     * subcomponent; RescheduleSubcomponentImpl's subcomponentBuilderProvider makes a new one of
     * these on each get.
     */
    private static final class ScheduleAppointmentSubcomponentFactory
        implements app.di3.ScheduleAppointmentFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      /**
       * Holds the parent activity subcomponent; the created fragment subcomponent reads its
       * navigatorProvider and its dispatching injector.
       */
      private final RescheduleSubcomponentImpl module;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createWith((ScheduleAppointmentFragment) seedInstance);
      }

      public app.di3.ScheduleAppointmentFragmentSubcomponent createWith(ScheduleAppointmentFragment o) {
        qg.e_2.b(o);
        // The object returned is a SetupSubcomponentImpl, the class here that implements
        // ScheduleAppointmentFragmentSubcomponent.
        return new SetupSubcomponentImpl(component, module, o);
      }

      private ScheduleAppointmentSubcomponentFactory(AppComponentImpl component, RescheduleSubcomponentImpl module) {
        this.component = component;
        this.module = module;
      }
    }

    /**
     * Creates support fragment subcomponents under an error activity subcomponent;
     * ErrorSubcomponentImpl's supportFactoryProvider makes a new one on each get.
     */
    private static final class SupportSubcomponentFactory
        implements app.di3.SupportFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      private final ErrorSubcomponentImpl module;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((app.screens.SupportFragment) seedInstance);
      }

      public app.di3.SupportFragmentSubcomponent createSubcomponent(app.screens.SupportFragment device) {
        qg.e_2.b(device);
        // The support subcomponent keeps the fragment both as a field and inside its providers.
        return new SupportSubcomponentImpl(component, module, device);
      }

      private SupportSubcomponentFactory(AppComponentImpl component, ErrorSubcomponentImpl module) {
        this.component = component;
        this.module = module;
      }
    }

    /**
     * Creates one ErrorSubcomponentImpl per error activity, rooted at the application component.
     */
    private static final class ErrorActivitySubcomponentBuilder
        implements app.di2.ProviderInjector.Factory {
      private final AppComponentImpl component;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createErrorSubcomponent((ErrorActivity) seedInstance);
      }

      public app.di2.ProviderInjector createErrorSubcomponent(ErrorActivity instance) {
        qg.e_2.b(instance);
        return new ErrorSubcomponentImpl(component, instance);
      }

      private ErrorActivitySubcomponentBuilder(AppComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Creates appointment-list fragment subcomponents under the main activity subcomponent; the
     * object made is a ProfileFragmentInjector given the root, the parent and the fragment.
     */
    private static final class DeviceSubcomponentBuilder
        implements app.di3.AppointmentListFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      private final MainActivitySubcomponentImpl parent;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((app.screens.AppointmentListFragment) seedInstance);
      }

      public app.di3.AppointmentListFragmentSubcomponent createSubcomponent(app.screens.AppointmentListFragment fragment) {
        qg.e_2.b(fragment);
        return new ProfileFragmentInjector(component, parent, fragment);
      }

      private DeviceSubcomponentBuilder(AppComponentImpl component, MainActivitySubcomponentImpl parent) {
        this.component = component;
        this.parent = parent;
      }
    }

    /**
     * Creates unit display settings fragment subcomponents under the main activity subcomponent,
     * each a ReaderFragmentInjector.
     */
    private static final class JobServiceSubcomponentFactory
        implements app.di3.UnitDisplaySettingsFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      private final MainActivitySubcomponentImpl parent;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((UnitDisplaySettingsFragment) seedInstance);
      }

      public app.di3.UnitDisplaySettingsFragmentSubcomponent createSubcomponent(UnitDisplaySettingsFragment fragment) {
        qg.e_2.b(fragment);
        return new ReaderFragmentInjector(component, parent, fragment);
      }

      private JobServiceSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponentImpl parent) {
        this.component = component;
        this.parent = parent;
      }
    }

    /**
     * Creates history fragment subcomponents under the main activity subcomponent, each a
     * HistoryFragmentInjector.
     */
    private static final class HistorySubcomponentFactory
        implements app.di3.HistoryFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      private final MainActivitySubcomponentImpl module;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((app.screens.HistoryFragment) seedInstance);
      }

      public app.di3.HistoryFragmentSubcomponent createSubcomponent(app.screens.HistoryFragment fragment) {
        qg.e_2.b(fragment);
        return new HistoryFragmentInjector(component, module, fragment);
      }

      private HistorySubcomponentFactory(AppComponentImpl component, MainActivitySubcomponentImpl module) {
        this.component = component;
        this.module = module;
      }
    }

    /**
     * Creates app-info settings fragment subcomponents under the main activity subcomponent, each
     * a ReceiverComponent.
     */
    private static final class CacheSubcomponentFactory
        implements app.di3.AppInfoSettingsFragmentSubcomponent.Factory {
      private final AppComponentImpl component;

      private final MainActivitySubcomponentImpl parent;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((app.screens.AppInfoSettingsFragment) seedInstance);
      }

      public app.di3.AppInfoSettingsFragmentSubcomponent createSubcomponent(app.screens.AppInfoSettingsFragment f) {
        qg.e_2.b(f);
        return new ReceiverComponent(component, parent, f);
      }

      private CacheSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponentImpl parent) {
        this.component = component;
        this.parent = parent;
      }
    }

    /**
     * Creates a DeepLinkActivityInjector for each deep-link forwarding activity; the activity's
     * only parent is the root component.
     */
    private static final class DeepLinkActivitySubcomponentBuilder
        implements app.di2.ServiceInjector.Factory {
      private final AppComponentImpl component;

      @Override
      public dagger.android.AndroidInjector create(Object seedInstance) {
        return createSubcomponent((DeepLinkForwardingActivity) seedInstance);
      }

      public app.di2.ServiceInjector createSubcomponent(DeepLinkForwardingActivity instance) {
        qg.e_2.b(instance);
        return new DeepLinkActivityInjector(component, instance);
      }

      private DeepLinkActivitySubcomponentBuilder(AppComponentImpl component) {
        this.component = component;
      }
    }

    /**
     * Injects a BillingSummaryFragment. initialize sets up the fragment and navigator providers
     * once per subcomponent, while the view model and its collaborators are built anew on every
     * inject.
     */
    private static final class FragmentSubcomponentImpl
        implements app.di3.BillingSummaryFragmentSubcomponent {
      private final AppComponentImpl component;

      private final BillingActivitySubcomponentImpl activitySubcomponent;

      /**
       * Self reference set by the field initializer, which runs before the constructor body.
       */
      private final FragmentSubcomponentImpl fragmentSubcomponentImpl = this;

      /**
       * Wraps the seed fragment; the navigator and view providers are both built from it.
       */
      private qg.f_2 fragmentProvider;

      /**
       * Navigator built from this fragment and the parent activity's navigator provider, then
       * wrapped with qg.b_2.b.
       */
      private qg.f_2 navigatorProvider;

      /**
       * Supplies the fragment again, cast to BillingSummaryView when the view model is built.
       */
      private qg.f_2 fragmentRef;

      /**
       * Mapper built from the root component's preferences and time formatter plus the preferences
       * module's static value.
       */
      private app.ui.mapper.BillingSummaryMapper buildViewModelFactory() {
        return new app.ui.mapper.BillingSummaryMapper(component.createPreferences(), component.timeStringFormatter(),
            app.di2.PreferencesModule.providePreferences());
      }

      /**
       * Creates a new BillingViewModel on each call; its view comes from fragmentRef, so the
       * fragment must implement BillingSummaryView or the cast throws.
       */
      private app.presenter.BillingViewModel buildPresenter() {
        return new app.presenter.BillingViewModel(
            app.di2.DatabaseProviderFactory.provideDatabase(),
            (app.view.BillingSummaryView) fragmentRef.get(),
            (app.navigation.BillingSummaryNavigator) navigatorProvider.get(),
            buildRepository(),
            buildUseCase(),
            buildViewModelFactory());
      }

      private app.cloud.AccountFlowSource buildRepository() {
        return new app.cloud.AccountFlowSource(component.createSyncUseCase());
      }

      /**
       * Reads the CloudApi from the root component's configProvider; the cast requires that
       * provider to yield a CloudApi.
       */
      private app.cloud.DashboardUrlProvider buildUseCase() {
        return new app.cloud.DashboardUrlProvider((app.cloudapi.CloudApi) component.configProvider.get(),
            component.createRemoteSource(), new app.cloud.ResponseParser());
      }

      /**
       * Order matters: fragmentProvider must be set first because both later providers are built
       * from it, and activitySubcomponent must already be stored because its navigatorProvider is
       * read here.
       */
      private void initialize(final app.screens.BillingSummaryFragment fragment) {
        this.fragmentProvider = qg.d_2.a(fragment);

        this.navigatorProvider = qg.b_2.b(
            app.navigation.SeventhPairFactory.create(fragmentProvider, activitySubcomponent.navigatorProvider));

        this.fragmentRef = qg.b_2.b(fragmentProvider);
      }

      private app.screens.BillingSummaryFragment injectBillingSummaryFragment(
          app.screens.BillingSummaryFragment instance) {
        // The dispatching injector comes from the parent activity subcomponent, since this
        // fragment subcomponent builds no map of its own.
        pg.h_2.a(instance, activitySubcomponent.dispatchingAndroidInjector());

        // Analytics and the database go to the shared screen members first, then the billing
        // navigator and view model follow.
        app.screens.ServerMembers.injectServerA(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.screens.ServerMembers.injectServerB(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        app.screens.ChipMembers.injectChipA(instance, (app.navigation.BillingSummaryNavigator) navigatorProvider.get());

        // buildPresenter runs here, so every inject call makes a fresh view model, repository, use
        // case and mapper.
        app.screens.ChipMembers.injectChipB(instance, buildPresenter());

        return instance;
      }

      @Override
      public void inject(Object loader) {
        // The cast throws ClassCastException for anything other than a BillingSummaryFragment.
        injectInstance((app.screens.BillingSummaryFragment) loader);
      }

      public void injectInstance(app.screens.BillingSummaryFragment fragment) {
        injectBillingSummaryFragment(fragment);
      }

      private FragmentSubcomponentImpl(AppComponentImpl component,
          BillingActivitySubcomponentImpl activitySubcomponent,
          app.screens.BillingSummaryFragment fragmentParam) {
        this.component = component;
        this.activitySubcomponent = activitySubcomponent;

        // Component and parent are stored before this call because initialize reads
        // activitySubcomponent.navigatorProvider.
        initialize(fragmentParam);

      }
    }

    /**
     * Subcomponent for a RescheduleAppointmentActivity. Besides injecting the activity, it owns
     * the factory provider and the navigator that its ScheduleAppointmentFragment children use.
     */
    private static final class RescheduleSubcomponentImpl
        implements app.di2.ViewModelInjector {
      private final AppComponentImpl component;

      /**
       * Self reference, already set before the constructor body runs. The anonymous provider in
       * initialize captures it, so each factory it makes points at this activity subcomponent
       * rather than at the anonymous class.
       */
      private final RescheduleSubcomponentImpl rescheduleSubcomponentImpl = this;

      private qg.f_2 subcomponentBuilderProvider;

      private qg.f_2 activityProvider;

      /**
       * Read by SetupSubcomponentImpl when it builds the fragment's navigator, so it must be set
       * before any fragment subcomponent is created.
       */
      private qg.f_2 navigatorProvider;

      private RescheduleSubcomponentImpl(AppComponentImpl component,
          RescheduleAppointmentActivity activityParam) {
        this.component = component;


        initialize(activityParam);

      }

      private DispatchingAndroidInjector dispatchingAndroidInjector() {
        // Builds a new injector, and a new map, on every call; the activity and each schedule
        // fragment injected under it call this separately.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOf(), c9.o_2.g());
      }

      private void initialize(final RescheduleAppointmentActivity activity) {
        // get makes a new ScheduleAppointmentSubcomponentFactory each time; the factory holds no
        // fragment and only records the root and this parent.
        this.subcomponentBuilderProvider = new qg.f_2() {
          @Override
          public app.di3.ScheduleAppointmentFragmentSubcomponent.Factory get() {
            return new ScheduleAppointmentSubcomponentFactory(component, rescheduleSubcomponentImpl);
          }
        };


        this.activityProvider = qg.d_2.a(activity);

        // The navigator is built from the activity provider, so activityProvider must be assigned
        // first.
        this.navigatorProvider = qg.b_2.b(app.navigation.NavigatorProvider.create(activityProvider));
      }

      private RescheduleAppointmentActivity injectRescheduleAppointmentActivity(
          RescheduleAppointmentActivity instance) {
        // Passes this subcomponent's own dispatching injector, whose map has the
        // ScheduleAppointmentFragment entry, to pg.c_2.a together with the activity.
        pg.c_2.a(instance, dispatchingAndroidInjector());


        app.base.BaseActivityMembers.injectAnalytics(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.base.BaseActivityMembers.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        // The provider read here is the same navigatorProvider that the schedule fragment's
        // navigator factory receives as module.navigatorProvider.
        com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity_MembersInjector.injectNavigator(instance,
            (app.navigation.RescheduleAppointmentNavigator) navigatorProvider.get());

        return instance;
      }

      // Injector factories of the application plus this activity's own fragment
      private Map mapOfClassOfAndProviderOf() {
        // Keys are runtime classes looked up by the dispatching injector. The
        // ScheduleAppointmentFragment entry routes that fragment to subcomponentBuilderProvider,
        // whose factory makes a SetupSubcomponentImpl with this subcomponent as parent. The other
        // sixteen entries are the root component's activity and service providers.
        return c9.o_2.a(17).f(LauncherActivity.class, component.appProvider)
            .f(DeepLinkForwardingActivity.class, component.rootProvider)
            .f(MainActivity.class, component.mainProvider).f(WebViewActivity.class, component.webViewProvider)
            .f(ReferralActivity.class, component.referralProvider).f(SignInActivity.class, component.signInProvider)
            .f(ScreentimeRuleActivity.class, component.screentimeProvider)
            .f(PortForwardingCreateItemActivity.class, component.portForwardProvider)
            .f(DhcpCreateReservationActivity.class, component.dhcpProvider)
            .f(PairStationActivity.class, component.pairProvider).f(ErrorActivity.class, component.errorActivityProvider)
            .f(RescheduleAppointmentActivity.class, component.rescheduleProvider)
            .f(BillingActivity.class, component.billingProvider)
            .f(WiFiNetworksActivity.class, component.wifiActivityProvider)
            .f(SocketService.class, component.socketServiceProvider)
            .f(PushNotificationService.class, component.pushServiceProvider)
            .f(ScheduleAppointmentFragment.class, subcomponentBuilderProvider).a();
      }

      @Override
      public void inject(Object dialog) {
        // The cast throws ClassCastException for anything other than a
        // RescheduleAppointmentActivity.
        injectInstance((RescheduleAppointmentActivity) dialog);
      }

      public void injectInstance(RescheduleAppointmentActivity activity) {
        injectRescheduleAppointmentActivity(activity);
      }
    }

    /**
     * Injects a ScheduleAppointmentFragment under a reschedule activity. initialize builds the
     * navigator, adapter and list-differ providers once, and each inject creates a
     * RescheduleAppointmentPresenter with a fresh tree of appointment time use cases, filters and
     * mappers.
     */
    private static final class SetupSubcomponentImpl
        implements app.di3.ScheduleAppointmentFragmentSubcomponent {
      private final AppComponentImpl component;

      private final RescheduleSubcomponentImpl module;

      private final SetupSubcomponentImpl setupSubcomponentImpl = this;

      /**
       * Wraps the seed fragment; the navigator, both adapter delegates and the view reference are
       * all built from it.
       */
      private qg.f_2 fragmentInstance;

      /**
       * Navigator read by inject, by buildManager and by buildPresenter.
       */
      private qg.f_2 contextPresenterProvider;

      private qg.f_2 fragmentRef;

      private qg.f_2 itemDelegateProvider;

      private qg.f_2 fragmentRef2;

      private qg.f_2 headerDelegateProvider;

      private qg.f_2 sourceProvider;

      /**
       * Differ provider before wrapping; diffRef wraps it, and diffRef is what buildDecoration and
       * buildManager read.
       */
      private qg.f_2 diffProvider;

      private qg.f_2 diffRef;

      private qg.f_2 fragmentRef3;

      /**
       * Builds the review prompt controller that the presenter gets as its last argument; a new
       * one is made per call.
       */
      private app.review.ReviewPromptController buildPresenter() {
        return new app.review.ReviewPromptController(
            buildLoader(),
            buildReviewTracker(),
            (app.data.DeviceDao) component.deviceDaoProvider.get(),
            (app.navigation.ReviewPromptNavigator) contextPresenterProvider.get());
      }

      /**
       * Each filter gets its own max-time checker from buildMaxTimeChecker.
       */
      private app.appointments2.AvailableTimesFilter buildFilter() {
        return new app.appointments2.AvailableTimesFilter(buildMaxTimeChecker(),
            new app.appointments2.AppointmentDurationCalculator());
      }

      private app.router.ReviewPromptPolicy buildLoader() {
        return new app.router.ReviewPromptPolicy(component.createNetworkHelper(),
            app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      /**
       * AvailableTimesUseCase on the appointment API from the root jobProvider; built separately
       * for the initial and the updated time use cases.
       */
      private app.appointments2.AvailableTimesUseCase buildClient() {
        return new app.appointments2.AvailableTimesUseCase((app.api.AppointmentApi) component.jobProvider.get());
      }

      /**
       * The fetcher calls buildMaxTimeChecker directly and again through buildFilter, so it holds
       * two separate checker instances.
       */
      private app.appointments2.AvailableAppointmentTimesFetcher buildService() {
        return new app.appointments2.AvailableAppointmentTimesFetcher((app.api.CloudApiClient) component.retryProvider.get(),
            buildMaxTimeChecker(), buildFilter(), new app.appointments.AvailableTimesSorter());
      }

      /**
       * Same inputs as buildAdapter, but each of the two use cases gets its own client, selector
       * and fetcher.
       */
      private app.appointments.InitialTimesUseCase buildHandler() {
        return new app.appointments.InitialTimesUseCase(buildClient(), new app.appointments2.EarliestAppointmentSelector(),
            buildService(), app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      private app.appointments2.UpdatedTimeUseCase buildAdapter() {
        return new app.appointments2.UpdatedTimeUseCase(buildClient(), new app.appointments2.EarliestAppointmentSelector(),
            buildService(), app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      /**
       * Steps run in dependency order: the fragment provider first, then the navigator, the
       * delegates and the adapter, and last the differ, which needs the adapter provider.
       */
      private void initialize(final ScheduleAppointmentFragment fragment) {
        this.fragmentInstance = qg.d_2.a(fragment);

        // Reads the parent's navigatorProvider, which RescheduleSubcomponentImpl sets in its
        // constructor, so it is already set when any factory from that parent creates this
        // subcomponent.
        this.contextPresenterProvider = qg.b_2.b(app.navigation.ContextPresenterFactory5.create(
            component.encryptionProvider, fragmentInstance, module.navigatorProvider, component.logProvider,
            component.sessionProvider));

        // Each delegate factory gets its own qg.b_2.b wrapper around the same fragment provider.
        this.fragmentRef = qg.b_2.b(fragmentInstance);

        this.itemDelegateProvider = app.adapter.ScheduleItemDelegateFactory.create(fragmentRef);

        this.fragmentRef2 = qg.b_2.b(fragmentInstance);

        this.headerDelegateProvider = app.adapter.ScheduleHeaderDelegateFactory.create(fragmentRef2);

        // The field is typed qg.f_2 but the adapter factory takes the concrete header factory, so
        // this cast holds only while ScheduleHeaderDelegateFactory.create returns that class.
        app.adapter.ScheduleHeaderDelegateFactory headerDelegateFactory =
            (app.adapter.ScheduleHeaderDelegateFactory) headerDelegateProvider;

        this.sourceProvider = qg.b_2.b(app.adapters.ScheduleAdapterFactory.create(itemDelegateProvider,
            headerDelegateFactory, app.adapter.ScheduleLoadingDelegateFactory.create(),
            app.adapter.ScheduleEmptyDelegateFactory.create()));

        // The differ draws on sourceProvider, so it has to come after the adapter provider is set.
        this.diffProvider = app.diff.ListDifferFactory.create(app.di2.DatabaseProviderFactory.instance(),
            app.list.SortedListDiffCallbackFactory.create(), sourceProvider);

        this.diffRef = qg.b_2.b(diffProvider);

        this.fragmentRef3 = qg.b_2.b(fragmentInstance);
      }

      private ScheduleAppointmentFragment injectScheduleAppointmentFragment(
          ScheduleAppointmentFragment instance) {
        // Uses the parent activity's dispatching injector, since this subcomponent builds no map.
        pg.h_2.a(instance, module.dispatchingAndroidInjector());


        app.screens.ServerMembers.injectServerA(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.screens.ServerMembers.injectServerB(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        // Injection order is navigator, presenter, adapter, decoration; buildManager and
        // buildDecoration both read diffRef, so the presenter and the decoration are built from
        // the same differ provider.
        PresenterMembers.injectPresenterC(instance,
            (app.navigation.ScheduleAppointmentNavigator) contextPresenterProvider.get());

        // buildManager builds the whole presenter graph now. One call makes five
        // IsTimeInstanceBeforeMaxAppointmentTime objects (one in the slot mapper and two inside
        // each of the two fetchers), two AvailableTimesUseCase objects and two fetchers.
        PresenterMembers.injectPresenterD(instance, buildManager());

        PresenterMembers.injectPresenterA(instance, (app.adapter.SectionedAdapter) sourceProvider.get());

        PresenterMembers.injectPresenterB(instance, buildDecoration());

        return instance;
      }

      private app.appointments2.TimeInstanceChecker buildTimeInstanceChecker() {
        return new app.appointments2.TimeInstanceChecker(app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      /**
       * Reads the default config; every caller gets a new checker.
       */
      private app.appointments2.IsTimeInstanceBeforeMaxAppointmentTime buildMaxTimeChecker() {
        return new app.appointments2.IsTimeInstanceBeforeMaxAppointmentTime(
            app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      private app.router.AppReviewPromptTracker buildReviewTracker() {
        return new app.router.AppReviewPromptTracker(component.createNetworkHelper(),
            app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      /**
       * The validator wraps a TimeSlotFetcher that uses the root retryProvider's CloudApiClient.
       */
      private app.appointments.TimeSlotValidator buildTimeValidator() {
        return new app.appointments.TimeSlotValidator(buildTimeFetcher());
      }

      private app.appointments.TimeSlotFetcher buildTimeFetcher() {
        return new app.appointments.TimeSlotFetcher((app.api.CloudApiClient) component.retryProvider.get());
      }

      private app.ui.decoration.GroupSpacingDecoration buildDecoration() {
        return new app.ui.decoration.GroupSpacingDecoration((app.diff.ListDiffer) diffRef.get());
      }

      /**
       * Argument order must match the presenter's constructor. The view comes from fragmentRef3
       * cast to ScheduleAppointmentView, so the fragment must implement that interface.
       */
      private app.presenter.RescheduleAppointmentPresenter buildManager() {
        return new app.presenter.RescheduleAppointmentPresenter(app.di2.DatabaseProviderFactory.provideDatabase(),
            component.createPreferences(),
            (app.diff.ListDiffer) diffRef.get(),
            (app.view.ScheduleAppointmentView) fragmentRef3.get(),
            (app.navigation.ScheduleAppointmentNavigator) contextPresenterProvider.get(),
            buildSlotMapper(),
            buildHandler(),
            buildAdapter(),
            buildTimeValidator(),
            (analytics.AnalyticsProvider) component.sessionProvider.get(),
            buildPresenter());
      }

      private app.ui.mapper.TimeSlotListMapper buildSlotMapper() {
        return new app.ui.mapper.TimeSlotListMapper(component.createPreferences(), component.timeStringFormatter(),
            new app.appointments2.DayTimesFilter(), buildTimeInstanceChecker(), buildMaxTimeChecker());
      }

      private SetupSubcomponentImpl(AppComponentImpl component,
          RescheduleSubcomponentImpl module,
          ScheduleAppointmentFragment fragmentParam) {
        this.component = component;
        this.module = module;

        // Component and module are stored first because initialize reads module.navigatorProvider
        // and several root providers.
        initialize(fragmentParam);

      }

      @Override
      public void inject(Object fragment) {
        injectInstance((ScheduleAppointmentFragment) fragment);
      }

      public void injectInstance(ScheduleAppointmentFragment fragment) {
        injectScheduleAppointmentFragment(fragment);
      }
    }

    /**
     * Subcomponent for an ErrorActivity. It injects the activity, hosts three child fragment
     * factories, and exposes its navigator factory, activity references and cache provider to the
     * support and issue-detail fragment subcomponents.
     */
    private static final class ErrorSubcomponentImpl implements app.di2.ProviderInjector {
      private final AppComponentImpl component;

      /**
       * Self reference captured by the three anonymous providers in initialize, so each factory
       * they make gets this subcomponent as its parent.
       */
      private final ErrorSubcomponentImpl errorSubcomponentImpl = this;

      private qg.f_2 issueDetailFactoryProvider;

      private qg.f_2 supportFactoryProvider;

      private qg.f_2 appointmentDialogFactoryProvider;

      /**
       * Wraps the seed activity; every other activity-based provider below is built from it.
       */
      private qg.f_2 activityInstance;

      /**
       * Error navigator, injected into the activity and also read by the support and issue-detail
       * fragment subcomponents.
       */
      private qg.f_2 errorActivityFactoryProvider;

      /**
       * Read by IssueDetailSubcomponentImpl, which casts its value to ActivityHost.
       */
      private qg.f_2 activityRef;

      /**
       * Read by SupportSubcomponentImpl for its context service, and also the input of
       * cacheProvider.
       */
      private qg.f_2 cacheActivityRef;

      /**
       * Built from cacheActivityRef through CacheProviderFactory and read by
       * SupportSubcomponentImpl.
       */
      private qg.f_2 cacheProvider;

      private ErrorSubcomponentImpl(AppComponentImpl component, ErrorActivity activityParam) {
        this.component = component;


        initialize(activityParam);

      }

      private DispatchingAndroidInjector dispatchingAndroidInjector() {
        // New injector and map per call; the activity and each of its three fragment kinds request
        // their own.
        return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOf(), c9.o_2.g());
      }

      private void initialize(final ErrorActivity activity) {
        // Each of the three providers makes a fresh factory on get, bound to the root component
        // and to this subcomponent through errorSubcomponentImpl.
        this.issueDetailFactoryProvider = new qg.f_2() {
          @Override
          public app.di3.IssueDetailFragmentSubcomponent.Factory get() {
            return new IssueDetailSubcomponentFactory(component, errorSubcomponentImpl);
          }
        };

        this.supportFactoryProvider = new qg.f_2() {
          @Override
          public app.di3.SupportFragmentSubcomponent.Factory get() {
            return new SupportSubcomponentFactory(component, errorSubcomponentImpl);
          }
        };

        this.appointmentDialogFactoryProvider = new qg.f_2() {
          @Override
          public app.di3.AppointmentDialogFragmentSubcomponent.Factory get() {
            return new AppointmentDialogSubcomponentFactory(component, errorSubcomponentImpl);
          }
        };

        // activityInstance must be set before the four providers that follow, all built from it,
        // and cacheActivityRef must come before cacheProvider.
        this.activityInstance = qg.d_2.a(activity);

        this.errorActivityFactoryProvider = qg.b_2.b(app.navigation.ErrorActivityFactory.create(activityInstance));

        this.activityRef = qg.b_2.b(activityInstance);

        this.cacheActivityRef = qg.b_2.b(activityInstance);

        this.cacheProvider = qg.b_2.b(app.di3.CacheProviderFactory.create(cacheActivityRef));
      }

      private ErrorActivity injectErrorActivity(ErrorActivity instance) {
        // Passes this subcomponent's own injector, whose map routes the three fragment kinds to
        // this activity's factories.
        pg.c_2.a(instance, dispatchingAndroidInjector());


        app.base.BaseActivityMembers.injectAnalytics(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.base.BaseActivityMembers.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        // The navigator comes from errorActivityFactoryProvider, cast to ErrorNavigator.
        com.norrovex.quasar.ui.activity.ErrorActivity_MembersInjector.injectNavigator(instance,
            (app.intent.ErrorNavigator) errorActivityFactoryProvider.get());

        return instance;
      }

      // Injector factories of the application plus this activity's own fragments
      private Map mapOfClassOfAndProviderOf() {
        // Routes IssueDetailFragment, SupportFragment and AppointmentDialogFragment to this
        // activity's own factory providers, so they are injected with this subcomponent as parent;
        // the other sixteen entries come from the root component.
        return c9.o_2.a(19).f(LauncherActivity.class, component.appProvider)
            .f(DeepLinkForwardingActivity.class, component.rootProvider)
            .f(MainActivity.class, component.mainProvider).f(WebViewActivity.class, component.webViewProvider)
            .f(ReferralActivity.class, component.referralProvider).f(SignInActivity.class, component.signInProvider)
            .f(ScreentimeRuleActivity.class, component.screentimeProvider)
            .f(PortForwardingCreateItemActivity.class, component.portForwardProvider)
            .f(DhcpCreateReservationActivity.class, component.dhcpProvider)
            .f(PairStationActivity.class, component.pairProvider).f(ErrorActivity.class, component.errorActivityProvider)
            .f(RescheduleAppointmentActivity.class, component.rescheduleProvider)
            .f(BillingActivity.class, component.billingProvider)
            .f(WiFiNetworksActivity.class, component.wifiActivityProvider)
            .f(SocketService.class, component.socketServiceProvider)
            .f(PushNotificationService.class, component.pushServiceProvider)
            .f(app.screens.IssueDetailFragment.class, issueDetailFactoryProvider)
            .f(app.screens.SupportFragment.class, supportFactoryProvider)
            .f(app.dialog.AppointmentDialogFragment.class, appointmentDialogFactoryProvider)
            .a();
      }

      @Override
      public void inject(Object mgr) {
        // The cast throws ClassCastException for anything other than an ErrorActivity.
        injectInstance((ErrorActivity) mgr);
      }

      public void injectInstance(ErrorActivity activity) {
        injectErrorActivity(activity);
      }
    }

    /**
     * Injects an AppointmentDialogFragment under an error activity subcomponent; it has no
     * providers to set up, so the constructor only stores the root, the parent and the dialog.
     */
    private static final class BottomSheetInjectorImpl
        implements app.di3.AppointmentDialogFragmentSubcomponent {
      private final AppComponentImpl component;

      private final ErrorSubcomponentImpl parent;

      /**
       * The seed dialog, passed straight to StatusPresenter as its second argument.
       */
      private final app.dialog.AppointmentDialogFragment bottomSheet;

      private final BottomSheetInjectorImpl bottomSheetInjectorImpl = this;

      private BottomSheetInjectorImpl(AppComponentImpl component,
          ErrorSubcomponentImpl parent, app.dialog.AppointmentDialogFragment bottomSheetParam) {
        this.component = component;
        this.parent = parent;
        this.bottomSheet = bottomSheetParam;
      }

      private app.presenter.StatusPresenter buildHelper() {
        // New StatusPresenter per call, tied to the dialog stored at construction rather than to
        // the instance passed to inject.
        return new app.presenter.StatusPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), bottomSheet);
      }

      private app.dialog.AppointmentDialogFragment injectAppointmentDialogFragment(
          app.dialog.AppointmentDialogFragment instance) {
        // Hands the dialog and the parent's dispatching injector to pg.e_2.a, not to pg.h_2.a as
        // the fragment subcomponents here do.
        pg.e_2.a(instance, parent.dispatchingAndroidInjector());


        app.dialog.DependencyInjector.injectListener(instance, buildHelper());

        return instance;
      }

      @Override
      public void inject(Object fragment) {
        injectInstance((app.dialog.AppointmentDialogFragment) fragment);
      }

      public void injectInstance(app.dialog.AppointmentDialogFragment fragment) {
        injectAppointmentDialogFragment(fragment);
      }
    }

    /**
     * Injects a SupportFragment under an error activity. initialize links the fragment to the
     * parent's navigator, cache and activity providers and to the root's socket and preference
     * providers. Each inject then builds a SupportPresenter over a deep tree of network, outage
     * and appointment sources that the build methods create anew.
     */
    private static final class SupportSubcomponentImpl
        implements app.di3.SupportFragmentSubcomponent {
      private final AppComponentImpl component;

      private final ErrorSubcomponentImpl parent;

      /**
       * The seed fragment, handed directly to SupportPresenter as its view.
       */
      private final app.screens.SupportFragment fragment;

      private final SupportSubcomponentImpl supportSubcomponentImpl = this;

      /**
       * Wraps the seed fragment for the navigator and for both adapter delegates.
       */
      private qg.f_2 instanceProvider;

      /**
       * Issue source built from the root socket and preferences providers and fed into
       * contextServiceProvider.
       */
      private qg.f_2 issueProvider;

      private qg.f_2 contextServiceProvider;

      /**
       * Support navigator, injected into the fragment and also given to the presenter.
       */
      private qg.f_2 fullPresenterProvider;

      private qg.f_2 itemDelegateProvider;

      private qg.f_2 instanceRef;

      private qg.f_2 headerDelegateProvider;

      private qg.f_2 instanceRef2;

      /**
       * Sectioned adapter provider, injected into the fragment as a SectionedAdapter and cast to
       * DiffingList for the presenter, so the adapter must implement both types.
       */
      private qg.f_2 repositoryProvider;

      private SupportSubcomponentImpl(AppComponentImpl component, ErrorSubcomponentImpl parent,
          app.screens.SupportFragment instanceParam) {
        this.component = component;
        this.parent = parent;
        this.fragment = instanceParam;

        // parent is stored before this call because initialize reads parent.cacheActivityRef,
        // parent.errorActivityFactoryProvider and parent.cacheProvider.
        initialize(instanceParam);

      }

      /**
       * The group mapper gets its own AppointmentStatusMapper from buildService.
       */
      private app.ui.mapper.AppointmentGroupMapper buildRepository() {
        return new app.ui.mapper.AppointmentGroupMapper(component.createPreferences(),
            new app.appointments2.EarliestAppointmentSelector(), buildService());
      }

      private app.ui.mapper.AppointmentStatusMapper buildService() {
        return new app.ui.mapper.AppointmentStatusMapper(component.createPreferences(),
          component.timeStringFormatter(),
          new app.appointments2.AppointmentDurationCalculator());
      }

      private app.ui.mapper.ActionListMapper buildConfig() {
        return new app.ui.mapper.ActionListMapper(component.createPreferences(), component.createActionSource());
      }

      /**
       * One call reaches createPreferences four times and createStationSource six times: once
       * here, once each in buildSiteOutageProvider, buildConnectionIssueMonitor and
       * buildSiteStatusRepository, and twice through the two buildSiteOutageStatsRepository calls.
       */
      private app.presenter.SupportPresenter buildController() {
        return new app.presenter.SupportPresenter(app.di2.DatabaseProviderFactory.provideDatabase(),
            component.createPreferences(),
            fragment,
            (app.intent.SupportNavigator) fullPresenterProvider.get(),
            new app.diff.SortedListDiffCallback(),
            (app.list.DiffingList) repositoryProvider.get(),
            component.createStationSource(),
            buildConfig(),
            buildRepository(),
            buildSiteOutageProvider(),
            buildTimesUseCase(),
            (analytics.AnalyticsProvider) component.sessionProvider.get(),
            component.createRemoteSource());
      }

      private app.appointments2.AvailableTimesUseCase buildTimesUseCase() {
        return new app.appointments2.AvailableTimesUseCase((app.api.AppointmentApi) component.jobProvider.get());
      }

      /**
       * Each call builds its own local-check use case and third-party source; it runs twice per
       * presenter, once inside each HealthStatSources.
       */
      private app.connect.RouterNetworkSourceRepository buildNetworkSourceRepository() {
        return new app.connect.RouterNetworkSourceRepository(
            (app.prefs.PreferenceManager) component.preferencesProvider.get(),
            (app.cloud.AuthApi) component.authProvider.get(),
            buildIsTomahawkLocalUseCase(),
            buildThirdPartySource());
      }

      /**
       * Called by both buildConnectionStatusFlow and buildConnectionIssueMonitor, so one presenter
       * gets two separate instances, each with its own network repository.
       */
      private devicestats.HealthStatSources buildHealthStatSources() {
        return new devicestats.HealthStatSources((app.prefs.PreferenceManager) component.preferencesProvider.get(),
            (app.api.DhcpApi) component.hostProvider.get(),
            buildNetworkSourceRepository(),
            (app.network.NetworkSettingsProvider) component.okHttpProvider.get(),
            app.di2.DefaultConfigFactory.provideDefaultConfig(),
            (app.api.service.StatusApi) component.appExecutorProvider.get());
      }

      /**
       * Called twice per presenter: directly by buildSiteOutageProvider and again through
       * buildSiteStatusRepository.
       */
      private app.router.SiteOutageStatsRepository buildSiteOutageStatsRepository() {
        return new app.router.SiteOutageStatsRepository((app.cloudapi.SystemApi) component.sharedProvider.get(),
            component.createStationSource());
      }

      private app.connect.ThirdPartyRouterSource buildThirdPartySource() {
        return new app.connect.ThirdPartyRouterSource(component.createTunnelManager());
      }

      private app.router.ConnectionStatusFlow buildConnectionStatusFlow() {
        return new app.router.ConnectionStatusFlow(buildHealthStatSources(),
            app.di2.DefaultConfigFactory.provideDefaultConfig());
      }

      private app.router.TomahawkRemoteSettingsFlowProvider buildTomahawkRemoteSettingsProvider() {
        return new app.router.TomahawkRemoteSettingsFlowProvider(buildTomahawkSettingsSource());
      }

      /**
       * Settings source on the API from the root powerProvider; a new one for each remote settings
       * provider.
       */
      private app.router.TomahawkSettingsSource buildTomahawkSettingsSource() {
        return new app.router.TomahawkSettingsSource((app.api.TomahawkApi) component.powerProvider.get());
      }

      private app.router.ConnectionIssueMonitor buildConnectionIssueMonitor() {
        return new app.router.ConnectionIssueMonitor(app.di2.DefaultConfigFactory.provideDefaultConfig(),
            component.createStationSource(), buildHealthStatSources(), buildSiteStatusRepository());
      }

      private app.router.SiteStatusRepository buildSiteStatusRepository() {
        return new app.router.SiteStatusRepository((app.api.CloudApiClient) component.retryProvider.get(),
            buildSiteOutageStatsRepository(),
            component.createStationSource());
      }

      /**
       * Order matters. instanceProvider and issueProvider come before contextServiceProvider,
       * which fullPresenterProvider needs; instanceRef and instanceRef2 must exist before the
       * delegates, and both delegates before the adapter.
       */
      private void initialize(final app.screens.SupportFragment instance) {
        this.instanceProvider = qg.d_2.a(instance);

        this.issueProvider = app.issues.IssueSourceFactory.create(component.socketProvider,
            component.preferencesProvider);

        // Combines the parent's cacheActivityRef with the issue source.
        this.contextServiceProvider = ContextServiceFactory.create(parent.cacheActivityRef, issueProvider);

        // Takes the root log and config providers, this fragment, the parent's error navigator
        // factory and cache provider, and the context service.
        this.fullPresenterProvider = qg.b_2.b(app.navigation.FullPresenterFactory.create(component.logProvider,
            instanceProvider,
            parent.errorActivityFactoryProvider,
            contextServiceProvider,
            parent.cacheProvider,
            component.configProvider));

        this.instanceRef = qg.b_2.b(instanceProvider);

        this.itemDelegateProvider = app.adapter.SupportItemDelegateFactory.create(instanceRef);

        this.instanceRef2 = qg.b_2.b(instanceProvider);

        this.headerDelegateProvider = app.adapter.SupportHeaderDelegateFactory.create(instanceRef2);

        // The field is typed qg.f_2 but the adapter factory takes the concrete header factory, so
        // this cast holds only while SupportHeaderDelegateFactory.create returns that class.
        app.adapter.SupportHeaderDelegateFactory headerDelegateFactory =
            (app.adapter.SupportHeaderDelegateFactory) headerDelegateProvider;

        this.repositoryProvider = qg.b_2.b(app.adapters.SupportAdapterFactory.create(itemDelegateProvider,
            headerDelegateFactory));
      }

      private app.screens.SupportFragment injectSupportFragment(app.screens.SupportFragment instance) {
        // Uses the parent error activity's dispatching injector, since this subcomponent builds no
        // map.
        pg.h_2.a(instance, parent.dispatchingAndroidInjector());


        app.screens.ServerMembers.injectServerA(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.screens.ServerMembers.injectServerB(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        // Navigator first, then the presenter, which reads the same navigator and adapter
        // providers, then the adapter itself.
        app.screens.WorkerMembers.injectWorkerB(instance, (app.intent.SupportNavigator) fullPresenterProvider.get());

        app.screens.WorkerMembers.injectWorkerC(instance, buildController());

        app.screens.WorkerMembers.injectWorkerA(instance, (app.adapter.SectionedAdapter) repositoryProvider.get());

        return instance;
      }

      private app.connect.IsTomahawkLocalUseCase buildIsTomahawkLocalUseCase() {
        return new app.connect.IsTomahawkLocalUseCase(buildTomahawkRemoteSettingsProvider(),
            (app.cloudapi.CloudApi) component.configProvider.get(),
            new app.cloud.ResponseParser(),
            (app.api.service.StatusApi) component.appExecutorProvider.get());
      }

      /**
       * Aggregates outage stats, connection status, connection issues and the root outage source;
       * its sub-builders create two HealthStatSources and two SiteOutageStatsRepository objects.
       */
      private app.router.SiteOutageProvider buildSiteOutageProvider() {
        return new app.router.SiteOutageProvider(buildSiteOutageStatsRepository(),
            component.createStationSource(),
            buildConnectionStatusFlow(),
            buildConnectionIssueMonitor(),
            component.createOutageSource());
      }

      @Override
      public void inject(Object instance) {
        // The cast throws ClassCastException for anything other than a SupportFragment.
        injectInstance((app.screens.SupportFragment) instance);
      }

      public void injectInstance(app.screens.SupportFragment instance) {
        injectSupportFragment(instance);
      }
    }

    /**
     * Injects an IssueDetailFragment under an error activity; the navigator provider is set up
     * once, and each inject builds an IssuePresenter from the parent activity and this fragment.
     */
    private static final class IssueDetailSubcomponentImpl
        implements app.di3.IssueDetailFragmentSubcomponent {
      private final AppComponentImpl component;

      private final ErrorSubcomponentImpl parent;

      private final IssueDetailSubcomponentImpl issueDetailSubcomponentImpl = this;

      private qg.f_2 instanceProvider;

      /**
       * Navigator built from this fragment and the parent's errorActivityFactoryProvider.
       */
      private qg.f_2 helperProvider;

      /**
       * Yields the fragment, cast to IssueDetailView for the presenter.
       */
      private qg.f_2 helperRef;

      /**
       * instanceProvider is assigned first because both later providers are built from it.
       */
      private void initialize(final app.screens.IssueDetailFragment fragmentParam) {
        this.instanceProvider = qg.d_2.a(fragmentParam);

        this.helperProvider = qg.b_2.b(app.navigation.IssueDetailNavigatorFactory.create(instanceProvider,
            parent.errorActivityFactoryProvider));

        this.helperRef = qg.b_2.b(instanceProvider);
      }

      private app.screens.IssueDetailFragment injectIssueDetailFragment(app.screens.IssueDetailFragment instance) {
        // Uses the parent error activity's dispatching injector.
        pg.h_2.a(instance, parent.dispatchingAndroidInjector());


        app.screens.ServerMembers.injectServerA(instance,
            (analytics.AnalyticsProvider) component.sessionProvider.get());

        app.screens.ServerMembers.injectServerB(instance, app.di2.DatabaseProviderFactory.provideDatabase());

        app.screens.DialogMembers2.injectDialogC(instance, (app.navigation.IssueDetailNavigator) helperProvider.get());

        // buildHelper runs here, so each inject gets a new IssuePresenter.
        app.screens.DialogMembers2.injectDialogD(instance, buildHelper());

        return instance;
      }

      private app.presenter.IssuePresenter buildHelper() {
        // The parent's activityRef value must implement ActivityHost and the fragment must
        // implement IssueDetailView; otherwise these casts throw ClassCastException at inject
        // time.
        return new app.presenter.IssuePresenter(app.di2.DatabaseProviderFactory.provideDatabase(),
            (app.prefs.ActivityHost) parent.activityRef.get(), (app.view.IssueDetailView) helperRef.get());
      }

      @Override
      public void inject(Object instance) {
        injectInstance((app.screens.IssueDetailFragment) instance);
      }

      public void injectInstance(app.screens.IssueDetailFragment instance) {
        injectIssueDetailFragment(instance);
      }

      private IssueDetailSubcomponentImpl(AppComponentImpl component, ErrorSubcomponentImpl parent,
          app.screens.IssueDetailFragment instanceParam) {
        this.component = component;
        this.parent = parent;


        // parent is stored before this call because initialize reads
        // parent.errorActivityFactoryProvider, which the parent set in its own constructor.
        initialize(instanceParam);

      }
    }
}
