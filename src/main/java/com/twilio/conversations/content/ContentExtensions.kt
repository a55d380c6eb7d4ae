package com.twilio.conversations.content

import com.twilio.util.getJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Picks the ContentData subtype from dataType and stores the object's JSON string in `raw`.
 * Unrecognised types decode to ContentDataRaw with just that string rather than failing.
 */
internal fun JsonObject.toContentData(dataType: String): ContentData =
    when (dataType) {
        "twilio/text" -> getJson().decodeFromJsonElement<ContentData.Text>(this)
            .copy(raw = toString())
        "twilio/media" -> getJson().decodeFromJsonElement<ContentData.Media>(this)
            .copy(raw = toString())
        "twilio/card" -> getJson().decodeFromJsonElement<ContentData.DataCard>(this)
            .copy(raw = toString())
        "twilio/location" -> getJson().decodeFromJsonElement<ContentData.Location>(this)
            .copy(raw = toString())
        "twilio/list-picker" -> getJson().decodeFromJsonElement<ContentData.ListPicker>(this)
            .copy(raw = toString())
        "twilio/quick-reply" -> getJson().decodeFromJsonElement<ContentData.QuickReply>(this)
            .copy(raw = toString())
        "twilio/call-to-action" -> getJson().decodeFromJsonElement<ContentData.CallToAction>(this)
            .copy(raw = toString())
        else -> ContentData.ContentDataRaw(toString())
    }
