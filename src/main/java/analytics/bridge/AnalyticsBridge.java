package analytics.bridge;

import android.os.Bundle;

import ea.a_2;

import app.session.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import k9.f_2;

import l9.b_2;
import l9.c_2;

/**
 * Buffers Crashlytics listeners and analytics events until the analytics connector appears, then
 * swaps in live handlers.
 */
public class AnalyticsBridge {

  private final a_2 analyticsConnector;
  private volatile b_2 crashlyticsListener;
  private final List pendingListeners;
  private volatile k9.a_2 analyticsEventSink;

  public AnalyticsBridge(a_2 analyticsConnector) {
    this(analyticsConnector, new c_2(), new f_2());
  }

  private void subscribeToAnalytics() {
    analyticsConnector.a(provider -> onAnalyticsAvailable(provider));
  }

  private void forwardEvent(String event, Bundle bundle) {
    analyticsEventSink.a(event, bundle);
  }

  /**
   * While the placeholder c_2 is installed, listeners are also kept so they can be replayed onto
   * the live handler later.
   */
  private void addPendingListener(l9.a_2 listener) {
    synchronized (this) {
      if (crashlyticsListener instanceof c_2) {
        pendingListeners.add(listener);
      }
      crashlyticsListener.a(listener);
    }
  }

  private void onAnalyticsAvailable(ea.b_2 event) {
    g_2.f().b("AnalyticsConnector now available.");
    e9.a_2 connector = (e9.a_2) event.get();
    k9.e_2 analyticsEventLogger = new k9.e_2(connector);
    CrashlyticsEventRouter crashlyticsEventRouter = new CrashlyticsEventRouter();

    // Registration fails when another listener already holds the origin; the placeholders then
    // stay in place.
    if (registerCrashlyticsListener(connector, crashlyticsEventRouter) != null) {
      g_2.f().b("Registered Firebase Analytics listener.");

      k9.d_2 analyticsAPI = new k9.d_2();

      // Events sent to Crashlytics are throttled with a 500 millisecond window.
      k9.c_2 analyticsEventThrottler =
          new k9.c_2(
              analyticsEventLogger,
              500,
              TimeUnit.MILLISECONDS);

      // Replay and swap happen under the same lock as addPendingListener, so no listener added
      // meanwhile is lost.
      synchronized (this) {
        for (Iterator iterator = pendingListeners.iterator(); iterator.hasNext();) {
          l9.a_2 listener = (l9.a_2) iterator.next();
          analyticsAPI.a(listener);
        }

        crashlyticsEventRouter.setOtherHandler(analyticsAPI);
        crashlyticsEventRouter.setCrashlyticsHandler(analyticsEventThrottler);

        crashlyticsListener = analyticsAPI;
        analyticsEventSink = analyticsEventThrottler;
      }
    } else {
      g_2.f().k("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the "clx" origin first and falls back to "crash"; returns null when both are taken.
   */
  private static e9.a_2.a_3 registerCrashlyticsListener(
      e9.a_2 analyticsConnector, CrashlyticsEventRouter eventRouter) {
    e9.a_2.a_3 listener =
        analyticsConnector.a("clx", eventRouter);

    if (listener == null) {
      g_2.f().b("Could not register AnalyticsConnectorListener with Crashlytics origin.");

      listener = analyticsConnector.a("crash", eventRouter);

      if (listener != null) {
        g_2
            .f()
            .k(
                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                    + "performance and compatibility with Crashlytics, please update to the latest version.");
      }
    }

    return listener;
  }

  public k9.a_2 createEventListener() {
    return new k9.a_2() {
      @Override
      public void a(String event, Bundle bundle) {
        forwardEvent(event, bundle);
      }
    };
  }

  public b_2 createListenerCallback() {
    return new b_2() {
      @Override
      public void a(l9.a_2 listener) {
        addPendingListener(listener);
      }
    };
  }

  /**
   * Subscribes last, after all fields are set, because the availability callback reads them.
   */
  public AnalyticsBridge(a_2 analyticsConnector, b_2 callback, k9.a_2 sink) {
    this.analyticsConnector = analyticsConnector;
    crashlyticsListener = callback;
    pendingListeners = new ArrayList();
    analyticsEventSink = sink;
    subscribeToAnalytics();
  }
}
