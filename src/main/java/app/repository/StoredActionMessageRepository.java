/*
 * Maps StoredActionMessageDTO records to StoredActionMessage entities with a String key and serves
 * them as a PaymentDataSource. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.chat.storage.StoredActionMessage;
import app.realm.BaseRealmRepository;

import jaja.co.uk.data.repositories.dto.StoredActionMessageDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.PaymentDataSource;

public final class StoredActionMessageRepository extends BaseRealmRepository<StoredActionMessageDTO, StoredActionMessage, String> implements PaymentDataSource {
   /**
    * Passes every argument unchanged to the base class.
    */
   public StoredActionMessageRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
