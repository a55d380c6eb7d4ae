/*
 * Holds a content template decoded with kotlinx.serialization, where each snake_case JSON key maps
 * to its property through SerialName.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Dates, variables and variants each go through their own custom serializer, so their JSON form
 * can differ from the Kotlin type.
 */
@Serializable
data class ContentTemplate(
    val sid: String,
    @SerialName("friendly_name")
    val friendlyName: String,
    @SerialName("date_created")
    @Serializable(with = DateAsTextSerializer::class)
    val dateCreated: Date,
    @SerialName("date_updated")
    @Serializable(with = DateAsTextSerializer::class)
    val dateUpdated: Date,
    @Serializable(with = ContentVariablesListAsTextSerializer::class)
    val variables: List<ContentTemplateVariable>,
    @Serializable(with = ContentVariantsSerializer::class)
    val variants: Map<String, ContentData>,
)
