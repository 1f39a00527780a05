package app.navigation;

import com.norrovex.quasar.ui.activity.SignInActivity;

import hi.a_2;
import qg.c_2;

/**
 * Builds a SignInPresenter from a SignInActivity provider. Each get() call creates a new
 * presenter.
 */
public final class SignInActivityFactory implements c_2 {
  private final a_2 activityProvider;

  public SignInActivityFactory(a_2 provider) {
    this.activityProvider = provider;
  }

  public static SignInActivityFactory create(a_2 provider) {
    return new SignInActivityFactory(provider);
  }

  public static SignInPresenter newInstance(SignInActivity signInActivity) {
    return new SignInPresenter(signInActivity);
  }

  @Override
  public SignInPresenter get() {
    // A provider yielding any other type fails at this cast.
    return newInstance((SignInActivity) this.activityProvider.get());
  }
}
