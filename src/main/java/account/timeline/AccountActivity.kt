/*
 * Holds one logged account activity as Gson reads it from JSON, including header, body, icon
 * reference, optional trigger data and amount. Both creationDate and the Timestamped timestamp
 * return creationDateTime, so the two always agree.
 */
package account.timeline

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Модель действия над аккаунтом.
 */
data class AccountActivity(
    @SerializedName("id")
    val id: Long,
    @SerializedName("accountId")
    val accountId: Long,
    @SerializedName("customerId")
    val customerId: Long,
    @SerializedName("loggedActivityId")
    val loggedActivityId: Long,
    @SerializedName("header")
    val header: String,
    @SerializedName("body")
    val body: String,
    @SerializedName("creationDateTime")
    val creationDateTime: Date,
    @SerializedName("iconRef")
    val iconRef: String,
    @SerializedName("triggerSource")
    val triggerSource: String?,
    @SerializedName("triggerReferenceId")
    val triggerReferenceId: String?,
    @SerializedName("amount")
    val amount: Double?
) : Timestamped {
    /**
     * Дата создания действия в timeline.
     */
    val creationDate: Date get() = creationDateTime

    /**
     * Satisfies Timestamped by returning creationDateTime. The getter reads the field on each
     * access, so no separate value is stored.
     */
    override val timestamp: Date get() = creationDateTime
}
