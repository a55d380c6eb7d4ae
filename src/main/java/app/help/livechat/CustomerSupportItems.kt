package app.help.livechat

/**
 * List of items in Help -> Customer Support
 * It will contain all service options (title and phone number)
 */
data class CustomerSupportItems(
    val titleList: List<String>,
    val contactPhoneList: List<String>,
)
