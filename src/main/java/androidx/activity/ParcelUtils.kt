/*
 * Provides precondition checks that throw standard exceptions with formatted messages, and Parcel
 * writers that emit tagged, length-prefixed sections. Every section writer follows the same order
 * of calls: beginParcelSection writes a tag and a zero length slot and returns the body offset,
 * the body is written, then endParcelSection seeks back and fills in the body length. A null value
 * writes nothing at all, so no tag appears for it. The remaining helpers pack floats, read display
 * density, set corner radii, resolve types through type parameters and inline classes, and look up
 * states and theme colors.
 */
package androidx.activity

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import content.ColorHelper
import descriptors.CodedEnum
import descriptors.ResolvedState
import descriptors.StateLookup
import dimension.Density
import draw.DrawScope
import features.Feature
import features.KnownFeature
import geometry.Offset
import gesture.Orientation
import graphics.Canvas
import app.graphics.ImageBitmap
import io.ktor.utils.io.i_2
import java.util.Locale
import layout.LayoutInfo
import model.SimpleTypeMarker
import model.TypeConstructorMarker
import model.TypeMarker
import registry.StateRegistry
import typesystem.TypeSystem
import typesystem.TypeSystemContext
import util.FileUtils

// Shared drawing state
@JvmField
var imageBitmap: ImageBitmap? = null

@JvmField
var canvas: Canvas? = null

@JvmField
var drawScope: DrawScope? = null

/**
 * Valid indexes are 0 until size; for example index 5 with size 3 fails with "index (5) must be
 * less than size (3)".
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        val desc: String = if (index < 0) {
            FileUtils.format("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            // Only reached when index is at least size, so a negative size with a non-negative
            // index throws IllegalArgumentException instead of IndexOutOfBoundsException.
            throw IllegalArgumentException(ActivityStrings.concatWithNumber("negative size: ", size))
        } else {
            FileUtils.format(
                "%s (%s) must be less than size (%s)",
                "index",
                index,
                size
            )
        }
        throw IndexOutOfBoundsException(desc)
    }
}

/**
 * startOffset must be the value returned by beginParcelSection, which points just past the 4-byte
 * length slot.
 */
fun Parcel.endParcelSection(startOffset: Int) {
    val endOffset: Int = dataPosition()
    // back to the length slot reserved by beginParcelSection
    setDataPosition(startOffset - 4)

    // Worked example: a section begun at position 0 has its tag at 0 and its slot at 4, and
    // returns 8; a 12-byte body ends at 20, so 12 is written at 4.
    writeInt(endOffset - startOffset)

    // Restores the write position to the end of the body so that later writes append after the
    // section.
    setDataPosition(endOffset)
}

/**
 * Both bounds may equal size, so start == end == size is accepted as an empty range.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start < 0 || start > size) {
                badPositionIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                // A start within range means the failing check is end > size here.
                badPositionIndexMessage(end, size, "end index")
            } else {
                // Reached only when both bounds lie within [0, size] and end < start.
                FileUtils.format(
                    "end index (%s) must not be less than start index (%s)", end, start
                )
            }
        )
    }
}

fun Parcel.writeParcelHeader(id: Int, size: Int) {
    // The id fills the low 16 bits and the size the high 16, so an id above 0xFFFF would overlap
    // the size bits; writeLongValue sends size 8.
    val header = id or (size shl 16)
    writeInt(header)
}

fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) return FileUtils.format("%s (%s) must not be negative", desc, index)
    // A negative size is reported as an argument error rather than turned into a message.
    if (size < 0) throw IllegalArgumentException(
        ActivityStrings.concatWithNumber(
            "negative size: ",
            size
        )
    )
    return FileUtils.format("%s (%s) must not be greater than size (%s)", desc, index, size)
}

// Packs x into the high and y into the low 32 bits
fun packFloats(x: Float, y: Float): Long {
    // The Float bit pattern is reinterpreted, not converted, so NaN payloads and negative zero
    // survive.
    val high = x.toBits().toLong()
    // The mask stops sign extension: without it, a y with its sign bit set would fill the high
    // half with ones and overwrite x.
    val packed = (y.toBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
    val stable = Offset.stable
    return packed
}

fun getDisplayDensity(context: Context): Density {
    // density is the display scale factor and fontScale is the user's text scaling, both taken
    // from the Context's current resources.
    val density = context.resources.displayMetrics.density
    val fontScale = context.resources.configuration.fontScale
    return Density(
        density,
        fontScale
    )
}

fun checkArgument(errorMessage: String?, expression: Boolean) {
    // A null errorMessage becomes the text "null" through toString.
    if (!expression) throw IllegalArgumentException(errorMessage.toString())
}

fun checkArgument(expression: Boolean) {
    if (!expression) throw IllegalArgumentException()
}

/**
 * Both bounds are inclusive, so value == min and value == max pass.
 */
fun checkInRange(value: Int, min: Int, max: Int, name: String?) {
    if (value < min) {
        throw IllegalArgumentException(
            String.format(
                Locale.US,
                "%s is out of range of [%d, %d] (too low)", name, min, max
            )
        )
    } else if (value > max) {
        throw IllegalArgumentException(
            String.format(
                Locale.US,
                "%s is out of range of [%d, %d] (too high)", name, min, max
            )
        )
    }
}

