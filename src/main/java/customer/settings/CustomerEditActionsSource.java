package customer.settings;

import jaja.co.uk.domain.entity.CustomerEditActions;

import kotlin.coroutines.Continuation;

/**
 * Supplies the customer's current edit decision.
 */
public interface CustomerEditActionsSource {

  /**
   * Suspending: returns the Decision or the coroutine suspension marker.
   */
  Object validate(Continuation<? super CustomerEditActions.EditActions> $completion);
}
