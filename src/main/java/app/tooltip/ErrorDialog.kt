package app.tooltip

/** A hint popup shown at a window position and closed again (the forms' CVV and expiry hints). */
interface ErrorDialog {
    fun show(anchorX: Int, anchorY: Int, text: String)

    fun showAt(anchorX: Int, anchorY: Int, text: String) = show(anchorX, anchorY, text)

    fun dismiss()
}
