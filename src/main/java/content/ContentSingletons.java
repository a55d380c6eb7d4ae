/*
 * Holds five distinct b90.b_2 instances, each created once when the class loads.
 */
package content;

public final class ContentSingletons {

  public static final b90.b_2 TYPE_A = new b90.b_2();

  public static final b90.b_2 TYPE_B = new b90.b_2();

  public static final b90.b_2 TYPE_C = new b90.b_2();

  public static final b90.b_2 TYPE_D = new b90.b_2();

  public static final b90.b_2 TYPE_E = new b90.b_2();
}
