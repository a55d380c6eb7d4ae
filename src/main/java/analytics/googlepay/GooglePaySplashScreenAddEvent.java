package analytics.googlepay;

import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney;

import java.util.Map;

import analytics.TrackableEvent;
import s60.l_2;
import t60.m0_2;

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
      // The only property is "journey", holding the journey's analytics value. A null journey
      // fails here, not in the constructor.
      return m0_2.P(new l_2[]{new l_2<>("journey", this.journey.getAnalyticsValue())});
   }

   public GooglePaySplashScreenAddEvent(GooglePayOnboardingScreenJourney journey) {
      super();
      this.journey = journey;
   }
}
