package app.card.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * Filters a list.
 */
public interface CardFilter {

  /**
   * Raw types: element types are not checked at compile time.
   */
  ArrayList filter(List action);
}
