/*
 * Converts ZoneDetailView to and from a JSON object with twelve named fields, using Moshi adapters
 * fetched once at construction for each field type. fromJson accepts keys in any order. It rejects
 * an explicit null or an absence for each of the six non-nullable fields. It also records in a bit
 * mask which of the six nullable fields appeared. When all of them appeared it calls the plain
 * constructor; otherwise it calls, through cached reflection, the Kotlin constructor that fills
 * defaults for the absent ones.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.Location
import java.lang.reflect.Constructor

class ZoneDetailViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZoneDetailView>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering this
   * list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "poi", "mainImageUrls",
      "location", "address", "parkingTypeTags", "parkingLotDescription", "businessHour",
      "specialNote", "oldSpecialNote", "advices", "blogUrl")

  /**
   * One String adapter serves all six required string fields; the trailing name only labels
   * errors, and callers turn a null result into an error themselves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mainImageUrls")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "specialNote")

  private val nullableListOfZoneAdviceAdapter: JsonAdapter<List<ZoneAdvice>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZoneAdvice::class.java),
      emptySet(), "advices")

  @Volatile
  private var constructorRef: Constructor<ZoneDetailView>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ZoneDetailView)"

  override fun fromJson(reader: JsonReader): ZoneDetailView {
    var result: ZoneDetailView
    reader.beginObject()
    var name: String? = null
    var poi: String? = null
    var mainImageUrls: List<String>? = null
    var location: Location? = null
    var address: String? = null
    var parkingTypeTags: List<String>? = null
    var parkingLotDescription: String? = null
    var businessHour: String? = null
    var specialNote: String? =  null
    var oldSpecialNote: String? = null
    var advices: List<ZoneAdvice>? = null
    var blogUrl: String? = null
    // Bit i stands for constructor parameter i; all bits start set, meaning "use the default", and
    // each nullable field found clears its bit.
    var mask0 = 0xffffffff.toInt()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A duplicate key overwrites the earlier value; an explicit null for this required field
          // fails at once instead of waiting for the final check.
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        }
        1 -> {
          poi = stringAdapter.fromJson(reader) ?: throw unexpectedNull("poi", "poi", reader)
        }
        2 -> {
          mainImageUrls = nullableListOfStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // through rather than replaced by the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          location = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address",
              reader)
        }
        5 -> {
          parkingTypeTags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          parkingLotDescription = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("parkingLotDescription", "parkingLotDescription", reader)
        }
        7 -> {
          businessHour = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("businessHour", "businessHour", reader)
        }
        8 -> {
          specialNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          oldSpecialNote = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          advices = nullableListOfZoneAdviceAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          blogUrl = stringAdapter.fromJson(reader)
            ?: throw unexpectedNull("blogUrl", "blogUrl", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff8d3 is all ones with bits 2, 3, 5, 8, 9 and 10 cleared, which is reached only when
    // all six nullable keys were present, so no defaults are needed.
    if (mask0 == 0xfffff8d3.toInt()) {
      return ZoneDetailView(
          name = name ?: throw missingProperty("name", "name", reader),
          poi = poi ?: throw missingProperty("poi", "poi", reader),
          mainImageUrls = mainImageUrls,
          location = location,
          address = address ?: throw missingProperty("address", "address", reader),
          parkingTypeTags = parkingTypeTags,
          parkingLotDescription = parkingLotDescription ?: throw
              missingProperty("parkingLotDescription", "parkingLotDescription", reader),
          businessHour = businessHour ?: throw missingProperty("businessHour", "businessHour",
              reader),
          specialNote = specialNote,
          oldSpecialNote = oldSpecialNote,
          advices = advices,
          blogUrl = blogUrl ?: throw missingProperty("blogUrl", "blogUrl", reader)
      )
    } else {
      // Example: JSON lacking only advices leaves mask0 at 0xfffffcd3 with bit 10 still set, so
      // this branch runs and the constructor supplies the default for advices.
      @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
      var localConstructor: Constructor<ZoneDetailView>? = constructorRef
      if (localConstructor == null) {
        // The signature is the twelve property types followed by the Int mask and the marker type,
        // which matches the Kotlin defaults constructor; any mismatch makes getDeclaredConstructor
        // throw NoSuchMethodException.
        localConstructor = ZoneDetailView::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Location::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Required fields are still checked for absence before the reflective call; mask0 tells the
      // constructor which nullable parameters to default, and the trailing null fills the marker
      // slot.
      result = localConstructor.newInstance(
          name ?: throw missingProperty("name", "name", reader),
          poi ?: throw missingProperty("poi", "poi", reader),
          mainImageUrls,
          location,
          address ?: throw missingProperty("address", "address", reader),
          parkingTypeTags,
          parkingLotDescription ?: throw missingProperty("parkingLotDescription",
            "parkingLotDescription", reader),
          businessHour ?: throw missingProperty("businessHour", "businessHour", reader),
          specialNote,
          oldSpecialNote,
          advices,
          blogUrl ?: throw missingProperty("blogUrl", "blogUrl", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ZoneDetailView?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written in a fixed order on every call; whether null entries are kept
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("poi")
    stringAdapter.toJson(writer, value_.poi)
    writer.name("mainImageUrls")
    nullableListOfStringAdapter.toJson(writer, value_.mainImageUrls)
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("parkingTypeTags")
    nullableListOfStringAdapter.toJson(writer, value_.parkingTypeTags)
    writer.name("parkingLotDescription")
    stringAdapter.toJson(writer, value_.parkingLotDescription)
    writer.name("businessHour")
    stringAdapter.toJson(writer, value_.businessHour)
    writer.name("specialNote")
    nullableStringAdapter.toJson(writer, value_.specialNote)
    writer.name("oldSpecialNote")
    nullableStringAdapter.toJson(writer, value_.oldSpecialNote)
    writer.name("advices")
    nullableListOfZoneAdviceAdapter.toJson(writer, value_.advices)
    writer.name("blogUrl")
    stringAdapter.toJson(writer, value_.blogUrl)
    writer.endObject()
  }
}
