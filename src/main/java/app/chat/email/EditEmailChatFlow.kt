/*
 * Builds the fixed sequence of step groups for the edit-email chat, with only the opening step
 * varying on whether a current email is known. The processor moves between these groups by
 * position, so their order is a contract. Index 1 offers re-entry or support after a rejected
 * address, 3 awaits the OTP confirmation, 4 reports success, and 6 offers customer support after a
 * blacklist failure.
 */
package app.chat.email

import android.content.Context
import app.chat.ChatAction
import app.chat.steps.ChatStep
import app.chat.steps.FlowStepsProvider
import app.chat.steps.StepGroup
import jaja.asda.co.uk.R

/**
 * Holds only a Context, used to resolve every message and button label when steps are created.
 */
class EditEmailChatFlow(private val context: Context) : FlowStepsProvider() {

    /**
     * Builds fresh step lists on each call, reading strings through the current Context so they
     * follow its resources.
     */
    override fun createSteps(metaData: Any?, accountStatus: String?): List<StepGroup> {
        // A safe cast, so non-String metadata is treated like a missing email and gets the
        // create-email wording.
        val currentEmail = metaData as? String
        // Null and empty strings both count as no current email.
        val enterEmailStep = if (currentEmail.isNullOrEmpty()) {
            ChatStep(
                  listOf(
                        context.getString(R.string.edit_email_message_1),
                        context.getString(R.string.edit_email_create_email_message_1),
                        context.getString(R.string.edit_email_create_email_message_2),
                  ),
                  ChatAction.TextInputAction("enter_email"),
            )
        } else {
            val email = currentEmail
            // The second message takes the current email as its format argument.
            ChatStep(
                  listOf(
                        context.getString(R.string.edit_email_message_1),
                        context.getString(R.string.edit_email_message_2, email),
                        context.getString(R.string.edit_email_message_3),
                  ),
                  ChatAction.TextInputAction("enter_email"),
            )
        }

        // The resulting groups, by index, are: 0 first email entry, 1 already-registered buttons,
        // 2 re-entry input or empty step, 3 confirmation, 4 success with finish button, 5
        // continue, 6 customer-support button, 7 an empty step. Group 2's two steps pair with the
        // group 1 buttons, since the processor sends option 0 for the primary re-enter button and
        // option 1 for the secondary support button.
        return listOf(
              StepGroup(
                    listOf(enterEmailStep),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                emptyList(),
                                ChatAction.ButtonItem(
                                      ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.edit_email_reenter_email_button), ChatAction.ButtonItem.ButtonStyle.PRIMARY),
                                      ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.edit_email_customer_support_button), ChatAction.ButtonItem.ButtonStyle.SECONDARY),
                                      "already_registered",
                                ),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                emptyList(),
                                ChatAction.TextInputAction("enter_email"),
                          ),
                          ChatStep(
                                emptyList(),
                                ChatAction.EmptyAction(),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                listOf(
                                      context.getString(R.string.edit_email_confirm_message_1),
                                ),
                                ChatAction.PhoneConfirmAction("confirm_email"),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                listOf(
                                      context.getString(R.string.edit_email_success_message_1),
                                ),
                                ChatAction.ButtonItem(
                                      ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.edit_email_button_finish), ChatAction.ButtonItem.ButtonStyle.PRIMARY),
                                      null,
                                      "button_success",
                                ),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                emptyList(),
                                ChatAction.ContinueAction(),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                emptyList(),
                                ChatAction.ButtonItem(
                                      ChatAction.ButtonItem.ButtonLabel(context.getString(R.string.edit_email_customer_support_button), ChatAction.ButtonItem.ButtonStyle.PRIMARY),
                                      null,
                                      "customer_support_button",
                                ),
                          ),
                    ),
              ),
              StepGroup(
                    listOf(
                          ChatStep(
                                emptyList(),
                                ChatAction.EmptyAction(),
                          ),
                    ),
              ),
        )
    }
}
