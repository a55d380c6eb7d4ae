package events

/** The customer closed the enable-notifications prompt without answering it. */
class NotificationsDismissAction
