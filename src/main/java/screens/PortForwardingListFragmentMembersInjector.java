/*
 * Dagger members-injection helpers for PortForwardingListFragment: the presenter, the Navigator4
 * instance and the DelegateAdapter are each written as given into public fragment fields.
 */
package screens;

import app.factory2.DelegateAdapter;
import app.intent.Navigator4;
import app.presenter.PortForwardingPresenter;
import app.screens.PortForwardingListFragment;

import dagger.MembersInjector;

public abstract class PortForwardingListFragmentMembersInjector implements MembersInjector<PortForwardingListFragment> {
  public static void injectPresenter2(PortForwardingListFragment instance,
      PortForwardingPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator2(PortForwardingListFragment instance,
      Navigator4 navigator) {
    // injectNavigator2 takes a Navigator4 and writes the plain navigator field.
    instance.navigator = navigator;
  }

  public static void injectDelegateAdapter(PortForwardingListFragment instance,
      DelegateAdapter delegateAdapter) {
    instance.delegateAdapter = delegateAdapter;
  }
}
