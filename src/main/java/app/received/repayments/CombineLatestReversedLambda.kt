/*
 * Mirror of CombineLatestLambda that pairs each new DirectDebit with the RepaymentInfo currently
 * held in receiver.
 */
package app.received.repayments

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.account.model.DirectDebit
import app.account.model.RepaymentInfo

internal class CombineLatestReversedLambda(
  private val receiver: MutableLiveData<*>,
  private val target: MediatorLiveData<Pair<RepaymentInfo, DirectDebit>>
) : (DirectDebit) -> Unit {

  override fun invoke(it: DirectDebit) {
    // While receiver is still null nothing is emitted, so target waits until both sides have a
    // value.
    val summary = (receiver.value ?: return) as RepaymentInfo
    target.value = summary to it
  }
}
