/*
 * Top-level helpers that share no state apart from the instant-app cache fields. Elevation upkeep
 * runs from refreshBackgroundElevation into updateParentElevation, which sums ancestor elevations
 * into an ElevationDrawable's state. A compact hash-table scheme splits across createTable, which
 * picks the storage width, getTableEntry and setTableEntry, which read and write in that width,
 * and findEntryIndex, which walks and unlinks bucket chains through them. The rest covers map,
 * string and class-mapping conversions, and Android tasks such as resource lookup, instant-app
 * detection, permission requests, system palette colours and body decoding.
 */
package app.ui.util

import shape.DefaultCallback
import shape.ElevationDrawable
import shape.NoopCallback
import requester.PermissionRequester
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.material3.ColorResourceHelper
import androidx.compose.material3.DateInputFormat
import androidx.compose.material3.TonalPalette
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.model.HashUtils
import app.serialization.DecodeException
import app.serialization.DeserializingFlow
import app.typeinfo.TypeInfo
import checks.Assertions
import collections.MapWithDefault
import collections.MapWithDefaultImpl
import content.UnitValue
import descriptors.ClassDescriptor
import holder.SharedHolder
import instance.SharedInstance
import io.ktor.utils.io.ByteReadChannel
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import mapping.TargetClassDescriptor
import packages.PackageNameResolver
import pub.devrel.easypermissions.EasyPermissions
import platform.InstantAppDetector
import projections.TypeUtils
import types.TypeSubstitution
import ui.util.MaterialUtils
import java.lang.annotation.Annotation
import java.nio.charset.Charset
import java.util.Collections
import java.util.logging.Level
import java.util.logging.Logger

// Updates the elevation drawable with the summed elevation of the view's parents
fun updateParentElevation(view: View, elevationDrawable: ElevationDrawable) {
    // Nothing is done unless the drawable's state carries elevation info with enabled set; the
    // view's own elevation is not part of the sum.
    val elevationInfo = elevationDrawable.state.elevationInfo
    if (elevationInfo != null && elevationInfo.enabled) {
        var parent: ViewParent? = view.parent
        var parentElevation = 0.0f
        // The walk stops at the first parent that is not a View, so only View ancestors count. For
        // example, a parent at 2f under a grandparent at 4f gives 6f.
        while (parent is View) {
            val parentView = parent as View
            parentElevation = parentElevation + ViewCompat.getElevation(parentView)
            parent = parentView.parent
        }
        val backgroundState = elevationDrawable.state
        // The refresh runs only when the sum changed, so repeated calls on an unchanged hierarchy
        // do no drawable work.
        if (backgroundState.parentElevation != parentElevation) {
            backgroundState.parentElevation = parentElevation
            elevationDrawable.refreshElevation()
        }
    }
}

/**
 * Keeps only the first entry in the map's iteration order, as an immutable one-entry map. The map
 * must not be empty, because next() throws NoSuchElementException when there are no entries.
 */
fun <K, V> firstEntryMap(map: Map<K, V>): Map<K, V> = Collections.singletonMap(
    map.entries.iterator().next().key,
    map.entries.iterator().next().value
)

/**
 * When the map is already a MapWithDefault, its inner map is wrapped instead of the wrapper
 * itself. The new default therefore replaces the old one rather than nesting a second layer.
 */
fun <K, V> withDefault(
    map: Map<K, V>,
    defaultValue: (K) -> V
): Map<K, V> =
    when (map) {
        is MapWithDefault -> withDefault(map.map, defaultValue)
        else -> MapWithDefaultImpl(map, defaultValue)
    }

// Encodes a nullable boolean as 1 (true), 0 (false) or -1 (null)
fun booleanToByte(value: Boolean?): Byte {
    if (value != null) {
        if (value) {
            return 1
        }
        return 0
    }
    return -1
}

// Decodes 1 to true and 0 to false; any other value gives null
fun byteToBoolean(value: Byte): Boolean? {
    if (value.toInt() != 0) {
        if (value.toInt() != 1) {
            return null
        }
        return true
    }
    return false
}

