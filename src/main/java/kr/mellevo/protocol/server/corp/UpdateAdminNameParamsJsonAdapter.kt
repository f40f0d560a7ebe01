/*
 * Converts UpdateAdminNameParams to and from a JSON object with one required string member,
 * adminName. fromJson reads that member and skips any other names, then builds the object. toJson
 * writes the member back through the same string adapter obtained from Moshi at construction.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateAdminNameParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateAdminNameParams>() {
  /**
   * Name table matched by selectName: index 0 is adminName, and any name not in the table yields
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adminName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "adminName"
  )

  override fun toString(): String = "GeneratedJsonAdapter(UpdateAdminNameParams)"

  override fun fromJson(reader: JsonReader): UpdateAdminNameParams {
    var adminName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value fails here, separately from the missing-field check after the
          // loop. If adminName appears more than once, the last value read wins.
          adminName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adminName",
              "adminName", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the loop never saw adminName, the variable is still null and missingProperty raises an
    // error, so an empty object {} is rejected.
    return UpdateAdminNameParams(
        adminName = adminName ?: throw Util.missingProperty("adminName", "adminName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateAdminNameParams?) {
    // This adapter cannot write null itself; callers that need null output must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adminName")
    stringAdapter.toJson(writer, value_.adminName)
    writer.endObject()
  }
}
