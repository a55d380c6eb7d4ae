/*
 * Builds the data-source module, the mapper module and an unconfined Realm dispatcher over an
 * encrypted Realm file that each test names for itself. The first test saves a partner profile
 * through the data source Koin hands out, then reads it back through a second repository built by
 * hand over the same table. The second test inserts two licences and deletes by one value. The
 * file names differ per test, so records from one test do not show up in the other.
 */
package app.di30

import androidx.test.core.app.ApplicationProvider
import app.account.model.PhoneNumber
import app.account.model.UserProfile
import app.repository.AsdaProfileRepository
import datasource.AccountTimelineDataSource
import io.realm.Realm
import io.realm.RealmConfiguration
import jaja.co.uk.data.repositories.dto.AsdaProfileDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import license.License
import repository.BannerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.di10.appModule as mapperModule

/** The Realm data sources as the Application's data-source and mapper modules build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataSourceModuleTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(name: String) = run {
        // Realm.init has to run before the default configuration is set. Both steps come before
        // Koin, so any data source Koin builds later opens this configuration.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder().name(name)
                .encryptionKey(ByteArray(64) { it.toByte() }).schemaVersion(11).build()
        )
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(appModule, mapperModule, module {
                // Unconfined runs the Realm work on the calling thread. This way a write launched
                // on this dispatcher is done before runBlocking moves on to the read.
                single<CoroutineDispatcher>(named("RealmCoroutineDispatcher")) { Dispatchers.Unconfined }
            })
        }.koin
    }

    @Test
    fun partnerProfileSavedThroughTheModuleIsReadBackByAnotherRepository() = runBlocking {
        val koin = start("data-source-module-test.realm")
        val profiles = koin.get<AccountTimelineDataSource>()
        // Before any save, the flow's first value is null.
        assertNull(profiles.partnerProfileFlow.first())

        val profile = UserProfile("Ms", "Ada", "Lovelace", "p-1", "ada@example.com", "a**@example.com",
            PhoneNumber("+44", "7700900123"), true, "ACTIVE", "ada", false)
        profiles.save(profile)

        // This repository is built from the profile DTO's primary key and class and the module's
        // mapper. Given an empty list, findAll is expected to return the one saved record.
        val other = AsdaProfileRepository(AsdaProfileDTO.PRIMARY_KEY, AsdaProfileDTO::class.java, koin.get<app.mapper.AsdaProfileMapper>(), Dispatchers.Unconfined)
        assertEquals(profile, other.findAll(emptyList()).single())
        assertEquals(profile, profiles.partnerProfileFlow.first())
    }

    @Test
    fun licencesOfOneSourceAreDroppedAndTheOthersKept() {
        val licences = start("licence-module-test.realm").get<BannerRepository>()
        licences.insertAll(listOf(License("bt", "2024-01-01", "2030-01-01", "k1", "public"),
            License("bt", "2024-01-01", "2030-01-01", "k2", "restricted")))

        // Both licences carry "bt" but only the second carries "restricted". The lookup by "bt"
        // afterwards therefore shows which of the two the delete removed.
        licences.deleteLicensesByLastName("restricted")

        assertEquals(listOf("k1"), licences.findLicensesByLastName("bt").map { it.lkey })
    }
}
