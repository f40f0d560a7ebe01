/*
 * Converts GetSidebarMenusResult to and from a JSON object with one key and hands the list itself
 * to a Moshi adapter for List<MenuItem>. fromJson records in a bit mask which properties appeared.
 * If all of them did, it calls the plain constructor; otherwise it calls a default-value
 * constructor found by reflection and cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetSidebarMenusResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSidebarMenusResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bottomMenuItems")

  private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MenuItem::class.java), emptySet(),
      "bottomMenuItems")

  @Volatile
  private var constructorRef: Constructor<GetSidebarMenusResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetSidebarMenusResult)"

  override fun fromJson(reader: JsonReader): GetSidebarMenusResult {
    var bottomMenuItems: List<MenuItem>? = null
    // All bits start set; clearing bit 0 records that bottomMenuItems was present, even when its
    // value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // bottomMenuItems
          bottomMenuItems = nullableListOfMenuItemAdapter.fromJson(reader)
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
    // With {} mask0 stays -1, so the reflective path applies the property default;
    // {"bottomMenuItems":null} gives -2 and calls the constructor directly.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetSidebarMenusResult(
          bottomMenuItems = bottomMenuItems
      )
    } else {
      // The constructor is looked up once and cached; threads racing on the first call each look
      // it up, which only repeats the same work.
      val localConstructor: Constructor<GetSidebarMenusResult> = this.constructorRef ?:
          GetSidebarMenusResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          bottomMenuItems,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetSidebarMenusResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bottomMenuItems")
    nullableListOfMenuItemAdapter.toJson(writer, value_.bottomMenuItems)
    writer.endObject()
  }
}
