/*
 * Closed set of reward outcomes: plain tag text, or an earned or redeemed formatted amount.
 */
package app.transactions

sealed class RewardEvent {
    data class Simple(
        val tags: String
    ) : RewardEvent()

    data class AwardEarned(
        val formattedAmount: String
    ) : RewardEvent()

    data class AwardRedeemed(
        val formattedAmount: String
    ) : RewardEvent()
}
