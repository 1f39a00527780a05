/*
 * Wraps a Context for package and permission queries. It covers permission checks, an instant app
 * check on the caller of the current binder call, uid ownership of a package, and application
 * info, label and package info lookups. Lookups of unknown packages throw NameNotFoundException to
 * the caller.
 */
package instant.app.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.android.gms.common.util.PlatformVersion;

public class PackageHelper {
  protected final Context context;

  public PackageHelper(Context context) {
    this.context = context;
  }

  public int checkCallingPermission(String permission) {
    return context.checkCallingOrSelfPermission(permission);
  }

  public int checkPackagePermission(String permission, String packageName) {
    return context.getPackageManager().checkPermission(permission, packageName);
  }

  public boolean isCallerInstantApp() {
    // When the caller is this process itself, the answer comes from the cached InstantAppDetector.
    // On O and later a foreign caller is resolved by name; an unresolvable uid or an older
    // platform gives false.
    if (Binder.getCallingUid() == android.os.Process.myUid()) return InstantAppDetector.isInstantApp2(context);
    else if (PlatformVersion.isAtLeastO()) {
      String callerPackage = context.getPackageManager().getNameForUid(Binder.getCallingUid());
      if (callerPackage != null) return context.getPackageManager().isInstantApp(callerPackage);
    }
    return false;
  }

  /**
   * On KitKat and later, checkPackage throws SecurityException when the package does not belong to
   * the uid, which maps to false. A null AppOpsManager raises NullPointerException, which is not
   * caught here.
   */
  public final boolean isPackageOwnedByUid(int uid, String packageName) {
    if (PlatformVersion.isAtLeastKitKat()) {
      try {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
        appOpsManager.checkPackage(uid, packageName);
        return true;
      } catch (SecurityException ex) {
        return false;
      }
    } else {
      String[] packages = context.getPackageManager().getPackagesForUid(uid);
      // Older platforms scan the uid's package list; a null name or a null list gives false.
      if (packageName != null && packages != null) for (int i = 0; i < packages.length; i++) {
        if (packageName.equals(packages[i])) return true;
      }
      return false;
    }
  }

  public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
    // Looks up the application info with no flags before asking for its label.
    return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
  }

  public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
    return context.getPackageManager().getPackageInfo(packageName, flags);
  }
}
