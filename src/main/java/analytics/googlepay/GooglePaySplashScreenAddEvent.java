/*
 * Fixed-name analytics event for the RUDDERSTACK destination whose single property, "journey",
 * holds the analytics value of the onboarding journey passed to the constructor.
 */
package analytics.googlepay;

import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney;

import java.util.Map;

import analytics.TrackableEvent;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GooglePaySplashScreenAddEvent implements TrackableEvent {
   public final GooglePayOnboardingScreenJourney journey;

   @Override
   public String name() {
      return "google-pay-splash-screen-add";
   }

   @Override
   public AnalyticsDestination getDestination() {
      return AnalyticsDestination.RUDDERSTACK;
   }

   @Override
   public Map<String, Object> getProperties() {
      // The value is read from the journey on each call, not at construction; a null journey
      // throws NullPointerException here.
      return MapsKt.mapOf(new Pair<String, Object>("journey", this.journey.getAnalyticsValue()));
   }

   public GooglePaySplashScreenAddEvent(GooglePayOnboardingScreenJourney journey) {
      super();
      this.journey = journey;
   }
}
