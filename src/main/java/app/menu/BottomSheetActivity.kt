package app.menu

/** A toolbar host whose screens slide up as a sheet; the chat flows run in it. */
abstract class BottomSheetActivity : ToolbarActivity()
