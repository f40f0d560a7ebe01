/*
 * Converts a PingRequest to and from JSON as an empty object: reading accepts any object and
 * discards every field, and writing always emits just the braces.
 */
package kr.mellevo.protocol.server.bluetooth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PingRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PingRequest>() {
/**
 * With no names registered, selectName returns -1 for every key, so each name and its value are
 * skipped.
 */
private val options: JsonReader.Options = JsonReader.Options.of()
override fun toString(): String = "GeneratedJsonAdapter(PingRequest)"
override fun fromJson(reader: JsonReader): PingRequest {
reader.beginObject()
while(reader.hasNext()) {
when (reader.selectName(options)) {
-1 -> {
reader.skipName()
reader.skipValue()
}
}
}
reader.endObject()
return PingRequest(
)
}
override fun toJson(writer: JsonWriter, value_: PingRequest?) {
if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
writer.beginObject()
writer.endObject()
}
}
