/*
 * Dagger factory that builds a ScreentimeRulePresenter2 from the ScreentimeRuleActivity its
 * provider returns.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.ScreentimeRuleActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ScreentimeRulePresenterFactory implements Factory<ScreentimeRulePresenter2> {
    private final Provider<ScreentimeRuleActivity> activityProvider;

    public ScreentimeRulePresenterFactory(Provider<ScreentimeRuleActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static ScreentimeRulePresenterFactory create(Provider<ScreentimeRuleActivity> activityProvider) {
        return new ScreentimeRulePresenterFactory(activityProvider);
    }

    /**
     * Builds the presenter from a given activity without a provider.
     */
    public static ScreentimeRulePresenter2 newInstance(ScreentimeRuleActivity activity) {
        return new ScreentimeRulePresenter2(activity);
    }

    @Override
    public ScreentimeRulePresenter2 get() {
        // The activity is requested from the provider each time a presenter is built.
        return newInstance(activityProvider.get());
    }
}
