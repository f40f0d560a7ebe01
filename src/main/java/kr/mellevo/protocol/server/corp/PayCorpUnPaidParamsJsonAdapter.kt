/*
 * Reads and writes PayCorpUnPaidParams as a JSON object with cardId and carRentalId. fromJson
 * records in an int mask whether carRentalId appeared. If it did, the primary constructor is
 * called with both values. If not, the constructor that takes a mask and a
 * DefaultConstructorMarker is looked up once by reflection, cached in constructorRef and called so
 * that carRentalId can take its declared default. In both paths a missing cardId throws.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class PayCorpUnPaidParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayCorpUnPaidParams>() {
  /**
   * Volatile so that a constructor cached by one thread is seen by other threads; a race can only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PayCorpUnPaidParams>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("cardId", "carRentalId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carRentalId")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PayCorpUnPaidParams").append(')') }

  public override fun fromJson(reader: JsonReader): PayCorpUnPaidParams = reader.run {
    // Starts with all bits set, meaning no defaulted parameter has been read yet.
    var mask = -1
    var cardId: String? = null
    var carRentalId: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> cardId = stringAdapter.fromJson(this) ?: throw unexpectedNull("cardId", "cardId", this)
        1 -> {
          // Unlike cardId, a JSON null is accepted here and stored as null.
          carRentalId = nullableStringAdapter.fromJson(this)
          // Clear bit 1: carRentalId was present in the JSON.
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Example: with carRentalId in the input, mask becomes -1 and 0xfffffffd, which equals
    // 0xfffffffd, so this branch runs; without it, mask stays -1 and the else branch runs.
    if (mask == 0xfffffffd.toInt()) {
      // Every parameter with a default was read, so the constructor is called directly.
      PayCorpUnPaidParams(
          cardId = cardId ?: throw missingProperty("cardId", "cardId", this),
          carRentalId = carRentalId
      )
    } else {
      // Otherwise the synthetic defaults constructor is invoked reflectively.
      val localConstructor: Constructor<PayCorpUnPaidParams> = constructorRef
          ?: PayCorpUnPaidParams::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      localConstructor.newInstance(
          cardId ?: throw missingProperty("cardId", "cardId", this),
          carRentalId,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: PayCorpUnPaidParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("cardId")
      stringAdapter.toJson(writer, value.cardId)
      name("carRentalId")
      nullableStringAdapter.toJson(writer, value.carRentalId)
      endObject()
    }
  }
}
