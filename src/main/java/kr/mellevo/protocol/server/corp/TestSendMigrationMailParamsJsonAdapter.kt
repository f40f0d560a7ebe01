/*
 * Converts TestSendMigrationMailParams to and from a JSON object with the keys "email" and
 * "corpId", and uses one String adapter for both fields. fromJson fills two nullable locals while
 * it scans the keys. It builds the object only after the reader has closed the JSON object. toJson
 * writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TestSendMigrationMailParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TestSendMigrationMailParams>() {

    /**
     * selectName returns an index into this list, so 0 is email and 1 is corpId, and this order
     * must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "corpId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(TestSendMigrationMailParams)"

    override fun fromJson(reader: JsonReader): TestSendMigrationMailParams {
        reader.beginObject()
        var email: String? = null
        var corpId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for either key throws here at once instead of counting as
                // absent.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                1 -> corpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpId", "corpId", reader)
                -1 -> {
                    // A key not in options gives -1, and the key and its value are both skipped,
                    // so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws a missing-property error here, and a repeated key keeps
        // its last value.
        return TestSendMigrationMailParams(
            email = email ?: throw Util.missingProperty("email", "email", reader),
            corpId = corpId ?: throw Util.missingProperty("corpId", "corpId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TestSendMigrationMailParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("corpId")
        stringAdapter.toJson(writer, value_.corpId)
        writer.endObject()
    }
}
