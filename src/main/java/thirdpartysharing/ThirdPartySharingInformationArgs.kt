package thirdpartysharing

/** The argument of the "what we share" screen: whether it shows its own close button. */
data class ThirdPartySharingInformationArgs(val presentCloseButton: Boolean = true)
