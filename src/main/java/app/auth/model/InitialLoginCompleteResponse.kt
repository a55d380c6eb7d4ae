/*
 * Gson-mapped login completion response: the outer object holds a scope token, a status code and a
 * detailed message, plus a nested Token with access and refresh values. Both classes compare, hash
 * and print by every mapped field, and the outer equality relies on Token.equals.
 */
package app.auth.model

import com.google.gson.annotations.SerializedName

class InitialLoginCompleteResponse {

    /**
     * Private with no accessor in this class, so it shows up only through equals, hashCode and
     * toString; Gson still fills it by reflection.
     */
    @SerializedName(value = "token4Scope")
    private var scopeToken: String? = null

    @SerializedName(value = "statusCode")
    private var statusCode: String? = null

    @SerializedName(value = "detailedMessage")
    private var detailedMessage: String? = null

    @SerializedName(value = "token")
    var token: Token? = null

    class Token {
        @SerializedName(value = "access_token")
        var accessToken: String? = null

        @SerializedName(value = "expires_in")
        var expiresIn: Int = 0

        @SerializedName(value = "refresh_expires_in")
        var refreshExpiresIn: Int = 0

        @SerializedName(value = "refresh_token")
        var refreshToken: String? = null


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Token) return false

            if (accessToken != other.accessToken) return false
            if (expiresIn != other.expiresIn) return false
            if (refreshExpiresIn != other.refreshExpiresIn) return false
            if (refreshToken != other.refreshToken) return false

            return true
        }

        override fun hashCode(): Int {
            // Nulls hash as 0 and each step multiplies by 31; for example, a null access token,
            // expiresIn 300, refreshExpiresIn 0 and a null refresh token give 300, then 9300, then
            // 288300.
            var result = accessToken?.hashCode() ?: 0
            result = 31 * result + expiresIn
            result = 31 * result + refreshExpiresIn
            result = 31 * result + (refreshToken?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Token(accessToken=${accessToken}, expiresIn=${expiresIn}, refreshExpiresIn=${refreshExpiresIn}, refreshToken=${refreshToken})"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitialLoginCompleteResponse) return false

        if (scopeToken != other.scopeToken) return false
        if (statusCode != other.statusCode) return false
        if (detailedMessage != other.detailedMessage) return false
        // Uses Token.equals, so two responses whose tokens were parsed separately but hold the
        // same values are equal.
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scopeToken?.hashCode() ?: 0
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (detailedMessage?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InitialLoginComplete(token4Scope=$scopeToken, statusCode=$statusCode, detailedMessage=$detailedMessage, token=${token})"
    }


}
