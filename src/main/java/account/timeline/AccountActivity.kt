package account.timeline

import com.google.gson.annotations.SerializedName as JsonField
import java.util.Date

/**
 * Модель действия над аккаунтом.
 */
data class AccountActivity(
    @JsonField("id")
    val id: Long,
    @JsonField("accountId")
    val accountId: Long,
    @JsonField("customerId")
    val customerId: Long,
    @JsonField("loggedActivityId")
    val loggedActivityId: Long,
    @JsonField("header")
    val header: String,
    @JsonField("body")
    val body: String,
    @JsonField("creationDateTime")
    val creationDateTime: Date,
    @JsonField("iconRef")
    val iconRef: String,
    @JsonField("triggerSource")
    val triggerSource: String?,
    @JsonField("triggerReferenceId")
    val triggerReferenceId: String?,
    @JsonField("amount")
    val amount: Double?
) : Timestamped {
    /**
     * Дата создания действия в timeline.
     */
    val creationDate: Date get() = creationDateTime

    override val timestamp: Date get() = creationDateTime
}
