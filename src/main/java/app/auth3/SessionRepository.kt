package app.auth3

import app.onboarding2.OnBoardingApplication

/**
 * The application of a new customer: submit the lead, update it and read its status.
 */
interface SessionRepository {
    suspend fun submitOnBoardingLead(userId: String, firstName: String, lastName: String, email: String)

    suspend fun updateOnBoardingLead(userId: String, firstName: String, lastName: String, email: String)

    suspend fun getOnBoardingStatus(userId: String): OnBoardingApplication
}
