/*
 * Adapts AddressRepository's session stream to EventSource by returning it, unwrapped and
 * uncopied, as a Flow of CustomerAddress.
 */
package app.customer2;

import app.customer.EventSource;
import customer.CustomerAddress;
import datasource.AddressRepository;

import kotlinx.coroutines.flow.Flow;

/**
 * Exposes the flow of {@link AddressRepository}.
 */
public final class AccountFlowSource implements EventSource {

  public final AddressRepository source;

    public AccountFlowSource(AddressRepository source) {
        this.source = source;
    }

    @Override
  public final Flow<CustomerAddress> observeEvents() {
    // The cast through raw Flow is unchecked at runtime, so the element type rests on what
    // getSession emits.
    return (Flow<CustomerAddress>) (Flow) source.getSession();
  }
}
