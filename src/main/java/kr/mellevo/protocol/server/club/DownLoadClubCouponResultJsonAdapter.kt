/*
 * Reads and writes DownLoadClubCouponResult as a JSON object whose coupon field goes through
 * Moshi's ClubCouponView adapter. fromJson records in a bit mask whether coupon appeared. If it
 * did, fromJson calls the plain constructor; otherwise it calls the default-argument constructor
 * by reflection and caches that constructor across calls. toJson always writes coupon, even when
 * it is null.
 */
package kr.mellevo.protocol.server.club

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DownLoadClubCouponResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownLoadClubCouponResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("coupon")

  private val nullableClubCouponViewAdapter: JsonAdapter<ClubCouponView?> =
      moshi.adapter(ClubCouponView::class.java, emptySet(), "coupon")

  /**
   * Volatile so a constructor found on one thread is seen by other threads; concurrent first
   * lookups only repeat the same work.
   */
  @Volatile
  private var constructorRef: Constructor<DownLoadClubCouponResult>? = null

  override fun fromJson(reader: JsonReader): DownLoadClubCouponResult {
    // A set bit 0 means coupon was not seen; this mask goes to the default-argument constructor,
    // where a set bit selects the default value.
    var mask0 = -1
    var coupon: ClubCouponView? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and still clears bit 0, so {"coupon":null} takes the direct
          // constructor.
          coupon = nullableClubCouponViewAdapter.fromJson(reader)
          // Marks the property as present.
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
    if (mask0 == 0xfffffffe.toInt()) {
      return DownLoadClubCouponResult(
          coupon = coupon
      )
    } else {
      // Missing properties fall back to the constructor defaults.
      val localConstructor: Constructor<DownLoadClubCouponResult> = this.constructorRef
          ?: DownLoadClubCouponResult::class.java.getDeclaredConstructor(ClubCouponView::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // Example: {} leaves mask0 at -1, so bit 0 stays set and coupon gets its default of null.
      return localConstructor.newInstance(
          coupon,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DownLoadClubCouponResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
          " values.")
    }
    writer.beginObject()
    writer.name("coupon")
    nullableClubCouponViewAdapter.toJson(writer, value_.coupon)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("DownLoadClubCouponResult").append(')')
  }
}
