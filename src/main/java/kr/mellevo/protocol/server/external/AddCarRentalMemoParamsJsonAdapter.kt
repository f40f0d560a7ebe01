/*
 * Moshi adapter for AddCarRentalMemoParams that reads and writes one optional "memo" member
 * through a nested CarRentalMemo adapter. fromJson records in a bitmask whether memo appeared,
 * then calls either the primary constructor or a default-argument constructor found by reflection
 * and cached on the adapter. toJson always writes the memo key, passing a null memo to the nested
 * adapter too.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddCarRentalMemoParamsJsonAdapter(moshi: Moshi) : JsonAdapter<AddCarRentalMemoParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("memo")
    private val nullableCarRentalMemoAdapter: JsonAdapter<CarRentalMemo?> = moshi.adapter(CarRentalMemo::class.java, emptySet(), "memo")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AddCarRentalMemoParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AddCarRentalMemoParams)"

    override fun fromJson(reader: JsonReader): AddCarRentalMemoParams {
        var memo: CarRentalMemo? = null
        // A cleared bit marks a field read from JSON; set bits fall back to the default value.
        var mask0 = -1

        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    memo = nullableCarRentalMemoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffffe only when memo was read, so {"memo":null} takes this branch with
        // an explicit null, while {} leaves mask0 at -1 and falls to the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            AddCarRentalMemoParams(
                    memo = memo
            )
        } else {
            val constructorRef = constructorRef ?:
                    AddCarRentalMemoParams::class.java.getDeclaredConstructor(CarRentalMemo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The still-set bit tells the default-argument constructor to use memo's declared
            // default; the trailing null fills the marker parameter.
            constructorRef.newInstance(
                    memo,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddCarRentalMemoParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("memo")
        nullableCarRentalMemoAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}
