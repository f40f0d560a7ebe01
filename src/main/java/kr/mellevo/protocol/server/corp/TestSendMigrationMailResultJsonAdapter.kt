/*
 * Reads and writes TestSendMigrationMailResult as a JSON object that carries no data. fromJson
 * accepts any object, discards every member and returns a new instance. toJson writes {} for any
 * non-null value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TestSendMigrationMailResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TestSendMigrationMailResult>() {
    /**
     * No names are registered here, so selectName returns -1 for every key and each member goes to
     * the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()
    override fun toString(): String = "GeneratedJsonAdapter(TestSendMigrationMailResult)"

    override fun fromJson(reader: JsonReader): TestSendMigrationMailResult {
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TestSendMigrationMailResult()
    }

    override fun toJson(writer: JsonWriter, value_: TestSendMigrationMailResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
