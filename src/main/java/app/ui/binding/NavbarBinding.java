/*
 * Collects four NavbarTabView children of a root view into one holder whose fields never change.
 * bind looks them up in the order first, second, third, fourth and stops at the first that is
 * absent, throwing NullPointerException with that view's resource name. The root is kept uncast,
 * so any View type is accepted as long as the four tabs are found beneath it.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovex.quasar.ui.widget.NavbarTabView;

import app.res.ViewIds;

public final class NavbarBinding implements ViewBinding {
  private final View rootView;

  public final NavbarTabView firstTab;

  public final NavbarTabView secondTab;

  public final NavbarTabView thirdTab;

  public final NavbarTabView fourthTab;

  private NavbarBinding(View rootView, NavbarTabView firstTab, NavbarTabView secondTab,
      NavbarTabView thirdTab, NavbarTabView fourthTab) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.fourthTab = fourthTab;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static NavbarBinding bind(View rootView) {
    // Set only on a failed lookup; for example, if the third tab is missing, missingId becomes
    // ViewIds.thirdTabId and the fourth tab is never looked up.
    int missingId = 0;
    missingId: {
      NavbarTabView firstTab = ViewBindings.findChildViewById(rootView, ViewIds.firstTabId);
      if (firstTab == null) {
        missingId = ViewIds.firstTabId;
        break missingId;
      }
      NavbarTabView secondTab = ViewBindings.findChildViewById(rootView, ViewIds.secondTabId);
      if (secondTab == null) {
        missingId = ViewIds.secondTabId;
        break missingId;
      }
      NavbarTabView thirdTab = ViewBindings.findChildViewById(rootView, ViewIds.thirdTabId);
      if (thirdTab == null) {
        missingId = ViewIds.thirdTabId;
        break missingId;
      }
      NavbarTabView fourthTab = ViewBindings.findChildViewById(rootView, ViewIds.fourthTabId);
      if (fourthTab == null) {
        missingId = ViewIds.fourthTabId;
        break missingId;
      }
      return new NavbarBinding(rootView, firstTab, secondTab, thirdTab, fourthTab);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
