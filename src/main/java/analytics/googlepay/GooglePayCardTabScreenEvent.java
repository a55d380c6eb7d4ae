/*
 * Analytics event whose name and RUDDERSTACK destination are fixed and which carries no
 * properties; getProperties creates a new empty LinkedHashMap each time it runs.
 */
package analytics.googlepay;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.TrackableEvent;

public final class GooglePayCardTabScreenEvent implements TrackableEvent {
   @Override
   public String name() {
      return "google-pay-card-tab-screen";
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
