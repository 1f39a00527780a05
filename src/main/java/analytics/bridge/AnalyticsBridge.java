/*
 * Links Crashlytics breadcrumb handlers and event logging to Firebase Analytics once the deferred
 * connector is provided. Callers get forwarding objects from createEventListener and
 * createListenerCallback. Until the swap, events reach the logger given at construction, and
 * handlers are queued while the source is still a DisabledBreadcrumbSource. When
 * onAnalyticsAvailable succeeds, it registers a CrashlyticsEventRouter with the connector and
 * replays the queued handlers into a BreadcrumbAnalyticsEventReceiver. It then replaces both
 * volatile fields under the lock on this object, so later calls through the forwarding objects
 * reach the live receivers.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.firebase.inject.Deferred;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public class AnalyticsBridge {

  private final Deferred analyticsConnector;
  /**
   * Current breadcrumb source. It is read and replaced only while holding the lock on this object,
   * so a registration cannot interleave with the swap.
   */
  private volatile BreadcrumbSource crashlyticsListener;
  /**
   * Handlers received while the source is still a DisabledBreadcrumbSource, replayed in insertion
   * order into the live receiver; guarded by the lock on this object.
   */
  private final List pendingListeners;
  /**
   * Current event logger. It is volatile because forwardEvent reads it without taking the lock and
   * must see the logger published by onAnalyticsAvailable.
   */
  private volatile com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger analyticsEventSink;

  /**
   * Starts with a placeholder source and logger, so calls made before the connector arrives are
   * accepted instead of failing.
   */
  public AnalyticsBridge(Deferred analyticsConnector) {
    this(analyticsConnector, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
  }

  private void subscribeToAnalytics() {
    // Deferred runs the handler once a provider is available, which can be immediately if it
    // already is.
    analyticsConnector.whenAvailable(provider -> onAnalyticsAvailable(provider));
  }

  private void forwardEvent(String event, Bundle bundle) {
    analyticsEventSink.logEvent(event, bundle);
  }

  /**
   * The source type is checked and the handler registered under the same lock as the swap. So each
   * handler is either queued before the replay loop runs or registered straight on the new
   * receiver.
   */
  private void addPendingListener(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler listener) {
    synchronized (this) {
      if (crashlyticsListener instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(listener);
      }
      crashlyticsListener.registerBreadcrumbHandler(listener);
    }
  }

  private void onAnalyticsAvailable(com.google.firebase.inject.Provider event) {
    Logger.getLogger().d("AnalyticsConnector now available.");
    com.google.firebase.analytics.connector.AnalyticsConnector connector = (com.google.firebase.analytics.connector.AnalyticsConnector) event.get();
    com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger analyticsEventLogger = new com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger(connector);
    CrashlyticsEventRouter crashlyticsEventRouter = new CrashlyticsEventRouter();

    // A null handle means neither origin could be registered, and the placeholder source and
    // logger stay in place.
    if (registerCrashlyticsListener(connector, crashlyticsEventRouter) != null) {
      Logger.getLogger().d("Registered Firebase Analytics listener.");

      com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver analyticsAPI = new com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver();

      // Events logged through the bridge after the swap pass through this wrapper around the
      // origin logger, built with a 500 millisecond bound.
      com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger analyticsEventThrottler =
          new com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger(
              analyticsEventLogger,
              500,
              TimeUnit.MILLISECONDS);

      // Replay, router wiring and field swap run as one locked step, so addPendingListener cannot
      // add a handler after the loop but before the source changes.
      synchronized (this) {
        for (Iterator iterator = pendingListeners.iterator(); iterator.hasNext();) {
          com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler listener = (com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler) iterator.next();
          analyticsAPI.registerBreadcrumbHandler(listener);
        }

        // Handlers are set on the router before the fields are published. Events whose origin is
        // clx go to the throttled logger; all others go to the breadcrumb receiver.
        crashlyticsEventRouter.setOtherHandler(analyticsAPI);
        crashlyticsEventRouter.setCrashlyticsHandler(analyticsEventThrottler);

        crashlyticsListener = analyticsAPI;
        analyticsEventSink = analyticsEventThrottler;
      }
    } else {
      Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Tries the clx origin first and falls back to crash, logging a warning when only the fallback
   * works. Returns null when both registrations return null.
   */
  private static com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle registerCrashlyticsListener(
      com.google.firebase.analytics.connector.AnalyticsConnector analyticsConnector, CrashlyticsEventRouter eventRouter) {
    com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorHandle listener =
        analyticsConnector.registerAnalyticsConnectorListener("clx", eventRouter);

    if (listener == null) {
      Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");

      listener = analyticsConnector.registerAnalyticsConnectorListener("crash", eventRouter);

      if (listener != null) {
        Logger
            .getLogger()
            .w(
                "A new version of the Google Analytics for Firebase SDK is now available. For improved "
                    + "performance and compatibility with Crashlytics, please update to the latest version.");
      }
    }

    return listener;
  }

  /**
   * The returned logger holds no logger of its own; each call goes through forwardEvent, so it
   * follows the swap without being recreated.
   */
  public com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger createEventListener() {
    return new com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger() {
      @Override
      public void logEvent(String event, Bundle bundle) {
        forwardEvent(event, bundle);
      }
    };
  }

  /**
   * Same pattern as createEventListener: each registration goes through addPendingListener and so
   * reaches whichever source is current.
   */
  public BreadcrumbSource createListenerCallback() {
    return new BreadcrumbSource() {
      @Override
      public void registerBreadcrumbHandler(com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler listener) {
        addPendingListener(listener);
      }
    };
  }

  public AnalyticsBridge(Deferred analyticsConnector, BreadcrumbSource callback, com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger sink) {
    this.analyticsConnector = analyticsConnector;
    crashlyticsListener = callback;
    pendingListeners = new ArrayList();
    analyticsEventSink = sink;
    // Subscribing last matters, because the callback may run at once and needs every field already
    // set.
    subscribeToAnalytics();
  }
}
