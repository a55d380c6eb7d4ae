package app.card;

import app.card2.EditableCardsPresentFlow;
import app.card2.VisibleCardsFlow;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * refresh suspends; the preference, store and card-flow getters return synchronously.
 */
public interface CardRepository {
    Object refresh(Continuation<? super Unit> continuation);

    VisibleCardsFlow getPreferences();

    EditableCardsPresentFlow getStore();

    Flow<CreditCard> observeCards();
}
