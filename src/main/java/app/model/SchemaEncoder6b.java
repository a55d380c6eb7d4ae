package app.model;

import java.io.IOException;

/**
 * Encoder for LanguageList, shared through INSTANCE. Only field tag 1 is registered, once at class
 * load.
 */
public final class SchemaEncoder6b implements md.ProtoEncoder {
  public static final SchemaEncoder6b INSTANCE = new SchemaEncoder6b();

  // Field tag descriptor of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    // Other value types fail here with ClassCastException.
    LanguageList languageList = (LanguageList) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
