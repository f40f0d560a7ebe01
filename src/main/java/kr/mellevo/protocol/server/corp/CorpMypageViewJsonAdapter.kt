/*
 * Converts CorpMypageView objects to and from JSON objects with Moshi. fromJson reads fields by
 * name into nullable locals, turning an explicit JSON null for any non-null field into an error.
 * It also tracks in a bit mask whether recipients appeared. If recipients was read, it calls the
 * constructor directly; otherwise it calls the defaults constructor by reflection so the class's
 * own default fills recipients. toJson writes all eight fields in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

// Constructor parameter order:
// 0: adminName
// 1: corpNumber
// 2: president
// 3: businessCondition
// 4: businessType
// 5: authStatus
// 6: isSendEmail
// 7: recipients

class CorpMypageViewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CorpMypageView>() {
    /**
     * selectName returns the position of a name in this list, so branches 0 to 7 in fromJson must
     * stay in step with this order. Names not in the list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adminName",
            "corpNumber",
            "president",
            "businessCondition",
            "businessType",
            "authStatus",
            "isSendEmail",
            "recipients")
    /**
     * All five String fields share this one adapter; the name passed only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "adminName")
    private val authStatusAdapter: JsonAdapter<Corp.AuthStatus> =
            moshi.adapter(Corp.AuthStatus::class.java, emptySet(), "authStatus")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSendEmail")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "recipients")

    @Volatile
    private var constructorRef: Constructor<CorpMypageView>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CorpMypageView").append(')') }

    override fun fromJson(reader: JsonReader): CorpMypageView {
        var adminName: String? = null
        var corpNumber: String? = null
        var president: String? = null
        var businessCondition: String? = null
        var businessType: String? = null
        var authStatus: Corp.AuthStatus? = null
        var isSendEmail: Boolean? = null
        var recipients: List<String>? = null
        // Each bit of mask0 stands for a constructor parameter, and a set bit means "use the
        // default". Starting at -1 (all bits set) marks every parameter as defaulted until read.
        // Only bit 7, for recipients, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> adminName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("adminName", "adminName", reader)
                1 -> corpNumber = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("corpNumber", "corpNumber", reader)
                2 -> president = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("president", "president", reader)
                3 -> businessCondition = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("businessCondition", "businessCondition", reader)
                4 -> businessType = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("businessType", "businessType", reader)
                5 -> authStatus = authStatusAdapter.fromJson(reader)
                        ?: throw unexpectedNull("authStatus", "authStatus", reader)
                6 -> isSendEmail = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isSendEmail", "isSendEmail", reader)
                7 -> {
                    // A JSON null is accepted and stored here and still clears bit 7, so an
                    // explicit null replaces the default instead of falling back to it.
                    recipients = nullableListOfStringAdapter.fromJson(reader)
                    // $mask is inverted
                    mask0 = mask0 and (0x00000080.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xffffff7f is -1 with only bit 7 (0x80) cleared, meaning recipients was present. For
        // example, input containing recipients leaves mask0 at 0xffffff7f and takes the direct
        // path, while input without it keeps -1 and goes reflective. Either path throws
        // missingProperty when a required field never appeared.
        if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CorpMypageView(
                adminName = adminName ?: throw missingProperty("adminName", "adminName", reader),
                corpNumber = corpNumber ?: throw missingProperty("corpNumber", "corpNumber", reader),
                president = president ?: throw missingProperty("president", "president", reader),
                businessCondition = businessCondition ?: throw missingProperty("businessCondition", "businessCondition", reader),
                businessType = businessType ?: throw missingProperty("businessType", "businessType", reader),
                authStatus = authStatus ?: throw missingProperty("authStatus", "authStatus", reader),
                isSendEmail = isSendEmail ?: throw missingProperty("isSendEmail", "isSendEmail", reader),
                recipients = recipients
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
            CorpMypageView::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                    String::class.java, Corp.AuthStatus::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The Int argument is the mask telling the constructor which parameters to replace
            // with their defaults. The final null fills the marker parameter that sets this
            // constructor apart from the primary one.
            return localConstructor.newInstance(
                adminName ?: throw missingProperty("adminName", "adminName", reader),
                corpNumber ?: throw missingProperty("corpNumber", "corpNumber", reader),
                president ?: throw missingProperty("president", "president", reader),
                businessCondition ?: throw missingProperty("businessCondition", "businessCondition", reader),
                businessType ?: throw missingProperty("businessType", "businessType", reader),
                authStatus ?: throw missingProperty("authStatus", "authStatus", reader),
                isSendEmail ?: throw missingProperty("isSendEmail", "isSendEmail", reader),
                recipients,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpMypageView?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adminName")
        stringAdapter.toJson(writer, value_.adminName)
        writer.name("corpNumber")
        stringAdapter.toJson(writer, value_.corpNumber)
        writer.name("president")
        stringAdapter.toJson(writer, value_.president)
        writer.name("businessCondition")
        stringAdapter.toJson(writer, value_.businessCondition)
        writer.name("businessType")
        stringAdapter.toJson(writer, value_.businessType)
        writer.name("authStatus")
        authStatusAdapter.toJson(writer, value_.authStatus)
        writer.name("isSendEmail")
        booleanAdapter.toJson(writer, value_.isSendEmail)
        writer.name("recipients")
        // recipients is always named here even when null; whether a null value is then emitted
        // depends on the writer's serializeNulls setting.
        nullableListOfStringAdapter.toJson(writer, value_.recipients)
        writer.endObject()
    }
}