fun checkNonNegative(value: Int) {
    if (value < 0) throw IllegalArgumentException()
}

fun checkNotNull(obj: Any?, message: String?) {
    if (obj == null) {
        // As in checkArgument, a null message yields the text "null".
        throw NullPointerException(message.toString())
    }
}

fun checkState(errorMessage: String?, expression: Boolean) {
    // Unlike checkArgument, the message is passed through as is, so it may be null.
    if (!expression) throw IllegalStateException(errorMessage)
}

fun LayoutInfo.getPrimaryAxisSize(): Int {
    // viewportSize packs two 32-bit values into a Long: vertical orientation takes the low half,
    // and any other orientation takes the high half.
    return (if (orientation == Orientation.Vertical) viewportSize() and 0xFFFFFFFFL else viewportSize() shr 32).toInt()
}

/**
 * Several features may share the same name; the result is true if any one of them is supported.
 */
fun isFeatureEnabled(key: String): Boolean {
    val flags = HashSet<Feature>()
    for (values in KnownFeature.values()) {
        flags.add(values)
    }

    val targetFlags = HashSet<Feature>();

    for (element in flags) {
        if (element.featureName() == key) {
            targetFlags.add(element)
        }
    }

    // An unmatched key throws instead of returning false.
    if (targetFlags.isEmpty()) {
        throw RuntimeException("Unknown feature $key")
    }

    for (flag in targetFlags) {
        if(flag.isSupported()) {
            return true
        }
    }
    return false
}

fun GradientDrawable.setCornerRadii(
    topStart: Float = 0f,
    topEnd: Float = 0f,
    bottomEnd: Float = 0f,
    bottomStart: Float = 0f,
) {
    // GradientDrawable expects eight values, an x and y radius per corner, in the order top-left,
    // top-right, bottom-right, bottom-left; each corner here gets equal x and y, so every corner
    // is circular.
    val radii: Array<Float?> = arrayOfNulls(8)

    radii[0] = topStart;
    radii[1] = topStart;

    radii[2] = topEnd;
    radii[3] = topEnd;

    radii[4] = bottomEnd;
    radii[5] = bottomEnd;

    radii[6] = bottomStart;
    radii[7] = bottomStart;

    val radiiArray = FloatArray(8)
    for (i in 0..<8) {
        radiiArray[i] = radii[i]!!
    }
    // This call resolves to the platform method taking a FloatArray, not to this extension.
    setCornerRadii(radiiArray)
}

/**
 * Returns null when a type constructor is reached a second time; entries are never removed from
 * visited, so a constructor met again on another branch also yields null.
 */
fun findReachableType(
    type: TypeMarker,
    visited: HashSet<TypeConstructorMarker>
): TypeMarker? {
    val typeSystem: TypeSystem = TypeSystem.instance
    val typeCtor = TypeSystemContext.Defaults.typeConstructor(typeSystem, type)
    if (!visited.add(typeCtor)) return null

    // For a type parameter, its upper bound is resolved recursively in its place.
    val targetType = TypeSystemContext.Defaults.typeParameter(typeCtor)
    if (targetType != null) {
        val elementTi = TypeSystemContext.Defaults.upperBound(targetType)
        val elementRti = findReachableType(elementTi, visited) ?: return null
        val elementTiCtor = TypeSystemContext.Defaults.typeConstructor(typeSystem, elementTi)
        val addGenType = TypeSystemContext.Defaults.isInlineClass(elementTiCtor)
                || (elementTi is SimpleTypeMarker && TypeSystemContext.Defaults.isPrimitiveType(elementTi))
        // A nullable type whose bound resolves to a primitive yields the nullable bound itself,
        // provided that bound is an inline class or a primitive.
        if (
            elementRti is SimpleTypeMarker && TypeSystemContext.Defaults.isPrimitiveType(elementRti)
            && TypeSystemContext.Defaults.isNullableType(type) && addGenType
        ) {
            return typeSystem.makeNullable(elementTi)
        }
        // Otherwise a nullable mark on the parameter is carried over to the resolved type.
        if (!TypeSystemContext.Defaults.isNullableType(elementRti)
            && typeSystem.isMarkedNullable(type)
        ) {
            return typeSystem.makeNullable(elementRti)
        }

        return elementRti
    }

    // An inline class is resolved through its underlying type.
    if (TypeSystemContext.Defaults.isInlineClass(typeCtor)) {
        val gt = TypeSystemContext.Defaults.underlyingType(type) ?: return null
        val rgt = findReachableType(gt, visited) ?: return null;
        // A nullable inline type is kept as is when its resolved form is already nullable or
        // primitive; otherwise the resolved form is made nullable.
        if (TypeSystemContext.Defaults.isNullableType(type)) {
            if (TypeSystemContext.Defaults.isNullableType(rgt) || (rgt is SimpleTypeMarker && TypeSystemContext.Defaults.isPrimitiveType(rgt))) {
                return type
            }
            return typeSystem.makeNullable(rgt)
        }

        return rgt
    }

    // Any other type is already reachable and is returned unchanged.
    return type
}

