package app.pointer

import androidx.compose.ui.input.pointer.PointerIcon

/**
 * A no-op icon setter that a HoverIconNode switches to once its parentNode has been detached.
 */
class DetachParentAction : (PointerIcon?) -> Unit {

    /**
     * Does nothing.
     */
    override fun invoke(icon: PointerIcon?) {
        // Do nothing.
    }

    /**
     * One shared instance, so no new object is made each time a parent detaches.
     */
    companion object {
        /**
         * Shared instance assigned to onIconChanged to indicate that the parentNode is detached.
         */
        @JvmField
        val NO_PARENT = DetachParentAction()
    }
}
