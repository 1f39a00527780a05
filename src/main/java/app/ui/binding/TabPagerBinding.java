/*
 * Pairs a TabLayout with a ViewPager under a LinearLayout root. inflate creates the layout
 * unattached, adds it to the parent on request and calls bind. bind finds the tabs first and the
 * pager second and throws NullPointerException naming the first one missing. The binding only
 * holds references and does not connect the tabs to the pager.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.res.StringIds;
import app.res.ViewIds;

public final class TabPagerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TabLayout tabs;

  public final ViewPager pager;

  private TabPagerBinding(LinearLayout rootView, TabLayout tabs, ViewPager pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TabPagerBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      TabLayout tabs = ViewBindings.findChildViewById(rootView, ViewIds.tabsId);
      if (tabs == null) {
        missingId = ViewIds.tabsId;
        break missingId;
      }
      ViewPager pager = ViewBindings.findChildViewById(rootView, ViewIds.pagerId);
      if (pager == null) {
        missingId = ViewIds.pagerId;
        break missingId;
      }
      // The cast is done last, so a root that is not a LinearLayout gives ClassCastException
      // rather than a missing-ID error.
      return new TabPagerBinding((LinearLayout) rootView, tabs, pager);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout's own; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(StringIds.tabPagerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
