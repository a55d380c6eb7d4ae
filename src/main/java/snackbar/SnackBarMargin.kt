package snackbar

/** How far above the bottom edge a screen's snackbar sits, in pixels. */
sealed class SnackBarMargin(val bottomPx: Int) {
    /** No extra margin: the snackbar sits at the bottom edge. */
    class Default : SnackBarMargin(0)
}
