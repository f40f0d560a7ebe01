/*
 * Converts UpdateCorpResult to and from a JSON object with a single "corp" key, passing the nested
 * value to Moshi's adapter for Corp. fromJson reads each key into a local and records in a bit
 * mask which constructor parameters it saw. It then calls either the plain constructor or a cached
 * reflective one that fills in defaults. toJson always writes the "corp" name followed by the
 * nested value.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpResultJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateCorpResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corp")

  private val nullableCorpAdapter: JsonAdapter<Corp?> =
      moshi.adapter(Corp::class.java, emptySet(), "corp")

  @Volatile
  private var constructorRef: Constructor<UpdateCorpResult>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateCorpResult").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCorpResult {
    var corp: Corp? = null
    // Every bit starts set, meaning "use the default". Bit 0 is cleared once "corp" appears, so
    // {"corp":{...}} leaves -2 and {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corp = nullableCorpAdapter.fromJson(reader)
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
    // This is true whenever the key was present, even as JSON null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UpdateCorpResult(
          corp = corp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<UpdateCorpResult> = this.constructorRef ?:
          UpdateCorpResult::class.java.getDeclaredConstructor(Corp::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to default. With -1, corp keeps
      // its default of null, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          corp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCorpResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corp")
    nullableCorpAdapter.toJson(writer, value_.corp)
    writer.endObject()
  }
}
