/*
 * Unlocks a frozen card or locks an unfrozen one, then refreshes.
 */
package app.card3

internal suspend fun PrimaryCardViewModel.toggleFrozenState(frozen: Boolean) {
    if (frozen) {
        unlockCard()
    } else {
        lockCard()
    }
    customerEditRepository.refresh()
}
