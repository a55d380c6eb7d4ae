/*
 * Holds a fixed array of eleven int attribute ids, filled once when the class is initialised.
 */
package calendar;

public final class CalendarAttributeIds {
   public static final int[] ATTRIBUTE_IDS;

   static {
      ATTRIBUTE_IDS = new int[]{2130969004, 2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969014};
   }
}
