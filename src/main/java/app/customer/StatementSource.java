package app.customer;

import app.account.model.CustomerAccount;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StatementSource {
    Object load(Continuation continuation);

    /**
     * Flow keyed by id; load is a separate suspending call with an untyped result.
     */
    Flow<CustomerAccount> observeStatements(String id);
}
