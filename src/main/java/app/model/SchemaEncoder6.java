package app.model;

import java.io.IOException;

/**
 * Singleton md.ProtoEncoder for ScanState values. Its static block builds ProtoField properties
 * for just two tags, 1 and 2, with default number encoding.
 */
public final class SchemaEncoder6 implements md.ProtoEncoder {
  public static final SchemaEncoder6 INSTANCE = new SchemaEncoder6();

  // Field tag descriptors of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // A mistyped value or context throws ClassCastException here, before the throw below.
    ScanState scanState = (ScanState) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
