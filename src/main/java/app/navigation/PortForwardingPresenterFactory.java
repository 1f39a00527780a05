/*
 * Dagger factory that builds a PortForwardingPresenter from the PortForwardingCreateItemActivity
 * and an AccountRegionProvider, each resolved through its own provider.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.PortForwardingCreateItemActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.unit.issues.AccountRegionProvider;

public final class PortForwardingPresenterFactory implements Factory<PortForwardingPresenter> {
    private final Provider<PortForwardingCreateItemActivity> activityProvider;
    private final Provider<AccountRegionProvider> dependencyProvider;

    public PortForwardingPresenterFactory(Provider<PortForwardingCreateItemActivity> activityProvider, Provider<AccountRegionProvider> dependencyProvider) {
        this.activityProvider = activityProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static PortForwardingPresenterFactory create(Provider<PortForwardingCreateItemActivity> activityProvider, Provider<AccountRegionProvider> dependencyProvider) {
        return new PortForwardingPresenterFactory(activityProvider, dependencyProvider);
    }

    /**
     * Direct construction: the activity comes first and the region dependency second, matching the
     * PortForwardingPresenter constructor.
     */
    public static PortForwardingPresenter newInstance(PortForwardingCreateItemActivity activity, AccountRegionProvider dependency) {
        return new PortForwardingPresenter(activity, dependency);
    }

    @Override
    public PortForwardingPresenter get() {
        // Both providers are asked on every get, activity first, so the presenter is created anew
        // each time.
        return newInstance(activityProvider.get(), dependencyProvider.get());
    }
}
