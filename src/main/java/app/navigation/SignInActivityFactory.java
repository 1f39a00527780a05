/*
 * Creates a SignInPresenter from the SignInActivity the stored provider returns, building a new
 * presenter on every get() call.
 */
package app.navigation;

import com.norrovex.quasar.ui.activity.SignInActivity;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SignInActivityFactory implements Factory<SignInPresenter> {
  private final Provider<SignInActivity> activityProvider;

  public SignInActivityFactory(Provider<SignInActivity> provider) {
    this.activityProvider = provider;
  }

  public static SignInActivityFactory create(Provider<SignInActivity> provider) {
    return new SignInActivityFactory(provider);
  }

  public static SignInPresenter newInstance(SignInActivity signInActivity) {
    return new SignInPresenter(signInActivity);
  }

  @Override
  public SignInPresenter get() {
    // The typed Provider needs no cast here, unlike the raw-typed sibling factories; a null
    // activity is forwarded as is.
    return newInstance(this.activityProvider.get());
  }
}
