/*
 * Declares a getter and setter for a SettingsInfoWrapper, plus reboot methods.
 */
package app.view;

import app.network.model.SettingsInfoWrapper;

public interface ConfigurableView extends RebootView, SnackbarView {
  SettingsInfoWrapper getConfig();

  void setConfig(SettingsInfoWrapper config);
}
