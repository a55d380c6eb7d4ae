/*
 * Navigation action that carries a consent and its account to the R.id.consentAction destination
 * as Bundle arguments under the keys "consent" and "account".
 */
package bravoza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.thirdParty.ThirdPartyAccountInfo
import jaja.co.uk.domain.entity.thirdParty.BravoZa
import java.io.Serializable

data class ConsentAction(
    val consent: BravoZa,
    val account: ThirdPartyAccountInfo,
) : NavDirections {

    override val actionId: Int = R.id.consentAction

    /**
     * A fresh Bundle is built on every read.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so the branch is fixed
            // by the type. Parcelable wins when a type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(BravoZa::class.java)) {
                result.putParcelable("consent", consent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BravoZa::class.java)) {
                result.putSerializable("consent", consent as Serializable)
            } else {
                // Reached only when the type implements neither interface, so building the
                // arguments fails instead of storing a value that cannot be put in a Bundle.
                throw UnsupportedOperationException(
                    BravoZa::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The same type-based choice, applied to the account.
            if (Parcelable::class.java.isAssignableFrom(ThirdPartyAccountInfo::class.java)) {
                result.putParcelable("account", account as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ThirdPartyAccountInfo::class.java)) {
                result.putSerializable("account", account as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ThirdPartyAccountInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
}
