package app.home.balance

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * One shared instance, so no new lambda is created on each composition.
 */
internal object SemanticsNoOpLambda : (SemanticsPropertyReceiver) -> Unit {
    // Sets no properties; the semantics node only merges its descendants.
    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
