package app.menu

/**
 * The toolbar host the chat and form screens run in, under the name those screens use: the direct
 * debit, amount-option and log-in screens refresh its toolbar controls through it.
 */
typealias BottomSheetActivity = ToolbarActivity
