/*
 * Mutable holder that groups a scan result, a Classification and options in public fields. flag
 * and value are boxed, so either may be null.
 */
package app.model;

public final class ClassificationRecord {
    public s8_2 scanResult;
    public Classification classification;
    public t8_2 option;
    public q8_2 extraOption;
    public Boolean flag;
    public Float value;
}
