/*
 * Encodes strings and converts between strings and byte arrays in both directions.
 */
package app.session;

public interface StringCodec {
    String encode(String str);

    String bytesToString(byte[] bArr);

    byte[] stringToBytes(String str);
}
