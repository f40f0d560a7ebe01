/*
 * Converts ConnectSubscriptionParams to and from JSON as an object with no known members. Reading
 * discards every member and builds a fresh instance, and writing always emits an empty object.
 */
package kr.mellevo.protocol.server.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConnectSubscriptionParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectSubscriptionParams>() {
    public override fun toString(): String = "GeneratedJsonAdapter(ConnectSubscriptionParams)"

    /**
     * The name list is empty, so selectName returns -1 for every key and each member goes to the
     * skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    public override fun fromJson(reader: JsonReader): ConnectSubscriptionParams {
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectSubscriptionParams()
    }

    /**
     * Null is rejected here. Callers that need to write null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ConnectSubscriptionParams?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
