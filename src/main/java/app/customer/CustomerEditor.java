/*
 * Loads the customer edit actions through a single suspending call.
 */
package app.customer;

import jaja.co.uk.domain.entity.CustomerEditActions;

import kotlin.coroutines.Continuation;

public interface CustomerEditor {
    Object getEditActions(Continuation<? super CustomerEditActions> continuation);
}
