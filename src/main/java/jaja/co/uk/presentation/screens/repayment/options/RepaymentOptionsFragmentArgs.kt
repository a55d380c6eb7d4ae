package jaja.co.uk.presentation.screens.repayment.options

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class RepaymentOptionsFragmentArgs(val defaultOption: Option = Option.OUTSTANDING_BALANCE) {

    companion object {
        @Suppress("unchecked_cast", "MoveVariableDeclarationIntoWhen")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RepaymentOptionsFragmentArgs {
            bundle.classLoader = RepaymentOptionsFragmentArgs::class.java.classLoader
            val __defaultOption : Option
            if (bundle.containsKey("defaultOption")) {
                if (Parcelable::class.java.isAssignableFrom(Option::class.java) ||
                        Serializable::class.java.isAssignableFrom(Option::class.java)) {
                    __defaultOption = bundle.get("defaultOption") as Option?
                        ?: throw IllegalArgumentException("Argument \"defaultOption\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Option::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __defaultOption = Option.OUTSTANDING_BALANCE
            }
            return RepaymentOptionsFragmentArgs(__defaultOption)
        }
    }
}
