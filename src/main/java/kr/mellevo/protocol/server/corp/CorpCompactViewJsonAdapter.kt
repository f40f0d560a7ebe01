/*
 * Converts CorpCompactView to and from JSON objects with Moshi. fromJson reads keys in any order
 * into locals and skips unknown keys. It then builds the object with the plain constructor, or,
 * when corpGroup never appeared, with a reflective constructor that takes a bitmask of the
 * parameters to default. toJson writes the three fields back in a fixed order, and the cached
 * constructor is the only shared state.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CorpCompactViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CorpCompactView>() {
  /**
   * Name order here sets the indices selectName returns: 0 is corpName, 1 is
   * thumbnailBackgroundColor and 2 is corpGroup.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corpName",
      "thumbnailBackgroundColor", "corpGroup")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "corpName")

  private val nullableCorpGroupCompactViewAdapter: JsonAdapter<CorpGroupCompactView?> =
      moshi.adapter(CorpGroupCompactView::class.java, emptySet(), "corpGroup")

  /**
   * The constructor is looked up on first use and then reused; volatile lets other threads see the
   * cached value, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CorpCompactView>? = null

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CorpCompactView").append(')') }

  public override fun fromJson(reader: JsonReader): CorpCompactView {
    var corpName: String? = null
    var thumbnailBackgroundColor: String? = null
    var corpGroup: CorpGroupCompactView? = null
    // Bit 2 is cleared once corpGroup was read; a set bit means its default is used
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A present key holding a JSON null is rejected here, while an absent key is caught
            // only after endObject.
            corpName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpName",
                "corpName", reader)
        }
        1 -> {
            thumbnailBackgroundColor = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("thumbnailBackgroundColor", "thumbnailBackgroundColor",
                reader)
        }
        2 -> {
          // An explicit null is kept and still clears the bit, so it replaces the default instead
          // of falling back to it.
          corpGroup = nullableCorpGroupCompactViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with corpGroup present, mask0 becomes -1 and 0xfffffffb, which is -5, so this
    // branch runs; without it, mask0 stays -1 and the reflective branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CorpCompactView(
          corpName = corpName ?: throw Util.missingProperty("corpName", "corpName", reader),
          thumbnailBackgroundColor = thumbnailBackgroundColor ?:
              throw Util.missingProperty("thumbnailBackgroundColor", "thumbnailBackgroundColor",
              reader),
          corpGroup = corpGroup
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CorpCompactView> = this.constructorRef
          ?: CorpCompactView::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CorpGroupCompactView::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's default-argument constructor reads mask0, and since corpGroup's bit is still set
      // it uses that parameter's declared default instead of the null passed.
      return localConstructor.newInstance(
          corpName ?: throw Util.missingProperty("corpName", "corpName", reader),
          thumbnailBackgroundColor ?: throw Util.missingProperty("thumbnailBackgroundColor",
              "thumbnailBackgroundColor", reader),
          corpGroup,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CorpCompactView?) {
    if (value_ == null) {
      // Callers must pass a non-null value; wrapping the adapter with nullSafe() deals with null
      // before reaching here.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpName")
    stringAdapter.toJson(writer, value_.corpName)
    writer.name("thumbnailBackgroundColor")
    stringAdapter.toJson(writer, value_.thumbnailBackgroundColor)
    writer.name("corpGroup")
    nullableCorpGroupCompactViewAdapter.toJson(writer, value_.corpGroup)
    writer.endObject()
  }
}
