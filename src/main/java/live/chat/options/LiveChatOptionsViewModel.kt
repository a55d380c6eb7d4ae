/*
 * Builds the fixed menu of live-chat topics and publishes it once through LiveData. At
 * construction the view model resolves every label and hint from string resources through the
 * structure's context. It assembles eight top-level options, four of them with sub-option lists,
 * and assigns the finished list to options; nothing in this class changes it afterwards. Each
 * option pairs its text with a chat category, an optional custom navigation destination and an
 * optional sheet kind. The navigator is only held and exposed; this class makes no call on it.
 */
package live.chat.options

import chataction.ChatButtonAction
import dispatchers.DispatcherProvider
import androidx.lifecycle.MutableLiveData
import app.livechat.events.LiveChatSheetKind
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.structure.ChatCategory
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOption
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatOptionsStructure
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOption
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOptionDetails
import jaja.co.uk.presentation.screens.liveChat.options.structure.LiveChatSubOptions
import app.chat.usecase.LiveChatNavigator
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults

/**
 * structure is a plain constructor parameter, not a property, so the view model keeps no reference
 * to it or its context once init has run. The labels are therefore fixed in the language active at
 * construction, and changed text only appears when a new instance is built. analytics goes
 * straight to CommonViewModel together with the default error handler, and repository is public so
 * other code can reach the navigator through this view model.
 */
class LiveChatOptionsViewModel(
    structure: LiveChatOptionsStructure,
    val repository: LiveChatNavigator,
    analytics: DispatcherProvider
) : CommonViewModel(analytics, ViewModelDefaults.DefaultErrorHandler) {

    /**
     * Holds the full option list and is assigned exactly once, at the end of init, so it already
     * has its value before any observer can attach. Because LiveData replays its latest value,
     * observers that attach later, for example after a view is recreated, still receive this list.
     */
    val options = MutableLiveData<List<LiveChatOption>>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the options declaration; above it, the final assignment would hit a field that is
     * still null. Every getString call and the LiveData setValue run on the thread that constructs
     * the view model, and LiveData requires setValue on the main thread, so construction has to
     * happen there.
     */
    init {
        // The local val shadows the options property, so the last line of init needs this. to
        // reach the field. The list order is the order published: eight entries, ending with a
        // catch-all under ChatCategory.Other, and every sub-option list likewise ends with the
        // shared live_chat_option_else label. A sub-option may carry a different category from its
        // parent, as under payments, where the first and last map to PaymentEnquiry. Entries that
        // omit chatCategory, customDestination, subOptions or liveChatScreen, such as report fraud
        // without a category, take LiveChatOption's default values.
        val options = listOf(
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_card_lost),
                chatCategory = ChatCategory.LostCard,
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_make_payment),
                chatCategory = ChatCategory.Payments,
                subOptions = LiveChatSubOptions(
                    sectionHint = structure.context.getString(R.string.live_chat_sub_optins_hint_payments),
                    options = listOf(
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_make_payment),
                            chatCategory = ChatCategory.PaymentEnquiry,
                            details = LiveChatSubOptionDetails(
                                title = structure.context.getString(R.string.live_chat_self_serve_make_payment),
                                description = structure.context.getString(R.string.live_chat_self_serve_make_payment_description),
                                buttonLabel = structure.context.getString(R.string.live_chat_self_serve_make_payment_btn),
                                action = ChatButtonAction.PAYMENT
                            )
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_setup_dd),
                            chatCategory = ChatCategory.Payments
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_dd),
                            chatCategory = ChatCategory.Payments
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_option_else),
                            chatCategory = ChatCategory.PaymentEnquiry
                        )
                    )
                ),
                liveChatScreen = LiveChatSheetKind.PAYMENT
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_report_fraud),
                customDestination = R.id.reportFraudAction,
                liveChatScreen = LiveChatSheetKind.FRAUD_OR_DISPUTE
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_cant_afford),
                customDestination = R.id.cantAffordPaymentsAction,
                chatCategory = ChatCategory.CardServices,
                liveChatScreen = LiveChatSheetKind.PAYMENT_AFFORDABILITY
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_activating_card),
                chatCategory = ChatCategory.CardActivation,
                subOptions = LiveChatSubOptions(
                    sectionHint = structure.context.getString(R.string.live_chat_sub_optins_hint_activating_card),
                    options = listOf(
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_activate_card),
                            chatCategory = ChatCategory.CardActivation
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_forgot_pin),
                            chatCategory = ChatCategory.Pin
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_freeze_card),
                            chatCategory = ChatCategory.CardServices
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_order_card),
                            chatCategory = ChatCategory.CardServices
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_option_else),
                            chatCategory = ChatCategory.CardServices
                        )
                    )
                ),
                liveChatScreen = LiveChatSheetKind.CARD
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_account_question),
                chatCategory = ChatCategory.Account,
                subOptions = LiveChatSubOptions(
                    sectionHint = structure.context.getString(R.string.live_chat_sub_optins_hint_account_question),
                    options = listOf(
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_check_balance),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_trx_information),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_balance_refund),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_statement_query),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_balance_transfer),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_credit_limit),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_close_account),
                            chatCategory = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_option_else),
                            chatCategory = ChatCategory.Account
                        )
                    )
                ),
                liveChatScreen = LiveChatSheetKind.ACCOUNT
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_update_details),
                chatCategory = ChatCategory.PersonalDetails,
                subOptions = LiveChatSubOptions(
                    sectionHint = structure.context.getString(R.string.live_chat_sub_optins_hint_update_details),
                    options = listOf(
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_phone),
                            chatCategory = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_email),
                            chatCategory = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_address),
                            chatCategory = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_sub_option_change_name),
                            chatCategory = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            label = structure.context.getString(R.string.live_chat_option_else),
                            chatCategory = ChatCategory.PersonalDetails
                        )
                    )
                ),
                liveChatScreen = LiveChatSheetKind.DETAILS
            ),
            LiveChatOption(
                label = structure.context.getString(R.string.live_chat_option_else),
                chatCategory = ChatCategory.Other
            )
        )

        // Assigning through this. stores the local list in the LiveData field, and setValue
        // applies it synchronously, so the value is present when the constructor returns. The
        // whole list is built before this single assignment, so observers never see a partly
        // filled menu.
        this.options.value = options
    }
}
