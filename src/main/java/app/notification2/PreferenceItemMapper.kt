package app.notification2

/** Held by the notification preferences view model for its list items; nothing calls it yet. */
class PreferenceItemMapper
