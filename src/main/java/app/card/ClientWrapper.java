package app.card;

import app.card.validation.CardRepository;
import app.card.validation.LoadedCards;
import jaja.co.uk.domain.entity.CreditCard;

/**
 * Holds the CardRepository given at construction; the field is final.
 */
public final class ClientWrapper {
    public final CardRepository client;

    public ClientWrapper(CardRepository client) {
        this.client = new LoadedCards(client);
    }

    /** The last four digits of the card, or null when there is no card or it is not active. */
    public String getSuffixFromResult(CreditCard card) {
        return card != null && card.isActive() ? card.lastFourDigits() : null;
    }
}
