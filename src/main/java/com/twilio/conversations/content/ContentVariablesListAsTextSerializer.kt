/*
 * Decodes a template variable list that arrives as a JSON object written inside a string field,
 * which is why the descriptor declares a primitive STRING. The inner text is parsed with the
 * shared Json instance, and each key/value pair becomes one ContentTemplateVariable.
 */
package com.twilio.conversations.content

import com.twilio.util.getJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer

internal object ContentVariablesListAsTextSerializer : KSerializer<List<ContentTemplateVariable>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ContentTemplateVariablesList", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: List<ContentTemplateVariable>): Nothing =
        error("Never used")

    override fun deserialize(decoder: Decoder): List<ContentTemplateVariable> {
        val stringData = decoder.decodeString()
        val json = getJson()
        val map = json.decodeFromString<JsonObject>(json.serializersModule.serializer(), stringData)
        // Each value must be a JSON primitive or jsonPrimitive throws; for example, the text
        // {"1":"Ann"} gives one variable with key 1 and value Ann.
        return map.map { (key, value) ->
            ContentTemplateVariable(key, value.jsonPrimitive.content)
        }
    }
}
