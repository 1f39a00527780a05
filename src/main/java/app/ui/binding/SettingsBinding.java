/*
 * Binds a screen laid out in a LinearLayout holding five FlexibleCell rows, a toolbar, a summary
 * TextView and a SwitchCell. inflate creates the hierarchy unattached, optionally adds it to a
 * parent, and passes the root to bind. bind looks up the eight children in declaration order and
 * stops at the first missing one, throwing NullPointerException with its resource name. Otherwise
 * it casts the root to LinearLayout and builds a binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrovex.quasar.ui.widget.FlexibleCell;
import com.norrovex.quasar.ui.widget.SwitchCell;

import app.res.StringIds;
import app.res.ViewIds;

public final class SettingsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlexibleCell firstCell;

  public final FlexibleCell secondCell;

  public final FlexibleCell thirdCell;

  public final FlexibleCell fourthCell;

  public final Toolbar toolbar;

  public final TextView summaryText;

  public final SwitchCell switchCell;

  /**
   * Declared after the switch cell and looked up last, so its absence is reported only when every
   * other child is present.
   */
  public final FlexibleCell lastCell;

  private SettingsBinding(LinearLayout rootView, FlexibleCell firstCell, FlexibleCell secondCell,
      FlexibleCell thirdCell, FlexibleCell fourthCell, Toolbar toolbar, TextView summaryText,
      SwitchCell switchCell, FlexibleCell lastCell) {
    this.rootView = rootView;
    this.firstCell = firstCell;
    this.secondCell = secondCell;
    this.thirdCell = thirdCell;
    this.fourthCell = fourthCell;
    this.toolbar = toolbar;
    this.summaryText = summaryText;
    this.switchCell = switchCell;
    this.lastCell = lastCell;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding bind(View rootView) {
    int missingId = 0;
    missingId: {
      // The first two cells use settings-prefixed ID constants while the third, fourth and last
      // use unprefixed ones; changing either set in ViewIds changes which views this binds.
      FlexibleCell firstCell = ViewBindings.findChildViewById(rootView, ViewIds.settingsFirstCellId);
      if (firstCell == null) {
        missingId = ViewIds.settingsFirstCellId;
        break missingId;
      }
      FlexibleCell secondCell = ViewBindings.findChildViewById(rootView, ViewIds.settingsSecondCellId);
      if (secondCell == null) {
        missingId = ViewIds.settingsSecondCellId;
        break missingId;
      }
      FlexibleCell thirdCell = ViewBindings.findChildViewById(rootView, ViewIds.thirdCellId);
      if (thirdCell == null) {
        missingId = ViewIds.thirdCellId;
        break missingId;
      }
      FlexibleCell fourthCell = ViewBindings.findChildViewById(rootView, ViewIds.fourthCellId);
      if (fourthCell == null) {
        missingId = ViewIds.fourthCellId;
        break missingId;
      }
      // Uses ViewIds.settingsToolbarId, a different constant from the toolbar IDs used by the
      // network and text input bindings.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, ViewIds.settingsToolbarId);
      if (toolbar == null) {
        missingId = ViewIds.settingsToolbarId;
        break missingId;
      }
      TextView summaryText = ViewBindings.findChildViewById(rootView, ViewIds.summaryTextId);
      if (summaryText == null) {
        missingId = ViewIds.summaryTextId;
        break missingId;
      }
      SwitchCell switchCell = ViewBindings.findChildViewById(rootView, ViewIds.switchCellId);
      if (switchCell == null) {
        missingId = ViewIds.switchCellId;
        break missingId;
      }
      FlexibleCell lastCell = ViewBindings.findChildViewById(rootView, ViewIds.lastCellId);
      if (lastCell == null) {
        missingId = ViewIds.lastCellId;
        break missingId;
      }
      // Argument order must match the private constructor; swapping two FlexibleCell arguments
      // would still compile but wire the wrong views.
      return new SettingsBinding((LinearLayout) rootView, firstCell, secondCell, thirdCell, fourthCell,
          toolbar, summaryText, switchCell, lastCell);
    }
    String missingName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so bind always gets the inflated root; with attachToParent true a
    // null parent fails at addView.
    View root = inflater.inflate(StringIds.settingsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
