/*
 * Converts OldCorp objects to and from JSON objects using Moshi. fromJson reads each known key
 * into a local variable, skips unknown keys, and then builds the result. When both StringValue
 * fields appeared, it calls the primary constructor. Otherwise it uses Kotlin's default-argument
 * constructor, which it finds by reflection and caches in constructorRef. toJson writes every key
 * in a fixed order through the same three delegate adapters, which are created once in the
 * adapter's constructor.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress(
  names = [
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "unused",
    "UNCHECKED_CAST",
    "USELESS_CAST",
],
)
public class OldCorpJsonAdapter(moshi: Moshi) : JsonAdapter<OldCorp>() {
  /**
   * The order of these names sets the index that selectName returns, so the when branches in
   * fromJson (0 for name through 10 for authStatus) must stay aligned with it; inserting a name
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "corpNumber", "zipcode",
      "address1", "address2", "president", "businessCondition", "businessType",
      "businessRegistrationUrl", "authFileKey", "authStatus")

  /**
   * One String adapter serves all eight required text fields, and fromJson rejects any null it
   * returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by businessRegistrationUrl and authFileKey, the only two fields whose JSON null is
   * accepted and stored as null.
   */
  private val nullableStringValueAdapter: JsonAdapter<StringValue> =
      moshi.adapter(StringValue::class.java, emptySet(), "businessRegistrationUrl")

  private val authStatusAdapter: JsonAdapter<OldCorp.AuthStatus> =
      moshi.adapter(OldCorp.AuthStatus::class.java, emptySet(), "authStatus")

  /**
   * Filled on the first read that omits an optional field. Concurrent reads may each look the
   * constructor up, and any of them stores an equivalent one.
   */
  @Volatile
  private var constructorRef: Constructor<OldCorp>? = null

  public override fun fromJson(reader: JsonReader): OldCorp {
    reader.beginObject()
    // Every bit starts set. Bit 8 is cleared when businessRegistrationUrl appears and bit 9 when
    // authFileKey appears, so a bit still set marks a parameter the constructor should fill with
    // its default.
    var mask0 = -1
    var name: String? = null
    var corpNumber: String? = null
    var zipcode: String? = null
    var address1: String? = null
    var address2: String? = null
    var president: String? = null
    var businessCondition: String? = null
    var businessType: String? = null
    var businessRegistrationUrl: StringValue? = null
    var authFileKey: StringValue? = null
    var authStatus: OldCorp.AuthStatus? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here with unexpectedNull, while an
        // absent key fails after the loop with missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> corpNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("corpNumber", "corpNumber", reader)
        2 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
        3 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1", "address1", reader)
        4 -> address2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address2", "address2", reader)
        5 -> president = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("president", "president", reader)
        6 -> businessCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessCondition", "businessCondition", reader)
        7 -> businessType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("businessType", "businessType", reader)
        // The bit is cleared even when the value read is null, so an explicit null is passed on as
        // null instead of falling back to the default.
        8 -> {
          businessRegistrationUrl = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          authFileKey = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> authStatus = authStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authStatus", "authStatus", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when both bits 8 and 9 were cleared, meaning both optional keys appeared and
    // every argument is known. Example: if only businessRegistrationUrl is present, mask0 is
    // 0xfffffdff, so the else branch runs with bit 9 still set.
    if (mask0 == 0xfffffcff.toInt()) {
      return OldCorp(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        corpNumber = corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
        zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
        address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
        address2 = address2 ?: throw Util.missingProperty("address2", "address2", reader),
        president = president ?: throw Util.missingProperty("president", "president", reader),
        businessCondition = businessCondition ?: throw Util.missingProperty("businessCondition", "businessCondition", reader),
        businessType = businessType ?: throw Util.missingProperty("businessType", "businessType", reader),
        businessRegistrationUrl = businessRegistrationUrl,
        authFileKey = authFileKey,
        authStatus = authStatus ?: throw Util.missingProperty("authStatus", "authStatus", reader)
      )
    } else {
      // The parameter types must follow the declaration order of OldCorp's constructor, then the
      // Int mask and the marker that together select the default-argument constructor.
      val localConstructor = this.constructorRef ?:
          OldCorp::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, StringValue::class.java,
          StringValue::class.java, OldCorp.AuthStatus::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required fields are still checked for presence here. The mask tells the constructor which
      // optional arguments to replace with defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
          zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
          address1 ?: throw Util.missingProperty("address1", "address1", reader),
          address2 ?: throw Util.missingProperty("address2", "address2", reader),
          president ?: throw Util.missingProperty("president", "president", reader),
          businessCondition ?: throw Util.missingProperty("businessCondition", "businessCondition", reader),
          businessType ?: throw Util.missingProperty("businessType", "businessType", reader),
          businessRegistrationUrl,
          authFileKey,
          authStatus ?: throw Util.missingProperty("authStatus", "authStatus", reader),
          mask0,
          null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: OldCorp?) {
    // A null value is rejected rather than written; callers that need JSON null wrap the adapter
    // with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, and the two StringValue fields are
    // passed to their adapter even when null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("corpNumber")
    stringAdapter.toJson(writer, value_.corpNumber)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("president")
    stringAdapter.toJson(writer, value_.president)
    writer.name("businessCondition")
    stringAdapter.toJson(writer, value_.businessCondition)
    writer.name("businessType")
    stringAdapter.toJson(writer, value_.businessType)
    writer.name("businessRegistrationUrl")
    nullableStringValueAdapter.toJson(writer, value_.businessRegistrationUrl)
    writer.name("authFileKey")
    nullableStringValueAdapter.toJson(writer, value_.authFileKey)
    writer.name("authStatus")
    authStatusAdapter.toJson(writer, value_.authStatus)
    writer.endObject()
  }

  /**
   * Produces the label GeneratedJsonAdapter(OldCorp) for messages and debugging.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("OldCorp").append(')') }
}
