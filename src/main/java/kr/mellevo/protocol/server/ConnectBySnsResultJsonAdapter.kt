/*
 * Converts ConnectBySnsResult to and from a JSON object with a single "provider" key. The value
 * itself goes to the SnsProvider adapter that Moshi supplies at construction. fromJson reads the
 * whole object before it builds the result. toJson rejects a null result.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class ConnectBySnsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectBySnsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider"
    )
    private val snsProviderAdapter: JsonAdapter<SnsProvider> = moshi.adapter(SnsProvider::class.java, emptySet(),
        "provider")

    override fun toString(): String = "GeneratedJsonAdapter(ConnectBySnsResult)"

    override fun fromJson(reader: JsonReader): ConnectBySnsResult {
        var _reader: JsonReader = reader
        reader.beginObject()
        var provider: SnsProvider? = null
        while (_reader.hasNext()) {
            // selectName returns the key's index in options, so 0 means "provider". A repeated key
            // overwrites the earlier value. -1 means any other key, which is skipped together with
            // its value.
            when (_reader.selectName(options)) {
                0 ->
                    provider = snsProviderAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("provider",
                    "provider", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An object without "provider", such as {}, fails here instead of producing a result with
        // a null provider.
        return ConnectBySnsResult( provider ?: throw Util.missingProperty("provider", "provider", _reader))
    }

    override fun toJson(writer: JsonWriter, data: ConnectBySnsResult?) {
        // A null argument fails at once, so callers must wrap the adapter with nullSafe to write
        // JSON null.
        Objects.requireNonNull(data, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        var _writer: JsonWriter = writer
        data!!
        _writer.beginObject()
        _writer.name("provider")
        snsProviderAdapter.toJson(_writer, data.provider)
        _writer.endObject()
    }
}
