/*
 * Reads and writes ListCorpGroupsAdminViewParams as a JSON object with the keys searchGroupName,
 * searchCardType, page and pageSize. Each value goes through a Moshi adapter built once in the
 * constructor. fromJson collects the fields into locals and records in a bitmask which defaultable
 * keys appeared. It then calls the plain constructor when all of them did, or a cached reflective
 * defaults constructor otherwise. searchCardType is the only field that must be present and
 * non-null, and toJson writes all four keys in a fixed order.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kr.mellevo.protocol.Int32Value
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.billing.CardType

public class ListCorpGroupsAdminViewParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListCorpGroupsAdminViewParams>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("searchGroupName", "searchCardType", "page", "pageSize")

  private val nullableStringValueAdapter: JsonAdapter<StringValue?> =
      moshi.adapter<StringValue?>(StringValue::class.java, emptySet(), "searchGroupName")

  private val cardTypeAdapter: JsonAdapter<CardType> =
      moshi.adapter<CardType>(CardType::class.java, emptySet(), "searchCardType")

  /**
   * A single adapter serves both page and pageSize, since both are Int32Value?.
   */
  private val nullableInt32ValueAdapter: JsonAdapter<Int32Value?> =
      moshi.adapter<Int32Value?>(Int32Value::class.java, emptySet(), "page")

  public override fun toString(): String = "GeneratedJsonAdapter(ListCorpGroupsAdminViewParams)"

  public override fun fromJson(reader: JsonReader): ListCorpGroupsAdminViewParams {
    var searchGroupName: StringValue? = null
    var searchCardType: CardType? = null
    var page: Int32Value? = null
    var pageSize: Int32Value? = null
    // Bits 0, 2 and 3 mark searchGroupName, page and pageSize as still needing their defaults; bit
    // 1 is never cleared because searchCardType has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // searchGroupName
          searchGroupName = nullableStringValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // A present key holding JSON null fails at once here, whereas an absent key is only caught
        // after the loop by missingProperty.
        1 -> {
          // searchCardType
          searchCardType = cardTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("searchCardType", "searchCardType", reader)
        }
        2 -> {
          // page
          page = nullableInt32ValueAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // pageSize
          pageSize = nullableInt32ValueAdapter.fromJson(reader)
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
    // 0xfffffff2 is -1 with bits 0, 2 and 3 cleared. For example, a body with only searchCardType
    // and page ends with mask0 = 0xfffffffb. The reflective path then runs, and searchGroupName
    // and pageSize get their null defaults.
    return if (mask0 == 0xfffffff2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ListCorpGroupsAdminViewParams(
          searchGroupName = searchGroupName,
          searchCardType = searchCardType ?: throw
              Util.missingProperty("searchCardType", "searchCardType", reader),
          page = page,
          pageSize = pageSize
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ListCorpGroupsAdminViewParams> = this.constructorRef ?:
          ListCorpGroupsAdminViewParams::class.java.getDeclaredConstructor(StringValue::class.java, CardType::class.java, Int32Value::class.java, Int32Value::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // constructorRef caches the lookup above. The argument order follows the declared parameter
      // order, then the mask and a null marker.
      localConstructor.newInstance(
          searchGroupName,
          searchCardType ?: throw Util.missingProperty("searchCardType", "searchCardType", reader),
          page,
          pageSize, 
          mask0, 
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ListCorpGroupsAdminViewParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchGroupName")
    nullableStringValueAdapter.toJson(writer, value_.searchGroupName)
    writer.name("searchCardType")
    cardTypeAdapter.toJson(writer, value_.searchCardType)
    writer.name("page")
    nullableInt32ValueAdapter.toJson(writer, value_.page)
    writer.name("pageSize")
    nullableInt32ValueAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<ListCorpGroupsAdminViewParams>? = null
}
