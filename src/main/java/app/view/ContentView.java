/*
 * Declares access to an AppointmentLoadState value and a Flow source of content.
 */
package app.view;

import app.appointmentstate.AppointmentLoadState;

import kotlinx.coroutines.flow.Flow;

public interface ContentView {
  void setContent(AppointmentLoadState content);

  AppointmentLoadState getContent();

  Flow getSource();
}
