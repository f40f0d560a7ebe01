/*
 * Converts MainActivity.SchemeArgs to and from a JSON object whose only key is "page", delegating
 * the value to Moshi's adapter for MainPage. Decoding matches names against a prebuilt options
 * table and skips unknown keys. It fails if "page" is absent or null. Encoding writes that one
 * key.
 */
package kr.mellevo.pairing.owner.feature.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class MainActivity_SchemeArgsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MainActivity.SchemeArgs>() {
  private val options: JsonReader.Options = JsonReader.Options.of("page")

  private val mainPageAdapter: JsonAdapter<MainPage> = moshi.adapter(MainPage::class.java,
      emptySet(), "page")

  override fun toString(): String = "GeneratedJsonAdapter(MainActivity.SchemeArgs)"

  override fun fromJson(reader: JsonReader): MainActivity.SchemeArgs {
    var page: MainPage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "page", following the order in options, and -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> page = mainPageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MainActivity.SchemeArgs(
        page = page ?: throw Util.missingProperty("page", "page", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MainActivity.SchemeArgs?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    mainPageAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
