package io.realm;

/**
 * Accessors of ServiceVersionDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_ServiceVersionDTORealmProxyInterface {
    public int realmGet$major();
    public void realmSet$major(int value);
    public int realmGet$minor();
    public void realmSet$minor(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public java.lang.Boolean realmGet$required();
    public void realmSet$required(java.lang.Boolean value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
