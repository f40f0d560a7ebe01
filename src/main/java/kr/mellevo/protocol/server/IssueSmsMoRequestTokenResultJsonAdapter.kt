/*
 * Converts IssueSmsMoRequestTokenResult to and from JSON objects with Moshi. The constructor asks
 * the given Moshi for a String adapter and a primitive long adapter once, and both fromJson and
 * toJson reuse them on every call. Reading matches names against a prebuilt options table and
 * keeps each field in a nullable local. The object is built only after the closing brace, so the
 * order of fields in the input does not matter. Writing emits the four fields in a fixed order.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * ```
 * data class IssueSmsMoRequestTokenResult(
 *     val to: String,
 *     val message: String,
 *     val requestToken: String,
 *     val expiresAt: Long
 * )
 *```
 **/
@Suppress("unused", "UNUSED_ANONYMOUS_PARAMETER", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
public class IssueSmsMoRequestTokenResultJsonAdapter constructor(moshi: Moshi) :
    JsonAdapter<IssueSmsMoRequestTokenResult>() {
    /**
     * The order here fixes the indices that selectName returns, from 0 for "to" to 3 for
     * "expiresAt". If it changes, the when branches in fromJson must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "message", "requestToken", "expiresAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "to")

    /**
     * Looked up with the primitive long type because expiresAt is a non-null Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "expiresAt")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("IssueSmsMoRequestTokenResult").append(')')
    }

    public override fun fromJson(reader: JsonReader): IssueSmsMoRequestTokenResult {
        // These nullable locals also record which fields were seen. A local that is still null
        // after the loop means its name never appeared in the input.
        var to: String? = null
        var message: String? = null
        var requestToken: String? = null
        var expiresAt: Long? = null
        reader.beginObject()
        // A repeated name overwrites the earlier value, so with two "to" keys the second one wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A field that is present but holds null fails here right away. An absent field
                // fails only later, when the object is built.
                0 ->
                    to = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("to", "to", reader)
                1 ->
                    message = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("message", "message", reader)
                2 ->
                    requestToken = stringAdapter.fromJson(reader) ?:
                    throw unexpectedNull("requestToken", "requestToken", reader)
                3 ->
                    expiresAt = longAdapter.fromJson(reader) ?:
                    throw unexpectedNull("expiresAt", "expiresAt", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in declaration order. If both "to" and "message" are
        // absent, the error names "to".
        return IssueSmsMoRequestTokenResult(
                to = to ?: throw missingProperty("to", "to", reader),
                message = message ?: throw missingProperty("message", "message", reader),
                requestToken = requestToken ?: throw missingProperty("requestToken", "requestToken", reader),
                expiresAt = expiresAt ?: throw missingProperty("expiresAt", "expiresAt", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: IssueSmsMoRequestTokenResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is always written because none of them is nullable. The key order is fixed
        // regardless of the order the fields were read in.
        writer.beginObject()
        writer.name("to")
        stringAdapter.toJson(writer, value_.to)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("requestToken")
        stringAdapter.toJson(writer, value_.requestToken)
        writer.name("expiresAt")
        longAdapter.toJson(writer, value_.expiresAt)
        writer.endObject()
    }
}
