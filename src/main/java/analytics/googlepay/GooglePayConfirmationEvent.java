/*
 * Analytics event with a constant name, routed to the RUDDERSTACK destination and carrying no
 * properties; getProperties returns a freshly built empty LinkedHashMap.
 */
package analytics.googlepay;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.TrackableEvent;

public final class GooglePayConfirmationEvent implements TrackableEvent {
   @Override
   public String name() {
      return "google-pay-confirmation";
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
