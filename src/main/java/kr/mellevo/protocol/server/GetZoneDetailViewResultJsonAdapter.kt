/*
 * Reads and writes GetZoneDetailViewResult as a JSON object with one optional key, zoneDetailView,
 * and hands its value to the ZoneDetailView adapter obtained from moshi. fromJson records in a bit
 * mask whether the key appeared. It then calls either the plain constructor or a reflective one
 * that applies the Kotlin default, and that reflective constructor is looked up once and cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

/**
 * Json adapter for [GetZoneDetailViewResult].
 */
public class GetZoneDetailViewResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetZoneDetailViewResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("zoneDetailView")

  private val nullableZoneDetailViewAdapter = moshi.adapter<ZoneDetailView?>(
      ZoneDetailView::class.java,
      emptySet(), "zoneDetailView")

  @Volatile
  private var constructorRef: Constructor<GetZoneDetailViewResult>? = null

  override fun fromJson(reader: JsonReader): GetZoneDetailViewResult {
    var zoneDetailView: ZoneDetailView? = null
    // All bits set means every defaulted property is still unset; reading zoneDetailView clears
    // bit 0, which gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zoneDetailView = nullableZoneDetailViewAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return GetZoneDetailViewResult(zoneDetailView)
    } else {
      // When the key is absent the mask stays -1, so this constructor, given the mask and a null
      // marker, fills zoneDetailView from its declared default.
      val localConstructorRef = this.constructorRef ?:
          GetZoneDetailViewResult::class.java.getDeclaredConstructor(
          ZoneDetailView::class.java,
          Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructorRef.newInstance(
          zoneDetailView,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: GetZoneDetailViewResult?) {
    writer.beginObject()
    writer.name("zoneDetailView")
    nullableZoneDetailViewAdapter.toJson(writer, value!!.zoneDetailView)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"GetZoneDetailViewResult"})"
}