/**
 * Replaces each "%s" in the template with the next argument in order. Surplus arguments are
 * appended in square brackets, and surplus placeholders stay as literal "%s". For example,
 * ("x=%s", 1, 2, 3) gives "x=1 [2, 3]", and ("a=%s b=%s", 1) gives "a=1 b=%s".
 */
fun lenientFormat(
    template: String, vararg args: Any?
): String {
    // The argument array is overwritten in place with each argument's string form, so later steps
    // only append strings.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // When toString() throws, the value is replaced by its class name and identity
                // hash, the failure is logged as a warning, and formatting carries on instead of
                // propagating the exception.
                val objectToString =
                    arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e
                    )
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The initial capacity is a guess of 16 characters per argument plus the template length; the
    // builder still grows if the result is longer.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var i = 0
    while (i < values.size) {
        // Each search starts two characters past the previous placeholder, so "%s" text produced
        // by an argument is never treated as a placeholder.
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i++])
        templateStart = placeholderStart + 2
    }
    // The template tail after the last used placeholder is always copied, including any unused
    // "%s".
    builder.append(template, templateStart, template.length)
    // A non-zero count of leftover values here means the template ran out of placeholders first.
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }
    return builder.toString()
}

// Unlinks the matching entry from its hash chain and returns its index, or -1 if absent
fun findEntryIndex(
    key: Any?,
    value: Any?,
    mask: Int,
    table: Any,
    entries: IntArray,
    keys: Array<Any?>,
    values: Array<Any?>?
): Int {
    // The low bits, selected by mask, choose the bucket. The high bits are kept to compare against
    // what each entry stores. For example, mask 7 and hash 0x2B give bucket 3 and prefix 0x28.
    val hash = HashUtils.hashOf(key)
    val tableIndex = hash and mask
    var next = getTableEntry(tableIndex, table) // index of first entry in table, plus one
    if (next == 0) {
        return -1
    }
    // Each entries[] int packs two fields: its bits outside mask hold the entry's high hash bits,
    // and its bits inside mask hold the next link as index plus one, with 0 ending the chain.
    val hashPrefix = mask.inv()
    val keyPrefix = hash and hashPrefix
    var lastEntryIndex = -1
    while (true) {
        val entryIndex = next - 1
        val entry = entries[entryIndex]
        // The stored hash prefix is compared first, as a cheap filter before key equality. The
        // value must also match, but only when a values array is given.
        if ((entry and hashPrefix) == keyPrefix && key == keys[entryIndex]
            && (values == null || value == values[entryIndex])
        ) {
            // To unlink, the successor link is moved into the bucket head when the match is first
            // in the chain. Otherwise it goes into the predecessor's link bits, and the
            // predecessor's own hash prefix is kept.
            val newNext = entry and mask
            if (lastEntryIndex == -1) {
                setTableEntry(tableIndex, newNext, table)
            } else {
                entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and hashPrefix)
            }
            return entryIndex
        }
        next = entry and mask
        if (next == 0) {
            return -1
        }
        lastEntryIndex = entryIndex
    }
}

/**
 * Linear scan over parallel arrays; the first equal key wins, and == lets a null key match a null
 * slot. A null result means either no match or a match whose value is null.
 */
fun lookupMapped(
    key: String?,
    keys: Array<String?>,
    values: Array<String?>
): String? {
    val length = keys.size
    var i = 0
    val len = values.size
    // Only indices present in both arrays are read, so arrays of different lengths do not raise
    // index errors.
    val max = length.coerceAtMost(len)
    while (i < max) {
        if (key == keys[i]) {
            return values[i]
        }
        i++
    }
    return null
}

/**
 * Each slot is read back as unsigned. A byte slot written as 200 is stored as -56 and comes back
 * as 200 through the 0xFF mask, so byte tables hold 0 to 255 and short tables 0 to 65535.
 */
fun getTableEntry(hashIndex: Int, table: Any): Int =
    when (table) {
        is ByteArray -> table[hashIndex].toInt() and 0xFF
        is ShortArray -> table[hashIndex].toInt() and 0xFFFF
        else -> (table as IntArray)[hashIndex]
    }

/**
 * The resource is looked up by name in the given package. When packageName is null or empty, the
 * package resolved from the context is used instead.
 */
