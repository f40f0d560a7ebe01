/*
 * Converts SimpleMigrateCorpResult to and from JSON with the single key corp, passing the Corp
 * value to a nullable Corp adapter obtained from Moshi. fromJson records in a bit mask whether the
 * key appeared. If it did, the constructor is called directly. If not, a reflective defaults
 * constructor is used so that the Kotlin default for corp applies.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimpleMigrateCorpResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SimpleMigrateCorpResult>() {
  private val options: Options = Options.of("corp")

  private val nullableCorpAdapter: JsonAdapter<Corp?> = moshi.adapter(Corp::class.java, emptySet(),
      "corp")

  override fun toString(): String = "GeneratedJsonAdapter(SimpleMigrateCorpResult)"

  override fun fromJson(reader: JsonReader): SimpleMigrateCorpResult {
    var corp: Corp? = null
    // A set bit tells the defaults constructor to use the default for that parameter; bit 0 is
    // corp, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corp = nullableCorpAdapter.fromJson(reader)
          // Clearing bit 0 marks corp as supplied even when the JSON value was null, for example
          // turning -1 into -2.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -2 means corp was present. Any other value means corp was absent, and the defaults
    // constructor is looked up once, cached in constructorRef and reused on later calls.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      SimpleMigrateCorpResult(
          corp = corp
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<SimpleMigrateCorpResult> = this.constructorRef ?:
          SimpleMigrateCorpResult::class.java.getDeclaredConstructor(Corp::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          corp,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SimpleMigrateCorpResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corp")
    nullableCorpAdapter.toJson(writer, value_.corp)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<SimpleMigrateCorpResult>? = null
}
