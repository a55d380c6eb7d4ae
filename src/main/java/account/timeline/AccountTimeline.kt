package account.timeline

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Модель, содержащая данные по активностям и транзакциям для timeline аккаунта.
 */
data class AccountTimeline(
    @JsonField("financialTransactions")
    var financialTransactions: List<AccountTransaction>,
    @JsonField("loggedActivities")
    var loggedActivities: List<AccountActivity>
)
