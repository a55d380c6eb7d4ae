package app.auth;

import app.repository.AddressRepository;
import app.session.RequestHandler;

/**
 * Hands every request on to service.resolve and adds no handling of its own.
 */
public final class AuthorizationProviderAdapter implements RequestHandler {
    public final AddressRepository service;

    public AuthorizationProviderAdapter(AddressRepository service) {
        this.service = service;
    }

    @Override
    public Object handle(AddressRequest continuation) {
        return service.resolve(continuation);
    }
}
