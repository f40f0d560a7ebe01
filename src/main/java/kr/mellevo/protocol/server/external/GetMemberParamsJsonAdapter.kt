/*
 * Converts GetMemberParams to and from a JSON object keyed authConfirmKey and memberId, and uses
 * one nullable string adapter for both values. fromJson tracks which keys were present in a bit
 * mask. The mask picks either the plain constructor or a default-argument constructor, which is
 * found by reflection and cached in constructorRef. toJson writes both keys in a fixed order.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated adapter of [GetMemberParams]
 */
class GetMemberParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetMemberParams>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is authConfirmKey and 1 is
     * memberId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("authConfirmKey", "memberId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "authConfirmKey")

    @Volatile
    private var constructorRef: Constructor<GetMemberParams>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetMemberParams)"

    override fun fromJson(reader: JsonReader): GetMemberParams {
        // Set bits mark parameters not yet read, and those parameters take their defaults.
        var mask0 = -1
        var authConfirmKey: String? = null
        var memberId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    authConfirmKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    memberId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Keys not in options are skipped together with their values instead of
                    // causing an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both bits are cleared the mask is 0xfffffffc, so every value came from the JSON and
        // the plain constructor is used. If only memberId was read, mask0 is 0xfffffffd, and bit 0
        // tells the default-argument constructor to use authConfirmKey's default.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST") return GetMemberParams(
                authConfirmKey, memberId
            )
        } else {
            val constructorRef = this.constructorRef ?: GetMemberParams::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructorRef.newInstance(authConfirmKey, memberId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMemberParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authConfirmKey")
        nullableStringAdapter.toJson(writer, value_.authConfirmKey)
        writer.name("memberId")
        nullableStringAdapter.toJson(writer, value_.memberId)
        writer.endObject()
    }
}
