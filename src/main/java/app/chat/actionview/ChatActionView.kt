/*
 * Base class for chat input panels. Subclasses supply a layout and bindView. The first read of
 * view inflates that layout, binds it, then notifies listener through onToggled(action, true).
 */
package app.chat.actionview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.ChatAction

abstract class ChatActionView(
    val parent: ViewGroup,
    open val action: ChatAction,
    val listener: ChangeListener,
    val keyboardDelegate: InputListener,
    val extra: Any?
) {

    abstract val layoutId: Int

    abstract fun bindView(view: View)

    open fun hideKeyboard() {
        keyboardDelegate.onCleared()
    }

    val lazyView = lazy {
        // Inflated without attaching; ChatActionHolder adds it to the container itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)!!
        bindView(view)
        listener.onToggled(action, true)
        view
    }

    val view: View get() = lazyView.value
}
