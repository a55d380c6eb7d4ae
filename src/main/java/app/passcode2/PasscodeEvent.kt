package app.passcode2

/** The pre-login landing decided whether to show its content; sent once, as the passcode events are. */
class PasscodeEvent : LoginChatEvent("discover shown")
