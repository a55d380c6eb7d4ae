/*
 * Builds the chat messages the log-in flow shows when a session or scope expires, when an account
 * is blacklisted, and when a code is resent. Each ChatScope extension reads localized strings from
 * the scope's context. It then either passes them to messagesResult with a next step and buttons
 * enabled, or wraps them as incoming text ChatMessages. LoginMessages forwards to these extensions
 * for callers that pass the scope as an argument.
 */
package auth.messages

import app.chat.ChatMessage
import app.chat.ChatMessage.MessageType.INCOMING
import app.chat.MessageContent
import chatflow.ChatScope
import app.chat.steps.ChatProcessor.ChatResult
import app.chat.steps.StepIndex
import jaja.asda.co.uk.R

/**
 * The raw Int is wrapped in a StepIndex here. Inside run, messagesResult and context are looked up
 * on callbacks before the ChatScope itself.
 */
internal fun ChatScope.showSessionExpired(stepIndex: Int): ChatResult {
  val display =
      callbacks.run {
        messagesResult(
            messages = listOf(context.getString(R.string.login_error_session_expired)),
            nextStep = StepIndex(stepIndex = stepIndex),
            buttonsEnabled = true,
        )
      }

  return display
}

/**
 * The second string has the support phone number filled into its format placeholder before both
 * strings reach messagesResult.
 */
internal fun ChatScope.showBlacklisted(stepIndex: Int): ChatResult = messagesResult(
    messages =
        listOf(
            context.getString(R.string.login_status_blacklisted_message_1),
            context.getString(R.string.login_status_blacklisted_message_2)
                .format(context.getString(R.string.contact_support_phone_number)),
        ),
    nextStep = StepIndex(stepIndex = stepIndex),
    buttonsEnabled = true,
)

/**
 * Three incoming text messages in this order, the last carrying the support phone number; the list
 * is rebuilt on every read.
 */
internal val ChatScope.resendCodeMessages: List<ChatMessage>
  get() = listOf(
      MessageContent(
          type = MessageContent.ContentType.TEXT,
          value = context.getString(R.string.chat_input_resend_code_message_1),
      ).let { ChatMessage(formatMessageType(INCOMING), INCOMING, it) },
      MessageContent(
          type = MessageContent.ContentType.TEXT,
          value = context.getString(R.string.chat_input_resend_code_message_3),
      ).let { ChatMessage(formatMessageType(INCOMING), INCOMING, it) },
      MessageContent(
          type = MessageContent.ContentType.TEXT,
          value = context.getString(R.string.chat_input_resend_code_message_4)
              .format(context.getString(R.string.contact_support_phone_number)),
      ).let { ChatMessage(formatMessageType(INCOMING), INCOMING, it) },
  )

internal fun ChatScope.scopeExpired(stepIndex: StepIndex) = messagesResult(
    messages =
        listOf(
            context.getString(
                R.string.chat_input_login_confirm_phone_token_4_scope_expired_message_1),
            context.getString(
                R.string.chat_input_login_confirm_phone_token_4_scope_expired_message_2),
        ),
    nextStep = stepIndex,
    buttonsEnabled = true,
)

/**
 * Shortcut for the overload above, using a StepIndex built from its constructor defaults.
 */
internal val ChatScope.scopeExpired: ChatResult
  get() = scopeExpired(StepIndex())

/** The log-in messages in the form the chat processors call them: LoginMessages.x(scope, ...). */
internal object LoginMessages {
  fun showSessionExpired(scope: ChatScope, stepIndex: Int) = scope.showSessionExpired(stepIndex)

  fun showBlacklisted(scope: ChatScope, stepIndex: Int) = scope.showBlacklisted(stepIndex)

  fun scopeExpired(scope: ChatScope, stepIndex: StepIndex) = scope.scopeExpired(stepIndex)

  fun scopeExpiredDefault(scope: ChatScope) = scope.scopeExpired

  fun resendCodeMessages(scope: ChatScope) = scope.resendCodeMessages
}
