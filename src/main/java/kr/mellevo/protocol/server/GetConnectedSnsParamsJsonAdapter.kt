/*
 * Reads and writes GetConnectedSnsParams as a JSON object whose contents are ignored: every input
 * key is skipped and the output is always {}.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetConnectedSnsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetConnectedSnsParams>() {
	/**
	 * No names are registered, so selectName returns -1 for every key and each one is skipped
	 * along with its value.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of()

	override fun toString(): String = "GeneratedJsonAdapter(GetConnectedSnsParams)"

	override fun fromJson(reader: JsonReader): GetConnectedSnsParams {
		reader.beginObject()
		while (reader.hasNext()) {
			if (reader.selectName(options) == -1) {
				reader.skipName()
				reader.skipValue()
			}
		}
		reader.endObject()
		return GetConnectedSnsParams()
	}

	override fun toJson(writer: JsonWriter, value_: GetConnectedSnsParams?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.endObject()
	}
}
