/*
 * Adapts an AddressRepository to AddressSearchSource. fetchStatus forwards an id to formatAddress,
 * and fetchHistory forwards a query to searchAddress with the fixed value 100. Each method returns
 * the repository's result, or its suspension, unchanged.
 */
package app.addresssearch;

import app.account.model.AddressSearch;
import app.account.model.AddressSearchDetailed;
import app.address.AddressSearchSource;
import app.repository.AddressRepository;

import kotlin.coroutines.Continuation;

/**
 * Implements {@link AddressSearchSource} by delegating to {@link AddressRepository}.
 */
public final class ProfileRemoteSource implements AddressSearchSource {

  public final AddressRepository client;

    public ProfileRemoteSource(AddressRepository client) {
        this.client = client;
    }

  @Override
  public final Object fetchStatus(
      String id,
      Continuation<? super AddressSearchDetailed> $completion
  ) {
    return client.formatAddress(id, $completion);
  }

  @Override
  public final Object fetchHistory(String service, Continuation<? super AddressSearch> action) {
    // The 100 is fixed here, so callers of fetchHistory cannot pass another value.
    return client.searchAddress(service, 100, action);
  }
}
