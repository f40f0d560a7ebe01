/*
 * Reads and writes Marker as a JSON object, handing each of its seven keys to a Moshi adapter
 * built once in the constructor. fromJson accepts the keys in any order and rejects a null or
 * missing id, appearance or available. It tracks in a bit mask which of the four nullable fields
 * appeared. That mask chooses between the plain constructor and a cached default-argument
 * constructor found by reflection. toJson writes every key in a fixed order and rejects a null
 * Marker.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Location

class MarkerJsonAdapter(moshi: Moshi): JsonAdapter<Marker>() {
  /**
   * The order of names here fixes the selectName results matched in fromJson, from 0 for id
   * through 6 for annotation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "appearance", "available",
      "location", "zone", "webDialog", "annotation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val markerAppearanceAdapter: JsonAdapter<MarkerAppearance> =
      moshi.adapter(MarkerAppearance::class.java, emptySet(), "appearance")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "available")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val nullableZoneAdapter: JsonAdapter<Zone?> = moshi.adapter(Zone::class.java, emptySet(),
      "zone")

  private val nullableWebDialogAdapter: JsonAdapter<WebDialog?> =
      moshi.adapter(WebDialog::class.java, emptySet(), "webDialog")

  private val nullableMarkerAnnotationAdapter: JsonAdapter<MarkerAnnotation?> =
      moshi.adapter(MarkerAnnotation::class.java, emptySet(), "annotation")

  /**
   * Looked up on the first read that lacks an optional key and reused afterwards; volatile so
   * other threads see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<Marker>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"Marker"})"

  override fun fromJson(reader: JsonReader): Marker {
    var id: String? = null
    var appearance: MarkerAppearance? = null
    var available: Boolean? = null
    var location: Location? = null
    var zone: Zone? = null
    var webDialog: WebDialog? = null
    var annotation: MarkerAnnotation? = null
    // Starts with all bits set; bits 3 to 6 are cleared when location, zone, webDialog and
    // annotation are read, matching their parameter positions.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required key fails here, while an absent key fails later with
          // missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          appearance = markerAppearanceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("appearance", "appearance", reader)
        }
        2 -> {
          available = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("available", "available", reader)
        }
        3 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          zone = nullableZoneAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          webDialog = nullableWebDialogAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          annotation = nullableMarkerAnnotationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values so that reading can continue at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff87 has exactly bits 3 to 6 clear, so all four optional keys were present. Example:
    // without "zone" the mask is 0xffffff97, bit 4 is still set, and the reflected path supplies
    // the default for zone.
    return if (mask0 == 0xffffff87.toInt()) {
      Marker(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          appearance = appearance ?: throw Util.missingProperty("appearance", "appearance", reader),
          available = available ?: throw Util.missingProperty("available", "available", reader),
          location = location,
          zone = zone,
          webDialog = webDialog,
          annotation = annotation
      )
    } else {
      val localConstructor: Constructor<Marker>? = constructorRef
      // The synthetic constructor takes the seven fields, then the mask, then a marker argument
      // passed as null; a set bit in the mask means use that parameter's default.
      val _constructorRef =
          localConstructor ?: Marker::class.java.getDeclaredConstructor(String::class.java,
          MarkerAppearance::class.java, Boolean::class.javaPrimitiveType, Location::class.java,
          Zone::class.java, WebDialog::class.java, MarkerAnnotation::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
            }
      _constructorRef.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          appearance ?: throw Util.missingProperty("appearance", "appearance", reader),
          available ?: throw Util.missingProperty("available", "available", reader),
          location,
          zone,
          webDialog,
          annotation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Marker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when their value is null; whether a null is actually emitted depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("appearance")
    markerAppearanceAdapter.toJson(writer, value_.appearance)
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("zone")
    nullableZoneAdapter.toJson(writer, value_.zone)
    writer.name("webDialog")
    nullableWebDialogAdapter.toJson(writer, value_.webDialog)
    writer.name("annotation")
    nullableMarkerAnnotationAdapter.toJson(writer, value_.annotation)
    writer.endObject()
  }
}
