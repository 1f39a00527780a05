/*
 * Assembles object graphs for dagger.android injection. A builder creates the app-wide component
 * from the StarryApplication, per-type factories turn an activity, service or fragment into its
 * own subcomponent, and each subcomponent's inject method fills that object's members.
 * MainActivitySubcomponentImpl owns a provider for every fragment factory it serves and assembles
 * presenters, use cases and repositories on demand, drawing shared providers from
 * AppComponentImpl. Fragment subcomponents keep references to both the app component and their
 * activity subcomponent, so they reuse its androidInjector and navigator provider. Every
 * constructor stores its parent references before it calls initialize, because initialize reads
 * from them.
 */
package app.di;

import app.screens.ActivityScreen;
import app.screens.AdvancedSettingsFragment;
import app.screens.AppointmentListFragment;
import app.screens.DeviceDetailsFragment;
import app.screens.DeviceListFragment;
import app.screens.HomeFragment;
import app.screens.MessageFragment;
import app.screens.PinFragment;
import app.screens.PortForwardingListFragment;
import app.screens.SecurityFragment;
import app.screens.SetupFragment;
import app.screens.StationInfoSettingsFragment;
import app.screens.UnitStatusFragment;
import app.screens.UnitStatusFragmentInjector;
import app.screens.UsageFragment;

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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import app.navigation.UnitStatusNavigatorImplFactory;

import java.util.Map;

/**
 * Being abstract, it is never instantiated; it only groups the private builder, factory and
 * subcomponent classes below, which can reach each other's private members because they share this
 * enclosing class.
 */
public abstract class DaggerAppComponent {
    /**
     * Reached through the AppComponent.Builder interface. setApplication has to be called before
     * build, because build passes the stored application straight into AppComponentImpl.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until setApplication runs. build reads it twice: once for the check call and
         * once for the constructor.
         */
        private StarryApplication application;

        /**
         * Stores the given application and returns this same builder, so a caller can chain the
         * setter straight into build.
         */
        @Override
        public AppComponentBuilder setApplication(StarryApplication application) {
            this.application = (StarryApplication) qg.e_2.b(application);
            return this;
        }

