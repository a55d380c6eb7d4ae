package com.google.crypto.tink.shaded.protobuf

import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.impl.ImageReaderProxy
import hashing.HashableValue
import constraints.ConstraintsPacker
import layout.IntrinsicMeasurable
import layout.IntrinsicMeasureRequest
import layout.IntrinsicMeasureScope
import layout.IntrinsicMinMax
import layout.IntrinsicWidthHeight
import layout.LayoutModifier
import layout.LayoutScopeWrapper

class t_2 : ImageReaderProxy.OnImageAvailableListener {
	companion object {
		/**
		 * Calculates the maximum intrinsic height of a [LayoutModifier].
		 *
		 * @param modifier The [LayoutModifier] for which to calculate the maximum intrinsic height.
		 * @param intrinsicMeasureScope The [IntrinsicMeasureScope] providing the context for the measurement.
		 * @param measurable The measurable item being affected by the modifier.
		 * @param size The size the constraints for the measurement are built from.
		 * @return The maximum intrinsic height of the modifier.
		 */
		@JvmStatic
		fun a(
			modifier: LayoutModifier,
			intrinsicMeasureScope: IntrinsicMeasureScope,
			measurable: IntrinsicMeasurable,
			size: Int,
		): Int = modifier.k(
			LayoutScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
			IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height),
			ConstraintsPacker.b(size, 0, 13)
		).height

		/**
		 * Calculates the maximum intrinsic width of a [LayoutModifier].
		 *
		 * @param modifier The [LayoutModifier] for which to calculate the maximum intrinsic width.
		 * @param intrinsicMeasureScope The [IntrinsicMeasureScope] providing the context for the measurement.
		 * @param measurable The measurable item being affected by the modifier.
		 * @param size The size the constraints for the measurement are built from.
		 * @return The maximum intrinsic width of the modifier.
		 */
		@JvmStatic
		fun b(
			modifier: LayoutModifier,
			intrinsicMeasureScope: IntrinsicMeasureScope,
			measurable: IntrinsicMeasurable,
			size: Int,
		): Int = modifier.k(
			LayoutScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
			IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width),
			ConstraintsPacker.b(0, size, 7)
		).width

		/**
		 * Calculates the minimum intrinsic height of a [LayoutModifier].
		 *
		 * @param modifier The [LayoutModifier] for which to calculate the minimum intrinsic height.
		 * @param intrinsicMeasureScope The [IntrinsicMeasureScope] providing the context for the measurement.
		 * @param measurable The measurable item being affected by the modifier.
		 * @param size The size the constraints for the measurement are built from.
		 * @return The minimum intrinsic height of the modifier.
		 */
		@JvmStatic
		fun c(
			modifier: LayoutModifier,
			intrinsicMeasureScope: IntrinsicMeasureScope,
			measurable: IntrinsicMeasurable,
			size: Int,
		): Int = modifier.k(
			LayoutScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
			IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height),
			ConstraintsPacker.b(size, 0, 13)
		).height

		/**
		 * Calculates the minimum intrinsic width of a [LayoutModifier].
		 *
		 * @param modifier The [LayoutModifier] for which to calculate the minimum intrinsic width.
		 * @param intrinsicMeasureScope The [IntrinsicMeasureScope] providing the context for the measurement.
		 * @param measurable The measurable item being affected by the modifier.
		 * @param size The size the constraints for the measurement are built from.
		 * @return The minimum intrinsic width of the modifier.
		 */
		@JvmStatic
		fun d(
			modifier: LayoutModifier,
			intrinsicMeasureScope: IntrinsicMeasureScope,
			measurable: IntrinsicMeasurable,
			size: Int,
		): Int = modifier.k(
			LayoutScopeWrapper(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection),
			IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width),
			ConstraintsPacker.b(0, size, 7)
		).width

		/** Adds the three further values to the result of [l_2.v] for [value]. */
		@JvmStatic
		fun e(
			value: Int,
			addend1: Int,
			addend2: Int,
			addend3: Int,
		): Int = l_2.v(value) + addend1 + addend2 + addend3

		/**
		 * Adds before multiplying, so the product is (hashCode + hash) * prime. With a hashCode of
		 * 3, hash 5 and prime 31 the result is 248. Int arithmetic wraps on overflow without
		 * failing, so large inputs can give a negative result.
		 */
		@JvmStatic
		fun f(
			e: HashableValue<*>,
			hash: Int,
			prime: Int,
		): Int = (e.hashCode() + hash) * prime

		/**
		 * Returns the builder's entire contents, not just the appended part, and leaves the
		 * receiver changed. Repeated calls on one builder accumulate. A builder holding "ab"
		 * called with "c" and 'd' returns "abcd" and still holds "abcd" afterwards.
		 */
		@JvmStatic
		fun StringBuilder.g(string: String, char: Char): String {
			// The string goes in before the char, so the char always ends the returned text.
			append(string)
			append(char)
			return toString()
		}
	}

	/** Hands the reader with an available image over to [ImageCapture]. */
	override fun onImageAvailable(imageReader: ImageReaderProxy) {
		ImageCapture.k(imageReader)
	}
}
