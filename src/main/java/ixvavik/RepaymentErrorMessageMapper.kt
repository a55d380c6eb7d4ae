/*
 * getErrorMessage walks a fixed chain of exact string checks and membership tests against the
 * companion's lists, returning the message of the first branch that matches and the unknown-error
 * text otherwise. The lists live in the companion, so they are built once for the class and shared
 * by every instance.
 */
package ixvavik

import android.content.Context
import jaja.asda.co.uk.R

/**
 * Maps repayment error codes to user-friendly localised message strings.
 */
internal class RepaymentErrorMessageMapper(private val context: Context) : ErrorMessageResolver {

    /**
     * Matching is exact and case-sensitive: "20n7", or "2051" with a trailing space, falls to the
     * unknown message. No code sits in two lists today, but if one were added to two, the earlier
     * branch would win.
     */
    override fun getErrorMessage(code: String): String = when {

        code == "12100"
        -> context.getString(R.string.repayment_error_insufficient_funds)

        code in declinedCodes
        -> context.getString(R.string.repayment_error_not_been_able_process_payment)

        code in unavailableCodes
        -> context.getString(R.string.repayment_error_service_is_unavailable)

        code in tryDifferentCardCodes
        -> context.getString(R.string.repayment_error_not_been_able_process_payment_try_different_card)

        // "2014" and "2014a" are different strings with different messages; "2014a" is matched
        // further down through debitCardAddCodes.
        code == "2014"
        -> context.getString(R.string.repayment_error_not_able_accept_card_payments)

        code in debitCardAddCodes
        -> context.getString(R.string.repayment_error_unable_add_debit_card)

        code in tryLaterCodes
        -> context.getString(R.string.repayment_error_not_been_able_process_payment_try_later)

        code in processingFailedCodes
        -> context.getString(R.string.repayment_error_payment_could_not_be_processed)

        code == "2051"
        -> context.getString(R.string.repayment_error_cleared_funds)

        code == "2054"
        -> context.getString(R.string.repayment_error_debit_card_has_expired)

        code == "2061"
        -> context.getString(R.string.repayment_error_amount_is_larger_than_credit_limit)

        code == "2094"
        -> context.getString(R.string.repayment_error_already_attempted_make_payment)

        // Not every code is numeric; this one mixes digits and a letter, so the parameter has to
        // stay a String.
        code == "20N7"
        -> context.getString(R.string.repayment_error_incorrect_card_details)

        code == "2013"
        -> context.getString(R.string.repayment_error_consider_paying_lower_amount)

        // Short codes such as "500", "401" and "63" sit beside four-digit ones, and each still
        // needs an exact match.
        code == "500"
        -> context.getString(R.string.repayment_error_missing_required_fields)

        else
        -> context.getString(R.string.repayment_error_unknown)
    }

