package creditlimit

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.credit.CreditLimitFragment

/** The manage screen's primary button: opens the request for a new limit. */
class PrimaryClickAction(private val fragment: CreditLimitFragment) : () -> Unit {
    override fun invoke() {
        fragment.runDebounced { fragment.navigateTo(R.id.requestCreditLimitAction) }
    }
}
