package provisioning

/** How a push provisioning to Google Pay ended. */
enum class ProvisioningResult {
    SUCCESS,
    ERROR,
    CANCELED,
}
