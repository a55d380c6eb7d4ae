package app.model;

import java.io.IOException;

/**
 * Singleton md.ProtoEncoder for ScanResultC values. The static block builds ProtoField properties
 * for tags 1 to 3, all using default number encoding.
 */
public final class SchemaEncoder5b implements md.ProtoEncoder {
  public static final SchemaEncoder5b INSTANCE = new SchemaEncoder5b();

  // Field tag descriptors of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Non-ScanResultC values and contexts of another type throw ClassCastException on these casts,
    // ahead of the throw.
    ScanResultC scanResultC = (ScanResultC) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
