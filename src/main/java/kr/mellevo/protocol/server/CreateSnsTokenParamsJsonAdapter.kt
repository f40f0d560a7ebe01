/*
 * Converts CreateSnsTokenParams to and from JSON for Moshi, passing each field to an adapter for
 * its type. fromJson walks the object's names, keeps the last value read for each field, and
 * records in a bit mask whether appleCredential appeared. If it appeared, the primary constructor
 * is used. Otherwise a reflective defaults constructor is looked up once, cached in constructorRef
 * and called. toJson always writes all three names in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

public class CreateSnsTokenParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSnsTokenParams>() {

    /**
     * Indices 0, 1 and 2 here are the branches of the when in fromJson, so reordering these names
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("provider", "token", "appleCredential")

    private val snsProviderAdapter: JsonAdapter<SnsProvider> = moshi.adapter(SnsProvider::class.java,
            emptySet(), "provider")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    /**
     * Nullable, so an explicit JSON null for appleCredential is accepted and needs no
     * unexpectedNull check.
     */
    private val nullableAppleCredentialAdapter: JsonAdapter<AppleCredential?> = moshi.adapter(AppleCredential::class.java,
            emptySet(), "appleCredential")

    /**
     * Volatile lets another thread see the cached constructor; if two threads race, both just look
     * it up, which does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<CreateSnsTokenParams>? = null

    override fun fromJson(reader: JsonReader): CreateSnsTokenParams {
        // Bit 2 is cleared once appleCredential has been read; otherwise its default value is used.
        var mask = -1
        var provider: SnsProvider? = null
        var token: String? = null
        var appleCredential: AppleCredential? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching name, or -1 for an unknown one, whose
            // name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = snsProviderAdapter.fromJson(reader)
                    // An explicit null counts as an error here, unlike a missing key, which is
                    // only reported after endObject.
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                1 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                2 -> {
                    appleCredential = nullableAppleCredentialAdapter.fromJson(reader)
                    // Clears only bit 2, so -1 becomes 0xfffffffb; a repeated key clears it again
                    // with no change.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Bits 0 and 1 are never cleared, so the mask equals 0xfffffffb only when appleCredential
        // was present.
        if (mask == 0xfffffffb.toInt()) {
            if (provider == null) {
                throw Util.missingProperty("provider", "provider", reader)
            }
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            return CreateSnsTokenParams(
                    provider = provider,
                    token = token,
                    appleCredential = appleCredential
            )
        } else {
            // Use the synthetic defaults constructor so that unset parameters take their default values.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CreateSnsTokenParams> =
                    this.constructorRef ?: CreateSnsTokenParams::class.java.getDeclaredConstructor(
                            SnsProvider::class.java,
                            String::class.java,
                            AppleCredential::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 2 still set tells the defaults constructor to use the declared default for
            // appleCredential; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    provider ?: throw Util.missingProperty("provider", "provider", reader),
                    token ?: throw Util.missingProperty("token", "token", reader),
                    appleCredential,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateSnsTokenParams?) {
        // A null value throws NullPointerException here rather than writing a JSON null.
        @Suppress("NAME_SHADOWING") val value_ = Objects.requireNonNull<CreateSnsTokenParams>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("provider")
        snsProviderAdapter.toJson(writer, value_.provider)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("appleCredential")
        nullableAppleCredentialAdapter.toJson(writer, value_.appleCredential)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CreateSnsTokenParams)"
}
