package app.model;

import java.io.IOException;

/**
 * Encoder for TransferBatch, shared through INSTANCE. Only field tag 1 is registered, once at
 * class load.
 */
public final class SchemaEncoder7c implements md.ProtoEncoder {
  public static final SchemaEncoder7c INSTANCE = new SchemaEncoder7c();

  // Field tag descriptor of the encoded type.
  static {
    androidx.viewpager2.adapter.a_2.f(FieldProperties.of(ProtoField.class, new ProtoFieldImpl(1, NumberEncoding.DEFAULT)));
  }

  @Override
  public final void encode(Object value, Object context) throws IOException {
    TransferBatch transferBatch = (TransferBatch) value;
    md.MapSerializerKt field = (md.MapSerializerKt) context;
    // Always fails with a NullPointerException.
    throw null;
  }
}
