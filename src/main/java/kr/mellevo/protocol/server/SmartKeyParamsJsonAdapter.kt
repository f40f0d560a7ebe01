/*
 * Converts SmartKeyParams to and from JSON objects with Moshi. fromJson reads keys in any order by
 * matching them against options and hands each value to a per-type adapter. It uses mask0 to
 * record whether memberLocation appeared. toJson writes all five names in constructor order. When
 * memberLocation is absent, the data class's synthetic defaults constructor is looked up by
 * reflection once and then cached in constructorRef.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

import kr.mellevo.protocol.MeasuredLocation

public class SmartKeyParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SmartKeyParams>() {
    /**
     * selectName returns an index into this list, so the positions 0 to 4 must stay aligned with
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("smartKeyToken", "command", "carRentalId",
        "memberLocation", "actionUuid")

    /**
     * This one String adapter serves smartKeyToken, carRentalId and actionUuid alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "smartKeyToken")

    private val smartKeyCommandAdapter: JsonAdapter<SmartKeyCommand> =
        moshi.adapter(SmartKeyCommand::class.java, emptySet(), "command")

    private val nullableMeasuredLocationAdapter: JsonAdapter<MeasuredLocation?> =
        moshi.adapter(MeasuredLocation::class.java, emptySet(), "memberLocation")

    /**
     * Volatile makes a constructor cached by one thread visible to the others; threads that race
     * may each look it up, but they store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SmartKeyParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SmartKeyParams)"

    public override fun fromJson(reader: JsonReader): SmartKeyParams {
        var smartKeyToken: String? = null
        var command: SmartKeyCommand? = null
        var carRentalId: String? = null
        var memberLocation: MeasuredLocation? = null
        var actionUuid: String? = null
        // A set bit means that parameter should take its default; all bits start set, and bit 3
        // stands for memberLocation, the fourth parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails here at once, while an
                    // absent field fails only after the object ends, through missingProperty.
                    smartKeyToken = stringAdapter.fromJson(reader) ?: throw unexpectedNull("smartKeyToken",
                        "smartKeyToken", reader)
                }

                1 -> {
                    command = smartKeyCommandAdapter.fromJson(reader) ?: throw unexpectedNull("command", "command",
                        reader)
                }

                2 -> {
                    carRentalId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("carRentalId",
                        "carRentalId", reader)
                }

                3 -> {
                    memberLocation = nullableMeasuredLocationAdapter.fromJson(reader)
                    // Clearing bit 3 (0x8) marks memberLocation as present even when its value was
                    // null: -1 and 0xfffffff7 leaves 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    actionUuid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionUuid",
                        "actionUuid", reader)
                }

                -1 -> {
                    // An unknown key's name and value are both consumed so that the loop can move
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffff7 only when memberLocation was present, so the plain
        // constructor can be used with no defaults applied.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are provided.
            return SmartKeyParams(
                smartKeyToken = smartKeyToken ?: throw missingProperty("smartKeyToken", "smartKeyToken", reader),
                command = command ?: throw missingProperty("command", "command", reader),
                carRentalId = carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
                memberLocation = memberLocation,
                actionUuid = actionUuid ?: throw missingProperty("actionUuid", "actionUuid", reader)
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<SmartKeyParams> = this.constructorRef ?:
                SmartKeyParams::class.java.getDeclaredConstructor(String::class.java,
                        SmartKeyCommand::class.java, String::class.java, MeasuredLocation::class.java,
                        String::class.java, Int::class.javaPrimitiveType, DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // mask0 still has bit 3 set here, so the synthetic constructor fills memberLocation with
        // its declared default, null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            smartKeyToken ?: throw missingProperty("smartKeyToken", "smartKeyToken", reader),
                command ?: throw missingProperty("command", "command", reader),
                carRentalId ?: throw missingProperty("carRentalId", "carRentalId", reader),
                memberLocation,
                actionUuid ?: throw missingProperty("actionUuid", "actionUuid", reader),
                mask0,
                null)
    }

    public override fun toJson(writer: JsonWriter, `value`: SmartKeyParams?) {
        if (`value` == null) {
            // Writing a null SmartKeyParams is rejected; nullable values need a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The fields are written in the fixed constructor order, whatever order the input JSON
        // used.
        writer.beginObject()
        writer.name("smartKeyToken")
        stringAdapter.toJson(writer, `value`.smartKeyToken)
        writer.name("command")
        smartKeyCommandAdapter.toJson(writer, `value`.command)
        writer.name("carRentalId")
        stringAdapter.toJson(writer, `value`.carRentalId)
        writer.name("memberLocation")
        nullableMeasuredLocationAdapter.toJson(writer, `value`.memberLocation)
        writer.name("actionUuid")
        stringAdapter.toJson(writer, `value`.actionUuid)
        writer.endObject()
    }
}
