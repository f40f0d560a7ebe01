/*
 * Reads and writes ReportAuthStateParams as a JSON object with one authState key, handing the
 * nested value to the AuthState adapter from the given Moshi. Unknown keys are ignored, and a
 * missing or null authState throws.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportAuthStateParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ReportAuthStateParams>() {
    /**
     * Index 0 of this table is the authState key, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authState")

    private val authStateAdapter: JsonAdapter<AuthState> =
            moshi.adapter(AuthState::class.java, emptySet(), "authState")

    override fun toString(): String = "GeneratedJsonAdapter(ReportAuthStateParams)"

    override fun fromJson(reader: JsonReader): ReportAuthStateParams {
        var authState: AuthState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, rather than silently leaving the
                    // field unset.
                    authState = authStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authState", "authState", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If authState appears twice, the last value wins; its absence is reported only after the
        // whole object has been read.
        return ReportAuthStateParams(
                authState = authState ?: throw Util.missingProperty("authState", "authState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReportAuthStateParams?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("authState")
        authStateAdapter.toJson(writer, value_.authState)
        writer.endObject()
    }
}
