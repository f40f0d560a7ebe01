/*
 * Reads and writes a Member as a JSON object through Moshi, handing each field to a nested adapter
 * obtained once from the Moshi instance at construction. Reading collects each known key into a
 * local variable and records in a bitmask which optional parameters appeared. It then calls
 * Member's defaults-aware constructor, which it finds by reflection and caches. Required fields
 * fail on explicit null or absence, except email, whose absence is logged, reported to Crashlytics
 * and replaced by an empty string. Writing emits all ten keys in the same order as the option
 * list.
 */
package kr.mellevo.protocol.server

import app.logging.logError
import app.ui.toastDebug
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.common.LogHandledException
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.license.DriverLicense
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements
import java.lang.reflect.Constructor

internal class MoshiMemberJsonAdapter(moshi: Moshi) : JsonAdapter<Member>() {

    /**
     * Key order matters: selectName returns a position in this list, and the when branches in
     * fromJson match on that number, so adding or reordering keys means renumbering those
     * branches.
     */
    private val options = JsonReader.Options.of(
        "userId",
        "name",
        "profileImageUrl",
        "phoneNumber",
        "driverLicense",
        "memberType",
        "marketingAgreements",
        "attributes",
        "id",
        "email"
    )

    /**
     * Shared by userId, name, phoneNumber, id and email, although it is requested under the userId
     * name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "userId"
    )

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> = moshi.adapter(
        StringValue::class.java,
        emptySet(),
        "profileImageUrl"
    )

    private val nullableDriverLicenseAdapter: JsonAdapter<DriverLicense?> = moshi.adapter(
        DriverLicense::class.java,
        emptySet(),
        "driverLicense"
    )

    private val memberTypeAdapter: JsonAdapter<MemberType> = moshi.adapter(
        MemberType::class.java,
        emptySet(),
        "memberType"
    )

    private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> = moshi.adapter(
        MarketingAgreements::class.java,
        emptySet(),
        "marketingAgreements"
    )

    private val nullableListOfMemberAttributeTypeAdapter = moshi.adapter<List<MemberAttributeType>?>(
        Types.newParameterizedType(
            List::class.java,
            MemberAttributeType::class.java
        ),
        emptySet(),
        "attributes"
    )

    /**
     * Looked up on the first fromJson and reused afterwards; volatile so a reference stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Member>? = null

    override fun toString() = "GeneratedJsonAdapter(Member)"

    override fun fromJson(reader: JsonReader): Member {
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
        // Starts with every bit set, meaning every parameter takes its default, and each optional
        // key found clears the bit at that parameter's position. For example, seeing only
        // profileImageUrl and attributes gives -1 & ~4 & ~128 = -133, so driverLicense and
        // marketingAgreements keep their declared defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 when the key is not listed; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once with the reader's
                    // path, unlike a missing key, which is caught only when the constructor is
                    // called.
                    if (userId == null) {
                        throw Util.unexpectedNull(
                            "userId",
                            "userId",
                            reader
                        )
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }
                2 -> {
                    profileImageUrl = nullableStringValueAdapter.fromJson(reader)
                    // Clears bit 2 even when the value read is null, so an explicit null replaces
                    // the default rather than falling back to it.
                    mask0 = mask0 and 0xfffffffbL.toInt()
                }
                3 -> {
                    phoneNumber = stringAdapter.fromJson(reader)
                    if (phoneNumber == null) {
                        throw Util.unexpectedNull(
                            "phoneNumber",
                            "phoneNumber",
                            reader
                        )
                    }
                }
                4 -> {
                    driverLicense = nullableDriverLicenseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefL.toInt()
                }
                5 -> {
                    memberType = memberTypeAdapter.fromJson(reader)
                    if (memberType == null) {
                        throw Util.unexpectedNull(
                            "memberType",
                            "memberType",
                            reader
                        )
                    }
                }
                6 -> {
                    marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfL.toInt()
                }
                7 -> {
                    attributes = nullableListOfMemberAttributeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7fL.toInt()
                }
                8 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                9 -> {
                    email = stringAdapter.fromJson(reader)
                    // An explicit null email throws here; only a missing email key reaches the
                    // empty-string fallback below.
                    if (email == null) {
                        throw Util.unexpectedNull(
                            "email",
                            "email",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The synthetic constructor takes the ten properties plus the int mask and the default
        // marker, which lets Kotlin apply declared defaults for parameters whose mask bit is still
        // set.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef ?: Member::class.java.getDeclaredConstructor(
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
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // A missing email is reported and replaced by an empty string instead of failing.
        val localEmail = if (email == null) {
            // The message carries userId and id so the affected record can be found in logs;
            // either may still be null here if that key was also absent.
            val exception = MemberPropertyEmailMissingException("userId=$userId, id=$id")
            exception.logError(this@MoshiMemberJsonAdapter)
            "".also {
                exception.toastDebug()
                // Recorded as a non-fatal report wrapped in LogHandledException, and parsing then
                // continues with the empty email.
                Firebase.crashlytics.recordException(LogHandledException(exception))
            }
        } else email

        // Absent required keys throw missingProperty here in parameter order, so the first missing
        // one among userId, name, phoneNumber, memberType and id is the one reported.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            profileImageUrl,
            phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
            driverLicense,
            memberType ?: throw Util.missingProperty("memberType", "memberType", reader),
            marketingAgreements,
            attributes,
            id ?: throw Util.missingProperty("id", "id", reader),
            localEmail,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    override fun toJson(writer: JsonWriter, value: Member?) {
        // Direct callers must not pass null; the factory wraps this adapter in nullSafe, which
        // deals with null before it reaches this method.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        // Keys are written in the same order as the options list, and nullable fields are passed
        // to their own adapters unchanged.
        stringAdapter.toJson(writer, value.userId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("profileImageUrl")
        nullableStringValueAdapter.toJson(writer, value.profileImageUrl)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("driverLicense")
        nullableDriverLicenseAdapter.toJson(writer, value.driverLicense)
        writer.name("memberType")
        memberTypeAdapter.toJson(writer, value.memberType)
        writer.name("marketingAgreements")
        nullableMarketingAgreementsAdapter.toJson(writer, value.marketingAgreements)
        writer.name("attributes")
        nullableListOfMemberAttributeTypeAdapter.toJson(writer, value.attributes)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * Built only to be logged, toasted and reported when email is absent; fromJson never throws
     * it.
     */
    class MemberPropertyEmailMissingException(override val message: String) : RuntimeException()
}
