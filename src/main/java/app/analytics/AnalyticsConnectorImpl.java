/*
 * Wraps a measurement SDK object as a lazily created process-wide connector, built once through
 * double-checked locking in getInstance. Event logging and user properties pass through c_2 checks
 * before they reach the SDK, and a failed check drops the call silently. registerListener keeps at
 * most one wrapper per origin string in a concurrent map.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.events.Subscriber;

import com.google.android.gms.internal.measurement.t2_2;
import com.google.firebase.analytics.connector.internal.c_2;
import com.google.firebase.FirebaseApp;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public class AnalyticsConnectorImpl
  implements AnalyticsConnector
{
  /**
   * volatile so that the unsynchronized read in getInstance sees a fully constructed object.
   */
  private static volatile AnalyticsConnector instance;
  private final com.google.android.gms.measurement.api.AppMeasurementSdk measurement;
  /**
   * Maps an origin string to its listener wrapper; ConcurrentHashMap rejects null keys and values.
   */
  final Map listeners;
  
  private AnalyticsConnectorImpl(com.google.android.gms.measurement.api.AppMeasurementSdk sdk)
  {
    Preconditions.checkNotNull(sdk);
    measurement = sdk;
    listeners = new ConcurrentHashMap();
  }
  
  @NonNull
  public static AnalyticsConnector getInstance(@NonNull FirebaseApp app, @NonNull Context context, @NonNull Subscriber subscriber)
  {
    Preconditions.checkNotNull(app);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());
    // The outer check skips the lock once the instance exists; the inner check stops two racing
    // threads from both creating one.
    if (instance == null) {
      synchronized (AnalyticsConnectorImpl.class) {
        if (instance == null)
        {
          Bundle bundle = new Bundle(1);
          // Only the default app adds dataCollectionDefaultEnabled to the bundle, and the
          // subscribed handler ignores later changes, so the flag is read once here.
          if (app.isDefaultApp())
          {
            subscriber.subscribe(com.google.firebase.DataCollectionDefaultChange.class, Runnable::run, event -> {
              // Change events are not acted upon here.
            });
            bundle.putBoolean("dataCollectionDefaultEnabled", app.isDataCollectionDefaultEnabled());
          }
          instance = new AnalyticsConnectorImpl(t2_2.f(context, null, null, null, bundle).x());
        }
      }
    }
    return instance;
  }
  
  private boolean isListenerRegistered(String name)
  {
    // An empty name is never treated as registered; a name counts only when it maps to a non-null
    // wrapper.
    return (!name.isEmpty()) && (listeners.containsKey(name)) && (listeners.get(name) != null);
  }
  
  @Override
  @Nullable
  public AnalyticsConnector.SingleDepProductDArg registerListener(@NonNull String s, @NonNull AnalyticsConnector.Intent2 listener)
  {
    Preconditions.checkNotNull(listener);
    if (!c_2.g(s)) {
      return null;
    }
    if (isListenerRegistered(s)) {
      return null;
    }
    com.google.android.gms.measurement.api.AppMeasurementSdk measurement = this.measurement;
    Object listenerImpl = null;
    // Only "fiam" and "clx" get a wrapper; any other name that passes c_2.g returns null and
    // stores nothing.
    if ("fiam".equals(s)) {
      listenerImpl = new com.google.firebase.analytics.connector.internal.b_2(measurement, listener);
    } else if ("clx".equals(s)) {
      listenerImpl = new com.google.firebase.analytics.connector.internal.d_2(measurement, listener);
    }
    if (listenerImpl == null) {
      return null;
    }
    listeners.put(s, listenerImpl);
    return new AnalyticsConnector.SingleDepProductDArg() {};
  }
  
  @Override
  public void logEvent(@NonNull String s, @NonNull String s2, @Nullable Bundle bundle) {
    // A null bundle becomes an empty one, so the checks and the SDK always receive a bundle.
    Bundle safeBundle = bundle != null ? bundle : new Bundle();
    if (!c_2.g(s)) {
      return;
    }
    if (!c_2.c(s2, safeBundle)) {
      return;
    }
    if (!c_2.e(s, s2, safeBundle)) {
      return;
    }
    // c_2.b runs only after all three checks pass, just before the event is forwarded.
    c_2.b(s, s2, safeBundle);
    measurement.logEvent(s, s2, safeBundle);
  }
  
  @Override
  public void setUserProperty(@NonNull String s, @NonNull String s2, @NonNull Object obj) {
    if (!c_2.g(s))
      return;
    if (!c_2.d(s, s2))
      return;
    measurement.setUserProperty(s, s2, obj);
  }
}
