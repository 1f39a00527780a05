/*
 * Receives analytics connector messages and pulls the event name and its parameter bundle out of
 * the extras. It then hands the event to one of two receivers, chosen by the parameter _o.
 * AnalyticsBridge sets both receivers through the setters, and a receiver left null drops its
 * events.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.Locale;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

class CrashlyticsEventRouter implements com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener {
  private AnalyticsEventReceiver crashlyticsHandler;
  private AnalyticsEventReceiver otherHandler;

  private static void dispatchEvent(AnalyticsEventReceiver handler, String event, Bundle bundle) {
    if (handler == null) {
      return;
    }

    handler.onEvent(event, bundle);
  }

  private void routeEvent(String event, Bundle bundle) {
    AnalyticsEventReceiver eventHandler;
    // Example: params with _o set to clx go to crashlyticsHandler; a missing _o or any other value
    // goes to otherHandler.
    if ("clx".equals(
        bundle.getString("_o"))) {
      eventHandler = crashlyticsHandler;
    } else {
      eventHandler = otherHandler;
    }

    dispatchEvent(eventHandler, event, bundle);
  }

  @Override
  public void onMessageTriggered(int id, Bundle extras) {
    Logger.getLogger().v(
            String.format(
                Locale.US, "Analytics listener received message. ID: %d, Extras: %s", id, extras));
    // Messages without extras or without a name are dropped. Missing params become an empty
    // bundle, which routes to otherHandler.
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

  public void setOtherHandler(AnalyticsEventReceiver otherHandler) {
    this.otherHandler = otherHandler;
  }

  public void setCrashlyticsHandler(AnalyticsEventReceiver crashlyticsHandler) {
    this.crashlyticsHandler = crashlyticsHandler;
  }
}
