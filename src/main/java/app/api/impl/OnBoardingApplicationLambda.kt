/*
 * Fetches onboarding status, sending the API's realm and passing the user id as token4Scope.
 */
package app.api.impl

class OnBoardingApplicationLambda(
    private val api: OnBoardingApiImpl,
    private val userId: String,
) {
    suspend operator fun invoke() = api.api.getOnboardingStatus(
        OnBoardingApiImpl.OnBoardingStatusBody(
            realm = api.realm,
            token4Scope = userId
        )
    )
}
