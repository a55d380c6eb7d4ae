/*
 * Reads and deletes license records in Realm by exact-case string fields. The lookup matches on
 * lname and maps every hit into a new list inside use, so the Realm closes only after mapping. The
 * delete opens a write transaction, matches on lsource, and removes every match in one call.
 */
package app.repository

import app.realm.BaseRealmRepository
import repository.BannerRepository
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import jaja.co.uk.data.repositories.dto.LicenseDTO
import kotlinx.coroutines.CoroutineDispatcher
import license.License
import realm.mapping.RealmMapper

class LicenseRealmRepository(
    realmName: String,
    realmClass: Class<LicenseDTO>,
    mapper: RealmMapper<LicenseDTO, License>,
    dispatcher: CoroutineDispatcher
) : BaseRealmRepository<LicenseDTO, License, String>(realmName, realmClass, mapper, dispatcher), BannerRepository {

    override fun findLicensesByLastName(lastName: String): ArrayList<License> {
        Realm.getDefaultInstance().use { realm ->
            val query: RealmQuery<LicenseDTO> = realm.where(LicenseDTO::class.java)
            // The match is case-sensitive, so "Smith" does not match a stored "smith".
            query.equalTo("lname", lastName, Case.SENSITIVE)

            val results = query.findAll()
            val resultList = ArrayList<License>(results.size)
            val iterator = results.iterator()
            while (iterator.hasNext()) {
                val dto = iterator.next()
                resultList.add(mapper.toEntity(dto))
            }
            return resultList
        }
    }

    override fun deleteLicensesByLastName(lastName: String) {
        // Writes must run in a transaction; executeTransaction commits when the block completes
        // and cancels it if the block throws.
        Realm.getDefaultInstance().use {
            // Drops the licences whose source equals lastName, matching case exactly.
            it.executeTransaction { realm ->
                realm.where(LicenseDTO::class.java).equalTo("lsource", lastName, Case.SENSITIVE).findAll().deleteAllFromRealm()
            }
        }
    }
}
