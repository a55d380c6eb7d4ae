package l60

import android.util.Base64
import app.session.SessionRepository

/** Bound in app/di/modules3 over the session store: reads the JSON claims an access token carries. */
class JsonParserContract(val session: SessionRepository) {
    /** The token's payload (its second, base64url part) as JSON text. */
    fun decrypt(token: String): String =
        String(Base64.decode(token.split('.')[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8)
}
