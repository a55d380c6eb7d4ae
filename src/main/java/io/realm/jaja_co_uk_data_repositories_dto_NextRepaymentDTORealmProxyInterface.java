package io.realm;

/**
 * Accessors of NextRepaymentDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_NextRepaymentDTORealmProxyInterface {
    public java.util.Date realmGet$dueDate();
    public void realmSet$dueDate(java.util.Date value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public java.util.Date realmGet$productionDate();
    public void realmSet$productionDate(java.util.Date value);
    public double realmGet$remaining();
    public void realmSet$remaining(double value);
}
