/*
 * Attaches dependencies to Android screens, dialogs and services. Each nested factory holds the
 * root AppComponentImpl and a parent scope, and its create method passes both, along with the
 * target object, to a new injector class. Each injector that needs providers builds them once,
 * through initialize in its constructor, before inject can run. inject then fills the target's
 * fields through static members-injector helpers. Shared objects such as the event logger, retry
 * policy and database come from AppComponentImpl, and the injector map and activity provider come
 * from the parent. Presenters and their helper chains are built again on every call to their
 * create methods.
 */
package app.di;

import app.navigation.SignInOtpCodeViewModelFactory;
import app.navigation.SignInStartViewModelFactory;
import app.navigation.SignInViewModelFactory;
import app.screens.SignInFragment;
import app.screens.SignInFragmentMembersInjector;
import app.screens.SignInOtpCodeFragment;
import app.screens.SignInOtpCodeFragmentMembersInjector;
import app.screens.SignInStartFragment;
import com.norrovex.quasar.service.PushNotificationService;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;

/**
 * Every nested class here keeps the root component it was given, and the scoped ones also keep
 * their parent subcomponent.
 */
public abstract class DaggerAppComponent {

  /**
   * Factory for the UpdateDhcp screen. Its second field is an ErrorSubcomponentImpl, which becomes
   * the parent of each subcomponent it creates.
   */
  private static final class UpdateDhcpSubcomponentFactory
      implements app.di3.UpdateDhcpSubcomponent.Factory {
    private final AppComponentImpl component;

    private final ErrorSubcomponentImpl module;

    private UpdateDhcpSubcomponentFactory(AppComponentImpl component, ErrorSubcomponentImpl module) {
      this.component = component;
      this.module = module;
    }

    @Override
    public app.di3.UpdateDhcpSubcomponent create(app.screens.UpdateDhcp arg0) {
      // The screen is passed through qg.e_2.b first. Each call to create builds a new
      // subcomponent, so two calls with the same screen give two separate injectors.
      qg.e_2.b(arg0);
      return new UpdateDhcpSubcomponentImpl(component, module, arg0);
    }
  }

  /**
   * Builds settings subcomponents under a DhcpCreateReservationSubcomponent parent rather than the
   * main activity, so the settings screen draws on that parent's bindings.
   */
  private static final class SettingsSubcomponentFactory
      implements app.di3.SettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final DhcpCreateReservationSubcomponent parent;

    private SettingsSubcomponentFactory(AppComponentImpl component, DhcpCreateReservationSubcomponent parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.SettingsFragmentSubcomponent create(app.screens.SettingsFragment b2) {
      qg.e_2.b(b2);
      return new SettingsSubcomponentImpl(component, parent, b2);
    }
  }

