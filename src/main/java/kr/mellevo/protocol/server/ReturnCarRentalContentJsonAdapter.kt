/*
 * Converts ReturnCarRentalContent to and from JSON, where imageUrl, title and description are
 * required non-null strings and link is an optional StringValue. Reading records in a bit mask
 * whether the defaultable link field appeared. When it did, the primary constructor is called
 * directly; otherwise Kotlin's defaults-aware constructor is called through reflection so link
 * takes its declared default. Writing passes all four fields in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

public class ReturnCarRentalContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReturnCarRentalContent>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("imageUrl", "title", "description", "link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "link")

  /**
   * Reflective constructor cached after its first lookup; volatile so a value stored by one thread
   * is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ReturnCarRentalContent>? = null

  @OptIn(ExperimentalStdlibApi::class)
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReturnCarRentalContent").append(')') }

  public override fun fromJson(reader: JsonReader): ReturnCarRentalContent {
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    var link: StringValue? = null
    // All bits set means no defaultable parameter has been supplied yet; bit 3 stands for link,
    // the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> {
          link = nullableStringValueAdapter.fromJson(reader)
          // Clears bit 3 (value 8) even when the JSON value is null, so an explicit null counts as
          // supplied rather than defaulted.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with a link key present, mask0 is 0xfffffff7 and the direct call is used; without
    // it, mask0 stays -1 and the reflective path below runs.
    if (mask0 == 0xfffffff7.toInt()) {
      return ReturnCarRentalContent(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        link = link
      )
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ReturnCarRentalContent> =
        this.constructorRef ?:
            ReturnCarRentalContent::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, StringValue::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Passes the mask and a null marker so the constructor substitutes the default for each
    // parameter whose bit is still set; required fields are checked first and throw if absent.
    return localConstructor.newInstance(
        imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        link,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReturnCarRentalContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("link")
    nullableStringValueAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
