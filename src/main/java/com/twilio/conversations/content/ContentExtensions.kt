package com.twilio.conversations.content

import com.twilio.util.getJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Picks the ContentData subtype from dataType and stores the object's JSON string in `rawData`.
 * Unrecognised types decode to ContentDataRaw with just that string rather than failing.
 */
internal fun JsonObject.toContentData(dataType: String): ContentData =
    when (dataType) {
        "twilio/text" -> getJson().decodeFromJsonElement<ContentData.Text>(this)
            .copy(rawData = toString())
        "twilio/media" -> getJson().decodeFromJsonElement<ContentData.Media>(this)
            .copy(rawData = toString())
        "twilio/card" -> getJson().decodeFromJsonElement<ContentData.DataCard>(this)
            .copy(rawData = toString())
        "twilio/location" -> getJson().decodeFromJsonElement<ContentData.Location>(this)
            .copy(rawData = toString())
        "twilio/list-picker" -> getJson().decodeFromJsonElement<ContentData.ListPicker>(this)
            .copy(rawData = toString())
        "twilio/quick-reply" -> getJson().decodeFromJsonElement<ContentData.QuickReply>(this)
            .copy(rawData = toString())
        "twilio/call-to-action" -> getJson().decodeFromJsonElement<ContentData.CallToAction>(this)
            .copy(rawData = toString())
        else -> ContentData.ContentDataRaw(toString())
    }
