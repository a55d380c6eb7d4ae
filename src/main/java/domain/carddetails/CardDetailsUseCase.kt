/*
 * Gives card.details.CardDetailsSource a second name inside domain.carddetails.
 */
package domain.carddetails

typealias CardDetailsUseCase = card.details.CardDetailsSource
