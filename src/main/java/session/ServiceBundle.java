package session;

import app.keystore.TokenStore;

/**
 * Pairs a {@link TokenStore} with an {@code n60.a_2}.
 */
public final class ServiceBundle {

  public final TokenStore service;

  public final n60.a_2 scheduler;

  public ServiceBundle(
      TokenStore service,
      n60.a_2 scheduler
  ) {
    // Both fields are stored as passed; neither is checked for null.
    this.service   = service;
    this.scheduler = scheduler;
  }
}
