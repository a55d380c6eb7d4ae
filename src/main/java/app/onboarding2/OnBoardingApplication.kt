package app.onboarding2

import com.google.gson.annotations.SerializedName

/**
 * Fields map to the JSON keys named by SerializedName.
 */
class OnBoardingApplication(
    @field:SerializedName("applicationStatus")
    internal val applicationStatus: String,

    @field:SerializedName("token4Scope")
    val token4Scope: String
) {

    /**
     * findStatus compares applicationStatus to these strings exactly: "lead" gives
     * LEAD_IN_PROGRESS, "Lead" throws.
     */
    enum class ApplicationStatus(
        val status: String
    ) {
        REGISTERED("user"),
        NEW_LEAD("new"),
        LEAD_IN_PROGRESS("lead"),
        MIGRATED("migration"),
    }

    /**
     *  Finds status
     * It searches for the application status and returns it if found
     * It throws [NoSuchElementException] if it doesn't find it
     */
    fun findStatus(): ApplicationStatus =
        ApplicationStatus.values().first { applicationStatus == it.status }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBoardingApplication) return false

        if (applicationStatus != other.applicationStatus) return false
        if (token4Scope != other.token4Scope) return false

        return true
    }

    /**
     * Uses both fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = applicationStatus.hashCode()
        result = 31 * result + token4Scope.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnBoardingApplication(applicationStatus=$applicationStatus, token4Scope=$token4Scope)"
    }


}
