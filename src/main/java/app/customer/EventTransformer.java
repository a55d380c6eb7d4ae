/*
 * Takes a customer address and suspends until it yields the updated address.
 */
package app.customer;

import customer.CustomerAddress;

import kotlin.coroutines.Continuation;

public interface EventTransformer {
    Object updateAddress(CustomerAddress customerAddress, Continuation<? super CustomerAddress> continuation);
}
