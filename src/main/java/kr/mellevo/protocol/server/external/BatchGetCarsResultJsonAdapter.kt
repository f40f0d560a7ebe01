/*
 * Converts BatchGetCarsResult to and from a JSON object with the single key cars, and each element
 * goes through a Car list adapter obtained from the given Moshi. While reading, bit 0 of a mask is
 * cleared when the key appears. The adapter then calls the plain constructor, or else a cached
 * reflected defaults constructor that receives the mask. Writing always emits the cars key and
 * rejects a null object.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BatchGetCarsResultJsonAdapter(moshi: Moshi) : JsonAdapter<BatchGetCarsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cars")
    private val nullableListOfCarAdapter: JsonAdapter<List<Car>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Car::class.java), emptySet(),
            "cars")
    @Volatile
    private var constructorRef: Constructor<BatchGetCarsResult>? = null

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("BatchGetCarsResult").append(')') }

    override fun fromJson(reader: JsonReader): BatchGetCarsResult {
        var mask0 = -1
        var cars: List<Car>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index comes from options: 0 means cars and -1 means any other name, whose value
            // is skipped whole, nested content included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cars = nullableListOfCarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so 0xfffffffe means cars was present. A body like {} leaves the
        // mask at -1 and goes to the defaults constructor, which gives cars the value null.
        return if (mask0 == 0xfffffffe.toInt()) {
            BatchGetCarsResult(
                cars = cars
            )
        } else {
            // The property was absent: use the synthetic defaults constructor with the presence mask.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:
                    BatchGetCarsResult::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                                    this.constructorRef = it }).newInstance(cars, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BatchGetCarsResult?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cars")
        nullableListOfCarAdapter.toJson(writer, value_.cars)
        writer.endObject()
    }
}
