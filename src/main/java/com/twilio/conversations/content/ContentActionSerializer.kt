/*
 * Decodes content action JSON objects into ContentData.Action subtypes and keeps each object's
 * JSON text as raw. The whole object is read first and the subtype is chosen from its "type"
 * string. Encoding is not supported.
 */
package com.twilio.conversations.content

import com.twilio.util.getJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

internal object ContentActionSerializer : KSerializer<ContentData.Action> {

    /**
     * The wire form is described as a plain JSON object, so the decoder reads the whole object
     * before looking at any field.
     */
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    /**
     * For example, {"type":"URL",...} becomes an Action.Url whose raw holds that object's text.
     * {"type":"OTHER"} or an object with no type becomes Other, carrying only the text.
     */
    override fun deserialize(decoder: Decoder): ContentData.Action {
        // The object must be held as a JsonObject so it can be decoded into a typed action and
        // also turned back into text for raw.
        val jsonObject = decoder.decodeSerializableValue(JsonObject.serializer())
        // The "type" field selects the concrete action; anything else is kept as raw JSON.
        return when (jsonObject["type"]?.jsonPrimitive?.content) {
            "QUICK_REPLY" -> getJson().decodeFromJsonElement<ContentData.Action.Reply>(jsonObject)
                .copy(raw = jsonObject.toString())
            "URL" -> getJson().decodeFromJsonElement<ContentData.Action.Url>(jsonObject)
                .copy(raw = jsonObject.toString())
            "PHONE_NUMBER" -> getJson().decodeFromJsonElement<ContentData.Action.Phone>(jsonObject)
                .copy(raw = jsonObject.toString())
            else -> ContentData.Action.Other(jsonObject.toString())
        }
    }

    // Actions are only ever decoded.
    override fun serialize(encoder: Encoder, value: ContentData.Action): Nothing {
        // Any call throws IllegalStateException.
        error("Never used")
    }
}
