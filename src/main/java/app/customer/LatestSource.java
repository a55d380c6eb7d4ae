/*
 * Gives the latest customer through a suspending lookup and streams customer changes as a flow.
 */
package app.customer;

import customer.Customer;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface LatestSource {
    Object getLatest(Continuation<? super Customer> continuation);

    Flow<Customer> observe();
}
