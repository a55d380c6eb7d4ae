/*
 * Forwards the top system window inset to the fragment whenever insets are applied, and returns
 * the insets unchanged.
 */
package app.document.ui

import android.view.View
import android.view.WindowInsets

class WindowInsetsListener2(private val fragment: BaseFragment) : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        fragment.onOptionSelected2(insets.systemWindowInsetTop)
        return insets
    }
}
