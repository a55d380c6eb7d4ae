/*
 * Same suspending fetch shape as ModelConverter, declared as its own type.
 */
package converters;

public interface RequestConverter<T> {

    Object fetch(kotlin.coroutines.Continuation<? super T> continuation);
}
