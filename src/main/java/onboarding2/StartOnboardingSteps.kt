/*
 * Supplies a chat-driven onboarding script as ordered groups of steps, where each step pairs bot
 * messages with one user action, such as buttons, phone or email entry, or passcode or password
 * creation. createSteps picks a script by a key taken from userProfile when it is non-null, and
 * from conversationId otherwise. A known key returns a prefix of groups for that case, followed by
 * the shared default groups. Any other key, including both arguments being null, yields an empty
 * list. The default groups are built once at construction, while each case prefix is rebuilt with
 * fresh resource strings on every call.
 */
package onboarding2

import android.content.Context
import app.chat.ChatAction.ButtonItem
import app.chat.ChatAction.CreatePasscode as CreatePasscodeAction
import app.chat.ChatAction.CreatePassword as CreatePasswordAction
import app.chat.ChatAction.EmptyAction
import app.chat.ChatAction.EnterEmailAction
import app.chat.ChatAction.ContinueAction as NextAction
import app.chat.ChatAction.PasscodeLogin as PasscodeAction
import app.chat.ChatAction.PhoneConfirmAction
import app.chat.ChatAction.EnterPhoneAction as PhoneInputAction
import app.chat.steps.StepGroup as ChatFlow
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import jaja.asda.co.uk.R
import phone.Region

/**
 * Needs a Context whose resources can be read as soon as the object is created, because the shared
 * default groups resolve their strings in a property initializer. registrationEnabled affects only
 * the migrated-account script, and it is read each time that script is built.
 */
