/*
 * Converts CheckOutTask to and from a JSON object with Moshi. The field adapters are built once
 * from the given Moshi when the adapter is constructed. fromJson matches each key by its position
 * in options, gathers the values in nullable locals, then builds the object. A bit mask records
 * which defaulted parameters were present, so fromJson can choose between the plain constructor
 * and a reflective defaults constructor that is looked up once and cached. toJson writes the four
 * keys in a fixed order.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckOutTaskJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CheckOutTask>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 3 below depend on
     * this order, and any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "required",
            "completed",
            "reservationProcess")

    private val typeAdapter: JsonAdapter<ReservationProcess.Type> =
            moshi.adapter(ReservationProcess.Type::class.java, emptySet(), "type")

    /**
     * One adapter serves both required and completed.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "required")

    private val nullableReservationProcessAdapter: JsonAdapter<ReservationProcess?> =
            moshi.adapter(ReservationProcess::class.java, emptySet(), "reservationProcess")

    /**
     * The defaults constructor is stored here after its first lookup; volatile makes the stored
     * reference visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CheckOutTask>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CheckOutTask)"

    override fun fromJson(reader: JsonReader): CheckOutTask {
        var type: ReservationProcess.Type? = null
        var required: Boolean? = null
        var completed: Boolean? = null
        var reservationProcess: ReservationProcess? = null
        // All bits set means every defaulted parameter is still missing; bit 3 (0x8) stands for
        // the fourth parameter, reservationProcess.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null key fails here at once instead of
                    // reaching the missing-property check.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                1 -> {
                    required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
                            "required", reader)
                }
                2 -> {
                    completed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completed",
                            "completed", reader)
                }
                3 -> {
                    reservationProcess = nullableReservationProcessAdapter.fromJson(reader)
                    // Clearing bit 3 marks reservationProcess as present even when its value is
                    // null: -1 becomes 0xfffffff7.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when the key was present, mask0 is 0xfffffff7 and the constructor is called
        // directly; when it was absent, mask0 stays -1, so the defaults constructor applies the
        // declared default for reservationProcess.
        return if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CheckOutTask(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    required = required ?: throw Util.missingProperty("required", "required", reader),
                    completed = completed ?: throw Util.missingProperty("completed", "completed", reader),
                    reservationProcess = reservationProcess
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CheckOutTask> = this.constructorRef ?:
                    CheckOutTask::class.java.getDeclaredConstructor(ReservationProcess.Type::class.java,
                            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            ReservationProcess::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask and a null marker;
            // absent required keys still throw missingProperty before the call.
            localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    required ?: throw Util.missingProperty("required", "required", reader),
                    completed ?: throw Util.missingProperty("completed", "completed", reader),
                    reservationProcess,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckOutTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.required)
        writer.name("completed")
        booleanAdapter.toJson(writer, value_.completed)
        writer.name("reservationProcess")
        // The key is always written; whether a null value shows up in the output depends on the
        // writer's serializeNulls setting.
        nullableReservationProcessAdapter.toJson(writer, value_.reservationProcess)
        writer.endObject()
    }
}
