/*
 * Converts GetMarkersResult to and from a JSON object whose only field is "markers", handing the
 * list itself to a Moshi adapter for List<Marker>. While reading, a bit mask records whether that
 * field appeared. The adapter then calls the primary constructor or a defaults-aware one, which it
 * caches after the first lookup.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GetMarkersResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetMarkersResult>() {
  public override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("GetMarkersResult").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("markers")

  private val nullableListOfMarkerAdapter: JsonAdapter<List<Marker>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Marker::class.java), emptySet(), "markers")

  /**
   * Volatile so that other threads see the cached constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GetMarkersResult>? = null

  public override fun fromJson(reader: JsonReader): GetMarkersResult {
    // Bit 0 stands for markers, and a set bit means the field was not seen.
    var mask0 = -1
    var markers: List<Marker>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          markers = this.nullableListOfMarkerAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so that null is kept.
          mask0 = mask0 and (0x00000001).inv()
        }
      }
    }
    reader.endObject()
    // {"markers":[]} gives -2 here, while {} leaves -1 and falls through.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present - invoke the constructor directly.
      return GetMarkersResult(
          markers = markers
      )
    }
    // Set mask bits make this constructor apply defaults, so {} yields markers = null.
    val localConstructor: Constructor<GetMarkersResult> = this.constructorRef ?: GetMarkersResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        markers,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetMarkersResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markers")
    this.nullableListOfMarkerAdapter.toJson(writer, value_.markers)
    writer.endObject()
  }
}
