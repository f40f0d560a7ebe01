/*
 * Converts CorpReservationDetail objects to and from JSON objects with Moshi. fromJson reads the
 * nine known keys in any order and skips unknown ones. It hands each value to a sub-adapter taken
 * from the shared Moshi instance. It then builds the result with the plain constructor or with a
 * reflected default-argument constructor, depending on which optional fields were seen. toJson
 * writes the same nine keys in a fixed order, and the cached constructor is the only state kept
 * between calls.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue

class CorpReservationDetailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CorpReservationDetail>() {

    /**
     * selectName returns a key's position in this list, so this order must match the branch
     * numbers in fromJson; a key that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate",
        "department", "memberName", "tachometerBeforeDriving", "tachometerAfterDriving", "distance",
        "commuteDistance", "workDistance", "etc")

    /**
     * One String adapter serves all three text fields, and the Int adapter below serves all three
     * numeric ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "tachometerBeforeDriving")

    private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
        moshi.adapter(Int32Value::class.java, emptySet(), "commuteDistance")

    private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
        moshi.adapter(StringValue::class.java, emptySet(), "etc")

    /**
     * This is looked up only on the first read that lacks an optional key and reused afterwards.
     * Volatile makes a stored constructor visible to other threads; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CorpReservationDetail>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CorpReservationDetail)"

    override fun fromJson(reader: JsonReader): CorpReservationDetail {
        var startDate: String? = null
        var department: String? = null
        var memberName: String? = null
        // This is a boxed Int so that null can mean the key never appeared, which is distinct from
        // a value of 0.
        var tachometerBeforeDriving: Int? = null
        var tachometerAfterDriving: Int? = null
        var distance: Int? = null
        var commuteDistance: Int32Value? = null
        var workDistance: Int32Value? = null
        var etc: StringValue? = null
        // mask0 starts with every bit set. Bits 6, 7 and 8 match the constructor positions of
        // commuteDistance, workDistance and etc, and each is cleared when its key is read, so a
        // bit still set later tells the constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull, while an
                    // absent key fails only after the loop, with missingProperty.
                    startDate = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "startDate", "startDate", reader)
                }

                1 -> {
                    department = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "department", "department", reader)
                }

                2 -> {
                    memberName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "memberName", "memberName", reader)
                }

                3 -> {
                    tachometerBeforeDriving = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "tachometerBeforeDriving", "tachometerBeforeDriving", reader)
                }

                4 -> {
                    tachometerAfterDriving = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "tachometerAfterDriving", "tachometerAfterDriving", reader)
                }

                5 -> {
                    distance = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "distance", "distance", reader)
                }

                6 -> {
                    // A JSON null is accepted and still clears the bit, so an explicit null
                    // replaces the parameter's default instead of falling back to it.
                    commuteDistance = nullableInt32ValueAdapter.fromJson(reader)
                    // 0xffffffbf is all ones except bit 6 (0x40); the next two branches clear bit
                    // 7 (0x80) and bit 8 (0x100).
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    workDistance = nullableInt32ValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    etc = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared, which happens only when all three
        // optional keys were read, so the plain constructor gets every argument. For example, if
        // only commuteDistance was read, mask0 is 0xffffffbf, the test fails, and the reflective
        // path runs with bits 7 and 8 still set.
        if (mask0 == 0xfffffe3f.toInt()) {
            return CorpReservationDetail(
                startDate = startDate ?: throw com.squareup.moshi.internal.Util.missingProperty("startDate", "startDate", reader),
                department = department ?: throw com.squareup.moshi.internal.Util.missingProperty("department", "department", reader),
                memberName = memberName ?: throw com.squareup.moshi.internal.Util.missingProperty("memberName", "memberName", reader),
                tachometerBeforeDriving = tachometerBeforeDriving ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "tachometerBeforeDriving",
                    "tachometerBeforeDriving",
                    reader),
                tachometerAfterDriving = tachometerAfterDriving ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "tachometerAfterDriving",
                    "tachometerAfterDriving",
                    reader),
                distance = distance ?: throw com.squareup.moshi.internal.Util.missingProperty("distance", "distance", reader),
                commuteDistance = commuteDistance,
                workDistance = workDistance,
                etc = etc,
            )
        } else {
            // This constructor takes the nine fields plus the mask and a marker, which is Kotlin's
            // form for applying default arguments. Its parameter types must match the class's
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<CorpReservationDetail> =
                this.constructorRef ?: CorpReservationDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int32Value::class.java,
                    Int32Value::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Required fields are still checked for absence here. mask0 tells the constructor
            // which optional parameters keep their defaults, and the trailing null fills the
            // marker slot.
            return localConstructor.newInstance(
                startDate ?: throw com.squareup.moshi.internal.Util.missingProperty("startDate",
                    "startDate",
                    reader),
                department ?: throw com.squareup.moshi.internal.Util.missingProperty("department",
                    "department",
                    reader),
                memberName ?: throw com.squareup.moshi.internal.Util.missingProperty("memberName",
                    "memberName",
                    reader),
                tachometerBeforeDriving ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "tachometerBeforeDriving",
                    "tachometerBeforeDriving",
                    reader),
                tachometerAfterDriving ?: throw com.squareup.moshi.internal.Util.missingProperty(
                    "tachometerAfterDriving",
                    "tachometerAfterDriving",
                    reader),
                distance ?: throw com.squareup.moshi.internal.Util.missingProperty("distance",
                    "distance",
                    reader),
                commuteDistance,
                workDistance,
                etc,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CorpReservationDetail?) {
        // This adapter never writes JSON null for a missing object; callers wrap it with nullSafe
        // for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are written every time. For the optional ones a null value is passed to
        // the nested adapter, and whether the key then appears depends on that adapter and the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("memberName")
        stringAdapter.toJson(writer, value_.memberName)
        writer.name("tachometerBeforeDriving")
        intAdapter.toJson(writer, value_.tachometerBeforeDriving)
        writer.name("tachometerAfterDriving")
        intAdapter.toJson(writer, value_.tachometerAfterDriving)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("commuteDistance")
        nullableInt32ValueAdapter.toJson(writer, value_.commuteDistance)
        writer.name("workDistance")
        nullableInt32ValueAdapter.toJson(writer, value_.workDistance)
        writer.name("etc")
        nullableStringValueAdapter.toJson(writer, value_.etc)
        writer.endObject()
    }
}
