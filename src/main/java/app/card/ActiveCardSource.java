/*
 * Gives the active credit card through a suspending lookup and streams card activation state
 * changes as a flow.
 */
package app.card;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ActiveCardSource {
    Object getActiveCard(Continuation<? super CreditCard> continuation);

    Flow<CardActivationState> observeChanges();
}
