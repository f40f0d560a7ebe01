/*
 * Converts between JSON objects and CorpSignUpParams values, using Moshi readers and writers.
 * fromJson matches each incoming key against a fixed list of names, keeps each value in a local,
 * and records in a bit mask whether the defaulted marketingAgreements key appeared. After the
 * object closes, it either calls the constructor directly or calls a reflectively found defaults
 * constructor, passing that mask. toJson writes the same nineteen keys back in list order. The
 * only state the calls share is a cached reflective constructor.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.server.marketingAgreements.MarketingAgreements

/**
 * Every String property goes through one shared delegate adapter, and marketingAgreements goes
 * through a nullable one; both are resolved once from the supplied Moshi instance when the adapter
 * is built.
 */
public class CorpSignUpParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CorpSignUpParams>() {

    /**
     * selectName returns a position in this list, so the order of these names must match the
     * numbered branches in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "corpNumber",
        "fileKey",
        "president",
        "businessCondition",
        "businessType",
        "zipcode",
        "address1",
        "address2",
        "email",
        "password",
        "adminName",
        "phoneNumber",
        "smsToken",
        "channel",
        "userAgent",
        "joinWay1",
        "joinWay2",
        "marketingAgreements",
    )

    /**
     * Shared by all eighteen String properties; the call to moshi.adapter passes no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Declared nullable, so a JSON null for marketingAgreements is kept as null instead of raising
     * an error as the String fields do.
     */
    private val nullableMarketingAgreementsAdapter: JsonAdapter<MarketingAgreements?> =
        moshi.adapter(MarketingAgreements::class.java, emptySet(), "marketingAgreements")

