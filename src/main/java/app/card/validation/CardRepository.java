/*
 * Declares card data access. The four fetch methods take a Continuation and return Object, so each
 * may suspend; pickCard chooses from a list synchronously, and getCardFlow exposes a stream.
 */
package app.card.validation;

import kotlinx.coroutines.flow.Flow;

import jaja.co.uk.domain.entity.CreditCard;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Provides access to credit card data.
 */
public interface CardRepository {

  Object fetchSelectedCard(
      Continuation<? super CreditCard> action
  );

  CreditCard pickCard(List<CreditCard> action);

  /**
   * This takes a raw Continuation, so its result type is not checked at compile time.
   */
  Object fetchCardSerializable(Continuation action);

  Object fetchDefaultCard(Continuation<? super CreditCard> action);

  Flow<CreditCard> getCardFlow();

  Object fetchCardCount(Continuation<? super Long> action);
}
