/*
 * Empty no-op handler, actionDialogContent's default for secondary clicks.
 */
package app.compose.widgets

internal val DefaultCallback: () -> Unit = {}