        /**
         * Each call constructs a new AppComponentImpl with its own new SystemServiceProvider,
         * CoroutineScopeModule and DaoProvider. Two build calls therefore give two separate graphs
         * that share only the application object.
         */
        @Override
        public AppComponent build() {
            qg.e_2.a(application, StarryApplication.class);
            // The three module objects are created here and nowhere else in this class. A module
            // that needs other constructor arguments must be supplied at this point.
            return new AppComponentImpl(new app.di2.SystemServiceProvider(), new app.di2.CoroutineScopeModule(), new app.di2.DaoProvider(), application);
        }
    }

    /**
     * Subcomponent for one AppointmentDialogFragment, built by
     * ErrorAppointmentDialogSubcomponentFactory. It injects the dialog with an injector obtained
     * from ErrorSubcomponentImpl and with a StatusPresenter built for that dialog.
     */
    private static final class BottomSheetInjectorImpl implements app.di3.ErrorAppointmentDialogFragmentSubcomponent {
        private final BottomSheetInjectorImpl self = this;
        private final AppComponentImpl parent;
        /**
         * The same ErrorSubcomponentImpl that the creating factory held. It supplies buildInjector
         * for the first injection step.
         */
        private final ErrorSubcomponentImpl errorSubcomponent;

        /**
         * The dialog passed to the constructor. buildHelper always hands this stored instance to
         * the presenter, whatever object inject later receives.
         */
        private final app.dialog.AppointmentDialogFragment appointmentDialog;

        /**
         * The cast means any object that is not an AppointmentDialogFragment throws
         * ClassCastException before any member is set.
         */
        @Override
        public void inject(Object instance) {
            injectMembers(((app.dialog.AppointmentDialogFragment) instance));
        }

        /**
         * Typed entry point, kept apart from the untyped inject so callers that already hold the
         * concrete type skip the cast.
         */
        public void injectMembers(app.dialog.AppointmentDialogFragment dialogFragment) {
            injectBottomSheetInjector(dialogFragment);
        }

        /**
         * Each call creates a new StatusPresenter from the database returned by
         * DatabaseProviderFactory.provideDatabase and the stored dialog.
         */
        private app.presenter.StatusPresenter buildHelper() {
            return new app.presenter.StatusPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), appointmentDialog);
        }

        /**
         * Sets the injector first and the presenter second, then returns the instance it received,
         * so the caller can keep using the same reference.
         */
        private app.dialog.AppointmentDialogFragment injectBottomSheetInjector(app.dialog.AppointmentDialogFragment instance) {
            // buildInjector runs on every injection, so each dialog gets whatever that call
            // returns, not a value kept on this object.
            pg.e_2.a(instance, errorSubcomponent.buildInjector());
            // buildHelper is called here, so every injection pairs the dialog with a newly
            // constructed presenter.
            app.dialog.DependencyInjector.injectPresenter(instance, buildHelper());
            return instance;
        }

        /**
         * Called from ErrorAppointmentDialogSubcomponentFactory.build with the app component, the
         * error subcomponent and the dialog, all kept in final fields.
         */
        private BottomSheetInjectorImpl(AppComponentImpl app, ErrorSubcomponentImpl errorSub, app.dialog.AppointmentDialogFragment passed) {
            this.parent = app;
            this.errorSubcomponent = errorSub;
            this.appointmentDialog = passed;
        }
    }

    /**
     * Members injector for ProfileFragment, tied to a MainActivitySubcomponentImpl. It takes the
     * Android injector from that activity subcomponent and the analytics provider and database
     * from the app-level side.
     */
    private static final class FragmentMembersInjector implements app.di3.ProfileFragmentSubcomponent {
        private final FragmentMembersInjector self = this;
        private final AppComponentImpl component;
        private final MainActivitySubcomponentImpl activitySubcomponent;

        /**
         * Casts to ProfileFragment, so passing any other type fails with ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectFragmentMembers(((app.screens.ProfileFragment) instance));
        }

        /**
         * Typed entry that forwards to the private injection routine.
         */
        public void injectFragmentMembers(app.screens.ProfileFragment instance) {
            injectProfileFragment(instance);
        }

        /**
         * Sets three members in turn: the activity subcomponent's Android injector, the analytics
         * provider and the database. UnitStatusFragment injection opens with the same three steps.
         */
        private app.screens.ProfileFragment injectProfileFragment(app.screens.ProfileFragment instance) {
            // androidInjector rebuilds the class-to-factory map on every call, so each fragment
            // gets its own newly created dispatching injector.
            pg.h_2.a(instance, activitySubcomponent.androidInjector());
            app.screens.ServerMembers.injectServerA(instance, (analytics.AnalyticsProvider) component.analyticsProvider.get());
            // The database comes from a static factory call, not from a field of either component.
            app.screens.ServerMembers.injectServerB(instance, app.di2.DatabaseProviderFactory.provideDatabase());
            return instance;
        }

        /**
         * Stores the two parent references that injectProfileFragment reads.
         */
        private FragmentMembersInjector(AppComponentImpl app, MainActivitySubcomponentImpl activitySub, app.screens.ProfileFragment instance) {
            this.component = app;
            this.activitySubcomponent = activitySub;
        }
    }

    /**
     * Turns a SocketService into its own subcomponent. It holds only the app component, unlike the
     * fragment factories here, which also hold an activity subcomponent.
     */
    private static final class SocketServiceSubcomponentBuilder implements app.di2.SocketServiceSubcomponent.Factory {
        private final AppComponentImpl component;

        /**
         * The AndroidInjector-facing entry. The cast throws ClassCastException for anything that
         * is not a SocketService.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return build(((SocketService) instance));
        }

        /**
         * Each call returns a new SocketServiceSubcomponentImpl bound to the given service and
         * this factory's app component.
         */
        public app.di2.SocketServiceSubcomponent build(SocketService socketService) {
            qg.e_2.b(socketService);
            return new SocketServiceSubcomponentImpl(component, socketService);
        }

        /**
         * Keeps the app component so that every subcomponent it builds shares the same parent
         * graph.
         */
        private SocketServiceSubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for BillingSummaryFragment. Each FragmentSubcomponentImpl it builds receives the
     * BillingActivitySubcomponentImpl alongside the app component.
     */
    private static final class FragmentSubcomponentBuilder implements app.di3.BillingSummarySubcomponent.Factory {
        private final AppComponentImpl component;
        private final BillingActivitySubcomponentImpl activitySubcomponent;

        /**
         * The cast restricts this factory to BillingSummaryFragment instances; any other type
         * throws ClassCastException.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return build(((app.screens.BillingSummaryFragment) instance));
        }

        /**
         * Each call creates a new FragmentSubcomponentImpl. Nothing is cached between calls.
         */
        public app.di3.BillingSummarySubcomponent build(app.screens.BillingSummaryFragment billingFragment) {
            qg.e_2.b(billingFragment);
            return new FragmentSubcomponentImpl(component, activitySubcomponent, billingFragment);
        }

        /**
         * Both parents are fixed at construction and passed unchanged to every subcomponent built.
         */
        private FragmentSubcomponentBuilder(AppComponentImpl component, BillingActivitySubcomponentImpl activitySub) {
            this.component = component;
            this.activitySubcomponent = activitySub;
        }
    }

    /**
     * Factory for AppointmentDialogFragment subcomponents under ErrorSubcomponentImpl, yielding
     * BottomSheetInjectorImpl. The same fragment class is also keyed in
     * MainActivitySubcomponentImpl's map to a different factory, so which subcomponent injects a
     * dialog depends on which map the lookup uses.
     */
    private static final class ErrorAppointmentDialogSubcomponentFactory implements app.di3.ErrorAppointmentDialogFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        /**
         * Holds the ErrorSubcomponentImpl passed in as injectorFactory. build forwards it to each
         * BottomSheetInjectorImpl.
         */
        private final ErrorSubcomponentImpl module;

        @Override
        public AndroidInjector create(Object instance) {
            return build(((app.dialog.AppointmentDialogFragment) instance));
        }

        /**
         * Every call builds a new BottomSheetInjectorImpl around the given dialog, so the
         * presenter it creates is tied to that dialog.
         */
        public app.di3.ErrorAppointmentDialogFragmentSubcomponent build(app.dialog.AppointmentDialogFragment appointmentDialog) {
            qg.e_2.b(appointmentDialog);
            return new BottomSheetInjectorImpl(component, module, appointmentDialog);
        }

        /**
         * The parameter named injectorFactory fills the field named module.
         */
        private ErrorAppointmentDialogSubcomponentFactory(AppComponentImpl component, ErrorSubcomponentImpl injectorFactory) {
            this.component = component;
            this.module = injectorFactory;
        }
    }

    /**
     * Factory for ErrorActivity. Each build creates a new ErrorSubcomponentImpl, the type that the
     * error-side dialog and help-fragment factories in this class hold.
     */
    private static final class ErrorActivitySubcomponentBuilder implements app.di2.ErrorActivitySubcomponent.Factory {
        private final AppComponentImpl component;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast fails with ClassCastException for any object other than an ErrorActivity.
            return build(((ErrorActivity) instance));
        }

        /**
         * Returns a new subcomponent per activity instance. Two ErrorActivity objects never share
         * one.
         */
        public app.di2.ErrorActivitySubcomponent build(ErrorActivity errorActivity) {
            qg.e_2.b(errorActivity);
            return new ErrorSubcomponentImpl(component, errorActivity);
        }

        private ErrorActivitySubcomponentBuilder(AppComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Factory for HelpFragment under ErrorSubcomponentImpl. HelpFragment is also keyed in
     * MainActivitySubcomponentImpl's map to HelpFragmentSubcomponentFactory, so the two paths
     * produce different subcomponent types for the same fragment class.
     */
    private static final class ErrorHelpFragmentSubcomponentBuilder implements app.di3.ErrorHelpFragmentSubcomponent.Factory {
        private final AppComponentImpl component;
        /**
         * The ErrorSubcomponentImpl passed to each ErrorHelpFragmentSubcomponentImpl that build
         * creates.
         */
        private final ErrorSubcomponentImpl module;

        @Override
        public AndroidInjector create(Object instance) {
            return build(((app.screens.HelpFragment) instance));
        }

        /**
         * Each call yields a new ErrorHelpFragmentSubcomponentImpl for the given fragment.
         */
        public app.di3.ErrorHelpFragmentSubcomponent build(app.screens.HelpFragment helpFragment) {
            qg.e_2.b(helpFragment);
            return new ErrorHelpFragmentSubcomponentImpl(component, module, helpFragment);
        }

        private ErrorHelpFragmentSubcomponentBuilder(AppComponentImpl component, ErrorSubcomponentImpl module) {
            this.component = component;
            this.module = module;
        }
    }

    /**
     * Factory for ActivityScreen that builds a SecondarySubcomponent from the app component and a
     * PairStationSubcomponent.
     */
    private static final class ActivityInjectorBuilderImpl implements app.di3.ActivityScreenSubcomponent.Factory {
        private final AppComponentImpl component;
        private final PairStationSubcomponent module;

        @Override
        public AndroidInjector create(Object instance) {
            return build(((ActivityScreen) instance));
        }

        /**
         * A new SecondarySubcomponent is created per call. Nothing is cached between calls.
         */
        public app.di3.ActivityScreenSubcomponent build(ActivityScreen activityScreen) {
            qg.e_2.b(activityScreen);
            return new SecondarySubcomponent(component, module, activityScreen);
        }

        /**
         * pairService fills component and pairAccelerators fills module.
         */
        private ActivityInjectorBuilderImpl(AppComponentImpl pairService, PairStationSubcomponent pairAccelerators) {
            this.component = pairService;
            this.module = pairAccelerators;
        }
    }

    /**
     * Subcomponent for one MainActivity. Its constructor wires the activity-bound providers and 31
     * fragment-factory providers. Its private methods build the presenter graph anew on each call,
     * using shared providers and helpers from the app component.
     */
    private static final class MainActivitySubcomponentImpl implements app.di.MainActivitySubcomponent {
        /**
         * Each of these provider fields starts null and is assigned in initialize, which the
         * constructor calls. No method can read one before it is set.
         */
        private qg.f_2 wirelessSettingsFragmentFactoryProvider;
        private qg.f_2 appointmentDialogFragmentFactoryProvider;
        private qg.f_2 wifiNetworkSettingsFragmentFactoryProvider;
        private qg.f_2 portForwardingListFragmentFactoryProvider;
        private qg.f_2 networkDetailFragmentFactoryProvider;
        private qg.f_2 usageFragmentFactoryProvider;
        private qg.f_2 unitStatusFragmentFactoryProvider;
        /**
         * Wraps the MainActivity given to the constructor. The navigator, view, banner view,
         * permission requester, lifecycle owner and context providers are all built on it.
         */
        private qg.f_2 mainActivityProvider;
        private qg.f_2 activityProvider;
        private qg.f_2 mainNavigatorProvider;
        private qg.f_2 mainViewProvider;
        private qg.f_2 connectionBannerViewProvider;
        private qg.f_2 notificationPermissionRequesterProvider;
        private qg.f_2 networkMonitorProvider;
        private qg.f_2 lifecycleOwnerProvider;
        private qg.f_2 lifecycleScopeProvider;
        private qg.f_2 contextProvider;
        private qg.f_2 profileFragmentFactoryProvider;
        private qg.f_2 homeFragmentFactoryProvider;
        private qg.f_2 settingsFragmentFactoryProvider;
        private qg.f_2 helpFragmentFactoryProvider;
        private qg.f_2 advancedSettingsFragmentFactoryProvider;
        private qg.f_2 appInfoSettingsFragmentFactoryProvider;
        private qg.f_2 appointmentListFragmentFactoryProvider;
        private qg.f_2 changePasswordFragmentFactoryProvider;
        private qg.f_2 deviceDetailsFragmentFactoryProvider;
        private qg.f_2 deviceListFragmentFactoryProvider;
        private qg.f_2 dhcpReservationFragmentFactoryProvider;
        private qg.f_2 internetSettingsFragmentFactoryProvider;
        private qg.f_2 lanSettingsFragmentFactoryProvider;
        private qg.f_2 messageFragmentFactoryProvider;
        private qg.f_2 pinFragmentFactoryProvider;
        private qg.f_2 retailAccountSettingsFragmentFactoryProvider;
        private qg.f_2 screentimeNoRulesFragmentFactoryProvider;
        private qg.f_2 screentimeRulesListFragmentFactoryProvider;
        private qg.f_2 securityFragmentFactoryProvider;
        private qg.f_2 setupFragmentFactoryProvider;
        private qg.f_2 stationInfoSettingsFragmentFactoryProvider;
        private qg.f_2 unitBrightnessFragmentFactoryProvider;
        private qg.f_2 unitDisplaySettingsFragmentFactoryProvider;
        private qg.f_2 configDialogFragmentFactoryProvider;
        /**
         * Assigned by its initializer before the constructor body runs, so the anonymous providers
         * in initialize can pass it to each fragment factory as the parent subcomponent.
         */
        private final MainActivitySubcomponentImpl self = this;
        /**
         * Assigned in the constructor before initialize, which dereferences it.
         */
        private final AppComponentImpl component;

        /**
         * Builds a new SiteInfoUseCase per call from the user API and session manager. Several use
         * cases below call it, so each one holds its own instance.
         */
        private app.router.SiteInfoUseCase siteInfoUseCase() {
            return new app.router.SiteInfoUseCase((app.api.service.UserApi) component.userApiProvider.get(), component.sessionManager());
        }

        /**
         * Creates its own SiteInfoUseCase and takes a dispatcher from
         * DispatcherProviderFactory.provide.
         */
        private app.router.UnitInfoUseCase unitInfoUseCase() {
            return new app.router.UnitInfoUseCase((app.cloudapi.DeviceApi) component.deviceApiProvider.get(), siteInfoUseCase(),
                    app.di2.DispatcherProviderFactory.provide(), component.sessionManager());
        }

        /**
         * Built over the app component's local network source; connectivityChecker creates a new
         * one on every call.
         */
        private app.connect.LocalNetworkChecker localNetworkChecker() {
            return new app.connect.LocalNetworkChecker(component.localNetworkSource());
        }

        /**
         * Each call creates a new DeviceRepository through deviceRepository, and with it a new
         * ConnectivityChecker and network checkers.
         */
        private app.router.DeviceListUseCase deviceListUseCase() {
            return new app.router.DeviceListUseCase(deviceRepository(), app.di2.DispatcherProviderFactory.provide());
        }

        /**
         * Wraps a new NetworkStateLoader. The remote checker, connection status and unit settings
         * chains call this, so each gets a separate loader.
         */
        private app.router.NetworkStateUseCase networkStateUseCase() {
            return new app.router.NetworkStateUseCase(networkStateLoader());
        }

        /**
         * Combines a DeviceListUseCase and a SiteInfoUseCase, both newly built here.
         */
        private app.router.DeviceSummaryUseCase deviceSummaryUseCase() {
            return new app.router.DeviceSummaryUseCase(deviceListUseCase(), siteInfoUseCase(), app.di2.DispatcherProviderFactory.provide());
        }

        /**
         * Reads from the NetworkDao supplied by the app component's provider.
         */
        private app.router.NetworkStateLoader networkStateLoader() {
            return new app.router.NetworkStateLoader((app.api.service.NetworkDao) component.networkDaoProvider.get());
        }

        /**
         * Each call pulls in a new DeviceRepository and a new OutageInfoUseCase.
         */
        private app.router.HomeStatusUseCase homeStatusUseCase() {
            return new app.router.HomeStatusUseCase(app.di2.DispatcherProviderFactory.provide(), component.sessionManager(),
                    deviceRepository(), outageInfoUseCase());
        }

        /**
         * Builds its own SiteInfoUseCase in addition to the system API and session manager.
         */
        private app.router.OutageInfoUseCase outageInfoUseCase() {
            return new app.router.OutageInfoUseCase((app.cloudapi.SystemApi) component.systemApiProvider.get(), siteInfoUseCase(),
                    component.sessionManager());
        }

        /**
         * Worked example: one call builds a HomeStatusUseCase (one DeviceRepository, plus an
         * OutageInfoUseCase with one SiteInfoUseCase). It also builds a DeviceSummaryUseCase (a
         * second DeviceRepository and a second SiteInfoUseCase) and a UnitInfoUseCase (a third
         * SiteInfoUseCase). That makes three SiteInfoUseCase and two DeviceRepository objects.
         */
        private app.unit.issues.HomeStatusProvider homeStatusProvider() {
            return new app.unit.issues.HomeStatusProvider(component.sessionManager(),
                    (app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(), homeStatusUseCase(),
                    deviceSummaryUseCase(), unitInfoUseCase(), app.di2.DispatcherProviderFactory.provide());
        }

        /**
         * Private but also called by UnitStatusFragmentSubcomponentImpl, whose settings loader and
         * fetcher each ask for one. Every call builds a new source.
         */
        private tomahawk.router.RemoteSettingsSource remoteSettingsSource() {
            return new tomahawk.router.RemoteSettingsSource((app.api.service.SiteDao) component.siteDaoProvider.get(), component.sessionManager(),
                    component.unitSettingsCache(), (analytics.AnalyticsProvider) component.analyticsProvider.get(),
                    component.remoteConfig());
        }

        /**
         * Runs once from the constructor. The fragment-factory providers are set first. The
         * activity-bound providers are derived last, starting from the MainActivity argument.
         */
        private void initialize(MainActivity activity) {
            // get returns a new ProfileFragmentSubcomponentFactory each time, passing the app
            // component and this subcomponent. Every fragment provider below repeats this pattern.
            profileFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.ProfileFragmentSubcomponent.Factory get() {
                    return new ProfileFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            homeFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.HomeFragmentSubcomponent.Factory get() {
                    return new HomeFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            settingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.SettingsFragmentSubcomponent.Factory get() {
                    return new SettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            helpFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.HelpFragmentSubcomponent.Factory get() {
                    return new HelpFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            advancedSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.AdvancedSettingsFragmentSubcomponent.Factory get() {
                    return new AdvancedSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            appInfoSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.AppInfoSettingsFragmentSubcomponent.Factory get() {
                    return new AppInfoSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            appointmentListFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.AppointmentListFragmentSubcomponent.Factory get() {
                    return new AppointmentListFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            changePasswordFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.ChangePasswordFragmentSubcomponent.Factory get() {
                    return new ChangePasswordFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            deviceDetailsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.DeviceDetailsFragmentSubcomponent.Factory get() {
                    return new DeviceDetailsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            deviceListFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.DeviceListFragmentSubcomponent.Factory get() {
                    return new DeviceListFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            dhcpReservationFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.DhcpReservationFragmentSubcomponent.Factory get() {
                    return new DhcpReservationFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            internetSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.InternetSettingsFragmentSubcomponent.Factory get() {
                    return new InternetSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            lanSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.LanSettingsFragmentSubcomponent.Factory get() {
                    return new LanSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            messageFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.MessageFragmentSubcomponent.Factory get() {
                    return new MessageFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            pinFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.PinFragmentSubcomponent.Factory get() {
                    return new PinFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            retailAccountSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.RetailAccountSettingsFragmentSubcomponent.Factory get() {
                    return new RetailAccountSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            screentimeNoRulesFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.ScreentimeNoRulesFragmentSubcomponent.Factory get() {
                    return new ScreentimeNoRulesFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            screentimeRulesListFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.ScreentimeRulesListFragmentSubcomponent.Factory get() {
                    return new ScreentimeRulesListFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            securityFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.SecurityFragmentSubcomponent.Factory get() {
                    return new SecurityFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            setupFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.SetupFragmentSubcomponent.Factory get() {
                    return new SetupFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            stationInfoSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.StationInfoSettingsFragmentSubcomponent.Factory get() {
                    return new StationInfoSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            unitBrightnessFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.UnitBrightnessFragmentSubcomponent.Factory get() {
                    return new UnitBrightnessFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            unitDisplaySettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.UnitDisplaySettingsFragmentSubcomponent.Factory get() {
                    return new UnitDisplaySettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            // The ConfigDialogFragment entry follows the same pattern, though the class lives in
            // the dialog package rather than screens.
            configDialogFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.ConfigDialogFragmentSubcomponent.Factory get() {
                    return new ConfigDialogFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            wirelessSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.WirelessSettingsFragmentSubcomponent.Factory get() {
                    return new WirelessSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            appointmentDialogFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.AppointmentDialogFragmentSubcomponent.Factory get() {
                    return new AppointmentDialogFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            wifiNetworkSettingsFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.WifiNetworkSettingsFragmentSubcomponent.Factory get() {
                    return new WifiNetworkSettingsFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            portForwardingListFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.PortForwardingListFragmentSubcomponent.Factory get() {
                    return new PortForwardingListFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            networkDetailFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.NetworkDetailFragmentSubcomponent.Factory get() {
                    return new NetworkDetailFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            usageFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.UsageFragmentSubcomponent.Factory get() {
                    return new UsageFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            // UnitStatusFragmentSubcomponentImpl below reads mainNavigatorProvider and
            // androidInjector from a MainActivitySubcomponentImpl like this one.
            unitStatusFragmentFactoryProvider = new qg.f_2() {
                @Override
                public app.di3.UnitStatusFragmentSubcomponent.Factory get() {
                    return new UnitStatusFragmentSubcomponentFactory(MainActivitySubcomponentImpl.this.component, MainActivitySubcomponentImpl.this.self);
                }
            };
            // The nested assignments fix the order. mainActivityProvider is created from the
            // activity first, activityProvider from it, then mainNavigatorProvider over
            // activityProvider via MainNavigatorImplFactory. The following statements depend on
            // mainActivityProvider being set here.
            mainNavigatorProvider = qg.b_2.b(app.navigation.MainNavigatorImplFactory.create(activityProvider = qg.b_2.b(mainActivityProvider = qg.d_2.a(activity))));
            // The main view that mainPresenter casts to MainView resolves through
            // mainActivityProvider.
            mainViewProvider = qg.b_2.b(mainActivityProvider);
            // The banner view for ConnectionBannerPresenter also resolves through the activity
            // provider.
            connectionBannerViewProvider = qg.b_2.b(mainActivityProvider);
            // The permission requester is built from the activity provider and is later read by
            // pushRegistrar.
            notificationPermissionRequesterProvider = qg.b_2.b(app.common.NotificationPermissionRequesterFactory.create(mainActivityProvider));
            // Reads component.networkSourceProvider while the constructor is still running, which
            // is why component must be assigned before initialize.
            networkMonitorProvider = app.ui.di.NetworkMonitorFactory.create(component.networkSourceProvider);
            // lifecycleOwnerProvider is assigned inside the argument, so it exists before
            // LifecycleScopeFactory.create receives it.
            lifecycleScopeProvider = qg.b_2.b(app.di3.LifecycleScopeFactory.create(lifecycleOwnerProvider = qg.b_2.b(mainActivityProvider)));
            contextProvider = qg.b_2.b(mainActivityProvider);
        }

        /**
         * Injection order: Android injector, analytics provider, database, navigator, presenter,
         * then push registrar. The presenter and registrar are newly built for this activity.
         */
        private MainActivity injectMainActivity(MainActivity activity) {
            // androidInjector reads every fragment provider set in initialize when it builds its
            // map.
            pg.c_2.a(activity, androidInjector());
            se.MainActivityMembers.injectAnalyticsProvider(activity, (analytics.AnalyticsProvider) component.analyticsProvider.get());
            se.MainActivityMembers.injectDatabase(activity, app.di2.DatabaseProviderFactory.provideDatabase());
            // Casts to the MainNavigator interface here, while mainPresenter casts the same
            // provider's result to MainNavigatorImpl.
            com.norrovex.quasar.ui.activity.MainActivityInjector.injectNavigator(activity, (app.intent.MainNavigator) mainNavigatorProvider.get());
            // Triggers the whole presenter graph build described at mainPresenter.
            com.norrovex.quasar.ui.activity.MainActivityInjector.injectPresenter(activity, mainPresenter());
            // The registrar reads notificationPermissionRequesterProvider, which initialize has
            // already set.
            com.norrovex.quasar.ui.activity.MainActivityInjector.injectPushRegistrar(activity, pushRegistrar());
            return activity;
        }

        /**
         * Built per call from a new NetworkStateUseCase and a new DurationCalculator. Both
         * connectivityChecker and connectionBannerPresenter call it, so they hold different
         * instances.
         */
        private app.connect.RemoteNetworkChecker remoteNetworkChecker() {
            return new app.connect.RemoteNetworkChecker(networkStateUseCase(), (app.connectivity.TimeProvider) component.timeProvider.get(),
                    new app.connectivity.DurationCalculator(), (app.cloudapi.DiagnosticsApi) component.diagnosticsApiProvider.get());
        }

        /**
         * Builds the whole presenter graph in one call. homeStatusProvider, accountStatusUseCase,
         * routerSettingsUseCase, billingStatusProvider, intentHandler and
         * connectionBannerPresenter each create their own dependency chains, while the view and
         * navigator come from the activity-bound providers.
         */
        private app.presenter.MainPresenter mainPresenter() {
            return new app.presenter.MainPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), (app.view.MainView) mainViewProvider.get(),
                    (app.navigation.MainNavigatorImpl) mainNavigatorProvider.get(), component.sessionManager(), homeStatusProvider(),
                    accountStatusUseCase(), component.unitSelection(), routerSettingsUseCase(), billingStatusProvider(),
                    component.pushSettings(), intentHandler(), connectionBannerPresenter());
        }

        // Injector factories for every activity and service of the app and every fragment hosted by MainActivity.
        private Map androidInjectorFactories() {
            // The argument 47 equals the number of class-to-provider pairs chained below. There
            // are 16 activity and service entries read from the app component and 31 fragment
            // entries from this subcomponent's fields. Only the fragment entries belong to this
            // activity.
            return c9.o_2.a(47).f(LauncherActivity.class, component.launcherActivityFactoryProvider)
                    .f(DeepLinkForwardingActivity.class, component.deepLinkForwardingActivityFactoryProvider)
                    .f(MainActivity.class, component.mainActivityFactoryProvider)
                    .f(WebViewActivity.class, component.webViewActivityFactoryProvider)
                    .f(ReferralActivity.class, component.referralActivityFactoryProvider)
                    .f(SignInActivity.class, component.signInActivityFactoryProvider)
                    .f(ScreentimeRuleActivity.class, component.screentimeRuleActivityFactoryProvider)
                    .f(PortForwardingCreateItemActivity.class, component.portForwardingCreateItemActivityFactoryProvider)
                    .f(DhcpCreateReservationActivity.class, component.dhcpCreateReservationActivityFactoryProvider)
                    .f(PairStationActivity.class, component.pairStationActivityFactoryProvider)
                    .f(ErrorActivity.class, component.errorActivityFactoryProvider)
                    .f(RescheduleAppointmentActivity.class, component.rescheduleAppointmentActivityFactoryProvider)
                    .f(BillingActivity.class, component.billingActivityFactoryProvider)
                    .f(WiFiNetworksActivity.class, component.wiFiNetworksActivityFactoryProvider)
                    .f(SocketService.class, component.socketServiceFactoryProvider)
                    .f(PushNotificationService.class, component.pushNotificationServiceFactoryProvider)
                    .f(app.screens.ProfileFragment.class, profileFragmentFactoryProvider)
                    .f(HomeFragment.class, homeFragmentFactoryProvider)
                    .f(app.screens.SettingsFragment.class, settingsFragmentFactoryProvider)
                    .f(app.screens.HelpFragment.class, helpFragmentFactoryProvider)
                    .f(AdvancedSettingsFragment.class, advancedSettingsFragmentFactoryProvider)
                    .f(app.screens.AppInfoSettingsFragment.class, appInfoSettingsFragmentFactoryProvider)
                    .f(AppointmentListFragment.class, appointmentListFragmentFactoryProvider)
                    .f(app.screens.ChangePasswordFragment.class, changePasswordFragmentFactoryProvider)
                    .f(DeviceDetailsFragment.class, deviceDetailsFragmentFactoryProvider)
                    .f(DeviceListFragment.class, deviceListFragmentFactoryProvider)
                    .f(app.screens.DhcpReservationFragment.class, dhcpReservationFragmentFactoryProvider)
                    .f(app.screens.InternetSettingsFragment.class, internetSettingsFragmentFactoryProvider)
                    .f(app.screens.LanSettingsFragment.class, lanSettingsFragmentFactoryProvider)
                    .f(MessageFragment.class, messageFragmentFactoryProvider)
                    .f(PinFragment.class, pinFragmentFactoryProvider)
                    .f(app.screens.RetailAccountSettingsFragment.class, retailAccountSettingsFragmentFactoryProvider)
                    .f(app.screens.ScreentimeNoRulesFragment.class, screentimeNoRulesFragmentFactoryProvider)
                    .f(app.screens.ScreentimeRulesListFragment.class, screentimeRulesListFragmentFactoryProvider)
                    .f(SecurityFragment.class, securityFragmentFactoryProvider)
                    .f(SetupFragment.class, setupFragmentFactoryProvider)
                    .f(StationInfoSettingsFragment.class, stationInfoSettingsFragmentFactoryProvider)
                    .f(app.screens.UnitBrightnessFragment.class, unitBrightnessFragmentFactoryProvider)
                    .f(app.screens.UnitDisplaySettingsFragment.class, unitDisplaySettingsFragmentFactoryProvider)
                    .f(app.dialog.ConfigDialogFragment.class, configDialogFragmentFactoryProvider)
                    .f(app.screens.WirelessSettingsFragment.class, wirelessSettingsFragmentFactoryProvider)
                    .f(app.dialog.AppointmentDialogFragment.class, appointmentDialogFragmentFactoryProvider)
                    .f(app.screens.WifiNetworkSettingsFragment.class, wifiNetworkSettingsFragmentFactoryProvider)
                    .f(PortForwardingListFragment.class, portForwardingListFragmentFactoryProvider)
                    .f(app.screens.NetworkDetailFragment.class, networkDetailFragmentFactoryProvider)
                    .f(UsageFragment.class, usageFragmentFactoryProvider)
                    .f(UnitStatusFragment.class, unitStatusFragmentFactoryProvider).a();
        }

        /**
         * Wraps the app component's settings preferences in a new SettingsSource per call.
         */
        private app.unit.issues.SettingsSource settingsSource() {
            return new app.unit.issues.SettingsSource(component.settingsPreferences());
        }

        /**
         * Combines the site status repository, a new SettingsSource and a new
         * RemoteSettingsFlowProvider.
         */
        private tomahawk.router.RouterSettingsUseCase routerSettingsUseCase() {
            return new tomahawk.router.RouterSettingsUseCase((app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(),
                    settingsSource(), remoteSettingsFlowProvider());
        }

        /**
         * Each call builds its own RemoteSettingsSource to feed the flow provider.
         */
        private tomahawk.router.RemoteSettingsFlowProvider remoteSettingsFlowProvider() {
            return new tomahawk.router.RemoteSettingsFlowProvider(remoteSettingsSource());
        }

        /**
         * Built over a new ResourceProvider per call.
         */
        private app.ui.mapper.IntentHandler intentHandler() {
            return new app.ui.mapper.IntentHandler(resourceProvider());
        }

        /**
         * Builds its own NetworkStateUseCase and DurationCalculator, separate from those in
         * remoteNetworkChecker.
         */
        private app.router.ConnectionStatusUseCase connectionStatusUseCase() {
            return new app.router.ConnectionStatusUseCase((app.cloudapi.DiagnosticsApi) component.diagnosticsApiProvider.get(),
                    networkStateUseCase(), component.pushSettings(), (app.connectivity.TimeProvider) component.timeProvider.get(),
                    new app.connectivity.DurationCalculator());
        }

        /**
         * Mixes app-level helpers with this activity's permission requester, so a registrar is
         * tied to one activity.
         */
        private app.push.PushRegistrar pushRegistrar() {
            return new app.push.PushRegistrar(component.pushNotificationHelper(),
                    (app.common.NotificationChannels.Factory) component.notificationChannelsFactoryProvider.get(),
                    (app.cloudapi.SystemApi) component.systemApiProvider.get(),
                    (app.common.NotificationPermissionRequester) notificationPermissionRequesterProvider.get());
        }

        /**
         * Uses the application stored in the app component rather than the activity.
         */
        private app.ui.di.ResourceProvider resourceProvider() {
            return new app.ui.di.ResourceProvider(component.application);
        }

        /**
         * Calls resourceProvider, connectionStatusUseCase and remoteNetworkChecker, each building
         * new objects, and gets its view from connectionBannerViewProvider.
         */
        private app.presenter.ConnectionBannerPresenter connectionBannerPresenter() {
            return new app.presenter.ConnectionBannerPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), resourceProvider(),
                    (app.view.ConnectionBannerView) connectionBannerViewProvider.get(), component.pushSettings(),
                    connectionStatusUseCase(), remoteNetworkChecker());
        }

        /**
         * Each call reassembles the factory map through androidInjectorFactories and creates a new
         * DispatchingAndroidInjector. injectMainActivity and the fragment injection methods all
         * call it.
         */
        private DispatchingAndroidInjector androidInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(androidInjectorFactories(), c9.o_2.g());
        }

        /**
         * Reads billing data through the BillingDao from the app component.
         */
        private app.appointments2.BillingStatusProvider billingStatusProvider() {
            return new app.appointments2.BillingStatusProvider((app.api.service.BillingDao) component.billingDaoProvider.get());
        }

        /**
         * Combines the site status repository, the connectivity manager wrapper and new remote and
         * local checkers on each call.
         */
        private app.connect.ConnectivityChecker connectivityChecker() {
            return new app.connect.ConnectivityChecker((app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(),
                    (app.connectivity.ConnectivityManagerWrapper) component.connectivityManagerWrapperProvider.get(),
                    remoteNetworkChecker(), localNetworkChecker());
        }

        /**
         * Builds a new AccountDetailsUseCase as its third argument.
         */
        private app.router.AccountStatusUseCase accountStatusUseCase() {
            return new app.router.AccountStatusUseCase((app.api.service.SiteDao) component.siteDaoProvider.get(),
                    (app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(), accountDetailsUseCase());
        }

        /**
         * All three inputs come from the app component, so this needs nothing activity-bound.
         */
        private app.router.AccountDetailsUseCase accountDetailsUseCase() {
            return new app.router.AccountDetailsUseCase(component.sessionManager(), component.accountFormatter(),
                    component.unitSettingsCache());
        }

        /**
         * Each repository gets its own ConnectivityChecker, while the stats emitter, proxy
         * discovery and diagnostics API come from app-level providers.
         */
        private devicestats.DeviceRepository deviceRepository() {
            return new devicestats.DeviceRepository((app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(),
                    (ud.StatsEmitter) component.statsEmitterProvider.get(), connectivityChecker(),
                    (vd.ProxyDiscovery) component.proxyDiscoveryProvider.get(), app.di2.DispatcherProviderFactory.provide(),
                    (app.cloudapi.DiagnosticsApi) component.diagnosticsApiProvider.get());
        }

        /**
         * Typed entry; inject forwards here after casting.
         */
        public void injectActivity(MainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * Casts to MainActivity, so any other type fails with ClassCastException before injection.
         */
        @Override
        public void inject(Object instance) {
            injectActivity((MainActivity) instance);
        }

        /**
         * Stores component before initialize runs. Because initialize dereferences
         * component.networkSourceProvider, reversing these two statements would throw
         * NullPointerException.
         */
        private MainActivitySubcomponentImpl(AppComponentImpl app, MainActivity activity) {
            this.component = app;
            initialize(activity);
        }
    }

    /**
     * Subcomponent for one UnitStatusFragment under a MainActivitySubcomponentImpl. It builds a
     * navigator from the fragment and the activity's mainNavigatorProvider, then a
     * UnitStatusPresenter with its settings repository and use-case chain.
     */
    private static final class UnitStatusFragmentSubcomponentImpl implements app.di3.UnitStatusFragmentSubcomponent {
        /**
         * Assigned in initialize. unitStatusFragmentProvider wraps the fragment, and the navigator
         * and view providers are built on it.
         */
        private qg.f_2 unitStatusFragmentProvider;
        private qg.f_2 unitStatusNavigatorProvider;
        private qg.f_2 unitStatusViewProvider;
        private final UnitStatusFragmentSubcomponentImpl self = this;
        private final AppComponentImpl component;
        /**
         * Supplies mainNavigatorProvider, androidInjector, networkStateUseCase,
         * connectivityChecker and remoteSettingsSource to the builders here.
         */
        private final MainActivitySubcomponentImpl activitySubcomponent;

        /**
         * Combines the unit DAO, a new NetworkStateUseCase from the activity subcomponent, the
         * time provider and a new DurationCalculator.
         */
        private tomahawk.router.UnitConnectionSource unitConnectionSource() {
            return new tomahawk.router.UnitConnectionSource((app.api.service.UnitDao) component.unitDaoProvider.get(),
                    activitySubcomponent.networkStateUseCase(), (app.connectivity.TimeProvider) component.timeProvider.get(),
                    new app.connectivity.DurationCalculator());
        }

        /**
         * Each call builds its own RemoteSettingsSource, LocalUnitSettingsSource and
         * UnitSettingsStore next to the app component's settings cache.
         */
        private tomahawk.router.UnitSettingsLoader unitSettingsLoader() {
            return new tomahawk.router.UnitSettingsLoader((app.api.service.NetworkDao) component.networkDaoProvider.get(),
                    activitySubcomponent.remoteSettingsSource(), localUnitSettingsSource(), unitSettingsStore(),
                    component.unitSettingsCache());
        }

        /**
         * Builds a second RemoteSettingsSource and LocalUnitSettingsSource, separate from the
         * loader's.
         */
        private tomahawk.router.UnitSettingsFetcher unitSettingsFetcher() {
            return new tomahawk.router.UnitSettingsFetcher(activitySubcomponent.remoteSettingsSource(), localUnitSettingsSource(),
                    component.unitSettingsCache());
        }

        /**
         * Wraps the app component's unit settings preferences.
         */
        private tomahawk.router.UnitSettingsStore unitSettingsStore() {
            return new tomahawk.router.UnitSettingsStore(component.unitSettingsPreferences());
        }

        /**
         * Each call builds a new ConnectivityChecker through the activity subcomponent and a new
         * UnitConnectionSource.
         */
        private tomahawk.router.LocalUnitSettingsSource localUnitSettingsSource() {
            return new tomahawk.router.LocalUnitSettingsSource((app.api.service.NetworkDao) component.networkDaoProvider.get(),
                    activitySubcomponent.connectivityChecker(), unitConnectionSource());
        }

        /**
         * Wraps the shared JSON instance from the app component's jsonProvider.
         */
        private tomahawk.router.UnitSettingsParser unitSettingsParser() {
            return new tomahawk.router.UnitSettingsParser((um.Json) component.jsonProvider.get());
        }

        /**
         * Worked example: one call creates a loader and a fetcher, which together build two
         * RemoteSettingsSource and two LocalUnitSettingsSource objects. unitStatusPresenter
         * triggers this twice, directly and through unitSettingsUseCase, giving four of each.
         */
        private tomahawk.router.UnitSettingsRepository unitSettingsRepository() {
            return new tomahawk.router.UnitSettingsRepository(component.unitSelection(),
                    (app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get(), unitSettingsLoader(),
                    unitSettingsFetcher());
        }

        /**
         * Must run after activitySubcomponent is set, since it reads
         * activitySubcomponent.mainNavigatorProvider.
         */
        private void initialize(UnitStatusFragment fragment) {
            // unitStatusFragmentProvider is assigned inside the call, so it exists before
            // unitStatusViewProvider is built from it in the next statement.
            unitStatusNavigatorProvider = qg.b_2.b(UnitStatusNavigatorImplFactory.create(unitStatusFragmentProvider = qg.d_2.a(fragment), activitySubcomponent.mainNavigatorProvider));
            unitStatusViewProvider = qg.b_2.b(unitStatusFragmentProvider);
        }

        /**
         * Same first three steps as ProfileFragment injection, then the presenter, then the
         * navigator. Building the presenter reads both the navigator and view providers, so
         * initialize must already have run.
         */
        private UnitStatusFragment injectUnitStatusFragment(UnitStatusFragment fragment) {
            pg.h_2.a(fragment, activitySubcomponent.androidInjector());
            app.screens.ServerMembers.injectServerA(fragment, (analytics.AnalyticsProvider) component.analyticsProvider.get());
            app.screens.ServerMembers.injectServerB(fragment, app.di2.DatabaseProviderFactory.provideDatabase());
            // The presenter is built here, before the navigator member is set, but it takes the
            // navigator from the provider, not from the fragment.
            UnitStatusFragmentInjector.injectPresenter(fragment, unitStatusPresenter());
            UnitStatusFragmentInjector.injectNavigator(fragment, (app.intent.UnitStatusNavigator) unitStatusNavigatorProvider.get());
            return fragment;
        }

        /**
         * Passes unitSettingsRepository and also unitSettingsUseCase, which builds its own
         * repository, so the presenter and its use case hold separate repository objects.
         */
        private app.presenter.UnitStatusPresenter unitStatusPresenter() {
            return new app.presenter.UnitStatusPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), component.unitStatusSource(),
                    (app.intent.UnitStatusNavigator) unitStatusNavigatorProvider.get(),
                    (app.view.UnitStatusView) unitStatusViewProvider.get(), unitSettingsRepository(), unitSettingsUseCase());
        }

        /**
         * Builds a repository and an update use case, and passes the shared JSON instance.
         */
        private app.router.UnitSettingsUseCase unitSettingsUseCase() {
            return new app.router.UnitSettingsUseCase(unitSettingsRepository(), updateUnitSettingsUseCase(),
                    (um.Json) component.jsonProvider.get());
        }

        /**
         * Builds a parser and, through the activity subcomponent, a new NetworkStateUseCase, plus
         * a new DurationCalculator. DAOs, preferences and the site status repository come from the
         * app component.
         */
        private tomahawk.router.UpdateUnitSettingsUseCase updateUnitSettingsUseCase() {
            return new tomahawk.router.UpdateUnitSettingsUseCase(unitSettingsParser(), (app.api.service.SiteDao) component.siteDaoProvider.get(),
                    (app.api.service.UnitDao) component.unitDaoProvider.get(), component.unitSettingsPreferences(),
                    activitySubcomponent.networkStateUseCase(), (app.connectivity.TimeProvider) component.timeProvider.get(),
                    new app.connectivity.DurationCalculator(), (app.router.SiteStatusRepository) component.siteStatusRepositoryProvider.get());
        }

        /**
         * Casts to UnitStatusFragment, so any other type throws ClassCastException.
         */
        @Override
        public void inject(Object instance) {
            injectInstance((UnitStatusFragment) instance);
        }

        /**
         * Typed entry that forwards to the private injection routine.
         */
        public void injectInstance(UnitStatusFragment fragment) {
            injectUnitStatusFragment(fragment);
        }

        /**
         * Assigns both parents before initialize so that initialize can read the activity's
         * mainNavigatorProvider. Reversing the order would throw NullPointerException.
         */
        private UnitStatusFragmentSubcomponentImpl(AppComponentImpl app, MainActivitySubcomponentImpl activitySub, UnitStatusFragment fragment) {
            this.component = app;
            this.activitySubcomponent = activitySub;
            initialize(fragment);
        }
    }
}
