/*
 * Models message content as a closed set of variants under a sealed interface, so a when over
 * ContentData can be exhaustive. Each variant exposes rawData; the serializable variants give it a
 * default, while ContentDataRaw and Action.Other carry only rawData and have no @Serializable
 * annotation. Action is a nested sealed interface whose encoding goes through
 * ContentActionSerializer instead of a generated serializer, and CallToAction and DataCard hold
 * lists of it.
 */
package com.twilio.conversations.content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Structured content of a message; every variant keeps the raw data it was built from.
 */
public sealed interface ContentData {
    /**
     * Every variant overrides this; the serializable ones declare a default, so decoding still
     * succeeds when the input has no rawData field.
     */
    public val rawData: String

    @Serializable
    public data class Text(
        public val body: String,
        public override val rawData: String = ""
    ) : ContentData

    /**
     * media has no default and must be present when decoding, while body may be absent.
     */
    @Serializable
    public data class Media(
        public val body: String? = null,
        public val media: List<String>,
        public override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class QuickReply(
        public val body: String,
        @SerialName("actions")
        public val replies: List<Reply>,
        public override val rawData: String = ""
    ) : ContentData

    /**
     * Plain reply used by QuickReply, separate from Action.Reply, which also requires an index and
     * carries rawData.
     */
    @Serializable
    public data class Reply(
        public val title: String,
        public val id: String? = null
    )

    @Serializable
    public data class Location(
        public val longitude: Double,
        public val latitude: Double,
        public val label: String? = null,
        public override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class ListPicker(
        public val body: String,
        public val button: String,
        public val items: List<ListItem>,
        public override val rawData: String = ""
    ) : ContentData

    @Serializable
    public data class CallToAction(
        public val body: String,
        public val actions: List<Action>,
        public override val rawData: String = ""
    ) : ContentData

    /**
     * Only title is required; media and actions default to empty lists, so a card with neither
     * still decodes.
     */
    @Serializable
    public data class DataCard(
        public val title: String,
        public val subtitle: String? = null,
        public val media: List<String> = listOf(),
        public val actions: List<Action> = listOf(),
        public override val rawData: String = ""
    ) : ContentData

    public data class ContentDataRaw(
        public override val rawData: String
    ) : ContentData

    /**
     * Actions used by [CallToAction] and [DataCard].
     */
    @Serializable(with = ContentActionSerializer::class)
    public sealed interface Action {
        @Serializable
        public data class Url(
            public val title: String,
            public val url: String,
            public override val rawData: String = ""
        ) : Action

        @Serializable
        public data class Phone(
            public val title: String,
            public val phone: String,
            public override val rawData: String = ""
        ) : Action

        /**
         * index has no default, so decoding fails when it is missing.
         */
        @Serializable
        public data class Reply(
            public val title: String,
            public val id: String? = null,
            public val index: Long,
            public override val rawData: String = ""
        ) : Action

        /**
         * Like ContentDataRaw, this is not annotated as serializable and keeps only rawData.
         */
        public data class Other(
            public override val rawData: String = ""
        ) : Action

        public val rawData: String
    }

    /**
     * Entry of ListPicker.items; id and item are required, and description may be absent.
     */
    @Serializable
    public data class ListItem(
        public val id: String,
        public val item: String,
        public val description: String? = null
    )

}
