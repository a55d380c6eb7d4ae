package typing;

import com.google.gson.internal.$Gson$Types;

import java.util.Objects;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to represent generic types, so this class does. Forces clients to create a subclass of this class which enables retrieval the type information even at runtime.
 *
 * @param <T> Type of object that Gson supports
 */
public class TypeToken<T> {
  public final Class<? super T> rawType;
  public final Type type;
  public final int hash;

  /**
   * Constructs a new type literal. Derives represented class from type parameter.
   */
  public TypeToken() {
    // Only a direct subclass of TypeToken with a type argument works, as in new
    // TypeToken<List<String>>() {}.
    Type superclass = getClass().getGenericSuperclass();
    if (superclass instanceof ParameterizedType) {
      ParameterizedType parameterized = (ParameterizedType) superclass;
      if (parameterized.getRawType() == TypeToken.class) {
        this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        // Cached because type is final and canonical, so the hash never changes.
        this.hash = this.type.hashCode();
        return;
      }
    } else if (superclass == TypeToken.class) {
      throw new IllegalStateException(
              "TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
    }
    // Reached for indirect subclasses, and for a parameterized superclass that is not TypeToken
    // itself.
    throw new IllegalStateException(
            "Must only create direct subclasses of TypeToken");
  }

  /**
   * Unsafe. Constructs a type literal manually.
   */
  public TypeToken(Type type) {
    // A null type throws NullPointerException here. The type is canonicalized first, so rawType
    // and hash derive from the canonical form.
    this.type = $Gson$Types.canonicalize((Type) Objects.requireNonNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hash = this.type.hashCode();
  }

  @Override
  public final boolean equals(Object o) {
    // Compares the represented types structurally. Two different anonymous subclasses for the same
    // type are equal.
    return o instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override
  public final int hashCode() {
    return hash;
  }

  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
