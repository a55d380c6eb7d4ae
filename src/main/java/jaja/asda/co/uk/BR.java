package jaja.asda.co.uk;

/**
 * The data-binding variable ids of the app's layouts (the ids its binding classes switch on).
 */
public class BR {
  public static final int _all = 0;

  public static final int cardDetails = 5;

  public static final int withBottomLine = 4;
}
