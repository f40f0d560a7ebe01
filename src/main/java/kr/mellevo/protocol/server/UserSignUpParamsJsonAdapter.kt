/*
 * Converts UserSignUpParams to and from JSON with Moshi, using field adapters fetched once at
 * construction. fromJson accepts names in any order, requires the five string fields, and records
 * in a bitmask which of the three nullable fields appeared. If all three appeared it calls the
 * primary constructor. Otherwise it reflectively finds and caches Kotlin's default-argument
 * constructor and passes the mask so absent fields take their defaults.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

public class UserSignUpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<UserSignUpParams>() {
  /**
   * selectName returns a name's index in this list, so the when branches 0 to 7 in fromJson rely
   * on this exact order; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "authConfirmKey", "phoneNumber", "name", "referrerId", "marketingAgreements",
      "externalChannel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "referrerId")

  private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> =
      moshi.adapter<MarketingAgreements?>(MarketingAgreements::class.java, emptySet(),
      "marketingAgreements")

  @Volatile
  private var constructorRef: Constructor<UserSignUpParams>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserSignUpParams").append(')') }

  public override fun fromJson(reader: JsonReader): UserSignUpParams {
    var email: String? = null
    var password: String? = null
    var authConfirmKey: String? = null
    var phoneNumber: String? = null
    var name: String? = null
    var referrerId: StringValue? = null
    var marketingAgreements: MarketingAgreements? = null
    var externalChannel: StringValue? = null
    // All bits start set; bits 5, 6 and 7 match the parameter positions of referrerId,
    // marketingAgreements and externalChannel and are cleared when that name is read, so a bit
    // left set tells the default-argument constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present but null value throws here, while a field that never appears stays null and
          // is reported as missing only after the loop.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          authConfirmKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "authConfirmKey", "authConfirmKey", reader)
        }
        3 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
        4 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        5 -> {
          referrerId = nullableStringValueAdapter.fromJson(reader)
          // 0xffffffdf clears bit 5 (0x20); an explicit JSON null still clears it, so null
          // overrides the default instead of counting as absent.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          externalChannel = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff1f means bits 5 to 7 are all cleared; for example, a body whose only optional field
    // is referrerId leaves mask0 at 0xffffffdf, so the else branch runs with bits 6 and 7 still
    // set.
    if (mask0 == 0xffffff1f.toInt()) {
      return UserSignUpParams(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        authConfirmKey = authConfirmKey ?: throw Util.missingProperty("authConfirmKey",
            "authConfirmKey", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        referrerId = referrerId,
        marketingAgreements = marketingAgreements,
        externalChannel = externalChannel
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserSignUpParams> = this.constructorRef ?:
          UserSignUpParams::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              StringValue::class.java, MarketingAgreements::class.java, StringValue::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // The mask and a null marker fill the two trailing synthetic parameters; required fields are
      // still checked for absence before the call.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          authConfirmKey ?: throw Util.missingProperty("authConfirmKey", "authConfirmKey", reader),
          phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          referrerId,
          marketingAgreements,
          externalChannel,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Rejects a null root value, so callers that need null output wrap this adapter with nullSafe();
   * names are written in the same order as options, including the three nullable ones.
   */
  public override fun toJson(writer: JsonWriter, value_: UserSignUpParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("authConfirmKey")
    stringAdapter.toJson(writer, value_.authConfirmKey)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("referrerId")
    nullableStringValueAdapter.toJson(writer, value_.referrerId)
    writer.name("marketingAgreements")
    nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
    writer.name("externalChannel")
    nullableStringValueAdapter.toJson(writer, value_.externalChannel)
    writer.endObject()
  }
}