fun getGoogleAppId(context: Context, packageName: String?): String? {
    Assertions.checkNotNull<Context>(context)
    val resources: Resources = context.resources
    val resId = resources.getIdentifier(
        "google_app_id",
        "string",
        if (TextUtils.isEmpty(packageName as CharSequence?)) PackageNameResolver.resolvePackageName(
            context
        ) else packageName as String?
    )
    // getIdentifier returns 0 when no such resource exists. That case and a NotFoundException from
    // getString both yield null instead of an error.
    return if (resId == 0) {
        null
    } else try {
        resources.getString(resId)
    } catch (e: Resources.NotFoundException) {
        null
    }
}

/**
 * The size must be a power of two from 2 to 2^30, otherwise IllegalArgumentException is thrown.
 * The narrowest array that fits is chosen, so 256 gives a ByteArray, 512 a ShortArray and 131072
 * an IntArray.
 */
fun createTable(
    `val`: Int
): Any =
    if (`val` < 2 || `val` > 1 shl 30 || Integer.highestOneBit(`val`) != `val`) {
        throw IllegalArgumentException(
            "must be power of 2 between 2^1 and 2^30: " + `val`
        )
    } else if (`val` <= 1 shl 8) {
        ByteArray(`val`)
    } else if (`val` <= 1 shl 16) {
        ShortArray(`val`)
    } else {
        IntArray(`val`)
    }

/**
 * Values are narrowed to the table's width without a range check. Callers must keep entry values
 * within what getTableEntry can read back unsigned.
 */
fun setTableEntry(hashIndex: Int, entryIndex: Int, table: Any) {
    when (table) {
        is ByteArray -> table[hashIndex] = entryIndex.toByte()
        is ShortArray -> table[hashIndex] = entryIndex.toShort()
        else -> (table as IntArray)[hashIndex] = entryIndex
    }
}

/**
 * The first float's raw bits fill the upper 32 bits and the second's the lower 32 bits. The
 * 0xFFFFFFFF mask stops the sign extension of negative bit patterns, such as those of -1f, from
 * overwriting the upper half.
 */
fun packFloatPair(sortKeyHi: Float, sortKeyLo: Float): Long =
    (java.lang.Float.floatToIntBits(sortKeyHi).toLong() shl 32) or
        (java.lang.Float.floatToIntBits(sortKeyLo).toLong() and 0xFFFFFFFF)

// Ceiling for floats within +/-16384, without calling Math.ceil
fun roundToInt(
    value: Float
): Int = (value + 16384.999999999996).toInt() - 16384

/**
 * The low bound is tested first, so when low is greater than high the result is low. For example,
 * (5, 10, 3) gives 10.
 */
fun clampInt(
    amount: Int,
    low: Int,
    high: Int
): Int = when {
    amount < low -> low
    amount > high -> high
    else -> amount
}

/**
 * Type 1 gives a DefaultCallback; 0 and every other value give a NoopCallback.
 */
fun createTextFieldHelper(type: Int): MaterialUtils =
    when (type) {
        0 -> NoopCallback()
        1 -> DefaultCallback()
        else -> NoopCallback()
    }

/**
 * Maps each of from's declared type parameters, by position, to the default type of to's parameter
 * at the same position. zip stops at the shorter list, so extra parameters on either side are left
 * out.
 */
fun createTypeSubstitution(
    from: ClassDescriptor,
    to: TargetClassDescriptor
): TypeSubstitution {
    val fromTypeParameters = from.declaredTypeParameters.map { it.typeConstructor }
    val toTypeParameters = to.declaredTypeParameters.map { TypeUtils.toTypeArgument(it.defaultType) }
    return TypeSubstitution(fromTypeParameters.zip(toTypeParameters).toMap(), false)
}

/**
 * Keeps only d, M, y and the separators /, - and '.', then pads each field to dd, MM and yyyy. A
 * pattern where M runs straight into y gets a '/' between them, and a trailing '.' is dropped. For
 * example, "M/d/yy" becomes "MM/dd/yyyy" with separator '/', and "dd.MM.y." becomes "dd.MM.yyyy"
 * with '.'.
 */
