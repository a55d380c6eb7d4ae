package app.card;

import app.card.validation.CardClient;

/**
 * Holds the CardClient given at construction; the field is final.
 */
public final class ClientWrapper {
    public final CardClient client;

    public ClientWrapper(CardClient client) {
        this.client = client;
    }
}
