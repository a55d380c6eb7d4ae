package integration

import app.session.Interceptor
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlin.coroutines.suspendCoroutine

/** The Firebase installation ID of this app install, or null when Firebase can't give one. */
class AnalyticsService(private val moduleService: FirebaseInstallationsApi) : Interceptor {
    override suspend fun load(): String? = suspendCoroutine { continuation ->
        moduleService.id.addOnCompleteListener(InstallationIdCallback(continuation))
    }
}
