/*
 * Models card-resolution outcomes as subclasses. Idle, Cancelled and Dismissed carry no data and
 * are shared singletons, while Selected carries the chosen card.
 */
package app.card.validation;

import jaja.co.uk.domain.entity.CreditCard;

/**
 * Possible outcomes of resolving a card.
 */
public abstract class CardState {

  public static final class Idle extends CardState {
    public static final Idle INSTANCE = new Idle();
  }

  /**
   * This is the only outcome that holds data, and each construction makes a new object, so match
   * it by type, not identity.
   */
  public static final class Selected extends CardState {
    public final CreditCard card;
    public Selected(CreditCard card) { this.card = card; }
  }

  public static final class Cancelled extends CardState {
    public static final Cancelled INSTANCE = new Cancelled();
  }

  public static final class Dismissed extends CardState {
    public static final Dismissed INSTANCE = new Dismissed();
  }
}
