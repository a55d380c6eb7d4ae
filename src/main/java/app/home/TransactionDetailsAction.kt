/*
 * Navigation directions to transactionDetailsAction. Each read of arguments builds a fresh Bundle
 * holding the transaction id under the key "transactionId".
 */
package app.home

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R

data class TransactionDetailsAction(
  @JvmField
  val transactionId: String
) : NavDirections {
  @get:IdRes
  override val actionId: Int
    get() { return R.id.transactionDetailsAction }

  override val arguments: Bundle
    get() {
      val bundle = Bundle()
      bundle.putString("transactionId", transactionId)
      return bundle
    }
}
