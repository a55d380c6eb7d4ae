/*
 * Streams the customer avatar, updates it by a string id and clears it, with each change made by a
 * suspending call.
 */
package app.customer;

import customer.CustomerAvatar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ItemRepository {
    Flow<CustomerAvatar> observeItems();

    Object updateItem(String id, Continuation<? super Unit> continuation);

    Object clearItems(Continuation<? super Unit> continuation);
}
