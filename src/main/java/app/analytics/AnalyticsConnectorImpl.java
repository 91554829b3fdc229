/*
 * Wraps an AppMeasurementSdk as one lazily created, process-wide AnalyticsService and forwards
 * event logging and user-property calls to it. getInstance builds the single instance under
 * double-checked locking on the class. When collection is enabled in AppConfig, it first
 * subscribes to DataCollectionEvent so that later toggles reach the shared instance's measurement
 * object. Logging, clearing and setting go through b_2 checks first and are dropped without error
 * when a check fails. Reads pass straight through, and conditional-property bundles are passed
 * through b_2.b on the way out.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzef;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.b_2;

import core.AppConfig;
import core.DataCollectionEvent;
import events.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalyticsConnectorImpl implements AnalyticsService
{
    /**
     * Volatile so that the unlocked null test in getInstance sees a fully constructed instance
     * once another thread has assigned it.
     */
    private static volatile AnalyticsService instance;
    @VisibleForTesting
    final Map listenerMap;
    @VisibleForTesting
    final AppMeasurementSdk measurement;

    AnalyticsConnectorImpl(AppMeasurementSdk appMeasurementSdk)
    {
        // Rejects a null SDK before it is stored, so measurement is never null for any constructed
        // instance.
        Preconditions.checkNotNull(appMeasurementSdk);
        measurement = appMeasurementSdk;
        listenerMap = new ConcurrentHashMap<>();
    }

    @KeepForSdk
    public static AnalyticsService getInstance(AppConfig appConfig, Context context, Subscriber subscriber)
    {
        Preconditions.checkNotNull(appConfig);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(context.getApplicationContext());
        // The first test skips locking once an instance exists. The second test, inside the lock,
        // stops two racing callers from each building an instance.
        if (instance == null)
        {
            synchronized (AnalyticsConnectorImpl.class)
            {
                if (instance == null)
                {
                    // Capacity 1 fits the single default-collection flag. The bundle stays empty
                    // when collection is not enabled.
                    Bundle bundle = new Bundle(1);
                    if (appConfig.isCollectionEnabled())
                    {
                        // Runnable::run handles each event on the thread that publishes it. The
                        // handler locks the class, so it waits while getInstance is still inside
                        // its lock assigning the instance. checkNotNull throws if an event arrives
                        // before any instance exists.
                        subscriber.subscribe(DataCollectionEvent.class, Runnable::run, event -> {
                            boolean enabled = ((DataCollectionEvent) event.get()).enabled;
                            synchronized (AnalyticsConnectorImpl.class)
                            {
                                ((AnalyticsConnectorImpl) Preconditions.checkNotNull(instance)).measurement.zza(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", appConfig.isDefaultCollectionEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(zzef.zzg(context, null, null, null, bundle).zzd());
                }
            }
        }
        return instance;
    }

    @Override
    @KeepForSdk
    public void logEvent(String origin, String name, Bundle params)
    {
        Bundle eventParams;
        // A null params is replaced by an empty bundle, so the checks and the SDK never receive
        // null.
        if (params == null)
        {
            eventParams = new Bundle();
        }
        else
        {
            eventParams = params;
        }
        // The event reaches the SDK only when all three b_2 checks return true, and b_2.c is
        // called on the bundle first. If any check fails, the call returns silently.
        if (b_2.g(origin) && b_2.f(name, eventParams) && b_2.d(origin, name, eventParams))
        {
            b_2.c(origin, name, eventParams);
            measurement.logEvent(origin, name, eventParams);
        }
    }

    @Override
    @KeepForSdk
    public Map<String, Object> getUserProperties(boolean includeInternal)
    {
        return measurement.getUserProperties(null, null, includeInternal);
    }

    @Override
    @KeepForSdk
    public int getMaxUserPropertyCount(String origin)
    {
        return measurement.getMaxUserProperties(origin);
    }

    @Override
    @KeepForSdk
    public void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams)
    {
        // A null clearEventName skips the event check entirely. Otherwise the clear is forwarded
        // only if b_2.f accepts the name and params.
        if (clearEventName == null || b_2.f(clearEventName, clearEventParams))
        {
            measurement.clearConditionalUserProperty(userPropertyName, clearEventName, clearEventParams);
        }
    }

    @Override
    @KeepForSdk
    public void setConditionalUserProperty(AnalyticsService.ConditionalProperty property)
    {
        // A property rejected by b_2.e is ignored without error. An accepted one is passed through
        // b_2.a before it reaches the SDK.
        if (b_2.e(property))
        {
            measurement.setConditionalUserProperty(b_2.a(property));
        }
    }

    @Override
    @KeepForSdk
    public List<AnalyticsService.ConditionalProperty> getConditionalUserProperties(String userPropertyName, String namePrefix)
    {
        List<AnalyticsService.ConditionalProperty> properties = new ArrayList<>();
        // Each bundle from the SDK yields one entry, in the same order. An empty result gives an
        // empty list.
        for (Bundle bundle : measurement.getConditionalUserProperties(userPropertyName, namePrefix))
        {
            properties.add(b_2.b(bundle));
        }
        return properties;
    }
}
