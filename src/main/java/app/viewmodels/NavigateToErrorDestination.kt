package app.viewmodels

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.verification.ui.IdvRetryAction
import java.io.Serializable

class NavigateToErrorDestination(
    val retryAction: IdvRetryAction
) : NavDirections {
    override val actionId: Int get() = R.id.navigateFromIdvWaitingForResultsToErrorFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(IdvRetryAction::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putParcelable("idvRetryAction", this.retryAction as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IdvRetryAction::class.java)) {
            @Suppress("UNCHECKED_CAST")
            result.putSerializable("idvRetryAction", this.retryAction as Serializable)
        } else {
            throw UnsupportedOperationException(IdvRetryAction::class.java.name
                    + " must implement Parcelable or Serializable or must be an"
                    + " Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is NavigateToErrorDestination) return false
        if (retryAction != other.retryAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result =  retryAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateFromIdvWaitingForResultsToErrorFragment(idvRetryAction=${retryAction})"
    }
}
