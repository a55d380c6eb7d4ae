/*
 * Static helpers for unrelated jobs: copying bytes between buffers, encoding text as UTF-8 into a
 * ByteBuffer, multiplying 4x4 matrices, finding the last element of a stepped range, comparing
 * types through a context object, filtering reflected members, text and Compose layout lookups,
 * and getting a lifecycle coroutine scope that is created on first use. The object has no fields,
 * so the only state these helpers touch is what callers pass in. A few call each other: typesEqual
 * and simpleTypesEqual recurse into one another, multiplyInPlace is built on dot, and encodeUtf8
 * reports bad code points through malformedCodePoint. resolveClassByFqName, topLevelClassifier and
 * superclassStaticScope call themselves to walk outward one level at a time.
 */
package com.google.gson.internal

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.o1_2
import androidx.compose.ui.platform.u0_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.d0_2
import androidx.viewbinding.ViewBinding
import com.google.android.gms.internal.measurement.l9_2
import j90.k0_2
import jaja.co.uk.presentation.common.FragmentViewBindingDelegate
import java.io.EOFException
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import p0.f0_2
import t60.e0_2
import u.q1_2
import u70.b1_2
import u70.c0_2
import v.m1_2
import x70.v0_2

/**
 * Static helpers of other libraries (ktor buffers, kotlin-reflect, Compose, Lifecycle, stdlib) that R8
 * merged into the app's Realm migration class (c_2). Only the migration, now in RealmMigrations.kt,
 * is the app's own.
 */
object MergedLibraryHelpers {

        /**
         * Copies exactly length bytes, starting at readPosition, into destination at its current
         * position. It throws EOFException before touching either buffer when fewer than length
         * bytes lie between readPosition and source.c.
         */
        @JvmStatic
        fun readFully(source: wg.a_2, destination: ByteBuffer, length: Int) {
            val memory = source.a
            val readPosition = source.b
            if (source.c - readPosition < length) {
                throw EOFException(androidx.fragment.app.p_2.b("Not enough bytes to read a buffer content of size ", length, '.'))
            }
            // The copy call sees destination's limit narrowed to position + length, so it cannot
            // write past the requested span. For example, with position 10, limit 100 and length
            // 8, the limit is 18 during the copy and goes back to 100 in the finally block, even
            // if the copy throws.
            val limit = destination.limit()
            try {
                (destination as Buffer).limit(destination.position() + length)
                i0.a_2.e(memory, destination, readPosition)
            } finally {
                (destination as Buffer).limit(limit)
            }
            source.c(length)
        }

        @JvmStatic
        fun copyBounds(target: xg.a_2, child: ByteBuffer) {
            target.f(child.limit())
            target.b(child.position())
        }

        /**
         * Looks the last name segment (fqName.f()) up in the member scope of the enclosing name
         * (fqName.e()). When that finds no u70.e_2, it recurses on the enclosing name and searches
         * the found class's w0() scope instead. The fqName.d() check returns null at once and is
         * also what ends the recursion.
         */
        @JvmStatic
        fun resolveClassByFqName(module: c0_2, fqName: s80.c_2, lookupLocation: b80.c_2): u70.e_2? {
            if (fqName.d()) {
                return null
            }
            val parent = fqName.e()
            val memberScope = module.Z(parent).q()
            val shortName = fqName.f()
            val classifier = memberScope.g(shortName, lookupLocation)
            val classDescriptor = classifier as? u70.e_2
            if (classDescriptor != null) {
                return classDescriptor
            }
            // Not found at package level: look inside the outer class instead
            val outerClass = resolveClassByFqName(module, fqName.e(), lookupLocation)
            val nested = outerClass?.w0()?.g(fqName.f(), lookupLocation)
            return nested as? u70.e_2
        }

