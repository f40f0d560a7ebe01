/*
 * Reads and writes GetOldCorpResult as a JSON object with a single "corp" key, handing the nested
 * value to a Moshi adapter for OldCorp. fromJson records in a bit mask whether that key appeared.
 * If it did, it calls the constructor directly; if not, it calls the defaults constructor
 * reflectively so the class's own default applies. toJson always writes the "corp" key, even when
 * its value is null.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class GetOldCorpResultJsonAdapter : JsonAdapter<GetOldCorpResult>
 * ```
 */
public class GetOldCorpResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetOldCorpResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corp")

  private val nullableOldCorpAdapter: JsonAdapter<OldCorp?> = moshi.adapter(OldCorp::class.java,
      emptySet(), "corp")

  @Volatile
  private var constructorRef: java.lang.reflect.Constructor<GetOldCorpResult>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GetOldCorpResult").append(')')
  }

  override fun fromJson(reader: JsonReader): GetOldCorpResult {
    var corp: OldCorp? = null
    // Each bit stands for one defaulted parameter, and a set bit means the parameter is still
    // unset; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corp = nullableOldCorpAdapter.fromJson(reader)
          // Clears bit 0, so -1 becomes 0xfffffffe. A JSON null for "corp" also lands here and
          // counts as present.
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
    // A repeated "corp" key clears the same bit again, and the last value read wins.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return GetOldCorpResult(
          corp = corp
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          GetOldCorpResult::class.java.getDeclaredConstructor(OldCorp::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The defaults constructor replaces each argument whose mask bit is still set with its
      // declared default; the trailing null fills the marker slot.
      return localConstructor.newInstance(
          corp,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetOldCorpResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corp")
    nullableOldCorpAdapter.toJson(writer, value_.corp)
    writer.endObject()
  }
}
