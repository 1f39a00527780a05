package app.connectivity;

import app.connect.LocalConnectionChecker;
import app.connect.TotemUnitChecker;
import app.coroutines.Dispatchers;
import app.flow.AppCoroutineScope;
import hi.a_2;
import qg.c_2;
import socket.LocalSocket;

/**
 * Builds a new ConnectionController from seven dependencies on every get().
 */
public final class ConnectionControllerFactory implements c_2<ConnectionController> {
  private final a_2<Dispatchers> dispatchersProvider;

  private final a_2<AppCoroutineScope> scopeProvider;

  private final a_2<LocalSocket> localSocketProvider;

  private final a_2<UrlConfig> urlConfigProvider;

  private final a_2<LocalConnectionChecker> localConnectionCheckerProvider;

  private final a_2<ConnectionStateSource> connectionStateSourceProvider;

  private final a_2<TotemUnitChecker> totemUnitCheckerProvider;

  /**
   * The seven fields are stored without being resolved. Nothing is looked up until get().
   */
  public ConnectionControllerFactory(a_2<Dispatchers> dispatchersProvider,
        a_2<AppCoroutineScope> scopeProvider, a_2<LocalSocket> localSocketProvider,
        a_2<UrlConfig> urlConfigProvider,
        a_2<LocalConnectionChecker> localConnectionCheckerProvider,
        a_2<ConnectionStateSource> connectionStateSourceProvider,
        a_2<TotemUnitChecker> totemUnitCheckerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
    this.localSocketProvider = localSocketProvider;
    this.urlConfigProvider = urlConfigProvider;
    this.localConnectionCheckerProvider = localConnectionCheckerProvider;
    this.connectionStateSourceProvider = connectionStateSourceProvider;
    this.totemUnitCheckerProvider = totemUnitCheckerProvider;
  }

  public static ConnectionControllerFactory create(a_2<Dispatchers> dispatchersProvider,
        a_2<AppCoroutineScope> scopeProvider, a_2<LocalSocket> localSocketProvider,
        a_2<UrlConfig> urlConfigProvider,
        a_2<LocalConnectionChecker> localConnectionCheckerProvider,
        a_2<ConnectionStateSource> connectionStateSourceProvider,
        a_2<TotemUnitChecker> totemUnitCheckerProvider) {
    return new ConnectionControllerFactory(dispatchersProvider, scopeProvider, localSocketProvider,
        urlConfigProvider, localConnectionCheckerProvider, connectionStateSourceProvider,
        totemUnitCheckerProvider);
  }

  /**
   * The seven parameters must stay in the same order as ConnectionController's constructor.
   * Dispatchers comes first and TotemUnitChecker comes last.
   */
  public static ConnectionController newInstance(Dispatchers dispatchers, AppCoroutineScope scope,
        LocalSocket localSocket, UrlConfig urlConfig,
        LocalConnectionChecker localConnectionChecker,
        ConnectionStateSource connectionStateSource, TotemUnitChecker totemUnitChecker) {
    return new ConnectionController(dispatchers, scope, localSocket, urlConfig,
        localConnectionChecker, connectionStateSource, totemUnitChecker);
  }

  @Override
  public ConnectionController get() {
    // Every call fetches all seven dependencies again, in constructor order. Each controller
    // therefore reflects whatever they supply at that moment.
    return newInstance(dispatchersProvider.get(), scopeProvider.get(), localSocketProvider.get(),
        urlConfigProvider.get(), localConnectionCheckerProvider.get(),
        connectionStateSourceProvider.get(), totemUnitCheckerProvider.get());
  }
}
