/*
 * Journeys into Google Pay onboarding, each with a lowercase analytics string.
 */
package jaja.co.uk.domain.usecase.googlepay

import androidx.annotation.Keep

@Keep
enum class GooglePayOnboardingScreenJourney(val analyticsValue: String) {
    LOGIN("login"),
    UPDATE("update"),
    REMINDER("reminder"),
}
