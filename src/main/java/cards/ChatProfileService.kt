package cards

import app.sytatro.OnboardAdditionalCardholderRequestBody

/** Onboards an additional cardholder on the customer's credit card agreement. */
interface ChatProfileService {
    suspend fun onboardAch(body: OnboardAdditionalCardholderRequestBody)
}
