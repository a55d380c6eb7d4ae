package callback;

/**
 * Single-method callback that takes a Payload and returns an untyped result.
 */
public interface Handler2 {
   Object handle(Payload payload);
}
