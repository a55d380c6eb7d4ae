package live.chat.options

import actions.ChatButtonAction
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
 * Holds a fixed, two-level menu of live chat topics: eight top-level options, four of which open a
 * titled list of sub-options. This class sets options only once, in init.
 */
class LiveChatOptionsViewModel(
    structure: LiveChatOptionsStructure,
    val repository: LiveChatNavigator,
    analytics: DispatcherProvider
) : CommonViewModel(analytics, ViewModelDefaults.DefaultErrorHandler) {

    /**
     * Filled before the constructor returns. LiveData replays its latest value, so observers
     * receive the full list as soon as they attach; this class never emits an empty or partial
     * list.
     */
    val options = MutableLiveData<List<LiveChatOption>>()

    /**
     * Every title is resolved through structure.context.getString here, so the text follows that
     * context's configuration at construction; a later locale change does not refresh it.
     * Arguments left out of a LiveChatOption or LiveChatSubOption call fall back to that class's
     * defaults. For example, the lost-card and final catch-all options pass no details or
     * sheetKind.
     */
    init {
        // This local shadows the options property. List order is kept as written, and each group
        // ends with a catch-all titled live_chat_option_else. That string is used five times, so
        // titles are not unique and must not be used as keys. Categories repeat too: CardServices
        // covers the can't-afford option and three card sub-options. The catch-all's category
        // differs per group: PaymentEnquiry, CardServices, Account, PersonalDetails, and Other at
        // top level. Sub-option counts are 4, 5, 8 and 5. Only the payment-enquiry sub-option
        // carries LiveChatSubOptionDetails, with ChatButtonAction.PAYMENT. The report-fraud and
        // can't-afford entries set an action id instead of details, and report-fraud has no
        // category.
        val options = listOf(
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_card_lost),
                category = ChatCategory.LostCard,
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_make_payment),
                category = ChatCategory.Payments,
                details = LiveChatSubOptions(
                    title = structure.context.getString(R.string.live_chat_sub_optins_hint_payments),
                    options = listOf(
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_make_payment),
                            category = ChatCategory.PaymentEnquiry,
                            details = LiveChatSubOptionDetails(
                                title = structure.context.getString(R.string.live_chat_self_serve_make_payment),
                                description = structure.context.getString(R.string.live_chat_self_serve_make_payment_description),
                                cta = structure.context.getString(R.string.live_chat_self_serve_make_payment_btn),
                                action = ChatButtonAction.PAYMENT
                            )
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_setup_dd),
                            category = ChatCategory.Payments
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_dd),
                            category = ChatCategory.Payments
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_option_else),
                            category = ChatCategory.PaymentEnquiry
                        )
                    )
                ),
                sheetKind = LiveChatSheetKind.PAYMENT
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_report_fraud),
                action = R.id.reportFraudAction,
                sheetKind = LiveChatSheetKind.FRAUD_OR_DISPUTE
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_cant_afford),
                action = R.id.cantAffordPaymentsAction,
                category = ChatCategory.CardServices,
                sheetKind = LiveChatSheetKind.PAYMENT_AFFORDABILITY
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_activating_card),
                category = ChatCategory.CardActivation,
                details = LiveChatSubOptions(
                    title = structure.context.getString(R.string.live_chat_sub_optins_hint_activating_card),
                    options = listOf(
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_activate_card),
                            category = ChatCategory.CardActivation
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_forgot_pin),
                            category = ChatCategory.Pin
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_freeze_card),
                            category = ChatCategory.CardServices
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_order_card),
                            category = ChatCategory.CardServices
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_option_else),
                            category = ChatCategory.CardServices
                        )
                    )
                ),
                sheetKind = LiveChatSheetKind.CARD
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_account_question),
                category = ChatCategory.Account,
                details = LiveChatSubOptions(
                    title = structure.context.getString(R.string.live_chat_sub_optins_hint_account_question),
                    options = listOf(
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_check_balance),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_trx_information),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_balance_refund),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_statement_query),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_balance_transfer),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_credit_limit),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_close_account),
                            category = ChatCategory.Account
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_option_else),
                            category = ChatCategory.Account
                        )
                    )
                ),
                sheetKind = LiveChatSheetKind.ACCOUNT
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_update_details),
                category = ChatCategory.PersonalDetails,
                details = LiveChatSubOptions(
                    title = structure.context.getString(R.string.live_chat_sub_optins_hint_update_details),
                    options = listOf(
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_phone),
                            category = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_email),
                            category = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_address),
                            category = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_sub_option_change_name),
                            category = ChatCategory.PersonalDetails
                        ),
                        LiveChatSubOption(
                            title = structure.context.getString(R.string.live_chat_option_else),
                            category = ChatCategory.PersonalDetails
                        )
                    )
                ),
                sheetKind = LiveChatSheetKind.DETAILS
            ),
            LiveChatOption(
                title = structure.context.getString(R.string.live_chat_option_else),
                category = ChatCategory.Other
            )
        )

        // this. is required, because without it the name resolves to the local List, which has no
        // value. Assigning value rather than posting it means the view model must be constructed
        // on the main thread, since LiveData.setValue checks for that.
        this.options.value = options
    }
}
