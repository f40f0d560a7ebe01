/*
 * Moshi adapter that reads and writes MobileVerificationResult as a flat JSON object with four
 * keys. fromJson matches names through a prebuilt options table and collects each field into a
 * nullable local. It skips unknown keys and builds the result only after the object closes. toJson
 * writes the same fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * NOTE:
 * auto-generated from [MobileVerificationResult].
 */
class MobileVerificationResultJsonAdapter(moshi: Moshi) : JsonAdapter<MobileVerificationResult>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is authConfirmKey, 1
     * phoneNumber, 2 name and 3 expiresAt.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "authConfirmKey", "phoneNumber", "name", "expiresAt"
    )
    /**
     * The three string fields all share this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "authConfirmKey")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expiresAt")

    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun toString(): String = StringBuilder(52).append("GeneratedJsonAdapter(").append("MobileVerificationResult")
        .append(')').toString()

    override fun fromJson(reader: JsonReader): MobileVerificationResult {
        var authConfirmKey: String? = null
        var phoneNumber: String? = null
        var name: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and a repeated key simply overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> authConfirmKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "authConfirmKey", "authConfirmKey", reader)
                1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phoneNumber",
                    "phoneNumber", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                    reader)
                3 -> expiresAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresAt",
                    "expiresAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field is required, so a key that never appeared makes missingProperty throw here;
        // for example, JSON lacking expiresAt fails even when the other three were read.
        return MobileVerificationResult(
            authConfirmKey = authConfirmKey ?: throw missingProperty("authConfirmKey", "authConfirmKey", reader),
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber",
                reader),
            name = name ?: throw missingProperty("name", "name", reader),
            expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileVerificationResult?) {
        if (value_ == null) {
            // Nulls are rejected here, so callers writing nullable values must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("authConfirmKey")
        stringAdapter.toJson(writer, value_.authConfirmKey)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
