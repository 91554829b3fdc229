// Stand-in for AppMetrica (io.appmetrica.analytics.AppMetrica): keeps what is reported in memory
// instead of sending it. As with the SDK, reports made before activate() are dropped.
package io.appmetrica.analytics;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppMetrica {
    /** One reported event: its name and a copy of its attributes. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes;
        }
    }

    public static final List<Event> events = new ArrayList<>();
    public static final List<AdRevenue> adRevenues = new ArrayList<>();
    private static AppMetricaConfig config;

    private AppMetrica() {
    }

    /**
     * Only keeps the config: the context is ignored and nothing is started, whereas the SDK starts
     * its reporting at activation.
     */
    public static synchronized void activate(Context context, AppMetricaConfig appMetricaConfig) {
        config = appMetricaConfig;
    }

    /** Session tracking of the app's activities: nothing is sent here, so nothing to track. */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static synchronized void reportEvent(String eventName, Map<String, Object> attributes) {
        if (config != null) {
            events.add(new Event(eventName, attributes == null ? new HashMap<>() : new HashMap<>(attributes)));
        }
    }

    public static synchronized void reportAdRevenue(AdRevenue adRevenue) {
        if (config != null) {
            adRevenues.add(adRevenue);
        }
    }
}
