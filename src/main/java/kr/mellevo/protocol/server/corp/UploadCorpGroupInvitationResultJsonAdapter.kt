/*
 * Reads and writes UploadCorpGroupInvitationResult as a JSON object through Moshi. fromJson
 * matches keys against a fixed option list, fills local variables, and records in a bit mask
 * whether the defaulted listFailedInvitations key appeared. It then builds the result with the
 * plain constructor, or, when that key was absent, with the Kotlin synthetic defaults constructor,
 * which is looked up by reflection and cached. toJson writes the three properties back in the same
 * order.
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

class UploadCorpGroupInvitationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UploadCorpGroupInvitationResult>() {
    /**
     * Each name's position is the index selectName returns, so cases 0, 1 and 2 in fromJson depend
     * on this order; -1 means a name not in the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf(
          "succeededCount",
          "failedCount",
          "listFailedInvitations"
          ))
    /**
     * One Int adapter serves both succeededCount and failedCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "succeededCount")
    private val nullableListOfFailedInvitationAdapter: JsonAdapter<List<FailedInvitation>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FailedInvitation::class.java),
        setOf<Annotation>(), "listFailedInvitations")
    @Volatile
    private var constructorRef: Constructor<UploadCorpGroupInvitationResult>? = null

    override fun fromJson(reader: JsonReader): UploadCorpGroupInvitationResult {
        var succeededCount: Int? = null
        // Every bit starts set, meaning use the default; bit 2 stands for the third constructor
        // parameter, listFailedInvitations.
        var mask0 = -1
        var failedCount: Int? = null
        var listFailedInvitations: List<FailedInvitation>? = null
        var constructorRef = this.constructorRef
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // succeededCount

                  succeededCount = intAdapter.fromJson(reader) ?: throw  unexpectedNull(
                      "succeededCount", "succeededCount",
                      reader)
                  continue
              }
              1 -> {
                  // failedCount

                  failedCount = intAdapter.fromJson(reader) ?: throw  unexpectedNull(
                      "failedCount", "failedCount",
                      reader)
                  continue
              }
              // A key present with JSON null still clears the bit, so an explicit null and a
              // missing key both end as null but take different constructor paths.
              2 -> {
                  // listFailedInvitations

                  listFailedInvitations = nullableListOfFailedInvitationAdapter.fromJson(reader)

                  // Clear the bit of the defaulted parameter listFailedInvitations
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared equals 0xfffffffb, so this branch runs only when
        // listFailedInvitations was read; a missing succeededCount or failedCount throws
        // missingProperty in either branch.
        return if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
           UploadCorpGroupInvitationResult(
              succeededCount = succeededCount ?:  throw  missingProperty("succeededCount",
                  "succeededCount", reader),
              failedCount = failedCount ?:  throw  missingProperty("failedCount", "failedCount",
                  reader),
              listFailedInvitations = listFailedInvitations)
        } else {
            // Reflectively invoke the synthetic defaults constructor
           val localConstructor = constructorRef ?:
              UploadCorpGroupInvitationResult::class.java.getDeclaredConstructor(
              Int::class.java,
              Int::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Caching the lookup in the volatile field lets later calls on any thread skip
                  // reflection.
                  this.constructorRef = it } 
           // The mask tells the synthetic constructor which arguments to replace with defaults,
           // here leaving listFailedInvitations null; the trailing null fills the marker
           // parameter.
           localConstructor.newInstance(
              succeededCount ?:  throw  missingProperty("succeededCount", "succeededCount",
                  reader),
              failedCount ?:  throw  missingProperty("failedCount", "failedCount", reader),
              listFailedInvitations,
              mask0,
              null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UploadCorpGroupInvitationResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The name listFailedInvitations is written on every call, and a null list is handed to
        // the nullable list adapter.
        writer.beginObject()
        writer.name("succeededCount")
        intAdapter.toJson(writer, value_.succeededCount)
        writer.name("failedCount")
        intAdapter.toJson(writer, value_.failedCount)
        writer.name("listFailedInvitations")
        nullableListOfFailedInvitationAdapter.toJson(writer, value_.listFailedInvitations)
        writer.endObject()
     }

    /**
     * The capacity 53 is the exact length of
     * GeneratedJsonAdapter(UploadCorpGroupInvitationResult).
     */
    override fun toString(): String = buildString(53) {
          append("GeneratedJsonAdapter(").append("UploadCorpGroupInvitationResult")
          append(')')
       }
}
