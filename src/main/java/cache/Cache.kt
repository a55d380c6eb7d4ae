package cache

import android.content.Context
import android.os.Build
import security.CacheApi
import java.io.File

/**
 * Root detection: a build signed with test keys, or an su binary in one of the usual places.
 */
class Cache(private val contextProvider: Context) : CacheApi {

    override fun isRooted(): Boolean =
        Build.TAGS?.contains("test-keys") == true || SU_PATHS.any { File(it).exists() }

    private companion object {
        val SU_PATHS = listOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su",
        )
    }
}
