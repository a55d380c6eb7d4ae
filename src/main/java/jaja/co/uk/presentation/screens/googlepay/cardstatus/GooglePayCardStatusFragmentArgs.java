/*
 * Holds a destination's arguments, a required card provisioning state and an optional completion
 * flag, and rebuilds them from a Bundle. The state is stored under the key currentCardStatus, not
 * under the field name, and must be present and non-null. The flag falls back to false when its
 * key is absent. equals, hashCode and toString cover both values, and the state is compared by
 * reference.
 */
package jaja.co.uk.presentation.screens.googlepay.cardstatus;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.JvmStatic;


import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState;

import java.io.Serializable;

public final class GooglePayCardStatusFragmentArgs {
    public final CardProvisioningState cardStatus;
    public final boolean isProvisioningComplete;

    public GooglePayCardStatusFragmentArgs(CardProvisioningState cardProvisioningState, boolean isProvisioningComplete) {
        this.cardStatus = cardProvisioningState;
        this.isProvisioningComplete = isProvisioningComplete;
    }

    public static final class Companion {
        @JvmStatic
        public static GooglePayCardStatusFragmentArgs fromBundle(Bundle bundle) {
            // Sets the class loader so that a Parcelable or Serializable state can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(GooglePayCardStatusFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("currentCardStatus")) {
                throw new IllegalArgumentException("Required argument \"currentCardStatus\" is missing and does not have an android:defaultValue");
            }
            // Fails early unless the type can be stored in a Bundle; an enum passes because enums
            // are Serializable.
            if (!Parcelable.class.isAssignableFrom(CardProvisioningState.class) && !Serializable.class.isAssignableFrom(CardProvisioningState.class)) {
                throw new UnsupportedOperationException(CardProvisioningState.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            CardProvisioningState cardProvisioningState = (CardProvisioningState) bundle.get("currentCardStatus");
            if (cardProvisioningState != null) {
                // Example: a bundle that holds only currentCardStatus yields
                // isProvisioningComplete = false.
                return new GooglePayCardStatusFragmentArgs(cardProvisioningState, bundle.containsKey("isProvisioningComplete") ? bundle.getBoolean("isProvisioningComplete") : false);
            }
            throw new IllegalArgumentException("Argument \"currentCardStatus\" is marked as non-null but was passed a null value.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePayCardStatusFragmentArgs)) {
            return false;
        }
        GooglePayCardStatusFragmentArgs googlePayCardStatusFragmentArgs = (GooglePayCardStatusFragmentArgs) obj;
        // The state is compared by reference, so distinct state objects make the args unequal.
        return this.cardStatus == googlePayCardStatusFragmentArgs.cardStatus && this.isProvisioningComplete == googlePayCardStatusFragmentArgs.isProvisioningComplete;
    }

    @Override
    public final int hashCode() {
        // Example: a state hash of 7 with the flag true gives 7 * 31 + 1 = 218, and with the flag
        // false gives 217.
        return (this.cardStatus.hashCode() * 31) + (this.isProvisioningComplete ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Labels the state with its bundle key, currentCardStatus, rather than with the field
        // name.
        return "GooglePayCardStatusFragmentArgs(currentCardStatus=" + this.cardStatus + ", isProvisioningComplete=" + this.isProvisioningComplete + ")";
    }
}
