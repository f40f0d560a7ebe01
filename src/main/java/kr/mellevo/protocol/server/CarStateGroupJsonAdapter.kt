/*
 * Converts CarStateGroup to and from a JSON object with the keys type, photos, memo and tags,
 * handing each value to a Moshi adapter built once in the constructor. fromJson gathers the four
 * values and uses a bit mask to record whether photos and tags were seen. When both were seen it
 * calls the ordinary constructor. Otherwise it calls Kotlin's synthetic defaults constructor,
 * found by reflection and cached. toJson writes the keys back in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CarStateGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarStateGroup>() {
    /**
     * Filled on the first pass through the defaults path; volatile so other threads see the stored
     * reference, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarStateGroup>? = null

    /**
     * selectName returns the index in this list, so the when branches in fromJson must keep the
     * same order.
     */
    private val options = JsonReader.Options.of("type", "photos", "memo", "tags")
    private val carStateSectionGroupAdapter = moshi.adapter<CarStateSectionGroup>(CarStateSectionGroup::class.java,
      emptySet(), "type")
    private val nullableListOfCarStatePhotoAdapter =
        moshi.adapter<List<CarStatePhoto>?>(Types.newParameterizedType(List::class.java, CarStatePhoto::class.java),
      emptySet(), "photos")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
      "memo")
    private val nullableListOfStringAdapter =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(CarStateGroup)"

    override fun fromJson(reader: JsonReader): CarStateGroup {
        var type: CarStateSectionGroup? = null
        var photos: List<CarStatePhoto>? = null
        var memo: String? = null
        var tags: List<String>? = null
        // Starts with every bit set; reading photos clears bit 1 and reading tags clears bit 3,
        // matching their parameter positions in the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for type fails here, while a key that never appears
                    // fails after the loop with missingProperty.
                    type = carStateSectionGroupAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                }
                1 -> {
                    // An explicit null is kept and still clears the bit, so the constructor
                    // receives null rather than the parameter's default.
                    photos = nullableListOfCarStatePhotoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    memo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memo", "memo",
                        reader)
                }
                3 -> {
                    tags = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with photos and tags both present, -1 and 0xfffffffd and 0xfffffff7 gives
        // 0xfffffff5, so the plain constructor runs; if tags is absent the mask stays 0xfffffffd
        // and the defaults path runs instead.
        if (mask0 == 0xfffffff5.toInt()) {
            return CarStateGroup(
                type = type ?: throw missingProperty("type", "type", reader),
                photos = photos,
                memo = memo ?: throw missingProperty("memo", "memo", reader),
                tags = tags,
            )
        } else {
            // This constructor takes the four values, the mask and a marker argument; each bit
            // still set makes it use the declared default for that parameter.
            val localConstructor: Constructor<CarStateGroup> = this.constructorRef ?:
            CarStateGroup::class.java.getDeclaredConstructor(CarStateSectionGroup::class.java,
              List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                photos,
                memo ?: throw missingProperty("memo", "memo", reader),
                tags, mask0,
                null
            )
        }
    }

    /**
     * A null photos or tags list is written as a JSON null, which the writer drops together with
     * its name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: CarStateGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        carStateSectionGroupAdapter.toJson(writer, value_.type)
        writer.name("photos")
        nullableListOfCarStatePhotoAdapter.toJson(writer, value_.photos)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.name("tags")
        nullableListOfStringAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
