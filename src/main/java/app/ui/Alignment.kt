package app.ui

/** Where a tooltip banner sits relative to the item it belongs to. */
enum class Alignment(val value: androidx.compose.ui.Alignment) {
    Default(androidx.compose.ui.Alignment.TopStart)
}
