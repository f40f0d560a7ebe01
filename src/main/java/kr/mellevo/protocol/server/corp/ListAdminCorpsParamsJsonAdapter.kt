/*
 * Maps ListAdminCorpsParams to and from an empty JSON object. Reading accepts any keys and
 * discards them. Writing always emits an object with no members.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class ListAdminCorpsParamsJsonAdapter : JsonAdapter<ListAdminCorpsParams>
 * ```
 */
public class ListAdminCorpsParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListAdminCorpsParams>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each key goes to the skip
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ListAdminCorpsParams").append(')')
  }

  override fun fromJson(reader: JsonReader): ListAdminCorpsParams {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, whether scalar, array or object, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No input affects the result; {} and {"a":[1,2]} both yield a fresh instance.
    return ListAdminCorpsParams(
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListAdminCorpsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