    companion object {

        /**
         * Every entry here leads to the same not-able-to-process message, and the prefixed entries
         * are looked up in the same way as the plain ones.
         */
        private val declinedCodes = listOf(
            "2002", "2004", "2005", "2010", "2041", "2043", "2059",
            "20R0", "20R1", "20R3",
            "JPG-C-4", "JPG-C-10", "JPG-C-20", "JPG-C-21", "JPG-C-22",
            "JPG-C-23", "JPG-C-24", "JPG-C-25", "JPG-C-28", "JPG-C-30",
            "JPG-C-31", "JPG-C-32", "JPG-C-33", "JPG-C-34", "JPG-C-35",
            "JPG-C-37", "JPG-C-38", "JPG-C-40", "JPG-C-44", "JPG-C-47",
            "JPG-C-53", "JPG-C-54",
            "JPG-W-8", "JPG-W-9", "JPG-W-11", "JPG-W-16", "JPG-W-29",
            "JPG-W-30", "JPG-W-51",
            "JPG-E-37", "JPG-E-39", "JPG-E-46", "JPG-E-60", "JPG-E-68",
            "JPG-E-69", "JPG-E-75", "JPG-E-91", "JPG-E-92", "JPG-E-107",
            "JPG-E-109",
        )

        /**
         * This is the largest list, and any entry here yields the service-unavailable text. Some
         * gaps in the numbering, such as JPG-E-37 and JPG-E-38, are codes handled by other lists.
         * Others, such as JPG-E-40, appear in no list and fall to the unknown message.
         */
        private val unavailableCodes = listOf(
            "2003", "2065", "2087", "2091", "2092", "2096",
            "20N4", "20N3", "2015", "2030",
            "JPG-C-3", "JPG-C-36", "JPG-C-39", "JPG-C-41", "JPG-C-42",
            "JPG-C-43", "JPG-C-45", "JPG-C-46", "JPG-C-48", "JPG-C-49",
            "JPG-C-50", "JPG-C-51", "JPG-C-55",
            "JPG-W-1", "JPG-W-2", "JPG-W-3", "JPG-W-4", "JPG-W-5", "JPG-W-6",
            "JPG-W-7", "JPG-W-10", "JPG-W-12", "JPG-W-13", "JPG-W-14",
            "JPG-W-15", "JPG-W-17", "JPG-W-18", "JPG-W-19", "JPG-W-20",
            "JPG-W-23", "JPG-W-24", "JPG-W-25", "JPG-W-26", "JPG-W-27",
            "JPG-W-28", "JPG-W-31", "JPG-W-32", "JPG-W-33", "JPG-W-34",
            "JPG-W-35", "JPG-W-36", "JPG-W-37", "JPG-W-38", "JPG-W-39",
            "JPG-W-40", "JPG-W-41", "JPG-W-42", "JPG-W-43", "JPG-W-44",
            "JPG-W-46", "JPG-W-47", "JPG-W-48", "JPG-W-49", "JPG-W-50",
            "JPG-W-52", "JPG-W-54", "JPG-W-55", "JPG-W-56", "JPG-W-57",
            "JPG-W-58", "JPG-W-59", "JPG-W-60", "JPG-W-61", "JPG-W-62",
            "JPG-W-63", "JPG-W-64", "JPG-W-65", "JPG-W-66", "JPG-W-67", "JPG-W-68",
            "JPG-E-0", "JPG-E-1", "JPG-E-2", "JPG-E-3", "JPG-E-4", "JPG-E-5",
            "JPG-E-6", "JPG-E-7", "JPG-E-8", "JPG-E-9", "JPG-E-10", "JPG-E-11",
            "JPG-E-12", "JPG-E-13", "JPG-E-14", "JPG-E-15", "JPG-E-16", "JPG-E-17",
            "JPG-E-18", "JPG-E-19", "JPG-E-20", "JPG-E-21", "JPG-E-22", "JPG-E-23",
            "JPG-E-24", "JPG-E-25", "JPG-E-26", "JPG-E-27", "JPG-E-28", "JPG-E-29",
            "JPG-E-30", "JPG-E-31", "JPG-E-32", "JPG-E-33", "JPG-E-34", "JPG-E-35",
            "JPG-E-36", "JPG-E-41", "JPG-E-42", "JPG-E-43", "JPG-E-45", "JPG-E-47",
            "JPG-E-48", "JPG-E-50", "JPG-E-51", "JPG-E-53", "JPG-E-56", "JPG-E-58",
            "JPG-E-59", "JPG-E-61", "JPG-E-62", "JPG-E-63", "JPG-E-64", "JPG-E-65",
            "JPG-E-66", "JPG-E-67", "JPG-E-71", "JPG-E-72", "JPG-E-73", "JPG-E-74",
            "JPG-E-76", "JPG-E-93", "JPG-E-94", "JPG-E-95", "JPG-E-96", "JPG-E-97",
            "JPG-E-98", "JPG-E-99", "JPG-E-100", "JPG-E-101", "JPG-E-102", "JPG-E-104",
            "JPG-E-106", "JPG-E-108", "JPG-E-110", "JPG-E-111", "JPG-E-112", "JPG-E-113",
            "JPG-E-114", "JPG-E-115", "JPG-E-116", "JPG-E-117", "JPG-E-118", "JPG-E-119",
            "JPG-E-121",
        )

        /**
         * These six codes ask for a different card and are checked after the declined and
         * unavailable lists.
         */
        private val tryDifferentCardCodes = listOf("2012", "2057", "2058", "2062", "2063", "2093")

        /**
         * This one-entry list is tested with `in` like the others, so more codes can join it
         * without a new branch.
         */
        private val debitCardAddCodes = listOf("2014a")

        private val tryLaterCodes = listOf(
            "2019",
            "JPG-C-6", "JPG-C-11", "JPG-C-15", "JPG-C-16",
            "JPG-C-17", "JPG-C-18", "JPG-C-19", "JPG-C-29", "JPG-C-52",
            "JPG-W-53", "JPG-W-69",
            "JPG-E-38", "JPG-E-70", "JPG-E-103", "JPG-E-120",
        )

        /**
         * These codes are checked after tryLaterCodes and before the single-code branches from
         * "2051" onward.
         */
        private val processingFailedCodes = listOf("401", "63")
    }
}
