package app.ui.di;

import kotlinx.datetime.Instant;

/**
 * The app-info contract (id, name, version, environment, build date, flavor) that
 * AppInfoProvider fills in. The environment is the raw value of an AppEnvironment.
 */
public interface ComposedListener {
    String getId();

    String getName();

    String versionName();

    boolean isDebug();

    String environment();

    Instant buildDate();

    long versionCode();

    String flavor();
}
