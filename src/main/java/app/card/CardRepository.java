package app.card;

import app.card2.EditableCardsPresentFlow;
import app.card2.VisibleCardsFlow;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * deleteAll suspends; the preference, store and card-flow getters return synchronously.
 */
public interface CardRepository {
    Object deleteAll(Continuation<? super Unit> continuation);

    VisibleCardsFlow getPreferences();

    EditableCardsPresentFlow getStore();

    Flow<CreditCard> observeCards();
}
