/*
 * Converts GetUsableResult to and from a JSON object with five keys, each holding one state value.
 * The constructor asks the given Moshi for one adapter per state type, and fromJson and toJson
 * pass each field's JSON to that adapter. Reading collects the five values in any key order and
 * skips unknown keys, then builds the result once the object is closed. Writing emits all five
 * keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.billing.BillingState
import kr.mellevo.protocol.server.license.DriverLicenseState
import kr.mellevo.protocol.server.memberAuth.MemberAuthState
import kr.mellevo.protocol.server.secondPassword.SecondPasswordState
import kr.mellevo.protocol.server.smsAuth.SmsAuthState

public class GetUsableResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetUsableResult>() {
  /**
   * Each name's position here is the index selectName returns in fromJson, so reordering this list
   * means reordering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("memberAuthState", "smsAuthState",
      "billingState", "licenseState", "secondPasswordState")

  private val memberAuthStateAdapter: JsonAdapter<MemberAuthState> =
      moshi.adapter(MemberAuthState::class.java, emptySet(), "memberAuthState")

  private val smsAuthStateAdapter: JsonAdapter<SmsAuthState> =
      moshi.adapter(SmsAuthState::class.java, emptySet(), "smsAuthState")

  private val billingStateAdapter: JsonAdapter<BillingState> =
      moshi.adapter(BillingState::class.java, emptySet(), "billingState")

  /**
   * The JSON key is licenseState while the value type is DriverLicenseState.
   */
  private val driverLicenseStateAdapter: JsonAdapter<DriverLicenseState> =
      moshi.adapter(DriverLicenseState::class.java, emptySet(), "licenseState")

  private val secondPasswordStateAdapter: JsonAdapter<SecondPasswordState> =
      moshi.adapter(SecondPasswordState::class.java, emptySet(), "secondPasswordState")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetUsableResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetUsableResult {
    // Each slot stays null until its key is read; a key that appears twice keeps only the later
    // value, because the branch simply reassigns.
    var memberAuthState: MemberAuthState? = null
    var smsAuthState: SmsAuthState? = null
    var billingState: BillingState? = null
    var licenseState: DriverLicenseState? = null
    var secondPasswordState: SecondPasswordState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a present key fails at once with the exception built by
        // Util.unexpectedNull, naming the field.
        0 -> memberAuthState = memberAuthStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("memberAuthState", "memberAuthState", reader)
        1 -> smsAuthState = smsAuthStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("smsAuthState", "smsAuthState", reader)
        2 -> billingState = billingStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("billingState", "billingState", reader)
        3 -> licenseState = driverLicenseStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("licenseState", "licenseState", reader)
        4 -> secondPasswordState = secondPasswordStateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("secondPasswordState", "secondPasswordState", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // For a name such as "extra": 1, selectName yields -1, so both the name and its whole
          // value, nested content included, are consumed to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five fields are required: any key absent from the object makes construction fail with
    // the exception from Util.missingProperty.
    return GetUsableResult(
        memberAuthState = memberAuthState ?: throw Util.missingProperty("memberAuthState",
            "memberAuthState", reader),
        smsAuthState = smsAuthState ?: throw Util.missingProperty("smsAuthState", "smsAuthState",
            reader),
        billingState = billingState ?: throw Util.missingProperty("billingState", "billingState",
            reader),
        licenseState = licenseState ?: throw Util.missingProperty("licenseState", "licenseState",
            reader),
        secondPasswordState = secondPasswordState ?: throw
            Util.missingProperty("secondPasswordState", "secondPasswordState", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetUsableResult?) {
    // A null result cannot be written directly; callers needing null output must use this
    // adapter's nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memberAuthState")
    memberAuthStateAdapter.toJson(writer, value_.memberAuthState)
    writer.name("smsAuthState")
    smsAuthStateAdapter.toJson(writer, value_.smsAuthState)
    writer.name("billingState")
    billingStateAdapter.toJson(writer, value_.billingState)
    writer.name("licenseState")
    driverLicenseStateAdapter.toJson(writer, value_.licenseState)
    writer.name("secondPasswordState")
    secondPasswordStateAdapter.toJson(writer, value_.secondPasswordState)
    writer.endObject()
  }
}
