/*
 * Abstract settings for a feature: a label, an int priority and an enabled flag.
 */
package app.model;

public abstract class FeatureConfig {
  public abstract String getLabel();

  public abstract int getPriority();

  public abstract boolean isEnabled();
}
