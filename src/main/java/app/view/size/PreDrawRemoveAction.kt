/*
 * Removes the pre-draw listener when the size wait is cancelled and ignores the cause. If the
 * captured observer is no longer alive, the view's current observer is used instead, since a dead
 * one throws.
 */
package app.view.size

import android.view.ViewTreeObserver

class PreDrawRemoveAction constructor(
    private val source: ViewSizeSource<*>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener,
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            source.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
