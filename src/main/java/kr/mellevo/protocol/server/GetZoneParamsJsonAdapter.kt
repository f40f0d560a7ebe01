/*
 * Converts GetZoneParams to and from a JSON object with keys zoneId and interval, using a String
 * adapter and a nullable Interval adapter from moshi. fromJson requires zoneId and tracks only
 * interval in its bit mask, since only interval has a default. When interval is absent, the object
 * is built through a cached reflective constructor that applies that default.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Interval

/**
 * Json adapter for [GetZoneParams].
 */
public class GetZoneParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetZoneParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoneId", "interval")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "zoneId")

  private val nullableIntervalAdapter = moshi.adapter<Interval?>(Interval::class.java, emptySet(),
      "interval")

  @Volatile
  private var constructorRef: Constructor<GetZoneParams>? = null

  override fun fromJson(reader: JsonReader): GetZoneParams {
    var zoneId: String? = null
    var interval: Interval? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for zoneId fails here with unexpectedNull, while an absent zoneId fails
        // later with missingProperty.
        0 -> zoneId = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("zoneId", "zoneId", reader)
        1 -> {
          interval = nullableIntervalAdapter.fromJson(reader)
          // Bit 1 matches interval's position as the second parameter; for example,
          // {"zoneId":"a","interval":null} leaves the mask at 0xfffffffd and takes the direct
          // constructor.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffd.toInt()) {
      return GetZoneParams(
          zoneId = zoneId ?:
              throw JsonUtil.missingProperty("zoneId", "zoneId", reader),
          interval = interval)
    } else {
      // With {"zoneId":"a"} the mask stays -1, so bit 1 tells this constructor to use interval's
      // default.
      val localConstructorRef = this.constructorRef ?:
          GetZoneParams::class.java.getDeclaredConstructor(String::class.java, Interval::class.java,
          Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructorRef.newInstance(
          zoneId ?:
              throw JsonUtil.missingProperty("zoneId", "zoneId", reader),
          interval,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GetZoneParams?) {
    writer.beginObject()
    writer.name("zoneId")
    stringAdapter.toJson(writer, value!!.zoneId)
    writer.name("interval")
    nullableIntervalAdapter.toJson(writer, value.interval)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"GetZoneParams"})"
}
