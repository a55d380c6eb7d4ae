/*
 * Groups unit-conversion helpers for packed Long size and text-unit values, together with a date
 * formatter that applies a time zone and a helper that runs indexed content inside a composer
 * group. The conversions unpack each component through Size2, DpSizeValues or TextUnitValues,
 * convert it with ScreenDensity, and repack the result. Unspecified on the input side is mapped
 * straight to the other side's Unspecified instead of being converted.
 */
package app.mapping

import app.geometry.Size2
import geometry.SizePacker
import geometry.UnitPacker
import lambdas.ContentLambda
import mathutil.MathUtils
import runtime.ContentScope
import runtime.GroupComposer
import units.DpSizeFactory
import units.DpSizeValues
import units.ScreenDensity
import units.TextUnitTypes
import units.TextUnitValues
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Intrinsics

object DisplayUtils {
    fun Float.toPxInt(density: ScreenDensity): Int {
        val px = density.toPx(this)
        // Rounding cannot represent infinity, so an infinite value becomes Integer.MAX_VALUE;
        // finite values are rounded to the nearest Int.
        return if (px.isInfinite()) Integer.MAX_VALUE else MathUtils.roundToInt(px)
    }

    fun convertUnitsToPx(unit: Long, density: ScreenDensity): Long {
        return when (unit) {
            Size2.Unspecified -> DpSizeValues.Unspecified
            else -> DpSizeFactory.create(
                density.toDp(Size2.getWidth(unit)),
                density.toDp(Size2.getHeight(unit))
            )
        }
    }

    fun spToPx(value: Long, density: ScreenDensity): Float {
        // 4294967296L is the packed unit type of Sp
        check(TextUnitTypes.isSameType(
                TextUnitValues.type(value),
                4294967296L
            )) { "Only Sp can convert to Px" }
        // The result is density × fontScale × sp value; for example, 10 sp at density 2 and
        // fontScale 1.5 gives 30.
        return density.density * (density.fontScale * TextUnitValues.value(value))
    }

    fun pxToSp(value: Long, density: ScreenDensity): Long {
        return when (value) {
            DpSizeValues.Unspecified -> Size2.Unspecified
            else -> {
                SizePacker.pack(
                    density.toPx(DpSizeValues.width(value)),
                    density.toPx(DpSizeValues.height(value)))
            }
        }
    }

    fun dpToSp(dp: Float, density: ScreenDensity): Long {
        // The value is divided by fontScale alone, so 30 with fontScale 1.5 is packed as 20 with
        // the Sp type.
        return UnitPacker.pack(4294967296L, dp / density.fontScale)
    }

    fun formatDateInZone(
        timeZone: String,
        format: SimpleDateFormat,
        date: Date,
        message: String
    ): String {
        // This sets the zone on the caller's own format object, which keeps that zone afterwards.
        // TimeZone.getTimeZone falls back to GMT for an unknown ID.
        format.timeZone = TimeZone.getTimeZone(timeZone)
        val formatted = format.format(date)
        Intrinsics.checkNotNullExpressionValue(formatted, message)
        return formatted
    }

    fun invokeWithIndex(
        index: Int,
        content: ContentLambda,
        receiver: ContentScope,
        composer: GroupComposer,
        changed: Int
    ) {
        content.invoke(receiver, composer, index)
        // The group is closed only after the content has run, and the changed flags are passed
        // through unchanged.
        composer.endGroup(changed)
    }
}
