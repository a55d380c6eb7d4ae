/*
 * Turns notification payloads into typed action messages, with the JSON actionType field choosing
 * which message class Gson deserializes into. A map payload is first serialized to JSON with Gson
 * and then takes the same path. An unknown or missing type is logged and yields null.
 */
package app.data.store

import app.actionmessages.ConfirmOtpActionMessage
import app.actionmessages.MakeRepaymentActionMessage
import app.actionmessages.NewAuthorizationActionMessage
import app.actionmessages.NewPendingTransactionActionMessage
import app.chat.storage.Labelled
import com.google.gson.Gson
import com.google.gson.JsonParser
import typing.TypeToken
import jaja.co.uk.util.logging.Logger

internal class GsonNotificationParser(
    private val gson: Gson
) : StoreFactory {

    override fun createStore(json: String): Labelled? {
        // Throws if the text is not a JSON object. A missing actionType key gives null, which
        // matches no branch and falls through to the error log.
        val actionType = JsonParser.parseString(json).asJsonObject["actionType"]?.asString
        when (actionType) {
            "DEBIT_CARD_REPAYMENT" ->
                return gson.fromJson(json, object : TypeToken<MakeRepaymentActionMessage>() {}.type)
            "USER_OTP_CODE" ->
                return gson.fromJson(json, object : TypeToken<ConfirmOtpActionMessage>() {}.type)
            "NEW_AUTHORIZATION" ->
                return gson.fromJson(json, object : TypeToken<NewAuthorizationActionMessage>() {}.type)
            "APPROVAL_TRANSACTION" ->
                return gson.fromJson(json, object : TypeToken<NewPendingTransactionActionMessage>() {}.type)
        }
        Logger.error("Notification Unknown message type $actionType")
        return null
    }

    public override fun createStoreFromMap(notificationMap: Map<String, String>): Labelled? {
        // For example, a map whose actionType is USER_OTP_CODE becomes a JSON object with that
        // field and is parsed as ConfirmOtpActionMessage.
        val json = gson.toJson(notificationMap)
        return createStore(json)
    }

}
