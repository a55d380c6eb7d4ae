/*
 * Streams customer address values to observers as a flow.
 */
package app.customer;

import customer.CustomerAddress;

import kotlinx.coroutines.flow.Flow;

public interface EventSource {
    Flow<CustomerAddress> observeEvents();
}
