package app.time

/** The process-wide time source bound in app/di12; no caller reads a member. */
class TimeSource
