/*
 * Singleton CookieSource that fetches the process-wide Android CookieManager once, during class
 * initialization.
 */
package app.cookies;

import android.webkit.CookieManager;

public final class CookieProvider implements CookieSource {
   /**
    * Static fields initialize in textual order, so INSTANCE is built while cookieManager is still
    * null; the constructor must never read it.
    */
   public static final CookieProvider INSTANCE = new CookieProvider();

   private static final CookieManager cookieManager;
   public static final int $stable;

   static {
      cookieManager = CookieManager.getInstance();
      $stable = 8;
   }

   private CookieProvider() {
   }
}
