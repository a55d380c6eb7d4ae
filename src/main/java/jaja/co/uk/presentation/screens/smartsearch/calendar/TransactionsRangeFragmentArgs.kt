/*
 * Carries the three navigation arguments of the transactions range screen and converts them to and
 * from a Bundle. toBundle always writes all three keys, so a Bundle it produced passes the
 * presence checks in fromBundle. There, search must be non-null, while either date may come back
 * null as long as its key exists. A missing key or a null search throws IllegalArgumentException;
 * no default value is used.
 */
package jaja.co.uk.presentation.screens.smartsearch.calendar

import android.os.Bundle
import android.os.Parcelable
import jaja.co.uk.domain.entity.RecentSearch
import java.io.Serializable

/**
 * Both dates are nullable; a null is stored under its key and read back as null.
 */
data class TransactionsRangeFragmentArgs(
    val search: RecentSearch,
    val startDate: LocalDateWrapper?,
    val endDate: LocalDateWrapper?
){
    /**
     * Writes search as a Parcelable and both dates as Serializables, under the same keys that
     * fromBundle reads.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("search", search)
        putSerializable("startDate", startDate)
        putSerializable("endDate", endDate)
    }

    companion object Factory{
        @JvmStatic
        fun fromBundle(bundle: Bundle):TransactionsRangeFragmentArgs{
            // Sets this class's loader on the Bundle before any Parcelable or Serializable value
            // is read from it.
            bundle.setClassLoader(TransactionsRangeFragmentArgs::class.java.classLoader)
            val search = TransactionsRangeFragmentArgs::class.java.let {
                if (bundle.containsKey("search") ) {
                    // Throws UnsupportedOperationException, before anything is read, if
                    // RecentSearch is neither Parcelable nor Serializable.
                    if (Parcelable::class.java.isAssignableFrom(RecentSearch::class.java).not() && !Serializable::class.java.isAssignableFrom(RecentSearch::class.java)) {
                        throw UnsupportedOperationException(RecentSearch::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    (bundle.get("search") as RecentSearch?).let {
                        // A present key that holds null is rejected here, unlike the two dates
                        // below.
                        if (it == null) throw IllegalArgumentException("Argument \"search\" is marked as non-null but was passed a null value.")
                        return@let it
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"search\" is missing and does not have an android:defaultValue")
                }
            }
            // If the key is present but holds null, startDate is null; only a missing key throws.
            val bundle2 = TransactionsRangeFragmentArgs::class.java.let { kClass ->
                if (bundle.containsKey("startDate")) {
                    if (Parcelable::class.java.isAssignableFrom(LocalDateWrapper::class.java).not() && !Serializable::class.java.isAssignableFrom(LocalDateWrapper::class.java)) {
                        throw UnsupportedOperationException(LocalDateWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    (bundle.get("startDate") as LocalDateWrapper?).let {
                        return@let it
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"startDate\" is missing and does not have an android:defaultValue")
                }
            }
            val bundle3 = TransactionsRangeFragmentArgs::class.java.let { it ->
                if (bundle.containsKey("endDate")) {
                    if (Parcelable::class.java.isAssignableFrom(LocalDateWrapper::class.java).not() && !Serializable::class.java.isAssignableFrom(LocalDateWrapper::class.java)) {
                        throw UnsupportedOperationException(LocalDateWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    (bundle.get("endDate") as LocalDateWrapper?).let {
                        return@let it
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"endDate\" is missing and does not have an android:defaultValue")
                }
            }
            // For example, a Bundle with search set and both date keys holding null gives args
            // whose dates are both null.
            return TransactionsRangeFragmentArgs(search = search,startDate = bundle2,endDate = bundle3)
        }
    }
}
