package app.model;

import java.io.IOException;

/**
 * Singleton md.ProtoEncoder for ConfigSnapshot values, the widest here. Its static block builds
 * ProtoField properties for tags 1 through 5, each with default number encoding, when the class
 * first loads.
 */
public final class SchemaEncoder7b implements md.ProtoEncoder {
  public static final SchemaEncoder7b INSTANCE = new SchemaEncoder7b();

  // Field tag descriptors of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(3, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(4, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(5, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // The casts run first, so passing something other than a ConfigSnapshot, or a context other
    // than md.MapSerializerKt, throws ClassCastException rather than the exception thrown below.
    ConfigSnapshot configSnapshot = (ConfigSnapshot) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
