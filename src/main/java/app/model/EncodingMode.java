/*
 * The modes a ProtoFieldTag can carry; every encoder here uses DEFAULT.
 */
package app.model;

public enum EncodingMode {
    DEFAULT,
    SIGNED,
    FIXED;

    EncodingMode() {
    }
}
