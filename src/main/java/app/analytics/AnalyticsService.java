/*
 * Contract only: callers pass their own origin string with each event and limit query, and
 * implementations decide how properties are kept.
 */
package app.analytics;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Logs analytics events and manages user properties on behalf of other SDKs, each naming its origin.
 */
public interface AnalyticsService {
    void logEvent(String origin, String name, Bundle params);

    Map<String, Object> getUserProperties(boolean includeInternal);

    int getMaxUserPropertyCount(String origin);

    void clearConditionalUserProperty(String userPropertyName, String clearEventName, Bundle clearEventParams);

    void setConditionalUserProperty(ConditionalProperty property);

    List<ConditionalProperty> getConditionalUserProperties(String userPropertyName, String namePrefix);

    /**
     * A user property set by an origin.
     */
    class ConditionalProperty {
        /**
         * Public mutable fields, filled in directly by callers; nothing in this class checks them.
         */
        public String origin;
        public String name;
        public Object value;
    }
}
