/*
 * Dagger members-injection helpers for AppointmentListFragment. Each static method stores one
 * dependency straight into the same-named fragment field, except that injectPresenter2 and
 * injectNavigator2 write presenter and navigator. There is no null check and no required call
 * order. Because the fragment lives in app.screens, these fields must be public for this class to
 * compile.
 */
package screens;

import app.diff.AdapterCallback;
import app.diff.SortedListDiffCallback;
import app.factory2.DelegateAdapter;
import app.intent.MessageConsumer;
import app.presenter.AppointmentsPresenter;
import app.screens.AppointmentListFragment;

import dagger.MembersInjector;

public abstract class AppointmentListFragmentMembersInjector implements MembersInjector<AppointmentListFragment> {
  public static void injectPresenter2(AppointmentListFragment instance,
      AppointmentsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(AppointmentListFragment instance,
      MessageConsumer navigator) {
    instance.navigator = navigator;
  }

  public static void injectDelegateAdapter(AppointmentListFragment instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }

  public static void injectUpdateCallback(AppointmentListFragment instance,
      AdapterCallback updateCallback) {
    instance.updateCallback = updateCallback;
  }

  public static void injectDiffProcessor(AppointmentListFragment instance,
      SortedListDiffCallback diffProcessor) {
    instance.diffProcessor = diffProcessor;
  }
}
