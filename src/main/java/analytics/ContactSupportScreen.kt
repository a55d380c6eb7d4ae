package analytics

/** The screen from which the customer was sent to contact support; it decides what Help tracks. */
enum class ContactSupportScreen {
    NONE,
    LOST_OR_STOLEN
}
