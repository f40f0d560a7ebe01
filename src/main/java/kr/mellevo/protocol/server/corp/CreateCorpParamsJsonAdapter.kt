/*
 * Reads and writes CreateCorpParams as a JSON object holding a single corp key, passing the nested
 * value through Moshi's CreateCorpRequest adapter. Parsing marks in mask0 whether corp was
 * present, choosing between the ordinary constructor and the defaults constructor.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class CreateCorpParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateCorpParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("corp")

  private val nullableCreateCorpRequestAdapter: JsonAdapter<CreateCorpRequest?> =
      moshi.adapter(CreateCorpRequest::class.java, emptySet(), "corp")

  @Volatile
  private var constructorRef: Constructor<CreateCorpParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CreateCorpParams)"


  override fun fromJson(reader: JsonReader): CreateCorpParams {
    var corp: CreateCorpRequest? = null
    // Starts with every bit set; reading corp clears bit 0, giving 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          corp = nullableCreateCorpRequestAdapter.fromJson(reader)
          // Clear the bit for the corp parameter: it was present in the JSON.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Any key other than corp is skipped along with its value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing corp leaves mask0 at -1, so the defaults path sets corp to null.
    if (mask0 == 0xfffffffe.toInt()) {
      return CreateCorpParams(
        corp = corp,
      )
    } else {
      var constructorRef = constructorRef
      if (constructorRef == null) {
        // Looked up once and cached; the signature is the corp value, an Int mask and the marker.
        constructorRef = CreateCorpParams::class.java.getDeclaredConstructor(CreateCorpRequest::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructorRef
      }
      return constructorRef.newInstance(
        corp,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CreateCorpParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when corp is null.
    writer.name("corp")
    nullableCreateCorpRequestAdapter.toJson(writer, value_.corp)
    writer.endObject()
  }
}
