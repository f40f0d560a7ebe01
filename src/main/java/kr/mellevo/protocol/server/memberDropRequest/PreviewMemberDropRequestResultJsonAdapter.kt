/*
 * Converts PreviewMemberDropRequestResult to and from a JSON object with three required integer
 * counts and an optional carRentalId. fromJson gathers fields into local nullables and a bit mask.
 * It then calls either the plain constructor or a reflective defaults constructor, which is cached
 * in constructorRef. toJson writes all four fields in a fixed order.
 */
package kr.mellevo.protocol.server.memberDropRequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue

class PreviewMemberDropRequestResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewMemberDropRequestResult>() {
  /**
   * selectName returns a matched name's position in this list, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("carRentalCount", "creditBalance", "couponCount",
      "carRentalId")

  /**
   * The three count fields share this one Int adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "carRentalCount")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "carRentalId")

  /**
   * The defaults constructor is looked up by reflection when first needed and then reused.
   */
  @Volatile
  private var constructorRef: Constructor<PreviewMemberDropRequestResult>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PreviewMemberDropRequestResult").append(')') }

  override fun fromJson(reader: JsonReader): PreviewMemberDropRequestResult {
    var carRentalCount: Int? = null
    var creditBalance: Int? = null
    var couponCount: Int? = null
    var carRentalId: StringValue? = null
    // Starts with every bit set, and reading carRentalId clears bit 3 (value 8): -1 and 0xfffffff7
    // gives 0xfffffff7. A bit still set tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with JSON null fails here, while an absent key fails later with
        // missingProperty.
        0 -> carRentalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carRentalCount",
            "carRentalCount", reader)
        1 -> creditBalance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditBalance",
            "creditBalance", reader)
        2 -> couponCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponCount", "couponCount",
            reader)
        3 -> {
          carRentalId = nullableStringValueAdapter.fromJson(reader)
          // clear the bit of carRentalId, it was read
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when carRentalId appeared, even as null, so no default is needed.
    if (mask0 == 0xfffffff7.toInt()) {
      // every parameter with a default was read, call the constructor directly
      return PreviewMemberDropRequestResult(
          carRentalCount = carRentalCount ?: throw Util.missingProperty("carRentalCount", "carRentalCount", reader),
          creditBalance = creditBalance ?: throw Util.missingProperty("creditBalance", "creditBalance", reader),
          couponCount = couponCount ?: throw Util.missingProperty("couponCount", "couponCount", reader),
          carRentalId = carRentalId
      )
    } else {
      // call the synthetic defaults constructor so missing parameters get their defaults
      val localConstructor: Constructor<PreviewMemberDropRequestResult> = this.constructorRef
          ?: PreviewMemberDropRequestResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, StringValue::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The three counts are still required here. Because bit 3 of the mask is still set, the
      // constructor uses carRentalId's default instead of the null passed in.
      return localConstructor.newInstance(
          carRentalCount ?: throw Util.missingProperty("carRentalCount", "carRentalCount", reader),
          creditBalance ?: throw Util.missingProperty("creditBalance", "creditBalance", reader),
          couponCount ?: throw Util.missingProperty("couponCount", "couponCount", reader),
          carRentalId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * The null carRentalId is passed to the nullable adapter, not skipped.
   */
  override fun toJson(writer: JsonWriter, value_: PreviewMemberDropRequestResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carRentalCount")
    intAdapter.toJson(writer, value_.carRentalCount)
    writer.name("creditBalance")
    intAdapter.toJson(writer, value_.creditBalance)
    writer.name("couponCount")
    intAdapter.toJson(writer, value_.couponCount)
    writer.name("carRentalId")
    nullableStringValueAdapter.toJson(writer, value_.carRentalId)
    writer.endObject()
  }
}
