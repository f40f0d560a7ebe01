/*
 * Converts SignInBySnsParams to and from JSON objects with Moshi, passing each field to an adapter
 * obtained once in the constructor. fromJson matches keys by their position in options and fills
 * local nullables. It then builds the object by a direct constructor call, or, when
 * appleCredential was absent, through the Kotlin defaults constructor, which it finds by
 * reflection and caches in constructorRef. toJson writes all five keys in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SignInBySnsParamsJsonAdapter(
  moshi: Moshi
): JsonAdapter<SignInBySnsParams>() {

  /**
   * selectName returns a key's index in this list, so this order must match the branch numbers 0
   * to 4 in fromJson; unknown keys yield -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("provider", "token",
      "serviceId", "appleCredential", "snsToken")

  private val snsProviderAdapter: JsonAdapter<SnsProvider> =
      moshi.adapter(SnsProvider::class.java, emptySet(), "provider")

  /**
   * Shared by token and snsToken, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  private val mellevoServiceIdAdapter: JsonAdapter<MellevoServiceId> =
      moshi.adapter(MellevoServiceId::class.java, emptySet(), "serviceId")

  private val nullableAppleCredentialAdapter: JsonAdapter<AppleCredential?> =
      moshi.adapter(AppleCredential::class.java, emptySet(), "appleCredential")

  @Volatile
  private var constructorRef:
      Constructor<SignInBySnsParams>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"SignInBySnsParams"})"

  override fun fromJson(reader: JsonReader): SignInBySnsParams {
    reader.beginObject()
    // Bitmask for the defaults constructor, where a set bit means that parameter takes its
    // default; starting at -1 marks every parameter as defaulted until it is read.
    var mask0 = -1
    var provider: SnsProvider? = null
    var token: String? = null
    var serviceId: MellevoServiceId? = null
    var appleCredential: AppleCredential? = null
    var snsToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-null property fails here, while a missing key is reported after
          // endObject as a missing property.
          provider = snsProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
              "provider", reader)
        }
        1 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        2 -> {
          serviceId = mellevoServiceIdAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("serviceId", "serviceId", reader)
        }
        3 -> {
          appleCredential = nullableAppleCredentialAdapter.fromJson(reader)
          // Clears bit 3 (the fourth parameter), giving 0xfffffff7; this happens even for an
          // explicit JSON null, so a present null is passed as null rather than replaced by the
          // default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          snsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snsToken",
              "snsToken", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only appleCredential has a default, so this equality means it was read and the plain
    // constructor is enough.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignInBySnsParams(
          provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
          token = token ?: throw Util.missingProperty("token", "token", reader),
          serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
          appleCredential = appleCredential,
          snsToken = snsToken ?: throw Util.missingProperty("snsToken", "snsToken", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          SignInBySnsParams::class.java.getDeclaredConstructor(SnsProvider::class.java,
          String::class.java, MellevoServiceId::class.java, AppleCredential::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Required properties are still checked; mask0 is still -1 here, telling the constructor to
      // use appleCredential's default, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          provider ?: throw Util.missingProperty("provider", "provider", reader),
          token ?: throw Util.missingProperty("token", "token", reader),
          serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
          appleCredential,
          snsToken ?: throw Util.missingProperty("snsToken", "snsToken", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInBySnsParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("provider")
    snsProviderAdapter.toJson(writer, value_.provider)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("serviceId")
    mellevoServiceIdAdapter.toJson(writer, value_.serviceId)
    writer.name("appleCredential")
    nullableAppleCredentialAdapter.toJson(writer, value_.appleCredential)
    writer.name("snsToken")
    stringAdapter.toJson(writer, value_.snsToken)
    writer.endObject()
  }
}
