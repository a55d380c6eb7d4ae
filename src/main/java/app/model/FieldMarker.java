/*
 * Annotation class used as the key of each field descriptor the ProtoEncoder classes build.
 */
package app.model;

public @interface FieldMarker {
}
