/*
 * Builds the ordered chat script for changing a phone number, from the customer's current number
 * supplied as data. Each call to createSteps reads every message, button label and phone code
 * array through the held Context and returns a new list, so no state is kept between calls. Steps
 * are told apart only by their string ids and by their position in the list.
 * EditPhoneNumberViewModel gives startSteps this provider together with the latest phoneNumber,
 * and its onCvvCancelled steps back one index from the current step.
 */
package app.phonenumber.edit

import android.content.Context
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.ButtonItem.ButtonLabel
import app.chat.ChatAction.ButtonItem.ButtonStyle
import app.chat.ChatAction.DoneAction
import app.chat.ChatAction.EmptyAction
import app.chat.ChatAction.EnterCardPinAction
import app.chat.ChatAction.EnterPhoneAction
import app.chat.ChatAction.PhoneConfirmAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import app.money.PhoneNumberFormat
import jaja.asda.co.uk.R
import phone.Region

/**
 * The Context is used only for resource lookups: strings, the formatted message template and the
 * phone code array, all resolved in whatever locale it carries when createSteps runs.
 */
class PhoneNumberFlowProvider(
    private val context: Context,
) : FlowStepsProvider() {

    /**
     * additionalInfo is not read. Position matters: the PIN prompt button group sits at index 4
     * and the PIN entry group at index 5. EditPhoneNumberViewModel.onCvvCancelled goes from the
     * current index to the one before it, so placing anything between those two groups would
     * change what a cancelled card check asks again. Counting by steps instead of groups, the
     * button still sits directly before the PIN entry, because each of those groups holds one
     * step.
     */
    override fun createSteps(data: Any?, additionalInfo: String?): List<StepGroup> {
        // The as? cast gives null for either a null value or a value of another type instead of
        // throwing a ClassCastException, so both cases end in the check below.
        val phoneNumber = data as? String
        // A missing or non-String value throws IllegalArgumentException with this message before
        // any resource is read. Any String passes unchecked, and after this line the compiler
        // treats phoneNumber as a non-null String, which is what PhoneNumberFormat.format
        // receives.
        requireNotNull(phoneNumber) { "Phone number is not provided" }

        // Group order is fixed here. The first group shows three messages, the second with the
        // current number passed through PhoneNumberFormat.format in UI style. Its phone entry offers only
        // Region values whose name appears in R.array.phone_number_codes. Array entries that match
        // no Region name are dropped, and the list keeps Region.values() order, not the array's
        // order. The second group offers re-entering the number or contacting support under
        // "already_registered". The third repeats "enter_phone" without a countryList, followed by
        // an EmptyAction step. That makes "enter_phone" appear in two groups. Confirmation
        // ("confirm_phone") and card PIN entry ("enter_card_pin") both pass 0 as their second
        // argument. A PIN prompt button comes before the PIN entry. The success path ends with the
        // "button_success" finish button and then DoneAction. It is followed by a support button
        // group, an EmptyAction group, and a "button_failed" finish button, which also ends in
        // DoneAction.
        return listOf(
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = listOf(
                            context.getString(R.string.edit_phone_number_message_1),
                            context.getString(
                                R.string.edit_phone_number_message_2,
                                PhoneNumberFormat.format(
                                    value = phoneNumber,
                                    mode = PhoneNumberFormat.Mode.UI
                                )
                            ),
                            context.getString(R.string.edit_phone_number_message_3),
                        ),
                        action = EnterPhoneAction(
                            id = "enter_phone",
                            countryList = context.resources.getStringArray(R.array.phone_number_codes)
                                .toList().let { codes ->
                                    Region.values().filter { codes.contains(it.name) }
                                        .toTypedArray()
                                },
                        )
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.edit_phone_number_reenter_phone),
                                style = ButtonStyle.PRIMARY,
                            ),
                            secondary = ButtonLabel(
                                text = context.getString(R.string.edit_phone_number_contact_support),
                                style = ButtonStyle.SECONDARY,
                            ),
                            id = "already_registered",
                        ),
                    )
                )
            ),
            /*change phone number*/
            StepGroup(
                listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = EnterPhoneAction(
                            id = "enter_phone",
                        )
                    ),
                    ChatStep(
                        messages = emptyList(),
                        action = EmptyAction()
                    )
                )
            ),
            StepGroup(
                listOf(
                    ChatStep(
                        messages = listOf(
                            context.getString(R.string.edit_phone_number_confirm_message_1)
                        ),
                        action = PhoneConfirmAction(
                            id = "confirm_phone",
                            0,
                        )
                    )
                )
            ),

            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = listOf(
                            context.getString(R.string.edit_phone_number_enter_pin_message_1)
                        ),
                        action = ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.change_pin_button_enter_cvv),
                                style = ButtonStyle.PRIMARY,
                            ),
                            secondary = null,
                            id = "button_enter_card_pin",
                        )
                    )
                )
            ),

            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = EnterCardPinAction(
                            id = "enter_card_pin",
                            0,
                        )
                    )
                )
            ),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = listOf(
                            context.getString(R.string.edit_phone_number_success_message_1),
                        ),
                        action = ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.enter_phone_button_finish),
                                style = ButtonStyle.PRIMARY,
                            ),
                            secondary = null,
                            id = "button_success",
                        )
                    )
                )
            ),

            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = DoneAction(),
                    )
                )
            ),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.edit_phone_number_contact_support),
                                style = ButtonStyle.PRIMARY,
                            ),
                            secondary = null,
                            id = "customer_support_button",
                        )
                    )
                )
            ),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = EmptyAction(),
                    )
                )
            ),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = ButtonItem(
                            primary = ButtonLabel(
                                text = context.getString(R.string.enter_phone_button_finish),
                                style = ButtonStyle.PRIMARY,
                            ),
                            secondary = null,
                            id = "button_failed",
                        )
                    )
                )
            ),
            StepGroup(
                steps = listOf(
                    ChatStep(
                        messages = emptyList(),
                        action = DoneAction(),
                    )
                )
            ),
        )
    }
}