fun parseDatePattern(pattern: String): DateInputFormat {
    // Regex ensures only date component/separator patterns
    val cleaned = pattern
        .replace(Regex("[^dMy/\\-.]"), "")   // remove everything but date parts
        .replace(Regex("d{1,2}"), "dd")
        .replace(Regex("M{1,2}"), "MM")
        .replace(Regex("y{1,4}"), "yyyy")
        .replace("My", "M/y")
        .removeSuffix(".")

    // The separator is the first separator character left in the cleaned pattern. A pattern with
    // none makes the !! throw NullPointerException.
    val separator = "[/\\-.]".toRegex().find(cleaned)!!.value[0]

    return DateInputFormat(cleaned, separator)
}

/**
 * Collection stops at the first non-null result, or at any result once the body channel is closed
 * for reading.
 */
suspend fun decodeFlowBody(
    list: ArrayList<*>,
    body: ByteReadChannel,
    typeInfo: TypeInfo,
    charset: Charset
): Any? {
    val first = DeserializingFlow(list.asFlow(), charset, typeInfo, body)
        .firstOrNull { it != null || body.isClosedForRead }

    return when {
        first != null -> first

        // When nothing was decoded and the body is still readable, the raw channel itself is
        // returned for the caller to consume.
        !body.isClosedForRead -> body

        // When nothing was decoded, the body is exhausted and the target type is nullable,
        // UnitValue stands for the empty result instead of throwing.
        typeInfo.type?.isMarkedNullable == true -> UnitValue

        else -> throw DecodeException(
            "No suitable converter found for ${typeInfo}",
            null
        )
    }
}

/**
 * Reads the platform's android.R.color.system_* tones, which exist from API level 31. Only the
 * values kept in named locals reach the palette.
 */
