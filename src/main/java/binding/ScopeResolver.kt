package binding

/**
 * Marks the static data-binding adapters of ViewStyles (the build kept androidx.databinding's
 * @BindingAdapter without its attribute names; the generated bindings call the adapters directly).
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ScopeResolver
