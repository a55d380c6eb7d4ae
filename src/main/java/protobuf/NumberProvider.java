package protobuf;

/**
 * An object that provides a number
 */
public interface NumberProvider {
    /**
     * Gets a number that will be encoded into the Protocol Buffer.
     */
    int getNumber();
}