fun createColorScheme(context: Context): TonalPalette {
    val helper = ColorResourceHelper
    helper.getColor(context, android.R.color.system_neutral1_0)
    val neutral1_10 = helper.getColor(context, android.R.color.system_neutral1_10)
    val neutral1_50 = helper.getColor(context, android.R.color.system_neutral1_50)
    val neutral1_100 = helper.getColor(context, android.R.color.system_neutral1_100)
    helper.getColor(context, android.R.color.system_neutral1_200)
    helper.getColor(context, android.R.color.system_neutral1_300)
    helper.getColor(context, android.R.color.system_neutral1_400)
    helper.getColor(context, android.R.color.system_neutral1_500)
    helper.getColor(context, android.R.color.system_neutral1_600)
    helper.getColor(context, android.R.color.system_neutral1_700)
    val neutral1_800 = helper.getColor(context, android.R.color.system_neutral1_800)
    val neutral1_900 = helper.getColor(context, android.R.color.system_neutral1_900)
    helper.getColor(context, android.R.color.system_neutral1_1000)
    helper.getColor(context, android.R.color.system_neutral2_0)
    helper.getColor(context, android.R.color.system_neutral2_10)
    helper.getColor(context, android.R.color.system_neutral2_50)
    val neutral2_100 = helper.getColor(context, android.R.color.system_neutral2_100)
    val neutral2_200 = helper.getColor(context, android.R.color.system_neutral2_200)
    helper.getColor(context, android.R.color.system_neutral2_300)
    val neutral2_400 = helper.getColor(context, android.R.color.system_neutral2_400)
    val neutral2_500 = helper.getColor(context, android.R.color.system_neutral2_500)
    helper.getColor(context, android.R.color.system_neutral2_600)
    val neutral2_700 = helper.getColor(context, android.R.color.system_neutral2_700)
    helper.getColor(context, android.R.color.system_neutral2_800)
    helper.getColor(context, android.R.color.system_neutral2_900)
    helper.getColor(context, android.R.color.system_neutral2_1000)
    val accent1_0 = helper.getColor(context, android.R.color.system_accent1_0)
    helper.getColor(context, android.R.color.system_accent1_10)
    helper.getColor(context, android.R.color.system_accent1_50)
    val accent1_100 = helper.getColor(context, android.R.color.system_accent1_100)
    val accent1_200 = helper.getColor(context, android.R.color.system_accent1_200)
    helper.getColor(context, android.R.color.system_accent1_300)
    helper.getColor(context, android.R.color.system_accent1_400)
    helper.getColor(context, android.R.color.system_accent1_500)
    val accent1_600 = helper.getColor(context, android.R.color.system_accent1_600)
    val accent1_700 = helper.getColor(context, android.R.color.system_accent1_700)
    val accent1_800 = helper.getColor(context, android.R.color.system_accent1_800)
    val accent1_900 = helper.getColor(context, android.R.color.system_accent1_900)
    helper.getColor(context, android.R.color.system_accent1_1000)
    val accent2_0 = helper.getColor(context, android.R.color.system_accent2_0)
    helper.getColor(context, android.R.color.system_accent2_10)
    helper.getColor(context, android.R.color.system_accent2_50)
    val accent2_100 = helper.getColor(context, android.R.color.system_accent2_100)
    val accent2_200 = helper.getColor(context, android.R.color.system_accent2_200)
    helper.getColor(context, android.R.color.system_accent2_300)
    helper.getColor(context, android.R.color.system_accent2_400)
    helper.getColor(context, android.R.color.system_accent2_500)
    val accent2_600 = helper.getColor(context, android.R.color.system_accent2_600)
    val accent2_700 = helper.getColor(context, android.R.color.system_accent2_700)
    val accent2_800 = helper.getColor(context, android.R.color.system_accent2_800)
    val accent2_900 = helper.getColor(context, android.R.color.system_accent2_900)
    helper.getColor(context, android.R.color.system_accent2_1000)
    val accent3_0 = helper.getColor(context, android.R.color.system_accent3_0)
    helper.getColor(context, android.R.color.system_accent3_10)
    helper.getColor(context, android.R.color.system_accent3_50)
    val accent3_100 = helper.getColor(context, android.R.color.system_accent3_100)
    val accent3_200 = helper.getColor(context, android.R.color.system_accent3_200)
    helper.getColor(context, android.R.color.system_accent3_300)
    helper.getColor(context, android.R.color.system_accent3_400)
    helper.getColor(context, android.R.color.system_accent3_500)
    val accent3_600 = helper.getColor(context, android.R.color.system_accent3_600)
    val accent3_700 = helper.getColor(context, android.R.color.system_accent3_700)
    val accent3_800 = helper.getColor(context, android.R.color.system_accent3_800)
    val accent3_900 = helper.getColor(context, android.R.color.system_accent3_900)
    helper.getColor(context, android.R.color.system_accent3_1000)
    // TonalPalette takes these arguments by position, so any added or removed tone must keep this
    // exact order.
    return TonalPalette(
        neutral1_10, neutral1_50, neutral1_100,
        neutral1_800, neutral1_900,
        neutral2_100, neutral2_200,
        neutral2_400, neutral2_500,
        neutral2_700,
        accent1_0, accent1_100, accent1_200,
        accent1_600, accent1_700, accent1_800, accent1_900,
        accent2_0, accent2_100, accent2_200,
        accent2_600, accent2_700, accent2_800, accent2_900,
        accent3_0, accent3_100, accent3_200,
        accent3_600, accent3_700, accent3_800, accent3_900
    )
}

/**
 * Works like the standard joinToString but over an ArrayList. A negative limit means no limit.
 */
fun joinToString(
    list: ArrayList<*>,
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((Any?) -> CharSequence)? = null
): String {
    val builder = StringBuilder()
    builder.append(prefix)
    var count = 0
    for (index in 0 until list.size) {
        val element = list[index]
        // The counter rises before the limit check, so the separator is written before the break
        // too. For ["a","b","c"] with limit 2, the result is "a, b, ...".
        if (++count > 1) builder.append(separator)
        if (limit >= 0 && count > limit) {
            break
        }
        when {
            transform != null -> builder.append(transform(element))
            // A null element is appended through the CharSequence overload, which writes "null".
            element == null || element is CharSequence -> builder.append(element as CharSequence?)
            element is Char -> builder.append(element)
            else -> builder.append(element.toString())
        }
    }
    // The same condition as the break, so the truncation marker is added only when elements were
    // really dropped.
    if (limit >= 0 && count > limit) builder.append(truncated)
    builder.append(postfix)
    return builder.toString()
}

