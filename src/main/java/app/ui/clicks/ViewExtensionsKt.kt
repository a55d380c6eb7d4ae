@file:JvmName("ViewExtensionsKt")

package app.ui.clicks

import android.view.View

// WARNING: avoid performing any heavy computing in [action] to prevent UI freezes on the main-thread
fun View.setDebouncedClickListener(
    action: (view: View) -> Unit,
) {
    // Replaces any existing listener; each call starts a fresh 500 ms debounce.
    setOnClickListener(
        DebouncedClickListener(
            intervalMillis = 500,
            action = ClickActionLambda(action),
        )
    )
}
