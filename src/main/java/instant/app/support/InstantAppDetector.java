/*
 * Reports whether the app runs as an instant app and caches the answer per application context. On
 * Android O and later it asks PackageManager; earlier it checks whether the named runtime class
 * can be loaded. The method is synchronized because the two static fields together form the cache.
 */
package instant.app.support;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;

public abstract class InstantAppDetector {
  private static Boolean cachedResult;
  private static Context cachedContext;

  public static synchronized boolean isInstantApp2(Context c) {
    Context appContext = c.getApplicationContext();
    // Cache hit only for the very same application context object; a different one recomputes.
    if ((cachedContext != null) && (cachedContext == appContext) && (cachedResult != null)) {
      return cachedResult;
    }

    cachedResult = null;
    if (PlatformVersion.isAtLeastO()) {
      cachedResult = appContext.getPackageManager().isInstantApp();
    } else {
      try {
        c.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");

        cachedResult = true;
      } catch (ClassNotFoundException e) {
        cachedResult = false;
      }
    }

    cachedContext = appContext;
    return cachedResult;
  }
}
