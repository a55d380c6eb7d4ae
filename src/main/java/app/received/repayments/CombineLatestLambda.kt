/*
 * Source callback for a MediatorLiveData pair that combines each new RepaymentInfo with the latest
 * DirectDebit.
 */
package app.received.repayments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.account.model.DirectDebit
import app.account.model.RepaymentInfo

internal class CombineLatestLambda(
  private val receiver: LiveData<*>,
  private val target: MediatorLiveData<Pair<RepaymentInfo, DirectDebit>>
) : (RepaymentInfo) -> Unit {

  override fun invoke(it: RepaymentInfo) {
    // Nothing is emitted until the other source holds a value, and a value that is not a
    // DirectDebit throws ClassCastException.
    val directDebit = (receiver.value ?: return) as DirectDebit
    target.value = it to directDebit
  }
}
