package start

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Robolectric shadow (host side, registered in robolectric.properties): Robolectric 4.18.1 answers
 * getActivityInfo(ComponentName, int) from the manifest but not the ComponentInfoFlags form that
 * activities call from SDK 33 on; this hands that form to the other.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class ShadowActivityInfoPackageManager : ShadowApplicationPackageManager() {
    @Implementation(minSdk = 33)
    protected fun getActivityInfo(component: ComponentName, flags: PackageManager.ComponentInfoFlags): ActivityInfo =
        getActivityInfo(component, flags.value.toInt())
}
