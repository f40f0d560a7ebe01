/*
 * Converts ReservationRegulationTerms to and from JSON with Moshi, delegating the terms list to a
 * parameterized list adapter. fromJson records in mask0 whether terms appeared. If it did, the
 * public constructor is called directly; otherwise the Kotlin synthetic defaults constructor is
 * found by reflection and supplies the default for terms. confirmMessage is required and non-null
 * on both paths.
 */
package kr.mellevo.protocol.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReservationRegulationTermsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReservationRegulationTerms>() {

  @Volatile
  private var constructorRef: Constructor<ReservationRegulationTerms>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("confirmMessage", "terms")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmMessage")
  private val nullableListOfReservationRegulationTermAdapter: JsonAdapter<List<ReservationRegulationTerm>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ReservationRegulationTerm::class.java), emptySet(), "terms")

  override fun fromJson(reader: JsonReader): ReservationRegulationTerms {
    // Bits stay set for properties that were absent and must take their default value
    var mask0 = -1

    var _dataConfirmMessage: String? = null
    var _dataTerms: List<ReservationRegulationTerm>? = null

    reader.beginObject()

    while (reader.hasNext()) {

      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _dataConfirmMessage = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("confirmMessage", "confirmMessage", reader)
        }
        1 -> {
          _dataTerms = nullableListOfReservationRegulationTermAdapter.fromJson(reader)
          // 0xfffffffd clears only bit 1, the bit for terms, so -1 becomes 0xfffffffd; an explicit
          // JSON null for terms still counts as present and clears the bit.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }

    }

    reader.endObject()

    // This is equal only when terms was read, because every other bit stays set, so no default is
    // needed and the plain constructor is enough.
    if (mask0 == 0xfffffffd.toInt()) {
      return ReservationRegulationTerms(
        confirmMessage = _dataConfirmMessage
          ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader),
        terms = _dataTerms
      )
    }

    // Some defaults are needed, so go through the synthetic defaults constructor
    val localConstructor: Constructor<ReservationRegulationTerms> = this.constructorRef
      ?: ReservationRegulationTerms::class.java.getDeclaredConstructor(
        String::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }

    // Here bit 1 of mask0 is still set, so the defaults constructor ignores the _dataTerms
    // argument and uses the default for terms; the trailing null fills the marker parameter.
    return localConstructor.newInstance(
      _dataConfirmMessage ?: throw Util.missingProperty("confirmMessage", "confirmMessage", reader),
      _dataTerms,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReservationRegulationTerms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()

    writer.name("confirmMessage")
    stringAdapter.toJson(writer, value_.confirmMessage)

    writer.name("terms")
    // The terms key is written even when terms is null, and that null value is handed to the list
    // adapter.
    nullableListOfReservationRegulationTermAdapter.toJson(writer, value_.terms)

    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(ReservationRegulationTerms)"
  }
}
