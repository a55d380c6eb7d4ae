package app.reflect

import com.google.gson.internal.c_2
import header.KotlinClassHeader
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Member
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType
import lookup.KotlinClassLookup
import runtime.FunctionImpl
import runtime.KClassImpl
import runtime.KTypeImpl
import runtime.PropertyImpl
import runtime.ReflectUtils

/**
 * Returns the [java.lang.reflect.Constructor] behind the given function,
 * or `null` if its member is not a constructor.
 */
val <T> KFunction<T>.javaConstructor: Constructor<T>?
    get() {

        // A null impl or caller makes the whole result null.
        val impl: FunctionImpl? = ReflectUtils.functionImpl(this)
        val caller = impl?.let {
            impl.caller()
        }
        // The safe cast turns a member that is not a Constructor into null instead of throwing.
        return caller?.getMember() as? Constructor<T>
    }

/**
 * Returns a [java.lang.reflect.Field] object corresponding to the backing field of the given property,
 * or `null` if none is found.
 */
val KProperty<*>.javaField: Field?
    get() {
        val property: PropertyImpl? = ReflectUtils.propertyImpl(this)
        // A null property impl or lazyField gives null.
        val field = property?.lazyField?.invoke()
        return field as Field?
    }

/**
 * Returns a [java.lang.reflect.Method] object for the Java getter corresponding
 * to the given property.
 */
val KProperty<*>.javaGetter: Method?
    get() = getter.javaMethod

/**
 * Returns the [java.lang.reflect.Method] behind this [KFunction],
 * or `null` if its member is not a method.
 */
val KFunction<*>.javaMethod: Method?
    get() {
        val impl: FunctionImpl? = ReflectUtils.functionImpl(this)
        val caller = impl?.let {
            impl.caller()
        }
        // Same lookup as javaConstructor; only Method members pass the cast.
        return caller?.getMember() as? Method
    }

/**
 * Returns a [java.lang.reflect.Type] object for this type corresponding to the representation of
 * this type in the Java programming language.
 */
@OptIn(ExperimentalStdlibApi::class)
fun KType.javaType(): Type {
    // Any KType that is not a KTypeImpl throws ClassCastException. The stdlib javaType is used
    // when the impl returns null.
    return (this as KTypeImpl).javaType() ?: this.javaType
}

/**
 * Returns the package class of a member declared in a file facade or a multifile class,
 * or `null` for any other declaring class.
 */
fun Member.findKotlinClass(): KClassImpl<*>? {
    val member = this
    // A missing header gives a null kind, which falls through to null.
    val metadata = KotlinClassLookup.fromClass(member.declaringClass)?.header
    val kind = metadata?.kind
    when (kind) {
        KotlinClassHeader.Kind.FILE_FACADE,
        KotlinClassHeader.Kind.MULTIFILE_CLASS,
        KotlinClassHeader.Kind.MULTIFILE_CLASS_PART -> {
            return KClassImpl(member.declaringClass)
        }

        else -> {}
    }

    return null
}

/**
 * Given the [Constructor] object which corresponds to the Java constructor (for example, loaded via reflection),
 * returns the constructor of the Kotlin class whose Java constructor it is, or `null` if none matches.
 */
fun <T> Constructor<T>.kotlinFunction(): KFunction<T>? {
    val javaConstructor = this
    // Linear search comparing each constructor's javaConstructor for equality.
    return javaConstructor.declaringClass
        .kotlin
        .constructors
        .firstOrNull { it.javaConstructor == javaConstructor }
}

/**
 * Given the [Method] object which corresponds to the Java static or instance method (for example, loaded via reflection),
 * returns a [KFunction] instance which corresponds to this method in Kotlin, or `null` if none matches.
 */
fun Method.kotlinFunction(): KFunction<*>? {
    // A static method may be declared in a file facade or on a class with a companion, so those
    // cases are tried first.
    if (Modifier.isStatic(modifiers)) {
        val kotlinClass = findKotlinClass()
        if (kotlinClass != null) {
            // For a facade, only its members are searched; no match returns null without trying
            // further.
            val members = kotlinClass.classData.invoke().members.invoke()
            return members.filterIsInstance<KFunction<*>>()
                .firstOrNull { it.javaMethod == this }
        }

        // Static method of a class with a companion object: match by name, parameters and return type
        val companion = c_2.n(declaringClass.kotlin)
        if (companion != null) {
            val kotlinFunction = c_2.p(companion)
                .firstOrNull nextCallable@{
                    // Callables with no Java method are skipped.
                    val m = it.javaMethod ?: return@nextCallable false
                    m.name == this.name &&
                            m.parameterTypes.contentEquals(this.parameterTypes) &&
                            m.returnType == this.returnType
                }
            if (kotlinFunction != null) {
                return kotlinFunction
            }
        }
    }

    // Instance methods, and static ones not matched above, are compared against the declaring
    // class by Method equality.
    return c_2.p(declaringClass.kotlin)
        .firstOrNull { it.javaMethod == this }
}
