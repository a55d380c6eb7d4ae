/*
 * Binds one agreement-parameter row: a switch showing the parameter's state, a localized label, an
 * optional hint, and a divider that is hidden at the end of a section. The holder is its own
 * switch listener. It forwards each user toggle to the adapter listener and undoes the toggle when
 * the listener returns false.
 */
package app.notification.preferences

import android.view.View
import android.widget.CompoundButton
import app.notification2.ContentBlock as NotificationParamListItem
import app.databinding.ParamBinding
import app.ui.text.setGoneOrInvisible
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import agreement.AgreementParam

internal class ParamViewHolder(
    private val listener: NotificationListAdapter.Listener,
    private val binding: ParamBinding
) : NotificationViewHolder(binding.root), CompoundButton.OnCheckedChangeListener {

    /**
     * Set in bind. onCheckedChanged can only run after this is set, because the switch listener is
     * attached at the end of bind.
     */
    private lateinit var param: AgreementParam

    override fun bind(payload: NotificationPreferencesItemPayload) {
        // Detaches the listener so that setting a recycled switch to this item's state is not
        // reported as a toggle.
        binding.swAgreementParam.setOnCheckedChangeListener(null)
        param = (payload.item as NotificationParamListItem.Param).param
        binding.swAgreementParam.isChecked = param.isOn
        binding.swAgreementParam.contentDescription = "${param.displayCategory} - ${localizeLabel(param.paramName)}"
        binding.tvAgreementParam.text = localizeLabel(param.paramName)
        binding.vAgreementParamDivider.setVisible(!payload.lastInSection)
        // Only the cardActivity parameter in the notification category gets a hint. Every other
        // row hides the hint view.
        val isVisibleHint = param.displayCategory == "notification"
        val hint = if (isVisibleHint) {
            (param.paramName == "cardActivity").let {
                if (it) {
                    itemView.context.getString(R.string.notification_preferences_card_activity_description)
                } else {
                    ""
                }
            }
        } else {
            ""
        }
        with(binding.tvAgreementHint) {
            if (isVisibleHint && hint.isNotEmpty()) {
                text = hint
                visibility = View.VISIBLE
            } else {
                setGoneOrInvisible(true)
            }
        }
        // The listener is attached again only after every view reflects the new item.
        binding.swAgreementParam.setOnCheckedChangeListener(this)
    }

    // Maps a parameter key to its display label; unknown keys are shown as they are
    private fun localizeLabel(label: String): String =
        with(itemView.context) {
            when (label) {
                "sms" -> getString(R.string.notification_preferences_sms)
                "post" -> getString(R.string.notification_preferences_post)
                "emails" -> getString(R.string.notification_preferences_emails)
                "telephone" -> getString(R.string.notification_preferences_telephone)
                "cardActivity" -> getString(R.string.notification_preferences_card_activity)
                "appNotifications" -> getString(R.string.notification_preferences_app_notification)
                else -> label
            }
        }

    override fun onCheckedChanged(switch: CompoundButton, value: Boolean) {
        if (!listener.onParamToggled(param, value)) {
            // Rejected change: restore the previous state without re-triggering this listener
            binding.swAgreementParam.setOnCheckedChangeListener(null)
            // The switch passed in is this row's switch, so setting it to !value restores the
            // state it had before the tap.
            switch.isChecked = !value
            binding.swAgreementParam.setOnCheckedChangeListener(this)
        }
    }
}
