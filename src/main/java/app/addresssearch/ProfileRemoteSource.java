package app.addresssearch;

import app.account.model.AddressSearch;
import app.account.model.AddressSearchDetailed;
import app.address.AddressSearchSource;
import app.auth3.ProfileHttpClient;

import kotlin.coroutines.Continuation;

/**
 * Implements {@link AddressSearchSource} by delegating to {@link ProfileHttpClient}.
 */
public final class ProfileRemoteSource implements AddressSearchSource {

  public final ProfileHttpClient client;

    public ProfileRemoteSource(ProfileHttpClient client) {
        this.client = client;
    }

  @Override
  public final Object fetchStatus(
      String id,
      Continuation<? super AddressSearchDetailed> $completion
  ) {
    // The id and continuation pass through unchanged, so the client's result or suspension marker
    // comes back as is.
    return client.fetchStatus(id, $completion);
  }

  @Override
  public final Object fetchHistory(String service, Continuation<? super AddressSearch> action) {
    // 100 is fixed here; callers cannot change it.
    return client.fetchHistory(service, 100, action);
  }
}
