/*
 * Submits a lead built from first name, last name, email and phone through the onboarding API; any
 * response is ignored and invoke returns Unit.
 */
package app.api.impl

class CreateLeadLambda(
    private val api: OnBoardingApiImpl,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
) {
    suspend operator fun invoke() {
        api.api.submitOnboardingLead(
            OnBoardingApiImpl.OnBoardingLeadBody(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = phone
            )
        )
    }
}
