/*
 * Dagger members-injection helpers that put the presenter, ToolbarHolder and navigator into
 * PortForwardingStaticIpFragment's public fields, each call independent and without null checks.
 */
package screens;

import app.intent.PortForwardingNavigator;
import app.presenter.PortForwardingStaticIpPresenter;
import app.screens.PortForwardingStaticIpFragment;
import app.ui.di.ToolbarHolder;

import dagger.MembersInjector;

public abstract class PortForwardingStaticIpFragmentMembersInjector implements MembersInjector<PortForwardingStaticIpFragment> {
  public static void injectPresenter2(PortForwardingStaticIpFragment instance,
      PortForwardingStaticIpPresenter presenter) {
    // The fragment fields are presenter2 and navigator2, while the toolbar field keeps the
    // injector's name.
    instance.presenter2 = presenter;
  }

  public static void injectToolbarProvider(PortForwardingStaticIpFragment instance,
      ToolbarHolder toolbarProvider) {
    instance.toolbarProvider = toolbarProvider;
  }

  public static void injectNavigator2(PortForwardingStaticIpFragment instance,
      PortForwardingNavigator navigator) {
    instance.navigator2 = navigator;
  }
}
