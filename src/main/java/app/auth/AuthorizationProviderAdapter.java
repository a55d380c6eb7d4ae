package app.auth;

import datasource.AddressRepository;
import kotlin.coroutines.Continuation;
import app.session.RequestHandler;

/**
 * Hands every request on to the stored address (service.getFirst) and adds no handling of its own.
 */
public final class AuthorizationProviderAdapter implements RequestHandler {
    public final AddressRepository service;

    public AuthorizationProviderAdapter(AddressRepository service) {
        this.service = service;
    }

    @Override
    public Object handle(Continuation continuation) {
        return service.getFirst(continuation);
    }
}
