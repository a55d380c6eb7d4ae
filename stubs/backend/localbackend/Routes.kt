/*
 * Builds the route table that LocalBackend.dispatch tries in list order, matching the method and
 * path and capturing each {name} part into Call.params by position, so handlers index params by
 * number. Handlers take the customer from the signed session (Call.customer) or, on unsigned
 * routes, from state.customer, and they change the shared in-memory BackendState directly. Phone
 * codes run in two steps: a challenge opened by initPhone or initChangeEmail, then a completion
 * that marks it verified. completePhone hands back token4Scope with ".verified" appended, which
 * applicantPhone, verifyCardDetails and verifyPhoneChangeCvv compare against. Errors are thrown as
 * Failure, and the caller turns them into a status and a JSON body.
 */
package localbackend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The endpoints of the local back end (stubs/): the app's services (versions, licences, sign-in
 * with Keycloak and its proxy, phone one-time codes, change of e-mail, timeline, agreement, cashback, statements,
 * card status, direct debit, pending payments) and the third-party ones it calls (feature-flag
 * proxy, content delivery, address capture, ipify). Each answer is read from or written to [state].
 */
class Routes(private val state: BackendState) {
    private val customer get() = state.customer
    private val frontEnd = "/front-end-if-core-service/core-services-api"
    /**
     * The realm segment is captured but never read, so any realm name is accepted; Keycloak itself
     * answers 404 for a realm that does not exist.
     */
    private val keycloak = "/auth/realms/{realm}/protocol/openid-connect"
    private val directDebit = "/direct-debit-management/v1/accounts/{accountId}/direct-debit"
    private val repaymentCards = "/debit-cards-repayment/v1/accounts/{accountId}/cards"
    private val receipts = "/timeline/receipts/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}/receipts"
    private val userTags = "/timeline/usertags/v1/customer/account/{accountId}/transactions/{trxType}/{trxId}"

