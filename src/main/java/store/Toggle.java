/*
 * A boolean flag, read with isEnabled and written with setEnabled.
 */
package store;

public interface Toggle {
   boolean isEnabled();

   void setEnabled(boolean value);
}
