package views

import android.view.View

/** Whether the view is shown; false takes it out of the layout (GONE). */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = setVisible(this, value)
