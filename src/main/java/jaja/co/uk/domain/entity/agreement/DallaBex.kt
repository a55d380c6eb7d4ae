/*
 * Holds one dated, typed record with an optional link and identifier; only contentType and
 * displaySequence can be reassigned after construction.
 */
package jaja.co.uk.domain.entity.agreement

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

@Keep
data class DallaBex(
        val id: Long,
        val date: Date,
        val type: String,
        val url: String?,
        val uuid: String?,
        var contentType: String?,
        @SerializedName("dsplSeq")
        var displaySequence: String? = null
) : Serializable {
        companion object {
                const val CONTENT_TYPE_HTML = "html"
        }
}
