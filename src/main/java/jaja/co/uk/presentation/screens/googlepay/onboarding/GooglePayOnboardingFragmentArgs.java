/*
 * Carries one required onboarding journey argument for a navigation destination and rebuilds it
 * from a Bundle under the key onboardingJourney. fromBundle checks that the key exists and that
 * the type can be stored in a Bundle. It then reads the value and rejects null, using a separate
 * exception for each case. equals and hashCode rely on the single journey value.
 */
package jaja.co.uk.presentation.screens.googlepay.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.JvmStatic;


import jaja.co.uk.domain.usecase.googlepay.GooglePayOnboardingScreenJourney;

import java.io.Serializable;

public final class GooglePayOnboardingFragmentArgs {

    public final GooglePayOnboardingScreenJourney onboardingJourney;

    public GooglePayOnboardingFragmentArgs(GooglePayOnboardingScreenJourney googlePayOnboardingScreenJourney) {
        this.onboardingJourney = googlePayOnboardingScreenJourney;
    }

    public static final class Companion {
        @JvmStatic
        public static GooglePayOnboardingFragmentArgs fromBundle(Bundle bundle) {
            // Sets the class loader so that an app-defined Parcelable or Serializable value can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(GooglePayOnboardingFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("onboardingJourney")) {
                throw new IllegalArgumentException("Required argument \"onboardingJourney\" is missing and does not have an android:defaultValue");
            }
            // Runtime check that the type can be stored in a Bundle; an enum passes because enums
            // are Serializable.
            if (Parcelable.class.isAssignableFrom(GooglePayOnboardingScreenJourney.class) || Serializable.class.isAssignableFrom(GooglePayOnboardingScreenJourney.class)) {
                GooglePayOnboardingScreenJourney googlePayOnboardingScreenJourney = (GooglePayOnboardingScreenJourney) bundle.get("onboardingJourney");
                if (googlePayOnboardingScreenJourney != null) {
                    return new GooglePayOnboardingFragmentArgs(googlePayOnboardingScreenJourney);
                }
                // Reached when the key is present but maps to null.
                throw new IllegalArgumentException("Argument \"onboardingJourney\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(GooglePayOnboardingScreenJourney.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GooglePayOnboardingFragmentArgs)) {
            return false;
        }
        // Reference comparison, so two distinct journey objects make the args unequal.
        return this.onboardingJourney == ((GooglePayOnboardingFragmentArgs) obj).onboardingJourney;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check for null, so a journey passed directly as null makes this
        // throw.
        return this.onboardingJourney.hashCode();
    }

    @Override
    public final String toString() {
        return "GooglePayOnboardingFragmentArgs(onboardingJourney=" + this.onboardingJourney + ")";
    }
}
