/*
 * Reads and writes UpdateLongTermContractParams as a JSON object with reservationId and
 * longTermContract keys, using Moshi adapters for the string and the nested contract. Unknown keys
 * are skipped, and a repeated key keeps its last value. A missing or null reservationId fails. An
 * absent longTermContract is filled in through a cached reflective constructor that applies the
 * class default.
 */
package kr.mellevo.protocol.server.external

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateLongTermContractParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateLongTermContractParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "longTermContract")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")
  private val nullableLongTermContractAdapter: JsonAdapter<LongTermContract?> =
      moshi.adapter(LongTermContract::class.java, emptySet(), "longTermContract")

  @Volatile
  private var constructorRef: Constructor<UpdateLongTermContractParams>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateLongTermContractParams").append(')') }

  override fun fromJson(reader: JsonReader): UpdateLongTermContractParams {
    var constructorRef = this.constructorRef
    var reservationId: String? = null
    var longTermContract: LongTermContract? = null
    // Only longTermContract, bit 1, has a default, so reservationId is never recorded in the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationId = stringAdapter.fromJson(reader)
          // An explicit JSON null for the required id is rejected here; a key that never appears
          // is caught later by missingProperty.
          if (reservationId == null) {
            throw Util.unexpectedNull("reservationId", "reservationId", reader)
          }
        }
        1 -> {
          longTermContract = nullableLongTermContractAdapter.fromJson(reader)
          // Clearing bit 1 turns -1 into 0xfffffffd, the value checked after the loop.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"reservationId":"a"} leaves the mask at -1, so bit 1 stays set and the
    // constructor below substitutes the default null for longTermContract.
    if (mask0 == 0xfffffffd.toInt()) {
      return UpdateLongTermContractParams(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
          longTermContract = longTermContract
      )
    }
    val localConstructorRef = constructorRef
    if (localConstructorRef == null) {
      val paramsArray = arrayOfNulls<Class<*>?>(4)
      paramsArray[0] = String::class.java
      paramsArray[1] = LongTermContract::class.java
      paramsArray[2] = Int::class.javaPrimitiveType
      paramsArray[3] = Util.DEFAULT_CONSTRUCTOR_MARKER
      constructorRef = UpdateLongTermContractParams::class.java.getDeclaredConstructor(
          *paramsArray)
      // Storing the constructor in the volatile field lets later calls skip the lookup; concurrent
      // first calls may each perform it.
      this.constructorRef = constructorRef
    }
    return constructorRef!!.newInstance(
        reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
        longTermContract,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateLongTermContractParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    writer.name("longTermContract")
    nullableLongTermContractAdapter.toJson(writer, value_.longTermContract)
    writer.endObject()
  }
}
