// Stand-in for the measurement SDK's AppMeasurementSdk (play-services-measurement-sdk-api, not
// served here). Nothing leaves the device: logged events are kept in memory (while data collection is
// on), and conditional user properties are kept by name.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppMeasurementSdk {
    // Most user properties one origin may set.
    private static final int MAX_USER_PROPERTIES = 25;

    /** Events kept while data collection is on, in logging order. */
    public final List<LoggedEvent> events = new CopyOnWriteArrayList<>();
    private final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    private volatile boolean collectionEnabled;

    public AppMeasurementSdk(boolean collectionEnabled) {
        this.collectionEnabled = collectionEnabled;
    }

    /** Switches data collection on or off. */
    public void zza(boolean enabled) {
        collectionEnabled = enabled;
    }

    public void logEvent(String origin, String name, Bundle params) {
        if (collectionEnabled) {
            events.add(new LoggedEvent(origin, name, new Bundle(params)));
        }
    }

    public synchronized Map<String, Object> getUserProperties(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> properties = new LinkedHashMap<>();
        for (Bundle property : conditionalProperties.values()) {
            String name = property.getString("name");
            if ((includeInternal || !name.startsWith("_"))
                    && (origin == null || origin.equals(property.getString("origin")))
                    && (namePrefix == null || name.startsWith(namePrefix))) {
                properties.put(name, property.get("value"));
            }
        }
        return properties;
    }

    /**
     * Ignores the origin and always gives the fixed limit, whereas the measurement SDK asks its
     * service for the limit of that origin.
     */
    public int getMaxUserProperties(String origin) {
        return MAX_USER_PROPERTIES;
    }

    public synchronized void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams) {
        if (conditionalProperties.remove(userPropertyName) != null && clearEventName != null) {
            logEvent("app", clearEventName, clearEventParams == null ? new Bundle() : clearEventParams);
        }
    }

    public synchronized void setConditionalUserProperty(Bundle property) {
        conditionalProperties.put(property.getString("name"), new Bundle(property));
    }

    public synchronized List<Bundle> getConditionalUserProperties(String userPropertyName, String namePrefix) {
        List<Bundle> matches = new ArrayList<>();
        for (Bundle property : conditionalProperties.values()) {
            String name = property.getString("name");
            if ((userPropertyName == null || userPropertyName.equals(name))
                    && (namePrefix == null || name.startsWith(namePrefix))) {
                matches.add(new Bundle(property));
            }
        }
        return matches;
    }

    public static final class LoggedEvent {
        public final String origin;
        public final String name;
        public final Bundle params;

        LoggedEvent(String origin, String name, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.params = params;
        }
    }
}
