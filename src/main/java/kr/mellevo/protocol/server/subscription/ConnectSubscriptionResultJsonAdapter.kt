/*
 * Maps ConnectSubscriptionResult to and from a JSON object with one required string member,
 * message. fromJson gathers the value into a nullable local while scanning members in any order,
 * then checks it once the object closes. toJson writes the single member through the shared string
 * adapter.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ConnectSubscriptionResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectSubscriptionResult>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ConnectSubscriptionResult)"

    /**
     * Index 0 here matches the 0 branch in fromJson, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    public override fun fromJson(reader: JsonReader): ConnectSubscriptionResult {
        var message: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // An explicit JSON null for message fails at once. A repeated key simply
                // overwrites the earlier value.
                0 -> message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                    "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after the whole object is read, so an object without message, such
        // as {}, fails here rather than during the scan.
        return ConnectSubscriptionResult(message ?: throw missingProperty("message", "message",
            reader))
    }

    public override fun toJson(writer: JsonWriter, value_: ConnectSubscriptionResult?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
