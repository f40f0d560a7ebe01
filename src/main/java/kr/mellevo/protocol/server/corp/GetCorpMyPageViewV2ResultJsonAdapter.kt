/*
 * Reads and writes GetCorpMyPageViewV2Result as JSON with Moshi, passing each field's value to a
 * nested adapter that Moshi supplies for that field's type. fromJson records in a bitmask which of
 * the three keys it saw. If all three were present it calls the ordinary constructor; otherwise it
 * calls the Kotlin defaults constructor, so missing fields take their declared null defaults. That
 * constructor is looked up by reflection on first need and kept in constructorRef.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetCorpMyPageViewV2ResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCorpMyPageViewV2Result>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("corp", "corpMembershipPurchase",
            "corpDropRequest")

    private val nullableCorpAdapter: JsonAdapter<Corp?> = moshi.adapter(Corp::class.java, emptySet(),
            "corp")

    private val nullableCorpMembershipPurchaseAdapter: JsonAdapter<CorpMembershipPurchase?> =
            moshi.adapter(CorpMembershipPurchase::class.java, emptySet(),
            "corpMembershipPurchase")

    private val nullableCorpDropRequestAdapter: JsonAdapter<CorpDropRequest?> =
            moshi.adapter(CorpDropRequest::class.java, emptySet(), "corpDropRequest")

    @Volatile
    private var constructorRef: Constructor<GetCorpMyPageViewV2Result>? = null

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter").append('(').append("GetCorpMyPageViewV2Result").append(')') }


    override fun fromJson(reader: JsonReader): GetCorpMyPageViewV2Result = reader.run {
        var corp: Corp? = null
        var corpMembershipPurchase: CorpMembershipPurchase? = null
        var corpDropRequest: CorpDropRequest? = null
        // Starts with every bit set; reading corp clears bit 0, purchase clears bit 1 and drop
        // request clears bit 2. If only corp arrives the mask ends as 0xfffffffe, so bits 1 and 2
        // stay set and those two fields fall back to their defaults.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    corp = nullableCorpAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // counts as supplied rather than defaulted.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    corpMembershipPurchase = nullableCorpMembershipPurchaseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    corpDropRequest = nullableCorpDropRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Keys not in options are dropped together with their values, so extra server
                    // fields do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        endObject()

        // 0xfffffff8 means all three low bits were cleared, that is, every key was present.
        when (mask0) {
            0xfffffff8.toInt() ->
                GetCorpMyPageViewV2Result(
                    corp,
                    corpMembershipPurchase,
                    corpDropRequest,
                )
            else -> {
                // If two threads take this path at the same time, each may look the constructor
                // up, and both store the same constructor.
                val localConstructor = this@GetCorpMyPageViewV2ResultJsonAdapter.constructorRef
                        ?: GetCorpMyPageViewV2Result::class.java.getDeclaredConstructor(Corp::class.java,
                        CorpMembershipPurchase::class.java, CorpDropRequest::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { localConstructor ->
                            this@GetCorpMyPageViewV2ResultJsonAdapter.constructorRef = localConstructor }
                // The mask tells the defaults constructor which arguments to replace with
                // defaults; the trailing null fills its marker parameter.
                localConstructor.newInstance(
                    corp,
                    corpMembershipPurchase,
                    corpDropRequest,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetCorpMyPageViewV2Result?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers that want null output must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("corp")
        nullableCorpAdapter.toJson(writer, value_.corp)
        writer.name("corpMembershipPurchase")
        nullableCorpMembershipPurchaseAdapter.toJson(writer, value_.corpMembershipPurchase)
        writer.name("corpDropRequest")
        nullableCorpDropRequestAdapter.toJson(writer, value_.corpDropRequest)
        writer.endObject()
    }
}
