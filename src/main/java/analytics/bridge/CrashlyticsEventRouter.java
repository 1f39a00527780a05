package analytics.bridge;

import android.os.Bundle;

import app.session.g_2;

import java.util.Locale;

import k9.b_2;

/**
 * Sends events whose origin is "clx" to the Crashlytics handler and all others to the other
 * handler.
 */
class CrashlyticsEventRouter implements e9.a_2.b_2 {
  private b_2 crashlyticsHandler;
  private b_2 otherHandler;

  /**
   * A handler not yet set drops the event.
   */
  private static void dispatchEvent(b_2 handler, String event, Bundle bundle) {
    if (handler == null) {
      return;
    }

    handler.b(event, bundle);
  }

  private void routeEvent(String event, Bundle bundle) {
    b_2 eventHandler;
    if ("clx".equals(
        bundle.getString("_o"))) {
      eventHandler = crashlyticsHandler;
    } else {
      eventHandler = otherHandler;
    }

    dispatchEvent(eventHandler, event, bundle);
  }

  @Override
  public void a(int id, Bundle extras) {
    g_2.f().i(
            String.format(
                Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras));
    // Messages without extras or without a name are ignored; missing params become an empty
    // bundle.
    if (extras == null) {
      return;
    }

    String name = extras.getString("name");

    if (name == null) {
      return;
    }

    Bundle params = extras.getBundle("params");

    if (params == null) {
      params = new Bundle();
    }

    routeEvent(name, params);
  }

  public void setOtherHandler(b_2 otherHandler) {
    this.otherHandler = otherHandler;
  }

  public void setCrashlyticsHandler(b_2 crashlyticsHandler) {
    this.crashlyticsHandler = crashlyticsHandler;
  }
}
