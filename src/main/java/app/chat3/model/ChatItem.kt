package app.chat3.model

/** The message centre's chat row, as the list pieces of app.chat3 name it. */
typealias ChatItem = app.help.model.ChatItem
