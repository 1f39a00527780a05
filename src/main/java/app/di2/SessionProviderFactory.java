package app.di2;

/**
 * Factory that builds the session object from the module supplied by the injected provider.
 */
public final class SessionProviderFactory implements qg.c_2<um.c_2> {
  private final hi.a_2<wm.d_2> provider;

  public SessionProviderFactory(hi.a_2<wm.d_2> provider) {
    this.provider = provider;
  }

  @Override
  public um.c_2 get() {
    return provideSession(provider.get());
  }

  public static SessionProviderFactory create(hi.a_2<wm.d_2> provider) {
    return new SessionProviderFactory(provider);
  }

  /**
   * Delegates to the shared NetworkModule provider; the module argument is passed through
   * unchanged.
   */
  public static um.c_2 provideSession(wm.d_2 module) {
    return qg.e_2.f(NetworkModule.provider.provideJson(module));
  }
}
