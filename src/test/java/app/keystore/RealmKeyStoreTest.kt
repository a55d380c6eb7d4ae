/*
 * Checks that RealmKeyStore persists across instances: a fresh store reads null, and a key saved
 * through one instance is read back by another built from the same Application context.
 */
package app.keystore

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RealmKeyStoreTest {

    @Test
    fun savedRealmKeyIsReadBackAfterRelaunch() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertNull(RealmKeyStore(app).get())

        RealmKeyStore(app).saveRealmKey("a2V5")

        assertEquals("a2V5", RealmKeyStore(app).get())
    }
}
