/*
 * Sends the stored first name, last name, phone and email as one OnBoardingLeadBody through
 * OnBoardingAPIImpl's api. The response is discarded, because invoke returns Unit.
 */
package app.api.impl

/**
 * Update the onboarding lead
 */
class UpdateLeadAction(
    private val api: OnBoardingAPIImpl,
    private val firstName: String,
    private val lastName: String,
    private val phone: String,
    private val email: String,

    ) {

    suspend operator fun invoke() {
        api.api.updateOnboardingApplication(
            OnBoardingAPIImpl.OnBoardingLeadBody(
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email,
            )
        )
    }
}
