package app.session

/**
 * The session store handed to the request signer at its creation.
 */
interface SessionRepository {
    /** `SessionRepository()` builds the store that app/di/modules3 binds. */
    companion object {
        operator fun invoke(): SessionRepository = object : SessionRepository {}
    }
}
