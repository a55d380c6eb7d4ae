package localbackend

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The endpoints of the local back end (stubs/): the app's services (versions, licences, sign-in
 * with Keycloak and its proxy, phone one-time codes, timeline, cashback, statements, cards,
 * pending authorisations) and ipify. Each answer is read from or written to [state].
 */
class Routes(private val state: BackendState) {
    private val customer get() = state.customer
    private val frontEnd = "/front-end-if-core-service/core-services-api"
    private val keycloak = "/auth/realms/{realm}/protocol/openid-connect"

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

        // home
        Route("POST", "/timeline/timeline-api/v1/getMobileTimeline", signed = true, ::timeline),
        Route("GET", "/timeline/timeline-api/v1/getPendingTransactions", signed = true) { Reply(body = emptyList<Any>()) },
        Route("GET", "/timeline/cashback/history", signed = true, ::cashbackHistory),
        Route("GET", "/securecustomerauthentication/v1/transaction/transactions", signed = true) { Reply(body = emptyList<Any>()) },
        Route("GET", "/statementprocessor/nextRepayment/{accountId}", signed = true, ::nextRepayment),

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

    private fun tokenReply(session: Session) = Reply(body = mapOf(
        "access_token" to session.accessToken,
        "expires_in" to state.accessTokenSeconds,
        "refresh_expires_in" to state.refreshTokenSeconds,
        "refresh_token" to session.refreshToken,
        "token_type" to "Bearer",
        "scope" to "openid",
        "identifier" to session.customer.id.toString(),
    ))

    private fun checkPassword(username: String?, password: String?): Customer {
        if (username != customer.phoneNumber || password != customer.passcode) {
            throw Failure(401, "invalid_grant", "Invalid user credentials")
        }
        return customer
    }

    private fun token(call: Call): Reply {
        val form = call.form
        return when (form["grant_type"]) {
            "password" -> tokenReply(state.issue(checkPassword(form["username"], form["password"])))
            "refresh_token" -> tokenReply(
                state.refresh(form["refresh_token"].orEmpty())
                    ?: throw Failure(400, "invalid_grant", "Refresh token expired or unknown")
            )
            else -> throw Failure(400, "unsupported_grant_type", "Unsupported grant type")
        }
    }

    private fun userInfo(call: Call): Reply {
        val bearer = call.headers["authorization"]?.removePrefix("Bearer ")
        val session = bearer?.let { state.session(it) } ?: throw Failure(401, "UNAUTHORIZED", "Bearer token expired or unknown")
        val c = session.customer
        return Reply(body = mapOf("jaja_customer_id" to c.id, "preferred_username" to c.phoneNumber, "email" to c.email))
    }

    private fun saveToken(call: Call): Reply {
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
        if (phone != customer.phoneNumber) throw Failure(404, "CUSTOMER_NOT_FOUND", "No customer with this phone number")
        val challenge = state.challenge(phone, call.path.substringAfterLast("/"))
        return Reply(body = mapOf(
            "isSupplementary" to false, "actionReferenceId" to challenge.actionReferenceId,
            "token4Scope" to challenge.token4Scope,
        ))
    }

    private fun completePhone(call: Call): Reply {
        val challenge = state.challenges[call.require("actionReferenceId")]
            ?: throw Failure(404, "ACTION_NOT_FOUND", "Unknown action reference")
        if (challenge.verified || call.field("token4Scope") != challenge.token4Scope) {
            throw Failure(403, "INVALID_SCOPE", "Scope token does not match")
        }
        if (call.field("otp") != challenge.code) throw Failure(400, "INVALID_OTP", "Wrong code")
        challenge.verified = true
        return Reply(body = mapOf("token4Scope" to "${challenge.token4Scope}.verified"))
    }

    private fun timeline(call: Call): Reply {
        val c = call.customer()
        val accountId = call.field("accountId")?.toLong()
        if (accountId != c.accountId) throw Failure(404, "ACCOUNT_NOT_FOUND", "No such account")
        val pageSize = call.field("pageSize")?.toInt() ?: 50
        val months = call.field("lastMonthNumber")?.toInt()
        val before = call.field("financialTrxId")?.toLong()
        val since = months?.let { Calendar.getInstance().apply { add(Calendar.MONTH, -it) }.time }
        val items = c.transactions
            .filter { since == null || it.date.after(since) }
            .filter { before == null || it.id < before }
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
            "cardId" to card.id, "authorizationRef" to "A${t.id}", "tags" to emptyList<String>(),
            "cardholderName" to card.holder, "transactionFee" to 0.0, "fxRateJajaAccountToOrginalCcy" to null,
            "originatorDateTime" to t.date, "postingDate" to t.date, "primarySupplementaryFlag" to "P",
            "useDefaultIcon" to "Y", "awardEarned" to t.cashback, "evaluationOption" to null,
        )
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
}