  /**
   * The factories from here on differ only in parent type and in the class they instantiate;
   * CacheSubcomponentFactory, for example, returns a ReceiverComponent for the app-info settings
   * screen.
   */
  private static final class CacheSubcomponentFactory
      implements app.di3.AppInfoSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    private CacheSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.AppInfoSettingsFragmentSubcomponent create(app.screens.AppInfoSettingsFragment arg0) {
      qg.e_2.b(arg0);
      return new ReceiverComponent(component, parent, arg0);
    }
  }

  private static final class DialogSubcomponentFactory
      implements app.di3.ListDialogFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    private DialogSubcomponentFactory(AppComponentImpl component, MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.ListDialogFragmentSubcomponent create(app.dialog.ListDialogFragment arg0) {
      qg.e_2.b(arg0);
      return new BookmarkFragmentInjector(component, parent, arg0);
    }
  }

  /**
   * The ProfileFragment factory returns a FragmentMembersInjector, with the main activity
   * subcomponent as its parent.
   */
  private static final class ProfileSubcomponentBuilder
      implements app.di3.ProfileFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    private ProfileSubcomponentBuilder(AppComponentImpl component,
        MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.ProfileFragmentSubcomponent create(app.screens.ProfileFragment arg0) {
      qg.e_2.b(arg0);
      return new FragmentMembersInjector(component, parent, arg0);
    }
  }

  /**
   * The LanSettings and FindShortcode factories both sit under the sign-in subcomponent, so the
   * screens they serve draw on SignInSubcomponentImpl as their parent.
   */
  private static final class LanSettingsSubcomponentFactory
      implements app.di3.LanSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private LanSettingsSubcomponentFactory(AppComponentImpl component,
        SignInSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.LanSettingsFragmentSubcomponent create(app.screens.LanSettingsFragment arg0) {
      qg.e_2.b(arg0);
      return new InternetSubcomponent(component, parent, arg0);
    }
  }

  private static final class DialogSubcomponentBuilder
      implements app.di3.FindShortcodeFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private DialogSubcomponentBuilder(AppComponentImpl component,
        SignInSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.FindShortcodeFragmentSubcomponent create(app.screens.FindShortcodeFragment arg0) {
      qg.e_2.b(arg0);
      return new ReceiverInjector(component, parent, arg0);
    }
  }

  private static final class LoaderSubcomponentFactory
      implements app.di3.AdvancedSettingsFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final MainActivitySubcomponentImpl parent;

    private LoaderSubcomponentFactory(AppComponentImpl component,
        MainActivitySubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.AdvancedSettingsFragmentSubcomponent create(app.screens.AdvancedSettingsFragment arg0) {
      qg.e_2.b(arg0);
      return new DialogComponent(component, parent, arg0);
    }
  }

  /**
   * Screentime screens are built beneath PortForwardingSubcomponentImpl rather than the main
   * activity.
   */
  private static final class ActivitySubcomponentBuilder
      implements app.di3.ScreentimeFragmentSubcomponent.Factory {
    private final AppComponentImpl component;

    private final PortForwardingSubcomponentImpl parent;

    private ActivitySubcomponentBuilder(AppComponentImpl component,
        PortForwardingSubcomponentImpl parent) {
      this.component = component;
      this.parent = parent;
    }

    @Override
    public app.di3.ScreentimeFragmentSubcomponent create(app.screens.ScreentimeFragment arg0) {
      qg.e_2.b(arg0);
      return new ScreentimeSubcomponent(component, parent, arg0);
    }
  }

  /**
   * Injects a push service. It has no parent scope and keeps only the root component.
   */
  private static final class PushServiceInjector 
      implements app.di2.PushNotificationServiceSubcomponent {
    private final AppComponentImpl component;

    private final PushServiceInjector self = this;

    /**
     * The service passed in here is not stored; injection acts only on the object later given to
     * inject.
     */
    private PushServiceInjector(AppComponentImpl component,
        PushNotificationService instance) {
      this.component = component;
    }

    private PushNotificationService injectPushService(PushNotificationService instance) {
      // The database comes from a static DatabaseProviderFactory.provideDatabase call on each
      // injection, not from a component provider. The handler is read from the component's
      // provider and cast, so a binding of another type fails here with ClassCastException.
      app.service.PushNotificationServiceMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      app.service.PushNotificationServiceMembersInjector.injectPushMessageHandler(instance, (app.push.PushMessageHandler) component.pushMessageHandlerProvider.get());
      return instance;
    }

    @Override
    public void inject(PushNotificationService serviceReference) {
      injectPushService(serviceReference);
    }
  }

  private static final class WebViewActivityInjector 
      implements app.di2.WebViewActivitySubcomponent {
    private final AppComponentImpl component;

    private final WebViewActivityInjector self = this;

    private WebViewActivityInjector(AppComponentImpl component,
        WebViewActivity instance) {
      this.component = component;
    }

    private WebViewActivity injectActivity(WebViewActivity instance) {
      // The activity's injector field is set first, through pg.c_2.a, with a dispatching injector
      // that the component creates on this call. The logger and database follow, the same three
      // steps ReferralActivityInjector uses.
      pg.c_2.a(instance, component.createDispatchingInjector());
      app.base.BaseActivityMembersInjector.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      app.base.BaseActivityMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      return instance;
    }

    @Override
    public void inject(WebViewActivity activityReference) {
      injectActivity(activityReference);
    }
  }

  /**
   * This class injects SignInStartFragment within the sign-in scope.
   */
  private static final class MessagingServiceInjector 
      implements app.di3.SignInStartFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private final MessagingServiceInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 provider;

    private MessagingServiceInjector(AppComponentImpl component,
        SignInSubcomponentImpl parent, SignInStartFragment instance) {
      this.component = component;
      this.parent = parent;
      // initialize must run in the constructor. injectFields reads provider, and without this step
      // inject would throw NullPointerException.
      initialize(instance);
    }

    private void initialize(final SignInStartFragment instance) {
      this.instance = qg.d_2.a(instance);
      // The view-model provider is built from the wrapped fragment and the parent's activity
      // provider.
      this.provider = qg.b_2.b(SignInStartViewModelFactory.create(this.instance, parent.activityProvider));
    }

    private SignInStartFragment injectFields(SignInStartFragment instance) {
      // Base fragment fields go in first (the parent's injector map, the event logger and the
      // database), and only then the screen's own view model.
      pg.h_2.a(instance, parent.injectorMap());
      app.screens.BaseFragmentMembersInjector.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      app.screens.BaseFragmentMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      app.screens.SignInStartFragmentMembersInjector.injectViewModel(instance, (app.viewmodels.SignInStartViewModel) provider.get());
      return instance;
    }

    @Override
    public void inject(SignInStartFragment instance) {
      injectFields(instance);
    }
  }

  private static final class ReceiverInjector 
      implements app.di3.FindShortcodeFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private final ReceiverInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 provider;

    private ReceiverInjector(AppComponentImpl component,
        SignInSubcomponentImpl parent, app.screens.FindShortcodeFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);
    }

    /**
     * Same shape as the sign-in start injector: FindShortcodeViewModelFactory receives the wrapped
     * fragment and the parent's activity provider.
     */
    private void initialize(final app.screens.FindShortcodeFragment instance) {
      this.instance = qg.d_2.a(instance);
      this.provider = qg.b_2.b(app.navigation.FindShortcodeViewModelFactory.create(this.instance, parent.activityProvider));
    }

    private app.screens.FindShortcodeFragment injectFields(app.screens.FindShortcodeFragment instance) {
      pg.h_2.a(instance, parent.injectorMap());
      app.screens.BaseFragmentMembersInjector.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      app.screens.BaseFragmentMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      app.screens.FindShortcodeFragmentMembersInjector.injectViewModel(instance, (app.viewmodels.FindShortcodeViewModel) provider.get());
      return instance;
    }

    @Override
    public void inject(app.screens.FindShortcodeFragment instance) {
      injectFields(instance);
    }
  }

  private static final class WorkerInjector 
      implements app.di3.ForgotPasswordFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private final WorkerInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 provider;

    private qg.f_2 factoryProvider;

    private WorkerInjector(AppComponentImpl component, SignInSubcomponentImpl parent,
        app.screens.ForgotPasswordFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);
    }

    private void initialize(final app.screens.ForgotPasswordFragment instance) {
      this.instance = qg.d_2.a(instance);
      // This view model also needs the root component's account API provider.
      this.provider = qg.b_2.b(app.navigation.ForgotPasswordViewModelFactory.create(this.instance, parent.activityProvider, component.accountApiProvider));
      // factoryProvider wraps the fragment itself, which createController later hands to the
      // presenter as its view.
      this.factoryProvider = qg.b_2.b(this.instance);
    }

    private app.screens.ForgotPasswordFragment injectFields(app.screens.ForgotPasswordFragment instance) {
      pg.h_2.a(instance, parent.injectorMap());
      app.screens.BaseFragmentMembersInjector.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      app.screens.BaseFragmentMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      app.screens.ForgotPasswordFragmentMembersInjector.injectViewModel(instance, (app.viewmodels.ForgotPasswordViewModel) provider.get());
      // The presenter is injected after the view model. createController calls provider.get()
      // again, so whether the presenter and the fragment hold the same view model depends on what
      // that provider returns per call.
      app.screens.ForgotPasswordFragmentMembersInjector.injectPresenter(instance, createController());
      return instance;
    }

    private app.presenter.PasswordResetPresenter createController() {
      // The fragment comes back from factoryProvider cast to ForgotPasswordView, so
      // ForgotPasswordFragment must implement that interface or this throws ClassCastException.
      // The arguments are, in order: database, view, view model, email validator and cloud lookup.
      return new app.presenter.PasswordResetPresenter(app.di2.DatabaseProviderFactory.provideDatabase(), (app.views.ForgotPasswordView) factoryProvider.get(), (app.viewmodels.ForgotPasswordViewModel) provider.get(), createCache(), createManager());
    }

    /**
     * Builds a new CloudUnitLookup around the root retry policy for each presenter.
     */
    private app.router.CloudUnitLookup createManager() {
      return new app.router.CloudUnitLookup((app.retry.RetryPolicy) component.retryProvider.get());
    }

    /**
     * Returns a new EmailValidator wrapping a new InputFormatter. It takes nothing from this
     * injector's fields.
     */
    private app.network.validation.EmailValidator createCache() {
      return new app.network.validation.EmailValidator(new app.normalize.InputFormatter());
    }

    @Override
    public void inject(app.screens.ForgotPasswordFragment instance) {
      injectFields(instance);
    }
  }

  /**
   * Injects SignInOtpCodeFragment. Unlike the other sign-in screens, it goes through
   * DispatchingInjectorMembers2 and receives no database field.
   */
  private static final class ActivityInjector 
      implements app.di3.SignInOtpCodeFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private final ActivityInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 provider;

    private ActivityInjector(AppComponentImpl component, SignInSubcomponentImpl parent,
        SignInOtpCodeFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);
    }

    private void initialize(final SignInOtpCodeFragment instance) {
      this.instance = qg.d_2.a(instance);
      this.provider = qg.b_2.b(SignInOtpCodeViewModelFactory.create(this.instance, parent.activityProvider));
    }

    private SignInOtpCodeFragment injectFields(SignInOtpCodeFragment instance) {
      app.screens.DispatchingInjectorMembers2.injectAndroidInjector(instance, parent.injectorMap());
      app.screens.DispatchingInjectorMembers2.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      // The presenter is set before the view model, the reverse of WorkerInjector's order.
      // Building the presenter never reads this injector's provider, so the order does not matter
      // to it.
      SignInOtpCodeFragmentMembersInjector.injectPresenter(instance, createAdapter());
      SignInOtpCodeFragmentMembersInjector.injectViewModel(instance, (app.viewmodels.SignInOtpCodeViewModel) provider.get());
      return instance;
    }

    /**
     * Each call builds a whole new chain: presenter, then OtpSignInHandler, then
     * FetchAccountUseCase, then AccountDataImporter. Each create method calls the next, so no link
     * is shared between injections.
     */
    private app.presenter.SignInOtpCodePresenter createAdapter() {
      return new app.presenter.SignInOtpCodePresenter(new app.handlers.FormFieldsMapper(), new app.login.ResendCodeHandler(), createOwner());
    }

    private app.login.OtpSignInHandler createOwner() {
      return new app.login.OtpSignInHandler(component.createPreferences(), createHttpClient());
    }

    private app.cloud.FetchAccountUseCase createHttpClient() {
      return new app.cloud.FetchAccountUseCase(new app.connectivity.ConnectivityMonitor(), (app.retry.RetryPolicy) component.retryProvider.get(), createFactory());
    }

    private app.cloud.AccountDataImporter createFactory() {
      // The importer takes ten dependencies: eight from create methods on the root component,
      // called now, plus the database and event logger from component providers. ProviderInjector
      // builds its importer the same way.
      return new app.cloud.AccountDataImporter(component.createRemoteSource(), component.createStationRepository(), component.createWifiHelper(), component.createTaskHelper(), component.createNetworkHelper(), component.createDeviceHelper(), component.createClientHelper(), component.createUserHelper(), (app.data.AppDatabase) component.dbProvider.get(), (app.analytics.EventLogger) component.eventLoggerProvider.get());
    }

    @Override
    public void inject(SignInOtpCodeFragment instance) {
      injectFields(instance);
    }
  }

  private static final class ProviderInjector 
      implements app.di3.SignInFragmentSubcomponent {
    private final AppComponentImpl component;

    private final SignInSubcomponentImpl parent;

    private final ProviderInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 provider;

    private ProviderInjector(AppComponentImpl component, SignInSubcomponentImpl parent,
        SignInFragment instance) {
      this.component = component;
      this.parent = parent;
      initialize(instance);
    }

    private void initialize(final SignInFragment instance) {
      this.instance = qg.d_2.a(instance);
      // This provider serves two roles. injectFields casts its result to SignInViewModel, while
      // createManager and createApi cast it to SignInCallbacks, so the object must implement both
      // types.
      this.provider = qg.b_2.b(SignInViewModelFactory.create(this.instance, parent.activityProvider));
    }

    private SignInFragment injectFields(SignInFragment instance) {
      app.screens.DispatchingInjectorMembers.injectAndroidInjector(instance, parent.injectorMap());
      app.screens.DispatchingInjectorMembers.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      SignInFragmentMembersInjector.injectViewModel(instance, (app.viewmodels.SignInViewModel) provider.get());
      // The ViewModelFactory is built after the view model is injected. It wraps a LoginViewModel
      // and the callbacks read from provider.
      SignInFragmentMembersInjector.injectViewModelFactory(instance, createManager());
      return instance;
    }

    private app.signin.LoginScreen.ViewModelFactory createManager() {
      return new app.signin.LoginScreen.ViewModelFactory(createApi(), (app.login.SignInCallbacks) provider.get());
    }

    private app.signin.LoginViewModel createApi() {
      // The arguments are, in order: context helper, account fetch use case, retry policy, a new
      // PhoneNormalizer, callbacks from provider, and the parent's sign-in helper.
      return new app.signin.LoginViewModel(component.createContextHelper(), createHttpClient(), (app.retry.RetryPolicy) component.retryProvider.get(), new app.normalize.PhoneNormalizer(), (app.login.SignInCallbacks) provider.get(), parent.createSignInHelper());
    }

    private app.cloud.FetchAccountUseCase createHttpClient() {
      return new app.cloud.FetchAccountUseCase(new app.connectivity.ConnectivityMonitor(), (app.retry.RetryPolicy) component.retryProvider.get(), createFactory());
    }

    private app.cloud.AccountDataImporter createFactory() {
      return new app.cloud.AccountDataImporter(component.createRemoteSource(), component.createStationRepository(), component.createWifiHelper(), component.createTaskHelper(), component.createNetworkHelper(), component.createDeviceHelper(), component.createClientHelper(), component.createUserHelper(), (app.data.AppDatabase) component.dbProvider.get(), (app.analytics.EventLogger) component.eventLoggerProvider.get());
    }

    @Override
    public void inject(SignInFragment instance) {
      injectFields(instance);
    }
  }

  /**
   * Injects ReferralActivity at root scope with no parent. Its view model comes from
   * hdSubscribersProvider.
   */
  private static final class ReferralActivityInjector 
      implements app.di2.ReferralActivitySubcomponent {
    private final AppComponentImpl component;

    private final ReferralActivityInjector self = this;

    private qg.f_2 instance;

    private qg.f_2 hdSubscribersProvider;

    private ReferralActivityInjector(AppComponentImpl component,
        ReferralActivity instance) {
      this.component = component;
      initialize(instance);
    }

    private void initialize(final ReferralActivity instance) {
      this.instance = qg.d_2.a(instance);
      // The wrapped activity is passed twice to ReferralViewModelFactory.create, on either side of
      // the component's config provider, so it fills two of the factory's three inputs.
      this.hdSubscribersProvider = qg.b_2.b(app.navigation.ReferralViewModelFactory.create(this.instance, component.configProvider, this.instance));
    }

    private ReferralActivity injectFields(ReferralActivity instance) {
      pg.c_2.a(instance, component.createDispatchingInjector());
      app.base.BaseActivityMembersInjector.injectEventLogger(instance, (app.analytics.EventLogger) component.eventLoggerProvider.get());
      app.base.BaseActivityMembersInjector.injectDatabase(instance, app.di2.DatabaseProviderFactory.provideDatabase());
      // The view model is set last, after the dispatching injector, logger and database fields.
      com.norrovex.quasar.ui.activity.ReferralActivityMembersInjector.injectViewModel(instance, (app.viewmodels.ReferralViewModel) hdSubscribersProvider.get());
      return instance;
    }

    @Override
    public void inject(ReferralActivity activityReference) {
      injectFields(activityReference);
    }
  }
}
