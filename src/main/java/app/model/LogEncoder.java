/*
 * Turns the shared ParserState into a byte array, either through a LogSnapshot built from
 * registered encoders or as UTF-8 JSON text. Each encodeToBytes call first rewrites the
 * RequestParams and installs a new ConfigWriter as the state's header. The state object is changed
 * in place, not copied, so successive calls overwrite each other's header.
 */
package app.model;

import json.JsonEncoderBuilder;
import json.JsonWriterContext;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class LogEncoder implements RequestSink {
    public RequestParams config;
    public final ParserState context;
    public final int flags;

    /**
     * LogConfigLoader.init() runs here and runs again on every encodeToBytes call.
     */
    public LogEncoder(ParserState parserState, int i) {
        this.config = new RequestParams();
        this.context = parserState;
        LogConfigLoader.init();
        this.flags = i;
    }

    public final byte[] encodeToBytes(int i) {
        // True only when i is 0.
        this.config.flag = 1 == (i ^ 1);
        RequestParams requestParams = this.config;
        Boolean bool = Boolean.FALSE;
        requestParams.debuggable = bool;
        ConfigWriter configWriter = new ConfigWriter(requestParams);
        ParserState parserState = this.context;
        parserState.header = configWriter;
        try {
            LogConfigLoader.init();
            if (i != 0) {
                // Any nonzero i takes this path: encoders registered into a LogCollector are
                // copied into new HashMaps before LogSnapshot encodes an ImmutableState of the
                // context.
                ImmutableState immutableState = new ImmutableState(parserState);
                LogCollector collector = new LogCollector();
                EncoderRegistry.INSTANCE.registerEncoders(collector);
                return new LogSnapshot(new HashMap(collector.objectEncoders), new HashMap(collector.valueEncoders), collector.fallbackEncoder).encode(immutableState);
            }
            ImmutableState jsonState = new ImmutableState(parserState);
            JsonEncoderBuilder builder = new JsonEncoderBuilder();
            EncoderRegistry.INSTANCE.registerEncoders(builder);
            // Null values are left out of the JSON output.
            builder.ignoreNulls = true;
            StringWriter stringWriter = new StringWriter();
            // An IOException while writing is caught, and whatever text already reached the
            // StringWriter is still converted and returned.
            try {
                JsonWriterContext writerContext = new JsonWriterContext(stringWriter, builder.objectEncoders, builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNulls);
                writerContext.write(jsonState);
                writerContext.finish();
                writerContext.writer.flush();
            } catch (IOException ignored) {
            }
            return stringWriter.toString().getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // A missing UTF-8 charset comes out as an unchecked UnsupportedOperationException
            // carrying the original cause.
            throw new UnsupportedOperationException("Failed to covert logging to UTF-8 byte array", e);
        }
    }
}
