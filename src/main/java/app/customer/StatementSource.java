package app.customer;

import app.account.model.CustomerAccount;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface StatementSource {
    Object load(Continuation<? super CustomerAccount> continuation);

    /**
     * Flow keyed by id; load is a separate suspending call.
     */
    Flow<CustomerAccount> observeStatements(String id);
}
