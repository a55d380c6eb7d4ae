package jaja.co.uk.domain.entity

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date

/**
 * Authorization model
 *
 * @property token User token
 * @property customerId Authorized user id
 * @property phoneVerificationCompleted Status of user phone verification
 * @property id Id of current authorization, default = 1
 */
data class Authorization(
        var token: Token,
        var customerId: Long = 0,
        val id: Long = 1,
        var phoneVerificationCompleted: Boolean = false
) : Serializable {
    /**
     * Active needs both a nonzero customerId and completed phone verification; the defaults, 0 and
     * false, leave it inactive.
     */
    fun isActive(): Boolean = (customerId != 0L) && (phoneVerificationCompleted)
        /**
         * createdAt defaults to the moment of construction.
         */
        @Keep
        data class Token(
            val accessToken: String,
            val refreshToken: String,
            val expiresIn: Int,
            val refreshExpiresIn: Int,
            val createdAt: Date = Date()
        ) : Serializable
}