        /**
         * Collections.singleton gives an immutable one-element set, and it accepts null as that
         * element.
         */
        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            return Collections.singleton(element)
        }

        /**
         * A call with no arguments returns the shared e0_2.a instead of building a new collection.
         */
        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<*> {
            return if (elements.size > 0) t60.o_2.m0(elements) else e0_2.a
        }

        /**
         * Four cheap checks come first and must all match: context.n, context.k0, whether
         * context.p is null, and context.E over the two P values. Any mismatch returns false. If
         * context.v accepts the pair outright, the result is true. Otherwise the arguments are
         * compared index by index over context.n's count.
         */
        @JvmStatic
        fun simpleTypesEqual(context: m90.n_2, first: m90.i_2, second: m90.i_2): Boolean {
            if (context.n(first) == context.n(second) && context.k0(first) == context.k0(second)
                && (context.p(first) == null) == (context.p(second) == null) && context.E(context.P(first), context.P(second))) {
                if (context.v(first, second)) {
                    return true
                }
                val argumentCount = context.n(first)
                for (index in 0 until argumentCount) {
                    val firstArgument = context.Y(first, index)
                    val secondArgument = context.Y(second, index)
                    // Both arguments must agree on e0. Only where e0 is false are e and the d
                    // types compared, with d compared through typesEqual. This is the mutual
                    // recursion between the two methods.
                    if (context.e0(firstArgument) != context.e0(secondArgument)) {
                        return false
                    }
                    if (!context.e0(firstArgument)) {
                        if (context.e(firstArgument) != context.e(secondArgument)) {
                            return false
                        }
                        if (!typesEqual(context, context.d(firstArgument), context.d(secondArgument))) {
                            return false
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * The same instance is equal at once. Two simple forms (f0 non-null) go to
         * simpleTypesEqual. Two flexible forms (j0 non-null) must match on both their t and their
         * M parts. A simple form against a flexible one, or any other mix, returns false.
         */
        @JvmStatic
        fun typesEqual(context: m90.n_2, first: m90.h_2, second: m90.h_2): Boolean {
            if (first === second) {
                return true
            }
            val firstSimple = context.f0(first)
            val secondSimple = context.f0(second)
            if (firstSimple != null && secondSimple != null) {
                return simpleTypesEqual(context, firstSimple, secondSimple)
            }
            val firstFlexible = context.j0(first)
            val secondFlexible = context.j0(second)
            if (firstFlexible != null && secondFlexible != null) {
                return simpleTypesEqual(context, context.t(firstFlexible), context.t(secondFlexible))
                        && simpleTypesEqual(context, context.M(firstFlexible), context.M(secondFlexible))
            }
            return false
        }

        /**
         * Unwraps with N0(). A j90.w_2 gives its c field, and a k0_2 is returned as it is.
         * Anything else throws l9_2. lowerSimpleType does the same but takes the b field.
         */
        @JvmStatic
        fun upperSimpleType(type: j90.c0_2): k0_2 {
            val unwrapped = type.N0()
            return if (unwrapped is j90.w_2) {
                unwrapped.c
            } else {
                if (unwrapped !is k0_2) {
                    throw l9_2()
                }
                unwrapped
            }
        }

        /**
         * Moves min(other.c - other.b, maxSize) bytes from other into target at target.c, and
         * returns that count. Example: capacity 100, limit 90, write position 85, 12 readable
         * bytes and maxSize 20 give size 12. The free space is 5, and 5 <= 12, so the capacity
         * check runs: 100 - 90 + 5 = 15 >= 12, so there is no exception. Because 85 + 12 - 90 = 7
         * > 0, target.e is raised to 100 before the copy.
         */
        @JvmStatic
        fun appendFrom(target: wg.a_2, other: wg.a_2, maxSize: Int): Int {
            val size = Math.min(other.c - other.b, maxSize)
            val limit = target.e
            val writePosition = target.c
            val freeSpace = limit - writePosition
            // The test uses <=, so a size equal to the free space also enters this branch. In that
            // case writePosition + size - limit is 0 and the limit stays where it is.
            if (freeSpace <= size) {
                val capacity = target.f
                if (capacity - limit + freeSpace < size) {
                    throw IllegalArgumentException("Can't append buffer: not enough free space at the end")
                }
                if (writePosition + size - limit > 0) {
                    target.e = capacity
                }
            }
            val readPosition = other.b
            ug.c_2.a(other.a, target.a, readPosition, size, writePosition)
            other.c(size)
            target.a(size)
            return size
        }

        /**
         * Identical references, both null included, are equal. A null first against a non-null
         * second is unequal. Every other pair is settled by first.equals(second).
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            var equal = true
            if (first !== second) {
                if (first != null) {
                    if (!first.equals(second)) {
                        return false
                    }
                } else {
                    equal = false
                }
            }
            return equal
        }

        @JvmStatic
        fun floatAnimatable(initialValue: Float) = u.b_2(initialValue, q1_2.a_5, 0.01f, 8)

        /**
         * True when two consecutive characters are both neither letters nor digits. Strings
         * shorter than two characters return false. For "a--b", index 0 ('a', '-') keeps looping,
         * and index 1 ('-', '-') ends the loop with true. For "ab", the last pair is reached and
         * the result is false.
         */
        @JvmStatic
        fun hasAdjacentNonAlphanumerics(text: String): Boolean {
            val lastPairIndex = text.length - 2
            if (lastPairIndex >= 0) {
                var index = 0
                while (Character.isLetterOrDigit(text[index]) || Character.isLetterOrDigit(text[index + 1])) {
                    if (index == lastPairIndex) {
                        return false
                    }
                    index++
                }
                return true
            }
            return false
        }

        // Replaces target with left x target (4x4, row-major)
        @JvmStatic
        fun multiplyInPlace(target: FloatArray, left: FloatArray) {
            // All sixteen products are computed into locals before any write. Each product reads a
            // whole column of target, so overwriting target[1] early would corrupt m11, m21 and
            // m31.
            val m00 = dot(left, 0, target, 0)
            val m01 = dot(left, 0, target, 1)
            val m02 = dot(left, 0, target, 2)
            val m03 = dot(left, 0, target, 3)
            val m10 = dot(left, 1, target, 0)
            val m11 = dot(left, 1, target, 1)
            val m12 = dot(left, 1, target, 2)
            val m13 = dot(left, 1, target, 3)
            val m20 = dot(left, 2, target, 0)
            val m21 = dot(left, 2, target, 1)
            val m22 = dot(left, 2, target, 2)
            val m23 = dot(left, 2, target, 3)
            val m30 = dot(left, 3, target, 0)
            val m31 = dot(left, 3, target, 1)
            val m32 = dot(left, 3, target, 2)
            val m33 = dot(left, 3, target, 3)
            // Only now is target overwritten, row by row, in row-major order.
            target[0] = m00
            target[1] = m01
            target[2] = m02
            target[3] = m03
            target[4] = m10
            target[5] = m11
            target[6] = m12
            target[7] = m13
            target[8] = m20
            target[9] = m21
            target[10] = m22
            target[11] = m23
            target[12] = m30
            target[13] = m31
            target[14] = m32
            target[15] = m33
        }

        /**
         * A given transform wins over every other case. A null element goes through
         * Appendable.append(CharSequence), which appends the text "null". A Char uses the
         * single-character overload, and anything else is appended through toString().
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform.invoke(element))
            } else if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
            } else if (element is Char) {
                appendable.append(element)
            } else {
                appendable.append(element.toString())
            }
        }

        /**
         * Calls map.b() and sets map.l before the size is checked. A builder with size 0 is not
         * returned; the shared u60.h_2.b is returned in its place.
         */
        @JvmStatic
        fun finishSetBuilder(builder: u60.h_2<*>): u60.h_2<*> {
            val map = builder.a
            map.b()
            map.l = true
            if (map.h <= 0) {
                u60.b_2.m as Any
            }
            return if (builder.size <= 0) u60.h_2.b else builder
        }

        /**
         * Pairs each new type with an old parameter and builds a v0_2 owned by newOwner. Index,
         * annotations, name, default-value flag, crossinline and noinline flags, and source are
         * carried over from the old parameter. Only the type is taken from the new list.
         */
        @JvmStatic
        fun copyValueParameters(newValueParameterTypes: ArrayList<*>, oldValueParameters: Collection<*>, newOwner: u70.a_2): ArrayList<v0_2> {
            newValueParameterTypes.size
            oldValueParameters.size
            val zipped = t60.a0_2.U0(newValueParameterTypes, oldValueParameters as Iterable<*>)
            val capacity = t60.s_2.P(zipped, 10)
            val result = ArrayList<v0_2>(capacity)
            for (element in zipped) {
                val pair = element as s60.l_2<*, *>
                val newType = pair.a as j90.c0_2
                val oldParameter = pair.b as b1_2
                val index = oldParameter.index
                val annotations = oldParameter.annotations
                val name = oldParameter.name
                val declaresDefaultValue = oldParameter.s0()
                val isCrossinline = oldParameter.X()
                val isNoinline = oldParameter.T()
                // A vararg element type is recomputed from the new type, and only when the old
                // parameter had one (i0() non-null).
                val varargElementType = if (oldParameter.i0() != null) z80.a_2.j(newOwner).n().f(newType) else null
                val source = oldParameter.h()
                result.add(v0_2(newOwner, null, index, annotations, name, newType, declaresDefaultValue, isCrossinline, isNoinline, varargElementType, source))
            }
            return result
        }

        /**
         * Resources.getDimension returns pixels, and dividing by the density taken from the
         * composer gives the value in dp. For example, 24 px at density 2.0 gives 12.
         */
        @JvmStatic
        fun dimensionResource(id: Int, composer: p0.j_2): Float {
            f0_2.a_5
            val context = composer.w(u0_2.b_5) as Context
            val densityProvider = composer.w(o1_2.e_4) as p2.c_2
            return context.resources.getDimension(id) / densityProvider.density
        }

        /**
         * Multiplies row `row` of left by column `column` of right, both 4x4 and row-major, with a
         * stride of 4 down the column. Row 1 and column 2 give left[4]*right[2] + left[5]*right[6]
         * + left[6]*right[10] + left[7]*right[14].
         */
        @JvmStatic
        fun dot(left: FloatArray, row: Int, right: FloatArray, column: Int): Float {
            val rowOffset = row * 4
            val first = left[rowOffset] * right[column]
            val second = left[rowOffset + 1] * right[4 + column] + first
            val third = left[rowOffset + 2] * right[8 + column] + second
            return left[rowOffset + 3] * right[12 + column] + third
        }

        // Returns the consumed character count in the upper 16 bits and the written byte count in the lower 16 bits
        @JvmStatic
        fun encodeUtf8(buffer: ByteBuffer, text: CharSequence, fromIndex: Int, toIndex: Int, fromOffset: Int, toOffset: Int): Int {
            // At most 65535 characters are read, and the write end is capped at offset 65535, so
            // both counts fit the 16-bit halves of the packed result.
            val lastIndex = Math.min(toIndex, fromIndex + 65535)
            var endOffset = toOffset
            if (endOffset > 65535) {
                endOffset = 65535
            }
            var index = fromIndex
            var offset = fromOffset
            // Fast path: a character whose code masked with 0xff80 is zero (below 128) takes one
            // byte. The first other character moves on to the loop below.
            while (offset < endOffset && index < lastIndex) {
                val nextIndex = index + 1
                val character = text[index]
                val code = character.code and 0xffff
                if ((character.code and 0xff80) == 0) {
                    buffer.put(offset, code.toByte())
                    offset++
                    index = nextIndex
                    continue
                }
                // While at least four bytes are free no size check is needed
                val safeEnd = endOffset - 3
                while (safeEnd - offset > 0 && index < lastIndex) {
                    val afterCurrent = index + 1
                    val current = text[index]
                    var codePoint = current.code
                    // A high surrogate followed, within range, by a low surrogate is joined into
                    // one code point, and index skips both. For U+1F600 (55357, 56832): (55357 -
                    // 55232) shl 10 = 128000, then or 512 gives 128512. A high surrogate without a
                    // low partner becomes code point 63. A lone low surrogate takes the else
                    // branch and is written as three bytes.
                    if (Character.isHighSurrogate(current)) {
                        if (afterCurrent != lastIndex && Character.isLowSurrogate(text[afterCurrent])) {
                            index += 2
                            codePoint = ((codePoint - 55232) shl 10) or (text[afterCurrent].code - 56320)
                        } else {
                            index = afterCurrent
                            codePoint = 63
                        }
                    } else {
                        index = afterCurrent
                    }
                    val written: Int
                    // The byte count follows the code point range: 1 below 128, 2 below 2048, 3
                    // below 65536, and 4 otherwise. For example, 233 is written as 0xC3, 0xA9:
                    // (233 shr 6) or 0xC0, then (233 and 0x3f) or 0x80.
                    if (codePoint >= 0 && codePoint < 128) {
                        buffer.put(offset, codePoint.toByte())
                        written = 1
                    } else if (128 <= codePoint && codePoint < 2048) {
                        buffer.put(offset, ((codePoint shr 6) and 0x1f or 0xc0).toByte())
                        buffer.put(offset + 1, (codePoint and 0x3f or 0x80).toByte())
                        written = 2
                    } else if (2048 <= codePoint && codePoint < 65536) {
                        buffer.put(offset, ((codePoint shr 12) and 0xf or 0xe0).toByte())
                        buffer.put(offset + 1, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                        buffer.put(offset + 2, (codePoint and 0x3f or 0x80).toByte())
                        written = 3
                    } else {
                        if (65536 > codePoint || codePoint >= 1114112) {
                            malformedCodePoint(codePoint)
                        }
                        buffer.put(offset, ((codePoint shr 18) and 7 or 0xf0).toByte())
                        buffer.put(offset + 1, ((codePoint shr 12) and 0x3f or 0x80).toByte())
                        buffer.put(offset + 2, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                        buffer.put(offset + 3, (codePoint and 0x3f or 0x80).toByte())
                        written = 4
                    }
                    offset += written
                }
                val consumed: Short
                val encoded: Short
                // The tail loop runs only when the loop above stopped with offset exactly on
                // safeEnd. For example, endOffset 10 gives safeEnd 7, and the last three bytes are
                // then filled one code point at a time.
                if (offset == safeEnd) {
                    // Near the end: only write a code point if it fits completely
                    while (true) {
                        val remaining = endOffset - offset
                        if (remaining <= 0 || index >= lastIndex) {
                            break
                        }
                        val codePointStart = index
                        val afterCurrent = index + 1
                        val current = text[index]
                        var codePoint = current.code
                        if (!Character.isHighSurrogate(current)) {
                            index = afterCurrent
                        } else if (afterCurrent != lastIndex && Character.isLowSurrogate(text[afterCurrent])) {
                            index += 2
                            codePoint = ((codePoint - 55232) shl 10) or (text[afterCurrent].code - 56320)
                        } else {
                            index = afterCurrent
                            codePoint = 63
                        }
                        // The size is worked out before anything is written, so a code point that
                        // would cross endOffset is never half-written.
                        var size = 1
                        if (1 > codePoint || codePoint >= 128) {
                            if (128 <= codePoint && codePoint < 2048) {
                                size = 2
                            } else if (2048 <= codePoint && codePoint < 65536) {
                                size = 3
                            } else {
                                if (65536 > codePoint || codePoint >= 1114112) {
                                    malformedCodePoint(codePoint)
                                }
                                size = 4
                            }
                        }
                        // index is rewound to codePointStart, which covers both halves of a
                        // surrogate pair. The character then counts as not consumed, and the
                        // caller can resume from there.
                        if (size > remaining) {
                            index = codePointStart
                            break
                        }
                        val written: Int
                        if (codePoint >= 0 && codePoint < 128) {
                            buffer.put(offset, codePoint.toByte())
                            written = 1
                        } else if (128 <= codePoint && codePoint < 2048) {
                            buffer.put(offset, ((codePoint shr 6) and 0x1f or 0xc0).toByte())
                            buffer.put(offset + 1, (codePoint and 0x3f or 0x80).toByte())
                            written = 2
                        } else if (2048 <= codePoint && codePoint < 65536) {
                            buffer.put(offset, ((codePoint shr 12) and 0xf or 0xe0).toByte())
                            buffer.put(offset + 1, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                            buffer.put(offset + 2, (codePoint and 0x3f or 0x80).toByte())
                            written = 3
                        } else {
                            if (65536 > codePoint || codePoint >= 1114112) {
                                malformedCodePoint(codePoint)
                            }
                            buffer.put(offset, ((codePoint shr 18) and 7 or 0xf0).toByte())
                            buffer.put(offset + 1, ((codePoint shr 12) and 0x3f or 0x80).toByte())
                            buffer.put(offset + 2, ((codePoint shr 6) and 0x3f or 0x80).toByte())
                            buffer.put(offset + 3, (codePoint and 0x3f or 0x80).toByte())
                            written = 4
                        }
                        offset += written
                    }
                    consumed = (index - fromIndex).toShort()
                    encoded = (offset - fromOffset).toShort()
                } else {
                    consumed = (index - fromIndex).toShort()
                    encoded = (offset - fromOffset).toShort()
                }
                // For example, 5 characters consumed into 7 bytes pack as (5 shl 16) or 7 =
                // 327687.
                return ((consumed.toInt() and 0xffff) shl 16) or (encoded.toInt() and 0xffff)
            }
            // Reached when the fast path ends, either because the input is used up or because the
            // write end is reached. The packing is the same as above.
            return (((index - fromIndex).toShort().toInt() and 0xffff) shl 16) or ((offset - fromOffset).toShort().toInt() and 0xffff)
        }

        @JvmStatic
        fun findKotlinClass(finder: l80.p_2, classId: s80.b_2): l80.q_2? {
            val result = finder.a(classId)
            return result?.a
        }

        /**
         * Returns the first of type.o()'s classes whose descriptor.v() holds, or null if there is
         * none.
         */
        @JvmStatic
        fun companionClass(type: l70.d_2<*>): l70.d_2<*>? {
            for (candidate in type.o() as Iterable<*>) {
                val nestedClass = candidate as l70.d_2<*>
                if ((nestedClass as o70.l_2<*>).descriptor.v()) {
                    return nestedClass
                }
            }
            return null
        }

        /**
         * Reuses the scope already stored in lifecycle.a. Otherwise it builds one on a
         * SupervisorJob, so one failing child does not cancel the others, running on
         * Dispatchers.Main.immediate.
         */
        @JvmStatic
        fun lifecycleScopeOf(lifecycle: androidx.lifecycle.x_2): LifecycleCoroutineScopeImpl {
            while (true) {
                val scopeReference = lifecycle.a
                val existing = scopeReference.get() as LifecycleCoroutineScopeImpl?
                if (existing != null) {
                    return existing
                }
                val newScope = LifecycleCoroutineScopeImpl(lifecycle,
                        SupervisorJob().plus(Dispatchers.Main.immediate))
                do {
                    // compareAndSet lets only one racing caller store its scope, and only that
                    // caller launches the d0_2 block. A caller that loses the race drops its
                    // unused scope, and the outer loop returns the stored one.
                    if (scopeReference.compareAndSet(null, newScope)) {
                        newScope.launch(Dispatchers.Main.immediate,
                                block = d0_2(newScope, null) as suspend CoroutineScope.() -> Unit)
                        return newScope
                    }
                } while (scopeReference.get() == null)
            }
        }

        /**
         * Keeps the l70.g_2 members of type.t() in their original order and drops the rest.
         */
        @JvmStatic
        fun functionMembers(type: l70.d_2<*>): ArrayList<l70.g_2<*>> {
            val members = type.t() as Iterable<*>
            val result = ArrayList<l70.g_2<*>>()
            for (member in members) {
                if (member is l70.g_2<*>) {
                    result.add(member)
                }
            }
            return result
        }

        @JvmStatic
        fun horizontalPosition(layoutResult: b2.z_2, offset: Int, isStart: Boolean, handlesCrossed: Boolean): Float {
            // The character tested is offset itself for an uncrossed start handle or a crossed end
            // handle. In the other cases it is offset - 1, clamped at 0. sameDirection is whether
            // layoutResult.a for that character equals layoutResult.k(offset).
            val sameDirection = layoutResult.a(if (isStart && !handlesCrossed || !isStart && handlesCrossed) offset else Math.max(offset - 1, 0)) == layoutResult.k(offset)
            val multiParagraph = layoutResult.b
            multiParagraph.c(offset)
            val length = multiParagraph.a.a.a.length
            val paragraphs = multiParagraph.h
            // An offset equal to the text length is not searched for; the paragraph is chosen by
            // g_2.y(paragraphs). Any other offset is located with ba.b0_2.q.
            val paragraphInfo = paragraphs[if (offset == length) g_2.y(paragraphs) else ba.b0_2.q(offset, paragraphs)] as b2.i_2
            return paragraphInfo.a.t(paragraphInfo.a(offset), sameDirection)
        }

        @JvmStatic
        fun memberProperties(type: l70.d_2<*>): ArrayList<Any?> {
            // Reads the member collection through the class data's o, and keeps the original order
            // of the members that pass the filter.
            val data = (type as o70.l_2<*>).c.invoke() as o70.l_2<*>.a_2
            val members = data.o.invoke() as Collection<*>
            val result = ArrayList<Any?>()
            for (member in members) {
                val callable = member as o70.e_2<*>
                // Keep properties without an extension receiver
                if (callable.m().k0() == null && callable is l70.n_2<*, *>) {
                    result.add(member)
                }
            }
            return result
        }

        @JvmStatic
        fun superclassStaticScope(classDescriptor: u70.e_2): g80.z_2? {
            z80.a_2.a_5
            var superclass: u70.e_2? = null
            // Takes the first supertype that r70.j_2.x does not skip and whose classifier is a
            // CLASS or ENUM_CLASS. Interface-like supertypes are passed over.
            for (supertype in classDescriptor.s().K0().h()) {
                if (r70.j_2.x(supertype)) {
                    continue
                }
                val classifier = supertype.K0().o()
                if (v80.h_2.n(classifier, u70.f_2.CLASS) || v80.h_2.n(classifier, u70.f_2.ENUM_CLASS)) {
                    superclass = classifier as u70.e_2
                    break
                }
            }
            if (superclass == null) {
                return null
            }
            // If that superclass has no static scope of type g80.z_2, the search repeats from it.
            // A class with no matching superclass yields null.
            val staticScope = superclass.M() as? g80.z_2
            return staticScope ?: superclassStaticScope(superclass)
        }

        // Last element reached when stepping from start towards end
        @JvmStatic
        fun progressionLastElement(start: Int, end: Int, step: Int): Int {
            // Kotlin's % keeps the sign of the dividend, so negative remainders are shifted up by
            // the step; for example, -7 % 3 = -1 becomes 2. Example: start 0, end 10, step 3 gives
            // endMod 1, startMod 0, difference 1, so the last element is 9. For start 10, end 0,
            // step -3, the start remainder is 1 and the end remainder 0, so the last element is 0
            // + 1 = 1.
            var last = end
            if (step > 0) {
                if (start < end) {
                    val endRemainder = end % step
                    val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
                    val startRemainder = start % step
                    val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
                    last -= if (difference < 0) difference + step else difference
                }
            } else {
                // A step of 0 throws. A positive step with start >= end, or a negative step with
                // start <= end, returns end unchanged.
                if (step >= 0) {
                    throw IllegalArgumentException("Step is zero.")
                }
                if (start > end) {
                    val positiveStep = -step
                    val startRemainder = start % positiveStep
                    val startMod = if (startRemainder < 0) startRemainder + positiveStep else startRemainder
                    val endRemainder = end % positiveStep
                    val difference = (startMod - (if (endRemainder < 0) endRemainder + positiveStep else endRemainder)) % positiveStep
                    last += if (difference < 0) difference + positiveStep else difference
                }
            }
            return last
        }

        @JvmStatic
        fun topLevelClassifier(declaration: u70.k_2): u70.h_2? {
            // Walks up through d_5() containers. A declaration with no container, or one that is
            // itself a u70.f0_2, yields null. A container whose own container is a u70.f0_2 is the
            // answer when it is a u70.h_2.
            val container = declaration.d_5()
            var classifier: u70.h_2? = null
            if (container != null && declaration !is u70.f0_2) {
                if (container.d_5() !is u70.f0_2) {
                    classifier = topLevelClassifier(container)
                } else if (container is u70.h_2) {
                    classifier = container
                }
            }
            return classifier
        }

        /**
         * True exactly when lowerSimpleType and upperSimpleType would take their j90.w_2 branch.
         */
        @JvmStatic
        fun isFlexible(type: j90.c0_2): Boolean {
            return type.N0() is j90.w_2
        }

        @JvmStatic
        fun lowerSimpleType(type: j90.c0_2): k0_2 {
            val unwrapped = type.N0()
            return if (unwrapped is j90.w_2) {
                unwrapped.b
            } else {
                if (unwrapped !is k0_2) {
                    throw l9_2()
                }
                unwrapped
            }
        }

        /**
         * Declared as Nothing because it can only throw, so in encodeUtf8 the byte writes after
         * this call run only for accepted code points.
         */
        @JvmStatic
        fun malformedCodePoint(codePoint: Int): Nothing {
            throw IllegalArgumentException(k0.c0_2.b("Malformed code-point ", codePoint, " found"))
        }

        @JvmStatic
        fun overscroll(modifier: androidx.compose.ui.e_2, overscrollEffect: m1_2): androidx.compose.ui.e_2 {
            return modifier.a(overscrollEffect.b())
        }

        @JvmStatic
        fun elementsOf(vararg elements: Any?): nb0.a_2 {
            return nb0.a_2(t60.o_2.l0(elements), 2)
        }

    /**
     * Ignores classId and has no effect.
     */
    fun b(classId: s80.b_2) {}

    /**
     * Each call returns a new, empty LinkedHashSet, which keeps elements in insertion order.
     */
    fun c(): Any {
        return LinkedHashSet<Any?>()
    }

}
