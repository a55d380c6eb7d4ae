package jaja.co.uk.presentation.screens.googlepay.cardstatus

/** What the primary button of the Google Pay card-status screen does. */
enum class NavigationAction {
    FINISH,
    CONTACT_US,
}
