/*
 * Immutable home header data: account and cashback are optional, while the repayment banner is
 * required.
 */
package app.home

import app.account.model.CustomerAccount
import app.cashback.CashbackBalance
import jaja.co.uk.presentation.screens.home.BannerItem

data class HomeHeader(
    val account: CustomerAccount?,
    val nextRepayment: BannerItem,
    val cashbackInfo: CashbackBalance?
)
