/*
 * Wraps a flow of converters so that downstream collectors receive, for each emitted converter,
 * the result of deserializing body with the given charset and type info. Nothing runs until
 * collect is called, and each collection builds a fresh inner collector over the same body
 * channel.
 */
package app.serialization

import app.typeinfo.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeserializingFlow(
    private val upstream: Flow<Any?>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val body: ByteReadChannel
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DeserializingCollector<Any?>(collector, charset, typeInfo, body))
    }

    private class DeserializingCollector<T>(
        private val collector: FlowCollector<Any?>,
        private val charset: Charset,
        private val typeInfo: TypeInfo,
        private val body: ByteReadChannel
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Every upstream value must be a ContentConverter or this cast throws. All converters
            // read from the one shared body.
            val deserialized = (value as ContentConverter).deserialize(charset, typeInfo, body)
            collector.emit(deserialized)
        }
    }
}
