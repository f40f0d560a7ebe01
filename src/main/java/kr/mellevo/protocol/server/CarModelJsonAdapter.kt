/*
 * Converts CarModel to and from a JSON object with the keys carModel and carClasses through Moshi.
 * It uses a String adapter and a List<CarClassCompact> adapter built from the supplied Moshi.
 * fromJson records in a bit mask whether carClasses appeared, then calls either the plain
 * constructor or a cached reflective defaults constructor. toJson writes both keys and rejects a
 * null CarModel.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("carModel", "carClasses")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "carModel")

    private val nullableListOfCarClassCompactAdapter: JsonAdapter<List<CarClassCompact>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CarClassCompact::class.java),
            emptySet(), "carClasses")

    /**
     * Set on the first parse that lacks carClasses and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<CarModel>? = null

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("CarModel").append(')') }

    override fun fromJson(reader: JsonReader): CarModel {
        // Bits still set mark constructor parameters that keep their default values
        var mask0 = -1
        var carModel: String? = null
        var carClasses: List<CarClassCompact>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carModel",
                        "carModel", reader)
                1 -> {
                    carClasses = nullableListOfCarClassCompactAdapter.fromJson(reader)
                    // Clearing bit 1, the index of carClasses in options, marks the field as
                    // given, so an explicit JSON null is kept instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"carModel":"X"} leaves mask0 at -1 and fails this test. The defaults
        // constructor then receives -1, so carClasses takes its default. Adding "carClasses":[]
        // gives 0xfffffffd and the direct call.
        if (mask0 == 0xfffffffd.toInt()) {
            return CarModel(
                carModel = carModel ?: throw Util.missingProperty("carModel", "carModel", reader),
                carClasses = carClasses
            )
        } else {
            // Some defaults are used, so go through the synthetic defaults constructor
            val localConstructor: Constructor<CarModel> = this.constructorRef ?: CarModel::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing carModel throws missingProperty on either path.
            return localConstructor.newInstance(
                carModel ?: throw Util.missingProperty("carModel", "carModel", reader),
                carClasses,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carModel")
        stringAdapter.toJson(writer, value_.carModel)
        writer.name("carClasses")
        // carClasses is written even when null, through the nullable list adapter.
        nullableListOfCarClassCompactAdapter.toJson(writer, value_.carClasses)
        writer.endObject()
    }
}
