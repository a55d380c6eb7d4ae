package app.banner.contract;

import app.chat.storage.Labelled;

/**
 * Receives the labelled item together with its load outcome.
 */
public interface ResultHandler {
    public Object handle(Labelled labelled, LoadOutcome loadOutcome);
}
