// Stand-in for Google Pay's TapAndPay client (play-services-tapandpay is not served by the
// registry and needs Google Play services on a device). It keeps one wallet per process: a wallet
// is created on demand, cards pushed to it become active tokens, listTokens returns them and data
// listeners hear of each change. Screens that Google Pay would show are the stand-in activity
// TapAndPayStandInActivity, which applies the request and returns RESULT_OK.
package com.google.android.gms.tapandpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object TapAndPay {
    const val TOKEN_STATE_UNTOKENIZED = 1
    const val TOKEN_STATE_PENDING = 2
    const val TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3
    const val TOKEN_STATE_SUSPENDED = 4
    const val TOKEN_STATE_ACTIVE = 5
    const val CARD_NETWORK_VISA = 4
    const val CARD_NETWORK_MASTERCARD = 3
    const val TOKEN_PROVIDER_MASTERCARD = 3
    const val TOKEN_PROVIDER_VISA = 4
    const val EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id"

    fun interface DataChangedListener {
        fun onDataChanged()
    }

    @JvmStatic
    fun getClient(context: Context): TapAndPayClient = TapAndPayClient(context.applicationContext ?: context)
}

object TapAndPayStatusCodes {
    const val TAP_AND_PAY_NO_ACTIVE_WALLET = 15002
    const val TAP_AND_PAY_TOKEN_NOT_FOUND = 15003
}

class TapAndPayClient internal constructor(private val context: Context) {

    fun getActiveWalletId(): Task<String> =
        Wallet.id?.let { Tasks.forResult(it) } ?: noWallet()

    fun getStableHardwareId(): Task<String> = Tasks.forResult(Wallet.hardwareId)

    fun listTokens(): Task<List<TokenInfo>> =
        if (Wallet.id == null) noWallet() else Tasks.forResult(ArrayList(Wallet.tokens))

    fun createWallet(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(TapAndPayStandInActivity.intent(activity, null), requestCode)
    }

    fun pushTokenize(activity: Activity, request: PushTokenizeRequest, requestCode: Int) {
        activity.startActivityForResult(TapAndPayStandInActivity.intent(activity, request), requestCode)
    }

    fun registerDataChangedListener(listener: TapAndPay.DataChangedListener): Task<Void?> {
        Wallet.listeners.add(listener)
        return Tasks.forResult(null)
    }

    fun removeDataChangedListener(listener: TapAndPay.DataChangedListener): Task<Void?> {
        Wallet.listeners.remove(listener)
        return Tasks.forResult(null)
    }

    private fun <T> noWallet(): Task<T> =
        Tasks.forException(ApiException(Status(TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET, "No active wallet")))

    /** The process's wallet: its id once created, and the tokens pushed to it. */
    internal object Wallet {
        var id: String? = null
        val hardwareId: String = UUID.randomUUID().toString()
        val tokens = CopyOnWriteArrayList<TokenInfo>()
        val listeners = CopyOnWriteArrayList<TapAndPay.DataChangedListener>()
        val pendingRequests = HashMap<String, PushTokenizeRequest>()

        fun create(): String = id ?: UUID.randomUUID().toString().also { id = it }

        /** Adds the card as an active token; the wallet is created when there is none. */
        fun push(request: PushTokenizeRequest): String {
            create()
            val token = TokenInfo(
                issuerTokenId = UUID.randomUUID().toString(),
                fpanLastFour = request.lastDigits,
                issuerName = request.displayName,
                network = request.network,
                tokenServiceProvider = request.tokenServiceProvider,
                tokenState = TapAndPay.TOKEN_STATE_ACTIVE,
                isDefaultToken = tokens.isEmpty()
            )
            tokens.add(token)
            listeners.forEach { it.onDataChanged() }
            return token.issuerTokenId
        }
    }
}

/** Stands in for Google Pay's own screens: applies the pending request and returns RESULT_OK. */
class TapAndPayStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.getStringExtra(EXTRA_REQUEST)?.let { TapAndPayClient.Wallet.pendingRequests.remove(it) }
        val data = Intent()
        if (request == null) {
            TapAndPayClient.Wallet.create()
        } else {
            data.putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, TapAndPayClient.Wallet.push(request))
        }
        setResult(RESULT_OK, data)
        finish()
    }

    internal companion object {
        const val EXTRA_REQUEST = "tapandpay_request"

        fun intent(activity: Activity, request: PushTokenizeRequest?): Intent =
            Intent(activity, TapAndPayStandInActivity::class.java).apply {
                if (request != null) {
                    val key = UUID.randomUUID().toString()
                    TapAndPayClient.Wallet.pendingRequests[key] = request
                    putExtra(EXTRA_REQUEST, key)
                }
            }
    }
}
