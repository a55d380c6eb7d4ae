/*
 * Writes an encrypted Realm file with a version-0 schema through DynamicRealm. It then opens the
 * file with the start-up configuration at version 11 with RealmMigrations and checks the resulting
 * schema. Both configurations share the file name and the key, so opening the default instance
 * runs the migration on the file written first.
 */
package com.google.gson.internal

import androidx.test.core.app.ApplicationProvider
import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RealmMigrationsTest {

    @Test
    fun startupMigratesSchemaZeroToEleven() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // Realm requires a 64-byte encryption key; both configurations must use these same bytes
        // or the file cannot be opened.
        val key = ByteArray(64) { (it * 3).toByte() }
        // The primitive long class makes the id fields non-nullable long columns.
        val long = Long::class.javaPrimitiveType
        // A file written by the first release: schema version 0.
        val old = RealmConfiguration.Builder().name("migration-test.realm").encryptionKey(key).schemaVersion(0).build()
        // DynamicRealm needs no model classes, so the old schema is written exactly as declared
        // here.
        DynamicRealm.getInstance(old).use { realm ->
            realm.executeTransaction {
                it.schema.create("CreditCardDTO").addField("id", long, FieldAttribute.PRIMARY_KEY)
                it.schema.create("CustomerDTO").addField("id", long, FieldAttribute.PRIMARY_KEY)
                    .addField("firstName", String::class.java).addField("lastName", String::class.java)
                it.schema.create("CustomerAccountDTO").addField("id", long, FieldAttribute.PRIMARY_KEY)
                it.schema.create("AuthorizationDTO").addField("id", long, FieldAttribute.PRIMARY_KEY)
                    .addField("passcode", String::class.java)
                // At version 0 this class's primary key is loggedActivityId, not id.
                it.schema.create("AccountActivityDTO").addField("loggedActivityId", long, FieldAttribute.PRIMARY_KEY)
                    .addField("id", long)
            }
        }

        // The configuration the application builds at start-up.
        val config = RealmConfiguration.Builder().name("migration-test.realm").encryptionKey(key)
            .schemaVersion(11L).migration(RealmMigrations()).build()
        Realm.setDefaultConfiguration(config)
        // Opening and closing the default instance is what runs RealmMigrations from version 0 to
        // version 11.
        Realm.getDefaultInstance().use { }

        // The result is read back dynamically, so the checks see the stored schema itself.
        DynamicRealm.getInstance(config).use { realm ->
            val schema = realm.schema
            assertEquals(11L, realm.version)
            assertTrue(schema.get("CreditCardDTO")!!.hasField("confirmedAsSupplementaryCustomer"))
            val customer = schema.get("CustomerDTO")!!
            // firstName and lastName are gone, and type and verificationStatusDescription have
            // been added.
            assertEquals(setOf("id", "type", "verificationStatusDescription"), customer.getFieldNames())
            assertEquals(setOf("id", "awardBalance", "statuses"), schema.get("CustomerAccountDTO")!!.getFieldNames())
            assertFalse(schema.get("AuthorizationDTO")!!.hasField("passcode"))
            // After migration, the primary key has moved to id.
            assertEquals("id", schema.get("AccountActivityDTO")!!.getPrimaryKey())
            // Two classes that did not exist at version 0 are present afterwards, one of them
            // keyed by profileId.
            assertEquals("profileId", schema.get("AsdaProfileDTO")!!.getPrimaryKey())
            assertTrue(schema.get("AsdaProfileDTO")!!.hasField("phoneNumber"))
            assertFalse(schema.get("AdditionalCardholderDTO")!!.hasField("title"))
        }
    }
}
