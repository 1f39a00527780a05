package app.di;

import app.connectivity.WifiConnectivityFactory;
import app.factory.ConfigWebServiceRouterFactory;
import app.factory.ControlWebServiceRouterFactory;
import app.factory.ScheduleWebServiceRouterFactory;
import app.factory.TotemWebServiceRouterFactory;
import app.factory.ZoneWebServiceRouterFactory;
import app.navigation.ContextPresenterFactory;
import app.navigation.ContextServiceFactory;
import app.navigation.NinthPairFactory;
import app.navigation.ServiceFactory5;
import app.navigation.ServicePresenterFactory;
import app.navigation.TripleDependencyFactory;
import app.screens.DispatchingInjectorMembers2;
import app.ui.di.ContextScreenFactory;
import android.content.Context;
import app.account2.CachedAccountRepository;
import app.appointments2.AvailableTimesUseCase;
import app.cloudapi.AccountApi;
import app.cloudapi.DeviceApi;
import app.cloudapi.SystemApi;
import app.common.AndroidPushNotificationPermissionRequester;
import app.connect.HttpConnectionChecker;
import app.connect.IsTomahawkLocalUseCase;
import app.connect.RouterNetworkSourceRepository;
import app.connect.ThirdPartyRouterSource;
import app.device3.TomahawkLocalSettings;
import app.di2.TimeModule;
import app.factory.ConfigWebServiceRouter;
import app.factory.RoutingWebService;
import app.navigation.MainContainerPresenter;
import app.presenter.TomahawkRebootPresenter;
import app.presenter.UnitStatusPresenter;
import app.push.PushRegistrar;
import app.router.ConnectionIssueMonitor;
import app.router.ConnectionStatusFlow;
import app.router.LocalRebootController;
import app.router.OutageIssueFlows;
import app.router.PairedStateMonitor;
import app.screens.ContactSupportFragment;
import app.screens.AppInfoSettingsFragment;
import app.screens.NavMembers;
import app.presenter.AboutPresenter;
import app.screens.WorkerMembers;
import app.screens.AppointmentListFragment;
import app.factory2.AppointmentAdapter;
import app.presenter.AppointmentsPresenter;
import app.appointments.AppointmentsIntentHandler;
import app.appointments.GetAppointmentsIntentHandler;
import app.handlers.ActionToResultMapper;
import app.dialog.AppointmentDialogFragment;
import app.dialog.DependencyInjector;
import app.navigation.AppointmentPresenter;
import app.intent.ContactIntents;
import app.factory2.BadgeItemDelegate;
import app.factory2.ActionAdapter;
import app.ui.mapper.ActionListMapper;
import app.ui.mapper.AppointmentGroupMapper;
import app.ui.mapper.AppointmentStatusMapper;
import app.appointments2.AppointmentDurationCalculator;
import app.router.SiteOutageProvider;
import app.router.SiteOutageIssueProvider;
import app.router.SiteOutageStatsRepository;
import app.router.SiteStatusRepository;
import app.router.TomahawkRemoteSettingsFlowProvider;
import app.router.TomahawkSettingsSource;
import app.router.UnitStateResolver;
import app.router.UsersiteStateObserver;
import app.ui.mapper.RebootStatusMapper;
import app.unit.issues.TimedUnitFlows;
import app.unit.issues.UnitIssueFlows;
import com.norrovex.quasar.ui.activity.MainActivity;
import com.norrovex.quasar.ui.activity.MainActivity_MembersInjector;
import devicestats.HealthStatSources;
import io.ktor.client.HttpClient;
import telvatix.TelvatixHeartbeatSource;
import tomahawk.router.UsersitePollingSource;
import tomahawk.router.UsersiteSyncController;
import app.account2.CacheWriter;
import app.factory.RoutingInfoWebService;
import app.network.LocalIsOnline;
import app.repository.SavedSpeedtestStatsSource;
import app.repository.StatEventRepository;
import app.repository.StatsSource;
import app.stats.HealthStatSource;
import app.screens.NetworkFragment;
import app.screens.StatsFragment;
import screens.StatsFragmentMembersInjector;
import app.presenter.SpeedtestPresenter;
import devicestats.TotemSpeedtestPoller;
import devicestats.ThroughputMonitor;
import devicestats.GetTelvatixThroughputStat;
import app.cloud.BillingLimitsFlow;
import app.router.SpeedtestStatRepository;
import app.ui.mapper.SpeedtestStatMapper;
import app.navigation.ErrorActivityFactory;
import app.navigation.ErrorNavigator;
import app.presenter.IssuePresenter;
import app.screens.DialogMembers2;
import app.screens.IssueDetailFragment;
import com.norrovex.quasar.ui.activity.ErrorActivity;
import com.norrovex.quasar.ui.activity.ErrorActivity_MembersInjector;
import com.norrovex.quasar.ui.activity.ReferralActivity;
import com.norrovex.quasar.ui.activity.WebViewActivity;
import com.norrovex.quasar.ui.activity.ReferralActivity_MembersInjector;
import app.navigation.ReferralSharePresenter;
import kotlinx.coroutines.flow.StateFlowKt;
import socket.MessageConsumer;
import socket.SocketMessageHandler;
import analytics.AnalyticsModule;
import analytics.AnalyticsProvider;
import analytics.CompositeAnalyticsPlugin;
import analytics.ServiceFactory;
import analytics.TrackerFactory;
import app.common.HiddenValueDecoder;
import app.services.ExternalServices;
import app.unit.issues.SupportedUnitsProvider;
import support.ZendeskSupportRepository;
import com.amplitude.api.Amplitude;
import com.google.firebase.analytics.FirebaseAnalytics;
import app.account.AppointmentRepository;
import app.account.CpeConfigRepository;
import app.account.DeviceRepository;
import app.account.EquipmentRepository;
import app.account.LocalUsersiteRepository;
import app.account.RestrictionRepository;
import app.account.ServiceRepository;
import app.account.TomahawkSettingsRepository;
import app.account.UnitRepository;
import app.account.UserSettingsRepository;
import app.account2.StarryUsersiteRepository;
import app.api.service.TimedCache;
import app.common.AndroidPushNotificationTokenProvider;
import app.connectivity.WifiGatewayAddressSource;
import app.di2.ThrottleModule;
import app.factory.RoutingStatusWebService;
import app.factory.TotemWebServiceRouter;
import app.factory.UsersiteRepository;
import app.mapping.AppointmentMapper;
import app.mapping.CpeConfigMapper;
import app.mapping.DeviceMapper;
import app.mapping.EquipmentMapper;
import app.mapping.RestrictionMapper;
import app.mapping.ServiceMapper;
import app.mapping.TomahawkLocalMapper;
import app.mapping.TomahawkRemoteMapper;
import app.mapping.UnitMapper;
import app.mapping.UsersiteMapper;
import app.push.PushDeregistrar;
import app.reboot.PushSettings;
import app.reboot.RebootStateRepository;
import app.reboot.ReviewSettings;
import app.reboot.SpeedtestSettings;
import app.sync.DeviceDao;
import app.ui.di.SupportedUnitStateProvider;
import app.unit.issues.EquipmentFlowSource;
import app.unit.issues.FilteredEquipmentFlowSource;
import app.unit.issues.UnitFlowCoordinator;
import app.unit.issues.UnitFlowUseCase;
import app.unit.issues.UnitStateFactory;
import app.cloud.FetchAccountUseCase;
import app.di2.FragmentSubcomponent;
import app.handlers.FormFieldsMapper;
import app.login.OtpSignInHandler;
import app.login.ResendCodeHandler;
import app.navigation.SignInCallbacksNavigator;
import app.normalize.PhoneNormalizer;
import app.navigation.SignInPresenter;
import app.presenter.SignInOtpCodePresenter;
import app.screens.ReceiverMembers;
import app.screens.SignInFragment;
import app.screens.SignInOtpCodeFragment;
import app.screens.ForgotPasswordFragment;
import app.screens.SignUpLandingFragment;
import app.screens.CreateAccountFragment;
import app.screens.EnterShortcodeFragment;
import app.screens.FindShortcodeFragment;
import app.screens.ShortcodeHelpFragment;
import app.screens.ContentMembers;
import app.screens.GroupMembers;
import app.screens.SignUpLandingFragment_MembersInjector;
import app.screens.EnterShortcodeFragment_MembersInjector;
import app.screens.SingleMembers;
import app.screens.ShortcodeHelpFragmentMembersInjector;
import app.presenter.PasswordResetPresenter;
import app.presenter.CreateAccountPresenter;
import app.presenter.ShortcodeLoginPresenter;
import app.network.validation.EmailValidator;
import app.normalize.InputFormatter;
import app.router.CloudUnitLookup;
import app.cloud.UpdateUserEmailAndPassword;
import app.cloud.ShortcodeLogin;
import app.signin.LoginScreen;
import app.signin.LoginViewModel;
import app.ui.di.ResourceProvider;
import api.serializers.AppointmentCategorySerializer;
import api.serializers.AvailableAppointmentTimesSerializer;
import app.common.AppInfoProvider;
import app.common.BuildConfig;
import app.connectivity.UnsafeSslConfig;
import app.di2.DatabaseFactory;
import app.di2.NetworkModule;
import app.di2.TimeModule;
import app.connectivity.Base64CredentialsEncoder;
import app.connectivity.StringTransformer;
import app.network.ConnectivityInterceptor;
import app.network.CredentialsAuthInterceptor;
import app.network.SingleTokenAuthInterceptor;
import app.network.TimeoutInterceptor;
import app.network.UnauthorizedLogoutInterceptor;
import app.prefs.PreferencesHolderKt;
import app.reboot.BillingSettings;
import app.reboot.DeviceAuthSettings;
import app.reboot.UserAccountSettings;
import app.settings.store.SettingsStore;
import app.time.TimeProvider2;
import com.norrovex.quasar.StarryDatabase;
import kotlinx.serialization.json.Json;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.cloud.AccountDataImporter;
import app.cloud.DataResetter;
import app.cloud.SignInStateUseCase;
import app.cloud.SyncAccountUseCase;
import app.cloudapi.CloudApi;
import app.cloudapi.DiagnosticsApi;
import app.connect.LocalConnectionChecker;
import app.connect.TotemUnitChecker;
import app.connectivity.ConnectionController;
import app.connectivity.ConnectionControllerFactory;
import app.connectivity.DefaultNetworkMonitor;
import app.connectivity.UrlConfig;
import app.connectivity.UrlConfigFactory;
import app.connectivity.WifiGatewayMonitor;
import app.coroutines.Dispatchers;
import app.coroutines.DispatchersHolder;
import app.device3.AccountSettings;
import app.device3.SecuritySettings;
import app.device3.UserSettings;
import app.di2.ActivitySubcomponent;
import app.di2.ConnectivityManagerFactory;
import app.di2.CoroutineScopeModule;
import app.di2.DaoProvider;
import app.di2.ImageLoaderModule;
import app.di2.PreferenceStoreFactory;
import app.di2.SchedulerFactory;
import app.di2.ServiceInjector;
import app.di2.SystemServiceProvider;
import app.di2.WifiManagerFactory;
import app.info.AppInfo;
import app.navigation.LauncherPresenter;
import app.navigation.SignInActivityFactory;
import app.presenter.UserAccountPresenter;
import app.unit.issues.AccountRegionProvider;

import auth.LogoutReceiver;

import com.norrovex.quasar.StarryApplication;
import com.norrovex.quasar.service.PushNotificationService;
import com.norrovex.quasar.ui.activity.LauncherActivity_MembersInjector;
import com.norrovex.quasar.ui.activity.SignInActivity_MembersInjector;
import com.norrovex.quasar.ui.activity.LauncherActivity;
import com.norrovex.quasar.ui.activity.SignInActivity;
import com.norrovex.quasar.web.socket.SocketService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import logging.crashlytics.CrashlyticsLoggerProvider;

import okhttp3.OkHttpClient;

import socket.SocketServiceLauncher;

import typeface.TypefaceInstaller;

import app.account2.AccountRepository;
import app.account2.UsersiteRepository2;
import app.appointments2.EarliestAppointmentSelector;
import app.appointments2.FirstAppointmentUseCase;
import app.cloud.BillingInvoiceFlow;
import app.cloud.GetUserUseCase;
import app.di2.CoreModule;
import app.handlers.HomeStateHandler;
import app.presenter.HomeStore;
import app.router.HomeCardInteractor;
import app.router.HomeStatusFlowFactory;
import app.router.MarketwideMessageRepository;
import app.router.OutageUpdateRequester;
import app.router.WifiEnabledFlowProvider;
import app.screens.HomeFragment;
import app.status.HomeStatusProvider;
import app.status.OutageRepository;
import app.time.ClockFactoriesKt;
import app.time.TimeStringFormatter;
import app.ui.mapper.CardFactory;
import app.ui.mapper.ConnectionStatusMapper;
import app.ui.mapper.HomeCardFactory;
import app.ui.mapper.HomeCardFactory2;
import app.ui.mapper.MarketCardFactory;
import app.ui.mapper.StatusMapperRouter;
import app.unit.issues.UnitStatusFlows;
import screens.HomeFragmentMembersInjector;
import app.screens.DeviceListScreen;
import screens.DeviceListScreenMembersInjector;
import app.di2.RepositoryFactory;
import support.SupportRepository;
import tomahawk.router.GetCpeConfigFlowUseCase;
import tomahawk.router.GetRouterSettingsBySupportedUnitStateUseCase;
import tomahawk.router.GetRouterSettingsUseCase;
import tomahawk.router.LocalUsersiteUseCase;
import tomahawk.router.RouterSettingsFlowProvider;
import tomahawk.router.SupportedUnitRouterSettingsLoader;
import tomahawk.router.WifiPasswordDecryptor;
import app.cloud.DashboardUrlProvider;
import app.cloud.LoginUseCase;
import app.cloud.UpdateUserUseCase;
import app.diff.SortedListDiffCallback;
import app.factory2.AdapterListener;
import app.factory2.DelegateAdapter;
import app.factory2.IconTextDelegate;
import app.factory2.ItemDelegate;
import app.model3.ScreentimeModelProvider;
import app.navigation.ItemListPresenter;
import app.navigation.MessagePresenter;
import app.navigation.ParentDashboardNavigator;
import app.network.validation.AccountFormValidator;
import app.network.validation.PasswordPairValidator;
import app.network.validation.SharedKeyValidator;
import app.normalize.TrimLowercaseNormalizer;
import app.presenter.ChangePasswordPresenter;
import app.presenter.EditProfilePresenter;
import app.presenter.RouterSettingsPresenter;
import app.reboot.DeviceAuthSettings;
import app.router.CloudStatusFetcher;
import app.router.LocalApiHealthChecker;
import app.router.RouterStateFlows;
import app.screens.ChangePasswordFragment;
import app.screens.PairMembers;
import app.screens.RetailAccountSettingsFragment;
import app.screens.SettingsFragment;
import app.ui.decoration.SpacingDecorationType27;
import app.ui.mapper.RouterSettingsEntries;
import app.ui.mapper.UserMapper;
import java.util.Arrays;
import java.util.LinkedHashSet;
import screens.ChangePasswordFragmentMembersInjector;
import screens.SettingsFragmentMembersInjector;
import app.screens.StationInfoSettingsFragment;
import app.screens.PinCodeFragment;
import app.screens.WifiNetworkSettingsScreen;
import app.screens.DrawerMembers;
import app.screens.ActivityMembers;
import app.navigation.EmptyPresenter;
import app.navigation.ResultPresenter;
import app.navigation.WifiNetworkPresenter;
import app.presenter.UnitInfoViewModel;
import app.presenter.UsersitePinPresenter;
import app.presenter.WifiSettingsPresenter;
import app.ui.mapper.RouterInfoMapper;
import app.ui.mapper.RouterWifiMapper;
import app.unit.issues.RouterUnitFlows;
import app.normalize.MacAddressFormatter;
import app.network.validation.MacAddressValidator;
import app.router.SecurityCodeSender;
import app.router.WifiSettingsUpdater;
import app.router.WifiConnectionHelper;
import app.connectivity.WifiNetworkConnector;
import app.handlers.WifiSettingsHandler;
import app.network.validation.NameValidator;
import app.network.validation.PasswordValidator;
import pe.WiFiSettingsLoader;
import pe.SaveWifiSettingsHandler;
import pe.ToggleNetworkHandler;
import pe.ToggleRadioBandHandler;
import pe.UpdatePasswordUseCase;
import pe.UpdateSsidUseCase;
import tomahawk.router.UpdateRouterSettingsUseCase;
import tomahawk.router.RouterSettingsDiffer;
import screens.PinCodeFragmentMembersInjector;
import app.screens.PortForwardingListFragment;
import screens.PortForwardingListFragmentMembersInjector;
import app.factory2.PortForwardingRuleAdapter;
import app.factory2.DeviceOrbItemDelegate;
import app.router.DeviceListProvider;
import app.screens.ScreentimeFragment;
import app.screens.ScreentimeRulesListFragment;
import app.screens.ScreentimeNoRulesFragment;
import app.screens.ScreentimeFragmentMembers;
import app.screens.CardMembers;
import app.screens.ScreenMembers;
import app.navigation.ScanPresenter;
import app.navigation.ScreentimeRulePresenter;
import app.navigation.ScreentimeRuleNavigator2;
import app.presenter.AccountRestrictionsPresenter;
import app.presenter.CloudRestrictionPresenter;
import app.presenter.ServiceListViewModel;
import app.providers.RestrictionListAdapterFactory;
import app.providers.ScreentimeTemplateRuleAdapterFactory;
import app.factory2.RestrictionAdapter;
import app.factory2.IconCardItemDelegate;
import app.factory2.PlaceholderAdapter;
import app.ui.mapper.RestrictionScheduleMapper;
import app.ui.mapper.RestrictionViewModelMapper;
import app.model3.ScreentimeModelProvider;
import app.reboot.BillingSettings;
import restrictions.RestrictionFlows;
import restrictions.GetRestrictionsWithDevices;
import restrictions.SetRestrictionEnabled;
import restrictions.ServiceFlowUseCase;
import app.account2.ScheduleRepository;
import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;
import com.norrovex.quasar.ui.activity.RuleActivityMembers;
import app.navigation.ScreentimeRulePresenter2;
import app.navigation.ScreentimeRulePresenterFactory;
import app.navigation.TimeRulePresenter;
import app.navigation.SecondPairFactory;
import app.navigation.WebViewPresenter2;
import app.navigation.ChildFragmentListPage;
import app.screens.ScreentimeEditRuleFragment;
import app.screens.ScreentimeDeviceListFragment;
import app.screens.ProviderMembers;
import app.screens.SearchMembers;
import app.presenter.RestrictionEditPresenter;
import app.presenter.ScreentimeDevicesPresenter;
import app.presenter.PlaceholderPresenter;
import app.validation.ModelValidator;
import app.ui.mapper.ScreentimeMacMapper;
import app.providers.ScreentimeDeviceAdapterFactory;
import app.factory2.DeviceAdapter;
import restrictions.ServiceFlowProvider;
import restrictions.RestrictionDeleteUseCase;
import restrictions.RestrictionMapUseCase;
import app.screens.DeviceDetailsFragment;
import app.screens.EditDeviceFragment;
import app.screens.DeviceScreentimeFragment;
import app.screens.SplashMembers;
import app.screens.ServiceMembers;
import screens.EditDeviceFragmentMembersInjector;
import app.navigation.DevicePresenter;
import app.navigation.DeviceListPresenter;
import app.navigation.DeviceScreentimeNavigator;
import app.presenter.DeviceDetailsPresenter;
import app.presenter.EditDevicePresenter;
import app.presenter.RestrictionListPresenter;
import app.handlers.SiteCallHandler;
import app.ui.mapper.DeviceCardMapper;
import app.ui.mapper.ChartLabelProvider;
import app.ui.mapper.StorageSizeMapper;
import app.ui.mapper.ChartDataProvider;
import app.provide.CombinedProvider;
import app.factory2.CategoryPicker;
import app.device.DeviceStatFlowProvider;
import app.device.DeviceThroughputService;
import app.device.SupportedUnitRestrictions;
import app.device.NativeRouterDeviceProvider;
import app.device.CpeDeviceLookup;
import app.device.DevicePausedUpdater;
import app.device.DeviceRefresher;
import app.device.DeviceAttributeUpdater;
import app.network.validation.NameValidator;
import devicestats.DeviceStatsRepository2;
import devicestats.DailyUsageService;
import device.DeviceDetails;
import device.TogglePauseDevice;
import device.DeviceRemover;
import restrictions.RestrictionFlowUseCase;
import restrictions.RestrictionsByMac;
import com.norrovex.quasar.ui.activity.BillingActivity;
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity;
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity_MembersInjector;
import app.screens.ScheduleAppointmentFragment;
import app.screens.PresenterMembers;
import app.ui.decoration.GroupSpacingDecoration;
import app.factory2.SiteDelegateAdapter;
import app.factory2.DateNavDelegate;
import app.factory2.HeaderImageDelegate;
import app.factory2.SpacerDelegate;
import com.norrovex.quasar.ui.activity.DeepLinkForwardingActivity_MembersInjector;
import app.navigation.DeepLinkNavigator2;
import app.presenter.ExternalLinkPresenter;
import app.cloud.SupportUrlProvider;
import app.cloud.SettingsUrlProvider;
import app.cloud.HelpUrlProvider;
import com.norrovex.quasar.ui.activity.BillingActivity_MembersInjector;
import app.navigation.BillingPresenterFactory;
import app.navigation.SeventhPairFactory;
import app.navigation.WebUrlPresenter;
import app.screens.BillingSummaryFragment;
import app.screens.ChipMembers;
import app.presenter.BillingViewModel;
import app.cloud.AccountFlowSource;
import app.ui.mapper.BillingSummaryMapper;
import app.common.CurrencyFormatter;
import restrictions.UpdateRestriction;
import restrictions.ServiceMapUseCase;
import restrictions.ServiceDeleteUseCase;
import app.navigation.ScreentimeServiceListNavigator;
import app.screens.ScreentimeServiceListFragment;
import app.screens.ProfileMembers;
import app.presenter.ServiceListPresenter;
import app.ui.mapper.ServiceListLoader;
import app.factory2.SimpleServiceDelegate;
import app.factory2.TextItemDelegate;
import app.factory2.LongClickServiceDelegate;
import app.factory2.LoadMoreServicesAdapter;
import app.factory2.CreateServiceAdapter;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity;
import com.norrovex.quasar.ui.activity.WiFiNetworksActivity_MembersInjector;
import app.navigation.WiFiNetworksActivityFactory;
import app.navigation.WiFiNetworksNavigator;
import app.navigation.ContextPresenterFactory8;
import app.screens.HomeNetworksFragment;
import app.screens.SheetMembers;
import app.presenter.WifiSharePresenter;
import app.handlers.RouterSettingsHandler;
import app.ui.mapper.WiFiSettingsMapper;
import router.RouterSettingsFlow;
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity;
import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity_MembersInjector;
import app.navigation.PortForwardingPresenterFactory;
import app.navigation.FifthPairFactory;
import app.navigation.ItemDeleteNavigator;
import app.screens.PortRuleFragment;
import app.screens.PortForwardingDeviceListFragment;
import app.screens.PortForwardingStaticIpFragment;
import app.screens.TooltipMembers;
import app.screens.HostMembers;
import screens.PortForwardingStaticIpFragmentMembersInjector;
import app.presenter.PortForwardingPresenter2;
import app.presenter.PortForwardingStaticIpPresenter;
import app.presenter.DhcpAssignmentPresenter;
import app.router.PortForwardingUpdater;
import app.router.PortForwardingUpdater2;
import app.router.DeletePortForwardingRule;
import app.router.DhcpConfigFlow;
import app.router.DhcpAssignmentSyncer;
import app.router.DhcpFreeAddressFinder;
import app.router.UsersiteDhcpSync;
import app.device.DeviceListBuilder;
import app.device.DeviceFlowProvider;
import app.ui.mapper.DeviceOrbInfoMapper;
import app.network.validation.PortForwardingValidator;
import app.network.validation.DhcpReservationIpValidator;
import app.network.validation.SubnetMatchValidator;
import app.factory2.PortForwardingDeviceAdapter;
import app.factory2.PortForwardingInputDelegate;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity;
import com.norrovex.quasar.ui.activity.DhcpCreateReservationActivity_MembersInjector;
import app.navigation.DhcpReservationActivityFactory;
import app.navigation.DhcpReservationNavigator;
import app.navigation.SettingsDeleteNavigator;
import app.screens.DhcpDeviceListFragment;
import app.screens.DhcpReservationFragment;
import app.screens.ViewMembers;
import app.screens.BannerMembers;
import app.presenter.DhcpDeviceListPresenter;
import app.presenter.DhcpReservationPresenter2;
import app.device.StaticLeaseDeviceUseCase;
import app.factory2.TextDelegate;
import app.router.DhcpConfigFlowProvider;
import app.router.NextFreeIpResolver;
import app.router.DhcpStaticAssignmentUpserter;
import app.router.DhcpAssignmentDeleter;
import app.router.IpSettingsValidator;
import app.network.validation.DhcpReservationValidator;
import app.network.validation.IpInRangeValidator;
import app.network.validation.IpOutOfRangeValidator;
import app.normalize.MacAddressStripper;
import app.screens.UnitDisplaySettingsFragment;
import app.screens.UnitBrightnessFragment;
import app.screens.UnitSleepModeFragment;
import app.screens.ArrowheadCustomizationFragment;
import app.screens.PagerMembers;
import app.screens.BroadcastMembers;
import screens.UnitSleepModeFragmentMembersInjector;
import screens.ArrowheadCustomizationFragmentMembersInjector;
import app.navigation.ChildDashboardNavigator;
import app.navigation.SharedDelegatePresenter;
import app.navigation.TimePickerPresenter;
import app.navigation.ArrowheadCustomizationNavigator;
import app.presenter.UnitDisplaySettingsPresenter;
import app.presenter.UnitBrightnessSettingsPresenter;
import app.presenter.SleepModeSettingsPresenter;
import app.presenter.ArrowheadCustomizationSettingsPresenter;
import app.router.DisplayConfigUpdater;
import app.router.AmbientConfigUpdater;
import app.router.GetArrowheadVersionTimeInstanceUseCase;
import app.ui.mapper.AmbientWidgetProvider;
import app.factory2.SlotPositionItemDelegate;
import app.factory2.ArrowheadItemDelegate;
import app.adapter.AdapterComponentsFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.screens.DhcpReservationFragment2;
import screens.DhcpReservationFragment2MembersInjector;
import app.navigation.DhcpReservationPresenter;
import app.factory2.ReservationDelegate;
import app.providers.DhcpReservationAdapterFactory;
import app.presenter.DhcpReservationsPresenter;
import app.ui.mapper.DhcpListMapper;
import app.ui.mapper.DhcpEntryMapper;
import app.ui.mapper.DeviceInfoMapper;
import app.router.DhcpReservationsProvider;
import app.router.DhcpAssignmentFlow;
import app.router.DhcpAssignmentsSource;
import app.device.DeviceOverviewUseCase;
import app.ui.mapper.PortForwardingRuleMapper;
import app.ui.mapper.OrbMapper;
import app.screens.InternetSettingsFragment;
import app.screens.MenuMembers;
import app.navigation.SharedDelegateListPresenter;
import app.presenter.InternetSettingsPresenter;
import app.presenter.WanSettingsPresenter;
import app.presenter.PppoeSettingsPresenter;
import app.presenter.DnsSettingsPresenter;
import app.router.RouterSettingsUpdater;
import app.router.RouterSettingsMapper;
import app.normalize.InputNormalizer;
import app.network.validation.StaticIpConfigValidator;
import app.network.validation.CredentialsValidator;
import app.network.validation.DnsServersValidator;
import app.dialog.ListDialogFragment;
import app.dialog.PresenterInjector;
import app.factory2.CheckableDelegate;
import app.presenter.ItemLabelPresenter;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import app.screens.WirelessSettingsFragment;
import app.screens.GameMembers;
import app.navigation.ListDialogPresenter;
import app.presenter.WirelessSettingsPresenter;
import app.handlers.StateReducer;
import app.ui.mapper.DeviceSettingsMapper;
import app.wireless.GetWirelessSettingsUseCase;
import app.wireless.SaveWirelessSettingsUseCase;
import app.wireless.ToggleWifiUseCase;
import app.wireless.WirelessNumberParser;
import app.router.UnitTypeFlowProvider;
import app.router.RouterSettingsUpdater2;
import app.router.DfsSettingsUpdater;
import app.router.SetWifiEnabled;
import app.screens.LanSettingsFragment;
import app.screens.HomeMembers;
import app.navigation.StatusPresenter;
import app.presenter.LanDhcpPresenter;
import app.network.validation.DhcpServerValidator;
import app.network.validation.IpAddressValidator;
import app.network.validation.NetmaskValidator;
import app.network.validation.SubnetMatchValidator;
import app.router.DhcpDetailsFlowProvider;
import app.router.IpSettingsValidator;
import app.router.LanDhcpUpdater;
import app.router.DhcpConfigUpdater;
import tomahawk.router.LocalTomahawkRouterSettingsLoader;
import app.screens.AdvancedSettingsFragment;
import app.screens.BaseMembers;
import app.navigation.ParentNavigationPresenter;
import app.presenter.AdvancedSettingsViewModel;
import app.ui.mapper.ProtectionStatusMapper;
import app.router.UnitStateSettingsFlow;
import app.router.UpnpEnabledUpdater;

