/*
 * Upgrades a stored Realm schema step by step from the version it was saved at to the current
 * layout. Inside migrate, each block runs when oldVersion is below its threshold, in ascending
 * order, so a database at version 3 goes through steps 4 to 11, each working on the schema left by
 * the earlier ones. newVersion is never read. Most steps fetch a class with schema.get and use
 * safe calls, so a class that is absent is simply skipped, while steps 6 and 8 call schema.create
 * without checking whether the class already exists.
 */
package com.google.gson.internal

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class RealmMigrations : RealmMigration {

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Unlike every later step this compares with ==, so it runs only when oldVersion is
        // exactly 0.
        if(oldVersion == 0L) {
            // Add confirmedAsSupplementaryCustomer
            val creditCardDto = schema.get("CreditCardDTO")

            // != true holds both when the class is missing (null) and when the field is missing;
            // the safe call below then makes the missing-class case a no-op.
            if(creditCardDto?.hasField("confirmedAsSupplementaryCustomer") != true) {
                creditCardDto?.addField("confirmedAsSupplementaryCustomer", Boolean::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            }
        }

        if(oldVersion < 2) {
            // Add type to customerDto
            val customerDto = schema.get("CustomerDTO")

            if(customerDto?.hasField("type") != true) {
                // REQUIRED makes the new String column non-nullable.
                customerDto?.addField("type", String::class.java, FieldAttribute.REQUIRED)
            }
        }

        if(oldVersion < 3) {
            // remove first name and last name from customerDto
            val customerDto = schema.get("CustomerDTO")

            customerDto?.removeField("firstName")
            customerDto?.removeField("lastName")
        }

        if(oldVersion < 4) {
            // Add awardBalance
            val customerAccountDto = schema.get("CustomerAccountDTO")

            if(customerAccountDto?.hasField("awardBalance") != true) {
                customerAccountDto?.addField("awardBalance", Double::class.javaPrimitiveType, FieldAttribute.REQUIRED)
            }
        }

        if(oldVersion < 5) {
            // Only when AuthorizationDTO still has a passcode field
            val authorizationDto = schema.get("AuthorizationDTO")

            // == true is false for a missing class and for a missing field alike, so removal is
            // attempted only when the field really exists.
            if(authorizationDto?.hasField("passcode") == true) {
                authorizationDto?.removeField("passcode")
            }
        }

        if(oldVersion < 6) {
            // Created first because the phoneNumber link on the profile class looks this class up
            // by name through schema.get.
            val phoneNumber = schema.create("PhoneNumberDTO")

            phoneNumber.addField("countryCode", String::class.java)
            phoneNumber.addField("number", String::class.java)

            val profile = schema.create("AsdaProfileDTO")

            // profileId becomes the primary key of the new profile class.
            profile.addField("profileId", String::class.java, FieldAttribute.PRIMARY_KEY)
            profile.addField("title", String::class.java)
            profile.addField("firstName", String::class.java)
            profile.addField("lastName", String::class.java)
            profile.addField("email", String::class.java)

            profile.addField("maskedEmail", String::class.java)
            profile.addRealmObjectField("phoneNumber", schema.get("PhoneNumberDTO"))
            profile.addField("hasConfirmEmail", Boolean::class.javaPrimitiveType)
            profile.addField("status", String::class.java, FieldAttribute.REQUIRED)

            profile.addField("username", String::class.java)
            profile.addField("isEmailConfirmed", Boolean::class.javaPrimitiveType)

        }

        if(oldVersion < 7) {
            // Rework amount on AccountActivityDTO
            val activities = schema.get("AccountActivityDTO")
            activities?.apply {
                // The existing key is dropped before id is made the primary key, as a class holds
                // only one primary key at a time.
                removePrimaryKey()
                addPrimaryKey("id")
                // amount is removed and re-added as a primitive double, so old amount values are
                // not carried over into the new column.
                if (hasField("amount")) {
                    removeField("amount")
                }
                addField("amount", Double::class.javaPrimitiveType)
            }
        }

        if(oldVersion < 8) {
            // Create AdditionalCardholderDTO
            val additionalCardholderDTO = schema.create("AdditionalCardholderDTO")
            // id is a primitive long used as the primary key.
            additionalCardholderDTO.addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
            additionalCardholderDTO.addField("title", String::class.java, FieldAttribute.REQUIRED)
            additionalCardholderDTO.addField("firstName", String::class.java, FieldAttribute.REQUIRED)
            additionalCardholderDTO.addField("middleName", String::class.java)
            additionalCardholderDTO.addField("lastName", String::class.java, FieldAttribute.REQUIRED)
            additionalCardholderDTO.addField("email", String::class.java)
            additionalCardholderDTO.addField("phoneNumber", String::class.java)
            additionalCardholderDTO.addField("statusUpdated", String::class.java, FieldAttribute.REQUIRED)
            additionalCardholderDTO.addField("status", String::class.java, FieldAttribute.REQUIRED)
            additionalCardholderDTO.addField("lastChangeTs", String::class.java, FieldAttribute.REQUIRED)
        }

        if(oldVersion < 9) {
            // Remove title from AdditionalCardholderDTO
            val additionalCardholderDTO = schema.get("AdditionalCardholderDTO")
            // A database older than version 8 gets title created in step 8 and removed here in the
            // same run.
            additionalCardholderDTO?.removeField("title")

        }

        if (oldVersion < 10) {
            // Add statuses to CustomerAccountDto
            val customerAccountDTO = schema.get("CustomerAccountDTO")
            customerAccountDTO?.addField("statuses", String::class.java)
        }

        if (oldVersion < 11) {
            // Add status description to CustomerDTO
            val customerDTO = schema.get("CustomerDTO")
            // == false holds only when the class exists and lacks the field; a missing class gives
            // null and skips the add.
            if (customerDTO?.hasField("verificationStatusDescription") == false) {
                customerDTO?.addField("verificationStatusDescription", String::class.java)
            }
        }

    }

}