suspend fun i_2.copyChannelTo(
    dst: i_2,
    limit: Long
): Long {
    // Copying a channel into itself is rejected.
    require(this !== dst)
    // When c() yields a value, dst is closed with it and 0 is returned without copying.
    if (c() != null) {
        dst.close(c())
        return 0L
    }

    // With a limit of 0 or below the loop is skipped and 0 is returned.
    var remaining = limit
    while (remaining > 0L) {
        // every copy step ends in an exception
        throw NullPointerException()
    }
    return limit - remaining
}

fun Context.getThemeColor(colorId: Int): Int {
    val lock = ColorHelper.lock
    return ColorHelper.Lookup.getColor(this, colorId)
}

fun getState(type: CodedEnum): ResolvedState {
    // An entry in StateRegistry.mapping takes precedence; StateLookup.resolve is used only when
    // there is none.
    return StateRegistry.mapping[type] ?: StateLookup.resolve(type)
}
fun Parcel.writeBundle(id: Int, list: Bundle?) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    writeBundle(list)
    endParcelSection(startOffset)
}
fun Parcel.writeByteArray(id: Int, list: ByteArray?) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    writeByteArray(list)
    endParcelSection(startOffset)
}

fun Parcel.writeBinder(id: Int, binder: IBinder?) {
    if (binder == null) return
    val startOffset = beginParcelSection(id)
    writeStrongBinder(binder)
    endParcelSection(startOffset)
}

fun Parcel.writeIntArray(id: Int, list: IntArray?) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    writeIntArray(list)
    endParcelSection(startOffset)
}

/**
 * Has a fixed 8-byte size, so it writes a single header int with the size inline instead of a
 * section with a backfilled length.
 */
fun Parcel.writeLongValue(id: Int, list: Long?) {
    if (list == null) return
    writeParcelHeader(id, 8)
    writeLong(list)
}

fun Parcel.writeParcelable(
    id: Int,
    list: Parcelable?,
    parcelableFlags: Int
) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    list.writeToParcel(this, parcelableFlags)
    endParcelSection(startOffset)
}

fun Parcel.writeString(id: Int, list: String?) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    writeString(list)
    endParcelSection(startOffset)
}

/**
 * The section body holds the element count, then one int per element, followed by the element's
 * data when the element is present.
 */
fun Parcel.writeParcelableArray(
    id: Int,
    list: Array<Parcelable?>?,
    parcelableFlags: Int
) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    val listLength = list.size
    writeInt(listLength)
    for (i in 0..<listLength) {
        val item = list[i]
        // A null element is written as the single int 0.
        if (item == null) {
            writeInt(0)
        } else {
            val before = dataPosition()
            writeInt(1)
            val itemOffset = dataPosition()
            item.writeToParcel(this, parcelableFlags)
            val after = dataPosition()
            // Seeks back over the slot first written as 1 and overwrites it with the element's
            // byte length, so a present element is prefixed by its length.
            setDataPosition(before)
            val length = after - itemOffset
            writeInt(length)
            setDataPosition(after)
        }
    }
    endParcelSection(startOffset)
}

/**
 * Uses the same layout as writeParcelableArray but always passes flags 0 to writeToParcel.
 */
fun Parcel.writeParcelableList(
    id: Int,
    list: List<Parcelable?>?
) {
    if (list == null) return
    val startOffset = beginParcelSection(id)
    val listLength = list.size
    writeInt(listLength)
    for (i in 0..<listLength) {
        val item = list[i]
        if (item == null) {
            writeInt(0)
        } else {
            val before = dataPosition()
            writeInt(1)
            val itemOffset = dataPosition()
            item.writeToParcel(this, 0)
            val after = dataPosition()
            setDataPosition(before)
            val length = after - itemOffset
            writeInt(length)
            setDataPosition(after)
        }
    }
    endParcelSection(startOffset)
}

/**
 * Maps ordinal n to the code n + 1 for ordinals 0 to 2, so ordinal 1 gives 2; any other ordinal
 * falls back to 1.
 */
fun toEnumCode(ordinal: Int): Int {
    val iArr: IntArray = intArrayOf(1, 2, 3)
    val length = iArr.size

    for(i in 0..< length) {
        val code = iArr[i]
        val value: Int = code - 1
        if(code == 0) throw NullPointerException()
        if(value == ordinal) {
            return code
        }
    }

    return 1
}

fun Parcel.beginParcelSection(id: Int): Int {
    // The tag sets all of the high 16 bits and puts the id in the low 16, which marks the section
    // as having its length in a separate int.
    val header = 0xffff0000.toInt()
    val tag = header or id
    writeInt(tag)

    // length placeholder, filled in by endParcelSection
    writeInt(0)
    // The returned offset is where the body begins, just past the length slot, and
    // endParcelSection needs it to backfill that slot.
    val dataOffset = dataPosition()
    return dataOffset
}
