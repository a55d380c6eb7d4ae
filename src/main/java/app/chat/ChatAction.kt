package app.chat

import phone.Region

/**
 * What a chat step asks of the user; ChatFragment renders it through ChatActionHolder and the answer
 * comes back with the same action.
 */
sealed class ChatAction {

    /** Marker of actions that wait for typed input; ChatFragment offers them again after a relayout. */
    interface InputType

    /** One or two buttons; the answer's value is the ButtonLabel tapped. */
    class ButtonItem(
        val primary: ButtonLabel,
        val secondary: ButtonLabel? = null,
        val id: String = "",
    ) : ChatAction() {

        data class ButtonLabel(val text: String, val style: ButtonStyle, val enabled: Boolean = true)

        enum class ButtonStyle { PRIMARY, SECONDARY }
    }

    /** Typed text; the answer's value is the String the user entered. */
    open class TextInput(val id: String = "") : ChatAction(), InputType

    class TextInputAction(id: String = "") : TextInput(id)

    class EnterEmailAction(id: String = "") : TextInput(id)

    /** The replacement-card chat's delivery-address step: the answer is the confirmed address. */
    class OpenDeliveryAddress(id: String = "") : TextInput(id)

    /** The answer is echoed as the user's own text. */
    open class Outgoing(val id: String = "") : ChatAction()

    /** Phone number entry, offering the regions of countryList (all when empty). */
    class EnterPhoneAction(id: String = "", val countryList: Array<Region> = emptyArray()) : Outgoing(id), InputType

    /** The one-time code entry; the answer's value is a chat.otp.OTPAnswer. */
    class PhoneConfirmAction(val id: String = "", val index: Int = 0) : ChatAction(), InputType

    /** A card security check done outside the chat; the step's payload goes with it. */
    open class CvvValidation(val actionName: String) : ChatAction()

    open class EnterCardPinAction(id: String, val index: Int = 0) : CvvValidation(id)

    /** The change-PIN chat's CVV step, entered on its own screen; the answer is the CVV check's token. */
    class CvvAction(val actionName: String) : TextInput(actionName)

    /** The change-PIN chat's new-PIN step, entered on its own screen; the answer is the new PIN. */
    class NewPinAction(id: String, index: Int = 0) : EnterCardPinAction(id, index)

    /** Leaves the chat for the help destination. */
    open class Help : ChatAction()

    class EmptyAction(val id: String = "", val index: Int = 0) : Help()

    /** Ends the chat: ChatFragment goes back. */
    open class BackAction : ChatAction()

    open class Continue : BackAction()

    class ContinueAction : Continue()

    class FinishAction : BackAction()

    class DoneAction : BackAction()

    /** The passcode screen's answer: its payload pairs the autologin flag with the Authorization, or is null. */
    class SubmitAnswer : ChatAction()

    /** Log-in chat steps done on another screen; LoginFragment opens it and answers with its result. */
    class PasscodeLogin : ChatAction()

    class InitialPasscodeLogin : ChatAction()

    class CreatePassword : ChatAction()

    class EnterCardDetails : ChatAction()

    class Cancel : ChatAction()

    /** An answer given as text without an input panel. */
    class SendText(val text: String) : ChatAction()

    /** Opens the create-passcode screen. */
    class CreatePasscode : ChatAction()

    /** Opens the passcode log-in screen; the step's payload pairs the phone number with the log-in type. */
    class LoginWithPasscode : ChatAction()

    /** The direct-debit chats' bank-details step, entered on its own screen; the answer is a DirectDebit.BankDetails. */
    class BankDetailsEvent : ChatAction()

    /** The direct-debit set-up chat's amount step, chosen on its own screen; the answer is a DirectDebit.AmountOption. */
    class AmountOptionEvent(val id: String = "") : ChatAction()

    /** Ends the direct-debit set-up chat. */
    class FinishEvent : BackAction()

    /** Ends the direct-debit update chat, back to the repayments screen. */
    class ReturnToRepayments : BackAction()
}
