package app.googlepay.cardstatus

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.googlepay.cardstatus.NavigationAction

/**
 * What the Google Pay card-status screen shows. The screen tells the states apart by ordinal
 * (2: provisioning just completed, 3: card suspended), so the order is fixed.
 */
enum class GooglePayCardStatusUiState(
    val titleResId: Int,
    val iconResId: Int?,
    val headingResId: Int?,
    val bodyResId: Int,
    val buttonTextResId: Int?,
    val buttonNavigationAction: NavigationAction?,
    val showContactlessAcceptance: Boolean,
    val showAddToGooglePayButton: Boolean,
) {
    CARD_NOT_ADDED(
        R.string.google_pay_card_status_title, null, null, R.string.google_pay_card_status_not_added_body,
        null, null, false, true,
    ),
    CARD_ADDED(
        R.string.google_pay_card_status_title, R.drawable.google_pay_acceptance_mark,
        R.string.google_pay_card_status_added_heading, R.string.google_pay_card_status_added_body,
        R.string.google_pay_card_status_finish, NavigationAction.FINISH, true, false,
    ),
    CARD_ADDED_PROVISIONING_COMPLETE(
        R.string.google_pay_card_status_title, R.drawable.google_pay_acceptance_mark,
        R.string.google_pay_card_status_added_heading, R.string.google_pay_card_status_added_body,
        R.string.google_pay_card_status_finish, NavigationAction.FINISH, true, false,
    ),
    CARD_SUSPENDED(
        R.string.google_pay_card_status_title, R.drawable.ic_contact_support_warning,
        R.string.google_pay_card_status_suspended_heading, R.string.google_pay_card_status_suspended_body,
        R.string.google_pay_card_status_contact_us, NavigationAction.CONTACT_US, false, false,
    );

    /** The primary button shows whenever the state has an action for it. */
    val showPrimaryButton: Boolean get() = buttonNavigationAction != null
}
