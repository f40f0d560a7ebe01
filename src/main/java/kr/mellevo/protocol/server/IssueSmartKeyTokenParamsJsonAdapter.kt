/*
 * Converts IssueSmartKeyTokenParams to and from a JSON object with one required carRentalId key,
 * reusing a single String adapter from the Moshi instance. Unknown keys are skipped, and both an
 * explicit null and a missing key end in an exception rather than a partly built object.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IssueSmartKeyTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<IssueSmartKeyTokenParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of("carRentalId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    override fun toString(): String = "GeneratedJsonAdapter(IssueSmartKeyTokenParams)"

    override fun fromJson(reader: JsonReader): IssueSmartKeyTokenParams {
        var carRentalId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Index 0 is carRentalId, the only entry in options, and a JSON null here
                    // throws at once.
                    carRentalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a missing carRentalId is reported once the whole object
        // has been consumed.
        return IssueSmartKeyTokenParams(
                carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IssueSmartKeyTokenParams?) {
        // A null value is rejected, and callers wanting JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }
}
