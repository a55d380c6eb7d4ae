package app.customer;

import customer.CustomerAddress;

import kotlin.coroutines.Continuation;

public interface EventTransformer {
    /**
     * Suspending mapping from one CustomerAddress to another.
     */
    Object transform(CustomerAddress customerAddress, Continuation<? super CustomerAddress> continuation);
}
