/*
 * Binds a LinearLayout holding DNS, WAN and PPPoE account widgets, a toolbar, a FlexibleCell and
 * two sections that are wrapped in nested RootOnlyBinding objects. inflate loads the layout
 * unattached, optionally adds it to the parent, and calls bind. bind finds each child in a fixed
 * order and turns each section view into a nested binding as soon as it is found. It throws
 * NullPointerException naming the first ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.StringIds;
import app.res.ViewIds;
import com.norrovex.quasar.ui.widget.DnsSettingsWidget;
import com.norrovex.quasar.ui.widget.FlexibleCell;
import com.norrovex.quasar.ui.widget.PppoeAccountSettingsWidget;
import com.norrovex.quasar.ui.widget.WanSettingsWidget;

public final class NetworkSettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DnsSettingsWidget dnsSettings;

  /**
   * Nested binding built from the view found under ViewIds.headerSectionId, not the view itself.
   */
  public final RootOnlyBinding headerSection;

  public final Toolbar toolbar;

  public final RootOnlyBinding pppoeSection;

  public final FlexibleCell cell;

  public final WanSettingsWidget wanSettings;

  public final PppoeAccountSettingsWidget pppoeAccountSettings;

  private NetworkSettingsBinding(LinearLayout rootView, DnsSettingsWidget dnsSettings,
      RootOnlyBinding headerSection, Toolbar toolbar, RootOnlyBinding pppoeSection,
      FlexibleCell cell, WanSettingsWidget wanSettings,
      PppoeAccountSettingsWidget pppoeAccountSettings) {
    this.rootView = rootView;
    this.dnsSettings = dnsSettings;
    this.headerSection = headerSection;
    this.toolbar = toolbar;
    this.pppoeSection = pppoeSection;
    this.cell = cell;
    this.wanSettings = wanSettings;
    this.pppoeAccountSettings = pppoeAccountSettings;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworkSettingsBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      DnsSettingsWidget dnsSettings = ViewBindings.findChildViewById(rootView, ViewIds.dnsSettingsId);
      if (dnsSettings == null) {
        missingId = ViewIds.dnsSettingsId;
        break missingId;
      }
      // Found as a plain View because the field stores a RootOnlyBinding; the null check comes
      // before RootOnlyBinding.bind so a missing section is reported by its own ID.
      View _headerSection = ViewBindings.findChildViewById(rootView, ViewIds.headerSectionId);
      if (_headerSection == null) {
        missingId = ViewIds.headerSectionId;
        break missingId;
      }
      // Runs before the toolbar lookup, so anything thrown by RootOnlyBinding.bind surfaces ahead
      // of a later missing-ID error.
      RootOnlyBinding headerSection = RootOnlyBinding.bind(_headerSection);
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.networkToolbarId);
      if (toolbar == null) {
        missingId = ViewIds.networkToolbarId;
        break missingId;
      }
      View _pppoeSection = ViewBindings.findChildViewById(rootView, ViewIds.pppoeSectionId);
      if (_pppoeSection == null) {
        missingId = ViewIds.pppoeSectionId;
        break missingId;
      }
      // Same two steps as the header section: check the raw view, then wrap it.
      RootOnlyBinding pppoeSection = RootOnlyBinding.bind(_pppoeSection);
      FlexibleCell cell = ViewBindings.findChildViewById(rootView, ViewIds.networkCellId);
      if (cell == null) {
        missingId = ViewIds.networkCellId;
        break missingId;
      }
      WanSettingsWidget wanSettings = ViewBindings.findChildViewById(rootView, ViewIds.wanSettingsId);
      if (wanSettings == null) {
        missingId = ViewIds.wanSettingsId;
        break missingId;
      }
      PppoeAccountSettingsWidget pppoeAccountSettings =
          ViewBindings.findChildViewById(rootView, ViewIds.pppoeAccountSettingsId);
      if (pppoeAccountSettings == null) {
        missingId = ViewIds.pppoeAccountSettingsId;
        break missingId;
      }
      // The LinearLayout cast comes last, after all seven lookups succeed; a root of another type
      // throws ClassCastException.
      return new NetworkSettingsBinding((LinearLayout) rootView, dnsSettings, headerSection,
          toolbar, pppoeSection, cell, wanSettings, pppoeAccountSettings);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static NetworkSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed when attachToParent is false; true needs a real parent for addView.
    View root = inflater.inflate(StringIds.networkSettingsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
