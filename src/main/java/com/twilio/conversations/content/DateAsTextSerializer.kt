/*
 * Converts java.util.Date to and from ISO 8601 text through DateUtils, so dates appear as plain
 * strings in serialized content payloads.
 */
package com.twilio.conversations.content

import com.twilio.conversations.internal.DateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

internal object DateAsTextSerializer : KSerializer<Date> {
    /**
     * A STRING primitive descriptor makes the format read and write a bare string rather than a
     * structured object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
        val data = decoder.decodeString()
        return DateUtils.parseIso8601DateTime(data)
    }

    override fun serialize(encoder: Encoder, value: Date) {
        val data = DateUtils.formatIso8601DateTime(value, null)
        encoder.encodeString(data)
    }
}
