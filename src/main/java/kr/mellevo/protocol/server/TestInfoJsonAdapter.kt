/*
 * Converts TestInfo to and from JSON with Moshi, reading each known key through a delegate adapter
 * built once in the constructor. Reading records in a bit mask which defaulted parameters
 * appeared. It then calls either the primary constructor or a default-argument constructor found
 * by reflection and cached.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

@Suppress("ClassName")
class TestInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TestInfo>() {
    /**
     * Key order here fixes the indices selectName returns: 0 carId, 1 distance, 2
     * recommendedInterval.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carId", "distance",
        "recommendedInterval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "carId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "distance")

    private val nullableRecommendedIntervalAdapter: JsonAdapter<RecommendedInterval?> =
        moshi.adapter(RecommendedInterval::class.java, emptySet(), "recommendedInterval")

    /**
     * Set lazily on the first read that lacks a defaulted key; two racing threads may each look it
     * up, and either stored value works.
     */
    @Volatile
    private var constructorRef: Constructor<TestInfo>? = null

    override fun fromJson(reader: JsonReader): TestInfo {
        reader.beginObject()
        // Every bit starts set, meaning "use the default"; only bit 2 (recommendedInterval, the
        // third parameter) is ever cleared.
        var mask0 = -1
        var carId: String? = null
        var distance: Int? = null
        var recommendedInterval: RecommendedInterval? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a non-nullable property fails here with
                // unexpectedNull, while an absent key is caught after the loop with
                // missingProperty.
                0 -> carId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("carId", "carId", reader)
                1 -> distance = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("distance", "distance", reader)
                2 -> {
                    recommendedInterval = nullableRecommendedIntervalAdapter.fromJson(reader)
                    // Clears bit 2 even for an explicit null, so a present null replaces the
                    // default.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared.
        // {"carId":"a","distance":3,"recommendedInterval":null} matches and calls the constructor
        // directly, while omitting recommendedInterval leaves mask0 at -1 and takes the branch
        // below.
        if (mask0 == 0xfffffffb.toInt()) {
            // Suppress warning of redundant check cast operator
            @Suppress("USELESS_CAST", "UNCHECKED_CAST")
            return TestInfo(
                carId = carId as? String ?:
                    throw Util.missingProperty("carId", "carId", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                recommendedInterval = recommendedInterval)
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<TestInfo>
            if (localConstructorRef == null) {
                // The synthetic Kotlin constructor takes the parameters plus the mask and a
                // marker; set mask bits make it apply the declared defaults.
                constructor = TestInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    RecommendedInterval::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructorRef
            }
            // Suppress warning of redundant check cast operator
            @Suppress("USELESS_CAST", "UNCHECKED_CAST")
            return constructor.newInstance(
                carId as? String ?:
                    throw Util.missingProperty("carId", "carId", reader),
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                recommendedInterval,
                mask0,
                null) // DefaultConstructorMarker
        }
    }

    override fun toJson(writer: JsonWriter, value_: TestInfo?) {
        // Null input throws NullPointerException; callers needing null support must wrap this
        // adapter with nullSafe().
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("carId")
        stringAdapter.toJson(writer, value_!!.carId)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        // recommendedInterval is written even when null, handing the null to its delegate adapter.
        writer.name("recommendedInterval")
        nullableRecommendedIntervalAdapter.toJson(writer, value_.recommendedInterval)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TestInfo)"
}
