/*
 * Converts OwnerPreference to and from a JSON object with the keys owner, ownerPoint, email, phone
 * and termsAgreement. Each value is handed to an adapter obtained from the Moshi instance at
 * construction. fromJson accepts the keys in any order and records in a bitmask which of the two
 * nullable fields appeared. It then builds the object either through the primary constructor or
 * through the reflective default-argument constructor, which is cached in constructorRef. toJson
 * writes the five keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.Member

class OwnerPreferenceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OwnerPreference>() {
    /**
     * The key order here fixes the indices that selectName returns, which the when branches in
     * fromJson match: 0 is owner and 4 is termsAgreement.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "owner",
        "ownerPoint",
        "email",
        "phone",
        "termsAgreement",
    )

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(
        Member::class.java,
        emptySet(),
        "owner",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "ownerPoint",
    )

    /**
     * Shared by email and phone; both reject a JSON null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "email",
    )

    private val nullableOwnerTermsAgreementAdapter: JsonAdapter<OwnerTermsAgreement?> =
        moshi.adapter(
            OwnerTermsAgreement::class.java,
            emptySet(),
            "termsAgreement",
        )

    @Volatile
    private var constructorRef: Constructor<OwnerPreference>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OwnerPreference)"

    override fun fromJson(reader: JsonReader): OwnerPreference {
        // Starts with every bit set; bit i stands for constructor parameter i and is cleared once
        // that key is read, so a cleared bit means the parsed value, even a JSON null, is used
        // instead of the default.
        var mask0 = -1
        var owner: Member? = null
        var ownerPoint: Int? = null
        var email: String? = null
        var phone: String? = null
        var termsAgreement: OwnerTermsAgreement? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    owner = nullableMemberAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    // ownerPoint, email and phone have no mask bit: a JSON null throws
                    // unexpectedNull here, and an absent key throws missingProperty when the
                    // object is built.
                    ownerPoint = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ownerPoint", "ownerPoint", reader
                    )
                }
                2 -> {
                    email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "email", "email", reader
                    )
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phone", "phone", reader
                    )
                }
                4 -> {
                    termsAgreement = nullableOwnerTermsAgreementAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_ffee is every bit set except bit 0 (0x1) and bit 4 (0x10), so the direct call
        // runs only when both owner and termsAgreement appeared; for example
        // {"ownerPoint":1,"email":"a","phone":"b"} leaves mask0 at -1 and takes the slow path.
        if (mask0 == 0xffff_ffee.toInt()) {
            // Call fast constructor
            return OwnerPreference(
                owner = owner,
                ownerPoint = ownerPoint ?: throw Util.missingProperty("ownerPoint", "ownerPoint", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
                termsAgreement = termsAgreement,
            )
        } else {
            // Call slow constructor
            val localConstructor: Constructor<OwnerPreference> = this.constructorRef ?:
            OwnerPreference::class.java.getDeclaredConstructor(
                Member::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                OwnerTermsAgreement::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                this.constructorRef = it
            }
            // Arguments follow the synthetic constructor's signature: the five values, then mask0,
            // whose still-set bits select the declared defaults, then a null marker; the required
            // values are checked while the arguments are evaluated, before any instance is
            // created.
            return localConstructor.newInstance(
                owner,
                ownerPoint ?: throw Util.missingProperty("ownerPoint", "ownerPoint", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                phone ?: throw Util.missingProperty("phone", "phone", reader),
                termsAgreement,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OwnerPreference?) {
        // Refuses null instead of writing a JSON null; callers that need nulls must use the
        // nullSafe wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all five keys in the same order as options, including the nullable owner and
        // termsAgreement.
        writer.beginObject()
        writer.name("owner")
        nullableMemberAdapter.toJson(writer, value.owner)
        writer.name("ownerPoint")
        intAdapter.toJson(writer, value.ownerPoint)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("termsAgreement")
        nullableOwnerTermsAgreementAdapter.toJson(writer, value.termsAgreement)
        writer.endObject()
    }
}
