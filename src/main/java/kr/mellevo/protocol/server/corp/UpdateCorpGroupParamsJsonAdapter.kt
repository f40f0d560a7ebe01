/*
 * Converts UpdateCorpGroupParams to and from a JSON object whose only known key is corpGroup, and
 * passes the nested UpdateCorpGroupRequest to a Moshi adapter. Reading clears bit 0 of a mask when
 * the key appears. If the key is absent, construction goes through a constructor found by
 * reflection and cached for later calls.
 */
package kr.mellevo.protocol.server.corp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateCorpGroupParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateCorpGroupParams>() {
  /**
   * Index 0 means corpGroup; unknown keys give -1 and are skipped together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("corpGroup")

  private val nullableUpdateCorpGroupRequestAdapter:
      JsonAdapter<UpdateCorpGroupRequest?> = moshi.adapter(UpdateCorpGroupRequest::class.java,
      emptySet(), "corpGroup")

  @Volatile
  private var constructorRef: Constructor<UpdateCorpGroupParams>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateCorpGroupParams").append(')') }

  override fun fromJson(reader: JsonReader): UpdateCorpGroupParams {
    reader.beginObject()
    var mask0 = -1
    
    var corpGroup: UpdateCorpGroupRequest? = null
    
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated corpGroup key overwrites the earlier value, and an explicit null still
          // clears the bit.
          corpGroup = nullableUpdateCorpGroupRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"corpGroup":{...}} makes mask0 equal -2 here, while {} keeps it at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdateCorpGroupParams(
        corpGroup = corpGroup
      )
    } else {
      val localConstructor: Constructor<UpdateCorpGroupParams> =
          this.constructorRef ?:
          UpdateCorpGroupParams::class.java.getDeclaredConstructor(UpdateCorpGroupRequest::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          corpGroup,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateCorpGroupParams?) {
    // Only the top-level value must be non-null; corpGroup itself is passed on to the nested
    // adapter even when it is null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("corpGroup")
    nullableUpdateCorpGroupRequestAdapter.toJson(writer, value_.corpGroup)
    writer.endObject()
  }
}
