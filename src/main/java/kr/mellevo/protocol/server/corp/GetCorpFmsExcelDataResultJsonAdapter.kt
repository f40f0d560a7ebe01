/*
 * Converts GetCorpFmsExcelDataResult to and from a JSON object with the keys startDate, endDate,
 * corp and corpReservations, handing each value to a child adapter obtained from the Moshi
 * instance at construction. fromJson collects the fields in any order. It then builds the result
 * through the plain constructor when both optional fields were present, or otherwise through a
 * reflective constructor that takes a bit mask of the absent fields. toJson writes all four keys
 * in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

public class GetCorpFmsExcelDataResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCorpFmsExcelDataResult>() {
  /**
   * Key order fixes the indices selectName returns below: 0 startDate, 1 endDate, 2 corp, 3
   * corpReservations; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "corp",
      "corpReservations")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  private val nullableDuplicatedCorpAdapter: JsonAdapter<DuplicatedCorp?> =
      moshi.adapter(DuplicatedCorp::class.java, emptySet(), "corp")

  private val nullableListOfCorpReservationAdapter: JsonAdapter<List<CorpReservation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CorpReservation::class.java),
      emptySet(), "corpReservations")

  /**
   * Reflective constructor, looked up on the first read that leaves out an optional field and
   * reused after that; concurrent first reads may each look it up, with the last write replacing
   * the earlier ones.
   */
  @Volatile
  private var constructorRef: Constructor<GetCorpFmsExcelDataResult>? = null

  public override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("GetCorpFmsExcelDataResult").append(')') }

  public override fun fromJson(reader: JsonReader): GetCorpFmsExcelDataResult {
    var startDate: String? = null
    var endDate: String? = null
    var corp: DuplicatedCorp? = null
    var corpReservations: List<CorpReservation>? = null
    // Set bits mark constructor parameters that were not read and keep their default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the value read earlier for it.
      when (reader.selectName(options)) {
        0 -> {
          startDate = stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw unexpectedNull("startDate", "startDate", reader)
          }
        }
        1 -> {
          endDate = stringAdapter.fromJson(reader)
          if (endDate == null) {
            throw unexpectedNull("endDate", "endDate", reader)
          }
        }
        2 -> {
          corp = nullableDuplicatedCorpAdapter.fromJson(reader)
          // Clearing bit 2 (0x4) records that corp was present, even when its value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          corpReservations = nullableListOfCorpReservationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, so both optional keys were read; e.g. reading
    // only corp leaves 0xfffffffb, with bit 3 still set, and falls through to the mask-taking
    // constructor.
    if (mask0 == 0xfffffff3.toInt()) {
      return GetCorpFmsExcelDataResult(
          startDate = startDate ?: throw missingProperty("startDate", "startDate", reader),
          endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
          corp = corp,
          corpReservations = corpReservations
      )
    }
    val localConstructor: Constructor<GetCorpFmsExcelDataResult> = this.constructorRef
        ?: GetCorpFmsExcelDataResult::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, DuplicatedCorp::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which of corp and corpReservations to replace with their
    // declared defaults; a missing startDate or endDate still throws before the call.
    return localConstructor.newInstance(
        startDate ?: throw missingProperty("startDate", "startDate", reader),
        endDate ?: throw missingProperty("endDate", "endDate", reader),
        corp,
        corpReservations,
        mask0,
        // DefaultConstructorMarker
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCorpFmsExcelDataResult?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("corp")
    nullableDuplicatedCorpAdapter.toJson(writer, value_.corp)
    writer.name("corpReservations")
    nullableListOfCorpReservationAdapter.toJson(writer, value_.corpReservations)
    writer.endObject()
  }
}
