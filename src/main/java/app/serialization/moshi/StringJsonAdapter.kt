/*
 * Reads and writes JSON strings as plain Kotlin strings.
 */
package app.serialization.moshi

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class StringJsonAdapter : JsonAdapter<String>() {
	override fun toString() = StringJsonAdapter::class.java.simpleName

	@SuppressLint("CheckResult")
	override fun fromJson(reader: JsonReader): String? {
		reader.peek()

		// Moshi's nextString also accepts a number token and returns its text, so 42 reads as
		// "42".
		return reader.nextString()
	}

	override fun toJson(writer: JsonWriter, value: String?) {
		writer.value(value)
	}
}
