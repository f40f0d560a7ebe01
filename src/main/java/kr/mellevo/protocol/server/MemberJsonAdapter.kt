/*
 * Converts Member objects to and from JSON objects with Moshi, using a per-field adapter resolved
 * once from the Moshi instance at construction. fromJson reads keys in any order and matches them
 * against the options table. It records in a bit mask which of the four nullable fields appeared.
 * That mask decides whether Member is built with its plain constructor or through a reflectively
 * looked-up default-arguments constructor cached in constructorRef. toJson writes all ten keys in
 * a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.util.Objects

import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.license.DriverLicense
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

class MemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {
    /**
     * Cached default-arguments constructor of Member; volatile so a reference stored by one thread
     * is seen by others, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Member>? = null

    /**
     * Order matters: selectName returns the index of the matched name in this list, and the when
     * branches in fromJson use those same indexes 0 to 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "name",
            "profileImageUrl",
            "phoneNumber",
            "driverLicense",
            "memberType",
            "marketingAgreements",
            "attributes",
            "id",
            "email",
        )

    /**
     * One String adapter serves all five String fields; the field name passed here only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId",
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(
        StringValue::class.java,
        emptySet(),
        "profileImageUrl",
    )

    private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> = moshi.adapter(
        DriverLicense::class.java,
        emptySet(),
        "driverLicense",
    )

    private val memberTypeAdapter: JsonAdapter<MemberType> = moshi.adapter(
        MemberType::class.java,
        emptySet(),
        "memberType",
    )

    private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> = moshi.adapter(
        MarketingAgreements::class.java,
        emptySet(),
        "marketingAgreements",
    )

    /**
     * The type is built with Types.newParameterizedType because List::class.java alone would lose
     * the MemberAttributeType element type.
     */
    private val nullableListOfMemberAttributeTypeAdapter: JsonAdapter<List<MemberAttributeType>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MemberAttributeType::class.java),
            emptySet(),
            "attributes",
        )

    override fun toString(): String = "GeneratedJsonAdapter(Member)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Member {
        // Local copy of the cached constructor, filled only in the branch that needs it.
        var constructorRef: Constructor<Member>? = null
        reader.beginObject()
        var userId: String? = null
        var name: String? = null
        var profileImageUrl: StringValue? = null
        var phoneNumber: String? = null
        var driverLicense: DriverLicense? = null
        var memberType: MemberType? = null
        var marketingAgreements: MarketingAgreements? = null
        var attributes: List<MemberAttributeType>? = null
        var id: String? = null
        var email: String? = null
        // Every bit starts set; bits 2, 4, 6 and 7 match the constructor positions of
        // profileImageUrl, driverLicense, marketingAgreements and attributes and are cleared when
        // that key is read, so a bit still set tells Kotlin's default-arguments constructor to use
        // the declared default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once with unexpectedNull; a repeated
                // key simply overwrites the earlier value.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    profileImageUrl = nullableStringValueAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
                4 -> {
                    driverLicense = nullableDriverLicenseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> memberType = memberTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberType", "memberType", reader)
                6 -> {
                    marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    attributes = nullableListOfMemberAttributeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                9 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unmatched key and skipValue its
                    // whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four optional keys present: -1 with bits 4, 16, 64 and 128 removed is 0xffffff2b, so
        // no defaults are needed and the plain constructor is called.
        if (mask0 == 0xffffff2b.toInt()) {
            return Member(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                profileImageUrl = profileImageUrl,
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                driverLicense = driverLicense,
                memberType = memberType ?: throw Util.missingProperty("memberType", "memberType", reader),
                marketingAgreements = marketingAgreements,
                attributes = attributes,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
            )
        } else {
            // Otherwise use the cached constructor or look it up once by reflection: the ten field
            // types plus an Int for the mask and the marker class that identify Kotlin's
            // default-arguments constructor.
            constructorRef = this.constructorRef
                ?: Member::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    StringValue::class.java,
                    String::class.java,
                    DriverLicense::class.java,
                    MemberType::class.java,
                    MarketingAgreements::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Required fields still absent after the loop fail with missingProperty before the
            // call; the final null fills the marker parameter.
            return constructorRef.newInstance(userId ?: throw Util.missingProperty("userId", "userId", reader), name ?: throw Util.missingProperty("name", "name", reader), profileImageUrl, phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader), driverLicense, memberType ?: throw Util.missingProperty("memberType", "memberType", reader), marketingAgreements, attributes, id ?: throw Util.missingProperty("id", "id", reader), email ?: throw Util.missingProperty("email", "email", reader), mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Member?) {
        // Null values are rejected; callers writing a nullable Member must wrap this adapter with
        // nullSafe().
        val value_ = Objects.requireNonNull<Member>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("profileImageUrl")
        nullableStringValueAdapter.toJson(writer, value_.profileImageUrl)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("driverLicense")
        nullableDriverLicenseAdapter.toJson(writer, value_.driverLicense)
        writer.name("memberType")
        memberTypeAdapter.toJson(writer, value_.memberType)
        writer.name("marketingAgreements")
        nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
        writer.name("attributes")
        nullableListOfMemberAttributeTypeAdapter.toJson(writer, value_.attributes)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
