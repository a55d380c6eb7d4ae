/*
 * Exposes a ViewGroup's direct children as a lazily iterated Sequence.
 */
package app.view.extensions

import android.view.View
import android.view.ViewGroup

fun ViewGroup.children(): Sequence<View> = ViewGroupChildren(this)
