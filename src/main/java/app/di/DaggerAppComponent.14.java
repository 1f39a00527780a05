/*
 * Maps each injectable activity and fragment to its own injector object: a factory's untyped
 * create(Object) casts the instance to one concrete type, and build passes it to qg.e_2.b and then
 * constructs a fresh subcomponent for it. Activity factories hold only the AppComponentImpl.
 * Fragment factories also hold the subcomponent of the hosting activity, so one fragment class
 * such as HelpFragment, WifiNetworkFragment or StationSearchFragment gets a different factory and
 * injector for each host. The pair-station StationSearchFragment subcomponent shows the inject
 * side: its constructor builds a presenter provider from the fragment and the parent's shared
 * state, and inject then fills the fragment's base members and its presenter.
 */
package app.di;

import analytics.AnalyticsProvider;
import base.BaseFragmentMembers;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.LauncherActivity;
import com.norrovex.quasar.ui.activity.PairStationActivity;
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import dagger.android.AndroidInjector;
import fragments.AddressConfirmFragment;
import fragments.AddressFragment;
import fragments.BaseFragment_MembersInjector;
import fragments.ContactInfoFragment;
import app.screens.CreateAccountFragment;
import fragments.DashboardFragment;
import fragments.DevicesFragment;
import fragments.DhcpDeviceListFragment;
import app.screens.DhcpManualInputFragment;
import app.screens.DhcpReservationFragment;
import fragments.EmailFragment;
import fragments.ErrorFragment;
import app.screens.ForgotPasswordFragment;
import fragments.HelpFragment;
import fragments.PairingCompleteFragment;
import fragments.PhoneNumberFragment;
import fragments.PlanSelectionFragment;
import fragments.PortForwardingDeviceFragment;
import fragments.PortForwardingProtocolFragment;
import fragments.PortForwardingRuleFragment;
import fragments.ScreentimeDevicesFragment;
import fragments.ScreentimeProfileFragment;
import fragments.ScreentimeScheduleFragment;
import app.screens.SettingsFragment;
import fragments.StationPlacementFragment;
import fragments.StationSearchFragment;
import fragments.StationSearchFragment_MembersInjector;
import fragments.TermsFragment;
import fragments.VerificationCodeFragment;
import fragments.WelcomeFragment;
import fragments.WifiNetworkFragment;
import presentation.StationSearchPresenter;
import app.screens.SignInFragment;
import stationsearch.StationSearchPresenterFactory;

// Generated dependency graph: factories that create the activity and fragment
// subcomponents and the subcomponents that inject their targets.
public abstract class DaggerAppComponent {

