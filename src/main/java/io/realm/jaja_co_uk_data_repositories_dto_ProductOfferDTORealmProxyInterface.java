/*
 * Getter and setter pairs for each persisted field of a product offer record: text fields, an
 * integer index, a list of allowed BIN range strings and a list of section records. Realm's proxy
 * classes implement it, so the model's fields can be backed by the database.
 */
package io.realm;

/**
 * Accessors of ProductOfferDTO, in the form Realm's annotation processor generates for a model class.
 */
public interface jaja_co_uk_data_repositories_dto_ProductOfferDTORealmProxyInterface {
    /**
     * Each allowed BIN range is held as a plain string.
     */
    public RealmList<String> realmGet$allowedBinRanges();
    public void realmSet$allowedBinRanges(RealmList<String> value);
    public String realmGet$background();
    public void realmSet$background(String value);
    public String realmGet$button();
    public void realmSet$button(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$externalUrl();
    public void realmSet$externalUrl(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$offerType();
    public void realmSet$offerType(String value);
    /**
     * Sections are held as linked ProductOfferSectionsDTO records, not as strings.
     */
    public RealmList<jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO> realmGet$section();
    public void realmSet$section(RealmList<jaja.co.uk.data.repositories.dto.ProductOfferSectionsDTO> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
