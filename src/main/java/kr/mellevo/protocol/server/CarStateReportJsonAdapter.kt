/*
 * Converts CarStateReport to and from a JSON object with one optional groups key, whose value goes
 * through a Moshi adapter for List<CarStateGroup>. While reading, a bitmask tracks whether groups
 * appeared. If it did, the plain constructor is called. Otherwise a defaults constructor is looked
 * up by reflection, cached in constructorRef and called, so the declared default applies.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarStateReportJsonAdapter(moshi: Moshi) : JsonAdapter<CarStateReport>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")
  private val nullableListOfCarStateGroupAdapter: JsonAdapter<List<CarStateGroup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarStateGroup::class.java),
      emptySet(), "groups")

  @Volatile
  private var constructorRef: Constructor<CarStateReport>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("CarStateReport").append(')')
  }

  override fun fromJson(reader: JsonReader): CarStateReport {
    var groups: List<CarStateGroup>? = null
    // All bits start set, and bit 0 stands for groups, so -1 means groups was not seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          groups = nullableListOfCarStateGroupAdapter.fromJson(reader)
          // Clear the bit of "groups" so its default value is not used
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, so groups was read, even if its JSON value was
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      return CarStateReport(
          groups = groups
      )
    }
    // Some arguments are missing, so the defaults constructor fills them in
    val localConstructor: Constructor<CarStateReport> = this.constructorRef
        ?: CarStateReport::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // The trailing null fills the marker parameter. With mask -1 the constructor uses the default
    // for groups.
    return localConstructor.newInstance(groups, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: CarStateReport?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    nullableListOfCarStateGroupAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }
}