/**
 * Outside code reaches the graph only through the static builder(); the private constructor keeps
 * this holder from being instantiated, and all graph state lives in the nested AppComponentImpl
 * and the subcomponents it creates.
 */
public abstract class DaggerAppComponent {

    /**
     * Private so no instance of the holder can exist; nothing in the holder calls it.
     */
    private DaggerAppComponent() {
    }

    /**
     * Returns a new builder on every call, so each caller configures its own graph; building from
     * two builders gives two independent graphs, each with its own memoized providers and
     * therefore its own database, clients and settings store objects.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects the one required input, the application, before build() assembles the graph; it
     * keeps no other state, and each build() call produces a fresh AppComponentImpl from the
     * stored application.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until application() is called; build() refuses to proceed while it is still
         * null.
         */
        private StarryApplication application;

        @Override
        public AppComponentBuilder application(StarryApplication application) {
            // Dagger's Preconditions.checkNotNull throws NullPointerException for a null argument,
            // so a null application fails here, at the setter, rather than later when the graph
            // first uses it; the cast leaves the type unchanged.
            this.application = (StarryApplication) Preconditions.checkNotNull(application);
            // Returns the same builder so the calls can be chained, as in
            // builder().application(app).build().
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming StarryApplication when application() was never
            // called, so a half-configured builder cannot produce a graph whose providers would
            // later dereference a null application.
            Preconditions.checkBuilderRequirement(application, StarryApplication.class);
            // New module objects are created on every build and handed to AppComponentImpl, whose
            // constructor runs initialize before returning, so every provider field is assigned by
            // the time build() returns the component to its caller.
            return new AppComponentImpl(new SystemServiceProvider(), new CoroutineScopeModule(), new DaoProvider(), application);
        }
    }

    /**
     * Made anew by the launcher's factory provider on each lookup; it holds only the app component
     * and turns each LauncherActivity handed to it into a fresh subcomponent, so nothing is shared
     * between two launcher instances except the app-wide singletons.
     */
    private static final class LauncherActivitySubcomponentFactory implements ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Android's dispatching injector calls this with the instance it is injecting; the
            // cast throws ClassCastException if the application's map ever routed another class to
            // this factory.
            return build((LauncherActivity) instance);
        }

        public ActivitySubcomponent build(LauncherActivity activity) {
            // A null activity throws NullPointerException here, before any subcomponent is made.
            Preconditions.checkNotNull(activity);
            // A new subcomponent per activity instance, so a recreated launcher gets a new
            // navigator and a new presenter on its next injection.
            return new LauncherActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private LauncherActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * The launcher's navigator is one presenter per activity, shared by the activity and the
     * account presenter that routes it.
     */
    private static final class LauncherActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        /**
         * The activity this subcomponent was created for; injection builds the navigator on this
         * reference rather than on the instance argument, and in the dispatching flow the two are
         * the same object.
         */
        private final LauncherActivity activity;

        @Override
        public void inject(Object instance) {
            // Casts and delegates; the activity returned by the helper is discarded because the
            // interface method returns nothing.
            injectLauncherActivity((LauncherActivity) instance);
        }

        private LauncherActivity injectLauncherActivity(LauncherActivity instance) {
            // An injector with no factories: any fragment that later asks the launcher to inject
            // it fails, since DispatchingAndroidInjector throws IllegalArgumentException when no
            // factory matches the instance's class.
            instance.androidInjector = AppComponentImpl.emptyInjector();
            // Created before the presenter because the presenter takes it as a constructor
            // argument, and the same object is then injected into the activity on the next line.
            LauncherPresenter navigator = new LauncherPresenter(activity);
            LauncherActivity_MembersInjector.injectNavigator(instance, navigator);
            // The presenter is new per injection and gets use cases the app component builds on
            // each call: the sign-in state reads the security and user settings over the shared
            // settings store, and the account sync runs on the singleton cloud API with a fresh
            // importer.
            LauncherActivity_MembersInjector.injectPresenter(instance, new UserAccountPresenter(appComponentImpl.dispatchers(), navigator,
                    appComponentImpl.signInStateUseCase(), appComponentImpl.syncAccountUseCase()));
            return instance;
        }

        private LauncherActivitySubcomponentImpl(AppComponentImpl appComponentImpl, LauncherActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
        }
    }

    /**
     * Same shape as the launcher's factory: made anew per lookup, it turns each SignInActivity
     * into a new subcomponent holding that activity and the app component.
     */
    private static final class SignInActivitySubcomponentFactory implements ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException if the application's map routed another class
            // here.
            return build((SignInActivity) instance);
        }

        public ActivitySubcomponent build(SignInActivity activity) {
            // Fails fast with NullPointerException on a null activity, before the subcomponent's
            // constructor creates any providers.
            Preconditions.checkNotNull(activity);
            return new SignInActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private SignInActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * One sign-in presenter per activity: the activity and its two screens share it, so the redirect
     * it was started with reaches the screen that completes the sign-in.
     */
    private static final class SignInActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        /**
         * A self reference for the anonymous providers built in the constructor: inside them
         * `this` is the provider itself, so they reach this subcomponent through this field
         * instead.
         */
        private final SignInActivitySubcomponentImpl signInActivitySubcomponentImpl = this;
        private final SignInActivity activity;
        /**
         * Assigned in the constructor as a DoubleCheck provider, so every get() during this
         * activity's lifetime returns the one SignInPresenter, which the activity and all eight
         * sign-in screens receive.
         */
        private Provider<SignInPresenter> signInPresenterProvider;
        /**
         * Raw providers, one per sign-in screen: each get() returns a fresh factory and each
         * create() a fresh fragment subcomponent, so nothing from one fragment injection survives
         * into the next except the shared presenter.
         */
        private Provider signInFragmentSubcomponentFactoryProvider;
        private Provider signInOtpCodeFragmentSubcomponentFactoryProvider;
        private Provider forgotPasswordFragmentSubcomponentFactoryProvider;
        private Provider signUpLandingFragmentSubcomponentFactoryProvider;
        private Provider createAccountFragmentSubcomponentFactoryProvider;
        private Provider enterShortcodeFragmentSubcomponentFactoryProvider;
        private Provider findShortcodeFragmentSubcomponentFactoryProvider;
        private Provider shortcodeHelpFragmentSubcomponentFactoryProvider;

        @Override
        public void inject(Object instance) {
            SignInActivity signInActivity = (SignInActivity) instance;
            // Rebuilt on every inject call; lookups go by the fragment instance's exact class, so
            // a subclass of one of these screens would not match its parent's entry, and the count
            // given to newMapBuilder only sizes the backing map.
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(8)
                    .put(SignInFragment.class, signInFragmentSubcomponentFactoryProvider)
                    .put(SignInOtpCodeFragment.class, signInOtpCodeFragmentSubcomponentFactoryProvider)
                    .put(ForgotPasswordFragment.class, forgotPasswordFragmentSubcomponentFactoryProvider)
                    .put(SignUpLandingFragment.class, signUpLandingFragmentSubcomponentFactoryProvider)
                    .put(CreateAccountFragment.class, createAccountFragmentSubcomponentFactoryProvider)
                    .put(EnterShortcodeFragment.class, enterShortcodeFragmentSubcomponentFactoryProvider)
                    .put(FindShortcodeFragment.class, findShortcodeFragmentSubcomponentFactoryProvider)
                    .put(ShortcodeHelpFragment.class, shortcodeHelpFragmentSubcomponentFactoryProvider)
                    .build();
            // The activity's fragments are injected through this map, so a sign-in screen that is
            // not listed above throws IllegalArgumentException when it asks to be injected; the
            // second, string-keyed map is left empty.
            signInActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            // The activity receives the same presenter instance that each fragment later takes
            // from signInPresenterProvider.
            SignInActivity_MembersInjector.injectNavigator(signInActivity, signInPresenterProvider.get());
        }

        /**
         * Built fresh on each call from the credentials encoder, the singleton cloud API and an
         * importer that holds the security and account settings and every local repository; both
         * the password screen and the one-time-code screen build one from here.
         */
        private FetchAccountUseCase fetchAccountUseCase() {
            return new FetchAccountUseCase(appComponentImpl.credentialsEncoder(), appComponentImpl.cloudApiProvider.get(),
                    appComponentImpl.accountDataImporter());
        }

        /**
         * Every provider field is assigned here rather than in inject, so they exist as soon as
         * the factory returns this subcomponent and before the activity installs its fragment
         * injector.
         */
        private SignInActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SignInActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // SignInActivityFactory.create receives a provider of this activity; DoubleCheck makes
            // the first get() create the presenter and every later get() return that same
            // instance, thread-safely.
            signInPresenterProvider = DoubleCheck.provider(SignInActivityFactory.create(() -> activity));
            // The instance passed to create is ignored: the fragment arrives again in inject, and
            // the fragment subcomponent needs only this activity subcomponent to reach the
            // presenter, the activity and the app component.
            signInFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new SignInFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            signInOtpCodeFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new SignInOtpCodeFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            forgotPasswordFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new ForgotPasswordFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            signUpLandingFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new SignUpLandingFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            createAccountFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new CreateAccountFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            enterShortcodeFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new EnterShortcodeFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            findShortcodeFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new FindShortcodeFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
            shortcodeHelpFragmentSubcomponentFactoryProvider = new Provider() {
                @Override
                public FragmentSubcomponent.Factory get() {
                    return instance -> new ShortcodeHelpFragmentSubcomponentImpl(signInActivitySubcomponentImpl);
                }
            };
        }
    }

    /**
     * Injects the password sign-in screen; one is created per injection and holds only the
     * activity subcomponent, from which it reads the shared presenter and the app-wide pieces.
     */
    private static final class SignInFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            SignInFragment fragment = (SignInFragment) instance;
            // Read once so the fragment's navigator, the login callbacks navigator and the screen
            // factory all get the activity's single presenter.
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            // The sign-in screen hosts no injected children, so any child that asks for injection
            // through it throws.
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = activityComponent.appComponentImpl.analyticsProvider();
            ReceiverMembers.injectNavigator(fragment, presenter);
            // LoginViewModel gets a fresh fetch use case, the activity's resources, a callbacks
            // navigator wrapping the presenter, the singleton cloud API and a PhoneNormalizer; the
            // factory pairs that view model with the presenter for the screen to build from.
            ReceiverMembers.injectScreenFactory(fragment, new LoginScreen.LoginScreenFactory(
                    new LoginViewModel(activityComponent.fetchAccountUseCase(), ContextScreenFactory.provideScreen(activityComponent.activity),
                            new SignInCallbacksNavigator(presenter), activityComponent.appComponentImpl.cloudApiProvider.get(),
                            new PhoneNormalizer()), presenter));
        }

        private SignInFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The reset request screen; the fragment is the presenter's view, the activity's presenter its navigator. */
    private static final class ForgotPasswordFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) instance;
            // Read for both the navigator and the reset presenter, so both refer to the activity's
            // one instance.
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            GroupMembers.injectNavigator(fragment, presenter);
            // EmailValidator and CloudUnitLookup are new per injection; the lookup sits on the
            // singleton cloud API, and the reset presenter's dispatchers come from the same shared
            // holder as the fragment's field.
            GroupMembers.injectPresenter(fragment, new PasswordResetPresenter(app.dispatchers(), fragment, presenter,
                    new EmailValidator(new InputFormatter()), new CloudUnitLookup(app.cloudApiProvider.get())));
        }

        private ForgotPasswordFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The sign-up landing screen; the activity tells whether the user is signed in. */
    private static final class SignUpLandingFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            SignUpLandingFragment fragment = (SignUpLandingFragment) instance;
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            SignUpLandingFragment_MembersInjector.injectNavigator(fragment, presenter);
            // The activity itself is passed as the signed-in state provider, so the landing screen
            // asks its host about the signed-in state; this needs nothing from the app component
            // beyond the shared analytics and dispatchers.
            SignUpLandingFragment_MembersInjector.injectSignedInStateProvider(fragment, activityComponent.activity);
        }

        private SignUpLandingFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The create-account screen; leaving it signs out through the app's data resetter. */
    private static final class CreateAccountFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            CreateAccountFragment fragment = (CreateAccountFragment) instance;
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ContentMembers.injectNavigator(fragment, presenter);
            // The presenter gets the activity's resources, the fragment as view, the activity's
            // presenter as navigator, an email-and-password updater over a new user repository
            // (the cloud-or-station web service, with two state flows that start at null for this
            // injection) and the data resetter.
            ContentMembers.injectPresenter(fragment, new CreateAccountPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activityComponent.activity), fragment, presenter,
                    new UpdateUserEmailAndPassword(new app.account2.UserRepository(app.userLocalRepository(),
                            new RoutingInfoWebService(app.diagnosticsApiProvider.get(), app.cloudApiProvider.get(),
                                    app.connectionControllerProvider.get(), app.application),
                            StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null))),
                    app.dataResetter()));
        }

        private CreateAccountFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The shortcode sign-in screen; the activity's presenter shows its loading indicator. */
    private static final class EnterShortcodeFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            EnterShortcodeFragment fragment = (EnterShortcodeFragment) instance;
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            EnterShortcodeFragment_MembersInjector.injectNavigator(fragment, presenter);
            // ShortcodeLogin is built from the singleton cloud API, a new security settings object
            // over the shared store and the account sync use case, so what it stores lands in the
            // same settings every other screen reads.
            EnterShortcodeFragment_MembersInjector.injectPresenter(fragment, new ShortcodeLoginPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activityComponent.activity), fragment, presenter,
                    new ShortcodeLogin(app.cloudApiProvider.get(), app.securitySettings(),
                            app.syncAccountUseCase())));
        }

        private EnterShortcodeFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The find-shortcode screen: only its navigator is injected. */
    private static final class FindShortcodeFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            FindShortcodeFragment fragment = (FindShortcodeFragment) instance;
            // Only the navigator is used below; the lookup still returns the activity's one
            // presenter instance.
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            SingleMembers.injectNavigator(fragment, presenter);
        }

        private FindShortcodeFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The shortcode help screen: only its navigator is injected. */
    private static final class ShortcodeHelpFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            ShortcodeHelpFragment fragment = (ShortcodeHelpFragment) instance;
            // The only dependency beyond the shared analytics and dispatchers is the activity's
            // presenter, injected as navigator below.
            SignInPresenter presenter = activityComponent.signInPresenterProvider.get();
            AppComponentImpl app = activityComponent.appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ShortcodeHelpFragmentMembersInjector.injectNavigator2(fragment, presenter);
        }

        private ShortcodeHelpFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    private static final class SignInOtpCodeFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final SignInActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            SignInOtpCodeFragment fragment = (SignInOtpCodeFragment) instance;
            // This screen takes its injector and analytics through the DispatchingInjectorMembers2
            // helper rather than the direct field writes the other sign-in screens use; the values
            // are the same empty injector and shared analytics.
            DispatchingInjectorMembers2.injectAndroidInjector(fragment, AppComponentImpl.emptyInjector());
            DispatchingInjectorMembers2.injectAnalyticsProvider(fragment, activityComponent.appComponentImpl.analyticsProvider());
            // The view model is built from a form mapper, a resend-code handler and a sign-in
            // handler that gets the activity's resources and a fresh fetch use case, the same kind
            // the password screen builds.
            fragment.viewModel = new SignInOtpCodePresenter(new FormFieldsMapper(), new ResendCodeHandler(),
                    new OtpSignInHandler(ContextScreenFactory.provideScreen(activityComponent.activity), activityComponent.fetchAccountUseCase()));
            // Set last; it is the same presenter instance the activity and every other sign-in
            // screen hold.
            fragment.navigator = activityComponent.signInPresenterProvider.get();
        }

        private SignInOtpCodeFragmentSubcomponentImpl(SignInActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /**
     * The home screen: a new store per screen, built on the application's settings, repositories and
     * unit state, with the activity's resources. Its navigator opens the home cards' screens through
     * the activity's navigator.
     */
    private static final class HomeFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final MainActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            HomeFragment fragment = (HomeFragment) instance;
            DispatchingInjectorMembers2.injectAndroidInjector(fragment, AppComponentImpl.emptyInjector());
            DispatchingInjectorMembers2.injectAnalyticsProvider(fragment, activityComponent.appComponentImpl.analyticsProvider());
            // A new HomeStore on each injection; nothing in this subcomponent caches it, so the
            // store's state begins empty whenever the fragment is injected.
            HomeFragmentMembersInjector.injectViewModel2(fragment, homeStore());
            // The navigator combines the fragment, the activity's main navigator and a context
            // service over the support repository and the shared unit state; mainNavigator is read
            // here, so the activity must have been injected first.
            HomeFragmentMembersInjector.injectNavigator(fragment, TripleDependencyFactory.newInstance(fragment, activityComponent.mainNavigator,
                    ContextServiceFactory.newInstance(activityComponent.activity, new SupportedUnitsProvider(activityComponent.supportRepository(),
                            activityComponent.appComponentImpl.supportedUnitStateProvider.get()))));
            // The application's loader, which StarryApplication hands to Coil.
            HomeFragmentMembersInjector.injectImageLoader(fragment, coil.Coil.imageLoader(activityComponent.activity));
        }

        private HomeStore homeStore() {
            AppComponentImpl app = activityComponent.appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activityComponent.activity);
            // One ConnectionStatusMapper instance serves all four card factories, and the router
            // that picks among them only sees factories sharing it; the formatter and account
            // settings are built on the shared time provider and settings store.
            ConnectionStatusMapper statusMapper = new ConnectionStatusMapper(resources,
                    new TimeStringFormatter(app.timeProvider2Provider.get()), app.accountSettings());
            // The store combines a state handler whose cards come from StatusMapperRouter, a
            // status provider over the card interactor, the shared unit state and a clock built
            // from the time provider, and an outage repository that requests updates through the
            // support repository.
            return new HomeStore(app.dispatchers(),
                    new HomeStateHandler(resources, new StatusMapperRouter(new HomeCardFactory2(resources, statusMapper),
                            new MarketCardFactory(resources, statusMapper), new CardFactory(resources, statusMapper),
                            new HomeCardFactory(resources, statusMapper))),
                    new HomeStatusProvider(homeCardInteractor(), app.supportedUnitStateProvider.get(),
                            ClockFactoriesKt.createTimeProvider(app.timeProvider2Provider.get())),
                    new OutageRepository(resources, new OutageUpdateRequester(activityComponent.supportRepository(), app.accountSettings()),
                            app.accountSettings()));
        }

        private HomeCardInteractor homeCardInteractor() {
            AppComponentImpl app = activityComponent.appComponentImpl;
            // Built once and handed to both the status flow factory and the interactor below, so
            // they use one resolver over the account, user and security settings.
            UnitStateResolver unitStateResolver = new UnitStateResolver(app.accountSettings(), app.userSettings(),
                    app.securitySettings());
            // Also shared: UnitStatusFlows and HomeStatusFlowFactory read the Wi-Fi switch from
            // this one provider instead of each building their own.
            WifiEnabledFlowProvider wifiEnabled = wifiEnabledFlowProvider();
            // The supported unit state monitor is passed as a lambda, so a UnitIssueFlows is only
            // built when UnitStatusFlows invokes it, and a new one on each invocation. Billing
            // comes through an AccountRepository on new billing settings and the cloud-first
            // fetcher, and the user use case gets its own UserRepository with two state flows
            // starting at null.
            return new HomeCardInteractor(
                    // The unit's health, as UnitIssueFlows watches it for the unit status presenter.
                    new UnitStatusFlows(app.supportedUnitStateProvider.get(), wifiEnabled,
                            () -> app.unitIssueFlows().getSupportedUnitStateMonitor(),
                            new MarketwideMessageRepository(app.cloudApiProvider.get(), app.accountSettings())),
                    new HomeStatusFlowFactory(WifiConnectivityFactory.newInstance(app.connectivityManager(), app.wifiManager()), wifiEnabled,
                            new BillingInvoiceFlow(new AccountRepository(new BillingSettings(app.settingsStoreProvider.get(),
                                    app.jsonProvider.get(), app.timeProvider2Provider.get()), app.billingSummaryFetcher())),
                            new FirstAppointmentUseCase(app.availableTimesUseCase(), new EarliestAppointmentSelector()),
                            app.supportedUnitStateProvider.get(), app.userLocalRepository(), unitStateResolver),
                    new GetUserUseCase(new app.account2.UserRepository(app.userLocalRepository(),
                            new RoutingInfoWebService(app.diagnosticsApiProvider.get(), app.cloudApiProvider.get(),
                                    app.connectionControllerProvider.get(), app.application),
                            StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null))),
                    unitStateResolver, app.accountSettings());
        }

        /** The router's Wi-Fi switch: from the CPE config, the Tomahawk settings or the usersite, by unit. */
        private WifiEnabledFlowProvider wifiEnabledFlowProvider() {
            // Each call builds a new loader and settings source on the same database and
            // singletons; the home screen calls this once per injection and shares the result.
            return new WifiEnabledFlowProvider(activityComponent.appComponentImpl.supportedUnitRouterSettingsLoader(),
                    new TomahawkSettingsSource(activityComponent.appComponentImpl.tomahawkSettingsRepository()),
                    activityComponent.appComponentImpl.supportedUnitStateProvider.get());
        }


        private HomeFragmentSubcomponentImpl(MainActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /**
     * The devices tab: the devices the account sync stored in Room (then the cloud's list, stored in
     * turn), each with its Telvatix stats and its active restrictions; third-party routers list their
     * Wi-Fi clients. The review prompt asks through the screen's own review navigator; a device opens
     * its details through the screen's navigator.
     */
    private static final class DeviceListScreenSubcomponentImpl implements FragmentSubcomponent {
        private final MainActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            DeviceListScreen fragment = (DeviceListScreen) instance;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = activityComponent.appComponentImpl.analyticsProvider();
            // The view model is built per injection and takes the fragment, which its review
            // prompt uses as both host and view.
            DeviceListScreenMembersInjector.injectViewModel(fragment, deviceListViewModel(fragment));
            // This navigator gets the activity, its resources, the fragment, the main navigator
            // and analytics; it is a separate object from the review navigator built inside the
            // view model.
            DeviceListScreenMembersInjector.injectNavigator(fragment, ContextPresenterFactory.newInstance(activityComponent.activity,
                    ContextScreenFactory.provideScreen(activityComponent.activity), fragment, activityComponent.mainNavigator,
                    activityComponent.appComponentImpl.analyticsProvider()));
        }

        private app.presenter.DeviceListViewModel deviceListViewModel(DeviceListScreen fragment) {
            AppComponentImpl app = activityComponent.appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activityComponent.activity);
            // The view model maps events to state over DeviceListSource, built on a source router
            // (the unit coordinator, the Room-backed device use case, and the CPE's Wi-Fi clients
            // read from the device API) and on a stat mapper using the shared time provider for
            // both formatting and current time.
            return new app.presenter.DeviceListViewModel(new app.handlers.EventToStateMapper(),
                    new app.devices.DeviceListSource(
                            new app.device.DeviceSourceRouter(app.unitFlowCoordinator(), deviceListUseCase(),
                                    new app.device.CpeWifiClientsRepository(app.deviceApiProvider.get(),
                                            new app.ui.mapper.CpeClientMapper())),
                            new app.ui.mapper.DeviceStatMapper(new app.ui.mapper.DeviceStatusMapper(), resources,
                                    new TimeStringFormatter(app.timeProvider2Provider.get()), app.timeProvider2Provider.get())),
                    appReviewController(fragment, resources));
        }

        private app.device.DeviceListUseCase deviceListUseCase() {
            // One local repository is created and passed both to the use case and to the synced
            // repository, so the two read and write through the same object.
            DeviceRepository local = activityComponent.appComponentImpl.deviceLocalRepository();
            return new app.device.DeviceListUseCase(activityComponent.appComponentImpl.deviceStatsRepository(),
                    activityComponent.appComponentImpl.activeRestrictionDeviceMacs(), local, activityComponent.appComponentImpl.deviceRepository(local));
        }

        /**
         * The Telvatix stats (TelvatixStatRepositoryImpl, ServerStatFetcher) are not in the build: only an
         * Arrowhead unit reads them, and its stats flow fails when collected.
         */
        private static kotlinx.coroutines.flow.Flow telvatixStatsNotInBuild() {
            return (collector, continuation) -> {
                throw new UnsupportedOperationException("Telvatix device stats are not in the build");
            };
        }

        /** The app's review state, with the prompt shown over this screen. */
        private appreview.AppReviewController appReviewController(DeviceListScreen fragment, ResourceProvider resources) {
            AppComponentImpl app = activityComponent.appComponentImpl;
            // Each screen gets its own controller and navigator; only the review store behind them
            // is app-wide, so a review shown from one screen is visible to the others'
            // controllers.
            return app.appReviewController(new app.navigation.AppReviewNavigator(activityComponent.activity, fragment, fragment,
                    activityComponent.mainNavigator, resources, app.analyticsProvider()));
        }

        private DeviceListScreenSubcomponentImpl(MainActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    private static final class MainActivitySubcomponentFactory implements ActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            return build((MainActivity) instance);
        }

        /**
         * Fails with NullPointerException on a null activity before a subcomponent is made; each
         * MainActivity instance gets its own subcomponent and therefore its own mainNavigator.
         */
        public ActivitySubcomponent build(MainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainActivitySubcomponentImpl(appComponentImpl, activity);
        }

        private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * One main navigator per activity, shared by the activity and its unit status presenter. The
     * activity is the presenter's bottom bar and reboot view, and asks for the push permission.
     */
    private static final class MainActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final MainActivity activity;
        /**
         * Field initializers run before the constructor body, and each provider captures
         * MainActivitySubcomponentImpl.this, so the fragment subcomponents they create reach
         * mainNavigator and activity through it at injection time, after both have been set.
         */
        private final Provider homeFragmentSubcomponentFactoryProvider = new Provider() {
            @Override
            public FragmentSubcomponent.Factory get() {
                return instance -> new HomeFragmentSubcomponentImpl(MainActivitySubcomponentImpl.this);
            }
        };
        private final Provider settingsFragmentSubcomponentFactoryProvider = new Provider() {
            @Override
            public FragmentSubcomponent.Factory get() {
                return instance -> new SettingsFragmentSubcomponentImpl(MainActivitySubcomponentImpl.this);
            }
        };
        private final Provider retailAccountSettingsFragmentSubcomponentFactoryProvider = new Provider() {
            @Override
            public FragmentSubcomponent.Factory get() {
                return instance -> new RetailAccountSettingsFragmentSubcomponentImpl(MainActivitySubcomponentImpl.this);
            }
        };
        private final Provider changePasswordFragmentSubcomponentFactoryProvider = new Provider() {
            @Override
            public FragmentSubcomponent.Factory get() {
                return instance -> new ChangePasswordFragmentSubcomponentImpl(MainActivitySubcomponentImpl.this);
            }
        };
        /**
         * The activity's navigator, set when the activity is injected: the parent of its screens'
         * navigators. The screens are attached, and injected, after the activity.
         */
        private MainContainerPresenter mainNavigator;
        /**
         * Same pattern as the providers above: a fresh factory per lookup and a fresh
         * DeviceListScreen subcomponent per create.
         */
        private final Provider deviceListScreenSubcomponentFactoryProvider = new Provider() {
            @Override
            public FragmentSubcomponent.Factory get() {
                return instance -> new DeviceListScreenSubcomponentImpl(MainActivitySubcomponentImpl.this);
            }
        };

        @Override
        public void inject(Object instance) {
            MainActivity mainActivity = (MainActivity) instance;
            // The tabs' screens (home, devices, settings) and the account screens settings opens.
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(25)
                    .put(HomeFragment.class, homeFragmentSubcomponentFactoryProvider)
                    .put(DeviceListScreen.class, deviceListScreenSubcomponentFactoryProvider)
                    .put(SettingsFragment.class, settingsFragmentSubcomponentFactoryProvider)
                    .put(RetailAccountSettingsFragment.class, retailAccountSettingsFragmentSubcomponentFactoryProvider)
                    .put(ChangePasswordFragment.class, changePasswordFragmentSubcomponentFactoryProvider)
                    .put(StationInfoSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectStationInfoSettingsFragment)
                    .put(PinCodeFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectPinCodeFragment)
                    .put(WifiNetworkSettingsScreen.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectWifiNetworkSettingsScreen)
                    .put(AdvancedSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectAdvancedSettingsFragment)
                    .put(LanSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectLanSettingsFragment)
                    .put(WirelessSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectWirelessSettingsFragment)
                    .put(InternetSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectInternetSettingsFragment)
                    .put(PortForwardingListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectPortForwardingListFragment)
                    .put(DhcpReservationFragment2.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectDhcpReservationFragment2)
                    .put(UnitDisplaySettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectUnitDisplaySettingsFragment)
                    .put(UnitBrightnessFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectUnitBrightnessFragment)
                    .put(UnitSleepModeFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectUnitSleepModeFragment)
                    .put(ArrowheadCustomizationFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectArrowheadCustomizationFragment)
                    .put(ScreentimeFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectScreentimeFragment)
                    .put(DeviceDetailsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectDeviceDetailsFragment)
                    .put(EditDeviceFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectEditDeviceFragment)
                    .put(DeviceScreentimeFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectDeviceScreentimeFragment)
                    .put(ContactSupportFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectContactSupportFragment)
                    .put(AppointmentListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectAppointmentListFragment)
                    .put(AppInfoSettingsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectAppInfoSettingsFragment)
                    .put(NetworkFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectNetworkFragment)
                    .put(StatsFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectStatsFragment)
                    .build();
            // Every fragment injected while this activity lives resolves through this map. The
            // lambda entries build a new factory and injector per request, each forwarding to one
            // of this subcomponent's inject methods, so those screens need no subcomponent class
            // of their own; the count given to newMapBuilder only sizes the backing map.
            mainActivity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            // A new navigator on each activity injection; a second inject call would replace
            // mainNavigator, and only fragments injected after that would get the new one.
            MainContainerPresenter navigator = new MainContainerPresenter(activity);
            mainNavigator = navigator;
            MainActivity_MembersInjector.injectNavigator(mainActivity, navigator);
            // unitStatusPresenter builds its whole tree of flows, monitors and reboot objects
            // here, once per activity injection, around this same navigator.
            MainActivity_MembersInjector.injectPresenter(mainActivity, unitStatusPresenter(navigator));
            // PushRegistrar combines new push settings on the shared store, the app-wide token
            // provider, the cloud API and a permission requester bound to this activity; the push
            // service receives the same token provider instance.
            MainActivity_MembersInjector.injectRequestPushNotificationPermission(mainActivity, new PushRegistrar(
                    new PushSettings(appComponentImpl.settingsStoreProvider.get()), appComponentImpl.tokenProvider.get(),
                    appComponentImpl.cloudApiProvider.get(), new AndroidPushNotificationPermissionRequester(activity)));
        }

        /** The devices tab: its pages (the device list and the speed test) are injected as the activity's screens. */
        private void injectNetworkFragment(Object instance) {
            NetworkFragment fragment = (NetworkFragment) instance;
            // Copies the activity's injector, so the pages this fragment hosts are looked up in
            // the activity's map above; the activity must be injected first, or this copies
            // whatever the activity's field held before.
            fragment.androidInjector = activity.androidInjector;
            fragment.analyticsProvider = appComponentImpl.analyticsProvider();
            fragment.dispatchers = appComponentImpl.dispatchers();
        }

        /** The speed test: the station's stored results and a new run, its live throughput and the plan's speed. */
        private void injectStatsFragment(Object instance) {
            StatsFragment fragment = (StatsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // One time provider instance feeds the billing settings, the stat repository, the
            // mapper and its formatter, and the presenter itself.
            TimeProvider2 time = app.timeProvider2Provider.get();
            // Shared by BillingLimitsFlow and the AccountRepository inside it, both over the
            // shared settings store and JSON.
            BillingSettings billing = new BillingSettings(app.settingsStoreProvider.get(), app.jsonProvider.get(), time);
            // Built once and given both to the presenter and to SpeedtestStatRepository, so the
            // two use one stat source; it is built from the shared unit state, a poller over the
            // stats API source, and the unit's own speed test repository on the Telvatix API
            // client.
            devicestats.SpeedtestStatSource stats = new devicestats.SpeedtestStatSource(app.supportedUnitStateProvider.get(),
                    new TotemSpeedtestPoller(app.speedtestStatsSource()), app.telvatixSpeedtestStatRepo());
            // Besides the stat source, the presenter receives a throughput monitor, the plan's
            // limits, the router network source, a stat repository on the diagnostics and cloud
            // APIs, a mapper, the time provider and a review controller whose navigator is bound
            // to this fragment and the main navigator.
            StatsFragmentMembersInjector.injectPresenter2(fragment, new SpeedtestPresenter(app.dispatchers(), fragment, stats,
                    new ThroughputMonitor(new GetTelvatixThroughputStat(app.telvatixRepository()), app.supportedUnitStateProvider.get(),
                            app.throughputStatsSource()),
                    new BillingLimitsFlow(new AccountRepository(billing, app.billingSummaryFetcher()), billing, app.userLocalRepository()),
                    app.routerNetworkSourceRepository(),
                    new SpeedtestStatRepository(app.diagnosticsApiProvider.get(), app.cloudApiProvider.get(), stats,
                            app.supportedUnitStateProvider.get(), app.securitySettings(), time),
                    new SpeedtestStatMapper(resources, new TimeStringFormatter(time), time), time,
                    app.appReviewController(new app.navigation.AppReviewNavigator(activity, fragment, fragment, mainNavigator,
                            resources, app.analyticsProvider()))));
        }

        /** App info: the app's environment and version, and its legal pages. */
        private void injectAppInfoSettingsFragment(Object instance) {
            AppInfoSettingsFragment fragment = (AppInfoSettingsFragment) instance;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = appComponentImpl.analyticsProvider();
            fragment.dispatchers = appComponentImpl.dispatchers();
            // The navigator factory is app.navigation's ServiceFactory, not the analytics
            // ServiceFactory imported above, so the full package name is needed here.
            NavMembers.injectNavigator(fragment, app.navigation.ServiceFactory.newInstance(ContextScreenFactory.provideScreen(activity), fragment, mainNavigator));
            // AboutPresenter reads the memoized AppInfo, so every injection of this screen sees
            // the same environment and version details.
            NavMembers.injectPresenter(fragment, new AboutPresenter(appComponentImpl.dispatchers(), appComponentImpl.appInfoProvider.get(), fragment));
        }

        /** The station info screen: the unit's serial, address and software version from its router settings. */
        private void injectStationInfoSettingsFragment(Object instance) {
            StationInfoSettingsFragment fragment = (StationInfoSettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // The navigator wraps the fragment and the activity's main navigator; the presenter
            // below does not take it.
            DrawerMembers.injectNavigator(fragment, new EmptyPresenter(fragment, mainNavigator));
            // The mapper gets a MAC formatter built on a MAC validator; RouterUnitFlows takes a
            // new router settings loader and the shared unit state.
            DrawerMembers.injectPresenter(fragment, new UnitInfoViewModel(app.dispatchers(), resources, fragment,
                    new RouterInfoMapper(resources, new MacAddressFormatter(new MacAddressValidator())),
                    new RouterUnitFlows(appComponentImpl.supportedUnitRouterSettingsLoader(), app.supportedUnitStateProvider.get())));
        }

        /** The unit's PIN code: read from the usersite, a new one saved to it. */
        private void injectPinCodeFragment(Object instance) {
            PinCodeFragment fragment = (PinCodeFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // One navigator instance is both injected into the fragment and passed to the
            // presenter.
            ResultPresenter navigator = new ResultPresenter(fragment, mainNavigator);
            PinCodeFragmentMembersInjector.injectNavigator2(fragment, navigator);
            // The presenter reads through a usersite sync controller and saves through
            // SecurityCodeSender on a new usersite repository; both are built on the same
            // database's usersite DAO and the shared timed cache.
            PinCodeFragmentMembersInjector.injectPresenter2(fragment, new UsersitePinPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activity), navigator, fragment, new app.ui.mapper.UsersiteMapper(),
                    app.usersiteSyncController(),
                    new SecurityCodeSender(app.starryUsersiteRepository())));
        }

        /** The Wi-Fi networks: the router settings by unit, each change saved where the unit takes it. */
        private void injectWifiNetworkSettingsScreen(Object instance) {
            WifiNetworkSettingsScreen fragment = (WifiNetworkSettingsScreen) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // One formatter serves both the name and the password validators below.
            InputFormatter formatter = new InputFormatter();
            DispatchingInjectorMembers2.injectAndroidInjector(fragment, AppComponentImpl.emptyInjector());
            DispatchingInjectorMembers2.injectAnalyticsProvider(fragment, app.analyticsProvider());
            // Also passed as the presenter's last argument, so the fragment and the presenter
            // navigate through one instance.
            WifiNetworkPresenter navigator = new WifiNetworkPresenter(fragment, mainNavigator, app.accountRegionProvider());
            // One loader feeds both the settings loader and the updater, so reads and the
            // updater's writes go through the same instance.
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            ActivityMembers.injectNavigator(fragment, navigator);
            // Saving goes through WifiSettingsUpdater, which takes the shared loader, a router
            // settings use case, the JSON instance and a connection helper over the system
            // WifiManager; the toggle, password and SSID handlers take no dependencies.
            ActivityMembers.injectViewModel(fragment, new WifiSettingsPresenter(resources,
                    new WifiSettingsHandler(resources, new RouterWifiMapper(resources, new NameValidator(formatter),
                            new PasswordValidator(formatter))),
                    new WiFiSettingsLoader(routerSettings),
                    new SaveWifiSettingsHandler(new WifiSettingsUpdater(routerSettings, appComponentImpl.updateRouterSettingsUseCase(), app.jsonProvider.get(),
                            new WifiConnectionHelper(new WifiNetworkConnector(app.wifiManager())))),
                    new ToggleNetworkHandler(), new ToggleRadioBandHandler(), new UpdatePasswordUseCase(),
                    new UpdateSsidUseCase(), navigator));
        }

        /** The advanced settings: UPnP, saved to the site, and the rows that open the router's other settings. */
        private void injectAdvancedSettingsFragment(Object instance) {
            AdvancedSettingsFragment fragment = (AdvancedSettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // The same navigator object goes to the fragment and to the view model.
            ParentNavigationPresenter navigator = new ParentNavigationPresenter(fragment, mainNavigator);
            BaseMembers.injectNavigator(fragment, navigator);
            // UPnP writes go through UpnpEnabledUpdater on a new usersite repository, while
            // UnitStateSettingsFlow reads the user settings, the router settings by unit and the
            // shared unit state.
            BaseMembers.injectPresenter(fragment, new AdvancedSettingsViewModel(app.dispatchers(), fragment, navigator,
                    new ProtectionStatusMapper(ContextScreenFactory.provideScreen(activity)),
                    new UnitStateSettingsFlow(app.userSettings(), appComponentImpl.supportedUnitRouterSettingsLoader(),
                            app.supportedUnitStateProvider.get()),
                    new UpnpEnabledUpdater(app.starryUsersiteRepository())));
        }



        /** The LAN and its DHCP pool, checked against each other before they are saved. */
        private void injectLanSettingsFragment(Object instance) {
            LanSettingsFragment fragment = (LanSettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            // One formatter feeds every IP and netmask validator built below, though each
            // validator object is separate.
            InputFormatter formatter = new InputFormatter();
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            StatusPresenter navigator = new StatusPresenter(fragment, mainNavigator);
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            HomeMembers.injectNavigator(fragment, navigator);
            // DhcpServerValidator and IpSettingsValidator each get their own IP and netmask
            // validators; the updater takes a Tomahawk settings loader over the local usersite
            // table as well as the shared loader and a DHCP config updater on it.
            HomeMembers.injectPresenter(fragment, new LanDhcpPresenter(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    navigator, fragment, new DhcpServerValidator(new IpAddressValidator(formatter),
                            new NetmaskValidator(formatter), new SubnetMatchValidator()),
                    new DhcpDetailsFlowProvider(routerSettings, new IpSettingsValidator(new IpAddressValidator(formatter),
                            new NetmaskValidator(formatter))),
                    new LanDhcpUpdater(new LocalTomahawkRouterSettingsLoader(appComponentImpl.localUsersiteRepository()), routerSettings,
                            new DhcpConfigUpdater(routerSettings, appComponentImpl.updateRouterSettingsUseCase(), app.jsonProvider.get())),
                    app.accountRegionProvider()));
        }

        /** Wireless settings: Wi-Fi on or off, the channels and their options, saved where the unit takes them. */
        private void injectWirelessSettingsFragment(Object instance) {
            WirelessSettingsFragment fragment = (WirelessSettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // Its channel lists: one choice a row, the rows given by the dialog's presenter.
            Map dialogInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(ListDialogFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> dialog -> this::injectListDialogFragment)
                    .build();
            // The fragment's own injector knows only ListDialogFragment, so its channel dialogs
            // are injected through it and any other child class throws IllegalArgumentException.
            DispatchingInjectorMembers2.injectAndroidInjector(fragment, DispatchingAndroidInjector_Factory.newInstance(dialogInjectorFactories, Collections.emptyMap()));
            DispatchingInjectorMembers2.injectAnalyticsProvider(fragment, app.analyticsProvider());
            // The navigator gets resources, the fragment, the main navigator and the account
            // region; it is injected into the fragment and is the presenter's last argument.
            ListDialogPresenter navigator = new ListDialogPresenter(resources, fragment, mainNavigator, app.accountRegionProvider());
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            GameMembers.injectNavigator(fragment, navigator);
            // Reading goes through UnitTypeFlowProvider; saving through RouterSettingsUpdater2,
            // which also takes a DFS updater on the cloud API and security settings; the Wi-Fi
            // switch goes through SetWifiEnabled. All three writers share one loader but each
            // builds its own router settings use case.
            GameMembers.injectViewModel(fragment, new WirelessSettingsPresenter(resources,
                    new StateReducer(resources, new DeviceSettingsMapper(resources)),
                    new GetWirelessSettingsUseCase(new UnitTypeFlowProvider(routerSettings, app.accountRegionProvider())),
                    new SaveWirelessSettingsUseCase(new RouterSettingsUpdater2(routerSettings, appComponentImpl.updateRouterSettingsUseCase(),
                            app.jsonProvider.get(), new DfsSettingsUpdater(app.cloudApiProvider.get(), app.securitySettings()))),
                    new ToggleWifiUseCase(new SetWifiEnabled(routerSettings, appComponentImpl.updateRouterSettingsUseCase(), app.jsonProvider.get())),
                    new WirelessNumberParser(), navigator));
        }

        private void injectListDialogFragment(Object instance) {
            ListDialogFragment dialog = (ListDialogFragment) instance;
            // The dialog hosts nothing injectable, so it gets the empty injector.
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(dialog, AppComponentImpl.emptyInjector());
            // A one-delegate adapter; the same adapter instance is injected into the dialog and
            // given to the presenter, so the presenter's updates reach the list the dialog shows.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(new CheckableDelegate(dialog))));
            PresenterInjector.injectPresenter(dialog, adapter);
            // The presenter gets the shared dispatchers and the adapter as its output.
            PresenterInjector.injectViewState(dialog, new ItemLabelPresenter(appComponentImpl.dispatchers(), adapter));
        }

        /** Internet (WAN) settings: DHCP or a static address, PPPoE and DNS, each section checked before they are saved. */
        private void injectInternetSettingsFragment(Object instance) {
            InternetSettingsFragment fragment = (InternetSettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            InputFormatter formatter = new InputFormatter();
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // NinthPairFactory builds the navigator from the fragment and the main navigator; the
            // same instance goes to the fragment and the main presenter, while the three section
            // presenters do not take it.
            SharedDelegateListPresenter navigator = NinthPairFactory.newInstance(fragment, mainNavigator);
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            MenuMembers.injectNavigator(fragment, navigator);
            // The three section presenters share the fragment as their view and each gets its own
            // validator; the router settings mapper needs the user settings and region so it can
            // read the settings by unit.
            MenuMembers.injectPresenter(fragment, new InternetSettingsPresenter(app.dispatchers(), navigator, fragment,
                    new RouterSettingsUpdater(routerSettings, appComponentImpl.updateRouterSettingsUseCase(), app.jsonProvider.get()),
                    new InputNormalizer(),
                    new RouterSettingsMapper(routerSettings, app.userSettings(), new IpSettingsValidator(
                            new IpAddressValidator(formatter), new NetmaskValidator(formatter)), app.accountRegionProvider()),
                    new WanSettingsPresenter(app.dispatchers(), resources, fragment, new StaticIpConfigValidator(formatter,
                            new IpAddressValidator(formatter), new NetmaskValidator(formatter)), app.accountRegionProvider(),
                            app.userSettings()),
                    new PppoeSettingsPresenter(app.dispatchers(), resources, fragment, new CredentialsValidator(formatter),
                            app.userSettings(), app.accountRegionProvider()),
                    new DnsSettingsPresenter(app.dispatchers(), resources, fragment, new DnsServersValidator(formatter,
                            new IpAddressValidator(formatter)))));
        }




        /** The port-forwarding rules, each under the device it forwards to. */
        private void injectPortForwardingListFragment(Object instance) {
            PortForwardingListFragment fragment = (PortForwardingListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            app.navigation.PortForwardingNavigator navigator = new app.navigation.PortForwardingNavigator(fragment, mainNavigator);
            // A LinkedHashSet keeps the delegates in the order given, rule rows then the device
            // orb, and drops duplicates; the same adapter goes to the fragment and to the
            // presenter as its update target.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new PortForwardingRuleAdapter(fragment, app.dispatchers(), app.application), new DeviceOrbItemDelegate())));
            PortForwardingListFragmentMembersInjector.injectNavigator2(fragment, navigator);
            PortForwardingListFragmentMembersInjector.injectDelegateAdapter(fragment, adapter);
            // DeviceListProvider combines the router settings with the device overview and region;
            // the presenter maps rules and device orbs and diffs the sorted list into the shared
            // adapter.
            PortForwardingListFragmentMembersInjector.injectPresenter2(fragment, new app.presenter.PortForwardingPresenter(
                    app.dispatchers(), fragment, navigator, app.accountRegionProvider(),
                    new DeviceListProvider(appComponentImpl.supportedUnitRouterSettingsLoader(), app.deviceOverviewUseCase(),
                            app.accountRegionProvider()),
                    new PortForwardingRuleMapper(resources), new OrbMapper(new app.ui.mapper.DeviceStatusMapper()),
                    new SortedListDiffCallback(), adapter));
        }

        /** The DHCP reservations: the usersite's static assignments by device, or the Tomahawk settings' own. */
        private void injectDhcpReservationFragment2(Object instance) {
            DhcpReservationFragment2 fragment = (DhcpReservationFragment2) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            DhcpReservationPresenter navigator = new DhcpReservationPresenter(fragment, mainNavigator);
            // The adapter comes from a factory around one reservation delegate; the fragment and
            // the presenter share it.
            DelegateAdapter adapter = DhcpReservationAdapterFactory.Companion.createDhcpReservationList(
                    new ReservationDelegate(fragment, app.dispatchers(), app.application));
            // One MAC formatter instance serves both the entry mapper and the device info mapper.
            MacAddressFormatter macFormatter = new MacAddressFormatter(new MacAddressValidator());
            DhcpReservationFragment2MembersInjector.injectNavigator2(fragment, navigator);
            DhcpReservationFragment2MembersInjector.injectReservationAdapter(fragment, adapter);
            // Reservations come from DhcpReservationsProvider, built on an assignment flow
            // (usersite sync plus device overview) and an assignments source on the router
            // settings loader, with the account region.
            DhcpReservationFragment2MembersInjector.injectPresenter2(fragment, new DhcpReservationsPresenter(app.dispatchers(),
                    fragment, navigator, new DhcpListMapper(new DhcpEntryMapper(new InputFormatter(), macFormatter),
                            new DeviceInfoMapper(macFormatter)),
                    new DhcpReservationsProvider(new DhcpAssignmentFlow(app.usersiteSyncController(),
                            app.deviceOverviewUseCase()),
                            new DhcpAssignmentsSource(appComponentImpl.supportedUnitRouterSettingsLoader()), app.accountRegionProvider()),
                    new SortedListDiffCallback(), adapter));
        }

        /** The station's display: on or off, with its brightness and sleep schedule one screen further. */
        private void injectUnitDisplaySettingsFragment(Object instance) {
            UnitDisplaySettingsFragment fragment = (UnitDisplaySettingsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ChildDashboardNavigator navigator = new ChildDashboardNavigator(fragment, mainNavigator);
            // The same loader goes to the presenter and to the display config updater, so its
            // reads and the updater's writes use one instance.
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            PagerMembers.injectNavigator(fragment, navigator);
            PagerMembers.injectPresenter(fragment, new UnitDisplaySettingsPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activity), navigator, fragment, routerSettings, appComponentImpl.displayConfigUpdater(routerSettings)));
        }

        /** The display's day and night brightness. */
        private void injectUnitBrightnessFragment(Object instance) {
            UnitBrightnessFragment fragment = (UnitBrightnessFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            SharedDelegatePresenter navigator = new SharedDelegatePresenter(fragment, mainNavigator);
            // As on the display screen, the brightness presenter and its updater share one loader
            // instance.
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            BroadcastMembers.injectNavigator(fragment, navigator);
            BroadcastMembers.injectPresenter(fragment, new UnitBrightnessSettingsPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activity), navigator, fragment, routerSettings, appComponentImpl.displayConfigUpdater(routerSettings)));
        }

        /** The display's sleep schedule: the times it goes dark and wakes. */
        private void injectUnitSleepModeFragment(Object instance) {
            UnitSleepModeFragment fragment = (UnitSleepModeFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            TimePickerPresenter navigator = new TimePickerPresenter(fragment, mainNavigator);
            // One loader for the sleep schedule's reads and its display config updater's writes.
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            UnitSleepModeFragmentMembersInjector.injectNavigator2(fragment, navigator);
            // The formatter uses the shared time provider to render the schedule's times.
            UnitSleepModeFragmentMembersInjector.injectPresenter2(fragment, new SleepModeSettingsPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activity), fragment, navigator, routerSettings, appComponentImpl.displayConfigUpdater(routerSettings),
                    new TimeStringFormatter(app.timeProvider2Provider.get())));
        }


        /** The station's ambient widgets: what the clock slot and the right slot show. */
        private void injectArrowheadCustomizationFragment(Object instance) {
            ArrowheadCustomizationFragment fragment = (ArrowheadCustomizationFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ArrowheadCustomizationNavigator navigator = new ArrowheadCustomizationNavigator(fragment, mainNavigator);
            SupportedUnitRouterSettingsLoader routerSettings = appComponentImpl.supportedUnitRouterSettingsLoader();
            // The outer delegate handles slot rows and holds its own adapter factory with an item
            // delegate for the widget choices; its two diff callbacks are separate instances.
            DelegateAdapter adapter = new DelegateAdapter(Collections.singleton(new SlotPositionItemDelegate(app.dispatchers(),
                    app.application, new SortedListDiffCallback(), new SortedListDiffCallback(),
                    new AdapterComponentsFactory(Collections.singleton(new ArrowheadItemDelegate(fragment))))));
            ArrowheadCustomizationFragmentMembersInjector.injectNavigator2(fragment, navigator);
            ArrowheadCustomizationFragmentMembersInjector.injectDelegateAdapter(fragment, adapter);
            // The layout manager is built on the activity context and handed to the fragment for
            // its list.
            ArrowheadCustomizationFragmentMembersInjector.injectAdapterLayoutManager(fragment, new LinearLayoutManager(activity));
            // The presenter gets the outer adapter, an ambient config updater on the shared
            // loader, a diff callback and a widget provider over resources.
            ArrowheadCustomizationFragmentMembersInjector.injectPresenter2(fragment, new ArrowheadCustomizationSettingsPresenter(
                    app.dispatchers(), resources, fragment, navigator, routerSettings,
                    new AmbientConfigUpdater(routerSettings, appComponentImpl.updateRouterSettingsUseCase(), app.jsonProvider.get()),
                    new SortedListDiffCallback(), new AmbientWidgetProvider(resources, new GetArrowheadVersionTimeInstanceUseCase()),
                    adapter));
        }

        /** Screen time: the account's rules, or the templates to start one from when it has none. */
        private void injectScreentimeFragment(Object instance) {
            ScreentimeFragment fragment = (ScreentimeFragment) instance;
            AppComponentImpl app = appComponentImpl;
            // One billing settings instance is shared by the parent presenter, the rules list's
            // presenter and its view model mapper.
            BillingSettings billingSettings = new BillingSettings(app.settingsStoreProvider.get(), app.jsonProvider.get(),
                    app.timeProvider2Provider.get());
            // The repository, and the flows built on it, are created once per injection of
            // ScreentimeFragment and captured by the child injectors below, so the rules list and
            // the parent presenter observe the same RestrictionFlows.
            app.account2.RestrictionRepository restrictions = app.restrictionRepository();
            // GetRestrictionsWithDevices pairs the rules with device rows read through a DeviceApi
            // over the DAO that provideCalendarDao returns, cast to DeviceDao.
            RestrictionFlows restrictionFlows = new RestrictionFlows(restrictions, new GetRestrictionsWithDevices(restrictions,
                    app.restrictionLocalRepository(), new repository.DeviceApi((DeviceDao) app.daoProvider.provideCalendarDao(
                            app.databaseProvider.get()), new DeviceMapper())));
            // Each entry is a nested lambda: the provider returns a factory, whose create returns
            // an injector, whose inject runs the block. Each child injection therefore builds its
            // own navigator, adapter and presenter, while the captured restriction objects stay
            // shared.
            Map childInjectorFactories = MapBuilder.newMapBuilder(2)
                    .put(ScreentimeRulesListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> child -> rules -> {
                        ScreentimeRulesListFragment list = (ScreentimeRulesListFragment) rules;
                        ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
                        list.androidInjector = AppComponentImpl.emptyInjector();
                        list.analyticsProvider = app.analyticsProvider();
                        list.dispatchers = app.dispatchers();
                        // Child navigators wrap the child fragment and the activity's main
                        // navigator, not the parent fragment's navigator.
                        ScreentimeRulePresenter navigator = new ScreentimeRulePresenter(list, mainNavigator);
                        DelegateAdapter adapter = RestrictionListAdapterFactory.Companion.createRestrictionList(new RestrictionAdapter(list));
                        CardMembers.injectDelegateAdapter(list, adapter);
                        CardMembers.injectNavigator(list, navigator);
                        // SetRestrictionEnabled writes through the same repository instance the
                        // captured flows read from.
                        CardMembers.injectPresenter(list, new CloudRestrictionPresenter(app.dispatchers(),
                                new SetRestrictionEnabled(restrictions), list, navigator, restrictionFlows,
                                new RestrictionScheduleMapper(app.timeProvider2Provider.get(),
                                        new TimeStringFormatter(app.timeProvider2Provider.get()), resources),
                                new RestrictionViewModelMapper(billingSettings), new SortedListDiffCallback(), adapter,
                                new ScreentimeModelProvider(app.timeProvider2Provider.get(), resources), billingSettings));
                    })
                    .put(ScreentimeNoRulesFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> child -> noRules -> {
                        ScreentimeNoRulesFragment templates = (ScreentimeNoRulesFragment) noRules;
                        ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
                        templates.androidInjector = AppComponentImpl.emptyInjector();
                        templates.analyticsProvider = app.analyticsProvider();
                        templates.dispatchers = app.dispatchers();
                        ScreentimeRuleNavigator2 navigator = new ScreentimeRuleNavigator2(templates, mainNavigator);
                        // The templates list's adapter combines a placeholder row and icon cards
                        // that report to the fragment.
                        DelegateAdapter adapter = ScreentimeTemplateRuleAdapterFactory.Companion.createScreentimeTemplateRuleList(
                                new PlaceholderAdapter(), new IconCardItemDelegate(templates));
                        ScreenMembers.injectDelegateAdapter(templates, adapter);
                        ScreenMembers.injectNavigator(templates, navigator);
                        // The templates list reads the available services from the schedule
                        // repository; it does not use the captured restriction objects.
                        ScreenMembers.injectPresenter(templates, new ServiceListViewModel(app.dispatchers(), resources, navigator,
                                adapter, new ScreentimeModelProvider(app.timeProvider2Provider.get(), resources),
                                new ServiceFlowUseCase(app.scheduleRepository())));
                    })
                    .build();
            // Installed on the fragment so its two child screens can be injected; any other child
            // class throws IllegalArgumentException.
            fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(childInjectorFactories, Collections.emptyMap());
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ScanPresenter navigator = new ScanPresenter(fragment, mainNavigator);
            ScreentimeFragmentMembers.injectNavigator(fragment, navigator);
            // The parent presenter gets the same flows and billing settings the rules list uses.
            ScreentimeFragmentMembers.injectPresenter(fragment, new AccountRestrictionsPresenter(app.dispatchers(), navigator,
                    restrictionFlows, billingSettings));
        }

        /** A device's details: its state, usage today and over the day, and its rules; pausing and removing it. */
        private void injectDeviceDetailsFragment(Object instance) {
            DeviceDetailsFragment fragment = (DeviceDetailsFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            DispatchingInjectorMembers2.injectAndroidInjector(fragment, AppComponentImpl.emptyInjector());
            DispatchingInjectorMembers2.injectAnalyticsProvider(fragment, app.analyticsProvider());
            DevicePresenter navigator = new DevicePresenter(activity, resources, fragment, mainNavigator, app.analyticsProvider());
            // RepositoryFactory turns the app's TimeProvider2 into the TimeProvider that the daily
            // usage service and the restriction flow take.
            app.time.TimeProvider time = RepositoryFactory.provideRepository(app.timeProvider2Provider.get());
            // One stats repository feeds both the device resolver and the current usage provider.
            DeviceStatsRepository2 stats = deviceStatsRepository2();
            // One resolver is shared by DeviceDetails and TogglePauseDevice, so both read the
            // device the same way.
            app.device.RouterDeviceResolver device = routerDeviceResolver(stats);
            DailyUsageService dailyUsage = new DailyUsageService(app.securitySettings(), app.systemApiProvider.get(), time);
            DeviceStatFlowProvider currentUsage = new DeviceStatFlowProvider(stats);
            // Today's usage takes the security settings, the stats API, the shared time provider,
            // the Telvatix stat repository and the shared unit state.
            DeviceThroughputService todaysUsage = new DeviceThroughputService(app.securitySettings(), app.systemApiProvider.get(),
                    app.timeProvider2Provider.get(), app.telvatixStatRepository(), app.supportedUnitStateProvider.get());
            SupportedUnitRestrictions rules = new SupportedUnitRestrictions(app.unitFlowCoordinator(),
                    new RestrictionFlowUseCase(app.restrictionRepository(), time));
            // Pausing and removal both write through this one synced device repository.
            app.account2.DeviceRepository devices = app.deviceRepository(app.deviceLocalRepository());
            SplashMembers.injectNavigator(fragment, navigator);
            // DeviceDetails and TogglePauseDevice receive the same six sources; only the toggle
            // also gets the pause updater, and the review controller uses this screen's navigator.
            SplashMembers.injectViewModel(fragment, new DeviceDetailsPresenter(
                    new SiteCallHandler(resources, new DeviceCardMapper(resources, new app.ui.mapper.DeviceStatusMapper(),
                            new ChartLabelProvider(resources), new StorageSizeMapper(resources),
                            new ChartDataProvider(CombinedProvider.newInstance(resources, time), resources, app.timeProvider2Provider.get()),
                            fragment, app.timeProvider2Provider.get(), new TimeStringFormatter(app.timeProvider2Provider.get()),
                            new MacAddressFormatter(new MacAddressValidator()))),
                    new DeviceDetails(app.supportedUnitStateProvider.get(), device, dailyUsage, currentUsage, todaysUsage, rules),
                    new TogglePauseDevice(app.supportedUnitStateProvider.get(), device, dailyUsage, currentUsage, todaysUsage, rules,
                            new DevicePausedUpdater(devices)),
                    new DeviceRemover(new DeviceRefresher(devices)),
                    app.appReviewController(navigator)));
        }

        /** A device's live stats: the station's stat events; the Telvatix ones are not in the build. */
        private DeviceStatsRepository2 deviceStatsRepository2() {
            AppComponentImpl app = appComponentImpl;
            // A new repository per call, but its stat events come from the app-wide repository
            // that the socket message handler also receives.
            return new DeviceStatsRepository2(app.supportedUnitStateProvider.get(),
                    app.statEventRepositoryProvider.get(), app.telvatixStatRepository(),
                    () -> DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild(),
                    new app.stats.online.TelvatixRemoteIsOnline(app.timeProvider2Provider.get()));
        }

        /** A device on the station's own router or, through the CPE's clients, on a third-party one. */
        private app.device.RouterDeviceResolver routerDeviceResolver(DeviceStatsRepository2 stats) {
            AppComponentImpl app = appComponentImpl;
            // The native provider needs the stats, the synced devices and the active restriction
            // MACs; the CPE lookup maps the device API's clients.
            return new app.device.RouterDeviceResolver(app.unitFlowCoordinator(),
                    new NativeRouterDeviceProvider(stats, app.deviceRepository(app.deviceLocalRepository()), app.activeRestrictionDeviceMacs()),
                    new CpeDeviceLookup(app.deviceApiProvider.get(), new app.ui.mapper.CpeClientMapper()));
        }

        /** A device's name and category, checked, then saved to the account. */
        private void injectEditDeviceFragment(Object instance) {
            EditDeviceFragment fragment = (EditDeviceFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            DeviceListPresenter navigator = new DeviceListPresenter(fragment, mainNavigator);
            // A single category picker delegate; the adapter instance is shared by the fragment
            // and the presenter.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(new CategoryPicker(fragment))));
            EditDeviceFragmentMembersInjector.injectNavigator2(fragment, navigator);
            EditDeviceFragmentMembersInjector.injectAdapter(fragment, adapter);
            // The resolver is built with its own stats repository, separate from the details
            // screen's; the attribute updater writes through a new synced device repository.
            EditDeviceFragmentMembersInjector.injectPresenter2(fragment, new EditDevicePresenter(app.dispatchers(), resources, navigator,
                    fragment, new app.ui.mapper.DeviceMapper(), routerDeviceResolver(deviceStatsRepository2()), new NameValidator(new InputFormatter()),
                    new SortedListDiffCallback(), adapter, new DeviceAttributeUpdater(app.deviceRepository(app.deviceLocalRepository()))));
        }

        /** A device's own screen-time rules, each with its switch; a rule opens in the rule editor. */
        private void injectDeviceScreentimeFragment(Object instance) {
            DeviceScreentimeFragment fragment = (DeviceScreentimeFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            DeviceScreentimeNavigator navigator = new DeviceScreentimeNavigator(fragment, mainNavigator);
            // The repository instance here backs both the enable switch and the rules-with-devices
            // lookup.
            app.account2.RestrictionRepository restrictions = app.restrictionRepository();
            DelegateAdapter adapter = RestrictionListAdapterFactory.Companion.createRestrictionList(new RestrictionAdapter(fragment));
            ServiceMembers.injectDelegateAdapter(fragment, adapter);
            ServiceMembers.injectNavigator(fragment, navigator);
            // SetRestrictionEnabled writes through the same repository RestrictionsByMac reads,
            // and the view model mapper gets billing settings on the shared store.
            ServiceMembers.injectPresenter(fragment, new RestrictionListPresenter(app.dispatchers(), new SetRestrictionEnabled(restrictions),
                    fragment, navigator, new RestrictionsByMac(new GetRestrictionsWithDevices(restrictions,
                            app.restrictionLocalRepository(), new repository.DeviceApi((DeviceDao) app.daoProvider.provideCalendarDao(
                                    app.databaseProvider.get()), new DeviceMapper()))),
                    new RestrictionScheduleMapper(app.timeProvider2Provider.get(),
                            new TimeStringFormatter(app.timeProvider2Provider.get()), resources),
                    new RestrictionViewModelMapper(new BillingSettings(app.settingsStoreProvider.get(), app.jsonProvider.get(),
                            app.timeProvider2Provider.get())), new SortedListDiffCallback(), adapter));
        }

        /**
         * The Support tab: the ways to reach support (chat, e-mail, the help center, a call) with the account's next
         * visit, and the site's outage as a snackbar. Its navigator opens them, and the appointment list and dialog.
         */
        private void injectContactSupportFragment(Object instance) {
            ContactSupportFragment fragment = (ContactSupportFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // Its appointment dialog tells the screen which of its buttons was tapped.
            Map dialogInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(AppointmentDialogFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> dialog -> this::injectAppointmentDialogFragment)
                    .build();
            // Only AppointmentDialogFragment can be injected as this screen's child; other
            // children throw.
            fragment.androidInjector = DispatchingAndroidInjector_Factory.newInstance(dialogInjectorFactories, Collections.emptyMap());
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // The navigator gets resources, the fragment, the main navigator, a context service
            // over the support repository and unit state, contact intents and the URL config.
            AppointmentPresenter navigator = new AppointmentPresenter(resources, fragment, mainNavigator,
                    ContextServiceFactory.newInstance(activity, new SupportedUnitsProvider(supportRepository(), app.supportedUnitStateProvider.get())),
                    new ContactIntents(activity), app.urlConfigProvider.get());
            // Badges and action rows, in that order; the adapter is shared between the fragment
            // and the presenter.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new BadgeItemDelegate(fragment), new ActionAdapter(fragment))));
            TimeProvider2 time = app.timeProvider2Provider.get();
            // One outage repository serves both the site outage provider and the site status
            // repository within it.
            SiteOutageStatsRepository outages = new SiteOutageStatsRepository(app.systemApiProvider.get(), app.accountSettings());
            // One health sources object feeds both the connection status flow and the connection
            // issue monitor.
            HealthStatSources health = app.healthStatSources();
            WorkerMembers.injectNavigator(fragment, navigator);
            WorkerMembers.injectDelegateAdapter(fragment, adapter);
            // The support presenter gets billing settings, an action mapper, an appointment group
            // mapper, the site outage provider, the available-times use case, analytics and the
            // security settings, all built for this injection.
            WorkerMembers.injectPresenter(fragment, new app.presenter.SupportPresenter(app.dispatchers(), resources, fragment, navigator,
                    new SortedListDiffCallback(), adapter,
                    new BillingSettings(app.settingsStoreProvider.get(), app.jsonProvider.get(), time),
                    new ActionListMapper(resources, app.userSettings()),
                    new AppointmentGroupMapper(resources, new EarliestAppointmentSelector(), appointmentStatusMapper(resources)),
                    new SiteOutageProvider(outages, app.accountSettings(), new ConnectionStatusFlow(health, time),
                            new ConnectionIssueMonitor(time, app.accountSettings(), health,
                                    new SiteStatusRepository(app.cloudApiProvider.get(), outages, app.accountSettings())),
                            app.accountRegionProvider()),
                    app.availableTimesUseCase(), app.analyticsProvider(), app.securitySettings()));
        }

        /** The account's appointments (those the support screen hands over, else the cloud's), each opening its reschedule. */
        private void injectAppointmentListFragment(Object instance) {
            AppointmentListFragment fragment = (AppointmentListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(new AppointmentAdapter(fragment))));
            // This screen takes its parts through setters; the adapter is set both as the delegate
            // adapter and as the update callback, so diffs land in the list it shows.
            fragment.setDelegateAdapter(adapter);
            fragment.setDiffProcessor(new SortedListDiffCallback());
            fragment.setUpdateCallback(adapter);
            fragment.setNavigator(ServicePresenterFactory.newInstance(resources, fragment, mainNavigator, new ContactIntents(activity)));
            // AppointmentsIntentHandler reads appointments through the app's available-times use
            // case and maps their status with a mapper built for this injection.
            fragment.setPresenter(new AppointmentsPresenter(app.dispatchers(), fragment,
                    new AppointmentsIntentHandler(app.availableTimesUseCase(), appointmentStatusMapper(resources)),
                    new GetAppointmentsIntentHandler(), new ActionToResultMapper()));
        }

        private AppointmentStatusMapper appointmentStatusMapper(ResourceProvider resources) {
            // New per call; the support screen and the appointment list each build their own, on
            // the shared time provider.
            return new AppointmentStatusMapper(resources, new TimeStringFormatter(appComponentImpl.timeProvider2Provider.get()),
                    new AppointmentDurationCalculator());
        }

        private void injectAppointmentDialogFragment(Object instance) {
            AppointmentDialogFragment dialog = (AppointmentDialogFragment) instance;
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(dialog, AppComponentImpl.emptyInjector());
            // The dialog's listener is a StatusPresenter from app.presenter, a different class
            // from the app.navigation StatusPresenter imported for the LAN screen.
            DependencyInjector.injectListener(dialog, new app.presenter.StatusPresenter(appComponentImpl.dispatchers(), dialog));
        }

        /** Customer support: the SDK's stand-in (stubs/zendesk) makes no ticket, so an outage-update request fails. */
        private SupportRepository supportRepository() {
            return new ZendeskSupportRepository(activity, appComponentImpl.appInfoProvider.get(),
                    new HiddenValueDecoder(), ExternalServices.ExternalServicesFactory.provideZendesk(),
                    ExternalServices.ExternalServicesFactory.provideZendeskSupport());
        }

        /** The signed-in user: the stored copy, refreshed from the station while local, else the cloud. */
        private app.account2.UserRepository userRepository() {
            AppComponentImpl app = appComponentImpl;
            // Each call yields a new repository with its own two null-initialized state flows;
            // screens that read and update the user, like the profile and password screens, call
            // this once and pass the result to both use cases.
            return new app.account2.UserRepository(app.userLocalRepository(),
                    new RoutingInfoWebService(app.diagnosticsApiProvider.get(), app.cloudApiProvider.get(),
                            app.connectionControllerProvider.get(), app.application),
                    StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null));
        }

        private GetUserUseCase getUserUseCase(app.account2.UserRepository users) {
            // A thin factory; the caller decides whether the user use case and an update use case
            // share one repository.
            return new GetUserUseCase(users);
        }

        private UnitStatusPresenter unitStatusPresenter(MainContainerPresenter navigator) {
            AppComponentImpl app = appComponentImpl;
            // The presenter and its reboot presenter share one view of the reboot state.
            TomahawkLocalSettings tomahawkLocalSettings = new RebootStateRepository(app.settingsStoreProvider.get());
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // The presenter gets the activity as its views, the given navigator, unit issue flows,
            // a paired-state monitor, the region, a usersite state observer that polls through the
            // sync controller, appointments, the shared reboot state, a reboot status mapper and
            // the reboot presenter.
            return new UnitStatusPresenter(app.dispatchers(), activity, navigator, app.accountSettings(), app.unitIssueFlows(),
                    new PairedStateMonitor(app.starryUsersiteRepository(), app.supportedUnitStateProvider.get(),
                            new UnitStateResolver(app.accountSettings(), app.userSettings(), app.securitySettings())),
                    app.accountRegionProvider(),
                    new UsersiteStateObserver(app.supportedUnitStateProvider.get(), new TimedUnitFlows(app.unitFlowUseCase()),
                            new UsersitePollingSource(app.usersiteSyncController())),
                    app.availableTimesUseCase(),
                    tomahawkLocalSettings, new RebootStatusMapper(resources),
                    new TomahawkRebootPresenter(app.dispatchers(), resources, activity, tomahawkLocalSettings,
                            new LocalRebootController(app.diagnosticsApiProvider.get(), app.tomahawkRemoteSettingsFlowProvider(),
                                    tomahawkLocalSettings, app.urlConfigProvider.get(), app.credentialsEncoder()),
                            app.isTomahawkLocalUseCase()));
        }





        private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
        }
    }

    /**
     * The settings tab: the screen is the presenter's view (settings info and reboot prompts), the
     * dashboard navigator opens the sections on the activity's navigator, and one adapter both
     * shows the list and takes the presenter's diffs.
     */
    private static final class SettingsFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final MainActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            SettingsFragment fragment = (SettingsFragment) instance;
            AppComponentImpl app = activityComponent.appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activityComponent.activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // The navigator also receives the URL config; the same instance is injected into the
            // fragment and passed to the presenter.
            ParentDashboardNavigator navigator = new ParentDashboardNavigator(fragment, activityComponent.mainNavigator,
                    app.urlConfigProvider.get());
            // Section headers and the tappable cells, which report taps to the screen.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new IconTextDelegate(), new AdapterListener(fragment))));
            SettingsFragmentMembersInjector.injectNavigator2(fragment, navigator);
            SettingsFragmentMembersInjector.injectAdapter(fragment, adapter);
            // The spacing decoration is built on the activity context.
            SettingsFragmentMembersInjector.injectDecorator(fragment, new SpacingDecorationType27(activityComponent.activity));
            // The presenter also gets a dashboard URL provider, the data resetter, a cloud status
            // fetcher, a local API health checker, the settings entries, the router state flows
            // and a review-free reboot presenter, all built for this injection.
            SettingsFragmentMembersInjector.injectPresenter2(fragment, new RouterSettingsPresenter(app.dispatchers(), resources,
                    fragment, navigator,
                    new DashboardUrlProvider(app.urlConfigProvider.get(), app.securitySettings(), app.credentialsEncoder()),
                    app.dataResetter(), new CloudStatusFetcher(app.cloudApiProvider.get()),
                    new LocalApiHealthChecker(app.diagnosticsApiProvider.get()),
                    new RouterSettingsEntries(resources, app.accountSettings()), routerStateFlows(),
                    tomahawkRebootPresenter(fragment, resources),
                    new ScreentimeModelProvider(app.timeProvider2Provider.get(), resources), new SortedListDiffCallback(),
                    adapter));
        }

        /** The screen shows the reboot prompts itself; the reboot state is the stored one the activity reads. */
        private TomahawkRebootPresenter tomahawkRebootPresenter(SettingsFragment fragment, ResourceProvider resources) {
            AppComponentImpl app = activityComponent.appComponentImpl;
            TomahawkLocalSettings tomahawkLocalSettings = new RebootStateRepository(app.settingsStoreProvider.get());
            return new TomahawkRebootPresenter(app.dispatchers(), resources, fragment, tomahawkLocalSettings,
                    new LocalRebootController(app.diagnosticsApiProvider.get(), app.tomahawkRemoteSettingsFlowProvider(),
                            tomahawkLocalSettings, app.urlConfigProvider.get(), app.credentialsEncoder()),
                    app.isTomahawkLocalUseCase());
        }

        /** Router settings, user, network source and unit state, combined into the settings info. */
        private RouterStateFlows routerStateFlows() {
            AppComponentImpl app = activityComponent.appComponentImpl;
            // securitySettings() is a DeviceAuthSettings, the type RouterStateFlows takes.
            return new RouterStateFlows(activityComponent.appComponentImpl.supportedUnitRouterSettingsLoader(), activityComponent.getUserUseCase(
                    activityComponent.userRepository()), activityComponent.appComponentImpl.routerNetworkSourceRepository(), app.supportedUnitStateProvider.get(),
                    (DeviceAuthSettings) app.securitySettings());
        }

        private SettingsFragmentSubcomponentImpl(MainActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The profile screen: the screen is the presenter's view, its navigator shows the save progress. */
    private static final class RetailAccountSettingsFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final MainActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            RetailAccountSettingsFragment fragment = (RetailAccountSettingsFragment) instance;
            AppComponentImpl app = activityComponent.appComponentImpl;
            // One repository shared by GetUserUseCase and UpdateUserUseCase, so an update and the
            // following read go through the same instance.
            app.account2.UserRepository users = activityComponent.userRepository();
            // One formatter serves the presenter and every validator it is given.
            InputFormatter formatter = new InputFormatter();
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // ServiceFactory5 builds the navigator from the fragment and the main navigator; the
            // same object goes to the fragment and the presenter.
            ItemListPresenter navigator = ServiceFactory5.newInstance(fragment, activityComponent.mainNavigator);
            PairMembers.injectNavigator(fragment, navigator);
            // The form validator combines the formatter, a trim-and-lowercase normalizer and an
            // email validator.
            PairMembers.injectPresenter(fragment, new EditProfilePresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activityComponent.activity), navigator, fragment, new UserMapper(), formatter,
                    new AccountFormValidator(formatter, new TrimLowercaseNormalizer(), new EmailValidator(formatter)),
                    activityComponent.getUserUseCase(users), new UpdateUserUseCase(users)));
        }

        private RetailAccountSettingsFragmentSubcomponentImpl(MainActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The change-password screen: the screen is the presenter's view, its navigator reports the outcome. */
    private static final class ChangePasswordFragmentSubcomponentImpl implements FragmentSubcomponent {
        private final MainActivitySubcomponentImpl activityComponent;

        @Override
        public void inject(Object instance) {
            ChangePasswordFragment fragment = (ChangePasswordFragment) instance;
            AppComponentImpl app = activityComponent.appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activityComponent.activity);
            // As on the profile screen, the read and update use cases below share this one
            // repository.
            app.account2.UserRepository users = activityComponent.userRepository();
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // The navigator gets the fragment, the main navigator and resources.
            MessagePresenter navigator = new MessagePresenter(fragment, activityComponent.mainNavigator, resources);
            ChangePasswordFragmentMembersInjector.injectNavigator2(fragment, navigator);
            // LoginUseCase gets the credentials encoder, the cloud API, the user read and update
            // use cases on one repository, and the security settings.
            ChangePasswordFragmentMembersInjector.injectPresenter2(fragment, new ChangePasswordPresenter(app.dispatchers(),
                    resources, fragment, navigator, new PasswordPairValidator(new SharedKeyValidator()),
                    new LoginUseCase(app.credentialsEncoder(), app.cloudApiProvider.get(), activityComponent.getUserUseCase(users),
                            new UpdateUserUseCase(users), app.securitySettings())));
        }

        private ChangePasswordFragmentSubcomponentImpl(MainActivitySubcomponentImpl activityComponent) {
            this.activityComponent = activityComponent;
        }
    }

    /** The home Wi-Fi networks, each with its password to show or share. */
    private static final class WiFiNetworksActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final WiFiNetworksActivity activity;
        /**
         * Built in the constructor, so the activity and its one fragment share it from the start.
         */
        private final WiFiNetworksNavigator navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(HomeNetworksFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectHomeNetworksFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            // The activity's navigator is the same instance the home networks fragment's navigator
            // wraps.
            WiFiNetworksActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        private void injectHomeNetworksFragment(Object instance) {
            HomeNetworksFragment fragment = (HomeNetworksFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            // ContextPresenterFactory8 builds the sheet's navigator from the activity, resources,
            // the fragment, the activity's navigator and analytics.
            SheetMembers.injectNavigator(fragment, ContextPresenterFactory8.newInstance(activity, resources, fragment, navigator,
                    app.analyticsProvider()));
            // The share presenter reads router settings through a new flow on a new loader and
            // maps them for display.
            SheetMembers.injectViewModel(fragment, new WifiSharePresenter(resources,
                    new RouterSettingsHandler(resources, new WiFiSettingsMapper(resources)),
                    new RouterSettingsFlow(app.supportedUnitRouterSettingsLoader())));
        }

        private WiFiNetworksActivitySubcomponentImpl(AppComponentImpl appComponentImpl, WiFiNetworksActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // Created once per activity instance, before inject runs.
            this.navigator = WiFiNetworksActivityFactory.newInstance(activity);
        }
    }

    /** Creating, editing and deleting one port-forwarding rule: a device or address is picked, then the rule set. */
    private static final class PortForwardingCreateItemActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final PortForwardingCreateItemActivity activity;
        /**
         * Created once in the constructor with the account region and shared by the activity and
         * all three fragments; the rule screen wraps it, the other two use it directly.
         */
        private final app.navigation.PortForwardingPresenter navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(3)
                    .put(PortRuleFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectPortRuleFragment)
                    .put(PortForwardingDeviceListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectPortForwardingDeviceListFragment)
                    .put(PortForwardingStaticIpFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectPortForwardingStaticIpFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            // The activity gets the same navigator instance its fragments use.
            PortForwardingCreateItemActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        /** The rule: its name, protocol and ports, checked before it is saved or deleted. */
        private void injectPortRuleFragment(Object instance) {
            PortRuleFragment fragment = (PortRuleFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // FifthPairFactory wraps the fragment and the activity navigator into the rule
            // screen's navigator.
            ItemDeleteNavigator ruleNavigator = FifthPairFactory.newInstance(fragment, navigator);
            SupportedUnitRouterSettingsLoader routerSettings = app.supportedUnitRouterSettingsLoader();
            TooltipMembers.injectNavigator(fragment, ruleNavigator);
            // The activity serves as toolbar provider; it is also passed twice to the presenter
            // below.
            TooltipMembers.injectToolbarProvider(fragment, activity);
            // Create, update and delete each get their own object, each with its own router
            // settings use case but the same loader.
            TooltipMembers.injectPresenter(fragment, new PortForwardingPresenter2(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    activity, fragment, activity, ruleNavigator,
                    new PortForwardingUpdater(routerSettings, app.updateRouterSettingsUseCase(), app.jsonProvider.get(), app.accountRegionProvider()),
                    new PortForwardingUpdater2(routerSettings, app.updateRouterSettingsUseCase(), app.jsonProvider.get()),
                    new DeletePortForwardingRule(routerSettings, app.updateRouterSettingsUseCase(), app.accountRegionProvider(), app.jsonProvider.get()),
                    new PortForwardingValidator(), app.accountRegionProvider()));
        }

        /** The devices to forward to, each given a static address when it is picked. */
        private void injectPortForwardingDeviceListFragment(Object instance) {
            PortForwardingDeviceListFragment fragment = (PortForwardingDeviceListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            SupportedUnitRouterSettingsLoader routerSettings = app.supportedUnitRouterSettingsLoader();
            // Shared by the DHCP sync and the device list builder.
            UsersiteSyncController usersiteSync = app.usersiteSyncController();
            // Shared by the device flow provider and the device list provider.
            DeviceOverviewUseCase devices = app.deviceOverviewUseCase();
            // Device rows then the manual-input row, in that order; the adapter is shared by the
            // fragment and the presenter.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new PortForwardingDeviceAdapter(fragment, app.dispatchers(), app.application),
                    new PortForwardingInputDelegate(fragment, app.dispatchers(), app.application))));
            HostMembers.injectDelegateAdapter(fragment, adapter);
            HostMembers.injectNavigator(fragment, navigator);
            HostMembers.injectToolbarHolder(fragment, activity);
            // The syncer combines the region, a free-address finder, a next-free-IP resolver and a
            // usersite DHCP sync; the device list builder combines the device flows, the usersite
            // sync and the device list provider.
            HostMembers.injectPresenter(fragment, new DhcpAssignmentPresenter(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    fragment, navigator,
                    new DhcpAssignmentSyncer(app.accountRegionProvider(), new DhcpFreeAddressFinder(routerSettings),
                            new NextFreeIpResolver(routerSettings), new UsersiteDhcpSync(usersiteSync,
                                    new DhcpConfigUpdater(routerSettings, app.updateRouterSettingsUseCase(), app.jsonProvider.get()))),
                    new DeviceListBuilder(new DeviceFlowProvider(devices), usersiteSync,
                            new DeviceListProvider(routerSettings, devices, app.accountRegionProvider())),
                    new DeviceOrbInfoMapper(new app.ui.mapper.DeviceStatusMapper()), new SortedListDiffCallback(), adapter));
        }

        /** An address typed in by hand, checked against the router's subnet. */
        private void injectPortForwardingStaticIpFragment(Object instance) {
            PortForwardingStaticIpFragment fragment = (PortForwardingStaticIpFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // One IP validator shared by the IP settings validator and the reservation validator.
            IpAddressValidator ipValidator = new IpAddressValidator(new InputFormatter());
            PortForwardingStaticIpFragmentMembersInjector.injectNavigator2(fragment, navigator);
            PortForwardingStaticIpFragmentMembersInjector.injectToolbarProvider(fragment, activity);
            // The static IP presenter reads the DHCP config through a flow on a new loader.
            PortForwardingStaticIpFragmentMembersInjector.injectPresenter2(fragment, new PortForwardingStaticIpPresenter(
                    app.dispatchers(), ContextScreenFactory.provideScreen(activity), fragment, navigator,
                    new DhcpConfigFlow(app.supportedUnitRouterSettingsLoader(),
                            new IpSettingsValidator(ipValidator, new NetmaskValidator(new InputFormatter()))),
                    new DhcpReservationIpValidator(ipValidator, new SubnetMatchValidator())));
        }

        private PortForwardingCreateItemActivitySubcomponentImpl(AppComponentImpl appComponentImpl, PortForwardingCreateItemActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // The navigator gets the activity and region.
            this.navigator = PortForwardingPresenterFactory.newInstance(activity, appComponentImpl.accountRegionProvider());
        }
    }

    /** Creating, editing and deleting one DHCP reservation: a device is picked, then its address set. */
    private static final class DhcpCreateReservationActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final DhcpCreateReservationActivity activity;
        /**
         * Created once per activity in the constructor and shared by the activity and its two
         * fragments.
         */
        private final DhcpReservationNavigator navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(2)
                    .put(DhcpDeviceListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectDhcpDeviceListFragment)
                    .put(DhcpReservationFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectDhcpReservationFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            DhcpCreateReservationActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        /** The account's devices, each with its static lease if it has one. */
        private void injectDhcpDeviceListFragment(Object instance) {
            DhcpDeviceListFragment fragment = (DhcpDeviceListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // Reservation rows then text rows, in that order; the adapter goes to both the
            // fragment and the presenter.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new ReservationDelegate(fragment, app.dispatchers(), app.application), new TextDelegate())));
            ViewMembers.injectDelegateAdapter(fragment, adapter);
            ViewMembers.injectNavigator(fragment, navigator);
            ViewMembers.injectToolbarHolder(fragment, activity);
            // The activity is also the presenter's last argument.
            ViewMembers.injectPresenter(fragment, new DhcpDeviceListPresenter(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    fragment, navigator, new DhcpEntryMapper(new InputFormatter(), new MacAddressFormatter(new MacAddressValidator())),
                    new StaticLeaseDeviceUseCase(app.usersiteSyncController(),
                            app.deviceOverviewUseCase()),
                    new SortedListDiffCallback(), adapter, activity));
        }

        /** One reservation's address: checked against the DHCP pool, then saved or deleted. */
        private void injectDhcpReservationFragment(Object instance) {
            DhcpReservationFragment fragment = (DhcpReservationFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // Wraps the fragment and the activity navigator; this screen's navigator and the
            // presenter share it.
            SettingsDeleteNavigator deleteNavigator = new SettingsDeleteNavigator(fragment, navigator);
            SupportedUnitRouterSettingsLoader routerSettings = app.supportedUnitRouterSettingsLoader();
            // One DHCP config updater shared by the upserter and the deleter.
            DhcpConfigUpdater dhcpConfig = new DhcpConfigUpdater(routerSettings, app.updateRouterSettingsUseCase(), app.jsonProvider.get());
            // One MAC stripper shared by the upserter and the deleter.
            MacAddressStripper macStripper = new MacAddressStripper(new MacAddressValidator());
            // One IP validator shared by the IP settings validator and the reservation validator.
            IpAddressValidator ipValidator = new IpAddressValidator(new InputFormatter());
            BannerMembers.injectNavigator(fragment, deleteNavigator);
            BannerMembers.injectToolbarProvider(fragment, activity);
            // The presenter gets resources, the fragment, the delete navigator, the activity, a
            // config flow, a next-free-IP resolver, upsert and delete objects, a reservation
            // validator and the region.
            BannerMembers.injectPresenter(fragment, new DhcpReservationPresenter2(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    fragment, deleteNavigator, activity,
                    new DhcpConfigFlowProvider(routerSettings, new IpSettingsValidator(ipValidator, new NetmaskValidator(new InputFormatter()))),
                    new NextFreeIpResolver(routerSettings),
                    new DhcpStaticAssignmentUpserter(routerSettings, dhcpConfig, macStripper,
                            new MacAddressFormatter(new MacAddressValidator()), app.accountRegionProvider()),
                    new DhcpAssignmentDeleter(routerSettings, dhcpConfig, macStripper),
                    new DhcpReservationValidator(ipValidator, new IpInRangeValidator(), new IpOutOfRangeValidator()),
                    app.accountRegionProvider()));
        }

        private DhcpCreateReservationActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DhcpCreateReservationActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // The navigator gets the activity and region.
            this.navigator = DhcpReservationActivityFactory.newInstance(activity, appComponentImpl.accountRegionProvider());
        }
    }

    /** The screen-time rule editor: the rule's name, schedule and days, then its devices and sites on their own pages. */
    private static final class ScreentimeRuleActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ScreentimeRuleActivity activity;
        /**
         * Created in the constructor and shared by the activity and all three fragments.
         */
        private final ScreentimeRulePresenter2 navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(3)
                    .put(ScreentimeEditRuleFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectScreentimeEditRuleFragment)
                    .put(ScreentimeDeviceListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectScreentimeDeviceListFragment)
                    .put(ScreentimeServiceListFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectScreentimeServiceListFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            RuleActivityMembers.injectNavigator(activity, navigator);
            // The activity's presenter is a PlaceholderPresenter that takes only the dispatchers.
            RuleActivityMembers.injectPresenter(activity, new PlaceholderPresenter(appComponentImpl.dispatchers()));
        }

        /** The rule itself: checked, then created or updated in the account's rules, or deleted after a confirmation. */
        private void injectScreentimeEditRuleFragment(Object instance) {
            ScreentimeEditRuleFragment fragment = (ScreentimeEditRuleFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // SecondPairFactory wraps the fragment and the activity navigator into the rule
            // screen's navigator.
            TimeRulePresenter ruleNavigator = SecondPairFactory.newInstance(fragment, navigator);
            app.account2.RestrictionRepository restrictions = app.restrictionRepository();
            ProviderMembers.injectNavigator(fragment, ruleNavigator);
            // The presenter also gets a child page list over the fragment, the activity, a model
            // validator, and delete, map and update use cases on one restriction repository.
            ProviderMembers.injectPresenter(fragment, new RestrictionEditPresenter(app.dispatchers(), ContextScreenFactory.provideScreen(activity),
                    fragment, ruleNavigator, new ChildFragmentListPage(fragment), activity, new ModelValidator(),
                    new RestrictionViewModelMapper(new BillingSettings(app.settingsStoreProvider.get(), app.jsonProvider.get(),
                            app.timeProvider2Provider.get())),
                    new ServiceFlowProvider(app.scheduleRepository()), new RestrictionDeleteUseCase(restrictions),
                    new RestrictionMapUseCase(restrictions), new UpdateRestriction(restrictions),
                    new TimeStringFormatter(app.timeProvider2Provider.get())));
        }

        /** The account's devices to pick the rule's devices from; the picked MACs go back into the edited rule. */
        private void injectScreentimeDeviceListFragment(Object instance) {
            ScreentimeDeviceListFragment fragment = (ScreentimeDeviceListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // The navigator wraps resources, the fragment and the activity navigator, and goes to
            // both the fragment and the presenter.
            WebViewPresenter2 deviceNavigator = new WebViewPresenter2(ContextScreenFactory.provideScreen(activity), fragment, navigator);
            // The adapter comes from a factory around one device delegate.
            DelegateAdapter adapter = ScreentimeDeviceAdapterFactory.Companion.createScreentimeDeviceList(new DeviceAdapter(fragment));
            SearchMembers.injectDelegateAdapter(fragment, adapter);
            SearchMembers.injectNavigator(fragment, deviceNavigator);
            // The fragment fills two presenter parameters and is the MAC mapper's first argument.
            SearchMembers.injectPresenter(fragment, new ScreentimeDevicesPresenter(app.dispatchers(), fragment, deviceNavigator,
                    new ScreentimeMacMapper(fragment, new app.ui.mapper.DeviceStatusMapper()), fragment, adapter,
                    app.deviceOverviewUseCase()));
        }

        /** The sites and content filters the rule blocks; the user's own sites can be added and deleted here. */
        private void injectScreentimeServiceListFragment(Object instance) {
            ScreentimeServiceListFragment fragment = (ScreentimeServiceListFragment) instance;
            AppComponentImpl app = appComponentImpl;
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ScreentimeServiceListNavigator serviceNavigator = new ScreentimeServiceListNavigator(fragment, navigator);
            // Text, simple, long-press, load-more and create rows, in that order; the adapter goes
            // to both the fragment and the presenter.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(
                    new TextItemDelegate(), new SimpleServiceDelegate(fragment, resources),
                    new LongClickServiceDelegate(fragment, app.dispatchers(), app.application),
                    new LoadMoreServicesAdapter(fragment, app.dispatchers(), app.application),
                    new CreateServiceAdapter(fragment, app.dispatchers(), app.application))));
            // One mapper shared by the loader and the presenter.
            app.ui.mapper.ServiceMapper serviceMapper = new app.ui.mapper.ServiceMapper(app.userSettings(), fragment);
            // One schedule repository shared by the flow, map and delete use cases.
            ScheduleRepository services = app.scheduleRepository();
            ProfileMembers.injectDelegateAdapter(fragment, adapter);
            ProfileMembers.injectNavigator(fragment, serviceNavigator);
            // The presenter gets the fragment twice, the navigator, the loader, the mapper and the
            // three use cases.
            ProfileMembers.injectPresenter(fragment, new ServiceListPresenter(app.dispatchers(), resources, fragment,
                    serviceNavigator, fragment, new ServiceListLoader(fragment, serviceMapper), serviceMapper,
                    new ServiceFlowProvider(services), new ServiceMapUseCase(services), new SortedListDiffCallback(), adapter,
                    new ServiceDeleteUseCase(services)));
        }

        private ScreentimeRuleActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ScreentimeRuleActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // Created once per activity instance, before inject runs.
            this.navigator = ScreentimeRulePresenterFactory.newInstance(activity);
        }
    }

    /** The billing summary: the plan, the next and last charges and the card, from the account's billing summary. */
    private static final class BillingActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final BillingActivity activity;
        /**
         * Created in the constructor and shared by the activity and its one fragment.
         */
        private final app.navigation.BillingNavigator navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(BillingSummaryFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectBillingSummaryFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            BillingActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        private void injectBillingSummaryFragment(Object instance) {
            BillingSummaryFragment fragment = (BillingSummaryFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            // SeventhPairFactory wraps the fragment and the activity navigator.
            WebUrlPresenter summaryNavigator = SeventhPairFactory.newInstance(fragment, navigator);
            ChipMembers.injectNavigator(fragment, summaryNavigator);
            // Account data is read through an AccountRepository on new billing settings and the
            // cloud-first fetcher; the currency formatter is the shared INSTANCE.
            ChipMembers.injectPresenter(fragment, new BillingViewModel(app.dispatchers(), fragment, summaryNavigator,
                    new AccountFlowSource(new AccountRepository(new BillingSettings(app.settingsStoreProvider.get(),
                            app.jsonProvider.get(), app.timeProvider2Provider.get()), app.billingSummaryFetcher())),
                    new DashboardUrlProvider(app.urlConfigProvider.get(), app.securitySettings(), app.credentialsEncoder()),
                    new BillingSummaryMapper(ContextScreenFactory.provideScreen(activity), new TimeStringFormatter(app.timeProvider2Provider.get()),
                            CurrencyFormatter.INSTANCE)));
        }

        private BillingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BillingActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // Created once per activity instance.
            this.navigator = BillingPresenterFactory.newInstance(activity);
        }
    }

    /** The error activity shows one issue: its navigator shows the issue detail screen, which reads the activity's issue. */
    private static final class ErrorActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ErrorActivity activity;
        /**
         * Created in the constructor and shared by the activity and the issue detail screen's
         * navigator.
         */
        private final ErrorNavigator navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(IssueDetailFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectIssueDetailFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            ErrorActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        private void injectIssueDetailFragment(Object instance) {
            IssueDetailFragment fragment = (IssueDetailFragment) instance;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = appComponentImpl.analyticsProvider();
            fragment.dispatchers = appComponentImpl.dispatchers();
            // The detail navigator wraps the fragment, the activity navigator and the URL config.
            DialogMembers2.injectNavigator(fragment, new app.navigation.IssueDetailNavigator(fragment, navigator,
                    appComponentImpl.urlConfigProvider.get()));
            // The issue provider is fetched from the activity when the fragment is injected.
            DialogMembers2.injectPresenter(fragment, new IssuePresenter(appComponentImpl.dispatchers(), activity.getIssueProvider(),
                    fragment));
        }

        private ErrorActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ErrorActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // Created once per activity instance.
            this.navigator = ErrorActivityFactory.newInstance(activity);
        }
    }

    /** The referral screen's navigator shares the activity's referral code with its link. */
    private static final class ReferralActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final ReferralActivity activity;

        @Override
        public void inject(Object instance) {
            // Hosts no injected children.
            activity.androidInjector = AppComponentImpl.emptyInjector();
            // activity.getLabels() is read when the activity is injected.
            ReferralActivity_MembersInjector.injectNavigator(activity, new ReferralSharePresenter(activity,
                    appComponentImpl.urlConfigProvider.get(), activity.getLabels()));
        }

        private ReferralActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ReferralActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
        }
    }

    /**
     * The reschedule activity shows the slot picker of one appointment: the times the cloud offers around a day, one
     * picked and saved with its review prompt after.
     */
    private static final class RescheduleAppointmentActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final RescheduleAppointmentActivity activity;
        private final app.navigation.RescheduleAppointmentPresenter navigator;

        @Override
        public void inject(Object instance) {
            Map fragmentInjectorFactories = MapBuilder.newMapBuilder(1)
                    .put(ScheduleAppointmentFragment.class, (Provider<FragmentSubcomponent.Factory>) () -> fragment -> this::injectScheduleAppointmentFragment)
                    .build();
            activity.androidInjector = DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories,
                    Collections.emptyMap());
            RescheduleAppointmentActivity_MembersInjector.injectNavigator(activity, navigator);
        }

        private void injectScheduleAppointmentFragment(Object instance) {
            ScheduleAppointmentFragment fragment = (ScheduleAppointmentFragment) instance;
            AppComponentImpl app = appComponentImpl;
            fragment.androidInjector = AppComponentImpl.emptyInjector();
            fragment.analyticsProvider = app.analyticsProvider();
            fragment.dispatchers = app.dispatchers();
            ResourceProvider resources = ContextScreenFactory.provideScreen(activity);
            // The date navigator is used both by the fragment and by the review controller below.
            app.navigation.DatePickerPresenter dateNavigator = new app.navigation.DatePickerPresenter(activity, fragment,
                    navigator, resources, app.analyticsProvider());
            // Site rows, date navigation, a header image and spacers, in that order.
            DelegateAdapter adapter = new DelegateAdapter(new LinkedHashSet<ItemDelegate>(Arrays.asList(new SiteDelegateAdapter(fragment),
                    new DateNavDelegate(fragment), new HeaderImageDelegate(), new SpacerDelegate())));
            // One ListDiffFlow shared by the spacing decoration and the presenter, so the
            // decoration reads the same list the presenter diffs into the adapter.
            app.diff2.ListDiffFlow differ = new app.diff2.ListDiffFlow(app.dispatchers(), new SortedListDiffCallback(), adapter);
            app.time.TimeProvider2 time = app.timeProvider2Provider.get();
            // One cutoff checker shared by the fetcher, its filter and the slot mapper, all on the
            // same time provider.
            app.appointments2.IsTimeInstanceBeforeMaxAppointmentTime beforeMax =
                    new app.appointments2.IsTimeInstanceBeforeMaxAppointmentTime(time);
            // One fetcher shared by the available and updated times use cases.
            app.appointments2.AvailableAppointmentTimesFetcher fetcher = new app.appointments2.AvailableAppointmentTimesFetcher(
                    app.cloudApiProvider.get(), beforeMax, new app.appointments2.AvailableTimesFilter(beforeMax,
                    new app.appointments2.AppointmentDurationCalculator()), new app.appointments.AvailableTimesSorter());
            PresenterMembers.injectNavigator(fragment, dateNavigator);
            PresenterMembers.injectDelegateAdapter(fragment, adapter);
            PresenterMembers.injectItemDecorator(fragment, new GroupSpacingDecoration(differ));
            // The presenter also gets a reschedule use case on the cloud API, analytics and a
            // review controller bound to the date navigator.
            PresenterMembers.injectPresenter(fragment, new app.presenter.RescheduleAppointmentPresenter(app.dispatchers(),
                    resources, differ, fragment, dateNavigator,
                    new app.ui.mapper.TimeSlotListMapper(resources, new TimeStringFormatter(time), new app.appointments2.DayTimesFilter(),
                            new app.appointments2.TimeInstanceChecker(time), beforeMax),
                    new app.appointments2.AvailableTimesUseCase2(app.availableTimesUseCase(),
                            new app.appointments2.EarliestAppointmentSelector(), fetcher, time),
                    new app.appointments2.UpdatedTimeUseCase(app.availableTimesUseCase(),
                            new app.appointments2.EarliestAppointmentSelector(), fetcher, time),
                    new app.appointments2.RescheduleUseCase(new app.appointments2.RescheduleAppointmentRemote(app.cloudApiProvider.get())),
                    app.analyticsProvider(),
                    app.appReviewController(dateNavigator)));
        }

        private RescheduleAppointmentActivitySubcomponentImpl(AppComponentImpl appComponentImpl, RescheduleAppointmentActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
            // Built with new, unlike the other activity navigators created through factories.
            this.navigator = new app.navigation.RescheduleAppointmentPresenter(activity);
        }
    }

    /** The link forwarder parses the link it was opened with and its navigator opens the matching screen. */
    private static final class DeepLinkForwardingActivitySubcomponentImpl implements ActivitySubcomponent {
        private final AppComponentImpl appComponentImpl;
        private final DeepLinkForwardingActivity activity;

        @Override
        public void inject(Object instance) {
            AppComponentImpl app = appComponentImpl;
            activity.androidInjector = AppComponentImpl.emptyInjector();
            // One navigator injected into the activity and passed to the link presenter.
            DeepLinkNavigator2 navigator = new DeepLinkNavigator2(activity);
            DeepLinkForwardingActivity_MembersInjector.injectNavigator(activity, navigator);
            // The three URL providers share the same URL config singleton, security settings and
            // encoder.
            DeepLinkForwardingActivity_MembersInjector.injectLinkPresenter(activity, new ExternalLinkPresenter(app.dispatchers(),
                    ContextScreenFactory.provideScreen(activity), navigator,
                    new SupportUrlProvider(app.urlConfigProvider.get(), app.securitySettings(), app.credentialsEncoder()),
                    new SettingsUrlProvider(app.urlConfigProvider.get(), app.securitySettings(), app.credentialsEncoder()),
                    new HelpUrlProvider(app.urlConfigProvider.get(), app.securitySettings(), app.credentialsEncoder()),
                    app.securitySettings(), app.userLocalRepository()));
        }

        private DeepLinkForwardingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DeepLinkForwardingActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activity = activity;
        }
    }

    /** The push service stores each new token in the app's one token provider and push settings. */
    private static final class PushNotificationServiceSubcomponentImpl implements ServiceInjector {
        private final AppComponentImpl appComponentImpl;

        @Override
        public void inject(Object instance) {
            PushNotificationService service = (PushNotificationService) instance;
            // The same token provider instance the main activity's PushRegistrar and the data
            // resetter's PushDeregistrar get, since tokenProvider is memoized.
            service.tokenProvider = appComponentImpl.tokenProvider.get();
            // New settings object over the shared store.
            service.settings = new PushSettings(appComponentImpl.settingsStoreProvider.get());
            // The application object fills the service's appScope field.
            service.appScope = appComponentImpl.application;
        }

        private PushNotificationServiceSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Builds socket service subcomponents; each holds only the app component.
     */
    private static final class SocketServiceSubcomponentFactory implements ServiceInjector.Builder {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AndroidInjector create(Object instance) {
            // Null-checks the service; the subcomponent holds only the app component.
            Preconditions.checkNotNull(instance);
            return new SocketServiceSubcomponentImpl(appComponentImpl);
        }

        private SocketServiceSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * The service shares the application's connection controller, so the socket's state reaches the
     * same controller that started it.
     */
    private static final class SocketServiceSubcomponentImpl implements ServiceInjector {
        private final AppComponentImpl appComponentImpl;

        @Override
        public void inject(Object instance) {
            SocketService service = (SocketService) instance;
            service.connectionController = appComponentImpl.connectionControllerProvider.get();
            // urlConfig, JSON and time are the graph's single instances.
            service.urlConfig = appComponentImpl.urlConfigProvider.get();
            service.securitySettings = appComponentImpl.securitySettings();
            service.json = appComponentImpl.jsonProvider.get();
            service.unsafeSslConfig = new UnsafeSslConfig();
            // The message consumer is new per injection, but the stat sources and repositories it
            // is given are app-wide or on the shared database.
            service.messageConsumer = appComponentImpl.messageConsumer();
            service.timeProvider = appComponentImpl.timeProvider2Provider.get();
        }

        private SocketServiceSubcomponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }

    /**
     * Holds the app-wide providers and builds the per-call objects that every subcomponent draws
     * from.
     */
    private static final class AppComponentImpl implements AppComponent {
        /**
         * A self reference for the anonymous providers and lambdas in initialize.
         */
        private final AppComponentImpl appComponentImpl = this;
        private final SystemServiceProvider systemServiceProvider;
        private final DaoProvider daoProvider;
        private final StarryApplication application;
        /**
         * Raw providers for subcomponent factories; they are not memoized, so each lookup makes a
         * new factory.
         */
        private Provider launcherActivitySubcomponentFactoryProvider;
        private Provider signInActivitySubcomponentFactoryProvider;
        private Provider socketServiceSubcomponentFactoryProvider;
        /**
         * Set in initialize; each DoubleCheck provider creates its value on first get() and
         * returns that value afterwards, thread-safely.
         */
        private Provider<AppInfo> appInfoProvider;
        private Provider<UrlConfig> urlConfigProvider;
        private Provider<SettingsStore> settingsStoreProvider;
        private Provider<TimeProvider2> timeProvider2Provider;
        private Provider<Json> jsonProvider;
        private Provider<StarryDatabase> databaseProvider;
        private Provider<OkHttpClient> networkClientProvider;
        private Provider<CloudApi> cloudApiProvider;
        private Provider<DiagnosticsApi> diagnosticsApiProvider;
        private Provider<ConnectionController> connectionControllerProvider;
        private Provider<TimedCache> timedCacheProvider;
        private Provider<AndroidPushNotificationTokenProvider> tokenProvider;
        private Provider<RoutingStatusWebService> unitWebProvider;
        private Provider<TotemWebServiceRouter> equipmentWebProvider;
        private Provider<UsersiteRepository> usersiteWebProvider;
        private Provider<SupportedUnitStateProvider> supportedUnitStateProvider;
        private Provider<CompositeAnalyticsPlugin> analyticsProvider;
        /**
         * Two separate StatsSource singletons: both come from the same constructor but are
         * distinct instances, one passed as the throughput source and one as the health source to
         * the socket message handler.
         */
        private Provider<StatsSource> throughputStatsSourceProvider;
        private Provider<StatsSource> healthStatsSourceProvider;
        /**
         * The one stat event repository for the graph; the socket message handler and both device
         * stats repositories receive this instance.
         */
        private Provider<StatEventRepository> statEventRepositoryProvider;
        private Provider mainActivitySubcomponentFactoryProvider;
        /**
         * The cloud HTTP client shared by the stats, device and Telvatix APIs.
         */
        private Provider<HttpClient> cloudHttpClientProvider;
        private Provider<HttpClient> defaultHttpClientProvider;
        private Provider<SystemApi> systemApiProvider;
        private Provider<DeviceApi> deviceApiProvider;
        private Provider<AccountApi> telvatixApiProvider;
        private Provider<ConfigWebServiceRouter> appointmentWebProvider;
        private Provider<RoutingWebService> tomahawkSettingsWebProvider;
        /** The app's single review store (DefaultStore is a singleton): every screen's review controller shares it. */
        private final Provider<store.DefaultStore> reviewStoreProvider = DoubleCheck.provider(
                () -> new store.DefaultStore(new provider.singleton.AppReducer()));

        /** A change to the router settings: to the site for a totem or arrowhead, to a tomahawk over the LAN. */
        private UpdateRouterSettingsUseCase updateRouterSettingsUseCase() {
            AppComponentImpl app = appComponentImpl;
            // A new use case per call with a JSON-based differ, the synced usersite repository, a
            // local usersite repository over the diagnostics API and the stored reboot state, the
            // CPE config repository, the Tomahawk remote settings, the URL config, the credentials
            // encoder and the unit state.
            return new UpdateRouterSettingsUseCase(new RouterSettingsDiffer(app.jsonProvider.get()),
                    app.starryUsersiteRepository(), new UsersiteRepository2(localUsersiteRepository(),
                            new app.factory.LocalWebService(app.diagnosticsApiProvider.get()),
                            new RebootStateRepository(app.settingsStoreProvider.get())),
                    cpeConfigRepository(), app.tomahawkRemoteSettingsFlowProvider(), app.urlConfigProvider.get(),
                    app.credentialsEncoder(), app.supportedUnitStateProvider.get());
        }

        private LocalUsersiteRepository localUsersiteRepository() {
            // A new repository per call on the database's history DAO with a Tomahawk local
            // mapper.
            return new LocalUsersiteRepository(appComponentImpl.daoProvider.provideHistoryDao(
                    appComponentImpl.databaseProvider.get()), new TomahawkLocalMapper());
        }

        /** The devices' stats: the station's stat events; the Telvatix ones are not in the build. */
        private devicestats.DeviceStatsRepository deviceStatsRepository() {
            AppComponentImpl app = appComponentImpl;
            // A new repository per call, sharing the app-wide stat events with the socket message
            // handler.
            return new devicestats.DeviceStatsRepository(app.statEventRepositoryProvider.get(), telvatixStatRepository(),
                    () -> DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild(),
                    app.supportedUnitStateProvider.get(),
                    new app.stats.online.TelvatixRemoteIsOnline(app.timeProvider2Provider.get()));
        }

        /** The billing summary, from the station while local, else from the cloud. */
        private app.repository.RemoteFetcher billingSummaryFetcher() {
            // A new fetcher per call on the singleton diagnostics and cloud APIs and connection
            // controller; the application is passed last.
            return new app.factory.CloudFirstWebService(diagnosticsApiProvider.get(), cloudApiProvider.get(),
                    connectionControllerProvider.get(), application);
        }

        /** The Telvatix stats, not in the build: each of their flows fails when collected. */
        private app.repository.TelvatixStatRepository telvatixStatRepository() {
            return new app.repository.TelvatixStatRepository() {
                @Override
                public kotlinx.coroutines.flow.Flow telvatixPingData(String deviceMac) {
                    return DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild();
                }

                @Override
                public kotlinx.coroutines.flow.Flow telvatixThroughPutData(String deviceMac) {
                    return DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild();
                }

                @Override
                public kotlinx.coroutines.flow.Flow telvatixStatData() {
                    return DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild();
                }
            };
        }

        /** The MACs of the devices a restriction holds now. */
        private app.device.GetActiveRestrictionDeviceMacs activeRestrictionDeviceMacs() {
            AppComponentImpl app = appComponentImpl;
            app.account2.RestrictionRepository restrictions = app.restrictionRepository();
            // The time provider is converted through RepositoryFactory, as on the device details
            // screen.
            return new app.device.GetActiveRestrictionDeviceMacs(restrictions,
                    RepositoryFactory.provideRepository(app.timeProvider2Provider.get()));
        }

        /** The account's devices: the stored copy, refreshed from the station while local, else the cloud. */
        private app.account2.DeviceRepository deviceRepository(DeviceRepository local) {
            AppComponentImpl app = appComponentImpl;
            // A new synced repository per call; the caller supplies the local repository so it can
            // share one with other objects; two fresh null state flows and the shared timed cache
            // complete it.
            return new app.account2.DeviceRepository(local, ControlWebServiceRouterFactory.newInstance(
                    app.diagnosticsApiProvider.get(), app.cloudApiProvider.get(),
                    app.connectionControllerProvider.get(), app.application),
                    StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null), app.timedCacheProvider.get());
        }

        private RouterNetworkSourceRepository routerNetworkSourceRepository() {
            AppComponentImpl app = appComponentImpl;
            // The network source gets the shared unit state and connection controller, the
            // Tomahawk local check and a third-party router source on the default HTTP client.
            return new RouterNetworkSourceRepository(app.supportedUnitStateProvider.get(), app.connectionControllerProvider.get(),
                    app.isTomahawkLocalUseCase(), new ThirdPartyRouterSource(new HttpConnectionChecker(
                            app.defaultHttpClientProvider.get())));
        }

        /** The router settings by unit: from the CPE config, the Tomahawk settings or the usersite, as the home screen reads them. */
        private SupportedUnitRouterSettingsLoader supportedUnitRouterSettingsLoader() {
            AppComponentImpl app = appComponentImpl;
            // Shared by the router settings flow provider and the by-unit-state use case.
            app.account2.TomahawkSettingsRepository tomahawkSettings = tomahawkSettingsRepository();
            // Shared by the by-unit-state use case and the router settings use case.
            UsersiteSyncController usersiteSync = app.usersiteSyncController();
            RouterSettingsFlowProvider routerSettings = new RouterSettingsFlowProvider(tomahawkSettings,
                    routerNetworkSourceRepository(),
                    new LocalUsersiteUseCase(new UsersiteRepository2(localUsersiteRepository(),
                            new app.factory.LocalWebService(app.diagnosticsApiProvider.get()),
                            new RebootStateRepository(app.settingsStoreProvider.get())),
                            app.tomahawkRemoteSettingsFlowProvider(), app.urlConfigProvider.get(), app.credentialsEncoder()));
            // The loader gets the region, the shared unit state and two use cases that share the
            // settings repository, the usersite sync and the router settings flow.
            return new SupportedUnitRouterSettingsLoader(app.accountRegionProvider(), app.supportedUnitStateProvider.get(),
                    new GetRouterSettingsBySupportedUnitStateUseCase(tomahawkSettings, usersiteSync, routerSettings,
                            new GetCpeConfigFlowUseCase(cpeConfigRepository()), app.securitySettings()),
                    new GetRouterSettingsUseCase(usersiteSync, routerSettings, app.securitySettings()));
        }

        /** The Tomahawk's settings: the stored copy and the cloud's. */
        private app.account2.TomahawkSettingsRepository tomahawkSettingsRepository() {
            AppComponentImpl app = appComponentImpl;
            // The stored copy lives behind the group DAO; the remote side is the memoized
            // RoutingWebService, with the shared timed cache and the security settings.
            return new app.account2.TomahawkSettingsRepository(
                    new app.account.TomahawkSettingsRepository(app.daoProvider.provideGroupDao(app.databaseProvider.get()),
                            new TomahawkRemoteMapper()),
                    app.tomahawkSettingsWebProvider.get(), app.timedCacheProvider.get(), app.securitySettings());
        }

        /** The CPE config: stored rows, the cloud's copy, and its Wi-Fi password decrypted with the session. */
        private app.api.service.CpeConfigApi cpeConfigRepository() {
            AppComponentImpl app = appComponentImpl;
            // The decryptor takes storage and a settings store from CoreModule's provider, not
            // from settingsStoreProvider.
            return new app.account2.DashConfigRepositoryImpl(
                    new CpeConfigRepository(app.daoProvider.provideBookingDao(app.databaseProvider.get()), new CpeConfigMapper()),
                    new app.factory.CpeConfigRepository(app.deviceApiProvider.get()),
                    new app.account2.WifiPasswordCache(app.deviceApiProvider.get(), new WifiPasswordDecryptor(app.securitySettings(),
                            CoreModule.CoreModuleProvider.provideStorage(), CoreModule.CoreModuleProvider.provideSettingsStore(),
                            app.jsonProvider.get()), app.timeProvider2Provider.get()),
                    app.accountSettings());
        }

        private DisplayConfigUpdater displayConfigUpdater(SupportedUnitRouterSettingsLoader routerSettings) {
            // Each call gets its own router settings use case; the loader is the caller's.
            return new DisplayConfigUpdater(routerSettings, updateRouterSettingsUseCase(), appComponentImpl.jsonProvider.get());
        }

        /** The usersite: the stored copy, synced with the cloud. */
        private UsersiteSyncController usersiteSyncController() {
            // A new controller per call on a new usersite repository, settings, analytics and a
            // new unit coordinator.
            return new UsersiteSyncController(starryUsersiteRepository(), accountSettings(), securitySettings(),
                    analyticsProvider(), unitFlowCoordinator());
        }

        /** The account's devices with their stats and active restrictions. */
        private DeviceOverviewUseCase deviceOverviewUseCase() {
            // Stats, restriction MACs and a synced device repository on a new local repository; a
            // new overview per call.
            return new DeviceOverviewUseCase(deviceStatsRepository(), activeRestrictionDeviceMacs(),
                    deviceRepository(deviceLocalRepository()));
        }

        /** The sites a screen-time rule can block: the stored copy, refreshed from the station while local, else the cloud. */
        private ScheduleRepository scheduleRepository() {
            // Services read through the favorite DAO, the schedule router on the shared APIs and
            // the timed cache.
            return new ScheduleRepository(serviceLocalRepository(), ScheduleWebServiceRouterFactory.newInstance(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application), timedCacheProvider.get());
        }

        /** The account's screen-time rules: the stored copy, refreshed from the station while local, else the cloud. */
        private app.account2.RestrictionRepository restrictionRepository() {
            // Rules read through the event DAO, the zone router on the shared APIs, two fresh null
            // state flows and the timed cache.
            return new app.account2.RestrictionRepository(restrictionLocalRepository(), ZoneWebServiceRouterFactory.newInstance(
                    diagnosticsApiProvider.get(), cloudApiProvider.get(), connectionControllerProvider.get(), application),
                    StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null), timedCacheProvider.get());
        }

        private Dispatchers dispatchers() {
            // Every presenter and fragment takes its dispatchers from
            // DispatchersHolder.getInstance() through this method.
            return DispatchersHolder.getInstance();
        }

        private ConnectivityManager connectivityManager() {
            // System services through the service provider and the application context; called per
            // use, including inside memoized providers at their first get.
            return ConnectivityManagerFactory.provideConnectivityManager(systemServiceProvider, application);
        }

        private WifiManager wifiManager() {
            return WifiManagerFactory.provideWifiManager(systemServiceProvider, application);
        }

        private LocalBroadcastManager localBroadcastManager() {
            // Each call asks the provider again; the unauthorized-logout interceptor and the
            // application both get theirs here.
            return PreferenceStoreFactory.providePreferences(systemServiceProvider, application);
        }

        /**
         * A new DeviceAuthSettings on every call, backed by the one settings store, so all
         * instances see the same stored values; callers that need a DeviceAuthSettings cast this
         * result.
         */
        private SecuritySettings securitySettings() {
            // Customer support (Zendesk) is not in the build: the token change has no one to tell.
            return new DeviceAuthSettings(settingsStoreProvider.get(), token -> { });
        }

        private AccountSettings accountSettings() {
            // The account settings are a BillingSettings over the shared store, JSON and clock;
            // screens that build their own BillingSettings on the same three read the same stored
            // values.
            return new BillingSettings(settingsStoreProvider.get(), jsonProvider.get(), timeProvider2Provider.get());
        }

        private UserSettings userSettings() {
            // User settings wrap the shared store and a new security settings object.
            return new UserAccountSettings(settingsStoreProvider.get(), securitySettings());
        }

        private StringTransformer credentialsEncoder() {
            // New encoder per call.
            return new Base64CredentialsEncoder();
        }

        private OkHttpClient cloudOkHttpClient() {
            // Builds on the shared base client and adds, in order, the token auth interceptor, the
            // timeout interceptor and an unauthorized-logout interceptor given the broadcast
            // manager; both the cloud HTTP client and cloudApiProvider call this at their first
            // get, so each gets its own OkHttpClient over the same base.
            return NetworkModule.NetworkModuleProvider.createCloudClient(networkClientProvider.get(),
                    new SingleTokenAuthInterceptor(credentialsEncoder(), securitySettings()), new TimeoutInterceptor(),
                    new UnauthorizedLogoutInterceptor(localBroadcastManager()));
        }

        private OkHttpClient localOkHttpClient() {
            // The client for the station's diagnostics API: the base client with an SSL config, a
            // credentials auth interceptor and a timeout interceptor; only diagnosticsApiProvider
            // calls it.
            return NetworkModule.NetworkModuleProvider.createUnsafeLocalClient(networkClientProvider.get(),
                    new UnsafeSslConfig(), new CredentialsAuthInterceptor(credentialsEncoder(), securitySettings()),
                    new TimeoutInterceptor());
        }

        /** The station's live events go into the local tables and the stats sources the screens read. */
        private MessageConsumer messageConsumer() {
            // Three cache writers (devices, restrictions, usersites) each get two fresh null state
            // flows; the user repository, speed test source and online check are also new per
            // call.
            return new SocketMessageHandler(jsonProvider.get(),
                    new CacheWriter(deviceLocalRepository(), StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null)),
                    new CacheWriter(restrictionLocalRepository(), StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null)),
                    new app.account2.UserRepository(userLocalRepository(), new RoutingInfoWebService(diagnosticsApiProvider.get(),
                            cloudApiProvider.get(), connectionControllerProvider.get(), application),
                            StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null)),
                    new CacheWriter(usersiteLocalRepository(), StateFlowKt.MutableStateFlow(null), StateFlowKt.MutableStateFlow(null)),
                    throughputStatsSourceProvider.get(),
                    new SavedSpeedtestStatsSource(new SpeedtestSettings(settingsStoreProvider.get(), timeProvider2Provider.get())),
                    healthStatsSourceProvider.get(), statEventRepositoryProvider.get(),
                    new LocalIsOnline(timeProvider2Provider.get()), application, dispatchers());
        }

        private AnalyticsProvider analyticsProvider() {
            // Returns the memoized composite plugin, typed as the narrower AnalyticsProvider.
            return analyticsProvider.get();
        }

        private AccountRegionProvider accountRegionProvider() {
            // New per call over a new account settings object.
            return new AccountRegionProvider(accountSettings());
        }

        /** The app's review prompt over a screen's [navigator], with the stored review state and the one review store. */
        private appreview.AppReviewController appReviewController(navigation.AppReviewActions navigator) {
            // The prompt policy and tracker share one ReviewSettings instance built per call; the
            // DefaultStore is the same for every controller.
            app.reboot.ReviewSettings reviewSettings = new app.reboot.ReviewSettings(settingsStoreProvider.get());
            return new appreview.AppReviewController(new app.router.ReviewPromptPolicy(reviewSettings, timeProvider2Provider.get()),
                    new app.router.AppReviewPromptTracker(reviewSettings, timeProvider2Provider.get()), reviewStoreProvider.get(), navigator);
        }

        /** The account's appointments, from the cloud through the timed cache and the stored copy. */
        private AvailableTimesUseCase availableTimesUseCase() {
            // Appointments come through the memoized appointment router, stored via the alarm DAO
            // with a mapper on the shared clock, behind the shared timed cache.
            return new AvailableTimesUseCase(new CachedAccountRepository(appointmentWebProvider.get(),
                    new AppointmentRepository(daoProvider.provideAlarmDao(databaseProvider.get()),
                            new AppointmentMapper(timeProvider2Provider.get())),
                    timedCacheProvider.get()));
        }

        private UserSettingsRepository userLocalRepository() {
            // User data lives in the settings store; the repository also gets analytics and a new
            // Crashlytics logger.
            return new UserSettingsRepository(settingsStoreProvider.get(), analyticsProvider(),
                    CrashlyticsLoggerProvider.createLogger());
        }

        private app.account.UsersiteRepository usersiteLocalRepository() {
            // Each local repository here is new per call but sits on the same database instance,
            // each on its own DAO from DaoProvider and its own mapper.
            return new app.account.UsersiteRepository(daoProvider.provideItemDao(databaseProvider.get()), new UsersiteMapper());
        }

        private UnitRepository unitLocalRepository() {
            return new UnitRepository(daoProvider.provideJournalDao(databaseProvider.get()), new UnitMapper());
        }

        private EquipmentRepository equipmentLocalRepository() {
            return new EquipmentRepository(daoProvider.provideDoctorDao(databaseProvider.get()), new EquipmentMapper());
        }

        private DeviceRepository deviceLocalRepository() {
            // Room's CpeConfigRepository instance is the DeviceDao.
            return new DeviceRepository((DeviceDao) daoProvider.provideCalendarDao(databaseProvider.get()), new DeviceMapper());
        }

        private RestrictionRepository restrictionLocalRepository() {
            return new RestrictionRepository(daoProvider.provideEventDao(databaseProvider.get()), new RestrictionMapper());
        }

        private ServiceRepository serviceLocalRepository() {
            return new ServiceRepository(daoProvider.provideFavoriteDao(databaseProvider.get()), new ServiceMapper());
        }

        private AccountDataImporter accountDataImporter() {
            // Gets the security and account settings, the user store, every local table's
            // repository and a synced usersite repository.
            return new AccountDataImporter(securitySettings(), accountSettings(), userLocalRepository(),
                    usersiteLocalRepository(), unitLocalRepository(), restrictionLocalRepository(), deviceLocalRepository(),
                    serviceLocalRepository(), new StarryUsersiteRepository(usersiteLocalRepository(), usersiteWebProvider.get(),
                            timedCacheProvider.get(), accountSettings()), analyticsProvider());
        }

        private DataResetter dataResetter() {
            // The store and database are read once so every settings object and repository below
            // shares the same instances.
            SettingsStore store = settingsStoreProvider.get();
            StarryDatabase db = databaseProvider.get();
            return new DataResetter(userSettings(), securitySettings(), accountSettings(), new ReviewSettings(store),
                    new SpeedtestSettings(store, timeProvider2Provider.get()), new RebootStateRepository(store),
                    deviceLocalRepository(), userLocalRepository(), usersiteLocalRepository(),
                    new CpeConfigRepository(daoProvider.provideBookingDao(db), new CpeConfigMapper()), unitLocalRepository(),
                    restrictionLocalRepository(), serviceLocalRepository(),
                    new AppointmentRepository(daoProvider.provideAlarmDao(db), new AppointmentMapper(timeProvider2Provider.get())),
                    equipmentLocalRepository(),
                    new LocalUsersiteRepository(daoProvider.provideHistoryDao(db), new TomahawkLocalMapper()),
                    new TomahawkSettingsRepository(daoProvider.provideGroupDao(db), new TomahawkRemoteMapper()),
                    new PushSettings(store), supportedUnitStateProvider.get(),
                    new PushDeregistrar(tokenProvider.get(), cloudApiProvider.get()));
        }

        private SupportedUnitStateProvider createSupportedUnitStateProvider() {
            // One region instance shared by the use case and the state factory here.
            AccountRegionProvider region = accountRegionProvider();
            // Only supportedUnitStateProvider calls this, so it runs once per graph; its first get
            // also creates the unit router, equipment router and timed cache singletons.
            return new SupportedUnitStateProvider(
                    new UnitFlowCoordinator(
                            new UnitFlowUseCase(new app.account2.UnitRepository(unitLocalRepository(), unitWebProvider.get(),
                                    timedCacheProvider.get()), securitySettings(), region),
                            new FilteredEquipmentFlowSource(new EquipmentFlowSource(new app.account2.EquipmentRepository(
                                    equipmentWebProvider.get(), equipmentLocalRepository(), timedCacheProvider.get()))),
                            new UnitStateFactory(region, new WifiGatewayAddressSource(wifiManager())),
                            accountSettings()),
                    signInStateUseCase(), application, dispatchers());
        }

        private StarryUsersiteRepository starryUsersiteRepository() {
            // A new synced usersite repository per call on the usersite DAO, the memoized usersite
            // router, the timed cache and account settings.
            return new StarryUsersiteRepository(usersiteLocalRepository(), usersiteWebProvider.get(), timedCacheProvider.get(),
                    accountSettings());
        }

        private UnitFlowUseCase unitFlowUseCase() {
            // A new use case per call on a new unit repository, security settings and region.
            return new UnitFlowUseCase(new app.account2.UnitRepository(unitLocalRepository(), unitWebProvider.get(),
                    timedCacheProvider.get()), securitySettings(), accountRegionProvider());
        }

        /** The same coordinator SupportedUnitStateProvider is built on; it holds no state of its own. */
        private UnitFlowCoordinator unitFlowCoordinator() {
            AccountRegionProvider region = accountRegionProvider();
            return new UnitFlowCoordinator(unitFlowUseCase(),
                    new FilteredEquipmentFlowSource(new EquipmentFlowSource(new app.account2.EquipmentRepository(
                            equipmentWebProvider.get(), equipmentLocalRepository(), timedCacheProvider.get()))),
                    new UnitStateFactory(region, new WifiGatewayAddressSource(wifiManager())), accountSettings());
        }

        private TomahawkRemoteSettingsFlowProvider tomahawkRemoteSettingsFlowProvider() {
            // Each call builds the whole chain again, from the group DAO to the remote settings
            // source; isTomahawkLocalUseCase and updateRouterSettingsUseCase each get their own.
            return new TomahawkRemoteSettingsFlowProvider(new TomahawkSettingsSource(new app.account2.TomahawkSettingsRepository(
                    new TomahawkSettingsRepository(daoProvider.provideGroupDao(databaseProvider.get()), new TomahawkRemoteMapper()),
                    tomahawkSettingsWebProvider.get(), timedCacheProvider.get(), securitySettings())));
        }

        private IsTomahawkLocalUseCase isTomahawkLocalUseCase() {
            // Built from the remote settings flow, URL config, encoder and diagnostics API.
            return new IsTomahawkLocalUseCase(tomahawkRemoteSettingsFlowProvider(), urlConfigProvider.get(), credentialsEncoder(),
                    diagnosticsApiProvider.get());
        }

        /**
         * LAN check while the router is reachable locally, Telvatix heartbeat while remote; other
         * stations' health from the stats API.
         */
        private HealthStatSources healthStatSources() {
            // The health sources get the shared unit state, a stats API source with a clock, the
            // network source, a Telvatix heartbeat source, the time provider and the diagnostics
            // API.
            return new HealthStatSources(supportedUnitStateProvider.get(), new HealthStatSource(connectionControllerProvider.get(),
                    systemApiProvider.get(), securitySettings(), ClockFactoriesKt.createTimeProvider(timeProvider2Provider.get())),
                    routerNetworkSourceRepository(),
                    new TelvatixHeartbeatSource(telvatixApiProvider.get(), securitySettings(), jsonProvider.get()),
                    timeProvider2Provider.get(), diagnosticsApiProvider.get());
        }

        /** The station's stored speed test results from the stats API; the last one is kept in the speed test settings. */
        private app.stats.SpeedtestStatSource speedtestStatsSource() {
            return new app.stats.SpeedtestStatSource(connectionControllerProvider.get(), systemApiProvider.get(), securitySettings(),
                    ClockFactoriesKt.createTimeProvider(timeProvider2Provider.get()),
                    new SpeedtestSettings(settingsStoreProvider.get(), timeProvider2Provider.get()));
        }

        /** The station's current throughput from the stats API. */
        private app.stats.ThroughputStatsSource throughputStatsSource() {
            // A new source per call on the connection controller, stats API and security settings.
            return new app.stats.ThroughputStatsSource(connectionControllerProvider.get(), systemApiProvider.get(), securitySettings());
        }

        /** The unit's speed tests as it reports them to Telvatix (an arrowhead's). */
        private vd.TelvatixSpeedtestStatRepo telvatixSpeedtestStatRepo() {
            return new vd.TelvatixSpeedtestStatRepo(telvatixApiProvider.get(), securitySettings(), jsonProvider.get());
        }

        /** The Telvatix network counters (an arrowhead's throughput), not in the build: their flow fails when collected. */
        private telvatix.TelvatixRepository telvatixRepository() {
            return () -> DeviceListScreenSubcomponentImpl.telvatixStatsNotInBuild();
        }

        private UnitIssueFlows unitIssueFlows() {
            // One time provider, health sources and outage repository shared by the monitors built
            // here.
            TimeProvider2 time = timeProvider2Provider.get();
            HealthStatSources health = healthStatSources();
            SiteOutageStatsRepository outages = new SiteOutageStatsRepository(systemApiProvider.get(), accountSettings());
            // The flows get account settings, unit state, a connection issue monitor, a site
            // outage issue provider, outage issue flows and the time provider.
            return new UnitIssueFlows(accountSettings(), supportedUnitStateProvider.get(),
                    new ConnectionIssueMonitor(time, accountSettings(), health,
                            new SiteStatusRepository(cloudApiProvider.get(), outages, accountSettings())),
                    new SiteOutageIssueProvider(new ConnectionStatusFlow(health, time), outages,
                            TimeModule.TimeModuleProvider.provideClock(time)),
                    new OutageIssueFlows(deviceApiProvider.get(), outages, time, accountSettings()), time);
        }

        private TotemUnitChecker totemUnitChecker() {
            // Given the region; used by the connection controller at its first get.
            return new TotemUnitChecker(accountRegionProvider());
        }

        private SignInStateUseCase signInStateUseCase() {
            // Reads the security and user settings; the launcher presenter and the unit state
            // provider each get their own.
            return new SignInStateUseCase(securitySettings(), userSettings());
        }

        private SyncAccountUseCase syncAccountUseCase() {
            // Built from the cloud API, security settings and a new importer.
            return new SyncAccountUseCase(cloudApiProvider.get(), securitySettings(), accountDataImporter());
        }

        private LogoutReceiver logoutReceiver() {
            // The receiver gets the data resetter, user settings, application and dispatchers; the
            // application holds it after inject.
            return new LogoutReceiver(dataResetter(), userSettings(), application, dispatchers());
        }

        private DispatchingAndroidInjector dispatchingAndroidInjector() {
            // The application's injector; its map is built here, at application injection.
            return DispatchingAndroidInjector_Factory.newInstance(injectorFactoriesMap(), Collections.emptyMap());
        }

        /** For the activities and screens that host no injected fragments. */
        private static DispatchingAndroidInjector emptyInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
        }

        private Map injectorFactoriesMap() {
            // Maps each activity and service class to a provider of its factory; a class missing
            // here cannot be injected through the application. Four entries use the stored raw
            // providers; the rest build factories inline per lookup.
            return MapBuilder.newMapBuilder(15)
                    .put(LauncherActivity.class, launcherActivitySubcomponentFactoryProvider)
                    .put(SignInActivity.class, signInActivitySubcomponentFactoryProvider)
                    .put(SocketService.class, socketServiceSubcomponentFactoryProvider)
                    .put(PushNotificationService.class, (Provider<ServiceInjector.Builder>) () -> instance -> {
                        // Like the socket factory, it only null-checks the service.
                        Preconditions.checkNotNull(instance);
                        return new PushNotificationServiceSubcomponentImpl(appComponentImpl);
                    })
                    .put(MainActivity.class, mainActivitySubcomponentFactoryProvider)
                    .put(ErrorActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new ErrorActivitySubcomponentImpl(appComponentImpl, (ErrorActivity) instance))
                    .put(ReferralActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new ReferralActivitySubcomponentImpl(appComponentImpl, (ReferralActivity) instance))
                    .put(DhcpCreateReservationActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new DhcpCreateReservationActivitySubcomponentImpl(appComponentImpl, (DhcpCreateReservationActivity) instance))
                    .put(PortForwardingCreateItemActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new PortForwardingCreateItemActivitySubcomponentImpl(appComponentImpl, (PortForwardingCreateItemActivity) instance))
                    .put(WiFiNetworksActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new WiFiNetworksActivitySubcomponentImpl(appComponentImpl, (WiFiNetworksActivity) instance))
                    .put(ScreentimeRuleActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new ScreentimeRuleActivitySubcomponentImpl(appComponentImpl, (ScreentimeRuleActivity) instance))
                    .put(BillingActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new BillingActivitySubcomponentImpl(appComponentImpl, (BillingActivity) instance))
                    .put(DeepLinkForwardingActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new DeepLinkForwardingActivitySubcomponentImpl(appComponentImpl, (DeepLinkForwardingActivity) instance))
                    .put(RescheduleAppointmentActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance ->
                            new RescheduleAppointmentActivitySubcomponentImpl(appComponentImpl, (RescheduleAppointmentActivity) instance))
                    // The in-app web page hosts no injected screens; its navigator is its own.
                    .put(WebViewActivity.class, (Provider<ActivitySubcomponent.Factory>) () -> instance -> activity ->
                            ((WebViewActivity) activity).androidInjector = emptyInjector())
                    .build();
        }

        /**
         * Assigns every provider field; because the DoubleCheck lambdas read fields only when
         * first called, the assignment order among them does not matter, except where a provider
         * object itself is passed in, as at urlConfigProvider.
         */
        private void initialize(SystemServiceProvider serviceModule, CoroutineScopeModule scopeModule,
                DaoProvider daoModule, StarryApplication app) {
            // Factory providers return a new factory per get, each holding this component.
            launcherActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivitySubcomponent.Factory get() {
                    return new LauncherActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            signInActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivitySubcomponent.Factory get() {
                    return new SignInActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            socketServiceSubcomponentFactoryProvider = new Provider() {
                @Override
                public ServiceInjector.Builder get() {
                    return new SocketServiceSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            mainActivitySubcomponentFactoryProvider = new Provider() {
                @Override
                public ActivitySubcomponent.Factory get() {
                    return new MainActivitySubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            };
            // The stats, equipment and Telvatix clients talk to the cloud like CloudApi, on one client.
            cloudHttpClientProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideCloudHttpClient(
                    jsonProvider.get(), cloudOkHttpClient()));
            // A plain client without the cloud interceptors; the third-party router check uses it.
            defaultHttpClientProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideDefaultHttpClient(
                    jsonProvider.get(), networkClientProvider.get()));
            // The stats API, device API and Telvatix API share cloudHttpClientProvider's one
            // HttpClient.
            systemApiProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideSlotApi(
                    cloudHttpClientProvider.get(), urlConfigProvider.get()));
            deviceApiProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideBookingApi(
                    cloudHttpClientProvider.get(), urlConfigProvider.get()));
            telvatixApiProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideCategoryApi(
                    cloudHttpClientProvider.get(), urlConfigProvider.get()));
            // The appointment and Tomahawk settings routers are app-wide; each takes both APIs,
            // the connection controller and the application.
            appointmentWebProvider = DoubleCheck.provider(() -> ConfigWebServiceRouterFactory.newInstance(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application));
            tomahawkSettingsWebProvider = DoubleCheck.provider(() -> new RoutingWebService(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application));
            // AppInfo is computed once from the application and build config.
            appInfoProvider = DoubleCheck.provider(() -> new AppInfoProvider(application, BuildConfig.INSTANCE).toAppInfo());
            // This passes the appInfoProvider object itself, so it must be assigned just before;
            // swapping the two would hand the factory a null provider.
            urlConfigProvider = DoubleCheck.provider(UrlConfigFactory.create(appInfoProvider));
            // setAppContext must run before createSettings, and both run inside the memoized
            // lambda, so the context is set once, on first use of the store.
            settingsStoreProvider = DoubleCheck.provider(() -> {
                PreferencesHolderKt.setAppContext(application);
                return PreferencesHolderKt.createSettings();
            });
            // One time provider for the whole graph.
            timeProvider2Provider = DoubleCheck.provider(TimeModule.TimeModuleProvider::provideTimeProvider);
            // The JSON instance carries a serializers module with the appointment times
            // serializer, which takes a clock, so the first JSON use also creates the time
            // provider.
            jsonProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideJson(
                    NetworkModule.NetworkModuleProvider.provideSerializersModule(
                            new AvailableAppointmentTimesSerializer(
                                    TimeModule.TimeModuleProvider.provideClock(timeProvider2Provider.get())),
                            new AppointmentCategorySerializer())));
            // One database per graph, created at first use.
            databaseProvider = DoubleCheck.provider(() -> DatabaseFactory.provideDatabase(application));
            // The base OkHttp client, with a connectivity interceptor; the cloud and local
            // clients, the default HTTP client and the image loader all build on it.
            networkClientProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideNetworkClient(
                    new ConnectivityInterceptor(connectivityManager())));
            // CloudApi builds its own HttpClient from a fresh cloud OkHttp client rather than
            // taking cloudHttpClientProvider's, so it has a separate instance with the same setup.
            cloudApiProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideAppointmentApi(
                    NetworkModule.NetworkModuleProvider.provideCloudHttpClient(jsonProvider.get(), cloudOkHttpClient()),
                    urlConfigProvider.get()));
            // The station's diagnostics API, on the local client.
            diagnosticsApiProvider = DoubleCheck.provider(() -> NetworkModule.NetworkModuleProvider.provideProfileApi(
                    NetworkModule.NetworkModuleProvider.provideLocalHttpClient(jsonProvider.get(), localOkHttpClient()),
                    urlConfigProvider.get()));
            // The composite plugin combines an Amplitude-backed service (given the application
            // twice, a HiddenValueDecoder factory, the app info provider and
            // Amplitude.getInstance) and Firebase Analytics; each part is memoized, and so is the
            // whole.
            analyticsProvider = DoubleCheck.provider(TrackerFactory.create(
                    DoubleCheck.provider(ServiceFactory.create(() -> application, () -> application, HiddenValueDecoder::new,
                            appInfoProvider, Amplitude::getInstance)),
                    DoubleCheck.provider(AnalyticsModule.create(() -> FirebaseAnalytics.getInstance(application)))));
            throughputStatsSourceProvider = DoubleCheck.provider(StatsSource::new);
            healthStatsSourceProvider = DoubleCheck.provider(StatsSource::new);
            statEventRepositoryProvider = DoubleCheck.provider(StatEventRepository::new);
            // One timed cache for the graph: repositories made per call all share it.
            timedCacheProvider = DoubleCheck.provider(() -> ThrottleModule.ThrottleModuleProvider.provideThrottle(
                    timeProvider2Provider.get()));
            // One token provider for the graph.
            tokenProvider = DoubleCheck.provider(() -> new AndroidPushNotificationTokenProvider());
            // Each router watches the connection for the app's whole life: one of each.
            unitWebProvider = DoubleCheck.provider(() -> new RoutingStatusWebService(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application));
            equipmentWebProvider = DoubleCheck.provider(() -> TotemWebServiceRouterFactory.newInstance(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application));
            // The usersite router also reads account settings and region, built at its first get.
            usersiteWebProvider = DoubleCheck.provider(() -> new UsersiteRepository(diagnosticsApiProvider.get(),
                    cloudApiProvider.get(), connectionControllerProvider.get(), application, accountSettings(),
                    accountRegionProvider()));
            // Memoized, so every screen and repository that asks gets the one instance; it is
            // built on first get from createSupportedUnitStateProvider.
            supportedUnitStateProvider = DoubleCheck.provider(this::createSupportedUnitStateProvider);
            // Assigned last, but earlier providers call it lazily, so the order is harmless; its
            // first get creates the socket launcher, a local connection checker on the diagnostics
            // API, a Wi-Fi gateway monitor and the Totem unit checker.
            connectionControllerProvider = DoubleCheck.provider(() -> ConnectionControllerFactory.newInstance(
                    dispatchers(), application, new SocketServiceLauncher(application), urlConfigProvider.get(),
                    new LocalConnectionChecker(diagnosticsApiProvider.get()),
                    new WifiGatewayMonitor(connectivityManager(), wifiManager()), totemUnitChecker()));
        }

        @Override
        public void inject(StarryApplication instance) {
            // Built after initialize, so every provider in its map is set.
            instance.androidInjector = dispatchingAndroidInjector();
            instance.crashReportProvider = CrashlyticsLoggerProvider.createLogger();
            instance.loggingProvider = SchedulerFactory.provideScheduler(systemServiceProvider);
            instance.fontProvider = new TypefaceInstaller(application);
            // The image loader shares the base OkHttp client.
            instance.imageLoader = ImageLoaderModule.provideImageLoader(application, networkClientProvider.get());
            // The application holds the same connection controller as the socket service and web
            // routers.
            instance.networkManager = connectionControllerProvider.get();
            instance.localBroadcastManager = localBroadcastManager();
            instance.logoutBroadcastReceiver = logoutReceiver();
            // The network monitor gets its own ConnectivityManager lookup.
            instance.internetConnectionDetector = new DefaultNetworkMonitor(connectivityManager());
        }

        private AppComponentImpl(SystemServiceProvider serviceModule, CoroutineScopeModule scopeModule,
                DaoProvider daoModule, StarryApplication app) {
            // Fields are assigned before initialize, so its lambdas and the subcomponent factories
            // can read application, daoProvider and systemServiceProvider.
            this.systemServiceProvider = serviceModule;
            this.daoProvider = daoModule;
            this.application = app;
            // Runs last, so the graph is complete when the constructor returns.
            initialize(serviceModule, scopeModule, daoModule, app);
        }
    }
}
