/*
 * Converts GetCreditHistoryResult to and from a JSON object with the keys histories and nextToken.
 * Each value goes through a Moshi adapter obtained once in the constructor. fromJson records in a
 * bit mask which keys appeared. It then either calls the constructor directly or, when a key was
 * absent, calls the reflective defaults constructor so the class's default values apply.
 */
package kr.mellevo.protocol.server

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kr.mellevo.protocol.StringValue
import java.lang.reflect.Constructor

class GetCreditHistoryResultJsonAdapter(moshi: Moshi) : JsonAdapter<GetCreditHistoryResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "histories",
        "nextToken"
    )

    private val nullableListOfCreditHistoryAdapter: JsonAdapter<List<CreditHistory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CreditHistory::class.java), emptySet(), "histories")

    private val nullableStringValueAdapter: JsonAdapter<StringValue> =
        moshi.adapter(StringValue::class.java, emptySet(), "nextToken")

    @Volatile
    private var constructorRef: Constructor<GetCreditHistoryResult>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetCreditHistoryResult)"
    }

    override fun fromJson(reader: JsonReader): GetCreditHistoryResult {
        var histories: List<CreditHistory>? = null
        var nextToken: StringValue? = null

        // Starts with every bit set. Bit 0 is cleared for histories and bit 1 for nextToken, so
        // both keys give -1 and -2 and -3 = -4. Any set bit left over marks a field to default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    histories = nullableListOfCreditHistoryAdapter.fromJson(reader)
                    mask0 = mask0 and -0x2
                }

                1 -> {
                    nextToken = nullableStringValueAdapter.fromJson(reader)
                    mask0 = mask0 and -0x3
                }

                -1 -> {
                    // Keys outside options are skipped together with their values, so extra fields
                    // in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -0x4) {
            return GetCreditHistoryResult(
                histories = histories,
                nextToken = nextToken
            )
        } else {
            // When only histories is present, mask0 stays at -2 with bit 1 still set, so this path
            // passes the mask and nextToken takes its default. The looked-up constructor is kept
            // in constructorRef for later calls.
            val localConstructor: Constructor<GetCreditHistoryResult> = this.constructorRef
                ?: GetCreditHistoryResult::class.java.getDeclaredConstructor(
                    List::class.java,
                    StringValue::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                histories,
                nextToken,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetCreditHistoryResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("histories")
        nullableListOfCreditHistoryAdapter.toJson(writer, value.histories)

        writer.name("nextToken")
        nullableStringValueAdapter.toJson(writer, value.nextToken)

        writer.endObject()
    }
}
