/*
 * Converts PreviewEditCarRentalParams to and from JSON for Moshi. Reading matches keys against a
 * fixed option list, hands each value to a per-type adapter, and uses a bit mask to track which
 * defaulted property was seen. The mask then picks either the plain constructor or a cached
 * reflective one that fills in defaults. Writing emits both keys in declaration order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import kr.mellevo.protocol.Interval

class PreviewEditCarRentalParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviewEditCarRentalParams>() {

    /**
     * The order here must match the selectName branches below, where 0 is interval and 1 is
     * carRentalId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("interval", "carRentalId")

    private val nullableIntervalAdapter: JsonAdapter<Interval?> = moshi.adapter(Interval::class.java, emptySet(), "interval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "carRentalId")

    /**
     * Caches the defaults-aware constructor. If two threads race on the first lookup, both resolve
     * the same constructor and one assignment wins.
     */
    @Volatile
    private var constructorRef: Constructor<PreviewEditCarRentalParams>? = null

    override fun fromJson(reader: JsonReader): PreviewEditCarRentalParams {
        var interval: Interval? = null
        var carRentalId: String? = null
        // All bits set means no defaulted property has been read yet; bit 0 stands for interval.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    interval = nullableIntervalAdapter.fromJson(reader)
                    // Clearing bit 0 records that interval was present, even as a JSON null, so
                    // its default is not applied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null for the id fails here; an absent id fails later with
                    // missingProperty.
                    carRentalId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carRentalId", "carRentalId", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"interval":…,"carRentalId":"a"} leaves mask0 at 0xfffffffe, so the ordinary
        // constructor is used; {"carRentalId":"a"} leaves mask0 at -1 and takes the reflective
        // path.
        return if (mask0 == 0xfffffffe.toInt()) {
            PreviewEditCarRentalParams(
                    interval = interval,
                    carRentalId = carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader)
            )
        } else {
            // This overload takes both properties, the int mask naming which parameters get their
            // defaults, and a marker slot that is passed null.
            val localConstructor: Constructor<PreviewEditCarRentalParams> = constructorRef ?:
                PreviewEditCarRentalParams::class.java.getDeclaredConstructor(Interval::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                interval,
                carRentalId ?: throw Util.missingProperty("carRentalId", "carRentalId", reader),
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected here; wrap this adapter with nullSafe to allow one.
     */
    override fun toJson(writer: JsonWriter, value_: PreviewEditCarRentalParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("interval")
        nullableIntervalAdapter.toJson(writer, value_.interval)
        writer.name("carRentalId")
        stringAdapter.toJson(writer, value_.carRentalId)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("PreviewEditCarRentalParams").append(')') }
}
