/*
 * Converts ZoneCompact to and from a JSON object with seven keys. toJson writes every key in a
 * fixed order. fromJson matches each key against an options table and rejects JSON null for the
 * six required fields. It records in a bitmask whether "location" appeared. That mask decides
 * whether fromJson calls the primary constructor or the defaults constructor, which is looked up
 * by reflection once and then cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Location

public class ZoneCompactJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ZoneCompact>() {
  /**
   * Volatile so that a constructor cached by one thread is seen by the others. Two threads that
   * race may both look it up, and each stores an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<ZoneCompact>? = null

  /**
   * selectName returns the index of a key in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "location", "name", "state",
      "alias", "aliasDetail1", "aliasDetail2")

  /**
   * Shared by all six String fields. JSON null comes back as null, which is why each read of a
   * String field checks for it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Unlike the other fields, a JSON null for location gives null without an error.
   */
  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  private val zoneStateAdapter: JsonAdapter<ZoneState> =
      moshi.adapter(ZoneState::class.java, emptySet(), "state")

  /**
   * The location key is written even when location is null.
   */
  public override fun toJson(writer: JsonWriter, value_: ZoneCompact?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("location")
    this.nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("state")
    this.zoneStateAdapter.toJson(writer, value_.state)
    writer.name("alias")
    this.stringAdapter.toJson(writer, value_.alias)
    writer.name("aliasDetail1")
    this.stringAdapter.toJson(writer, value_.aliasDetail1)
    writer.name("aliasDetail2")
    this.stringAdapter.toJson(writer, value_.aliasDetail2)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ZoneCompact {
    reader.beginObject()
    var id: String? = null
    var location: Location? = null
    var name: String? = null
    var state: ZoneState? = null
    var alias: String? = null
    var aliasDetail1: String? = null
    var aliasDetail2: String? = null
    // Starts with all bits set. Bit 0x2 stands for location, the second constructor parameter. A
    // set bit tells the defaults constructor to use the parameter's default.
    var mask: Int = -1
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A key present with null throws unexpectedNull here. A key that is absent throws
        // missingProperty after the loop.
        0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> {
          location = this.nullableLocationAdapter.fromJson(reader)
          // $mask is inverted, so the 0x2 bit being zero means present.
          mask = mask and 0xFFFFFFFD.toInt()
        }
        2 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> state = this.zoneStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
            "state", reader)
        4 -> alias = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias",
            "alias", reader)
        5 -> aliasDetail1 = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("aliasDetail1", "aliasDetail1", reader)
        6 -> aliasDetail2 = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("aliasDetail2", "aliasDetail2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xFFFFFFFD.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ZoneCompact(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          location = location,
          name = name ?: throw Util.missingProperty("name", "name", reader),
          state = state ?: throw Util.missingProperty("state", "state", reader),
          alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
          aliasDetail1 = aliasDetail1 ?: throw Util.missingProperty("aliasDetail1",
              "aliasDetail1", reader),
          aliasDetail2 = aliasDetail2 ?: throw Util.missingProperty("aliasDetail2",
              "aliasDetail2", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ZoneCompact> = this.constructorRef ?:
          ZoneCompact::class.java.getDeclaredConstructor(String::class.java, Location::class.java,
          String::class.java, ZoneState::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the declared parameter order, then the mask, then null for the marker
      // parameter. The required fields are still checked here, so a missing id fails the same way
      // on both paths.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          location,
          name ?: throw Util.missingProperty("name", "name", reader),
          state ?: throw Util.missingProperty("state", "state", reader),
          alias ?: throw Util.missingProperty("alias", "alias", reader),
          aliasDetail1 ?: throw Util.missingProperty("aliasDetail1", "aliasDetail1", reader),
          aliasDetail2 ?: throw Util.missingProperty("aliasDetail2", "aliasDetail2", reader),
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(ZoneCompact)": 21 + 11 + 1
   * characters.
   */
  public override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ZoneCompact").append(')')
  }
}