// Searches the subtrees of the direct children; the view itself is not matched
fun findViewInChildren(id: Int, view: View): View? {
    if (view !is ViewGroup) {
        return null
    }
    val childCount = view.childCount
    for (i in 0 until childCount) {
        // findViewById on each child also tests the child itself, so direct children can match as
        // well as their descendants.
        val found = view.getChildAt(i).findViewById<View>(id)
        if (found != null) {
            return found
        }
    }
    return null
}

// Floor for floats within +/-16384, without calling Math.floor
fun roundToIntHalfUp(
    myResolution: Float
): Int = (myResolution + 16384.0).toInt() - 16384

/**
 * Maps the annotation's declared annotation type, not its runtime proxy class, to a KClass.
 */
@Suppress("UNCHECKED_CAST")
fun annotationClass(
    annotation: Annotation
): KClass<out Annotation> =
    kotlinClass(annotation.annotationType()) as KClass<out Annotation>

/**
 * The KClass must be backed by ClassBasedDeclarationContainer, otherwise the cast throws
 * ClassCastException.
 */
fun javaClass(
    kclass: KClass<*>
): Class<*> = (kclass as ClassBasedDeclarationContainer).jClass

/**
 * Returns the boxed wrapper for a primitive class, such as Integer for int. Non-primitive classes
 * come back unchanged.
 */
fun javaObjectType(
    kclass: KClass<*>
): Class<*> {
    val jClass = (kclass as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) return jClass

    return when (jClass.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> jClass
    }
}

/**
 * The reverse of javaObjectType: wrappers map to their primitive TYPE, such as Integer to int. Any
 * other non-primitive class gives null.
 */
fun primitiveClass(
    kclass: KClass<*>
): Class<*>? {
    val jClass = (kclass as ClassBasedDeclarationContainer).jClass
    if (jClass.isPrimitive) return jClass

    return when (jClass.name) {
        "java.lang.Integer" -> java.lang.Integer.TYPE
        "java.lang.Float" -> java.lang.Float.TYPE
        "java.lang.Short" -> java.lang.Short.TYPE
        "java.lang.Character" -> java.lang.Character.TYPE
        "java.lang.Boolean" -> java.lang.Boolean.TYPE
        "java.lang.Byte" -> java.lang.Byte.TYPE
        "java.lang.Long" -> java.lang.Long.TYPE
        "java.lang.Void" -> java.lang.Void.TYPE
        "java.lang.Double" -> java.lang.Double.TYPE
        else -> null
    }
}

/**
 * Obtains the KClass through the Kotlin runtime's Reflection registry, which is the inverse of
 * javaClass above.
 */
fun kotlinClass(
    jClass: Class<*>
): KClass<*> =
    Reflection.getOrCreateKotlinClass(jClass)

/**
 * A MapWithDefault answers through getOrImplicit, so its default function supplies missing keys
 * instead of an exception.
 */
fun getValueOrThrow(
    key: Any?,
    map: Map<Any?, Any?>
): Any? {
    if (map is MapWithDefault) {
        return map.getOrImplicit(key)
    }
    // containsKey is consulted only when the lookup returns null. This tells a stored null, which
    // is returned, from an absent key, which throws, without a second lookup on normal hits.
    val value = map[key]
    if (value == null && !map.containsKey(key)) {
        throw NoSuchElementException("Key $key is missing in the map.")
    }
    return value
}

/**
 * Together with instantAppCache, holds the last isInstantApp2 answer and the application context
 * it belongs to.
 */
@JvmField
var instantAppContext: Context? = null

@JvmField
var instantAppCache: Boolean? = null

@JvmField
var sharedInstance: SharedInstance? = null

@JvmField
var sharedHolder: SharedHolder? = null

