/*
 * Navigation action to the terms and conditions destination that carries one PublicDocument
 * argument. NavController reads actionId and an arguments bundle that is built fresh on each
 * access.
 */
package cashback

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.PublicDocument
import java.io.Serializable

data class TermsAndConditionsNavAction(val publicDocument: PublicDocument) : NavDirections {
    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The document is stored under "publicDocument" as Parcelable if its class is Parcelable,
        // and otherwise as Serializable. A class that is neither throws
        // UnsupportedOperationException when the bundle is built.
        if (Parcelable::class.java.isAssignableFrom(PublicDocument::class.java)) bundle.putParcelable("publicDocument", this.publicDocument as Parcelable) else if (Serializable::class.java.isAssignableFrom(PublicDocument::class.java)) bundle.putSerializable("publicDocument", this.publicDocument as Serializable) else throw UnsupportedOperationException(PublicDocument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        return bundle
    }

    override val actionId: Int get() {
        return R.id.navigate_to_terms_and_conditions
    }

    override fun toString(): String {
        return "NavigateToTermsAndConditions(publicDocument=$publicDocument)"
    }
}
