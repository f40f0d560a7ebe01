/*
 * Converts JSON objects to and from CarRentalViewV2 with Moshi, handing each property to a child
 * adapter that is built once from the Moshi instance at construction. fromJson reads keys in any
 * order, matches them through the options table, skips unknown keys and records in a bit mask
 * which of the four defaulted constructor parameters appeared. When all four appeared it calls the
 * Kotlin constructor directly; otherwise it calls the synthetic defaults constructor by reflection
 * and caches that Constructor in a volatile field. toJson writes all eight properties in a fixed
 * order and rejects a null root value.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import kr.mellevo.protocol.server.driving.CarRentalProgress
import java.lang.reflect.Constructor

public class CarRentalViewV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarRentalViewV2>() {
    /**
     * selectName returns an index into this list, so the order of these names must match the
     * numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carRental", "title", "mainTasks",
            "subTasks", "progress", "smartKeyAvailable", "expiresAt", "powerSourceLevelWarning")

    private val nullableCarRentalCompactAdapter: JsonAdapter<CarRentalCompact?> =
            moshi.adapter(CarRentalCompact::class.java, emptySet(), "carRental")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * One adapter serves both mainTasks and subTasks, since both are nullable lists of
     * CarRentalTask.
     */
    private val nullableListOfCarRentalTaskAdapter: JsonAdapter<List<CarRentalTask>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarRentalTask::class.java),
            emptySet(), "mainTasks")

    private val carRentalProgressAdapter: JsonAdapter<CarRentalProgress> =
            moshi.adapter(CarRentalProgress::class.java, emptySet(), "progress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "smartKeyAvailable")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "expiresAt")

    private val nullablePowerSourceLevelWarningAdapter: JsonAdapter<PowerSourceLevelWarning?> =
            moshi.adapter(PowerSourceLevelWarning::class.java, emptySet(),
            "powerSourceLevelWarning")

    /**
     * Filled on the first fromJson call that needs the defaults constructor; volatile so other
     * threads see the cached reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarRentalViewV2>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("CarRentalViewV2").append(')') }

    override fun fromJson(reader: JsonReader): CarRentalViewV2 {
        var carRental: CarRentalCompact? = null
        var title: String? = null
        var mainTasks: List<CarRentalTask>? = null
        var subTasks: List<CarRentalTask>? = null
        var progress: CarRentalProgress? = null
        var smartKeyAvailable: Boolean? = null
        var expiresAt: Long? = null
        var powerSourceLevelWarning: PowerSourceLevelWarning? = null
        // All bits start set; each defaulted property that appears in the JSON clears the bit at
        // its constructor parameter position (0 carRental, 2 mainTasks, 3 subTasks, 7
        // powerSourceLevelWarning), even when its JSON value is null.
        var mask = -1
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
                mask = mask and 0xfffffffe.toInt()
            }
            // Properties without defaults reject an explicit JSON null here; an absent key is
            // caught later by missingProperty.
            1 -> title = this.stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("title", "title", reader)
            2 -> {
                mainTasks = this.nullableListOfCarRentalTaskAdapter.fromJson(reader)
                mask = mask and 0xfffffffb.toInt()
            }
            3 -> {
                subTasks = this.nullableListOfCarRentalTaskAdapter.fromJson(reader)
                mask = mask and 0xfffffff7.toInt()
            }
            4 -> progress = this.carRentalProgressAdapter.fromJson(reader) ?:
                    throw unexpectedNull("progress", "progress", reader)
            5 -> smartKeyAvailable = this.booleanAdapter.fromJson(reader) ?:
                    throw unexpectedNull("smartKeyAvailable", "smartKeyAvailable", reader)
            6 -> expiresAt = this.longAdapter.fromJson(reader) ?:
                    throw unexpectedNull("expiresAt", "expiresAt", reader)
            7 -> {
                powerSourceLevelWarning = this.nullablePowerSourceLevelWarningAdapter.fromJson(reader)
                mask = mask and 0xffffff7f.toInt()
            }
            }
        }
        reader.endObject()
        // 0xffffff72 is -1 with bits 0, 2, 3 and 7 cleared, so it matches only when all four
        // defaulted properties were present. For example, JSON without subTasks leaves mask at
        // 0xffffff7a, bit 3 stays set, and the reflective path runs instead.
        if (mask == 0xffffff72.toInt()) {
            // All parameters with defaults are assigned, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CarRentalViewV2(
                carRental = carRental,
                title = title ?: throw missingProperty("title", "title", reader),
                mainTasks = mainTasks,
                subTasks = subTasks,
                progress = progress ?: throw missingProperty("progress", "progress", reader),
                smartKeyAvailable = smartKeyAvailable ?: throw
                        missingProperty("smartKeyAvailable", "smartKeyAvailable", reader),
                expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader),
                powerSourceLevelWarning = powerSourceLevelWarning
            )
        }
        // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker)
        val localConstructor: Constructor<CarRentalViewV2> = this.constructorRef ?:
                CarRentalViewV2::class.java.getDeclaredConstructor(CarRentalCompact::class.java,
                String::class.java, List::class.java, List::class.java,
                CarRentalProgress::class.java, Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                PowerSourceLevelWarning::class.java, Int::class.javaPrimitiveType,
                DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to replace with their Kotlin
        // defaults, where a set bit means use the default. The trailing null fills the
        // DefaultConstructorMarker slot, and the Boolean and Long arguments are unboxed into the
        // primitive parameters.
        return localConstructor.newInstance(
            carRental,
            title ?: throw missingProperty("title", "title", reader),
            mainTasks,
            subTasks,
            progress ?: throw missingProperty("progress", "progress", reader),
            smartKeyAvailable ?: throw missingProperty("smartKeyAvailable", "smartKeyAvailable", reader),
            expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader),
            powerSourceLevelWarning,
            mask,
            null
        )
    }

    /**
     * Every key is written, including the nullable ones, through the same child adapters used for
     * reading.
     */
    override fun toJson(writer: JsonWriter, value_: CarRentalViewV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carRental")
        this.nullableCarRentalCompactAdapter.toJson(writer, value_.carRental)

        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)

        writer.name("mainTasks")
        this.nullableListOfCarRentalTaskAdapter.toJson(writer, value_.mainTasks)

        writer.name("subTasks")
        this.nullableListOfCarRentalTaskAdapter.toJson(writer, value_.subTasks)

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
}
