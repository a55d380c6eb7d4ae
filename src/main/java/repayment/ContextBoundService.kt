package repayment

import android.content.Context
import android.os.Bundle
import app.actionmessages.MakeRepaymentActionMessage
import app.chat.storage.Labelled
import app.message.DisplayMessage
import jaja.asda.co.uk.R
import notification.NotificationHandler

/**
 * The DEBIT_CARD_REPAYMENT push: a notification carrying the action under "param_action", so a tap
 * lets CommonActivity open the repayment screen.
 */
class ContextBoundService(context: Context) : NotificationHandler(context) {
    override suspend fun buildDisplayMessage(labelled: Labelled): DisplayMessage {
        val action = labelled as MakeRepaymentActionMessage
        val bundle = Bundle().apply {
            putSerializable("param_action", action)
        }
        return DisplayMessage(
            action.title,
            action.body,
            R.string.notification_channel_id_essential,
            bundle,
            restartApplicationOnClick = true
        )
    }
}
