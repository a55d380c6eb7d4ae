package app.address;

import app.account.model.AddressSearch;
import app.account.model.AddressSearchDetailed;
import kotlin.coroutines.Continuation;

/** The address look-up: the full address of a suggestion id, and the suggestions for a text. */
public interface AddressSearchSource {
    Object fetchStatus(String id, Continuation<? super AddressSearchDetailed> continuation);

    Object fetchHistory(String service, Continuation<? super AddressSearch> continuation);
}
