/*
 * CheckInTaskJsonAdapter is a Moshi adapter that converts CheckInTask to and from a JSON object.
 * fromJson rejects an explicit null for type, required or completed. It uses mask0 to track
 * whether a reservationProcess key appeared. When the key is present it calls the primary
 * constructor directly. When the key is absent it calls the Kotlin default-argument constructor
 * through reflection, so the declared default of null applies. toJson writes all four properties
 * in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInTaskJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInTask>() {
    /**
     * The position of each name here is the index that selectName returns, matched by the branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "required", "completed",
            "reservationProcess")

    private val typeAdapter: JsonAdapter<ReservationProcess.Type> = moshi.adapter(ReservationProcess.Type::class.java,
            emptySet(), "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "required")

    private val nullableReservationProcessAdapter: JsonAdapter<ReservationProcess?> =
            moshi.adapter(ReservationProcess::class.java, emptySet(), "reservationProcess")

    @Volatile
    private var constructorRef: Constructor<CheckInTask>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckInTask)"

    override fun fromJson(reader: JsonReader): CheckInTask {
        var type: ReservationProcess.Type? = null
        var required: Boolean? = null
        var completed: Boolean? = null
        var reservationProcess: ReservationProcess? = null
        // In the mask, -1 sets every bit, meaning every defaulted parameter takes its default. Bit
        // 3 (value 8) stands for the fourth parameter, reservationProcess.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values, so extra JSON fields never cause
                    // a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    required = booleanAdapter.fromJson(reader)
                    if (required == null) {
                        throw Util.unexpectedNull("required", "required", reader)
                    }
                }
                2 -> {
                    completed = booleanAdapter.fromJson(reader)
                    if (completed == null) {
                        throw Util.unexpectedNull("completed", "completed", reader)
                    }
                }
                3 -> {
                    reservationProcess = nullableReservationProcessAdapter.fromJson(reader)
                    // clears the default flag of reservationProcess
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Only the reservationProcess bit can be cleared, so mask0 equals -9 exactly when that key
        // was read. For example, "reservationProcess": null gives -9, and the primary constructor
        // receives null.
        if (mask0 == 0xfffffff7.toInt()) {
            // reservationProcess was present, so the primary constructor can be used
            return CheckInTask(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    required ?: throw Util.missingProperty("required", "required", reader),
                    completed ?: throw Util.missingProperty("completed", "completed", reader),
                    reservationProcess)
        }
        val localConstructor: Constructor<CheckInTask>? = constructorRef
        return if (localConstructor == null) {
            // The synthetic constructor takes the four properties, then the int mask, then a
            // marker argument. Its parameter types must match this list exactly or the lookup
            // throws.
            val constructor: Constructor<CheckInTask> = CheckInTask::class.java.getDeclaredConstructor(
                    ReservationProcess.Type::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, ReservationProcess::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
            constructor
        } else {
            localConstructor
        }.newInstance(
                type ?: throw Util.missingProperty("type", "type", reader),
                required ?: throw Util.missingProperty("required", "required", reader),
                completed ?: throw Util.missingProperty("completed", "completed", reader),
                reservationProcess,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: CheckInTask?) {
        // Null values are refused here; callers who need null support must wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("required")
        booleanAdapter.toJson(writer, value.required)
        writer.name("completed")
        booleanAdapter.toJson(writer, value.completed)
        writer.name("reservationProcess")
        // The nullable adapter is used so that a null reservationProcess is passed through without
        // throwing.
        nullableReservationProcessAdapter.toJson(writer, value.reservationProcess)
        writer.endObject()
    }
}
