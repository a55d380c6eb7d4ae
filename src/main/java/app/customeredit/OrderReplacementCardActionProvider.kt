/*
 * Defines a fixed six-step chat script for ordering a replacement card: ask the user to confirm
 * their delivery address, open the delivery address screen, say the card is on its way with a
 * finish button, continue, offer a customer-services button, and end with an empty action. Each
 * FlowStep wraps one ChatStep, which holds zero or more message strings and exactly one
 * ChatAction. Counting from zero, position 2 is the card-on-its-way step and position 4 is the
 * customer-services button. These are the same numbers OrderReplacementCardProcessor passes to
 * StepIndex.
 */
package app.customeredit

import android.content.Context
import app.chat.ChatAction
import app.chat.ChatAction.ButtonItem.ButtonStyle.PRIMARY
import app.chat.steps.ChatStep
import app.chat.steps.FlowStep
import app.chat.steps.FlowStepsProvider
import jaja.asda.co.uk.R

/**
 * The context is used only to look up string resources, so the wording comes from that context's
 * configuration at the moment createSteps runs.
 */
internal class OrderReplacementCardActionProvider constructor(private val context: Context) : FlowStepsProvider() {
    /**
     * Both extra and argument are ignored. Every call builds a new list with the same six steps
     * and the same button ids: check_delivery, finish_action and contact_customer_service.
     */
    override fun createSteps(extra: Any?, argument: String?): List<FlowStep> {
        return listOf(
            FlowStep(
                listOf(
                    ChatStep(
                        listOf(context.getString(R.string.delivery_address_confirm_delivery_address)),
                        ChatAction.ButtonItem(
                            ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.delivery_address_check_delivery_address), PRIMARY),
                            null,
                            "check_delivery",
                        )
                    )
                )
            ),
            FlowStep(
                listOf(
                    ChatStep(
                        emptyList(),
                        ChatAction.OpenDeliveryAddress()
                    )
                )
            ),
            FlowStep(
                listOf(
                    ChatStep(
                        listOf(
                            context.getString(R.string.delivery_address_card_on_its_way),
                            context.getString(R.string.delivery_address_pin_same)
                        ),
                        ChatAction.ButtonItem(
                            ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.delivery_address_finish), PRIMARY),
                            null,
                            "finish_action"
                        )
                    )
                )
            ),
            FlowStep(
                listOf(
                    ChatStep(
                        emptyList(),
                        ChatAction.Continue()
                    )
                )
            ),
            FlowStep(
                listOf(
                    ChatStep(
                        emptyList(),
                        ChatAction.ButtonItem(
                            ChatAction.ButtonItem.ButtonLabel(
                                context.getString(R.string.delivery_address_contact_customer_services),
                                PRIMARY
                            ),
                            null,
                            "contact_customer_service"
                        )
                    )
                )
            ),
            FlowStep(
                listOf(
                    ChatStep(
                        emptyList(),
                        ChatAction.EmptyAction("", 0)
                    )
                )
            )
        )
    }
}
