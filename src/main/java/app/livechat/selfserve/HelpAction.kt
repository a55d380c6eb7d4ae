/*
 * Describes navigation to the help destination with optional help preferences. They default to
 * null and are packed under a single key each time arguments is read.
 */
package app.livechat.selfserve

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpPreferences
import java.io.Serializable

class HelpAction(
    val helpPreferences: HelpPreferences? = null
) : NavDirections {
    override val actionId: Int = R.id.helpAction

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Unlike ActionLiveChat, a preferences type that is neither Parcelable nor
            // Serializable gets no branch here, so the bundle comes back empty instead of
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(
                    HelpPreferences::class.java
                )
            ) {
                result.putParcelable("helpPreferences", helpPreferences)
            } else if (Serializable::class.java.isAssignableFrom(
                    HelpPreferences::class.java
                )
            ) {
                result.putSerializable("helpPreferences", helpPreferences as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as HelpAction

        if (helpPreferences != other.helpPreferences) return false

        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 when no preferences are set.
        return helpPreferences.hashCode()
    }

    override fun toString(): String {
        return "HelpAction(helpPreferences=$helpPreferences)"
    }
}
