/*
 * Converts CarRentalView to and from a JSON object with Moshi, giving each of the eight properties
 * to its own adapter taken from the Moshi instance once, at construction. fromJson reads
 * properties in any order and skips unknown names. It records in a bit mask which defaultable
 * properties appeared, then calls either the plain constructor or a defaults constructor found by
 * reflection. toJson writes the same eight names in a fixed order. The cached constructor is the
 * only mutable state shared between calls.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.server.driving.CarRentalProgress
import java.lang.reflect.Constructor

class CarRentalViewJsonAdapter(moshi: Moshi) : JsonAdapter<CarRentalView>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches 0 to 7 in fromJson; reordering the names would send values to the wrong properties.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("carRental", "title", "tasks", "carTask", "progress",
            "smartKeyAvailable", "expiresAt", "powerSourceLevelWarning")

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
            moshi.adapter<CarRentalCompact?>(CarRentalCompact::class.java, emptySet(), "carRental")

    /**
     * The String, CarRentalProgress, Boolean and Long adapters are non-nullable, so a JSON null
     * for title, progress, smartKeyAvailable or expiresAt makes fromJson throw unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    private val nullableListOfCarRentalTaskAdapter: JsonAdapter<List<CarRentalTask>?> =
            moshi.adapter<List<CarRentalTask>?>(Types.newParameterizedType(List::class.java,
            CarRentalTask::class.java), emptySet(), "tasks")

    private val nullableCarRentalTaskAdapter: JsonAdapter<CarRentalTask?> =
            moshi.adapter<CarRentalTask?>(CarRentalTask::class.java, emptySet(), "carTask")

    private val carRentalProgressAdapter: JsonAdapter<CarRentalProgress> =
            moshi.adapter<CarRentalProgress>(CarRentalProgress::class.java, emptySet(), "progress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "smartKeyAvailable")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "expiresAt")

    private val nullablePowerSourceLevelWarningAdapter:
            JsonAdapter<PowerSourceLevelWarning?> =
            moshi.adapter<PowerSourceLevelWarning?>(PowerSourceLevelWarning::class.java, emptySet(),
                    "powerSourceLevelWarning")

    @Volatile
    private var constructorRef: Constructor<CarRentalView>? = null

    override fun fromJson(reader: JsonReader): CarRentalView {
        var carRental: CarRentalCompact? = null
        var title: String? = null
        var tasks: List<CarRentalTask>? = null
        var carTask: CarRentalTask? = null
        var progress: CarRentalProgress? = null
        var smartKeyAvailable: Boolean? = null
        var expiresAt: Long? = null
        var powerSourceLevelWarning: PowerSourceLevelWarning? = null
        // Starts with all bits set. Bit i stands for constructor parameter i, and a set bit tells
        // the defaults constructor to use that parameter's default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    carRental = this.nullableCarRentalCompactAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // passed through rather than replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        // A JSON null fails here with unexpectedNull, while a missing title is
                        // reported after the loop with missingProperty.
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    tasks = this.nullableListOfCarRentalTaskAdapter.fromJson(reader)
                    // Clears bit 2, which belongs to tasks, the third constructor parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    carTask = this.nullableCarRentalTaskAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    progress = this.carRentalProgressAdapter.fromJson(reader)
                    if (progress == null) {
                        throw Util.unexpectedNull("progress", "progress", reader)
                    }
                }
                5 -> {
                    smartKeyAvailable = this.booleanAdapter.fromJson(reader)
                    if (smartKeyAvailable == null) {
                        throw Util.unexpectedNull("smartKeyAvailable", "smartKeyAvailable", reader)
                    }
                }
                6 -> {
                    expiresAt = this.longAdapter.fromJson(reader)
                    if (expiresAt == null) {
                        throw Util.unexpectedNull("expiresAt", "expiresAt", reader)
                    }
                }
                7 -> {
                    powerSourceLevelWarning =
                        this.nullablePowerSourceLevelWarningAdapter.fromJson(reader)
                    // Clears bit 7 for the eighth parameter. Bits 1, 4, 5 and 6 (title, progress,
                    // smartKeyAvailable, expiresAt) are never cleared because those parameters
                    // have no defaults.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 2, 3 and 7 from 0xffffffff gives 0xffffff72, so this path runs only
        // when all four defaultable properties appeared. If "tasks" is absent, bit 2 stays set,
        // the mask is 0xffffff76, and the reflective path lets the constructor supply the default
        // for tasks.
        if (mask0 == 0xffffff72.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            if (progress == null) {
                throw Util.missingProperty("progress", "progress", reader)
            }
            if (smartKeyAvailable == null) {
                throw Util.missingProperty("smartKeyAvailable", "smartKeyAvailable", reader)
            }
            if (expiresAt == null) {
                throw Util.missingProperty("expiresAt", "expiresAt", reader)
            }
            return CarRentalView(carRental, title, tasks, carTask, progress,
                smartKeyAvailable, expiresAt, powerSourceLevelWarning)
        }
        // Reflectively invoke the synthetic defaults constructor (once)
        val localConstructor: Constructor<CarRentalView>? = this.constructorRef ?:
                CarRentalView::class.java.getDeclaredConstructor(CarRentalCompact::class.java,
                String::class.java, List::class.java, CarRentalTask::class.java,
                CarRentalProgress::class.java, Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, PowerSourceLevelWarning::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required properties are still checked inline, so a missing one throws missingProperty
        // before the constructor runs. The final null fills the marker parameter.
        val localInstance = localConstructor!!.newInstance(
            carRental,
            title ?: throw Util.missingProperty("title", "title", reader),
            tasks,
            carTask,
            progress ?: throw Util.missingProperty("progress", "progress", reader),
            smartKeyAvailable ?: throw Util.missingProperty("smartKeyAvailable", "smartKeyAvailable", reader),
            expiresAt ?: throw Util.missingProperty("expiresAt", "expiresAt", reader),
            powerSourceLevelWarning,
            mask0,
            null
        )
        return localInstance
    }

    override fun toJson(writer: JsonWriter, value_: CarRentalView?) {
        // This adapter rejects a null CarRentalView; callers that need null must use the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight names are written every time, in the same order as the options list, with
        // nullable properties handed to their nullable adapters.
        writer.beginObject()
        writer.name("carRental")
        this.nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("tasks")
        this.nullableListOfCarRentalTaskAdapter.toJson(writer, value_.tasks)
        writer.name("carTask")
        this.nullableCarRentalTaskAdapter.toJson(writer, value_.carTask)
        writer.name("progress")
        this.carRentalProgressAdapter.toJson(writer, value_.progress)
        writer.name("smartKeyAvailable")
        this.booleanAdapter.toJson(writer, value_.smartKeyAvailable)
        writer.name("expiresAt")
        this.longAdapter.toJson(writer, value_.expiresAt)
        writer.name("powerSourceLevelWarning")
        this.nullablePowerSourceLevelWarningAdapter.toJson(writer, value_.powerSourceLevelWarning)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CarRentalView").append(')')
    }
}
