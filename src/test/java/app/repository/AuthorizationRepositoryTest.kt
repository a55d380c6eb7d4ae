/*
 * Checks that an authorization written through one AuthorizationRepository can be read, replaced
 * and deleted through a second one over the same encrypted Realm. Because two instances are used,
 * nothing can rest on state kept inside a repository. Both use the authorization DTO class and
 * key, the real mappers and an unconfined dispatcher.
 */
package app.repository

import androidx.test.core.app.ApplicationProvider
import app.mapper.AuthorizationMapper
import app.mapper.AuthorizationTokenMapper
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AuthorizationDTO
import jaja.co.uk.domain.entity.Authorization
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorizationRepositoryTest {

    private fun repository() = AuthorizationRepository(
        AuthorizationDTO.PRIMARY_KEY, AuthorizationDTO::class.java,
        AuthorizationMapper(AuthorizationTokenMapper()), Dispatchers.Unconfined
    )

    @Test
    fun authorizationSavedByOneRepositoryIsFoundUpdatedAndDeletedThroughAnother() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // Realm needs a 64-byte encryption key; the file name and schema version set the default
        // configuration that both repositories open.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name("authorization-test.realm")
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        val writer = repository()
        val reader = repository()
        val token = Authorization.Token("access", "refresh", 300, 1800)

        writer.save(Authorization(token, customerId = 42))
        assertEquals(42L, reader.get()?.customerId)

        // Saving again for the same customer replaces the record, so findAll still finds one, and
        // the completed phone verification now makes it active.
        writer.save(Authorization(token, customerId = 42, phoneVerificationCompleted = true))
        // The record is looked up, and later deleted, by key 1L rather than by customer id 42.
        assertTrue(reader.get(1L)!!.isActive())
        assertEquals(1, reader.findAll(emptyList()).size)

        writer.delete(1L)
        assertNull(reader.get())
    }
}
