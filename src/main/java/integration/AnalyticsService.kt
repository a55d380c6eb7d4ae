package integration

import app.session.Interceptor
import com.google.firebase.installations.FirebaseInstallationsApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The Firebase installation ID of this app install, or null when Firebase can't give one. */
class AnalyticsService(private val moduleService: FirebaseInstallationsApi) : Interceptor {
    override suspend fun load(): String? = suspendCoroutine { continuation ->
        // Firebase without an API key in its options refuses the call at once instead of failing
        // the task: that too gives no ID.
        runCatching { moduleService.id.addOnCompleteListener(InstallationIdCallback(continuation)) }
            .onFailure { continuation.resume(null) }
    }
}
