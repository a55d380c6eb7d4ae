package app.money

/** Bound in app/di14; no caller reads a member. */
class ListDevicesContinuation
