/*
 * Builds and reuses Compose lambda wrappers and compares recompose scopes.
 * rememberComposableLambda keeps one ComposableLambdaImpl per replaceable group keyed by key and
 * refreshes its block on each pass, while composableLambda creates a new instance on every call.
 */
package fenralia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda
import runtime.RecomposeScopeBase
import runtime.ScopeUpdateScope

object ComposableLambdaUtils {
    fun shiftBits(key: Int, bits: Int): Int {
        // For non-negative bits, n ranges from 1 to 28; for example, bits 12 gives 2*3+1 = 7, so
        // key is shifted left by 7.
        val n = (bits % 10) * 3 + 1
        return key shl n
    }

    fun rememberComposableLambda(
        composer: Composer,
        key: Int,
        block: Lambda<*>
    ): ComposableLambdaImpl {
        composer.startReplaceableGroup(key)
        val rememberedValue = composer.rememberedValue()
        // On the first pass in this group a new tracked instance is created and stored; later
        // passes get that instance back and only swap its block.
        val result = if (rememberedValue === Composer.Empty) {
            ComposableLambdaImpl(key, true).also {
                composer.updateRememberedValue(it)
            }
        } else {
            rememberedValue as ComposableLambdaImpl
        }
        result.update(block)
        composer.endReplaceableGroup()
        return result
    }

    fun composableLambda(
        tracked: Boolean,
        key: Int,
        block: Lambda<*>
    ): ComposableLambdaImpl {
        val result = ComposableLambdaImpl(key, tracked)
        result.update(block)
        return result
    }

    // A scope can be replaced when it is missing, no longer valid, or refers to the same owner.
    fun areCompatible(
        a: RecomposeScopeBase?,
        b: RecomposeScopeBase?
    ): Boolean {
        if (a == null) return true
        if (a !is ScopeUpdateScope || b !is ScopeUpdateScope) return false
        if (a.block == null) return true
        val owner = a.owner ?: return true
        if (!owner.isValid()) return true
        if (a == b) return true
        return a.owner == b.owner
    }
}