    /**
     * Set on the first decode that takes the reflective path. Racing threads may each look the
     * constructor up, but they store the same constructor, so the last write is harmless and
     * Volatile makes it visible to later calls.
     */
    @Volatile
    private var constructorRef: Constructor<CorpSignUpParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpSignUpParams)"

    /**
     * Reads one JSON object and throws JsonDataException when a required key is missing or has an
     * explicit null value.
     */
    override fun fromJson(reader: JsonReader): CorpSignUpParams {
        reader.beginObject()
        // A null local means the key has not been seen yet; if a key appears twice, the later
        // value overwrites the earlier one.
        var name: String? = null
        var corpNumber: String? = null
        var fileKey: String? = null
        var president: String? = null
        var businessCondition: String? = null
        var businessType: String? = null
        var zipcode: String? = null
        var address1: String? = null
        var address2: String? = null
        var email: String? = null
        var password: String? = null
        var adminName: String? = null
        var phoneNumber: String? = null
        var smsToken: String? = null
        var channel: String? = null
        var userAgent: String? = null
        var joinWay1: String? = null
        var joinWay2: String? = null
        var marketingAgreements: MarketingAgreements? = null
        // All 32 bits start set, and each set bit marks a defaulted parameter that was not
        // supplied; only bit 18, for marketingAgreements, is ever cleared.
        var mask0 = -1
        // Keys may arrive in any order; the loop consumes exactly one name and one value per pass
        // until the object has no more members.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here fails at once with unexpectedNull; an absent key is
                // reported later as missingProperty.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                1 -> corpNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "corpNumber",
                    "corpNumber",
                    reader,
                )

                2 -> fileKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fileKey",
                    "fileKey",
                    reader,
                )

                3 -> president = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "president",
                    "president",
                    reader,
                )

                4 -> businessCondition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "businessCondition",
                    "businessCondition",
                    reader,
                )

                5 -> businessType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "businessType",
                    "businessType",
                    reader,
                )

                6 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zipcode",
                    "zipcode",
                    reader,
                )

                7 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address1",
                    "address1",
                    reader,
                )

                8 -> address2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "address2",
                    "address2",
                    reader,
                )

                9 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email",
                    "email",
                    reader,
                )

                10 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "password",
                    "password",
                    reader,
                )

                11 -> adminName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "adminName",
                    "adminName",
                    reader,
                )

                12 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phoneNumber",
                    "phoneNumber",
                    reader,
                )

                13 -> smsToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "smsToken",
                    "smsToken",
                    reader,
                )

                14 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel",
                    "channel",
                    reader,
                )

                15 -> userAgent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userAgent",
                    "userAgent",
                    reader,
                )

                16 -> joinWay1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "joinWay1",
                    "joinWay1",
                    reader,
                )

                17 -> joinWay2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "joinWay2",
                    "joinWay2",
                    reader,
                )

                // The bit is cleared even when the value read is null, so an explicit
                // "marketingAgreements": null gives the constructor null rather than its default.
                18 -> {
                    marketingAgreements = nullableMarketingAgreementsAdapter.fromJson(reader)
                    // Clear bit 18: the defaulted marketingAgreements parameter was supplied
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so it is skipped first and
                    // then its whole value is skipped, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the closing brace is consumed, so a missing key is
        // reported after the whole object has been read.
        reader.endObject()
        // The constant is -1 with bit 18 (0x40000) cleared. Example: if the key was present, mask0
        // = -1 and 0xfffbffff = 0xfffbffff, which matches, so the plain constructor runs. If the
        // key was absent, mask0 stays -1, which does not match, so the defaults constructor runs.
        if (mask0 == 0xfffbffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CorpSignUpParams(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                corpNumber = corpNumber ?: throw Util.missingProperty(
                    "corpNumber",
                    "corpNumber",
                    reader,
                ),
                fileKey = fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader),
                president = president ?: throw Util.missingProperty(
                    "president",
                    "president",
                    reader,
                ),
                businessCondition = businessCondition ?: throw Util.missingProperty(
                    "businessCondition",
                    "businessCondition",
                    reader,
                ),
                businessType = businessType ?: throw Util.missingProperty(
                    "businessType",
                    "businessType",
                    reader,
                ),
                zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
                address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
                address2 = address2 ?: throw Util.missingProperty("address2", "address2", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader),
                password = password ?: throw Util.missingProperty("password", "password", reader),
                adminName = adminName ?: throw Util.missingProperty(
                    "adminName",
                    "adminName",
                    reader,
                ),
                phoneNumber = phoneNumber ?: throw Util.missingProperty(
                    "phoneNumber",
                    "phoneNumber",
                    reader,
                ),
                smsToken = smsToken ?: throw Util.missingProperty("smsToken", "smsToken", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                userAgent = userAgent ?: throw Util.missingProperty(
                    "userAgent",
                    "userAgent",
                    reader,
                ),
                joinWay1 = joinWay1 ?: throw Util.missingProperty("joinWay1", "joinWay1", reader),
                joinWay2 = joinWay2 ?: throw Util.missingProperty("joinWay2", "joinWay2", reader),
                marketingAgreements = marketingAgreements,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<CorpSignUpParams> = this.constructorRef
                ?: CorpSignUpParams::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    MarketingAgreements::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor signature: eighteen Strings, the
            // MarketingAgreements value, the mask, then the marker. When the key was absent,
            // marketingAgreements is null here and the set bit 18 makes the constructor use its
            // default for that parameter. Required keys are checked in parameter order, so the
            // first missing one in that order is the one reported.
            return localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                corpNumber ?: throw Util.missingProperty("corpNumber", "corpNumber", reader),
                fileKey ?: throw Util.missingProperty("fileKey", "fileKey", reader),
                president ?: throw Util.missingProperty("president", "president", reader),
                businessCondition ?: throw Util.missingProperty(
                    "businessCondition",
                    "businessCondition",
                    reader,
                ),
                businessType ?: throw Util.missingProperty("businessType", "businessType", reader),
                zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader),
                address1 ?: throw Util.missingProperty("address1", "address1", reader),
                address2 ?: throw Util.missingProperty("address2", "address2", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                adminName ?: throw Util.missingProperty("adminName", "adminName", reader),
                phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
                smsToken ?: throw Util.missingProperty("smsToken", "smsToken", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                userAgent ?: throw Util.missingProperty("userAgent", "userAgent", reader),
                joinWay1 ?: throw Util.missingProperty("joinWay1", "joinWay1", reader),
                joinWay2 ?: throw Util.missingProperty("joinWay2", "joinWay2", reader),
                marketingAgreements,
                mask0,
                // DefaultConstructorMarker is always null as the last argument
                null,
            )
        }
    }

    /**
     * A null value is rejected with NullPointerException rather than written as JSON null; callers
     * wanting that must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CorpSignUpParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, whatever order they had in the
        // input, and every key is always written.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("corpNumber")
        stringAdapter.toJson(writer, value_.corpNumber)
        writer.name("fileKey")
        stringAdapter.toJson(writer, value_.fileKey)
        writer.name("president")
        stringAdapter.toJson(writer, value_.president)
        writer.name("businessCondition")
        stringAdapter.toJson(writer, value_.businessCondition)
        writer.name("businessType")
        stringAdapter.toJson(writer, value_.businessType)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipcode)
        writer.name("address1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("adminName")
        stringAdapter.toJson(writer, value_.adminName)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("smsToken")
        stringAdapter.toJson(writer, value_.smsToken)
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("userAgent")
        stringAdapter.toJson(writer, value_.userAgent)
        writer.name("joinWay1")
        stringAdapter.toJson(writer, value_.joinWay1)
        writer.name("joinWay2")
        stringAdapter.toJson(writer, value_.joinWay2)
        // Written through the nullable adapter, so a null property is passed on as null and the
        // key is still emitted.
        writer.name("marketingAgreements")
        nullableMarketingAgreementsAdapter.toJson(writer, value_.marketingAgreements)
        writer.endObject()
    }
}
