// Stand-in for Google Pay's TapAndPay issuer types (play-services-tapandpay is not served by the
// registry): the push-provisioning request, the card holder's address and a token in the wallet.
package com.google.android.gms.tapandpay.issuer

class UserAddress private constructor(
    val name: String?, val address1: String?, val address2: String?, val locality: String?,
    val administrativeArea: String?, val countryCode: String?, val postalCode: String?, val phoneNumber: String?
) {
    class Builder internal constructor() {
        private var name: String? = null
        private var address1: String? = null
        private var address2: String? = null
        private var locality: String? = null
        private var administrativeArea: String? = null
        private var countryCode: String? = null
        private var postalCode: String? = null
        private var phoneNumber: String? = null

        fun setName(value: String?) = apply { name = value }
        fun setAddress1(value: String?) = apply { address1 = value }
        fun setAddress2(value: String?) = apply { address2 = value }
        fun setLocality(value: String?) = apply { locality = value }
        fun setAdministrativeArea(value: String?) = apply { administrativeArea = value }
        fun setCountryCode(value: String?) = apply { countryCode = value }
        fun setPostalCode(value: String?) = apply { postalCode = value }
        fun setPhoneNumber(value: String?) = apply { phoneNumber = value }
        fun build() = UserAddress(name, address1, address2, locality, administrativeArea, countryCode, postalCode, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PushTokenizeRequest private constructor(
    val network: Int, val tokenServiceProvider: Int, val opaquePaymentCard: ByteArray?,
    val displayName: String?, val lastDigits: String?, val userAddress: UserAddress?
) {
    class Builder {
        private var network = 0
        private var tokenServiceProvider = 0
        private var opaquePaymentCard: ByteArray? = null
        private var displayName: String? = null
        private var lastDigits: String? = null
        private var userAddress: UserAddress? = null

        fun setNetwork(value: Int) = apply { network = value }
        fun setTokenServiceProvider(value: Int) = apply { tokenServiceProvider = value }
        fun setOpaquePaymentCard(value: ByteArray?) = apply { opaquePaymentCard = value }
        fun setDisplayName(value: String?) = apply { displayName = value }
        fun setLastDigits(value: String?) = apply { lastDigits = value }
        fun setUserAddress(value: UserAddress?) = apply { userAddress = value }
        fun build() = PushTokenizeRequest(network, tokenServiceProvider, opaquePaymentCard, displayName, lastDigits, userAddress)
    }
}

class TokenInfo(
    val issuerTokenId: String,
    val fpanLastFour: String?,
    val issuerName: String?,
    val network: Int,
    val tokenServiceProvider: Int,
    val tokenState: Int,
    val isDefaultToken: Boolean
)
