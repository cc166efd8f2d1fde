/*
 * Collects one analytics event name and its typed parameters in a fluent builder, then sends it. A
 * call chain starts at createAnalyticsEvent, adds values through addParameter, sourceView,
 * addGearParameters and incrementCounter, and ends with sendEvent or sendEventToFirebase.
 * sendEvent turns the same parameter map into a Firebase Bundle and a Mixpanel JSONObject, then
 * bumps the optional counter. sendEventToFirebase logs only the Bundle.
 */
package com.obdatec.app.tracking;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import com.obdatec.app.z.mike.data.models.gear.Gear;
import com.obdatec.app.z.mike.data.utils.helpers.Print;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {

    private static final String SOURCE_VIEW = "source_view";

    /**
     * Keyed by property name, so a second value under the same key replaces the first, and
     * sourceView followed by addParameter("source_view", ...) keeps only the later value.
     */
    private ArrayMap<String, Object> parameters;
    private String event;
    /**
     * Null means no counter. Only one counter is kept per event, so a second incrementCounter call
     * replaces the first.
     */
    private String incrementEvent;

    /**
     * Private, so every builder starts from createAnalyticsEvent with an empty map and no counter.
     */
    private EventBuilder(@AnalyticsEvents String event) {
        this.event = event;
        parameters = new ArrayMap<>();
        incrementEvent = null;
    }

    public static EventBuilder createAnalyticsEvent(@AnalyticsEvents String event) {
        return new EventBuilder(event);
    }

    public EventBuilder sourceView(String eventWithSourceView) {
        addParameter(SOURCE_VIEW, eventWithSourceView);
        return this;
    }

    /**
     * These four overloads are the only way values enter the map, so it holds only Boolean,
     * Integer, Double, String or null. A null is stored here but skipped when the Bundle is built.
     */
    public EventBuilder addParameter(String property, Boolean value) {
        parameters.put(property, value);
        return this;
    }

    public EventBuilder addParameter(String property, Integer value) {
        parameters.put(property, value);
        return this;
    }

    public EventBuilder addParameter(String property, Double value) {
        parameters.put(property, value);
        return this;
    }

    public EventBuilder addParameter(String property, String value) {
        parameters.put(property, value);
        return this;
    }

    public EventBuilder incrementCounter(@CounterEvents String counterEvent) {
        this.incrementEvent = counterEvent;
        return this;
    }

    public EventBuilder addGearParameters(Gear gear) {
        addParameter("product_title", gear.getTitle());
        // The cast sends the rating through the Double overload, so it reaches Firebase as a
        // double.
        addParameter("product_rating", (double) gear.getAverageRating());
        addParameter("product_is_favorite", gear.isFavorite());
        addParameter("product_id_owned", gear.isOwned());
        addParameter("product_in_in_cart", gear.isInCart());
        addParameter("product_slug", gear.getSlug());
        addParameter("product_price", gear.getPrice());
        addParameter("product_original_price", gear.getStrikePrice());
        addParameter("product_url", gear.getUrl());
        addParameter("merchant_title", gear.getSoldBy());
        addParameter("merchant_url", gear.getMerchantUrl());
        addParameter("product_brand_name", gear.getBrand());

        return this;
    }

    /**
     * Each call logs again to both services with the current map, and increments the counter only
     * when incrementCounter was called.
     */
    public void sendEvent() {
        EventTracker.logFirebaseEvent(event, getBundleFromMap(parameters));
        EventTracker.logMixPanelEvent(event, getJSONObjectFromMap(parameters));

        if (incrementEvent != null) {
            EventTracker.incrementValueToSum(incrementEvent);
        }
    }

    public void sendEventToFirebase() {
        EventTracker.logFirebaseEvent(event, getBundleFromMap(parameters));
    }

    private static Bundle getBundleFromMap(Map<String, Object> map) {
        // An empty map yields null, so Firebase logs the bare event and logMixPanelEvent falls
        // back to track(event) without properties.
        if (map.isEmpty()) {
            return null;
        }

        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();

            if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value != null) {
                throw new IllegalArgumentException(
                        String.format("Bundle value has not been add or is invalid!: %s", value.getClass()));
            }
        }
        return bundle;
    }

    private static JSONObject getJSONObjectFromMap(Map<String, Object> map) {
        if (map.isEmpty()) {
            return null;
        }

        JSONObject properties = new JSONObject();
        for (Map.Entry property : map.entrySet()) {
            try {
                // JSONException is caught per entry, so a value JSONObject rejects, such as a NaN
                // or infinite Double, drops only that key and the other properties are still sent.
                properties.put((String) property.getKey(), property.getValue());
            } catch (JSONException e) {
                Print.print(EventBuilder.class.getSimpleName(),
                        String.format("Property could not be set. key=%s, value=%s",
                                property.getKey(),
                                property.getValue()));
            }
        }
        return properties;
    }
}
