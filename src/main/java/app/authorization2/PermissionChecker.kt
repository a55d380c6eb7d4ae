package app.authorization2

/**
 * Registered by SearchModule under its own type; no caller reads a member of it.
 */
class PermissionChecker
