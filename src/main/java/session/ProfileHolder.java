package session;

/**
 * Holds a single {@link ServiceBundle}.
 */
public final class ProfileHolder {
  public final ServiceBundle profile;

  public ProfileHolder(ServiceBundle profile) {
    // Stored as given; the constructor does not check for null.
    this.profile = profile;
  }
}
