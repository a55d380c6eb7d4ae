package start

import android.content.Context
import android.content.pm.PackageManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtilLight
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Robolectric shadow (host side, registered in robolectric.properties): Play services availability
 * read from the host's package manager the way the library reads it on a device (package
 * com.google.android.gms present, enabled, new enough), leaving out the check of Google's signing
 * certificate, which no package on the host can carry. A test or the start installs the package
 * with ShadowPackageManager.installPackage to stand for a device with Play services.
 */
@Implements(GooglePlayServicesUtilLight::class)
class ShadowGooglePlayServicesUtilLight {
    companion object {
        @JvmStatic
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int): Int {
            val info = try {
                context.packageManager.getPackageInfo("com.google.android.gms", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return ConnectionResult.SERVICE_MISSING
            }
            return when {
                info.applicationInfo?.enabled == false -> ConnectionResult.SERVICE_DISABLED
                info.longVersionCode / 1000 < minApkVersion / 1000 -> ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                else -> ConnectionResult.SUCCESS
            }
        }
    }
}
