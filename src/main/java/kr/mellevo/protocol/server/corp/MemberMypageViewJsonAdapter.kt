/*
 * Converts MemberMypageView to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed name table and reads its value through one of three delegate adapters. It also
 * records in a bit mask whether the optional marketingAgreements key appeared. After the object
 * ends, it calls the constructor directly, or, when that key was absent, calls a defaults
 * constructor that is found by reflection and cached in constructorRef. toJson writes all eight
 * keys in a fixed order, and the delegate adapters are taken once from the Moshi instance and
 * shared by every call.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

public class MemberMypageViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberMypageView>() {
  /**
   * Positions in this table are the indices selectName returns, so the when branches in fromJson
   * must keep the same order; a key not in the table yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("zipcode", "address1", "address2",
      "email", "corpName", "phoneNumber", "groupBilling", "marketingAgreements")

  /**
   * One String adapter serves all six string fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "zipcode")

  private val memberGroupBillingAdapter: JsonAdapter<MemberGroupBilling> =
      moshi.adapter(MemberGroupBilling::class.java, emptySet(), "groupBilling")

  private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> =
      moshi.adapter(MarketingAgreements::class.java, emptySet(), "marketingAgreements")

  /**
   * Cached after the first reflective lookup so later reads without marketingAgreements skip
   * getDeclaredConstructor; volatile so a value stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<MemberMypageView>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MemberMypageView").append(')')
  }

  override fun fromJson(reader: JsonReader): MemberMypageView {
    var zipcode: String? = null
    var address1: String? = null
    var address2: String? = null
    var email: String? = null
    var corpName: String? = null
    var phoneNumber: String? = null
    var groupBilling: MemberGroupBilling? = null
    var marketingAgreements: MarketingAgreements? = null
    // Starts with every bit set; bit 7 stands for marketingAgreements, the eighth constructor
    // parameter, and is cleared only when that key is read, which turns the mask into 0xffffff7f.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          zipcode = stringAdapter.fromJson(reader)
          // An explicit JSON null for a non-null field fails here at once, while an absent key is
          // caught only after endObject by missingProperty.
          if (zipcode == null) {
              throw unexpectedNull("zipcode", "zipcode", reader)
          }
        }
        1 -> {
          address1 = stringAdapter.fromJson(reader)
          if (address1 == null) {
              throw unexpectedNull("address1", "address1", reader)
          }
        }
        2 -> {
          address2 = stringAdapter.fromJson(reader)
          if (address2 == null) {
              throw unexpectedNull("address2", "address2", reader)
          }
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          if (email == null) {
              throw unexpectedNull("email", "email", reader)
          }
        }
        4 -> {
          corpName = stringAdapter.fromJson(reader)
          if (corpName == null) {
              throw unexpectedNull("corpName", "corpName", reader)
          }
        }
        5 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
              throw unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        6 -> {
          groupBilling = memberGroupBillingAdapter.fromJson(reader)
          if (groupBilling == null) {
              throw unexpectedNull("groupBilling", "groupBilling", reader)
          }
        }
        7 -> {
          // Unlike the other fields, a JSON null is accepted here and stored as null.
          marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
          // Clear the default bit of marketingAgreements, it was read from the JSON
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if marketingAgreements was present, mask0 is 0xffffff7f (-129), this test passes
    // and the primary constructor runs; if the key was missing, mask0 stays -1, the test fails and
    // the set bit 7 tells the synthetic constructor to use the parameter's declared default.
    if (mask0 == 0xffffff7f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MemberMypageView(
          zipcode = zipcode ?: throw missingProperty("zipcode", "zipcode", reader),
          address1 = address1 ?: throw missingProperty("address1", "address1", reader),
          address2 = address2 ?: throw missingProperty("address2", "address2", reader),
          email = email ?: throw missingProperty("email", "email", reader),
          corpName = corpName ?: throw missingProperty("corpName", "corpName", reader),
          phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
          groupBilling = groupBilling ?: throw missingProperty("groupBilling", "groupBilling",
              reader),
          marketingAgreements = marketingAgreements
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<MemberMypageView> = this.constructorRef ?:
          MemberMypageView::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          MemberGroupBilling::class.java, MarketingAgreements::class.java, Int::class.javaPrimitiveType,
          DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Argument order must match the parameter types given to getDeclaredConstructor above: the
      // eight fields, then mask0, then null for the marker parameter.
      return localConstructor.newInstance(
          zipcode ?: throw missingProperty("zipcode", "zipcode", reader),
          address1 ?: throw missingProperty("address1", "address1", reader),
          address2 ?: throw missingProperty("address2", "address2", reader),
          email ?: throw missingProperty("email", "email", reader),
          corpName ?: throw missingProperty("corpName", "corpName", reader),
          phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader),
          groupBilling ?: throw missingProperty("groupBilling", "groupBilling", reader),
          marketingAgreements,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MemberMypageView?) {
    if (value_ == null) {
      // Null is rejected here; callers that need null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("corpName")
    stringAdapter.toJson(writer, value_.corpName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("groupBilling")
    memberGroupBillingAdapter.toJson(writer, value_.groupBilling)
    writer.name("marketingAgreements")
    // The nullable delegate receives null as it is; whether the key is then emitted depends on the
    // writer's serializeNulls setting.
    nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
    writer.endObject()
  }
}