    val all: List<Route> = listOf(
        // service versions and licences
        Route("POST", "/svc/version", signed = false, ::serviceVersions),
        Route("GET", "/licencingservice/licences/public", signed = false) { licences(state.publicLicences) },
        Route("GET", "/licencingservice/licences/restricted", signed = true) { licences(state.restrictedLicences) },

        // sign-in service (Keycloak) and its proxy
        Route("POST", "$keycloak/token", signed = false, ::token),
        Route("POST", "$keycloak/userinfo", signed = false, ::userInfo),
        Route("POST", "$keycloak/logout", signed = false) { call ->
            state.revoke(call.form["refresh_token"] ?: throw Failure(400, "BAD_REQUEST", "Missing refresh_token"))
            Reply(204)
        },
        Route("POST", "/keycloakproxy/v1/auth/save/token", signed = false, ::saveToken),

        // phone one-time codes
        Route("POST", "$frontEnd/v1/auth/init", signed = false, ::initPhone),
        Route("POST", "$frontEnd/v1/useractions/verify-phone/auth-init", signed = false, ::initPhone),
        Route("POST", "$frontEnd/v2/useractions/verify-phone/auth-init", signed = false, ::initPhone),
        Route("POST", "$frontEnd/v1/useractions/verify-phone/init", signed = false, ::initPhone),
        Route("POST", "$frontEnd/v1/useractions/verify-phone/auth-complete", signed = false, ::completePhone),
        Route("POST", "$frontEnd/v1/auth/validate-otp", signed = false, ::completePhone),
        Route("POST", "$frontEnd/v1/useractions/verify-phone/complete", signed = false, ::completePhone),
        Route("POST", "$frontEnd/v2/useractions/verify-phone/complete", signed = false, ::completePhoneSignIn),
        Route("POST", "$frontEnd/v1/useractions/verify-card-details", signed = false, ::verifyCardDetails),
        Route("POST", "$frontEnd/v1/useractions/change-phone/cards/{cardId}/verify-cvv", signed = true, ::verifyPhoneChangeCvv),
        Route("POST", "$frontEnd/v1/useractions/reset-passcode", signed = false, ::resetPasscode),
        // onboarding: an applicant's status and lead (new, then "lead" once its passcode is set)
        Route("POST", "$frontEnd/v1/onboarding/application/status", signed = false) { call ->
            val phone = applicantPhone(call)
            val status = when {
                samePhone(phone, customer.phoneNumber) -> "user"
                state.applicants[phoneKey(phone)]?.passcode != null -> "lead"
                else -> "new"
            }
            Reply(body = mapOf("applicationStatus" to status, "token4Scope" to call.require("token4Scope")))
        },
        Route("POST", "$frontEnd/v1/onboarding/account/lead", signed = false, ::upsertLead),
        Route("PUT", "$frontEnd/v1/onboarding/application", signed = false, ::upsertLead),
        // the signed-in customer's new passcode (change passcode)
        Route("POST", "$frontEnd/v1/auth/passcode", signed = true) { call ->
            call.customer().passcode = call.require("password")
            Reply(204)
        },
        Route("POST", "$frontEnd/v1/useractions/change-email/init", signed = true, ::initChangeEmail),
        Route("POST", "$frontEnd/v1/useractions/change-email/complete", signed = true, ::completeChangeEmail),
        Route("POST", "$frontEnd/v1/config/store-public-key", signed = true) { call ->
            call.customer().publicKey = call.require("publicKey")
            Reply(204)
        },
        Route("GET", "$frontEnd/v1/repayments/{accountId}", signed = true, ::repayments),
        Route("GET", "$frontEnd/v1/useractions/limits", signed = true) { call ->
            val c = call.customer()
            Reply(body = mapOf(
                "canChangeEmail" to true, "canChangePhone" to true, "canChangeAddress" to true,
                "canReplaceCard" to c.cards.none { it.status == "C" },
                // an ordered replacement is a new primary card not yet activated
                "hasInactivePrimaryCards" to c.cards.any { it.primary && (it.status != "A" || it.replacementOrdered) },
                "hasInactiveSupplementaryCard" to c.cards.any { !it.primary && it.status != "A" },
                "hasLessThanSevenDaysFendeNia" to c.cards.any { (it.reportedAt?.time ?: 0) > System.currentTimeMillis() - 7 * 24 * 3600 * 1000L },
                "cvvAllowed" to mapOf("allowed" to (c.cvvFailures < 3), "permanentLock" to (c.cvvFailures >= 3), "expiryInSeconds" to null),
            ))
        },

        // push-notification device tokens
        Route("POST", "/pushnotificationsender/core-service/v1/customer/pushNotificationToken", signed = true) { call ->
            call.customer().deviceTokens[call.require("deviceId")] = call.require("deviceToken")
            Reply(204)
        },
        Route("DELETE", "/pushnotificationsender/core-service/v1/customer/pushNotificationToken/{deviceId}", signed = true) { call ->
            call.customer().deviceTokens.remove(call.params[0]) ?: throw Failure(404, "DEVICE_NOT_FOUND", "No token for this device")
            Reply(204)
        },

        // identity verification sessions
        Route("POST", "/identityandverification/v1/sessions", signed = true) { call ->
            val c = call.customer()
            c.idvStatus = "CREATED"
            Reply(body = mapOf("id" to "idv-${c.id}", "hyperLink" to "https://idv.example/session/idv-${c.id}"))
        },
        Route("GET", "/identityandverification/v1/sessions", signed = true) { call ->
            val c = call.customer()
            val status = c.idvStatus ?: throw Failure(404, "SESSION_NOT_FOUND", "No identity verification session")
            Reply(body = mapOf("status" to status, "hyperLink" to "https://idv.example/session/idv-${c.id}", "customerId" to c.id))
        },

        // home
        Route("POST", "/timeline/timeline-api/v1/getMobileTimeline", signed = true, ::timeline),
        Route("GET", "/timeline/timeline-api/v1/getPendingTransactions", signed = true) { Reply(body = emptyList<Any>()) },
        Route("POST", "/timeline/timeline-api/v1/getRepaymentTransactions", signed = true, ::repaymentTransactions),
        Route("GET", "/timeline/cashback/history", signed = true, ::cashbackHistory),
        Route("GET", receipts, signed = true) { call ->
            val (_, trx) = receiptsOf(call)
            Reply(body = mapOf("receipts" to trx.receipts.map { receiptJson(call, trx, it) }))
        },
        Route("POST", receipts, signed = true) { call ->
            val (c, trx) = receiptsOf(call)
            val (name, content) = call.filePart()
            // numbered across the customer's receipts, as a store of them all would
            val receipt = Receipt((c.transactions.flatMap { it.receipts }.maxOfOrNull { it.id } ?: 5000L) + 1, name, content)
            trx.receipts += receipt
            Reply(body = receiptJson(call, trx, receipt))
        },
        Route("DELETE", "$receipts/{receiptId}", signed = true) { call ->
            val (_, trx) = receiptsOf(call)
            if (!trx.receipts.removeIf { it.id == call.params[3].toLongOrNull() }) throw Failure(404, "RECEIPT_NOT_FOUND", "No such receipt")
            Reply(204)
        },
        Route("GET", "/timeline/receipts/v1/customer/transactions/{trxType}/{trxId}/receipt/{id}", signed = true) { call ->
            val trx = call.customer().transactions.firstOrNull { it.id == call.params[1].toLongOrNull() }
                ?: throw Failure(404, "TRANSACTION_NOT_FOUND", "No such transaction")
            val receipt = trx.receipts.firstOrNull { it.id == call.params[2].toLongOrNull() }
                ?: throw Failure(404, "RECEIPT_NOT_FOUND", "No such receipt")
            Reply(body = receipt.content, contentType = "image/jpeg")
        },
        // a transaction's own tags (the same account/type/id triple as its receipts) and the suggested ones
        Route("GET", "$userTags/transactiontags", signed = true) { call -> Reply(body = mapOf("tags" to receiptsOf(call).second.tags)) },
        Route("POST", "$userTags/usertags", signed = true) { call ->
            val trx = receiptsOf(call).second
            val tags = call.json().asJsonObject["usertags"]?.asJsonArray?.map { it.asString } ?: throw Failure(400, "BAD_REQUEST", "Missing usertags")
            trx.tags.clear()
            trx.tags += tags.distinct()
            Reply(204)
        },
        Route("POST", "$userTags/usertags/delete", signed = true) { call ->
            val trx = receiptsOf(call).second
            if (!trx.tags.remove(call.require("usertag"))) throw Failure(404, "TAG_NOT_FOUND", "No such tag")
            Reply(204)
        },
        Route("GET", "$frontEnd/v1/config/popularTagsSuggestions", signed = true) { Reply(body = mapOf("systemTags" to state.popularTags)) },
        Route("GET", "/securecustomerauthentication/v1/transaction/transactions", signed = true, ::pendingAuthorisations),
        Route("POST", "/securecustomerauthentication/v1/transaction/approve", signed = true) { decide(it, "COMPLETE") },
        Route("POST", "/securecustomerauthentication/v1/transaction/decline", signed = true) { decide(it, "CANCELLED") },
        Route("GET", "/statementprocessor/nextRepayment/{accountId}", signed = true, ::nextRepayment),
        Route("GET", "/statementprocessor/listStatements/{customerId}/{accountId}", signed = true, ::statements),
        Route("GET", "/statementprocessor/getStatement/{customerId}/{id}", signed = true, ::statementPdf),
        Route("GET", "/timeline/report/v1/customer/account/{accountId}/transactions/", signed = true, ::transactionReport),
        Route("GET", "/core-customer-agreement/v1/accounts/{accountId}/agreements", signed = true, ::agreements),
        // one agreement by its id, as the account's list holds it (its status included)
        Route("GET", "/core-customer-agreement/v1/agreements/{agreementId}", signed = true) { call ->
            val c = call.customer()
            if (call.params[0].toLongOrNull() != c.agreementId) throw Failure(404, "AGREEMENT_NOT_FOUND", "No such agreement")
            Reply(body = (agreements(call, c).body as List<*>).single())
        },

        // cashback
        Route("GET", "/core-customer-agreement/v1/cashback/summary", signed = true) { call ->
            val c = call.customer()
            Reply(body = mapOf("awardBalance" to c.cashbackBalance, "transferEnabled" to (c.cashbackBalance > 0)))
        },
        Route("POST", "/core-customer-agreement/v1/cashback/transfer", signed = true, ::transferCashback),

        // customer profile, cards and their activation
        Route("GET", "/core-customer-agreement/v1/customers/{customerId}", signed = true, ::profile),
        Route("POST", "/core-customer-agreement/v1/customer/avatars", signed = true) { call ->
            val c = call.customer()
            if (call.require("customerId").toLongOrNull() != c.id) throw Failure(403, "FORBIDDEN", "Not this customer's avatar")
            val id = (c.avatars.keys.maxOrNull() ?: 0L) + 1
            c.avatars[id] = call.require("image") to (call.field("effective") ?: "Y")
            Reply(body = avatar(c, id))
        },
        Route("PUT", "/core-customer-agreement/v1/customer/avatars", signed = true) { call ->
            val c = call.customer()
            val id = call.require("id").toLong()
            if (id !in c.avatars) throw Failure(404, "AVATAR_NOT_FOUND", "No such avatar")
            c.avatars[id] = call.require("image") to (call.field("effective") ?: "Y")
            Reply(body = avatar(c, id))
        },
        Route("DELETE", "/core-customer-agreement/v1/customer/avatars/{avatarId}", signed = true) { call ->
            call.customer().avatars.remove(call.params[0].toLongOrNull()) ?: throw Failure(404, "AVATAR_NOT_FOUND", "No such avatar")
            Reply(204)
        },
        Route("PUT", "/core-customer-agreement/v1/customer/address", signed = true) { call ->
            val c = call.customer()
            val sent = call.json().asJsonObject
            val address = sent.keySet().associateWith { key -> sent[key].takeIf { !it.isJsonNull }?.asString }
            // A residential address needs its first line (or its street) and postcode; id and owner stay the stored ones.
            if ((address["addressLine1"].isNullOrBlank() && address["addressStreetName"].isNullOrBlank()) || address["addressPostCode"].isNullOrBlank()) {
                throw Failure(400, "INVALID_ADDRESS", "Address line 1 or street, and postcode are required")
            }
            c.address = address + mapOf("id" to c.address["id"], "customerId" to c.id)
            Reply(body = c.address)
        },
        Route("GET", "/core-customer-agreement/v1/accounts/{accountId}", signed = true) { call ->
            Reply(body = customerAccount(account(call)))
        },
        Route("GET", "/card-lifecycle/v1/accounts/{accountId}/cards", signed = true) { call ->
            val c = account(call)
            Reply(body = c.cards.map { creditCard(c, it) })
        },
        // The PIN's public key is public: the onboarding's PIN screen asks for it before an account exists.
        Route("GET", "/card-lifecycle/v1/pin/public-key", signed = false) {
            Reply(body = mapOf(
                "keyId" to state.cardKeyId,
                "keyValue4Encryption" to java.util.Base64.getEncoder().encodeToString(state.cardKeys.public.encoded),
            ))
        },
        Route("POST", "/card-lifecycle/v1/cards/{cardId}/activate", signed = true) { call ->
            val card = call.customer().cards.firstOrNull { it.id == call.params[0].toLongOrNull() }
                ?: throw Failure(404, "CARD_NOT_FOUND", "No such card")
            if (card.status == "C") throw Failure(400, "40101", "Card can't be activated")
            checkCvv(call, call.customer(), card, mismatch = "40101")
            card.issuerStatus = "AC"
            Reply(body = mapOf("status" to card.issuerStatus))
        },

        // card status (freeze)
        Route("GET", "/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status", signed = true) { call ->
            Reply(body = mapOf("status" to card(call).status))
        },
        Route("PUT", "/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/status", signed = true, ::changeCardStatus),
        // Google Pay push provisioning: the primary active card for the device and wallet, with the residential address
        Route("POST", "/front-end-if-core-service/card/addToGoogleWallet", signed = true) { call ->
            val c = call.customer()
            val card = c.cards.firstOrNull { it.primary && it.status == "A" } ?: throw Failure(400, "CARD_NOT_ACTIVE", "No active primary card")
            val credential = listOf(card.number, card.expiry, call.require("deviceId"), call.require("walletAccountId")).joinToString("|")
            Reply(body = mapOf(
                "opaquePaymentCredential" to java.util.Base64.getEncoder().encodeToString(credential.toByteArray()),
                "address" to mapOf("name" to card.holder, "address1" to c.address["addressLine1"], "address2" to c.address["addressLine2"],
                    "locality" to c.address["addressTown"], "postalCode" to c.address["addressPostCode"], "countryCode" to "GB"),
            ))
        },

        // the retail partner's adapter: the partner profile, linked by a partner sign-in (code and verifier)
        Route("GET", "/asdaadapter/v1/profile", signed = true) { call ->
            val c = call.customer()
            if (!c.partnerLinked) throw Failure(404, "PROFILE_NOT_FOUND", "No partner account linked")
            Reply(body = partnerProfile(c))
        },
        // the code exchange: before log-in too, as the partner service answers it (its profile's phone number then signs in)
        Route("POST", "/asdaadapter/v1/profile", signed = false) { call ->
            val c = call.headers["access-token"]?.let { state.session(it)?.customer } ?: customer
            if (call.form["code"].isNullOrBlank() || call.form["codeVerifier"].isNullOrBlank()) {
                throw Failure(400, "BAD_REQUEST", "Missing code or codeVerifier")
            }
            c.partnerLinked = true
            Reply(body = partnerProfile(c))
        },

        // card actions: a scope token from an encrypted secret, the PIN for a "VIEW_PIN" token, replacement
        Route("POST", "/card-lifecycle/v1/cards/{cardId}/token4scope", signed = true, ::cardScopeToken),
        // the card's details; number and CVV are sent as they are (the app's CardFieldDecoder has no counterpart here yet)
        Route("GET", "/card-lifecycle/v1/cards/{cardId}/details", signed = true) { call ->
            val card = ownCard(call)
            Reply(body = mapOf("holderName" to card.holder, "number" to card.number, "cvv" to card.cvv,
                "expiryDate" to card.expiry))
        },
        Route("POST", "/card-lifecycle/v1/cards/{cardId}/pin/obtain", signed = true, ::obtainPin),
        // a new PIN, encrypted with the card key: with a scope token for the card (change PIN), or after a report (it goes to the replacement)
        Route("POST", "/card-lifecycle/v1/cards/{cardId}/pin", signed = true) { call ->
            val card = ownCard(call)
            if (state.cardScopes.remove(call.require("token4ScopeAction"))?.first != card.id) throw Failure(400, "13101", "Scope token not valid for this card")
            setPin(call, card)
        },
        Route("PUT", "/card-lifecycle/v1/cards/{cardId}/pin", signed = true) { call -> ownCard(call).let { setPin(call, it.replacedBy ?: it) } },
        // lost or stolen: the card is closed for good and a new primary card, not yet activated, takes its place
        Route("POST", "/card-lifecycle/v1/cards/{cardId}/report", signed = true) { call ->
            val c = call.customer()
            val card = ownCard(call)
            if (call.require("fendeNiaReason") !in setOf("CARD_REPORTED_LOST", "CARD_REPORTED_STOLEN")) throw Failure(400, "BAD_REQUEST", "Unknown reason")
            if (card.status == "C") throw Failure(400, "40102", "Card can't be reported")
            val id = c.cards.maxOf { it.id } + 1
            val replacement = Card(id, card.maskedNumber.dropLast(4) + "%04d".format(id % 10000), card.holder, "A", card.primary).apply { issuerStatus = "UN" }
            card.apply { status = "C"; issuerStatus = "DE"; reportedAt = Date(); replacedBy = replacement }
            c.cards += replacement
            Reply(204)
        },
        Route("POST", "/card-lifecycle/v1/accounts/{accountId}/cards/{cardId}/replacement", signed = true) { call ->
            val card = card(call)
            call.body.trim().toLongOrNull() ?: throw Failure(400, "BAD_REQUEST", "Missing the order's date")
            if (card.status == "C" || card.replacementOrdered) throw Failure(400, "15", "Replacement can't be ordered")
            card.replacementOrdered = true
            Reply(204)
        },

        // balance transfers: the offers, and transfers under one of them (the amounts and the offer's fee go onto the balance)
        Route("GET", "/core-customer-agreement/v1/balance-transfer/offers", signed = true) { call ->
            val c = call.customer()
            Reply(body = mapOf("availableAmount" to c.creditLimit - c.balance, "content" to c.balanceTransferOffers.map {
                mapOf("promoId" to it.promoId, "apr" to it.apr, "fee" to it.fee, "duration" to it.duration, "startDate" to it.startDate, "endDate" to it.endDate)
            }))
        },
        Route("POST", "/core-customer-agreement/v1/balance-transfer", signed = true) { call ->
            val c = call.customer()
            val body = call.json().asJsonObject
            val offer = c.balanceTransferOffers.firstOrNull { it.promoId == body["promoId"]?.asString } ?: throw Failure(400, "OFFER_NOT_FOUND", "No such offer")
            val amounts = body["balanceTransfers"]?.asJsonArray?.map { it.asJsonObject["amount"].asJsonObject["value"].asDouble }
            if (amounts.isNullOrEmpty() || amounts.any { it <= 0 }) throw Failure(400, "BAD_REQUEST", "Missing or invalid amounts")
            val total = Math.round(amounts.sum() * (100 + offer.fee)) / 100.0
            if (total > c.creditLimit - c.balance + 1e-9) throw Failure(400, "10118", "More than the available amount")
            c.balance += total
            Reply(204)
        },

        // direct debit
        // none: the app's form of no direct debit, status "N" without details
        Route("GET", directDebit, signed = true) { call ->
            Reply(body = ddAccount(call).let { c -> c.directDebit?.let { directDebitJson(c, it) } ?: mapOf("customerId" to c.id, "status" to "N") })
        },
        Route("POST", directDebit, signed = true, ::createDirectDebit),
        Route("PUT", "$directDebit/bank-details", signed = true) { call ->
            val dd = directDebitOf(call)
            val (holder, number, sortCode) = bankDetails(call.json().asJsonObject)
            dd.accountHolder = holder; dd.accountNumber = number; dd.sortCode = sortCode
            Reply(body = directDebitJson(call.customer(), dd)["bankDetails"])
        },
        Route("PUT", "$directDebit/amount-option", signed = true) { call ->
            val dd = directDebitOf(call)
            dd.amountOption = call.require("amountOption").toInt()
            dd.fixedAmount = call.field("fixedAmount")?.toDouble() ?: 0.0
            Reply(body = directDebitJson(call.customer(), dd)["amountOption"])
        },
        // set up with bank details and amount option: the account comes in the body
        Route("PUT", "/direct-debit-management/v1/customers/{customerId}/direct-debit", signed = true) { call ->
            val c = call.customer()
            val body = call.json().asJsonObject
            if (call.params[0].toLongOrNull() != c.id || body["accountId"]?.asLong != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
            val amount = body["amountOption"]?.asJsonObject ?: throw Failure(400, "BAD_REQUEST", "Missing amountOption")
            val (holder, number, sortCode) = bankDetails(body["bankDetails"]?.asJsonObject ?: throw Failure(400, "BAD_REQUEST", "Missing bankDetails"))
            val dd = DirectDebit(holder, number, sortCode, amount["amountOption"].asInt, amount["fixedAmount"]?.asDouble ?: 0.0, "S")
            c.directDebit = dd
            Reply(body = directDebitJson(c, dd))
        },
        Route("DELETE", directDebit, signed = true) { call ->
            directDebitOf(call).status = "D"
            Reply(body = mapOf("status" to "ACCEPTED"))
        },

        // debit cards saved for repayments; adding one and paying with one happen on a page of this back end
        Route("GET", repaymentCards, signed = true) { call ->
            Reply(body = mapOf("cardTokens" to account(call).repaymentCards.map {
                mapOf("repaymentCardId" to it.id.toString(), "maskedPan" to it.maskedPan, "expiryDate" to it.expiryDate, "backgroundUrl" to null)
            }))
        },
        Route("POST", repaymentCards, signed = true) { call ->
            Reply(body = mapOf("securePaymentPageUrl" to repaymentPage(call, account(call), RepaymentPage(null, 0.0))))
        },
        Route("POST", "$repaymentCards/{cardId}/repayment", signed = true) { call ->
            val c = account(call)
            val card = c.repaymentCards.firstOrNull { it.id == call.params[1].toLongOrNull() } ?: throw Failure(404, "CARD_NOT_FOUND", "No such card")
            val amount = call.require("amount").toDoubleOrNull()?.takeIf { it > 0 } ?: throw Failure(400, "INVALID_AMOUNT", "Invalid amount")
            Reply(body = mapOf("cvvRedirectUrl" to repaymentPage(call, c, RepaymentPage(card.id, amount))))
        },
        Route("DELETE", "$repaymentCards/{cardId}", signed = true) { call ->
            if (!account(call).repaymentCards.removeIf { it.id == call.params[1].toLongOrNull() }) throw Failure(404, "CARD_NOT_FOUND", "No such card")
            Reply(204)
        },
        Route("GET", "/debit-cards-repayment/pages/{token}", signed = false) { call ->
            val page = customer.repaymentPages[call.params[0]] ?: throw Failure(404, "NOT_FOUND", "No such page")
            val fields = (if (page.cardId == null) "Card number <input name='pan'> Expiry (MMYY) <input name='expiry'> " else "") + "CVV <input name='cvv'>"
            Reply(body = "<html><body><form method='post'>$fields<button>Confirm</button></form></body></html>", contentType = "text/html")
        },
        Route("POST", "/debit-cards-repayment/pages/{token}", signed = false) { call ->
            val page = customer.repaymentPages.remove(call.params[0]) ?: throw Failure(404, "NOT_FOUND", "No such page")
            val form = call.form
            var code = "00"
            if (page.cardId == null) {
                val pan = form["pan"].orEmpty().filter(Char::isDigit).takeIf { it.length in 13..19 } ?: throw Failure(400, "INVALID_CARD", "Invalid card number")
                if (form["cvv"].orEmpty().length !in 3..4) throw Failure(400, "INVALID_CVV", "Invalid CVV")
                customer.repaymentCards += RepaymentCardEntry((customer.repaymentCards.maxOfOrNull { it.id } ?: 2000) + 1,
                    pan.take(4) + " **** **** " + pan.takeLast(4), form["expiry"].orEmpty(), form["cvv"]!!)
            } else if (form["cvv"] != customer.repaymentCards.firstOrNull { it.id == page.cardId }?.cvv) {
                // a CVV that isn't the saved card's: declined as incorrect card details, nothing paid
                code = "20N7"
            } else {
                customer.balance -= page.amount
                customer.transactions += Transaction((customer.transactions.maxOfOrNull { it.id } ?: 9000L) + 1, "Repayment - thank you", -page.amount, customer.cards.first { it.primary }.id, Date(), 0.0)
            }
            // the page then opens the address that carries its result code, which the app watches for
            Reply(body = "<html><head><meta http-equiv='refresh' content='0;url=/debit-cards-repayment/result?jajaResponseCode=$code'></head><body>Done</body></html>", contentType = "text/html")
        },
        Route("GET", "/debit-cards-repayment/result", signed = false) { Reply(body = "<html><body>Done</body></html>", contentType = "text/html") },

        // public documents (terms, privacy), in their order
        Route("GET", "/front-end-if-core-service/v1/public-docs/{app}", signed = false) {
            Reply(body = mapOf("publicDocs" to state.publicDocuments.sortedBy { it.sequence }.map(::publicDoc)))
        },
        Route("GET", "/front-end-if-core-service/v1/public-docs/{app}/{tag}", signed = false) { call ->
            Reply(body = publicDoc(state.publicDocuments.firstOrNull { it.tag == call.params[1] }
                ?: throw Failure(404, "DOCUMENT_NOT_FOUND", "No such document")))
        },
        // a public (or agreement) document's file, asked for by its address, as a PDF naming the document
        Route("GET", "$frontEnd/v1/documents/{documentId}", signed = false) { call ->
            val address = java.net.URLDecoder.decode(call.params[0], "UTF-8")
            pdfOf(listOf(state.publicDocuments.firstOrNull { it.url == address }?.name
                ?: state.customer.agreementDocs.firstOrNull { it.url == address }?.type
                ?: throw Failure(404, "DOCUMENT_NOT_FOUND", "No such document")))
        },

        // an additional cardholder's details confirmed (or corrected) by the primary cardholder
        Route("POST", "/core-customer-agreement/v1/cardholders", signed = true) { call ->
            val c = call.customer()
            val body = call.json().asJsonObject
            val card = c.cards.firstOrNull { !it.primary && it.id == body["cardId"]?.asLong }
                ?: throw Failure(404, "CARD_NOT_FOUND", "No such additional card")
            val phone = body["phoneNumber"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
            if (phoneKey(phone).length < 10) throw Failure(400, "INVALID_PHONE_NUMBER", "Invalid phone number")
            c.cardholderDetails[card.id] = body.entrySet().associate { (k, v) -> k to if (v.isJsonNull) null else v.asString }
            card.confirmedAsSupplementaryCustomer = true
            Reply()
        },

        // an additional card's holder details, asked for by the card's account and last four digits ("effective")
        Route("GET", "/core-customer-agreement/v1/cardholders/{accountId}", signed = true) { call ->
            val c = account(call)
            val card = c.cards.firstOrNull { !it.primary && it.maskedNumber.takeLast(4) == call.query["effective"] }
            Reply(body = card?.let { c.cardholderDetails[it.id] } ?: throw Failure(404, "CARDHOLDER_NOT_FOUND", "No such additional cardholder"))
        },
        // an additional cardholder onboarded by the primary cardholder; answers with all of them
        Route("POST", "/core-customer-agreement/v1/cardholders/list", signed = true) { call ->
            val c = call.customer()
            val body = call.json().asJsonObject.entrySet().associate { (k, v) -> k to if (v.isJsonNull) null else v.asString }
            if (body["accountId"]?.toLongOrNull() != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
            for (name in listOf("title", "firstName", "lastName", "birthDate")) if (body[name].isNullOrBlank()) throw Failure(400, "BAD_REQUEST", "Missing $name")
            checkCardholderPhone(c, body["phoneNumber"].orEmpty())
            val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.UK).format(Date())
            c.additionalCardholders += body + mapOf("id" to c.id * 100 + c.additionalCardholders.size + 1, "dob" to body["birthDate"],
                "status" to "PENDING", "statusUpdated" to now, "lastChangeTs" to now)
            Reply(body = c.additionalCardholders)
        },
        Route("POST", "/core-customer-agreement/v1/cardholders/{customerId}/phone/validate", signed = true) { call ->
            val c = call.customer()
            if (call.params[0] != c.id.toString()) throw Failure(404, "CUSTOMER_NOT_FOUND", "No such customer")
            checkCardholderPhone(c, call.query["phoneNumber"].orEmpty())
            Reply()
        },

        // agreement settings: notification and marketing preferences by category, and one changed
        Route("GET", "/core-customer-agreement/v1/notification-preferences", signed = true) { call ->
            Reply(body = mapOf("params" to call.customer().agreementParams.groupBy { it.category }.mapValues { (_, list) -> list.map(::paramJson) }))
        },
        Route("PUT", "/core-customer-agreement/v1/agreements/{agreementId}/params", signed = true) { call ->
            val c = call.customer()
            if (call.params[0].toLongOrNull() != c.agreementId) throw Failure(404, "AGREEMENT_NOT_FOUND", "No such agreement")
            val param = c.agreementParams.firstOrNull { it.id == call.require("id").toLong() }
                ?: throw Failure(404, "PARAM_NOT_FOUND", "No such parameter")
            param.paramValue = call.require("paramValue")
            Reply(body = mapOf("params" to c.agreementParams.map(::paramJson)))
        },

        // open-banking consents of third-party providers
        Route("GET", "/openbankingservice/openbanking-api/consent", signed = true) { call ->
            val c = call.customer()
            Reply(body = mapOf("consents" to c.consents.filter { it.consentStatus != "AWAITING_AUTHORISATION" }, "accountInfo" to mapOf("accountFirstName" to c.firstName,
                "accountLastName" to c.lastName, "otb" to c.creditLimit - c.balance, "creditLimit" to c.creditLimit)))
        },
        Route("GET", "/openbankingservice/openbanking-api/consent/request/{consentId}", signed = true) { call ->
            val c = call.customer()
            val consent = c.consents.firstOrNull { it.consentId == call.params[0].toLongOrNull() }
                ?: throw Failure(404, "CONSENT_NOT_FOUND", "No such consent")
            Reply(body = mapOf("consentRequest" to consent, "redirectionUrl" to consent.redirectionUrl, "accountInfo" to mapOf(
                "accountFirstName" to c.firstName, "accountLastName" to c.lastName, "otb" to c.creditLimit - c.balance, "creditLimit" to c.creditLimit)))
        },
        Route("DELETE", "/openbankingservice/openbanking-api/consent/{consentId}", signed = true) { call ->
            val consent = call.customer().consents.firstOrNull { it.consentId == call.params[0].toLongOrNull() }
                ?: throw Failure(404, "CONSENT_NOT_FOUND", "No such consent")
            consent.consentStatus = "REVOKED"
            Reply(204)
        },
        // the customer authorises a third party's consent request
        Route("PUT", "/openbankingservice/openbanking-api/consent/authorize/{consentId}", signed = true) { call ->
            val consent = call.customer().consents.firstOrNull { it.consentId == call.params[0].toLongOrNull() }
                ?: throw Failure(404, "CONSENT_NOT_FOUND", "No such consent")
            consent.consentStatus = "ACTIVE"
            Reply(204)
        },

        // feature-flag proxy: the enabled toggles
        Route("GET", "/proxy", signed = false) { call ->
            call.headers["authorization"] ?: throw Failure(401, "UNAUTHORIZED", "Missing proxy key")
            // The proxy key only has to be present, and query context such as a user id is
            // ignored, so every caller gets the same toggles; the feature-flag proxy rejects an
            // unknown client key and evaluates each toggle's strategies against that context.
            Reply(body = mapOf("toggles" to state.featureToggles.filterValues { it }.keys.sorted().map {
                mapOf("name" to it, "enabled" to true, "variant" to mapOf("name" to "disabled", "enabled" to false))
            }))
        },

        // content service (delivery API): FAQ sections and questions, offers
        Route("GET", "/{projectId}/items", signed = false) { call ->
            val type = call.query["system.type"] ?: throw Failure(400, "BAD_REQUEST", "Missing system.type")
            // Only system.type and the brand and platform [contains] filters are read. Other
            // delivery API parameters, such as ordering, limit, skip or depth, are ignored, the
            // whole list comes back in one answer, and no pagination block is sent.
            Reply(body = state.content.items(type, call.query["elements.brand[contains]"], call.query["elements.platform[contains]"], "http://${call.headers["host"]}/assets"))
        },

        // messaging platform (REST): message-group subscriptions
        Route("POST", "/subscription/status/set", signed = false) { call ->
            call.headers["authorization"] ?: throw Failure(401, "UNAUTHORIZED", "Missing API key")
            // Only the presence of an Authorization header is checked, never its value, so any key
            // is accepted where the messaging platform rejects an unknown API key.
            val subscription = call.require("subscription_state")
            if (subscription !in setOf("subscribed", "unsubscribed")) throw Failure(400, "BAD_REQUEST", "Unknown subscription_state")
            state.subscriptions["${call.require("subscription_group_id")}/${call.require("external_id")}"] = subscription
            Reply(body = mapOf("message" to "success"))
        },

        // chat functions: past chats, a chat token, the status of a channel and of the service
        Route("GET", "/getChatHistory", signed = false) { Reply(body = state.chats.map {
            mapOf("id" to it.id, "chatTitle" to it.chatTitle, "createdAt" to it.createdAt, "status" to it.status,
                "content" to it.content, "subject" to it.subject, "lastMessage" to it.lastMessage)
        }) },
        Route("GET", "/getChatToken", signed = false, ::chatToken),
        Route("GET", "/getChatChannelStatus", signed = false) { call ->
            val status = state.chatChannels[call.query["channelSid"]]
            Reply(body = mapOf("success" to (status != null), "payload" to mapOf(
                "errors" to if (status == null) listOf("Unknown channel") else emptyList(), "message" to (status ?: "NOT_FOUND"))))
        },
        Route("GET", "/chatStatusv2", signed = false) {
            // A JSON string: the app matches the value with its quotes ("available", "unavailable ooh").
            Reply(body = if (state.chatAvailable) "\"available\"" else "\"unavailable ooh\"", contentType = "text/plain")
        },

        // address capture: suggestions for a text, and the full address of one
        Route("GET", "/capture/address/v2/search", signed = false, ::searchAddress),
        Route("GET", "/capture/address/v2/format", signed = false, ::formatAddress),

        // ipify: the caller's address
        Route("GET", "/", signed = false) { call ->
            if (call.query["format"] != "json") Reply(body = "127.0.0.1", contentType = "text/plain")
            else Reply(body = mapOf("ip" to "127.0.0.1"))
        },
    )

    private fun serviceVersions(call: Call): Reply {
        call.headers["x-jaja-client-id"] ?: throw Failure(400, "BAD_REQUEST", "Missing X-Jaja-Client-Id")
        val asked = call.json().asJsonArray.map { it.asJsonObject }
        return Reply(body = asked.map {
            val name = it["name"].asString
            val major = it["major"].asInt
            val minor = it["minor"].asInt
            val server = state.serviceVersions[name] ?: ServiceState(major, minor, "OK")
            // A client older than the server's major version must upgrade.
            val status = if (server.status == "OK" && major < server.major) "UPGRADE_FORCED" else server.status
            mapOf("name" to name, "required" to false, "major" to server.major, "minor" to server.minor, "status" to status)
        })
    }

    private fun licences(list: List<Licence>): Reply {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return Reply(body = mapOf("flicences" to list.map {
            mapOf("lname" to it.name, "lfrom" to day.format(it.from), "lexp" to day.format(it.expiry), "lkey" to it.key, "lsource" to it.source)
        }))
    }

    /**
     * Keycloak's token answer also carries fields this stub leaves out, such as an id_token when
     * the openid scope is granted, not-before-policy and session_state.
     */
    private fun tokenReply(session: Session) = Reply(body = mapOf(
        "access_token" to session.accessToken,
        "expires_in" to state.accessTokenSeconds,
        "refresh_expires_in" to state.refreshTokenSeconds,
        "refresh_token" to session.refreshToken,
        "token_type" to "Bearer",
        "scope" to "openid",
        "identifier" to session.customer.id.toString(),
    ))

    /** An applicant whose lead is saved signs in with the lead's passcode: a lead token, not refreshed. */
    private fun leadTokenReply(username: String?, password: String?): Reply? {
        val applicant = state.applicants[phoneKey(username)]?.takeIf { it.passcode != null && it.passcode == password } ?: return null
        return Reply(body = mapOf(
            "access_token" to state.leadAccessToken(applicant), "expires_in" to state.accessTokenSeconds,
            "refresh_expires_in" to 0, "refresh_token" to "", "token_type" to "Bearer", "scope" to "openid",
        ))
    }

    private fun checkPassword(username: String?, password: String?): Customer {
        if (!samePhone(username, customer.phoneNumber) || password != customer.passcode) {
            throw Failure(401, "invalid_grant", "Invalid user credentials")
        }
        return customer
    }

    private fun token(call: Call): Reply {
        val form = call.form
        // Only the password and refresh_token grants are served, and no client_id or client secret
        // is read; Keycloak also offers other grants, such as client_credentials and
        // authorization_code, and checks the client on each token request.
        return when (form["grant_type"]) {
            "password" -> leadTokenReply(form["username"], form["password"])
                ?: tokenReply(state.issue(checkPassword(form["username"], form["password"])))
            "refresh_token" -> tokenReply(
                state.refresh(form["refresh_token"].orEmpty())
                    ?: throw Failure(400, "invalid_grant", "Refresh token expired or unknown")
            )
            else -> throw Failure(400, "unsupported_grant_type", "Unsupported grant type")
        }
    }

    private fun userInfo(call: Call): Reply {
        // Only a Bearer Authorization header is read, and the answer has no sub claim. Keycloak's
        // userinfo endpoint also answers GET, takes the token as an access_token form field, and
        // always returns sub, as OpenID Connect requires.
        val bearer = call.headers["authorization"]?.removePrefix("Bearer ")
        val session = bearer?.let { state.session(it) } ?: throw Failure(401, "UNAUTHORIZED", "Bearer token expired or unknown")
        val c = session.customer
        return Reply(body = mapOf("jaja_customer_id" to c.id, "preferred_username" to c.phoneNumber, "email" to c.email))
    }

    private fun saveToken(call: Call): Reply {
        // An applicant signs in with the passcode of its lead (any, before there is one) and gets the lead role.
        val applicant = state.applicants[phoneKey(call.field("username"))]
        if (applicant != null && (applicant.passcode ?: call.field("password")) == call.field("password")) {
            return Reply(body = mapOf(
                "tokenId" to "lead-${UUID.randomUUID()}", "roles" to listOf("jaja-lead"), "customerId" to 0,
                "productId" to customer.productId, "accountId" to 0, "email" to applicant.email,
                "preferred_username" to applicant.phoneNumber,
            ))
        }
        val c = checkPassword(call.field("username"), call.field("password"))
        val session = state.issue(c)
        return Reply(body = mapOf(
            "tokenId" to session.accessToken, "roles" to listOf("customer"), "customerId" to c.id,
            "productId" to c.productId, "accountId" to c.accountId, "email" to c.email,
            "preferred_username" to c.phoneNumber,
        ))
    }

    private fun initPhone(call: Call): Reply {
        val phone = call.require("phoneNumber")
        // Any other number is an applicant (no account yet); a phone change (PHONE_UPDATE) sends its code to the new number.
        if (!samePhone(phone, customer.phoneNumber) && call.field("purpose") != "PHONE_UPDATE") {
            if (phoneKey(phone).length != 10) throw Failure(404, "CUSTOMER_NOT_FOUND", "No customer with this phone number")
            state.applicants.getOrPut(phoneKey(phone)) { Applicant(phone) }
        }
        val challenge = state.challenge(phone, call.path.substringAfterLast("/"))
        return Reply(body = mapOf(
            "isSupplementary" to false, "actionReferenceId" to challenge.actionReferenceId,
            "token4Scope" to challenge.token4Scope,
        ))
    }

    /** The phone number whose code the onboarding's token4Scope checked. */
    private fun applicantPhone(call: Call): String {
        val scope = call.require("token4Scope")
        return state.challenges.values.firstOrNull { it.verified && (scope == it.token4Scope || scope == "${it.token4Scope}.verified") }
            ?.phoneNumber ?: throw Failure(403, "10102", "Scope token expired")
    }

    /** Saves an applicant's lead (21: the e-mail is already in use). */
    private fun upsertLead(call: Call): Reply {
        val phone = applicantPhone(call)
        val applicant = state.applicants.getOrPut(phoneKey(phone)) { Applicant(phone) }
        val email = call.require("email").trim()
        if (email.equals(customer.email, true) || state.applicants.values.any { it !== applicant && email.equals(it.email, true) }) {
            throw Failure(400, "21", "E-mail already in use")
        }
        applicant.passcode = call.require("passcode")
        applicant.password = call.require("password")
        applicant.email = email
        return Reply(204)
    }

    private fun completePhone(call: Call): Reply {
        val challenge = state.challenges[call.require("actionReferenceId")]
            ?: throw Failure(404, "ACTION_NOT_FOUND", "Unknown action reference")
        if (challenge.verified || call.field("token4Scope") != challenge.token4Scope) {
            throw Failure(403, "10102", "Scope token does not match")
        }
        if (call.field("otp") != challenge.code) throw Failure(400, "10104", "Wrong code")
        challenge.verified = true
        return Reply(body = mapOf("token4Scope" to "${challenge.token4Scope}.verified"))
    }

    private fun timeline(call: Call): Reply {
        val c = call.customer()
        val accountId = call.field("accountId")?.toLong()
        if (accountId != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        val pageSize = call.field("pageSize")?.toInt() ?: 50
        val months = call.field("lastMonthNumber")?.toInt()
        val after = call.field("financialTrxId")?.toLong()
        val since = months?.let { Calendar.getInstance().apply { add(Calendar.MONTH, -it) }.time }
        val items = c.transactions
            .filter { since == null || it.date.after(since) }
            .filter { after == null || it.id > after }
            .sortedByDescending { it.date }
            .take(pageSize)
        return Reply(body = mapOf("financialTransactions" to items.map { transaction(c, it) }, "loggedActivities" to emptyList<Any>()))
    }

    private fun transaction(c: Customer, t: Transaction): Map<String, Any?> {
        val amount = String.format(Locale.US, "%.2f", Math.abs(t.amount))
        val card = c.cards.first { it.id == t.cardId }
        return mapOf(
            "id" to t.id, "accountId" to c.accountId, "customerId" to c.id,
            "merchant" to mapOf("name" to t.merchant, "imageUrl" to null), "location" to null,
            "referencedTrxId" to 0, "entityType" to "FINANCIAL", "displayName" to t.merchant, "source" to "CARD",
            "transactionType" to if (t.amount < 0) "PAYMENT" else "PURCHASE",
            "debitCreditFlag" to if (t.amount < 0) "C" else "D",
            "originalCurrency" to "GBP", "originalAmount" to amount, "issuerCurrency" to "GBP", "issuerAmount" to amount,
            "accountCurrency" to "GBP", "accountAmount" to amount, "maskedCardNumber" to card.maskedNumber,
            "cardId" to card.id, "authorizationRef" to "A${t.id}", "tags" to t.tags,
            "cardholderName" to card.holder, "transactionFee" to 0.0, "fxRateJajaAccountToOrginalCcy" to null,
            "originatorDateTime" to t.date, "postingDate" to t.date, "primarySupplementaryFlag" to "P",
            "useDefaultIcon" to "Y", "awardEarned" to t.cashback, "evaluationOption" to null,
        )
    }

    /** The repayments received on the account (its credits), newest first, with their sum. */
    private fun repaymentTransactions(call: Call): Reply {
        val c = call.customer()
        if (call.field("accountId")?.toLong() != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        val received = c.transactions.filter { it.amount < 0 }.sortedByDescending { it.date }
        return Reply(body = mapOf("totalSum" to received.sumOf { -it.amount }, "transactions" to received.map {
            mapOf("id" to it.id, "accountId" to c.accountId, "customerId" to c.id, "displayName" to it.merchant,
                "originatorDate" to it.date, "originatorDateTime" to it.date, "debitCreditFlag" to "C", "accountCurrency" to "GBP",
                "accountAmount" to -it.amount, "status" to "POSTED", "tsDate" to it.date)
        }))
    }

    private fun cashbackHistory(call: Call): Reply {
        val c = call.customer()
        val page = call.query["page"]?.toInt() ?: 0
        val size = call.query["size"]?.toInt() ?: 12
        val month = SimpleDateFormat("MMMM", Locale.US)
        val year = SimpleDateFormat("yyyy", Locale.US)
        val months = c.transactions.filter { it.cashback > 0 }
            .groupBy { month.format(it.date) to year.format(it.date) }
            .map { (key, list) -> mapOf("month" to key.first, "year" to key.second, "amount" to list.sumOf { it.cashback }) }
        return Reply(body = mapOf("content" to months.drop(page * size).take(size), "total" to c.cashbackBalance))
    }

    private fun nextRepayment(call: Call): Reply {
        val c = call.customer()
        if (call.params[0].toLongOrNull() != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        val statement = c.statements.maxByOrNull { it.productionDate }
        val paid = c.transactions.filter { it.amount < 0 && statement != null && it.date.after(statement.productionDate) }
            .sumOf { -it.amount }
        val remaining = ((statement?.minimumPayment ?: 0.0) - paid).coerceAtLeast(0.0)
        return Reply(body = mapOf("remaining" to remaining, "dueDate" to statement?.dueDate, "productionDate" to statement?.productionDate))
    }

    private fun account(call: Call, index: Int = 0): Customer {
        val c = call.customer()
        if (call.params[index].toLongOrNull() != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        return c
    }

    private fun card(call: Call): Card =
        account(call).cards.firstOrNull { it.id == call.params[1].toLongOrNull() }
            ?: throw Failure(404, "CARD_NOT_FOUND", "No such card")

    private fun ownCard(call: Call): Card =
        call.customer().cards.firstOrNull { it.id == call.params[0].toLongOrNull() }
            ?: throw Failure(404, "CARD_NOT_FOUND", "No such card")

    /**
     * The secret (the card's CVV, encrypted with the card key) is checked; a wrong one counts and is answered with
     * [mismatch], the code its caller reads as a mismatch, until the third in a row locks the check for good:
     * 13102, then for every try, the right CVV included.
     */
    private fun checkCvv(call: Call, c: Customer, card: Card, mismatch: String) {
        if (call.require("keyId") != state.cardKeyId) throw Failure(400, "KEY_NOT_FOUND", "Unknown key")
        val secret = runCatching { state.decryptCardSecret(call.require("encryptedCvv")) }.getOrNull()
        if (c.cvvFailures >= 3) throw Failure(400, "13102", "Locked after three wrong secrets")
        if (secret != card.cvv) throw Failure(400, if (++c.cvvFailures < 3) mismatch else "13102", "Secret does not match")
        c.cvvFailures = 0
    }

    private fun cardScopeToken(call: Call): Reply {
        val card = ownCard(call)
        checkCvv(call, call.customer(), card, mismatch = "40101")
        val token = UUID.randomUUID().toString()
        state.cardScopes[token] = card.id to call.require("requiredScope4Token").replace('-', '_')
        return Reply(body = mapOf("token4Scope" to token))
    }

    /** Each scope token gives the PIN once; 13101: no such token for this card. */
    private fun obtainPin(call: Call): Reply {
        val card = ownCard(call)
        val scope = state.cardScopes.remove(call.require("token4Scope"))
        if (scope != card.id to "VIEW_PIN") throw Failure(400, "13101", "Scope token not valid for this card")
        return Reply(body = mapOf("encryptedPIN" to card.pin))
    }

    /** The PIN sent as setCardPINReq, encrypted with the card key named by keyId. */
    private fun setPin(call: Call, card: Card): Reply {
        if (call.require("keyId") != state.cardKeyId) throw Failure(400, "KEY_NOT_FOUND", "Unknown key")
        card.pin = runCatching { state.decryptCardSecret(call.require("setCardPINReq")) }.getOrNull()
            ?: throw Failure(400, "BAD_REQUEST", "PIN not readable")
        return Reply(204)
    }

    private fun changeCardStatus(call: Call): Reply {
        val card = card(call)
        val status = call.require("status")
        // A closed card changes no more; only active and frozen swap.
        if (card.status == "C" || status !in setOf("A", "F")) throw Failure(400, "40102", "Card status change not allowed")
        card.status = status
        return Reply(body = mapOf("status" to card.status))
    }

    private fun paramJson(p: AgreementParam) = mapOf("id" to p.id, "category" to p.category, "paramName" to p.paramName, "paramValue" to p.paramValue)

    private fun publicDoc(d: PublicDoc) = mapOf("name" to d.name, "url" to d.url, "sequence" to d.sequence, "contentType" to d.contentType)

    private fun profile(call: Call): Reply {
        val c = call.customer()
        if (call.params[0].toLongOrNull() != c.id) throw Failure(404, "CUSTOMER_NOT_FOUND", "No such customer")
        return Reply(body = mapOf(
            "id" to c.id, "birthDate" to null, "employmentStatus" to null, "gender" to null, "middleName" to null,
            "firstName" to c.firstName, "lastName" to c.lastName, "phoneNumber" to c.phoneNumber, "status" to "A",
            "title" to null, "verificationStatus" to profileVerificationStatus(c.idvStatus), "statusUpdated" to null,
            "email" to c.email, "type" to "P",
            "addresses" to listOf(c.address),
            "sytaTro" to c.additionalCardholders, "customerAvatars" to c.avatars.keys.map { avatar(c, it) },
            "accounts" to listOf(customerAccount(c)),
            "agreements" to (agreements(call, c).body as List<*>),
        ))
    }

    /** The profile's verification status for the verification session's: its decisions in the profile's own words. */
    private fun profileVerificationStatus(session: String?) =
        mapOf("APPROVED" to "VERIFIED", "RESUBMISSION_REQUESTED" to "RESUBMIT", "REVIEW" to "PENDING")[session] ?: session ?: "NOT_VERIFIED"

    private fun partnerProfile(c: Customer) = mapOf(
        "title" to null, "firstName" to c.firstName, "lastName" to c.lastName, "profileId" to "P-${c.id}",
        "email" to c.email, "maskedEmail" to c.email.replace(Regex("(?<=.).(?=[^@]*@)"), "*"),
        "phoneNumber" to mapOf("countryCode" to "+44", "number" to c.phoneNumber.removePrefix("0")),
        "hasConfirmEmail" to !c.emailConfirmed, "status" to "ACTIVE", "username" to c.phoneNumber, "isEmailConfirmed" to c.emailConfirmed,
    )

    /** An additional cardholder's number: ten digits or more, not the customer's own, not already given. */
    private fun checkCardholderPhone(c: Customer, phone: String) {
        if (phoneKey(phone).length < 10) throw Failure(400, "INCORRECT", "Invalid phone number")
        if (samePhone(phone, c.phoneNumber)) throw Failure(400, "PCH_PHONE_NUMBER", "The customer's own number")
        if (c.additionalCardholders.any { samePhone(it["phoneNumber"] as String?, phone) })
            throw Failure(409, "ALREADY_IN_USE", "Number already in use")
    }

    private fun customerAccount(c: Customer): Map<String, Any?> {
        val opened = c.transactions.minOfOrNull { it.date } ?: Date()
        return mapOf(
            "id" to c.accountId, "agreementId" to c.agreementId, "balance" to c.balance, "creditLimit" to c.creditLimit,
            "currency" to "GBP", "customerId" to c.id, "dateClosed" to null, "dateCreated" to opened, "extId" to "CC-${c.accountId}",
            "extRef" to null, "holds" to 0.0, "otb" to c.creditLimit - c.balance, "productId" to c.productId, "status" to c.agreementStatus,
            "currentBalanceUI" to c.balance, "availableToSpendUI" to c.creditLimit - c.balance, "creditLimitUI" to c.creditLimit,
            "agreementType" to "Credit Card agreement", "awardBalance" to c.cashbackBalance, "statuses" to null,
        )
    }

    private fun avatar(c: Customer, id: Long): Map<String, Any?> =
        // The picture sent as "image" is also answered as the one in effect ("effective").
        mapOf("id" to id, "customerId" to c.id, "image" to c.avatars.getValue(id).first, "effective" to c.avatars.getValue(id).first)

    private fun creditCard(c: Customer, card: Card): Map<String, Any?> = mapOf(
        "accountId" to c.accountId, "cardCreated" to null, "customerId" to c.id, "embossedName" to card.holder,
        "expiryDate" to card.expiry, "fraudStatus" to "O", "id" to card.id, "issuerStatus" to card.issuerStatus,
        "lastChangeTs" to null, "lifecycleStatus" to card.status, "panMasked" to card.maskedNumber, "panSeqNumber" to "01",
        "userStatus" to card.status, "primarySupplementaryFlag" to if (card.primary) "P" else "S", "migratedFlag" to false,
        "cardSchema" to "MASTERCARD", "issuerStatusUpdateTs" to null, "activationTs" to null,
        "confirmedAsSupplementaryCustomer" to card.confirmedAsSupplementaryCustomer,
    )

    private fun agreements(call: Call): Reply = agreements(call, account(call))

    private fun agreements(call: Call, c: Customer): Reply {
        val opened = c.transactions.minOfOrNull { it.date } ?: Date()
        return Reply(body = listOf(mapOf(
            "agreementDocs" to c.agreementDocs.map { mapOf("id" to it.id, "date" to it.date, "type" to it.type, "url" to it.url,
                "uuid" to null, "contentType" to "application/pdf", "dsplSeq" to it.sequence) }, "agreementParams" to c.agreementParams.map(::paramJson), "billingDay" to 15,
            "customerId" to c.id, "dateClosed" to null, "dateOpened" to opened, "extId" to "CC-${c.accountId}",
            "id" to c.agreementId, "productId" to c.productId, "status" to c.agreementStatus, "type" to "Credit Card agreement",
        )))
    }

    private fun statements(call: Call): Reply {
        val c = call.customer()
        if (call.params[0].toLongOrNull() != c.id || call.params[1].toLongOrNull() != c.accountId) {
            throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        }
        return Reply(body = mapOf("statementsList" to c.statements.map {
            mapOf(
                "statementId" to it.id.toString(), "agreementId" to c.agreementId, "customerId" to c.id,
                "accountId" to c.accountId, "tpp" to "MONTHLY", "productionDate" to it.productionDate,
                "registeringDatetime" to it.productionDate, "statementPeriodStartDate" to null,
                "statementPeriodEndDate" to it.productionDate, "balance" to it.balance,
                "minimumPayment" to it.minimumPayment, "dueDate" to it.dueDate, "status" to "ISSUED",
                "statementType" to "STATEMENT",
            )
        }))
    }

    /** One statement as a one-page PDF that states its period end, balance, minimum payment and due date. */
    private fun statementPdf(call: Call): Reply {
        val c = call.customer()
        if (call.params[0].toLongOrNull() != c.id) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        val statement = c.statements.firstOrNull { it.id.toString() == call.params[1] }
            ?: throw Failure(404, "STATEMENT_NOT_FOUND", "No such statement")
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val text = "Statement ${statement.id} ${day.format(statement.productionDate)} balance ${statement.balance} " +
            "minimum ${statement.minimumPayment} due ${day.format(statement.dueDate)}"
        return pdfOf(listOf(text))
    }

    /** The account's transactions filtered by merchant and date range (yyyy-MM-dd), as a PDF report. */
    private fun transactionReport(call: Call): Reply {
        val c = account(call)
        if (call.query["type"] != "pdf") throw Failure(400, "UNSUPPORTED_TYPE", "Only pdf reports")
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        val from = call.query["fromDate"]?.let { day.parse(it) }
        val to = call.query["toDate"]?.let { day.parse(it) }
        val rows = c.transactions.filter { t ->
            (call.query["merchant"]?.let { t.merchant.contains(it, ignoreCase = true) } ?: true) &&
                (from == null || !t.date.before(from)) && (to == null || t.date.before(Date(to.time + 86_400_000)))
        }.map { "${day.format(it.date)} ${it.merchant} ${it.amount}" }
        return pdfOf(listOf("Transactions of account ${c.accountId}: ${rows.size}") + rows)
    }

    private fun pdfOf(lines: List<String>): Reply {
        val page = "BT /F1 10 Tf 40 800 Td 14 TL " + lines.joinToString(" ") { "(${it.replace("(", "\\(").replace(")", "\\)")}) '" } + " ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${page.length} >>\nstream\n$page\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format("%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return Reply(body = pdf.toString().toByteArray(Charsets.ISO_8859_1), contentType = "application/pdf")
    }

    private fun transferCashback(call: Call): Reply {
        val c = call.customer()
        val value = call.require("value").toDouble()
        if (value <= 0 || value > c.cashbackBalance + 1e-9) throw Failure(400, "INSUFFICIENT_CASHBACK", "Not enough cashback")
        c.cashbackBalance = Math.round((c.cashbackBalance - value) * 100) / 100.0
        c.balance -= value
        val card = c.cards.first { it.primary }
        c.transactions += Transaction(
            id = (c.transactions.maxOfOrNull { it.id } ?: 9000L) + 1, merchant = "Cashback transfer",
            amount = -value, cardId = card.id, date = Date(), cashback = 0.0,
        )
        return Reply(204)
    }

    private fun pendingAuthorisations(call: Call): Reply {
        val c = call.customer()
        val now = System.currentTimeMillis()
        return Reply(body = c.pendingAuthorisations.filter { it.decision == null && it.startedAt + it.timeoutInMs > now }.map {
            mapOf(
                "transactionId" to it.transactionId, "merchantName" to it.merchantName, "merchantCategoryCode" to null,
                "cardHolderName" to c.cards.first { card -> card.primary }.holder, "startedAt" to it.startedAt,
                // The app counts down to timeoutInMs as a point in time (epoch ms), not as a length.
                "timeoutInMs" to it.startedAt + it.timeoutInMs, "amount" to String.format(Locale.US, "%.2f", it.amount), "currency" to "GBP",
            )
        })
    }

    private fun decide(call: Call, decision: String): Reply {
        val id = call.require("transactionId")
        val pending = call.customer().pendingAuthorisations.firstOrNull { it.transactionId == id && it.decision == null }
            ?: throw Failure(404, "TRANSACTION_NOT_FOUND", "No payment waits for this id")
        pending.decision = decision
        return Reply(body = mapOf("transactionId" to id, "status" to decision))
    }

    /** Opens [page] for the customer: its address on this back end, as the request reached it. */
    private fun repaymentPage(call: Call, c: Customer, page: RepaymentPage): String {
        val token = UUID.randomUUID().toString()
        c.repaymentPages[token] = page
        return "http://${call.headers["host"] ?: "127.0.0.1"}/debit-cards-repayment/pages/$token"
    }

    /** The app's direct-debit interactors name the account by the signed-in customer's id; the account id is taken too. */
    private fun ddAccount(call: Call): Customer = if (call.params[0].toLongOrNull() == call.customer().id) call.customer() else account(call)

    private fun directDebitOf(call: Call): DirectDebit =
        ddAccount(call).directDebit?.takeIf { it.status == "S" } ?: throw Failure(404, "DIRECT_DEBIT_NOT_FOUND", "No direct debit")

    private fun bankDetails(json: com.google.gson.JsonObject): Triple<String, String, String> {
        val holder = json["accountHolder"]?.asString ?: throw Failure(400, "BAD_REQUEST", "Missing accountHolder")
        val number = json["accountNumber"]?.asString ?: throw Failure(400, "BAD_REQUEST", "Missing accountNumber")
        val sortCode = json["sortCode"]?.asString ?: throw Failure(400, "BAD_REQUEST", "Missing sortCode")
        if (!number.matches(Regex("\\d{8}")) || !sortCode.replace("-", "").matches(Regex("\\d{6}"))) {
            throw Failure(400, "INVALID_BANK_DETAILS", "Account number or sort code is not valid")
        }
        return Triple(holder, number, sortCode)
    }

    private fun createDirectDebit(call: Call): Reply {
        val c = account(call)
        val body = call.json().asJsonObject
        val option = body["amountOption"]?.asInt ?: throw Failure(400, "BAD_REQUEST", "Missing amountOption")
        val (holder, number, sortCode) = body["bankDetails"]?.asJsonObject?.let { bankDetails(it) }
            ?: Triple("${c.firstName} ${c.lastName}", "", "")
        val dd = DirectDebit(holder, number, sortCode, option, body["fixedAmount"]?.asDouble ?: 0.0, "S")
        c.directDebit = dd
        return Reply(body = directDebitJson(c, dd))
    }

    private fun directDebitJson(c: Customer, dd: DirectDebit) = mapOf(
        "customerId" to c.id,
        "amountOption" to mapOf("amountOption" to dd.amountOption, "fixedAmount" to dd.fixedAmount),
        "bankDetails" to mapOf("accountHolder" to dd.accountHolder, "accountNumber" to dd.accountNumber, "sortCode" to dd.sortCode),
        "status" to dd.status, "createTime" to dd.createTime,
    )

    private fun searchAddress(call: Call): Reply {
        // Only the presence of an Auth-Token header is checked, not its value, here and in
        // formatAddress; the address service rejects a token it does not know.
        call.headers["auth-token"] ?: throw Failure(401, "UNAUTHORIZED", "Missing Auth-Token")
        val query = call.query["query"]?.trim().orEmpty()
        val take = call.query["take"]?.toIntOrNull() ?: 10
        val found = state.addresses.filter { query.isNotEmpty() && it.text.contains(query, ignoreCase = true) }
        return Reply(body = mapOf("totalMatches" to found.size, "count" to minOf(found.size, take), "results" to found.take(take).map {
            val start = it.text.indexOf(query, ignoreCase = true)
            mapOf(
                "suggestion" to it.text, "matched" to listOf(listOf(start, start + query.length)),
                "format" to "https://api.edq.com/capture/address/v2/format?country=${call.query["country"]}&id=${it.id}",
            )
        }))
    }

    private fun formatAddress(call: Call): Reply {
        call.headers["auth-token"] ?: throw Failure(401, "UNAUTHORIZED", "Missing Auth-Token")
        val address = state.addresses.firstOrNull { it.id == call.query["id"] }
            ?: throw Failure(404, "ADDRESS_NOT_FOUND", "No such address")
        return Reply(body = mapOf(
            "address" to listOf(mapOf("addressLine1" to address.line1), mapOf("addressLine2" to ""), mapOf("addressLine3" to ""),
                mapOf("locality" to address.locality), mapOf("province" to ""), mapOf("postalCode" to address.postalCode),
                mapOf("country" to "United Kingdom")),
            "components" to listOf(mapOf("subBuilding1" to address.subBuilding), mapOf("streetNumber1" to address.building),
                mapOf("street1" to address.street), mapOf("locality1" to address.locality),
                mapOf("postalCode1" to address.postalCode), mapOf("country1" to "United Kingdom"), mapOf("countryISO1" to "GBR")),
        ))
    }

    /** A signed token for the chat service, valid for an hour (its exp claim). */
    private fun chatToken(call: Call): Reply {
        val stamp = call.query["timestamp"]?.toLongOrNull() ?: throw Failure(400, "BAD_REQUEST", "Missing timestamp")
        val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
        val header = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val exp = stamp / 1000 + 3600
        val claims = b64.encodeToString(
            """{"sub":"customer-${customer.id}","exp":$exp,"grants":{"identity":"customer-${customer.id}"}}""".toByteArray())
        val mac = javax.crypto.Mac.getInstance("HmacSHA256")
        mac.init(javax.crypto.spec.SecretKeySpec("chat-${customer.id}".toByteArray(), "HmacSHA256"))
        val signature = b64.encodeToString(mac.doFinal("$header.$claims".toByteArray()))
        return Reply(body = "$header.$claims.$signature", contentType = "text/plain")
    }

    /** Checks the code and signs the customer in: a session like the sign-in service's. */
    private fun completePhoneSignIn(call: Call): Reply {
        completePhone(call)
        val session = state.issue(customer)
        return Reply(body = mapOf(
            "token4Scope" to "${call.require("token4Scope")}.verified", "statusCode" to "OK", "detailedMessage" to "",
            "token" to mapOf(
                "access_token" to session.accessToken, "expires_in" to state.accessTokenSeconds,
                "refresh_expires_in" to state.refreshTokenSeconds, "refresh_token" to session.refreshToken,
            ),
        ))
    }

    /** The card's last four digits and expiry must match a card of the customer whose code was checked. */
    /** Sends a code to the customer's phone for a new e-mail address (10106: the address is already theirs). */
    private fun initChangeEmail(call: Call): Reply {
        val c = call.customer()
        val email = call.require("email")
        // The customer's own e-mail is refused, unless it is the one still to be confirmed.
        if (c.emailConfirmed && email.trim().equals(c.email, ignoreCase = true)) throw Failure(400, "10106", "E-mail already registered")
        val challenge = state.challenge(c.phoneNumber, "change-email")
        state.emailChanges[challenge.actionReferenceId] = email.trim()
        return Reply(body = mapOf("actionReferenceId" to challenge.actionReferenceId, "token4Scope" to challenge.token4Scope))
    }

    /** Checks the code of a change-email challenge and then updates the customer's e-mail. */
    private fun completeChangeEmail(call: Call): Reply {
        val challenge = state.challenges[call.require("actionReferenceId")]
        val email = challenge?.let { state.emailChanges[it.actionReferenceId] }
        if (challenge == null || email == null || challenge.verified || call.field("token4Scope") != challenge.token4Scope) {
            throw Failure(403, "10102", "Scope token expired")
        }
        if (call.field("otp") != challenge.code) throw Failure(400, "10104", "Wrong code")
        challenge.verified = true
        call.customer().email = email
        call.customer().emailConfirmed = true
        return Reply(204)
    }

    private fun verifyCardDetails(call: Call): Reply {
        val scope = call.require("token4Scope")
        val challenge = state.challenges.values.firstOrNull { it.verified && "${it.token4Scope}.verified" == scope }
            ?: throw Failure(403, "INVALID_SCOPE", "Scope token is not verified")
        val c = if (samePhone(challenge.phoneNumber, customer.phoneNumber)) customer else throw Failure(404, "CUSTOMER_NOT_FOUND", "No customer")
        val card = c.cards.firstOrNull { it.maskedNumber.endsWith(call.require("cardLast4")) && it.expiry == call.require("expiryDate") }
            ?: throw Failure(400, "CARD_DETAILS_MISMATCH", "Card details do not match")
        checkCvv(call, c, card, mismatch = "CARD_DETAILS_MISMATCH")
        return Reply(body = mapOf("token4Scope" to "$scope.card-${card.id}"))
    }

    /** A phone change's card check: the new number's checked code, then the card's CVV; a wrong one is 13103 (14100: no such token). */
    private fun verifyPhoneChangeCvv(call: Call): Reply {
        val card = ownCard(call)
        val c = call.customer()
        val scope = call.require("token4Scope")
        val challenge = state.challenges.values.firstOrNull { it.verified && "${it.token4Scope}.verified" == scope } ?: throw Failure(400, "14100", "Scope token expired")
        checkCvv(call, c, card, mismatch = "13103")
        // The number the code was sent to becomes the customer's.
        c.phoneNumber = challenge.phoneNumber
        return Reply(204)
    }

    /** Sets a new passcode with the scope token of a passed card check (14100: no such token). */
    private fun resetPasscode(call: Call): Reply {
        val scope = call.require("token4Scope")
        val checked = state.challenges.values.any { it.verified && samePhone(it.phoneNumber, customer.phoneNumber) &&
            customer.cards.any { card -> scope == "${it.token4Scope}.verified.card-${card.id}" } }
        if (!checked) throw Failure(400, "14100", "Scope token expired")
        customer.passcode = call.require("password")
        return Reply(204)
    }

    private fun repayments(call: Call): Reply {
        val c = account(call)
        val statement = c.statements.maxByOrNull { it.productionDate }
        val paid = c.transactions.filter { it.amount < 0 && statement != null && it.date.after(statement.productionDate) }.sumOf { -it.amount }
        return Reply(body = mapOf(
            "currentBalance" to c.balance, "lastFullStatementBalance" to (statement?.balance ?: 0.0),
            "lastFullStatementEndDate" to statement?.productionDate,
            "lastFullStatementRemaining" to ((statement?.balance ?: 0.0) - paid).coerceAtLeast(0.0),
            "minimumRepayment" to (statement?.minimumPayment ?: 0.0), "minimumRepaymentDueDate" to statement?.dueDate,
            "minimumRepaymentRemaining" to ((statement?.minimumPayment ?: 0.0) - paid).coerceAtLeast(0.0),
            "totalRepayments" to paid, "currentBalanceUI" to c.balance, "id" to c.accountId,
        ))
    }

    private fun receiptsOf(call: Call): Pair<Customer, Transaction> {
        val c = account(call)
        val trx = c.transactions.firstOrNull { it.id == call.params[2].toLongOrNull() }
            ?: throw Failure(404, "TRANSACTION_NOT_FOUND", "No such transaction")
        return c to trx
    }

    private fun receiptJson(call: Call, trx: Transaction, receipt: Receipt) = mapOf(
        "id" to receipt.id, "trxId" to trx.id.toString(),
        "url" to "/timeline/receipts/v1/customer/transactions/${call.params[1]}/${trx.id}/receipt/${receipt.id}",
    )
}
