package app.document.ui

import android.widget.EditText

/** Keyboard handling that every screen fragment offers. */
interface FragmentContract {
    fun showKeyboard(editText: EditText)

    fun hideKeyboard()
}