    /**
     * Injector for a StationSearchFragment hosted under the pair-station activity. One instance
     * exists per built fragment, because the factory calls new on every build. Its presenter
     * provider is created once, in the constructor, and stays fixed for the life of this object,
     * so it is bound to the fragment passed at construction and not to whatever fragment inject
     * later receives.
     */
    private static final class PairStationStationSearchFragmentSubcomponentImpl
            implements fragmentcomponent.PairStationStationSearchFragmentSubcomponent {
        /**
         * Assigned only inside initialize, from qg.d_2.a(fragment), as a side effect of evaluating
         * the factory arguments. The value it holds is the same one given to
         * StationSearchPresenterFactory.create.
         */
        private qg.f_2 fragmentInstanceProvider;
        /**
         * Built once in initialize and read by injectStationSearchFragment through get() on every
         * injection. Until initialize has run it is null, so no injection may happen earlier; the
         * constructor guarantees that order.
         */
        private qg.f_2 presenterProvider;
        private final PairStationStationSearchFragmentSubcomponentImpl self = this;
        /**
         * App-wide component. Only its analyticsProvider field is read here, at injection time and
         * not at construction.
         */
        private final AppComponentImpl appComponentImpl;
        /**
         * Host subcomponent. initialize reads its sharedStateProvider, and injection calls its
         * dispatchingAndroidInjector(), so both the presenter's shared state and the fragment's
         * android injector come from the pair-station scope rather than the app scope.
         */
        private final PairStationSubcomponent pairStationSubcomponent;

        /**
         * Wires the presenter provider. The Java rule of left-to-right argument evaluation means
         * fragmentInstanceProvider is assigned before StationSearchPresenterFactory.create runs,
         * and the parent's sharedStateProvider is read at that moment. A later change to that
         * parent field is not seen by this subcomponent.
         */
        private void initialize(StationSearchFragment fragment) {
            // The create result is wrapped by qg.b_2.b, and that wrapper, not the raw factory, is
            // what injections call get() on.
            presenterProvider = qg.b_2.b(StationSearchPresenterFactory.create(
                    fragmentInstanceProvider = qg.d_2.a(fragment), pairStationSubcomponent.sharedStateProvider));
        }

        /**
         * Fills the fragment in a fixed order: base-class members first (android injector,
         * analytics, defaults), then the presenter specific to StationSearchFragment. It mutates
         * and returns the same object it was given, so the caller's reference and the return value
         * are identical.
         */
        private StationSearchFragment injectStationSearchFragment(StationSearchFragment fragment) {
            // Takes the injector from the pair-station parent rather than from the app component,
            // so anything this fragment injects through it resolves within the pair-station scope.
            BaseFragmentMembers.injectAndroidInjector(fragment, pairStationSubcomponent.dispatchingAndroidInjector());
            // The provider's get() result is cast to AnalyticsProvider. A provider yielding
            // another type would fail here with ClassCastException, before defaults or the
            // presenter are set.
            BaseFragment_MembersInjector.injectAnalyticsProvider(fragment,
                    (AnalyticsProvider) appComponentImpl.analyticsProvider.get());
            // Defaults come from a static module call, so they hold no state taken from this
            // subcomponent or its parents.
            BaseFragment_MembersInjector.injectDefaults(fragment,
                    activitycomponent.FragmentDefaultsModule.provideDefaults());
            // Set last. presenterProvider.get() runs on every injection, so injecting twice calls
            // get() twice.
            StationSearchFragment_MembersInjector.injectPresenter(fragment,
                    (StationSearchPresenter) presenterProvider.get());
            return fragment;
        }

        /**
         * Untyped entry point declared by the injector interface. The cast means passing, for
         * example, a HelpFragment throws ClassCastException before any member is injected.
         */
        @Override
        public void inject(Object instance) {
            injectFragment((StationSearchFragment) instance);
        }

        /**
         * Typed entry point. It discards the returned fragment, because injection works by
         * mutating the argument in place.
         */
        public void injectFragment(StationSearchFragment fragment) {
            injectStationSearchFragment(fragment);
        }

        /**
         * Private, so only code within DaggerAppComponent can call it. Both parent fields are
         * stored before initialize because initialize dereferences pairStationSubcomponent.
         * Swapping the order would dereference a null field and throw NullPointerException during
         * construction.
         */
        private PairStationStationSearchFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent, StationSearchFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
            // Runs last, after both fields are set, and captures this constructor's fragment
            // argument for the presenter provider.
            initialize(fragment);
        }
    }

    /**
     * Factory for a top-level activity. It keeps only the app-wide component, so each
     * BillingActivitySubcomponentImpl it builds is a direct child of AppComponentImpl with no
     * parent activity scope.
     */
    private static final class BillingActivitySubcomponentFactory
            implements activitycomponent.BillingActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        /**
         * Untyped entry point of the Factory interface. The cast makes any argument that is not a
         * BillingActivity fail with ClassCastException before build runs.
         */
        @Override
        public AndroidInjector create(Object instance) {
            return build((BillingActivity) instance);
        }

        /**
         * Each call allocates a new subcomponent, so two BillingActivity instances never share
         * one. The activity is handed to qg.e_2.b ahead of construction.
         */
        public activitycomponent.BillingActivitySubcomponent build(BillingActivity activity) {
            qg.e_2.b(activity);
            return new BillingActivitySubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * Private, so only code within DaggerAppComponent can create this factory. The stored
         * component is passed unchanged to every subcomponent it builds.
         */
        private BillingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Fragment factory scoped under the main activity. Beside the app component it keeps
     * MainActivitySubcomponentImpl, the same parent type held by the Devices, Settings and main
     * Help factories.
     */
    private static final class DashboardFragmentSubcomponentFactory
            implements fragmentcomponent.DashboardFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // A cast to DashboardFragment. Any other object fails here with ClassCastException
            // instead of being injected with the wrong members.
            return build((DashboardFragment) instance);
        }

        /**
         * Passes both stored parents plus the fragment, so the new
         * DashboardFragmentSubcomponentImpl can reach both app-scope and main-activity-scope
         * bindings. A new subcomponent is allocated on every call.
         */
        public fragmentcomponent.DashboardFragmentSubcomponent build(DashboardFragment fragment) {
            qg.e_2.b(fragment);
            return new DashboardFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        /**
         * Both references are fixed at construction, so every dashboard injector built by this
         * factory shares one main-activity parent.
         */
        private DashboardFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Main-activity fragment factory for DevicesFragment. It is shaped like the dashboard factory:
     * it holds the app component and MainActivitySubcomponentImpl and passes both down on each
     * build.
     */
    private static final class DevicesFragmentSubcomponentFactory
            implements fragmentcomponent.DevicesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to DevicesFragment. A fragment of another class throws ClassCastException
            // here.
            return build((DevicesFragment) instance);
        }

        /**
         * Builds a new DevicesFragmentSubcomponentImpl per call with the fragment as its third
         * constructor argument, after handing the fragment to qg.e_2.b.
         */
        public fragmentcomponent.DevicesFragmentSubcomponent build(DevicesFragment fragment) {
            qg.e_2.b(fragment);
            return new DevicesFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        /**
         * Stores the parents used for every later build. No other state is kept, so one factory
         * can serve any number of DevicesFragment instances.
         */
        private DevicesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Main-activity fragment factory for SettingsFragment, which is imported from app.screens
     * rather than the fragments package. Only its parent and result type differ from the other
     * main-activity factories.
     */
    private static final class SettingsFragmentSubcomponentFactory
            implements fragmentcomponent.SettingsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast targets app.screens.SettingsFragment, so a class with the same simple name
            // in another package would not match.
            return build((SettingsFragment) instance);
        }

        /**
         * Returns the typed SettingsFragmentSubcomponent. create can return it as AndroidInjector
         * only because that interface is assignable to AndroidInjector.
         */
        public fragmentcomponent.SettingsFragmentSubcomponent build(SettingsFragment fragment) {
            qg.e_2.b(fragment);
            return new SettingsFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        /**
         * Keeps the main-activity parent so each settings injector it builds resolves through the
         * same activity scope.
         */
        private SettingsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * HelpFragment has three factories here: main, pair-station and sign-in. This one ties the
     * fragment to MainActivitySubcomponentImpl, so the help injector it builds uses main-activity
     * bindings.
     */
    private static final class MainHelpFragmentSubcomponentFactory
            implements fragmentcomponent.MainHelpFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The same HelpFragment cast appears in the other two help factories. The types are
            // identical, and only the parent each factory stores decides the scope.
            return build((HelpFragment) instance);
        }

        /**
         * Returns MainHelpFragmentSubcomponent, not a shared help type, so callers holding the
         * typed result know which host it belongs to.
         */
        public fragmentcomponent.MainHelpFragmentSubcomponent build(HelpFragment fragment) {
            qg.e_2.b(fragment);
            return new MainHelpFragmentSubcomponentImpl(appComponentImpl, mainActivitySubcomponentImpl, fragment);
        }

        /**
         * Holds the main-activity parent. Swapping in another host's subcomponent would need a
         * different Impl class, since the constructor's parameter type is fixed.
         */
        private MainHelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                MainActivitySubcomponentImpl mainActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.mainActivitySubcomponentImpl = mainActivitySubcomponentImpl;
        }
    }

    /**
     * Top-level activity factory for LauncherActivity. Like the billing factory, it holds only
     * AppComponentImpl and no activity parent.
     */
    private static final class LauncherActivitySubcomponentFactory
            implements activitycomponent.LauncherActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to LauncherActivity. A wrong type fails with ClassCastException before any
            // subcomponent exists.
            return build((LauncherActivity) instance);
        }

        /**
         * A new LauncherActivitySubcomponentImpl is built per call, with the activity handed to
         * qg.e_2.b first.
         */
        public activitycomponent.LauncherActivitySubcomponent build(LauncherActivity activity) {
            qg.e_2.b(activity);
            return new LauncherActivitySubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * The single stored field is the app component shared by every launcher injector.
         */
        private LauncherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * The one fragment factory in this document whose parent is ErrorActivitySubcomponentImpl.
     * That parent is built by ErrorActivitySubcomponentFactory below, not by a separate builder
     * class.
     */
    private static final class ErrorFragmentSubcomponentFactory
            implements fragmentcomponent.ErrorFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ErrorActivitySubcomponentImpl errorActivitySubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ErrorFragment. Anything else throws ClassCastException.
            return build((ErrorFragment) instance);
        }

        /**
         * Passes the error-activity parent, so the built ErrorFragmentSubcomponentImpl resolves
         * against the error activity's scope.
         */
        public fragmentcomponent.ErrorFragmentSubcomponent build(ErrorFragment fragment) {
            qg.e_2.b(fragment);
            return new ErrorFragmentSubcomponentImpl(appComponentImpl, errorActivitySubcomponentImpl, fragment);
        }

        /**
         * Stores both parents once. Every ErrorFragment injector from this factory shares them.
         */
        private ErrorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ErrorActivitySubcomponentImpl errorActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.errorActivitySubcomponentImpl = errorActivitySubcomponentImpl;
        }
    }

    /**
     * Top-level activity factory for ErrorActivity. The subcomponent it returns is an
     * ErrorActivitySubcomponentImpl, the parent type held by ErrorFragmentSubcomponentFactory.
     */
    private static final class ErrorActivitySubcomponentFactory
            implements activitycomponent.ErrorActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ErrorActivity. A mismatch fails with ClassCastException.
            return build((ErrorActivity) instance);
        }

        /**
         * Returns the concrete ErrorActivitySubcomponentImpl under its interface type, creating a
         * new one per activity instance.
         */
        public activitycomponent.ErrorActivitySubcomponent build(ErrorActivity activity) {
            qg.e_2.b(activity);
            return new ErrorActivitySubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component, since an activity subcomponent has no activity parent.
         */
        private ErrorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * WifiNetworkFragment factory for the pair-station host. A separate sign-in factory exists for
     * the same fragment class, and the two differ only in which parent subcomponent they pass.
     */
    private static final class PairStationWifiNetworkFragmentSubcomponentFactory
            implements fragmentcomponent.PairStationWifiNetworkFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PairStationSubcomponent pairStationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to WifiNetworkFragment. The cast does not tell the pair-station and sign-in
            // factories apart, because both accept this type.
            return build((WifiNetworkFragment) instance);
        }

        /**
         * Builds PairStationWifiNetworkFragmentSubcomponentImpl from the stored pair-station
         * parent, one per call.
         */
        public fragmentcomponent.PairStationWifiNetworkFragmentSubcomponent build(WifiNetworkFragment fragment) {
            qg.e_2.b(fragment);
            return new PairStationWifiNetworkFragmentSubcomponentImpl(appComponentImpl, pairStationSubcomponent,
                    fragment);
        }

        /**
         * Holds the PairStationSubcomponent that PairStationActivitySubcomponentBuilder creates,
         * so this fragment's scope nests inside the pair-station activity's.
         */
        private PairStationWifiNetworkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
        }
    }

    /**
     * Pair-station variant of the HelpFragment factory. It binds help injections to
     * PairStationSubcomponent instead of the main or sign-in parent.
     */
    private static final class PairStationHelpFragmentSubcomponentFactory
            implements fragmentcomponent.PairStationHelpFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PairStationSubcomponent pairStationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to HelpFragment, the same target as the main and sign-in help factories.
            return build((HelpFragment) instance);
        }

        /**
         * A new pair-station help injector is built per fragment, after qg.e_2.b receives the
         * fragment.
         */
        public fragmentcomponent.PairStationHelpFragmentSubcomponent build(HelpFragment fragment) {
            qg.e_2.b(fragment);
            return new PairStationHelpFragmentSubcomponentImpl(appComponentImpl, pairStationSubcomponent, fragment);
        }

        /**
         * Both references are final, so the pair-station parent cannot change after this factory
         * is built.
         */
        private PairStationHelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
        }
    }

    /**
     * Creates the pair-station StationSearchFragment injector defined at the top of this class.
     * That injector's constructor reads the parent's sharedStateProvider at build time, not at
     * inject time.
     */
    private static final class PairStationStationSearchFragmentSubcomponentFactory
            implements fragmentcomponent.PairStationStationSearchFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PairStationSubcomponent pairStationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to StationSearchFragment. The sign-in station-search factory accepts the same
            // type.
            return build((StationSearchFragment) instance);
        }

        /**
         * The fragment passed here is captured by the new subcomponent's presenter provider during
         * construction. For example, building for fragment A yields an injector whose presenter is
         * wired to A even if inject is later called with fragment B.
         */
        public fragmentcomponent.PairStationStationSearchFragmentSubcomponent build(StationSearchFragment fragment) {
            qg.e_2.b(fragment);
            return new PairStationStationSearchFragmentSubcomponentImpl(appComponentImpl, pairStationSubcomponent,
                    fragment);
        }

        /**
         * Stores the pair-station parent whose sharedStateProvider the built subcomponents read.
         */
        private PairStationStationSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
        }
    }

    /**
     * Pair-station factory for StationPlacementFragment. A sign-in counterpart exists for the same
     * fragment class.
     */
    private static final class PairStationStationPlacementFragmentSubcomponentFactory
            implements fragmentcomponent.PairStationStationPlacementFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PairStationSubcomponent pairStationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to StationPlacementFragment. Other types throw ClassCastException.
            return build((StationPlacementFragment) instance);
        }

        /**
         * Passes the pair-station parent and the fragment to a new
         * PairStationStationPlacementFragmentSubcomponentImpl on every call.
         */
        public fragmentcomponent.PairStationStationPlacementFragmentSubcomponent build(
                StationPlacementFragment fragment) {
            qg.e_2.b(fragment);
            return new PairStationStationPlacementFragmentSubcomponentImpl(appComponentImpl, pairStationSubcomponent,
                    fragment);
        }

        /**
         * Keeps the same two references as the other pair-station fragment factories.
         */
        private PairStationStationPlacementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
        }
    }

    /**
     * Pair-station factory for PairingCompleteFragment. A sign-in counterpart builds a different
     * Impl class for the same fragment type.
     */
    private static final class PairStationPairingCompleteFragmentSubcomponentFactory
            implements fragmentcomponent.PairStationPairingCompleteFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PairStationSubcomponent pairStationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PairingCompleteFragment. A mismatch fails with ClassCastException.
            return build((PairingCompleteFragment) instance);
        }

        /**
         * Returns a new pair-station pairing-complete injector per fragment instance.
         */
        public fragmentcomponent.PairStationPairingCompleteFragmentSubcomponent build(
                PairingCompleteFragment fragment) {
            qg.e_2.b(fragment);
            return new PairStationPairingCompleteFragmentSubcomponentImpl(appComponentImpl, pairStationSubcomponent,
                    fragment);
        }

        /**
         * Stores the pair-station parent shared by all five pair-station fragment factories.
         */
        private PairStationPairingCompleteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PairStationSubcomponent pairStationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.pairStationSubcomponent = pairStationSubcomponent;
        }
    }

    /**
     * Although named Builder, it implements the Factory interface and behaves like the other
     * activity factories. Its product, PairStationSubcomponent, is the parent held by the
     * WifiNetwork, Help, StationSearch, StationPlacement and PairingComplete pair-station fragment
     * factories.
     */
    private static final class PairStationActivitySubcomponentBuilder
            implements activitycomponent.PairStationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PairStationActivity. Any other activity throws ClassCastException.
            return build((PairStationActivity) instance);
        }

        /**
         * Returns PairStationSubcomponent as activitycomponent.PairStationActivitySubcomponent, so
         * that class must implement the interface. A new one is made per activity, so each
         * pair-station activity instance has its own shared state for its fragments.
         */
        public activitycomponent.PairStationActivitySubcomponent build(PairStationActivity activity) {
            qg.e_2.b(activity);
            return new PairStationSubcomponent(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component, the single parent of a pair-station activity scope.
         */
        private PairStationActivitySubcomponentBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * DHCP fragment factory. It keeps DhcpCreateReservationSubcomponent, the parent shared with
     * the DhcpReservation and DhcpDeviceList factories.
     */
    private static final class DhcpManualInputFragmentSubcomponentFactory
            implements fragmentcomponent.DhcpManualInputFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to app.screens.DhcpManualInputFragment. Other types fail with
            // ClassCastException.
            return build((DhcpManualInputFragment) instance);
        }

        /**
         * Builds a new manual-input injector per call, nested in the DHCP reservation activity
         * scope.
         */
        public fragmentcomponent.DhcpManualInputFragmentSubcomponent build(DhcpManualInputFragment fragment) {
            qg.e_2.b(fragment);
            return new DhcpManualInputFragmentSubcomponentImpl(appComponentImpl, dhcpCreateReservationSubcomponent,
                    fragment);
        }

        /**
         * Stores the DHCP parent for every injector this factory builds.
         */
        private DhcpManualInputFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.dhcpCreateReservationSubcomponent = dhcpCreateReservationSubcomponent;
        }
    }

    /**
     * DHCP fragment factory for DhcpReservationFragment, which comes from app.screens. It shares
     * its parent type with the manual-input and device-list factories.
     */
    private static final class DhcpReservationFragmentSubcomponentFactory
            implements fragmentcomponent.DhcpReservationFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to DhcpReservationFragment. A mismatch throws ClassCastException.
            return build((DhcpReservationFragment) instance);
        }

        /**
         * Returns a fresh DhcpReservationFragmentSubcomponentImpl for each fragment after passing
         * the fragment to qg.e_2.b.
         */
        public fragmentcomponent.DhcpReservationFragmentSubcomponent build(DhcpReservationFragment fragment) {
            qg.e_2.b(fragment);
            return new DhcpReservationFragmentSubcomponentImpl(appComponentImpl, dhcpCreateReservationSubcomponent,
                    fragment);
        }

        /**
         * Both references are final and set once.
         */
        private DhcpReservationFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.dhcpCreateReservationSubcomponent = dhcpCreateReservationSubcomponent;
        }
    }

    /**
     * DHCP fragment factory for DhcpDeviceListFragment, which comes from the fragments package,
     * unlike its two DHCP siblings.
     */
    private static final class DhcpDeviceListFragmentSubcomponentFactory
            implements fragmentcomponent.DhcpDeviceListFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to DhcpDeviceListFragment. Other types throw ClassCastException.
            return build((DhcpDeviceListFragment) instance);
        }

        /**
         * Passes the DHCP parent so the device-list injector resolves within the reservation
         * activity's scope.
         */
        public fragmentcomponent.DhcpDeviceListFragmentSubcomponent build(DhcpDeviceListFragment fragment) {
            qg.e_2.b(fragment);
            return new DhcpDeviceListFragmentSubcomponentImpl(appComponentImpl, dhcpCreateReservationSubcomponent,
                    fragment);
        }

        /**
         * Stores the DHCP parent used by every build.
         */
        private DhcpDeviceListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                DhcpCreateReservationSubcomponent dhcpCreateReservationSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.dhcpCreateReservationSubcomponent = dhcpCreateReservationSubcomponent;
        }
    }

    /**
     * Activity factory whose product, DhcpCreateReservationSubcomponent, is the parent held by the
     * three DHCP fragment factories.
     */
    private static final class DhcpCreateReservationActivitySubcomponentFactory
            implements activitycomponent.DhcpCreateReservationActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to DhcpCreateReservationActivity. A mismatch throws ClassCastException.
            return build((DhcpCreateReservationActivity) instance);
        }

        /**
         * A new DhcpCreateReservationSubcomponent per activity means each reservation activity
         * instance gets its own parent for its fragments.
         */
        public activitycomponent.DhcpCreateReservationActivitySubcomponent build(
                DhcpCreateReservationActivity activity) {
            qg.e_2.b(activity);
            return new DhcpCreateReservationSubcomponent(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component.
         */
        private DhcpCreateReservationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Port-forwarding fragment factory. Its parent, PortForwardingSubcomponentImpl, is shared with
     * the Rule and Protocol factories.
     */
    private static final class PortForwardingDeviceFragmentSubcomponentFactory
            implements fragmentcomponent.PortForwardingDeviceFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PortForwardingSubcomponentImpl portForwardingSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PortForwardingDeviceFragment. Anything else throws ClassCastException.
            return build((PortForwardingDeviceFragment) instance);
        }

        /**
         * Builds a new device-fragment injector per call under the port-forwarding parent.
         */
        public fragmentcomponent.PortForwardingDeviceFragmentSubcomponent build(
                PortForwardingDeviceFragment fragment) {
            qg.e_2.b(fragment);
            return new PortForwardingDeviceFragmentSubcomponentImpl(appComponentImpl, portForwardingSubcomponentImpl,
                    fragment);
        }

        /**
         * Stores the port-forwarding parent for all builds.
         */
        private PortForwardingDeviceFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PortForwardingSubcomponentImpl portForwardingSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.portForwardingSubcomponentImpl = portForwardingSubcomponentImpl;
        }
    }

    /**
     * Port-forwarding fragment factory for PortForwardingRuleFragment.
     */
    private static final class PortForwardingRuleFragmentSubcomponentFactory
            implements fragmentcomponent.PortForwardingRuleFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PortForwardingSubcomponentImpl portForwardingSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PortForwardingRuleFragment. A mismatch fails with ClassCastException.
            return build((PortForwardingRuleFragment) instance);
        }

        /**
         * Returns a new PortForwardingRuleFragmentSubcomponentImpl per fragment.
         */
        public fragmentcomponent.PortForwardingRuleFragmentSubcomponent build(PortForwardingRuleFragment fragment) {
            qg.e_2.b(fragment);
            return new PortForwardingRuleFragmentSubcomponentImpl(appComponentImpl, portForwardingSubcomponentImpl,
                    fragment);
        }

        /**
         * Keeps both references, fixed for the factory's lifetime.
         */
        private PortForwardingRuleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PortForwardingSubcomponentImpl portForwardingSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.portForwardingSubcomponentImpl = portForwardingSubcomponentImpl;
        }
    }

    /**
     * Port-forwarding fragment factory for PortForwardingProtocolFragment.
     */
    private static final class PortForwardingProtocolFragmentSubcomponentFactory
            implements fragmentcomponent.PortForwardingProtocolFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final PortForwardingSubcomponentImpl portForwardingSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PortForwardingProtocolFragment. Other types throw ClassCastException.
            return build((PortForwardingProtocolFragment) instance);
        }

        /**
         * Passes the port-forwarding parent and the fragment to a new protocol injector.
         */
        public fragmentcomponent.PortForwardingProtocolFragmentSubcomponent build(
                PortForwardingProtocolFragment fragment) {
            qg.e_2.b(fragment);
            return new PortForwardingProtocolFragmentSubcomponentImpl(appComponentImpl,
                    portForwardingSubcomponentImpl, fragment);
        }

        /**
         * Stores the port-forwarding parent used on every build.
         */
        private PortForwardingProtocolFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                PortForwardingSubcomponentImpl portForwardingSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.portForwardingSubcomponentImpl = portForwardingSubcomponentImpl;
        }
    }

    /**
     * Activity factory for PortForwardingCreateItemActivity. It returns
     * PortForwardingSubcomponentImpl, the parent held by the three port-forwarding fragment
     * factories.
     */
    private static final class PortForwardingCreateItemActivitySubcomponentFactory
            implements activitycomponent.PortForwardingCreateItemActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PortForwardingCreateItemActivity. A mismatch throws ClassCastException.
            return build((PortForwardingCreateItemActivity) instance);
        }

        /**
         * The returned PortForwardingSubcomponentImpl is typed as the activity's subcomponent
         * interface. One is built per activity instance.
         */
        public activitycomponent.PortForwardingCreateItemActivitySubcomponent build(
                PortForwardingCreateItemActivity activity) {
            qg.e_2.b(activity);
            return new PortForwardingSubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component.
         */
        private PortForwardingCreateItemActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Screen-time fragment factory. It holds ScreentimeRuleSubcomponent, the parent shared with
     * the Profile and Devices factories.
     */
    private static final class ScreentimeScheduleFragmentSubcomponentFactory
            implements fragmentcomponent.ScreentimeScheduleFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ScreentimeRuleSubcomponent screentimeRuleSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ScreentimeScheduleFragment. Other types throw ClassCastException.
            return build((ScreentimeScheduleFragment) instance);
        }

        /**
         * Builds a new schedule injector per fragment under the screen-time rule parent.
         */
        public fragmentcomponent.ScreentimeScheduleFragmentSubcomponent build(ScreentimeScheduleFragment fragment) {
            qg.e_2.b(fragment);
            return new ScreentimeScheduleFragmentSubcomponentImpl(appComponentImpl, screentimeRuleSubcomponent,
                    fragment);
        }

        /**
         * Stores the screen-time parent for every build.
         */
        private ScreentimeScheduleFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ScreentimeRuleSubcomponent screentimeRuleSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.screentimeRuleSubcomponent = screentimeRuleSubcomponent;
        }
    }

    /**
     * Screen-time fragment factory for ScreentimeProfileFragment.
     */
    private static final class ScreentimeProfileFragmentSubcomponentFactory
            implements fragmentcomponent.ScreentimeProfileFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ScreentimeRuleSubcomponent screentimeRuleSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ScreentimeProfileFragment. A mismatch throws ClassCastException.
            return build((ScreentimeProfileFragment) instance);
        }

        /**
         * Returns a fresh ScreentimeProfileFragmentSubcomponentImpl per call.
         */
        public fragmentcomponent.ScreentimeProfileFragmentSubcomponent build(ScreentimeProfileFragment fragment) {
            qg.e_2.b(fragment);
            return new ScreentimeProfileFragmentSubcomponentImpl(appComponentImpl, screentimeRuleSubcomponent,
                    fragment);
        }

        /**
         * Both references are final and shared by all profile injectors from this factory.
         */
        private ScreentimeProfileFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ScreentimeRuleSubcomponent screentimeRuleSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.screentimeRuleSubcomponent = screentimeRuleSubcomponent;
        }
    }

    /**
     * Screen-time fragment factory for ScreentimeDevicesFragment.
     */
    private static final class ScreentimeDevicesFragmentSubcomponentFactory
            implements fragmentcomponent.ScreentimeDevicesFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final ScreentimeRuleSubcomponent screentimeRuleSubcomponent;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ScreentimeDevicesFragment. Other types fail with ClassCastException.
            return build((ScreentimeDevicesFragment) instance);
        }

        /**
         * Passes the screen-time parent and the fragment to a new devices injector.
         */
        public fragmentcomponent.ScreentimeDevicesFragmentSubcomponent build(ScreentimeDevicesFragment fragment) {
            qg.e_2.b(fragment);
            return new ScreentimeDevicesFragmentSubcomponentImpl(appComponentImpl, screentimeRuleSubcomponent,
                    fragment);
        }

        /**
         * Stores the screen-time parent.
         */
        private ScreentimeDevicesFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                ScreentimeRuleSubcomponent screentimeRuleSubcomponent) {
            this.appComponentImpl = appComponentImpl;
            this.screentimeRuleSubcomponent = screentimeRuleSubcomponent;
        }
    }

    /**
     * Activity factory whose product, ScreentimeRuleSubcomponent, is the parent of the schedule,
     * profile and devices fragment factories.
     */
    private static final class ScreentimeRuleActivitySubcomponentFactory
            implements activitycomponent.ScreentimeRuleActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ScreentimeRuleActivity. A mismatch throws ClassCastException.
            return build((ScreentimeRuleActivity) instance);
        }

        /**
         * One new ScreentimeRuleSubcomponent per activity instance, after the activity passes
         * through qg.e_2.b.
         */
        public activitycomponent.ScreentimeRuleActivitySubcomponent build(ScreentimeRuleActivity activity) {
            qg.e_2.b(activity);
            return new ScreentimeRuleSubcomponent(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component.
         */
        private ScreentimeRuleActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * First of 17 fragment factories in this document whose parent is SignInSubcomponentImpl. It
     * handles app.screens.SignInFragment.
     */
    private static final class SignInFragmentSubcomponentFactory
            implements fragmentcomponent.SignInFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to SignInFragment. Other types throw ClassCastException.
            return build((SignInFragment) instance);
        }

        /**
         * Builds a new SignInFragmentSubcomponentImpl per fragment under the sign-in activity
         * scope.
         */
        public fragmentcomponent.SignInFragmentSubcomponent build(SignInFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent shared with the other sign-in fragment factories.
         */
        private SignInFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for VerificationCodeFragment.
     */
    private static final class VerificationCodeFragmentSubcomponentFactory
            implements fragmentcomponent.VerificationCodeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to VerificationCodeFragment. A mismatch throws ClassCastException.
            return build((VerificationCodeFragment) instance);
        }

        /**
         * Returns a fresh verification-code injector per call.
         */
        public fragmentcomponent.VerificationCodeFragmentSubcomponent build(VerificationCodeFragment fragment) {
            qg.e_2.b(fragment);
            return new VerificationCodeFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Both references are fixed at construction.
         */
        private VerificationCodeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for CreateAccountFragment, which comes from app.screens.
     */
    private static final class CreateAccountFragmentSubcomponentFactory
            implements fragmentcomponent.CreateAccountFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to CreateAccountFragment. Other types throw ClassCastException.
            return build((CreateAccountFragment) instance);
        }

        /**
         * Passes the sign-in parent so the account-creation injector resolves inside the sign-in
         * scope.
         */
        public fragmentcomponent.CreateAccountFragmentSubcomponent build(CreateAccountFragment fragment) {
            qg.e_2.b(fragment);
            return new CreateAccountFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent for every build.
         */
        private CreateAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for ForgotPasswordFragment, which comes from app.screens.
     */
    private static final class ForgotPasswordFragmentSubcomponentFactory
            implements fragmentcomponent.ForgotPasswordFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ForgotPasswordFragment. A mismatch throws ClassCastException.
            return build((ForgotPasswordFragment) instance);
        }

        /**
         * Builds a new forgot-password injector per fragment.
         */
        public fragmentcomponent.ForgotPasswordFragmentSubcomponent build(ForgotPasswordFragment fragment) {
            qg.e_2.b(fragment);
            return new ForgotPasswordFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Keeps the app component and the sign-in parent.
         */
        private ForgotPasswordFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for AddressFragment.
     */
    private static final class AddressFragmentSubcomponentFactory
            implements fragmentcomponent.AddressFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to AddressFragment. Other types throw ClassCastException.
            return build((AddressFragment) instance);
        }

        /**
         * Returns a new AddressFragmentSubcomponentImpl per call.
         */
        public fragmentcomponent.AddressFragmentSubcomponent build(AddressFragment fragment) {
            qg.e_2.b(fragment);
            return new AddressFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private AddressFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for AddressConfirmFragment. It is separate from the AddressFragment
     * factory even though both share the sign-in parent.
     */
    private static final class AddressConfirmFragmentSubcomponentFactory
            implements fragmentcomponent.AddressConfirmFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to AddressConfirmFragment. A mismatch throws ClassCastException.
            return build((AddressConfirmFragment) instance);
        }

        /**
         * Builds a fresh address-confirm injector per fragment.
         */
        public fragmentcomponent.AddressConfirmFragmentSubcomponent build(AddressConfirmFragment fragment) {
            qg.e_2.b(fragment);
            return new AddressConfirmFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Both references are final.
         */
        private AddressConfirmFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for WelcomeFragment.
     */
    private static final class WelcomeFragmentSubcomponentFactory
            implements fragmentcomponent.WelcomeFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to WelcomeFragment. Other types throw ClassCastException.
            return build((WelcomeFragment) instance);
        }

        /**
         * A new WelcomeFragmentSubcomponentImpl per fragment, after qg.e_2.b receives the
         * fragment.
         */
        public fragmentcomponent.WelcomeFragmentSubcomponent build(WelcomeFragment fragment) {
            qg.e_2.b(fragment);
            return new WelcomeFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private WelcomeFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in variant of the three HelpFragment factories. Help fragments built through it resolve
     * against SignInSubcomponentImpl.
     */
    private static final class SignInHelpFragmentSubcomponentFactory
            implements fragmentcomponent.SignInHelpFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to HelpFragment, the same type accepted by the main and pair-station help
            // factories.
            return build((HelpFragment) instance);
        }

        /**
         * Returns SignInHelpFragmentSubcomponent, distinct from the other two help subcomponent
         * types.
         */
        public fragmentcomponent.SignInHelpFragmentSubcomponent build(HelpFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInHelpFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent that separates this help scope from the others.
         */
        private SignInHelpFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for PlanSelectionFragment.
     */
    private static final class PlanSelectionFragmentSubcomponentFactory
            implements fragmentcomponent.PlanSelectionFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PlanSelectionFragment. A mismatch throws ClassCastException.
            return build((PlanSelectionFragment) instance);
        }

        /**
         * Builds a new plan-selection injector per call.
         */
        public fragmentcomponent.PlanSelectionFragmentSubcomponent build(PlanSelectionFragment fragment) {
            qg.e_2.b(fragment);
            return new PlanSelectionFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Keeps both references for all builds.
         */
        private PlanSelectionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in counterpart of the pair-station WifiNetworkFragment factory. It builds
     * SignInWifiNetworkFragmentSubcomponentImpl under the sign-in parent.
     */
    private static final class SignInWifiNetworkFragmentSubcomponentFactory
            implements fragmentcomponent.SignInWifiNetworkFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to WifiNetworkFragment. Only the stored parent distinguishes this factory from
            // the pair-station one.
            return build((WifiNetworkFragment) instance);
        }

        /**
         * Returns a fresh sign-in Wi-Fi injector per fragment.
         */
        public fragmentcomponent.SignInWifiNetworkFragmentSubcomponent build(WifiNetworkFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInWifiNetworkFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private SignInWifiNetworkFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in counterpart of the pair-station PairingCompleteFragment factory.
     */
    private static final class SignInPairingCompleteFragmentSubcomponentFactory
            implements fragmentcomponent.SignInPairingCompleteFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PairingCompleteFragment. A mismatch throws ClassCastException.
            return build((PairingCompleteFragment) instance);
        }

        /**
         * Builds SignInPairingCompleteFragmentSubcomponentImpl, not the pair-station Impl, so the
         * fragment gets sign-in-scope bindings.
         */
        public fragmentcomponent.SignInPairingCompleteFragmentSubcomponent build(PairingCompleteFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInPairingCompleteFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl,
                    fragment);
        }

        /**
         * Keeps the sign-in parent.
         */
        private SignInPairingCompleteFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for ContactInfoFragment.
     */
    private static final class ContactInfoFragmentSubcomponentFactory
            implements fragmentcomponent.ContactInfoFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ContactInfoFragment. Other types throw ClassCastException.
            return build((ContactInfoFragment) instance);
        }

        /**
         * Returns a new contact-info injector per fragment.
         */
        public fragmentcomponent.ContactInfoFragmentSubcomponent build(ContactInfoFragment fragment) {
            qg.e_2.b(fragment);
            return new ContactInfoFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private ContactInfoFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in counterpart of the pair-station StationSearchFragment factory. It builds
     * SignInStationSearchFragmentSubcomponentImpl rather than the pair-station Impl defined at the
     * top of this class.
     */
    private static final class SignInStationSearchFragmentSubcomponentFactory
            implements fragmentcomponent.SignInStationSearchFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to StationSearchFragment, the same type the pair-station factory accepts.
            return build((StationSearchFragment) instance);
        }

        /**
         * Passes the sign-in parent, so any shared state this injector uses comes from the sign-in
         * scope, not the pair-station one.
         */
        public fragmentcomponent.SignInStationSearchFragmentSubcomponent build(StationSearchFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInStationSearchFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl,
                    fragment);
        }

        /**
         * Stores the sign-in parent for every station-search injector it builds.
         */
        private SignInStationSearchFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in counterpart of the pair-station StationPlacementFragment factory.
     */
    private static final class SignInStationPlacementFragmentSubcomponentFactory
            implements fragmentcomponent.SignInStationPlacementFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to StationPlacementFragment. A mismatch throws ClassCastException.
            return build((StationPlacementFragment) instance);
        }

        /**
         * Builds a new sign-in placement injector per fragment.
         */
        public fragmentcomponent.SignInStationPlacementFragmentSubcomponent build(StationPlacementFragment fragment) {
            qg.e_2.b(fragment);
            return new SignInStationPlacementFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl,
                    fragment);
        }

        /**
         * Keeps the sign-in parent.
         */
        private SignInStationPlacementFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for EmailFragment.
     */
    private static final class EmailFragmentSubcomponentFactory
            implements fragmentcomponent.EmailFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to EmailFragment. Other types throw ClassCastException.
            return build((EmailFragment) instance);
        }

        /**
         * Returns a fresh EmailFragmentSubcomponentImpl per call.
         */
        public fragmentcomponent.EmailFragmentSubcomponent build(EmailFragment fragment) {
            qg.e_2.b(fragment);
            return new EmailFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private EmailFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for TermsFragment.
     */
    private static final class TermsFragmentSubcomponentFactory
            implements fragmentcomponent.TermsFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to TermsFragment. A mismatch throws ClassCastException.
            return build((TermsFragment) instance);
        }

        /**
         * Builds a new terms injector per fragment.
         */
        public fragmentcomponent.TermsFragmentSubcomponent build(TermsFragment fragment) {
            qg.e_2.b(fragment);
            return new TermsFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Both references are final.
         */
        private TermsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Sign-in fragment factory for PhoneNumberFragment, the last of the 17 sharing
     * SignInSubcomponentImpl.
     */
    private static final class PhoneNumberFragmentSubcomponentFactory
            implements fragmentcomponent.PhoneNumberFragmentSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SignInSubcomponentImpl signInSubcomponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to PhoneNumberFragment. Other types throw ClassCastException.
            return build((PhoneNumberFragment) instance);
        }

        /**
         * Returns a new PhoneNumberFragmentSubcomponentImpl per fragment.
         */
        public fragmentcomponent.PhoneNumberFragmentSubcomponent build(PhoneNumberFragment fragment) {
            qg.e_2.b(fragment);
            return new PhoneNumberFragmentSubcomponentImpl(appComponentImpl, signInSubcomponentImpl, fragment);
        }

        /**
         * Stores the sign-in parent.
         */
        private PhoneNumberFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
                SignInSubcomponentImpl signInSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.signInSubcomponentImpl = signInSubcomponentImpl;
        }
    }

    /**
     * Activity factory whose product, SignInSubcomponentImpl, is the parent held by all 17 sign-in
     * fragment factories. It is the widest activity scope in this document.
     */
    private static final class SignInActivitySubcomponentFactory
            implements activitycomponent.SignInActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to SignInActivity. A mismatch throws ClassCastException.
            return build((SignInActivity) instance);
        }

        /**
         * One new SignInSubcomponentImpl per activity instance. Every sign-in fragment injector
         * built from it shares that one parent.
         */
        public activitycomponent.SignInActivitySubcomponent build(SignInActivity activity) {
            qg.e_2.b(activity);
            return new SignInSubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * Keeps only the app component.
         */
        private SignInActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Top-level activity factory for ReferralActivity. Like billing and launcher, no fragment
     * factory here takes its product as a parent.
     */
    private static final class ReferralActivitySubcomponentFactory
            implements activitycomponent.ReferralActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Casts to ReferralActivity. Other types throw ClassCastException.
            return build((ReferralActivity) instance);
        }

        /**
         * Builds a new ReferralActivitySubcomponentImpl per activity, after handing the activity
         * to qg.e_2.b.
         */
        public activitycomponent.ReferralActivitySubcomponent build(ReferralActivity activity) {
            qg.e_2.b(activity);
            return new ReferralActivitySubcomponentImpl(appComponentImpl, activity);
        }

        /**
         * Stores the app component passed to every referral injector.
         */
        private ReferralActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
