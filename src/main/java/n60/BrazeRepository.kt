package n60

/** Bound in app/di/modules3; no caller reads a member. */
class BrazeRepository
