/*
 * Static accessor that hands out the shared CookieProvider singleton typed as a CookieSource.
 */
package app.cookies;

public abstract class CookieProviders {
   public static final CookieSource getCookieProvider() {
      return CookieProvider.INSTANCE;
   }
}
