/*
 * Non-instantiable holder of one string id, which is inlined into callers whenever R.string's
 * value is a compile-time constant.
 */
package res;

/**
 * Resource ids the code reads through SettingsRes; each field points at its own R type.
 * R is the R of this package (res.R and app.res.R hold the same values); the resources are declared in src/main/res.
 */
public final class SettingsRes {

    private SettingsRes() {
    }

    public static final int thirdPartyRouterError = R.string.thirdPartyRouterError;
}
