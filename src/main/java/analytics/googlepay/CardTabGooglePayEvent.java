/*
 * Analytics event with a fixed name, routed to the RUDDERSTACK destination with no properties;
 * getProperties builds a new empty LinkedHashMap on every call.
 */
package analytics.googlepay;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.TrackableEvent;

public final class CardTabGooglePayEvent implements TrackableEvent {
   @Override
   public String name() {
      return "card-tab-google-pay";
   }

   @Override
   public AnalyticsDestination getDestination() {
      return AnalyticsDestination.RUDDERSTACK;
   }

   @Override
   public Map<String, Object> getProperties() {
      return new LinkedHashMap<>();
   }
}
