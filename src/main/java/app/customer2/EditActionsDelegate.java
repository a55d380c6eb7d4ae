/*
 * Implements CustomerEditor by forwarding getEditActions to the repository's fetchCustomerActions.
 * It passes the caller's continuation along, so the repository's result or suspension comes back
 * unchanged.
 */
package app.customer2;

import app.auth3.CustomerEditActionsRepository;
import app.customer.CustomerEditor;

import jaja.co.uk.domain.entity.CustomerEditActions;

import kotlin.coroutines.Continuation;

/**
 * Delegates {@link CustomerEditor} calls directly to {@link CustomerEditActionsRepository}.
 */
public final class EditActionsDelegate implements CustomerEditor {

  /**
   * This is the only collaborator, and it is set once in the constructor.
   */
  public final CustomerEditActionsRepository source;

    public EditActionsDelegate(CustomerEditActionsRepository source) {
        this.source = source;
    }

    @Override
  public final Object getEditActions(Continuation<? super CustomerEditActions> $completion) {
    return source.fetchCustomerActions($completion);
  }
}
