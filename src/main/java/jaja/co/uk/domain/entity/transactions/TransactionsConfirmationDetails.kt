package jaja.co.uk.domain.entity.transactions

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

/**
 * Items are Serializable too, which serializing this wrapper with Java serialization requires.
 */
@Keep
data class TransactionsConfirmationDetails(
    @b_2("items") val items: List<TransactionConfirmationDetails>,
) : Serializable
