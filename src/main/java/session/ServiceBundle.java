package session;

import app.keystore.TokenStore;
import app.session.SessionRepository;

/**
 * Pairs a {@link TokenStore} with the {@link SessionRepository}.
 */
public final class ServiceBundle {

  public final TokenStore service;

  public final SessionRepository scheduler;

  public ServiceBundle(
      TokenStore service,
      SessionRepository scheduler
  ) {
    // Both fields are stored as passed; neither is checked for null.
    this.service   = service;
    this.scheduler = scheduler;
  }
}