class StartOnboardingSteps(
    val context: Context,
    private val registrationEnabled: Boolean,
) : FlowStepsProvider() {

    /**
     * The shared tail of every non-empty script, and the whole default_flow script. In order it
     * holds a continue group with three steps (a continue button, re-enter phone or contact
     * support, then contact support alone), a group with one EmptyAction step, phone entry
     * offering only Region.ENGLAND, and one-time code confirmation. Appending with + puts these
     * same ChatFlow instances into every returned script, so editing this list changes all scripts
     * at once.
     */
    private val flows = listOf(
        ChatFlow(listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.start_on_boarding_continue_message_1),
                    context.getString(R.string.start_on_boarding_continue_message_2),
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.general_button_continue),
                        style = ButtonItem.ButtonStyle.PRIMARY,
                    ),
                    id = "continue_button"
                )
            ),
                ChatStep(
                emptyList(),
                    ButtonItem(
                        primary = ButtonItem.ButtonLabel(
                            text = context.getString(R.string.start_on_boarding_reenter_phone_button),
                            style = ButtonItem.ButtonStyle.PRIMARY,
                        ),
                        secondary = ButtonItem.ButtonLabel(
                            text = context.getString(R.string.start_on_boarding_contact_customer_support),
                            style = ButtonItem.ButtonStyle.SECONDARY,
                        ),
                        id = "reenter_phone_buttons",
                    ),
                ),
            ChatStep(
                emptyList(),
                ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_contact_customer_support),
                        style = ButtonItem.ButtonStyle.PRIMARY
                    ),
                    id = "confirm_phone_blacklisted"
                ),
            )
        )),
        ChatFlow(listOf(
                ChatStep(
                emptyList(),
                EmptyAction(),
            ),
        )),
        ChatFlow(listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.start_on_boarding_enter_phone_message_1),
                    ),
                action = PhoneInputAction(countryList = arrayOf(Region.ENGLAND)),
            ),
        )),
        ChatFlow(listOf(
                ChatStep(
                    messages = listOf(
                        context.getString(R.string.start_on_boarding_confirm_otp),
                    ),
                action = PhoneConfirmAction(),
            ),
        ))
    )

    /**
     * Returns the flows for the given conversation id, followed by the default flows,
     * or an empty list for an unknown id.
     */
    override fun createSteps(userProfile: Any?, conversationId: String?): List<ChatFlow> = when (userProfile ?: conversationId) {
        "new_lead" -> newLead()
        "lead_in_progress" -> leadInProgress()
        "already_registered" -> alreadyRegistered()
        "migrated_account" -> alreadyMigrated()
        "default_flow" -> flows
        else -> emptyList()
    }

    /**
     * Migrated-account script: a message step with buttons, then a continue step, then the four
     * default groups, six groups in all. The button id stays already_migrated_buttons whichever
     * labels registrationEnabled selects, so handlers keyed on that id must cope with both
     * layouts.
     */
    private fun alreadyMigrated() = listOf(
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_already_migrated_message_1),
                    context.getString(R.string.start_on_boarding_already_migrated_message_2),
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = if (registrationEnabled) {
                            // When registrationEnabled is true, the primary button leads to
                            // registration, and re-entering the phone moves to the secondary slot
                            // below.
                            context.getString(R.string.start_on_boarding_continue_to_registration_button)
                        } else {
                            // When registrationEnabled is false, re-entering the phone becomes the
                            // primary button.
                            context.getString(R.string.start_on_boarding_reenter_phone_button)
                        },
                        style = ButtonItem.ButtonStyle.PRIMARY,
                    ),
                    secondary = if (registrationEnabled) {
                        // A null secondary leaves the step with a single button. For example,
                        // registrationEnabled false gives one PRIMARY button with the
                        // re-enter-phone label and nothing else, while true gives two buttons,
                        // with the re-enter-phone label appearing only as SECONDARY.
                        ButtonItem.ButtonLabel(
                            text = context.getString(R.string.start_on_boarding_reenter_phone_button),
                            style = ButtonItem.ButtonStyle.SECONDARY,
                        )
                    } else null,
                    id = "already_migrated_buttons",
                ),
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                NextAction()
            )
        ))
    ) + flows

    /**
     * Already-registered script: a message step with buttons, a continue step, then the default
     * groups, six groups in all. The primary slot (continue to my account) uses SECONDARY styling
     * and the secondary slot (re-enter phone) uses PRIMARY styling, so the emphasis shown to the
     * user runs opposite to the slot order.
     */
    private fun alreadyRegistered() = listOf(
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_already_registered_message_1),
                    context.getString(R.string.start_on_boarding_already_registered_message_2),
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_continue_to_my_account),
                        style = ButtonItem.ButtonStyle.SECONDARY,
                    ),
                    secondary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_reenter_phone_button),
                        style = ButtonItem.ButtonStyle.PRIMARY,
                    ),
                    id = "already_registered_buttons",
                ),
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                NextAction()
            )
        ))
    ) + flows

    /**
     * Lead-in-progress script: continue or start-new-application buttons, then a passcode login
     * step, then a continue step, followed by the four default groups, seven groups in all. Each
     * of the three prefix groups holds exactly one step, so the steps advance one group at a time.
     */
    private fun leadInProgress() = listOf(
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_lead_in_progress_message_1),
                    context.getString(R.string.start_on_boarding_lead_in_progress_message_2),
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.general_button_continue),
                        style = ButtonItem.ButtonStyle.PRIMARY,
                    ),
                    secondary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_start_new_application_button),
                        style = ButtonItem.ButtonStyle.SECONDARY,
                    ),
                    id = "lead_in_progress_buttons",
                ),
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                PasscodeAction(),
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                NextAction()
            )
        ))
    ) + flows

    /**
     * New-lead script, twelve groups once the defaults are appended. It runs a passcode prompt and
     * creation, a password prompt and creation, email entry with three messages, a re-enter-email
     * button, a second email entry with no messages, and a continue step. The passcode and
     * password prompt buttons are built with the same id literal, unlike the re-enter-email
     * button, which has its own id.
     */
    private fun newLead() = listOf(
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_create_passcode_message)
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_create_passcode_button),
                        style = ButtonItem.ButtonStyle.PRIMARY
                    ),
                    id = ""
                )
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                CreatePasscodeAction()
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_create_password_message)
                ),
                action = ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_create_password_button),
                        style = ButtonItem.ButtonStyle.PRIMARY
                    ),
                    id = ""
                )
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                CreatePasswordAction()
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                messages = listOf(
                    context.getString(R.string.start_on_boarding_enter_email_message_1),
                    context.getString(R.string.start_on_boarding_enter_email_message_2),
                    context.getString(R.string.start_on_boarding_enter_email_message_3),
                ),
                action = EnterEmailAction()
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                emptyList(),
                ButtonItem(
                    primary = ButtonItem.ButtonLabel(
                        text = context.getString(R.string.start_on_boarding_reenter_email_button),
                        style = ButtonItem.ButtonStyle.PRIMARY,
                    ),
                    id = "lead_in_already_registered_email",
                )
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                messages = emptyList(),
                EnterEmailAction(),
            )
        )),
        ChatFlow(listOf(
            ChatStep(
                messages = emptyList(),
                NextAction(),
            )
        ))

    ) + flows
}