@Synchronized
fun isInstantApp2(context: Context?): Boolean {
    val applicationContext: Context = context!!.getApplicationContext()
    // The cached answer is reused only for the identical application context object, compared by
    // reference.
    if (instantAppContext != null && instantAppCache != null && instantAppContext === applicationContext) {
        return (instantAppCache as Boolean)
    }
    // The cache is cleared before detection, so a detection call that throws leaves it null and
    // the next call retries instead of returning a stale answer.
    instantAppCache = null
    // On supported platforms the PackageManager answers directly. Otherwise the answer is whether
    // a particular runtime class can be loaded.
    if (InstantAppDetector.isSupported()) {
        instantAppCache = applicationContext.getPackageManager().isInstantApp()
    } else {
        try {
            context.getClassLoader()
                .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            instantAppCache = true
        } catch (e: ClassNotFoundException) {
            instantAppCache = false
        }
    }
    instantAppContext = applicationContext
    return (instantAppCache as Boolean)
}

/**
 * Safe on a null receiver: true only for a "content" scheme with the "media" authority.
 */
fun Uri?.isMediaStoreUri(): Boolean =
    (this != null) && ("content" == this.getScheme()) && ("media" == this.getAuthority())

/**
 * Returns a capacity that holds current elements at a 0.75 load factor. Values under 3 just add
 * one, and 12 gives 12 / 0.75 + 1 = 17. From 2^30 upward the result is Int.MAX_VALUE, and negative
 * input is returned unchanged.
 */
fun nextCapacity(current: Int): Int {
    return if (current >= 0) if (current < 3) current + 1 else if (current < (1 shl 30)) (current / 0.75f + 1.0f).toInt() else Int.MAX_VALUE else current
}

/**
 * Builds an immutable one-entry map from the pair; null components are allowed.
 */
fun singletonFromPair(pair: Pair<*, *>): Map<*, *> =
    Collections.singletonMap(pair.first, pair.second)

/**
 * Stops at the first permission that is not granted. An empty list gives true.
 */
fun hasAllPermissions(
    activity: FragmentActivity,
    permissions: List<String>
): Boolean {
    for (permission in permissions.toTypedArray()) {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }

    return true
}

/**
 * Ends in one of three ways: a rationale dialog, a direct permission request, or an immediate
 * all-granted result.
 */
fun requestPermissionsWithRationale(
    fragment: Fragment,
    perms: List<String>,
    requestCode: Int,
    rationale: String
) {
    val permissions = perms.toTypedArray()

    val requester = PermissionRequester(fragment)
    // Both button labels are the platform's OK and Cancel strings. The !! requires the fragment to
    // be attached to an activity.
    val positiveButton: String = fragment.activity!!.getString(android.R.string.ok)
    val negativeButton: String =
        requester.mHost.activity!!.getString(android.R.string.cancel)
    val activity = requester.mHost.activity
        ?: throw IllegalArgumentException("Can't check permissions for null context")

    if (!hasAllPermissions(activity, perms)) {
        val requestedPermissions = permissions.clone()
        for (permission in requestedPermissions) {
            // A single permission that needs a rationale is enough to show the dialog, and the
            // dialog covers the whole set.
            if (requester.shouldShowRationale(permission)) {
                // Denied before: explain why these permissions are needed.
                requester.showRationaleDialog(
                    rationale,
                    positiveButton,
                    negativeButton,
                    -1,
                    requestCode,
                    *requestedPermissions
                )
                return
            }
        }
        // No rationale needed, so just request them.
        requester.requestPermissions(requestedPermissions, requestCode)
        return
    }

    // Everything is granted already: report the result straight away.
    val grantedPermissions = permissions.clone()
    val grantResults = IntArray(grantedPermissions.size)
    for (i in grantedPermissions.indices) {
        grantResults[i] = PackageManager.PERMISSION_GRANTED
    }
    EasyPermissions.onRequestPermissionsResult(requestCode, grantedPermissions, grantResults, requester.mHost)
}

/**
 * Views whose background is not an ElevationDrawable are left untouched.
 */
fun setBackgroundElevation(view: View, elevation: Float) {
    val background = view.background
    if (background is ElevationDrawable) {
        background.setElevation(elevation)
    }
}

/**
 * Recomputes the background's parent elevation from the current ancestors. Any other background
 * type is ignored.
 */
fun refreshBackgroundElevation(view: View) {
    val background = view.background
    if (background is ElevationDrawable) {
        updateParentElevation(view, background)
    }
}
