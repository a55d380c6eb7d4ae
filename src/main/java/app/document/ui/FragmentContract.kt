package app.document.ui

import android.widget.EditText

/** Keyboard handling that every screen fragment offers. */
interface FragmentContract {
    fun showKeyboard(editText: EditText)

    /** An input field is ready for typing: by default it takes focus and the keyboard opens. */
    fun onInputBound(editText: EditText)

    fun hideKeyboard()
}
