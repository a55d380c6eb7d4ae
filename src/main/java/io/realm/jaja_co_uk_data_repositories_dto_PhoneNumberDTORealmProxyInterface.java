package io.realm;

/**
 * Accessors of PhoneNumberDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_PhoneNumberDTORealmProxyInterface {
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
}
