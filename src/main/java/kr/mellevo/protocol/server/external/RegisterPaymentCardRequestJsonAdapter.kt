/*
 * Converts RegisterPaymentCardRequest to and from a JSON object with Moshi. Reading matches each
 * key against a fixed options table and hands each value to a shared String adapter or a nullable
 * StringValue adapter. A bit mask records whether cardPassword appeared, and that decides between
 * the plain constructor and a reflective one that applies the default. Writing emits all six names
 * in the data class's declaration order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

@Suppress(
  "DEPRECATION", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName",
  "UnusedImport", "unused", "GrazieInspection"
)
public class RegisterPaymentCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPaymentCardRequest>() {
  /**
   * selectName returns indices in this order, so the when branches 0 to 5 in fromJson depend on
   * it; reordering names means renumbering branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cardNumber",
      "expiryYear", "expiryMonth", "cardPassword", "certificationNumber", "nickName")

  /**
   * A single String adapter reads and writes all five non-null string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "cardNumber")

  /**
   * Nullable because cardPassword may be JSON null as well as absent.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter(StringValue::class.java, emptySet(), "cardPassword")

  /**
   * Filled on the first reflective lookup and then reused; volatile so other threads see the
   * stored reference, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RegisterPaymentCardRequest>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(RegisterPaymentCardRequest)"

  public override fun fromJson(reader: JsonReader): RegisterPaymentCardRequest {
    var cardNumber: String? = null
    var expiryYear: String? = null
    var expiryMonth: String? = null
    var cardPassword: StringValue? = null
    var certificationNumber: String? = null
    var nickName: String? = null
    // Starts with all bits set (-1); a set bit asks the constructor to use that parameter's
    // default, and only bit 3, for cardPassword, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; skipping both name and value lets unknown
      // keys pass without failing the read.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          cardNumber = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field throws immediately, while a missing key is
          // only reported after endObject.
          if (cardNumber == null) {
            throw Util.unexpectedNull("cardNumber", "cardNumber", reader)
          }
        }
        1 -> {
          expiryYear = stringAdapter.fromJson(reader)
          if (expiryYear == null) {
            throw Util.unexpectedNull("expiryYear", "expiryYear", reader)
          }
        }
        2 -> {
          expiryMonth = stringAdapter.fromJson(reader)
          if (expiryMonth == null) {
            throw Util.unexpectedNull("expiryMonth", "expiryMonth", reader)
          }
        }
        // Clearing bit 3 (0x8) marks cardPassword as supplied, even when its value is JSON null,
        // so the default is not applied.
        3 -> {
          cardPassword = nullableStringValueAdapter.fromJson(reader)
          // $mask is inverted
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          certificationNumber = stringAdapter.fromJson(reader)
          if (certificationNumber == null) {
            throw Util.unexpectedNull("certificationNumber", "certificationNumber", reader)
          }
        }
        5 -> {
          nickName = stringAdapter.fromJson(reader)
          if (nickName == null) {
            throw Util.unexpectedNull("nickName", "nickName", reader)
          }
        }
      }
    }
    reader.endObject()
    // Holds only when cardPassword was present: -1 with bit 3 cleared is 0xfffffff7, so the
    // primary constructor is called directly, and missing required fields throw missingProperty.
    if (mask0 == 0xfffffff7.toInt()) {
      return RegisterPaymentCardRequest(
        cardNumber = cardNumber ?: throw
            Util.missingProperty("cardNumber", "cardNumber", reader),
        expiryYear = expiryYear ?: throw
            Util.missingProperty("expiryYear", "expiryYear", reader),
        expiryMonth = expiryMonth ?: throw
            Util.missingProperty("expiryMonth", "expiryMonth", reader),
        certificationNumber = certificationNumber ?: throw
            Util.missingProperty("certificationNumber", "certificationNumber", reader),
        nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
        cardPassword = cardPassword
      )
    } else {
      // For example, JSON without cardPassword leaves mask0 at -1 with bit 3 set, so the
      // constructor that takes a mask and a marker is fetched once, cached, and applies the null
      // default.
      val localConstructor: Constructor<RegisterPaymentCardRequest> = this.constructorRef ?:
          RegisterPaymentCardRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, StringValue::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Arguments must follow the declared parameter order, with the mask and a null marker
      // appended.
      return localConstructor.newInstance(
        cardNumber ?: throw Util.missingProperty("cardNumber", "cardNumber", reader),
        expiryYear ?: throw Util.missingProperty("expiryYear", "expiryYear", reader),
        expiryMonth ?: throw Util.missingProperty("expiryMonth", "expiryMonth", reader),
        cardPassword,
        certificationNumber ?: throw Util.missingProperty("certificationNumber", "certificationNumber", reader),
        nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws; callers that need null output must wrap the adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: RegisterPaymentCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardNumber")
    stringAdapter.toJson(writer, value_.cardNumber)
    writer.name("expiryYear")
    stringAdapter.toJson(writer, value_.expiryYear)
    writer.name("expiryMonth")
    stringAdapter.toJson(writer, value_.expiryMonth)
    writer.name("cardPassword")
    // A null password is passed to the nullable adapter instead of failing like the required
    // fields would.
    nullableStringValueAdapter.toJson(writer, value_.cardPassword)
    writer.name("certificationNumber")
    stringAdapter.toJson(writer, value_.certificationNumber)
    writer.name("nickName")
    stringAdapter.toJson(writer, value_.nickName)
    writer.endObject()
  }
}
