/*
 * Carries one required FendeNiaOption argument for a navigation destination and rebuilds it from a
 * Bundle. fromBundle checks that the key is present and that the type can be stored in a Bundle.
 * It then reads the value and checks it for null, throwing a distinct exception for each failure.
 * Equality compares the option by reference.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.reportCard;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.JvmStatic;


import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption;

import java.io.Serializable;

public final class ReportEvdaDexFragmentArgs {

    public final FendeNiaOption fendeNiaReason;

    public ReportEvdaDexFragmentArgs(FendeNiaOption fendeNiaOption) {
        this.fendeNiaReason = fendeNiaOption;
    }

    public static final class Companion {
        @JvmStatic
        public static ReportEvdaDexFragmentArgs fromBundle(Bundle bundle) {
            // Sets the class loader so that a Parcelable or Serializable app type can be
            // unmarshalled from the bundle.
            bundle.setClassLoader(ReportEvdaDexFragmentArgs.class.getClassLoader());
            if (!bundle.containsKey("fendeNiaReason")) {
                throw new IllegalArgumentException("Required argument \"fendeNiaReason\" is missing and does not have an android:defaultValue");
            }
            // Runtime check that the type can be stored in a Bundle; an enum passes because every
            // enum is Serializable.
            if (Parcelable.class.isAssignableFrom(FendeNiaOption.class) || Serializable.class.isAssignableFrom(FendeNiaOption.class)) {
                FendeNiaOption fendeNiaOption = (FendeNiaOption) bundle.get("fendeNiaReason");
                if (fendeNiaOption != null) {
                    return new ReportEvdaDexFragmentArgs(fendeNiaOption);
                }
                throw new IllegalArgumentException("Argument \"fendeNiaReason\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(FendeNiaOption.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportEvdaDexFragmentArgs)) {
            return false;
        }
        // Reference comparison: two distinct option objects make the args unequal even if the
        // objects are equal to each other.
        return this.fendeNiaReason == ((ReportEvdaDexFragmentArgs) obj).fendeNiaReason;
    }

    @Override
    public final int hashCode() {
        // The constructor does not check for null, so args built directly with a null option make
        // this throw.
        return this.fendeNiaReason.hashCode();
    }

    @Override
    public final String toString() {
        return "ReportEvdaDexFragmentArgs(fendeNiaReason=" + this.fendeNiaReason + ")";
    }
}
