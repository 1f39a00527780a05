/*
 * Dagger factory that builds a BillingNavigator from the BillingActivity its provider supplies.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.BillingActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class BillingPresenterFactory implements Factory<BillingNavigator> {
    private final Provider<BillingActivity> activityProvider;

    public BillingPresenterFactory(Provider<BillingActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static BillingPresenterFactory create(Provider<BillingActivity> activityProvider) {
        return new BillingPresenterFactory(activityProvider);
    }

    /**
     * Builds directly from a given activity, with no provider involved.
     */
    public static BillingNavigator newInstance(BillingActivity activity) {
        return new BillingNavigator(activity);
    }

    @Override
    public BillingNavigator get() {
        // The activity is requested from the provider on every get call.
        return newInstance(activityProvider.get());
    }
}
