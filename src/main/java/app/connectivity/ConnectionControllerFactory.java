/*
 * Builds ConnectionController objects for Dagger from seven providers: dispatchers, a coroutine
 * scope, a local socket, a URL config, a local connection checker, a connection state source and a
 * TotemUnitChecker. The constructor and create() only store these providers. get() reads one value
 * from each provider in that fixed order and passes them to newInstance, which calls the
 * ConnectionController constructor with the same order. This factory keeps no instance, so each
 * get() yields a new controller. Whether the dependencies inside it are shared depends on the
 * providers passed in.
 */
package app.connectivity;

import app.connect.LocalConnectionChecker;
import app.connect.TotemUnitChecker;
import app.coroutines.Dispatchers;
import app.flow.AppCoroutineScope;
import javax.inject.Provider;
import dagger.internal.Factory;
import socket.LocalSocket;

public final class ConnectionControllerFactory implements Factory<ConnectionController> {
  private final Provider<Dispatchers> dispatchersProvider;

  private final Provider<AppCoroutineScope> scopeProvider;

  private final Provider<LocalSocket> localSocketProvider;

  private final Provider<UrlConfig> urlConfigProvider;

  private final Provider<LocalConnectionChecker> localConnectionCheckerProvider;

  private final Provider<ConnectionStateSource> connectionStateSourceProvider;

  private final Provider<TotemUnitChecker> totemUnitCheckerProvider;

  public ConnectionControllerFactory(Provider<Dispatchers> dispatchersProvider,
        Provider<AppCoroutineScope> scopeProvider, Provider<LocalSocket> localSocketProvider,
        Provider<UrlConfig> urlConfigProvider,
        Provider<LocalConnectionChecker> localConnectionCheckerProvider,
        Provider<ConnectionStateSource> connectionStateSourceProvider,
        Provider<TotemUnitChecker> totemUnitCheckerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.scopeProvider = scopeProvider;
    this.localSocketProvider = localSocketProvider;
    this.urlConfigProvider = urlConfigProvider;
    this.localConnectionCheckerProvider = localConnectionCheckerProvider;
    this.connectionStateSourceProvider = connectionStateSourceProvider;
    this.totemUnitCheckerProvider = totemUnitCheckerProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it forwards the seven providers unchanged
   * and does no checking of them.
   */
  public static ConnectionControllerFactory create(Provider<Dispatchers> dispatchersProvider,
        Provider<AppCoroutineScope> scopeProvider, Provider<LocalSocket> localSocketProvider,
        Provider<UrlConfig> urlConfigProvider,
        Provider<LocalConnectionChecker> localConnectionCheckerProvider,
        Provider<ConnectionStateSource> connectionStateSourceProvider,
        Provider<TotemUnitChecker> totemUnitCheckerProvider) {
    return new ConnectionControllerFactory(dispatchersProvider, scopeProvider, localSocketProvider,
        urlConfigProvider, localConnectionCheckerProvider, connectionStateSourceProvider,
        totemUnitCheckerProvider);
  }

  /**
   * Can be called directly, for example in tests, to bypass the providers. The arguments must
   * follow the ConnectionController constructor order.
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
    // Each provider's get() runs once per call, left to right in constructor order. Any provider
    // that creates objects therefore creates fresh ones for every controller.
    return newInstance(dispatchersProvider.get(), scopeProvider.get(), localSocketProvider.get(),
        urlConfigProvider.get(), localConnectionCheckerProvider.get(),
        connectionStateSourceProvider.get(), totemUnitCheckerProvider.get());
  }
}
