package converters;

/**
 * Returns Object, so callers must cast to the type they expect.
 */
public interface RequestConverter {

    Object convert(RequestSource source);
}
