/*
 * Suspend-style operations on repayment cards: list the cards, get a reference string, cancel a
 * card, and pay an amount with a card, which resumes with a String.
 */
package app.domain.flows;

import jaja.co.uk.domain.entity.RepaymentCard;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RepaymentService {

    Object cancel(RepaymentCard repaymentCard, Continuation<? super Unit> continuation);

    Object getCards(Continuation<? super List<RepaymentCard>> continuation);

    Object getReference(Continuation<? super String> continuation);

    Object pay(RepaymentCard repaymentCard, double d, Continuation<? super String> continuation);
}
