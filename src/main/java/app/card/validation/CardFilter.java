package app.card.validation;

import java.util.ArrayList;
import java.util.List;

import jaja.co.uk.domain.entity.CreditCard;

/**
 * Filters a list.
 */
public interface CardFilter {

  /**
   * Orders the cards for display.
   */
  ArrayList<CreditCard> filter(List<CreditCard> action);
}
