package account.timeline

import com.google.gson.annotations.SerializedName

/**
 * Модель, содержащая данные по активностям и транзакциям для timeline аккаунта.
 */
data class AccountTimeline(
    @SerializedName("financialTransactions")
    var financialTransactions: List<AccountTransaction>,
    @SerializedName("loggedActivities")
    var loggedActivities: List<AccountActivity>
)
