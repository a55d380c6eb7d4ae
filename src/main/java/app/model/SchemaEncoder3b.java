/*
 * Singleton md.ProtoEncoder for DeviceStatus values. Its static block builds one field-properties
 * entry for each ProtoField tag 1 through 4, each using NumberEncoding.DEFAULT, and encode accepts
 * only that type.
 */
package app.model;

import java.io.IOException;

public final class SchemaEncoder3b implements md.ProtoEncoder {
  public static final SchemaEncoder3b INSTANCE = new SchemaEncoder3b();

  // Field tag descriptors of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The cast comes first, so an argument of any other type throws ClassCastException rather than
    // the exception thrown below.
    DeviceStatus deviceStatus = (DeviceStatus) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
