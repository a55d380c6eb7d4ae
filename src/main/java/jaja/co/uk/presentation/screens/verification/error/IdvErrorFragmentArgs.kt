/*
 * Parses the ID&V error screen's required, non-null retry action from its navigation Bundle. It
 * throws IllegalArgumentException when the key is missing or its value is null.
 */
package jaja.co.uk.presentation.screens.verification.error

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.presentation.screens.verification.ui.IdvRetryAction
import java.io.Serializable

data class IdvErrorFragmentArgs(
  val idvRetryAction: IdvRetryAction,
) {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): IdvErrorFragmentArgs {
      bundle.setClassLoader(IdvErrorFragmentArgs::class.java.classLoader)
      val __idvRetryAction: IdvRetryAction?
      if (bundle.containsKey("idvRetryAction")) {
        // A runtime guard: the type must be Parcelable or Serializable for Bundle.get to hold it,
        // else UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(IdvRetryAction::class.java) ||
            Serializable::class.java.isAssignableFrom(IdvRetryAction::class.java)) {
          __idvRetryAction = bundle.get("idvRetryAction") as IdvRetryAction?
        } else {
          throw UnsupportedOperationException(IdvRetryAction::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but null is rejected like a missing one, keeping the field
        // non-null.
        if (__idvRetryAction == null) {
          throw IllegalArgumentException("Argument \"idvRetryAction\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"idvRetryAction\" is missing and does not have an android:defaultValue")
      }
      return IdvErrorFragmentArgs(__idvRetryAction)
    }
  }
}
