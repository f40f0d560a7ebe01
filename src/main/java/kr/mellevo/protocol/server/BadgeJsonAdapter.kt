/*
 * Reads and writes Badge as a JSON object with a type and a title. It hands the enum to a Moshi
 * adapter for BadgeType and the text to a String adapter, and both adapters are fetched once, at
 * construction.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST")
class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
  /**
   * The position in this list is the index selectName returns: 0 for type, 1 for title, and -1 for
   * any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "title")

  private val badgeTypeAdapter: JsonAdapter<Badge.BadgeType> =
      moshi.adapter(Badge.BadgeType::class.java, emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Badge").append(')')
      }

  public override fun fromJson(reader: JsonReader): Badge {
    var type: Badge.BadgeType? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails here, while a key that never appears leaves
        // its local null until the checks after endObject.
        0 -> type = badgeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Badge(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Always writes both keys, type first and then title. A null Badge throws unless the adapter is
   * wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: Badge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    badgeTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
