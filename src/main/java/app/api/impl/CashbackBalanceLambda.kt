/*
 * Exposes the transfer service's cashback balance fetch as a callable suspending object.
 */
package app.api.impl

class CashbackBalanceLambda(
    private val api: CashbackApiImpl,
) {
    suspend operator fun invoke() = api.transferService.getCashbackBalance()
}
