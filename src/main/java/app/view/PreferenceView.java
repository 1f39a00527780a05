/*
 * Declares preference display methods taking keys, summaries, details and errors. It adds four
 * separate boolean setters for the enabled, visible, checked and shown states.
 */
package app.view;

public interface PreferenceView {
  void showPreference(String key);

  void showPreferenceDetails(String summary, String details, String type);

  void showPreferenceSummary(String summary);

  void showPreferenceError(String err);

  void setPreferenceEnabled(boolean enabled);

  void setPreferenceVisible(boolean visible);

  void setPreferenceChecked(boolean checked);

  void setPreferenceShown(boolean shown);


}
