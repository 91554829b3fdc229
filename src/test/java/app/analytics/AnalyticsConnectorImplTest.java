/*
 * Exercises the connector that sits between callers and the measurement SDK. Valid events and
 * conditional user properties pass through to it, and ones with a malformed origin or name are
 * dropped. A data-collection event received through the subscriber turns forwarding on. The two
 * helpers build the Bundle and ConditionalProperty values that the connector's methods take.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import core.AppConfig;
import core.DataCollectionEvent;
import events.Subscriber;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsConnectorImplTest {
    private static Bundle params(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * ConditionalProperty is filled through public fields; only origin, name and value are set,
     * and every other field keeps its default.
     */
    private static AnalyticsService.ConditionalProperty property(String origin, String name, Object value) {
        AnalyticsService.ConditionalProperty p = new AnalyticsService.ConditionalProperty();
        p.origin = origin;
        p.name = name;
        p.value = value;
        return p;
    }

    @Test
    public void validEventsAndPropertiesReachMeasurementInvalidOnesAreDropped() {
        // The connector writes to this SDK instance, and the asserts read back its events list.
        AppMeasurementSdk sdk = new AppMeasurementSdk(true);
        AnalyticsConnectorImpl connector = new AnalyticsConnectorImpl(sdk);

        connector.logEvent("fcm", "level_up", params("level", "3"));
        connector.logEvent("FCM!", "level_up", null);   // bad origin: dropped
        assertEquals(1, sdk.events.size());
        assertEquals("3", sdk.events.get(0).params.getString("level"));

        connector.setConditionalUserProperty(property("fiam", "tier", "gold"));
        connector.setConditionalUserProperty(property("fiam", "9tier", "gold"));   // bad name: ignored
        // Called with null for both filters, the connector returns the one property it kept.
        List<AnalyticsService.ConditionalProperty> kept = connector.getConditionalUserProperties(null, null);
        assertEquals(1, kept.size());
        assertEquals("gold", kept.get(0).value);
        // The same property also shows up in the plain user-property map, keyed by its name.
        assertEquals("gold", connector.getUserProperties(false).get("tier"));
    }

    /** Example: the connector built by getInstance, with data collection switched on by an event. */
    @Test
    public void dataCollectionChangeIsPassedOnToMeasurement() {
        List<Subscriber.Handler> handlers = new ArrayList<>();
        // This subscriber only records the handler registered for DataCollectionEvent, so the test
        // can fire that handler by hand later.
        Subscriber subscriber = (type, executor, handler) -> {
            assertEquals(DataCollectionEvent.class, type);
            handlers.add(handler);
        };
        // getInstance subscribes through the given subscriber while it builds, so handlers already
        // has its entry when the call returns.
        AnalyticsService connector = AnalyticsConnectorImpl.getInstance(new AppConfig(true, false),
                RuntimeEnvironment.getApplication(), subscriber);
        // The cast reaches the connector's measurement field, so the test can see what was
        // forwarded.
        AppMeasurementSdk sdk = ((AnalyticsConnectorImpl) connector).measurement;

        connector.logEvent("fcm", "opened", null);
        assertTrue(sdk.events.isEmpty());   // collection is off by default here
        // Firing the recorded handler with an enabling event switches collection on, so the next
        // logEvent is forwarded.
        handlers.get(0).handle(() -> new DataCollectionEvent(true));
        connector.logEvent("fcm", "opened", null);
        assertEquals(1, sdk.events.size());
    }
}
