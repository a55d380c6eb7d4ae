package io.realm;

/**
 * Accessors of RecentSearchDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_RecentSearchDTORealmProxyInterface {
    public RealmList<jaja.co.uk.data.repositories.dto.CriterionDTO> realmGet$criteria();
    public void realmSet$criteria(RealmList<jaja.co.uk.data.repositories.dto.CriterionDTO> value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public java.util.Date realmGet$updatedAt();
    public void realmSet$updatedAt(java.util.Date value);
}
