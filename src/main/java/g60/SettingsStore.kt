package g60

import app.session.SessionRepository

/** Bound in app/di/modules3 over the session store; no caller reads a member. */
class SettingsStore(val session: SessionRepository)
