/*
 * Holds an onboarding request body; calling the instance forwards it unchanged to impl's api and
 * returns that call's result.
 */
package app.api.impl

import app.sytatro.OnboardAdditionalCardholderRequestBody

internal class OnboardAdditionalCardholderContinuation(
    private val impl: SytaTroApiImpl,
    private val request: OnboardAdditionalCardholderRequestBody
) {
    suspend operator fun invoke() =
        impl.api.onboardAdditionalCardholder(request)
}
