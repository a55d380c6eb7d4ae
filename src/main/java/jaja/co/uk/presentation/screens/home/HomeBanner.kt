/*
 * Models the home banner states as a closed set of cases. Each carries a collections warning, and
 * the limited-account banner and the shared empty hidden banner fix it to NoWarning.
 */
package jaja.co.uk.presentation.screens.home

import app.account.model.AccountWarning
import agreement.Agreement
import androidx.annotation.StringRes
import jaja.asda.co.uk.R

sealed class HomeBanner(open val collectionsStatus: AccountWarning) {
    data class NoRepaymentNotificationBanner(
        @StringRes val title: Int = R.string.home_next_repayment_absent,
        override val collectionsStatus: AccountWarning
    ) : HomeBanner(collectionsStatus)

    data class LimitedAccountBanner(val accountState: Agreement.Status2) : HomeBanner(AccountWarning.NoWarning)

    data class RepaymentBanner(
        @StringRes val title: Int = R.string.home_next_repayment,
        val remaining: String,
        val dueDate: String?,
        override val collectionsStatus: AccountWarning
    ) : HomeBanner(collectionsStatus)

    /**
     * HiddenBanner is not a data class, so its equality is by reference and only EMPTY itself
     * equals EMPTY.
     */
    class HiddenBanner(collectionsStatus: AccountWarning) : HomeBanner(collectionsStatus) {
        companion object {
            val EMPTY: HiddenBanner = HiddenBanner(AccountWarning.NoWarning)
        }
    }
}
