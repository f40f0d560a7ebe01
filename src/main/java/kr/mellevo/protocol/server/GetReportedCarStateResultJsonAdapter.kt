/*
 * Converts GetReportedCarStateResult to and from a JSON object with one "carStateReport" key,
 * passing the nested value to the CarStateReport adapter taken from Moshi. While reading, fromJson
 * records in a bit mask whether the key appeared. If it did, fromJson calls the constructor
 * directly; if not, it uses the default-argument constructor through reflection and caches that
 * constructor in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class GetReportedCarStateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReportedCarStateResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carStateReport")

  private val nullableCarStateReportAdapter: JsonAdapter<CarStateReport?> =
      moshi.adapter(CarStateReport::class.java,
      emptySet(), "carStateReport")

  @Volatile
  private var constructorRef: Constructor<GetReportedCarStateResult>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetReportedCarStateResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetReportedCarStateResult {
    var carStateReport: CarStateReport? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          carStateReport = nullableCarStateReportAdapter.fromJson(reader)
          // Clearing bit 0 records that the property was read, turning -1 into 0xfffffffe; an
          // explicit JSON null still counts as read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in the input are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when the key was seen; if it was absent the mask stays -1,
    // and its set bit 0 tells the reflective constructor to apply the default null.
    return if (mask0 == 0xfffffffe.toInt()) {
      GetReportedCarStateResult(
          carStateReport = carStateReport
      )
    } else {
      // The volatile cache means concurrent first calls may each look up the constructor, but they
      // all store the same one.
      val localConstructor: Constructor<GetReportedCarStateResult> = this.constructorRef ?:
          GetReportedCarStateResult::class.java.getDeclaredConstructor(CarStateReport::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the value, the mask of defaulted parameters and null for the marker
      // parameter.
      localConstructor.newInstance(
          carStateReport,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetReportedCarStateResult?) {
    if(value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carStateReport")
    nullableCarStateReportAdapter.toJson(writer, value_.carStateReport)
    writer.endObject()
  }
}
