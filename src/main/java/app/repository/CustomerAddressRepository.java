/*
 * Maps CustomerAddressDTO records to CustomerAddress entities with a Long key and serves them as
 * an AddressRepository. All behaviour is inherited from BaseRealmRepository.
 */
package app.repository;

import app.realm.BaseRealmRepository;

import customer.CustomerAddress;

import jaja.co.uk.data.repositories.dto.CustomerAddressDTO;

import kotlinx.coroutines.CoroutineDispatcher;

import realm.mapping.RealmMapper;

import datasource.AddressRepository;

public final class CustomerAddressRepository extends BaseRealmRepository<CustomerAddressDTO, CustomerAddress, Long> implements AddressRepository {
   /**
    * Passes every argument unchanged to the base class.
    */
   public CustomerAddressRepository(String primaryKeyField, Class dtoClass, RealmMapper mapper, CoroutineDispatcher dispatcher) {
      super(primaryKeyField, dtoClass, mapper, dispatcher);
   }
}
