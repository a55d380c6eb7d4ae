package io.realm;

/**
 * Accessors of ProductOfferSectionsDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_ProductOfferSectionsDTORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
}
