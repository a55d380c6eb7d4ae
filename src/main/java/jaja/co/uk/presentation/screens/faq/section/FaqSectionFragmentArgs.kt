/*
 * Holds the FAQ section passed to FaqSectionFragment and rebuilds it from the fragment's argument
 * bundle, throwing if the section is missing, null or of a type a bundle cannot carry.
 */
package jaja.co.uk.presentation.screens.faq.section

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.faq.FaqSection
import java.io.Serializable

data class FaqSectionFragmentArgs(val section: FaqSection) {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FaqSectionFragmentArgs {
            // The class loader is set before reading so the Parcelable section can be
            // unmarshalled.
            bundle.setClassLoader(FaqSectionFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("section")) {
                // Only Parcelable or Serializable section types can be read; any other type throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FaqSection::class.java) || Serializable::class.java.isAssignableFrom(FaqSection::class.java)) {
                    // A key present with a null value still fails, as the section is non-null.
                    val section = bundle.get("section") as FaqSection?
                        ?: throw IllegalArgumentException("Argument \"section\" is marked as non-null but was passed a null value.")
                    return FaqSectionFragmentArgs(section)
                } else {
                    throw UnsupportedOperationException(FaqSection::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A bundle without the "section" key throws IllegalArgumentException.
                throw IllegalArgumentException("Required argument \"section\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
