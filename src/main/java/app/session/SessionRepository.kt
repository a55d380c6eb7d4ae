package app.session

/**
 * The session store handed to the request signer at its creation.
 */
interface SessionRepository
