/*
 * Decodes a template's variants JSON object into a map keyed by variant name, passing each nested
 * object and its key to toContentData.
 */
package com.twilio.conversations.content

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

internal object ContentVariantsSerializer : KSerializer<Map<String, ContentData>> {
    override val descriptor: SerialDescriptor =
        JsonObject.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Map<String, ContentData>): Nothing =
        error("Never used")

    /**
     * Every value must itself be a JSON object, because jsonObject throws on arrays or primitives;
     * the map keeps the original key strings.
     */
    override fun deserialize(decoder: Decoder) =
        decoder
            .decodeSerializableValue(JsonObject.serializer())
            .map { (key, value) -> key to value.jsonObject.toContentData(key) }
            .toMap()
}
