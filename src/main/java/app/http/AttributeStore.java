/*
 * Typed key-value store keyed by DefinitionRegistrar, whose type parameter ties each key to the
 * type of value it puts, reads, removes or lazily computes.
 */
package app.http;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface AttributeStore {
    boolean contains(DefinitionRegistrar<?> definitionRegistrar);

    <T> T get(DefinitionRegistrar<T> key);

    List<DefinitionRegistrar<?>> keys();

    <T> T remove(DefinitionRegistrar<T> key);

    <T> void put(DefinitionRegistrar<T> key, T value);

    <T> T computeIfAbsent(DefinitionRegistrar<T> key, Function0<? extends T> block);
}
