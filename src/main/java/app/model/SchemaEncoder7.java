package app.model;

import java.io.IOException;

/**
 * Singleton md.ProtoEncoder for UserProfile values. Its static block builds ProtoField properties
 * for tags 1 and 2, both with default number encoding.
 */
public final class SchemaEncoder7 implements md.ProtoEncoder {
  public static final SchemaEncoder7 INSTANCE = new SchemaEncoder7();

  // Field tag descriptors of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(2, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Arguments of other types throw ClassCastException at these casts, before the throw is
    // reached.
    UserProfile userProfile = (UserProfile) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
