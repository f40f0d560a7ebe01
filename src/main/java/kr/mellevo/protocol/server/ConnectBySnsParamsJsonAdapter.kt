/*
 * Converts ConnectBySnsParams to and from a JSON object with keys provider, token, appleCredential
 * and snsToken, using a Moshi adapter for each field type. fromJson collects values into nullable
 * locals and records in a bitmask whether the defaulted appleCredential key appeared. It then
 * picks either the primary constructor or a reflected default-argument constructor, which is
 * looked up lazily and cached in constructorRef. toJson writes all four keys in a fixed order,
 * including appleCredential when it is null.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectBySnsParamsJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectBySnsParams>() {
    /**
     * Volatile so that a constructor cached by one thread is visible to others; concurrent first
     * calls may each perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectBySnsParams>? = null

    private val options: JsonReader.Options = JsonReader.Options
        .of("provider", "token", "appleCredential", "snsToken")

    private val snsProviderAdapter: JsonAdapter<SnsProvider> = moshi.adapter(SnsProvider::class.java, emptySet(), "provider")

    /**
     * The same adapter serves both token and snsToken, which are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    private val nullableAppleCredentialAdapter: JsonAdapter<AppleCredential?> = moshi.adapter(AppleCredential::class.java, emptySet(), "appleCredential")

    override fun toString(): String = "GeneratedJsonAdapter(ConnectBySnsParams)"

    override fun fromJson(reader: JsonReader): ConnectBySnsParams {
        // bit 2 is cleared once appleCredential has been read
        var mask = -1
        var provider: SnsProvider? = null
        var token: String? = null
        var appleCredential: AppleCredential? = null
        var snsToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> provider = snsProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                2 -> {
                    // Unlike the other fields, a JSON null is accepted here and stored as null,
                    // and the key's mere presence clears the mask bit.
                    appleCredential = nullableAppleCredentialAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> snsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("snsToken", "snsToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: when appleCredential is present, the mask goes from -1 to -1 and 0xfffffffb,
        // which clears only bit 2, so the primary constructor runs with the parsed value.
        if (mask == 0xfffffffb.toInt()) {
            return ConnectBySnsParams(
                provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
                token = token ?: throw Util.missingProperty("token", "token", reader),
                appleCredential = appleCredential,
                snsToken = snsToken ?: throw Util.missingProperty("snsToken", "snsToken", reader)
            )
        }

        // appleCredential was absent: use the synthetic constructor so its default applies
        val localConstructor: Constructor<ConnectBySnsParams> = this.constructorRef
            ?: ConnectBySnsParams::class.java.getDeclaredConstructor(
                SnsProvider::class.java, String::class.java, AppleCredential::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask is still -1 with bit 2 set, which tells the synthetic constructor to apply the
        // declared default for appleCredential instead of the null passed in that slot; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            provider ?: throw Util.missingProperty("provider", "provider", reader),
            token ?: throw Util.missingProperty("token", "token", reader),
            appleCredential,
            snsToken ?: throw Util.missingProperty("snsToken", "snsToken", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConnectBySnsParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("provider")
        snsProviderAdapter.toJson(writer, value_.provider)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("appleCredential")
        nullableAppleCredentialAdapter.toJson(writer, value_.appleCredential)
        writer.name("snsToken")
        stringAdapter.toJson(writer, value_.snsToken)
        writer.endObject()
    }
}
