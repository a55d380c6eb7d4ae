/*
 * Memberless class that EncoderRegistry registers as a key, paired with z4_2.a.
 */
package app.model;

public final class EmptyModel {
}
