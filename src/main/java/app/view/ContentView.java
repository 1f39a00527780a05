package app.view;

import app.appointmentstate.AppointmentLoadState;

import vl.f_2;

/**
 * Holds appointment content along with the source it came from.
 */
public interface ContentView {
  void setContent(AppointmentLoadState content);

  AppointmentLoadState getContent();

  f_2 getSource();
}
