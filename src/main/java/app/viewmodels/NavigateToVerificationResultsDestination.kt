package app.viewmodels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.idv.IdvSessionVerificationStatusResult
import java.io.Serializable

class NavigateToVerificationResultsDestination(
    val verificationResult: IdvSessionVerificationStatusResult
) : NavDirections {
    override val actionId: Int get() = R.id.navigateToVerificationResultsFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IdvSessionVerificationStatusResult::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("idvSessionVerificationStatusResult",
                this.verificationResult as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(IdvSessionVerificationStatusResult::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putSerializable("idvSessionVerificationStatusResult",
                this.verificationResult as Serializable
            )
        } else {
            throw UnsupportedOperationException(IdvSessionVerificationStatusResult::class.java.name
                    + " must implement Parcelable or Serializable or must be an"
                    + " Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavigateToVerificationResultsDestination) return false
        if (verificationResult != other.verificationResult) return false
        return true
    }

    override fun hashCode(): Int {
        var result =  verificationResult.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToVerificationResultsFragment(idvSessionVerificationStatusResult=${verificationResult})"
    }
}
